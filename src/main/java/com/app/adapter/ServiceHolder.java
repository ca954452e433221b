/*
 * Three text views of one service row, kept in the row's tag.
 */
package com.app.adapter;

import android.widget.TextView;

public class ServiceHolder {

	TextView date;
	TextView description;
	TextView title;
}
