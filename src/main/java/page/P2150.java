/*
 * Makes page 2150 a variant of the P2130 page. It passes every constructor argument to P2130
 * unchanged, then overwrites inherited constants with this page's own values: page 2150, WAN
 * number 1, dial-up link 70, version label V1.01, six accounts and error page 9215.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Final, so no further subclass can override these values again.
 */
public final class P2150 extends P2130
{
///////////////////////////////////////////////////////////////////////
//                                                                   //
//                            定  数                                 //
//                                                                   //
///////////////////////////////////////////////////////////////////////

	private static final String sMODULE_VERSION = "3.000";




///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P2150( Operation operation,					// Operationクラスのインスタンス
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

		// The assignments below run only after the superclass constructor returns, so that
		// constructor still sees the inherited values, not these.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,  pit, sit, prm );

    	mModuleVersion				= sMODULE_VERSION;

// ページ定数
        sTHIS_PAGE_NUMBER			= "2150";
        // Each page number is set as a string and an int pair. The string is the four-digit
        // zero-padded form of the int, as "0070" is of 70, so both must be changed together.
        iTHIS_PAGE_NUMBER			= 2150;

// WAN番号定数
        iSERIAL_PORT_NUMBER			= 1;

// リンク定数
        sHYPER_LINK_DIALUP			= "0070";
        iHYPER_LINK_DIALUP			= 70;

// バージョン
    	sVERSION					= "V1.01";

// アカウント定数
        iMULTI_ACCOUNT_NUMBER		= 6;

// エラー定数
        sERROR_PAGE					= "9215";
        iERROR_PAGE					= 9215;

    }

}
