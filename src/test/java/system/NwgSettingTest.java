/*
 * Checks the command line of NwgSetting: the private argument parser through reflection, the
 * version output of a separate JVM, and the trusted network set by -TN.
 */
package system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import system.v30.V30SystemProperty;

/**
 * The command line rules of NwgSetting and the trusted network they set.
 */
class NwgSettingTest {

	private static boolean accepts(String... args) throws Exception {
		// analyzeArgument is private and static, so it is called by reflection with null as the
		// target.
		Method m = NwgSetting.class.getDeclaredMethod("analyzeArgument", String[].class, boolean.class);
		m.setAccessible(true);
		return (Boolean)m.invoke(null, args, false);
	}

	private static String trusted(String... ips) throws Exception {
		String s = "";
		for( String ip : ips ) {
			s += V30SystemProperty.isTrustIp(InetAddress.getByName(ip)) ? "y" : "n";
		}
		return s;
	}

	@Test
	void badOrRepeatedOptionsAreRefused() throws Exception {
		assertEquals(true, accepts("-bl:jp", "-TO:30", "-sp:8080"));
		for( String[] bad : new String[][] { { "-XX" }, { "-BL:de" }, { "-AL" }, { "-AL:0" }, { "-TO:x" }, { "-SP:70000" },
				{ "-TN" }, { "-TN:10.0.0.0" }, { "-TN:10.0.0.0/33" }, { "-CL", "-CL" }, { "-BL:jp", "-BL:jp" } } ) {
			assertEquals(false, accepts(bad), String.join(" ", bad));
		}
	}

	@Test
	void versionPrintsTheBuildAndOemCodesAndEndsOnYes() throws Exception {
		Process p = new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp", "target/classes",
				"system.NwgSetting", "-VV").redirectErrorStream(true).start();
		// "n" is answered first, so the "Terminate?" prompt must appear twice before "YES" ends
		// the run with exit code 0.
		p.getOutputStream().write("n\nYES\n".getBytes());
		p.getOutputStream().close();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		assertEquals(true, out.contains("V3.4(Build 1)") && out.contains("Support OEM Code:1\n"), out);
		assertEquals(2, out.split("Terminate\\?").length - 1, out);
	}

	@Test
	void theTrustedNetworkIsEveryAddressUnlessGiven() throws Exception {
		assertEquals("yyy", trusted("127.0.0.1", "192.168.2.1", "10.1.2.3"));
		try {
			assertEquals(true, accepts("-TN:192.168.1.77/24"));
			assertEquals("ynnn", trusted("192.168.1.200", "192.168.2.1", "10.1.2.3", "127.0.0.1"));
		} finally {
			// The trusted network is static state shared by the web tests in this JVM, so every
			// address is trusted again even when an assertion fails.
			V30SystemProperty.setTrustIp(InetAddress.getByName("0.0.0.0"), InetAddress.getByName("0.0.0.0"));
		}
	}
}
