package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one news row, kept in its tag; commentCount holds the creation time.
 */
public class NewsHolder {
	
	ImageView image;
	TextView title;
	TextView description;
	TextView commentCount;
	
}
