package tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import sit.v3.MultiAccountUserTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import util.nwg.NwgManager;

/**
 * Test help for the desktop tools: starts the stand-in device (stubs/device) in its own process,
 * points the device layer at it on loopback, and reads the texts of open windows.
 */
public class ToolWindows {
	/** Starts the stand-in with the given options and returns once its ports are bound. */
	public static Process startDevice(String... options) throws Exception {
		System.setProperty("nwg.udp.target", "127.0.0.1");
		System.setProperty("nwg.udp.port", "14449");
		System.setProperty("nwg.tftp.target", "127.0.0.1");
		System.setProperty("nwg.tftp.port", "10069");
		List<String> cmd = new ArrayList<>(List.of(ProcessHandle.current().info().command().orElse("java"), "stubs/device/StandInDevice.java"));
		cmd.addAll(List.of(options));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		r.readLine();
		Thread t = new Thread(() -> r.lines().count());
		t.setDaemon(true);
		t.start();
		return p;
	}

	/** Starts a stand-in of its own on free loopback ports and points the device layer at it. */
	public static Process startDevice() throws Exception {
		return startOwnDevice();
	}

	/** Starts a stand-in of its own with options on free loopback ports and points the device layer at it. */
	public static Process startOwnDevice(String... options) throws Exception {
		int u, t;
		try ( DatagramSocket a = new DatagramSocket(0); DatagramSocket b = new DatagramSocket(0) ) {
			u = a.getLocalPort();
			t = b.getLocalPort();
		}
		String[] o = Arrays.copyOf(options, options.length + 2);
		o[options.length] = "-udp=" + u;
		o[options.length + 1] = "-tftp=" + t;
		Process p = startDevice(o);
		System.setProperty("nwg.udp.port", String.valueOf(u));
		System.setProperty("nwg.tftp.port", String.valueOf(t));
		return p;
	}

	/** Stops the stand-in and points the device layer back at the shared one (pom.xml). */
	public static void stopDevice(Process p) {
		p.destroy();
		System.setProperty("nwg.udp.port", "14449");
		System.setProperty("nwg.tftp.port", "10069");
	}

	/** @return the unit 127.0.0.1 with its settings read as administrator */
	public static NwgManager unit() throws Exception {
		NwgManager nm = new NwgManager();
		nm.setTarget("127.0.0.1");
		nm.refreshInformation("administrator", "");
		return nm;
	}

	/**
	 * Writes to the unit serial port 1 in use for dial-up with the accounts ISP-A to ISP-D, and
	 * port 2 in use for LAN to LAN when port2 is set, else not in use.
	 */
	public static void writePorts(boolean port2) throws Exception {
		NwgManager nm = unit();
		SystemInformationTable sit = nm.getSIT();
		for ( int p = 0; p < 2; p++ ) {
			SioTable t = sit.getSioTable(p);
			t.mAlive = (short) (0 == p || port2 ? 1 : 0);
			t.mConnectMode = 0 == p ? 3 : 0x100;
			sit.setSioTable(t, p);
		}
		for ( int k = 0; k < 4; k++ ) {
			MultiAccountUserTable m = sit.getMultiAccountUserTable(k);
			m.mUse = 1;
			m.mNickName = "ISP-" + (char) ('A' + k);
			sit.setMultiAccountUserTable(m, k);
		}
		nm.setSIT(sit);
	}

	/** Every component in the container, depth first. */
	public static List<Component> all(Container c) {
		List<Component> l = new ArrayList<>();
		for ( Component x : c.getComponents() ) {
			l.add(x);
			if ( x instanceof Container ) l.addAll(all((Container) x));
		}
		return l;
	}

	/** Every Label text in the container. */
	public static List<String> labels(Container c) {
		return all(c).stream().filter(x -> x instanceof Label).map(x -> ((Label) x).getText()).toList();
	}

	/** Waits up to 30 s for the condition. */
	public static boolean waitFor(BooleanSupplier b) throws InterruptedException {
		for ( int i = 0; i < 300 && !b.getAsBoolean(); i++ ) Thread.sleep(100);
		return b.getAsBoolean();
	}

	/** Closes every open window without ending the test JVM. */
	public static void disposeAll() {
		for ( Frame f : Frame.getFrames() ) f.dispose();
	}
}
