// Stand-in for Samsung Apps' in-app purchase library: a store that answers every purchase unpaid
package com.samsungapps.plasma;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Plasma
{
	private static HashMap<String, List<ItemInformation>> _groups = new HashMap<>();

	private String _itemGroupId;
	private PlasmaListener _listener;

	public static void addItemGroup(String itemGroupId, ItemInformation... items)
	{
		_groups.put(itemGroupId, Arrays.asList(items));
	}

	public Plasma(String itemGroupId, Activity activity)
	{
		_itemGroupId = itemGroupId;
	}

	public void setPlasmaListener(PlasmaListener listener)
	{
		_listener = listener;
	}

	public void setDeveloperFlag(int flag)
	{
	}

	public void setShowProgressDialog(boolean show)
	{
	}

	/**
	 * Calls the listener synchronously, before returning, where the library replies later once its
	 * server answers.
	 */
	public void requestItemInformationList(int transactionId, int startNum, int endNum)
	{
		List<ItemInformation> items = _groups.get(_itemGroupId);
		if(items == null)
			_listener.onItemInformationListReceived(transactionId, 1, null);
		else
			_listener.onItemInformationListReceived(transactionId, 0, new ArrayList<>(items.subList(startNum - 1, Math.min(endNum, items.size()))));
	}

	public void requestPurchaseItem(int transactionId, String itemId)
	{
		_listener.onPurchaseItemFinished(transactionId, 100, null);
	}
}
