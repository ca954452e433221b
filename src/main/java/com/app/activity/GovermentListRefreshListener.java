/*
 * Pull-to-refresh handler that resets the owning list activity's shared query parameters to the
 * first page and reloads through its loadHandler.
 */
package com.app.activity;

import com.app.widget.OnRefreshListener;

class GovermentListRefreshListener implements OnRefreshListener {

	final GovermentListActivity activity;

	GovermentListRefreshListener(GovermentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Clearing first drops any page number left by load-more, so a refresh always restarts at
		// page 1.
		this.activity.params.clear();
		this.activity.params.put("page", "1");
		this.activity.params.put("size", "12");
		this.activity.params.put("typeId", this.activity.code);
		this.activity.loadData(this.activity.loadHandler);
	}
}
