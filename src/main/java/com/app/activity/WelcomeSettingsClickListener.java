/*
 * Dialog button listener that opens the system wireless settings screen from the welcome activity,
 * reached through its WelcomeAnimationListener owner, whichever button was pressed.
 */
package com.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WelcomeSettingsClickListener implements DialogInterface.OnClickListener {

	final WelcomeAnimationListener owner;

	WelcomeSettingsClickListener(WelcomeAnimationListener owner) {
		this.owner = owner;
	}

	/**
	 * 打开系统的网络设置界面
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
