/*
 * Sets up the P1130 reminder page for serial port 1 by overwriting inherited fields. The new
 * values are page number 2130, display number 70, version text "V1.01", a multi-account count of 4
 * and error page 9213. The class is not final. P2140 extends it and reassigns the same fields
 * after this constructor has run.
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
  P2130 RRS-(serial i/f) ハイパータイム忘れ防止

 $Inheritance:
  P1130 - P2130
 
******************************************************************************/
public class P2130 extends P1130
{
	// Version
	private static final String sMODULE_VERSION = "3.000";

	/**
	 *	コンストラクタ
	 */
	public P2130(  Operation 				operation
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
		sTHIS_PAGE_NUMBER = "2130";  // 自身のページ番号
		// Assigned after super(...) so it replaces the parent's value.
		iTHIS_PAGE_NUMBER = 2130;

		// シリアルポート番号
		iSERIAL_PORT_NUMBER = 1;

		// 機能名文字列表示用
		sHYPER_LINK_DIALUP = "0070";
		// The string "0070" and the int 70 name the same number used for the label display.
		iHYPER_LINK_DIALUP = 70;

		// バージョン文字列
		sVERSION = "V1.01";

		// マルチアカウント数
		iMULTI_ACCOUNT_NUMBER = 4;

		// エラーページ
		sERROR_PAGE = "9213";
		// Errors go to 9213; P2140 replaces this with 9214.
		iERROR_PAGE = 9213;
	}
}
