/*
 * Switches the tab host to the chosen tab and slides the highlight image under it. Tab n sits at n
 * times the image width, so currentTab holds the image's x offset, not a tab index. Each case
 * passes the stored offset and the new offset to MoveBg.slideView, then stores the new one, so the
 * next slide starts where this one ended.
 */
package com.app.activity;

import android.widget.RadioGroup;

import com.app.ay.R;
import com.app.util.MoveBg;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener
{
	final MainActivity activity;

	MainTabCheckedListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.radio_index:
			this.activity.tabHost.setCurrentTabByTag("index");
			MoveBg.slideView(this.activity.tabFrontImage, this.activity.currentTab, 0, 0, 0);
			this.activity.currentTab = 0;
			break;
		case R.id.radio_goverment:
			this.activity.tabHost.setCurrentTabByTag("goverment");
			// For example, with a 96-pixel-wide image, moving from the index tab passes 0 and 96
			// and leaves currentTab at 96. Moving on to service then passes 96 and 192.
			MoveBg.slideView(this.activity.tabFrontImage, this.activity.currentTab, this.activity.tabFrontImage
					.getWidth(), 0, 0);
			this.activity.currentTab = this.activity.tabFrontImage.getWidth();
			break;
		case R.id.radio_service:
			this.activity.tabHost.setCurrentTabByTag("service");
			MoveBg.slideView(this.activity.tabFrontImage, this.activity.currentTab,
					this.activity.tabFrontImage.getWidth() * 2, 0, 0);
			this.activity.currentTab = this.activity.tabFrontImage.getWidth() * 2;
			break;
		case R.id.radio_search:
			this.activity.tabHost.setCurrentTabByTag("search");
			MoveBg.slideView(this.activity.tabFrontImage, this.activity.currentTab,
					this.activity.tabFrontImage.getWidth() * 3, 0, 0);
			this.activity.currentTab = this.activity.tabFrontImage.getWidth() * 3;
			break;
		case R.id.radio_photo:
			this.activity.tabHost.setCurrentTabByTag("photo");
			MoveBg.slideView(this.activity.tabFrontImage, this.activity.currentTab,
					this.activity.tabFrontImage.getWidth() * 4, 0, 0);
			this.activity.currentTab = this.activity.tabFrontImage.getWidth() * 4;
			break;
		}
	}
}
