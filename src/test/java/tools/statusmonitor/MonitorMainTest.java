/*
 * Checks the status monitor in two ways. One test builds a live window against a device process
 * after ToolWindows.writePorts(false) and polls its labels. The other drives the interval dialog
 * directly by calling its actionPerformed with the OK command.
 */
package tools.statusmonitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

import tools.ToolWindows;

/**
 * -MN:addr: the monitor polls the unit's port status (a port in use with its account, a port not
 * in use); its settings accept intervals of 5 to 60 s in steps of 5.
 */
class MonitorMainTest {
	@Test
	void monitorShowsThePortStatusOfTheGivenUnit() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			ToolWindows.writePorts(false);
			MonitorMain m = new MonitorMain("127.0.0.1", new TimerManager());
			assertTrue(m.isShowing());
			assertTrue(m.getTitle().endsWith("127.0.0.1"));
			// Port 1 shows its first account, ISP-A, because the device reports account 0 until
			// one is chosen; port 2 is not in use.
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.labels(m).containsAll(List.of("状態：未接続", "アカウント：ISP-A", "状態：使用不可"))));
		} finally {
			ToolWindows.disposeAll();
			ToolWindows.stopDevice(device);
		}
	}

	@Test
	void intervalMustBeAMultipleOfFiveFromFiveToSixty() {
		SettingDialog d = new SettingDialog(null, 5, MonitorMain.TIMER_MIN, MonitorMain.TIMER_MAX, MonitorMain.TIMER_RANGE, 2, 0);
		TextField field = (TextField) ToolWindows.all(d).stream().filter(x -> x instanceof TextField).findFirst().get();
		// 0 and 65 fall outside the range, 4 and 7 are not multiples of 5, and x is not a number.
		for ( String bad : new String[] { "0", "4", "7", "65", "x" } ) {
			field.setText(bad);
			d.actionPerformed(new ActionEvent(d, 0, "ＯＫ"));
			assertFalse(d.isOK(), bad);
		}
		// 60 is accepted, so the upper bound is inclusive.
		field.setText("60");
		d.actionPerformed(new ActionEvent(d, 0, "ＯＫ"));
		assertTrue(d.isOK());
		assertEquals(60, d.getTimerCount());
	}
}
