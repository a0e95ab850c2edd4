/*
 * Edits how the WAN port gets its address and writes the choice back into LAN table 1, the DHCP
 * client table and the PPPoE table. The constructor reads the V3.3 flag, then those tables, and
 * seeds a P5010EditArea from them. processPOST copies the form into that area and into
 * mPit[0].mFields, then either leaves for another page or validates and stores. editHTML reloads
 * the area from mPit[0].mFields on every call, so a redisplayed page shows what was typed rather
 * than what is stored.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DhcpClientTable;
import sit.v3.LanTable;
import sit.v3.PppoeTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * WAN port page of SNAP units (LAN table 1). How the port gets its address: radio 1201 (the
 * fixed address 0201, mask 0202, default gateway 0203), 1202 (DHCP client; 0801 shows the host
 * name it got) or 1203 (PPPoE, V3.3 and later: paragraph 1501 with its button). Buttons open the
 * address translation (0103), DNS (0104) and PPPoE (0105) pages; 0101 stores and returns to the
 * menu, through notice page 8330 (8400 when PPPoE was chosen) when the way changed; 0102 cancels.
 */
public class P5010V33 extends P0000
{
	protected static final String sMODULE_VERSION = "3.302";
	protected static final String sTHIS_PAGE_NUMBER = "5010";
	protected static final int iTHIS_PAGE_NUMBER = 5010;
	protected static final int iRETURN_PAGE_NUMBER = 40;
	protected static final int iMODE_CHANGE_PAGE_NUMBER = 8330;
	protected static final int iPPPOE_CHANGE_PAGE_NUMBER = 8400;

	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";
	protected static final String[] sSUB_BUTTON = { "0103", "0104", "0105" };
	protected static final int[] iSUB_PAGE = { 5020, 5030, 5040 };
	protected static final int iRADIO_MODE = 401;
	protected static final int iINSERT_HOST_NAME = 801;
	protected static final int iPPPOE_PARAGRAPH = 1501;

	/** fixed address, DHCP client, PPPoE */
	protected static final int[] iMODE_NAMES = { 1201, 1202, 1203 };
	protected static final int[] iMODE_VALUES = { 0, 1, 2, 0 };

	protected static final int iERROR_PAGE_NUMBER = 9501;
	/**
	 * Passed with iERROR_PAGE_NUMBER to endPage, so the error page knows which check failed.
	 */
	protected static final int iERROR_INVALID_IP_ADDRESS = 0;
	protected static final int iERROR_INVALID_GATEWAY = 1;
	protected static final int iERROR_SAME_NETWORK_AS_LAN = 2;

	protected LanTable mLT;
	protected DhcpClientTable mDCT;
	protected PppoeTable mPT;
	protected boolean blV33Flag;
	protected P5010EditArea mEditArea;

