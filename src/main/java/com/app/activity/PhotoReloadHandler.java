/*
 * Shows a retry dialog for any failure message from the photo load thread. Confirming the dialog
 * reloads through PhotoReloadCallback.
 */
package com.app.activity;

import android.os.Handler;
import android.os.Message;

import com.app.util.ApplicationUtil;

class PhotoReloadHandler extends Handler
{
	final PhotoActivity activity;
	
	PhotoReloadHandler(PhotoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		ApplicationUtil.showRetryDialog(this.activity, new PhotoReloadCallback(this));
	}
}
