/*
 * Gesture listener that treats a scroll as handled only when it moves at least as far vertically
 * as horizontally, which lets RefreshListView intercept vertical drags.
 */
package com.app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

	final RefreshListView refreshView;

	ScrollDirectionListener(final RefreshListView listView) {
		refreshView = listView;
	}

	@Override
	public boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			float distanceX, float distanceY) {
		return Math.abs(distanceY) >= Math.abs(distanceX);
	}

}
