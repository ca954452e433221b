/*
 * Feeds a ListView with photo rows built from Document items: title, creation time and a thumbnail
 * from the first attachment's small image. getView reuses or inflates a row and clears the
 * holder's image address. It then loads the thumbnail through an AsyncImageLoader, passing a
 * PhotoImageCallback bound to the row's PhotoHolder. A row with no attachment keeps its image view
 * visible and shows the placeholder.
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
import com.app.model.Document;
import com.app.model.Attachment;
import com.app.util.AsyncImageLoader;

import java.util.List;
import java.util.Set;

/**
 * 照片资料列表adapter
 */
public class PhotoListAdapter extends BaseAdapter {

	private List items;
	private Context context;
	private LayoutInflater inflater;
	private AsyncImageLoader imageLoader;
	private Document currentItem;

	public PhotoListAdapter(List items, Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new AsyncImageLoader();
	}

	public int getCount() {
		// A null list counts as empty.
		return items != null ? this.items.size() : 0;
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		PhotoHolder holder = null;
		if (convertView == null) {
			holder = new PhotoHolder();
			convertView = this.inflater.inflate(R.layout.view_photo_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_pic_photo);
			holder.title = (TextView) convertView.findViewById(R.id.tv_pic_title);
			holder.commentsCount = (TextView) convertView
					.findViewById(R.id.tv_pic_comments_count);
			convertView.setTag(holder);
		} else {
			holder = (PhotoHolder) convertView.getTag();
		}
		currentItem = (Document) this.items.get(index);
		holder.title.setText(currentItem.getDocName());
		holder.commentsCount.setText(currentItem.getCreateTime());
		
		//图片处理
		holder.imageUrl = null;
		// With the address cleared, a callback still pending for the row's previous document fails
		// its address check and leaves this row alone.
		Set<Attachment> attachments=currentItem.getAttachments();
		if(attachments!=null && attachments.size()>0){
			Attachment attachment=attachments.iterator().next();
			holder.imageUrl = attachment.getSmallRelativePath();
			Drawable cachedImage = this.imageLoader.loadDrawable(attachment.getSmallRelativePath(), new PhotoImageCallback(this , holder));
			// Nothing to show yet: the placeholder stays until the callback sets the loaded
			// drawable, provided the address still matches.
			if(cachedImage == null){
				holder.image.setImageResource(R.drawable.no_photo);
			} else {
				holder.image.setImageDrawable(cachedImage);
			}
		}else{
			// A recycled row must not keep the thumbnail of the document it showed before.
			holder.image.setImageResource(R.drawable.no_photo);
		}
		return convertView;
	}
}
