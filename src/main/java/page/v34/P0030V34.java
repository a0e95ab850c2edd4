/*
 * Extends the connection settings page for firmware that reports version 3.4 or later. insertHTML
 * and editHTML pick channel 0 or 1 from the reference ID. They then check whether that port is
 * alive with none of the connection-mode bits 0 to 5 or 8 set. If so, insertHTML shows reference
 * 1409 and editHTML blanks the replacement text; otherwise both defer to the superclass. The
 * connect, disconnect and switching exception handlers turn a matching "cannot
 * connect/disconnect/switch" error on a VCOM port into endPage code 9003 with a port-specific
 * sub-error. All other cases go to P0030V31ms.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P0030V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/*******************************************************************************
 * 機能：
 *   ver3.4でのページ
 *
 * 特記事項：
 *
 *******************************************************************************/
public class P0030V34 extends P0030V31ms{

	/**
	 * Copied into mModuleVersion by the constructor so this page reports view version 3.400.
	 */
	protected static final String sMODULE_VERSION = "3.400";		//ビューバージョン

	/*接続設定(通信ｸｰﾘﾝｸ(COM1)):モデム名選択の不正:1409*/
	protected static final String sREF_CONNECT_MODE_UNUSE = "1409";
	/**
	 * Same value as the string constant above; insertHTML passes this int form to getReference.
	 */
	protected static final int iREF_CONNECT_MODE_UNUSE = 1409;

	//エラーコード(ユーザ定義で無い場合利用)
	/*VCOMがサポートされている場合のエラーコード*/
	protected static final int iERROR_SERIAL1_USE_VCOM = 8;
	/**
	 * The four values are the sub-error argument of endPage under main code 9003. With no built-in
	 * modem, 8 is for port 0 and 9 for port 1. When isBuildInModem() is true, 10 is for the modem
	 * port and 11 for any other port.
	 */
	protected static final int iERROR_SERIAL2_USE_VCOM = 9;
	protected static final int iERROR_MODEM_USE_VCOM = 10;
	protected static final int iERROR_SERIAL_USE_VCOM = 11;

	protected boolean blBuildInModemFlag;			/*モデムが内蔵か判断(ture:内蔵モデム false:外付けモデム)*/

//=============================================================================
//                          初期化
//=============================================================================
	/**************************************************************************
	 * 機能:
	 *   コンストラクタ
	 *------------------------------------------------------------------------
	 * 引数: ・mOperation : 通信クラス
	 *     ・httpdThread     : Webサーバー
	 *     ・httpRequest     : 要求解析クラス
	 *     ・nwgManager        : NWGはの通信管理クラス
	 *     ・pageNumber : ページ番号
	 *     ・pit   : 必要なページの情報群
	 * 戻り値:なし
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	public P0030V34(Operation operation, HttpdThread httpdThread,
			HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable sit[], PageRelationManager prm) {
		// The superclass constructor runs first, and mModuleVersion is assigned afterwards, so any
		// value set earlier in the parent chain is replaced by 3.400.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		//ビューバージョン
		mModuleVersion = sMODULE_VERSION;
	}


//=============================================================================
//                          public 関数群
//=============================================================================

//=============================================================================
//                          protected関数群
//=============================================================================

	/*************************************************************************
	 * 機能:
	 *   ページ表示する変数値ごとにHTMLを変更する
	 *------------------------------------------------------------------------
	 * 引数:
	 *   	id : 参照ID
	 *------------------------------------------------------------------------
	 * 戻り値:
	 *		変更されたHTML文字列
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 ページ番号によるHTMLの挿入変更をする場合、
	 *			  必ずsuper.insertHTML(id)の前か後でしてください。
	 *			  superを無視してしまうと他の基底クラスのHTML挿入処理が無視されます。
	 *************************************************************************/
	protected String insertHTML(int id) {
		// Channel index passed to mNm: 0 for the COM1 block, 1 for the COM2 block; defaults to 0.
		int iCH = 0;			//チャネルごとの選択用
		String html = "";
		try {
			/*Ver3.4以上の場合のみ判定する*/
			if(true == mNm.isV34(true)) {
				switch (id) {
				/*接続設定(通信クーリング(COM1~2))*/
				case 801:
				case 802:
					/*ポート選択の設定*/
					switch (id) {
					/*接続設定(通信クーリング(COM1))*/
					case 801:
						iCH = 0;
						break;
					/*接続設定(通信クーリング(COM2))*/
					case 802:
						iCH = 1;
						break;
					}
					/*対象ポートの接続モード取得*/
					int mode = mNm.getConnectMode(iCH);
					/*対象シリアルが生きていて、いずれの接続モードも選択されていない場合は参照表示する*/
					if((true == mNm.isPortAlive(iCH)) && (false == IntegerEx.testBit(mode, 0))
							&& (false == IntegerEx.testBit(mode, 1)) && (false == IntegerEx.testBit(mode, 2))
							&& (false == IntegerEx.testBit(mode, 3)) && (false == IntegerEx.testBit(mode, 8))
							&&(false == IntegerEx.testBit(mode, 4)) && (false == IntegerEx.testBit(mode, 5)) ) {
						/*接続設定(通信ｸｰﾘﾝｸ(COM1)):モデム名選択の不正:1409*/
						html = getReference(iREF_CONNECT_MODE_UNUSE);
					} else {
						/*それ以外の場合はsuperの処理を実行*/
						html = super.insertHTML(id);
					}
					break;
				// Any ID other than 801 and 802 gets no port check on 3.4 firmware.
				default:
					html = super.insertHTML(id);
					break;
				}
			} else {
				html = super.insertHTML(id);
			}
		} catch (NwgException e) {
			return null;
		}
		return html;
	}

