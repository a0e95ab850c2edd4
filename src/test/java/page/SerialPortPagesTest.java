/*
 * Drives the serial port pages of both ports over HTTP and holds the helpers that LanPagesTest and
 * SchedulePagesTest import: start and stop, login(), page(), value(), error(), with() and
 * postFile(). A WebClient carries the session and keeps the last response in its page field, which
 * page() and value() scan with regexes. Tests post button fields to move between pages, then read
 * the unit through ToolWindows to confirm a save. The device process sits in one static field that
 * start() overwrites, so each class pairs start() with stop() in its own @AfterAll.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sit.v3.SystemInformationTable;

import system.MultiAccountEditArea;
import system.WebClient;

import tools.ToolWindows;


/**
 * Serial port pages 1010-1160 and 2010-2160 with their 91xx/92xx error pages, driven over HTTP
 * through HttpdMain and the Operation against the stand-in device.
 */
class SerialPortPagesTest {

	/**
	 * Set by start() and ended by stop(); the other test classes reach it only through those two
	 * methods.
	 */
	static Process device;

	/** auto-connect fields that pass the checks (1050-1080 numbering) */
	static final String[] TIMES = { "0209", "10", "0211", "10", "0213", "23", "0214", "0", "0215", "7", "0216", "59", "0403", "1203",
		"0551", "1151", "0561", "1161" };

	@BeforeAll
	static void start() throws Exception {
		device = ToolWindows.startDevice();
	}

	@AfterAll
	static void stop() {
		ToolWindows.stopDevice(device);
	}

	/** A session logged in as administrator, on the detailed settings menu 0040. */
	static WebClient login() throws Exception {
		WebClient c = new WebClient();
		c.post("0401", "1201", "0201", "127.0.0.1", "0102", "x");
		c.post("0201", "", "0101", "x");
		assertEquals("0040", page(c));
		return c;
	}

	static String page(WebClient c) {
		// Returns "" when no page number is found, so comparisons fail with a readable value
		// instead of an exception.
		Matcher m = Pattern.compile("NAME=0003 VALUE=\"(\\d{4})\"").matcher(c.page);
		return m.find() ? m.group(1) : "";
	}

	/** @return the VALUE of text field name */
	static String value(WebClient c, String name) {
		// [^>]* keeps the match inside one tag. The result is null when the field is missing,
		// which is distinct from an empty VALUE.
		Matcher m = Pattern.compile("NAME=" + name + " [^>]*VALUE=\"([^\"]*)\"").matcher(c.page);
		return m.find() ? m.group(1) : null;
	}

	/** Asserts the error page shown and that it gives the message of error number n. */
	static void error(WebClient c, String errorPage, int n) throws Exception {
		assertEquals(errorPage, page(c));
		try ( InputStream in = SerialPortPagesTest.class.getResourceAsStream("/html/jp/" + errorPage + ".html") ) {
			// Message n is the text between <!--#(1402+n)--> and the next <!--#/ in the Japanese
			// template, so n of 3 looks for <!--#1405-->. The shown page must contain that text.
			Matcher m = Pattern.compile("<!--#" + (1402 + n) + "-->(.*?)<!--#/").matcher(new String(in.readAllBytes(), "UTF-8"));
			assertTrue(m.find() && c.page.contains(m.group(1)), c.page);
		}
		// Leaves the error page with 0101, so callers can post to the form again.
		c.post("0101", "x");
	}

	/** An ISDN terminal adapter with two protocols, as a modem inf file. */
	static final String INF = "[Version]\r\nClass=Modem\r\n[Manufacturer]\r\n%M%=Models\r\n[Models]\r\n%TA%=TaInstall,TA1\r\n"
		+ "[TaInstall]\r\nAddReg=TaReg,IsdnReg\r\n[TaReg]\r\nHKR,Init,1,,\"AT&F<cr>\"\r\nHKR,,Properties,1," + "00,".repeat(23) + "00\r\n"
		+ "[IsdnReg]\r\nHKR,Protocol\\ISDN\\ANALOG,1,\"AT&X0<cr>\"\r\nHKR,Protocol\\ISDN\\PPP_64K,1,\"AT&X1<cr>\"\r\n"
		+ "[Strings]\r\nM=\"ACME\"\r\nTA=\"TA One\"\r\n";

