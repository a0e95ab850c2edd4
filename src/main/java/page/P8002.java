/*
 * Builds an OK-button page like its parent, except that OK goes to m_iOkButtonPageNumber instead
 * of the parent page. Any other post redisplays this page with argument 0.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8002 extends P8001
{

  /**
   * Target of the OK button; a subclass must assign it, because it stays 0 until then.
   */
  protected String m_sOkButtonPageNumber;
  protected int    m_iOkButtonPageNumber;

  public P8002 (
    Operation   operation,
    HttpdThread httpdThread,
    HttpRequestAnalyzer httpRequest,
    NwgManager  nwgManager,
    int         pageNumber,
    int         previousPageNumber,
    PageInformationTable   pit[],
    SystemInformationTable sit[],
	PageRelationManager    prm
    ) {

    super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

  }

  public int processPOST() {

    if( mHttpRequest.existence( m_sOkButtonNumber ) )
    {
       // The parent page is not consulted here; with an unassigned target, endPage receives page
       // 0.
       return endPage( false, m_iOkButtonPageNumber, 2 );
    }


    // The same redisplay path as the parent class.
    return endPage( false, m_iThisPageNumber, 0 );

  }

}
