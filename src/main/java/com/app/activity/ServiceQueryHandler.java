package com.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Fills ServiceBJCXActivity's six statistic views from resultData when code 1 arrives; any other
 * code leaves their previous text. The view switcher flips back from its loading view in both
 * cases, so a failed query still leaves the loading screen.
 */
class ServiceQueryHandler extends Handler {

	final ServiceBJCXActivity activity;

	ServiceQueryHandler(ServiceBJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.totalCompletedView.setText(activity.resultData.getTotalFinishNum());
			activity.totalCountView.setText(activity.resultData.getTotalAcceptNum());
			activity.lastMonthCountView.setText(activity.resultData.getLastMonthAcceptNum());
			activity.lastMonthCompletedView.setText(activity.resultData.getLastMonthFinishNum());
			activity.yesterdayCountView.setText(activity.resultData.getYesterdayAcceptNum());
			activity.yesterdayCompletedView.setText(activity.resultData.getYesterdayFinishNum());
		}
		activity.viewSwitcher.showPrevious();

	}
}
