/*
 * Declares page P3060 as a subclass of P3060V33 with no members of its own, so all request
 * handling and HTML building come from the superclass.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P3060V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3060 extends P3060V33
{
  public P3060(Operation         operation
    , HttpdThread          httpdThread
    , HttpRequestAnalyzer httpRequest
    , NwgManager        nwgManager
    , int pageNumber 
    ,int previousPageNumber
    , PageInformationTable[] pit
    , SystemInformationTable[] sit
    , PageRelationManager       prm
    )
  {
      // Forwards all nine constructor arguments unchanged and in the same order, so the superclass
      // alone sets up the page state.
      super(operation, httpdThread, httpRequest, nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
  }

}
