/*
 * Receives an image that the async loader fetched later and puts it on the channel button this
 * callback was created for. When no button was given, nothing is updated.
 */
package com.app.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import com.app.util.AsyncImageLoader;

class IndexImageLoadCallback implements AsyncImageLoader.ImageCallback
{
	final IndexLoadHandler handler;
	private final ImageButton button;
	
	IndexImageLoadCallback(IndexLoadHandler handler, ImageButton button)
	{
		this.handler = handler;
		this.button = button;
	}
	
	@Override
	public void imageLoaded(Drawable drawable, String imageUrl)
	{
		if (this.button != null)
		{
			this.button.setImageDrawable(drawable);
		}
	}
}
