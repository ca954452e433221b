package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

/**
 * Offers a retry dialog when a GovermentActivity load fails, ignoring the message code. Nothing is
 * shown once the activity is flagged destroyed, and the dialog's callback reloads the list.
 */
class GovermentRefreshHandler extends Handler {

	final GovermentActivity activity;

	GovermentRefreshHandler(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 事件处理
	 */
	@Override
	public void handleMessage(Message msg) {

		if ( !activity.isDestroyed) {
			// 如果界面还没有被销毁
			ApplicationUtil.showRetryDialog(activity, new GovermentRefreshCallback(this));
		}
	}
}
