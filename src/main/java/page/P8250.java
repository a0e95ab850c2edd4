/*
 * Sets up page 8250 as a P8002 page with a single button. The button id "0101" and the
 * detail-setting page it leads to go into P8002's OK-button fields. P8260 through P8300 extend
 * this class and keep these button settings, because their constructors never reassign them.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8250 extends P8002
{
	private final static String sMODULE_VERSION = "3.101";
	private final static String sTHIS_PAGE_NUMBER = "8250";
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sDETAIL_SETTING_PAGE_NUMBER = "0040";
	/**
	 * "0040" parses to 40, so the int form loses the leading zero kept by the string.
	 */
	private final static int iDETAIL_SETTING_PAGE_NUMBER = Integer.parseInt( sDETAIL_SETTING_PAGE_NUMBER );
	private final static String sRETURN_BUTTON = "0101";
	private final static int iRETURN_BUTTON = Integer.parseInt( sRETURN_BUTTON );
	private final static String sERROR_PAGE_NUMBER = "9075";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );

	public P8250( Operation operation,
					HttpdThread httpdThread,
					HttpRequestAnalyzer httpRequest,
					NwgManager nwgManager,
					int pageNumber,
					int previousPageNumber,
					PageInformationTable[] pit,
					SystemInformationTable[] sit,
					PageRelationManager prm )
	{
		super(	operation,
				httpdThread,
				httpRequest,
				nwgManager,
				pageNumber,
				previousPageNumber,
				pit,
				sit,
				prm );
						
		// These writes follow super(...) and replace the page identity the P8002 constructor may
		// have stored in the same fields.
		mModuleVersion = sMODULE_VERSION;			
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;		
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;		
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;	
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;	
		// The return button is stored in the OK-button fields, and it is the only button this page
		// configures.
		m_sOkButtonNumber = sRETURN_BUTTON;
		m_iOkButtonNumber = iRETURN_BUTTON;
		m_sOkButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;
		m_iOkButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;
	}
}
