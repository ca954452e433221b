/*
 * Checks the tab host. The radio buttons switch the shown tab and slide the marker image by one
 * marker width per tab. Back on a tab asks before exiting, and exiting ends the process with
 * status 0. A recreated tab replaces its old instance in AppManager's list.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import com.app.ay.R;
import com.app.ui.AppManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends PortalTestCase
{
	@Test
	public void radioButtonsSwitchTabsAndSlideTheMarker()
	{
		MainActivity main = tabs();
		Activity index = main.getCurrentActivity();
		assertTrue(index instanceof IndexActivity);
		RadioGroup radios = (RadioGroup) main.findViewById(R.id.radiogroup);

		// Buttons and screens are paired by index; tab i+1 puts the marker at i+1 widths, so the
		// third button (search) puts it at 3 widths.
		int[] buttons = { R.id.radio_goverment, R.id.radio_service, R.id.radio_search, R.id.radio_photo };
		Class<?>[] screens = { GovermentActivity.class, ServiceActivity.class, SearchActivity.class, PhotoActivity.class };
		for (int i = 0; i < buttons.length; i++)
		{
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], main.getCurrentActivity().getClass());
			assertEquals(buttons[i], radios.getCheckedRadioButtonId());
			assertTrue(main.tabFrontImage.getAnimation() instanceof TranslateAnimation);
			assertEquals(main.tabFrontImage.getWidth() * (i + 1), main.currentTab);
		}

		main.findViewById(R.id.radio_index).performClick();
		// Returning to home gives back the same IndexActivity instance, not a new one.
		assertSame(index, main.getCurrentActivity());
		assertEquals(0, main.currentTab);
	}

	@Test
	public void backKeyOnATabAsksBeforeExit() throws Exception
	{
		Activity index = home();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

		index.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals("确认退出吗？", dialogTitle());
		assertEquals("返回", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(index.isFinishing());

		index.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals("确定", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// assertExits turns System.exit(0) into a SecurityException, so the test JVM keeps
		// running.
		assertExits(() -> click(DialogInterface.BUTTON_POSITIVE));
		assertTrue(index.isFinishing());
	}

	@Test
	public void aRecreatedTabIsKeptForExitOnlyOnce() throws Exception
	{
		ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
		Activity before = search.get();
		search.recreate();
		// Reflection reads AppManager's private activities field.
		Field activities = AppManager.class.getDeclaredField("activities");
		activities.setAccessible(true);
		List<?> kept = (List<?>) activities.get(AppManager.getInstance());
		// The old instance must have been removed and the new one added.
		assertFalse(kept.contains(before));
		assertTrue(kept.contains(search.get()));
	}
}
