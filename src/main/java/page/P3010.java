/*
 * Page 3010 adds nothing to P3010V32; its only member is a constructor that hands all nine
 * arguments straight to the superclass, so every behavior comes from there. Being final, it cannot
 * be extended further.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P3010V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P3010 extends P3010V32
{

///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P3010( Operation operation,					// Operationクラスのインスタンス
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
    	// Arguments keep the order the superclass expects, and nothing is assigned afterwards, so
    	// no inherited value is overridden.
    	super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,  pit, sit, prm );
    }

}
