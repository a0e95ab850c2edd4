/*
 * Validates and stores the settings of the automatic-connection page: the idle timeouts for send
 * and receive, a daily window during which idle disconnect is suppressed, and whether to connect
 * automatically. checkAutoConnect_SetFields reads request parameters into the shared
 * mACCE_EditArea and writes it back to mPit[0].mFields. checkAutoConnectPOST then checks the edit
 * area and copies its values into mCPT entries 0, 1 and 2, with times stored as ten times their
 * seconds. checkAutoConnectEdit reloads the edit area from mPit[0].mFields and fills each HTML tag
 * by its tag number, and checkButtonTELEHODAI presets the window to 23:00 to 07:59.
 */
package system.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;
import page.v30.P0000V30;

import sit.v3.ConnectParameterTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.AutoConnectChkEditArea;
import system.AutoConnectChkException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 *	自動接続設定(確認)クラス
 */
public class V30AutoConnectCheck extends P0000 {
	protected String sM_VERSION;							// バージョン番号

	protected SioTable mST;									// システム情報テーブル
	protected MultiAccountUserTable mMT;					// マルチアカウントユーザーテーブル
	protected ConnectParameterTable mCPT;					// 自動接続パラメータテーブル

	// 定数
	protected static final int iMAX_NON_ACTIVE_TIME_S = 3600*10;	// 無通信切断時間(秒)(10時間)
	/**
	 * 86399 seconds is the last second of a day, so a window time of hour*3600+min*60 at 24:00 or
	 * later is rejected in checkAutoConnectPOST.
	 */
	protected static final int iMAX_NON_DISCNCT_TIME_S  = 86399;	// 無通信時切断不可時間(秒)(23:59:59)
	/**
	 * 82800 s and 28740 s split into 23:00 and 07:59 when checkButtonTELEHODAI divides them into
	 * hour and minute.
	 */
	protected static final int iSTART_TELEHODAT         = 82800;	// テレホーダイ開始時刻(秒)
	protected static final int iEND_TELEHODAT           = 28740;	// テレホーダイ終了時刻(秒)
	/**
	 * Serves both as seconds per minute and as minutes per hour in the time arithmetic below.
	 */
	protected static final int iMAX_MINUTE = 60;

	/**
	 * Each on/off pair here differs only in the high bit 0x80. As a byte, 0x84 becomes -124, so
	 * comparisons against a byte field need a cast first.
	 */
	protected static final int iAUTO_CNCT_ON = 0x84;			// 自動接続する
	protected static final int iAUTO_CNCT_OFF = 0x04;			// 自動接続しない

	protected static final int iNON_DISCNCT_ON = 0x82;			// 無通信時にも切断しない
	protected static final int iNON_DISCNCT_OFF = 0x02;			// 無通信時切断を行う

	/**
	 * checkMultiAccount adds 1000 per serial port number to this base.
	 */
	protected final static int iCOMMON_AUTO_CONNECTION_PAGE	= 1040;	// 共通呼の自動起動・タイマー設定ページ

	protected static final int iNON_ACTIVE_ON = 1;				// 無通信時に切断
	protected static final int iNON_ACTIVE_OFF = 0;				// 無通信時に切断しない

	/**
	 * Each s/i pair names one form item: the string is the request parameter name and the int is
	 * the tag number matched in checkAutoConnectEdit. This class assigns neither.
	 */
	protected String sNON_ACTIVE_SEND_TIME_M;					// 無通信時の切断時間(送信 分の部分)
	protected int iNON_ACTIVE_SEND_TIME_M;

	protected String sNON_ACTIVE_RECV_TIME_M;					// 無通信時の切断時間(受信 分の部分)
	protected int iNON_ACTIVE_RECV_TIME_M;

	protected String sNON_DISCNCT_START_TIME_H;					// 無通信時の切断禁止開始時刻(時の部分)
	protected int iNON_DISCNCT_START_TIME_H;

	protected String sNON_DISCNCT_START_TIME_M;					// 無通信時の切断禁止開始時刻(分の部分)
	protected int iNON_DISCNCT_START_TIME_M;

