/*
 * Sets up page 8240 as a P8005 Yes/No page whose handling is inherited. After the P8005
 * constructor runs, it replaces the page identity and assigns each button an id and a target page.
 * Yes leads to the detail-setting page number and No to the LAN-port page number.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8240 extends P8005
{
	private final static String sMODULE_VERSION = "3.101";
	private final static String sTHIS_PAGE_NUMBER = "8240";
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9074";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
	private final static String sYES_BUTTON = "0101";
	/**
	 * The string keeps its leading zero and the int drops it: "0101" parses to 101.
	 */
	private final static int iYES_BUTTON = Integer.parseInt( sYES_BUTTON );
	private final static String sNO_BUTTON = "0102";
	private final static int iNO_BUTTON = Integer.parseInt( sNO_BUTTON );
	private final static String sDETAIL_SETTING_PAGE_NUMBER = "0040";
	/**
	 * "0040" parses to 40, so the string and int forms differ in text while naming the same page.
	 */
	private final static int iDETAIL_SETTING_PAGE_NUMBER = Integer.parseInt( sDETAIL_SETTING_PAGE_NUMBER );
	private final static String sLAN_PORT_PAGE_NUMBER = "3010";
	private final static int iLAN_PORT_PAGE_NUMBER = Integer.parseInt( sLAN_PORT_PAGE_NUMBER );

	public P8240( Operation operation,
					HttpdThread httpdThread,
					HttpRequestAnalyzer httpRequest,
					NwgManager nwgManager,
					int pageNumber,
					int previousPageNumber,
					PageInformationTable[] pit,
					SystemInformationTable[] sit,
					PageRelationManager prm )
	{
		super(	operation,
				httpdThread,
				httpRequest,
				nwgManager,
				pageNumber,
				previousPageNumber,
				pit,
				sit,
				prm );

		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;	
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;	
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
		
		// Each button id and each target page is set as a string and int pair; change both halves
		// together so they keep naming the same value.
		m_sYesButtonNumber = sYES_BUTTON;
		m_iYesButtonNumber = iYES_BUTTON;
		m_sNoButtonNumber = sNO_BUTTON;
		m_iNoButtonNumber = iNO_BUTTON;
		// Yes and No lead to different pages here, unlike P8310, where both lead to the
		// detail-setting page.
		m_sYesButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;
		m_iYesButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;
		m_sNoButtonPageNumber = sLAN_PORT_PAGE_NUMBER;
		m_iNoButtonPageNumber = iLAN_PORT_PAGE_NUMBER;
	}
}
