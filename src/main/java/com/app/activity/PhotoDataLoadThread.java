/*
 * Loads one page of photo documents off the UI thread using the activity's current params. If the
 * request or parsing fails, the thread posts to firstPageHandler and stops. Otherwise the callback
 * gets 1 for a non-empty page and -1 for an empty or null one. loading is cleared last on both
 * paths.
 */
package com.app.activity;

class PhotoDataLoadThread extends Thread
{
	final PhotoActivity activity;
	
	PhotoDataLoadThread(PhotoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		this.activity.photos = null;
		
		try
		{
			// Get photo document list
			String result = this.activity.service.request("http://www.portal.example/msg/interface/documenttmp_list_do.jsp", this.activity.params);
			this.activity.photos = this.activity.service.parseDocuments(result);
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
			if (this.activity.photos != null && this.activity.photos.size() > 0)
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