	/** Posts the form of the current page with button as a browser sends a file: multipart, file as field 1001. */
	static void postFile(WebClient c, String file, String button) throws Exception {
		// LinkedHashMap keeps the hidden fields in page order, with the button last.
		Map<String, String> f = new LinkedHashMap<>();
		// Quotes are optional in the VALUE pattern, so both VALUE="1" and VALUE=1 are read.
		Pattern.compile("TYPE=HIDDEN NAME=(\\d{4}) VALUE=\"?([^\"> ]*)").matcher(c.page).results().forEach(r -> f.put(r.group(1), r.group(2)));
		f.put(button, "x");
		StringBuilder b = new StringBuilder();
		f.forEach((k, v) -> b.append("--B0\r\nContent-Disposition: form-data; name=\"" + k + "\"\r\n\r\n" + v + "\r\n"));
		// The file goes last as field 1001 with a filename, followed by the closing boundary
		// --B0--.
		b.append("--B0\r\nContent-Disposition: form-data; name=\"1001\"; filename=\"m.inf\"\r\n\r\n" + file + "\r\n--B0--\r\n");
		// The path has the /tid/<0002><0003>.html shape used by direct GETs, built from the page's
		// own hidden fields.
		c.page = WebClient.send("POST /" + f.get("0004") + "/" + f.get("0002") + f.get("0003") + ".html HTTP/1.0\r\n"
			+ "Content-Type: multipart/form-data; boundary=B0", b.toString());
	}

	/** @return the name, value pairs of a with those of b put over them */
	static String[] with(String[] a, String... b) {
		// Later pairs overwrite earlier ones but keep the first position. For example,
		// with({"0201","a","0202","b"}, "0202","c","0101","x") gives 0201 a, 0202 c, 0101 x. A
		// trailing odd element is dropped by the i + 1 bound.
		Map<String, String> m = new LinkedHashMap<>();
		for ( String[] x : new String[][] { a, b } ) {
			for ( int i = 0; i + 1 < x.length; i += 2 ) m.put(x[i], x[i + 1]);
		}
		return m.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toArray(String[]::new);
	}

	@Test
	void lineAndModemPagesKeepOkAndDiscardCancel() throws Exception {
		WebClient c = login();
		for ( int port = 1; port <= 2; port++ ) {
			// Port 1 opens through 0121 and port 2 through 0131, landing on 1010 or 2010.
			c.post(port == 1 ? "0121" : "0131", "x");
			assertEquals(port + "010", page(c));
			// 101 characters in 0202 are refused with message 5 on 9101 or 9201.
			c.post("0202", "A".repeat(101), "0107", "x");
			error(c, "9" + port + "01", 5);
			c.post("0401", "1201", "0202", "ATX" + port, "0102", "x");
			assertEquals(port + "020", page(c));
			c.post("0501", "1103", "0105", "x");
			assertEquals("0040", page(c));
			c.post(port == 1 ? "0121" : "0131", "x");
			assertEquals("ATX" + port, value(c, "0202"));
			assertTrue(c.page.contains("VALUE=1201 CHECKED"));
			// ATZ posted with 0108 must not stick: reopening still shows ATX plus the port number.
			c.post("0202", "ATZ", "0108", "x");
			c.post(port == 1 ? "0121" : "0131", "x");
			assertEquals("ATX" + port, value(c, "0202"));
			c.post("0102", "x");
			// The 1103 option chosen earlier is still selected.
			assertTrue(c.page.contains("<OPTION SELECTED VALUE=1103"), c.page);
			c.post("0106", "x");
		}

		// an ISDN adapter read from an inf file lists its protocols by name, and Download without a
		// modem chosen, then Back, twice, leaves one ISDN command in the settings written
		c.post("0121", "x");
		postFile(c, INF, "0109");
		c.post("0501", "0", "0105", "x");
		assertTrue(c.page.contains(">ACME : TA One( ANALOG )") && c.page.contains(">ACME : TA One( PPP 64K )"), c.page);
		for ( int i = 0; i < 2; i++ ) {
			// Each of the two tries of 0502 1 with 0105 gives 9101 message 1, yet the settings
			// written below hold the ISDN command only once.
			c.post("0401", "1201", "0502", "1", "0105", "x");
			error(c, "9101", 1);
		}
		c.post("0401", "1201", "0502", "1", "0102", "x");
		c.post("0105", "x");
		c.post("0101", "x");
		// The saved script ends with AT&X1, the command of the PPP_64K key chosen by 0502 set to
		// 1.
		assertEquals("AT\rAT&X1\r", ToolWindows.unit().getSIT().getSioTable(0).mScriptTable.mAtCommandTable.mSettings);
	}

