/*
 * After a confirmed retry, repeats the search with the current params and reports to the
 * activity's callback handler.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class SearchReloadCallback implements ApplicationUtilCallBack
{
	final SearchReloadHandler handler;

	SearchReloadCallback(SearchReloadHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onFinished()
	{
		this.handler.activity.load(this.handler.activity.callback);
	}
}
