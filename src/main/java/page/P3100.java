/*
 * Declares page P3100 as an open subclass of P3100V32 with only a constructor, so its behaviour
 * and any further subclasses build on the inherited implementation.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P3100V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3100 extends P3100V32
{
    /**
     * The parameter order must stay aligned with the superclass constructor.
     */
    public P3100( Operation         operation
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
        // Every argument is handed to the superclass as given; this class keeps no state of its
        // own and validates nothing.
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
