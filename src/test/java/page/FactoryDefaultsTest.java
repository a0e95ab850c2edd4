package page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static page.SerialPortPagesTest.error;
import static page.SerialPortPagesTest.page;
import static page.SerialPortPagesTest.value;

import org.junit.jupiter.api.Test;

import system.WebClient;

import tools.ToolWindows;

/**
 * A unit at factory defaults (the shipped settings images), its forms posted as a browser posts
 * them: the pages keep its settings on OK with nothing changed, and a field that only a feature
 * uses is checked only while the feature is on. Each test has a stand-in device of its own.
 */
class FactoryDefaultsTest {

	/** buttons pressed from the menu 0040 (the last one OK) and the page reached */
	static final String[][] UNCHANGED = {
		{ "0111", "0101", "0101", "3010" }, { "0111", "0106", "0101", "3010" }, { "0141", "0104", "0040" },
		{ "0121", "0104", "0101", "0040" }, { "0131", "0104", "0101", "0040" },
	};

	/** two routes in the rows of pages 3070 (with gateways) and 5080 */
	static final String[] LAN_ROUTES = { "0211", "10.1.0.0", "0212", "255.255.0.0", "0213", "192.168.0.3", "0214", "2",
		"0221", "10.2.0.0", "0222", "255.255.0.0", "0223", "192.168.0.4", "0224", "3", "0101", "x" };
	static final String[] WAN_ROUTES = { "0211", "10.1.0.0", "0212", "255.255.0.0", "0213", "2",
		"0221", "10.2.0.0", "0222", "255.255.0.0", "0223", "3", "0101", "x" };

	/**
	 * On the routing page that button 0103 of page back opens, two routes are kept while the
	 * default gateway is off (its metric shows the factory 0); with the gateway on that metric
	 * gives error n of errorPage.
	 */
	static void routesKeptWhileTheGatewayIsOff(WebClient c, String[] routes, String back, String errorPage, int n, String... gateway) throws Exception {
		c.submit("0103", "x");
		c.submit(routes);
		assertEquals(back, page(c), c.page);
		c.submit("0103", "x");
		assertEquals("10.2.0.0", value(c, "0221"));
		c.submit(SerialPortPagesTest.with(gateway, "0301", "on", "0101", "x"));
		error(c, errorPage, n);
	}

	@Test
	void serialAndLanPagesKeepTheFactorySettings() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			WebClient c = SerialPortPagesTest.login();
			String menu = c.page;
			for ( String[] p : UNCHANGED ) {
				c.page = menu;
				for ( int i = 0; i < p.length - 1; i++ ) c.submit(p[i], "x");
				assertEquals(p[p.length - 1], page(c), c.page);
			}
			c.page = menu;
			c.submit("0121", "x");
			c.submit("0401", "1201", "0103", "x");
			c.submit("0401", "1201", "0105", "x");
			c.submit("0109", "x");
			assertEquals("1080", page(c), c.page);
			c.submit("0101", "x");
			assertEquals("1050", page(c), c.page);

			c.page = menu;
			c.submit("0111", "x");
			routesKeptWhileTheGatewayIsOff(c, LAN_ROUTES, "3010", "9307", 1, "0201", "192.168.0.254");
		} finally {
			ToolWindows.stopDevice(device);
		}
	}

	@Test
	void wanPagesOfASnapUnitKeepTheFactorySettings() throws Exception {
		Process device = ToolWindows.startOwnDevice("-snap=true", "-oem=33", "-rom=8");
		try {
			WebClient c = SerialPortPagesTest.login();
			c.submit("0161", "x");
			String wan = c.page;
			c.submit("0103", "x");
			c.submit("0301", "on", "0401", "1201", "0101", "x");
			assertEquals("5010", page(c), c.page);
			c.submit("0103", "x");
			c.submit("0301", "", "0101", "x");
			assertEquals("5010", page(c), c.page);

			c.page = wan;
			c.submit("0105", "x");
			routesKeptWhileTheGatewayIsOff(c, WAN_ROUTES, "5040", "9508", 0);

			c.page = wan;
			c.submit("0101", "x");
			assertEquals("0040", page(c), c.page);
		} finally {
			ToolWindows.stopDevice(device);
		}
	}

	/** Port 2 dials out by its own first account (4): port 1's account 1 in use does not let it pass. */
	@Test
	void writeRefusesPort2WithoutADialUpAccountOfItsOwn() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			WebClient c = SerialPortPagesTest.login();
			c.submit("0121", "x");
			c.submit("0103", "x");
			c.submit("0105", "x");
			c.submit("0304", "on", "0201", "isp1", "0202", "u1", "0203", "p1", "0204", "p1", "0205", "0311112222", "0107", "x");
			c.submit("0106", "x");
			c.submit("0321", "on", "0331", "on", "0101", "x");
			error(c, "9004", 3);
		} finally {
			ToolWindows.stopDevice(device);
		}
	}
}
