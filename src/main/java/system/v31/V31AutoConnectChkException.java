/*
 * Auto-connect check exception that passes its optional code to V30AutoConnectChkException.
 */
package system.v31;

import system.v30.V30AutoConnectChkException;

public class V31AutoConnectChkException extends V30AutoConnectChkException {
	public V31AutoConnectChkException() {
		super();
	}
	public V31AutoConnectChkException(int iCode) {
		super(iCode);
	}

}
