package com.app.activity;

/**
 * Fetches project records for ServiceBJCXResultActivity off the UI thread from the statistics
 * endpoint, parsing them with parseProjects. records is nulled first so no earlier result survives
 * a failure. resultHandler receives 1 for a non-empty list and -1 for null or empty while the
 * activity lives, and exceptions go to firstHandler as code 1.
 */
class ServiceResultLoadThread extends Thread {

	final ServiceBJCXResultActivity activity;

	ServiceResultLoadThread(ServiceBJCXResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.records = null;

		try {
			String address = "http://www.portal.example/xzxn/bjsj_data.jsp";
			String result = activity.service.request(address, activity.params);
			activity.records = activity.service.parseProjects(result);
		} catch (Exception e) {
			e.printStackTrace();
			activity.firstHandler.sendEmptyMessage(1);

			activity.loading = false;

			return;
		}
		if ( !activity.destroyed) {
			if (activity.records != null && activity.records.size() > 0) {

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
