// The start: plays Unity's part under Robolectric, calling each plug-in as the game does
package com.rallaLin;

import android.app.*;
import android.os.Environment;
import com.rallaLin.fingerninjas.DialogActivity;
import com.rallaLin.freediskspace.DiskSpace;
import com.samsungapps.plasma.*;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void run()
	{
		// Echoes Robolectric's log to the console, so each message sent to Unity prints among the
		// lines below.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		Plasma.addItemGroup("shop", new ItemInformation("1", " sword "), new ItemInformation("2", " shield "));
		PlasmaIAP.Instance().Init("shop");
		// "shield" is in the shop list, so this purchase reaches Plasma, which replies with code
		// 100.
		PlasmaIAP.Instance().PurchaseProduct("shield");
		// "bow" is not in the loaded list, so this request fails without reaching Plasma.
		PlasmaIAP.Instance().PurchaseProduct("bow");
		// The free (300000) and available (250000) block counts differ, so the printed figure
		// shows which of the two the plug-in reads.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 300000, 250000);
		System.out.println("Free disk space: " + DiskSpace.GetFreeDiskSpace() + " MB");
		Robolectric.setupActivity(DialogActivity.class);
		System.out.println("Quit dialog: " + Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
