/*
 * Updates the browser's title and page counter whenever the gallery page changes. The counter is
 * one-based, so position 0 of 5 images reads "1/5".
 */
package com.app.activity;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter.OnItemChangeListener;

class PhotoPageChangeListener implements OnItemChangeListener
{
	final PhotoBrowsingActivity activity;
	
	PhotoPageChangeListener(PhotoBrowsingActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemChange(int currentPosition)
	{
		this.activity.titleView.setText(this.activity.document.getDocName());
		this.activity.pageView.setText((currentPosition + 1) + "/" + this.activity.images.size());
	}
}
