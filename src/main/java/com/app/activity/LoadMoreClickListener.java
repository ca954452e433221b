/*
 * Load-more button handler: reads the last loaded page from the button's hint, requests the next
 * page through refreshHandler, and shows a short toast.
 */
package com.app.activity;

import android.view.View;
import android.widget.Toast;

class LoadMoreClickListener implements View.OnClickListener {

	final GovermentListActivity activity;

	LoadMoreClickListener(GovermentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The hint stores the page as text, so a hint of "1" requests page 2; a hint that is not a
		// number throws NumberFormatException.
		int page = Integer.parseInt(this.activity.moreButton.getHint().toString());
		this.activity.params.clear();
		this.activity.params.put("page", (page + 1) + "");
		this.activity.params.put("size", "12");
		this.activity.params.put("typeId", this.activity.code);
		this.activity.loadData(this.activity.refreshHandler);
		Toast.makeText(this.activity, "数据加载中...", 500).show();
	}
}
