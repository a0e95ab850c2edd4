/*
 * Reuses P2130's setup for a second reminder page. P2130's constructor runs first, then this one
 * overwrites the same inherited fields, so P2140's values take effect. It differs in using page
 * 2140, a multi-account count of 5 instead of 4, mEntry set to 1, and error page 9214.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2140 RRS-(serial i/f) ハイパーリンクマルチリンク忘れ防止

 $Inheritance:
  P2130 - P2140
 
******************************************************************************/
public final class P2140 extends P2130
{
	// Version
	private static final String sMODULE_VERSION = "3.000";

	/**
	 *	コンストラクタ
	 */
	public P2140(  Operation 				operation
				,  HttpdThread 				httpdThread
				,  HttpRequestAnalyzer 		httpRequest
				,  NwgManager 			nwgManager
				,  int 								pageNumber
				,  int 								previousPageNumber
				,  PageInformationTable[] 	pit
				,  SystemInformationTable[] 	sit
				,  PageRelationManager    	prm
				)
	{
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

		// このモジュールのバージョン情報の設定
		mModuleVersion = sMODULE_VERSION;

		// 現在のページ番号設定
		sTHIS_PAGE_NUMBER = "2140";	// 自身のページ番号
		// This replaces the 2130 that P2130's constructor assigned.
		iTHIS_PAGE_NUMBER = 2140;

		// シリアルポート番号
		iSERIAL_PORT_NUMBER = 1;

		// 機能名文字列表示用
		sHYPER_LINK_DIALUP = "0070";
		// This repeats P2130's values, so it has no effect unless P2130 changes.
		iHYPER_LINK_DIALUP = 70;

		// バージョン文字列
		sVERSION = "V1.01";

		// マルチアカウント数
		iMULTI_ACCOUNT_NUMBER = 5;

		// mEntry is set here but not in P2130, so P2130 pages keep whatever value the parent
		// gives.
		mEntry = 1;

		// エラーページ
		sERROR_PAGE = "9214";
		// Errors go to 9214 instead of P2130's 9213.
		iERROR_PAGE = 9214;
	}
}
