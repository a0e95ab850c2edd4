/*
 * Declares final page P3090 over P3090V33 and adds only a constructor, so processing and rendering
 * are whatever the superclass provides.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P3090V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P3090 extends P3090V33
{
    /**
     * Takes the same nine arguments as the superclass constructor and keeps them in the same
     * order.
     */
    public P3090( Operation         operation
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
        // Nothing is stored or checked here; the superclass receives the page tables, system
        // tables and relation manager exactly as the caller supplied them.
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
