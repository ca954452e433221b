package com.app.activity;

import com.app.widget.OnRefreshListener;

/**
 * Pull-to-refresh for GovermentActivity. It clears params, requests page 1 with 12 rows and no
 * typeId, and calls loadData with refreshHandler.
 */
class GovermentRefreshListener implements OnRefreshListener {

	final GovermentActivity activity;

	GovermentRefreshListener(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 事件处理
	 */
	@Override
	public void onRefresh() {
		//清理掉参数的标识
		activity.params.clear();
		
		activity.params.put("page", "1");
		activity.params.put("size", "12");
		
		//加载新闻数据
		activity.loadData(activity.refreshHandler);
	}
}
