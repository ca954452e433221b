/*
 * Checks the photo tab: its 12 photo documents, that late thumbnails land only on rows still
 * showing that document, more and refresh, the toast for a document with no photos, and the
 * gallery's page counter after a swipe.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ay.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class PhotoActivityTest extends PortalTestCase
{
	/**
	 * Returns the first visible pager child, taken as the shown page, or null when none is
	 * visible.
	 */
	private static ImageView shownPage(ViewGroup pager)
	{
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			if (pager.getChildAt(i).getVisibility() == View.VISIBLE)
			{
				return (ImageView) pager.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void photosPageAndOpenTheGallery() throws Exception
	{
		CountDownLatch images = heldImages();
		MainActivity main = tabs();
		main.findViewById(R.id.radio_photo).performClick();
		PhotoActivity photo = (PhotoActivity) main.getCurrentActivity();
		waitFor(() -> photo.viewSwitcher.getDisplayedChild() == 0 && !photo.loading);
		assertEquals(12, rows(photo.listView).size());
		assertEquals("公园夜景组图", rows(photo.listView).get(0));
		// a row bound again to a document without photos shows none, also when one arrives late
		assertEquals(R.drawable.no_photo, image(rebound(photo.listView, 2, 3, R.id.iv_pic_photo, R.drawable.no_photo, images), R.id.iv_pic_photo));
		View row = photo.listView.getAdapter().getView(1, null, photo.listView);
		ImageView thumbnail = (ImageView) row.findViewById(R.id.iv_pic_photo);
		waitFor(() -> shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.no_photo);
		// Binds the row whose thumbnail already loaded to an item without photos; the placeholder
		// must replace the loaded image.
		photo.listView.getAdapter().getView(3, row, photo.listView);
		assertEquals(R.drawable.no_photo, image(row, R.id.iv_pic_photo));

		photo.moreButton.performClick();
		// More adds one photo document here, 12 to 13.
		waitFor(() -> rows(photo.listView).size() == 13 && !photo.loading);
		pull(photo.listView);
		waitFor(() -> rows(photo.listView).size() == 12 && !photo.loading);

		clickRow(photo.listView, 3);
		// Row 3 has no photos, so the gallery doesn't open and a toast says so.
		assertEquals("没有更多的图片了", toast());

		clickRow(photo.listView, 1);
		PhotoBrowsingActivity gallery = open(PhotoBrowsingActivity.class);
		TextView page = (TextView) gallery.findViewById(R.id.text_photo_browsing_page);
		assertEquals("公园夜景组图", texts(gallery.findViewById(R.id.text_photo_browsing_title)));
		assertEquals("1/3", page.getText().toString());

		ViewGroup pager = (ViewGroup) gallery.findViewById(R.id.viewer);
		// Drags from x 400 to x 100 over 100 ms, right to left, which turns to the next page: 1/3
		// becomes 2/3.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 250, 300, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 300, 0));
		assertEquals("2/3", page.getText().toString());
		// The next page's image comes over the network, so the test waits for it instead of
		// asserting at once.
		waitFor(() -> shownPage(pager).getDrawable() != null);
	}
}
