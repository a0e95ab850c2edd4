/*
 * Exercises the schedule, source routing and remote access user pages over HTTP, then checks the
 * unit's tables. The one test snapshots the scheduling table first, so its 30 leading entries can
 * be compared after the save. Each page's error messages are checked through error() before valid
 * rows are added. The session then returns to 0040 and posts 0101 there before the unit is read
 * back.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static page.SerialPortPagesTest.error;
import static page.SerialPortPagesTest.login;
import static page.SerialPortPagesTest.page;
import static page.SerialPortPagesTest.with;

import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sit.v3.SchedulingTable;
import sit.v3.SystemInformationTable;

import system.WebClient;

/**
 * Schedule 4010, source routing 4020 and remote access users 4030 with their 94xx error pages,
 * driven over HTTP against the stand-in device (a V3.4 unit: the schedule keeps its 30 connect
 * parameter entries in front of the ones the page lists).
 */
class SchedulePagesTest {

	@BeforeAll
	static void start() throws Exception {
		SerialPortPagesTest.start();
	}

	@AfterAll
	static void stop() {
		SerialPortPagesTest.stop();
	}

	@Test
	void scheduleRoutingAndUserPagesCheckKeepAndSave() throws Exception {
		// Read through the tools before logging in, so this is the state entries 0 to 29 must
		// still have after the save.
		SchedulingTable before = LanPagesTest.read().getSchedulingTable();
		WebClient c = login();
		c.post("0153", "x");
		// entry is a complete valid schedule row; the variants below change one or two fields with
		// with().
		String[] entry = { "0301", "on", "0305", "on", "0404", "1211", "0504", "1122", "0205", "9", "0206", "30", "0505", "1130", "0207", "18",
			"0208", "0", "0503", "1117", "0551", "1185", "0561", "1191" };
		c.post(with(entry, "0205", "24", "0101", "x"));
		error(c, "9401", 0);
		c.post(with(entry, "0101", "x"));
		assertTrue(c.page.contains("09:30 - "), c.page);
		// Posting the same row again is expected to fail with message 2.
		c.post(with(entry, "0101", "x"));
		error(c, "9401", 2);
		for ( int day = 3; day <= 6; day++ ) {
			// The two day codes step together: day 3 posts 1124 and 1132, and day 6 posts 1127 and
			// 1135, adding four rows after the first.
			c.post(with(entry, "0504", String.valueOf(1121 + day), "0505", String.valueOf(1129 + day), "0101", "x"));
		}
		c.post(with(entry, "0504", "1128", "0505", "1136", "0101", "x"));
		// A sixth row (1128, 1136) is refused with message 3.
		error(c, "9401", 3);
		// The final count of 34 is the 30 leading entries plus four listed rows, so this post with
		// 0512 2 and 0103 leaves four of the five.
		c.post(with(entry, "0512", "2", "0103", "x"));
		c.post(with(entry, "0104", "x"));
		assertEquals("0040", page(c));

		c.post("0141", "x");
		String[] route = { "0301", "on", "0401", "1201", "0501", "1101", "0201", "192.168.9.0/24", "0402", "1204", "0503", "1118" };
		// 300 is out of range for an octet and is expected to give 9402 with message 1.
		c.post(with(route, "0201", "192.168.9.300", "0101", "x"));
		error(c, "9402", 1);
		c.post(with(route, "0101", "x"));
		c.post(with(route, "0301", "", "0104", "x"));

		String tid = Pattern.compile("NAME=0004 VALUE=\"(-?\\d+)\"").matcher(c.page).results().findFirst().get().group(1);
		// 4030 is a child of the serial ports' remote access pages; here it is opened by its URL.
		c.get("/" + tid + "/jp4030.html");
		String[] user = { "0201", "ras1", "0202", "pw", "0203", "pw", "0401", "1202", "0301", "on", "0402", "1204", "0204", "0312345678" };
		c.post(with(user, "0101", "x"));
		c.post("0104", "x");
		assertEquals("0040", page(c));
		// 0104 left the page, so 4030 is opened by its URL again to add the second user.
		c.get("/" + tid + "/jp4030.html");
		c.post(with(user, "0101", "x"));
		// The unchanged ras1 row again gives message 3. Next, ras2 without a dial number gives 6,
		// and ras2 with mismatched passwords gives 2.
		error(c, "9403", 3);
		c.post(with(user, "0201", "ras2", "0204", "", "0101", "x"));
		error(c, "9403", 6);
		c.post(with(user, "0201", "ras2", "0203", "px", "0101", "x"));
		error(c, "9403", 2);
		c.post(with(user, "0201", "ras2", "0401", "1201", "0301", "", "0101", "x"));
		assertTrue(c.page.contains(">ras1 ") && c.page.contains(">ras2 "), c.page);
		c.get("/" + tid + "/jp0040.html");
		c.post("0101", "x");

		SystemInformationTable sit = LanPagesTest.read();
		SchedulingTable t = sit.getSchedulingTable();
		assertEquals(34, t.mEntryCount);
		for ( int i = 0; i < 30; i++ ) {
			assertEquals(before.mEntry[i].mStartTime, t.mEntry[i].mStartTime);
			// Each leading entry keeps its start time and is expected to carry entry number -1.
			assertEquals(-1, t.mEntry[i].mEntryNumber);
		}
		// Entry 30 is the first row listed on the page.
		assertEquals(864000 + 342000, t.mEntry[30].mStartTime);
		assertEquals(1, sit.getSourceRoutingTable().mEntryCount);
		assertEquals(2, sit.getRasServerUserTable().mEntryCount);
		assertEquals("0312345678", sit.getRasServerUserTable().mRasServerUserCharacter[0].mCallbackTable.mDialNumber);
	}
}