	protected String sNON_DISCNCT_END_TIME_H;					// 無通信時の切断禁止終了時刻(時の部分)
	protected int iNON_DISCNCT_END_TIME_H;

	protected String sNON_DISCNCT_END_TIME_M;					// 無通信時の切断禁止終了時刻(分の部分)
	protected int iNON_DISCNCT_END_TIME_M;

	protected String sNON_DISCNCT_USE;							// 無通信時切断の有無
	protected int iNON_DISCNCT_USE;

	protected String sNON_ACTIVE_USE;							// 無通信時切断の有無
	protected int iNON_ACTIVE_USE;

	protected String sAUTO_CNCT;								// 自動接続についての確認
	protected int iAUTO_CNCT;

	/**
	 * These are the tag numbers of the two auto-connect radio buttons; the request value read
	 * through iAUTO_CNCT is compared against them.
	 */
	protected int iAutoConnectOn;
	protected int iAutoConnectOff;

	protected String sTELEHODAI;
	protected int iTELEHODAI;

	protected String sNON_ACTIVE_SEND_TIME_S;					// 無通信時の切断時間(送信 秒の部分)
	protected int iNON_ACTIVE_SEND_TIME_S;
	/**
	 * This is the first of six consecutive tag numbers for the send-seconds pull-down;
	 * checkAutoConnectEdit handles this value through +5.
	 */
	protected String sNON_ACTIVE_SEND_SEC_TOP_NAME;
	protected int iNON_ACTIVE_SEND_SEC_TOP_NAME;

	protected String sNON_ACTIVE_RECV_TIME_S;					// 無通信時の切断時間(受信 秒の部分)
	protected int iNON_ACTIVE_RECV_TIME_S;
	protected String sNON_ACTIVE_RECV_SEC_TOP_NAME;
	protected int iNON_ACTIVE_RECV_SEC_TOP_NAME;

	protected String sTHIS_PAGE_NUMBER;
	protected int iTHIS_PAGE_NUMBER;
	protected int iSERIAL_PORT_NUMBER;

	protected int iMODEM_PAGE_NUMBER;
	protected int iCONNECTSETTING_PAGE_NUMBER;
	protected int iCONNECT_PAGE_NUMBER;

	protected int iMULTI_ACCOUNT_NUMBER;
	protected int mEntry;

	protected AutoConnectChkEditArea mACCE_EditArea;

	/**
	 * These arrays are passed together as names and values to getSelectPullDown and
	 * setSelectPullDown for the send and receive seconds pull-downs.
	 */
	protected int[] iNonActiveSendTimeSecNames;
	protected int[] iNonActiveSendTimeSecValues;
	protected int[] iNonActiveRecvTimeSecNames;
	protected int[] iNonActiveRecvTimeSecValues;


	/**
	 * コンストラクタ
	 * @param	mOp				オペレーションクラス
	 * @param	mHTTPD			Httpdクラス
	 * @param	mHRA			Http Request クラス
	 * @param	mNwgM			NWGConnectManagerクラス
	 * @param	iSPN			シリアルポート番号
	 * @param	iPN				ページ番号
	 * @param	mPit			ページ情報テーブル	
	 * @param	mSit			システム情報テーブル
	 * @param	mPReM			ページ関係管理クラス
	 */
	public V30AutoConnectCheck(Operation mOp, HttpdThread mHTTPD, HttpRequestAnalyzer mHRA, NwgManager mNwgM,
		int iSPN, int iPN, PageInformationTable[] mPit, SystemInformationTable[] mSit, PageRelationManager mPReM) {

		// 親クラス呼び出し
		super(mOp, mHTTPD, mHRA, mNwgM, iSPN, iPN, mPit, mSit, mPReM);

	}

