/*
 * Opens the system screen from the photo page with request code 0, the same way the home, search
 * and service pages do.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

class PhotoSystemClickListener implements android.view.View.OnClickListener
{
	final PhotoActivity activity;
	
	PhotoSystemClickListener(PhotoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this.activity, SystemActivity.class);
		this.activity.startActivityForResult(intent, 0);
	}
}
