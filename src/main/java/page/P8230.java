/*
 * Sets up page 8230 on top of P8200 and adds no methods, so all request handling is inherited. The
 * constructor only replaces the module version, the page number and the error page number after
 * P8200's constructor has run.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8230 extends P8200
{
	private final static String sMODULE_VERSION = "3.000";
	private final static String sTHIS_PAGE_NUMBER = "8230";
	/**
	 * Parsed from the string constant so the two forms of the page number cannot drift apart:
	 * "8230" gives 8230.
	 */
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9073";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
	
	public P8230( Operation operation,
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
				
		// These writes come after super(...), which Java requires to run first, so they replace
		// whatever the P8200 constructor stored in these inherited fields.
		mModuleVersion = sMODULE_VERSION;			
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;		
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;		
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;	
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;	
	}

}
