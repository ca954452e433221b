/*
 * Retry-dialog callback for SystemActivity. onFinished reloads the version info through load, with
 * the activity's callback handler receiving the outcome.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

/**
 * 升级数据加载成功后的回调函数
 * 
 */
class SystemUpdateCallback implements ApplicationUtilCallBack {
	/**
	 * 升级数据加载处理
	 */
	final SystemUpdateHandler owner;

	/**
	 * 附带关联的升级数据加载处理的构造函数
	 * 
	 * @param owner
	 */
	SystemUpdateCallback(SystemUpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		// 重新加载
		owner.activity.load(owner.activity.callback);
	}
}
