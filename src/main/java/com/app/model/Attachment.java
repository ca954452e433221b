/*
 * Holds one attachment of an announcement as built by DocumentParser: identifiers, stored and
 * original names, extension, save type, four image paths and a reference to the owning Document.
 * Most fields have only setters, and just the original and small paths can be read back through
 * getters.
 */
package com.app.model;

import java.io.Serializable;

/**
 * 附件
 */
public class Attachment implements Serializable
{
	private String id;

	// 附件关联id
	private String attachId;

	// 保存名称
	private String saveName;

	// 原始名称
	private String sourceName;

	// 附件拓展名
	private String sourceExt;

	// 原始尺寸路径
	private String relativePath;

	// 小尺寸路径
	private String smallRelativePath;

	// 中等尺寸路径
	private String mediumRelativePath;

	// 大尺寸路径
	private String bigRelativePath;

	// 保存类型
	private String saveType;

	/**
	 * Set by DocumentParser to the Document whose attachment set holds this object, so an
	 * attachment can reach its announcement.
	 */
	private Document document;

	public String getRelativePath()
	{
		return relativePath;
	}

	public void setSaveType(String saveType)
	{
		this.saveType = saveType;
	}

	public void setDocument(Document document)
	{
		this.document = document;
	}

	public String getSmallRelativePath()
	{
		return smallRelativePath;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setAttachId(String attachId)
	{
		this.attachId = attachId;
	}

	public void setSaveName(String saveName)
	{
		this.saveName = saveName;
	}

	public void setSourceName(String sourceName)
	{
		this.sourceName = sourceName;
	}

	public void setSourceExt(String sourceExt)
	{
		this.sourceExt = sourceExt;
	}

	/**
	 * When the save type is "1", DocumentParser passes a full URL here instead of the path as
	 * received; for other types the server value is kept unchanged.
	 */
	public void setRelativePath(String relativePath)
	{
		this.relativePath = relativePath;
	}

	public void setSmallRelativePath(String smallRelativePath)
	{
		this.smallRelativePath = smallRelativePath;
	}

	public void setMediumRelativePath(String mediumRelativePath)
	{
		this.mediumRelativePath = mediumRelativePath;
	}

	public void setBigRelativePath(String bigRelativePath)
	{
		this.bigRelativePath = bigRelativePath;
	}
}
