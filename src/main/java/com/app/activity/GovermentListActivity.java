/*
 * Lists the documents for one code, passed as the "code" extra together with a "title", in a
 * pull-to-refresh list with a footer button for more. onCreate builds the list inside a
 * ViewSwitcher that shows the progress page, sets page 1, size 12 and the code as typeId, and
 * calls loadData with loadHandler. loadData is the only way a fetch starts: it keeps the target
 * handler in a shared field and starts a ListLoadThread on this activity. isLoading allows at most
 * one fetch at a time. Listeners and handlers are separate classes that share this activity's
 * package-visible fields.
 */
package com.app.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.adapter.TextListAdapter;
import com.app.ay.R;
import com.app.parser.DocumentParser;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovermentListActivity extends Activity {

	TextListAdapter govListAdapter;

	ViewSwitcher viewSwitcher;

	Handler handler;
	List itemList;

	List moreList;

	RefreshListView listView;

	private ImageButton backButton;

	Button moreButton;

	/**
	 * Holds the "code" extra, which is sent to the server as the typeId request parameter.
	 */
	String code;

	private String title;

	TextView emptyView;

	private TextView titleView;

	Map params;
	DocumentParser dataBean;

	Boolean isLoading = false;
	Boolean isDestroyed = false;
	Boolean isRefreshing = false;

	private AdapterView.OnItemClickListener itemClickListener = new GovermentListItemClickListener(
			this);

	private View.OnClickListener clickListener = new FinishClickListener(this);

	Handler refreshHandler = new LoadMoreHandler(this);

	Handler loadHandler = new ListUpdateHandler(this);

	Handler errorHandler = new GovermentListReloadHandler(this);

	/**
	 * Synchronized so that two callers cannot both pass the isLoading check. Calls during a
	 * running load are dropped. With no network, only the error is shown and isLoading stays
	 * false, so the call can be repeated later.
	 */
	final synchronized void loadData(Handler passedHandler) {

		if (!isLoading) {
			if (!ConnectionUtil.isNetworkAvailable(this)) {
				ApplicationUtil.showNetworkError(this);
			} else {
				// ListLoadThread receives only this activity, so the handler for this fetch
				// travels through this field.
				handler = passedHandler;
				isLoading = true;
				new ListLoadThread(this).start();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goverment_list);

		code = getIntent().getStringExtra("code");
		title = getIntent().getStringExtra("title");
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		dataBean = new DocumentParser();
		params = new HashMap();

		emptyView = new TextView(this);
		emptyView.setText("暂无相关数据");

		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitcher_goverment_list);
		backButton = (ImageButton) findViewById(R.id.btn_newscontent_back);
		backButton.setOnClickListener(clickListener);

		listView = new RefreshListView(this);
		// Added after the pull-down header from RefreshListView's constructor, so it is the second
		// header.
		listView.addHeaderView(emptyView);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setOnItemClickListener(itemClickListener);
		listView.setonRefreshListener(new GovermentListRefreshListener(this));

		moreButton = new Button(this);
		moreButton.setText("查看更多的新闻");
		// The hint starts at "1", the same page number as the first request.
		moreButton.setHint("1");
		moreButton.setOnClickListener(new LoadMoreClickListener(this));
		listView.addFooterView(moreButton);

		viewSwitcher.addView(listView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.view_progress_page, null));

		// Child 0 is the list and child 1 the progress page; showNext shows the progress page
		// while the first load runs.
		viewSwitcher.showNext();

		params.put("page", "1");
		params.put("size", "12");
		params.put("typeId", code);

		loadData(loadHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;

	}

}
