/*
 * Serves as the base for simple message pages. Any post returns to parentPage() with argument 2,
 * buildHTML tags the request with m_sThisPageNumber and runs sequencer, and the HTML hooks insert
 * and generate nothing and return edited markup unchanged. Subclasses override processPOST and
 * assign the protected page and button numbers, which this class never sets.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8000 extends P0000
{

  /**
   * Left null and 0 by this class; a subclass must assign them before buildHTML or its own
   * processPOST uses them.
   */
  protected String m_sThisPageNumber;
  protected int    m_iThisPageNumber;

  protected String m_sErrorPageNumber;
  protected int    m_iErrorPageNumber;

  public P8000 (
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


    // Leaves on any post, whatever was pressed.
    return endPage( false, parentPage(), 2 );

  }

  public void buildHTML() {

    // Sets the parameter to null unless a subclass has assigned m_sThisPageNumber.
    mHttpRequest.setParam( "0003", m_sThisPageNumber );

    sequencer( this );

  }

  protected String insertHTML( int id ) {
	return null;
  }

  protected String editHTML( int id, String sString )
  {
	// Returns the markup exactly as received, for every id.
	return sString;
  }

  protected String makeHTML( int id, String sArgHtmlString ) {

  return null;

  }

  protected void referenceHTML( int id, String sArgHtmlString ) {
  }

}
