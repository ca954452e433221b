/*
 * Feeds a ListView with news rows built from Document items: title, content, creation time and a
 * thumbnail from the first attachment. getView reuses or inflates a row and rebinds its text. It
 * then either hides the image view when there are no attachments, or loads the attachment's small
 * image through an AsyncImageLoader. The address is kept in the row's NewsHolder, and
 * NewsImageCallback writes the result only while the holder still carries it, so a recycled row
 * drops loads for earlier items.
 */
package com.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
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
 * 资讯列表
 */
public class NewsListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private LayoutInflater inflater;
	private AsyncImageLoader imageLoader;
	private Document currentItem;

	public NewsListAdapter(List items,Context context) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	imageLoader = new AsyncImageLoader();
	}

	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return this.items != null ? this.items.size() : 0;
	}

	public Object getItem(int index) {
		return null;
	}

	public long getItemId(int index) {
		return 0;
	}
	
	public View getView(int index, View convertView, ViewGroup parent) {
		NewsHolder holder = null;
		if(convertView == null) {
			holder = new NewsHolder();
			convertView = this.inflater.inflate(R.layout.view_image_list_item , null);
			holder.image = (ImageView)convertView.findViewById(R.id.iv_news_photo);
			holder.title = (TextView)convertView.findViewById(R.id.tv_title_news_top_item);
			holder.description = (TextView)convertView.findViewById(R.id.tv_description_news_top_item);
			holder.commentCount = (TextView)convertView.findViewById(R.id.tv_news_count_comments);
			convertView.setTag(holder);
		} else {
			holder = (NewsHolder)convertView.getTag();
		}
		currentItem = (Document)this.items.get(index);
		holder.title.setText(currentItem.getDocName());
		holder.description.setText(currentItem.getContent());
		holder.commentCount.setText(currentItem.getCreateTime());
		//图片处理
		holder.imageUrl = null;
		// holder.imageUrl was just cleared, so if this item has no attachment, any pending load
		// for the row's previous item no longer matches and is ignored.
		Set<Attachment> attachments=currentItem.getAttachments();
		if(attachments!=null && attachments.size()>0){
			// Visibility is restored here because a recycled row may have been hidden by an
			// earlier item without attachments.
			holder.image.setVisibility(View.VISIBLE);
			Attachment attachment=attachments.iterator().next();
			holder.imageUrl = attachment.getSmallRelativePath();
			Drawable cachedImage = this.imageLoader.loadDrawable(attachment.getSmallRelativePath(), new NewsImageCallback(this , holder));
			if(cachedImage == null){
				Log.e("caonima", "hehehehehehehe");
				holder.image.setImageResource(R.drawable.no_photo);
			} else {
				Log.e("caonima", "dsadsadsadsadsadsadsa");
				holder.image.setImageDrawable(cachedImage);
			}
		}else{
			Log.e("caonima", "cacacacacac");
			holder.image.setVisibility(View.GONE);
		}
		return convertView;
	}

}
