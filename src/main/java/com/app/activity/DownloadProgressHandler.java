/*
 * Handles the download task's messages on the UI thread. Message 1 copies the shared
 * downloadProgress into the bar, message 2 starts installation, and other codes are ignored.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler
{
	final IndexActivity activity;

	DownloadProgressHandler(IndexActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			this.activity.progressBar.setProgress(this.activity.downloadProgress);
			break;
		case 2:
			this.activity.installApk();
			break;
		}
	}
}
