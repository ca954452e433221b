/*
 * Holds one project row that ReportParser.parseProjects reads from a JSON array item: the project
 * code id, the project text and the organ name taken from GscOrganName_Receive.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 项目基本信息
 * 
 */
public class ProjectInfo implements Serializable
{

	private String projectCodeId;

	private String projectText;

	private String organName;

	public String getProjectCodeId()
	{
		return projectCodeId;
	}

	public void setProjectCodeId(String projectCodeId)
	{
		this.projectCodeId = projectCodeId;
	}

	public String getProjectText()
	{
		return projectText;
	}

	public void setProjectText(String projectText)
	{
		this.projectText = projectText;
	}

	public String getOrganName()
	{
		return organName;
	}

	public void setOrganName(String organName)
	{
		this.organName = organName;
	}
}
