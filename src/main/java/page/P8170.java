package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8170 on P8002 offers a reread action and a save action, and handles both itself in
 * processPOST.
 */
public final class P8170 extends P8002 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8170";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8170;
	/** SAVE butonunun basılması halinde gidilecek sayfa */
	private static final String sSAVE_PAGE_NUMBER = "0120";
	/**
	 * The int form drops the leading zero, "0120" becomes 120. The same holds for the other number
	 * pairs here.
	 */
	private static final int iSAVE_PAGE_NUMBER = 120;
	/** OK butonunun basılması halinde gidilecek sayfa */
	private static final String sMAIN_START_PAGE = "0010";
	private static final int iMAIN_START_PAGE = 10;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9067";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9067;

	/** sol yandaki YENİDEN OKU butonu */
	private static final String sRETURN_BUTTON = "0101";
	private static final int iRETURN_BUTTON = 101;
	/** sol yandaki SAVE butonu */
	private static final String sSAVE_BUTTON = "0102";
	private static final int iSAVE_BUTTON = 102;


	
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

	public P8170(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		// Button 0101 is stored as the OK button, so processPOST treats it as reread and sends it
		// to start page 10.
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

	/**
	 * Bu metod POST komutlarını işler
	 */
	public int processPOST() {

		// OK is tested first, so a request carrying both 0101 and 0102 rereads and does not save.
		if(mHttpRequest.existence(m_sOkButtonNumber)) {
			// yeniden okuma
			mNm.research();
			// research is called before endPage, so the reread is already requested when the move
			// to page 10 is returned.
			return endPage(false, m_iOkButtonPageNumber, 2);
			
		} else if(mHttpRequest.existence(sSAVE_BUTTON)) {
			// kaydetme sayfası
            return endPage(false, iSAVE_PAGE_NUMBER, 1);
		}
		
		// If no known button is present, page 8170 is shown again with code 0.
		return endPage(false, m_iThisPageNumber, 0);
	}
}
