/*
 * Full-screen gallery for one document's images. It reads the Document from the "document" extra,
 * collects each attachment's relative path as a page URL, and feeds the paths to a
 * GalleryViewPager through UrlPagerAdapter. PhotoPageChangeListener is told when the page changes;
 * titleView, pageView, document and images are package-visible.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.app.ay.R;
import com.app.model.Attachment;
import com.app.model.Document;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class PhotoBrowsingActivity extends Activity {

	private GalleryViewPager viewPager;
	TextView titleView;
	TextView pageView;

	private List urls;

	Document document;
	List<Attachment> images;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photo_browsing);
		this.titleView = (TextView) this.findViewById(R.id.text_photo_browsing_title);
		this.pageView = (TextView) this.findViewById(R.id.text_photo_browsing_page);

		Intent intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// The caller must put a Serializable Document under "document"; without any extras the
		// bundle is null.
		this.document = (Document) bundle.getSerializable("document");

		Set attachments = this.document.getAttachments();
		this.urls = new ArrayList();
		this.images = new ArrayList();
		// With no attachments the pager never gets an adapter and no images appear. urls and
		// images are filled in the same order, so page i matches images.get(i).
		if (attachments != null && attachments.size() > 0) {
			for (Object current : attachments) {
				Attachment attachment = (Attachment) current;
				this.urls.add(attachment.getRelativePath());
				this.images.add(attachment);
			}

			UrlPagerAdapter pagerAdapter = new UrlPagerAdapter(this, this.urls);
			pagerAdapter.setOnItemChangeListener(new PhotoPageChangeListener(this));
			this.viewPager = (GalleryViewPager) findViewById(R.id.viewer);
			// Keeps up to three pages loaded on each side of the current one.
			this.viewPager.setOffscreenPageLimit(3);
			this.viewPager.setAdapter(pagerAdapter);
		}
	}
}
