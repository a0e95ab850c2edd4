/*
 * Handles the connection-mode page for serial port 0, working on the SioTable that the constructor
 * takes from mSit[1]. A POST that carries the mode radio value first rewrites the mode bits in
 * mConnectMode (setConnectMode). setDefaultGatewayFlag and setKeepAlive then derive their settings
 * from those new bits, and the table is stored back before processPOST picks the next page. For
 * display, buildHTML hands this object to sequencer, and its editHTML callback blanks radio blocks
 * that do not fit the line kind and marks the block matching the stored bits as CHECKED. The
 * object mST is the state shared by every step.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.nwg.NwgManager;

/******************************************************************************
* <p> P1030V30クラスC </p>
*
* <p>ダイアルアップルーターモード設定画面に対応するクラスです。</p>
*
******************************************************************************/
public class P1030V30 extends P0000 {

//--- 固定値 ---------------------------------------------------------------

	/*** モジュールバージョン番号
	 */
	protected final static String sMODULE_VERSION = "3.000";

	/*** 本ページに対応する画面ID ・・・ 1030			ダイアルアップルーターモード設定画面
	 */
	protected final static String sTHIS_PAGE_NUMBER = "1030";
	/**
	 * Each ID is kept twice: the String form goes to mHttpRequest.existence and setParam, and the
	 * int form goes to endPage, getParam and the switch labels.
	 */
	protected final static int iTHIS_PAGE_NUMBER = 1030;


	/*** 戻り先画面ID ・・・ 0040						システム設定画面
	 */
	protected final static String sRETURN_PAGE_NUMBER = "0040";
	/**
	 * The int form drops the leading zeros of "0040"; the button IDs below follow the same
	 * pattern, for example "0101" and 101.
	 */
	protected final static int iRETURN_PAGE_NUMBER = 40;


	/*** モデム設定画面ID ・・・ 1010					モデム設定画面
	 */
	protected final static String sMODEM_SETTING_PAGE_NUMBER = "1010";
	/**
	 * Each detail page ID below is reached only through endPage in processPOST, through the
	 * matching m_i field that the constructor copies from it.
	 */
	protected final static int iMODEM_SETTING_PAGE_NUMBER = 1010;


	/*** ボーレート設定画面ID ・・・ 1020				ボーレート設定画面
	 */
	protected final static String sBAUDRATE_SETTING_PAGE_NUMBER = "1020";
	protected final static int iBAUDRATE_SETTING_PAGE_NUMBER = 1020;


	/*** isp1アカウント設定画面ID ・・・ 1050			isp1アカウント設定画面
	 */
	protected final static String sISP1_ACCOUNT_SETTING_PAGE_NUMBER = "1050";
	protected final static int iISP1_ACCOUNT_SETTING_PAGE_NUMBER = 1050;


	/*** isp2アカウント設定画面ID ・・・ 1060			isp2アカウント設定画面
	 */
	protected final static String sISP2_ACCOUNT_SETTING_PAGE_NUMBER = "1060";
	protected final static int iISP2_ACCOUNT_SETTING_PAGE_NUMBER = 1060;


	/*** isp3アカウント設定画面ID ・・・ 1070			isp3アカウント設定画面
	 */
	protected final static String sISP3_ACCOUNT_SETTING_PAGE_NUMBER = "1070";
	protected final static int iISP3_ACCOUNT_SETTING_PAGE_NUMBER = 1070;


	/*** RASクライアントアカウント設定画面ID ・・・ 1080	RASクライアントアカウント設定画面
	 */
	protected final static String sRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER = "1080";
	protected final static int iRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER = 1080;


	/*** RASサーバー設定画面ID ・・・ 1090			RASサーバー設定画面
	 */
	protected final static String sRAS_SERVER_SETTING_PAGE_NUMBER = "1090";
	protected final static int iRAS_SERVER_SETTING_PAGE_NUMBER = 1090;



	/*** LAN設定画面ID ・・・ 1100					LAN設定画面
	 */
	protected final static String sLAN_SETTING_PAGE_NUMBER = "1100";
	protected final static int iLAN_SETTING_PAGE_NUMBER = 1100;


	/*** 専用線設定画面ID ・・・ 1110					専用線設定画面
	 */
	protected final static String sLERSED_LINE_SETTING_PAGE_NUMBER = "1110";
	protected final static int iLERSED_LINE_SETTING_PAGE_NUMBER = 1110;


	/*** モデム設定ボタン ・・・ 0101				モデム設定画面に遷移
	 */
	protected final static String sMODEM_SETTING_BUTTON = "0101";
	/**
	 * processPOST tests cancel first and saves nothing on that path; OK, modem, baud rate and
	 * details are tested in that order, and only when the mode radio key is present, after the
	 * table has been saved.
	 */
	protected final static int iMODEM_SETTING_BUTTON = 101;


