/*
 * Runs after the user confirms a retry and restarts the home data load with the same filters:
 * index-top channels only and index-hot documents only. Results are reported to the activity's
 * indexHandler.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

import java.util.HashMap;
import java.util.Map;

class IndexReloadCallback implements ApplicationUtilCallBack
{
	final IndexReloadHandler handler;
	
	IndexReloadCallback(IndexReloadHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onFinished()
	{
		Map<String, String> channelParams = new HashMap<String, String>();
		channelParams.put("isIndexTop", "1");
		Map<String, String> documentParams = new HashMap<String, String>();
		documentParams.put("isIndexHot", "1");
		this.handler.activity.loadIndexData(this.handler.activity.indexHandler, channelParams, documentParams);
	}
}
