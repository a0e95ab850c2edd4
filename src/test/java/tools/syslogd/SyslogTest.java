/*
 * Tests the syslog viewer end to end and its formatter on its own. A UdpPortWatcher on UDP port
 * 15514 hands datagrams from the registered loopback address to a SyslogAWT window, which shows
 * each line that SyslogFormatter passes. The viewer test releases its registration in finally.
 */
package tools.syslogd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.TextArea;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import tools.ToolWindows;

/**
 * -SL:addr: the viewer lists the lines its unit sends, through the priority filter.
 */
class SyslogTest {
	@Test
	void viewerListsTheLinesOfItsUnitAndSurvivesABadOne() throws Exception {
		InetAddress lo = InetAddress.getLoopbackAddress();
		UdpPortWatcher w = new UdpPortWatcher(15514);
		SyslogAWT sa = new SyslogAWT(new Frame(), lo.getHostAddress(), w);
		w.Regist(lo, sa);
		sa.show();
		try ( DatagramSocket s = new DatagramSocket() ) {
			// 134 is facility 16, priority 6 (134 = 16·8 + 6). 131 is priority 3, which the
			// default filter drops. <ab> carries no number.
			for ( String m : new String[] { "<134>hello", "<ab>bad", "<131>hidden", "<134>after" } ) {
				s.send(new DatagramPacket(m.getBytes(), m.length(), lo, 15514));
			}
		}
		try {
			Frame f = Arrays.stream(Frame.getFrames()).filter(x -> x.isShowing() && lo.getHostAddress().equals(x.getTitle())).findFirst().get();
			TextArea area = (TextArea) f.getComponent(0);
			// Waits for the last line sent; the bad line sent before it must not have stopped the
			// viewer.
			assertTrue(ToolWindows.waitFor(() -> area.getText().contains("[F:16, P:6] after")));
			assertTrue(area.getText().contains("[F:16, P:6] hello"));
			// Only the two priority-6 lines are shown.
			assertEquals(2, area.getText().split("\n").length);
		} finally {
			ToolWindows.disposeAll();
			w.UnRegist(sa);
		}
	}

	@Test
	void priorityFilterPassesOnlyTheChosenLevels() {
		// A bitmap of 64 is bit 6 alone, so only priority 6 passes.
		SyslogFormatter f = new SyslogFormatter(false, null, 64);
		assertEquals(" [F:16, P:6] hello", f.changeFormat("<134>hello"));
		assertNull(f.changeFormat("<131>an error"));
		assertNull(f.changeFormat("<ab>bad pri"));
		// After the new mask, priority 3 passes and priority 6 is dropped.
		f.setBitMap(SyslogFormatter.LOG_UPTO(4));
		assertEquals(" [F:16, P:3] an error", f.changeFormat("<131>an error"));
		assertNull(f.changeFormat("<134>hello"));
	}
}
