/*
 * Requests the next department page. The more button's hint holds the last page loaded, so hint
 * "1" sends page 2 with 12 rows. The params are rebuilt from scratch, loadData runs with
 * loadHandler, and a loading toast is shown.
 */
package com.app.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * 获取更多的处理
 * 
 *
 */
class GovermentMoreClickListener implements OnClickListener {

	/**
	 * 政务公开
	 */
	final GovermentActivity activity;

	/**
	 * 带入政务公开的构造函数
	 * 
	 * @param owner
	 */
	GovermentMoreClickListener(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 事件点击
	 */
	@Override
	public void onClick(View arg0) {
		// 获取当前的页数
		int page = Integer.parseInt(activity.moreButton.getHint().toString());

		// 清理参数
		activity.params.clear();
		// 获取更多的数据，将当前页面＋1
		activity.params.put("page", (page + 1) + "");
		// 每页的数据个数为12个
		activity.params.put("size", "12");

		activity.loadData(activity.loadHandler);

		// 气泡提示消息
		Toast toast = Toast.makeText(activity, "数据加载中...", 500);
		toast.show();
	}
}
