/*
 * Downloads the update package from the address in the activity's system info into a private file
 * and reports progress through the activity's update handler. Each chunk read updates the shared
 * downloadProgress field and posts message 1, so the UI thread redraws the bar. Reaching the end
 * of the stream posts message 2, which starts installation. When the activity's isCancelled flag
 * is set, the loop stops after the current chunk is written, and message 2 is not posted.
 */
package com.app.activity;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadTask implements Runnable
{
	final IndexActivity activity;
	
	ApkDownloadTask(IndexActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		try
		{
			URL url = new URL(this.activity.systemInfo.getAndroidDownloadUrl());
			Log.e("sss", this.activity.systemInfo.getAndroidDownloadUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream ins = conn.getInputStream();
			// The app's own storage, where no other app can replace the update before it is installed
			File dir = this.activity.getDir("portalapp", Context.MODE_PRIVATE);
			if (!dir.exists())
			{
				dir.mkdir();
			}
			File apkFile = new File(dir, "pub.apk");
			FileOutputStream fos = new FileOutputStream(apkFile);
			try
			{
				int count = 0;
				byte[] buf = new byte[1024 * 1024];
				while (true)
				{
					int read = ins.read(buf);
					count += read;
					// This is the percentage of the reported content length; for example, 3145728
					// of 10485760 bytes gives 30.
					this.activity.downloadProgress = (int) (((float) count / length) * 100);
					// Update progress bar
					this.activity.updateHandler.sendEmptyMessage(1);
					if (read <= 0)
					{
						// The installer reads the file through its file:// address
						apkFile.setReadable(true, false);
						// Install new version
						this.activity.updateHandler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, read);
					if (this.activity.isCancelled)
					{
						break;
					}
				}
			}
			finally
			{
				// This runs on cancel, at end of stream, and after any IOException from read or
				// write, so the file and the connection stream are closed in every case.
				fos.close();
				ins.close();
			}
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
