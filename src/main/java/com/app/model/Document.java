/*
 * Holds one announcement built by DocumentParser: title, channel id and name, body, document
 * number, creation time kept as a string, source, and a raw set of Attachment objects. Each
 * Attachment in that set points back to this object through its document field.
 */
package com.app.model;

import java.io.Serializable;
import java.util.Set;

public class Document implements Serializable
{

	private String id;

	// 公告标题
	private String docName;

	// 频道标识
	private String channelId;

	// 频道名称
	private String channelName;

	// 公告内容
	private String content;

	// 文档编号
	private String docId;

	// 创建时间
	private String createTime;

	// 数据来源
	private String source;

	/**
	 * Raw Set of Attachment. DocumentParser sets it to null, not to an empty set, when an item has
	 * no attachments, so callers of getAttachments must check for null.
	 */
	private Set attachments;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setAttachments(Set attachments)
	{
		this.attachments = attachments;
	}

	public String getDocName()
	{
		return docName;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public String getCreateTime()
	{
		return createTime;
	}

	public void setDocName(String docName)
	{
		this.docName = docName;
	}

	public String getContent()
	{
		return content;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public Set getAttachments()
	{
		return attachments;
	}

	public void setChannelName(String channelName)
	{
		this.channelName = channelName;
	}

	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setSource(String source)
	{
		this.source = source;
	}
}