	/**
	 * 自動接続フィールド設定処理
	 */
	public void checkAutoConnect_SetFields() {
		// 無通信タイムアウト時間の設定
		mACCE_EditArea.mNonActiveTimeOut_SendMin.setEditData(mHttpRequest.getParam(sNON_ACTIVE_SEND_TIME_M));			// 送信 分
		// The seconds item is held as the value picked from the pull-down arrays rather than as
		// edit text, so checkAutoConnectPOST adds it directly without certify.
		mACCE_EditArea.mNonActiveTimeOut_SendSec = getSelectPullDown(mHttpRequest.getParam(iNON_ACTIVE_SEND_TIME_S), iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);			// 送信 秒

		mACCE_EditArea.mNonActiveTimeOut_RecvMin.setEditData(mHttpRequest.getParam(sNON_ACTIVE_RECV_TIME_M));			// 受信 分
		mACCE_EditArea.mNonActiveTimeOut_RecvSec = getSelectPullDown(mHttpRequest.getParam(iNON_ACTIVE_RECV_TIME_S), iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);			// 受信 秒

		// 無通信時切断なしの設定
		mACCE_EditArea.mNonDisconnectKind = (byte)getCheckBox(mHttpRequest.getParam(sNON_DISCNCT_USE),iNON_DISCNCT_ON,iNON_DISCNCT_OFF);
		
		// 無通信時切断禁止時刻(開始)の設定
		mACCE_EditArea.mNonDisconnect_StartTimeHour.setEditData(mHttpRequest.getParam(sNON_DISCNCT_START_TIME_H));	// 時
		mACCE_EditArea.mNonDisconnect_StartTimeMin.setEditData(mHttpRequest.getParam(sNON_DISCNCT_START_TIME_M));	// 分

		// 無通信時切断禁止時刻(終了)の設定
		mACCE_EditArea.mNonDisconnect_EndTimeHour.setEditData(mHttpRequest.getParam(sNON_DISCNCT_END_TIME_H));	// 時
		mACCE_EditArea.mNonDisconnect_EndTimeMin.setEditData(mHttpRequest.getParam(sNON_DISCNCT_END_TIME_M));	// 分

		// 無通信監視の設定
		mACCE_EditArea.mNonActiveKind = (byte)getCheckBox(mHttpRequest.getParam(sNON_ACTIVE_USE), iNON_ACTIVE_ON, iNON_ACTIVE_OFF);

		// 自動接続の設定
		int iGetParam = mHttpRequest.getParam(iAUTO_CNCT);

		// A request value matching neither radio tag falls to the else branch and is stored as do
		// not connect (0x04).
		if(iAutoConnectOn == iGetParam) mACCE_EditArea.mEntryKind = (byte)iAUTO_CNCT_ON;							// 自動接続する

		else if(iAutoConnectOff == iGetParam) mACCE_EditArea.mEntryKind = (byte)iAUTO_CNCT_OFF;						// 自動接続しない

		else {
			mACCE_EditArea.mEntryKind = (byte)iAUTO_CNCT_OFF;						// 自動接続しない
		}

		// フィールドの設定
		mPit[0].mFields = mACCE_EditArea.getFields(mPit[0].mFields);
	}

