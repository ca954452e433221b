package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

/**
 * Offers a retry dialog after a failed result-list load unless ServiceBJCXResultActivity is
 * flagged destroyed. The message code is ignored, and the callback reloads through load.
 */
class ServiceResultHandler extends Handler {

	final ServiceBJCXResultActivity activity;

	ServiceResultHandler(ServiceBJCXResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (!activity.destroyed) {

			ApplicationUtil.showRetryDialog(activity, new ServiceResultCallback(this));
		}
	}
}
