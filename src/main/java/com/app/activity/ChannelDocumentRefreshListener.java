/*
 * Pull-to-refresh entry point for ChannelDocumentListActivity. It clears params first, which drops
 * any page value left by a more request, then asks for page 1 with 12 rows and the current typeId,
 * and calls loadData with loadHandler.
 */
package com.app.activity;

import com.app.widget.OnRefreshListener;

/**
 * ChannelDocumentListActivity刷新时触发的事件
 *
 */
class ChannelDocumentRefreshListener implements OnRefreshListener {

	/**
	 * 新闻相关信息的Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 将Activity带入的构造函数
	 * @param activity
	 */
	ChannelDocumentRefreshListener(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 清理参数信息
		activity.params.clear();
		// 将页数和每页最大的数量添加进去
		activity.params.put("page", "1");
		activity.params.put("size", "12");
		
		activity.params.put("typeId", activity.typeId);
		// 加载数据
		activity.loadData(activity.loadHandler);
	}

}
