/*
 * Renders the IP filtering table as HTML for page 9999 when the device manager reports V31, and
 * otherwise falls back to the P9999V30 rendering. getIpFilteringTableString reads the table from
 * mSit[1] and builds its output by calling getTableString once per field. It writes a default-mode
 * row and an entry-count row, then one block of seventeen rows for each entry, then one closing
 * row. Values are formatted by the inherited toString, toBinaryString and toHexString helpers, and
 * each field's legend goes in the comment argument. The constructor leaves all setup to P9999V30
 * and then replaces mModuleVersion with this module's version.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P9999V30;

import sit.v3.SystemInformationTable;
import sit.v3.v30.V30IpFilteringTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P9999V31 extends P9999V30 {

	/**
	 * Written into mModuleVersion after the superclass constructor runs, so it replaces whatever
	 * version P9999V30 set.
	 */
	protected static final String	sMODULE_VERSION				= "3.101";

	/**
	 * Each constant comes as a string and int pair for the same number, and the string keeps four
	 * digits with leading zeros, as "0807" beside 807.
	 */
	protected static final String	sTHIS_PAGE_NUMBER			= "9999";
	protected static final int		iTHIS_PAGE_NUMBER			= 9999;

	protected static final String	sIPFILTERINGTABLE_DATA		= "0807";
	protected static final int		iIPFILTERINGTABLE_DATA		= 807;

	/**
	 * コンストラクタ
	 * @param operation          HTMLFilterクラスのオペレーション
	 * @param httpdThread           HttpServerのスレッド
	 * @param httpRequest           HTTPリクエスタのGUI表示に関するオプション情報群
	 * @param nwgManager           NwgManagerクラスのオブジェクト
	 * @param pageNumber  ページ番号
	 * @param previousPageNumber   サブセグメント番号
	 * @param pit      ページテーブル
	 * @param sit      SITテーブル
	 * @param prm ページの概要クラス
	 */
	public P9999V31( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 	 * IP Filtering Table 表示文字列を取得する
	 	 * @return String HTML文字列
	 	 */
	protected String getIpFilteringTableString() {
		// Stays null unless the V31 branch runs, and the fallback at the end never reads it.
		V30IpFilteringTable p3IpFilteringTable = null;
		try {
			// isV31 can throw NwgException, which is caught below and turns the whole result into
			// null instead of falling back to the V30 rendering.
			if (true == mNm.isV31(true)) {
				// The table comes from the second SystemInformationTable, so mSit must hold at
				// least two entries. Otherwise an ArrayIndexOutOfBoundsException escapes, because
				// only NwgException is caught.
				p3IpFilteringTable = mSit[1].getIpFilteringTable();

				String sTableName = new String();
				String sItemName = new String();
				String sValue = new String();
				String sComment = new String();

				// Accumulates every row in call order, so the order of the statements below is the
				// order the rows appear on the page.
				String sHtml = "";

				//  mDefaultMode
				sTableName = "mIpFilteringTable";
				sItemName = "mDefaultMode";
				sValue = toString(p3IpFilteringTable.mDefaultMode);
				sComment = "0 : IP Packet Forwad<BR>"
						 + "1 : IP Packet Dispose<BR>"
						 + "2 : Serial Port Condition = Connect -> Forwad, Disconnect -> Dispose";
				sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment);

				// "&nbsp" leaves the table name cell blank, so the rows that follow read as part
				// of the table named above.
				sTableName = "&nbsp";
				sItemName ="mEntryCount";
				sValue = toString(p3IpFilteringTable.mEntryCount);
				sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

				// mItem[]
				for (int i = 0; i < p3IpFilteringTable.mEntryCount; i++) {
					// <BR> splits the label over two lines, and only the first row of each block
					// carries it because the name is blanked right after.
					sTableName = "mIpFilteringTable<BR>.mItem[" + i +"]";
					sItemName = "mEntryNumber";
					sValue = toString(p3IpFilteringTable.mItem[i].mEntryNumber);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sTableName = "&nbsp";

					sItemName = "mMode";
					sValue = toString(p3IpFilteringTable.mItem[i].mMode);
					sComment = "0 : CUT<BR>"
							 + "1 : CUT<BR>"
							 + "2 : NC:CUT";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment );

					sItemName = "mCheckMode";
					// Shown in binary so the two four-bit halves can be read against the legend.
					// For example, a high half of 0011 with a low half of 0001 means a
					// source-and-destination address check with a source port check.
					sValue = toBinaryString(p3IpFilteringTable.mItem[i].mCheckMode);
					sComment = "Bit 7-4 : IP Address Check Mode<BR>"
			                 + "0000 : no check<BR>"
			                 + "0001 : source<BR>"
			                 + "0010 : destination<BR>"
			                 + "0011 : source and destination<BR>"
			                 + "0100 : source or destination<BR>"
			                 + "Bit 3-0 : Port Number Check Mode<BR>"
			                 + "0000 : no check<BR>"
			                 + "0001 : source(start)<BR>"
			                 + "0010 : destination(end)<BR>"
			                 + "0011 : source and destination<BR>"
			                 + "0100 : source or destination";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment );

					sItemName = "mInputPortFlag";

					// Hex form matches the legend's 0x values, where 0x03 equals the SIO:P1 bit
					// 0x01 and the SIO:P2 bit 0x02 together.
					sValue = toHexString(p3IpFilteringTable.mItem[i].mInputPortFlag);
					sComment = "0x00 : anyport<BR>"
					         + "0x40 : LAN:port<BR>"
					         + "0x03 : SIO:port<BR>"
					         + "0x01 : SIO:P1<BR>"
					         + "0x02 : SIO:P2<BR>"
					         + "0x80 : OWNapp";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment);

					sItemName = "mOutputPortFlag";

					sValue = toHexString(p3IpFilteringTable.mItem[i].mOutputPortFlag);
					sComment = "0x00 : anyport<BR>"
			                 + "0x40 : LAN:port<BR>"
			                 + "0x03 : SIO:port<BR>"
			                 + "0x01 : SIO:P1<BR>"
			                 + "0x02 : SIO:P2<BR>"
			                 + "0x80 : OWNapp";

					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment);

					sItemName = "mSourceIpAddress";
					// getHostAddress is called directly on each of the four address fields, so a
					// null address throws NullPointerException, which the NwgException handler
					// does not catch.
					sValue = p3IpFilteringTable.mItem[i].mSourceIpAddress.getHostAddress();
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mSourceSubnetMask";
					sValue = p3IpFilteringTable.mItem[i].mSourceSubnetMask.getHostAddress();
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mDestinationIpAddress";
					sValue = p3IpFilteringTable.mItem[i].mDestinationIpAddress.getHostAddress();
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mDestinationSubnetMask";
					sValue = p3IpFilteringTable.mItem[i].mDestinationSubnetMask.getHostAddress();
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mStartSourcePortNumber";
					sValue = toString(p3IpFilteringTable.mItem[i].mStartSourcePortNumber);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mEndSourcePortNumber";
					sValue = toString(p3IpFilteringTable.mItem[i].mEndSourcePortNumber);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mStartDestinationPortNumber";
					sValue = toString(p3IpFilteringTable.mItem[i].mStartDestinationPortNumber);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mEndDestinationPortNumber";
					sValue = toString(p3IpFilteringTable.mItem[i].mEndDestinationPortNumber);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "&nbsp");

					sItemName = "mProtocolNumber";

					sValue = toString(p3IpFilteringTable.mItem[i].mProtocolNumber);
					sComment = " 0 : any<BR>"
			                 + " 1 : ICMP<BR>"
			                 + " 6 : TCP<BR>"
			                 + "17 : UDP";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment);

					sItemName = "mTcpFlags";
					// Flags and mask share one legend and are both printed in binary, so a bit
					// position lines up with its flag name; for example, bit 1 set (value 2) is
					// SYN.
					sValue = toBinaryString(p3IpFilteringTable.mItem[i].mTcpFlags);
					sComment = "Bit 7 : no use<BR>"
			                 + "Bit 6 : no use<BR>"
			                 + "Bit 5 : URG<BR>"
			                 + "Bit 4 : ACK<BR>"
			                 + "Bit 3 : PSH<BR>"
			                 + "Bit 2 : RST<BR>"
			                 + "Bit 1 : SYN<BR>"
			                 + "Bit 0 : FIN";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment );

					sItemName = "mTcpFlagsMask";
					sValue = toBinaryString(p3IpFilteringTable.mItem[i].mTcpFlagsMask);
					sComment = "Bit 7 : no use<BR>"
			                 + "Bit 6 : no use<BR>"
			                 + "Bit 5 : URG<BR>"
			                 + "Bit 4 : ACK<BR>"
			                 + "Bit 3 : PSH<BR>"
			                 + "Bit 2 : RST<BR>"
			                 + "Bit 1 : SYN<BR>"
			                 + "Bit 0 : FIN";
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment );

					sItemName = "mExtentionDns";
					// Only the mQtype field of mExtensionDns is printed, and mExtensionDns must be
					// non-null for every entry within mEntryCount.
					sValue = toString(p3IpFilteringTable.mItem[i].mExtensionDns.mQtype);
					sHtml = sHtml + getTableString( sTableName, sItemName, sValue, "DNS QTYPE");
				}

				// A closing row under the full table name follows the last item block.
				sTableName = "mIpFilteringTable";
				sItemName = "mReserved";
				sValue = toString(p3IpFilteringTable.mDefaultMode);
				sComment = "0 : IP Packet Forwad<BR>"
						 + "1 : IP Packet Dispose<BR>"
						 + "2 : Serial Port Condition = Connect -> Forwad, Disconnect -> Dispose";
				sHtml = sHtml + getTableString( sTableName, sItemName, sValue, sComment);

				return sHtml;
			}
		} catch ( NwgException nwge ) {
			// Callers get null, not the V30 rendering, when the manager throws, so they must
			// handle a null result.
			return null;
		}

		// Reached only when isV31(true) returns false, in which case the V30 class renders the
		// table.
		return super.getIpFilteringTableString();
	}

}
