/*
 * Keyword search screen: a search bar above a result list with a load-more footer, nested inside
 * two view switchers. load() follows the same one-at-a-time pattern as the other list screens:
 * store the result handler in callback, set loading, and start SearchDataLoadThread. onCreate
 * starts no request. It only prepares params with page 1, size 12 and an empty typeId, so the
 * first search comes from the button listener.
 */
package com.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.adapter.TextListAdapter;
import com.app.model.Document;
import com.app.parser.DocumentParser;
import com.app.ui.MainActivity;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends MainActivity {

	private Button searchButton;
	EditText searchText;
	private ViewSwitcher rootSwitcher;

	Map params;

	ViewSwitcher contentSwitcher;
	TextView emptyView;
	RefreshListView listView;

	Button moreButton;

	TextListAdapter adapter;
	DocumentParser service;
	List items;
	List<Document> results;

	Boolean loading = false;
	Handler callback;
	String typeId = "";

	private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

	Handler firstPageHandler = new SearchReloadHandler(this);
	Handler refreshHandler = new SearchLoadMoreHandler(this);
	Handler onloadHandler = new SearchListHandler(this);

	/**
	 * Synchronized so the loading check and the set happen as one step. When offline, only the
	 * error message is shown and loading stays false, so a later tap can retry.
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
			Thread thread = new SearchDataLoadThread(this);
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
		setContentView(R.layout.activity_search);
		((ImageView) this.findViewById(R.id.system_info)).setOnClickListener(new SearchSystemClickListener(this));

		this.rootSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_search);

		// The search bar layout holds both the input row and the inner result switcher. It is
		// inflated first and its children are found through it, because it is not attached to the
		// activity yet.
		LinearLayout contentView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.activity_search_bar, null);

		this.searchText = (EditText) contentView.findViewById(R.id.searchSearchTextView);
		this.searchButton = (Button) contentView.findViewById(R.id.searchSearchButton);
		this.searchButton.setOnClickListener(new SearchButtonClickListener(this));

		FrameLayout listContentView = (FrameLayout) contentView.findViewById(R.id.searchListViewContent);

		this.contentSwitcher = (ViewSwitcher) contentView.findViewById(R.id.viewSwitcherSearchContent);
		this.emptyView = new TextView(this);
		this.emptyView.setText("暂无相关数据");

		this.listView = new RefreshListView(this);
		this.listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		this.listView.setOnItemClickListener(this.itemClickListener); // 数据项单击监听

		this.moreButton = new Button(this);
		this.moreButton.setText("查看更多的新闻");
		// The hint "1" stores the last loaded page for load-more to increment.
		this.moreButton.setHint("1");
		// 开始加载更多
		this.moreButton.setOnClickListener(new SearchLoadMoreClickListener(this));
		this.listView.addFooterView(this.moreButton);
		// The "no data" text is added as a header, so item positions in the list are shifted by
		// one. Headers must be added before an adapter is set on older Android versions.
		this.listView.addHeaderView(this.emptyView);

		// Inner switcher: child 0 is the result list, child 1 a progress page; it starts on the
		// list.
		this.contentSwitcher.addView(this.listView);
		LayoutInflater inflater = getLayoutInflater();

		contentSwitcher.addView(inflater.inflate(R.layout.view_progress_page, null));

		// Outer switcher: child 0 is the whole search content, child 1 a full-page progress view.
		this.rootSwitcher.addView(contentView);

		this.rootSwitcher.addView(inflater.inflate(R.layout.view_progress_page, null));

		// showNext followed by showPrevious leaves the outer switcher on child 0, the search
		// content.
		this.rootSwitcher.showNext();
		this.rootSwitcher.showPrevious();

		this.service = new DocumentParser();
		this.params = new HashMap();
		// Searches start at page 1 with twelve items per page.
		this.params.put("page", "1");
		this.params.put("size", "12");
		this.params.put("typeId", this.typeId);
	}
}
