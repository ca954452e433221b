package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

/**
 * Opens ServiceBJCXResultActivity with the id code and project code as extras. The query is
 * refused with a toast only when both fields are empty. One filled field is enough: an empty id
 * code with project code "A1" still launches, passing "" as idcode. Request code 1 routes the
 * result back here.
 */
class ServiceQueryClickListener implements OnClickListener {

	final ServiceBJCXActivity activity;

	ServiceQueryClickListener(ServiceBJCXActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		String idcode = activity.idCodeEdit.getText().toString();
		String projectCode = activity.projectCodeEdit.getText().toString();

		if (("".equals(idcode) || idcode == null)
				&& ("".equals(projectCode) || projectCode == null)) {

			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"请输入查询条件!", Toast.LENGTH_SHORT);
			toast.show();
			return;

		}

		Intent intent = new Intent(activity, ServiceBJCXResultActivity.class);
		intent.putExtra("idcode", idcode);
		intent.putExtra("projectCode", projectCode);

		activity.startActivityForResult(intent, 1);
	}
}
