/*
 * Tests the list-page entry helpers of P0000V30 on bare filter and route tables: add, insert,
 * remove, lookup by list number, and the duplicate and full checks. Filter entries are renumbered
 * to stay 1..n. Route entries keep their numbers, and a new route takes the lowest free number.
 */
package page.v30;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import sit.v3.FilteringItemTable;
import sit.v3.IpFilteringTable;
import sit.v3.SourceRouteTable;
import sit.v3.SourceRoutingTable;

/**
 * Table entry helpers of the list pages (filters, routes): entries are chosen by list number.
 */
class P0000V30EntryTest {

	/**
	 * Overrides the two page methods with no-ops so the helpers run with no request or server
	 * behind them.
	 */
	private final P0000V30 page = new P0000V30(null, null, null, null, 0, 0, null, null, null) {
		public int processPOST() { return 0; }
		public void buildHTML() { }
	};

	/**
	 * Lists each entry number as "1 2p6 3", adding "p" and the protocol when the protocol is not
	 * zero.
	 */
	private static String numbers(IpFilteringTable t) {
		String s = "";
		for( int i = 0; i < t.mEntryCount; i++ ) {
			s += t.mItem[i].mEntryNumber + (0 == t.mItem[i].mProtocolNumber ? "" : "p" + t.mItem[i].mProtocolNumber) + " ";
		}
		return s.trim();
	}

	@Test
	void filtersShiftOnInsertAndRemove() {
		IpFilteringTable t = new IpFilteringTable();
		for( int i = 0; i < 3; i++ ) {
			page.addEntry(t, new FilteringItemTable());
		}
		assertEquals("1 2 3", numbers(t));
		FilteringItemTable in = new FilteringItemTable();
		in.mProtocolNumber = 6;
		// Inserting at 2 moves the old entries 2 and 3 to 3 and 4.
		page.insertEntry(t, in, 2);
		assertEquals("1 2p6 3 4", numbers(t));
		assertSame(in, page.getEntry(t, 2));
		assertSame(in, page.removeEntry(t, 2, true));
		assertEquals("1 2 3", numbers(t));
		assertFalse(page.isEntry(t, 4));
		// Three blank entries remain, so a blank item is a duplicate while the protocol-6 item is
		// not.
		assertTrue(page.isDuplicate(t, new FilteringItemTable()));
		assertFalse(page.isDuplicate(t, in));
	}

	@Test
	void routesKeepTheirNumbersAndFillGaps() throws Exception {
		SourceRoutingTable t = new SourceRoutingTable();
		for( int i = 0; i < 3; i++ ) {
			SourceRouteTable r = new SourceRouteTable();
			r.mIpAddress = InetAddress.getByName("10.0.0." + i);
			r.mSubnetMask = InetAddress.getByName("255.255.255.255");
			page.addEntry(t, r);
		}
		// With false, entry 3 keeps its number, so the list reads 1 and 3 until the next add fills
		// 2.
		page.removeEntry(t, 2, false);
		assertEquals(2, t.mEntryCount);
		assertFalse(page.isEntry(t, 2));
		assertTrue(page.isEntry(t, 3));
		SourceRouteTable again = new SourceRouteTable();
		again.mIpAddress = InetAddress.getByName("10.0.0.0");
		again.mSubnetMask = InetAddress.getByName("255.255.255.255");
		assertTrue(page.isDuplicate(t, again));
		again.mIpAddress = InetAddress.getByName("10.0.0.9");
		page.addEntry(t, again);
		assertEquals(2, again.mEntryNumber);
		while( !page.isFullEntry(t) ) {
			page.addEntry(t, new SourceRouteTable());
		}
		assertEquals(t.mRoute.length, t.mEntryCount);
	}
}
