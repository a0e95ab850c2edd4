/*
 * Drives the LAN settings page 3010 and its service pages through a logged-in WebClient, then
 * reads the unit's settings with read() to check what was saved. Each test starts with login() and
 * moves between pages by posting button fields. It uses error() to assert an error page and its
 * message before leaving it. The PAGES table feeds one loop that, for each service page, checks a
 * bad field, OK, the value shown on reopening, and that Cancel drops an edit.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static page.SerialPortPagesTest.error;
import static page.SerialPortPagesTest.login;
import static page.SerialPortPagesTest.page;
import static page.SerialPortPagesTest.value;
import static page.SerialPortPagesTest.with;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sit.v3.SystemInformationTable;

import system.WebClient;

import tools.ToolWindows;

/**
 * LAN page 3010 and its service pages 3030-3110 with their 93xx error pages, driven over HTTP
 * through HttpdMain and the Operation against the stand-in device.
 */
class LanPagesTest {

	/**
	 * Start and stop delegate to SerialPortPagesTest, which keeps the device process in its static
	 * field device.
	 */
	@BeforeAll
	static void start() throws Exception {
		SerialPortPagesTest.start();
	}

	@AfterAll
	static void stop() {
		SerialPortPagesTest.stop();
	}

	/** button on 3010, OK, Cancel, good fields, a bad field, its error page and number, a field shown back */
	static final Object[][] PAGES = {
		{ "0106", "0101", "0102", new String[] { "0301", "on", "0201", "ntp.example.com", "0202", "60" }, new String[] { "0202", "0" }, "9303", 1, "0201" },
		{ "0101", "0101", "0102", new String[] { "0301", "on", "0201", "192.168.0.100", "0202", "255.255.255.0", "0203", "10", "0204", "192.168.0.1",
			"0205", "192.168.0.1", "0208", "24", "0501", "1101" }, new String[] { "0203", "99" }, "9304", 1, "0201" },
		{ "0104", "0101", "0102", new String[] { "0301", "on", "0201", "192.168.0.50", "0302", "on" }, new String[] { "0201", "224.0.0.1" }, "9308", 0, "0201" },
		{ "0108", "0101", "0102", new String[] { "0201", "192.168.0.53", "0202", "", "0203", "", "0204", "" }, new String[] { "0202", "1.2.3" }, "9309", 1, "0201" },
		{ "0111", "0101", "0102", new String[] { "0301", "on", "0401", "1203", "0402", "1204", "0211", "192.168.0.7" }, new String[] { "0211", "300.0.0.1" }, "9310", 1, "0211" },
		{ "0103", "0101", "0102", new String[] { "0301", "on", "0201", "192.168.0.254", "0202", "2", "0211", "10.0.0.0", "0212", "255.0.0.0", "0213", "192.168.0.3",
			"0214", "3" }, new String[] { "0214", "16" }, "9307", 1, "0211" },
	};

	@Test
	void lanAndServicePagesCheckKeepDiscardAndSave() throws Exception {
		WebClient c = login();
		c.post("0111", "x");
		c.post("0106", "x");
		// The value typed here is not expected to survive: after 0110 and reopening through 0111
		// and 0106, the assert below expects field 0201 empty.
		c.post("0201", "ntp.discarded.org", "0202", "5", "0101", "x");
		c.post("0110", "x");
		c.post("0111", "x");
		c.post("0106", "x");
		// value() returns null when the field is absent, so comparing with "" also proves the
		// field is on the page.
		assertEquals("", value(c, "0201"));
		c.post("0102", "x");
		c.post("0201", "192.168.0.0", "0202", "255.255.255.0", "0109", "x");
		// Message number 0 means the marker <!--#1402--> in the template, since error() adds n to
		// 1402.
		error(c, "9301", 0);
		for ( Object[] p : PAGES ) {
			String[] good = (String[]) p[3];
			c.post((String) p[0], "x");
			// The inner with() lets the bad pair override the good value of the same name while
			// keeping field order, and the OK button is appended last.
			c.post(with(with(good, (String[]) p[4]), (String) p[1], "x"));
			error(c, (String) p[5], (Integer) p[6]);
			c.post(with(good, (String) p[1], "x"));
			// Passing c.page as the message prints the whole response when the page number
			// differs.
			assertEquals("3010", page(c), c.page);
			c.post((String) p[0], "x");
			String shown = value(c, (String) p[7]);
			// Names sit at even indices of good, so indexOf finds the name and +1 is its value;
			// for the first row p[7] is 0201 at index 2, giving good[3], "ntp.example.com".
			assertEquals(good[java.util.Arrays.asList(good).indexOf(p[7]) + 1], shown);
			// Clears the compared field and presses Cancel; the reopen that follows must still
			// show the saved value, which proves Cancel dropped the edit.
			c.post(with(good, (String) p[7], "", (String) p[2], "x"));
			c.post((String) p[0], "x");
			assertEquals(shown, value(c, (String) p[7]));
			// Cancel once more leaves the service page before the next row posts its button.
			c.post((String) p[2], "x");
		}
		c.post("0201", "192.168.0.1", "0202", "255.255.255.0", "0109", "x");
		assertEquals("0040", page(c));
		// The unit is read right after this post, so this 0101 on 0040 is what the checks below
		// depend on.
		c.post("0101", "x");
		SystemInformationTable sit = read();
		assertEquals("ntp.example.com", sit.getSntpTable().mServerNameTable.mName);
		assertEquals(10, sit.getDhcpServerTable().mIpAddressCount);
		assertEquals("192.168.0.50", sit.getSyslogTable().mHostIpAddress.getHostAddress());
		assertEquals("192.168.0.53", sit.getDnsTable().mPrimary.getHostAddress());
		assertEquals("192.168.0.7", sit.getRipTable().mListenTable.mRouter[0].mIpAddress.getHostAddress());
		assertEquals(1, sit.getLanTable().mLanStaticRoutingTable.mEntryCount);
	}

