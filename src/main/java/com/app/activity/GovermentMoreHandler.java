package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Appends a fetched page to GovermentActivity's list. On code 1, categoryList is added to
 * itemList, the existing adapter is notified, and the hint advances by one. Any other code only
 * shows a no-more-data toast and keeps the hint, so the next click asks for the same page.
 */
class GovermentMoreHandler extends Handler {

	final GovermentActivity activity;

	GovermentMoreHandler(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 数据获取成功
	 */
	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			// 如果信息的类型等于1

			// 获取当前的页数
			int page = Integer.parseInt(activity.moreButton.getHint().toString());

			// 将更多的数据都加入新闻列表中
			activity.itemList.addAll(activity.categoryList);
			// 将数据加入Adapter中
			activity.govAdapter.notifyDataSetChanged();

			// 设置下一页的页数
			activity.moreButton.setHint((page + 1) + "");

			// 通知列表界面完成刷新
			activity.listView.onRefreshComplete();
		} else {
			// 提示消息
			Toast toast = Toast.makeText(activity, "没有更多的数据加载了", 1000);
			toast.show();
		}
	}
}
