/*
 * Configures the serial-port-1 baud-rate page by calling the P1020 constructor and then
 * overwriting inherited page-number fields. These assignments run after super(...), so any work
 * the parent constructor does with these fields sees the parent's own values. Only code that runs
 * after construction sees this page's values: page 2020, port 1 and the links to 2010, 2030 and
 * 2040.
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
  P2020 RRS-(serial i/f) 接続設定（ボーレート）クラス

 $Inheritance:
  P1020 - P2020
 
******************************************************************************/
public final class P2020 extends P1020
{
	/* get module version information */
	private static final String sMODULE_VERSION = "3.000";

	/**
	 *	コンストラクタ
	 *
	 * 引数は親クラスと同じ
	 */
	public P2020(  Operation 					operation
				, HttpdThread 					httpdThread
				, HttpRequestAnalyzer 			httpRequest
				, NwgManager 				nwgManager
				, int pageNumber
				, int previousPageNumber
				, PageInformationTable[] 		pit
				, SystemInformationTable[] 		sit
				, PageRelationManager            prm
				)	
	{
		/* 親のコンストラクタ呼び出し */
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		/* 自身のモジュールバージョン情報の設定 */
		mModuleVersion = sMODULE_VERSION;

		/* 現在のページ番号、シリアルポート番号の設定（以下はオーバーライドされたメンバー変数）*/
		sTHIS_PAGE_NUMBER = "2020";					// 自身のページ番号
		// The string and int forms of the page number are set as a pair and must be changed
		// together.
		iTHIS_PAGE_NUMBER = 2020;
		// Index 1 selects the serial port, the same index the sibling 2xxx pages pass to
		// getSioTable.
		iSERIAL_PORT_NUMBER = 1;					// シリアルポート番号

		/******** 以下は親ページに定義された以下のメンバー変数をオーバーライドする形で定義 *****/
		iMODEM_PAGE_NUMBER = 2010;					// モデム種別入力画面 番号
		// These replace the parent's link targets, so navigation from this page stays inside the
		// 2xxx serial pages.
		iCONNECTSETTING_PAGE_NUMBER = 2030;			// ダイヤルアップ設定画面 番号
		iCONNECT_PAGE_NUMBER = 2040;				// 接続設定（自動ログイン設定）画面 番号
	}
}
