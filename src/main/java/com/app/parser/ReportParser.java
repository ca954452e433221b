/*
 * Converts two report responses into model objects: one statistics summary and a list of project
 * rows. Neither method checks a success flag. parseStatistics expects the counts at the top level
 * of the object, and parseProjects expects the response to be a bare JSON array.
 */
package com.app.parser;

import com.app.base.BaseParser;
import com.app.model.ProjectInfo;
import com.app.model.StatisticsSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParser extends BaseParser
{

	/**
	 * 解析统计汇总
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	public StatisticsSummary parseStatistics(String jsonObject) throws JSONException
	{
		// All seven keys must be present, or getString throws JSONException and no partial summary
		// is returned.
		JSONObject object = new JSONObject(jsonObject);
		StatisticsSummary statisticsSummary = new StatisticsSummary();
		
		statisticsSummary.setId(object.getString("id"));
		statisticsSummary.setTotalAcceptNum(object.getString("totalAcceptNum"));
		statisticsSummary.setTotalFinishNum(object.getString("totalFinishNum"));
		statisticsSummary.setLastMonthAcceptNum(object.getString("lastMonthAcceptNum"));
		statisticsSummary.setLastMonthFinishNum(object.getString("lastMonthFinishNum"));
		statisticsSummary.setYesterdayAcceptNum(object.getString("yesterdayAcceptNum"));
		statisticsSummary.setYesterdayFinishNum(object.getString("yesterdayFinishNum"));
		
		return statisticsSummary;
	}
	
	/**
	 * 解析项目基本信息
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	public List parseProjects(String jsonObject) throws JSONException
	{
		List projects = null;
		
		JSONArray array = new JSONArray(jsonObject);
		
		// An empty array gives null, not an empty list, so callers must check for null.
		if (array.length() > 0)
		{
			projects = new ArrayList();
			
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject r = array.getJSONObject(i);
				
				ProjectInfo projectInfo = new ProjectInfo();
				projectInfo.setOrganName(r.getString("GscOrganName_Receive"));
				projectInfo.setProjectCodeId(r.getString("GscProjectCodeId"));
				projectInfo.setProjectText(r.getString("GscProjectText"));
				
				projects.add(projectInfo);
			}
		}
		
		return projects;
	}
}
