/*
 * Checks the load rules every data screen shares. A failed load offers a retry dialog, which
 * reloads once the server answers. Having no network shows the no-network dialog. A channel or
 * department with no documents shows its empty view and no more button.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.app.ay.R;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoadRulesTest extends PortalTestCase
{
	private static Intent with(Class<?> type, String name, String value)
	{
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(name, value);
	}

	/** Starts the screen and its load; the search screen loads when its button is pressed. */
	private static <T extends Activity> T load(Class<T> type, Intent intent)
	{
		T activity = start(type, intent);
		if (activity instanceof SearchActivity)
		{
			activity.findViewById(R.id.searchSearchButton).performClick();
		}
		return activity;
	}

	/** Starts the screen while the server can't be reached, then retries from the dialog. */
	private static <T extends Activity> void retry(Class<T> type, Intent intent, Predicate<T> loaded) throws Exception
	{
		// offline points the proxy at a closed port, so the first load fails and the retry dialog
		// appears.
		offline();
		T activity = load(type, intent);
		waitFor(() -> dialog() != null && dialog().isShowing() && "数据加载失败".equals(dialogTitle()));
		// The proxy is restored before retry is clicked, so the reload reaches the portal server.
		proxy(PORT);
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> loaded.test(activity));
	}

	@Test
	public void aFailedLoadOffersToRetryAndRetryingLoadsAgain() throws Exception
	{
		// Each predicate checks what the reload shows: a list count, the service total 12345, or
		// the update info on the system screen.
		retry(IndexActivity.class, null, a -> rows(a.listView).size() == 3);
		retry(GovermentActivity.class, null, a -> rows(a.listView).size() == 12);
		retry(GovermentListActivity.class, with(GovermentListActivity.class, "code", "01"), a -> rows(a.listView).size() == 12);
		retry(ChannelDocumentListActivity.class, with(ChannelDocumentListActivity.class, "id", "01"), a -> rows(a.listView).size() == 12);
		retry(PhotoActivity.class, null, a -> rows(a.listView).size() == 12);
		retry(SearchActivity.class, null, a -> rows(a.listView).size() == 12);
		retry(ServiceBJCXActivity.class, null, a -> "12345".equals(a.totalCountView.getText().toString()));
		// The result screen gets an idcode and an empty projectCode; its reload shows one row.
		retry(ServiceBJCXResultActivity.class, with(ServiceBJCXResultActivity.class, "idcode", "320102198505052345").putExtra("projectCode", ""),
				a -> rows(a.listView).size() == 1);
		retry(SystemActivity.class, null, a -> a.updateInfo != null && a.viewSwitcher.getDisplayedChild() == 0);
	}

	@Test
	public void withoutNetworkEveryLoadSaysSo()
	{
		// Clears the active network so ConnectionUtil reports none; no server is involved.
		noNetwork();
		Class<?>[] screens = { IndexActivity.class, GovermentActivity.class, GovermentListActivity.class,
				ChannelDocumentListActivity.class, PhotoActivity.class, SearchActivity.class, ServiceBJCXActivity.class,
				ServiceBJCXResultActivity.class, SystemActivity.class, DocumentContentActivity.class };
		for (Class<?> screen : screens)
		{
			Dialog before = dialog();
			load(screen.asSubclass(Activity.class), null);
			// assertNotSame proves this screen opened a dialog of its own, rather than the
			// previous screen's dialog still being the latest.
			assertNotSame(screen.getName(), before, dialog());
			assertEquals("没有可用的网络！", dialogTitle());
		}
	}

	@Test
	public void aChannelWithoutDocumentsShowsTheEmptyView() throws Exception
	{
		// The portal data holds no documents for channel 03 or department 03.
		ChannelDocumentListActivity channel = start(ChannelDocumentListActivity.class, with(ChannelDocumentListActivity.class, "id", "03"));
		GovermentListActivity goverment = start(GovermentListActivity.class, with(GovermentListActivity.class, "code", "03"));
		waitFor(() -> channel.viewSwitcher.getDisplayedChild() == 0 && goverment.viewSwitcher.getDisplayedChild() == 0);

		assertEquals(0, rows(channel.listView).size());
		assertEquals(View.VISIBLE, channel.emptyView.getVisibility());
		assertEquals(View.GONE, channel.moreButton.getVisibility());
		// Clicking position 1 of the empty list must start no activity.
		clickRow(channel.listView, 1);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(0, rows(goverment.listView).size());
		assertEquals(View.VISIBLE, goverment.emptyView.getVisibility());
		assertEquals(View.GONE, goverment.moreButton.getVisibility());
	}
}
