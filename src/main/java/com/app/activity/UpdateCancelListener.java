/*
 * Dismisses the update dialog and sets isCancelled. The download task checks that flag after each
 * chunk and stops when it is set.
 */
package com.app.activity;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener
{
	final IndexActivity activity;
	
	UpdateCancelListener(IndexActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		this.activity.isCancelled = true;
	}
}
