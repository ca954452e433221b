/*
 * Click handler that closes the about screen, returning RESULT_OK to whichever activity started it
 * for a result.
 */
package com.app.activity;

import android.app.Activity;
import android.view.View;

class AboutCloseListener implements View.OnClickListener {

	final AboutActivity activity;

	AboutCloseListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}
}
