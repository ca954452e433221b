/*
 * Opens the document detail screen for a tapped row, turning the list position into an index into
 * the activity's newsList.
 */
package com.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.model.Document;

class IndexItemClickListener implements AdapterView.OnItemClickListener

{

	final IndexActivity activity;

	IndexItemClickListener(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 1 is ignored; later rows are offset by two, so position 2 opens newsList index
		// 0 and position 5 opens index 3.
		if (position == 1) {
			return;
		}
		int index = position - 2;
		Intent intent = new Intent(this.activity, DocumentContentActivity.class);
		intent.putExtra("id", ((Document) this.activity.newsList.get(index)).getId() + "");
		// The list position is reused as the request code for the result.
		this.activity.startActivityForResult(intent, position);
	}
}
