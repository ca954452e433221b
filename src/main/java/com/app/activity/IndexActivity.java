/*
 * Home screen that loads index data and can also download and install an application update.
 * onCreate builds a list with an inflated header inside a ViewSwitcher that shows the progress
 * page. It then calls loadIndexData with two parameter maps, one flagged isIndexTop and one with
 * paging and the isIndexHot flag, and both reach an IndexDataLoadThread together with
 * indexHandler. showUpdateDialog opens a progress dialog the user cannot dismiss by back or
 * outside taps and starts ApkDownloadTask on its own thread. installApk hands the downloaded file
 * to the package installer only when its signatures match the installed app, then ends this
 * process.
 */
package com.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.app.adapter.NewsListAdapter;
import com.app.ay.R;
import com.app.ui.MainActivity;
import com.app.model.Department;
import com.app.model.UpdateInfo;
import com.app.parser.DepartmentParser;
import com.app.parser.DocumentParser;
import com.app.parser.UpdateParser;
import com.app.util.ApplicationUtil;
import com.app.util.AsyncImageLoader;
import com.app.util.ConnectionUtil;
import com.app.widget.RefreshListView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexActivity extends MainActivity {

	RelativeLayout topLayout;

	ViewSwitcher viewSwitcher;

	RefreshListView listView;

	ImageView topImage;

	List newsList;
	List<Department> hotList;

	NewsListAdapter adapter;

	LayoutInflater inflater;

	UpdateInfo systemInfo;

	View headerView;

	DepartmentParser departmentParser;
	UpdateParser updateParser;
	AsyncImageLoader imageLoader;

	private Dialog updateDialog;
	ProgressBar progressBar;

	private Thread downloadThread;

	int downloadProgress;

	Boolean isLoading = false;
	Boolean isUpdating = false;

	DocumentParser documentParser = new DocumentParser();
	private String pageSize = "10";

	private AdapterView.OnItemClickListener itemClickListener = new IndexItemClickListener(
			this);

	Handler indexHandler = new IndexLoadHandler(this);

	boolean isCancelled = false;

	private Runnable downloadRunnable = new ApkDownloadTask(this);

	Handler updateHandler = new DownloadProgressHandler(this);

	Handler errorHandler = new IndexReloadHandler(this);

	/**
	 * Uses the same one-load-at-a-time guard as the list screens. Here the handler and both maps
	 * go straight into the thread's constructor instead of through fields. A missing network shows
	 * the error and leaves isLoading false.
	 */
	final synchronized void loadIndexData(Handler passedHandler, Map params,
			Map documentParams) {

		if (!isLoading) {
			if (!ConnectionUtil.isNetworkAvailable(this)) {
				ApplicationUtil.showNetworkError(this);
			} else {
				isLoading = true;
				new IndexDataLoadThread(this, params, documentParams,
						passedHandler).start();

			}
		}
	}

	/**
	 * The dialog is built and shown before the download starts, so progressBar is already set when
	 * the download thread begins. setCancelable(false) leaves the negative button, handled by
	 * UpdateCancelListener, as the only way to dismiss it.
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("软件版本更新");
		final View v = LayoutInflater.from(this).inflate(
				R.layout.update_progress, null);
		progressBar = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		builder.setCancelable(false);
		builder.setNegativeButton("取消", new UpdateCancelListener(this));

		updateDialog = builder.create();
		updateDialog.show();

		startDownloadThread();
	}

	private void startDownloadThread() {
		downloadThread = new Thread(downloadRunnable);
		downloadThread.start();
	}

	/**
	 * The file must be pub.apk in the app's private "portalapp" directory, which getDir creates if
	 * needed. If the file is missing or fails the signature check, nothing happens. Once the
	 * installer intent is started, this process is killed at once, so no later code in this app
	 * runs.
	 */
	final void installApk() {
		File apkfile = new File(getDir("portalapp", MODE_PRIVATE), "pub.apk");
		if (apkfile.exists() && isSignedAsInstalledApp(apkfile)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
					"application/vnd.android.package-archive");
			startActivity(intent);
			android.os.Process.killProcess(android.os.Process.myPid());
		}

	}

	/**
	 * Returns true only when all of these hold: the archive parses, it carries at least one
	 * signature, it declares this app's package name, and its signature array equals the installed
	 * package's array element by element, order included. Signature objects compare by content.
	 * For example, an archive signed with the same single certificate as the installed app passes,
	 * while one with a different certificate or an extra one fails.
	 */
	private boolean isSignedAsInstalledApp(File apkfile) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(
				apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		System.out.println("返回");

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);

		((ImageView) findViewById(R.id.system_info))
				.setOnClickListener(new IndexSystemClickListener(this));

		updateParser = new UpdateParser();
		departmentParser = new DepartmentParser();
		imageLoader = new AsyncImageLoader();

		topLayout = (RelativeLayout) findViewById(R.id.layout_news_main);
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewswitcher_index);

		listView = new RefreshListView(this);
		listView.setCacheColorHint(Color.argb(0, 0, 0, 0));

		topImage = new ImageView(this);
		topImage.setImageResource(R.drawable.temp);
		topImage.setScaleType(ImageView.ScaleType.FIT_XY);

		inflater = getLayoutInflater();
		headerView = inflater.inflate(R.layout.view_index_header, null);

		// This header follows the pull-down header added by RefreshListView's constructor. No
		// refresh listener is ever set on this list, so its pull gesture stays disabled.
		listView.addHeaderView(headerView);

		listView.setOnItemClickListener(itemClickListener);

		viewSwitcher.addView(listView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.view_progress_page, null));

		viewSwitcher.showNext();

		// isIndexTop goes into params, while paging, isIndexHot and typeId go into documentParams;
		// typeId takes the value of pageSize, "10".
		Map params = new HashMap();
		params.put("isIndexTop", "1");
		Map documentParams = new HashMap();
		documentParams.put("page", "1");
		documentParams.put("size", "10");
		documentParams.put("isIndexHot", "1");
		documentParams.put("typeId", pageSize);

		loadIndexData(indexHandler, params, documentParams);
	}
}
