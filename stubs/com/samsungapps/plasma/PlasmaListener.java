// Stand-in for Samsung Apps' in-app purchase library
package com.samsungapps.plasma;

import java.util.ArrayList;

public interface PlasmaListener
{
	void onItemInformationListReceived(int transactionId, int errorCode, ArrayList<ItemInformation> itemInformationList);

	void onPurchaseItemFinished(int transactionId, int errorCode, PurchasedItemInformation purchasedItemInformation);

	void onPurchaseItemInitialized(int transactionId, int result, PurchaseTicket purchaseTicket);

	void onPurchasedItemInformationListReceived(int transactionId, int errorCode, ArrayList<PurchasedItemInformation> purchasedItemInformationList);
}
