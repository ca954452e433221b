/*
 * Photo list screen showing type "9" documents in a pull-to-refresh list with a load-more footer,
 * fetched on a background thread. load() stores the handler that should receive the result in
 * callback, sets loading, and starts PhotoDataLoadThread. The three handlers cover the first load,
 * a reload, and load-more. initViews must run after setContentView because it looks up the view
 * switcher in that layout.
 */
package com.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.adapter.PhotoListAdapter;
import com.app.model.Document;
import com.app.parser.DocumentParser;
import com.app.ui.MainActivity;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoActivity extends MainActivity {

	RefreshListView listView;
	/**
	 * Query map holding page, size and typeId, rebuilt by the listeners before each load.
	 */
	Map params;
	List<Document> items;
	List photos;
	PhotoListAdapter adapter;
	/**
	 * Boxed flag; load() starts a new thread only while it is false.
	 */
	Boolean loading = false;
	Boolean refreshing = false;
	DocumentParser service;
	Handler callback;
	ViewSwitcher viewSwitcher;
	String typeId = "9";

	Button moreButton;

	Handler firstPageHandler = new PhotoReloadHandler(this);
	Handler loadHandler = new PhotoListHandler(this);
	Handler refreshHandler = new PhotoLoadMoreHandler(this);

	private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(this);

	/**
	 * Synchronized so two quick calls cannot both pass the loading check and start two threads.
	 * When offline, only the network error is shown and loading stays false, so a later call can
	 * retry.
	 */
	synchronized final void load(Handler handler) {
		if (this.loading) {
			return;
		}
		if (!ConnectionUtil.isNetworkAvailable(this)) {
			ApplicationUtil.showNetworkError(this);
		} else {

			this.callback = handler;
			this.loading = true;
			Thread thread = new PhotoDataLoadThread(this);
			thread.start();
		}
	}

	private void initViews() {

		this.viewSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_tab_picture);
		this.listView = new RefreshListView(this);

		this.listView.setCacheColorHint(Color.argb(0, 0, 0, 0));

		this.moreButton = new Button(this);
		this.moreButton.setText("查看更多的图片集");
		// The hint records the last loaded page as text, which load-more reads to work out the
		// next page number.
		this.moreButton.setHint("1");
		// 开始加载更多
		this.moreButton.setOnClickListener(new PhotoLoadMoreClickListener(this));
		this.listView.addFooterView(this.moreButton);
		this.listView.setonRefreshListener(new PhotoRefreshListener(this));
		// The list becomes child 0 and the progress page child 1; showNext shows the progress page
		// until the first data arrives.
		viewSwitcher.addView(this.listView);

		viewSwitcher.addView(getLayoutInflater().inflate(R.layout.view_progress_page, null));
		viewSwitcher.showNext();

		this.listView.setOnItemClickListener(this.itemClickListener);

		this.service = new DocumentParser();
		this.params = new HashMap();

		this.params.put("page", "1");
		this.params.put("size", "12");
		this.params.put("typeId", this.typeId);

		// The first page is requested right away and reported through loadHandler.
		this.load(this.loadHandler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		((ImageView) this.findViewById(R.id.system_info)).setOnClickListener(new PhotoSystemClickListener(this));
		this.initViews();
	}
}
