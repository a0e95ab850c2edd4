package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P3040V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * This class adds nothing to P3040V33 and forwards the constructor arguments unchanged. Unlike
 * P3010 it is not final, so it can still be subclassed.
 */
public class P3040 extends P3040V33
{

///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P3040( Operation op,					// Operationクラスのインスタンス
				  HttpdThread httpd,			// HttpdThreadクラスのインスタンス
				  HttpRequestAnalyzer request,	// HTTPリクエストクラスのインスタンス
                  NwgManager config,			// NwgManagerクラスのインスタンス
				  int iSock,					// ソケットハンドルの番号
				  int iPit, 					// サーバパラメータ情報テーブルの添字
				  PageInformationTable[] pit,	// ページ情報テーブル
                  SystemInformationTable[] sit,	// システム情報テーブル
				  PageRelationManager prm		// ページリレーションマネージャ
			)
    {
    	super( op, httpd, request, config, iSock, iPit,  pit, sit, prm );
    }

}
