/*
 * Handles a password check page with OK and Cancel buttons. processPOST reads three hidden or
 * radio values into the P0140EditArea, caches them as strings in mPit[0].mFields, and on OK
 * compares the submitted password with the administrator password held in mSit[1], going to page
 * 40 on a match and to error page 9008 otherwise. When the page is drawn, the hooks insertHTML and
 * editHTML, which take a template id, each first reload the edit area from getFields(), and that
 * method builds the field array from the request only when no cached array exists yet. Whether the
 * page was opened from control page 30 decides which message and which radio buttons appear.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;
import util.nwg.V3NwgCommand;

public class P0140 extends P0000 implements V3NwgCommand{

	//	モジュール改訂バージョン
	private final static String sMODULE_VERSION = "3.301";
	//	自ページNo.
	protected final static String sTHIS_PAGE_NUMBER = "0140";
	//	自ページを実際の値
	protected final static int    iTHIS_PAGE_NUMBER = 140;
	//	遷移ページNo.リターン(通常画面)
	protected final static String sRETURN_PAGE_NUMBER = "0110";
	//	遷移ページを実際の値リターン(通常画面)
	protected final static int    iRETURN_PAGE_NUMBER = 110;
	//	遷移ページNo.初期設定
	protected final static String sDETAIL_PAGE_NUMBER = "0040";
	//	遷移ページを実際の値初期設定
	protected final static int    iDETAIL_PAGE_NUMBER = 40;
	//	遷移ページNo.管理者・ユーザ用パスワード編集
	protected final static String sEDIT_PASSWORD = "0201";
	//	遷移ページを実際の値管理者・ユーザ用パスワード編集
    protected final static int iEDIT_PASSWORD = 201;

	//	遷移ページNo.ＯＫボタン
	protected final static String sOK_BUTTON = "0101";
	//	遷移ページを実際の値ＯＫボタン
    protected final static int iOK_BUTTON = 101;
	//	遷移ページNo.Ｃａｎｃｅｌボタン
	protected final static String sCANCEL_BUTTON = "0102";
	//	遷移ページを実際の値Ｃａｎｃｅｌボタン
	protected final static int    iCANCEL_BUTTON = 102;

	//	遷移ページNo.エラー画面
	protected final static String sERROR_PAGE_NUMBER = "9008";
	//	遷移ページを実際の値エラー画面
	protected final static int    iERROR_PAGE_NUMBER = 9008;

	//	エラー種別パスワード送信失敗
	protected final static int iERROR_PASSWORD_FAIL = 0;
	//	エラー種別ネットワークオーバー
	protected final static int iERROR_NETWORK_OVER  = 1;
	//	エラー種別権限なし
	protected final static int iERROR_NO_AUTHORITY  = 2;
	//	エラー種別パスワード読み出し失敗
	protected final static int iERROR_READ_SYSTEMFILE = 3;

	//遷移ページNo.通信エラー画面
	protected final static String sERROR_COM_PAGE_NUMBER = "9910";
	//	遷移ページを実際の値通信エラー画面
	protected final static int    iERROR_COM_PAGE_NUMBER = 9910;
	//	エラー種別レスポンスなし
	protected final static int iERROR_NO_RESPONSE   = 0;

	//	遷移後ページ用hidden
	protected final static String sHIDDEN_AFTER_PAGE = "0741";
	//	実際の値
	protected final static int    iHIDDEN_AFTER_PAGE = 741;

	//	自分権限用hidden
	protected final static String sHIDDEN_AUTHORITY = "0742";
	//	実際の値
	protected final static int    iHIDDEN_AUTHORITY = 742;

	//	呼び出し元情報
	protected final static int iADMINISTRATOR = 1;
	/**
	 * Authority 1 from iADMINISTRATOR makes getFields preselect radio 1201; any other value,
	 * including this 2, selects 1202.
	 */
	protected final static int iUSER          = 2;

	//Ｎｏ.801	パスワードが不正です
 	protected final static String sCHER_PASSWORD_MESSAGE = "0801";
	protected final static int    iCHER_PASSWORD_MESSAGE = 801;
	/**
	 * Reference ids handed to getReference for message slot 801: 1401 when the page was opened
	 * from the control page, 1402 otherwise.
	 */
	protected final static int iREF_CONTROL_PASSWORD_MWSSAGE = 1401;
	protected final static int iREF_SETTING_PASSWORD_MWSSAGE = 1402;


	//	基本設定画面
	protected final static String sSINPLE_SETTEING_PAGE = "0050";
	protected final static int iSINPLE_SETTEING_PAGE = 50;

	//	制御画面
	protected final static String sCONTROL_PAGE = "0030";
	/**
	 * Compared with the after-page value to decide whether the two delete radio buttons, block
	 * 1501 and the control page message are shown.
	 */
	protected final static int iCONTROL_PAGE = 30;


	//	遷移ページNo.リターン(通常画面)
	protected final static String sLOAD_PAGE_NUMBER = "0110";
	//	遷移ページを実際の値リターン(通常画面)
	protected final static int    iLOAD_PAGE_NUMBER = 110;


	//	遷移ページNo.簡易設定画面更新成功時
	protected final static String sSINPLE_SET_TIME_SUCCESS_PAGE = "8180";
	//	遷移ページを実際の値簡易設定画面更新成功時
	protected final static int    iSINPLE_SET_TIME_SUCCESS_PAGE = 8180;

	//	遷移ページNo.簡易設定画面更新失敗時
	protected final static String sSINPLE_SET_TIME_FAILED_PAGE = "8190";
	//	遷移ページを実際の値簡易設定画面更新失敗時
	protected final static int    iSINPLE_SET_TIME_FAILED_PAGE = 8190;

	//	遷移ページNo.簡易設定画面設定済み時
	protected final static String sSINPLE_SET_TIME_ALREADY_PAGE = "8210";
	//	遷移ページを実際の値簡易設定画面設定済み時
	protected final static int    iSINPLE_SET_TIME_ALREADY_PAGE = 8210;

	//	シリアルのポート1
	protected final static int iPORT1 = 0;
	//	シリアルのポート2
	protected final static int iPORT2 = 1;

	//	SIO 起動アラームON
	protected final static int iSIO_ALIVE_ON = 1;
	protected final static int iSIO_ALIVE_OFF = 0;

	//	ラジオタイプ
	protected final static String sRADIO_AUTHORITY = "0401";
	/**
	 * Request parameter carrying the chosen radio value, read into iRadioAuthority on every POST
	 * that is not a cancel.
	 */
	protected final static int    iRADIO_AUTHORITY = 401;
	
	/**
	 * Template ids of the two radio buttons; the same numbers serve as radio values, so editHTML
	 * marks a button CHECKED when iRadioAuthority equals its own id.
	 */
	protected final static String sEDIT_DELETE_ADMN_RADIO = "1201";
	protected final static int iEDIT_DELETE_ADMN_RADIO = 1201;
    protected final static String sEDIT_DELETE_USER_RADIO = "1202";
    protected final static int iEDIT_DELETE_USER_RADIO = 1202;

	//	接続形態別制御条件ビットイメージ
	protected final static int iBIT_DIALUP = 0;
	protected final static int iBIT_RAS_CLIENT = 1;
	protected final static int iBIT_RAS_SERVER = 2;
	protected final static int iBIT_ISP_LAN = 3;
	protected final static int iBIT_LAN = 8;
	protected final static int iBIT_ISP_LERSED_LINE = 4;
	protected final static int iBIT_LERSED_LINE = 5;

	//	SIOテーブル
	protected SioTable[] mST;

	// 各画面の変数格納エリア
	protected P0140EditArea mEditArea;

	/**
	 *
	 *   コンストラクター
	 *
	 * 	@param		operation				Operation クラス
	 *  @param		httpdThread				HttpServer クラス
	 *  @param		httpRequest				受信データ
	 *	@param		nwgManager				ＮＷＡ管理クラス
	 *  @param		pageNumber			ＮＷＡ管理クラス配列変更用のインデックス
	 *  @param		previousPageNumber		ソケットのインデックス
	 *	@param		pit				ＰＩＴ（ページ個別情報テーブル配列）
	 *	@param		sit				ＳＩＴ（システム共通情報テーブル配列）
	 *	@param		prm			ページ間関連情報管理クラス
	 *
	 */
	public P0140(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		mModuleVersion = sMODULE_VERSION;

		// Created after super so processPOST and the HTML hooks always find an edit area; it
		// starts with authority 1, after-page 9901 and radio 1201 until setFields overwrites them.
		mEditArea = new P0140EditArea();

		return;
	}

	/**
	 *	POSTボタン押下時の処理
	 */
	public int processPOST() {

		// Any exception in this block is printed and control falls through to showing this page
		// again.
		try {

            //キャンセルボタンを押す
			if(mHttpRequest.existence(sCANCEL_BUTTON)) {
				// Cancel is tested before any parameter is read, so cancelling leaves the cached
				// fields as they were and goes back to page 110.
				return endPage(true,  P0140.iRETURN_PAGE_NUMBER, 2);

			}


			//	パラメータを読み込む
			//	値を保持
			mEditArea.iAuthority		= mHttpRequest.getParam(P0140.iHIDDEN_AUTHORITY);
			mEditArea.iAfterPageNumber	= mHttpRequest.getParam(P0140.iHIDDEN_AFTER_PAGE);
			mEditArea.iRadioAuthority	= mHttpRequest.getParam(P0140.iRADIO_AUTHORITY);
			// Caching lets the redrawn page keep the authority, after-page and radio choice,
			// because getFields returns this array instead of rebuilding it from the request.
			mPit[0].mFields = mEditArea.getFields();

			//	ＯＫボタン
			if(mHttpRequest.existence(sOK_BUTTON)) {

				//	管理者パスワードと照合
				if(false == mHttpRequest.getParam(P0140.sEDIT_PASSWORD).equals(mSit[1].getSecurityTable().mAdministrator.mAccount.mPassword)){
					// A password that differs goes to error page 9008 with error kind 0, the
					// password failure kind.
					return endPage(false, P0140.iERROR_PAGE_NUMBER, 1, P0140.iERROR_PASSWORD_FAIL);
				}

				// A matching password moves on to page 40.
				return endPage(false, P0140.iDETAIL_PAGE_NUMBER, 2);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Reached when no button matched or an exception was caught: page 140 itself is shown
		// again with mode 0.
		return endPage(false, P0140.iTHIS_PAGE_NUMBER, 0);
	}

	/**
	*	(P0000から引用)buildHTML: メインルーチン
	*/
	public void buildHTML() {
		mHttpRequest.setParam("0003", P0140.sTHIS_PAGE_NUMBER);   //	自ページ番号マッピング
		sequencer(this);

		return;
	}

	/**
	 **	(P0000から引用)insertHTML: Contentを生成する
	 */
	protected String insertHTML(int id) {

		String sLine = new String();

		// Reloading first makes the hidden values below reflect the cached fields or, when none
		// are cached yet, values taken from the request.
		mEditArea.setFields(getFields());

		switch(id) {

			case P0140.iHIDDEN_AUTHORITY:
				// Writes the authority back as hidden field 0742 so the next POST can read it
				// again; the after-page is carried the same way in field 0741.
				sLine += "<INPUT TYPE=HIDDEN NAME=" + P0140.sHIDDEN_AUTHORITY + " VALUE=" + StringEx.valueOf(mEditArea.iAuthority) + " >";
				break;

			case P0140.iHIDDEN_AFTER_PAGE:
				sLine += "<INPUT TYPE=HIDDEN NAME=" + P0140.sHIDDEN_AFTER_PAGE + " VALUE=" + StringEx.valueOf(mEditArea.iAfterPageNumber) + " >";
				break;

			case P0140.iCHER_PASSWORD_MESSAGE:

				// After-page 30 selects reference 1401 and any other value, such as the default
				// 9901, selects 1402; the assignment replaces sLine instead of appending, and
				// execution then runs on into default, which only breaks.
				if(P0140.iCONTROL_PAGE == mEditArea.iAfterPageNumber) {
					//	制御画面からの場合
					sLine = getReference(P0140.iREF_CONTROL_PASSWORD_MWSSAGE);
				}
				else {
				//	基本設定画面からの場合
					sLine = getReference(P0140.iREF_SETTING_PASSWORD_MWSSAGE);
				}

			default:
				break;
		}

		// Ids not listed above yield the empty string.
		return(sLine);
	}

	/**
	 **	(P0000から引用)editHTML: ページの画面表示状態を生成
	 */
	protected String editHTML(int id, String subSoruce) {

		mEditArea.setFields(getFields());

		switch(id) {

			case P0140.iEDIT_DELETE_ADMN_RADIO:
			{
				// When not opened from page 30 the radio fragment becomes empty and is not shown;
				// otherwise it is checked only when it matches the stored radio value, so a stored
				// 1202 checks the user radio and leaves 1201 unchecked.
				if(P0140.iCONTROL_PAGE != mEditArea.iAfterPageNumber) {
					//	管理者を選択する機能を表示させない
					subSoruce = "";
				}
				else if(mEditArea.iRadioAuthority == id){
					subSoruce = P0000V30.insertString(subSoruce, "CHECKED");
				}
				break;
			}
			
			case P0140.iEDIT_DELETE_USER_RADIO:
            {
                if(P0140.iCONTROL_PAGE != mEditArea.iAfterPageNumber) {
                    //  ユーザを選択する機能を表示させない
                    subSoruce = "";
                }
                else if(mEditArea.iRadioAuthority == id){
                    subSoruce = P0000V30.insertString(subSoruce, "CHECKED");
                }
                break;
            }

			// Block 1501 is kept unchanged only for after-page 30 and removed for any other value.
			case 1501:
				//	制御画面以外から開いた場合は表示しない
				if(P0140.iCONTROL_PAGE != mEditArea.iAfterPageNumber) {
					subSoruce = "";
				}
				break;

			default:
				break;
		}
		// Ids with no case pass their fragment back unchanged.
		return(subSoruce);
	}
	
	
	/**
	 **	(P0000から引用)makeHTML: データ入力ウィンドウを生成する。
	 */
	protected String makeHTML(int id, String subSoruce) {
		return null;
	}

	/**
	 **	(P0000から引用)referenceHTML: ドキュメント参照を生成する。
	 */
	protected void referenceHTML(int id, String sRequestFileName){
		
	}
	
	/**
	 ** 	編集エリア取得
	 */
	protected String[] getFields() {
		// The cached array takes priority, so the request is read only on the first build; later
		// calls, including those after processPOST stores its own array, return the cache.
		if(null == mPit[0].mFields) {

			String[] saFields = new String[mEditArea.iFIELDS_COUNT];

			saFields[0] = StringEx.valueOf(mHttpRequest.getParam(P0140.iHIDDEN_AUTHORITY));
			saFields[1] = StringEx.valueOf(mHttpRequest.getParam(P0140.iHIDDEN_AFTER_PAGE));

			// Authority 1 preselects radio 1201 and any other value 1202; for example hidden
			// authority 2 gives the fields {"2", after-page, "1202"}.
			if(P0140.iADMINISTRATOR == mHttpRequest.getParam(P0140.iHIDDEN_AUTHORITY)) {
	            //管理者の場合	1201
	            saFields[2] = StringEx.valueOf(1201);
			}
			//	ユーザの場合
			else {
                //	1202
                saFields[2] = StringEx.valueOf(1202); 
			}
            	
			mPit[0].mFields = saFields;
		}
		return(mPit[0].mFields);
	}
	/**
	 **	HTML画面編集クラス
	 */
	protected class P0140EditArea {
		/** 変数数	 */
		public int iFIELDS_COUNT = 3;

		/**	権限	 */
		public int iAuthority = 1;

		/**	遷移後ページ	 */
		public int iAfterPageNumber = 9901;

		/** ラジオタイプ1201:Delete Administrator radio,1202:DeleteUser radio */
		public int iRadioAuthority = 1201;

		/*
		 ** 	コンストラクタ
		 */
		public P0140EditArea() {
		}

		/*
		 ** 	編集エリア取得
		 */
		public String[] getFields() {
			// Index 0 holds the authority, 1 the after-page and 2 the radio value; setFields and
			// the outer getFields use the same order.
			String[] saFields = new String[iFIELDS_COUNT];

			saFields[0] = StringEx.valueOf(iAuthority);
			saFields[1] = StringEx.valueOf(iAfterPageNumber);
			saFields[2] = StringEx.valueOf(iRadioAuthority);


			return(saFields);
		}

		/*
		 ** 	編集エリア設定
		 */
		public void setFields(String[] saFields) {
			// A null array keeps the current values; a non-null one must have at least three
			// entries.
			if(null == saFields) {
				return;
			}
			iAuthority			= StringEx.toInteger(saFields[0]);
			iAfterPageNumber	= StringEx.toInteger(saFields[1]);
			iRadioAuthority		= StringEx.toInteger(saFields[2]);

		}
	}
}
