/*
 * PortalServer: a stand-in for the city portal's server (www.portal.example, www.city-portal.example).
 * It serves a JSON data file (stubs/portal/portal-data.json, or the file named by the system property
 * portal.data) and the files under <data file's folder>/files/ on loopback. The app reaches it through
 * http.proxyHost/http.proxyPort, so requests carry absolute URIs; only their path and query are used.
 * Used by the tests (start(port, dataFile)) and the app's start:
 *     java stubs/portal/PortalServer.java <port> [data-file]
 * The data file is read again on each request. JDK 17 only, no external libraries.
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
			System.err.println("usage: java stubs/portal/PortalServer.java <port> [data-file]");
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
				send(exchange, 200, JSON, write(answer, new StringBuilder()).toString());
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

	/** The JSON value (or HTML page as a String) for a path, or null for 404. */
	@SuppressWarnings("unchecked")
	private static Object answer(String path, Map<String, String> q, String file) throws IOException
	{
		switch (path)
		{
			case "/msg/interface/channel_list_do.jsp":
			{
				List<Object> result = new ArrayList<>();
				for (Object o : list(load(file).get("channels")))
				{
					Map<String, Object> c = (Map<String, Object>) o;
					if (!"1".equals(q.get("isIndexTop")) || Boolean.TRUE.equals(c.get("top")))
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
				for (Object o : list(load(file).get("documents")))
				{
					Map<String, Object> d = (Map<String, Object>) o;
					if ((typeId.isEmpty() || typeId.equals(d.get("channelCode")))
						&& (!"1".equals(q.get("isIndexHot")) || Boolean.TRUE.equals(d.get("hot")))
						&& String.valueOf(d.get("docName")).contains(name))
					{
						result.add(document(d));
					}
				}
				return success(page(result, q));
			}
			case "/msg/interface/documenttmp_detail_do_new.jsp":
			{
				for (Object o : list(load(file).get("documents")))
				{
					Map<String, Object> d = (Map<String, Object>) o;
					if (String.valueOf(d.get("id")).equals(q.get("documentId")))
					{
						String name = escape(String.valueOf(d.get("docName")));
						return "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + name + "</title></head>\n"
							+ "<body><h1>" + name + "</h1>\n<div>" + d.get("docContent") + "</div></body></html>\n";
					}
				}
				return null;
			}
			case "/msg/interface/system_info_do.jsp":
				return pick((Map<String, Object>) load(file).get("system"),
					"title", "content", "androidDownloadURL", "iosDownloadURL", "version");
			case "/xzxn/bjsj_data.jsp":
				if ("bjsj".equals(q.get("md")))
				{
					return pick((Map<String, Object>) load(file).get("statistics"), "id", "totalAcceptNum", "totalFinishNum",
						"lastMonthAcceptNum", "lastMonthFinishNum", "yesterdayAcceptNum", "yesterdayFinishNum");
				}
				if ("bj".equals(q.get("md")))
				{
					String no = q.getOrDefault("no", "");
					String key = q.getOrDefault("key", "");
					List<Object> result = new ArrayList<>();
					for (Object o : list(load(file).get("cases")))
					{
						Map<String, Object> c = (Map<String, Object>) o;
						if ((no.isEmpty() || no.equals(c.get("idCode"))) && (key.isEmpty() || key.equals(c.get("GscProjectCodeId"))))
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

	@SuppressWarnings("unchecked")
	private static Map<String, Object> document(Map<String, Object> d)
	{
		Map<String, Object> out = pick(d, "id", "docName", "channelId", "channelName", "docContent", "docId",
			"docCreateTime", "docSource");
		List<Object> attach = new ArrayList<>();
		for (Object a : list(d.get("attachments")))
		{
			attach.add(pick((Map<String, Object>) a, "id", "attachId", "attachSaveName", "attachSourceName",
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
	private static Map<String, Object> pick(Map<String, Object> src, String... keys)
	{
		Map<String, Object> out = new LinkedHashMap<>();
		for (String k : keys)
		{
			Object v = src == null ? null : src.get(k);
			out.put(k, v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Object value)
	{
		return value instanceof List ? (List<Object>) value : new ArrayList<>();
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

	// ---- minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Double ----

	@SuppressWarnings("unchecked")
	private static Map<String, Object> load(String file) throws IOException
	{
		String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		int[] pos = { text.startsWith("\uFEFF") ? 1 : 0 };
		Object value = read(text, pos);
		if (!(value instanceof Map) || skip(text, pos) < text.length())
		{
			throw new IOException("data file is not one JSON object: " + file);
		}
		return (Map<String, Object>) value;
	}

	private static int skip(String s, int[] pos)
	{
		while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0])))
		{
			pos[0]++;
		}
		return pos[0];
	}

	private static Object read(String s, int[] pos) throws IOException
	{
		if (skip(s, pos) >= s.length())
		{
			throw new IOException("JSON ends early");
		}
		char c = s.charAt(pos[0]);
		if (c == '{' || c == '[')
		{
			boolean object = c == '{';
			Map<String, Object> map = new LinkedHashMap<>();
			List<Object> list = new ArrayList<>();
			pos[0]++;
			if (skip(s, pos) < s.length() && s.charAt(pos[0]) == (object ? '}' : ']'))
			{
				pos[0]++;
				return object ? map : list;
			}
			while (true)
			{
				if (object)
				{
					Object key = read(s, pos);
					if (!(key instanceof String) || skip(s, pos) >= s.length() || s.charAt(pos[0]++) != ':')
					{
						throw new IOException("bad JSON object at " + pos[0]);
					}
					map.put((String) key, read(s, pos));
				}
				else
				{
					list.add(read(s, pos));
				}
				char next = skip(s, pos) < s.length() ? s.charAt(pos[0]++) : 0;
				if (next == (object ? '}' : ']'))
				{
					return object ? map : list;
				}
				if (next != ',')
				{
					throw new IOException("bad JSON at " + pos[0]);
				}
			}
		}
		if (c == '"')
		{
			StringBuilder b = new StringBuilder();
			pos[0]++;
			while (pos[0] < s.length())
			{
				char ch = s.charAt(pos[0]++);
				if (ch == '"')
				{
					return b.toString();
				}
				if (ch == '\\')
				{
					char e = s.charAt(pos[0]++);
					switch (e)
					{
						case 'n': b.append('\n'); break;
						case 't': b.append('\t'); break;
						case 'r': b.append('\r'); break;
						case 'b': b.append('\b'); break;
						case 'f': b.append('\f'); break;
						case 'u': b.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16)); pos[0] += 4; break;
						default: b.append(e);
					}
				}
				else
				{
					b.append(ch);
				}
			}
			throw new IOException("unterminated JSON string");
		}
		for (String word : new String[] { "true", "false", "null" })
		{
			if (s.startsWith(word, pos[0]))
			{
				pos[0] += word.length();
				return word.equals("null") ? null : Boolean.valueOf(word);
			}
		}
		int start = pos[0];
		while (pos[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos[0])) >= 0)
		{
			pos[0]++;
		}
		try
		{
			return Double.valueOf(s.substring(start, pos[0]));
		}
		catch (NumberFormatException e)
		{
			throw new IOException("bad JSON value at " + start);
		}
	}

	private static StringBuilder write(Object v, StringBuilder b)
	{
		if (v instanceof Map)
		{
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
			{
				write(String.valueOf(e.getKey()), b.append(sep)).append(':');
				write(e.getValue(), b);
				sep = ",";
			}
			return b.append('}');
		}
		if (v instanceof List)
		{
			b.append('[');
			String sep = "";
			for (Object o : (List<?>) v)
			{
				write(o, b.append(sep));
				sep = ",";
			}
			return b.append(']');
		}
		if (v instanceof String)
		{
			b.append('"');
			for (char c : ((String) v).toCharArray())
			{
				switch (c)
				{
					case '"': b.append("\\\""); break;
					case '\\': b.append("\\\\"); break;
					case '\n': b.append("\\n"); break;
					case '\r': b.append("\\r"); break;
					case '\t': b.append("\\t"); break;
					default:
						if (c < 0x20)
						{
							b.append(String.format("\\u%04x", (int) c));
						}
						else
						{
							b.append(c);
						}
				}
			}
			return b.append('"');
		}
		return b.append(String.valueOf(v));
	}
}
