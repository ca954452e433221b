/*
 * Builds a GET URL from a base address and a parameter map taken in iteration order, reads the
 * whole response into memory and decodes it as UTF-8, disconnecting whether or not the request
 * succeeds.
 */
package com.app.base;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * 解析器基类，负责从服务器获取数据
 */
public class BaseParser
{
	/**
	 * 以GET方式请求地址，参数按UTF-8编码拼接到查询串中
	 * @param url 请求地址
	 * @param params 请求参数，可为null
	 * @return 服务器返回的内容
	 * @throws Exception 网络错误或服务器返回非200时抛出
	 */
	public String request(String url, Map params) throws Exception
	{
		StringBuilder query = new StringBuilder(url);
		
		if (params != null && !params.isEmpty())
		{
			query.append(url.indexOf('?') < 0 ? '?' : '&');
			
			for (Iterator iterator = params.entrySet().iterator(); iterator.hasNext();)
			{
				Map.Entry entry = (Map.Entry) iterator.next();
				// String.valueOf turns a null key or value into the text null rather than failing.
				query.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				
				if (iterator.hasNext())
				{
					query.append('&');
				}
			}
		}
		
		HttpURLConnection conn = (HttpURLConnection) new URL(query.toString()).openConnection();
		
		try
		{
			// getResponseCode sends the request; a throw here still reaches the finally, so the
			// connection is disconnected.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				throw new Exception("服务器返回" + conn.getResponseCode() + "：" + url);
			}
			
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int read;
			
			while ((read = in.read(buf)) > 0)
			{
				out.write(buf, 0, read);
			}
			
			in.close();
			
			// Bytes are decoded only after the whole body is read, so a multibyte character split
			// across two 4096-byte chunks still decodes correctly.
			return out.toString("UTF-8");
		}
		finally
		{
			conn.disconnect();
		}
	}
}
