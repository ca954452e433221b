/*
 * Opens the document list for one channel when its header button is tapped. The channel's code and
 * name are passed as string extras.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

import com.app.model.Department;

class IndexChannelClickListener implements View.OnClickListener
{
	final IndexLoadHandler handler;
	private final Department channel;
	
	IndexChannelClickListener(IndexLoadHandler handler, Department channel)
	{
		this.handler = handler;
		this.channel = channel;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this.handler.activity, ChannelDocumentListActivity.class);
		// Appending "" makes a null code or name arrive as the text "null" rather than as a null
		// extra.
		intent.putExtra("id", channel.getCode() + "");
		intent.putExtra("title", channel.getName() + "");
		this.handler.activity.startActivityForResult(intent, 1);
	}
}
