package com.app.activity;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Close button of ServiceBJCXResultActivity. It sets RESULT_OK and finishes, returning to the
 * query screen that started it for a result.
 */
class ServiceResultCloseClickListener implements OnClickListener {

	final ServiceBJCXResultActivity activity;

	ServiceResultCloseClickListener(ServiceBJCXResultActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
