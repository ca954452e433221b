/*
 * Decides where the welcome screen goes once its animation ends. With a network available, it
 * starts MainActivity and finishes WelcomeActivity so the back key does not return to it. Without
 * a network, it shows a dialog with settings and exit buttons, and the welcome screen stays open.
 * The start and repeat callbacks are empty.
 */
package com.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.app.util.ConnectionUtil;

class WelcomeAnimationListener implements AnimationListener {

	/**
	 * 欢迎界面
	 */
	final WelcomeActivity activity;

	/**
	 * 构造函数，并且关联了欢迎界面
	 * 
	 * @param owner
	 */
	WelcomeAnimationListener(WelcomeActivity owner) {
		this.activity = owner;
	}

	/**
	 * 动画执行完成后需要做的处理事件
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		// 如果系统没有可用的网络
		if ( !ConnectionUtil.isNetworkAvailable(activity)) {
			// The dialog's button listeners receive this listener rather than the activity and
			// reach the welcome screen through its activity field.
			new AlertDialog.Builder(activity).setTitle("没有可用的网络！")
					.setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("设置",
							new WelcomeSettingsClickListener(this)).setNegativeButton("退出",
							new WelcomeExitClickListener(this)).show();
		} else {
			// 生成进入主界面的Intent
			Intent intent = new Intent(activity, MainActivity.class);
			// 启动主界面
			activity.startActivity(intent);
			// 结束欢迎界面
			activity.finish();
		}
	}

	/**
	 * 动画开始时触发的事件
	 */
	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * 动画重复时触发的事件
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {

	}

}
