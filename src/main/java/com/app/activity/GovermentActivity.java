/*
 * Fetches a paged list through a DepartmentParser and shows it in a pull-to-refresh list inside a
 * ViewSwitcher, as a MainActivity screen. onCreate wires the system info icon and the list's item,
 * refresh and footer listeners, shows the progress page, sets page 1 and size 12, and calls
 * loadData with refreshHandler. loadData runs one GovermentLoadThread at a time on this activity
 * and stores the chosen handler in a shared field. The three handlers are separate classes built
 * on this activity.
 */
package com.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.app.adapter.ImageTitleListAdapter;
import com.app.ay.R;
import com.app.ui.MainActivity;
import com.app.parser.DepartmentParser;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovermentActivity extends MainActivity {

	ImageTitleListAdapter govAdapter;

	ViewSwitcher viewSwitcher;

	List itemList;
	List categoryList;
	
	Handler handler;

	Button moreButton;

	RefreshListView listView;

	Map params;
	DepartmentParser dataBean;

	Boolean isLoading = false;

	Boolean isRefreshing = false;
	
	Boolean isDestroyed = false;

	private AdapterView.OnItemClickListener itemClickListener = new GovermentItemClickListener(
			this);

	Handler refreshHandler = new GovermentLoadHandler(this);

	Handler loadHandler = new GovermentMoreHandler(this);

	Handler errorHandler = new GovermentRefreshHandler(this);

	/**
	 * Synchronized so that only one caller can flip isLoading and start a thread. Calls made while
	 * a load runs are ignored. A missing network only shows the error and leaves isLoading false,
	 * so a later call can retry.
	 */
	final synchronized void loadData(Handler passedHandler) {

		if (!isLoading) {
			if (!ConnectionUtil.isNetworkAvailable(this)) {
				ApplicationUtil.showNetworkError(this);
			} else {
				// The thread gets only this activity, so the handler for this fetch must be in the
				// field before the thread starts.
				handler = passedHandler;
				isLoading = true;

				new GovermentLoadThread(this).start();

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goverment);

		dataBean = new DepartmentParser();
		params = new HashMap();

		((ImageView) findViewById(R.id.system_info))
				.setOnClickListener(new GovermentSystemClickListener(this));

		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitcher_goverment);

		// No extra header is added here, so the pull-down header from RefreshListView's
		// constructor is the only header and sits at position 0.
		listView = new RefreshListView(this);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		listView.setOnItemClickListener(itemClickListener);
		listView.setonRefreshListener(new GovermentRefreshListener(this));

		moreButton = new Button(this);
		moreButton.setText("查看更多的栏目");
		// The hint starts at "1", matching the page value of the first request.
		moreButton.setHint("1");
		moreButton.setOnClickListener(new GovermentMoreClickListener(this));
		listView.addFooterView(moreButton);

		viewSwitcher.addView(listView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.view_progress_page, null));

		// The list is child 0 and the progress page child 1; showNext shows the progress page for
		// the first load.
		viewSwitcher.showNext();

		// Unlike the list screens, no typeId is put into params, so the first request carries only
		// paging values.
		params.put("page", "1");
		params.put("size", "12");
		loadData(refreshHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
