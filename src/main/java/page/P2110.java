/*
 * Prepares the P1110 leased-line page for serial port 1. It fetches that port's SIO table, creates
 * a P1110EditArea and seeds it with the static-routing default gateway and the leased line's NAT
 * settings. It then records this page, its 2030 return target, the 2120 NAT-extension page and the
 * 9211 error page. Unlike the sibling pages, it keeps the port in m_iSerialNumber instead of
 * iSERIAL_PORT_NUMBER.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1110V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2110 RRS-(serial i/f) 専用線設定クラス

 $Inheritance:
  P1110 - P2110
 
******************************************************************************/

public final class P2110 extends P1110
{
	// Version
	private static final String sMODULE_VERSION = "3.000";

	// ページ番号
	private static final String sTHIS_PAGE_NUMBER = "2110";
	private static final int    iTHIS_PAGE_NUMBER = 2110;
	private static final String sRETURN_PAGE_NUMBER = "2030";
	private static final int    iRETURN_PAGE_NUMBER = 2030;
	private static final String sNAT_EXTEND_SETTING_PAGE_NUMBER = "2120";
	private static final int    iNAT_EXTEND_SETTING_PAGE_NUMBER = 2120;

	private static final String sERROR_PAGE_NUMBER = "9211";
	private static final int    iERROR_PAGE_NUMBER = 9211;

	/**
	 *	コンストラクタ
	 *
	 */
	public P2110(  Operation 				operation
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
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// このモジュールのバージョン情報の設定
		mModuleVersion = sMODULE_VERSION;

		// シリアルインデックスの設定
		m_iSerialNumber = 1;
		// m_iSerialNumber must hold 1 before this lookup because it selects the port entry.
		mST = mSit[1].getSioTable(m_iSerialNumber);

		// The fields below are filled from the table as it stands when the page is constructed.
		mEditArea = new P1110V30.P1110EditArea();

		// 編集領域にデータ格納
		mEditArea.mDefaultGatewayFlag = mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
		// The gateway flag and metric come from the static routing table, while the NAT values
		// below come from the leased line table.
		mEditArea.mDefaultRouteMetric = mST.mSioStaticRoutingTable.mDefaultRoute.mMetric;

		mEditArea.mNatTableUse       = mST.mLeasedLineTable.mNatTable.mUse;
		// The NAT address goes through the NIP_EBox editor via setIp; the count and keep time are
		// plain fields.
		mEditArea.NIP_EBox.setIp( mST.mLeasedLineTable.mNatTable.mIpAddress );
		mEditArea.mIpAddressCount    = mST.mLeasedLineTable.mNatTable.mIpAddressCount;
		mEditArea.mKeepTime          = mST.mLeasedLineTable.mNatTable.mKeepTime;


		// 現在のページ番号設定
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;

		// 前ページ番号設定
		m_sReturnPageNumber = sRETURN_PAGE_NUMBER;
		m_iReturnPageNumber = iRETURN_PAGE_NUMBER;

		// 次ページ番号設定
		m_sNatExtendSettingPageNumber = sNAT_EXTEND_SETTING_PAGE_NUMBER;
		// The only forward link is the NAT extension page, 2120, which is handled by P2120.
		m_iNatExtendSettingPageNumber = iNAT_EXTEND_SETTING_PAGE_NUMBER;

		// エラーページ番号設定
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;
	}
}
