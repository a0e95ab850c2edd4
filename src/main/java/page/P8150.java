package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8150 reuses P8140 behaviour, and this constructor replaces all five of P8140's numbers.
 */
public final class P8150 extends P8140 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8150";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8150;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9065";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9065;
	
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

	public P8150(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// These run after the P8140 constructor has already set 8140 and 9064. The last assignment
		// wins, so this page reports 8150 and 9065.
		mModuleVersion = sMODULE_VERSION;
		// Keep the string and int forms equal, "8150" and 8150.
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
	}

	/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */

}
