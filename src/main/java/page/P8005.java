/*
 * Builds a Yes/No page in which each button has its own target page, m_iYesButtonPageNumber and
 * m_iNoButtonPageNumber, and neither falls back to the parent page. Any other post redisplays this
 * page with argument 0.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8005 extends P8004
{

  /**
   * Target for No; like the Yes target, it is 0 until a subclass assigns it.
   */
  protected String m_sNoButtonPageNumber;
  protected int    m_iNoButtonPageNumber;

  public P8005 (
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

    // Yes is tested first, so a post carrying both buttons goes to the Yes target.
    if( mHttpRequest.existence( m_sYesButtonNumber ) )
    {
       return endPage( false, m_iYesButtonPageNumber, 2 );
    }

    if( mHttpRequest.existence( m_sNoButtonNumber ) )
    {
       // Unlike the parent class, No leads to its own assigned page.
       return endPage( false, m_iNoButtonPageNumber, 2 );
    }


    return endPage( false, m_iThisPageNumber, 0 );

  }

}
