/*
 * Checks that the server answers only the trusted network, and that an earlier page of a session
 * can still be posted after the session has moved on.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import system.v30.V30SystemProperty;

/**
 * The web server as NwgSetting starts it: who gets a page, and browser sessions with their
 * stored snapshots.
 */
class WebServerTest {

	@Test
	void onlyTheTrustedNetworkGetsPages() throws Exception {
		assertTrue(new WebClient().page.startsWith("HTTP/1.0 200 OK"));
		V30SystemProperty.setTrustIp(InetAddress.getByName("10.0.0.0"), InetAddress.getByName("255.0.0.0"));
		try {
			// An untrusted client gets the connection closed with no response.
			assertEquals("", new WebClient().page);
		} finally {
			V30SystemProperty.setTrustIp(InetAddress.getByName("0.0.0.0"), InetAddress.getByName("0.0.0.0"));
		}
	}

	@Test
	void anOlderPageOfTheSessionCanStillBePosted() throws Exception {
		WebClient browser = new WebClient();
		String first = browser.page;
		assertTrue(browser.post("0104", "x").contains("<TITLE>装置の選択</TITLE>"));
		// The start page still posts after the session moved to the unit choice; an empty address
		// brings the address prompt.
		assertTrue(WebClient.postFrom(first, "0401", "1201", "0201", "", "0102", "x").contains("装置のIPアドレスを入力するか"));
		// The same page with its 0014 field changed to 7 gets no response.
		assertEquals("", WebClient.postFrom(first.replaceAll("NAME=0014 VALUE=\"[^\"]*", "NAME=0014 VALUE=\"7"), "0104", "x"));
	}
}
