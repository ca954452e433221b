/*
 * Reacts to a failed ChannelDocumentListActivity load by offering a retry dialog whose callback
 * reloads the list. The message code is ignored, and no dialog is shown once the activity is
 * flagged destroyed.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

/**
 * ChannelDocumentListActivity的刷新处理函数
 * 
 */
class ChannelDocumentRefreshHandler extends Handler {

	/**
	 * 新闻信息列表的Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入Activity的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentRefreshHandler(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果界面没有被销毁
		if ( !activity.isDestroyed) {
			// 加载新闻列表
			ApplicationUtil.showRetryDialog(activity, new ChannelDocumentRefreshCallback(this));
		}
	}

}
