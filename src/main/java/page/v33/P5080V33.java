/*
 * Edits the static routes used over the PPPoE link, kept in the PPPoE table's
 * SioStaticRoutingTable. The constructor spreads the stored routes over 25 edit boxes: box 0 for
 * the default route's metric and boxes 1+3i to 3+3i for route i. processPOST reads the boxes back
 * by item number, checks them, packs the non-blank rows into the table and saves the PPPoE table.
 * editHTML finds the box for an item id through itemOf.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.PppoeTable;
import sit.v3.SioStaticRoutingTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * IP routing over the PPPoE link: 0301 default gateway with metric 0201, and eight routes in
 * fixed rows; row r (1..8) has items 0200 + 10r + 1..3 for destination, mask and metric. A row
 * with a blank destination is no route. 0101 stores and returns to the PPPoE page, 0102 cancels.
 */
public class P5080V33 extends P0000
{
	protected static final String sMODULE_VERSION = "3.302";
	protected static final String sTHIS_PAGE_NUMBER = "5080";
	protected static final int iTHIS_PAGE_NUMBER = 5080;

	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";
	protected static final String sDEFAULT_GATEWAY_CHECKBOX = "0301";

	protected static final int iERROR_PAGE_NUMBER = 9508;
	protected static final int iERROR_INVALID_METRIC = 0;
	protected static final int iERROR_INVALID_ROUTE = 1;

	protected PppoeTable mPT;
	protected P5080EditArea mEditArea;

	public P5080V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		mPT = mSit[1].getPppoeTable();
		SioStaticRoutingTable rt = mPT.mStaticRoutingTable;
		mEditArea = new P5080EditArea();
		mEditArea.mDefaultGatewayFlag = rt.mUserSpecifyDefaultGatewayFlag;
		mEditArea.mBox[0].setByte(rt.mDefaultRoute.mMetric);
		// Only the first mEntryCount routes are loaded; the other rows stay blank.
		for( int i = 0; i < rt.mEntryCount; i++ ) {
			mEditArea.mBox[1 + 3 * i].setIp(rt.mRoute[i].mIpAddress);
			mEditArea.mBox[2 + 3 * i].setIp(rt.mRoute[i].mSubnetMask);
			mEditArea.mBox[3 + 3 * i].setByte(rt.mRoute[i].mMetric);
		}
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			// Both exits return to the page parentPage() gives, not to a fixed number.
			return endPage(true, parentPage(), 2);
		}
		mEditArea.mDefaultGatewayFlag = (short)getCheckBox(mHttpRequest.getParam(sDEFAULT_GATEWAY_CHECKBOX), 1, 0);
		for( int i = 0; i < mEditArea.mBox.length; i++ ) {
			mEditArea.mBox[i].setEditData(mHttpRequest.getParam(itemOf(i)));
		}
		mPit[0].mFields = mEditArea.getFields();
		if( !mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		SioStaticRoutingTable rt = mPT.mStaticRoutingTable;
		// The metric is checked only when the default gateway is enabled.
		if( 1 == mEditArea.mDefaultGatewayFlag && !mEditArea.mBox[0].certify(false) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_METRIC);
		}
		rt.mUserSpecifyDefaultGatewayFlag = mEditArea.mDefaultGatewayFlag;
		rt.mDefaultGatewayFlag = mEditArea.mDefaultGatewayFlag;
		rt.mDefaultRoute.mMetric = mEditArea.mBox[0].getByte();
		int count = 0;
		// rt.mRoute must have no more than eight entries, since the boxes cover eight rows.
		for( int i = 0; i < rt.mRoute.length; i++ ) {
			EditBox ip = mEditArea.mBox[1 + 3 * i], mask = mEditArea.mBox[2 + 3 * i];
			// A blank destination drops the whole row, whatever its mask and metric hold.
			if( 0 == ip.getEditData().length() ) {
				continue;
			}
			if( !ip.certify(false) || !mask.certify(false) || !InetAddressEx.isRouting(ip.getIp(), mask.getIp()) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ROUTE);
			}
			if( !mEditArea.mBox[3 + 3 * i].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_METRIC);
			}
			// Filled rows are packed from index 0 and renumbered: with rows 1 and 3 filled and row
			// 2 blank, row 1 becomes entry 1 and row 3 becomes entry 2 in mRoute[1], and count
			// ends at 2.
			rt.mRoute[count].mIpAddress = ip.getIp();
			rt.mRoute[count].mSubnetMask = mask.getIp();
			rt.mRoute[count].mMetric = mEditArea.mBox[3 + 3 * i].getByte();
			rt.mRoute[count].mEntryNumber = (byte)(count + 1);
			count++;
		}
		// Entries from count up keep their old contents; the constructor reads only up to
		// mEntryCount, so they are not shown again.
		rt.mEntryCount = (short)count;
		mSit[1].setPppoeTable(mPT);
		return endPage(false, parentPage(), 2);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String editHTML(int id, String tag)
	{
		mEditArea.setFields(mPit[0].mFields);
		if( 301 == id ) {
			return setCheckBox(tag, mEditArea.mDefaultGatewayFlag, 1, 0);
		}
		for( int i = 0; i < mEditArea.mBox.length; i++ ) {
			// A linear search over all 25 items; Integer.parseInt drops the leading zero, so item
			// 0223 matches id 223, which is box 6, the metric of row 2.
			if( id == Integer.parseInt(itemOf(i)) ) {
				return mEditArea.mBox[i].getHtmlTag(tag);
			}
		}
		return tag;
	}

	/**
	 * @return the item of edit box i: 0201, then 0211-0213 ... 0281-0283
	 */
	protected static String itemOf(int i)
	{
		// Box i from 1 to 24 is row (i-1)/3+1, field (i-1)%3+1: i = 6 gives row 2, field 3,
		// "0223".
		return (0 == i) ? "0201" : "02" + ((i - 1) / 3 + 1) + ((i - 1) % 3 + 1);
	}

	/**
	 * The default gateway flag and the 25 boxes (metric, then three per route), kept in
	 * mPit[0].mFields in that order.
	 */
	protected class P5080EditArea
	{
		public short mDefaultGatewayFlag;
		public EditBox[] mBox = new EditBox[25];

		public P5080EditArea()
		{
			for( int i = 0; i < mBox.length; i++ ) {
				// k gives the kind of box: 2 for a metric (box 0 and every third box from 3), 1
				// for a mask, 0 for a destination.
				int k = (0 == i) ? 2 : (i - 1) % 3;
				mBox[i] = (2 == k) ? new EditBox("u_byte", 1L, 15L) : new EditBox(1 == k ? "subnetmask" : "ip_address");
			}
		}

		public String[] getFields()
		{
			// One more entry than there are boxes, for the flag at f[0]; setFields expects the
			// same 26-entry layout.
			String[] f = new String[mBox.length + 1];
			f[0] = StringEx.valueOf(mDefaultGatewayFlag);
			for( int i = 0; i < mBox.length; i++ ) {
				f[i + 1] = mBox[i].getEditData();
			}
			return f;
		}

		public void setFields(String[] f)
		{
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
