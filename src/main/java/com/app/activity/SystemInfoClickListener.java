/*
 * Opens AboutActivity with the update info that SystemInfoLoadThread loaded, passed in a Bundle
 * under the serializable key "systemInfo". While that load is still running or after it failed,
 * updateInfo is null, so only a load-failure toast appears.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * 关于按钮点击事件
 * 
 */
class SystemInfoClickListener implements OnClickListener {

	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemInfoClickListener(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		// 如果版本信息对象不为空
		if (activity.updateInfo != null) {
			// 则进入关于界面
			Bundle bundle = new Bundle();
			bundle.putSerializable("systemInfo", activity.updateInfo);
			Intent intent = new Intent(activity, AboutActivity.class);

			intent.putExtras(bundle);

			activity.startActivityForResult(intent, 1);
		} else {
			// 如果版本信息为空，则直接显示提示
			// 提示消息
			Toast toast = Toast.makeText(activity, "数据加载失败", 1000);
			toast.show();
		}
	}
}
