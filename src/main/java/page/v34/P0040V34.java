/*
 * Handles the NWG settings POST for firmware 3.4 or later. It adds checks that reject a live
 * serial port left with no connection mode, and fills in a default modem for ports without a modem
 * name. processPOST loads tables from mSit[1], reads parameters, and sets default modems when no
 * snap-on modem is detected. On submit (parameter 0101), it runs NwgPageErrorCheck,
 * DefaultGatewayCheck, ScheduleCheck and WorningCheck in that order, stopping at the first nonzero
 * result, then pushes mSit[1] to mNm. The overridden checks scan channels 0 and 1 in mST and
 * return endPage code 9004, otherwise deferring to P0040V33.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P0040V33;

import sit.v3.SystemInformationTable;

import system.NwgDefinedModemInf;
import system.NwgModemData;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v31.V31NwgModemInf;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/*******************************************************************************
 * 機能：
 *   ver3.4でのページクラス親
 *
 * 特記事項：
 *
 *******************************************************************************/
public class P0040V34 extends P0040V33{

	/**
	 * Copied into mModuleVersion by the constructor.
	 */
	protected static final String sMODULE_VERSION = "3.405";		//ビューバージョン

//=============================================================================
//                          初期化
//=============================================================================
	/*各指示エラーコード*/
	protected static final int iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S1 = 77;
	/**
	 * ScheduleCheck sub-errors: 77 for port 0 and 78 for port 1 without a built-in modem; 79 for
	 * port 0 and 80 for port 1 when blBuildInModemFlag is true.
	 */
	protected static final int iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S2 = 78;
	protected static final int iERROR_SCHEDULE_CONNECT_MODE_UN_USE_M = 79;
	protected static final int iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S = 80;
	/*接続モードにＶＣＯＭも含めて未選択の場合のエラーコード*/
	protected static final int iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S1 = 81;
	/**
	 * NwgPageErrorCheck sub-errors, assigned the same way: 81 and 82 for ports 0 and 1, or 83 and
	 * 84 when blBuildInModemFlag is true.
	 */
	protected static final int iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S2 = 82;
	protected static final int iERROR_CONNECT_MODE_AND_VCOM_UN_USE_M = 83;
	protected static final int iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S = 84;
	/*接続モードのVCOMのBit*/
	protected static final int iBIT_VCOM = 9;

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
	public P0040V34(Operation operation, HttpdThread httpdThread,
			HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable sit[], PageRelationManager prm) {
		// The superclass constructor runs first, and the version string set afterwards replaces
		// any earlier value.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		//ビューバージョン
		mModuleVersion = sMODULE_VERSION;
	}


//=============================================================================
//                          public 関数群
//=============================================================================

	/*************************************************************************
	 * 機能:
	 *   POST要求の処理
	 *------------------------------------------------------------------------
	 * 引数:なし
	 * 戻り値:
	 *		0:成功,それ以外:失敗
	 *------------------------------------------------------------------------
	 * 特記事項:	 なし
	 *************************************************************************/
	public int processPOST() {
		// The DHCP server, DHCP client and PPPoE tables are loaded into fields on every POST,
		// before the version check.
		mDT = mSit[1].getDhcpServerTable();
		mDCT = mSit[1].getDhcpClientTable();
		mPT = mSit[1].getPppoeTable();
		try {
			// On pre-3.4 firmware, or when any NwgException escapes the 3.4 path, the request is
			// handled by the superclass processPOST.
			if(true == mNm.isV34(true)) {
				/*ページ修正要求*/
				if(true == mHttpRequest.existence("0102")) {
					// Parameter 0102 takes priority: the page ends without reading parameters or
					// saving anything.
					return endPage(true,10,2);
				} else {
					/*パラメータ取得*/
					super.getParameter();
					/*システム共通設定を反映*/
					mSit[1].setSystemCommonTable(mSCT);
					/*スナップオンモデム装着確認*/
					 blSnapFlag = isSnap();
					/*スナップオンモデムの装着確認*/
					if(!blSnapFlag) {
						/*スナップオンモデムが取り付け無いの時デフォルトモデムを設定*/
						setDefaultModem();
						/*接続配信設定を追加*/
						super.setSchedule();
					}
					/*決定された場合*//*パラメータ項目存在チェック*/
					if(true == mHttpRequest.existence("0101")) {
						/*パラメータにターミネータを付加*/
						super.addTerminatorToParam();
						/*NWGｱﾗｰﾄ用のエラーチェック*/
						int errorCheck;
						// The first nonzero check result is returned as is. For example, a live
						// port with no mode fails here with sub-error 81 to 84 before the gateway,
						// schedule and warning checks run.
						if (0 != (errorCheck=NwgPageErrorCheck(mSit))) {
							return errorCheck;
						}
						/*デフォルトゲートウェイを使用する項目等の設定をチェック*/
						if (0 != (errorCheck=DefaultGatewayCheck(mSit))) {
							return errorCheck;
						}
						/*接続配信のエントリの追加エラー項目チェック*/
						if (0 != (errorCheck=ScheduleCheck(mSit, 30))) {
							// Schedule entries are examined from index 30 upward.
							return errorCheck;
						}
						/*警告メッセージチェック*/
						if (0 != (errorCheck=WorningCheck(mSit))) {
							return errorCheck;
						}
						/*NwgManagerへ設定*/
						try {
							// The table is sent to mNm only after all four checks return 0; a
							// rejected table ends the page with code 8170.
							mNm.setSIT(mSit[1]);
						} catch (NwgException e) {
							return endPage(false,8170,1);
						}
						/*NWG再探査*/
						mNm.research();
						// A successful save ends with code 10, like the 0102 path, but with false
						// as the first argument.
						return endPage(false,10,2);
					}
				}
			}
			// On 3.4 firmware, a request without 0101 also arrives here, so the parameter and
			// default-modem steps above run before the superclass processPOST.
			return super.processPOST();
		} catch (NwgException e) {
			return super.processPOST();
		}
	}

