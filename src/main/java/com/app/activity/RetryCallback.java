package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class RetryCallback implements ApplicationUtilCallBack {

	final StartupHandler owner;

	RetryCallback(StartupHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		this.owner.activity.loadData(this.owner.activity.handler);
	}
}
