/*
 * Drives the search tab through MainActivity and checks the list after each query: the row count,
 * the More button and the empty view. search() types a query, clicks the search button and waits
 * until the content switcher shows its list and loading has ended. Only then do the assertions
 * read the rows.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.app.ay.R;

import java.util.Arrays;

import org.junit.Test;

public class SearchActivityTest extends PortalTestCase
{
	private static void search(SearchActivity search, String name) throws Exception
	{
		search.searchText.setText(name);
		search.findViewById(R.id.searchSearchButton).performClick();
		// Both conditions are needed: the switcher may already show the list from the last search
		// while a new request is still loading.
		waitFor(() -> search.contentSwitcher.getDisplayedChild() == 0 && !search.loading);
	}

	@Test
	public void searchListsMatchingDocumentsPagesAndOpensThem() throws Exception
	{
		MainActivity main = tabs();
		main.findViewById(R.id.radio_search).performClick();
		SearchActivity search = (SearchActivity) main.getCurrentActivity();

		search(search, "");
		// An empty query gives a first page of 12 rows with More visible; clicking More appends a
		// second page, so the list grows to 24.
		assertEquals(12, rows(search.listView).size());
		assertEquals(View.VISIBLE, search.moreButton.getVisibility());
		search.moreButton.performClick();
		waitFor(() -> rows(search.listView).size() == 24 && !search.loading);

		search(search, "公园");
		assertEquals(Arrays.asList("人民公园春季花展开幕", "滨江公园改造工程完工", "湿地公园免费开放", "公园夜景组图"), rows(search.listView));
		assertEquals(View.GONE, search.moreButton.getVisibility());
		assertEquals(View.GONE, search.emptyView.getVisibility());
		clickRow(search.listView, 5);
		// Opening a result starts DocumentContentActivity with the document's id in the extra
		// named id.
		assertEquals("301", started(DocumentContentActivity.class).getStringExtra("id"));

		search(search, "不存在");
		assertEquals(0, rows(search.listView).size());
		assertEquals(View.VISIBLE, search.emptyView.getVisibility());
	}
}
