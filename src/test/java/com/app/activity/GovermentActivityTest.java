/*
 * Drives the government tab end to end against the local portal server. It checks that the
 * department list loads and that a late logo lands only on its own row. More and pull-to-refresh
 * must change the row count. Opening a department must show its documents, with paging, an
 * end-of-data toast and a row that starts DocumentContentActivity.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.app.ay.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class GovermentActivityTest extends PortalTestCase
{
	@Test
	public void departmentsPageAndOpenTheirDocuments() throws Exception
	{
		// Images are held from here, so rebound can bind one row twice before any logo arrives.
		CountDownLatch images = heldImages();
		MainActivity main = tabs();
		main.findViewById(R.id.radio_goverment).performClick();
		GovermentActivity goverment = (GovermentActivity) main.getCurrentActivity();
		waitFor(() -> goverment.viewSwitcher.getDisplayedChild() == 0 && !goverment.isLoading);
		assertEquals(12, rows(goverment.listView).size());
		// a row bound again to a department without a logo doesn't take the one that arrives late
		assertEquals(R.drawable.no_photo1, image(rebound(goverment.listView, 2, 3, R.id.iv_icon_item, R.drawable.no_photo1, images), R.id.iv_icon_item));
		View first = goverment.listView.getAdapter().getView(1, null, goverment.listView);
		assertEquals("综合新闻|本市综合新闻动态", texts(first));
		ImageView logo = (ImageView) first.findViewById(R.id.iv_icon_item);
		waitFor(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.no_photo1);

		goverment.moreButton.performClick();
		// More adds two departments, 12 to 14; pulling the list then reloads the first page, back
		// to 12.
		waitFor(() -> rows(goverment.listView).size() == 14 && !goverment.isLoading);
		assertEquals("交通运输局", rows(goverment.listView).get(13));
		pull(goverment.listView);
		waitFor(() -> rows(goverment.listView).size() == 12 && !goverment.isLoading);

		clickRow(goverment.listView, 1);
		GovermentListActivity list = open(GovermentListActivity.class);
		waitFor(() -> list.viewSwitcher.getDisplayedChild() == 0 && !list.isLoading);
		assertEquals("综合新闻", texts(list.findViewById(R.id.tv_title)));
		assertEquals("人民公园春季花展开幕", rows(list.listView).get(0));
		assertEquals(12, rows(list.listView).size());
		assertEquals(View.VISIBLE, list.moreButton.getVisibility());

		list.moreButton.performClick();
		waitFor(() -> rows(list.listView).size() == 14 && !list.isLoading);
		list.moreButton.performClick();
		// The second more finds nothing further, so only the toast changes.
		waitFor(() -> "没有更多的数据加载了".equals(toast()) && !list.isLoading);
		pull(list.listView);
		waitFor(() -> rows(list.listView).size() == 12 && !list.isLoading);

		clickRow(list.listView, 2);
		// Positions passed to clickRow and getView are adapter positions, with headers counted.
		assertEquals("101", started(DocumentContentActivity.class).getStringExtra("id"));
		list.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(list.isFinishing());
	}
}
