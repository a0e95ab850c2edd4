/*
 * Builds a Yes/No confirmation page on top of the base message page. Both buttons return to
 * parentPage() with argument 2, so neither answer changes where the user goes; a post with neither
 * button redisplays this page with argument 0.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8003 extends P8000
{

  /**
   * Control names and numbers for the two buttons, left for subclasses to assign.
   */
  protected String m_sYesButtonNumber;
  protected int    m_iYesButtonNumber;

  protected String m_sNoButtonNumber;
  protected int    m_iNoButtonNumber;

  public P8003 (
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

    // Yes is tested before No, so a post carrying both is treated as Yes.
    if( mHttpRequest.existence( m_sYesButtonNumber ) )
    {

       return endPage( false, parentPage(), 2 );
    }

    if( mHttpRequest.existence( m_sNoButtonNumber ) )
    {

       // Takes the same exit as Yes in this class; subclasses replace one or both targets.
       return endPage( false, parentPage(), 2 );
    }


    // A post with neither button redisplays this page.
    return endPage( false, m_iThisPageNumber, 0 );

  }

}