	@Test
	void listPagesAddInsertDeleteAndRefuseAFullTable() throws Exception {
		WebClient c = login();
		c.post("0111", "x");
		c.post("0102", "x");
		// filter holds every field of the filter editor except 0201, so each post only varies the
		// address, a few overrides and the button.
		String[] filter = { "0403", "1205", "0502", "1102", "0503", "1106", "0504", "1111", "0202", "", "0203", "", "0204", "", "0205", "", "0401", "1201",
			"0402", "1203", "0505", "1117",
			"0506", "1121", "0507", "1124", "0508", "1127", "0509", "1130", "0510", "1133", "0511", "1136" };
		c.post(with(filter, "0201", "10.0.0.1", "0101", "x"));
		c.post(with(filter, "0201", "10.0.0.2", "0101", "x"));
		c.post(with(filter, "0201", "10.0.0.3", "0501", "2", "0101", "x"));
		assertTrue(c.page.indexOf(" 10.0.0.3 ") < c.page.indexOf(" 10.0.0.2 "), c.page);
		c.post(with(filter, "0201", "10.0.0.4", "0203", "70000", "0101", "x"));
		error(c, "9306", 3);
		c.post(with(filter, "0501", "1", "0102", "x"));
		assertTrue(!c.page.contains(" 10.0.0.1 ") && c.page.contains("VALUE =1 >1 "), c.page);
		c.submit("0501", "1", "0103", "x");
		// The second identical submit is expected to end on 9306 with message 12, and the edit
		// fields then hold 10.0.0.3.
		c.submit("0501", "1", "0103", "x");
		error(c, "9306", 12);
		assertEquals("10.0.0.3", value(c, "0201"));
		c.post(with(filter, "0201", "10.0.0.3", "0101", "x"));
		assertTrue(c.page.contains(" 10.0.0.3 ") && c.page.contains(" 10.0.0.2 "), c.page);
		for ( int i = 2; i < 64; i++ ) {
			c.post(with(filter, "0201", "10.1.0." + i, "0101", "x"));
		}
		assertEquals("3060", page(c));
		c.post(with(filter, "0201", "10.2.0.1", "0101", "x"));
		error(c, "9306", 7);
		c.post(with(filter, "0106", "x"));
		c.post("0105", "x");
		// The pairs 0203/0204 and 0206/0207 match here; changing 0207 to q makes them differ and
		// gives message 12.
		String[] mail = { "0301", "on", "0201", "pop.example.com", "0202", "acct", "0203", "pw", "0204", "pw", "0205", "alice", "0206", "p", "0207", "p" };
		c.post(with(mail, "0104", "x"));
		error(c, "9305", 13);
		c.post(with(mail, "0207", "q", "0101", "x"));
		error(c, "9305", 12);
		c.post(with(mail, "0101", "x"));
		assertTrue(c.page.contains(">alice "), c.page);
		c.post(with(mail, "0205", "bob", "0101", "x"));
		c.submit("0501", "2", "0102", "x");
		c.submit("0501", "1", "0102", "x");
		error(c, "9305", 7);
		assertEquals("bob", value(c, "0205"));
		c.post(with(mail, "0205", "bob", "0101", "x"));
		assertTrue(c.page.contains(">alice ") && c.page.contains(">bob "), c.page);
		c.post(with(mail, "0104", "x"));
		c.post("0107", "x");
		// A host name with a space is refused with 9311 message 0; printer is then accepted with
		// the same address.
		c.post("0301", "on", "0201", "bad name", "0202", "192.168.0.20", "0101", "x");
		error(c, "9311", 0);
		c.post("0301", "on", "0201", "printer", "0202", "192.168.0.20", "0101", "x");
		c.post("0301", "on", "0104", "x");
		c.post("0201", "192.168.0.1", "0202", "255.255.255.0", "0109", "x");
		c.post("0101", "x");
		SystemInformationTable sit = read();
		assertEquals(64, sit.getIpFilteringTable().mEntryCount);
		assertEquals("alice", sit.getEmailSharingTable().mUser[0].mAccount.mId);
		assertEquals("printer", sit.getEasyDnsTable().mHosts[0].mHostName);
	}

	@Test
	void everyPageRendersInBothLanguages() throws Exception {
		WebClient c = login();
		// The session id comes from hidden field 0004 of the login page and is the first path
		// segment of each direct GET.
		String tid = java.util.regex.Pattern.compile("NAME=0004 VALUE=\"(-?\\d+)\"").matcher(c.page).results().findFirst().get().group(1);
		String pages = "3010 3030 3040 3050 3060 3070 3080 3090 3100 3110 4010 4020 4030 5010 5020 5030 5040 5080 "
			+ "9301 9303 9304 9305 9306 9307 9308 9309 9310 9311 9401 9402 9403";
		for ( String lang : new String[] { "jp", "us" } ) {
			for ( String q : pages.split(" ") ) {
				String h = c.get("/" + tid + "/" + lang + q + ".html");
				// A leftover "<!--#" means a template marker was not replaced, and "null" means a
				// value was missing when rendered.
				assertTrue(h.contains("NAME=0003 VALUE=\"" + q + "\"") && !h.contains("null") && !h.contains("<!--#"), lang + q);
			}
		}
	}

	/** @return the settings the unit holds now */
	static SystemInformationTable read() throws Exception {
		// Reads the device through ToolWindows rather than through the pages, so the tests can
		// check what a save put on the unit.
		return ToolWindows.unit().getSIT();
	}
}
