/*
 * Appends a fetched page to ChannelDocumentListActivity's list. On code 1, moreList is added to
 * newsList, the existing adapter is notified, and the hint advances, for example from "2" to "3".
 * Any other code only shows a no-more-data toast and keeps the hint, so the next click asks for
 * the same page.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 该类是获取更多列表数据时的MessageHandler
 * 
 */
class ChannelDocumentMoreHandler extends Handler {

	/**
	 * 新闻列表数据的Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入信息的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentMoreHandler(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果信息的类型等于1
		if (msg.what == 1) {
			// 获取当前的页数
			int page = Integer.parseInt(activity.moreButton.getHint().toString());

			// 将更多的数据都加入新闻列表中
			activity.newsList.addAll(activity.moreList);

			// 将数据加入Adapter中
			activity.newsAdapter.notifyDataSetChanged();

			// 设置下一页的页数
			activity.moreButton.setHint("" + (page + 1));

			// 通知列表界面完成刷新
			activity.listView.onRefreshComplete();
		} else {
			// 提示消息
			Toast toast = Toast.makeText(activity, "没有更多的数据加载了", 1000);
			toast.show();
		}
	}

}
