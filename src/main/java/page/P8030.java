package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8030 keeps all P8010 behaviour and differs only in its version, page number and error page
 * (9053).
 */
public final class P8030 extends P8010 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8030";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8030;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9053";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9053;

	/*
	 ****************
	 *   GÖRDEMLER   *
	 ****************
	 */

	/*
	 ******************
	 *   YAPICILAR   *
	 ******************
	 */

	public P8030(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		
		// These run after super returns, so they replace the parent's values. Code inside the
		// parent constructors saw the parent's numbers, not these.
		mModuleVersion = sMODULE_VERSION;
		// The string and int forms must name the same page, "8030" and 8030. Change both together.
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
	}
	
}
