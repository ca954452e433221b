/*
 * Feeds a ListView with text rows built from Document items, showing each item's name, content and
 * creation time. getView reuses a recycled view when given one; otherwise it inflates a row and
 * stores the three text views in a TextListHolder set as the tag. It then writes all three fields
 * for the item at the position.
 */
package com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.Document;
import com.app.util.AsyncImageLoader;

import java.util.List;

/**
 * 通知公告列表listAdapter
 */
public class TextListAdapter extends BaseAdapter {
	
	private Context context;
	private List items;
	private LayoutInflater inflater;
	private AsyncImageLoader imageLoader;
	private Document currentItem;

	public TextListAdapter(List items,Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new AsyncImageLoader();
	}

	public int getCount() {
		// A null list is treated as empty, so the ListView requests no rows from it.
		return this.items != null ? this.items.size() : 0;
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}
	
	public View getView(int index, View convertView, ViewGroup parent) {
		TextListHolder holder = null;
		if(convertView == null) {
			holder = new TextListHolder();
			convertView = this.inflater.inflate(R.layout.view_list_item , null);
			holder.title = (TextView)convertView.findViewById(R.id.tv_title);
			holder.description = (TextView)convertView.findViewById(R.id.tv_description);
			holder.date = (TextView)convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (TextListHolder)convertView.getTag();
		}
		// Items must be Document instances; any other type fails this cast with a
		// ClassCastException.
		currentItem = (Document)this.items.get(index);
		holder.title.setText(currentItem.getDocName());
		holder.description.setText(currentItem.getContent());
		holder.date.setText(currentItem.getCreateTime());
		return convertView;
	}

}
