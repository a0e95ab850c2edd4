package util.nwg.v30;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import util.com.StringEx;

/**
 * V3.0 ユーティリティ。
 * The version word keeps the release in its upper 16 bits (0x0002 = V2, 0x0030 = 3.0 ...
 * 0x0034 = 3.4) and the update in its lower 16 bits, e.g. 0x00340100.
 */
public class V30NwgUtl {

	/** Version word of release 3.0 (upper 16 bits). */
	protected static final int iV30 = 0x30;

	/** Server name format: FQDN kept as DNS labels (a length byte before each label, 0 at the end). */
	protected static final int iFORMAT_FQDN = 2;

	/** Release of a version word: its upper 16 bits. */
	protected static int getRelease(int versionWord) {
		return (versionWord >> 16) & 0xFFFF;
	}

	/**
	 * Is versionWord from V2?
	 * @param versionWord version word
	 * @return true = release below 3.0
	 */
	public static boolean isV2(int versionWord) {
		return getRelease(versionWord) < iV30;
	}

	/**
	 * Is versionWord from V3 (3.0 or later)?
	 * @param versionWord version word
	 * @return true = V3
	 */
	public static boolean isV3(int versionWord) {
		return iV30 <= getRelease(versionWord);
	}

	/**
	 * Is versionWord from V3.0?
	 * @param versionWord version word
	 * @return true = V3.0
	 */
	public static boolean isV30(int versionWord) {
		return iV30 == getRelease(versionWord);
	}

	/**
	 * Is the release of versionWord equal to release, or with isUpper not below it?
	 */
	protected static boolean isRelease(int versionWord, int release, boolean isUpper) {
		return isUpper ? release <= getRelease(versionWord) : release == getRelease(versionWord);
	}

	/**
	 * Is connectMode unused? (no connect mode bit of 3.0-3.3 is set: bits 0-5 and 8)
	 * @param connectMode connect mode
	 * @param versionWord version of target device
	 * @return true = unused
	 */
	public static boolean isConnectModeUnUse(int connectMode, int versionWord) {
		return 0 == (0x13F & connectMode);
	}

	/**
	 * バージョンを文字列にする
	 * @param versionWord version word
	 * @return e.g. "3.4.01.00" for 0x00340100
	 */
	public static String changeVersion(int versionWord) {
		return changeVersion(versionWord, "%x.%x.%02x.%02x");
	}

	/**
	 * バージョンを書式で文字列にする
	 * @param versionWord version word
	 * @param format java.util.Formatter format given the major (bits 20-31), minor (16-19),
	 *        update (8-15) and revision (0-7) numbers, in this order
	 * @return the version text
	 */
	public static String changeVersion(int versionWord, String format) {
		return String.format(format, Integer.valueOf((versionWord >>> 20) & 0xFFF), Integer.valueOf((versionWord >> 16) & 0xF),
			Integer.valueOf((versionWord >> 8) & 0xFF), Integer.valueOf(versionWord & 0xFF));
	}

	/**
	 * 文字列をバージョンにする (changeVersion(int) の逆)
	 * @param version e.g. "3.4.01.00"
	 * @return version word, 0 when the text is not a version
	 */
	public static int changeVersion(String version) {
		try {
			String[] s = version.split("\\.");
			return (Integer.parseInt(s[0], 16) << 20) | (Integer.parseInt(s[1], 16) << 16)
				| (Integer.parseInt(s[2], 16) << 8) | Integer.parseInt(s[3], 16);
		} catch ( Exception e ) {
			return 0;
		}
	}

	/**
	 * OEMコードを文字列にする
	 * @param oemCode OEM code
	 * @return decimal text, e.g. "-6"
	 */
	public static String changeOemCode(short oemCode) {
		return Short.toString(oemCode);
	}

	/**
	 * 文字列をOEMコードにする
	 * @param oemCode decimal text
	 * @return OEM code
	 */
	public static short changeOemCode(String oemCode) {
		return Short.parseShort(oemCode.trim());
	}

	/**
	 * V2 の時差をタイムゾーン(秒)にする
	 * @param flag 0 = east of GMT (+), otherwise west (-)
	 * @param hour hours
	 * @param minute minutes
	 * @param second seconds
	 * @return offset from GMT in seconds
	 */
	public static int changeTimeZone(short flag, short hour, short minute, short second) {
		int zone = hour * 3600 + minute * 60 + second;
		return (0 == flag) ? zone : -zone;
	}

	/**
	 * SITのサーバ名をFQDNにする
	 * @param raw name field
	 * @param formatType 2 = DNS labels (a length byte before each label, 0 at the end), other =
	 *        Shift_JIS text ended by NUL
	 * @return the name, e.g. "ntp.example.jp"
	 */
	public static String changeSITtoFQDN(byte[] raw, int formatType) {
		try {
			if ( iFORMAT_FQDN != formatType ) {
				return StringEx.CStringTrim(new String(raw, "SJIS")).trim();
			}
			StringBuffer sb = new StringBuffer();
			for ( int i = 0; i < raw.length && 0 != raw[i]; i += 1 + (raw[i] & 0xff) ) {
				if ( 0 != sb.length() ) sb.append('.');
				sb.append(new String(raw, i + 1, Math.min(raw[i] & 0xff, raw.length - i - 1), "SJIS"));
			}
			return sb.toString();
		} catch ( UnsupportedEncodingException e ) {
			return "";
		}
	}

	/**
	 * V2 のSITのサーバ名をFQDNにする
	 * @param raw name field
	 * @param code format code stored before the name, as the format type of changeSITtoFQDN
	 * @return the name
	 */
	public static String changeV2SITtoFQDN(byte[] raw, short code) {
		return changeSITtoFQDN(raw, code);
	}

	/**
	 * FQDNをSITのサーバ名にする (changeSITtoFQDN の逆)
	 * @param name name, e.g. "ntp.example.jp"
	 * @param formatType as changeSITtoFQDN
	 * @param width size of the field
	 * @return width bytes, zero padded; a longer name is cut
	 */
	public static byte[] changeFQDNtoSIT(String name, int formatType, int width) throws UnsupportedEncodingException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if ( iFORMAT_FQDN != formatType ) {
			byte[] b = name.getBytes("SJIS");
			out.write(b, 0, b.length);
		} else if ( 0 != name.length() ) {
			String[] label = name.split("\\.");
			for ( int i = 0; i < label.length; i++ ) {
				byte[] b = label[i].getBytes("SJIS");
				out.write(b.length);
				out.write(b, 0, b.length);
			}
		}
		byte[] raw = new byte[width];
		System.arraycopy(out.toByteArray(), 0, raw, 0, Math.min(width, out.size()));
		return raw;
	}
}
