/*
 * Query screen that, on opening, runs ServiceQueryThread with md=bjsj to fetch summary figures for
 * six count views. A form in the same layout takes an ID code and a project code. load() ignores
 * calls while loading is true and shows a network error when offline. destroyed is set in
 * onDestroy so that work finishing after the screen closes can tell.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.model.StatisticsSummary;
import com.app.parser.ReportParser;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;

import java.util.HashMap;
import java.util.Map;

public class ServiceBJCXActivity extends Activity {

	private LayoutInflater inflater;
	private ImageButton backButton;
	private Button searchButton;

	ViewSwitcher viewSwitcher;

	TextView totalCountView;
	TextView totalCompletedView;
	TextView lastMonthCountView;
	TextView lastMonthCompletedView;
	TextView yesterdayCountView;
	TextView yesterdayCompletedView;
	EditText idCodeEdit;
	EditText projectCodeEdit;

	Map params;
	StatisticsSummary resultData;
	ReportParser service;
	/**
	 * Boxed flags. loading is true while a request runs, so repeated load() calls return at once.
	 */
	Boolean loading = false;
	Boolean destroyed = false;
	Handler firstHandler = new ServiceBJCXReloadHandler(this);
	Handler resultHandler = new ServiceQueryHandler(this);

	private View.OnClickListener searchClickListener = new ServiceQueryClickListener(this);
	private View.OnClickListener backClickListener = new ServiceCloseClickListener(this);

	/**
	 * Takes no handler argument, so params must already hold the request keys before it is called.
	 */
	synchronized final void load() {
		if (this.loading) {
			return;
		}
		if (!ConnectionUtil.isNetworkAvailable(this)) {
			ApplicationUtil.showNetworkError(this);
		} else {
			this.loading = true;
			Thread thread = new ServiceQueryThread(this);
			thread.start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only prints a marker line before deferring to the superclass.
		System.out.println("返回");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_service_bjcx);
		this.params = new HashMap();
		this.service = new ReportParser();
		this.viewSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_service_list);
		this.backButton = (ImageButton) this.findViewById(R.id.btn_newscontent_back);
		this.backButton.setOnClickListener(this.backClickListener);

		this.inflater = this.getLayoutInflater();

		// The form and counters live in one inflated layout that becomes child 0 of the switcher.
		// Lookups go through contentView because it is not attached yet.
		LinearLayout contentView = (LinearLayout) this.inflater.inflate(R.layout.activity_service_bjcx_search_bar,
				null);
		this.totalCountView = (TextView) contentView.findViewById(R.id.service_bjcx_ljsl);
		this.totalCompletedView = (TextView) contentView.findViewById(R.id.service_bjcx_ljbj);
		this.lastMonthCountView = (TextView) contentView.findViewById(R.id.service_bjcx_sysl);
		this.lastMonthCompletedView = (TextView) contentView.findViewById(R.id.service_bjcx_sybj);
		this.yesterdayCountView = (TextView) contentView.findViewById(R.id.service_bjcx_zrsl);
		this.yesterdayCompletedView = (TextView) contentView.findViewById(R.id.service_bjcx_zrbj);

		this.searchButton = (Button) contentView.findViewById(R.id.service_searchButton);
		this.searchButton.setOnClickListener(this.searchClickListener);

		this.idCodeEdit = (EditText) contentView.findViewById(R.id.service_bjcx_idcode);
		this.projectCodeEdit = (EditText) contentView.findViewById(R.id.service_bjcx_projectCode);

		this.viewSwitcher.addView(contentView);
		this.viewSwitcher.addView(getLayoutInflater().inflate(R.layout.view_progress_page, null));

		// Starts on the progress page (child 1) while the summary loads.
		this.viewSwitcher.showNext();

		// The map is cleared so no earlier keys go along; md=bjsj is the only parameter sent.
		this.params.clear();
		this.params.put("md", "bjsj");

		this.load();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets code that finishes after the screen is gone check the flag before touching views.
		this.destroyed = true;
	}
}
