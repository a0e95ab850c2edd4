package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8140 builds on P8001 and is not final. P8150 extends it and replaces every number set here.
 */
public class P8140 extends P8001 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8140";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8140;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9064";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9064;
	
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

	public P8140(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// These run after super returns, so they replace P8001's values. Code inside P8001's
		// constructor saw its own numbers, not these.
		mModuleVersion = sMODULE_VERSION;
		// The string and int forms must match, "8140" and 8140, with error page 9064.
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		m_sOkButtonNumber = "0101";
		m_iOkButtonNumber = 101;
	}

	/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */

}
