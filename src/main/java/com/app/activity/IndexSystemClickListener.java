/*
 * Opens the system screen from the home page with request code 0, the same way the photo, search
 * and service pages do.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;

class IndexSystemClickListener implements View.OnClickListener
{
	final IndexActivity activity;

	IndexSystemClickListener(IndexActivity activity)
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
