/*
 * Maps a fixed set of service port numbers to their service keywords and back. Each service has an
 * int constant and a String constant, and toKeyword and toPortNumber cover the same pairs, so a
 * listed number turned into a keyword turns back into itself. Unknown input gives null from
 * toKeyword and 0 from toPortNumber.
 */
package system;

public final class WellKnownPort
{
	/**
	 * Every service is an int/String pair; a new service needs its pair here plus a case in
	 * toKeyword and a branch in toPortNumber, or the two lookups stop agreeing.
	 */
	public static final int iWELLKNOWN_ECHO = 7;
	public static final String sWELLKNOWN_ECHO = "echo";

	public static final int iWELLKNOWN_DAYTIME = 13;
	public static final String sWELLKNOWN_DAYTIME = "daytime";

	public static final int iWELLKNOWN_FTP_DATA = 20;
	/**
	 * Keywords are matched whole, so "ftp" and "ftp-data" never collide: toPortNumber("ftp") gives
	 * 21, not 20.
	 */
	public static final String sWELLKNOWN_FTP_DATA = "ftp-data";

	public static final int iWELLKNOWN_FTP = 21;
	public static final String sWELLKNOWN_FTP = "ftp";

	public static final int iWELLKNOWN_TELNET = 23;
	public static final String sWELLKNOWN_TELNET = "telnet";

	public static final int iWELLKNOWN_SMTP = 25;
	public static final String sWELLKNOWN_SMTP = "smtp";

	public static final int iWELLKNOWN_DOMAIN = 53;
	public static final String sWELLKNOWN_DOMAIN = "domain";

	public static final int iWELLKNOWN_BOOTPS = 67;
	public static final String sWELLKNOWN_BOOTPS = "bootps";

	public static final int iWELLKNOWN_BOOTPC = 68;
	public static final String sWELLKNOWN_BOOTPC = "bootpc";

	public static final int iWELLKNOWN_TFTP = 69;
	public static final String sWELLKNOWN_TFTP = "tftp";

	public static final int iWELLKNOWN_GOPHER = 70;
	public static final String sWELLKNOWN_GOPHER = "gopher";

	public static final int iWELLKNOWN_FINGER = 79;
	public static final String sWELLKNOWN_FINGER = "finger";

	public static final int iWELLKNOWN_WWW_HTTP = 80;
	/**
	 * The keyword is "www-http", so toPortNumber("http") or toPortNumber("www") gives 0, and
	 * toKeyword(80) gives "www-http".
	 */
	public static final String sWELLKNOWN_WWW_HTTP = "www-http";

	public static final int iWELLKNOWN_POP2 = 109;
	public static final String sWELLKNOWN_POP2 = "pop2";

	public static final int iWELLKNOWN_POP3 = 110;
	public static final String sWELLKNOWN_POP3 = "pop3";

	public static final int iWELLKNOWN_SUNRPC = 111;
	public static final String sWELLKNOWN_SUNRPC = "sunrpc";

	public static final int iWELLKNOWN_AUTH = 113;
	public static final String sWELLKNOWN_AUTH = "auth";

	public static final int iWELLKNOWN_NNTP = 119;
	public static final String sWELLKNOWN_NNTP = "nntp";

	public static final int iWELLKNOWN_NTP = 123;
	public static final String sWELLKNOWN_NTP = "ntp";

	/**
	 * The three netbios entries are separate pairs at 137, 138 and 139; there is no range lookup,
	 * so toKeyword(140) gives null.
	 */
	public static final int iWELLKNOWN_NETBIOS_NS = 137;
	public static final String sWELLKNOWN_NETBIOS_NS = "netbios-ns";

	public static final int iWELLKNOWN_NETBIOS_DGM = 138;
	public static final String sWELLKNOWN_NETBIOS_DGM = "netbios-dgm";

	public static final int iWELLKNOWN_NETBIOS_SSN = 139;
	public static final String sWELLKNOWN_NETBIOS_SSN = "netbios-ssn";

	public static final int iWELLKNOWN_SNMP = 161;
	public static final String sWELLKNOWN_SNMP = "snmp";

	public static final int iWELLKNOWN_IRC = 194;
	public static final String sWELLKNOWN_IRC = "irc";

	/**
	 * The numbers are not contiguous: a port between listed ones, such as 516 between 515 and 517,
	 * is unknown to both methods.
	 */
	public static final int iWELLKNOWN_SYSLOG = 514;
	public static final String sWELLKNOWN_SYSLOG = "syslog";

