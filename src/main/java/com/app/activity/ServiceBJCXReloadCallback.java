/*
 * After a confirmed retry, calls the activity's load again; this load takes no handler argument.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

class ServiceBJCXReloadCallback implements ApplicationUtilCallBack
{
	final ServiceBJCXReloadHandler handler;
	
	ServiceBJCXReloadCallback(ServiceBJCXReloadHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onFinished()
	{
		this.handler.activity.load();
	}
}
