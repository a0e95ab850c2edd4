package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P2070V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2070 RRS-(serial i/f) ISP3指定画面

 $Inheritance:
  P2070V33 - P2070
 
******************************************************************************/
public class P2070 extends P2070V33
{
    /**
     *	コンストラクタ
     *
     */
    public P2070(  Operation                 operation
            , HttpdThread                    httpdThread
            , HttpRequestAnalyzer            httpRequest
            , NwgManager                 nwgManager
            , int pageNumber
            , int previousPageNumber
            , PageInformationTable[]         pit
            , SystemInformationTable[]       sit
            , PageRelationManager            prm
            )
    {

        /* 親のコンストラクタ呼び出し */
        super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
    }

}
