package util.nwg.v31;

import util.nwg.v30.V30NwgUtl;

/**
 * V3.1 ユーティリティ。
 */
public class V31NwgUtl extends V30NwgUtl {
	/**
	 * Is versionWord from V3.1?
	 * @param versionWord version of target device
	 * @return true = V3.1
	 */
	public static boolean isV31(int versionWord) {
		return isRelease(versionWord, 0x31, false);
	}
	/**
	 * Is versionWord from V3.1 (or, with isUpper, V3.1 and later)?
	 * @param versionWord version of target device
	 * @param isUpper is upper V3.1 ?
	 * @return true = V3.1
	 */
	public static boolean isV31(int versionWord, boolean isUpper) {
		return isRelease(versionWord, 0x31, isUpper);
	}
}
