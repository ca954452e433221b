/*
 * Callback given to the retry dialog by ChannelDocumentRefreshHandler. onFinished reruns loadData
 * with the activity's handler and reuses whatever params are already set.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

/**
 * ChannelDocumentListActivity刷新成功后的回调函数
 * 
 */
class ChannelDocumentRefreshCallback implements ApplicationUtilCallBack {

	/**
	 * 新闻信息的处理Handler
	 */
	final ChannelDocumentRefreshHandler owner;

	/**
	 * 新闻信息处理Handler的构造函数
	 * 
	 * @param owner
	 */
	ChannelDocumentRefreshCallback(ChannelDocumentRefreshHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		// 重新加载数据
		owner.activity.loadData(owner.activity.handler);

	}

}
