package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

/**
 * Retry-dialog callback for GovermentActivity. onFinished reruns loadData with the activity's
 * handler and the params already in place.
 */
class GovermentRefreshCallback implements ApplicationUtilCallBack {

	final GovermentRefreshHandler owner;

	GovermentRefreshCallback(GovermentRefreshHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		// 数据加载
		owner.activity.loadData(owner.activity.handler);
	}
}