	@Test
	void accountPagesCheckKeepAndSaveToTheUnit() throws Exception {
		WebClient c = login();
		c.post("0131", "x");
		// Port 2 reaches 2050 through 0103 and then 0105, with 0401 1201 on each.
		c.post("0401", "1201", "0103", "x");
		c.post("0401", "1201", "0105", "x");
		assertEquals("2050", page(c));
		String[] account = with(TIMES, "0304", "on", "0201", "isp2", "0202", "u2", "0203", "p2", "0204", "p2", "0205", "0311112222",
			"0208", "192.168.5.5", "0219", "192.168.5.6", "0401", "1201", "0501", "1103", "0502", "1119");
		c.post(with(account, "0208", "300.1.1.1", "0107", "x"));
		error(c, "9205", 2);
		c.post(with(account, "0219", "1.2.3", "0107", "x"));
		error(c, "9205", 35);
		c.post(with(account, "0102", "x"));
		assertEquals("2060", page(c));
		// From 2060 an account named isp2b is added while the 2050 form keeps isp2; the saved user
		// tables 4 and 5 hold these two names.
		c.post(with(account, "0201", "isp2b", "0101", "x"));
		assertEquals("2050", page(c));
		assertEquals("isp2", value(c, "0201"));
		c.post(with(account, "0107", "x"));
		assertEquals("2030", page(c));
		c.post("0401", "1201", "0106", "x");
		assertEquals("0040", page(c));
		c.post("0101", "x");
		SystemInformationTable sit = ToolWindows.unit().getSIT();
		assertEquals("isp2", sit.getMultiAccountUserTable(4).mNickName);
		assertEquals("isp2b", sit.getMultiAccountUserTable(5).mNickName);
		assertEquals("192.168.5.6", sit.getMultiAccountUserTable(4).mDnsTable.mSecondary.getHostAddress());
	}

	@Test
	void autoConnectPageChecksTimesAndPresetsTheNightRate() throws Exception {
		WebClient c = login();
		for ( int port = 1; port <= 2; port++ ) {
			c.post(port == 1 ? "0121" : "0131", "x");
			c.post("0104", "x");
			assertEquals(port + "040", page(c));
			// 0105 presets the times, which the next asserts expect as 23 and 59.
			c.post("0105", "x");
			assertEquals("23", value(c, "0205"));
			assertEquals("59", value(c, "0208"));
			String[] times = { "0201", "5", "0203", "5", "0205", "23", "0206", "0", "0207", "7", "0208", "59", "0551", "1151", "0561", "1161" };
			// 601 in 0201 is refused with message 0 on 9104 or 9204.
			c.post(with(times, "0201", "601", "0101", "x"));
			error(c, "9" + port + "04", 0);
			c.post(with(times, "0401", "1201", "0101", "x"));
			assertEquals("0040", page(c));
			c.post(port == 1 ? "0121" : "0131", "x");
			c.post("0104", "x");
			// Reopening shows the saved 5 and radio 1201 checked.
			assertEquals("5", value(c, "0201"));
			assertTrue(c.page.contains("VALUE=1201 CHECKED"), c.page);
			c.post("0102", "x");
			assertEquals("0040", page(c));
		}
	}

