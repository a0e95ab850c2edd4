/*
 * Declares final page P5010 over P5010V33 and adds only a constructor, so processing and rendering
 * are whatever the superclass provides.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P5010V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P5010 extends P5010V33
{
    /**
     * Takes the same nine arguments as the superclass constructor and keeps them in the same
     * order.
     */
    public P5010( Operation          operation
                , HttpdThread        httpdThread
                , HttpRequestAnalyzer httpRequest
                , NwgManager          nwgManager
                , int                 pageNumber
                , int                 previousPageNumber
                , PageInformationTable pit[]
                , SystemInformationTable   sit[]
                , PageRelationManager      prm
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
