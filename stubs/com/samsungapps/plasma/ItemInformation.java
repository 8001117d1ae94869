// Stand-in for Samsung Apps' in-app purchase library
package com.samsungapps.plasma;

/**
 * Only the ID and reserved1 are held here; the library's class carries more.
 */
public class ItemInformation
{
	private String _itemId;
	private String _reserved1;

	public ItemInformation(String itemId, String reserved1)
	{
		_itemId = itemId;
		_reserved1 = reserved1;
	}

	public String getItemId()
	{
		return _itemId;
	}

	public String getReserved1()
	{
		return _reserved1;
	}
}
