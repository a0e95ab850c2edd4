package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * Page 8200 on P8005 is a yes/no page. It is not final, and P8220 reuses its buttons and its
 * processPOST.
 */
public class P8200 extends P8005 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/** modül sürüm numarası (VYY.UU) */
	private static final String sMODULE_VERSION = "3.000";
	/** web sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sTHIS_PAGE_NUMBER = "8200";
	/** web sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iTHIS_PAGE_NUMBER = 8200;
	/** Mesaj Sistemini Güncelle işleminde HATA olduğu durumda gidilecek sayfanın numarası */
	private static final String sINFO_UPDATE_FAIL_PAGE_NUMBER = "8170";
	/**
	 * When the update fails the user goes to page 8170, which offers reread and save.
	 */
	private static final int iINFO_UPDATE_FAIL_PAGE_NUMBER = 8170;
	/** iptal butonunun basılması halinde gidilecek sayfa */
	private static final String sCANSEL_PAGE_NUMBER = "0040";
	private static final int iCANSEL_PAGE_NUMBER = 40;
	/** Mesaj Sistemini Güncelle işlemi OK olduğu durumda gidilecek sayfanın numarası (Mesaj Sisteimleri menüsü) */
	private static final String sUPDATE_PAGE_NUMBER = "0010";
	private static final int iUPDATE_PAGE_NUMBER = 10;
	/** web hata sayfa adı - 4 rakamdan oluşan sayı dizisi (NNNN) */
	private static final String sERROR_PAGE_NUMBER = "9070";
	/** web hata sayfa adı - 4 rakamdan oluşan sayı (NNNN) */
	private static final int iERROR_PAGE_NUMBER = 9070;

	/** OK butonu */
	private static final String sUPDATE_BUTTON = "0101";
	private static final int iUPDATE_BUTTON = 101;
	/** CANCEL butonu */
	private static final String sRETURN_BUTTON = "0102";
	private static final int iRETURN_BUTTON = 102;


	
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

	public P8200(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		
		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		// Yes is button 0101 (update, leads to page 10). No is button 0102 (leads to page 40). The
		// string forms are what existence() is checked against.
		m_sYesButtonNumber = sUPDATE_BUTTON;
		m_iYesButtonNumber = iUPDATE_BUTTON;
		m_sNoButtonNumber = sRETURN_BUTTON;
		m_iNoButtonNumber = iRETURN_BUTTON;
		m_sYesButtonPageNumber = sUPDATE_PAGE_NUMBER;
		m_iYesButtonPageNumber = iUPDATE_PAGE_NUMBER;
		m_sNoButtonPageNumber = sCANSEL_PAGE_NUMBER;
		m_iNoButtonPageNumber = iCANSEL_PAGE_NUMBER;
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

		// Yes is tested before No, so a request carrying both buttons runs the update.
		if(mHttpRequest.existence(m_sYesButtonNumber)) {
			
			try {
				// mSit must hold at least two entries. An index-1 failure is not an NwgException,
				// so the catch below does not handle it.
				mNm.setSIT(mSit[1]);
				
	    	} catch (NwgException e) {
	    		// On NwgException the user moves to page 8170 with code 1, and research is not
	    		// called.
	    		return endPage(false, iINFO_UPDATE_FAIL_PAGE_NUMBER, 1);
	    	}
	    	
			// research is reached only after setSIT completes without an exception.
			mNm.research();
	    	return endPage(false, m_iYesButtonPageNumber, 2);
	    	
        } else if(mHttpRequest.existence(m_sNoButtonNumber)) {
        	
        	return endPage(false, m_iNoButtonPageNumber, 2);
        }

		// If neither button is present, the current page is shown again with code 0. For P8220
		// this is 8220.
		return endPage(false, m_iThisPageNumber, 0);
	}
}
