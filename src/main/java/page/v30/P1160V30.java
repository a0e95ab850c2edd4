package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.NatTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 1160: routing and address translation of a serial port in LAN mode; page 1110 on the NAT
 * table of the network dial-up, returning to the LAN page 1100.
 */
public class P1160V30 extends P1110V30
{
	public P1160V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		m_sThisPageNumber = "1160";
		m_iThisPageNumber = 1160;
		m_sReturnPageNumber = "1100";
		m_iReturnPageNumber = 1100;
		m_sErrorPageNumber = "9116";
		m_iErrorPageNumber = 9116;
	}

	/**
	 * @return the NAT table of the network dial-up (LAN mode)
	 */
	protected NatTable getNatTable()
	{
		return mST.mNetworkDialupTable.mNatTable;
	}

	/**
	 * The edit area of this page (the same values as page 1110's).
	 */
	public class P1160EditArea extends P1110EditArea
	{
	}
}
