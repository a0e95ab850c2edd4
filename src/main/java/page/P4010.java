/*
 * Declares page P4010 as an open subclass of P4010V31ms with only a constructor, so request
 * handling and HTML output come entirely from the superclass.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P4010V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P4010 extends P4010V31ms
{
    /**
     * The parameter list matches the superclass constructor one for one, including the relation
     * manager last.
     */
    public P4010( Operation         operation
                , HttpdThread       httpdThread
                , HttpRequestAnalyzer   httpRequest
                , NwgManager            nwgManager
                , int                   pageNumber
                , int                   previousPageNumber
                , PageInformationTable  pit[]
                , SystemInformationTable    sit[]
	 , PageRelationManager   prm
                )
    {
        // Every argument is forwarded unchanged; this class stores nothing and checks nothing, so
        // subclasses inherit the superclass state directly.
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
