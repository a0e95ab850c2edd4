/*
 * Reuses every behaviour of P9000 and only sets a module version and the page number 9002, which
 * buildHTML then writes into request parameter "0003" and processPOST uses as the page to stay on.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P9002 extends P9000
{
  private static final String sMODULE_VERSION   = "3.000";

  private static final String sTHIS_PAGE_NUMBER = "9002";
  private static final int    iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );


  public P9002( Operation operation, HttpdThread httpdThread,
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

    mModuleVersion    = sMODULE_VERSION;

    // Runs after the P9000 field initializers have set "9000" and 9000 during the super call, so
    // these two lines replace them.
    m_sThisPageNumber = sTHIS_PAGE_NUMBER;
    m_iThisPageNumber = iTHIS_PAGE_NUMBER;
  }

}
