package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8160 extends P8001 directly, not P8140. It sets only its version, page number and error
 * page (9066).
 */
public final class P8160 extends P8001 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8160";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8160;
	/** sol yandaki RETURN butonu */
	private static final String sRETURN_BUTTON = "0101";
	/**
	 * The int form drops the leading zeros of the string, so "0101" is stored as 101.
	 */
	private static final int iRETURN_BUTTON = 101;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9066";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9066;
	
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

	public P8160(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		
		// These run after super returns, so they replace P8001's values. Code inside P8001's
		// constructor saw its own numbers, not these.
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		m_sOkButtonNumber = sRETURN_BUTTON;
		m_iOkButtonNumber = iRETURN_BUTTON;
	}
	
	/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */

}
