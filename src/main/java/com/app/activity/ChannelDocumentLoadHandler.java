/*
 * Rebuilds ChannelDocumentListActivity's list after a first-page or pull-to-refresh load. Code 1
 * means moreList holds fresh documents and becomes newsList; any other code installs an empty list
 * and shows the empty view. In both cases a new TextListAdapter is set, the refresh state is
 * closed, and the view switcher flips back from its loading view only once, tracked by
 * isRefreshing.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.app.adapter.TextListAdapter;

import java.util.ArrayList;

/**
 * ChannelDocumentListActivity的数据加载Handler
 * 
 */
class ChannelDocumentLoadHandler extends Handler {
	/**
	 * 新闻列表数据加载的Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入Activity的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentLoadHandler(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	/**
	 * A page shorter than the requested size of 12 means no further page is expected. For example,
	 * 11 rows hide the more button and exactly 12 rows show it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// 如果返回的IMessage的类型等于1的话
		if (msg.what == 1) {
			// 则新闻列表等于数据列表
			activity.newsList = activity.moreList;

			// 如果新闻列表的记录数小于12
			if (activity.moreList.size() < 12) {
				// 则“更多...”按钮变成不可见
				activity.moreButton.setVisibility(View.GONE);
			} else {
				// 显示获取更多的按钮
				activity.moreButton.setVisibility(View.VISIBLE);
			}

			// 隐藏空白列表提示
			activity.emptyView.setVisibility(View.GONE);
		} else {
			// 如果IMessage的类型并不等于1，那么证明从服务器获取数据失败了
			// 这里需要初始化一个空白的新闻列表
			activity.newsList = new ArrayList<>();

			// 显示空白的列表提示
			activity.emptyView.setVisibility(View.VISIBLE);

			// 隐藏获取更多的按钮
			activity.moreButton.setVisibility(View.GONE);
		}

		// 新建一个纯文本列表的Adapter数据
		activity.newsAdapter = new TextListAdapter(activity.newsList, activity);
		// 设置列表数据
		activity.listView.setAdapter(activity.newsAdapter);

		// 更新Adapter
		activity.newsAdapter.notifyDataSetChanged();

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
