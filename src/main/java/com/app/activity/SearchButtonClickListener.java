/*
 * Starts a new search for the typed text at page 1, with 12 items per page for the activity's
 * type, and reports to onloadHandler. The soft keyboard is hidden only when some view has focus,
 * because hiding it needs that view's window token.
 */
package com.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.util.ConnectionUtil;

class SearchButtonClickListener implements android.view.View.OnClickListener
{
	final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// The progress page shows only for a load that will start and switch back when done
		if (!this.activity.loading && ConnectionUtil.isNetworkAvailable(this.activity))
		{
			this.activity.contentSwitcher.showNext();
		}
		this.activity.params.clear();
		this.activity.params.put("page", "1");
		this.activity.params.put("size", "12");
		this.activity.params.put("typeId", this.activity.typeId);
		this.activity.params.put("documentName", this.activity.searchText.getText().toString());

		if (this.activity.getCurrentFocus() != null)
		{
			InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}

		// The data thread reads the activity's params, so they must all be set before load is
		// called.
		this.activity.load(this.activity.onloadHandler);
	}
}
