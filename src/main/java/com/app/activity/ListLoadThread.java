/*
 * Background worker that fetches one page of documents using the activity's shared params, stores
 * the parsed list in moreList and posts the outcome to the activity's handlers. It also clears
 * isLoading so that another load may start.
 */
package com.app.activity;

class ListLoadThread extends Thread {

	final GovermentListActivity activity;

	ListLoadThread(GovermentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Reset first so a failed request leaves moreList null rather than holding the previous
		// page.
		this.activity.moreList = null;
		try {
			String url = "http://www.city-portal.example/msg/interface/documenttmp_list_do.jsp";
			String result = this.activity.dataBean.request(url, this.activity.params);
			this.activity.moreList = this.activity.dataBean.parseDocuments(result);
		} catch (Exception e) {
			// On failure the error handler gets message 1 and the thread returns at once.
			this.activity.errorHandler.sendEmptyMessage(1);
			this.activity.isLoading = false;
			e.printStackTrace();
			return;
		}
		// When the activity is destroyed nothing is posted and isLoading is left as it was.
		if (!this.activity.isDestroyed) {
			if (this.activity.handler != null) {
				// Message 1 means at least one document came back; -1 covers both a null and an
				// empty result.
				if (this.activity.moreList != null && this.activity.moreList.size() > 0) {
					this.activity.handler.sendEmptyMessage(1);
				} else {
					this.activity.handler.sendEmptyMessage(-1);
				}
			}
			this.activity.isLoading = false;
		}
	}
}
