/*
 * Service menu tab that builds a fixed list of two IntentTarget entries in memory, with no network
 * request, and shows them with an icon-and-title adapter. One entry carries a target activity
 * class with action "2", the other a URL with action "1". ServiceItemClickListener can read them
 * from the package-visible items list.
 */
package com.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.adapter.IconTitleListAdapter;
import com.app.model.IntentTarget;
import com.app.ui.MainActivity;
import com.app.widget.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends MainActivity {

	private RefreshListView listView;
	List<IntentTarget> items;
	private IconTitleListAdapter adapter;
	private ViewSwitcher viewSwitcher;
	private AdapterView.OnItemClickListener itemClickListener = new ServiceItemClickListener(this);

	/**
	 * Replaces items on every call. After the adapter is set it ends the list's refresh state and
	 * switches from the progress page back to the list.
	 */
	private synchronized void loadItems() {
		this.items = new ArrayList();
		IntentTarget target = new IntentTarget();
		target.setName("1");
		target.setLabel("办件查询");
		target.setIcon(R.drawable.service_bjcx);
		target.setAction("2");
		target.setTargetClass(ServiceBJCXActivity.class);
		items.add(target);

		target = new IntentTarget();
		target.setName("4");
		target.setLabel("档案查询");
		target.setAction("1");
		target.setIcon(R.drawable.service_dacx);
		target.setUrl("http://www.records-office.example/" );
		items.add(target);

		this.adapter = new IconTitleListAdapter(this.items, this);
		this.listView.setAdapter(this.adapter);
		this.listView.onRefreshComplete();
		// onCreate left the switcher on the progress page (child 1); showPrevious returns it to
		// the list at child 0.
		this.viewSwitcher.showPrevious();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);

		((ImageView) this.findViewById(R.id.system_info)).setOnClickListener(new ServiceSystemClickListener(this));

		this.viewSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_service);
		this.listView = new RefreshListView(this);
		this.listView.setCacheColorHint(Color.argb(0, 0, 0, 0));
		this.listView.setOnItemClickListener(this.itemClickListener);

		viewSwitcher.addView(this.listView);
		LayoutInflater inflater = getLayoutInflater();
		viewSwitcher.addView(inflater.inflate(R.layout.view_progress_page, null));
		// The progress page is shown first, but loadItems runs synchronously and switches back
		// within the same call.
		viewSwitcher.showNext();
		this.loadItems();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
