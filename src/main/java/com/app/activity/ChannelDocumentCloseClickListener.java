/*
 * Closes ChannelDocumentListActivity when its close button is clicked. The result is set to
 * RESULT_OK before finish is called, so an activity that started the list for a result receives an
 * OK result.
 */
package com.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 该类是ChannelDocumentListActivity的关闭按钮点击事件监听类
 * 
 */
class ChannelDocumentCloseClickListener implements OnClickListener {

	/**
	 * 该Activity中的东西
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入该Activity的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentCloseClickListener(ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 点击时需要关闭当前的Activity
	 */
	@Override
	public void onClick(View v) {
		// 设置返回的代码
		activity.setResult(Activity.RESULT_OK);

		// 结束当前的Activity
		activity.finish();
	}

}
