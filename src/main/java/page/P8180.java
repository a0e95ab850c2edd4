package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8180 is not final. P8190 and P8210 extend it and keep the OK-button setup made here unless
 * they reassign it.
 */
public class P8180 extends P8002 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8180";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8180;
	/** OK butonunun basılması halinde gidilecek sayfa */
	private static final String sMAIN_START_PAGE = "0010";
	/**
	 * The int form drops the leading zeros, "0010" becomes 10.
	 */
	private static final int iMAIN_START_PAGE = 10;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9068";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9068;

	/** sol yandaki RETURN butonu */
	private static final String sRETURN_BUTTON = "0101";
	private static final int iRETURN_BUTTON = 101;


	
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

	public P8180(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		// RETURN button 0101 acts as the OK button and leads to page 10. Subclasses keep this
		// mapping because they reassign only their page and error numbers.
		m_sOkButtonNumber = sRETURN_BUTTON;
		m_iOkButtonNumber = iRETURN_BUTTON;
		m_sOkButtonPageNumber = sMAIN_START_PAGE;
		m_iOkButtonPageNumber = iMAIN_START_PAGE;
	}
	
	/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */

}
