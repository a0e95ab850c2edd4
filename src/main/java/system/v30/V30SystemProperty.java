package system.v30;

import java.net.InetAddress;

import util.com.InetAddressEx;

//---------------------------------------------------------------------------
// 機　能       システム設定 (V3.0)
//              All members are static: the start options (NwgSetting), the console
//              output levels, the build flags and the version tables.
//---------------------------------------------------------------------------
public class V30SystemProperty
{
	/** debug build: level 2 output is shown */
	private static final boolean bDEBUG = false;

	/** release build: some items are hidden on the pages */
	private static final boolean bRELEASE = true;

	/** this program's version and build number */
	private static final String sPROGRAM_VERSION = "3.4";
	private static final String sBUILD_NUMBER = "1";

	/** newest firmware shipped with the program (3.4) */
	protected static final int iLATEST_FW_VERSION = 0x00340100;

	/**
	Versions for which factory default SI code files and command tables exist, ascending.
	Upper 16 bits = protocol version; 0x00321000 starts the 3.2.09 layout.
	*/
	private static final int[] iFW_VERSION_TABLE = {
		0x00300000, 0x00310000, 0x00320000, 0x00321000, 0x00330000, 0x00340000
	};

	/** supported OEM codes (every model the pages know) */
	protected static short[] mSupportOemCode = {
		1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
		21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 33, 34, 35, -1, -2, -3, -4, -5, -6
	};

	private static String mBaseLanguage = "jp";
	private static int mAccessLimitCount = 10;
	private static int mExpireTime = 30;			// minutes
	private static InetAddress mTrustNet = null;	// null = every address is trusted
	private static InetAddress mTrustMask = null;
	private static int mHttpdServerPortNumber = 0;	// 0 = HttpdMain's default (80)
	private static InetAddress mSourceIp = null;	// null = any local address

	/**
	Prints an empty line at the given level.
	*/
	public static void println(int level)
	{
		println(level, "");
	}

	/**
	Prints a line: level 1 always, level 2 only in a debug build. null prints "null".
	*/
	public static void println(int level, Object o)
	{
		if ( isShown(level) ) {
			System.out.println(String.valueOf(o));
		}
	}

	/**
	Prints without a newline, at the same levels as println.
	*/
	public static void print(int level, String s)
	{
		if ( isShown(level) ) {
			System.out.print(s);
			System.out.flush();
		}
	}

	private static boolean isShown(int level)
	{
		return ( 1 == level || ( 2 == level && isDebug() ) );
	}

	/**
	Is this a debug build?
	*/
	public static boolean isDebug()
	{
		return bDEBUG;
	}

	/**
	Is this a release build?
	*/
	public static boolean isRelease()
	{
		return bRELEASE;
	}

	/**
	Sets the start language (-BL): "JP" or "US" in any case; anything else is refused.
	*/
	public static boolean setBaseLanguage(String lang)
	{
		if ( null == lang ) {
			return false;
		}
		lang = lang.toLowerCase();
		if ( !lang.equals("jp") && !lang.equals("us") ) {
			return false;
		}
		mBaseLanguage = lang;
		return true;
	}

	/**
	Start page URI for "GET /": "/" + language + page 0010, e.g. "/jp0010.html".
	*/
	public static String getStartPage()
	{
		return "/" + mBaseLanguage + "0010.html";
	}

	/**
	Sets the maximum number of browser sessions (-AL); at least 1.
	*/
	public static boolean setAccessLimitCount(int count)
	{
		if ( 1 > count ) {
			return false;
		}
		mAccessLimitCount = count;
		return true;
	}

	/**
	Maximum number of browser sessions (default 10).
	*/
	public static int getAccessLimitCount()
	{
		return mAccessLimitCount;
	}

	/**
	Sets the browser session idle timeout in minutes (-TO); at least 1.
	*/
	public static boolean setExpireTime(int minutes)
	{
		if ( 1 > minutes ) {
			return false;
		}
		mExpireTime = minutes;
		return true;
	}

	/**
	Browser session idle timeout in milliseconds (default 30 minutes).
	*/
	public static long getExpireTime()
	{
		return mExpireTime * 60000L;
	}

	/**
	Sets the trusted network (-TN): network id and subnet mask.
	*/
	public static boolean setTrustIp(InetAddress net, InetAddress mask)
	{
		if ( null == net || null == mask ) {
			return false;
		}
		mTrustNet = net;
		mTrustMask = mask;
		return true;
	}

	/**
	Is the address in the trusted network? Without -TN every address is trusted.
	*/
	public static boolean isTrustIp(InetAddress ip)
	{
		return ( null == mTrustNet || InetAddressEx.getNetid(ip, mTrustMask) == InetAddressEx.toInteger(mTrustNet) );
	}

	/**
	Sets the HTTP server port (-SP); 1 to 65535.
	*/
	public static boolean setHttpdServerPortNumber(int port)
	{
		if ( 1 > port || 65535 < port ) {
			return false;
		}
		mHttpdServerPortNumber = port;
		return true;
	}

	/**
	HTTP server port; 0 when not given (HttpdMain then uses 80).
	*/
	public static int getHttpdServerPortNumber()
	{
		return mHttpdServerPortNumber;
	}

	/**
	Sets the local address for device traffic (-ZZ).
	*/
	public static boolean setSourceIp(InetAddress ip)
	{
		mSourceIp = ip;
		return true;
	}

	/**
	Local address for device traffic; null = any.
	*/
	public static InetAddress getSourceIp()
	{
		return mSourceIp;
	}

	/**
	prefix + this program's version, e.g. "V3.4".
	*/
	public static String getProgramVersionString(String prefix)
	{
		return prefix + sPROGRAM_VERSION;
	}

	/**
	prefix + build number, e.g. "Build 1".
	*/
	public static String getBuildNumberString(String prefix)
	{
		return prefix + sBUILD_NUMBER;
	}

	/**
	Does this build support the model with the OEM code?
	*/
	public static boolean isSupportOemCode(short oemCode)
	{
		for ( int i = 0; i < mSupportOemCode.length; i++ ) {
			if ( oemCode == mSupportOemCode[i] ) {
				return true;
			}
		}
		return false;
	}

	/**
	Newest firmware version shipped with the program.
	*/
	public static int getLatestFwVersion()
	{
		return iLATEST_FW_VERSION;
	}

	/**
	The supported version whose command tables apply to a device firmware version:
	the highest table entry not above fw; fw itself when none is (V2).
	*/
	public static int selectMostSuitableSupportFwVersion(int fw)
	{
		return selectVersion(fw);
	}

	/**
	The version whose factory default SI code file serves version v:
	the highest table entry not above v; v itself when none is (V2).
	*/
	public static int selectMostSuitableFactoryDefaultFwVersion(int v)
	{
		return selectVersion(v);
	}

	private static int selectVersion(int v)
	{
		int rtn = v;
		for ( int i = 0; i < iFW_VERSION_TABLE.length && iFW_VERSION_TABLE[i] <= v; i++ ) {
			rtn = iFW_VERSION_TABLE[i];
		}
		return rtn;
	}
}
