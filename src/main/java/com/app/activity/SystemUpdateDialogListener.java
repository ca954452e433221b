package com.app.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener for SystemActivity that dismisses the dialog and sets the activity's
 * cancelled flag to true.
 */
class SystemUpdateDialogListener implements DialogInterface.OnClickListener {
	
	final SystemActivity activity;

	SystemUpdateDialogListener(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.cancelled = true;
	}
}
