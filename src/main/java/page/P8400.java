/*
 * Builds a two-button choice page on top of P8005. The constructor records this page's number, its
 * error page, the request keys of a yes and a no button, and the page each button leads to.
 * processPOST then reads only those fields to pick where the request ends up, so the constructor
 * must have set them before any POST is handled.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8400 extends P8005
{

    protected static final String sMODULE_VERSION              = "3.302";

    private static final String   sTHIS_PAGE_NUMBER            = "8400";
    private static final int      iTHIS_PAGE_NUMBER            = Integer.parseInt( sTHIS_PAGE_NUMBER );

    private static final String   sDETAIL_SETTING_PAGE_NUMBER  = "0040";
    /**
     * Integer.parseInt drops the leading zeros, so "0040" becomes 40; the text form keeps them,
     * and the text and int forms are therefore not interchangeable as strings.
     */
    private static final int      iDETAIL_SETTING_PAGE_NUMBER  = Integer.parseInt( sDETAIL_SETTING_PAGE_NUMBER );

    private static final String   sWANPORT_SETTING_PAGE_NUMBER = "5010";
    private static final int      iWANPORT_SETTING_PAGE_NUMBER = Integer.parseInt( sWANPORT_SETTING_PAGE_NUMBER );

    private static final String   sERROR_PAGE_NUMBER           = "9840";
    private static final int      iERROR_PAGE_NUMBER           = Integer.parseInt( sERROR_PAGE_NUMBER );

    private static final String   sYES_BUTTON                  = "0101";
    /**
     * The same leading-zero rule applies to the button keys: "0101" gives 101 and "0102" gives
     * 102.
     */
    private static final int      iYES_BUTTON                  = Integer.parseInt( sYES_BUTTON );

    private static final String   sNO_BUTTON                   = "0102";
    private static final int      iNO_BUTTON                   = Integer.parseInt( sNO_BUTTON );


    public P8400( Operation operation, HttpdThread httpdThread,
                  HttpRequestAnalyzer httpRequest,
                  NwgManager nwgManager, int pageNumber,
                  int previousPageNumber,
                  PageInformationTable[] pit,
                  SystemInformationTable[] sit,
                  PageRelationManager prm )
    {
        super( operation, httpdThread, httpRequest, nwgManager,
               pageNumber, previousPageNumber, pit,
               sit, prm );

        mModuleVersion          = sMODULE_VERSION;

        m_sThisPageNumber       = sTHIS_PAGE_NUMBER;
        m_iThisPageNumber       = iTHIS_PAGE_NUMBER;

        m_sErrorPageNumber      = sERROR_PAGE_NUMBER;
        m_iErrorPageNumber      = iERROR_PAGE_NUMBER;

        // The text forms of the button numbers are the keys that processPOST looks up in the
        // request, so a change here changes which form field counts as a press.
        m_sYesButtonNumber      = sYES_BUTTON;
        m_iYesButtonNumber      = iYES_BUTTON;
        m_sNoButtonNumber       = sNO_BUTTON;
        m_iNoButtonNumber       = iNO_BUTTON;

        // The yes button is paired with page 0040 and the no button with page 5010.
        m_sYesButtonPageNumber  = sDETAIL_SETTING_PAGE_NUMBER;
        m_iYesButtonPageNumber  = iDETAIL_SETTING_PAGE_NUMBER;
        m_sNoButtonPageNumber   = sWANPORT_SETTING_PAGE_NUMBER;
        m_iNoButtonPageNumber   = iWANPORT_SETTING_PAGE_NUMBER;
    }

    public int processPOST()
    {
        // The yes key is tested first, so a request that carries both keys is handled as yes. Only
        // the no branch passes true as the first argument to endPage.
        if      ( mHttpRequest.existence( m_sYesButtonNumber ) ) return( endPage( false, m_iYesButtonPageNumber, 2 ) );
        else if ( mHttpRequest.existence( m_sNoButtonNumber )  ) return( endPage( true,  m_iNoButtonPageNumber, 2 ) );

        // When neither key is present, the request ends on this same page (8400) with 0 as the
        // last argument instead of 2.
        return( endPage( false, m_iThisPageNumber, 0 ) );
    }
}
