/*
 * Feeds a ListView with text-only rows built from ProjectInfo items. Each row shows the project
 * text as its title, with the acceptance number and accepting organisation below it. getView
 * inflates a row only when no recycled view is given and keeps its three text views in a
 * ServiceHolder set as the tag. It rebinds all three on every call, so no stale text survives
 * reuse.
 */
package com.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.ProjectInfo;

import java.util.List;

/**
 * 便捷查询，便民服务，投诉举报列表适配器
 */
public class ServiceListAdapter extends BaseAdapter {

	private Context context;
	private List items;
	private LayoutInflater inflater;
	private ProjectInfo currentItem;

	public ServiceListAdapter(List items, Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items != null ? this.items.size() : 0;
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		ServiceHolder holder = null;
		
		if (convertView == null) {
			holder = new ServiceHolder();
			convertView = this.inflater.inflate(R.layout.view_title_list_item, null);
			holder.date = (TextView) convertView.findViewById(R.id.tv_date_serviceBJCX);
			holder.description = (TextView) convertView
					.findViewById(R.id.tv_description_serviceBJCX);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title_serviceBJCX);
			convertView.setTag(holder);
		} else {
			holder = (ServiceHolder) convertView.getTag();
		}
		currentItem = (ProjectInfo) this.items.get(index);
		// The date view carries the labelled acceptance number, not a date, and the description
		// view carries the labelled organisation name.
		holder.date.setText("受理编号："+currentItem.getProjectCodeId());
		holder.description.setText("受理机构："+currentItem.getOrganName());
		holder.title.setText(currentItem.getProjectText());
		
		return convertView;
	}
}