	/**
	 * 自動接続パラメータの設定(POST)
	 * @throws	AutoConnectChkException	自動接続設定(確認)例外
	 */
	public void checkAutoConnectPOST() throws AutoConnectChkException {
		// 無通信タイムアウト時間(送信)の確認
		if(false == mACCE_EditArea.mNonActiveTimeOut_SendMin.certify(true)) {		// 分
			throw new AutoConnectChkException();
		}

		// The total send timeout in seconds is minutes*60 plus the picked seconds; an empty
		// minutes field counts as 0.
		int iTmpTime = 0;

		if(true == mACCE_EditArea.mNonActiveTimeOut_SendMin.getEditData().equals("")) {
			iTmpTime += 0;
		} else{
			iTmpTime += mACCE_EditArea.mNonActiveTimeOut_SendMin.getInt() * iMAX_MINUTE;
		}
		iTmpTime += mACCE_EditArea.mNonActiveTimeOut_SendSec;	// 秒

		// The total must be 1 to 36000 s. For example, 5 min + 30 s = 330 is stored as 3300, while
		// 0 min 0 s or 600 min 1 s (36001) throws.
		if(!(1 <= iTmpTime && iTmpTime <= iMAX_NON_ACTIVE_TIME_S)) {
			throw new AutoConnectChkException();
		}
		// This is written before the later checks run, so if a later check throws, this value
		// stays in mCPT.
		mCPT.mEntry[0].mNonActiveTimeOutTable.mSend =(iTmpTime)*10;		// データの保存
		
		// 無通信タイムアウト時間(受信)の確認
		if(false == mACCE_EditArea.mNonActiveTimeOut_RecvMin.certify(true)) {		// 分
			throw new AutoConnectChkException();
		}

		// The reset is needed because iTmpTime is reused for the receive total.
		iTmpTime = 0;

		if(true == mACCE_EditArea.mNonActiveTimeOut_RecvMin.getEditData().equals("")) {
			iTmpTime += 0;
		} else {
			iTmpTime += mACCE_EditArea.mNonActiveTimeOut_RecvMin.getInt() * iMAX_MINUTE;
		} 
		iTmpTime += mACCE_EditArea.mNonActiveTimeOut_RecvSec;	// 秒

		if(!(1 <= iTmpTime && iTmpTime <= iMAX_NON_ACTIVE_TIME_S)) {
			throw new AutoConnectChkException();
		}
		mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive = (iTmpTime)*10;	// データの保存

		// 無通信時切断禁止時刻(開始)の確認
		if(false == mACCE_EditArea.mNonDisconnect_StartTimeHour.certify(false)) {	// 時
			throw new AutoConnectChkException();

		}
		// This is the window start in seconds of the day. Unlike the timeouts, hour and minute go
		// through certify(false) and have no empty-field branch.
		iTmpTime = mACCE_EditArea.mNonDisconnect_StartTimeHour.getInt()*iMAX_MINUTE*iMAX_MINUTE;

		if(false == mACCE_EditArea.mNonDisconnect_StartTimeMin.certify(false)) {		// 分
			throw new AutoConnectChkException();
		}
		iTmpTime += mACCE_EditArea.mNonDisconnect_StartTimeMin.getInt()*iMAX_MINUTE;
		// 23:59 gives 23*3600+59*60 = 86340 and is accepted; 24:00 gives 86400 and throws.
		if(iTmpTime > iMAX_NON_DISCNCT_TIME_S) {
			throw new AutoConnectChkException();
		}

		mCPT.mEntry[1].mStartTime =(iTmpTime)*10;	// データの保存　開始時刻の保存

		// 無通信時切断禁止時刻(終了)の確認
		if(false == mACCE_EditArea.mNonDisconnect_EndTimeHour.certify(false)) {		// 時
			throw new AutoConnectChkException();
		}
		iTmpTime = mACCE_EditArea.mNonDisconnect_EndTimeHour.getInt()*iMAX_MINUTE*iMAX_MINUTE;

		if(false == mACCE_EditArea.mNonDisconnect_EndTimeMin.certify(false)) {		// 分
			throw new AutoConnectChkException();
		}
		iTmpTime += mACCE_EditArea.mNonDisconnect_EndTimeMin.getInt()*iMAX_MINUTE;
		if(iTmpTime > iMAX_NON_DISCNCT_TIME_S) {
			throw new AutoConnectChkException();
		}

		mCPT.mEntry[1].mEndTime =(iTmpTime)*10;	// データの保存　終了時刻の保存

		// The times are compared after both are stored, so 22:00 to 22:00 throws, while an end
		// earlier than the start, as in 23:00 to 07:59, passes.
		if(mCPT.mEntry[1].mStartTime == mCPT.mEntry[1].mEndTime){	// 開始時刻と終了時刻が等しい
			throw new AutoConnectChkException();
		}

		// Entry 1 also takes the two checkbox kinds, and entry 2 takes only the auto-connect kind.
		mCPT.mEntry[1].mEntryKind     = mACCE_EditArea.mNonDisconnectKind;	// データの保存
		mCPT.mEntry[1].mDisconnectFlag = mACCE_EditArea.mNonActiveKind;			// データの保存

		// 自動接続データの確認
		mCPT.mEntry[2].mEntryKind = mACCE_EditArea.mEntryKind;		// データの保存

		return;		// 確認データ保存終了
	}

