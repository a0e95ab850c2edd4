/*
 * Extends the P0040V30 settings page with its own POST handling, used when mNm.isV31(true) holds.
 * The submitted form is read into the inherited tables, and empty modem entries get defaults.
 * Schedule flags are folded into each connection entry, and all tables are written into mSit[1].
 * Depending on the button, the page then shows a copy warning when a built-in modem exists, or
 * validates mSit[1], sends it to mNm, runs a research and returns to page 10. Other cases fall
 * back to the parent. editHTML also hides three placeholders in release builds.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0040V30;

import sit.v3.SystemInformationTable;

import system.NwgDefinedModemInf;
import system.NwgModemData;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;
import system.v31.V31NwgModemInf;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * HTTPサーバ内ページデータクラス
 */
public class P0040V31
extends P0040V30{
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
	/**sMODEM PORT一覧COPY 警告画面*/
	protected static final String		sMODEM_PORT_COPY_WORNING_PAGE							= "8310";
	/**iMODEM PORT一覧COPY 警告画面*/
	protected static final int		iMODEM_PORT_COPY_WORNING_PAGE							= 8310;
	/**sSERIAL PORT一覧COPY 警告画面*/
	protected static final String		sSERIAL_PORT_COPY_WORNING_PAGE							= "8320";
	/**iSERIAL PORT一覧COPY 警告画面*/
	protected static final int		iSERIAL_PORT_COPY_WORNING_PAGE							= 8320;
	//------------------------------------------------------------
	
	/**状態フラグ（内蔵モデム）*/
	protected boolean[]					blBuildInModemFlag;
	
	/**状態フラグ（ファームウェアがv30か）*/
	protected boolean					blFirmWareV30;
	
	/**
	 * コンストラクタ
	 */
	public P0040V31( 	Operation			operation,
						HttpdThread			httpdThread,
						HttpRequestAnalyzer	httpRequest,
						NwgManager			nwgManager,
						int					pageNumber,
						int					previousPageNumber,
						PageInformationTable[]	pit,
						SystemInformationTable	sit[],
						PageRelationManager		prm ){															//コンストラクタ
		// mSit[1] is read right after super returns, so the parent constructor must already have
		// filled it.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		//------------
		mModuleVersion		= sMODULE_VERSION ;
		// One flag per serial port is derived from the OEM code parsed as a decimal integer. A
		// non-numeric code makes Integer.valueOf throw NumberFormatException and aborts
		// construction. The flags stay fixed for the page's lifetime and drive the copy warning in
		// processPOST.
		blBuildInModemFlag	= new boolean[2];
		blBuildInModemFlag[0]	= isBuildInModem( Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(), 0 );
		blBuildInModemFlag[1]	= isBuildInModem( Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(), 1 );
	}
	
	/**
	 * GOD-POST処理
	 *
	 * <pre>
	 * [有効範囲]
	 * public
	 * [引数]
	 * 無し
	 * [戻り値]
	 * int：次に表示すべきページ番号
	 * </pre>
	 */
	/************************/
	/***** GOD-POST処理 *****/
	/************************/
	public int processPOST(){													//GOD-POST処理
		// If isV31 returns false, or an NwgException escapes the block below, control falls
		// through to the parent's processPOST.
		try{
			if( true == mNm.isV31(true) ){
				// Parameter "0102" ends the page with page 10 without reading the form.
				if( true == mHttpRequest.existence("0102") ){
					return endPage( true, 10, 2 );
				}
				else{
					//スーパークラスのパラメータ取得
					super.getParameter();
					// The form is stored before any branch is chosen. mSCT goes into mSit[1], and
					// setDefaultModem and setSchedule write mST, mMT and mSDLT there too. Every
					// later path, including the fall back to the parent, therefore sees these
					// edits.
					mSit[1].setSystemCommonTable( mSCT );
					setDefaultModem();
					setSchedule();
					// A copy button ("0123" or "0133") shows a warning only if either port has a
					// built-in modem. "0123" wins when both are present, giving 8310; otherwise
					// the page is 8320. A copy button with no built-in modem matches neither
					// branch, so the parent handles it.
					if(		(	true == mHttpRequest.existence("0123")
								|| true == mHttpRequest.existence("0133")	)	//コピーボタン押下、かつ
							&&
							(	true == blBuildInModemFlag[0]
								|| true == blBuildInModemFlag[1] ) ){			//内蔵モデムあり
						if( true == mHttpRequest.existence("0123") ){
							return endPage( false, iMODEM_PORT_COPY_WORNING_PAGE, 1 );
						}
						else{
							return endPage( false, iSERIAL_PORT_COPY_WORNING_PAGE, 1 );
						}
					}
					else if(	true != mHttpRequest.existence("0123")
								&& true != mHttpRequest.existence("0133")
								&& true == mHttpRequest.existence("0101") ){
						//タイムアウト値の最後に終端文字を追加
						super.addTerminatorToParam();
						//NWG管理情報テーブルに対するページエラーチェック
						int	ret = 0;
						// Reached only for "0101" without a copy button. The four checks run in
						// this order, and the first nonzero result is returned as the page to
						// show, so later checks are skipped; 0 means passed.
						if( 0 != ( ret = NwgPageErrorCheck( mSit ) ) ){
							return ret;
						}
						//デフォルトゲートウェイIPアドレスチェック
						if( 0 != ( ret = DefaultGatewayCheck( mSit ) ) ){
							return ret;
						}
						//スケジューリングチェック
						if( 0 != ( ret = ScheduleCheck( mSit, 30 ) ) ){
							return ret;
						}
						//警告機能の有効化チェック
						if( 0 != ( ret = WorningCheck( mSit ) ) ){
							return ret;
						}
						// mSit[1] reaches mNm only after every check passes. If setSIT rejects it,
						// page 8170 is shown and no research runs.
						try{
							//NWG管理情報テーブルを設定する
							mNm.setSIT( mSit[1] );
						}catch( NwgException nwge ){
							//mSit[1]が不正の場合はエラーページ表示
							return endPage( false, 8170, 1 );
						}
						//再検索を実施し履歴を更新する
						mNm.research();
						//次に表示するページ表示を行う
						return endPage( false, 10, 2 );
					}
				}
			}
		}catch( NwgException nwge ){
		}
		// Reached when no branch returned, including after a caught NwgException; the tables
		// edited above stay as they are.
		return super.processPOST();
	}
	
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
		// Release builds always empty placeholders 153, 154 and 1502. Other ids, and every id in
		// other builds, go to the parent's editHTML.
		if( true == V30SystemProperty.isRelease() ){															//RELEASEビルド
			switch( id ){
				case 153:																						//RELEASEビルドでは表示しない
				case 154:
				case 1502:
					html = "";
					break;
				default:	//他のページ取次はページ毎の定義にまかせる
					html	= super.editHTML( id, html );					//取次を呼び出す
					break;
			}
		}
		else{																										//RELEASEビルド以外
			html	= super.editHTML( id, html );	//他のページ取次はページ毎の定義にまかせる
		}
		return html;
	}
	//********************************************************************************
	//********************************************************************************
	//共通処理系
	//********************************************************************************
	//********************************************************************************
	
	/**
	 * デフォルトモデムの設定<br>
	 * モデム名が未設定の場合のみ設定<br>
	 */
	/********************************/
	/***** デフォルトモデムの設定 *****/
	/********************************/
	protected void setDefaultModem(){
		// Each port with an empty modem name gets a default profile taken from entry 0 of the
		// modem data. Ports that already have a name are left alone. Built-in status is recomputed
		// from the OEM code with the same inputs as the constructor flags.
		boolean						blBuildInModem		= false;
		NwgDefinedModemInf				modem				= null;
		NwgModemData					modemData			= null;
		
		// 各PORTのデフォルトを設定する
		for( int port=0; port<2; port++ ){
			// モデム名が未設定の場合はデフォルトモデムを設定する
			if( true == mST[port].mModemName.equals("") ){
				// 内蔵モデムを特定する
				blBuildInModem = isBuildInModem( Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(), port );
				modem = new NwgDefinedModemInf( blBuildInModem );
				modemData = modem.getModemData();
				// 詳細情報を設定する
				mST[port].mModemName									= modemData.getModemName( '\0' );
				mST[port].mScriptTable.mAtCommandTable.mInit		= modemData.getAtCommandTable('\0').mInit;
				mST[port].mScriptTable.mAtCommandTable.mSettings	= modemData.getAtCommandTable('\0').mSettings;
				mST[port].mScriptTable.mAtCommandTable.mAnswer		= modemData.getAtCommandTable('\0').mAnswer;
				mST[port].mScriptTable.mAtCommandTable.mHangup		= modemData.getAtCommandTable('\0').mHangup;
				mST[port].mScriptTable.mDialPrefix					= modemData.getDialPrefix( (short)0 );
				mST[port].mScriptTable.mTerminator					= modemData.getTerminator( (short)0 );
				mST[port].mScriptTable.mTone							= modemData.getTone( (short)0 );
				mST[port].mScriptTable.mPulse							= modemData.getPulse( (short)0 );
				// For a built-in modem the settings string becomes settings + terminator + initial
				// volume command + terminator. For example, settings S, terminator T and volume V
				// give S, T, V, T joined. This needs mTerminator set above.
				if(	true == blBuildInModem	){																					//内蔵モデム
				// 終端文字＋音量設定コマンド＋終端文字を付加する
					mST[port].mScriptTable.mAtCommandTable.mSettings
					= (new StringBuffer()).append(mST[port].mScriptTable.mAtCommandTable.mSettings).append(mST[port].mScriptTable.mTerminator).toString();							//終端文字
					mST[port].mScriptTable.mAtCommandTable.mSettings
					= (new StringBuffer()).append(mST[port].mScriptTable.mAtCommandTable.mSettings).append(V31NwgModemInf.GetInitVolume()).toString();				//INITする音量設定コマンド
					mST[port].mScriptTable.mAtCommandTable.mSettings
					= (new StringBuffer()).append(mST[port].mScriptTable.mAtCommandTable.mSettings).append(mST[port].mScriptTable.mTerminator).toString();					//付加したコマンドの終端文字
				}
				// The response table is looked up by the name assigned above, so this must follow
				// that assignment.
				mST[port].mScriptTable.mResponse									= modem.getDefinedModemResponse(mST[port].mModemName);
				//モデムのLINE KINDでダイヤルプリフィックスを結合
				if( mST[port].mLineKind == 2 ){
					// Line kind 2 appends the pulse string to the dial prefix; any other kind
					// appends the tone string.
					mST[port].mScriptTable.mDialPrefix	= (new StringBuffer()).append(mST[port].mScriptTable.mDialPrefix).append(mST[port].mScriptTable.mPulse).toString();
				}
				else{
					mST[port].mScriptTable.mDialPrefix	= (new StringBuffer()).append(mST[port].mScriptTable.mDialPrefix).append(mST[port].mScriptTable.mTone).toString();
				}
			}
		}
	}
	
	/************************/
	/***** スケジュール設定を反映 *****/
	/************************/
	protected void setSchedule(){
		// Flags are folded in only when isSnap returns false, but the tables are written back into
		// mSit[1] either way.
		if( false == isSnap() ){
			// account 0 to 5 addresses mST[account / 3] entry account % 3; for example, account 4
			// is mST[1] entry 1.
			for( int account=0; account<(12/2); account++ ){
				// When the schedule is in use (mUse neither 0 nor -1), entry 0 of each table has
				// bit 7 cleared in debug builds and set otherwise. Other entries have bit 7
				// cleared and, outside debug builds, replaced by bit 6.
				if(		0 != mSDLT.mUse 
						&& -1 != mSDLT.mUse ){
					if( 0 == (account%(6/2)) ){
						if( true == V30SystemProperty.isDebug() ){
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
						}
						else{
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind |= (byte)0x80;
						}
					}
					else{

						if( true == V30SystemProperty.isDebug() ){
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
						}
						else{
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							// For example, kind 0x41 stays 0x41 after the mask. 0x41 & 0x40 is
							// 0x40, shifted left gives 0x80, and the OR yields 0xC1. With bit 6
							// clear, bit 7 stays clear.
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
					}
				}
				else{
					// With the schedule unused, entry 0 always gets bit 7 set, and other entries
					// have bit 7 replaced by bit 6 in both builds.
					if( 0 == (account%(6/2)) ){
					
						if( true == V30SystemProperty.isDebug() ){
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)(1<<7);
						}
						else{
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)(1<<7);
						}
					}
					else{
						if( true == V30SystemProperty.isDebug() ){
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
						else{
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mST[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
					}
				}
			}
			// The same rules apply to the eight multi-account tables: account 0 to 23 maps to
			// mMT[account / 3] entry account % 3, so account 23 is mMT[7] entry 2.
			for( int account=0, listCount=6 ; account<24; account++, listCount++ ){
				if(		0 != mSDLT.mUse 
						&& -1 != mSDLT.mUse ){
					if( 0 == (account%(6/2)) ){
						if( true == V30SystemProperty.isDebug() ){
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
						}
						else{
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind |= (byte)0x80;
						}
					}
					else{
						if( true == V30SystemProperty.isDebug() ){
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
						}
						else{
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
					}
				}
				else{
					if( 0 == (account%(6/2)) ){
						if( true == V30SystemProperty.isDebug() ){
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)0x80;
						}
						else{
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)0x80;
						}
					}
					else{
						if( true == V30SystemProperty.isDebug() ){
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
						else{
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind &= (byte)0x7F;
							mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind
							|= (byte)((mMT[ account / (6/2) ].mConnectParameterTable.mEntry[ account % (6/2) ].mEntryKind & 0x40)<<1);
						}
					}
				}
			}
		}
		//設定
		for( int i=0; i<2; i++ ){
			// Both serial tables, the scheduling table and all eight multi-account tables are
			// stored into mSit[1], which processPOST later checks and sends to mNm.
			mSit[1].setSioTable( mST[i], i );													//シリアルポートごと
		}
		mSit[1].setSchedulingTable( mSDLT );
		for( int i=0; i<8; i++ ){
			mSit[1].setMultiAccountUserTable( mMT[i], i );
		}
	}
}
