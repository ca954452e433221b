/*
 * Keeps every link tapped in DocumentContentActivity's WebView inside that WebView. When a page
 * finishes loading, it flips the detail view switcher from its loading view to the page.
 */
package com.app.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import com.app.ay.R;

/**
 * WebView中url点击事件
 * 
 * 
 */
class DocumentWebViewClient extends WebViewClient {

	/**
	 * 文章内容界面
	 */
	final DocumentContentActivity activity;

	/**
	 * 展示界面的切换
	 */
	ViewSwitcher viewSwitcher;

	/**
	 * 关联界面的构造函数
	 * 
	 * @param owner
	 */
	DocumentWebViewClient(DocumentContentActivity owner) {
		this.activity = owner;

		// 初始化页面的切换控件
		viewSwitcher = (ViewSwitcher) this.activity
				.findViewById(R.id.viewSwitcherDocumentDetail);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// 显示上一个界面, unless the page already shows, as when a link in it has been followed
		if (viewSwitcher.getCurrentView() != view) {
			viewSwitcher.showPrevious();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 如果需要重载Url
		view.loadUrl(url);

		// Returning true tells the WebView the URL is handled here, so it loads through the
		// loadUrl call above instead of being passed to another app.
		return true;
	}
}
