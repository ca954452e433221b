/*
 * Callback that RefreshListView calls once when a released pull enters the refreshing state.
 */
package com.app.widget;

public interface OnRefreshListener {
	public void onRefresh();
}
