/*
 * Opens a tapped search result in the document screen. It passes the result's id as a string extra
 * and uses the position as the request code.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	SearchItemClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Position 1 is not a result; results start at position 2, which maps to results index 0.
		if (position != 1)
		{
			Intent intent = new Intent(this.activity, DocumentContentActivity.class);
			intent.putExtra("id", this.activity.results.get(position - 2).getId() + "");
			this.activity.startActivityForResult(intent, position);
		}
	}
}
