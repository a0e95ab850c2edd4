/*
 * Defines page 130 by inheriting all request handling and drawing from P0060 and replacing only
 * the module version and the page number fields that the parent reads, as the string "0130" and
 * the integer 130.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P0130 extends P0060 {
	private static final String sMODULE_VERSION = "3.101"; //モジュール改訂バージョン
	private static final String sTHIS_PAGE_NUMBER = "0130";
	private static final int iTHIS_PAGE_NUMBER = 130;

	public P0130(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		mModuleVersion = sMODULE_VERSION;
		// Set after super, so these values replace whatever the parent constructor stored.
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
	}

}
