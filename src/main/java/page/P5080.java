/*
 * Declares final page P5080 over P5080V33 with no members of its own, so all behaviour is
 * inherited.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P5080V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P5080 extends P5080V33
{
  public P5080(Operation         operation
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
      // alone sets up the page.
      super(operation, httpdThread, httpRequest, nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
  }

}
