package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8120 (switching the account of serial port 1 failed) keeps all P8010 behaviour and differs
 * only in its page number and error page (9062).
 */
public final class P8120 extends P8010 {

	/** page number */
	private static final String sTHIS_PAGE_NUMBER = "8120";
	private static final int iTHIS_PAGE_NUMBER = 8120;
	/** error page number */
	private static final String sERROR_PAGE_NUMBER = "9062";
	private static final int iERROR_PAGE_NUMBER = 9062;

	public P8120(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
	}
}