	/**
	 *	テレフォニックホーダイにパラメータを設定する
	 */
	protected boolean checkButtonTELEHODAI() {
		// 初期設定クラスをフィールドに設定する
		mACCE_EditArea.setFields(mPit[0].mFields);

		// 無通信時切断禁止時刻(開始)の設定
		mACCE_EditArea.mNonDisconnect_StartTimeHour.setInt(iSTART_TELEHODAT/iMAX_MINUTE/iMAX_MINUTE);	// 時
		// 82800/3600 = 23 and (82800/60)%60 = 1380%60 = 0, giving 23:00. For the end, 28740/3600 =
		// 7 and (28740/60)%60 = 479%60 = 59, giving 07:59.
		mACCE_EditArea.mNonDisconnect_StartTimeMin.setInt((iSTART_TELEHODAT/iMAX_MINUTE)%iMAX_MINUTE);	// 分

		// 無通信時切断禁止時刻(終了)の設定
		mACCE_EditArea.mNonDisconnect_EndTimeHour.setInt(iEND_TELEHODAT/iMAX_MINUTE/iMAX_MINUTE);	// 時
		mACCE_EditArea.mNonDisconnect_EndTimeMin.setInt((iEND_TELEHODAT/iMAX_MINUTE)%iMAX_MINUTE);	// 分

		// フィールドの設定
		mPit[0].mFields = mACCE_EditArea.getFields(mPit[0].mFields);

		// Always returns true; the preset times reach the page only through the getFields
		// write-back above.
		return(true);
	}

	/**
	 * マルチアカウントの場合か
	 * @return マルチアカウントの場合trueを返す
	 */
	protected boolean checkMultiAccount() {
		// For serial port 1 the compared page number is 2040. On that page this returns false, and
		// on any other page it returns true.
		if((iCOMMON_AUTO_CONNECTION_PAGE+1000*iSERIAL_PORT_NUMBER) == iTHIS_PAGE_NUMBER) {	// 現在のページが自動起動・回線タイマ設定のページの場合
			return(false);																	// 処理を行わない
		} 
		return(true);
	}

	/**
	 * 秒の範囲は正しいか
	 * @param	iSecond	秒
	 * @return	秒の範囲が適当な場合trueを返す
	 */
	protected boolean checkValidSecond(int iSecond) {
		// Accepts 0 to 59.
		if(!(0 <= iSecond && iSecond < iMAX_MINUTE)) {
			return(false);
		}
		return(true);
	}

	/**
	 * 分の範囲は正しいか
	 * @param	iMinute	分
	 * @return	分の範囲が適当な場合trueを返す
	 */
	protected boolean checkValidMinute(int iMinute) {
		if(!(0 <= iMinute && iMinute < iMAX_MINUTE)) {
			return(false);
		}
		return(true);
	}

	/**
	 * 無通信時間
	 * @param	iMinute	分
	 * @return	分の範囲が適当な場合trueを返す
	 */
	protected boolean checkValidNonActiveMinute(int iMinute) {
		// 36000/60 = 600, so 0 to 600 minutes inclusive is accepted.
		if(!(0 <= iMinute && ( iMAX_NON_ACTIVE_TIME_S/iMAX_MINUTE) >= iMinute)) {
			return(false);
		}
		return(true);
	}

	/**
	 * 時の範囲は正しいか
	 * @param	iHour	時
	 * @return	時の範囲が適当な場合trueを返す
	 */
	protected boolean checkValidHour(int iHour) {
		// Accepts 0 to 23.
		if(!(0 <= iHour && 24 > iHour)) {
			return(false);
		} 
		return(true);
	}

