/*
 * Shows a retry dialog for a failed load only while the activity's destroyed flag is unset. A
 * dialog cannot be shown on an activity that has already been torn down.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

class ServiceBJCXReloadHandler extends Handler
{
	final ServiceBJCXActivity activity;

	ServiceBJCXReloadHandler(ServiceBJCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (!this.activity.destroyed)
		{
			ApplicationUtil.showRetryDialog(this.activity, new ServiceBJCXReloadCallback(this));
		}
	}
}
