package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.adapter.ImageTitleListAdapter;

import java.util.ArrayList;

/**
 * Rebuilds GovermentActivity's department list after a first-page or refresh load. Code 1 adopts
 * categoryList as itemList, and any other code installs an empty list and hides the more button.
 * In both cases a new ImageTitleListAdapter is set, pull-to-refresh is closed, and the view
 * switcher leaves its loading view only the first time, tracked by isRefreshing.
 */
class GovermentLoadHandler extends Handler {

	final GovermentActivity activity;

	GovermentLoadHandler(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 事件处理
	 */
	@Override
	public void handleMessage(Message msg) {

		// With a page size of 12, a shorter page means the server had nothing further, so the more
		// button is hidden. Exactly 12 rows keep it visible.
		if (msg.what == 1) {
			// 如果IMessage的类型等于1的话，则新闻列表等于数据列表
			activity.itemList = activity.categoryList;

			// 如果新闻列表的记录数小于12
			if (activity.categoryList.size() < 12) {
				// 则“更多...”按钮变成不可见
				activity.moreButton.setVisibility(View.GONE);
			} else {
				// 显示获取更多的按钮
				activity.moreButton.setVisibility(View.VISIBLE);
			}
		} else {
			// 如果IMessage的类型并不等于1，那么证明从服务器获取数据失败了
			// 这里需要初始化一个空白的新闻列表
			activity.itemList = new ArrayList();

			// 隐藏获取更多的按钮
			activity.moreButton.setVisibility(View.GONE);
		}

		// 新建一个纯文本列表的Adapter数据
		activity.govAdapter = new ImageTitleListAdapter(activity.itemList, activity);
		// 设置列表数据
		activity.listView.setAdapter(activity.govAdapter);
		// 更新Adapter
		activity.govAdapter.notifyDataSetChanged();

		// 通知列表界面完成刷新
		activity.listView.onRefreshComplete();

		// 如果没有初始化过
		if ( !activity.isRefreshing) {
			// 界面进行初始化
			activity.isRefreshing = true;

			// 显示上一页
			activity.viewSwitcher.showPrevious();
		}
	}
}