	/**
	 * 自動接続設定のHTMLを修正する
	 * @param	iTagNumber	タグの番号
	 * @param	sHTML		HTML
	 * @return	修正したHTML
	 */
	protected String checkAutoConnectEdit(int iTagNumber, String sHTML) {
		// フィールド設定
		mACCE_EditArea.setFields(mPit[0].mFields);

		// The edit area was just reloaded from mPit[0].mFields, so each tag reflects the values
		// last written back there.
		if(iTagNumber == iNON_ACTIVE_SEND_TIME_M) {
			sHTML = mACCE_EditArea.mNonActiveTimeOut_SendMin.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME) {
			// Each of the six send-seconds tags gets the same selected value and arrays;
			// setSelectPullDown receives the tag number to tell them apart.
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME+1) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME+2) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME+3) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME+4) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_SEND_SEC_TOP_NAME+5) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_SendSec, iNonActiveSendTimeSecNames, iNonActiveSendTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_TIME_M) {
			sHTML = mACCE_EditArea.mNonActiveTimeOut_RecvMin.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME) {
			// The six receive-seconds tags work the same way, using the receive value and arrays.
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME+1) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME+2) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME+3) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME+4) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_ACTIVE_RECV_SEC_TOP_NAME+5) {
			sHTML = setSelectPullDown(sHTML, iTagNumber, mACCE_EditArea.mNonActiveTimeOut_RecvSec, iNonActiveRecvTimeSecNames, iNonActiveRecvTimeSecValues);
		} else if(iTagNumber == iNON_DISCNCT_START_TIME_H) {
			sHTML = mACCE_EditArea.mNonDisconnect_StartTimeHour.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_DISCNCT_START_TIME_M) {
			sHTML = mACCE_EditArea.mNonDisconnect_StartTimeMin.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_DISCNCT_END_TIME_H) {
			sHTML = mACCE_EditArea.mNonDisconnect_EndTimeHour.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_DISCNCT_END_TIME_M) {
			sHTML = mACCE_EditArea.mNonDisconnect_EndTimeMin.getHtmlTag(sHTML);
		} else if(iTagNumber == iNON_DISCNCT_USE) {							// 無通信時切断の有無
			// mNonDisconnectKind was stored as (byte)0x82, which is -126. The cast is what makes
			// this match, since the int 0x82 (130) can never equal a byte.
			if((byte)iNON_DISCNCT_ON == mACCE_EditArea.mNonDisconnectKind) {
				sHTML = P0000V30.insertString(sHTML, "CHECKED");				// 無通信時の切断をしない
			}
		} else if(iTagNumber == iAutoConnectOn) {
			if((byte)iAUTO_CNCT_ON == mACCE_EditArea.mEntryKind) {
				sHTML = P0000V30.insertString(sHTML, "CHECKED");
			}
		} else if(iTagNumber == iAutoConnectOff) {
			// 0x04 and 1 fit in a byte unchanged, so these two comparisons need no cast.
			if(iAUTO_CNCT_OFF == mACCE_EditArea.mEntryKind) {
				sHTML = P0000V30.insertString(sHTML, "CHECKED");
			}
		} else if(iTagNumber == iNON_ACTIVE_USE) {
			if(iNON_ACTIVE_ON == mACCE_EditArea.mNonActiveKind) {
				sHTML = P0000V30.insertString(sHTML, "CHECKED");
			}
		}

		// Tag numbers not listed above pass through unchanged.
		return (sHTML);
	}

	/**
	 * POST処理
	 * @return	処理ID
	 */
	public int processPOST() {
		// Returns 0 without doing any processing.
		return (0);
	}

	/**
	 * HTML作成(入力項目の作成)処理
	 */
	public void buildHTML() {
		return;
	}

	/**
	 * HTML挿入処理
	 * @return	null
	 */
	protected String insertHTML(int iTagNumber) {
		// Returns null for every tag.
		return null;
	}

	/**
	 * HTML編集処理
	 * @return	null
	 */
	protected String editHTML(int iTagNumber, String sHTML) {
		return null;
	}

	/**
	 * HTML作成(入力項目の作成)処理
	 * @return	null
	 */
	protected String makeHTML(int iTagNumber, String sHTML) {
		return null;
	}

	/**
	 *  HTMLデータの参照を行う
	 * @param	iTagNumber	タグの番号
	 * @param	sTagData		タグで参照するデータ
	 */
	protected void referenceHTML(int iTagNumber, String sTagData) {
	}
}
