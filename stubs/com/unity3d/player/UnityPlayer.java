// Stand-in for Unity's engine: the game's activity, and messages to its scripts logged
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i(gameObject, method + ": " + message);
	}
}
