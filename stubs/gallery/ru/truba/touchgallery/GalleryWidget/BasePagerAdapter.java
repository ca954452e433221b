/*
 * Stand-in for the outside TouchGallery library (ru.truba.touchgallery), which no registry here
 * serves: the members the app calls, written from its callers, on framework widgets alone.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.view.View;

/**
 * A source of gallery pages, one for each position, that tells its listener which page is current.
 */
public abstract class BasePagerAdapter
{
	public static interface OnItemChangeListener
	{
		void onItemChange(int currentPosition);
	}

	protected final Context context;

	private OnItemChangeListener listener;

	public BasePagerAdapter(Context context)
	{
		this.context = context;
	}

	/**
	 * Sets the listener that hears the position of each page that becomes current.
	 */
	public void setOnItemChangeListener(OnItemChangeListener listener)
	{
		this.listener = listener;
	}

	public abstract int getCount();

	abstract View instantiateItem(int position);

	/**
	 * Calls the listener every time, while the library's adapter calls it only when the position
	 * changes.
	 */
	void setPrimaryItem(int position)
	{
		if (listener != null)
		{
			listener.onItemChange(position);
		}
	}
}
