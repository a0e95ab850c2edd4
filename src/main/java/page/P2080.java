package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P2080V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2080 RRS-(serial i/f) ダイヤルアップユーザアカウント指定画面

 $Inheritance:
  P2080V33 - P2080
 
******************************************************************************/
public class P2080 extends P2080V33
{
    /**
     *	コンストラクタ
     *
     */
    public P2080(  Operation                 operation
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
