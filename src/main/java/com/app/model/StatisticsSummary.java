/*
 * Holds the summary counts that ReportParser.parseStatistics copies from one JSON object: running
 * totals, last month's figures and yesterday's figures, each split into accept and finish numbers.
 * Every count is kept as a string, so callers must parse it before doing arithmetic, and a
 * non-numeric value only fails at that point.
 */
package com.app.model;

import java.io.Serializable;

public class StatisticsSummary implements Serializable
{
	private String id;

	// 累计进场
	private String totalAcceptNum;

	// 累计各种措施
	private String totalFinishNum;

	// 上月进场总数
	private String lastMonthAcceptNum;

	// 上月措施总数
	private String lastMonthFinishNum;

	// 昨日进场总数
	private String yesterdayAcceptNum;

	// 昨日措施总数
	private String yesterdayFinishNum;

	/**
	 * Like every count here, this is returned as a string; a JSON number 12 reaches it through
	 * getString as "12".
	 */
	public String getTotalFinishNum()
	{
		return totalFinishNum;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getTotalAcceptNum()
	{
		return totalAcceptNum;
	}

	public void setTotalFinishNum(String totalFinishNum)
	{
		this.totalFinishNum = totalFinishNum;
	}

	public String getLastMonthFinishNum()
	{
		return lastMonthFinishNum;
	}

	public void setTotalAcceptNum(String totalAcceptNum)
	{
		this.totalAcceptNum = totalAcceptNum;
	}

	public String getLastMonthAcceptNum()
	{
		return lastMonthAcceptNum;
	}

	public void setLastMonthFinishNum(String lastMonthFinishNum)
	{
		this.lastMonthFinishNum = lastMonthFinishNum;
	}

	public String getYesterdayFinishNum()
	{
		return yesterdayFinishNum;
	}

	public void setLastMonthAcceptNum(String lastMonthAcceptNum)
	{
		this.lastMonthAcceptNum = lastMonthAcceptNum;
	}

	public String getYesterdayAcceptNum()
	{
		return yesterdayAcceptNum;
	}

	public void setYesterdayFinishNum(String yesterdayFinishNum)
	{
		this.yesterdayFinishNum = yesterdayFinishNum;
	}

	public void setYesterdayAcceptNum(String yesterdayAcceptNum)
	{
		this.yesterdayAcceptNum = yesterdayAcceptNum;
	}
}
