/*
 * Connects a Unity game to the Plasma in-app purchase library through one shared instance. Init
 * builds the Plasma client for the given item group, registers this object as listener and
 * requests the item list. onItemInformationListReceived stores that list and sets _hasProducts.
 * PurchaseProduct waits on the flag or a deadline, finds the item whose trimmed reserved text
 * equals the requested code, and requests a purchase by item ID. Results reach the Unity object
 * "PurchaseReceiver" as ProvideContent or PurchaseFailed messages, so Init must run before any
 * other call that uses _plasma.
 */
package com.rallaLin;

import android.util.Log;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchaseTicket;
import com.samsungapps.plasma.PurchasedItemInformation;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class PlasmaIAP implements PlasmaListener
{
	/**
	 * Created on the first Instance() call and returned by every later one.
	 */
	private static PlasmaIAP _instance = null;

	private Plasma _plasma;

	private ArrayList<ItemInformation> _products;
	
	/**
	 * Shared counter for list and purchase requests, starting at 0; it is read and incremented
	 * inside the UI-thread runnables.
	 */
	private int _transactionID		= 0;
	/**
	 * Deadline in epoch milliseconds; set only when PurchaseProduct finds no product list.
	 */
	private long _requestTimeout;
	
	/**
	 * Set only by a successful list callback and never cleared.
	 */
	private boolean _hasProducts	= false;

	private String _item_group_id; 
	
	public static PlasmaIAP Instance()
	{
		if(_instance == null)
			_instance = new PlasmaIAP();
		return _instance;
	}


	public void Init(String groupID)
	{
		_item_group_id	= groupID;	
		_plasma = new Plasma(_item_group_id, UnityPlayer.currentActivity);
		_plasma.setPlasmaListener(this);
		_plasma.setDeveloperFlag(0);
		_plasma.setShowProgressDialog(false);
		RequestProducts(100);
	}
	
	public void RequestProducts(final int range)
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run()
			{

				// Runs on the activity's UI thread through runOnUiThread, not on the caller's
				// thread.
				_plasma.requestItemInformationList(_transactionID++, 1, range);
			}
		});
	}
	
	public void PurchaseProduct(String productCode)
	{	
		// If product list uninitialized attempt to re-request it and wait for 10 sec
		// for result

		if(_products == null)
		{
			RequestProducts(100);
			// Example: a call at 5,000 ms stops waiting once the clock reaches 15,000 ms.
			_requestTimeout = System.currentTimeMillis() + 10000;
		}
		
		// While waiting for product list or timeout to occur
		while(!_hasProducts)
		{
			// if timeout has occured
			if(System.currentTimeMillis() >= _requestTimeout)
			{
				Logger("Timeout requesting products");
				// Leaving the loop still lets the check below use a list if one has arrived by
				// then.
				break;
			}
		}
		
		// Check if product exists and buy it
		if(_products != null)
		{
		    // The first item whose trimmed getReserved1 exactly equals productCode wins; for
		    // example, " coins " matches "coins".
		    for( int i=0 ; i<_products.size() ; i++ )
        	 {
        		 if(_products.get(i).getReserved1().trim().compareTo(productCode) == 0)
        		 {
        			 Logger("Buying: "+productCode+" with productID: "+_products.get(i).getItemId());
        			 // The purchase uses the library's item ID, not the code Unity passed in.
        			 Purchase(_products.get(i).getItemId());
        			 return;
        		 }
        	 }
		    
		    Logger("Unable to find "+productCode+" in product list");
		    UnityPlayer.UnitySendMessage("PurchaseReceiver", "PurchaseFailed", "Unable to find "+productCode+" in product list");
		    
		}else
		{
			Logger("Unable to make purchase due to empty product list");
			UnityPlayer.UnitySendMessage("PurchaseReceiver", "PurchaseFailed", "Unable to make purchase due to empty product list");
		}	
	}	
	
	private void Purchase(final String itemID)
	{
	
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			
			public void run()
			{
				
				_plasma.requestPurchaseItem(_transactionID++,  itemID);
			}
		});
	}
	
	
	@Override
	public void onItemInformationListReceived(int transactionId, int errorCode,
	   ArrayList<ItemInformation> itemInformationList)
	{	
		 switch (errorCode) 
		 {
		 	// Code 0 means success; the new list replaces any earlier one.
		 	case 0:
			 {
				 for( int i=0 ; i<itemInformationList.size() ; i++ )
		         {
					 Logger("Received: "+itemInformationList.get(i).getReserved1().trim());
		         }
				 
				 _products = itemInformationList;
				 _hasProducts = true;
				 
				break;
			 }
		     // On failure, any earlier list and flag stay unchanged, so PurchaseProduct keeps
		     // waiting until its deadline.
		     default:
		    	Logger("Error requesting item requesting item information");
		    	break;
        }
	}
	
	@Override
	public void onPurchaseItemFinished(int transactionId, int errorCode,
	   PurchasedItemInformation purchasedItemInformation)
	{		  
		switch (errorCode) 
		{			  
			case 0:
			{
				Logger("Purchase success");			    
				Logger("Successfully purcahsed: "+purchasedItemInformation.getReserved1().trim());

				UnityPlayer.UnitySendMessage("PurchaseReceiver", "ProvideContent", purchasedItemInformation.getReserved1().trim());
			    break;
			}
			// Code 100 is reported to Unity as a cancellation, not as an error.
			case 100:						  
			{
        		Logger("Purchase cancelled");
        		UnityPlayer.UnitySendMessage("PurchaseReceiver", "PurchaseFailed", "Purchase cancelled");
        		break;	 
			}
			default:
			{
				Logger("Error purchasing item");
				UnityPlayer.UnitySendMessage("PurchaseReceiver", "PurchaseFailed", "Error purchasing item");
		    }
		 }
	}
	
	/**
	 * Empty because these callbacks are part of PlasmaListener but their results are not used.
	 */
	@Override
	public void onPurchaseItemInitialized(int transactionId,
	  int result, PurchaseTicket purchaseTicket)
	{
	}

    @Override
    public void onPurchasedItemInformationListReceived(int transactionId, int errorCode,
   	   ArrayList<PurchasedItemInformation> purchasedItemInformationList)
    {
    }

	
	protected void Logger(String msg)
	{
		Log.i("PlasmaIAP", msg);
	}
}
