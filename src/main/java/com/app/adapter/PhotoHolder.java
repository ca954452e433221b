package com.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one photo row and the address of the image it waits for, kept in its tag;
 * commentsCount holds the creation time.
 */
public class PhotoHolder {

	ImageView image;
	TextView title;
	TextView commentsCount;
	String imageUrl;
}