	/*** ボーレート設定ボタン ・・・ 0102				ボーレート設定画面に遷移
	 */
	protected final static String sBAUDRATE_SETTING_BUTTON = "0102";
	protected final static int iBAUDRATE_SETTING_BUTTON = 102;


	/*** 選択モードラジオボタン ・・・ 0401
	 */
	protected final static String sSELECTED_RADIO_MODE = "0401";
	/**
	 * getParam with 401 returns the chosen radio value, which is then compared with the 12xx
	 * constants below.
	 */
	protected final static int iSELECTED_RADIO_MODE = 401;

	// ダイアルアップルーター
	protected final static String sRADIO_MODE_DIALUP = "1201";
	/**
	 * The 12xx values serve two roles: they are the posted radio values switched on in processPOST
	 * and setConnectMode, and they are the block ids that editHTML receives from sequencer.
	 */
	protected final static int iRADIO_MODE_DIALUP = 1201;

	// ダイアルアップルーター ＋ RASサーバー
	protected final static String sRADIO_MODE_DIALUP_AND_RAS_SERVER = "1203";
	protected final static int iRADIO_MODE_DIALUP_AND_RAS_SERVER = 1203;

	// RASサーバーモード
	protected final static String sRADIO_MODE_RAS_SERVER = "1205";
	protected final static int iRADIO_MODE_RAS_SERVER = 1205;

	// LANモード
	protected final static String sRADIO_MODE_ISP_LAN = "1206";
	/**
	 * ISP LAN and plain LAN share the LAN detail page 1100 but set different mode bits, 3 and 8.
	 */
	protected final static int iRADIO_MODE_ISP_LAN = 1206;
	protected final static String sRADIO_MODE_LAN = "1207";
	protected final static int iRADIO_MODE_LAN = 1207;

	// 専用線モード
	protected final static String sRADIO_MODE_ISP_LERSED_LINE = "1208";
	/**
	 * The two leased-line choices share detail page 1110 but set different mode bits, 4 and 5.
	 */
	protected final static int iRADIO_MODE_ISP_LERSED_LINE = 1208;
	protected final static String sRADIO_MODE_LERSED_LINE = "1209";
	protected final static int iRADIO_MODE_LERSED_LINE = 1209;


	/*** 詳細設定ボタン ・・・ 0105					選択モードの詳細設定画面に遷移
	 */
	protected final static String sDETAILS_SETTING_BUTTON = "0105";
	/**
	 * The target of the details button is not fixed; processPOST chooses it from the posted radio
	 * value and, for the dial-up modes, from mUseMultiAccountInitialNumber.
	 */
	protected final static int iDETAILS_SETTING_BUTTON = 105;


	/*** OKボタン ・・・ 0106						システム設定へ戻る
	 */
	protected final static String sOK_BUTTON = "0106";
	protected final static int iOK_BUTTON = 106;


	/*** キャンセルボタン ・・・ 0107					システム設定へ戻る
	 */
	protected final static String sCANCEL_BUTTON = "0107";
	/**
	 * Cancel returns to 0040 with true as the first endPage argument and never reaches
	 * setSioTable; OK passes false and only after the save.
	 */
	protected final static int iCANCEL_BUTTON = 107;


	// mConnectModeのビット要素対応
	protected final static int iBIT_DIALUP = 0;				// ダイアルアップルーター

	// RASクライアント／RASサーバー
	protected final static int iBIT_RAS_CLIENT = 1;
	/**
	 * Bit positions in mConnectMode are 0 dial-up, 1 RAS client, 2 RAS server, 3 ISP LAN, 4 ISP
	 * leased line, 5 leased line and 8 LAN. Positions 6 and 7 are not named here, so
	 * setConnectMode never writes them.
	 */
	protected final static int iBIT_RAS_SERVER = 2;

	// LAN接続
	protected final static int iBIT_ISP_LAN = 3;
	/**
	 * Because LAN sits at bit 8, a mode word holding only the LAN bit is 256.
	 */
	protected final static int iBIT_LAN = 8;

	// 専用線接続
	protected final static int iBIT_ISP_LERSED_LINE = 4;
	protected final static int iBIT_LERSED_LINE = 5;


	// モデムアカウントのアカウント区分
	protected final static int iISP1_ACCOUNT = 0;
	/**
	 * The categories 0 to 3 match the remainders of mUseMultiAccountInitialNumber % 4 tested in
	 * processPOST: 0 to 2 lead to the ISP pages 1050 to 1070 and 3 to the RAS client page 1080.
	 */
	protected final static int iISP2_ACCOUNT = 1;
	protected final static int iISP3_ACCOUNT = 2;
	protected final static int iRAS_CLIENT_ACCOUNT = 3;


