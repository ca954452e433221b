/*
 * After a confirmed retry, repeats the photo load with the current params and reports to the
 * activity's callback handler.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class PhotoReloadCallback implements ApplicationUtilCallBack
{
	final PhotoReloadHandler handler;
	
	PhotoReloadCallback(PhotoReloadHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onFinished()
	{
		this.handler.activity.load(this.handler.activity.callback);
	}
}
