package com.app.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.app.util.AsyncImageLoader;

/**
 * Sets a loaded thumbnail on the image view of the holder it was created with, unless the row
 * has been bound to another item since.
 */
class NewsImageCallback  implements AsyncImageLoader.ImageCallback {
	
	final NewsListAdapter adapter;
	
	NewsImageCallback(NewsListAdapter adapter , final NewsHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	private final NewsHolder holder;
	
	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		if(holder.image != null && imageUrl.equals(holder.imageUrl)) {
			holder.image.setImageDrawable(imageDrawable);
			// imageDrawable must be non-null here, since toString is called on it.
			Log.e("asdasd", imageDrawable.toString());
        }
	}
}
