package util.nwg.v33;

import util.nwg.v32.V32NwgUtl;

/**
 * V3.3 ユーティリティ。
 */
public class V33NwgUtl extends V32NwgUtl {
	/**
	 * Is versionWord from V3.3?
	 * @param versionWord version of target device
	 * @return true = V3.3
	 */
	public static boolean isV33(int versionWord) {
		return isRelease(versionWord, 0x33, false);
	}
	/**
	 * Is versionWord from V3.3 (or, with isUpper, V3.3 and later)?
	 * @param versionWord version of target device
	 * @param isUpper is upper V3.3 ?
	 * @return true = V3.3
	 */
	public static boolean isV33(int versionWord, boolean isUpper) {
		return isRelease(versionWord, 0x33, isUpper);
	}
}
