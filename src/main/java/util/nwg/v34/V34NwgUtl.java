package util.nwg.v34;

import util.nwg.v30.V30NwgUtl;
import util.nwg.v33.V33NwgUtl;

public class V34NwgUtl extends V33NwgUtl {
	/**
	 * Is mVersion from V3.4?
	 * @param versionWord version of target device
	 * @return true=Is from V3.4?
	 */
	public static boolean isV34(int versionWord) {
		// The upper 16 bits hold the version; the 0xFFFF mask drops sign extension, e.g.
		// 0x00340100 gives 0x34, which is 52.
		if ( 52 == ((versionWord >> 16) & 0xFFFF) ) {
			return true;
		}
		return false;
	}
	/**
	 * Is mVersion from V3.4?
	 * @param versionWord version of target device
	 * @param isUpper is upper V3.4 ?
	 * @return true=Is from V3.4?
	 */
	public static boolean isV34(int versionWord, boolean isUpper) {
		if ( isUpper == true ) {
			// With isUpper set, any version of 52 or higher matches.
			if ( 52 <= ((versionWord >> 16) & 0xFFFF) ) {
				return true;
			}
		}
		else {
			if ( 52 == ((versionWord >> 16) & 0xFFFF) ) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Is connectMode unused?
	 * @param connectMode connectMode
	 * @param versionWord version of target device
	 * @return true = no supported connect mode bit is set
	 */
	public static boolean isConnectModeUnUse(int connectMode, int versionWord) {
		// V3.4+ checks its own mask; 0x33F & ~0x200 is 0x13F, so only those bits count. Older
		// versions use the V3.0 rule.
		if ( true == isV34(versionWord, true) ) {
			// connect mode bits without the V.Com bit (0x200)
			if ( 0 == (0x33F & (~0x200) & connectMode) ) {
				return true;
			}
			return false;
		}
		else {
			return V30NwgUtl.isConnectModeUnUse(connectMode, versionWord);
		}
	}
}
