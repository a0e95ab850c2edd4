/*
 * Starts its own HttpdMain on a free port beside the device process and drives it with plain
 * HttpURLConnection through Browser. Browser rebuilds each form from the last page's hidden fields
 * and ACTION. One test saves a name and downloads the settings file from 0120. It then loads a bad
 * file, a factory file and the saved file through 0110, writes to the unit, and checks the name
 * there and in a fresh download. The other test follows help links in both languages.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import http.HttpdMain;

import sit.FactoryDefaultReader;

import system.ObjectManager;

import tools.ToolWindows;


/**
 * The settings file (0120 saves, 0110 loads) and the help pages, from a browser session over HTTP
 * through HttpdMain and the Operation, against the stand-in device.
 */
class SettingsFileTest {

	static Process device;
	static int port;

	@BeforeAll
	static void start() throws Exception {
		// The server socket only finds a free port and is closed before HttpdMain binds it.
		try ( ServerSocket c = new ServerSocket(0) ) {
			port = c.getLocalPort();
		}
		device = ToolWindows.startDevice();
		new HttpdMain(port, new ObjectManager());
		// Polls GET / up to 50 times with 100 ms pauses, about 5 seconds, until the server
		// answers.
		for ( int i = 0; i < 50 && null == get("/")[1]; i++ ) Thread.sleep(100);
	}

	@AfterAll
	static void stop() {
		ToolWindows.stopDevice(device);
	}

	/** @return the unit's nick name as the tools read it */
	static String unitName() throws Exception {
		return ToolWindows.unit().getSIT().getSystemCommonTable().mNickName;
	}

	@Test
	void savedFileBringsTheSavedValueBack() throws Exception {
		// The name must differ at first, so the final asserts prove the file carried it.
		assertNotEquals("FILED", unitName());
		Browser b = Browser.login("0102");
		b.post("0201", "FILED", "0103", "x");
		// The download uses get() outside the Browser, so the Browser stays on its current page.
		byte[] file = download(get("/" + b.hidden().get("0004") + "/jp0120.html")[1]);
		b.post("0102", "x");
		b.post("0201", "CHANGED", "0103", "x");
		assertEquals("0110", b.page());
		// putIfAbsent keeps an explicit 1001 value, so this sends text instead of b.file, which is
		// expected to give 9011.
		b.post("1001", "not a settings file", "0101", "x");
		assertEquals("9011", b.page());
		assertTrue(b.html.contains("設定ファイルを読み込めませんでした"), b.html);
		b.post("0101", "x");
		assertEquals("0110", b.page());
		// Loading a factory file between save and reload makes the later FILED come only from the
		// saved file.
		b.file = FactoryDefaultReader.Reader("si2313.bin");
		b.post("0101", "x");
		assertEquals("0040", b.page());
		b.post("0103", "x");
		b.file = file;
		b.post("0101", "x");
		assertEquals("0040", b.page());
		assertTrue(b.html.contains("VALUE=\"FILED\""), b.html);
		b.write("FILED");
		assertEquals("FILED", unitName());
		b.post("0401", "1202", "0501", "127.0.0.1", "0105", "x");
		b.post("0103", "x");
		assertEquals("0120", b.page());
		// The test expects the nickname as five SJIS bytes at offset 8 of the file.
		assertEquals("FILED", new String(download(b.html), 8, 5, "SJIS"));
	}

	/** @return the file of the download link on page 0120 */
	static byte[] download(String html) throws Exception {
		Matcher m = Pattern.compile("HREF=\"(/[^\"]+\\.dat/[^\"]+)\"").matcher(html);
		assertTrue(m.find(), html);
		String[] r = get(m.group(1));
		assertTrue(r[0].contains("attachment"), r[0]);
		// ISO-8859-1 maps bytes 0 to 255 to chars one to one, so getBytes restores the exact body
		// read by get().
		return r[1].getBytes("ISO-8859-1");
	}

	@Test
	void helpPagesOpenFromTheirLinks() throws Exception {
		String tid = new Browser().hidden().get("0004");
		for ( String lang : new String[] { "jp", "us" } ) {
			// Each source is paired by index with a help page: 0110 with 0130, 0120 with 0060, and
			// the 1130 template resource with 0070.
			String[] from = { get("/" + tid + "/" + lang + "0110.html")[1], get("/" + tid + "/" + lang + "0120.html")[1],
				new String(ToolWindows.class.getResourceAsStream("/html/" + lang + "/1130.html").readAllBytes(), "UTF-8") };
			String[] help = { "0130", "0060", "0070" };
			for ( int i = 0; i < help.length; i++ ) {
				Matcher m = Pattern.compile("HREF=\"/[^\"]+" + help[i] + "\\.html\"").matcher(from[i]);
				assertTrue(m.find(), lang + help[i]);
				assertTrue(get("/" + tid + "/" + lang + help[i] + ".html")[1].contains("<H2>"), lang + help[i]);
			}
		}
	}

