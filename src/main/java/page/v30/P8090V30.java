package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P8002;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/*******************************************************************/
/*                             for V30.                            */
/*******************************************************************/
public class P8090V30 extends P8002
{
	/////////////////////
	/////VARIABLES
	/////////////////////

	// MODULEVERSION（パーサが扱う際のサブ番号）
	private static final String sMODULE_VERSION     = "3.000";
	// The setup page number of the destination

	private static final String sTHIS_PAGE_NUMBER = "8090";
	private static final int    iTHIS_PAGE_NUMBER = 8090;
	// the error page number

	private static final String sERROR_PAGE_NUMBER = "9059";
	private static final int    iERROR_PAGE_NUMBER = 9059;
	// The page number of the return destination

	private static final String sDETAIL_SETTING_PAGE_NUMBER = "0040";
	/**
	 * This is the return destination of the OK button, page 0040.
	 */
	private static final int    iDETAIL_SETTING_PAGE_NUMBER = 40;
    
	// The button code for moving to OK
	private static final String sRETURN_BUTTON = "0101";
	private static final int    iRETURN_BUTTON = 101;

	/////////////////////////////
	///// CONSTRUCTOR
	/////////////////////////////
	public P8090V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
				    int pageNumber, int previousPageNumber,
				    PageInformationTable pit[], SystemInformationTable sit[], PageRelationManager prm)
	{
		// The base class then receives the page, error page and button numbers below. Each string
		// and int pair must name the same number.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	    
		// changes the HTML setting depending on MODULE VERSION
		mModuleVersion = "3.000";
	    
		// this page number
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
	    
		// error page unit number
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;

		// RETURN button
		m_sOkButtonNumber = sRETURN_BUTTON;
		m_iOkButtonNumber = iRETURN_BUTTON;
	    
		// Use button with the page number of the return destination
		m_sOkButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;
		// OK leads to page 0040.
		m_iOkButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;
	}
}
