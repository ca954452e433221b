/*
 * Fetches the home screen data off the UI thread in three requests: top channels, hot documents,
 * then system info. If either of the first two fails, the thread posts to errorHandler, clears
 * isLoading and stops, so the callback runs only when both lists were parsed. A failed system info
 * request is ignored and the earlier systemInfo is kept. On success the callback gets message 1,
 * and isLoading is cleared last.
 */
package com.app.activity;

import android.os.Handler;

import java.util.Map;

class IndexDataLoadThread extends Thread
{
	final IndexActivity activity;
	private final Map channelParams;
	private final Map documentParams;
	private final Handler callback;
	
	IndexDataLoadThread(IndexActivity activity, Map channelParams, Map documentParams, Handler callback)
	{
		this.activity = activity;
		this.channelParams = channelParams;
		this.documentParams = documentParams;
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		// The list is cleared up front so that a run failing before the document request leaves no
		// earlier list behind.
		this.activity.newsList = null;
		// Get index top channel list
		try
		{
			String result = this.activity.departmentParser.request("http://www.portal.example/msg/interface/channel_list_do.jsp", this.channelParams);
			this.activity.hotList = this.activity.departmentParser.parseDepartments(result);
		}
		catch (Exception e)
		{
			this.activity.errorHandler.sendEmptyMessage(1);
			this.activity.isLoading = false;
			e.printStackTrace();
			return;
		}
		
		// Get index hot document list
		try
		{
			String result = this.activity.documentParser.request("http://www.portal.example/msg/interface/documenttmp_list_do.jsp", this.documentParams);
			this.activity.newsList = this.activity.documentParser.parseDocuments(result);
		}
		catch (Exception e)
		{
			this.activity.errorHandler.sendEmptyMessage(1);
			this.activity.isLoading = false;
			e.printStackTrace();
			return;
		}
		
		try
		{
			String result = this.activity.updateParser.request("http://www.portal.example/msg/interface/system_info_do.jsp", null);
			this.activity.systemInfo = this.activity.updateParser.parseUpdate(result);
		}
		catch (Exception e)
		{
		}
		
		if (this.callback != null)
		{
			this.callback.sendEmptyMessage(1);
		}
		this.activity.isLoading = false;
	}
}
