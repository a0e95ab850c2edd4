/*
 * Extends the P0030V30 page with manual switching of two serial ports and with display rules for
 * the controls that trigger it. A POST carrying parameter "0113" or "0123" goes to switchingHTML,
 * which asks mNm to switch port 0 or 1. It then maps success, failure or a known NwgException to
 * the number of the page to show next. Every other POST goes to the parent. editHTML uses port
 * liveness and connect mode bits to decide whether the switch buttons and account selection fields
 * are kept, blanked or left to the parent.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0030V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * HTTPサーバ内ページデータクラス
 * <br>
 */
public class P0030V31 extends P0030V30{
	//********************************************************************************
	//部品
	//********************************************************************************
	//変数
	//インデックス番号
	//呼び出し列
	//真偽判定
	//文字
	//配列または定数（他を配列としてみる場合有）
	
	//********************************************************************************
	//名前仕様
	//第一装飾子： p public
	//第二装飾子： m 変数 / c 定数
	//第三装飾子： s 文字列 / b 真偽判定 / などなど
	//アンダーライン後： 要約名
	//２つ目以降の単語は最初を大文字ではじめる
	//********************************************************************************
	//static fin
	
	//通し項目
	//------------------------------------------------------------
	/**モジュールバージョン*/
	protected static final String		sMODULE_VERSION							= "3.101";
	//------------------------------------------------------------
	
	/**シリアル1 切替ボタン*/
	protected static final String		sSERIAL1_SWITCHING_BUTTON			= "0113";
	/**iシリアル1 切替ボタン*/
	protected static final int			iSERIAL1_SWITCHING_BUTTON			= 113;
	/**シリアル2 切替ボタン*/
	protected static final String		sSERIAL2_SWITCHING_BUTTON			= "0123";
	/**iシリアル2 切替ボタン*/
	protected static final int			iSERIAL2_SWITCHING_BUTTON			= 123;
	/**sINFOシリアル1 切替失敗ページNo*/
	protected static final String		sINFO_SERIAL1_ACCOUNT_FAIL_PAGE_NUMBER	= "8120";
	/**iINFOシリアル1 切替失敗ページNo*/
	protected static final int			iINFO_SERIAL1_ACCOUNT_FAIL_PAGE_NUMBER	= 8120;
	/**sINFOシリアル2 切替失敗ページNo*/
	protected static final String		sINFO_SERIAL2_ACCOUNT_FAIL_PAGE_NUMBER	= "8130";
	/**iINFOシリアル2 切替失敗ページNo*/
	protected static final int			iINFO_SERIAL2_ACCOUNT_FAIL_PAGE_NUMBER	= 8130;
	//------------------------------------------------------------
	
	/**
	 * コンストラクタ
	 */
	public P0030V31( 	Operation			operation,
					 	HttpdThread			httpdThread,
					 	HttpRequestAnalyzer	httpRequest,
					 	NwgManager			nwgManager,
					 	int					pageNumber,
					 	int					previousPageNumber,
					 	PageInformationTable[]	pit,
					 	SystemInformationTable	sit[],
					 	PageRelationManager		prm ){															//コンストラクタ
		// Arguments pass unchanged to P0030V30; the version is set afterwards, so this class's
		// "3.101" overrides the parent's.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		//------------
		mModuleVersion			= sMODULE_VERSION;
	}
	
	//********************************************************************************
	//********************************************************************************
	//モジュール
	//********************************************************************************
	//********************************************************************************
	/**
	 * 内部処理系POST処理<br>
	 * nwg3.1以降のPOST処理を追加する
	 *
	 * <pre>
	 * [有効範囲]
	 * protected
	 * [引数]
	 * 無し
	 * [戻り値]
	 * int	：次に表示すべきページ番号
	 * </pre>
	 */
	/*****************************/
	/***** 内部処理系POST処理 *****/
	/*****************************/
	protected int processPOSTLow()throws NwgException{											//内部処理系POST処理
		// Serial 1 is tested first, so a request carrying both button parameters switches only
		// port 0. The requested switch state is request parameter 511 for port 0 and 521 for port
		// 1. Any NwgException that switchingHTML rethrows propagates to the caller.
		int 	port = 0;
		//------------
		if( true == mHttpRequest.existence(sSERIAL1_SWITCHING_BUTTON) ){						//シリアル1 切替ボタン
			port = 0;
			return switchingHTML(port,mHttpRequest.getParam(511));
		}
		else{
			if( true == mHttpRequest.existence(sSERIAL2_SWITCHING_BUTTON) ){					//シリアル2 切替ボタン
				port = 1;
				return switchingHTML(port,mHttpRequest.getParam(521));
			}
		}
		// Neither switch button was pressed, so the parent's POST handling picks the next page.
		return super.processPOSTLow();
	}
	
