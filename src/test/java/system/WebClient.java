package system;

import http.HttpdMain;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import system.v30.V30SystemProperty;

/**
 * Test helper: the program's web server started once per test JVM as NwgSetting starts it, and a
 * browser session on it. post() sends the form of a page with its hidden fields (0002, 0003,
 * 0004, 0014, 07xx ...) plus the given fields.
 */
public class WebClient
{
	private static final Pattern HIDDEN = Pattern.compile("(?i)TYPE=HIDDEN NAME=(\\d{4}) VALUE=\"?([^\"> ]*)");
	private static final Pattern FIELD = Pattern.compile("(?s)<INPUT TYPE=(\\w+) NAME=(\\d{4})([^>]*)>|<SELECT NAME=(\\d{4})([^>]*)>(.*?)</SELECT>");
	private static final Pattern VALUE = Pattern.compile("VALUE *=(?:\"([^\"]*)\"|([^> ]*))");
	private static final Pattern OPTION = Pattern.compile("<OPTION([^>]*)>");
	private static int sPort;

	/** the last page received ("" when the server answered nothing) */
	public String page;

	/** Opens a session: GET / (the start page). */
	public WebClient() throws Exception
	{
		page = get("/");
	}

	/** @return the port of the server, started on the first call */
	public static synchronized int port() throws Exception
	{
		if( 0 == sPort ) {
			try( ServerSocket s = new ServerSocket(0) ) {
				sPort = s.getLocalPort();
			}
			V30SystemProperty.setAccessLimitCount(1000);	// -AL: one server serves every web test of the run
			new HttpdMain(sPort, new ObjectManager());
			for( int i = 0; i < 50; i++ ) {
				try( Socket s = new Socket("127.0.0.1", sPort) ) {
					break;
				} catch( java.io.IOException e ) {
					Thread.sleep(100);
				}
			}
		}
		return sPort;
	}

	/** @return the whole response (Shift_JIS), "" when the connection is closed without one */
	public static String send(String head, String body) throws Exception
	{
		try( Socket s = new Socket("127.0.0.1", port()) ) {
			byte[] b = body.getBytes("SJIS");
			OutputStream out = s.getOutputStream();
			out.write((head + "\r\nContent-Length: " + b.length + "\r\n\r\n").getBytes("SJIS"));
			out.write(b);
			out.flush();
			InputStream in = s.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			in.transferTo(bos);
			return bos.toString("SJIS");
		}
	}

	/** GET of path; the answer becomes the current page. */
	public String get(String path) throws Exception
	{
		return page = send("GET " + path + " HTTP/1.0", "");
	}

	/** Posts the form of the current page with name, value pairs; the answer becomes the page. */
	public String post(String... fields) throws Exception
	{
		return page = postFrom(page, fields);
	}

	/**
	 * Posts the form of the current page as a browser sends it (besides the hidden fields, every
	 * field with the value shown, checked boxes as "on", the chosen option or a drop-down's first),
	 * with name, value pairs put over it ("" unchecks a box); the answer becomes the page.
	 */
	public String submit(String... fields) throws Exception
	{
		Map<String, String> f = new LinkedHashMap<>();
		Matcher m = FIELD.matcher(page);
		while( m.find() ) {
			if( null != m.group(2) && (m.group(1).matches("TEXT|PASSWORD") || m.group(3).contains("CHECKED")) ) {
				f.put(m.group(2), valueOf(m.group(3)));
			}
			String chosen = null;
			for( Matcher o = OPTION.matcher(null == m.group(6) ? "" : m.group(6)); o.find(); ) {
				if( o.group(1).contains("SELECTED") ) {
					chosen = o.group(1);
					break;
				}
				chosen = (null == chosen && !m.group(5).contains("SIZE=")) ? o.group(1) : chosen;
			}
			if( null != chosen ) {
				f.put(m.group(4), valueOf(chosen));
			}
		}
		for( int i = 0; i + 1 < fields.length; i += 2 ) {
			f.put(fields[i], fields[i + 1]);
		}
		return page = postFrom(page, f.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray(String[]::new));
	}

	/** @return the VALUE of the attributes of a field, "on" when it has none */
	private static String valueOf(String attributes)
	{
		Matcher v = VALUE.matcher(attributes);
		return !v.find() ? "on" : (null != v.group(1)) ? v.group(1) : v.group(2);
	}

	/** Posts the form of an earlier page (the browser's Back). */
	public static String postFrom(String from, String... fields) throws Exception
	{
		StringBuffer body = new StringBuffer();
		Matcher m = HIDDEN.matcher(from);
		String tid = null, name = null;
		while( m.find() ) {
			body.append(m.group(1)).append('=').append(m.group(2)).append('&');
			tid = m.group(1).equals("0004") ? m.group(2) : tid;
			name = m.group(1).equals("0002") ? m.group(2) : name;
			name = m.group(1).equals("0003") ? name + m.group(2) : name;
		}
		for( int i = 0; i + 1 < fields.length; i += 2 ) {
			body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "SJIS")).append('&');
		}
		return send("POST /" + tid + "/" + name + ".html HTTP/1.0\r\nContent-Type: application/x-www-form-urlencoded", body.toString());
	}
}
