/*
 * Ends a SystemActivity load: any code other than 1 shows a load-failure toast, and code 1 shows
 * none. The switcher flips back from its loading view in both cases.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 加载发生错误时的处理
 * 
 */
class SystemLoadErrorHandler extends Handler {
	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemLoadErrorHandler(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 如果错误类型并不等于1，即为没有正常的加载数据
		if (msg.what != 1) {
			// 那么需要显示一个气泡提示
			Toast toast = Toast.makeText(activity, "数据加载失败", 1000);
			toast.show();
		}

		// 显示前一个界面
		activity.viewSwitcher.showPrevious();
	}
}