	//********************************************************************************
	//********************************************************************************
	//共通HTML系
	//********************************************************************************
	//********************************************************************************
	/**
	 * 共通HTMl系<br>
	 * ランプ表示ストリングのプレースホルダー文字列置換え処理<br>
	 *
	 * <pre>
	 * [有効範囲]
	 * protected
	 * [引数]
	 * code	：プレースホルダー
	 * html	：変換前の文字列
	 * [戻り値]
	 * String	：変換済みの文字列
	 * </pre>
	 */
	/**************************************/
	/***** ※ランプ表示ストリングの *****/
	/*****      プレースホルダー文字列 *****/
	/*****      置換え処理 *****/
	/**************************************/
	protected String editHTML(	int 	id,																					//ランプ表示ストリング の プレースホルダ文字列 置換え処理
							String	html ){
		int		serialID = 0;
		//------------
		try{
			switch( id ){
				case iSERIAL1_SWITCHING_BUTTON:		//シリアル1 切替ボタンは、以下の条件で非表示とする
				case iSERIAL2_SWITCHING_BUTTON:		//シリアル2 切替ボタンは、以下の条件で非表示とする
					// The button id selects the port whose state decides the placeholder: 113
					// gives port 0, 123 gives port 1.
					if( iSERIAL1_SWITCHING_BUTTON == id ){
						serialID = 0;
					}
					else if( iSERIAL2_SWITCHING_BUTTON == id ){
						serialID = 1;
					}
					// The connect mode is read before the alive test, so an NwgException from this
					// read ends the method with null whatever the port state.
					int	connectMode = mNm.getConnectMode( serialID );
					// Tests run in order and the first match wins. A dead port blanks the button,
					// and bits 0 and 1 both set keep it. After that, bit 2 or any of bits 3, 4, 5
					// or 8 blanks it, and any other mode keeps it. For example, mode 3 keeps it,
					// and mode 7 also keeps it because the second test already matched. Mode 4
					// blanks it, and mode 1 keeps it. A kept button's html is returned as given,
					// without the parent's editHTML.
					if( true != mNm.isPortAlive(serialID) ){												//ポートが有効でない場合、非表示にする
						html = "";
					}
					else if(	true == IntegerEx.testBit(connectMode, 0)											//接続モードのビット0、かつビット1
								&& true == IntegerEx.testBit(connectMode, 1)){
						//変更可
					}
					else if(	true == IntegerEx.testBit(connectMode, 2) ){										//接続モードのビット2
						html = "";
					}
					else if(	(	true == IntegerEx.testBit(connectMode, 3)
									|| true == IntegerEx.testBit(connectMode, 8) )
								|| (	true == IntegerEx.testBit(connectMode, 4)
										|| true == IntegerEx.testBit(connectMode, 5) )	){	//接続モードのビット3、8、4、5のいずれか
						html = "";
					}
					break;
				// These placeholders go to the parent's editHTML only when the port is not alive
				// or mode & 3 is not 3. With the port alive and, say, mode 7 (7 & 3 = 3), html is
				// returned unchanged.
				case iSERIAL1_SELECT_EDIT:			//切替ボタンが読むアカウント選択は、ダイアルアップ(ビット0、かつビット1)でも表示する
				case iSERIAL1_OPTION_INSERT:
				case iSERIAL1_ACCOUNT_CHAR:
				case iSERIAL2_SELECT_EDIT:
				case iSERIAL2_OPTION_INSERT:
				case iSERIAL2_ACCOUNT_CHAR:
					// The three serial 2 ids select port 1; the other three select port 0.
					serialID = ( iSERIAL2_SELECT_EDIT == id || iSERIAL2_OPTION_INSERT == id || iSERIAL2_ACCOUNT_CHAR == id ) ? 1 : 0;
					if( false == mNm.isPortAlive(serialID) || 3 != ( mNm.getConnectMode(serialID) & 3 ) ){
						html = super.editHTML( id, html );
					}
					break;
				default:
					// All other placeholders keep the parent's handling.
					html = super.editHTML( id, html );
					break;
			}
		}catch( NwgException nwge ){
			// Any NwgException thrown inside the switch makes the method return null instead of a
			// string, so callers must allow a null result.
			return null;
		}
		return html;
	}
	
