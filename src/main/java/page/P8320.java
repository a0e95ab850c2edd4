/*
 * Page 8320 is the reverse direction of P8310's swap. It inherits P8310's buttons, target pages
 * and processPOST, and changes only the page identity and iSerialNumber. It is declared final, so
 * nothing can extend it.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P8320 extends P8310
{
	private final static String sMODULE_VERSION = "3.101";
	private final static String sTHIS_PAGE_NUMBER = "8320";
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9082";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
		
	public P8320 ( Operation operation,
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
		
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		
		// Overwrites the 0 set by P8310's constructor, so processPOST takes its second branch. For
		// example, port 0's initial account number 0 becomes 4 once the table lands in slot 1.
		iSerialNumber = 1;

	}
}
