/*
 * Holds one district bureau record built by DepartmentParser from a JSON result item, with name,
 * alias, code, logo path, description, remark, level and parent id. DepartmentParser never sets
 * level, so getLevel returns 0 for parsed records.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 区局机构
 */
public class Department implements Serializable
{

	private String id;

	// 分队名称
	private String name;

	// 简称
	private String alias;

	// 名称编号
	private String code;

	// 分队logo
	private String imagePath;

	// 描述
	private String description;

	// 备注
	private String remark;

	// 分组级别
	private int level;

	// 父id
	private String parentId;

	public String getName()
	{
		return name;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Holds a full URL when DepartmentParser received a non-empty imagePath, otherwise the value
	 * exactly as received.
	 */
	public String getImagePath()
	{
		return imagePath;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	public int getLevel()
	{
		return level;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public String getCode()
	{
		return code;
	}

	public void setParentId(String parentId)
	{
		this.parentId = parentId;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	/**
	 * DepartmentParser fills this from the remark key, so description and remark carry the same
	 * text.
	 */
	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
