/*
 * Renders a message page and handles its single return button. buildHTML stores this page's number
 * in request parameter "0003" and hands control to sequencer, which calls back into insertHTML by
 * id. Id 703 loads an error number from the request into a field, and id 801 then uses that field
 * to pick a reference text. Subclasses change only the page number fields.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P9000 extends P0000
{
    private static final String   sREF_ERROR    = "1402";
    /**
     * Base of the reference numbers: the text looked up for error number n is reference 1402 + n.
     */
    private static final int      iREF_ERROR    = Integer.parseInt( sREF_ERROR );

    private static final String   sCHAR_ERROR   = "801";
    private static final int      iCHAR_ERROR   = Integer.parseInt( sCHAR_ERROR );

    private static final String   sRETURN_BUTTON    = "0101";
    private static final int      iRETURN_BUTTON    = Integer.parseInt( sRETURN_BUTTON );

    /**
     * Shared between the two insertHTML cases: written by id 703 and read by id 801. Before any
     * write it is 0.
     */
    private int m_iErrorNumber;

    /**
     * Field initializers run inside a subclass's super call, so a subclass that reassigns these
     * fields after super replaces 9000 with its own number.
     */
    protected String m_sThisPageNumber    = "9000";
    protected int    m_iThisPageNumber    = 9000;


    public P9000( Operation operation, HttpdThread httpdThread,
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
    }

    // POST用の処理

    public int processPOST()
    {
        // 復帰ボタンがあった場合の処理
        if( mHttpRequest.existence( sRETURN_BUTTON ) )
        {
            // A return press ends on parentPage() with 2 as the last argument.
            return( endPage( this, false, parentPage(), 2 ) );
        }

        // Without the return key the request stays on this page with 0 as the last argument.
        return( endPage( this, false, m_iThisPageNumber, 0 ) );
    }

    // HTML部品を作る処理

    public void buildHTML()
    {
        // Set before sequencer runs so that the page number is already in the request while the
        // page is built.
        mHttpRequest.setParam( "0003", m_sThisPageNumber );

        sequencer( this );
    }

    protected String insertHTML( int id )
    {
        String result;

        // Starts as an empty string, so the 703 case, which only stores a value, gives back ""
        // rather than null.
        result = "";

        switch( id )
        {
            case 703:   // 703 error_num
                // Takes the value of request parameter 703 and keeps it for the later 801 case.
                m_iErrorNumber = mHttpRequest.getParam( 703 );
                break;

            case 801:   // 801 setumei
                // The lookup depends on id 703 having been handled earlier on this object; for
                // example, error number 3 reads reference 1405, and with no 703 the field is still
                // 0 and reference 1402 is read.
                result = getReference( iREF_ERROR + m_iErrorNumber );
                break;

            default:
                // Any other id gives null, unlike the 703 case, which gives an empty string.
                result = null;
        }

        return( result );
    }

    protected String editHTML( int id, String data )
    {
        // Returns the data unchanged for every id.
        return( data );
    }

    protected String makeHTML( int id, String data )
    {
        // Returns null for every id.
        return( null );
    }

    protected void referenceHTML( int id, String data )
    {
    }

}
