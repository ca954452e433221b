/*
 * Fetches the department list for GovermentActivity off the UI thread. It posts params to the
 * channel list endpoint and parses the reply into categoryList, which was nulled first so a
 * failure leaves no earlier page behind. Exceptions send code 1 to errorHandler and clear
 * isLoading. Otherwise, while the activity lives, handler receives 1 for a non-empty list and -1
 * for null or empty.
 */
package com.app.activity;

/**
 * 以线程的方式加载数据
 * 
 *
 */
class GovermentLoadThread extends Thread {
	/**
	 * 政务公开
	 */
	final GovermentActivity activity;

	/**
	 * 构造函数，并且获得政务公开频道的主界面
	 * 
	 * @param owner
	 */
	GovermentLoadThread(GovermentActivity owner) {
		this.activity = owner;
	}

	/**
	 * 线程执行加载并发送Handler处理
	 */
	@Override
	public void run() {

		// 初始化更多的列表
		activity.categoryList = null;

		try {
			//加载的网络地址
			String url = "http://www.portal.example/msg/interface/channel_list_do.jsp";
			//加载的结果
			String result;
			
			//加载数据
			result = activity.dataBean.request(url, activity.params);
			//调用HTTP助手，将其生成POJO
			activity.categoryList = activity.dataBean.parseDepartments(result);
		} catch (Exception e) {
			//如果加载信息失败，那么需要将一个错误消息传递出去
			activity.errorHandler.sendEmptyMessage(1);
			//停止加载
			activity.isLoading = false;

			e.printStackTrace();

			return;
		}

		//如果界面并没有被销毁
		if ( !activity.isDestroyed) {
			//且回调处理模型也不为空
			if (activity.handler != null) {
				//如果加载到的信息也并不为空
				if (activity.categoryList != null
						&& activity.categoryList.size() > 0) {
					//则通过后台任务线程将信息更新回界面
					activity.handler.sendEmptyMessage(1);
				} else {
					//否则需要将一个错误消息传递出去
					activity.handler.sendEmptyMessage(-1);
				}
			}

			//再一次停止当前的加载
			activity.isLoading = false;
		}

	}
}