	/*************************************************************************
	 * 機能:
	 *   接続配信設定の設定前確認とエラーチェック
	 *------------------------------------------------------------------------
	 * 引数:	SystemInformationTable[] sit
	 * 		startEntry:確認を行う１つ目
	 * 戻り値:
	 *			0:設定前確認でのエラー無し
	 *			それ以外:設定前確認エラーあり
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected int ScheduleCheck(SystemInformationTable[] sit, int startEntry) {
		try {
			// Applies only when mSDLT.mUse is 1. For each live port (mAlive nonzero), every entry
			// from startEntry up to mEntryCount whose mSioPortFlag has that port's bit set is
			// tested against connection-mode bits 0 to 5 and 8.
			if((true == mNm.isV34(true)) && (1 == mSDLT.mUse)) {
				for (int cnt = 0; cnt < 2; cnt++) {
					/*ポート生きている場合*/
					if(0 != mST[cnt].mAlive) {
						for (int mh = startEntry; mh < mSDLT.mEntryCount; mh++) {
							/*エントリに対象ポートが指定されていて、いずれの接続モードも選択されていない場合*/
							if((false != IntegerEx.testBit(mSDLT.mEntry[mh].mSioPortFlag, cnt))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 0))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 1))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 2))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 3))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 8))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 4))
								&& (false == IntegerEx.testBit(mST[cnt].mConnectMode, 5))) {
								// The first matching entry ends the page under code 9004. For
								// example, port 1 with blBuildInModemFlag false yields sub-error
								// 78.
								if (0 == cnt) {
									/*シリアルポート１に設定されているなら*/
									if(false == blBuildInModemFlag) {
										/*通信クーリングによる接続配信で設定不正:77*/
										return endPage(true, 9004, 1, iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S1);
									} else {
										/*モデムを使用して通信クーリングによる接続配信で設定不正:79*/
										return endPage(true, 9004, 1, iERROR_SCHEDULE_CONNECT_MODE_UN_USE_M);
									}
								} else {
									/*シリアルポート２に設定されているなら*/
									if(false == blBuildInModemFlag) {
										/*通信クーリングによる接続配信で設定不正:78*/
										return endPage(true, 9004, 1, iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S2);
									} else {
										/*モデムを使用して通信クーリングによる接続配信で設定不正:80*/
										return endPage(true, 9004, 1, iERROR_SCHEDULE_CONNECT_MODE_UN_USE_S);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception is only printed, and control continues to the superclass schedule
			// check below.
			e.printStackTrace();
		}
		/*異常なし、super処理*/
		return super.ScheduleCheck(mSit, 30);
	}

	/*************************************************************************
	 * 機能:
	 *   NWGﾍﾟｰｼﾞの独自エラーチェック関数
	 *------------------------------------------------------------------------
	 * 引数:	SystemInformationTable[] sit
	 *------------------------------------------------------------------------
	 * 戻り値:
	 *			0:エラー無し
	 *			それ以外:エラーあり
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			エラーが無い場合は基底クラスのエラーチェックを行う
	 *************************************************************************/
	protected int NwgPageErrorCheck(SystemInformationTable[] sit) {
		int serialNumber;		//シリアル番号
		try {
			if(true == mNm.isV34(true)) {
				// Requires mAlive to be exactly 1 and also accepts bit 9 (iBIT_VCOM) as a mode. A
				// port whose only mode is VCOM (mConnectMode 512) passes, while mConnectMode 0
				// fails.
				for (serialNumber = 0; serialNumber < 2; serialNumber++) {
					/*ポートが生きていて、VCOMを含むいずれの接続モードも選択されていない場合*/
					if((1 == mST[serialNumber].mAlive)
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 0))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 1))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 2))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 3))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 8))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 4))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, 5))
								&& (false == IntegerEx.testBit(mST[serialNumber].mConnectMode, iBIT_VCOM))
						) {
						// Port 0 yields 81, or 83 with blBuildInModemFlag true; port 1 yields 82
						// or 84.
						if (0 == serialNumber) {
							/*シリアルポート１に設定されているなら*/
							if(false == blBuildInModemFlag) {
								/*接続モード未選択の設定不正:81*/
								return endPage(false, 9004, 1, iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S1);
							} else {
								/*接続モード未選択の設定不正（内蔵モデム）:83*/
								return endPage(false, 9004, 1, iERROR_CONNECT_MODE_AND_VCOM_UN_USE_M);
							}
						} else {
							/*シリアルポート２に設定されているなら*/
							if(false == blBuildInModemFlag) {
								/*接続モード未選択の設定不正:82*/
								return endPage(false, 9004, 1, iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S2);
							} else {
								/*接続モード未選択の設定不正（内蔵モデム）:84*/
								return endPage(false, 9004, 1, iERROR_CONNECT_MODE_AND_VCOM_UN_USE_S);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed, so the superclass error check still runs.
			e.printStackTrace();
		}
		/*superのエラーチェック*/
		return super.NwgPageErrorCheck(mSit);
	}

	/*************************************************************************
	 * 機能:モデム名選択時デフォルト設定
	 *------------------------------------------------------------------------
	 * 引数:	なし
	 *------------------------------------------------------------------------
	 * 戻り値:	なし
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *************************************************************************/
	protected void setDefaultModem() {
		NwgDefinedModemInf inf;			/*テーブル取り出し用*/
		NwgModemData obj;				/*テーブル取り出し用*/

		try {
			// Only ports 0 and 1 with an empty mModemName are filled. The OEM code in the system
			// common table, together with the port index, decides between built-in and external
			// modem data.
			if(true == mNm.isV34(true)) {
				for (int cnt = 0; cnt < 2; cnt++) {
					//モデム名が未設定の場合のみ
					if (false == mST[cnt].mModemName.equals("")) {
						continue;
					}
					/*内蔵モデムか外付けモデムか判断*/
					boolean isBuild = isBuildInModem(Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(), cnt);

					/*定義モデム情報の取得*/
					inf = new NwgDefinedModemInf(isBuild, mNm);

					/*デフォルトモデムを登録*/
					obj = inf.getModemData();
					// Every script field is taken from index 0 of the modem data. Later, the dial
					// prefix gets the pulse suffix when mLineKind is 2 and the tone suffix for any
					// other value.
					mST[cnt].mModemName = obj.getModemName((char)0);
					mST[cnt].mScriptTable.mAtCommandTable.mInit = obj.getAtCommandTable((char)0).mInit;
					mST[cnt].mScriptTable.mAtCommandTable.mSettings = obj.getAtCommandTable((char)0).mSettings;
					mST[cnt].mScriptTable.mAtCommandTable.mAnswer = obj.getAtCommandTable((char)0).mAnswer;
					mST[cnt].mScriptTable.mAtCommandTable.mHangup = obj.getAtCommandTable((char)0).mHangup;
					mST[cnt].mScriptTable.mDialPrefix = obj.getDialPrefix((short)0);
					mST[cnt].mScriptTable.mTerminator = obj.getTerminator((short)0);
					mST[cnt].mScriptTable.mTone = obj.getTone((short)0);
					mST[cnt].mScriptTable.mPulse = obj.getPulse((short)0);

					// For a built-in modem, the settings string becomes settings + terminator +
					// initial volume + terminator, so the volume command stands as its own
					// terminated command.
					if(true == isBuild) {
						//ATコマンド設定にターミネータを付加
						mST[cnt].mScriptTable.mAtCommandTable.mSettings =
							new StringBuffer().append(mST[cnt].mScriptTable.mAtCommandTable.mSettings).append(mST[cnt].mScriptTable.mTerminator).toString();
						//ATコマンド設定にボリューム設定を付加
						mST[cnt].mScriptTable.mAtCommandTable.mSettings =
							new StringBuffer().append(mST[cnt].mScriptTable.mAtCommandTable.mSettings).append(V31NwgModemInf.GetInitVolume()).toString();
						//ATコマンド設定にターミネータを付加
						mST[cnt].mScriptTable.mAtCommandTable.mSettings =
							new StringBuffer().append(mST[cnt].mScriptTable.mAtCommandTable.mSettings).append(mST[cnt].mScriptTable.mTerminator).toString();
					}
					/*--------------------------------------------------------------------------*/
					mST[cnt].mScriptTable.mResponse = inf.getDefinedModemResponse(mST[cnt].mModemName);
					/*--------------------------------------------------------------------------*/

					/*回線種別に応じてダイヤルプレフィックスにパルス/トーンを付加*/
					if(2 == mST[cnt].mLineKind) {
						/*回線.パルスの場合*/
						mST[cnt].mScriptTable.mDialPrefix =
							new StringBuffer().append(mST[cnt].mScriptTable.mDialPrefix).append(mST[cnt].mScriptTable.mPulse).toString();
					} else {
						/*回線.トーンの場合*/
						mST[cnt].mScriptTable.mDialPrefix =
							new StringBuffer().append(mST[cnt].mScriptTable.mDialPrefix).append(mST[cnt].mScriptTable.mTone).toString();
					}
				}
			} else {
				/*Ver3.4でないならsuper処理を実行*/
				super.setDefaultModem();
			}
		} catch (Exception e) {
			// Exceptions are only printed; ports filled before the failure keep their new values.
			e.printStackTrace();
		}
	}
}
