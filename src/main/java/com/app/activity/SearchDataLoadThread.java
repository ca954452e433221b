/*
 * Runs one search request off the UI thread using the activity's params. If it fails, the thread
 * posts to firstPageHandler and stops. Otherwise the callback gets 1 when documents came back and
 * -1 when the list is empty or null. loading is cleared last on both paths.
 */
package com.app.activity;

class SearchDataLoadThread extends Thread
{
	final SearchActivity activity;
	
	SearchDataLoadThread(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		this.activity.items = null;
		
		try
		{
			// Get matching document list
			String result = this.activity.service.request("http://www.portal.example/msg/interface/documenttmp_list_do.jsp", this.activity.params);
			this.activity.items = this.activity.service.parseDocuments(result);
		}
		catch (Exception e)
		{
			this.activity.firstPageHandler.sendEmptyMessage(1);
			this.activity.loading = false;
			e.printStackTrace();
			return;
		}
		
		if (this.activity.callback != null)
		{
			if (this.activity.items != null && this.activity.items.size() > 0)
			{
				this.activity.callback.sendEmptyMessage(1);
			}
			else
			{
				this.activity.callback.sendEmptyMessage(-1);
			}
		}
		this.activity.loading = false;
	}
}