	public P5010V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		try {
			// Must be set before getMode runs below, because getMode reads it; a unit that cannot
			// be asked is treated as older than V3.3.
			blV33Flag = mNm.isV33(true);
		} catch( NwgException e ) {
			blV33Flag = false;
		}
		mLT = mSit[1].getLanTable(1);
		mDCT = mSit[1].getDhcpClientTable();
		mPT = mSit[1].getPppoeTable();
		mEditArea = new P5010EditArea();
		mEditArea.mMode = getMode();
		mEditArea.mBox[0].setIp(mLT.mIpAddress);
		mEditArea.mBox[1].setIp(mLT.mSubnetMask);
		mEditArea.mBox[2].setIp(mLT.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress);
	}

	/**
	 * @return the stored way: 2 PPPoE, 1 DHCP client, 0 fixed address
	 */
	protected int getMode()
	{
		// PPPoE is tested first, so on a V3.3 unit with both PPPoE and the DHCP client in use the
		// result is 2; on an older unit the PPPoE table is ignored and the same tables give 1.
		return (blV33Flag && 1 == mPT.mUse) ? 2 : (1 == mDCT.mUse) ? 1 : 0;
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		// The form is read and saved in mPit[0].mFields before any button is looked at, so the sub
		// pages and a redisplay keep the unsaved entries.
		mEditArea.mMode = getRadioButton(mHttpRequest.getParam(iRADIO_MODE), iMODE_NAMES, iMODE_VALUES);
		for( int i = 0; i < mEditArea.mBox.length; i++ ) {
			mEditArea.mBox[i].setEditData(mHttpRequest.getParam("020" + (i + 1)));
		}
		mPit[0].mFields = mEditArea.getFields();
		// Sub-page buttons are handled before OK, so opening a sub page never runs the checks
		// below.
		for( int i = 0; i < sSUB_BUTTON.length; i++ ) {
			if( mHttpRequest.existence(sSUB_BUTTON[i]) ) {
				return endPage(false, iSUB_PAGE[i], 1);
			}
		}
		if( !mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		// On an older unit a posted PPPoE choice is handled as the fixed address: mode 2 with
		// blV33Flag false becomes 0.
		int mode = (blV33Flag || 2 != mEditArea.mMode) ? mEditArea.mMode : 0;
		// The address is needed only for the fixed address; with the others it may stay blank.
		EditBox ip = mEditArea.mBox[0], mask = mEditArea.mBox[1], gw = mEditArea.mBox[2];
		// Only the fixed address must also be a unicast address under its mask.
		if( !ip.certify(0 != mode) || !mask.certify(0 != mode)
				|| (0 == mode && !InetAddressEx.isUnicastAddress(ip.getIp(), mask.getIp())) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS);
		}
		if( !gw.certify(true) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_GATEWAY);
		}
		LanTable lan = mSit[1].getLanTable(0);
		// Both addresses are reduced with the WAN mask; if LAN table 0's address gives the same
		// network id, the fixed address is refused.
		if( 0 == mode && InetAddressEx.getNetid(ip.getIp(), mask.getIp()) == InetAddressEx.getNetid(lan.mIpAddress, mask.getIp()) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SAME_NETWORK_AS_LAN);
		}
		// Read before the tables change below, since getMode looks at mPT.mUse and mDCT.mUse,
		// which this method overwrites.
		int before = getMode();
		mLT.mIpAddress = ip.getIp();
		mLT.mSubnetMask = mask.getIp();
		mLT.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = gw.getIp();
		if( 0 == mode ) {
			// Set only for the fixed address: 1 when a gateway was given, 0 when its value is
			// zero.
			mLT.mLanStaticRoutingTable.mDefaultGatewayFlag = (short)(0 == gw.getIpLong() ? 0 : 1);
		}
		// Choosing the fixed address or PPPoE turns the DHCP client off.
		mDCT.mUse = (short)(1 == mode ? 1 : 0);
		mSit[1].setLanTable(mLT, 1);
		mSit[1].setDhcpClientTable(mDCT);
		if( blV33Flag ) {
			mPT.mUse = (short)(2 == mode ? 1 : 0);
			mSit[1].setPppoeTable(mPT);
		}
		if( before != mode ) {
			// before and mode use the same 0-2 encoding, so fixed (0) to DHCP (1) leads to 8330
			// and DHCP (1) to PPPoE (2) leads to 8400.
			return endPage(false, (2 == mode) ? iPPPOE_CHANGE_PAGE_NUMBER : iMODE_CHANGE_PAGE_NUMBER, 1);
		}
		return endPage(false, iRETURN_PAGE_NUMBER, 2);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String insertHTML(int id)
	{
		// & is escaped before <, otherwise the & of an inserted &lt; would be escaped again; any
		// id but 801, or a missing host name, gives null.
		return (iINSERT_HOST_NAME == id && null != mDCT.mHostName) ? mDCT.mHostName.replace("&", "&amp;").replace("<", "&lt;") : null;
	}

	protected String editHTML(int id, String tag)
	{
		// While mPit[0].mFields is still null, setFields does nothing and the values read in the
		// constructor are shown.
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
			case 1201: case 1202: case 1203:
				return setRadioButton(tag, id, mEditArea.mMode, iMODE_NAMES, iMODE_VALUES);
			case 201: case 202: case 203:
				// 201 maps to the address box, 202 to the mask, 203 to the gateway.
				return mEditArea.mBox[id - 201].getHtmlTag(tag);
			case iPPPOE_PARAGRAPH:
				return blV33Flag ? tag : "";
			default:
				return tag;
		}
	}

	/**
	 * The chosen way, then address, mask and gateway, kept in mPit[0].mFields in that order.
	 */
	protected class P5010EditArea
	{
		public int mMode;
		public EditBox[] mBox = { new EditBox("ip_address_ex"), new EditBox("subnetmask"), new EditBox("ip_address_ex") };

		public String[] getFields()
		{
			// The mode as digits, then the raw text of the three boxes, so unchecked input
			// survives a round trip; setFields reads the same four offsets.
			return new String[] { StringEx.valueOf(mMode), mBox[0].getEditData(), mBox[1].getEditData(), mBox[2].getEditData() };
		}

		public void setFields(String[] f)
		{
			if( null == f ) {
				return;
			}
			mMode = StringEx.toInteger(f[0]);
			for( int i = 0; i < mBox.length; i++ ) {
				mBox[i].setEditData(f[i + 1]);
			}
		}
	}
}
