package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Both answers lead to fixed pages: Yes to m_iYesButtonPageNumber and No to m_iNoButtonPageNumber.
 */
public class P8005 extends P8004
{

  protected String m_sNoButtonPageNumber;
  protected int    m_iNoButtonPageNumber;

  public P8005 (
    Operation   cOperation,
    HttpdThread cHttpServer,
    HttpRequestAnalyzer cRequest,
    NwgManager  cIni,
    int         iLanguage,
    int         iNetMode,
    PageInformationTable   cPit[],
    SystemInformationTable cSystemInfoTable[],
	PageRelationManager    cPageRelationManager
    ) {

    super( cOperation, cHttpServer, cRequest, cIni, iLanguage, iNetMode, cPit, cSystemInfoTable, cPageRelationManager );

  }

  public int processPOST() {

    // If a post held both buttons, Yes would win because it is tested first.
    if( mHttpRequest.existence( m_sYesButtonNumber ) )
    {
       return endPage( false, m_iYesButtonPageNumber, 2 );
    }

    if( mHttpRequest.existence( m_sNoButtonNumber ) )
    {
       return endPage( false, m_iNoButtonPageNumber, 2 );
    }


    return endPage( false, m_iThisPageNumber, 0 );

  }

}
