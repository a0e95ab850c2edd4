/*
 * Page 9004 adds no behaviour of its own: every request step is inherited from P9000, and only its
 * version and page number are set here.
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
 * @version 3.000
 *
 */
public final class P9004 extends P9000 {

	private final static String sMODULE_VERSION="3.000";
	/**
	 * The text and numeric forms of the page number must agree.
	 */
	private final static String sTHIS_PAGE_NUMBER="9004";
	private final static int iTHIS_PAGE_NUMBER=9004;
	
	public P9004(Operation operation,
				 HttpdThread httpdThread,
				 HttpRequestAnalyzer httpRequest,
				 NwgManager nwgManager,
				 int pageNumber,
				 int previousPageNumber,
				 PageInformationTable[] pit,
				 SystemInformationTable[] sit,
				 PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager,
			  pageNumber, previousPageNumber,
			  pit, sit, prm);
	   	// These run after super(...) returns, so they replace whatever the superclass constructor
	   	// stored, whatever pageNumber was passed in.
	   	this.mModuleVersion=sMODULE_VERSION;
	   	m_sThisPageNumber=sTHIS_PAGE_NUMBER;
    	m_iThisPageNumber=iTHIS_PAGE_NUMBER;
	}
}
