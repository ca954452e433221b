/*
 * Shows the content text of an UpdateInfo that the starting intent carries as the serializable
 * extra "systemInfo", with the back button wired to an AboutCloseListener built on this activity.
 */
package com.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.UpdateInfo;

public class AboutActivity extends Activity {
	private ImageButton backButton;
	private TextView aboutContent;
	private UpdateInfo systemInfo;

	private android.view.View.OnClickListener closeListener = new AboutCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		backButton = (ImageButton) findViewById(R.id.btn_system_about_back);
		backButton.setOnClickListener(closeListener);
		Bundle bundle = this.getIntent().getExtras();
		// The intent must carry extras holding a "systemInfo" UpdateInfo; getExtras returns null
		// when there are no extras, and the lookup or getContent below would then throw.
		systemInfo = (UpdateInfo) bundle.getSerializable("systemInfo");
		aboutContent = (TextView) findViewById(R.id.systemConfigAboutContent);
		aboutContent.setText(systemInfo.getContent());
	}
}