	public static final int iWELLKNOWN_PRINTER = 515;
	public static final String sWELLKNOWN_PRINTER = "printer";

	public static final int iWELLKNOWN_TALK = 517;
	public static final String sWELLKNOWN_TALK = "talk";

	public static final int iWELLKNOWN_ROUTER = 520;
	public static final String sWELLKNOWN_ROUTER = "router";

	public static final int iWELLKNOWN_UUCP = 540;
	public static final String sWELLKNOWN_UUCP = "uucp";

	/**
	 * Returns the keyword for number, or null when no case matches; for example toKeyword(25) is
	 * "smtp" while toKeyword(0) and toKeyword(-7) are null, so callers must test for null before
	 * use.
	 */
	public static String toKeyword( int number )
	{
		String keyword = null;

		// The case labels must stay compile-time constants, which the static final int fields
		// above are; two constants with equal numbers would fail to compile as duplicate labels.
		switch ( number )
		{
		case iWELLKNOWN_ECHO:
			keyword = sWELLKNOWN_ECHO;
			break;
		case iWELLKNOWN_DAYTIME:
			keyword = sWELLKNOWN_DAYTIME;
			break;
		case iWELLKNOWN_FTP_DATA:
			keyword = sWELLKNOWN_FTP_DATA;
			break;
		case iWELLKNOWN_FTP:
			keyword = sWELLKNOWN_FTP;
			break;
		case iWELLKNOWN_TELNET:
			keyword = sWELLKNOWN_TELNET;
			break;
		case iWELLKNOWN_SMTP:
			keyword = sWELLKNOWN_SMTP;
			break;
		case iWELLKNOWN_DOMAIN:
			keyword = sWELLKNOWN_DOMAIN;
			break;
		case iWELLKNOWN_BOOTPS:
			keyword = sWELLKNOWN_BOOTPS;
			break;
		case iWELLKNOWN_BOOTPC:
			keyword = sWELLKNOWN_BOOTPC;
			break;
		case iWELLKNOWN_TFTP:
			keyword = sWELLKNOWN_TFTP;
			break;
		case iWELLKNOWN_GOPHER:
			keyword = sWELLKNOWN_GOPHER;
			break;
		case iWELLKNOWN_FINGER:
			keyword = sWELLKNOWN_FINGER;
			break;
		case iWELLKNOWN_WWW_HTTP:
			keyword = sWELLKNOWN_WWW_HTTP;
			break;
		case iWELLKNOWN_POP2:
			keyword = sWELLKNOWN_POP2;
			break;
		case iWELLKNOWN_POP3:
			keyword = sWELLKNOWN_POP3;
			break;
		case iWELLKNOWN_SUNRPC:
			keyword = sWELLKNOWN_SUNRPC;
			break;
		case iWELLKNOWN_AUTH:
			keyword = sWELLKNOWN_AUTH;
			break;
		case iWELLKNOWN_NNTP:
			keyword = sWELLKNOWN_NNTP;
			break;
		case iWELLKNOWN_NTP:
			keyword = sWELLKNOWN_NTP;
			break;
		case iWELLKNOWN_NETBIOS_NS:
			keyword = sWELLKNOWN_NETBIOS_NS;
			break;
		case iWELLKNOWN_NETBIOS_DGM:
			keyword = sWELLKNOWN_NETBIOS_DGM;
			break;
		case iWELLKNOWN_NETBIOS_SSN:
			keyword = sWELLKNOWN_NETBIOS_SSN;
			break;
		case iWELLKNOWN_SNMP:
			keyword = sWELLKNOWN_SNMP;
			break;
		case iWELLKNOWN_IRC:
			keyword = sWELLKNOWN_IRC;
			break;
		case iWELLKNOWN_SYSLOG:
			keyword = sWELLKNOWN_SYSLOG;
			break;
		case iWELLKNOWN_PRINTER:
			keyword = sWELLKNOWN_PRINTER;
			break;
		case iWELLKNOWN_TALK:
			keyword = sWELLKNOWN_TALK;
			break;
		case iWELLKNOWN_ROUTER:
			keyword = sWELLKNOWN_ROUTER;
			break;
		case iWELLKNOWN_UUCP:
			keyword = sWELLKNOWN_UUCP;
			break;
		}
		// null reaches the caller when number is not among the case labels, since the switch has
		// no default branch.
		return keyword;
	}

