/*
 * Opens the photo browser for a tapped document that has attachments, passing the whole document
 * as a serializable extra. A document without attachments only shows a short toast.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app.model.Document;

class PhotoItemClickListener implements AdapterView.OnItemClickListener
{
	final PhotoActivity activity;
	
	PhotoItemClickListener(PhotoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Positions are one ahead of the items list, so position 1 maps to index 0.
		Document document = this.activity.items.get(position - 1);
		if (document.getAttachments() != null && document.getAttachments().size() > 0)
		{
			Bundle args = new Bundle();
			args.putSerializable("document", document);
			Intent intent = new Intent(this.activity, PhotoBrowsingActivity.class);
			intent.putExtras(args);
			this.activity.startActivityForResult(intent, position);
		}
		else
		{
			Toast.makeText(this.activity, "没有更多的图片了", 1000).show();
		}
	}
}