	//********************************************************************************
	//********************************************************************************
	//共通処理系
	//********************************************************************************
	//********************************************************************************
	/**
	 * 共通処理系<br>
	 * 切替実施処理<br>
	 *
	 * <pre>
	 * [有効範囲]
	 * protected
	 * [引数]
	 * port	：シリアルポート番号
	 * status	：切替状態
	 * [戻り値]
	 * int	：次に表示すべきページ番号
	 * </pre>
	 */
	/*******************/
	/***** 切替実施処理 *****/
	/*******************/
	protected int switchingHTML( int port, int status )throws NwgException{
		// The page number for either outcome comes from the overridable getters and is passed to
		// endPage, whose result is returned. Because the getters run inside this try, an
		// out-of-range exception they raise for a bad port is also handed to
		// switchingHTMLException.
		try{
			if( true == mNm.switching(port, status) ){									//切替実施
				return endPage( false, getSwitchingSuccessPageNumber( port, status ), 1 );	//切替成功
			}
			else{																	//切替失敗
				return endPage( false, getSwitchingFailPageNumber( port, status ), 1 );		//切替失敗
			}
		}catch( NwgException nwge ){
			return switchingHTMLException( port, status, nwge );
		}
	}
	
	/***********************************/
	/***** 切替実施でExceptionが発生した場合の *****/
	/*****  処理を行う                     *****/
	/***********************************/
	protected int switchingHTMLException( int port, int status, NwgException nwge )throws NwgException{						//switchingHTMLでExceptionが発生した場合
		// Only two error numbers are turned into error pages; any other error number is rethrown.
		if( NwgException.nCANNOT_SWITCHING_STATUS == nwge.getErrorNumber() ){					//切替できない状態
			//表示すべきエラーページを設定する
			int pageNumber=9003;
			// The cannot-switch case uses page 9003 for both ports and tells them apart by the
			// extra endPage offset: 0 for port 0, 2 for port 1.
			int portOffset=0;
			
			if( 0 == port ){							//シリアル１で切替失敗
				portOffset	= 0;
			}
			else if( 1 == port ){						//シリアル２で切替失敗
				portOffset	= 2;
			}
			else{										//Serial番号が有効範囲外
				// Ports other than 0 and 1 raise a new out-of-range exception in place of the
				// original one.
				throw new NwgException( this, NwgException.nOUT_OF_RANGE_SERIAL_NUMBER, "Serial port number out of range." );
			}
			return endPage( false, pageNumber, 1, portOffset );
		}
		else if( NwgException.nNO_RESPONSE_NWG == nwge.getErrorNumber() ){						//NWGからの応答が得られなかった
			//表示すべきエラーページを設定する
			return endPage( false, 9910, 1, 0 );
		}
		else{
			// Unrecognised errors leave this page flow to the caller.
			throw nwge;
		}
	}
	
	/**********************************/
	/***** 切替実施が成功した場合の *****/
	/*****  次に表示すべきページを判断する *****/
	/**********************************/
	protected int getSwitchingSuccessPageNumber( int port, int status )throws NwgException{					//切替成功時の次ページ判別
		// A successful switch leads to page 30 for either port; any other port number throws.
		switch( port ){
			case 0:
				return 30;
			case 1:
				return 30;
			default:
				throw new NwgException( this, NwgException.nOUT_OF_RANGE_SERIAL_NUMBER, "Serial port number out of range." );
		}
	}
	
	/**********************************/
	/***** 切替実施が失敗した場合の *****/
	/*****  次に表示すべきページを判断する *****/
	/**********************************/
	protected int getSwitchingFailPageNumber( int port, int status )throws NwgException{					//切替失敗時の次ページ判別
		// Failure pages are per port: 8120 for port 0 and 8130 for port 1.
		switch( port ){
			case 0:
				return iINFO_SERIAL1_ACCOUNT_FAIL_PAGE_NUMBER;
			case 1:
				return iINFO_SERIAL2_ACCOUNT_FAIL_PAGE_NUMBER;
			default:
				throw new NwgException( this, NwgException.nOUT_OF_RANGE_SERIAL_NUMBER, "Serial port number out of range." );
		}
	}
}
