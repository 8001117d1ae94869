/*
 * Runs each plug-in under Robolectric against Plasma, UnityPlayer and faked storage stats, then
 * checks what the plug-ins log or return. UnityPlayer turns each message to a game object into a
 * log line tagged with that object's name, which is how purchase results are read back.
 */
package com.rallaLin;

import android.app.*;
import android.os.*;
import com.rallaLin.fingerninjas.DialogActivity;
import com.rallaLin.freediskspace.DiskSpace;
import com.samsungapps.plasma.*;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest
{
	/**
	 * Joins every message logged under the tag, each ending in a newline, and gives an empty
	 * string when nothing was logged.
	 */
	private String log(String tag)
	{
		String text = "";
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			text += item.msg + "\n";
		return text;
	}

	@Test
	public void productListAndPurchases()
	{
		// Filled in first, so the static activity is ready before the first plug-in call.
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		PlasmaIAP iap = PlasmaIAP.Instance();
		// No group "unknown" is registered, so Plasma answers with error code 1 and a null list,
		// and the purchase after it meets an empty product list.
		iap.Init("unknown");
		iap.PurchaseProduct("gem");
		assertTrue(log("PlasmaIAP").startsWith("Error requesting item requesting item information\n"));
		Plasma.addItemGroup("group", new ItemInformation("1", " gem "), new ItemInformation("2", " coin "));
		iap.Init("group");
		// Plasma answers every purchase request with code 100, which is expected in the log as a
		// cancellation.
		iap.PurchaseProduct("coin");
		// The names are registered padded with spaces and are expected back trimmed. The check
		// uses contains rather than startsWith so that it skips the earlier error lines.
		assertTrue(log("PlasmaIAP").contains("Received: gem\nReceived: coin\nBuying: coin with productID: 2\n"));
		iap.PurchaseProduct("sword");
		iap.onPurchaseItemFinished(0, 0, new PurchasedItemInformation("1", " gem "));
		iap.onPurchaseItemFinished(0, 1, null);
		// Lines are expected in call order: gem before any list, coin's reply, sword, then the two
		// callbacks fed in directly.
		assertEquals("PurchaseFailed: Unable to make purchase due to empty product list\n"
			+ "PurchaseFailed: Purchase cancelled\n"
			+ "PurchaseFailed: Unable to find sword in product list\n"
			+ "ProvideContent: gem\n"
			+ "PurchaseFailed: Error purchasing item\n", log("PurchaseReceiver"));
	}

	@Test
	public void freeDiskSpaceInMegabytes()
	{
		// 600000 free and available blocks of Robolectric's 4096 bytes make 2,457,600,000 bytes,
		// which is 2343.75 MB of 1,048,576 bytes, truncated to 2343.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 600000, 600000);
		assertEquals(2343, DiskSpace.GetFreeDiskSpace());
	}

	@Test
	public void quitDialogFinishesOnEitherAnswer()
	{
		for(int button : new int[] { BUTTON_NEGATIVE, BUTTON_POSITIVE })
		{
			// A fresh activity is used for each button, since one click finishes the activity.
			DialogActivity activity = Robolectric.setupActivity(DialogActivity.class);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.getButton(button).performClick();
			// Runs the click handling queued on the main looper before isFinishing is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		}
	}
}
