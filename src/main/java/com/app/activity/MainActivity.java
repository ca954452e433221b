/*
 * Tab container that hosts five child activities (index, goverment, service, search, photo) in a
 * TabHost. A bottom radio group drives tab switching through MainTabCheckedListener. An extra
 * ImageView with the tab_front_bg drawable is added to the bottom layout.
 */
package com.app.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import com.app.ay.R;

public class MainActivity extends TabActivity {

	TabHost tabHost;
	RadioGroup radioGroup;
	ImageView tabFrontImage;
	RelativeLayout bottomLayout;
	int currentTab;

	/**
	 * Built during field initialisation with this activity, so it can reach tabHost, radioGroup
	 * and tabFrontImage once onCreate has assigned them.
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new MainTabCheckedListener(this);

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_main);

		this.tabHost = this.getTabHost();

		// Tabs get indexes 0 (index) to 4 (photo) in the order they are added, and any selection
		// by index depends on that order.
		this.tabHost.addTab(tabHost.newTabSpec("index").setIndicator("index")
				.setContent(new Intent(this, IndexActivity.class)));

		this.tabHost.addTab(tabHost.newTabSpec("goverment").setIndicator("goverment")
				.setContent(new Intent(this, GovermentActivity.class)));

		this.tabHost.addTab(tabHost.newTabSpec("service").setIndicator("service")
				.setContent(new Intent(this, ServiceActivity.class)));

		this.tabHost.addTab(tabHost.newTabSpec("search").setIndicator("search")
				.setContent(new Intent(this, SearchActivity.class)));

		this.tabHost.addTab(tabHost.newTabSpec("photo").setIndicator("photo")
				.setContent(new Intent(this, PhotoActivity.class)));

		this.radioGroup = (RadioGroup) this.findViewById(R.id.radiogroup);

		this.radioGroup.setOnCheckedChangeListener(checkedListener);

		// Created in code and added last, so RelativeLayout draws it above the bottom layout's
		// existing children.
		this.tabFrontImage = new ImageView(this);
		this.tabFrontImage.setImageResource(R.drawable.tab_front_bg);

		this.bottomLayout = (RelativeLayout) this.findViewById(R.id.layout_bottom);
		this.bottomLayout.addView(tabFrontImage);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
