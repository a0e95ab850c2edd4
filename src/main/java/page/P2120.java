/*
 * Points the P1120 NAT-extension page at serial port 1 and gives it its own page number, 2120, and
 * error number, 9212. It creates a P1120EditArea but copies no table values into it here, unlike
 * P2110, which preloads the NAT settings.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1120V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2120 RRS-(serial i/f) NAT拡張設定画面

 $Inheritance:
  P1120 - P2120
 
******************************************************************************/
public final class P2120 extends P1120
{
	// Version
	private static final String sMODULE_VERSION = "3.000";

	// ページ番号
	private static final String sTHIS_PAGE_NUMBER = "2120";
	private static final int    iTHIS_PAGE_NUMBER = 2120;
	private static final String sERROR_PAGE_NUMBER = "9212";
	private static final int    iERROR_PAGE_NUMBER = 9212;


	/**
	 *	コンストラクタ
	 *
	 */
	public P2120(  Operation 				operation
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
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// このモジュールのバージョン情報の設定
		mModuleVersion = sMODULE_VERSION;

		// シリアルポート番号の設定
		iSERIAL_PORT_NUMBER = 1;
		// iSERIAL_PORT_NUMBER must be set to 1 first because it chooses which SIO table lands in
		// mST.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);

		// The edit area starts with whatever state its constructor gives it.
		mEditArea = new P1120V30.P1120EditArea();

		// 現在のページ番号設定
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		// This page's number is stored in both string and int form.
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;

		// エラーページ番号設定
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		// Errors go to 9212.
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;

	}
}
