/*
 * Scheduling exception that passes its optional integer code to V30ScheduleCheckException.
 */
package system.v31;

import system.v30.V30ScheduleCheckException;

public class V31ScheduleCheckException extends V30ScheduleCheckException {
	public V31ScheduleCheckException() {
		super();
	}
	public V31ScheduleCheckException(int iCode) {
		super(iCode);
	}
}
