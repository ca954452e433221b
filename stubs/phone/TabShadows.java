/*
 * Part of the phone's stand-in (Robolectric runs the app here). Stock Robolectric replaces
 * TabHost, TabSpec, ActivityGroup and TabActivity with shadows that never create a tab's
 * activity; these empty shadows let the framework's own code run instead, and the
 * LocalActivityManager shadow builds each tab's activity as the phone would.
 */
package phone;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public class TabShadows
{
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup
	{
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec
	{
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity
	{
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group
	{
	}

	@Implements(LocalActivityManager.class)
	public static class Manager
	{
		private final Map<String, ActivityController<? extends Activity>> activities = new HashMap<>();

		private String currentId;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException
		{
			// An id already started gets its first activity back whatever the intent; the
			// framework's LocalActivityManager can destroy and restart it for a different intent.
			ActivityController<? extends Activity> controller = activities.get(id);
			if (currentId != null && !currentId.equals(id))
			{
				activities.get(currentId).pause();
				if (controller != null)
				{
					controller.resume();
				}
			}
			if (controller == null)
			{
				Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume();
				activities.put(id, controller);
			}
			currentId = id;
			return controller.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity()
		{
			return currentId == null ? null : activities.get(currentId).get();
		}

		@Implementation
		protected Activity getActivity(String id)
		{
			return activities.containsKey(id) ? activities.get(id).get() : null;
		}
	}
}
