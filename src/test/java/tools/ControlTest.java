/*
 * Drives the control panel against a device process started on free loopback ports. Each test
 * writes settings to the unit through NwgManager, builds a Control window and polls its AWT
 * component tree through ToolWindows until the expected texts or enabled buttons appear. Each test
 * disposes the windows before stopping the device, and stopping it also points the nwg.* port
 * properties back at the shared ports.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Window;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import sit.v3.DhcpClientTable;
import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import util.com.StringCanvas;
import util.nwg.NwgManager;

/**
 * -CL: the control panel finds the one unit, shows both ports' status and enables Connect for the
 * port in use; its WAN port window shows the address written to a SNAP unit.
 */
class ControlTest {
	@Test
	void panelFindsTheUnitAndShowsPortStatus() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			// Port 1 is in use and port 2 is not, so exactly one Connect button should end up
			// enabled.
			ToolWindows.writePorts(false);
			Control c = new Control();
			// STANDIN is the device's default unit name, which it reports when its settings image
			// holds no name.
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.labels(c).contains("127.0.0.1 : STANDIN")));
			// The device starts both ports in condition 1, so both status labels should read the
			// same.
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.labels(c).stream().filter(s -> s.equals("状態：未接続")).count() == 2));
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.all(c).stream()
				.filter(x -> x instanceof Button && "接続".equals(((Button) x).getLabel()) && x.isEnabled()).count() == 1));
		} finally {
			ToolWindows.disposeAll();
			ToolWindows.stopDevice(device);
		}
	}

	@Test
	void wanPortWindowShowsTheWrittenFixedAddress() throws Exception {
		// The SNAP option makes the device answer wanportinfo; OEM 33 and ROM 8 choose which
		// factory image file it loads.
		Process device = ToolWindows.startOwnDevice("-snap=true", "-oem=33", "-rom=8");
		try {
			NwgManager nm = ToolWindows.unit();
			SystemInformationTable sit = nm.getSIT();
			LanTable wan = sit.getLanTable(1);
			wan.mIpAddress = InetAddress.getByName("192.168.50.2");
			wan.mSubnetMask = InetAddress.getByName("255.255.255.0");
			sit.setLanTable(wan, 1);
			DhcpClientTable dhcp = sit.getDhcpClientTable();
			// With the DHCP client off, the device reports the WAN port in fixed mode and reads
			// its address from the written image.
			dhcp.mUse = 0;
			sit.setDhcpClientTable(dhcp);
			nm.setSIT(sit);
			Control c = new Control();
			Button b = (Button) ToolWindows.all(c).stream().filter(x -> x instanceof Button && "WANポート情報".equals(((Button) x).getLabel())).findFirst().get();
			assertTrue(ToolWindows.waitFor(b::isEnabled));
			// Runs the button's first listener on the event thread, as a click would, but passes
			// no event.
			EventQueue.invokeLater(() -> b.getActionListeners()[0].actionPerformed(null));
			// Searches every open window, not only the panel.
			assertTrue(ToolWindows.waitFor(() -> Arrays.stream(Window.getWindows()).flatMap(w -> ToolWindows.all(w).stream())
				.anyMatch(x -> x instanceof StringCanvas && "192.168.50.2".equals(((StringCanvas) x).getText().trim()))));
		} finally {
			ToolWindows.disposeAll();
			ToolWindows.stopDevice(device);
		}
	}
}
