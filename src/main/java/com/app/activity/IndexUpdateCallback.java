/*
 * Shows the update download dialog once the user confirms the update prompt.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class IndexUpdateCallback implements ApplicationUtilCallBack
{
	final IndexLoadHandler handler;
	
	IndexUpdateCallback(IndexLoadHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onFinished()
	{
		this.handler.activity.showUpdateDialog();
	}
}
