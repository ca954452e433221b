package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

/**
 * Retry-dialog callback for the result screen. onFinished calls load on ServiceBJCXResultActivity
 * to run the query again.
 */
class ServiceResultCallback implements ApplicationUtilCallBack {

	final ServiceResultHandler owner;

	ServiceResultCallback(ServiceResultHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {

		owner.activity.load();
	}
}