	//--- エラーコードに対応する画面ID -----------------------------------------------------------

	/*** エラー表示画面ID ・・・ 9103
	 */
	protected final static String sERROR_PAGE_NUMBER = "9103";
	protected final static int iERROR_PAGE_NUMBER = 9103;




	/***	シリアルラインの設定内容コード

		PSTNトーン
		PSTNパルス
		PSTN専用線
		ISDN回線（スイッチ）
		ISDN専用線

		ここで定義された値は、SioTable.mLineKindと比較される。

	 */
	static final short SIO_LINE_PSTN_TONE = 1;			// PSTNトーン
	/**
	 * In editHTML, tone, pulse and ISDN switch (1, 2, 4) hide the two leased-line radio blocks,
	 * while ISDN leased (5) and the two PSTN leased variants (6, 7) hide the five dial-up, RAS and
	 * LAN blocks.
	 */
	static final short SIO_LINE_PSTN_PULSE = 2;			// PSTNパルス
	/**
	 * The value 3 appears in neither of editHTML's line-kind tests, so with this line kind every
	 * radio block is kept.
	 */
	static final short SIO_LINE_PSTN_LEASED = 3;		// PSTN専用線
	static final short SIO_LINE_ISDN_SWITCH = 4;		// ISDN回線（スイッチ）
	static final short SIO_LINE_ISDN_LEASED = 5;		// ISDN専用線

	static final short SIO_LINE_PSTN_LEASED_ORG = 6;	// PSTN専用線のORG側仕様
	static final short SIO_LINE_PSTN_LEASED_ANS = 7;	// PSTN専用線のANS側仕様




	// フラグ
	protected final static short shON_FLAG = 1;
	protected final static short shOFF_FLAG = 0;


//--- ローカル変数 ---------------------------------------------------------------

	/*** このページの画面ID ・・・ 1030				ダイアルアップルーターモード設定画面
	 */
	protected String m_sThisPageNumber;
	/**
	 * processPOST routes through these instance copies rather than the constants, except its final
	 * else, which passes iTHIS_PAGE_NUMBER directly.
	 */
	protected int m_iThisPageNumber;


	/*** 戻り先画面ID ・・・ 0040					システム設定画面
	 */
	protected String m_sReturnPageNumber;
	protected int m_iReturnPageNumber;


	/*** カレント画面のエラーコード対応する画面ID
	 */
	protected String m_sErrorPageNumber;
	protected int m_iErrorPageNumber;


	/*** モデム設定画面ID ・・・ 1010					モデム設定画面
	 */
	protected String m_sModemSettingPageNumber;
	protected int m_iModemSettingPageNumber;


	/*** ボーレート設定画面ID ・・・ 1020				ボーレート設定画面
	 */
	protected String m_sBaudrateSettingPageNumber;
	protected int m_iBaudrateSettingPageNumber;


	/*** isp1アカウント設定画面ID ・・・ 1050			isp1アカウント設定画面
	 */
	protected String m_sIsp1AccountSettingPageNumber;
	protected int m_iIsp1AccountSettingPageNumber;


	/*** isp2アカウント設定画面ID ・・・ 1060			isp2アカウント設定画面
	 */
	protected String m_sIsp2AccountSettingPageNumber;
	protected int m_iIsp2AccountSettingPageNumber;


	/*** isp3アカウント設定画面ID ・・・ 1070			isp3アカウント設定画面
	 */
	protected String m_sIsp3AccountSettingPageNumber;
	protected int m_iIsp3AccountSettingPageNumber;


	/*** RASクライアントアカウント設定画面ID ・・・ 1080	RASクライアントアカウント設定画面
	 */
	protected String m_sRasClientAccountSettingPageNumber;
	protected int m_iRasClientAccountSettingPageNumber;


	/*** RASサーバー設定画面ID ・・・ 1090			RASサーバー設定画面
	 */
	protected String m_sRasServerSettingPageNumber;
	protected int m_iRasServerSettingPageNumber;


	/*** LAN設定画面ID ・・・ 1100					LAN設定画面
	 */
	protected String m_sLanSettingPageNumber;
	protected int m_iLanSettingPageNumber;


	/*** 専用線設定画面ID ・・・ 1110					専用線設定画面
	 */
	protected String m_sLersedLineSettingPageNumber;
	protected int m_iLersedLineSettingPageNumber;


	/*** シリアルポート番号
	 */
	protected int iSERIAL_PORT_NUMBER;


	/*** アカウント特定変数
	 */
	protected int m_iIsp1Account;
	protected int m_iIsp2Account;
	protected int m_iIsp3Account;
	protected int m_iRasClientAccount;


