/*
 * Declares final page P3080 over P3080V32 with only a constructor, so all behaviour is inherited
 * and the class cannot be extended further.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P3080V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P3080 extends P3080V32
{
  public P3080(Operation         operation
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
      // Passes every argument straight through in the original order and does nothing else.
      super(operation, httpdThread, httpRequest, nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
  }

}
