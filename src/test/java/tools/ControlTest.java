package tools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;

import org.junit.jupiter.api.Test;

/**
 * -CL: the control panel finds the one unit, shows both ports' status and enables Connect.
 */
class ControlTest {
	@Test
	void panelFindsTheUnitAndShowsPortStatus() throws Exception {
		Process device = ToolWindows.startDevice();
		try {
			Control c = new Control();
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.labels(c).contains("127.0.0.1 : STANDIN")));
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.labels(c).stream().filter(s -> s.equals("状態：未接続")).count() == 2));
			assertTrue(ToolWindows.waitFor(() -> ToolWindows.all(c).stream()
				.anyMatch(x -> x instanceof Button && "接続".equals(((Button) x).getLabel()) && x.isEnabled())));
		} finally {
			ToolWindows.disposeAll();
			ToolWindows.stopDevice(device);
		}
	}
}
