/*
 * Keeps one shared list of live activities so the app can finish them all and end the process in a
 * single call. MainActivity adds itself in onCreate and removes itself in onDestroy. exitApp
 * finishes each listed activity and then calls System.exit(0) in a finally block, so the process
 * ends even if finishing one throws.
 */
package com.app.ui;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用管理类
 * 
 */
public class AppManager extends Application
{
	private static AppManager instance = new AppManager();

	private List activities;

	private AppManager()
	{
		activities = new LinkedList();
	}

	/**
	 * 单例
	 * 
	 * @return
	 */
	public static AppManager getInstance()
	{
		return instance;
	}

	/**
	 * 添加Activity到容器中
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity)
	{
		// 首先清除容器中为null的Activity
		List list = new ArrayList();

		for (Iterator iterator = activities.iterator(); iterator.hasNext();)
		{
			Activity a = (Activity) iterator.next();
			// Nulls are removed before each add, so a null passed in earlier is dropped at the
			// next registration.
			if (a == null)
			{
				list.add(a);
			}
		}

		activities.removeAll(list);

		activities.add(activity);
	}

	/**
	 * 从容器中移除已销毁的Activity
	 * 
	 * @param activity
	 */
	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
	}

	/**
	 * 退出应用
	 */
	public void exitApp()
	{
		try
		{
			for (Iterator iterator = activities.iterator(); iterator.hasNext();)
			{
				Activity activity = (Activity) iterator.next();
				if (activity != null)
				{
					activity.finish();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			System.exit(0);
		}
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();

		System.gc();
	}
}
