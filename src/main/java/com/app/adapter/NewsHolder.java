package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one news row and the address of the image it waits for, kept in its tag;
 * commentCount holds the creation time.
 */
public class NewsHolder {
	
	ImageView image;
	TextView title;
	TextView description;
	TextView commentCount;
	String imageUrl;
	
}
