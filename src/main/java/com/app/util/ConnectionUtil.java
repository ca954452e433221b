/*
 * Reports whether the device has a connected active network by asking the ConnectivityManager;
 * having no active network gives false rather than an error.
 */
package com.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接工具
 */
public class ConnectionUtil
{
	/**
	 * 判断是否有可用的网络
	 * @param context
	 * @return 有已连接的活动网络时为true
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		
		return info != null && info.isConnected();
	}
}
