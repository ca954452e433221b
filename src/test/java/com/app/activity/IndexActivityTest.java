/*
 * Checks the home tab against the local portal server: the channel buttons, the hot documents and
 * their images, the update prompt and its download with cancel, a channel's document list with
 * paging and refresh, and a document page in its WebView. The update file is looked for at
 * update(), which is deleted before the tests that measure it.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import com.app.ay.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

public class IndexActivityTest extends PortalTestCase
{
	/**
	 * The file the update download is expected to write, under the app's private portalapp
	 * directory.
	 */
	private static File update()
	{
		return new File(RuntimeEnvironment.getApplication().getDir("portalapp", Context.MODE_PRIVATE), "pub.apk");
	}

	/**
	 * Checks the header grid of channels, the three hot documents and their late images, then
	 * accepts the update prompt and waits for the full 20480-byte file and a progress bar at 99 or
	 * more.
	 */
	@Test
	public void homeShowsTopChannelsHotDocumentsAndAsksToUpdate() throws Exception
	{
		// Deleted first, so the length checks see only this run's download.
		update().delete();
		CountDownLatch images = heldImages();
		IndexActivity index = home();
		// a row bound again to a document without a thumbnail doesn't take the one that arrives late
		assertEquals(R.drawable.no_photo, image(rebound(index.listView, 2, 3, R.id.iv_news_photo, R.drawable.no_photo, images), R.id.iv_news_photo));

		// The channels fill two table rows: four texts in the first and one in the second.
		TableLayout table = (TableLayout) index.headerView.findViewById(R.id.indexTableLayout);
		assertEquals(2, table.getChildCount());
		assertEquals("综合新闻|热点关注|城市图片|政务公开", texts(table.getChildAt(0)));
		assertEquals("便民服务", texts(table.getChildAt(1)));
		assertEquals(Arrays.asList("湿地公园免费开放", "市民热线服务升级", "春运交通出行提示"), rows(index.listView));
		ImageView logo = (ImageView) table.getChildAt(0).findViewById(R.id.indexHeaderImageButton);
		waitFor(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.no_photo1);
		View row = index.listView.getAdapter().getView(2, null, index.listView);
		ImageView thumbnail = (ImageView) row.findViewById(R.id.iv_news_photo);
		waitFor(() -> shadowOf(thumbnail.getDrawable()).getCreatedFromResId() != R.drawable.no_photo);

		assertEquals("软件版本更新", dialogTitle());
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> update().length() == 20480 && index.progressBar.getProgress() >= 99);
		// the stand-in's update is not signed like the installed app, so it is not handed on
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/**
	 * Serves a copy of the portal data with its version changed from 1.2 to 1.1 from a second
	 * server; the home tab must then show no dialog at all.
	 */
	@Test
	public void homeDoesNotAskToUpdateWhenTheVersionIsCurrent() throws Exception
	{
		Path data = Files.createTempFile("portal", ".json");
		data.toFile().deleteOnExit();
		// The replace matches the exact text "version": "1.2" with one space; if the data file
		// spells it differently, nothing changes and the update dialog still appears.
		Files.writeString(data, Files.readString(Path.of(PortalServer.dataFile())).replace("\"version\": \"1.2\"", "\"version\": \"1.1\""));
		proxy(startPortal(data.toString()));

		home();
		assertNull(dialog());
	}

	/**
	 * Starts the download against slowUpdate's server, cancels from the dialog while the first
	 * half is held back, then releases it; at most the first 10240 bytes may reach the file.
	 */
	@Test
	public void cancelStopsTheUpdateDownload() throws Exception
	{
		update().delete();
		IndexActivity index = home();
		// slowUpdate is set up only after home() has loaded, because its server answers every path
		// with the update bytes and would break the home tab's loads.
		CountDownLatch latch = slowUpdate();
		click(DialogInterface.BUTTON_POSITIVE);

		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		latch.countDown();
		waitFor(() -> update().length() > 0);
		// Gives the download time to read the second half, which it would do if cancelling had not
		// stopped it.
		Thread.sleep(500);
		assertTrue(update().length() <= 10240);
	}

	/**
	 * Opens the first channel button and checks its id 01, a first page of 12 rows, more to 14
	 * with the page hint 2, the end-of-data toast, refresh back to 12, and a document row opening
	 * id 102.
	 */
	@Test
	public void channelButtonOpensItsDocumentsWithMoreAndRefresh() throws Exception
	{
		IndexActivity index = home();
		TableLayout table = (TableLayout) index.headerView.findViewById(R.id.indexTableLayout);
		table.getChildAt(0).findViewById(R.id.indexHeaderImageButton).performClick();

		ChannelDocumentListActivity channel = open(ChannelDocumentListActivity.class);
		assertEquals("01", channel.getIntent().getStringExtra("id"));
		waitFor(() -> channel.viewSwitcher.getDisplayedChild() == 0 && !channel.isLoading);
		assertEquals("综合新闻", texts(channel.findViewById(R.id.tv_title)));
		assertEquals(12, rows(channel.listView).size());
		assertEquals("人民公园春季花展开幕", rows(channel.listView).get(0));
		assertEquals(View.GONE, channel.emptyView.getVisibility());
		assertEquals(View.VISIBLE, channel.moreButton.getVisibility());

		channel.moreButton.performClick();
		// The toast appears on the click, before the load finishes.
		assertEquals("数据加载中...", toast());
		waitFor(() -> rows(channel.listView).size() == 14 && !channel.isLoading);
		assertEquals("社区文化节圆满落幕", rows(channel.listView).get(13));
		assertEquals("2", channel.moreButton.getHint());

		channel.moreButton.performClick();
		waitFor(() -> "没有更多的数据加载了".equals(toast()) && !channel.isLoading);

		pull(channel.listView);
		waitFor(() -> rows(channel.listView).size() == 12);

		clickRow(channel.listView, 3);
		assertEquals("102", started(DocumentContentActivity.class).getStringExtra("id"));
		channel.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(channel.isFinishing());
	}

	/**
	 * Opens the third row's document, 202, and checks that the WebView loads its detail page and
	 * shows the loading child (1) until the page finishes, then the page (0).
	 */
	@Test
	public void documentRowOpensTheDocumentPage() throws Exception
	{
		IndexActivity index = home();
		clickRow(index.listView, 3);

		Intent intent = started(DocumentContentActivity.class);
		assertEquals("202", intent.getStringExtra("id"));
		DocumentContentActivity document = start(DocumentContentActivity.class, intent);
		ViewSwitcher switcher = (ViewSwitcher) document.findViewById(R.id.viewSwitcherDocumentDetail);
		WebView page = (WebView) switcher.getChildAt(0);
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://www.portal.example/msg/interface/documenttmp_detail_do_new.jsp?documentId=202&&"));
		assertEquals(1, switcher.getDisplayedChild());
		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		assertEquals(0, switcher.getDisplayedChild());
		// a link followed in the page loads there and leaves the page shown
		String link = "http://www.portal.example/link.jsp";
		// True means the client loads the link itself, in the same WebView.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		shadowOf(page).getWebViewClient().onPageFinished(page, link);
		assertEquals(0, switcher.getDisplayedChild());

		document.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(document.isFinishing());
	}
}
