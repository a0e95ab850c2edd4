package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DhcpServerTable;
import sit.v3.LanTable;
import sit.v3.SecurityTable;
import sit.v3.SyslogTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.nwg.NwgManager;

/**
 * LAN settings page: the unit's LAN address (0201) and subnet mask (0202), and the buttons that
 * open the LAN service pages. 0109 stores the address and returns to the menu, 0110 cancels.
 */
public class P3010V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "3010";
	protected static final int iTHIS_PAGE_NUMBER = 3010;
	protected static final int iRETURN_PAGE_NUMBER = 40;

	protected static final String sEDIT_IP_ADDRESS = "0201";
	protected static final int iEDIT_IP_ADDRESS = 201;
	protected static final String sEDIT_SUBNET_MASK = "0202";
	protected static final int iEDIT_SUBNET_MASK = 202;
	protected static final String sOK_BUTTON = "0109";
	protected static final String sCANCEL_BUTTON = "0110";

	/**
	 * Service buttons and the pages they open, paired by position: DHCP server, IP filters,
	 * static routing, syslog, mail sharing, SNTP, hosts, DNS (0108) and RIP.
	 */
	protected static final String[] sSERVICE_BUTTON = { "0101", "0102", "0103", "0104", "0105", "0106", "0107", "0108", "0111" };
	protected static final int[] iSERVICE_PAGE = { 3040, 3060, 3070, 3080, 3050, 3030, 3110, 3090, 3100 };

	protected static final int iERROR_PAGE_NUMBER = 9301;
	/** Address or mask not valid; 1 (P3010V31) is a syslog host outside the LAN. */
	protected static final int iERROR_INVALID_IP_ADDRESS = 0;

	protected LanTable mLT;
	protected DhcpServerTable mDT;
	protected SecurityTable mSCT;
	protected SyslogTable mSYST;
	protected P3010EditArea mEditArea;

	public P3010V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		mLT = mSit[1].getLanTable();
		mSYST = mSit[1].getSyslogTable();
		mEditArea = new P3010EditArea();
		mEditArea.IP_EBox.setIp(mLT.mIpAddress);
		mEditArea.SN_EBox.setIp(mLT.mSubnetMask);
	}

	/**
	 * Cancel discards every change made below the menu; a service button opens its page with the
	 * typed address kept in this page's fields; OK checks and stores the address.
	 */
	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		mEditArea.IP_EBox.setEditData(mHttpRequest.getParam(sEDIT_IP_ADDRESS));
		mEditArea.SN_EBox.setEditData(mHttpRequest.getParam(sEDIT_SUBNET_MASK));
		mPit[0].mFields = mEditArea.getFields();
		for( int i = 0; i < sSERVICE_BUTTON.length; i++ ) {
			if( mHttpRequest.existence(sSERVICE_BUTTON[i]) ) {
				return endPage(false, iSERVICE_PAGE[i], 1);
			}
		}
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			if( !mEditArea.IP_EBox.certify(false) || !mEditArea.SN_EBox.certify(false)
					|| !InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp()) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS);
			}
			mLT.mIpAddress = mEditArea.IP_EBox.getIp();
			mLT.mSubnetMask = mEditArea.SN_EBox.getIp();
			mSit[1].setLanTable(mLT);
			return endPage(false, iRETURN_PAGE_NUMBER, 2);
		}
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String editHTML(int id, String tag)
	{
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
			case iEDIT_IP_ADDRESS: return mEditArea.IP_EBox.getHtmlTag(tag);
			case iEDIT_SUBNET_MASK: return mEditArea.SN_EBox.getHtmlTag(tag);
			default: return tag;
		}
	}

	/**
	 * The typed address and mask, kept in mPit[0].mFields as { address, mask }.
	 */
	protected class P3010EditArea
	{
		public EditBox IP_EBox = new EditBox("ip_address");
		public EditBox SN_EBox = new EditBox("subnetmask");

		public String[] getFields()
		{
			return new String[] { IP_EBox.getEditData(), SN_EBox.getEditData() };
		}

		/** null (nothing posted yet) keeps the values from the table. */
		public void setFields(String[] fields)
		{
			if( null != fields ) {
				IP_EBox.setEditData(fields[0]);
				SN_EBox.setEditData(fields[1]);
			}
		}
	}
}
