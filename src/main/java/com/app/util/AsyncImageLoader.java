/*
 * Loads images over HTTP, starting a new thread for each uncached request, and keeps every loaded
 * image in a map keyed by URL that is never cleared. The map is locked on itself because loader
 * threads write to it while the caller reads it. Callbacks are posted to the main looper so they
 * can touch views.
 */
package com.app.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步图片加载，已加载的图片按地址缓存
 */
public class AsyncImageLoader
{
	private final Map<String, Drawable> imageCache = new HashMap<String, Drawable>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 返回已缓存的图片；否则返回null，并在线程中加载，加载成功后在主线程回调
	 * @param imageUrl 图片地址
	 * @param callback 加载成功的回调
	 * @return 已缓存的图片或null
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback callback)
	{
		// A null or empty URL returns null without starting a thread, and no callback follows.
		if (imageUrl == null || "".equals(imageUrl))
		{
			return null;
		}

		synchronized (imageCache)
		{
			if (imageCache.containsKey(imageUrl))
			{
				return imageCache.get(imageUrl);
			}
		}

		// Two calls for the same uncached URL before either finishes each start a download; the
		// later result replaces the earlier one in the cache, and both callbacks run.
		new Thread()
		{
			@Override
			public void run()
			{
				final Drawable drawable = loadImageFromUrl(imageUrl);

				// A failed load is not cached and calls back nothing, so the next call for that
				// URL tries again.
				if (drawable == null)
				{
					return;
				}

				synchronized (imageCache)
				{
					imageCache.put(imageUrl, drawable);
				}

				handler.post(new Runnable()
				{
					@Override
					public void run()
					{
						callback.imageLoaded(drawable, imageUrl);
					}
				});
			}
		}.start();

		return null;
	}

	/**
	 * 从网络加载图片，失败时返回null
	 */
	private static Drawable loadImageFromUrl(String imageUrl)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();

			try
			{
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				{
					return null;
				}

				InputStream in = conn.getInputStream();
				// createFromStream returns null for data it can't decode, which loadDrawable
				// treats as a failed load.
				Drawable drawable = Drawable.createFromStream(in, imageUrl);
				in.close();

				return drawable;
			}
			finally
			{
				conn.disconnect();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();

			return null;
		}
	}

	/**
	 * 图片加载完成的回调
	 */
	public interface ImageCallback
	{
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
