/*
 * Feeds a ListView with rows of icon, title and description built from Department items, and loads
 * icons by address through an AsyncImageLoader. getView reuses or inflates a row and records the
 * item's image address in the row's ImageTitleHolder. It then asks the loader for the image,
 * passing an ImageTitleImageCallback tied to that holder. The callback writes only while the
 * holder still carries the same address, so a recycled row ignores a load started for an earlier
 * item.
 */
package com.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.Department;
import com.app.util.AsyncImageLoader;

import java.util.List;

/**
 * 功能列表
 */
public class ImageTitleListAdapter extends BaseAdapter {
	
	private List items = null;
	private Context context;
	private LayoutInflater inflater;
	private AsyncImageLoader imageLoader;
	private Department currentItem;

	public ImageTitleListAdapter(List items,Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new AsyncImageLoader();
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}
	
	public View getView(int index, View convertView, ViewGroup parent) {
		ImageTitleHolder holder = null;
		if(convertView == null) {
			holder = new ImageTitleHolder();
			convertView = this.inflater.inflate(R.layout.view_image_title_list_item_1 , null);
			holder.title = (TextView)convertView.findViewById(R.id.tv_title_item);
			holder.description = (TextView)convertView.findViewById(R.id.tv_desc_item);
			holder.icon = (ImageView)convertView.findViewById(R.id.iv_icon_item);
			convertView.setTag(holder);
		} else {
			holder = (ImageTitleHolder)convertView.getTag();
		}
		currentItem = (Department)this.items.get(index);
		String imageUrl=currentItem.getImagePath();
		// Set before loading so that a late callback for this row's previous item finds a
		// different address and is dropped.
		holder.imageUrl = imageUrl;
		if(imageUrl!=null && !"".equals(imageUrl)){
			Drawable cachedImage = this.imageLoader.loadDrawable(currentItem.getImagePath(), new ImageTitleImageCallback(this , holder));
			// No drawable came back yet, so the placeholder is shown until the callback sets the
			// loaded image.
			if(cachedImage == null){
				holder.icon.setImageResource(R.drawable.no_photo1);
			} else {
				holder.icon.setImageDrawable(cachedImage);
			}
		}else{
			// Without an address, a positive level is used as a drawable resource id; a level of
			// zero or below falls back to the placeholder.
			if(currentItem.getLevel()>0){
				holder.icon.setImageResource(currentItem.getLevel());
			}else{
				holder.icon.setImageResource(R.drawable.no_photo1);
			}
			
		}
		
		holder.title.setText(currentItem.getName());
		holder.description.setText(currentItem.getRemark());
		
		return convertView;
		
	}
			
}
