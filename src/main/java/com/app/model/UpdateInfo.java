package com.app.model;

import java.io.Serializable;

/**
 * 版本更新信息实体类
 */
public class UpdateInfo implements Serializable
{

	private String title;
	private String content;
	private String androidDownloadUrl;
	private String iosDownloadUrl;
	/**
	 * Version is a raw string. Comparing versions needs parsing, because plain string order puts
	 * "1.10" before "1.9".
	 */
	private String version;
	
	
	/**
	 * 获取内容
	 * @return
	 */
	public String getContent()
	{
		return content;
	}
	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	/**
	 * 获取android下载路径
	 * @return
	 */
	public String getAndroidDownloadUrl()
	{
		return androidDownloadUrl;
	}
	
	/**
	 * 设置内容
	 * @param content
	 */
	public void setContent(String content)
	{
		this.content = content;
	}
	
	/**
	 * 获取版本号
	 * @return
	 */
	public String getVersion()
	{
		return version;
	}
	
	/**
	 * 设置ios下载路径
	 * @param iosDownloadUrl
	 */
	public void setIosDownloadUrl(String iosDownloadUrl)
	{
		this.iosDownloadUrl = iosDownloadUrl;
	}
	
	/**
	 * 设置android下载路径
	 * @param androidDownloadUrl
	 */
	public void setAndroidDownloadUrl(String androidDownloadUrl)
	{
		this.androidDownloadUrl = androidDownloadUrl;
	}
	
	/**
	 * 设置版本
	 * @param version
	 */
	public void setVersion(String version)
	{
		this.version = version;
	}
	
	
}
