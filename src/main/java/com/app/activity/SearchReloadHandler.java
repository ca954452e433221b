/*
 * Shows a retry dialog for any failure message from the search thread. Confirming the dialog
 * reloads through SearchReloadCallback.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

class SearchReloadHandler extends Handler
{
	final SearchActivity activity;

	SearchReloadHandler(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		ApplicationUtil.showRetryDialog(this.activity, new SearchReloadCallback(this));
	}
}
