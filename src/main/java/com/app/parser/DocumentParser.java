/*
 * Parses the announcement list response into Document objects, each with a set of Attachment
 * objects built from its docAttach array. Parsing checks the success flag, then the result array,
 * then each item and each of its attachments. Attachments whose save type is "1" get the portal
 * base URL put in front of all four paths. Null is returned instead of an empty list when success
 * is false or result is empty.
 */
package com.app.parser;

import android.util.Log;

import com.app.base.BaseParser;
import com.app.model.Attachment;
import com.app.model.Document;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentParser extends BaseParser
{
	
	/**
	 * 解析公告
	 * @param jsonObject
	 * @return
	 */
	public List parseDocuments(String jsonObject) throws JSONException
	{
		List<Document> documentList = null;
		JSONObject json = new JSONObject(jsonObject);
		
		// getBoolean throws JSONException if success is missing or cannot be read as a boolean, so
		// a malformed response fails the call instead of returning null.
		if (json.getBoolean("success"))
		{
			JSONArray result = json.getJSONArray("result");
			
			if (result.length() > 0)
			{
				documentList = new ArrayList<Document>();
				
				for (int i = 0; i < result.length(); i++)
				{
					JSONObject r = result.getJSONObject(i);
					
					Document d = new Document();
					d.setId(r.getString("id"));
					d.setDocName(r.getString("docName"));
					d.setChannelId(r.getString("channelId"));
					d.setChannelName(r.getString("channelName"));
					d.setContent(r.getString("docContent"));
					d.setDocId(r.getString("docId"));
					d.setCreateTime(r.getString("docCreateTime"));
					d.setSource(r.getString("docSource"));

					
					// getJSONArray throws when docAttach is absent, so every item must carry this
					// array, even an empty one.
					JSONArray docAttach = r.getJSONArray("docAttach");
					
					//如果有附件，解析附件
					if (docAttach.length() > 0)
					{
						// Attachment does not override equals or hashCode, so the HashSet keeps
						// every parsed object, and iterating it need not follow the JSON order.
						Set<Attachment> attachments = new HashSet<Attachment>();
						
						for (int j = 0; j < docAttach.length(); j++)
						{
							JSONObject docAttachObject = docAttach.getJSONObject(j);
							
							Attachment a = new Attachment();
							a.setId(docAttachObject.getString("id"));
							a.setAttachId(docAttachObject.getString("attachId"));
							a.setSaveName(docAttachObject.getString("attachSaveName"));
							a.setSourceName(docAttachObject.getString("attachSourceName"));
							a.setSourceExt(docAttachObject.getString("attachSourceExt"));
							// 保存类型
							a.setSaveType(docAttachObject.getString("attachSaveType"));
							
							// 如果是本地图片
							if ( "1".equals(docAttachObject.getString("attachSaveType")) )
							{
								Log.e("sss", "本地图片");
								Log.e("sss", "http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachRelativePath"));
								Log.e("sss", "http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachSmallRelativePath"));
								Log.e("sss", "http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachMediumRelativePath"));
								Log.e("sss", "http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachBigRelativePath"));

								// Example: attachRelativePath img/a.jpg is stored as the base URL
								// followed by img/a.jpg, and the same prefix goes onto the small,
								// medium and big paths.
								a.setRelativePath("http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachRelativePath"));
								a.setSmallRelativePath("http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachSmallRelativePath"));
								a.setMediumRelativePath("http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachMediumRelativePath"));
								a.setBigRelativePath("http://www.portal.example/synchronizationDataAttach/" + docAttachObject.getString("attachBigRelativePath"));

							}
							// 网络图片
							else
							{
								Log.e("sss", "网络图片");
								
								a.setRelativePath(docAttachObject.getString("attachRelativePath"));
								a.setSmallRelativePath(docAttachObject.getString("attachSmallRelativePath"));
								a.setMediumRelativePath(docAttachObject.getString("attachMediumRelativePath"));
								a.setBigRelativePath(docAttachObject.getString("attachBigRelativePath"));

							}
							
							// The link is set on each attachment before the finished set is handed
							// to the document.
							a.setDocument(d);
							
							attachments.add(a);
						}
						
						d.setAttachments(attachments);
					}
					else
					{
						// Null, not an empty set, marks a document without attachments.
						d.setAttachments(null);
					}
					
					documentList.add(d);
				}
			}
		}
		
		return documentList;
	}
}
