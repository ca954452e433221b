/*
 * On message 1, appends the new page to results, refreshes the adapter and moves the hint to the
 * page just loaded. Any other code shows a toast and keeps the hint, so the next click asks for
 * the same page again.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SearchLoadMoreHandler extends Handler
{
	final SearchActivity activity;
	
	SearchLoadMoreHandler(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			int nextPage = Integer.parseInt(this.activity.moreButton.getHint().toString());
			this.activity.results.addAll(this.activity.items);
			this.activity.adapter.notifyDataSetChanged();
			this.activity.moreButton.setHint((nextPage + 1) + "");
			this.activity.listView.onRefreshComplete();
		}
		else
		{
			Toast.makeText(this.activity, "没有更多的数据加载了", 1000).show();
		}
	}
}
