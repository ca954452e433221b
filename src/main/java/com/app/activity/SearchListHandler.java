/*
 * Shows the first page of a new search. Message 1 adopts the loaded items as results and shows the
 * more button. Any other code shows the empty view with an empty list. In both cases a new adapter
 * is set, the refresh view is told it finished, and the switcher leaves the progress page.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.adapter.TextListAdapter;
import com.app.model.Document;

import java.util.ArrayList;

class SearchListHandler extends Handler
{
	final SearchActivity activity;
	
	SearchListHandler(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			this.activity.results = this.activity.items;
			this.activity.emptyView.setVisibility(View.GONE);
			this.activity.moreButton.setVisibility(View.VISIBLE);
			// Less than a full page: nothing more to load
			if (this.activity.items.size() < 12)
			{
				this.activity.moreButton.setVisibility(View.GONE);
			}
		}
		else
		{
			this.activity.results = new ArrayList<Document>();
			this.activity.emptyView.setVisibility(View.VISIBLE);
			this.activity.moreButton.setVisibility(View.GONE);
		}
		this.activity.adapter = new TextListAdapter(this.activity.results, this.activity);
		this.activity.listView.setAdapter(this.activity.adapter);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.listView.onRefreshComplete();
		this.activity.contentSwitcher.showPrevious();
	}
}
