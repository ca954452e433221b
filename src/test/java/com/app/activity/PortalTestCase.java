/*
 * Shared base for the activity tests run under Robolectric. A portal server starts once per JVM on
 * a free port, and every test begins by setting the JVM's http proxy properties to it, so the
 * app's URLs reach it unchanged. Helpers can swap the proxy to a closed port, a slow update server
 * or an image-holding relay. The other helpers read Robolectric's shadows for the latest dialog,
 * toast and started intent, and run the main looper so results posted from load threads are
 * handled before checks.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import portal.PortalServer;

/**
 * Starts the portal's stand-in once, points the JVM's proxy setting at it, and drives the app as a
 * person would: start screens, wait for their loads, click, read what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestCase
{
	/**
	 * Static, so the server starts once with the class and is shared by every test; port 0 lets
	 * the system pick a free port.
	 */
	static final int PORT = startPortal(PortalServer.dataFile());

	static int startPortal(String dataFile)
	{
		try
		{
			return PortalServer.start(0, dataFile).getAddress().getPort();
		}
		catch (IOException e)
		{
			// Rethrown unchecked, because the static initializer above can't throw IOException.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs before each test, so a proxy changed by an earlier test doesn't carry over.
	 */
	@Before
	public void online()
	{
		proxy(PORT);
	}

	static void proxy(int port)
	{
		// HttpURLConnection reads these properties for plain http URLs, so the app keeps its own
		// host names and paths while every request goes to this port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Points the app at a port where nothing answers, so every load fails. */
	static void offline() throws IOException
	{
		// The socket closes when the try ends, leaving a port that was just free and now refuses
		// connections.
		try (ServerSocket socket = new ServerSocket(0))
		{
			proxy(socket.getLocalPort());
		}
	}

	static void noNetwork()
	{
		Context context = RuntimeEnvironment.getApplication();
		// A null active network makes ConnectionUtil.isNetworkAvailable return false.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/**
	 * Serves a 20480-byte update that sends its first half only once the returned latch is
	 * released, and the rest a moment later.
	 */
	static CountDownLatch slowUpdate() throws IOException
	{
		CountDownLatch latch = new CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange ->
		{
			try (OutputStream out = exchange.getResponseBody())
			{
				// The length is announced and the headers flushed at once, so the app sees the
				// 20480 size and starts reading before any body arrives; every path gets this same
				// answer.
				exchange.sendResponseHeaders(200, 20480);
				out.flush();
				// Blocks this server thread until the test counts the latch down, while the app
				// waits in its first read.
				latch.await();
				out.write(new byte[10240]);
				out.flush();
				Thread.sleep(300);
				out.write(new byte[10240]);
			}
			catch (InterruptedException | IOException e)
			{
				// the app stopped reading
			}
		});
		server.start();
		proxy(server.getAddress().getPort());
		return latch;
	}

	/**
	 * Puts a stand-in in front of the portal's that passes every request on, holding back images
	 * until the returned latch is released.
	 */
	static CountDownLatch heldImages() throws IOException
	{
		CountDownLatch latch = new CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// A pooled executor lets page requests pass while image requests wait on the latch; the
		// default executor would run the handlers one at a time.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange ->
		{
			try (OutputStream out = exchange.getResponseBody())
			{
				// Only paths ending in .png are held back.
				if (exchange.getRequestURI().getPath().endsWith(".png"))
				{
					latch.await();
				}
				// A request sent to a proxy carries the absolute URI, so it can be reopened
				// through the portal server on PORT.
				HttpURLConnection portal = (HttpURLConnection) exchange.getRequestURI().toURL()
						.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT)));
				// Error statuses pass on with their error body, so the app sees the same failure
				// the portal gave.
				byte[] body = (portal.getResponseCode() < 400 ? portal.getInputStream() : portal.getErrorStream()).readAllBytes();
				exchange.sendResponseHeaders(portal.getResponseCode(), body.length);
				out.write(body);
			}
			catch (InterruptedException e)
			{
				// the test ended
			}
		});
		server.start();
		proxy(server.getAddress().getPort());
		return latch;
	}

	/** Runs the action and checks that it ends the process with System.exit(0), refused here. */
	static void assertExits(Runnable action)
	{
		// checkPermission allows everything, so only exit is refused, with the status in the
		// message for the check below.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission permission)
			{
			}

			@Override
			public void checkExit(int status)
			{
				throw new SecurityException("exit " + status);
			}
		});
		try
		{
			action.run();
			// Reached only if the action returned without calling exit.
			fail("the app did not exit");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			// Cleared in finally, so later tests run without the manager.
			System.setSecurityManager(null);
		}
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, as loads report from their threads. */
	static void waitFor(BooleanSupplier done) throws InterruptedException
	{
		// Tries up to 500 times with 10 ms sleeps, about five seconds plus the looper work, before
		// failing.
		for (int i = 0; i < 500; i++)
		{
			// Idling first runs anything posted to the main thread, such as image callbacks,
			// before the condition is read.
			idle();
			if (done.getAsBoolean())
			{
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	static <T extends Activity> T start(Class<T> type, Intent intent)
	{
		// setup takes the activity through create, start, resume and visible before returning it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static MainActivity tabs()
	{
		return start(MainActivity.class, null);
	}

	/** The tabs, with the home tab loaded. */
	static IndexActivity home() throws Exception
	{
		IndexActivity index = (IndexActivity) tabs().getCurrentActivity();
		waitFor(() -> index.viewSwitcher.getDisplayedChild() == 0 && !index.isLoading);
		return index;
	}

	/** The intent of the activity started last, checked against the expected class. */
	static Intent started(Class<?> type)
	{
		// getNextStartedActivity removes the intent it returns, so each started intent is checked
		// once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Starts the activity that was started last, as the phone would. */
	static <T extends Activity> T open(Class<T> type)
	{
		return start(type, started(type));
	}

	static AlertDialog dialog()
	{
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String dialogTitle()
	{
		// String.valueOf turns a null title into the text null instead of throwing.
		return String.valueOf(shadowOf(dialog()).getTitle());
	}

	static void click(int button)
	{
		dialog().getButton(button).performClick();
		// Work the click posted to the main thread is done before the test goes on.
		idle();
	}

	static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** The visible texts of a view and its children, in order, joined by "|". */
	static String texts(View view)
	{
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return String.join("|", texts);
	}

	private static void collect(View view, List<String> texts)
	{
		// Hidden or gone views and everything inside them are skipped, so the result holds only
		// what is shown.
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		// Empty texts are left out, so a blank label leaves no empty field between the bars.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** The first text of each data row of a list, headers and footers left out. */
	static List<String> rows(ListView list)
	{
		List<String> rows = new ArrayList<>();
		Adapter adapter = list.getAdapter();
		if (adapter != null)
		{
			// Example: with one header, one footer and 14 adapter items, positions 1 to 12 are
			// read.
			for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++)
			{
				// getView with no recycled view builds a fresh row for each item.
				rows.add(texts(adapter.getView(i, null, list)).split("\\|")[0]);
			}
		}
		return rows;
	}

	/** The resource that the image view in a row was last set from; a loaded image has none. */
	static int image(View row, int id)
	{
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Binds a new row to the item at first and again to the item at then while images are held
	 * back, then lets them through and returns the row once the first item's image has arrived.
	 */
	static View rebound(ListView list, int first, int then, int id, int placeholder, CountDownLatch images) throws InterruptedException
	{
		Adapter adapter = list.getAdapter();
		// The row is bound to first, which starts its image load, then recycled for then before
		// any image is let through.
		View row = adapter.getView(first, null, list);
		adapter.getView(then, row, list);
		images.countDown();
		// A fresh row for first shows a non-placeholder image once first's image has arrived.
		waitFor(() -> image(adapter.getView(first, null, list), id) != placeholder);
		// The extra time and the final idle let any late callback for first reach the recycled row
		// before it is returned.
		Thread.sleep(100);
		idle();
		return row;
	}

	static void clickRow(ListView list, int position)
	{
		// The click is sent with a fresh view for the position and id 0.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle();
	}

	/** Pulls the list down far enough and lets go, as a person refreshes it. */
	static void pull(ListView list)
	{
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
		// Moves down in 20-pixel steps from y 10 to 1000, a long pull, so the refresh starts on
		// release.
		for (int y = 20; y <= 1000; y += 20)
		{
			list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 0, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 1000, 0));
		idle();
	}
}
