/*
 * Stand-in for the outside TouchGallery library (ru.truba.touchgallery), which no registry here
 * serves: the members the app calls, written from its callers, on framework widgets alone.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A page for each picture URL, its picture loaded on a thread and shown when it arrives.
 */
public class UrlPagerAdapter extends BasePagerAdapter
{
	private final List urls;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public UrlPagerAdapter(Context context, List urls)
	{
		super(context);
		this.urls = urls;
	}

	@Override
	public int getCount()
	{
		return urls.size();
	}

	@Override
	View instantiateItem(int position)
	{
		// Each page is a bare ImageView, blank until its picture arrives; the library's pages are
		// UrlTouchImageView, with a progress bar while loading and pinch zoom.
		final ImageView page = new ImageView(context);
		page.setScaleType(ImageView.ScaleType.FIT_CENTER);
		final String url = String.valueOf(urls.get(position));
		new Thread()
		{
			@Override
			public void run()
			{
				final Bitmap bitmap = load(url);
				if (bitmap != null)
				{
					handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							page.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
		return page;
	}

	private static Bitmap load(String url)
	{
		try
		{
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try
			{
				InputStream in = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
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
}
