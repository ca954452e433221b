/*
 * Shows the app's alert dialogs. The no-network notice has a single button that only closes it.
 * The update and retry prompts run an ApplicationUtilCallBack from their positive button, and
 * their negative button only dismisses.
 */
package com.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 应用公共提示框
 */
public class ApplicationUtil
{
	/**
	 * 提示没有可用的网络
	 * @param activity
	 */
	public static void showNetworkError(Activity activity)
	{
		new AlertDialog.Builder(activity).setTitle("没有可用的网络！").setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * 询问是否更新到新版本，确定后回调
	 * @param activity
	 * @param callBack
	 */
	public static void confirmUpdate(Activity activity, ApplicationUtilCallBack callBack)
	{
		new AlertDialog.Builder(activity).setTitle("软件版本更新").setMessage("发现新版本，是否更新？")
				.setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("更新", callBackListener(callBack))
				.setNegativeButton("以后再说", null).show();
	}

	/**
	 * 提示数据加载失败，重试后回调
	 * @param activity
	 * @param callBack
	 */
	public static void showRetryDialog(Activity activity, ApplicationUtilCallBack callBack)
	{
		new AlertDialog.Builder(activity).setTitle("数据加载失败").setMessage("是否重新加载？")
				.setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("重试", callBackListener(callBack))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * The returned listener ignores which dialog and button it was given and just calls
	 * onFinished; the dialog closes by itself after the click.
	 */
	private static DialogInterface.OnClickListener callBackListener(final ApplicationUtilCallBack callBack)
	{
		return new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				callBack.onFinished();
			}
		};
	}
}
