/*
 * Opens DocumentContentActivity for a tapped row in GovermentListActivity and passes the document
 * id as a string extra. Position 1 does nothing. Other positions are two past itemList indices, so
 * position 2 reads item 0 and position 5 reads item 3, and the position also serves as the request
 * code.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.app.model.Document;

/**
 * 选项Item被点击的处理
 * 
 * 
 */
class GovermentListItemClickListener implements OnItemClickListener {

	/**
	 * 政务公开的列表Activity
	 */
	final GovermentListActivity activity;

	/**
	 * 构造函数，并且获得政务公开频道的主界面
	 * 
	 * @param owner
	 */
	GovermentListItemClickListener(GovermentListActivity owner) {
		this.activity = owner;
	}

	/**
	 * 捕捉选择列表項的事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 因为第一个选择项的对象并不是具体的新闻文档数据，所以需要直接屏蔽掉
		if (position != 1) {
			// 生成进入文档列表的Intent
			Intent intent = new Intent(activity, DocumentContentActivity.class);

			// 将所点击的选择项的主键置入Intent当中
			intent.putExtra("id", ((Document) activity.itemList.get(position - 2)).getId()
					+ "");

			// 启动进入文档列表
			activity.startActivityForResult(intent, position);
		}
	}
}
