/*
 * Opens GovermentListActivity for a tapped department row in GovermentActivity. The department's
 * code and name are passed as string extras, and the row position is used as the request code.
 * Positions are one past itemList indices, so position 1 reads item 0; appending "" turns each
 * value into a string.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.app.model.Department;

/**
 * 选项Item被点击的处理
 * 
 * 
 */
class GovermentItemClickListener implements OnItemClickListener {

	/**
	 * 政务公开频道的主界面
	 */
	final GovermentActivity activity;

	/**
	 * 构造函数，并且获得政务公开频道的主界面
	 * 
	 * @param owner
	 */
	GovermentItemClickListener(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 捕捉选择列表項的事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 生成进入文档列表的Intent
		Intent intent = new Intent(activity, GovermentListActivity.class);

		// 将所点击的选择项的主键置入Intent当中
		intent.putExtra("code", ((Department) activity.itemList.get(position - 1)).getCode()
				+ "");
		// 将所点击的选择项的标题置入Intent当中
		intent.putExtra("title", ((Department) activity.itemList.get(position - 1)).getName()
				+ "");

		// 启动进入文档列表
		activity.startActivityForResult(intent, position);
	}
}