	/**
	 * Returns the port for an exact, case-sensitive keyword match, or 0 when none matches; 0 is
	 * not one of the listed ports, so it marks an unknown name. A null keyword throws
	 * NullPointerException at the first equals call.
	 */
	public static int toPortNumber( String keyword )
	{
		// 0 stays the result when no branch below matches, for example "SMTP" or " smtp" with a
		// leading space.
		int number = 0;

		// Branches are tested in declaration order, but all keywords differ, so order never
		// changes the result; "pop3" fails 14 comparisons before matching on the fifteenth and
		// giving 110.
		if ( keyword.equals( sWELLKNOWN_ECHO ) )
			number = iWELLKNOWN_ECHO;
		else if ( keyword.equals( sWELLKNOWN_DAYTIME ) )
			number = iWELLKNOWN_DAYTIME;
		else if ( keyword.equals( sWELLKNOWN_FTP_DATA ) )
			number = iWELLKNOWN_FTP_DATA;
		else if ( keyword.equals( sWELLKNOWN_FTP ) )
			number = iWELLKNOWN_FTP;
		else if ( keyword.equals( sWELLKNOWN_TELNET ) )
			number = iWELLKNOWN_TELNET;
		else if ( keyword.equals( sWELLKNOWN_SMTP ) )
			number = iWELLKNOWN_SMTP;
		else if ( keyword.equals( sWELLKNOWN_DOMAIN ) )
			number = iWELLKNOWN_DOMAIN;
		else if ( keyword.equals( sWELLKNOWN_BOOTPS ) )
			number = iWELLKNOWN_BOOTPS;
		else if ( keyword.equals( sWELLKNOWN_BOOTPC ) )
			number = iWELLKNOWN_BOOTPC;
		else if ( keyword.equals( sWELLKNOWN_TFTP ) )
			number = iWELLKNOWN_TFTP;
		else if ( keyword.equals( sWELLKNOWN_GOPHER ) )
			number = iWELLKNOWN_GOPHER;
		else if ( keyword.equals( sWELLKNOWN_FINGER ) )
			number = iWELLKNOWN_FINGER;
		else if ( keyword.equals( sWELLKNOWN_WWW_HTTP ) )
			number = iWELLKNOWN_WWW_HTTP;
		else if ( keyword.equals( sWELLKNOWN_POP2 ) )
			number = iWELLKNOWN_POP2;
		else if ( keyword.equals( sWELLKNOWN_POP3 ) )
			number = iWELLKNOWN_POP3;
		else if ( keyword.equals( sWELLKNOWN_SUNRPC ) )
			number = iWELLKNOWN_SUNRPC;
		else if ( keyword.equals( sWELLKNOWN_AUTH ) )
			number = iWELLKNOWN_AUTH;
		else if ( keyword.equals( sWELLKNOWN_NNTP ) )
			number = iWELLKNOWN_NNTP;
		else if ( keyword.equals( sWELLKNOWN_NTP ) )
			number = iWELLKNOWN_NTP;
		else if ( keyword.equals( sWELLKNOWN_NETBIOS_NS ) )
			number = iWELLKNOWN_NETBIOS_NS;
		else if ( keyword.equals( sWELLKNOWN_NETBIOS_DGM ) )
			number = iWELLKNOWN_NETBIOS_DGM;
		else if ( keyword.equals( sWELLKNOWN_NETBIOS_SSN ) )
			number = iWELLKNOWN_NETBIOS_SSN;
		else if ( keyword.equals( sWELLKNOWN_SNMP ) )
			number = iWELLKNOWN_SNMP;
		else if ( keyword.equals( sWELLKNOWN_IRC ) )
			number = iWELLKNOWN_IRC;
		else if ( keyword.equals( sWELLKNOWN_SYSLOG ) )
			number = iWELLKNOWN_SYSLOG;
		else if ( keyword.equals( sWELLKNOWN_PRINTER ) )
			number = iWELLKNOWN_PRINTER;
		else if ( keyword.equals( sWELLKNOWN_TALK ) )
			number = iWELLKNOWN_TALK;
		else if ( keyword.equals( sWELLKNOWN_ROUTER ) )
			number = iWELLKNOWN_ROUTER;
		else if ( keyword.equals( sWELLKNOWN_UUCP ) )
			number = iWELLKNOWN_UUCP;

		return number;
	}
}
