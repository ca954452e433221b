package com.app.activity;

import android.content.DialogInterface;

import com.app.ui.AppManager;

/**
 * Exit button of the no-network dialog. It calls exitApp on AppManager's shared instance instead
 * of only dismissing the dialog.
 */
class WelcomeExitClickListener implements DialogInterface.OnClickListener {

	final WelcomeAnimationListener owner;

	WelcomeExitClickListener(WelcomeAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppManager.getInstance().exitApp();
	}
}
