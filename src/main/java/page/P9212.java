/*
 * Page 9212 differs from P9000 only in the values it stores after construction: its own page
 * number, held as text and as int, and module version 3.000. The constructor forwards every
 * argument unchanged and then sets those three fields.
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
public final class P9212 extends P9000 {

	/**
	 * "9212" and 9212 hold one page number in two forms; keep them equal.
	 */
	private final static String sMODULE_VERSION="3.000";
	private final static String sTHIS_PAGE_NUMBER="9212";
	private final static int iTHIS_PAGE_NUMBER=9212;

	/**
	 * All nine arguments go to P9000 unchanged; pageNumber is not checked against 9212.
	 */
	public P9212(Operation operation,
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
	   	// These run after P9000's constructor returns, so they replace whatever it left in the
	   	// three fields.
	   	this.mModuleVersion=sMODULE_VERSION;
	   	m_sThisPageNumber=sTHIS_PAGE_NUMBER;
    	m_iThisPageNumber=iTHIS_PAGE_NUMBER;
	}
}
