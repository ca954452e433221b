package com.app.adapter;

import android.graphics.drawable.Drawable;

import com.app.util.AsyncImageLoader;

/**
 * Sets a loaded drawable on the image view of the holder passed at bind time, skipping a null
 * view and a row bound to another item since.
 */
class PhotoImageCallback implements AsyncImageLoader.ImageCallback {

	final PhotoListAdapter adapter;

	PhotoImageCallback(PhotoListAdapter adapter, final PhotoHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	private final PhotoHolder holder;

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		if (holder.image != null && imageUrl.equals(holder.imageUrl)) {
			holder.image.setImageDrawable(imageDrawable);
		}
	}

}
