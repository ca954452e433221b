/*
 * Result list for a case query. It reads "idcode" and "projectCode" from the launching intent and
 * sends them as no and key with md=bj on ServiceResultLoadThread. Results are shown in a
 * RefreshListView. loading blocks overlapping requests, and destroyed is set once the screen is
 * gone.
 */
package com.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.adapter.ServiceListAdapter;
import com.app.parser.ReportParser;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceBJCXResultActivity extends Activity {

	RefreshListView listView;
	ServiceListAdapter adapter;

	Map params;
	List records;
	List items;

	ViewSwitcher viewSwitcher;

	ReportParser service;

	private ImageButton backButton;

	private String idCode;
	private String projectCode;

	Boolean destroyed = false;
	Boolean loading = false;

	Handler firstHandler = new ServiceResultHandler(this);
	Handler resultHandler = new ServiceResultListHandler(this);

	private View.OnClickListener backClickListener = new ServiceResultCloseClickListener(this);

	/**
	 * Returns at once while a request is running; when offline it only shows the error and leaves
	 * loading false.
	 */
	synchronized final void load() {
		if (this.loading) {
			return;
		}
		if (!ConnectionUtil.isNetworkAvailable(this)) {
			ApplicationUtil.showNetworkError(this);
		} else {
			this.loading = true;
			Thread thread = new ServiceResultLoadThread(this);
			thread.start();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_service_bjcx_search_result);
		// Either extra is null if the caller omitted it; HashMap accepts the null as is.
		this.idCode = this.getIntent().getStringExtra("idcode");
		this.projectCode = this.getIntent().getStringExtra("projectCode");

		this.params = new HashMap();
		this.service = new ReportParser();
		this.viewSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_service_bjcx_list);
		this.backButton = (ImageButton) this.findViewById(R.id.btn_newscontent_back);
		this.backButton.setOnClickListener(this.backClickListener);

		this.listView = new RefreshListView(this);
		this.listView.setCacheColorHint(Color.argb(0, 0, 0, 0));

		viewSwitcher.addView(this.listView);
		viewSwitcher.addView(getLayoutInflater().inflate(R.layout.view_progress_page, null));

		// The progress page (child 1) shows until results arrive; the list is child 0.
		viewSwitcher.showNext();

		// Cleared first so only md, no and key are sent.
		this.params.clear();
		this.params.put("md", "bj");
		this.params.put("no", this.idCode);
		this.params.put("key", this.projectCode);
		this.load();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
	}
}
