package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanStaticRoutingTable;
import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 9999 (debug): lists tables of the working SIT as table rows (table, item, value, comment).
 * Items 802 LAN table, 807 IP filtering table, 809 DHCP server table, 812 DNS table; the return
 * button 0101 goes back to the parent page.
 */
public class P9999V30 extends P0000
{
	protected static final String	sMODULE_VERSION		= "3.000";
	protected static final String	sTHIS_PAGE_NUMBER	= "9999";
	protected static final String	sRETURN_BUTTON		= "0101";

	public P9999V30( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 * RETURN goes back to the parent page, anything else shows this page again.
	 */
	public int processPOST() {
		if ( mHttpRequest.existence( sRETURN_BUTTON ) ) {
			return endPage( false, parentPage(), 2 );
		}
		return endPage( false, 9999, 0 );
	}

	/**
	 * Builds the page.
	 */
	public void buildHTML() {
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );
		sequencer( this );
	}

	/**
	 * @return the rows of table item id, null for other items
	 */
	protected String insertHTML( int id ) {
		switch ( id ) {
			case 802:
				LanTable lan = mSit[1].getLanTable();
				return getTableString( "mLanTable", "mIpAddress", lan.mIpAddress.getHostAddress(), "&nbsp" )
					+ getTableString( "&nbsp", "mSubnetMask", lan.mSubnetMask.getHostAddress(), "&nbsp" )
					+ getLanStaticRoutingTableString( lan );
			case 807:
				return getIpFilteringTableString();
			case 809:
				return getDhcpServerTableString();
			case 812:
				return getDnsTableString();
			default:
				return null;
		}
	}

	/**
	 * @return one row: table, item, value, comment
	 */
	protected String getTableString( String table, String item, String value, String comment ) {
		return "<TR><TD>" + table + "</TD><TD>" + item + "</TD><TD>" + value + "</TD><TD>" + comment + "</TD></TR>\r\n";
	}

	/** @return the decimal value (also of a byte or short) */
	protected String toString( int i ) {
		return String.valueOf( i );
	}

	/** @return the text, "&amp;nbsp" for none */
	protected String toString( String s ) {
		return ( null == s || 0 == s.length() ) ? "&nbsp" : s;
	}

	/** @return the 8 bits of b */
	protected String toBinaryString( byte b ) {
		return String.format( "%8s", Integer.toBinaryString( b & 0xff ) ).replace( ' ', '0' );
	}

	/** @return b as 0xNN */
	protected String toHexString( byte b ) {
		return String.format( "0x%02x", b & 0xff );
	}

	/**
	 * @return the rows of the static routing table of lan
	 */
	protected String getLanStaticRoutingTableString( LanTable lan ) {
		LanStaticRoutingTable r = lan.mLanStaticRoutingTable;
		String s = getTableString( "&nbsp", "mDefaultGatewayFlag", toString( r.mDefaultGatewayFlag ), "0 : not use<BR>1 : use" )
			+ getTableString( "&nbsp", "mDefaultRoute", r.mDefaultRoute.mGatewayIpAddress.getHostAddress(), "metric " + r.mDefaultRoute.mMetric )
			+ getTableString( "&nbsp", "mEntryCount", toString( r.mEntryCount ), "&nbsp" );
		for ( int i = 0; i < r.mEntryCount; i++ ) {
			s += getTableString( "&nbsp", "mRoute[" + i + "]", r.mRoute[i].mIpAddress.getHostAddress() + " / " + r.mRoute[i].mSubnetMask.getHostAddress()
				+ " -&gt; " + r.mRoute[i].mGatewayIpAddress.getHostAddress(), "metric " + r.mRoute[i].mMetric );
		}
		return s;
	}

	/**
	 * @return the rows of the IP filtering table (mode and entry count)
	 */
	protected String getIpFilteringTableString() {
		IpFilteringTable t = mSit[1].getIpFilteringTable();
		return getTableString( "mIpFilteringTable", "mDefaultMode", toString( t.mDefaultMode ), "0 : IP Packet Forwad<BR>1 : IP Packet Dispose" )
			+ getTableString( "&nbsp", "mEntryCount", toString( t.mEntryCount ), "&nbsp" );
	}

	/**
	 * @return the rows of the DHCP server table
	 */
	protected String getDhcpServerTableString() {
		DhcpServerTable t = mSit[1].getDhcpServerTable();
		return getTableString( "mDhcpServerTable", "mUse", toString( t.mUse ), "0 : not use<BR>1 : use" )
			+ getTableString( "&nbsp", "mIpAddressCount", toString( t.mIpAddressCount ), "&nbsp" )
			+ getTableString( "&nbsp", "mStartIpAddress", t.mStartIpAddress.getHostAddress(), "&nbsp" )
			+ getTableString( "&nbsp", "mSubnetMask", t.mSubnetMask.getHostAddress(), "&nbsp" )
			+ getTableString( "&nbsp", "mGatewayIpAddress", t.mGatewayIpAddress.getHostAddress(), "&nbsp" )
			+ getTableString( "&nbsp", "mDomainName", toString( t.mDomainName ), "&nbsp" )
			+ getTableString( "&nbsp", "mLeaseTime", toString( t.mLeaseTime ), "&nbsp" );
	}

	/**
	 * @return the rows of the DNS table
	 */
	protected String getDnsTableString() {
		DnsTable t = mSit[1].getDnsTable();
		return getTableString( "mDnsTable", "mPrimary", t.mPrimary.getHostAddress(), "&nbsp" )
			+ getTableString( "&nbsp", "mSecondary", t.mSecondary.getHostAddress(), "&nbsp" );
	}
}
