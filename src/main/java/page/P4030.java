/*
 * Declares final page P4030 over P4030V31ms with only a constructor, so its behaviour is wholly
 * inherited and cannot be extended further.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P4030V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P4030 extends P4030V31ms
{
  public P4030(Operation         operation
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
      // Passes all nine arguments straight through in the original order and does nothing else.
      super(operation, httpdThread, httpRequest, nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
  }

}