	/*************************************************************************
	 * 機能:
	 *   置き換え文字列後のＨＴＭＬの最終処理
	 *------------------------------------------------------------------------
	 * 引数:
	 *   	id : 参照ID
	 *   	html : 置き換え後のHTML文字列
	 *------------------------------------------------------------------------
	 * 戻り値:
	 *		変更されたHTML文字列
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected String editHTML(int id, String html) {
		// Channel index for mNm, chosen by the inner switch below; defaults to 0.
		int iCH = 0;			//チャネルごとの選択用
		try {
			/*Ver3.4以上の場合のみ判定する*/
			if(true == mNm.isV34(true)) {
				switch (id) {
				/*接続設定(通信ｸｰﾘﾝｸ(COM1-2))*/
				case 111:
				case 112:
				case 113:
				case 1501:
				case 1502:
				case 1503:
				/*接続設定(通信ｸｰﾘﾝｸ(COM3-4))*/
				case 121:
				case 122:
				case 123:
				case 1504:
				case 1505:
				case 1506:
				//モデム設定
				case 511:

				//接続設定(通信ﾓﾃﾞﾑ(COM3-4))
				case 521:
				case 1102:
				//接続設定(通信ﾓﾃﾞﾑ(COM1-2))
				case 1101:
					/*ポート選択の設定*/
					switch (id) {
					/*接続設定(通信ｸｰﾘﾝｸ(COM1-2)) / モデム設定*/
					case 111:
					case 112:
					case 113:
					case 1501:
					case 1502:
					case 1503:
					case 1101:
					case 511:
						iCH = 0;
						break;
					/*接続設定(通信ｸｰﾘﾝｸ(COM3-4))*/
					case 121:
					case 122:
					case 123:
					case 1504:
					case 1505:
					case 1506:
					case 521:
					case 1102:
						iCH = 1;
						break;
					}
					/*対象ポートの接続モード取得*/
					int mode = mNm.getConnectMode(iCH);
					/*対象シリアルが生きていて、いずれの接続モードも選択されていない場合は置き換え文字列を除外する*/
					if((true == mNm.isPortAlive(iCH)) && (false == IntegerEx.testBit(mode, 0))
							&& (false == IntegerEx.testBit(mode, 1)) && (false == IntegerEx.testBit(mode, 2))
							&& (false == IntegerEx.testBit(mode, 3)) && (false == IntegerEx.testBit(mode, 8))
							&&(false == IntegerEx.testBit(mode, 4)) && (false == IntegerEx.testBit(mode, 5)) ) {
							// The replacement text is dropped entirely for a live port with no
							// connection mode. The superclass editHTML is then not called for that
							// ID.
							html = "";
					} else {
						/*それ以外の場合はsuperの処理を続ける*/
						html = super.editHTML(id, html);
					}
					break;
				default:
					html = super.editHTML(id, html);
					break;
				}
			} else {
				html = super.editHTML(id, html);
			}
		} catch (NwgException e) {
			// Null, not the incoming html, is returned when a version, mode or port query fails.
			return null;
		}
		return html;
	}

	/*************************************************************************
	 * 機能:接続コマンド実行時のエラー処理、VCOMの場合対応をする
	 *      VCOM = 使えないエラーコード「9003」を追加
	 *------------------------------------------------------------------------
	 * 引数:	portNumber:設定するシリアルの番号
	 *		level:設定するレベル
	 * 戻り値:
	 *		0:成功,それ以外:失敗
	 *------------------------------------------------------------------------
	 * 特記事項:	 なし
	 *************************************************************************/
	protected int connectHTMLException(int portNumber, int level, NwgException e) throws NwgException {
		// Set to 9003 only on the VCOM path; the superclass path does not use it.
		int errorCode;	//エラーコード
		/*VCOM非対応の場合はsuper処理*/
		if(true == isVComSupport()) {
			// Three conditions must all hold before this method builds its own error page: VCOM
			// support, the nCANNOT_CONNECT_STATUS error number, and mNm reporting the port as
			// VCOM.
			if(NwgException.nCANNOT_CONNECT_STATUS == e.getErrorNumber()) {
				/*エラーコード:9003*/
				errorCode = 9003;

				/*対象ポートがVCOMではない場合、super処理*/
				if(true == mNm.isVCom(portNumber)) {
					/*使えない対応エラーコードを代入*/
					int subError;
					/*内蔵モデムか判断*/
					if(true == isBuildInModem()) {
						/*対象ポートが内蔵モデムの場合*/
						if(true == mNm.isBuildInModem(portNumber)) {
							// With a built-in modem present, the port number does not matter: the
							// modem port gets 10 and any other port gets 11.
							subError = iERROR_MODEM_USE_VCOM;
						} else {
							subError = iERROR_SERIAL_USE_VCOM;
						}
					} else {
						//portNumberによって使えないエラーコードを変更
						switch (portNumber) {
						// Without a built-in modem, only ports 0 and 1 are accepted (sub-error 8
						// or 9). Any other number throws nOUT_OF_RANGE_SERIAL_NUMBER to the caller
						// instead of returning a page.
						case 0:
							/*シリアル1エラーコード*/
							subError = iERROR_SERIAL1_USE_VCOM;
							break;
						case 1:
							/*シリアル2エラーコード*/
							subError = iERROR_SERIAL2_USE_VCOM;
							break;
						default:
							/*シリアル1,2以外の場合*/
							throw new NwgException(this,
									NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
									"Serial port number out of range.");
						}
					}
					/*VCOM含むエラーコードで戻り*/
					return endPage(false, errorCode, 1, subError);
				}
			}
		}
		// Reached when VCOM is unsupported, the error number differs, or the port is not VCOM.
		return super.connectHTMLException(portNumber, level, e);
		/*
		{処理内容一覧}
		[1] VcomがサポートされているかisVComSupportで判定する
		[2] 対象ポート番号がVCOMを持っていて、使えない場合、専用かつ選択肢に応じたエラーコードを返す
		[3] Vcomがサポートされていないもしくは、VComが使用できる場合、
			superを実行することで対応以外エラー処理をする
		*/
	}

	/*************************************************************************
	 * 機能: 切断コマンド実行時のエラー処理、VCOMの場合対応をする
	 *------------------------------------------------------------------------
	 * 引数:	portNumber:設定するシリアルの番号
	 * 戻り値:
	 *		0:成功,それ以外:失敗
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected int disconnectHTMLException(int portNumber, NwgException e)
																	throws NwgException {
		/*VCOM非対応の場合はsuper処理*/
		if(true == isVComSupport()) {
			// Same mapping as connectHTMLException, keyed on nCANNOT_DISCONNECT_STATUS, with 9003
			// passed as a literal and no level argument.
			if(NwgException.nCANNOT_DISCONNECT_STATUS == e.getErrorNumber()) {
				/*対象ポートがVCOMではない場合、super処理*/
				if(true == mNm.isVCom(portNumber)) {
					/*使えない対応エラーコードを代入*/
					int subError;
					/*内蔵モデムか判断*/
					if(true == isBuildInModem()) {
						/*対象ポートが内蔵モデムの場合*/
						if(true == mNm.isBuildInModem(portNumber)) {
							// Built-in modem case: 10 for the modem port, 11 for any other.
							subError = iERROR_MODEM_USE_VCOM;
						} else {
							subError = iERROR_SERIAL_USE_VCOM;
						}
					} else {
						//portNumberによって使えないエラーコードを変更
						switch (portNumber) {
						// Ports 0 and 1 give sub-errors 8 and 9; any other number throws
						// out-of-range.
						case 0:
							/*シリアル1エラーコード*/
							subError = iERROR_SERIAL1_USE_VCOM;
							break;
						case 1:
							/*シリアル2エラーコード*/
							subError = iERROR_SERIAL2_USE_VCOM;
							break;
						default:
							/*シリアル1,2以外の場合*/
							throw new NwgException(this,
									NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
									"Serial port number out of range.");
						}
					}
					/*VCOM含むエラーコードで戻り*/
					return endPage(false, 9003, 1, subError);
				}
			}
		}
		return super.disconnectHTMLException(portNumber, e);
		/*
		{処理内容一覧}
		[1] VcomがサポートされているかisVComSupportで判定する
		[2] 対象ポート番号がVCOMを持っていて、使えない場合、専用かつ選択肢に応じたエラーコードを返す
		[3] Vcomがサポートされていないもしくは、VComが使用できる場合、
			superを実行することで対応以外エラー処理をする
		*/
	}

	/*************************************************************************
	 * 機能: 切替コマンド実行時のエラー処理、VCOMの場合対応をする
	 *------------------------------------------------------------------------
	 * 引数:	portNumber:設定するシリアルの番号
	 *		level:設定するレベル
	 * 戻り値:
	 *		0:成功,それ以外:失敗
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected int switchingHTMLException(int portNumber, int level, NwgException e)
																	throws NwgException {
		// Holds 9003 once the switching error number matches; it is only read on the VCOM return
		// path.
		int errorCode;	//エラーコード
		/*VCOM非対応の場合はsuper処理*/
		if(true == isVComSupport()) {
			// Mirrors connectHTMLException for nCANNOT_SWITCHING_STATUS. A VCOM port yields
			// endPage(false, 9003, 1, subError), and everything else goes to the superclass with
			// the original level.
			if(NwgException.nCANNOT_SWITCHING_STATUS == e.getErrorNumber()) {
				/*エラーコード:9003*/
				errorCode = 9003;

				/*対象ポートがVCOMではない場合、super処理*/
				if(true == mNm.isVCom(portNumber)) {
					/*使えない対応エラーコードを代入*/
					int subError;
					/*内蔵モデムか判断*/
					if(true == isBuildInModem()) {
						/*対象ポートが内蔵モデムの場合*/
						if(true == mNm.isBuildInModem(portNumber)) {
							// Built-in modem case: 10 for the modem port, 11 otherwise.
							subError = iERROR_MODEM_USE_VCOM;
						} else {
							subError = iERROR_SERIAL_USE_VCOM;
						}
					} else {
						//portNumberによって使えないエラーコードを変更
						switch (portNumber) {
						// Ports 0 and 1 give 8 and 9; other numbers throw out-of-range.
						case 0:
							/*シリアル1エラーコード*/
							subError = iERROR_SERIAL1_USE_VCOM;
							break;
						case 1:
							/*シリアル2エラーコード*/
							subError = iERROR_SERIAL2_USE_VCOM;
							break;
						default:
							/*シリアル1,2以外の場合*/
							throw new NwgException(this,
									NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
									"Serial port number out of range.");
						}
					}
					/*VCOM含むエラーコードで戻り*/
					return endPage(false, errorCode, 1, subError);
				}
			}
		}
		return super.switchingHTMLException(portNumber, level, e);
		/*
		{処理内容一覧}
		[1] VcomがサポートされているかisVComSupportで判定する
		[2] 対象ポート番号がVCOMを持っていて、使えない場合、専用かつ選択肢に応じたエラーコードを返す
		[3] Vcomがサポートされていないもしくは、VComが使用できる場合、
			superを実行することで対応以外エラー処理をする
		*/
	}

	/*************************************************************************
	 * 機能:
	 *   VCOMの有無判定、Ver3.4以上の場合VCOM対応とする
	 *------------------------------------------------------------------------
	 * 引数:
	 *   	なし
	 * 戻り値:
	 *		true:VCOMに対応している
	 *		false:非対応
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected boolean isVComSupport() {
		try {
			// Support here depends only on the firmware version, not on the OEM code. A failed
			// query counts as unsupported, so the three exception handlers fall back to the
			// superclass.
			return mNm.isV34(true);
		} catch (NwgException e) {
			/*判定失敗、falseを返す*/
			return false;
		}
	}
}
