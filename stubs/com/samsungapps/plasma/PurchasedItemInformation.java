// Stand-in for Samsung Apps' in-app purchase library
package com.samsungapps.plasma;

public class PurchasedItemInformation extends ItemInformation
{
	public PurchasedItemInformation(String itemId, String reserved1)
	{
		super(itemId, reserved1);
	}
}
