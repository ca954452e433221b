/*
 * On pull-to-refresh, resets the request to page 1 of 12 items for this type. It reloads through
 * loadHandler rather than the load-more refreshHandler.
 */
package com.app.activity;

import com.app.widget.OnRefreshListener;

class PhotoRefreshListener implements OnRefreshListener
{
	final PhotoActivity activity;
	
	PhotoRefreshListener(PhotoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh()
	{
		this.activity.params.clear();
		this.activity.params.put("page", "1");
		this.activity.params.put("size", "12");
		this.activity.params.put("typeId", this.activity.typeId);
		this.activity.load(this.activity.loadHandler);
	}
}
