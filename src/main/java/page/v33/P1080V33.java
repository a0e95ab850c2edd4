/*
 * Handles the V33 multi-account user settings page for one serial port, adding a secondary DNS
 * address and a use-DHCP-client-DNS checkbox to the inherited P1080V31ms page. The constructor
 * seeds those two values from the multi-account table. processPOST reads the form into the edit
 * areas and saves them into the shared field array mPit[0].mFields. On the ISP and Default Dialout
 * buttons it validates through checkParameter and commits the SIO and multi-account tables into
 * mSit[1]. editHTML renders from that same array, which InitMultiAccountUserFields fills from the
 * stored tables when it is still null. When isV33 is false, processPOST and
 * InitMultiAccountUserFields defer to the parent and editHTML blanks the four new DNS fields.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v30.P1080V30;
import page.v31ms.P1080V31ms;

import sit.v3.SystemInformationTable;
import sit.v3.v30.V30ConnectParameterTable;
import sit.v3.v30.V30MultiAccountUserTable;

import system.AutoConnectChkEditArea;
import system.MultiAccountEditArea;
import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P1080V33 extends P1080V31ms {
	// Module版本号
	protected static final String sMODULE_VERSION = "3.302";

	/*******************************************
	 * Constant
	 *******************************************/
	// 页面域ID
	// Secondary DNS
	protected static final String sTEXT_SECONDARY_DNS = "0219";
	/**
	 * Each field and error id has a string form, used to look up request parameters, and an int
	 * form, used as a case label in editHTML.
	 */
	protected static final int iTEXT_SECONDARY_DNS = 219;

	protected static final String sUSE_AUTO_DNS_CHECKBOX = "0305";
	protected static final int iUSE_AUTO_DNS_CHECKBOX = 305;

	/**
	 * The two paragraph ids appear only in editHTML's non-V33 branch, where they are rendered
	 * empty.
	 */
	protected static final String sSECONDARY_DNS_PARAGRAPH = "1502";
	protected static final int iSECONDARY_DNS_PARAGRAPH = 1502;
	protected static final String sUSE_AUTO_DNS_PARAGRAPH = "1503";
	protected static final int iUSE_AUTO_DNS_PARAGRAPH = 1503;

	// 错误ID
	// Secondary DNS
	protected static final String sERROR_SECONDARY_DNS = "37";
	/**
	 * Thrown by checkParameter when the secondary DNS text fails certify; processPOST turns it
	 * into an error page through getNumber.
	 */
	protected static final int iERROR_SECONDARY_DNS = 37;

	/*******************************************
	 * 构造
	 *******************************************/
	public P1080V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// 设置Module版本
		mModuleVersion = sMODULE_VERSION;

		// Seeds the new DNS fields from the stored DNS table so the first render shows saved
		// values; an exception is printed and the page is still built.
		try {
			if(true == mNm.isV33(true)){
				mMAE_EditArea.SecondaryDns.setIp(mMT.mDnsTable.mSecondary);

				//DhcpClient DNSの設定値優先
				mMAE_EditArea.mAdvantageDnsFlag = mMT.mDnsTable.mAdvantageDhcpClient;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*******************************************
	 * HTML解析处理
	 *******************************************/
	public int processPOST() {
		try{
			// Checks run in this order before any field is read: a malformed body goes to the
			// error page, the Modem button returns to the parent page, and a multi-account use
			// value of -1 redisplays this page.
			if(true == mNm.isV33(true)){
				//编辑区域不正确
				if(false == mHttpRequest.isCorrectData()) return endPage(false, iERROR_PAGE, 1, 36);	// Incorrect body data

				// Modemボタンが押された
				if(true == mHttpRequest.existence("0108")) return endPage(true, parentPage(), 2); // 强制跳回上级页面


				if (-1 == mMT.mUse) { // 再表示
					return endPage(false, iTHIS_PAGE_NUMBER, 0);
				}


				// 域未初始化时初始化
				if(null == mPit[0].mFields){
					// Sized for the basic edit area plus four accounts, each holding a
					// multi-account block and an auto-connect block, matching the four accounts
					// per port that InitMultiAccountUserFields writes.
					mPit[0].mFields = new String[mEditArea.getFieldCount() + (mMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount()) * 4];
					InitMultiAccountUserFields(mPit[0].mFields);
				}

				// Reads the stored password and re-entry at the same field index back into
				// mMAE_EditArea before the request values below are applied to slots 0 and 1.
				if (null != mPit[0].mFields){
					MultiAccountEditArea maeEditArea = new MultiAccountEditArea(mNm);
					maeEditArea.setFieldIndex(mMAE_EditArea.getFieldIndex());
					maeEditArea.setFields(mPit[0].mFields);

					// 以前のPasswordデータをMembersに設定し直す。
					mMAE_EditArea.UserPassword.setEditData(0, maeEditArea.UserPassword.getEditData(0));
					mMAE_EditArea.UserPassword.setEditData(1, maeEditArea.UserPassword.getEditData(1));
				}



// 初回登录用番号参加有效
				mEditArea.mUseMultiAccountInitialNumber = (short)(iSERIAL_PORT_NUMBER * 4 +
						getSelectPullDown(mHttpRequest.getParam(502), P1080V30.iDefaultDialoutNames, P1080V30.iDefaultDialoutValues));

				//编辑Multi-Account User
				// アカウント使用状態
				mMAE_EditArea.mUse = (short)getCheckBox(mHttpRequest.getParam("0304"), 1, 0);

				// Nickname
				mMAE_EditArea.NickName.setEditData(mHttpRequest.getParam("0201"));

				// User ID・Password・Password再入力
				mMAE_EditArea.UserPassword.setEditData(3, mHttpRequest.getParam("0202"));
				// Slot 3 holds the user ID and slots 0 and 1 the password and its re-entry, the
				// same layout InitMultiAccountUserFields fills.
				mMAE_EditArea.UserPassword.setEditData(0, mHttpRequest.getParam("0203"));
				mMAE_EditArea.UserPassword.setEditData(1, mHttpRequest.getParam("0204"));

				// Dial番号
				mMAE_EditArea.AcceccPoint1.setEditData(mHttpRequest.getParam("0205"));

				// IPアドレス割り当て方式
				// ダイナミック / スタティック
				int assignFlag = mHttpRequest.getParam(401);
				// Request value 1202 gives assign flag 1; 1201 or any other value gives 0.
				if (1201 == assignFlag){
					mMAE_EditArea.mAssignFlag = 0;
				}else if(1202 == assignFlag){
					mMAE_EditArea.mAssignFlag = 1;
				}else{
					mMAE_EditArea.mAssignFlag = 0;
				}

				// RASクライントIPアドレス
				mMAE_EditArea.RasClientIp.setEditData(mHttpRequest.getParam("0206"));

				// IPアドレス変換方法
				int translationValue = mHttpRequest.getParam(402);
				// 1204 gives translation mode 2; 1203 or any other value gives 1, the only mode
				// the IP Masquerade button accepts.
				if (1203 == translationValue){
					mMAE_EditArea.mIpAddressTranslationMode = 1;
				}else if(1204 == translationValue){
					mMAE_EditArea.mIpAddressTranslationMode = 2;
				}else{
					mMAE_EditArea.mIpAddressTranslationMode = 1;
				}

				// コールバック使用状態
				// 使用 / 使用しない
				mMAE_EditArea.mCallbackUse = (short)getCheckBox(mHttpRequest.getParam("0301"), 1, 0);

				int checkValue = mHttpRequest.getParam(403);
				// 1206 gives callback flag 1; 1205 or any other value gives 2.
				if (1205 == checkValue){
					mMAE_EditArea.mCallbackFlag = 2;
				}else if(1206 == checkValue){
					mMAE_EditArea.mCallbackFlag = 1;
				}else{
					mMAE_EditArea.mCallbackFlag = 2;
				}

				// コールバック番号
				mMAE_EditArea.DialNumber.setEditData(mHttpRequest.getParam("0207"));
				mMAE_EditArea.RingTimes.setEditData(mHttpRequest.getParam("0218"));

				// DNSサーバーIPアドレス（PRI）
				mMAE_EditArea.PrimaryDns.setEditData(mHttpRequest.getParam("0208"));


				// IP 掩码变换 Keep Time
				mMAE_EditArea.mIpAddressTranslationKeepTime = getSelectPullDown(mHttpRequest.getParam(501),
						P1080V30.iAddressKeepTimeNames, P1080V30.iAddressKeepTimeValues);

				// 追加AT命令
				mMAE_EditArea.ExtraAtCommand.setEditData(mHttpRequest.getParam("0217"));


				// Secondary DNS
				mMAE_EditArea.SecondaryDns.setEditData(mHttpRequest.getParam(sTEXT_SECONDARY_DNS));

				// Use Auto
				mMAE_EditArea.mAdvantageDnsFlag = (short)getCheckBox(mHttpRequest.getParam( sUSE_AUTO_DNS_CHECKBOX ), 1, 0);


				// 作为中间操作
				mPit[0].mFields = this.mEditArea.getFields( mPit[0].mFields );
				// Both edit areas write their current values into the shared field array that
				// editHTML and later requests read back, so this runs before any button branch
				// returns.
				mPit[0].mFields = this.mMAE_EditArea.getFields( mPit[0].mFields );

				// 检查自动连接相关参数
				checkAutoConnect_SetFields();


				// ISP 1 to 3 and Default Dialout validate with checkParameter first; a
				// NwgPageException ends on the error page with its number, for example 37 for a
				// bad secondary DNS, and only input that passes is committed to mSit[1].
				if(true == mHttpRequest.existence("0101")){ // ISP 1
					try {checkParameter();} catch (NwgPageException e0) {return endPage(true, iERROR_PAGE, 1, e0.getNumber());}
					mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);	// SIO情報設定
					mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);	// マルチアカウントユーザ情報設定
					return endPage(false, iISP1_PAGE_NUMBER, 0);
				}else if(true == mHttpRequest.existence("0102")){ // ISP 2
					try {checkParameter();} catch (NwgPageException e0) {return endPage(true, iERROR_PAGE, 1, e0.getNumber());}
					mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);	// SIO情報設定
					mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);	// マルチアカウントユーザ情報設定
					return endPage(false, iISP2_PAGE_NUMBER, 0);
				}else if(true == mHttpRequest.existence("0103")){ // ISP 3
					try {checkParameter();} catch (NwgPageException e0) {return endPage(true, iERROR_PAGE, 1, e0.getNumber());}
					mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);	// SIO情報設定
					mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);	// マルチアカウントユーザ情報設定
					return endPage(false, iISP3_PAGE_NUMBER, 0);
				}else if(true == mHttpRequest.existence("0104")){ // IP Masquerade
					// Mode 2 from the translation choice sends the user to error page 27 instead
					// of the masquerade page.
					if (1 == mMAE_EditArea.mIpAddressTranslationMode){
						return endPage(false, iIP_MASQUERADE_PAGE_NUMBER, 1); // 跳转IP掩码画面
					}else {
						return endPage(true, iERROR_PAGE, 1, 27); // 如果不是掩码变换，返回错误画面
					}
				}else if(true == mHttpRequest.existence(sTELEHODAI)){ // テレホーダイ
					// Handled by checkButtonTELEHODAI, then redisplays this page without
					// validation or commit.
					checkButtonTELEHODAI();
					return endPage(false, iTHIS_PAGE_NUMBER, 0);
				}else if(true == mHttpRequest.existence("0106")){ // RAS Server
					return endPage(false, iRASSERVER_PAGE_NUMBER, 1);
				}else if(true == mHttpRequest.existence("0107")){	// Default Dialoutボタンが押された
					try {checkParameter();} catch (NwgPageException e0) {return endPage(true, iERROR_PAGE, 1, e0.getNumber());}
					// Default DialoutをSioTableに設定する
					mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 1;
					// The gateway flag is set before the SIO table is committed so the stored
					// table carries it; isValidDefaultDialout runs after the commit and a failure
					// shows error 33.
					mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);	// SIO情報設定
					mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);	// マルチアカウントユーザ情報設定
					if (false == isValidDefaultDialout(iSERIAL_PORT_NUMBER)) return endPage(true, iERROR_PAGE, 1, 33);	// 入力Default Dialout无效

					return endPage(false, parentPage(), 2);	// 強制的に上位ページに戻る
				}else{
					return endPage(false, iTHIS_PAGE_NUMBER, 0);
				}
			}else{
				// Without V33 the whole POST is handled by P1080V31ms.
				return super.processPOST();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception was caught above; the page is redisplayed.
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}


	/*******************************************
	 * 页面编辑区域处理
	 * id 域名
	 * html		页面原始内容
	 *******************************************/
	protected String editHTML(int id, String html)
	{
		try{
			if(true == mNm.isV33(true)){
				// Reloads the edit area from the stored field array on each call, so rendering
				// reflects the values processPOST last saved.
				mMAE_EditArea.setFields(mPit[0].mFields);

				switch(id)
				{
				// Secondary DNS
				case iTEXT_SECONDARY_DNS:
					html = mMAE_EditArea.SecondaryDns.getHtmlTag(html); break;
					// Use Auto DNS CheckBox
				case iUSE_AUTO_DNS_CHECKBOX:
					// The checkbox is marked by inserting CHECKED when the DHCP-client DNS flag is
					// 1; any other value leaves it unchecked.
					if(1 == mMAE_EditArea.mAdvantageDnsFlag){
						html = P0000V30.insertString(html, "CHECKED");
					}
					break;

				default:
					html = super.editHTML(id, html);
					break;
				}
				// Every id on the V33 path, the two new ones included, also passes through
				// checkAutoConnectEdit.
				return checkAutoConnectEdit(id, html);
			}else{
				switch(id)
				{
				case iTEXT_SECONDARY_DNS:
				case iUSE_AUTO_DNS_CHECKBOX:
				case iSECONDARY_DNS_PARAGRAPH:
				case iUSE_AUTO_DNS_PARAGRAPH:
					// Without V33 the secondary DNS text, the checkbox and their paragraphs render
					// as empty strings, hiding them.
					html = "";
					break;

				default:
					html = super.editHTML(id, html);
					break;
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return html;
	}


	/*******************************************
	 * 初期動作関数（MultiAccount・User情報）
	 *******************************************/
	protected void InitMultiAccountUserFields(String[] f)
	{
		try{
			if(true == mNm.isV33(true)){
				// The basic area goes at index 0 with the port's stored initial number; account
				// blocks start right after its fields.
				P1080V30.P1080EditArea basicEditArea = new P1080V30.P1080EditArea();
				basicEditArea.setFieldIndex(0);
				basicEditArea.mUseMultiAccountInitialNumber = mST.mUseMultiAccountInitialNumber;
				f = basicEditArea.getFields(f);
				int index = basicEditArea.getFieldCount();

				// Covers the four accounts of this port, so port 2 gives accounts 8 to 11; each
				// account appends its multi-account fields, then its auto-connect fields,
				// advancing index by each area's field count.
				for(int i=iSERIAL_PORT_NUMBER*4;
				i<4+iSERIAL_PORT_NUMBER*4;i++){
					V30MultiAccountUserTable mmUt = mSit[1].getMultiAccountUserTable(i);
					// Entry 0 supplies the inactivity timeouts, entry 1 the no-disconnect window
					// and its kinds, entry 2 the value stored as mEntryKind.
					V30ConnectParameterTable cpt = mmUt.mConnectParameterTable;
					MultiAccountEditArea maeEditArea = new MultiAccountEditArea(mNm);
					AutoConnectChkEditArea accEdit = new AutoConnectChkEditArea();
					maeEditArea.setFieldIndex(index);

					// アカウント使用状態
					maeEditArea.mUse = mmUt.mUse;
					// Nickname
					maeEditArea.NickName.setEditData(mmUt.mNickName);
					// User ID・Password・Password再入力
					maeEditArea.UserPassword.setEditData(3, mmUt.mAccount.mId);
					// The stored password fills both password and re-entry so the pair matches
					// when the user leaves it unchanged.
					maeEditArea.UserPassword.setEditData(0, mmUt.mAccount.mPassword);
					maeEditArea.UserPassword.setEditData(1, mmUt.mAccount.mPassword);
					// Dial番号
					maeEditArea.AcceccPoint1.setDialNumber(mmUt.mDialNumber[0]);
					maeEditArea.AcceccPoint2.setDialNumber(mmUt.mDialNumber[1]);
					maeEditArea.AcceccPoint3.setDialNumber(mmUt.mDialNumber[2]);
					// Assign
					maeEditArea.mAssignFlag = mmUt.mRasClientIpAddressTable.mAssignFlag;
					maeEditArea.RasClientIp.setIp(mmUt.mRasClientIpAddressTable.mIpAddress);
					// IP変換モード
					maeEditArea.mIpAddressTranslationMode = mmUt.mIpAddressTransTable.mMode;

					maeEditArea.mCallbackUse = mmUt.mCallbackTable.mUse;
					maeEditArea.mCallbackFlag = mmUt.mCallbackTable.mFlag;
					// コールバック番号
					maeEditArea.DialNumber.setDialNumber(mmUt.mCallbackTable.mDialNumber);
					maeEditArea.RingTimes.setShort(mmUt.mRingTimes);
					// DNSサーバーIPアドレス（PRI）
					maeEditArea.PrimaryDns.setIp(mmUt.mDnsTable.mPrimary);

					maeEditArea.mIpAddressTranslationKeepTime = mmUt.mIpAddressTransTable.mKeepTime;
					maeEditArea.ExtraAtCommand.setEditData(mmUt.mUserInit);

					// Secondary DNS
					maeEditArea.SecondaryDns.setIp( mmUt.mDnsTable.mSecondary );
					// Use Auto DNS
					maeEditArea.mAdvantageDnsFlag = mmUt.mDnsTable.mAdvantageDhcpClient;

					f = maeEditArea.getFields(f);
					index += maeEditArea.getFieldCount();

					/*******************************************
					 * 自動接続チェック追加（自動接続設定)
					 *******************************************/
					accEdit.setFieldIndex(index);
					//Sendで何も通信していない場合、ここの強制切断時間TimeOut値
					accEdit.mNonActiveTimeOut_SendMin.setInt((int)(((cpt.mEntry[0]).mNonActiveTimeOutTable.mSend /10) / 60));
					// Timeouts are divided by 10 and split into minutes and remaining seconds; a
					// stored 3725 becomes 372, shown as 6 minutes 12 seconds.
					accEdit.mNonActiveTimeOut_SendSec = (int)((cpt.mEntry[0]).mNonActiveTimeOutTable.mSend /10) % 60;
					//Receiveで何も通信していない場合、ここの強制切断時間TimeOut値
					accEdit.mNonActiveTimeOut_RecvMin.setInt((int)(((cpt.mEntry[0]).mNonActiveTimeOutTable.mReceive /10) / 60));
					accEdit.mNonActiveTimeOut_RecvSec = (int) ((cpt.mEntry[0]).mNonActiveTimeOutTable.mReceive /10) % 60;
					//稼働曜日設定の中指定した一部時間帯自動切断しないの場合、切断しない曜日設定
					accEdit.mNonDisconnectKind = cpt.mEntry[1].mEntryKind;
					//稼働曜日設定の中指定した一部時間帯自動切断しないの場合、切断しない開始時間設定
					accEdit.mNonDisconnect_StartTimeHour.setInt((int) ((cpt.mEntry[1].mStartTime /10) / 60 / 60));
					// Start and end times are divided by 10 and split into hours and minutes,
					// dropping leftover seconds; 324000 becomes 32400, shown as 9 hours 0 minutes.
					accEdit.mNonDisconnect_StartTimeMin.setInt((int) (((cpt.mEntry[1].mStartTime /10) / 60 ) % 60));
					//稼働曜日設定の中指定した一部時間帯自動切断しないの場合、切断しない終了時間設定
					accEdit.mNonDisconnect_EndTimeHour.setInt((int) ((cpt.mEntry[1].mEndTime /10) / 60 / 60 ));
					accEdit.mNonDisconnect_EndTimeMin.setInt((int) (((cpt.mEntry[1].mEndTime /10) / 60) % 60));
					//自動切断しない場合入力
					accEdit.mNonActiveKind = cpt.mEntry[1].mDisconnectFlag;
					//設定自動更新時間
					accEdit.mEntryKind = cpt.mEntry[2].mEntryKind;
					f = accEdit.getFields(f);
					index += accEdit.getFieldCount();

				}
			}else{
				// Without V33 the parent fills the fields.
				super.InitMultiAccountUserFields(f);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/* ******************************************
	 * 入力内容チェック (Send情報)
	 ****************************************** */
	protected void checkParameter() throws NwgPageException
	{
		// A NwgException from the checks is caught and dropped, so only NwgPageException reaches
		// the caller.
		try{
			// The parent's checks run first and can throw before the V33 fields are examined.
			super.checkParameter();
			if(true == mNm.isV33(true)){
				// The use flag is copied in every case; the secondary DNS is certified and stored
				// whether or not the account is in use, and a failure throws error 37.
				mMT.mUse = mMAE_EditArea.mUse;
				if(1 == mMAE_EditArea.mUse){
					if(!mMAE_EditArea.SecondaryDns.certify(true)) throw new NwgPageException(iERROR_SECONDARY_DNS);
					mMT.mDnsTable.mSecondary = mMAE_EditArea.SecondaryDns.getIp();
				}else{
					if(!mMAE_EditArea.SecondaryDns.certify(true)) throw new NwgPageException(iERROR_SECONDARY_DNS);
					mMT.mDnsTable.mSecondary = mMAE_EditArea.SecondaryDns.getIp();
				}
				// The DHCP-client DNS flag is stored as given, without a check.
				mMT.mDnsTable.mAdvantageDhcpClient = mMAE_EditArea.mAdvantageDnsFlag;
			}
		}catch(NwgException e0){
		}catch(NwgPageException e1){ throw e1; }
	}
}
