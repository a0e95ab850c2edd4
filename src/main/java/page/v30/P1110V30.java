/*
 * Edits the default gateway, the default route's metric and one NAT table for serial port 0. The
 * constructor copies the table values into P1110EditArea. processPOST turns checkboxes into 0 or 1
 * and maps pull-down option names to values through parallel name/value arrays. It keeps the six
 * results as strings in mPit[0].mFields, which editHTML parses back before every item. Both the
 * constructor and the OK path reach the NAT table only through getNatTable, so overriding that
 * method retargets the reads and the writes together.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.NatTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * Page 1110: routing and address translation of a serial port in leased line mode (default
 * gateway, metric of the default route, NAT of the leased line). Page 1160 is the same for the
 * LAN mode.
 */
public class P1110V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";

	protected static final String sNAT_EXTEND_BUTTON = "0101";
	protected static final String sOK_BUTTON = "0102";
	protected static final String sCANCEL_BUTTON = "0103";

	protected static final String sTEXT_NAT_IP = "0201";
	protected static final int iTEXT_NAT_IP = 201;
	protected static final String sCHECK_DEFAULT_GATEWAY = "0301";
	protected static final int iCHECK_DEFAULT_GATEWAY = 301;
	protected static final String sCHECK_NAT_USE = "0302";
	protected static final int iCHECK_NAT_USE = 302;
	protected static final int iSELECT_METRIC = 501;
	protected static final int iSELECT_ADDRESS_COUNT = 502;
	protected static final int iSELECT_KEEP_TIME = 503;

	/** port name text: reference 1402 + serial port number */
	protected static final int iPORT_CHARACTER = 801;
	protected static final int iREF_PORT = 1402;

	protected static final int iERROR_NAT_IP = 0;
	protected static final int iERROR_DATA_BROKEN = 1;

	/** options: metric 1101-1115 = 1..15, address count 1121-1128 = 1..8, keep time 1131-1148 */
	protected static final int[] iMetricNames = new int[15];
	protected static final int[] iMetricValues = new int[15];
	protected static final int[] iAddressCountNames = new int[8];
	protected static final int[] iAddressCountValues = new int[8];
	protected static final int[] iKeepTimeNames = new int[18];
	static {
		// The loop runs 18 times to cover the longest table. The i < 15 and i < 8 guards stop
		// filling the shorter ones.
		for( int i = 0; i < 18; i++ ) {
			if( i < 15 ) {
				iMetricNames[i] = 1101 + i;
				iMetricValues[i] = i + 1;
			}
			if( i < 8 ) {
				iAddressCountNames[i] = 1121 + i;
				iAddressCountValues[i] = i + 1;
			}
			// Only keep-time names are built here. Their values are
			// P1050V30.iAddressKeepTimeValues, paired by the same index.
			iKeepTimeNames[i] = 1131 + i;
		}
	}

	protected String m_sThisPageNumber;
	protected int m_iThisPageNumber;
	protected String m_sReturnPageNumber;
	protected int m_iReturnPageNumber;
	protected String m_sNatExtendSettingPageNumber;
	protected int m_iNatExtendSettingPageNumber;
	protected String m_sErrorPageNumber;
	protected int m_iErrorPageNumber;

	protected int m_iSerialNumber;
	protected SioTable mST;
	protected P1110EditArea mEditArea;

	public P1110V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		m_iSerialNumber = 0;
		mST = mSit[1].getSioTable(m_iSerialNumber);
		mEditArea = new P1110EditArea();
		mEditArea.mDefaultGatewayFlag = mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
		mEditArea.mDefaultRouteMetric = mST.mSioStaticRoutingTable.mDefaultRoute.mMetric;
		NatTable aNT = getNatTable();
		mEditArea.mNatTableUse = aNT.mUse;
		mEditArea.NIP_EBox.setIp(aNT.mIpAddress);
		mEditArea.mIpAddressCount = aNT.mIpAddressCount;
		mEditArea.mKeepTime = aNT.mKeepTime;

		m_sThisPageNumber = "1110";
		m_iThisPageNumber = 1110;
		// This page always returns to the fixed page 1030, not to parentPage().
		m_sReturnPageNumber = "1030";
		m_iReturnPageNumber = 1030;
		m_sNatExtendSettingPageNumber = "1120";
		m_iNatExtendSettingPageNumber = 1120;
		m_sErrorPageNumber = "9111";
		m_iErrorPageNumber = 9111;
	}

	/**
	 * @return the NAT table this page edits: the leased line's
	 */
	protected NatTable getNatTable()
	{
		return mST.mLeasedLineTable.mNatTable;
	}

	/**
	 * Keeps the posted values; the NAT extension button opens that page, OK checks and stores the
	 * values and returns, Cancel returns without storing.
	 */
	public int processPOST()
	{
		if( false == mHttpRequest.isCorrectData() ) {
			return endPage(false, m_iErrorPageNumber, 1, iERROR_DATA_BROKEN);
		}
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, m_iReturnPageNumber, 2);
		}
		// The checkbox is converted to the two flag values given in the call, 1 and 0. The metric
		// fits a byte because its values run from 1 to 15.
		mEditArea.mDefaultGatewayFlag = (short)getCheckBox(mHttpRequest.getParam(sCHECK_DEFAULT_GATEWAY), 1, 0);
		mEditArea.mDefaultRouteMetric = (byte)getSelectPullDown(mHttpRequest.getParam(iSELECT_METRIC), iMetricNames, iMetricValues);
		mEditArea.mNatTableUse = (short)getCheckBox(mHttpRequest.getParam(sCHECK_NAT_USE), 1, 0);
		mEditArea.NIP_EBox.setEditData(mHttpRequest.getParam(sTEXT_NAT_IP));
		mEditArea.mIpAddressCount = (short)getSelectPullDown(mHttpRequest.getParam(iSELECT_ADDRESS_COUNT), iAddressCountNames, iAddressCountValues);
		mEditArea.mKeepTime = getSelectPullDown(mHttpRequest.getParam(iSELECT_KEEP_TIME), iKeepTimeNames, P1050V30.iAddressKeepTimeValues);
		// The fields are saved before any button is handled, so the NAT extension page and the
		// error page leave the typed values in place.
		mPit[0].mFields = mEditArea.getFields(new String[mEditArea.getFieldCount()]);

		if( mHttpRequest.existence(sNAT_EXTEND_BUTTON) ) {
			return endPage(false, m_iNatExtendSettingPageNumber, 1);
		}
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			// The NAT address is required only while NAT is used.
			if( !mEditArea.NIP_EBox.certify(1 != mEditArea.mNatTableUse) ) {
				return endPage(true, m_iErrorPageNumber, 1, iERROR_NAT_IP);
			}
			// The user's choice is always stored. The flag the routing table uses is copied only
			// in the case below. Example: with mConnectMode 0x08, 0x18 & 0x08 is nonzero, so
			// mDefaultGatewayFlag stays as it was.
			mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag = mEditArea.mDefaultGatewayFlag;
			// Outside the ISP modes (bits 3 and 4) the default gateway follows the user's choice.
			if( 0 == (0x18 & mST.mConnectMode) ) {
				mST.mSioStaticRoutingTable.mDefaultGatewayFlag = mEditArea.mDefaultGatewayFlag;
			}
			mST.mSioStaticRoutingTable.mDefaultRoute.mMetric = mEditArea.mDefaultRouteMetric;
			NatTable aNT = getNatTable();
			aNT.mUse = mEditArea.mNatTableUse;
			aNT.mIpAddress = mEditArea.NIP_EBox.getIp();
			aNT.mIpAddressCount = mEditArea.mIpAddressCount;
			aNT.mKeepTime = mEditArea.mKeepTime;
			// All values are written back to the system table together with setSioTable, just
			// before returning.
			mSit[1].setSioTable(mST, m_iSerialNumber);
			return endPage(false, m_iReturnPageNumber, 2);
		}
		return endPage(false, m_iThisPageNumber, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", m_sThisPageNumber);
		sequencer(this);
	}

	/**
	 * 801: the name of the serial port.
	 */
	protected String insertHTML(int id)
	{
		// For serial port 0 this is reference 1402.
		return (iPORT_CHARACTER == id) ? getReference(iREF_PORT + m_iSerialNumber) : null;
	}

	protected String editHTML(int id, String sHtml)
	{
		// A null array keeps the values the constructor read from the table.
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
		case iTEXT_NAT_IP:				return mEditArea.NIP_EBox.getHtmlTag(sHtml);
		case iCHECK_DEFAULT_GATEWAY:	return setCheckBox(sHtml, mEditArea.mDefaultGatewayFlag);
		case iCHECK_NAT_USE:			return setCheckBox(sHtml, mEditArea.mNatTableUse);
		default:
			// All pull-down ids share this branch. The html passes through all three setters, each
			// with its own current value and its own name/value tables.
			sHtml = setSelectPullDown(sHtml, id, mEditArea.mDefaultRouteMetric, iMetricNames, iMetricValues);
			sHtml = setSelectPullDown(sHtml, id, mEditArea.mIpAddressCount, iAddressCountNames, iAddressCountValues);
			return setSelectPullDown(sHtml, id, mEditArea.mKeepTime, iKeepTimeNames, P1050V30.iAddressKeepTimeValues);
		}
	}

	/**
	 * The page's values in the field array (6 slots).
	 */
	public class P1110EditArea
	{
		public short mDefaultGatewayFlag;
		public byte mDefaultRouteMetric;
		public short mNatTableUse;
		public EditBox NIP_EBox = new EditBox("ip_address_ex");
		public short mIpAddressCount;
		public int mKeepTime;

		public int getFieldCount()
		{
			return 6;
		}

		public String[] getFields(String[] sField)
		{
			// The slots are fixed at 0 to 5 with no index offset, so the array must have at least
			// 6 entries.
			sField[0] = StringEx.valueOf(mDefaultGatewayFlag);
			sField[1] = StringEx.valueOf(mDefaultRouteMetric);
			sField[2] = StringEx.valueOf(mNatTableUse);
			sField[3] = NIP_EBox.getEditData();
			sField[4] = StringEx.valueOf(mIpAddressCount);
			sField[5] = StringEx.valueOf(mKeepTime);
			return sField;
		}

		public void setFields(String[] sField)
		{
			// The six slots are parsed back in the order getFields wrote them.
			if( null != sField ) {
				mDefaultGatewayFlag = StringEx.toShort(sField[0]);
				mDefaultRouteMetric = StringEx.toByte(sField[1]);
				mNatTableUse = StringEx.toShort(sField[2]);
				NIP_EBox.setEditData(sField[3]);
				mIpAddressCount = StringEx.toShort(sField[4]);
				mKeepTime = StringEx.toInteger(sField[5]);
			}
		}
	}
}
