/*
 * Walks the WAN pages of one login session through their check, keep, discard and save paths, then
 * reads the unit's table back to prove what was saved. Each step posts one page's form through the
 * shared WebClient and checks either the page reached or the error page with its code. The steps
 * must run in this order, since each starts on the page the last one left.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static page.SerialPortPagesTest.error;
import static page.SerialPortPagesTest.login;
import static page.SerialPortPagesTest.page;
import static page.SerialPortPagesTest.value;
import static page.SerialPortPagesTest.with;

import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import system.WebClient;

/**
 * WAN pages 5010-5080 with their 95xx error pages, driven over HTTP against the stand-in device.
 * The menu offers them on SNAP units only; here they are opened by their URL on a V3.4 unit.
 */
class WanPagesTest {

	@BeforeAll
	static void start() throws Exception {
		SerialPortPagesTest.start();
	}

	@AfterAll
	static void stop() {
		SerialPortPagesTest.stop();
	}

	@Test
	void wanPagesCheckKeepDiscardAndSave() throws Exception {
		WebClient c = login();
		// The session number sits in hidden field 0004 of the page after login and may be
		// negative; postFrom puts the same value first in every request path.
		String tid = Pattern.compile("NAME=0004 VALUE=\"(-?\\d+)\"").matcher(c.page).results().findFirst().get().group(1);
		c.get("/" + tid + "/jp5010.html");
		String[] wan = { "0401", "1201", "0201", "203.0.113.5", "0202", "255.255.255.0", "0203", "203.0.113.1" };

		c.post(with(wan, "0103", "x"));
		String[] nat = { "0301", "on", "0401", "1202", "0201", "203.0.113.10", "0202", "4", "0501", "1105", "0203", "192.168.0.10", "0204", "80-81", "0402", "1203" };
		// A port range of 90000 lies beyond the 16-bit port range, so page 9502 comes back instead
		// of the NAT list.
		c.post(with(nat, "0204", "90000", "0103", "x"));
		error(c, "9502", 3);
		c.post(with(nat, "0103", "x"));
		assertTrue(c.page.contains(">192.168.0.10 80-81 TCP"), c.page);
		c.post(with(nat, "0202", "999", "0101", "x"));
		error(c, "9502", 1);
		c.post(with(nat, "0101", "x"));
		assertEquals("5010", page(c));

		c.post(with(wan, "0104", "x"));
		String[] dns = { "0301", "", "0201", "1.1.1.1", "0202", "", "0203", "9.9.9.9", "0204", "", "0401", "1202", "0205", "02:00:00:00:00:09" };
		// A MAC address of only two octets is refused with 9503. The full one, kept by 0101, is
		// what 0205 shows when the page is opened again.
		c.post(with(dns, "0205", "02:00", "0101", "x"));
		error(c, "9503", 4);
		c.post(with(dns, "0101", "x"));
		c.post(with(wan, "0104", "x"));
		assertEquals("02:00:00:00:00:09", value(c, "0205"));
		c.post(with(dns, "0201", "8.8.8.8", "0102", "x"));
		c.post(with(wan, "0104", "x"));
		assertEquals("1.1.1.1", value(c, "0201"));
		c.post("0102", "x");

		c.post(with(wan, "0105", "x"));
		c.post("0103", "x");
		String[] routes = { "0301", "on", "0201", "1", "0211", "10.10.0.0", "0212", "255.255.0.0", "0213", "2" };
		c.post(with(routes, "0212", "255.0.255.0", "0101", "x"));
		error(c, "9508", 1);
		c.post(with(routes, "0101", "x"));
		assertEquals("5040", page(c));
		c.post("0201", "user@isp", "0202", "pw", "0203", "pw", "0101", "x");
		assertEquals("5010", page(c));

		c.post(with(wan, "0201", "203.0.113.0", "0101", "x"));
		error(c, "9501", 0);
		c.post(with(wan, "0201", "192.168.0.5", "0101", "x"));
		error(c, "9501", 2);
		// Choosing 1202 in 0401 and saving leads to page 8330. 0102 there returns to 5010 with
		// 1202 still chosen, and the next save reaches 8330 again and then 0040.
		c.post(with(wan, "0401", "1202", "0101", "x"));
		assertEquals("8330", page(c));
		c.post("0102", "x");
		assertTrue(c.page.contains("VALUE=1202 CHECKED"), c.page);
		c.post(with(wan, "0101", "x"));
		assertEquals("8330", page(c));
		c.post("0101", "x");
		assertEquals("0040", page(c));
		c.post("0101", "x");

		SystemInformationTable sit = LanPagesTest.read();
		LanTable wanLan = sit.getLanTable(1);
		assertEquals("203.0.113.5", wanLan.mIpAddress.getHostAddress());
		assertEquals(0, sit.getDhcpClientTable().mUse);
		assertEquals(1, wanLan.mIpAddressTransTable.mUse);
		assertEquals(80, wanLan.mNatExtendTable.mEntry[0].mStartGlobalPortNumber);
		assertEquals("9.9.9.9", sit.getDnsTable().mThird.getHostAddress());
		assertEquals(9, wanLan.mMacAddressTable.mMacAddress[5]);
		assertEquals("user@isp", sit.getPppoeTable().mAccount.mId);
		assertEquals(1, sit.getPppoeTable().mStaticRoutingTable.mEntryCount);
	}
}
