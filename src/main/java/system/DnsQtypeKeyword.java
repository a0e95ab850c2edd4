/*
 * Converts between numeric DNS QTYPE codes and their text keywords, using paired int and String
 * constants for twelve types. toKeyword switches on the number and returns null for an unlisted
 * code. toQtypeNumber compares the string with each keyword in turn and returns 0 when none
 * matches. Both methods cover the same twelve pairs, so converting a listed value one way and back
 * returns it unchanged.
 */
package system;

/**
 * DNSパケットのQTYPEに対する識別子を変換する
 */
public final class DnsQtypeKeyword
{
	// DNS Packet - QTYPE
	public static final int iDNSQTYPE_A						=		1;	// IP v4 address
	public static final String sDNSQTYPE_A						= "A";

	public static final int iDNSQTYPE_NS					=		2;	// Name Server
	public static final String sDNSQTYPE_NS						= "NS";

	public static final int iDNSQTYPE_CNAME					=		5;	// Canonical Name
	public static final String sDNSQTYPE_CNAME					= "CNAME";

	public static final int iDNSQTYPE_SOA					=		6;	// start of authority zone
	public static final String sDNSQTYPE_SOA					= "SOA";

	public static final int iDNSQTYPE_PTR					=		12;	// Domain Name Pointer
	public static final String sDNSQTYPE_PTR					= "PTR";

	public static final int iDNSQTYPE_MX					=		15;	// Mail Routing Information
	public static final String sDNSQTYPE_MX						= "MX";

	public static final int iDNSQTYPE_TXT					=		16;	// Text strings
	public static final String sDNSQTYPE_TXT					= "TXT";

	public static final int iDNSQTYPE_ISDN					=		20;	// ISDN address
	public static final String sDNSQTYPE_ISDN					= "ISDN";

	public static final int iDNSQTYPE_AAAA					=		28;	// IP v6 address
	public static final String sDNSQTYPE_AAAA					= "AAAA";

	public static final int iDNSQTYPE_SRV					=		33;	// Service Record
	public static final String sDNSQTYPE_SRV					= "SRV";

	public static final int iDNSQTYPE_AXFR					=		252;	// forwards zone transfer ie AXFR command
	public static final String sDNSQTYPE_AXFR					= "AXFR";

	public static final int iDNSQTYPE_ALL					=		255;	// wild card for all records
	/**
	 * The keyword for 255 is "*", not "ALL", so toQtypeNumber("ALL") returns 0.
	 */
	public static final String sDNSQTYPE_ALL					= "*";




	/**
	 * DNSのQTYPEがサポートしている数値識別子からキーワードへ変換する.
	 *
	 *	@param qtyp	数値
	 *	@return	文字列で表現した数値の意味
	 */
	public static String toKeyword( int qtyp )
	{
		// Stays null unless a case below matches.
		String str = null;

		// For example, 28 gives "AAAA", while 7 matches no case and yields null.
		switch( qtyp )
		{
		case iDNSQTYPE_A   : str = sDNSQTYPE_A;    break;
		case iDNSQTYPE_AAAA: str = sDNSQTYPE_AAAA; break;
		case iDNSQTYPE_NS  : str = sDNSQTYPE_NS;   break;
		case iDNSQTYPE_MX  : str = sDNSQTYPE_MX;   break;
		case iDNSQTYPE_CNAME: str = sDNSQTYPE_CNAME; break;
		case iDNSQTYPE_SOA: str = sDNSQTYPE_SOA; break;
		case iDNSQTYPE_PTR: str = sDNSQTYPE_PTR; break;
		case iDNSQTYPE_TXT: str = sDNSQTYPE_TXT; break;
		case iDNSQTYPE_ISDN: str = sDNSQTYPE_ISDN; break;
		case iDNSQTYPE_SRV: str = sDNSQTYPE_SRV; break;
		case iDNSQTYPE_AXFR: str = sDNSQTYPE_AXFR; break;
		case iDNSQTYPE_ALL: str = sDNSQTYPE_ALL; break;
		default: break;
		}

		// Callers must allow for null when the code is not one of the twelve.
		return str;
	}

	/**
	 * キーワードへ変換されたDNSのQTYPEを数値に置き換える
	 *
	 *	@param str	DNSのQTYPEのキーワード
	 *	@return	キーワードの正体の数値
	 */
	public static int toQtypeNumber( String str )
	{
		// 0 is none of the listed codes, so it serves as the no-match result.
		int typ = 0;

		// str must not be null, since equals is called on it. Matching is case-sensitive: "aaaa"
		// returns 0.
		if( str.equals( sDNSQTYPE_A ) == true )
		{
			typ = iDNSQTYPE_A;
		}
		else
		if( str.equals( sDNSQTYPE_NS ) == true )
		{
			typ = iDNSQTYPE_NS;
		}
		else
		if( str.equals( sDNSQTYPE_CNAME ) == true )
		{
			typ = iDNSQTYPE_CNAME;
		}
		else
		if( str.equals( sDNSQTYPE_SOA ) == true )
		{
			typ = iDNSQTYPE_SOA;
		}
		else
		if( str.equals( sDNSQTYPE_PTR ) == true )
		{
			typ = iDNSQTYPE_PTR;
		}
		else
		if( str.equals( sDNSQTYPE_MX ) == true )
		{
			typ = iDNSQTYPE_MX;
		}
		else
		if( str.equals( sDNSQTYPE_TXT ) == true )
		{
			typ = iDNSQTYPE_TXT;
		}
		else
		if( str.equals( sDNSQTYPE_ISDN ) == true )
		{
			typ = iDNSQTYPE_ISDN;
		}
		else
		if( str.equals( sDNSQTYPE_AAAA ) == true )
		{
			typ = iDNSQTYPE_AAAA;
		}
		else
		if( str.equals( sDNSQTYPE_SRV ) == true )
		{
			typ = iDNSQTYPE_SRV;
		}
		else
		if( str.equals( sDNSQTYPE_AXFR ) == true )
		{
			typ = iDNSQTYPE_AXFR;
		}
		else
		if( str.equals( sDNSQTYPE_ALL ) == true )
		{
			// Adding a type means adding the pair here and in toKeyword.
			typ = iDNSQTYPE_ALL;
		}

		return typ;
	}
}
