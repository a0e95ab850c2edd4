/*
 * Exercises NwgManager and Nwg over loopback. One test runs search, target selection, login,
 * connect, disconnect and a settings write on a device of its own. The other points the TFTP port
 * at a port nothing listens on. Each test restores the nwg.* properties it changes, so later tests
 * reach the shared device.
 */
package util.nwg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import tools.ToolWindows;

/**
 * The device job over loopback: a stand-in device of its own answers as unit 127.0.0.1 and keeps
 * the settings image written to it.
 */
class NwgManagerTest {

	@Test
	void findReadConnectAndDisconnect() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			findReadConnectAndDisconnectPort2();
		} finally {
			ToolWindows.stopDevice(device);
		}
	}

	private void findReadConnectAndDisconnectPort2() throws Exception {
		// Port 2 is put in use, so port index 1 can be connected.
		ToolWindows.writePorts(true);
		NwgInfo[] found = new Nwg().search();
		assertEquals("127.0.0.1", found[0].getIpAddress().getHostAddress());
		NwgManager nm = new NwgManager();
		nm.setTarget(found[0]);
		nm.setTarget("127.0.0.1");
		// The device reports firmware 0x00340100 unless an option sets another value.
		assertTrue(nm.isV34());
		// The device accepts every login, so an empty password works.
		nm.refreshInformation("administrator", "");
		assertTrue(nm.isPortAlive(1));
		assertNotNull(nm.getSIT());
		// The device marks the port as connecting. Its pending count starts at 1, so the first
		// status read still reports connecting and the second reports connected.
		assertTrue(nm.connect(1, 0));
		assertTrue(nm.isConnectState(1));
		assertTrue(nm.disconnect(1));
		assertFalse(nm.isConnectState(1));
		SystemInformationTable sit = nm.getSIT();
		LanTable lan = sit.getLanTable(0);
		lan.mIpAddress = InetAddress.getByName("10.1.2.3");
		sit.setLanTable(lan, 0);
		nm.setSIT(sit);
		// The value is read back from the device, which keeps the written image in memory.
		assertEquals("10.1.2.3", nm.getSIT().getLanTable(0).mIpAddress.getHostAddress());
	}

	@Test
	void aUnitThatDoesNotAnswerIsReported() throws Exception {
		String port = System.getProperty("nwg.tftp.port");
		// Opening and then closing a socket yields a port with nothing bound to it, so the request
		// gets no reply.
		try( DatagramSocket free = new DatagramSocket() ) {
			System.setProperty("nwg.tftp.port", String.valueOf(free.getLocalPort()));
		}
		try {
			NwgException e = assertThrows(NwgException.class, () -> new NwgManager().setTarget("127.0.0.1"));
			assertEquals(NwgException.nNO_RESPONSE_NWG, e.getErrorNumber());
		} finally {
			// Restored so that later tests reach the device at the configured port.
			System.setProperty("nwg.tftp.port", port);
		}
	}
}
