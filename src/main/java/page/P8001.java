/*
 * Builds a message page with one OK button on top of the base message page. A post containing the
 * control named m_sOkButtonNumber returns to the parent page with argument 2; any other post
 * redisplays this page with argument 0.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8001 extends P8000
{

  protected String m_sOkButtonNumber;
  protected int    m_iOkButtonNumber;

  public P8001 (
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

    // If m_sOkButtonNumber was never assigned, the lookup is made with null.
    if( mHttpRequest.existence( m_sOkButtonNumber ) )
    {
       return endPage( false, parentPage(), 2 );
    }


    // Any other post, including an empty one, uses m_iThisPageNumber, which is 0 unless a subclass
    // assigns it.
    return endPage( false, m_iThisPageNumber, 0 );

  }

}
