/*
 * Opens SystemActivity from GovermentActivity's system button with request code 0. Because it is
 * started for a result, the result set when SystemActivity closes comes back to GovermentActivity.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 系统功能事件点击处理
 * 
 *
 */
class GovermentSystemClickListener implements OnClickListener {

	/**
	 * 政务公开
	 */
	final GovermentActivity activity;

	/**
	 * 带入政务公开的构造函数
	 * 
	 * @param owner
	 */
	GovermentSystemClickListener(GovermentActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onClick(View arg0) {
		// 转入系统功能界面
		Intent intent = new Intent(activity, SystemActivity.class);

		activity.startActivityForResult(intent, 0);

	}
}
