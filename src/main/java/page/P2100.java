/*
 * Loads serial port 1's network dialup settings into the inherited P1100 input boxes and sets the
 * page links this page moves between. The constructor reads the SIO table once into mST. It then
 * copies the negotiation flag, outgoing and incoming ID and password, dial number and ring count
 * into the boxes. Last, it fills the m_s/m_i page-number fields. Return goes to 2030, forward goes
 * to 2160 or 2040, and errors go to 9210.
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
  P2100 RRS-(serial i/f) LAN設定

 $Inheritance:
  P1100 - P2100
 
******************************************************************************/

public final class P2100 extends P1100
{
	// Version
	private static final String sMODULE_VERSION		= "3.000";

	// Page Numbers
	private static final String sTHIS_PAGE_NUMBER = "2100";
	private static final int	iTHIS_PAGE_NUMBER = 2100;
	/**
	 * Going back leads to the dialup setting page 2030.
	 */
	private static final String sRETURN_PAGE_NUMBER = "2030";
	private static final int	iRETURN_PAGE_NUMBER = 2030;
	private static final String sLAN_ROUTING_SETTING_PAGE_NUMBER = "2160";
	private static final int iLAN_ROUTING_SETTING_PAGE_NUMBER = 2160;
	private static final String sAUTO_CONNECT_SETTING_PAGE_NUMBER = "2040";
	private static final int iAUTO_CONNECT_SETTING_PAGE_NUMBER = 2040;
	/**
	 * This page's errors go to 9210.
	 */
	private static final String sERROR_PAGE_NUMBER = "9210";
	private static final int iERROR_PAGE_NUMBER = 9210;

	public  P2100(	Operation 				operation
				,	HttpdThread 				httpdThread
				,	HttpRequestAnalyzer 		httpRequest
				,	NwgManager 			nwgManager
				,	int 							pageNumber
				,	int 							previousPageNumber
				,	PageInformationTable[] 	pit
				,	SystemInformationTable[] sit
				,	PageRelationManager  	prm
				)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// このモジュールのバージョン情報の設定
		mModuleVersion = sMODULE_VERSION;

		// シリアルポート番号の設定
		iSERIAL_PORT_NUMBER = 1;
		// Port 1 must be set before this lookup because it selects the SIO table.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);

		// 各テーブル値の設定
		mNegotiationFlag	    	= mST.mNetworkDialupTable.mNegotiationFlag;		// ネゴシエーションフラグ
		// Slot 3 of the user/password box takes the user ID.
		UPBoxOut.setEditData(3	    ,mST.mNetworkDialupTable.mOutgoing.mId); 		// (発信)ユーザID
	
		// Slots 0 and 1 both receive the stored password, so the password field and its re-entry
		// field start out equal.
		UPBoxOut.setEditData(0	    ,mST.mNetworkDialupTable.mOutgoing.mPassword); 	// (発信)パスワード
		UPBoxOut.setEditData(1    ,mST.mNetworkDialupTable.mOutgoing.mPassword); 	// (発信)パスワード再入力
		
		DNBox.setEditData	(mST.mNetworkDialupTable.mDialNumber);					// 接続先電話番号
		// The incoming box uses the same slot layout as the outgoing one: ID in 3, password in 0
		// and 1.
		UPBoxIn.setEditData	(3	   ,mST.mNetworkDialupTable.mIncoming.mId);			// (着信)ユーザID
		UPBoxIn.setEditData	(0    ,mST.mNetworkDialupTable.mIncoming.mPassword); 	// (着信)パスワード
		UPBoxIn.setEditData	(1 ,mST.mNetworkDialupTable.mIncoming.mPassword); 	// (着信)パスワード再入力
	
		// The ring count is set as an int.
		RTBox.setInt			(mST.mNetworkDialupTable.mRingTimes);				// 呼び鈴回数	

		// 現在のページ番号設定
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;

		// 前ページ番号設定
		m_sReturnPageNumber = sRETURN_PAGE_NUMBER;
		m_iReturnPageNumber = iRETURN_PAGE_NUMBER;

		// 次ページ番号設定
		m_sLanRoutingSettingPageNumber = sLAN_ROUTING_SETTING_PAGE_NUMBER;
		// There are two forward targets: LAN routing at 2160 and auto-connect at 2040.
		m_iLanRoutingSettingPageNumber = iLAN_ROUTING_SETTING_PAGE_NUMBER;
		m_sAutoConnectSettingPageNumber = sAUTO_CONNECT_SETTING_PAGE_NUMBER;
		m_iAutoConnectSettingPageNumber = iAUTO_CONNECT_SETTING_PAGE_NUMBER;

		// エラーページ番号設定
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
	}
}
