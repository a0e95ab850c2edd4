/*
 * Handles the Yes/No page 8330. Yes leads to the detail-setting page number, No to the WAN-port
 * setting page number, and any other submission returns to this page. The constructor fills
 * P8005's button and target fields, and processPOST reads them back, so retargeting a button only
 * means changing the constants.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8330 extends P8005
{

	/**
	 * Protected, unlike the other constants, so subclasses and classes in package page can read
	 * it.
	 */
	protected final static String sMODULE_VERSION = "3.207";

	private final static String sTHIS_PAGE_NUMBER = "8330";
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sDETAIL_SETTING_PAGE_NUMBER = "0040";
	private final static int iDETAIL_SETTING_PAGE_NUMBER = Integer.parseInt( sDETAIL_SETTING_PAGE_NUMBER );
	/**
	 * "5010" parses to 5010, while "0040" above parses to 40 because its leading zero drops out of
	 * the int form.
	 */
	private final static String sWANPORT_SETTING_PAGE_NUMBER = "5010";
	private final static int iWANPORT_SETTING_PAGE_NUMBER = Integer.parseInt( sWANPORT_SETTING_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9083";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );	
	private final static String sYES_BUTTON = "0101";
	private final static int iYES_BUTTON = Integer.parseInt( sYES_BUTTON );
	private final static String sNO_BUTTON = "0102";
	private final static int iNO_BUTTON = Integer.parseInt( sNO_BUTTON );	

	public P8330( Operation operation,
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
		m_sYesButtonNumber = sYES_BUTTON;
		m_iYesButtonNumber = iYES_BUTTON;
		m_sNoButtonNumber = sNO_BUTTON;
		m_iNoButtonNumber = iNO_BUTTON;
		m_sYesButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;
		m_iYesButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;
		m_sNoButtonPageNumber = sWANPORT_SETTING_PAGE_NUMBER;
		m_iNoButtonPageNumber = iWANPORT_SETTING_PAGE_NUMBER;						
	}
	
	/**
	 * Yes is tested first, so it wins when both button ids are present. Only the No path passes
	 * true, and the fallback passes 0 where the button paths pass 2.
	 */
	public int processPOST()
	{
		if( mHttpRequest.existence( m_sYesButtonNumber ) )
		{
			return endPage( false, m_iYesButtonPageNumber, 2 );
		}
		if( mHttpRequest.existence( m_sNoButtonNumber ) )
		{
			return endPage( true, m_iNoButtonPageNumber, 2 );
		}
		return endPage( false, m_iThisPageNumber, 0 );
	}

}
