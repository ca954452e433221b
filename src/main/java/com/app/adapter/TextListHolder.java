/*
 * Three text views of one text-list row, kept in the row's tag.
 */
package com.app.adapter;

import android.widget.TextView;

public class TextListHolder {
	
	TextView title;
	TextView description;
	TextView date;
}
