/*
 * Reads version update details from one flat JSON object into an UpdateInfo, mapping the
 * androidDownloadURL and iosDownloadURL keys to the download URL fields. If any of the five keys
 * is missing, getString throws JSONException, and no success flag is checked.
 */
package com.app.parser;

import com.app.base.BaseParser;
import com.app.model.UpdateInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新信息解析类
 */
public class UpdateParser extends BaseParser
{
	/**
	 * 解析更新JSON信息
	 * @param jsonObject
	 */
	public UpdateInfo parseUpdate(String jsonObject) throws JSONException
	{
		JSONObject object = new JSONObject(jsonObject);
		
		UpdateInfo updateInfo = new UpdateInfo();
		
		updateInfo.setTitle(object.getString("title"));
		updateInfo.setContent(object.getString("content"));
		updateInfo.setAndroidDownloadUrl(object.getString("androidDownloadURL"));
		updateInfo.setIosDownloadUrl(object.getString("iosDownloadURL"));
		updateInfo.setVersion(object.getString("version"));
		
		return updateInfo;
	}
}
