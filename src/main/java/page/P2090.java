/*
 * Adapts the P1090 remote-access page to serial port 1 by redirecting its page links and error
 * page. It then fills a new P1090EditArea from that port's RAS server table. The SIO, RAS server
 * user and LAN tables are all fetched from the element at index 1 of mSit after the page numbers
 * are set.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1090V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2090 RRS-(serial i/f) リモートアクセス設定 クラス

 $Inheritance:
  P1090 - P2090
 
******************************************************************************/
public final class P2090 extends P1090
{
	/* get module version information */
	private static final String sMODULE_VERSION = "3.000";

	/**
	 *	コンストラクタ
	 *
	 * 引数は親クラスと同じ
	 */
	public P2090(  Operation 					operation
				, HttpdThread 					httpdThread
				, HttpRequestAnalyzer 			httpRequest
				, NwgManager 				nwgManager
				, int 									pageNumber
				, int 									previousPageNumber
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
		sTHIS_PAGE_NUMBER = "2090";					// 自身のページ番号
		// Assigned after super(...) so this page number replaces the parent's value.
		iTHIS_PAGE_NUMBER = 2090;
		iSERIAL_PORT_NUMBER = 1;					// シリアルポート番号

		/******** 以下は親ページに定義された以下のメンバー変数をオーバーライドする形で定義 *****/
		sAUTO_TIME_PAGE_NUMBER = "2040";
		// Link targets point to 2040 and 4030.
		iAUTO_TIME_PAGE_NUMBER = 2040;
		sUSER_ENTRY_PAGE_NUMBER = "4030";
		iUSER_ENTRY_PAGE_NUMBER = 4030;

		// Overrides the parent's mEntry value.
		mEntry = 1;

		sERROR_PAGE           = "9209";				// エラー画面 番号
		iERROR_PAGE           = 9209;

		// The SIO lookup relies on iSERIAL_PORT_NUMBER having been set above.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mRUT = mSit[1].getRasServerUserTable();
		mLT    = mSit[1].getLanTable();
	
		mEditArea = new P1090V30.P1090EditArea();
		mEditArea.setFieldIndex(0);
		// Assign flags are loaded as shorts. The local address feeds the server IP box and the
		// peer address feeds the client IP box.
		mEditArea.editRasServerPeerIpAddressAssignFlag.setShort	(mST.mRasServerTable.mPeerIpAddressTable.mAssignFlag);
		mEditArea.editRasServerMyIpAddressAssignFlag.setShort	(mST.mRasServerTable.mMyIpAddressTable.mAssignFlag);
		mEditArea.editRasServerIp.setIp					(mST.mRasServerTable.mMyIpAddressTable.mIpAddress);
		mEditArea.editRasClientIp.setIp					(mST.mRasServerTable.mPeerIpAddressTable.mIpAddress);
		// The ring count is taken from the RAS server table.
		mEditArea.editRingTimes.setShort					(mST.mRasServerTable.mRingTimes);

	}
}
