/*
 * Sets up page 8110 on P8001 the same way. Every constructor argument goes to P8001 unchanged, and
 * then the inherited fields get this page's version, number, error page 9061 and return button.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P8001;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8110: notice page built like page 8100.
 * RETURN goes back to the parent page.
 */
public class P8110V30 extends P8001
{
	private static final String sMODULE_VERSION = "3.000";
	private static final String sTHIS_PAGE_NUMBER = "8110";
	private static final int    iTHIS_PAGE_NUMBER = 8110;
	/**
	 * Error page 9061 differs from page 8100's 9060, and the string and int forms must match.
	 */
	private static final String sERROR_PAGE_NUMBER = "9061";
	private static final int    iERROR_PAGE_NUMBER = 9061;
	private static final String sRETURN_BUTTON = "0101";
	private static final int    iRETURN_BUTTON = 101;

	public P8110V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
				    int pageNumber, int previousPageNumber,
				    PageInformationTable pit[], SystemInformationTable sit[], PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// These are set only after the P8001 constructor has returned, so nothing that constructor
		// does sees these values.
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		m_sOkButtonNumber = sRETURN_BUTTON;
		m_iOkButtonNumber = iRETURN_BUTTON;
	}
}
