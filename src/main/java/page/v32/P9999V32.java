/*
 * Renders debug HTML rows that dump version 3.2 system information for a set of inner page ids:
 * LAN tables with their address translation and NAT extension data, the DHCP server, DNS and the
 * DHCP client. insertHTML picks a builder by id. Each builder reads its table from mSit[1] and
 * joins rows made by the inherited getTableString(label, field, value, note). Ids it does not
 * handle, devices that do not pass isV32 and NwgException failures all go to the parent page. Only
 * the first row of each group carries the table label; later rows use "&nbsp".
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P9999V31;

import sit.v3.IpAddressTransTable;
import sit.v3.LanStaticRoutingTable;
import sit.v3.LanTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30LanTable;
import sit.v3.v30.V30NatExtendTable;
import sit.v3.v32.V32DhcpClientTable;
import sit.v3.v32.V32DhcpServerTable;
import sit.v3.v32.V32DnsTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P9999V32 extends P9999V31{

    /**
     * Copied into mModuleVersion by the constructor, replacing the value the parent constructor
     * set.
     */
    protected static final String sMODULE_VERSION 		= "3.207"; 

	protected static final String sTHIS_PAGE_NUMBER 	= "9999";
    protected static final int iTHIS_PAGE_NUMBER 		= 9999;

	/**
	 * The string and int forms name the same inner page id; the int form is the one insertHTML
	 * switches on.
	 */
	protected static final String sDHCP_CLIENT_TABLE_DATA 	= "0818";
	protected static final int iDHCP_CLIENT_TABLE_DATA 		= 818;
	
	protected static final String sWANTABLE_DATA 			= "0819"; 
    protected static final int	  iWANTABLE_DATA 			= 819;
	
	public P9999V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber,
               int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// Must run after super(...) so that this class's version wins over the one the parent
		// stored.
		mModuleVersion = sMODULE_VERSION;
	}
	
	/**
	 *	htmlを挿入する関数
	 *
	 * @param	id	問題のinnerpage番号
	 * @return	String型・・・変換不可の場合はnull,
	 * 			　　　　　		　不要時は""型で返す
	 */
	protected String insertHTML(int id) {
		// Stays null for id 819 on a non-Snap device, so that case returns null.
		String data = null;

		try{
			//	ver3.2以上だったら～
			if (true == mNm.isV32(true)) {
				// Ids 802 and 819 share one builder and differ only in the LAN table index, 0 or
				// 1.
				switch (id) {
					case 802:
						data = getLanTableString(0);
						break;
					case 809:
						data = getDhcpServerTableString();
						break;
					case 812:
						data = getDnsTableString();
						break;
					case iDHCP_CLIENT_TABLE_DATA:
						data = getDhcpClientTableString();
						break;
					case iWANTABLE_DATA:
						// Without isSnap, id 819 renders nothing.
						if(mNm.isSnap()){
							data = getLanTableString(1);
						}
						break;
					default:
						data = super.insertHTML(id);
						break;
				}
			} else {
				data = super.insertHTML(id);
            }
		} catch (NullPointerException e) {
			// A null table or address met anywhere in the builders ends here, and the caller gets
			// null rather than partial HTML.
			return null;
		} catch (NwgException e) {
			// The version check can throw NwgException, in which case the parent's rendering is
			// used.
			data = super.insertHTML(id);
		}
		
		return data;
	}
	
	/**
	 * SystemInformationTable のLanTableをString型にして呼ぶ
	 *
	 * @param aLanTableNumber	LanTableの番号
	 * @return String型
	 */
	protected String getLanTableString(int aLanTableNumber) {
			
		// The rows are joined by repeated concatenation; the result is the complete fragment for
		// this LAN table.
		String strHTMLTag = new String();
		LanTable lan;
		String strNbsp = "&nbsp";
		
		// Index 0 is completed from the v3.0 LAN table below. Index 1 is shown as stored.
		lan = mSit[1].getLanTable(aLanTableNumber);
		if (0 == aLanTableNumber ) {
			// The address, mask and routing fields are assigned onto the object returned for index
			// 0, so the row content comes from the v3.0 table.
			V30LanTable v30lan = mSit[1].getLanTable();
			lan.mIpAddress			= v30lan.mIpAddress;
			try {
				// If clone throws, lan keeps its own routing table and rendering continues.
				lan.mLanStaticRoutingTable = (LanStaticRoutingTable)v30lan.mLanStaticRoutingTable.clone();
			} catch (CloneNotSupportedException e) {
				;//	なし
			}
			lan.mSubnetMask			= v30lan.mSubnetMask;
		}
		//各テーブルの文字列化

		//	mLanTable::LanTableにアクセス
		strHTMLTag += getTableString("mLanTable[" + String.valueOf(aLanTableNumber) + "]",
									 "mIpAddress"      , 
									 lan.mIpAddress.getHostAddress(), 
									 "&nbsp");
									  
									  
		// "&nbsp" as the label leaves the first column blank, so the following rows read as part
		// of the mLanTable[n] group.
		strHTMLTag += getTableString(strNbsp,
									 "mSubnetMask"     , 
									 lan.mSubnetMask.getHostAddress(), 
									 "&nbsp");
			
		strHTMLTag += getLanStaticRoutingTableString(lan);

		strHTMLTag += getTableString(strNbsp     , 
									 "mUse"            , 
									 (toString(lan.mUse)), 
									 "0 : not use<BR>1 : use");
			
		// The address translation rows and then the NAT extension rows follow the LAN rows, under
		// the same table index.
		strHTMLTag += getIpAddressTransTable(lan , aLanTableNumber);
		strHTMLTag += getNatExtendTableString(lan, aLanTableNumber);

		return strHTMLTag;
	}

	/**
	 * IpAddressTransTableをString型にして呼ぶ
	 *
	 * @return String型
	 */
	protected String getIpAddressTransTable(LanTable 	aLanTable,
											int		   	aLanTableNumber) {
			
		String strHTMLTag = new String();
		String strNbsp = "&nbsp";
		// Every row below dereferences this table, so a null table or mIpAddress raises the
		// NullPointerException that insertHTML turns into null.
		IpAddressTransTable ipAddressTransTable = aLanTable.mIpAddressTransTable;
			
		//	mLanTable::IpAddressTransTableにアクセス
		strHTMLTag += getTableString("mLanTable[" + String.valueOf(aLanTableNumber) + "]" + "<BR>" + ".mIpAddressTransTable",
									 "mMode"   , 
									 toString(ipAddressTransTable.mMode), 
									 "1 : IP Masquerade<BR>2 : NAT");
			
			strHTMLTag += getTableString(strNbsp,
										"mKeepTime"   , 
										toString(ipAddressTransTable.mKeepTime), 
										"IP Address Translation Data Keep Time<BR>100 msec / 1 count");
			
			strHTMLTag += getTableString(strNbsp,
										"mUse"            , 
										(toString(ipAddressTransTable.mUse)), 
										"0 : not use<BR>1 : use");
			
			strHTMLTag += getTableString(strNbsp,
										 "mIpAddressCount" , 
										 toString(ipAddressTransTable.mIpAddressCount), 
										 "Value : 1 - 32");
									  
			strHTMLTag += getTableString(strNbsp, 
										"mIpAddress"     , 
										ipAddressTransTable.mIpAddress.getHostAddress(), 
										"&nbsp");
			
		return strHTMLTag;
	}
	/**
	 * NatExtendTableをString型にして呼ぶ
	 *
	 * @return String型
	 */
	protected String getNatExtendTableString(LanTable 	aLanTable,
											 int 		aLanTableNumber) {
			
		String strHTMLTag = new String();
		String strNbsp = "&nbsp";
		V30NatExtendTable natExtend = aLanTable.mNatExtendTable;
			
		strHTMLTag += getTableString("mLanTable[" + String.valueOf(aLanTableNumber) + "]" + "<BR>" + ".mNatExtendTable",
									"mEntryCount"   , 
									toString(natExtend.mEntryCount), 
									"value : 0 - 32");
			
		// mEntry must hold at least mEntryCount elements. For example, mEntryCount 2 gives 1 count
		// row plus 2 × 5 entry rows, 11 rows in all.
		for (int iCount = 0; iCount < natExtend.mEntryCount; iCount++) {
			// Each entry's first row carries its full path, such as
			// mLanTable[1].mNatExtendTable.mEntry[0], as a three-line label.
			strHTMLTag += getTableString("mLanTable[" + String.valueOf(aLanTableNumber) + "]" + "<BR>" +
										".mNatExtendTable" + "<BR>" +
										".mEntry[" + iCount + "]",
										"mEntryNumber"   , 
										toString(natExtend.mEntry[iCount].mEntryNumber), 
										"Table entry number");
			
			strHTMLTag += getTableString(strNbsp,
										"mProtocolNumber"   , 
										toString(natExtend.mEntry[iCount].mProtocolNumber), 
										" 0 : TCP or UDP<BR> 1 : ICMP<BR> 6 : TCP<BR>17 : UDP");
			
			strHTMLTag += getTableString(strNbsp,
										"mStartGlobalPortNumber"   , 
										toString(natExtend.mEntry[iCount].mStartGlobalPortNumber), 
										"&nbsp");
			
			strHTMLTag += getTableString(strNbsp,
										"mEndGlobalPortNumber"   , 
										toString(natExtend.mEntry[iCount].mEndGlobalPortNumber), 
										"&nbsp");
			
			strHTMLTag += getTableString(strNbsp,
										"mPrivateIpAddress"      , 
										natExtend.mEntry[iCount].mPrivateIpAddress.getHostAddress(), 
										"&nbsp");
		}
		
		return strHTMLTag;
	}

	/**
	 * DhcpServerTableをString型にして呼ぶ
     * ver3.2用
	 *
	 * @return String型
	 */
	protected String getDhcpServerTableString() {
			
		String strHTMLTag = new String();
		String strNbsp = "&nbsp";
		V32DhcpServerTable dhcp = mSit[1].getDhcpServerTable();
		
		// The rows from the v3.1 builder come first, and the v3.2 flag row is appended to them.
		strHTMLTag += super.getDhcpServerTableString();
		
		strHTMLTag += getTableString(strNbsp,
									 "mAdvantageDhcpClient"   , 
									 "0x" + Integer.toHexString(dhcp.mAdvantageDhcpClient),
									 "Bit0-On : Primary DNS Flag<BR>"    +
									 "Bit1-On : Secondary DNS Flagt<BR>" +
									 "Bit2-On : Domain Name Flag<BR>"    + 
									 "Bit3-On : Lease Duration Flag");
		
		return strHTMLTag;
	}
	
	/**
	 * DnsTableをString型にして呼ぶ
     * ver3.2用
	 *
	 * @return String型
	 */
	protected String getDnsTableString() {

		String strHTMLTag = new String();
		String strNbsp = "&nbsp";
		V32DnsTable dns = mSit[1].getDnsTable();

		strHTMLTag += super.getDnsTableString();

		// Unlike the DHCP server row, this value is shown in decimal through toString.
		strHTMLTag += getTableString(strNbsp,
								"mAdvantageDhcpClient"   , 
								 toString(dns.mAdvantageDhcpClient),
								 "&nbsp");
		
		
		return strHTMLTag;
	}
	
	
	/**
	 * DhcpClientTableをString型にして呼ぶ
	 *
	 * @return String型
	 */
	protected String getDhcpClientTableString() {
		
		String strHTMLTag = new String();
		String strNbsp = "&nbsp";
		V32DhcpClientTable dhcpClient = mSit[1].getDhcpClientTable();
		
		strHTMLTag += getTableString(	"DhcpClientTable",
										"mUse", 
										toString(dhcpClient.mUse),
										"0 : not use<BR>1 : use");
		
		// For example, 96 prints as "0x60", the value the note lists for both LAN and WAN ports.
		strHTMLTag += getTableString(	strNbsp, 
										"mLanPortFlag", 
										"0x" + Integer.toHexString(dhcpClient.mLanPortFlag),
										"0x40 : Use DhcpClient function on Lan Port<BR>"    +
										"0x20 : Use DhcpClient function on Wan Port<BR>" +
										"0x60 : Use DhcpClient function on Lan&Wan Port");
		
		strHTMLTag += getTableString(	strNbsp,
										"mHostName", 
										toString(dhcpClient.mHostName),
										"&nbsp");
		
		return strHTMLTag;
	}
	
}
