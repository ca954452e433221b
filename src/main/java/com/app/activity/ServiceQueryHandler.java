package com.app.activity;

import android.os.Handler;
import android.os.Message;

class ServiceQueryHandler extends Handler {

	final ServiceBJCXActivity activity;

	ServiceQueryHandler(ServiceBJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.totalCompletedView.setText(activity.resultData.getTotalCompleted());
			activity.totalCountView.setText(activity.resultData.getTotalCount());
			activity.todayCountView.setText(activity.resultData.getTodayCount());
			activity.todayCompletedView.setText(activity.resultData.getTodayCompleted());
			activity.remainCountView.setText(activity.resultData.getRemainCount());
			activity.remainCompletedView.setText(activity.resultData.getRemainCompleted());
		}
		activity.viewSwitcher.showPrevious();

	}
}
