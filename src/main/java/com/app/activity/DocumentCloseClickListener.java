/*
 * Close button of DocumentContentActivity. It sets RESULT_OK and then finishes, so the caller that
 * used startActivityForResult receives an OK result.
 */
package com.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 关闭按钮
 * 
 *
 */
class DocumentCloseClickListener implements OnClickListener {

	/**
	 * 文章内容Activity
	 */
	final DocumentContentActivity activity;

	/**
	 * 构造函数，初始化文章内容主界面
	 * 
	 * @param owner
	 */
	DocumentCloseClickListener(DocumentContentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 按钮 事件
	 */
	@Override
	public void onClick(View v) {
		// 设置系统消息是一般用户关闭的历史信息
		activity.setResult(Activity.RESULT_OK);

		// 结束当前文章内容的Activity
		activity.finish();
	}

}
