/*
 * Downloads the update package named by the activity's update info into a private directory as
 * pub.apk, reporting progress to the activity's progressHandler. Every read stores a whole
 * percentage in activity.progress and sends message 1. End of stream makes the file readable to
 * all and sends message 2. Setting activity.cancelled stops the loop after the current chunk is
 * written, which leaves a partial file. URL and network errors are only printed.
 */
package com.app.activity;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class SystemApkDownloadTask implements Runnable {
	final SystemActivity activity;

	SystemApkDownloadTask(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		try {
			URL url = new URL(activity.updateInfo.getAndroidDownloadUrl());

			HttpURLConnection conn = (HttpURLConnection) url
					.openConnection();
			conn.connect();

			int apkSize = conn.getContentLength();
			InputStream is = conn.getInputStream();

			// The app's own storage, where no other app can replace the update before it is installed
			File dir = activity.getDir("gongxiangov", Context.MODE_PRIVATE);

			if (!dir.exists())
				dir.mkdir();

			File apk = new File(dir, "pub.apk");

			FileOutputStream os = new FileOutputStream(apk);

			try {
				byte[] buf = new byte[1024 * 1024];

				int totalRead = 0;
				int readSize = 0;

				while (true) {

					readSize = is.read(buf);

					totalRead += readSize;

					// Example: 524288 of 1048576 bytes read gives 50.
					float percent = (float) totalRead;
					percent /= apkSize;
					percent *= 100;

					activity.progress = (int) percent;

					activity.progressHandler.sendEmptyMessage(1);
					if (readSize <= 0) {
						// The installer reads the file through its file:// address
						apk.setReadable(true, false);
						activity.progressHandler.sendEmptyMessage(2);
						break;
					}

					os.write(buf, 0, readSize);

					if (activity.cancelled)
						break;
				}
			} finally {
				os.close();
				is.close();
			}
			
		} catch (MalformedURLException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
