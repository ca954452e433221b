/*
 * Offers a retry dialog when SystemActivity's version load reports an error, unless the activity
 * is flagged destroyed. The message code is ignored, and SystemUpdateCallback reloads through
 * load.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

/**
 * 升级数据加载处理
 * 
 */
class SystemUpdateHandler extends Handler {
	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemUpdateHandler(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果没有被销毁
		if ( !activity.destroyed)
			// 则加载下载数据的请求
			ApplicationUtil.showRetryDialog(activity, new SystemUpdateCallback(this));
	}
}
