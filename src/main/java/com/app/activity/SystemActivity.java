/*
 * Settings screen with "about" and "check for update" entries. On opening it runs
 * SystemInfoLoadThread through load(checkHandler). showUpdateDialog opens a progress dialog and
 * starts SystemApkDownloadTask on a new thread, with ApkDownloadHandler as progressHandler.
 * installApk hands the downloaded pub.apk to the system installer and then ends the process.
 */
package com.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.model.UpdateInfo;
import com.app.parser.UpdateParser;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;

import java.io.File;

public class SystemActivity extends Activity {

	private ImageButton backButton;
	ViewSwitcher viewSwitcher;
	private ScrollView contentView;
	UpdateInfo updateInfo;
	Handler callback;
	UpdateParser service;
	ProgressBar progressBar;
	private Thread downloadThread;
	private Dialog progressDialog;
	Boolean destroyed = false;
	Boolean loading = false;
	/**
	 * Package-visible alongside cancelled and progressBar, which are shared with helper classes
	 * that receive this activity.
	 */
	int progress;

	boolean cancelled = false;
	private Runnable downloadRunnable = new SystemApkDownloadTask(this);
	Handler progressHandler = new ApkDownloadHandler(this);

	private View.OnClickListener backClickListener = new SystemCloseClickListener(this);
	Handler updateHandler = new SystemUpdateHandler(this);
	private Handler checkHandler = new SystemLoadErrorHandler(this);

	/**
	 * Builds and shows a dialog, so it must run on the UI thread. progressBar is only assigned
	 * here, so it stays null until this method has run.
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("软件版本更新");
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.update_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		// Back cannot dismiss the dialog; the negative button's listener is the only way out of
		// it.
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new SystemUpdateDialogListener(this));
		progressDialog = builder.create();
		progressDialog.show();

		startDownload();
	}

	/**
	 * Runs one request at a time: callback records which handler gets the result, and loading
	 * stays false when offline so a later call can retry.
	 */
	synchronized final void load(Handler handler) {
		if (this.loading) {
			return;
		}
		if (!ConnectionUtil.isNetworkAvailable(this)) {
			ApplicationUtil.showNetworkError(this);
		} else {

			this.callback = handler;
			this.loading = true;
			Thread thread = new SystemInfoLoadThread(this);
			thread.start();
		}
	}

	/**
	 * Each call starts a new thread running the same shared downloadRunnable.
	 */
	private void startDownload() {
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	final void installApk() {
		// Looks for pub.apk in the app's private "gongxiangov" directory; if it is absent the
		// method returns and nothing happens.
		File apkfile = new File(getDir("gongxiangov", MODE_PRIVATE), "pub.apk");
		if (!apkfile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);

		// A file URI with the APK MIME type is what makes the system installer handle the intent.
		intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		startActivity(intent);
		// Kills the process right after starting the installer, so nothing after this line runs
		// and onDestroy is not called.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only logs the result code under the "test" tag.
		Log.v("test", resultCode + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_system);
		this.service = new UpdateParser();
		this.backButton = (ImageButton) this.findViewById(R.id.btn_newscontent_back);
		this.backButton.setOnClickListener(this.backClickListener);
		this.viewSwitcher = (ViewSwitcher) this.findViewById(R.id.viewswitcher_system);

		LayoutInflater inflater = getLayoutInflater();
		this.contentView = (ScrollView) inflater.inflate(R.layout.activity_system_list, null);

		// Content is child 0 and progress child 1; showNext shows the progress page while the
		// update check runs.
		this.viewSwitcher.addView(this.contentView);
		viewSwitcher.addView(inflater.inflate(R.layout.view_progress_page, null));
		viewSwitcher.showNext();

		/*
		 * 关于系统
		 * */
		((RelativeLayout) this.findViewById(R.id.systemConfigAbout)).setOnClickListener(new SystemInfoClickListener(
				this));
		/*
		 * 检查更新
		 * */
		((RelativeLayout) this.findViewById(R.id.systemConfigVersion))
				.setOnClickListener(new SystemVersionClickListener(this));

		// The update check starts as soon as the screen opens and reports through checkHandler.
		this.load(this.checkHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy so background work finishing later can check it before
		// updating views.
		this.destroyed = true;
	}
}
