package util.nwg.v32;

import util.nwg.v31.V31NwgUtl;

/**
 * V3.2 ユーティリティ。
 */
public class V32NwgUtl extends V31NwgUtl {
	/**
	 * Is versionWord from V3.2?
	 * @param versionWord version of target device
	 * @return true = V3.2
	 */
	public static boolean isV32(int versionWord) {
		return isRelease(versionWord, 0x32, false);
	}
	/**
	 * Is versionWord from V3.2 (or, with isUpper, V3.2 and later)?
	 * @param versionWord version of target device
	 * @param isUpper is upper V3.2 ?
	 * @return true = V3.2
	 */
	public static boolean isV32(int versionWord, boolean isUpper) {
		return isRelease(versionWord, 0x32, isUpper);
	}
}
