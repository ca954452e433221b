/*
 * Fetches one page of channel documents off the UI thread. It posts the activity's params to the
 * document list endpoint, parses the reply into moreList and reports by message. An exception
 * sends code 1 to errorHandler and clears isLoading. Otherwise, while the activity lives, handler
 * receives 1 for a non-empty list and -1 for null or empty.
 */
package com.app.activity;

/**
 * 该类是ChannelDocumentListActivity中加载数据用的线程
 * 
 */
class ChannelDocumentLoadThread extends Thread {

	/**
	 * ChannelDocumentListActivity的Activity
	 */
	final ChannelDocumentListActivity activity;

	/**
	 * 带入ChannelDocumentListActivity的构造函数
	 * 
	 * @param activity
	 */
	ChannelDocumentLoadThread(
			ChannelDocumentListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// 初始化更多的列表
		activity.moreList = null;

		// moreList was set to null just above, so a failed request or parse leaves no earlier page
		// in it for a handler to reuse.
		try {
			// 加载地址
			String url = "http://www.portal.example/msg/interface/documenttmp_list_do.jsp";
			// 加载结果
			String result = activity.dataBean.request(url,
					activity.params);
			// 调用HTTP助手，将其生成POJO
			activity.moreList = activity.dataBean.parseDocuments(result);
		} catch (Exception e) {
			// 如果加载信息失败，那么需要将一个错误消息传递出去
			activity.errorHandler.sendEmptyMessage(1);
			// 停止加载
			activity.isLoading = false;

			e.printStackTrace();

			return;
		}

		// 如果界面并没有被销毁
		if ( !activity.isDestroyed) {
			// 且回调处理模型也不为空
			if (activity.handler != null) {
				// 如果加载到的信息也并不为空
				if (activity.moreList != null && activity.moreList.size() > 0) {
					// 则通过后台任务线程将信息更新回界面
					activity.handler.sendEmptyMessage(1);
				} else {
					// 否则需要将一个错误消息传递出去
					activity.handler.sendEmptyMessage(-1);
				}
			}

			// 再一次停止当前的加载
			activity.isLoading = false;
		}
	}

}
