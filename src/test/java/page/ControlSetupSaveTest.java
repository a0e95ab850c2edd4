/*
 * Drives the tool's web pages through WebClient against one device process started before all
 * tests and stopped after them. Each check reads the current page number from hidden field 0003,
 * and NwgManager reads the device back to confirm that a change reached it. The tests share that
 * device, so settings written by one test stay on it for the tests that run after it.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sit.v3.SystemInformationTable;
import sit.v3.v34.V34FactoryDefault;

import system.WebClient;
import system.v34.V34NwgDefinedModemInf;

import tools.ToolWindows;

import util.nwg.NwgManager;

/**
 * Control (0030), simple setup (0050), detailed settings saved to the unit (0040, 8200), revision
 * up (0100) and their info and error pages, driven over HTTP through HttpdMain and the Operation
 * against a stand-in device of its own (the tests change the unit).
 */
class ControlSetupSaveTest {

	/**
	 * Started in start() and passed to stopDevice in stop(), so every test in the class uses this
	 * one process.
	 */
	static Process device;
	/** the unit as the tool reads it (administrator) */
	static NwgManager unit;

	@BeforeAll
	static void start() throws Exception {
		device = ToolWindows.startDevice();
		unit = ToolWindows.unit();
	}

	@AfterAll
	static void stop() {
		ToolWindows.stopDevice(device);
	}

	/** A session on the unit through button of page 0010, as administrator when 0080 asks. */
	static WebClient login(String button) throws Exception {
		WebClient c = new WebClient();
		c.post("0401", "1202", "0501", "127.0.0.1", button, "x");
		// A second form is posted only if page 0080 appears, so login works whether or not the
		// unit asks for it.
		if ( "0080".equals(page(c)) ) c.post("0401", "1201", "0201", "", "0101", "x");
		return c;
	}

	static String page(WebClient c) {
		// Captures the four digits of field 0003. It returns "" when the field is missing, so a
		// caller's assertEquals reports the wrong page instead of throwing.
		Matcher m = Pattern.compile("NAME=0003 VALUE=\"(\\d{4})\"").matcher(c.page);
		return m.find() ? m.group(1) : "";
	}

	@Test
	void controlSwitchesPort1AndConnectsAndDisconnectsPort2() throws Exception {
		ToolWindows.writePorts(true);
		WebClient c = login("0103");
		assertEquals("0030", page(c));
		// Posts 2 as field 0511 with button 0113. The page stays 0030, with option 2 (ISP-C)
		// selected and ISP-D still listed.
		c.post("0511", "2", "0113", "x");
		assertEquals("0030", page(c));
		assertTrue(c.page.contains("<OPTION SELECTED VALUE=2 >ISP-C") && c.page.contains(">ISP-D"), c.page);
		c.post("0122", "x");
		assertEquals("8050", page(c));
		assertTrue(c.page.contains("シリアルポート2（外付けのモデムまたはTA）を接続しました。"), c.page);
		// refreshStatus runs before each isConnectState, so the reading is current. Index 1 is
		// checked because the message names serial port 2.
		unit.refreshStatus();
		assertTrue(unit.isConnectState(1));
		c.post("0101", "x");
		// 0121 disconnects port 2 and leads to 8070, and the unit then no longer reports port 2 as
		// connected.
		c.post("0121", "x");
		assertEquals("8070", page(c));
		unit.refreshStatus();
		assertFalse(unit.isConnectState(1));
	}

	@Test
	void simpleSetupWritesModemAccountAndDialNumber() throws Exception {
		WebClient c = login("0101");
		c.post("0501", "65520", "0101", "x");
		assertTrue(c.page.contains("VALUE=\"-- Standard Modem / TA"), c.page);
		// Sets the account, the password and its confirmation, the dial number and an address in
		// one post; button 0103 returns to page 0010.
		c.post("0201", "user01", "0202", "pw01", "0203", "pw01", "0204", "0312345678", "0205", "192.168.10.1",
			"0401", "1201", "0402", "1204", "0103", "x");
		assertEquals("0010", page(c));
		c = login("0102");
		assertEquals("0040", page(c));
		// The save may end on 0010 or on 8200, so either page is accepted before the settings are
		// read back from the unit.
		c.submit("0101", "x");
		assertTrue(page(c).matches("0010|8200"), c.page);
		SystemInformationTable sit = unit.getSIT();
		assertTrue(sit.getSioTable(0).mModemName.startsWith("-- Standard Modem"));
		assertEquals("user01", sit.getMultiAccountUserTable(0).mAccount.mId);
		// startsWith is used because the stored dial number may hold more characters than were
		// typed.
		assertTrue(sit.getMultiAccountUserTable(0).mDialNumber[0].startsWith("0312345678"));
	}

