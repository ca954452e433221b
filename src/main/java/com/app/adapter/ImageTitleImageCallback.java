package com.app.adapter;

import android.graphics.drawable.Drawable;

import com.app.util.AsyncImageLoader;

/**
 * Sets a loaded image on the icon of the holder captured when the row was bound, unless the row
 * has been bound to another item since.
 */
class ImageTitleImageCallback  implements AsyncImageLoader.ImageCallback {
	
	final ImageTitleListAdapter adapter;
	
	ImageTitleImageCallback(ImageTitleListAdapter adapter , final ImageTitleHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	private final ImageTitleHolder holder;
	
	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		// Skips the write when the holder has no icon view or now shows another item.
		if(holder.icon != null && imageUrl.equals(holder.imageUrl)) {
        	holder.icon.setImageDrawable(imageDrawable);
        }
	}

}