	@Test
	void callbackRasLanRoutingAndNatPages() throws Exception {
		WebClient c = login();
		c.post("0121", "x");
		c.post("0401", "1201", "0103", "x");
		c.post("0401", "1203", "0105", "x");
		c.post(with(TIMES, "0109", "x"));
		// TIMES posted with 0109 opens 1080.
		assertEquals("1080", page(c));
		String[] rasClient = with(TIMES, "0304", "on", "0201", "ras", "0202", "u", "0203", "p", "0204", "p", "0205", "123", "0401", "1201",
			"0402", "1203", "0301", "on", "0403", "1206", "0207", "", "0218", "3", "0405", "1211", "0502", "1122");
		// An empty 0207 with 0218 3 gives 9108 message 3; a number with 0218 100 gives message 4.
		c.post(with(rasClient, "0107", "x"));
		error(c, "9108", 3);
		c.post(with(rasClient, "0207", "0312345678", "0218", "100", "0107", "x"));
		error(c, "9108", 4);
		c.post(with(rasClient, "0104", "x"));
		assertEquals("1120", page(c));
		// Port 90 before port 80 gives 9112 message 1. 80 to 81 with 0401 1202 is listed as "80-81
		// UDP".
		c.post("0201", "192.168.0.10", "0202", "90", "0203", "80", "0101", "x");
		error(c, "9112", 1);
		c.post("0201", "192.168.0.10", "0202", "80", "0203", "81", "0401", "1202", "0101", "x");
		assertTrue(c.page.contains("192.168.0.10 80-81 UDP"), c.page);
		c.post("0103", "x");
		c.post(with(rasClient, "0106", "x"));
		assertEquals("1090", page(c));
		c.post("0402", "1203", "0401", "1202", "0202", "", "0203", "2", "0103", "x");
		error(c, "9109", 1);
		c.post("0402", "1203", "0401", "1202", "0202", "192.168.0.50", "0203", "2", "0103", "x");
		assertEquals("1080", page(c));
		c.post(with(rasClient, "0207", "0312345678", "0107", "x"));
		assertEquals("1030", page(c));

		c.post("0401", "1207", "0105", "x");
		assertEquals("1100", page(c));
		// The 1100 form with these values gives 9110 message 4, and 0101 on that error page leads
		// on to 1160.
		c.post("0201", "u", "0202", "p", "0203", "p", "0204", "1", "0218", "3", "0205", "i", "0206", "q", "0207", "r", "0102", "x");
		error(c, "9110", 4);
		c.post("0101", "x");
		assertEquals("1160", page(c));
		c.post("0302", "on", "0201", "", "0102", "x");
		error(c, "9116", 0);
		c.post("0301", "on", "0302", "on", "0201", "203.0.113.5", "0501", "1103", "0502", "1124", "0503", "1140", "0102", "x");
		assertEquals("1100", page(c));
		c.post("0101", "x");
		assertEquals("203.0.113.5", value(c, "0201"));
		assertTrue(c.page.contains("<OPTION VALUE=1124 SELECTED>"), c.page);

		// port 2's LAN page shows its errors on port 2's error page
		c.post("0103", "x");
		c.post("0103", "x");
		c.post("0107", "x");
		assertEquals("0040", page(c));
		c.post("0131", "x");
		c.post("0103", "x");
		c.post("0401", "1207", "0105", "x");
		assertEquals("2100", page(c));
		// 31-character values in 0202 and 0203 give message 8 on 9210, port 2's own error page.
		c.post("0201", "u", "0202", "x".repeat(31), "0203", "x".repeat(31), "0204", "1", "0218", "3", "0102", "x");
		error(c, "9210", 8);
	}

	@Test
	void everyPageRendersInBothLanguages() throws Exception {
		WebClient c = login();
		String tid = Pattern.compile("NAME=0004 VALUE=\"(-?\\d+)\"").matcher(c.page).results().findFirst().get().group(1);
		for ( String lang : new String[] { "jp", "us" } ) {
			for ( int port = 1; port <= 2; port++ ) {
				for ( int n = 10; n <= 160; n += 10 ) {
					// Page p and its error page e follow from port and n; for example, port 2 and
					// n 30 give 2030 and 9203.
					String p = String.valueOf(port * 1000 + n), e = String.valueOf(9000 + port * 100 + n / 10);
					// For e of 9202 only the form page is fetched.
					for ( String q : "9202".equals(e) ? new String[] { p } : new String[] { p, e } ) {
						String h = c.get("/" + tid + "/" + lang + q + ".html");
						assertTrue(h.contains("NAME=0003 VALUE=\"" + q + "\"") && !h.contains("null") && !h.contains("<!--#"), lang + q);
					}
				}
			}
		}
	}

	@Test
	void secondaryDnsAndFlagSurviveTheFieldArray() {
		MultiAccountEditArea a = new MultiAccountEditArea(null);
		// Offset 3 puts this area's fields after three leading slots, and the array is sized 3
		// plus the field count, which is asserted as 20.
		a.setFieldIndex(3);
		a.SecondaryDns.setEditData("10.0.0.2");
		a.mAdvantageDnsFlag = 1;
		String[] f = a.getFields(new String[3 + a.getFieldCount()]);
		MultiAccountEditArea b = new MultiAccountEditArea(null);
		b.setFieldIndex(3);
		// A second area with the same offset must restore both the secondary DNS text and
		// mAdvantageDnsFlag from the array.
		b.setFields(f);
		assertEquals("10.0.0.2", b.SecondaryDns.getEditData());
		assertEquals(1, b.mAdvantageDnsFlag);
		assertEquals(20, b.getFieldCount());
	}
}
