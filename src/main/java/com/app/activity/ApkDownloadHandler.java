/*
 * Applies messages from the SystemActivity download flow on this handler's thread: code 1 copies
 * the activity's progress value into its progress bar, code 2 calls installApk, and other codes do
 * nothing.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

class ApkDownloadHandler extends Handler {
	
	final SystemActivity activity;
	
	ApkDownloadHandler(SystemActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			activity.progressBar.setProgress(activity.progress);
			break;
		case 2:
			activity.installApk();
			break;
		}
	}
}
