/*
 * Requests the next page when the more button is clicked. The button's hint holds the last page
 * number as text, so hint "1" sends page 2. The params are rebuilt from scratch with size 12 and
 * the channel typeId, loadData runs with refreshHandler, and a toast announces the load.
 */
package com.app.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * 该类是点击“更多”按钮后，所触发的事件类
 * 
 */
class ChannelDocumentMoreClickListener implements OnClickListener {

	/**
	 * 展示页面Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入新闻信息Activity的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentMoreClickListener(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 获取当前的页数
		int page = Integer.parseInt(activity.moreButton.getHint().toString());

		// 清理参数信息
		activity.params.clear();

		// 将页数和每页最大的数量指定好
		activity.params.put("page", (page + 1) + "");
		activity.params.put("size", "12");
		activity.params.put("typeId", activity.typeId);

		// 加载数据
		activity.loadData(activity.refreshHandler);

		// 气泡提示消息
		Toast toast = Toast.makeText(activity, "数据加载中...", 500);
		// 显示气泡提示内容
		toast.show();
	}

}
