/*
 * Confirmation callback for the version button. onFinished calls showUpdateDialog on
 * SystemActivity.
 */
package com.app.activity;

import com.app.util.ApplicationUtilCallBack;

/**
 * 版本按钮点击事件成功后的提示回调函数
 * 
 */
class SystemVersionCallback implements ApplicationUtilCallBack {
	
	final SystemVersionClickListener owner;

	SystemVersionCallback(SystemVersionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		
		owner.activity.showUpdateDialog();
	}
}
