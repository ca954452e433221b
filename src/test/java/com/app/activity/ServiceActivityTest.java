/*
 * Checks the service tab and the case query screens. The first test opens the service tab and
 * reads its two rows: one starts ServiceBJCXActivity, the other sends a view intent for the
 * records site. The second starts ServiceBJCXActivity on its own, waits for its statistics, and
 * compares the six counters. It then runs queries through query(), which fills the ID code and
 * project code fields, clicks search, and waits for the ServiceBJCXResultActivity that opens to
 * finish loading.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.ay.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

public class ServiceActivityTest extends PortalTestCase
{
	@Test
	public void servicesOpenTheCaseQueryAndTheRecordsSite()
	{
		MainActivity main = tabs();
		main.findViewById(R.id.radio_service).performClick();
		ServiceActivity service = (ServiceActivity) main.getCurrentActivity();
		ListView list = (ListView) ((ViewSwitcher) service.findViewById(R.id.viewswitcher_service)).getChildAt(0);
		assertEquals(Arrays.asList("办件查询", "档案查询"), rows(list));

		clickRow(list, 1);
		started(ServiceBJCXActivity.class);
		clickRow(list, 2);
		// The records site goes to the browser rather than an app screen, so the check reads the
		// application's next started intent for its action and URL.
		Intent browser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.records-office.example/", browser.getDataString());
	}

	private static ServiceBJCXResultActivity query(ServiceBJCXActivity statistics, String idCode, String projectCode)
			throws Exception
	{
		((EditText) statistics.findViewById(R.id.service_bjcx_idcode)).setText(idCode);
		((EditText) statistics.findViewById(R.id.service_bjcx_projectCode)).setText(projectCode);
		statistics.findViewById(R.id.service_searchButton).performClick();
		// query() reuses the same statistics screen for every search, and each call opens a new
		// result activity.
		ServiceBJCXResultActivity result = open(ServiceBJCXResultActivity.class);
		waitFor(() -> result.viewSwitcher.getDisplayedChild() == 0 && !result.loading);
		return result;
	}

	@Test
	public void caseStatisticsFillTheCountersAndTheQueryListsMatchingCases() throws Exception
	{
		ServiceBJCXActivity statistics = start(ServiceBJCXActivity.class, null);
		waitFor(() -> statistics.viewSwitcher.getDisplayedChild() == 0 && !statistics.loading);
		// Counter views are listed in the same order as the expected strings, so index i pairs
		// each view with its value.
		int[] counters = { R.id.service_bjcx_ljsl, R.id.service_bjcx_ljbj, R.id.service_bjcx_sysl, R.id.service_bjcx_sybj,
				R.id.service_bjcx_zrsl, R.id.service_bjcx_zrbj };
		String[] expected = { "12345", "12001", "856", "843", "37", "29" };
		for (int i = 0; i < counters.length; i++)
		{
			assertEquals(expected[i], ((TextView) statistics.findViewById(counters[i])).getText().toString());
		}

		// Clicking search with both fields empty gives this toast instead of a result list.
		statistics.findViewById(R.id.service_searchButton).performClick();
		assertEquals("请输入查询条件!", toast());

		ServiceBJCXResultActivity result = query(statistics, "110101199001011234", "");
		assertEquals(Arrays.asList("个体工商户营业执照办理", "建设工程规划许可证核发"), rows(result.listView));
		assertEquals("个体工商户营业执照办理|受理编号：XK2024001|受理机构：市市场监督管理局",
				texts(result.listView.getAdapter().getView(1, null, result.listView)));
		result.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(result.isFinishing());

		// Either field alone filters the cases; given both, a case must match both, so this ID
		// code with XK2024003 gives an empty list.
		assertEquals(Arrays.asList("食品经营许可"), rows(query(statistics, "", "XK2024003").listView));
		assertEquals(Collections.emptyList(), rows(query(statistics, "110101199001011234", "XK2024003").listView));
		statistics.findViewById(R.id.btn_newscontent_back).performClick();
		assertTrue(statistics.isFinishing());
	}
}
