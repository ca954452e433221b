package com.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Close button of ServiceBJCXActivity. It sets RESULT_OK before finishing so the caller receives
 * an OK result.
 */
class ServiceCloseClickListener implements OnClickListener {

	final ServiceBJCXActivity activity;

	ServiceCloseClickListener(ServiceBJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
