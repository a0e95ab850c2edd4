/*
 * Edits the LAN static routes in the LanTable from mSit[1]. The constructor copies the table into
 * 34 edit boxes. processPOST reads the posted form back into them and keeps it in mPit[0].mFields.
 * On OK, it checks the default gateway and each row, then writes them into the table and calls
 * setLanTable; the non-blank rows are packed to the front. editHTML restores the boxes from
 * mPit[0].mFields for every tag, so a redraw or an error page shows what was typed.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.LanStaticRoutingTable;
import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * LAN static routing page: the LAN default gateway (0301 on/off, 0201 gateway, 0202 metric) and
 * eight routes in fixed rows; row r (1..8) has items 0200 + 10r + 1..4 for destination, mask,
 * gateway and metric. A row with a blank destination is no route. 0101 stores, 0102 cancels.
 */
public class P3070V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "3070";
	protected static final int iTHIS_PAGE_NUMBER = 3070;
	protected static final int iRETURN_PAGE_NUMBER = 3010;

	protected static final String sDEFAULT_GATEWAY_CHECKBOX = "0301";
	protected static final int iDEFAULT_GATEWAY_CHECKBOX = 301;
	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";

	protected static final int iERROR_PAGE_NUMBER = 9307;
	protected static final int iERROR_INVALID_GATEWAY = 0;
	protected static final int iERROR_INVALID_METRIC = 1;
	protected static final int iERROR_INVALID_ROUTE = 2;
	protected static final int iERROR_INVALID_ROUTE_GATEWAY = 3;

	protected LanTable mLT;
	protected P3070EditArea mEditArea;

	public P3070V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		mLT = mSit[1].getLanTable();
		LanStaticRoutingTable rt = mLT.mLanStaticRoutingTable;
		mEditArea = new P3070EditArea();
		mEditArea.mDefaultGatewayFlag = rt.mDefaultGatewayFlag;
		mEditArea.mBox[0].setIp(rt.mDefaultRoute.mGatewayIpAddress);
		mEditArea.mBox[1].setByte(rt.mDefaultRoute.mMetric);
		// Only stored entries fill their rows; rows past mEntryCount keep the fresh boxes as
		// created.
		for( int i = 0; i < rt.mEntryCount; i++ ) {
			mEditArea.mBox[2 + 4 * i].setIp(rt.mRoute[i].mIpAddress);
			mEditArea.mBox[3 + 4 * i].setIp(rt.mRoute[i].mSubnetMask);
			mEditArea.mBox[4 + 4 * i].setIp(rt.mRoute[i].mGatewayIpAddress);
			mEditArea.mBox[5 + 4 * i].setByte(rt.mRoute[i].mMetric);
		}
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		mEditArea.mDefaultGatewayFlag = (short)getCheckBox(mHttpRequest.getParam(sDEFAULT_GATEWAY_CHECKBOX), 1, 0);
		for( int i = 0; i < mEditArea.mBox.length; i++ ) {
			mEditArea.mBox[i].setEditData(mHttpRequest.getParam(itemOf(i)));
		}
		// The form is kept before the OK check, so an error page or a plain redraw shows the typed
		// values.
		mPit[0].mFields = mEditArea.getFields();
		// Any post other than Cancel or OK redraws this page without storing anything.
		if( !mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		LanStaticRoutingTable rt = mLT.mLanStaticRoutingTable;
		// The gateway and metric are checked only when the checkbox is on; with it off, both
		// checks are skipped.
		boolean on = 1 == mEditArea.mDefaultGatewayFlag;
		if( on && !mEditArea.mBox[0].certify(false) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_GATEWAY);
		}
		if( on && !mEditArea.mBox[1].certify(false) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_METRIC);
		}
		rt.mDefaultGatewayFlag = mEditArea.mDefaultGatewayFlag;
		rt.mDefaultRoute.mGatewayIpAddress = mEditArea.mBox[0].getIp();
		rt.mDefaultRoute.mMetric = mEditArea.mBox[1].getByte();
		int count = 0;
		// The loop runs over the table's route capacity and reads row i's boxes at 2 + 4i, so the
		// table may hold no more routes than the eight rows.
		for( int i = 0; i < rt.mRoute.length; i++ ) {
			EditBox ip = mEditArea.mBox[2 + 4 * i], mask = mEditArea.mBox[3 + 4 * i];
			// Blank rows are skipped and the rest are packed. With rows 1 and 3 filled, row 3
			// becomes entry 2 with mEntryNumber 2.
			if( 0 == ip.getEditData().length() ) {
				continue;
			}
			// Destination and mask fail together as one route error, whether either box is
			// malformed or isRouting rejects the pair.
			if( !ip.certify(false) || !mask.certify(false) || !InetAddressEx.isRouting(ip.getIp(), mask.getIp()) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ROUTE);
			}
			if( !mEditArea.mBox[4 + 4 * i].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ROUTE_GATEWAY);
			}
			if( !mEditArea.mBox[5 + 4 * i].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_METRIC);
			}
			rt.mRoute[count].mIpAddress = ip.getIp();
			rt.mRoute[count].mSubnetMask = mask.getIp();
			rt.mRoute[count].mGatewayIpAddress = mEditArea.mBox[4 + 4 * i].getIp();
			rt.mRoute[count].mMetric = mEditArea.mBox[5 + 4 * i].getByte();
			rt.mRoute[count].mEntryNumber = (byte)(count + 1);
			count++;
		}
		// The count and setLanTable are reached only if every non-blank row passed all its checks.
		rt.mEntryCount = (short)count;
		mSit[1].setLanTable(mLT);
		return endPage(false, iRETURN_PAGE_NUMBER, 2);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String editHTML(int id, String tag)
	{
		mEditArea.setFields(mPit[0].mFields);
		if( iDEFAULT_GATEWAY_CHECKBOX == id ) {
			return setCheckBox(tag, mEditArea.mDefaultGatewayFlag, 1, 0);
		}
		for( int i = 0; i < mEditArea.mBox.length; i++ ) {
			// Scans all 34 items. For example, id 234 matches i = 13, the metric box of route 3.
			if( id == Integer.parseInt(itemOf(i)) ) {
				return mEditArea.mBox[i].getHtmlTag(tag);
			}
		}
		return tag;
	}

	/**
	 * @return the item of edit box i: 0201, 0202, then 0211-0214 ... 0281-0284
	 */
	protected static String itemOf(int i)
	{
		// Example: i = 13 gives (13 - 2) / 4 + 1 = 3 and (13 - 2) % 4 + 1 = 4, so "0234"; i = 1
		// gives "0202".
		return (2 > i) ? "020" + (i + 1) : "02" + ((i - 2) / 4 + 1) + ((i - 2) % 4 + 1);
	}

	/**
	 * The default gateway flag and the 34 boxes (gateway, metric, then four per route), kept in
	 * mPit[0].mFields in that order.
	 */
	protected class P3070EditArea
	{
		public short mDefaultGatewayFlag;
		public EditBox[] mBox = new EditBox[34];

		public P3070EditArea()
		{
			for( int i = 0; i < mBox.length; i++ ) {
				// k gives each box its role. Boxes 0 and 1 get k = 2 and 3 (default gateway and
				// metric); route boxes get 0 to 3 (destination, mask, gateway, metric). Role 3
				// becomes a u_byte box created with 1 and 15, and role 1 a subnet mask box.
				int k = (2 > i) ? 2 + i : (i - 2) % 4;
				mBox[i] = (3 == k) ? new EditBox("u_byte", 1L, 15L) : new EditBox(1 == k ? "subnetmask" : "ip_address");
			}
		}

		public String[] getFields()
		{
			String[] f = new String[mBox.length + 1];
			// Slot 0 holds the flag and box i sits at i + 1, the same layout setFields reads.
			f[0] = StringEx.valueOf(mDefaultGatewayFlag);
			for( int i = 0; i < mBox.length; i++ ) {
				f[i + 1] = mBox[i].getEditData();
			}
			return f;
		}

		public void setFields(String[] f)
		{
			// null means nothing has been posted yet, so the values loaded from the table stay.
			if( null == f ) {
				return;
			}
			mDefaultGatewayFlag = StringEx.toShort(f[0]);
			for( int i = 0; i < mBox.length; i++ ) {
				mBox[i].setEditData(f[i + 1]);
			}
		}
	}
}
