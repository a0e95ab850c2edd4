/*
 * Defines page 8260 as a P8250 page. After the P8250 constructor runs, it overrides only the
 * version, the page number and the error page number. The OK button id and its target page set by
 * P8250 therefore stay in force.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8260 extends P8250
{
	
	private final static String sMODULE_VERSION = "3.101";
	private final static String sTHIS_PAGE_NUMBER = "8260";
	/**
	 * Parsed from the string so both forms name the same page: "8260" yields 8260.
	 */
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9076";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
	
	public P8260( Operation operation,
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
				
		// This must follow super(...) and overwrites the identity P8250 just assigned.
		// m_sOkButtonNumber and its target are left as P8250 set them.
		mModuleVersion = sMODULE_VERSION;			
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;		
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;		
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;	
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;		
	}

}
