/*
 * Reuses P9000 unchanged and only replaces the module version and both forms of the page number
 * with this page's own, once P9000's constructor has run.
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
 * Error page 9304: shows the message of the error number in request key 0703.
 */
public final class P9304 extends P9000 {
	private final static String sMODULE_VERSION="3.000";
	/**
	 * "9304" and 9304 are one page number in two forms, so both must change together.
	 */
	private final static String sTHIS_PAGE_NUMBER="9304";
	private final static int iTHIS_PAGE_NUMBER=9304;

	public P9304(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
			int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit,
			PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// These assignments take effect only after P9000's constructor returns, so code run inside
		// that constructor still sees the earlier values.
		this.mModuleVersion=sMODULE_VERSION;
		m_sThisPageNumber=sTHIS_PAGE_NUMBER;
		m_iThisPageNumber=iTHIS_PAGE_NUMBER;
	}
}
