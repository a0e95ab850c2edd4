/*
 * Gives a page its own identity values and takes every other behaviour from P8200: a module
 * version text, its page number 8520 and an error page number 9852, each number held both as text
 * and as an int.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8520 extends P8200
{
    private static final String sMODULE_VERSION      = "3.302";

    private static final String sTHIS_PAGE_NUMBER    = "8520";
    /**
     * Parsed from the text constant when the class loads, so the text and int forms always agree;
     * "8520" yields 8520.
     */
    private static final int    iTHIS_PAGE_NUMBER    = Integer.parseInt( sTHIS_PAGE_NUMBER );

    private static final String sERROR_PAGE_NUMBER   = "9852";
    private static final int    iERROR_PAGE_NUMBER   = Integer.parseInt( sERROR_PAGE_NUMBER );

    public P8520( Operation operation, HttpdThread httpdThread,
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

        // These assignments run only after the P8200 constructor returns, so they replace what it
        // left in these fields; code that runs inside that super call does not yet see them.
        mModuleVersion      = sMODULE_VERSION;

        m_sThisPageNumber   = sTHIS_PAGE_NUMBER;
        m_iThisPageNumber   = iTHIS_PAGE_NUMBER;

        m_sErrorPageNumber  = sERROR_PAGE_NUMBER;
        m_iErrorPageNumber  = iERROR_PAGE_NUMBER;
    }

}
