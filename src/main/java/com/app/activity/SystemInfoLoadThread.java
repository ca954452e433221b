/*
 * Fetches version information for SystemActivity off the UI thread. It requests the system info
 * endpoint with no params and parses the reply into updateInfo, which the info and version buttons
 * read. updateInfo is nulled first, so those buttons see null during loading or after a failure.
 * Exceptions send code 1 to updateHandler; otherwise callback receives 1 or -1 while the activity
 * lives.
 */
package com.app.activity;

/**
 * 信息数据加载线程
 * 
 */
class SystemInfoLoadThread extends Thread {
	/**
	 * 系统功能关联的界面
	 */
	final SystemActivity activity;

	/**
	 * 附带关联的界面构造函数
	 * 
	 * @param activity
	 */
	SystemInfoLoadThread(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 升级信息数据定义
		activity.updateInfo = null;
		try {
			// 加载地址
			String url = "http://www.portal.example/msg/interface/system_info_do.jsp";
			// 加载结果
			String result = null;
			// 加载升级信息，不带参数
			result = activity.service.request(url, null);
			// 调用HTTP助手，将其生成POJO
			activity.updateInfo = activity.service.parseUpdate(result);
		} catch (Exception e) {
			// 如果加载信息失败，那么需要将一个错误消息传递出去
			activity.updateHandler.sendEmptyMessage(1);
			// 停止加载
			activity.loading = false;

			e.printStackTrace();

			return;
		}
		// 如果界面并没有被销毁
		if ( !activity.destroyed) {
			// 且回调处理模型也不为空
			if (activity.callback != null) {
				// 如果加载到的信息也并不为空
				if (activity.updateInfo != null)
					// 则通过后台任务线程将信息更新回界面
					activity.callback.sendEmptyMessage(1);
				else
					// 否则需要将一个错误消息传递出去
					activity.callback.sendEmptyMessage(-1);
			}
			// 再一次停止当前的加载
			activity.loading = false;
		}
	}
}
