/*
 * Declares page P3070 as a subclass of P3070V32 that adds no fields or methods, so every request
 * it handles runs inherited code.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P3070V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3070 extends P3070V32
{
    /**
     * The parameter list matches the superclass constructor one for one.
     */
    public P3070( Operation          operation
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
        // The arguments are passed through without being checked or changed, so a null or
        // mismatched table array reaches the superclass as given and is handled, or not, there.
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
