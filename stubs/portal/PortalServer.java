/*
 * PortalServer: a stand-in for the city portal's server (www.portal.example, www.city-portal.example).
 * It serves a JSON data file (stubs/portal/portal-data.json, or the file named by the system property
 * portal.data) and the files under <data file's folder>/files/ on loopback. The app reaches it through
 * http.proxyHost/http.proxyPort, so requests carry absolute URIs; only their path and query are used.
 * Used by the tests (start(port, dataFile)) and the app's start:
 *     java -cp <android-all jar> stubs/portal/PortalServer.java <port> [data-file]
 * The data file is read again on each request. JSON is read and written with org.json, which the
 * android-all jar carries (as it does for the app's own parsers).
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalServer
{
	private static final String JSON = "application/json;charset=UTF-8";
	private static final String HTML = "text/html;charset=UTF-8";
	private static final String TEXT = "text/plain;charset=UTF-8";
	private static final String FILES = "/synchronizationDataAttach/";

	public static void main(String[] args) throws IOException
	{
		if (args.length < 1)
		{
			System.err.println("usage: java -cp <android-all jar> stubs/portal/PortalServer.java <port> [data-file]");
			System.exit(2);
		}
		String file = args.length > 1 ? args[1] : dataFile();
		HttpServer server = start(Integer.parseInt(args[0]), file);
		System.out.println("PortalServer on 127.0.0.1:" + server.getAddress().getPort() + " serving " + file);
	}

	public static String dataFile()
	{
		return System.getProperty("portal.data", "stubs/portal/portal-data.json");
	}

	/** Starts the server on 127.0.0.1:port (0 = any free port); dataFile null means dataFile(). */
	public static HttpServer start(int port, String dataFile) throws IOException
	{
		String file = dataFile != null ? dataFile : dataFile();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> handle(exchange, file));
		server.setExecutor(Executors.newCachedThreadPool(r ->
		{
			Thread t = new Thread(r, "PortalServer");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange, String file) throws IOException
	{
		try
		{
			String path = exchange.getRequestURI().getPath();
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			if (path.startsWith(FILES))
			{
				serveFile(exchange, file, path.substring(FILES.length()));
				return;
			}
			Object answer = answer(path, q, file);
			if (answer == null)
			{
				send(exchange, 404, TEXT, "Not Found");
			}
			else if (answer instanceof String)
			{
				send(exchange, 200, HTML, (String) answer);
			}
			else
			{
				send(exchange, 200, JSON, JSONObject.wrap(answer).toString());
			}
		}
		catch (IllegalArgumentException e)
		{
			send(exchange, 400, TEXT, "Bad Request: " + e.getMessage());
		}
		catch (Exception e)
		{
			send(exchange, 500, TEXT, "Server Error: " + e);
		}
		finally
		{
			exchange.close();
		}
	}

	/** The JSON value as maps and lists (or HTML page as a String) for a path, or null for 404. */
	private static Object answer(String path, Map<String, String> q, String file) throws IOException, JSONException
	{
		switch (path)
		{
			case "/msg/interface/channel_list_do.jsp":
			{
				List<Object> result = new ArrayList<>();
				for (JSONObject c : objects(load(file).optJSONArray("channels")))
				{
					if (!"1".equals(q.get("isIndexTop")) || Boolean.TRUE.equals(c.opt("top")))
					{
						result.add(pick(c, "id", "name", "alias", "code", "imagePath", "remark", "parentId"));
					}
				}
				return success(page(result, q));
			}
			case "/msg/interface/documenttmp_list_do.jsp":
			{
				String typeId = q.getOrDefault("typeId", "");
				String name = q.getOrDefault("documentName", "");
				List<Object> result = new ArrayList<>();
				for (JSONObject d : objects(load(file).optJSONArray("documents")))
				{
					if ((typeId.isEmpty() || typeId.equals(d.opt("channelCode")))
						&& (!"1".equals(q.get("isIndexHot")) || Boolean.TRUE.equals(d.opt("hot")))
						&& String.valueOf(d.opt("docName")).contains(name))
					{
						result.add(document(d));
					}
				}
				return success(page(result, q));
			}
			case "/msg/interface/documenttmp_detail_do_new.jsp":
			{
				for (JSONObject d : objects(load(file).optJSONArray("documents")))
				{
					if (String.valueOf(d.opt("id")).equals(q.get("documentId")))
					{
						String name = escape(String.valueOf(d.opt("docName")));
						return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + name + "</title></head>\n"
							+ "<body><h1>" + name + "</h1>\n<div>" + d.opt("docContent") + "</div></body></html>\n";
					}
				}
				return null;
			}
			case "/msg/interface/system_info_do.jsp":
				return pick(load(file).optJSONObject("system"),
					"title", "content", "androidDownloadURL", "iosDownloadURL", "version");
			case "/xzxn/bjsj_data.jsp":
				if ("bjsj".equals(q.get("md")))
				{
					return pick(load(file).optJSONObject("statistics"), "id", "totalAcceptNum", "totalFinishNum",
						"lastMonthAcceptNum", "lastMonthFinishNum", "yesterdayAcceptNum", "yesterdayFinishNum");
				}
				if ("bj".equals(q.get("md")))
				{
					String no = q.getOrDefault("no", "");
					String key = q.getOrDefault("key", "");
					List<Object> result = new ArrayList<>();
					for (JSONObject c : objects(load(file).optJSONArray("cases")))
					{
						if ((no.isEmpty() || no.equals(c.opt("idCode"))) && (key.isEmpty() || key.equals(c.opt("GscProjectCodeId"))))
						{
							result.add(pick(c, "GscProjectCodeId", "GscProjectText", "GscOrganName_Receive"));
						}
					}
					return result;
				}
				return null;
			default:
				return null;
		}
	}

	private static Map<String, Object> document(JSONObject d)
	{
		Map<String, Object> out = pick(d, "id", "docName", "channelId", "channelName", "docContent", "docId",
			"docCreateTime", "docSource");
		List<Object> attach = new ArrayList<>();
		for (JSONObject a : objects(d.optJSONArray("attachments")))
		{
			attach.add(pick(a, "id", "attachId", "attachSaveName", "attachSourceName",
				"attachSourceExt", "attachSaveType", "attachRelativePath", "attachSmallRelativePath",
				"attachMediumRelativePath", "attachBigRelativePath"));
		}
		out.put("docAttach", attach);
		return out;
	}

	private static void serveFile(HttpExchange exchange, String file, String relative) throws IOException
	{
		if (relative.contains(".."))
		{
			send(exchange, 403, TEXT, "Forbidden");
			return;
		}
		Path dir = Paths.get(file).toAbsolutePath().getParent().resolve("files");
		Path target = dir.resolve(relative).normalize();
		if (relative.isEmpty() || !target.startsWith(dir) || !Files.isRegularFile(target))
		{
			send(exchange, 404, TEXT, "Not Found");
			return;
		}
		String type = relative.toLowerCase().endsWith(".png") ? "image/png" : "application/octet-stream";
		send(exchange, 200, type, Files.readAllBytes(target));
	}

	private static Map<String, Object> success(List<Object> result)
	{
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("success", Boolean.TRUE);
		out.put("result", result);
		return out;
	}

	/** The page'th (from 1) slice of size entries when both page and size are given; past the end is empty. */
	private static List<Object> page(List<Object> list, Map<String, String> q)
	{
		String page = q.getOrDefault("page", "");
		String size = q.getOrDefault("size", "");
		if (page.isEmpty() || size.isEmpty())
		{
			return list;
		}
		int s = Integer.parseInt(size.trim());
		int p = Integer.parseInt(page.trim());
		if (s < 1 || p < 1)
		{
			throw new IllegalArgumentException("page and size must be at least 1");
		}
		long from = Math.min((long) (p - 1) * s, list.size());
		return list.subList((int) from, (int) Math.min(from + s, list.size()));
	}

	/** The given keys of a data object, all as strings ("" when missing), in that order. */
	private static Map<String, Object> pick(JSONObject src, String... keys)
	{
		Map<String, Object> out = new LinkedHashMap<>();
		for (String k : keys)
		{
			out.put(k, src == null || src.isNull(k) ? "" : src.optString(k));
		}
		return out;
	}

	/** The objects of a data array; none when it is missing. */
	private static List<JSONObject> objects(JSONArray array)
	{
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++)
		{
			out.add(array.optJSONObject(i));
		}
		return out;
	}

	private static Map<String, String> query(String raw)
	{
		Map<String, String> q = new HashMap<>();
		if (raw != null)
		{
			for (String pair : raw.split("&"))
			{
				int eq = pair.indexOf('=');
				String k = eq < 0 ? pair : pair.substring(0, eq);
				String v = eq < 0 ? "" : pair.substring(eq + 1);
				if (!k.isEmpty())
				{
					q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	private static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void send(HttpExchange exchange, int status, String type, String body) throws IOException
	{
		send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private static JSONObject load(String file) throws IOException, JSONException
	{
		return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
	}
}
