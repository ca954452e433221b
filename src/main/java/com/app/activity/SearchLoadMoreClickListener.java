/*
 * Requests the next search page and sends the results to refreshHandler. The more button's hint
 * holds the last loaded page, so hint "1" asks for page 2. The search box is read again here, so
 * edited text changes the query.
 */
package com.app.activity;

import android.view.View;
import android.widget.Toast;

class SearchLoadMoreClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchLoadMoreClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		int nextPage = Integer.parseInt(this.activity.moreButton.getHint().toString());
		this.activity.params.clear();
		this.activity.params.put("page", (nextPage + 1) + "");
		this.activity.params.put("size", "12");
		this.activity.params.put("typeId", this.activity.typeId);
		this.activity.params.put("documentName", this.activity.searchText.getText().toString());
		this.activity.load(this.activity.refreshHandler);
		Toast.makeText(this.activity, "数据加载中...", 1000).show();
	}
}
