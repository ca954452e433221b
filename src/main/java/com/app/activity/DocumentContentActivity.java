/*
 * Shows one document, chosen by the "id" extra, in a WebView. The WebView and a progress page go
 * into a ViewSwitcher that starts on the progress page. If the network is available, JavaScript is
 * enabled and a detail page is loaded with the document id and the screen height and width as
 * query parameters. A DocumentWebViewClient built on this activity receives the page events.
 */
package com.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import com.app.ay.R;
import com.app.util.ApplicationUtil;
import com.app.util.ConnectionUtil;

@SuppressLint("SetJavaScriptEnabled")
public class DocumentContentActivity extends Activity {

	private ImageButton backButton;

	private ViewSwitcher viewSwitcher;

	private String documentId;

	private Boolean isDestroyed = false;

	private android.view.View.OnClickListener closeListener = new DocumentCloseClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_document_content);
		backButton = (ImageButton) findViewById(R.id.btn_newscontent_back);
		backButton.setOnClickListener(closeListener);
		documentId = getIntent().getStringExtra("id");

		// The default display's getHeight and getWidth give its size in pixels, and both values go
		// into the request below.
		Display display = getWindowManager().getDefaultDisplay();
		
		viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcherDocumentDetail);
		final WebView webView = new WebView(this);
		viewSwitcher.addView(webView);
		viewSwitcher.addView(getLayoutInflater().inflate(
				R.layout.view_progress_page, null));

		viewSwitcher.showNext();
		// With no network, only the error is shown, the progress page stays on screen and nothing
		// is loaded.
		if (!ConnectionUtil.isNetworkAvailable(this)) {
			ApplicationUtil.showNetworkError(this);
		} else {
			webView.getSettings().setJavaScriptEnabled(true);
			String url = "http://www.portal.example/msg/interface/documenttmp_detail_do_new.jsp?documentId="
					+ documentId + "&&h=" + display.getHeight() + "&&w=" + display.getWidth();
			webView.loadUrl(url);
			
			webView.setWebViewClient(new DocumentWebViewClient(this));

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
		Log.v("test", "vvv");
	}
}
