/*
 * Declares final page P5020 over P5020V32 and adds only a constructor, so processing and rendering
 * are whatever the superclass provides.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P5020V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P5020 extends P5020V32
{
    /**
     * Takes the same nine arguments as the superclass constructor and keeps them in the same
     * order.
     */
    public P5020( Operation         operation
                , HttpdThread       httpdThread
                , HttpRequestAnalyzer   httpRequest
                , NwgManager            nwgManager
                , int                   pageNumber
                , int                   previousPageNumber
                , PageInformationTable  pit[]
                , SystemInformationTable    sit[]
                , PageRelationManager       prm
                )
    {
        // Nothing is stored or validated here; the tables and relation manager reach the
        // superclass exactly as the caller supplied them.
        super( operation
             , httpdThread
             , httpRequest
             , nwgManager
             , pageNumber
             , previousPageNumber
             , pit
             , sit
             , prm
             );
    }
}
