/*
 * Builds the "Quit the game?" alert for whichever activity hosts it. Both buttons close that
 * activity, so neither answer leaves it on screen.
 */
package com.rallaLin.fingerninjas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class QuitDialogFragment extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return new AlertDialog.Builder(getActivity())
			.setMessage("Quit the game?")
			.setPositiveButton("Yes", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Closes the host and every activity below it in the task that shares its
					// affinity.
					getActivity().finishAffinity();
				}
			})
			.setNegativeButton("No", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Closes only the host, so the activity beneath it comes back.
					getActivity().finish();
				}
			})
			.create();
	}
}
