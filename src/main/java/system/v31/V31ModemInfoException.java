/*
 * Modem information exception that hands its integer code to V30ModemInfoException.
 */
package system.v31;

import system.v30.V30ModemInfoException;

public class V31ModemInfoException extends V30ModemInfoException {
	public V31ModemInfoException(int iCode) {
		super(iCode);
	}
}
