/*
 * Shows a retry dialog for any message from the data thread, whatever its code. Confirming the
 * dialog reloads through IndexReloadCallback.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

class IndexReloadHandler extends Handler
{
	final IndexActivity activity;
	
	IndexReloadHandler(IndexActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		ApplicationUtil.showRetryDialog(this.activity, new IndexReloadCallback(this));
	}
}
