/*
 * Compares the loaded version info with the literal "1.1" when the version button is clicked. Any
 * other version string leads to an update confirmation whose callback opens the update dialog.
 * Exactly "1.1" gives an up-to-date toast, and missing info gives a load-failure toast. A null
 * version counts as different, because equals is called on the literal.
 */
package com.app.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.app.util.ApplicationUtil;

/**
 * 版本按钮点击事件
 * 
 */
class SystemVersionClickListener implements OnClickListener {
	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemVersionClickListener(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 如果版本信息对象并不为空
		if (activity.updateInfo != null) {
			// 如果需要下载的版本信息并不等于当前最新的版本信息
			if ( !"1.1".equals(activity.updateInfo.getVersion())) {
				// 则确认是否升级
				ApplicationUtil.confirmUpdate(activity, new SystemVersionCallback(this));
			} else {
				// 否则，直接发出提示
				// 提示消息
				Toast toast = Toast.makeText(activity, "当前已经是最新版本了", 2000);
				toast.show();
			}
		} else {
			// 否则，如果版本对象为空，那么需要发出加载失败消息
			// 提示消息
			Toast toast = Toast.makeText(activity, "数据加载失败", 1000);
			toast.show();
		}

	}
}
