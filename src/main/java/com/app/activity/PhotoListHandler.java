/*
 * Shows the first page of photos. Message 1 adopts the loaded photos as items, and any other code
 * shows an empty list, each time with a new adapter. Only on the first call is refreshing set and
 * the view switcher moved off the loading page.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.adapter.PhotoListAdapter;
import com.app.model.Document;

import java.util.ArrayList;

class PhotoListHandler extends Handler
{
	final PhotoActivity activity;

	PhotoListHandler(PhotoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			this.activity.items = this.activity.photos;
		}
		else
		{
			this.activity.items = new ArrayList<Document>();
		}
		this.activity.adapter = new PhotoListAdapter(this.activity.items, this.activity);
		this.activity.listView.setAdapter(this.activity.adapter);
		this.activity.listView.onRefreshComplete();
		if (!this.activity.refreshing)
		{
			this.activity.refreshing = true;
			this.activity.viewSwitcher.showPrevious();
		}
	}
}
