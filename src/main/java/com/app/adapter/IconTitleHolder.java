/*
 * Holds the icon and title views of one row, kept in the row's tag.
 */
package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class IconTitleHolder {

	ImageView icon;
	TextView title;
}
