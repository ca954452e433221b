/*
 * Opens a tapped channel document in the content screen. It passes the document's id as a string
 * and uses the list position as the request code.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ChannelDocumentItemClickListener implements AdapterView.OnItemClickListener
{
	final ChannelDocumentListActivity activity;
	
	ChannelDocumentItemClickListener(ChannelDocumentListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Position 1 is the empty-view header, not a document
		if (position != 1)
		{
			Intent intent = new Intent(this.activity, DocumentContentActivity.class);
			// Documents start at position 2, so position 2 maps to newsList index 0.
			intent.putExtra("id", this.activity.newsList.get(position - 2).getId() + "");
			this.activity.startActivityForResult(intent, position);
		}
	}
}
