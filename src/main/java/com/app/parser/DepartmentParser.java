/*
 * Turns a JSON response with a success flag and a result array into a list of Department objects,
 * one per array item and in array order. When success is false or the array is empty, the method
 * returns null rather than an empty list. A missing key makes getString throw JSONException, which
 * aborts the whole parse.
 */
package com.app.parser;

import com.app.base.BaseParser;
import com.app.model.Department;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区局机构json解析器
 *
 */

public class DepartmentParser extends BaseParser
{
	
	/**
	 * 解析区局机构json数据
	 * @param jsonObject
	 * @return
	 * @throws JSONException
	 */
	public List parseDepartments(String jsonObject) throws JSONException
	{
		List list = null;
		JSONObject o = new JSONObject(jsonObject);
		
		if (o.getBoolean("success"))
		{
			JSONArray result = o.getJSONArray("result");
			
			if (result.length() > 0)
			{
				list = new ArrayList();
				
				for (int i = 0; i < result.length(); i++)
				{
					JSONObject object = result.getJSONObject(i);
					
					Department d = new Department();
					
					d.setId(object.getString("id"));
					d.setName(object.getString("name"));
					d.setAlias(object.getString("alias"));
					d.setCode(object.getString("code"));
					
					// A non-empty imagePath is joined to the portal attachment base URL to form a
					// full address; for example a.png becomes that base followed by a.png. An
					// empty value is stored as received.
					if(object.getString("imagePath") != null && !"".equals(object.getString("imagePath")))
					{
						
						d.setImagePath(
								"http://www.portal.example/synchronizationDataAttach/" +
							object.getString("imagePath"));
					}
					else
					{
						d.setImagePath(object.getString("imagePath"));
					}
				
					// Description is filled from remark as well, because no description key is
					// read.
					d.setDescription(object.getString("remark"));
					d.setRemark(object.getString("remark"));
					d.setParentId(object.getString("parentId"));
					
					list.add(d);
				}
			}
		}
		
		return list;
	}
}
