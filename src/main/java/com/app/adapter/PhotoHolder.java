package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one photo row, kept in its tag; commentsCount holds the creation time.
 */
public class PhotoHolder {

	ImageView image;
	TextView title;
	TextView commentsCount;
}
