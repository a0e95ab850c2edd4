/*
 * Checks the static DNS QTYPE helpers of P0000V31 and the field-splitting and duplicate helpers of
 * P0000 by calling them directly, with no HTTP or device. Fields extends P0000 with all
 * constructor arguments null or zero. It wraps the protected helpers in small methods the tests
 * call.
 */
package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import page.v31.P0000V31;

import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.EmailSharingUserTable;
import sit.v3.HostsTable;

import system.NwgPageException;

/**
 * Rules under the LAN list pages: DNS QTYPE texts, the "start-end" port and "address/bits" fields
 * of the filter editor, and the duplicate tests of the mail user and host lists.
 */
class LanRulesTest {

	/** A page without a request, to reach the base helpers. */
	static class Fields extends P0000 {
		/**
		 * All arguments are null or 0; the tests only call helpers that take their input as
		 * arguments.
		 */
		Fields() {
			super(null, null, null, null, 0, 0, null, null, null);
		}
		public int processPOST() {
			return 0;
		}
		public void buildHTML() {
		}
		String ports(String s) throws NwgPageException {
			// The test expects a thrown NwgPageException to carry number 3, the number passed
			// here. "80-81" yields "80~81", and a single port fills both ends.
			return getStartPortField(s, 3) + "~" + getEndPortField(s, 3);
		}
		String net(String s) throws NwgPageException {
			return getIpAddressField(s, 0) + "/" + getSubnetMaskField(s, 0);
		}
		<T> T with(T t, Object first) {
			addEntry(t, first);
			return t;
		}
		boolean same(Object t, Object e) {
			// Dispatches on the table type: EasyDnsTable goes to the host overload, and anything
			// else is cast to the mail types.
			return (t instanceof EasyDnsTable) ? isDuplicate((EasyDnsTable) t, (HostsTable) e) : isDuplicate((EmailSharingTable) t, (EmailSharingUserTable) e);
		}
	}

	final Fields f = new Fields();

	@Test
	void dnsQtypeTakesKeywordsAndNumbers1To65535() {
		assertTrue(P0000V31.chkDnsQtype("MX") && P0000V31.chkDnsQtype("1") && P0000V31.chkDnsQtype("65535"));
		// Only upper-case keywords count, and both 0 and 65536 fall outside the accepted numbers.
		assertFalse(P0000V31.chkDnsQtype("0") || P0000V31.chkDnsQtype("65536") || P0000V31.chkDnsQtype("mx") || P0000V31.chkDnsQtype(""));
		assertEquals(0, P0000V31.getDnsQtypeNumber(""));
		assertEquals(28, P0000V31.getDnsQtypeNumber("AAAA"));
		assertEquals(300, P0000V31.getDnsQtypeNumber("300"));
		assertEquals("A", P0000V31.getDnsQtypeNumberString(1));
		assertEquals("300", P0000V31.getDnsQtypeNumberString(300));
	}

	@Test
	void portRangesAndAddressMasksSplitOrFail() throws Exception {
		assertEquals("80~81", f.ports("80-81"));
		assertEquals("53~53", f.ports("53"));
		assertEquals("~", f.ports(""));
		for ( String bad : new String[] { "70000", "80-", "a", "1-2-3" } ) {
			assertEquals(3, assertThrows(NwgPageException.class, () -> f.ports(bad)).getNumber(), bad);
		}
		assertEquals("10.0.0.0/255.0.0.0", f.net("10.0.0.0/8"));
		assertEquals("10.0.0.1/255.255.255.255", f.net("10.0.0.1"));
		assertEquals("/", f.net(""));
		for ( String bad : new String[] { "10.0.0.0/33", "10.0.0/8", "10.0.0.0/" } ) {
			assertThrows(NwgPageException.class, () -> f.net(bad), bad);
		}
	}

	@Test
	void hostNamesDuplicateWithoutCaseAndMailUsersByAccount() {
		HostsTable h = new HostsTable();
		h.mHostName = "Printer";
		HostsTable again = new HostsTable();
		again.mHostName = "printer";
		// Host names compare without case, so "printer" duplicates "Printer". Mail users compare
		// by account id with case, so "Alice" does not duplicate "alice".
		assertTrue(f.same(f.with(new EasyDnsTable(), h), again));
		EmailSharingUserTable u = new EmailSharingUserTable();
		u.mAccount.mId = "alice";
		EmailSharingTable mail = f.with(new EmailSharingTable(), u);
		EmailSharingUserTable other = new EmailSharingUserTable();
		other.mAccount.mId = "Alice";
		assertFalse(f.same(mail, other));
		other.mAccount.mId = "alice";
		assertTrue(f.same(mail, other));
	}
}
