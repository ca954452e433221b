package com.app.activity;

/**
 * Loads processing statistics for ServiceBJCXActivity off the UI thread. It requests the
 * statistics endpoint with params, nulls resultData first and parses into it. While the activity
 * lives, resultHandler receives 1 when a result was parsed and -1 when null. Exceptions are
 * reported to firstHandler with code 1, and loading is cleared on both paths.
 */
class ServiceQueryThread extends Thread {

	final ServiceBJCXActivity activity;

	ServiceQueryThread(ServiceBJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.resultData = null;

		try {

			String address = "http://www.portal.example/xzxn/bjsj_data.jsp";
			String result = activity.service.request(address, activity.params);
			activity.resultData = activity.service.parseStatistics(result);
		} catch (Exception e) {
			e.printStackTrace();

			activity.firstHandler.sendEmptyMessage(1);
			activity.loading = false;

			return;
		}

		if ( !activity.destroyed) {

			if (activity.resultData != null) {

				if (activity.resultHandler != null)
					activity.resultHandler.sendEmptyMessage(1);
			} else {
				if (activity.resultHandler != null)
					activity.resultHandler.sendEmptyMessage(-1);
			}

			activity.loading = false;
		}
	}
}
