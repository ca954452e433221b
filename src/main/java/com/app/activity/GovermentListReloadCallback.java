/*
 * Reloads the list activity's data through its handler when the retry dialog's confirm button is
 * pressed, reaching both via the owning handler.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class GovermentListReloadCallback implements ApplicationUtilCallBack {

	final GovermentListReloadHandler owner;

	GovermentListReloadCallback(GovermentListReloadHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		this.owner.activity.loadData(this.owner.activity.handler);
	}
}