	/*** シリアルポート設定情報
	 */
	protected SioTable mST;




	/*************************************************************
	* <p>コンストラクタ </p>
	*
	* <p>各画面のインスタンスを生成した際に呼び出されます。<br>
	* シリアルポート設定情報と各画面IDを初期化します。</p>
	*
	* @param operation		システムへの参照を引数指定します。
	* @param httpdThread			Httpdスレッドへの参照を引数指定します。
	* @param httpRequest	HTTPリクエスト解析への参照を引数指定します。
	* @param nwgManager			NwgManagerクラスへの参照を引数指定します。
	* @param sit			システム情報テーブルを引数指定します。
	* @param prm			ページ関連管理への参照を引数指定します。
	*
	*************************************************************/
	public P1030V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		// mSit, read just below, is not declared in this class and comes from P0000.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// モジュールバージョン番号を設定
		mModuleVersion = sMODULE_VERSION;

		// 本ページに対応するシステム設定情報テーブルにアクセス
		iSERIAL_PORT_NUMBER = 0;							/* 0固定 */
		// Every read and write on this page goes through mST, the port-0 entry of mSit[1];
		// processPOST stores it back with setSioTable under the same port index once the
		// mode-derived fields have been changed.
		mST = mSit[1].getSioTable( iSERIAL_PORT_NUMBER );

		// このページの画面ID
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;

		// 戻り先画面ID ・・・ システム設定画面
		m_sReturnPageNumber = sRETURN_PAGE_NUMBER;
		m_iReturnPageNumber = iRETURN_PAGE_NUMBER;

		// カレント画面のエラーコード対応する画面ID
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;

		// モデム設定画面ID ・・・
		m_sModemSettingPageNumber = sMODEM_SETTING_PAGE_NUMBER;
		m_iModemSettingPageNumber = iMODEM_SETTING_PAGE_NUMBER;

		// ボーレート設定画面ID ・・・
		m_sBaudrateSettingPageNumber = sBAUDRATE_SETTING_PAGE_NUMBER;
		m_iBaudrateSettingPageNumber = iBAUDRATE_SETTING_PAGE_NUMBER;

		// isp1アカウント設定画面ID ・・・ 
		m_sIsp1AccountSettingPageNumber = sISP1_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp1AccountSettingPageNumber = iISP1_ACCOUNT_SETTING_PAGE_NUMBER;

		// isp2アカウント設定画面ID ・・・ 
		m_sIsp2AccountSettingPageNumber = sISP2_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp2AccountSettingPageNumber = iISP2_ACCOUNT_SETTING_PAGE_NUMBER;

		// isp3アカウント設定画面ID ・・・ 
		m_sIsp3AccountSettingPageNumber = sISP3_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp3AccountSettingPageNumber = iISP3_ACCOUNT_SETTING_PAGE_NUMBER;

		// RASクライアントアカウント設定画面ID ・・・ 
		m_sRasClientAccountSettingPageNumber = sRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iRasClientAccountSettingPageNumber = iRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER;

		// RASサーバー設定画面ID ・・・ 
		m_sRasServerSettingPageNumber = sRAS_SERVER_SETTING_PAGE_NUMBER;
		m_iRasServerSettingPageNumber = iRAS_SERVER_SETTING_PAGE_NUMBER;

		// LAN設定画面ID ・・・ 
		m_sLanSettingPageNumber = sLAN_SETTING_PAGE_NUMBER;
		m_iLanSettingPageNumber = iLAN_SETTING_PAGE_NUMBER;

		// 専用線設定画面ID ・・・ 
		m_sLersedLineSettingPageNumber = sLERSED_LINE_SETTING_PAGE_NUMBER;
		m_iLersedLineSettingPageNumber = iLERSED_LINE_SETTING_PAGE_NUMBER;


