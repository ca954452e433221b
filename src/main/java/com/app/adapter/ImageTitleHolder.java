package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one function row and the address of the image it waits for, kept in the row view's
 * tag for reuse.
 */
public class ImageTitleHolder {

	ImageView icon;
	TextView title;
	TextView description;
	String imageUrl;
}
