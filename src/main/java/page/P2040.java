/*
 * Specializes the P1040 automatic-connection page for serial port 1. It redirects inherited
 * form-field numbers and the error page to this page's values, then builds two edit areas and
 * preloads them from port 1's connect parameter table. Field indexes chain the areas, so the
 * AutoConnectChkEditArea numbering starts right after the P1040EditArea fields. Entry 0 of the
 * table supplies the no-signal timeouts, entry 1 supplies the always-connect window and disconnect
 * flag, and entry 2 supplies the connection kind.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1040V30;

import sit.v3.SystemInformationTable;

import system.AutoConnectChkEditArea;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P2040 extends P1040
{
	/* get module version information */
	protected final static String sMODULE_VERSION = "3.000";

	/**
	 *	コンストラクタ
	 *
	 * 引数は親クラスと同じ
	 */
	public P2040(  Operation 			operation
				, HttpdThread 			httpdThread
				, HttpRequestAnalyzer 	httpRequest
				, NwgManager 		nwgManager
				, int pageNumber
				, int previousPageNumber
				, PageInformationTable[] pit
				, SystemInformationTable[] sit
				, PageRelationManager    prm
				)	
	{	
		/* 親のコンストラクタ呼び出し */
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		/* 自身のモジュールバージョン情報の設定 */
		mModuleVersion = sMODULE_VERSION;

		/* 現在のページ番号、シリアルポート番号などの設定（以下はオーバーライドされたメンバー変数）*/
		sTHIS_PAGE_NUMBER = "2040";					// 自身のページ番号（ダイヤルアップ設定〜自動ログイン設定）
		// Set after super(...) so that it replaces the parent's page number.
		iTHIS_PAGE_NUMBER = 2040;

		iSERIAL_PORT_NUMBER = 1;					// シリアルポート番号

		/******* 以下は親ページに定義された以下のメンバー変数をオーバーライドする形で定義 *******/
		sERROR_PAGE           = "9204";				// エラー画面 番号
		iERROR_PAGE           = 9204;
		// Field numbers are reassigned as string/int pairs, with the string being the int padded
		// to four digits, for example "0201" and 201.
		sNON_ACTIVE_SEND_TIME_M    = "0201";			// 信号無送出接続時の分
		iNON_ACTIVE_SEND_TIME_M    = 201;
		sNON_ACTIVE_RECV_TIME_M    = "0203";			// 信号無受信切断時間の分
		iNON_ACTIVE_RECV_TIME_M    = 203;
		sNON_DISCNCT_START_TIME_H  = "0205";			// 常時接続開始時間
		iNON_DISCNCT_START_TIME_H  = 205;
		sNON_DISCNCT_START_TIME_M  = "0206";
		iNON_DISCNCT_START_TIME_M  = 206;
		sNON_DISCNCT_END_TIME_H    = "0207";			// 常時接続終了時間
		iNON_DISCNCT_END_TIME_H    = 207;
		sNON_DISCNCT_END_TIME_M    = "0208";
		iNON_DISCNCT_END_TIME_M    = 208;
		sNON_DISCNCT_USE           = "0301";			// 常時接続を使用する（入力データ番号名）
		iNON_DISCNCT_USE           = 301;
		sNON_ACTIVE_USE            = "0302";			// 自動切断を使用する（入力データ番号名）
		iNON_ACTIVE_USE            = 302;
		sAUTO_CNCT                 = "0401";			// オート接続する（入力データ番号名）
		iAUTO_CNCT                 = 401;

		iAutoConnectOn             = 1201;				// オートコネクトONが有効なもの
		iAutoConnectOff            = 1202;				// オートコネクトOFFが有効なもの

		sTELEHODAI                 = "0105";			// 接続先電話帳（入力データ番号名）
		iTELEHODAI                 = 105;

	    // The port index must be set first because it chooses the SIO table; mCPT is then read
	    // from that table.
	    mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
	    mCPT = mST.mConnectParameterTable;					// シリアルポートの覗き窓を作っている
	
		// The first edit area starts numbering its fields at 0.
		mEditArea = new P1040V30.P1040EditArea();
		mEditArea.setFieldIndex(0);
		
		mACCE_EditArea = new AutoConnectChkEditArea();
		// Starting at getFieldCount() keeps the second area's field numbers from overlapping the
		// first area's.
		mACCE_EditArea.setFieldIndex(mEditArea.getFieldCount());
	
		// Stored timeouts are in tenths of a second: divide by 10 for seconds, then by 60 for
		// minutes. For example, mSend 3150 gives 315 s, which is 5 minutes here and 15 seconds on
		// the next line.
		mACCE_EditArea.mNonActiveTimeOut_SendMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mSend/ 10 /60);
			mACCE_EditArea.mNonActiveTimeOut_SendSec
						= (mCPT.mEntry[0].mNonActiveTimeOutTable.mSend/ 10) % 60;
		mACCE_EditArea.mNonActiveTimeOut_RecvMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/ 10 /60);
				mACCE_EditArea.mNonActiveTimeOut_RecvSec = 
						(mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/ 10) % 60;

		mACCE_EditArea.mNonDisconnectKind = mCPT.mEntry[1].mEntryKind;
		// Start and end times use the same tenth-second unit, and the minute total is split into
		// hours and minutes. For example, 450000 gives 45000 s, which is 750 minutes, split into
		// hour 12 and minute 30.
		mACCE_EditArea.mNonDisconnect_StartTimeHour.setInt((mCPT.mEntry[1].mStartTime/ 10 /60) / 60);
		mACCE_EditArea.mNonDisconnect_StartTimeMin.setInt((mCPT.mEntry[1].mStartTime/ 10 /60) % 60);
		mACCE_EditArea.mNonDisconnect_EndTimeHour.setInt((mCPT.mEntry[1].mEndTime/ 10 /60) / 60);
		mACCE_EditArea.mNonDisconnect_EndTimeMin.setInt((mCPT.mEntry[1].mEndTime/ 10 /60) % 60);

		// The disconnect flag comes from entry 1, the same entry as the always-connect window.
		mACCE_EditArea.mNonActiveKind = mCPT.mEntry[1].mDisconnectFlag;
	
		// オートコネクトなし/常時接続のみ/手動接続のみ/オート(発信)接続の値をここで決める
		{
			
			 mACCE_EditArea.mEntryKind = mCPT.mEntry[2].mEntryKind;
		} 		
	}
}
