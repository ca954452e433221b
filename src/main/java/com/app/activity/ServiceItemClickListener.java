/*
 * Routes a tapped service entry. Action "2" opens the entry's own screen and passes its name as
 * the id extra. Any other action opens the entry's URL with a view intent, and an entry whose URL
 * is null or empty does nothing.
 */
package com.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.app.model.IntentTarget;

class ServiceItemClickListener implements AdapterView.OnItemClickListener
{
	final ServiceActivity activity;

	ServiceItemClickListener(ServiceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Positions are one ahead of the items list, so position 1 maps to index 0.
		IntentTarget target = this.activity.items.get(position - 1);
		if ("2".equals(target.getAction()))
		{
			Intent intent = new Intent(this.activity, target.getTargetClass());
			intent.putExtra("id", target.getName() + "");
			this.activity.startActivityForResult(intent, position);
		}
		else
		{
			if (target.getUrl() != null && !"".equals(target.getUrl()))
			{
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri uri = Uri.parse(target.getUrl());
				intent.setData(uri);
				this.activity.startActivity(intent);
			}
		}
	}
}