		// アカウント値設定
		m_iIsp1Account = iISP1_ACCOUNT;
		m_iIsp2Account = iISP2_ACCOUNT;
		m_iIsp3Account = iISP3_ACCOUNT;
		m_iRasClientAccount = iRAS_CLIENT_ACCOUNT;


	}


	/*************************************************************
	* <p>POSTされたデータを処理 </p>
	*
	* <p>押されたボタンと選択された接続形態に応じて設定を登録し、
	* 次に表示する画面へ遷移します。</p>
	*
	* @return		endPageの戻り値を返します。
	*
	*************************************************************/
	public int processPOST() {

		// キャンセルボタンが押された場合
		if( mHttpRequest.existence( sCANCEL_BUTTON ) ){

			// システム設定へ戻る
			return endPage( true, m_iReturnPageNumber, 2 );

		}

		// 選択モードラジオボタンが押された場合
		else if( mHttpRequest.existence( sSELECTED_RADIO_MODE ) ){

			// クライアントが選択した接続形態からモードビット情報（mConnectMode）を設定
			setConnectMode();

			// デフォルトゲートウェイを使用するかどうかを設定
			setDefaultGatewayFlag();

			// アライブをするかどうかを設定
			setKeepAlive();

			// 選択された接続形態をDBに登録する。
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);


			// OKボタンが押された場合
			if( mHttpRequest.existence( sOK_BUTTON ) ){

				// システム設定へ戻る
				return endPage( false, m_iReturnPageNumber, 2 );			// エラーなしの場合、処理後戻り先へ画面遷移する。

				}

			// モデム設定ボタンが押された場合
			else if( mHttpRequest.existence( sMODEM_SETTING_BUTTON ) ){

				// モデム設定画面へ遷移
				return endPage( false, m_iModemSettingPageNumber, 0 );

			}

			// ボーレート設定ボタンが押された場合
			else if( mHttpRequest.existence( sBAUDRATE_SETTING_BUTTON ) ){

				// ボーレート設定画面へ遷移
				return endPage( false, m_iBaudrateSettingPageNumber, 0 );

				}

			// 詳細設定ボタンが押された場合
			else if( mHttpRequest.existence( sDETAILS_SETTING_BUTTON ) ){

				// 選択モードラジオボタンが押された場合
				if( mHttpRequest.existence( sSELECTED_RADIO_MODE ) ){

					// The radio value is read again here; setConnectMode has already applied this
					// same value to mST. Any value outside the seven 12xx cases falls to default,
					// and this page is shown again.
					switch( mHttpRequest.getParam( iSELECTED_RADIO_MODE ) ) {

						// ダイアルアップルーター
						case iRADIO_MODE_DIALUP :

						// ダイアルアップルーター ＋ RASサーバー
						case iRADIO_MODE_DIALUP_AND_RAS_SERVER :

							//--- 初期アカウント番号に対応するアカウント設定画面へ
							if ( 0 == (mST.mUseMultiAccountInitialNumber % 4) )
								return endPage( false, m_iIsp1AccountSettingPageNumber, 1 );
							// Java's % keeps the sign of the left operand, so a non-negative
							// number picks one of four pages: 6 % 4 = 2 leads to page 1070 and 7 %
							// 4 = 3 to page 1080. A negative number such as -3 gives -3, matches
							// none of the tests and falls through to the ISP1 page below.
							if ( 1 == (mST.mUseMultiAccountInitialNumber % 4) )
								return endPage( false, m_iIsp2AccountSettingPageNumber, 1 );
							if ( 2 == (mST.mUseMultiAccountInitialNumber % 4) )
								return endPage( false, m_iIsp3AccountSettingPageNumber, 1 );
							if ( 3 == (mST.mUseMultiAccountInitialNumber % 4) )
								return endPage( false, m_iRasClientAccountSettingPageNumber, 1 );


							//--- いずれでもなければisp1アカウント設定画面へ
							return endPage( false, m_iIsp1AccountSettingPageNumber, 1 );

						// RASサーバーモード
						case iRADIO_MODE_RAS_SERVER :
							// RAS server mode has a single detail page, unlike the two dial-up
							// modes, which pick one of four account pages.
							return endPage( false, m_iRasServerSettingPageNumber, 1 );							// RAS_SERVER_SETTING_PAGE

						// LANモード
						case iRADIO_MODE_ISP_LAN :
						// Both LAN radio values open the same page; only the mode bit set earlier
						// by setConnectMode tells them apart.
						case iRADIO_MODE_LAN :

							// LAN設定画面へ遷移
							return endPage( false, m_iLanSettingPageNumber, 1 );							// LAN_SETTING_PAGE

						// 専用線モード
						case iRADIO_MODE_ISP_LERSED_LINE :
						// The same sharing holds for the two leased-line values, which differ only
						// in bits 4 and 5.
						case iRADIO_MODE_LERSED_LINE :

							// 専用線設定画面へ遷移
							return endPage( false, m_iLersedLineSettingPageNumber, 1 );							// LERSED_LINE_SETTING_PAGE

						// An unknown radio value leaves the switch and reaches the redisplay
						// below, with the table already saved.
						default :
							break;
							}
						}

				// 本画面を再表示
				return endPage( false, m_iThisPageNumber, 0 );

					}

			// 本画面を再表示
			return endPage( false, m_iThisPageNumber, 0 );

		}

		else {
			// This branch is reached when the post carries neither cancel nor the mode radio, so
			// nothing is saved. In contrast, a post with the radio but no known button takes the
			// path just above, which saves and then shows the page again.
			return endPage( false, iTHIS_PAGE_NUMBER, 0 );
		}

	}


	/*************************************************************
	* <p>表示HTMLを作成 </p>
	*
	* <p>このメソッドでは表示HTMLを作成するためにsequencerメソッドを呼び出します。
	* sequencerメソッドでは表示するHTMLをインクルードした後、そのHTMLに関する設定を
	* 反映させるため insertHTML、makeHTML、editHTMLの各メソッドが呼ばれるので、
	* 必要な箇所にそのページに対応した処理を記述してください。</p>
	*
	* @see	sequencer
	* @see	insertHTML
	* @see	makeHTML
	* @see	editHTML
	*
	*************************************************************/
	public void buildHTML() {

		// ページの画面ID
		mHttpRequest.setParam( "0003", m_sThisPageNumber );

		// The page number is placed in request parameter "0003" before sequencer runs, so the
		// value is already set while the HTML blocks are processed.
		sequencer( this );

	}


	/*************************************************************
	* <p>HTMLにデータを埋め込む </p>
	*
	* <p>sequencerメソッドから画面構成を識別するための値（:id）が引数指定されます。</p>
	* <p>このクラスでは埋め込むデータはありません。</p>
	*
	* @param id	画面構成ブロックを識別するための番号
	* @return 戻り値 ・・・ 常にnullを返します。
	*
	* @see	buildHTML
	* @see	makeHTML
	* @see	editHTML
	*
	*************************************************************/
	protected String insertHTML( int id ) {

		return null;
	}


	/*************************************************************
	* <p>HTMLを加工編集 </p>
	*
	* <p>sequencerメソッドから画面構成を識別するための値（:id）が引数指定されます。</p>
	* <p>本メソッドでは、その値(:id)をキーに、回線種別に合わないラジオボタンを消去し、
	* 現在の接続形態に対応するラジオボタンを選択状態にします。</p>
	*
	* @param id	画面構成ブロックを識別するための番号
	* @param sHtml	編集前のHTMLが引数指定されます。
	* @return 戻り値 ・・・ 編集後のHTMLを返します。
	*
	* @see	buildHTML
	* @see	insertHTML
	* @see	makeHTML
	*
	*************************************************************/
	protected String editHTML( int id, String sHtml ) {

		// id is matched against the radio mode values, so each radio button's HTML block is
		// identified by its own mode value. Any other block is returned unchanged.
		switch( id ) {

			// This button is shown only for line kinds other than 5, 6 and 7. For example,
			// mConnectMode 3 (binary 011) checks it, while 7 (binary 111) fails the bit 2 test and
			// checks the dial-up plus RAS server button instead.
			case iRADIO_MODE_DIALUP:

				// ルータが専用線接続の場合
				if(( SIO_LINE_ISDN_LEASED == mST.mLineKind )||										// ISDN専用線
					( SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind )||									// PSTN専用線のORG側仕様
					( SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind ))										// PSTN専用線のANS側仕様
				{
					// 選択無し
					sHtml = "";
				}

				// ルータがダイアルアップルーターの場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_DIALUP = 1
					// ・USE_RAS_SERVER = 0
					// ・USE_RAS_CLIENT = 1

					if( (  true == IntegerEx.testBit( mST.mConnectMode, iBIT_DIALUP ) ) && ( false == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_SERVER ) ) && ( true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_CLIENT ) ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// The same leased-line test is repeated in each of the first five cases, so a change
			// to which line kinds hide them has to be made in all five.
			case iRADIO_MODE_DIALUP_AND_RAS_SERVER:

				// ルータが専用線接続の場合
				if(( SIO_LINE_ISDN_LEASED == mST.mLineKind )||										// ISDN専用線
					( SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind )||									// PSTN専用線のORG側仕様
					( SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind ))										// PSTN専用線のANS側仕様
				{
					// 選択無し
					sHtml = "";
				}

				// ルータがダイアルアップルーターの場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_DIALUP = 1
					// ・USE_RAS_SERVER = 1
					// ・USE_RAS_CLIENT = 1

					if( (  true == IntegerEx.testBit( mST.mConnectMode, iBIT_DIALUP ) ) && (  true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_SERVER ) ) && (  true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_CLIENT ) ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// This button is checked only when bit 2 is set and bits 0 and 1 are clear, for
			// example mConnectMode 4 (binary 100).
			case iRADIO_MODE_RAS_SERVER:

				// ルータが専用線接続の場合
				if(( SIO_LINE_ISDN_LEASED == mST.mLineKind )||										// ISDN専用線
					( SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind )||									// PSTN専用線のORG側仕様
					( SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind ))										// PSTN専用線のANS側仕様
				{
					// 選択無し
					sHtml = "";
				}

				// ルータがダイアルアップルーターの場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_DIALUP = 0
					// ・USE_RAS_SERVER = 1
					// ・USE_RAS_CLIENT = 0

					if( ( false == IntegerEx.testBit( mST.mConnectMode, iBIT_DIALUP ) ) && ( true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_SERVER ) ) && ( false == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_CLIENT ) ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// Only bit 3 is tested here, so other bits do not affect the check; because
			// setConnectMode clears the other named bits when ISP LAN is chosen, a value such as 8
			// checks only this button.
			case iRADIO_MODE_ISP_LAN:

				// ルータが専用線接続の場合
				if(( SIO_LINE_ISDN_LEASED == mST.mLineKind )||										// ISDN専用線
					( SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind )||									// PSTN専用線のORG側仕様
					( SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind ))										// PSTN専用線のANS側仕様
				{
					// 選択無し
					sHtml = "";
				}

				// ルータがダイアルアップルーターの場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_ISP_LAN = 1

					if( true == IntegerEx.testBit( mST.mConnectMode, iBIT_ISP_LAN ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// The LAN button is tested at bit 8, so a mode word of 256 checks it; shown or hidden
			// uses the same line-kind rule as the dial-up cases.
			case iRADIO_MODE_LAN:

				// ルータが専用線接続の場合
				if(( SIO_LINE_ISDN_LEASED == mST.mLineKind )||										// ISDN専用線
					( SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind )||									// PSTN専用線のORG側仕様
					( SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind ))										// PSTN専用線のANS側仕様
				{
					// 選択無し
					sHtml = "";
				}

				// ルータがダイアルアップルーターの場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_LAN = 1

					if( true == IntegerEx.testBit( mST.mConnectMode, iBIT_LAN ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// The two leased-line cases invert the line-kind test: they are hidden for 1, 2 and 4
			// and kept for 3, 5, 6 and 7.
			case iRADIO_MODE_ISP_LERSED_LINE:

				// ルータがダイアルアップ接続の場合
				if(( SIO_LINE_PSTN_TONE == mST.mLineKind )||										// PSTNトーン
					( SIO_LINE_PSTN_PULSE == mST.mLineKind )||										// PSTNパルス
					( SIO_LINE_ISDN_SWITCH == mST.mLineKind ))										// ISDN回線（スイッチ）
				{
					// 選択無し
					sHtml = "";
				}

				// ルータが専用線接続の場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_ISP_LEASED = 1

					if( true == IntegerEx.testBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;

			// The plain leased-line button is checked from bit 5 alone, for example mConnectMode
			// 32.
			case iRADIO_MODE_LERSED_LINE:

				// ルータがダイアルアップ接続の場合
				if(( SIO_LINE_PSTN_TONE == mST.mLineKind )||										// PSTNトーン
					( SIO_LINE_PSTN_PULSE == mST.mLineKind )||										// PSTNパルス
					( SIO_LINE_ISDN_SWITCH == mST.mLineKind ))										// ISDN回線（スイッチ）
				{
					// 選択無し
					sHtml = "";
				}

				// ルータが専用線接続の場合
				else
				{
					// 以下のmConnectModeの条件を満たす場合ラジオボタンを選択状態にする
					// ・USE_LEASED = 1

					if( true == IntegerEx.testBit( mST.mConnectMode, iBIT_LERSED_LINE ) ){
	
							// 選択された値をhtmlに挿入
						sHtml = P0000V30.insertString( sHtml, "CHECKED" );
						}
					}
				break;
			}

		// A radio block comes back in one of three forms: emptied by the line-kind rule, with
		// CHECKED inserted through P0000V30.insertString, or exactly as received.
		return sHtml;
	}


	/*************************************************************
	* <p>HTMLを新規に作成 </p>
	*
	* <p>このクラスでは使用されていません。</p>
	*
	* @param id	画面構成ブロックを識別するための番号
	* @param sHtml	編集前のHTMLが引数指定されます。
	* @return 戻り値 ・・・ 常にnullを返します。
	*
	* @see	buildHTML
	* @see	insertHTML
	* @see	editHTML
	*
	*************************************************************/
	protected String makeHTML( int id, String sHtml ) {

		return null;
	}


	/*************************************************************
	* <p>HTMLから特定の要素を取得 </p>
	*
	* <p>このクラスでは使用されていません。</p>
	*
	* @param id	画面構成ブロックを識別するための番号
	* @param sHtml	編集前のHTMLが引数指定されます。
	*
	* @see	buildHTML
	* @see	insertHTML
	* @see	editHTML
	* @see	makeHTML
	*
	*************************************************************/
	protected void referenceHTML( int id, String sHtml ) {
	}


	/*************************************************************
	* <p>デフォルトゲートウェイを使用するかどうかを設定 </p>
	*************************************************************/
	protected void setDefaultGatewayFlag() {

		// ルータがダイアルアップルーターの場合、あるいは
		// ISP LANあるいはISP 専用線の場合
		if(( true == IntegerEx.testBit( mST.mConnectMode, iBIT_DIALUP ) && ( true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_CLIENT ))) ||
			( true == IntegerEx.testBit( mST.mConnectMode, iBIT_ISP_LAN )) ||
			( true == IntegerEx.testBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE ))
			)
		{
			// Branch order matters here: in dial-up plus RAS server mode bits 0, 1 and 2 are all
			// set, so the flag becomes 1 in this branch and the RAS server branch below is never
			// reached for that mode.
			mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 1;
		}


		// ルータがＲＡＳサーバーの場合
		else if( true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_SERVER ) )
		{
			// This branch is reached only when bit 2 is set without the dial-up pair. If none of
			// the tested bits is set, no branch runs and mDefaultGatewayFlag keeps its earlier
			// value.
			mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 0;
		}


		// ルータがLANの場合、あるいは専用線接続の場合
		else if ( true == IntegerEx.testBit( mST.mConnectMode, iBIT_LAN ) ||
				  true == IntegerEx.testBit( mST.mConnectMode, iBIT_LERSED_LINE )
				  )
		{
			// 設定値復旧
			mST.mSioStaticRoutingTable.mDefaultGatewayFlag = mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
		}


	}


	/*************************************************************
	* <p>アライブをするかどうかを設定 </p>
	*************************************************************/
	protected void setKeepAlive() {

		// Because && binds tighter than ||, this condition reads as (dial-up and RAS client) or
		// RAS server. Keep-alive therefore becomes 0 for the three dial-up and RAS modes, and 1
		// for the four LAN and leased-line modes and for a mode word with none of these bits.
		if(( true == IntegerEx.testBit( mST.mConnectMode, iBIT_DIALUP )) && ( true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_CLIENT )) ||
			 true == IntegerEx.testBit( mST.mConnectMode, iBIT_RAS_SERVER ))
		{
			mST.mPppTable.mKeepAlive.mUse = 0;
		}
		else
		{
			mST.mPppTable.mKeepAlive.mUse = 1;
		}


	}


	/*************************************************************
	* <p>クライアントが選択した接続形態からモードビット情報（mConnectMode）を設定 </p>
	*************************************************************/
	protected void setConnectMode() {

		// 選択された接続形態によりmConnectModeを設定
		switch( mHttpRequest.getParam( iSELECTED_RADIO_MODE ) ) {

				// ダイアルアップ
				case iRADIO_MODE_DIALUP :

					// Every case writes all seven named bits, so the result does not depend on the
					// earlier mode, and bits 6, 7 and those above 8 are left as they were. With no
					// such other bits, dial-up gives 3, for example when switching from LAN (256).
					// A radio value outside these cases leaves mConnectMode unchanged, and
					// processPOST still saves the table.
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// ダイアルアップ ＋ RASサーバー
				case iRADIO_MODE_DIALUP_AND_RAS_SERVER :

					// This case is the same as dial-up plus bit 2, giving 7 when no other bits are
					// set.
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// ＲＡＳサーバー
				case iRADIO_MODE_RAS_SERVER :

					// Only bit 2 stays set, giving 4, which is the value editHTML checks for the
					// RAS server button.
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// ＩＳＰ ＬＡＮ
				case iRADIO_MODE_ISP_LAN :

					// Only bit 3 is set, giving 8; setDefaultGatewayFlag then sets the flag to 1,
					// and setKeepAlive sets keep-alive to 1.
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// ＬＡＮ
				case iRADIO_MODE_LAN :

					// Only bit 8 is set, giving 256; setDefaultGatewayFlag then copies the
					// user-specified gateway flag back into mDefaultGatewayFlag.
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// ＩＳＰ 専用線
				case iRADIO_MODE_ISP_LERSED_LINE :

					// Only bit 4 is set, giving 16; like ISP LAN, this makes setDefaultGatewayFlag
					// set the flag to 1.
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;

				// 専用線
				case iRADIO_MODE_LERSED_LINE :

					// Only bit 5 is set, giving 32; like LAN, this restores the user-specified
					// gateway flag.
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_DIALUP );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_CLIENT );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_RAS_SERVER );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_LAN );
					mST.mConnectMode = IntegerEx.clearBit( mST.mConnectMode, iBIT_ISP_LERSED_LINE );
					mST.mConnectMode = IntegerEx.setBit( mST.mConnectMode, iBIT_LERSED_LINE );
					break;
		}
	}


}
