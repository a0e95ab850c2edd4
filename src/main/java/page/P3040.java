/*
 * Page 3040 takes all its behavior from P3040V33 and only forwards its nine constructor arguments
 * to it. Unlike P3010 it is not final, so another class may extend it.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P3040V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3040 extends P3040V33
{

///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P3040( Operation operation,					// Operationクラスのインスタンス
				  HttpdThread httpdThread,			// HttpdThreadクラスのインスタンス
				  HttpRequestAnalyzer httpRequest,	// HTTPリクエストクラスのインスタンス
                  NwgManager nwgManager,			// NwgManagerクラスのインスタンス
				  int pageNumber,					// ソケットハンドルの番号
				  int previousPageNumber, 					// サーバパラメータ情報テーブルの添字
				  PageInformationTable[] pit,	// ページ情報テーブル
                  SystemInformationTable[] sit,	// システム情報テーブル
				  PageRelationManager prm		// ページリレーションマネージャ
			)
    {
    	// No field is set after this call, so every value comes from the superclass constructor.
    	super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,  pit, sit, prm );
    }

}
