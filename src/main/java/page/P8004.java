/*
 * Builds a Yes/No page in which Yes goes to m_iYesButtonPageNumber and No still returns to
 * parentPage(), both with argument 2. Any other post redisplays this page with argument 0.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8004 extends P8003
{

  /**
   * Target for Yes; it stays 0 until a subclass assigns it.
   */
  protected String m_sYesButtonPageNumber;
  protected int    m_iYesButtonPageNumber;

  public P8004 (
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

       // No keeps the inherited exit to the parent page.
       return endPage( false, parentPage(), 2 );
    }


    return endPage( false, m_iThisPageNumber, 0 );

  }

}
