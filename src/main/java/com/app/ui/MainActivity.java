/*
 * Registers itself with AppManager for the activity's lifetime and, when the back key is released,
 * shows a confirmation dialog whose buttons use the two exit listeners. It also keeps a foreground
 * flag: onResume sets it, and onStop clears it only when isAppInForeground finds no foreground
 * process with this package name.
 */
package com.app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.List;

public class MainActivity extends Activity
{
	private boolean foreground = false;

	/**
	 * 判断程序是否在前台运行
	 * 
	 * @return
	 */
	public boolean isAppInForeground()
	{
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Activity.ACTIVITY_SERVICE);

		String packageName = getApplicationContext().getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if (appProcesses == null)
		{
			return false;
		}

		for (RunningAppProcessInfo appProcess : appProcesses)
		{
			// A process counts only if its name equals the package name and its importance is
			// IMPORTANCE_FOREGROUND, so a separately named process such as package:remote never
			// matches.
			if (appProcess.processName.equals(packageName) && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				return true;
			}
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// A destroyed activity is no longer kept for exiting.
		AppManager.getInstance().removeActivity(this);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// 点击的是返回键
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			new AlertDialog.Builder(this).setTitle("确认退出吗？").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("确定", new ConfirmExitListener(this))
					.setNegativeButton("返回", new CancelExitListener(this)).show();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (!foreground)
		{
			foreground = true;
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		if (!isAppInForeground())
		{
			foreground = false;
		}
	}
}
