/*
 * Launches the app as a phone's launcher does and checks what the splash does next. With a network
 * it starts MainActivity and finishes itself. Without one it shows a dialog: the positive button
 * opens the wireless settings and the negative button exits the app.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WelcomeActivityTest extends PortalTestCase
{
	/** Launches the app from the manifest's launcher intent and lets the splash fade in. */
	private static Activity launch() throws Exception
	{
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.ay");
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
		// The manifest's launcher entry must be WelcomeActivity, so every test here starts where a
		// phone would.
		assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
		// Advancing the main looper by 2600 ms lets the splash's timed step run before the checks
		// read what it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		return welcome;
	}

	@Test
	public void splashOpensTheTabsWithANetwork() throws Exception
	{
		Activity welcome = launch();

		started(MainActivity.class);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void splashWithoutNetworkOffersSettingsAndExit() throws Exception
	{
		// noNetwork comes before launch, so the splash already sees no network when its timed step
		// runs.
		noNetwork();
		launch();

		assertEquals("没有可用的网络！", dialogTitle());
		assertEquals("设置", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

		assertEquals("退出", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertExits(() -> click(DialogInterface.BUTTON_NEGATIVE));
	}
}
