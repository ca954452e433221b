/*
 * Exercises the settings screen: every tab's system icon opens it, the about page, and the
 * download and install of a new version. It also checks the toast shown when the app is already
 * current and that cancelling stops a download. settings() starts SystemActivity and waits until
 * its switcher shows content and loading has ended. update() names the file the download writes in
 * the app's private gongxiangov directory, so tests that download delete it first.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.ay.R;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SystemActivityTest extends PortalTestCase
{
	private static File update()
	{
		return new File(RuntimeEnvironment.getApplication().getDir("gongxiangov", Context.MODE_PRIVATE), "pub.apk");
	}

	private static SystemActivity settings() throws Exception
	{
		SystemActivity system = start(SystemActivity.class, null);
		waitFor(() -> system.viewSwitcher.getDisplayedChild() == 0 && !system.loading);
		return system;
	}

	@Test
	public void systemIconOnEachTabOpensTheSettings()
	{
		MainActivity main = tabs();
		int[] tabs = { R.id.radio_index, R.id.radio_goverment, R.id.radio_service, R.id.radio_search, R.id.radio_photo };
		for (int tab : tabs)
		{
			main.findViewById(tab).performClick();
			main.getCurrentActivity().findViewById(R.id.system_info).performClick();
			started(SystemActivity.class);
		}
	}

	@Test
	public void settingsShowAboutAndInstallTheNewVersion() throws Exception
	{
		// Deleting the file first means the length checks below see only this run's download.
		update().delete();
		SystemActivity system = settings();

		system.findViewById(R.id.systemConfigAbout).performClick();
		AboutActivity about = open(AboutActivity.class);
		assertEquals("1. 修复已知问题\n2. 优化加载速度", texts(about.findViewById(R.id.systemConfigAboutContent)));
		about.findViewById(R.id.btn_system_about_back).performClick();
		assertTrue(about.isFinishing());

		system.findViewById(R.id.systemConfigVersion).performClick();
		assertEquals("软件版本更新", dialogTitle());
		click(DialogInterface.BUTTON_POSITIVE);
		Intent[] installer = new Intent[1];
		// The installer is started once a background download ends, so waitFor polls for it; the
		// one-element array carries the intent out of the lambda.
		waitFor(() -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
		assertEquals("file://" + update(), installer[0].getDataString());
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		// The file must hold the full download of 20480 bytes by the time the installer is
		// started.
		assertEquals(20480, update().length());

		system.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(system.isFinishing());
	}

	@Test
	public void checkVersionSaysWhenTheAppIsCurrent() throws Exception
	{
		SystemActivity system = settings();
		// With updateInfo's version set to 1.1, the version check answers that the app is current.
		system.updateInfo.setVersion("1.1");

		system.findViewById(R.id.systemConfigVersion).performClick();
		assertEquals("当前已经是最新版本了", toast());
	}

	@Test
	public void cancelStopsTheDownload() throws Exception
	{
		update().delete();
		SystemActivity system = settings();
		// The latch holds the download back, so the cancel below lands while it is under way;
		// counting down afterwards lets any remaining transfer proceed.
		CountDownLatch latch = slowUpdate();
		system.findViewById(R.id.systemConfigVersion).performClick();
		click(DialogInterface.BUTTON_POSITIVE);

		click(DialogInterface.BUTTON_NEGATIVE);
		latch.countDown();
		// Once bytes appear, the pause and idle give the download time to go on or to start the
		// installer if the cancel had not taken. The file must then stay at 10240 bytes or less,
		// and no intent may follow.
		waitFor(() -> update().length() > 0);
		Thread.sleep(500);
		idle();
		assertTrue(update().length() <= 10240);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
