/*
 * Builds the home screen on the UI thread once the data thread reports success. Each channel in
 * hotList becomes an image button that opens its channel, and the buttons are laid out four to a
 * table row. Each button shows a cached image at once, or a placeholder until the async image
 * arrives. The document list then gets a new adapter, and the pull-to-refresh view is told loading
 * is done. Only on the first pass is isUpdating set and the view switcher moved off the loading
 * page. On that pass, if the server reports a version other than "1.1", the user is asked to
 * confirm an update.
 */
package com.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.app.adapter.NewsListAdapter;
import com.app.ay.R;
import com.app.model.Department;
import com.app.util.ApplicationUtil;

class IndexLoadHandler extends Handler
{
	final IndexActivity activity;

	IndexLoadHandler(IndexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (this.activity.hotList != null && this.activity.hotList.size() > 0)
		{
			TableLayout layout = (TableLayout) this.activity.headerView.findViewById(R.id.indexTableLayout);
			TableRow row = null;
			for (int i = 0; i < this.activity.hotList.size(); ++i)
			{
				// A new row starts at indices 0, 4, 8 and so on, and is added to the table
				// straight away. The next three buttons join that row after it is already in the
				// table.
				if (i == 0 || i % 4 == 0)
				{
					row = new TableRow(this.activity);
					row.setPadding(3, 10, 3, 10);
					TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 10, 0, 0);
					row.setLayoutParams(layoutParams);
				}
				final Department channel = this.activity.hotList.get(i);
				LinearLayout vg = (LinearLayout) this.activity.inflater.inflate(R.layout.view_index_header_image_button,
						null);
				TextView textView = (TextView) vg.findViewById(R.id.indexHeaderTextView);
				ImageButton buttonView = (ImageButton) vg.findViewById(R.id.indexHeaderImageButton);
				
				buttonView.setOnClickListener(new IndexChannelClickListener(this, channel));
				textView.setText(channel.getName());
				
				Drawable cacheImage = this.activity.imageLoader.loadDrawable(channel.getImagePath(), 
						new IndexImageLoadCallback(this, buttonView));
				if (cacheImage == null)
				{
					buttonView.setImageResource(R.drawable.no_photo1);
				}
				else
				{
					buttonView.setImageDrawable(cacheImage);
				}
				row.addView(vg);
				if (i == 0 || i % 4 == 0)
				{
					layout.addView(row);
				}
			}
		}

		// Set list adapter
		this.activity.adapter = new NewsListAdapter(this.activity.newsList, this.activity);
		this.activity.listView.setAdapter(this.activity.adapter);
		this.activity.listView.onRefreshComplete();

		// Show content and check for update
		if (!this.activity.isUpdating)
		{
			this.activity.isUpdating = true;

			this.activity.viewSwitcher.showPrevious();

			if (this.activity.systemInfo != null && !"1.1".equals(this.activity.systemInfo.getVersion()))
			{
				ApplicationUtil.confirmUpdate(this.activity, new IndexUpdateCallback(this));
			}
		}
	}
}
