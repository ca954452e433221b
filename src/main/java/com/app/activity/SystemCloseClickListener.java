/*
 * Closes SystemActivity from its close button. RESULT_OK is set first so the activity that started
 * it for a result, such as GovermentActivity with request code 0, receives it.
 */
package com.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 系统功能关闭按钮点击事件
 * 
 */
class SystemCloseClickListener implements OnClickListener {
	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemCloseClickListener(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// 设置一般性返回，并且结束当前Activity
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
