/*
 * Sets up page 8340 on top of P8200 and adds no methods. The constructor only replaces the module
 * version, the page number and the error page number after P8200's constructor has run.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * @see P8200
 */
public class P8340 extends P8200
{
	private final static String sMODULE_VERSION = "3.207";
	private final static String sTHIS_PAGE_NUMBER = "8340";
	/**
	 * "8340" parses to 8340, and the error page "9834" likewise parses to 9834.
	 */
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9834";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
	
	public P8340( Operation operation,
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
				
		// Placed after super(...) because Java requires that call first. These writes replace the
		// values P8200 stored in the same inherited fields.
		mModuleVersion = sMODULE_VERSION;			
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;		
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;		
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;	
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;		
	}

}
