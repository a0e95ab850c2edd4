/*
 * Runs the P1160 page logic as page 2160 for serial table 1. After the superclass constructor, it
 * loads that serial table from mSit[1] and copies the default gateway and NAT settings into a
 * fresh edit area. It also sets the page numbers used for return (2100), NAT extended settings
 * (2120) and errors (9216).
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1160V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P2160 extends P1160
{
///////////////////////////////////////////////////////////////////////
//                                                                   //
//                            定  数                                 //
//                                                                   //
///////////////////////////////////////////////////////////////////////

// ページ定数

	private static final String		sMODULE_VERSION						= "3.000";
    /**
     * Each page number is held as a string and an int with the same digits, and the two must stay
     * in step.
     */
    private static final String		sTHIS_PAGE_NUMBER					= "2160";
    private static final int		iTHIS_PAGE_NUMBER					= 2160;

    private static final String		sRETURN_PAGE_NUMBER					= "2100";
    private static final int		iRETURN_PAGE_NUMBER					= 2100;

    private static final String		sNAT_EXTEND_SETTING_PAGE_NUMBER		= "2120";
    private static final int		iNAT_EXTEND_SETTING_PAGE_NUMBER		= 2120;


// エラー定数

    private static final String		sERROR_PAGE_NUMBER		= "9216";
    private static final int		iERROR_PAGE_NUMBER		= 9216;


///////////////////////////////////////////////////////////////////////
//                                                                   //
//                        コンストラクタ                             //
//                                                                   //
///////////////////////////////////////////////////////////////////////

    public P2160(Operation operation,					// Operationクラスのインスタンス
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
		// Everything after this line overwrites what the superclass constructor set, because it
		// runs later.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,  pit, sit, prm );

    	mModuleVersion					= sMODULE_VERSION;

// ネットワーク情報テーブルの設定
		m_iSerialNumber					= 1;
		// mST must be assigned before the edit area is built, because every value copied below is
		// read from it.
		mST								= mSit[1].getSioTable( m_iSerialNumber );

// 編集エリアの初期化
		mEditArea						= new P1160V30.P1160EditArea();
		mEditArea.mDefaultGatewayFlag	= mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
		mEditArea.mDefaultRouteMetric	= mST.mSioStaticRoutingTable.mDefaultRoute.mMetric;

		mEditArea.mNatTableUse		= mST.mNetworkDialupTable.mNatTable.mUse;
		// The NAT address goes into the edit box through setIp, unlike the plain field copies
		// around it.
		mEditArea.NIP_EBox.setIp( mST.mNetworkDialupTable.mNatTable.mIpAddress );
		mEditArea.mIpAddressCount	= mST.mNetworkDialupTable.mNatTable.mIpAddressCount;
		mEditArea.mKeepTime			= mST.mNetworkDialupTable.mNatTable.mKeepTime;

// 定数の初期化
        m_sThisPageNumber						= sTHIS_PAGE_NUMBER;
        m_iThisPageNumber						= iTHIS_PAGE_NUMBER;

        m_sReturnPageNumber						= sRETURN_PAGE_NUMBER;
        m_iReturnPageNumber						= iRETURN_PAGE_NUMBER;

		m_sNatExtendSettingPageNumber			= sNAT_EXTEND_SETTING_PAGE_NUMBER;
        m_iNatExtendSettingPageNumber			= iNAT_EXTEND_SETTING_PAGE_NUMBER;

        m_sErrorPageNumber						= sERROR_PAGE_NUMBER;
        m_iErrorPageNumber						= iERROR_PAGE_NUMBER;

    }
}
