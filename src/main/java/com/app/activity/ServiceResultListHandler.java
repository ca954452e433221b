package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.adapter.ServiceListAdapter;

import java.util.ArrayList;

/**
 * Shows the loaded project records in ServiceBJCXResultActivity. Code 1 uses records, and any
 * other code uses a fresh empty list. A new ServiceListAdapter is set, the switcher leaves its
 * loading view, and pull-to-refresh is closed.
 */
class ServiceResultListHandler extends Handler {

	final ServiceBJCXResultActivity activity;

	ServiceResultListHandler(ServiceBJCXResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1)
			activity.items = activity.records;
		else
			activity.items = new ArrayList();

		activity.adapter = new ServiceListAdapter(activity.items, activity);
		activity.listView.setAdapter(activity.adapter);
		activity.viewSwitcher.showPrevious();
		activity.listView.onRefreshComplete();
	}
}
