package com.app.model;

import java.io.Serializable;

/**
 * 跳转对象
 * 
 */
public class IntentTarget implements Serializable
{
	// 名称
	private String name;

	// 跳转目标类
	private Class targetClass;

	// 跳转动作
	private String action;

	// 图标
	private int icon;

	// URL
	private String url;

	// 简称
	private String label;
	
	/**
	 * 获取跳转目标类
	 * 
	 * @return
	 */
	public Class getTargetClass()
	{
		// Class objects are serializable, so this holder can be passed as a Serializable extra.
		return targetClass;
	}

	/**
	 * 设置图标
	 * 
	 * @param icon
	 */
	public void setIcon(int icon)
	{
		// icon reads 0 when it was never set.
		this.icon = icon;
	}

	/**
	 * 设置跳转目标类
	 * 
	 * @param targetClass
	 */
	public void setTargetClass(Class targetClass)
	{
		this.targetClass = targetClass;
	}

	/**
	 * 设置动作
	 * 
	 * @param action
	 */
	public void setAction(String action)
	{
		this.action = action;
	}

	/**
	 * 获取动作
	 * 
	 * @return 动作
	 */
	public String getAction()
	{
		return action;
	}

	/**
	 * 设置名称
	 * 
	 * @param name
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 获取图标
	 * 
	 * @return
	 */
	public int getIcon()
	{
		return icon;
	}
	
	/**
	 * 设置简称
	 * 
	 * @param label
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}
	
	/**
	 * 获取名称
	 * 
	 * @return 名称
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 设置URL
	 * 
	 * @param url
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * 获取简称
	 * 
	 * @return 简称
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * 获取URL
	 * 
	 * @return
	 */
	public String getUrl()
	{
		return url;
	}
}
