/*
 * Shows a QuitDialogFragment as soon as the activity is created, and makes it non-cancelable so
 * back presses cannot dismiss it.
 */
package com.rallaLin.fingerninjas;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class DialogActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		QuitDialogFragment frag = new QuitDialogFragment();
		frag.setCancelable(false);
		frag.show(getSupportFragmentManager(), "fn_quit_dialog");
	}
}
