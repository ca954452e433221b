/*
 * Handles the exit dialog's negative button by dismissing the dialog, so the app keeps running.
 */
package com.app.ui;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	CancelExitListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