	/** GET path: header and body (ISO-8859-1, null when the server does not answer). */
	static String[] get(String path) {
		try {
			HttpURLConnection c = (HttpURLConnection)new URL("http://127.0.0.1:" + port + path).openConnection();
			// String.valueOf turns a missing header into the text "null", so a null header only
			// comes from a failed request.
			return new String[] { String.valueOf(c.getHeaderField("Content-Disposition")), read(c, "ISO-8859-1") };
		} catch ( Exception e ) {
			// Any failure, including a server not yet listening, gives nulls, and start() polls on
			// this.
			return new String[] { null, null };
		}
	}

	static String read(HttpURLConnection c, String cs) throws Exception {
		try ( InputStream in = c.getInputStream() ) {
			return new String(in.readAllBytes(), cs);
		}
	}

	/** One browser session: the page shown, its form, and the file chosen for a file field. */
	static final class Browser {
		/**
		 * The first page comes from GET /, so a new Browser starts on the server's start page.
		 */
		String html = get("/")[1];
		byte[] file;

		/** Logs in as administrator after choosing the unit and the button of page 0010. */
		static Browser login(String button) throws Exception {
			Browser b = new Browser();
			b.post("0401", "1202", "0501", "127.0.0.1", button, "x");
			// A session that reaches 0080 logs in as administrator with an empty 0201.
			if ( "0080".equals(b.page()) ) b.post("0401", "1201", "0201", "", "0101", "x");
			return b;
		}

		Map<String, String> hidden() {
			Map<String, String> m = new LinkedHashMap<>();
			// Quotes around VALUE are optional, so both quoted and bare values match.
			Matcher x = Pattern.compile("<INPUT TYPE=HIDDEN NAME=(\\d{4}) VALUE=\"?([^\" >]*)\"?\\s*>").matcher(html);
			while ( x.find() ) m.put(x.group(1), x.group(2));
			return m;
		}

		String page() {
			return hidden().get("0003");
		}

		/** On page 0040: writes the settings to the unit with this name, back on 0010. */
		void write(String name) throws Exception {
			post("0201", name, "0501", "1126", "0101", "x");
			// A second 0101 is posted when the first does not land on 0010.
			if ( !"0010".equals(page()) ) post("0101", "x");
			assertEquals("0010", page());
		}

		/** Posts the form with the name, value pairs, as multipart with the file when the form says so. */
		void post(String... kv) throws Exception {
			Map<String, String> f = hidden();
			// Given pairs override hidden fields of the same name.
			for ( int i = 0; i < kv.length; i += 2 ) f.put(kv[i], kv[i + 1]);
			Matcher a = Pattern.compile("<FORM[^>]*ACTION=\"([^\"]+)\"").matcher(html);
			a.find();
			// Multipart is chosen when the matched FORM tag text contains "multipart".
			boolean multi = a.group().contains("multipart");
			// A null 1001 marks the file slot; the body loop writes the file bytes in place of a
			// null 1001 value.
			if ( multi && null != file ) f.putIfAbsent("1001", null);
			HttpURLConnection c = (HttpURLConnection)new URL("http://127.0.0.1:" + port + a.group(1)).openConnection();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for ( Map.Entry<String, String> e : f.entrySet() ) {
				if ( multi ) {
					boolean isFile = e.getKey().equals("1001");
					body.write(("--Bd0X\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"" + (isFile ? "; filename=\"setting.dat\"" : "") + "\r\n\r\n").getBytes("SJIS"));
					body.write((isFile && null == e.getValue()) ? file : e.getValue().getBytes("SJIS"));
					body.write("\r\n".getBytes());
				} else {
					// Each pair is URL-encoded in SJIS and followed by "&", the last one included.
					body.write((e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), "SJIS") + "&").getBytes());
				}
			}
			if ( multi ) body.write("--Bd0X--\r\n".getBytes());
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", multi ? "multipart/form-data; boundary=Bd0X" : "application/x-www-form-urlencoded");
			c.getOutputStream().write(body.toByteArray());
			// The response replaces html, so the next post uses this page's form.
			html = read(c, "SJIS");
		}
	}
}
