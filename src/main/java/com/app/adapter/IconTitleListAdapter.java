/*
 * Feeds a ListView with icon-and-title rows built from a list of IntentTarget items. getView
 * inflates a row only when no recycled view is offered. It stores the row's two child views in an
 * IconTitleHolder set as the view's tag. On every call it rebinds the icon and title from the item
 * at the given position, so a reused row never keeps the previous item's content.
 */
package com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.IntentTarget;

import java.util.List;

/**
 * 首页第二部分列表adapter
 */
public class IconTitleListAdapter extends BaseAdapter {

	private List items = null;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Overwritten on each getView call with the item being bound; it carries nothing from one call
	 * to the next.
	 */
	private IntentTarget currentItem;

	public IconTitleListAdapter(List items, Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * The list passed in must not be null, since its size is read directly.
	 */
	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		IconTitleHolder holder = null;
		if (convertView == null) {
			holder = new IconTitleHolder();
			convertView = this.inflater.inflate(R.layout.view_image_title_list_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title_item);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon_item);
			convertView.setTag(holder);
		} else {
			holder = (IconTitleHolder) convertView.getTag();
		}
		currentItem = (IntentTarget) this.items.get(index);
		// The icon is a drawable resource id, so it must name an existing
		// drawable.
		holder.icon.setImageResource(currentItem.getIcon());
		holder.title.setText(currentItem.getLabel());

		return convertView;

	}

}