	@Test
	void detailedSettingsAreSavedAndRevisionUpComesBack() throws Exception {
		WebClient c = login("0102");
		c.post("0201", "SAVED", "0501", "1126", "0122", "x");
		assertEquals("8100", page(c));
		c.post("0101", "x");
		c.post("0151", "x");
		c.post("0201", "adm1", "0202", "adm1", "0101", "x");
		assertEquals("8090", page(c));
		c.post("0101", "x");
		c.post("0501", "1126", "0101", "x");
		assertEquals("8200", page(c));
		c.post("0101", "x");
		assertEquals("0010", page(c));
		SystemInformationTable sit = unit.getSIT();
		assertEquals("SAVED", sit.getSystemCommonTable().mNickName);
		// The time zone is stored in seconds, so 9 * 3600 = 32400.
		assertEquals(9 * 3600, sit.getSystemCommonTable().mTimeZone);
		SystemInformationTable factory = V34FactoryDefault.fromBinary(unit.getOemCode(), unit.getFwVersion(), unit.getRomSize());
		// The account id is compared with a factory image built from the unit's own OEM code,
		// firmware and ROM size.
		assertEquals(factory.getMultiAccountUserTable(0).mAccount.mId, sit.getMultiAccountUserTable(0).mAccount.mId);

		c = login("0105");
		assertEquals("0100", page(c));
		assertFalse(c.page.contains("機種"), c.page);
		c.post("0101", "x");
		assertEquals("0010", page(c));
		// Back on 0010, the unit's line shows its address followed by the saved nickname.
		assertTrue(c.page.contains("127.0.0.1 SAVED"), c.page);
	}

	@Test
	void definedModemResponseIsTheStandardTable() {
		assertEquals(4, new V34NwgDefinedModemInf(false).getModemData().getMaxModemNumber());
		assertTrue(new V34NwgDefinedModemInf().getModemData().getModemName((char)0).startsWith("-- Standard Modem"));
		assertEquals("Built-in Modem : 56Kbps mode", new V34NwgDefinedModemInf(true).getModemData().getModemName((char)0));
		// An unknown modem name still produces a full response of 1280 bytes, and byte 1 is
		// checked as 9.
		byte[] r = new V34NwgDefinedModemInf().getDefinedModemResponse("no such modem");
		assertNotNull(r);
		assertEquals(1280, r.length);
		assertEquals(9, r[1]);
	}

	@Test
	void everyOwnedPageRendersAndItsButtonLeavesIt() throws Exception {
		WebClient c = login("0102");
		// Takes the possibly negative session id from field 0004. If that field is missing,
		// replaceAll leaves the page unchanged and the URLs below will not match.
		String tid = c.page.replaceAll("(?s).*NAME=0004 VALUE=\"(-?\\d+)\".*", "$1");
		String[] pages = { "0030", "0040", "0050", "0100", "9501", "9502", "9503", "9504", "9508", "9811", "9999" };
		for ( String lang : new String[] { "jp", "us" } ) {
			for ( int n = 0; n < pages.length + 52; n++ ) {
				// After the named pages come 52 numbered ones: the first is 8010, and n =
				// pages.length + 51 gives 8010 + 510 = 8520. Each must render with its own number
				// and without the text "null", in both languages.
				String p = (n < pages.length) ? pages[n] : String.valueOf(8010 + 10 * (n - pages.length));
				c.get("/" + tid + "/" + lang + p + ".html");
				assertTrue(p.equals(page(c)) && !c.page.contains("null"), lang + p);
			}
		}
		for ( String p : new String[] { "8100", "8140", "8160" } ) {
			c.get("/" + tid + "/jp" + p + ".html");
			c.post("0101", "x");
			// Button 0101 on each of these three pages returns to menu 0040.
			assertEquals("0040", page(c), p);
		}
	}

	@Test
	void badFieldShowsTheMessageOfItsError() throws Exception {
		WebClient c = login("0101");
		c.post("0501", "65520", "0101", "x");
		// The letters in dial number 03-xyz make the page go to error page 9005.
		c.post("0201", "u", "0202", "p", "0203", "p", "0204", "03-xyz", "0205", "1.2.3.4", "0103", "x");
		assertEquals("9005", page(c));
		try ( InputStream in = getClass().getResourceAsStream("/html/jp/9005.html") ) {
			// Without (?s) the dot does not match line breaks, so the message between the 1402
			// marker and the next closing marker must be on one line of the template.
			Matcher m = Pattern.compile("<!--#1402-->(.*?)<!--#/").matcher(new String(in.readAllBytes(), "UTF-8"));
			assertTrue(m.find() && c.page.contains(m.group(1)), c.page);
		}
		// OK on the error page returns to simple setup 0050.
		c.post("0101", "x");
		assertEquals("0050", page(c));
	}
}
