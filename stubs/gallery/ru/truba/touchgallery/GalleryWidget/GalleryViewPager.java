/*
 * Stand-in for the outside TouchGallery library (ru.truba.touchgallery), which no registry here
 * serves: the members the app calls, written from its callers, on framework widgets alone.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time, full size; a swipe moves to the next or previous page
 * at once. Pages within the offscreen limit of the current one are kept.
 */
public class GalleryViewPager extends FrameLayout
{
	private final SparseArray<View> pages = new SparseArray<View>();

	private BasePagerAdapter adapter;

	private int offscreenPageLimit = 1;

	private int currentItem = -1;

	private float downX;

	public GalleryViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOffscreenPageLimit(int limit)
	{
		offscreenPageLimit = limit;
	}

	public void setAdapter(BasePagerAdapter adapter)
	{
		this.adapter = adapter;
		removeAllViews();
		pages.clear();
		currentItem = -1;
		setCurrentItem(0);
	}

	private void setCurrentItem(int item)
	{
		if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem)
		{
			return;
		}
		currentItem = item;
		for (int i = pages.size() - 1; i >= 0; i--)
		{
			if (Math.abs(pages.keyAt(i) - item) > offscreenPageLimit)
			{
				removeView(pages.valueAt(i));
				pages.removeAt(i);
			}
		}
		int last = Math.min(adapter.getCount() - 1, item + offscreenPageLimit);
		for (int position = Math.max(0, item - offscreenPageLimit); position <= last; position++)
		{
			View page = pages.get(position);
			if (page == null)
			{
				page = adapter.instantiateItem(position);
				pages.put(position, page);
				addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			page.setVisibility(position == item ? VISIBLE : GONE);
		}
		adapter.setPrimaryItem(item);
	}

	/**
	 * A swipe past the touch slop jumps a whole page at once, reading only the finger's x; the
	 * library's GalleryViewPager, a ViewPager, scrolls pages along with the finger.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			downX = event.getX();
		}
		else if (event.getActionMasked() == MotionEvent.ACTION_UP)
		{
			float distance = event.getX() - downX;
			if (Math.abs(distance) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
			{
				setCurrentItem(currentItem + (distance < 0 ? 1 : -1));
			}
		}
		return true;
	}
}
