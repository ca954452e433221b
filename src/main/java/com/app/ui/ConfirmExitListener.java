/*
 * Handles the exit dialog's positive button: AppManager finishes every registered activity and
 * then ends the process.
 */
package com.app.ui;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	ConfirmExitListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		AppManager.getInstance().exitApp();
	}
}
