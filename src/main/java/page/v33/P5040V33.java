/*
 * Handles a settings form for the PppoeTable held in the second system information table. The
 * constructor copies the account, access concentrator name, service name, IP address and two flags
 * from that table into an edit area. processPOST copies the posted values into the edit area and
 * saves them as a string array in the first page information table before any button is handled.
 * On the OK button it checks each value in turn and writes the table back through setPppoeTable
 * only when every check passes. editHTML reloads that saved array to fill the form tags, so
 * getFields and setFields must keep the same eight-slot order.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;
import page.v30.P0000V30;

import sit.v3.PppoeTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.UserPasswordBox;

import util.com.StringEx;
import util.nwg.NwgManager;

public class P5040V33 extends P0000
{

/* === Parameters ================================================================================== */
	protected static final String sMODULE_VERSION		= "3.302";
	/* ---Page & Button Table--------------------------------------------------------------- */
	protected static final String sTHIS_PAGE_NUMBER				= "5040";	//画面自身表示
	protected static final int iTHIS_PAGE_NUMBER				= 5040;
	protected static final String sRETURN_PAGE_NUMBER			= "5010";	//画面復帰
	protected static final int iRETURN_PAGE_NUMBER				= 5010;	//画面復帰
	protected static final String sIP_ROUTING_PAGE_NUMBER			= "5080";		//IPルーティング
	protected static final int iIP_ROUTING_PAGE_NUMBER			= 5080;		//IPルーティング
	/**
	 * Each button and tag id exists in two forms: the zero-padded string, such as "0101", is the
	 * request parameter name used by existence and getParam, and the int, such as 101, is the same
	 * number used as a case label in editHTML.
	 */
	protected static final String sOK_BUTTON					= "0101";	//ＯＫボタン
	protected static final int iOK_BUTTON						= 101;	//ＯＫボタン
	protected static final String sCANCEL_BUTTON				= "0102";	//キャンセルボタン
	protected static final int iCANCEL_BUTTON					= 102;	//キャンセルボタン
	protected static final String sSTATIC_ROUTING_BUTTON			= "0103";	//スタティックルーティングボタン
	protected static final int iSTATIC_ROUTING_BUTTON			= 103;	//スタティックルーティングボタン
	/* ---Tag Table------------------------------------------------------------------------- */
	protected static final String sUSER_NAME_TEXT				= "0201";		// ユーザ名テキスト
	protected static final int iUSER_NAME_TEXT					= 201;		// ユーザ名テキスト
	protected static final String sPASSWORD					= "0202";		// パスワード
	protected static final int iPASSWORD						= 202;		// パスワード
	protected static final String sPASSWORD_RETRY				= "0203";		// パスワード（再入力）
	protected static final int iPASSWORD_RETRY					= 203;		// パスワード（再入力）
	protected static final String sACCESS_CONSENTRATOR_NAME_TEXT	= "0204";		// アクセスコンセントレータ名テキスト
	protected static final int iACCESS_CONSENTRATOR_NAME_TEXT	= 204;		// アクセスコンセントレータ名テキスト
	protected static final String sSERVICE_NAME_TEXT			= "0205";		// サービス名テキスト
	protected static final int iSERVICE_NAME_TEXT				= 205;		// サービス名テキスト
	protected static final String sSPECIFY_IP_ADDRESS_TEXT		= "0206";		// 特定IPアドレステキスト
	protected static final int iSPECIFY_IP_ADDRESS_TEXT			= 206;		// 特定IPアドレステキスト
	protected static final String sSPECIFY_IP_ADDRESS_CHECK		= "0301";		// 特定IP
	protected static final int iSPECIFY_IP_ADDRESS_CHECK		= 301;		// 特定IP
	protected static final String sUSE_MSS_CLAMP_CHECK			= "0302";		// MSSクランプ使用
	protected static final int iUSE_MSS_CLAMP_CHECK				= 302;		// MSSクランプ使用
	/* ---Tag Table(paragraphs)--------------------------------------------------------------- */
	protected static final String sACCESS_CON_NAME_PARAGRAPH	= "1501";		// アクセスコンセントレータ名
	protected static final int iACCESS_CON_NAME_PARAGRAPH		= 1501;		// アクセスコンセントレータ名
	protected static final String sSERVICE_NAME_PARAGRAPH		= "1502";		// サービス名
	protected static final int iSERVICE_NAME_PARAGRAPH			= 1502;		// サービス名
	protected static final String sBLANK_PARAGRAPH = "1503";	//空欄行
	protected static final int iBLANK_PARAGRAPH = 1503;	//空欄行
	protected static final String sSPECIFY_IP_PARAGRAPH			= "1504";		// 特定IP
	protected static final int iSPECIFY_IP_PARAGRAPH				= 1504;		// 特定IP
	protected static final String sMSS_CLAMP_PARAGRAPH			= "1505";		// MSSクランプ
	protected static final int iMSS_CLAMP_PARAGRAPH				= 1505;		// MSSクランプ
	protected static final String sSTATIC_ROUTING_PARAGRAPH		= "1506";		//  スタティックルーティング
	protected static final int iSTATIC_ROUTING_PARAGRAPH		= 1506;		//  スタティックルーティング
	/* ---Error Table----------------------------------------------------------------------- */
	protected static final String sERROR_PAGE_NUMBER		= "9504";	// エラーページ番号
	protected static final int iERROR_PAGE_NUMBER		= 9504;	// エラーページ番号
	/**
	 * These codes are passed as the last argument of endPage together with error page 9504; each
	 * check in processPOST returns on its first failure, so only one code is reported per request.
	 */
	protected static final int iERROR_INVALID_USER_NAME				= 0;			//ユーザ名が不正です
	protected static final int iERROR_OVER_LENGTH_USER				= 1;			//ユーザ名が長すぎます
	protected static final int iERROR_NO_USER					= 2;			//ユーザ名が未入力です
	protected static final int iERROR_INVALID_PASSWORD				= 3;			//パスワードが不正です
	protected static final int iERROR_OVER_LENGTH_PASSWORD			= 4;			//パスワードが長すぎます
	protected static final int iERROR_DIFFERENT_PASSWORD			= 5;			//パスワードが一致しません
	protected static final int iERROR_INVALID_ACCESS_CON_NAME		= 6;			//アクセスコンセントレータが不正です
	protected static final int iERROR_OVER_LENGTH_ACCESS_NAME		= 7;			//アクセスコンセントレータが長すぎます
	protected static final int iERROR_INVALID_SERVICE_NAME			= 8;			//サービス名が不正です
	protected static final int iERROR_OVER_LENGTH_SERVICE_NAME		= 9;			//サービス名が長すぎます
	protected static final int iERROR_INVALID_IP_ADDRESS			= 10;				//特定IPが不正です
	protected static final int iERROR_NON_IP_ADDRESS				= 11;				//特定IPが未設定です
	protected static final int iERROR_DATA_BROKEN					= 12;				//データが壊れています

/* === Variables ================================================================================== */
	protected PppoeTable mPT;
	/**
	 * Working copy of the form: filled from mPT in the constructor, overwritten with request
	 * values in processPOST, and reloaded from mPit[0].mFields on every editHTML call.
	 */
	private P5040V33EditArea mEditArea;

/* === Functions =================================================================================== */
/* --- Constructor ------------------------------------------------------------------------ */
	public P5040V33(
		Operation				operation,
		HttpdThread				httpdThread,
		HttpRequestAnalyzer		httpRequest,
		NwgManager				nwgManager,
		int						pageNumber,
		int						previousPageNumber,
		PageInformationTable[]	pit,
		SystemInformationTable[]	sit,
		PageRelationManager		prm
	) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		mModuleVersion		= sMODULE_VERSION;
		// setPppoeTable writes mPT back to this same slot of mSit after a successful OK.
		mPT = mSit[1].getPppoeTable();

		// edit data index: 3 = user name, 0 = password, 1 = password (retry)
		mEditArea			= new P5040V33EditArea();
		mEditArea.mUserPassword.setEditData(3, mPT.mAccount.mId);
		mEditArea.mUserPassword.setEditData(0, mPT.mAccount.mPassword);
		mEditArea.mUserPassword.setEditData(1, mPT.mAccount.mPassword);
		mEditArea.mAccessConName_EBox.setEditData(mPT.mAccessConcentNameTable.mName);
		mEditArea.mServiceName_EBox.setEditData(mPT.mServiceNameTable.mName);
		// The IP box takes an address object through setIp here, while posted values reach it as
		// text through setEditData.
		mEditArea.mSpecifyIp_EBox.setIp(mPT.mIpAddressTable.mIpAddress);
		mEditArea.mAssignFlag						= mPT.mIpAddressTable.mAssignFlag;
		mEditArea.mMssClampFlag						= mPT.mMssClampFlag;
	}

	public int processPOST() {
	// Broken request data is rejected first, so no button is acted on and mPit[0].mFields is left
	// as it was.
	if ( false == mHttpRequest.isCorrectData() )
		return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_DATA_BROKEN ) );
/* --- Cancel button ---------------------------------------------------------------------- */
	if ( true == mHttpRequest.existence( sCANCEL_BUTTON ) )
		return ( endPage( true, iRETURN_PAGE_NUMBER, 2 ));

/* --- restore passwords from the previous fields --- */
	if ( mPit[0].mFields != null ) {
		// A temporary edit area parses the stored array so that only slots 0 and 1 are copied into
		// mEditArea and its other values are untouched.
		P5040V33EditArea ea = new P5040V33EditArea();
		ea.setFields( mPit[0].mFields );
		mEditArea.mUserPassword.setEditData( 0, ea.mUserPassword.getEditData( 0 ) );
		mEditArea.mUserPassword.setEditData( 1, ea.mUserPassword.getEditData( 1 ) );
	}
	// Request values replace every slot of mEditArea, and the result is stored before any button
	// is handled, so editHTML redraws what was posted even when a check fails.
	setFields( mEditArea );
	mPit[0].mFields = mEditArea.getFields();

/* --- "Settings" button ------------------------------------------------------------------ */
	if ( true == mHttpRequest.existence( sOK_BUTTON ) ) {
	    // ----- check password --------
        if ( mEditArea.mUserPassword.compare() ) {
            // certify(false, true) checks the user name and password together; on failure the code
            // reads error type 3 as the user name and 2 as the password, and getLastError gives
            // the cause.
            if (
				false == mEditArea.mUserPassword.certify( false, true )
			) {
				// last error: 2 = length over, 5 = invalid
				P5040V33EditArea ea = mEditArea;
				// For example, error type 3 with last error 2 returns iERROR_OVER_LENGTH_USER (1),
				// and type 2 with last error 5 returns iERROR_INVALID_PASSWORD (3).
				if (
					( ea.mUserPassword.getErrorType() == 3 )
					&& ( ea.mUserPassword.getLastError(ea.mUserPassword.getErrorType()) == 2 )
				)
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_USER ) );
				ea = mEditArea;
				if (
					( ea.mUserPassword.getErrorType() == 3 )
					&& ( ea.mUserPassword.getLastError(ea.mUserPassword.getErrorType()) == 5 )
				)
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_USER_NAME ) );
				ea = mEditArea;
				if (
					( ea.mUserPassword.getErrorType() == 2 )
					&& ( ea.mUserPassword.getLastError(ea.mUserPassword.getErrorType()) == 2 )
				)
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_PASSWORD ) );
				ea = mEditArea;
				if (
					( ea.mUserPassword.getErrorType() == 2 )
					&& ( ea.mUserPassword.getLastError(ea.mUserPassword.getErrorType()) == 5 )
				)
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_PASSWORD ) );
				// Any other combination, including an error type other than 2 or 3, is reported as
				// iERROR_NO_USER.
				return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NO_USER ) );
			}
			// The account in mPT is changed here, before the remaining fields are checked; the
			// table reaches setPppoeTable only after every later check passes. The password is
			// read through getPassword(2, false), not from slot 0.
			mPT.mAccount.mId = mEditArea.mUserPassword.getEditData(3);
			mPT.mAccount.mPassword = mEditArea.mUserPassword.getPassword(2, false);
			/* --- アクセスコンセントレータ ---------------- */
			if ( false == mEditArea.mAccessConName_EBox.certify( true ) ) {
				// Only causes 2 and 5 return here; a certify failure with any other cause falls
				// through to the service name check.
				if ( 2 == mEditArea.mAccessConName_EBox.getLastError() )
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_ACCESS_NAME ) );
				if ( 5 == mEditArea.mAccessConName_EBox.getLastError() )
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ACCESS_CON_NAME ) );
			}
			/* --- サービス名 --------------------------- */
			if ( false == mEditArea.mServiceName_EBox.certify( true ) ) {
				if ( 2 == mEditArea.mServiceName_EBox.getLastError() )
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_SERVICE_NAME ) );
				if ( 5 == mEditArea.mServiceName_EBox.getLastError() )
					return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_SERVICE_NAME ) );
			}
			/* --- 特定IPアドレス ----------------- */
			if ( false == mEditArea.mSpecifyIp_EBox.certify( true ) ) {
				// Any certify failure of the IP box gives iERROR_INVALID_IP_ADDRESS, whatever the
				// cause.
				return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS ) );
			}
			if (
				( mEditArea.mSpecifyIp_EBox.getIp().getHostAddress().equals("0.0.0.0") )
				&& ( 1 == mEditArea.mAssignFlag )
			) {
				return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NON_IP_ADDRESS ) );
			}
			// Every check has passed; copy the remaining values into mPT and hand it back.
			mPT.mAccessConcentNameTable.mName			= mEditArea.mAccessConName_EBox.getEditData();
			mPT.mServiceNameTable.mName					= mEditArea.mServiceName_EBox.getEditData();
			mPT.mIpAddressTable.mIpAddress				= mEditArea.mSpecifyIp_EBox.getIp();
			mPT.mIpAddressTable.mAssignFlag				= mEditArea.mAssignFlag;
			mPT.mMssClampFlag							= mEditArea.mMssClampFlag;

			mSit[1].setPppoeTable( mPT );
			return ( endPage( false, iRETURN_PAGE_NUMBER, 2 ) );
		}
		// Reached when compare() on the user/password box returns false.
		return ( endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_DIFFERENT_PASSWORD ) );
	}
/* --- "IP Routing" button ---------------------------------------------------------------- */
	if ( mHttpRequest.existence( sSTATIC_ROUTING_BUTTON ) )
		return ( endPage( false, iIP_ROUTING_PAGE_NUMBER, 1 ) );
	// No handled button was found, so this page is drawn again; the static routing button is only
	// looked at when OK is absent.
	return ( endPage( false, iTHIS_PAGE_NUMBER, 0 ) );
	}


	public void buildHTML() {
		// Parameter "0003" is set to this page's number before sequencer builds the page from this
		// object.
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );
		sequencer( this );
	}

	/**
	 * Returns null for every id.
	 */
	protected String insertHTML( int id ) {
		return null;
	}

	protected String editHTML( int id, String tag ) {
		// Every call reloads mEditArea from the stored array; when mPit[0].mFields is null,
		// setFields returns -1 and changes nothing, so the values copied from mPT in the
		// constructor are shown.
		mEditArea.setFields( mPit[0].mFields );
		switch ( id ) {
		case iUSER_NAME_TEXT:
			// Slots 3, 0 and 1 of the user/password box supply the user name, password and retry
			// tags.
			tag = mEditArea.mUserPassword.getHtmlTag( 3, tag );
			break;
		case iPASSWORD:
			tag = mEditArea.mUserPassword.getHtmlTag( 0, tag );
			break;
		case iPASSWORD_RETRY:
			tag = mEditArea.mUserPassword.getHtmlTag( 1, tag );
			break;
		case iACCESS_CONSENTRATOR_NAME_TEXT:
			tag = mEditArea.mAccessConName_EBox.getHtmlTag( tag );
			break;
		case iSERVICE_NAME_TEXT:
			tag = mEditArea.mServiceName_EBox.getHtmlTag( tag );
			break;
		case iSPECIFY_IP_ADDRESS_TEXT:
			tag = mEditArea.mSpecifyIp_EBox.getHtmlTag( tag );
			break;
		case iSPECIFY_IP_ADDRESS_CHECK:
			// CHECKED is inserted only when the flag is exactly 1.
			if ( 1 == mEditArea.mAssignFlag )
				tag = P0000V30.insertString( tag, "CHECKED" );
			break;
		case iUSE_MSS_CLAMP_CHECK:
			if ( 1 == mEditArea.mMssClampFlag ) {
				tag = P0000V30.insertString( tag, "CHECKED" );
			}
			break;
		// Paragraph ids are recognised, but their tag is returned unchanged.
		case iACCESS_CON_NAME_PARAGRAPH:
			break;
		case iSERVICE_NAME_PARAGRAPH:
			break;
		case iBLANK_PARAGRAPH:
			break;
		case iSPECIFY_IP_PARAGRAPH:
			break;
		case iMSS_CLAMP_PARAGRAPH:
			break;
		case iSTATIC_ROUTING_PARAGRAPH:
			break;
		}
		return tag;
	}

	/**
	 * Returns null for every id, like insertHTML.
	 */
	protected String makeHTML( int id, String tag ) {
		return null;
	}

	protected void referenceHTML( int id, String tag ) {
	}

/* === Methods ================================================================================= */
/* --- setFields ------------------------------------------------------------------------- */
	protected void setFields( P5040V33EditArea field ) {
		// Copies all eight form parameters into the given edit area, using the same slots that
		// getFields reads.
		field.mUserPassword.setEditData( 3, mHttpRequest.getParam( sUSER_NAME_TEXT ) );
		field.mUserPassword.setEditData( 0, mHttpRequest.getParam( sPASSWORD ) );
		field.mUserPassword.setEditData( 1, mHttpRequest.getParam( sPASSWORD_RETRY ) );
		field.mAccessConName_EBox.setEditData( mHttpRequest.getParam( sACCESS_CONSENTRATOR_NAME_TEXT ) );
		field.mServiceName_EBox.setEditData( mHttpRequest.getParam( sSERVICE_NAME_TEXT ) );
		field.mSpecifyIp_EBox.setEditData( mHttpRequest.getParam( sSPECIFY_IP_ADDRESS_TEXT ) );
		// Checkbox parameters pass through getCheckBox with 1 and 0 as its last two arguments, and
		// the int result is narrowed to short and byte to fit the flag fields.
		field.mAssignFlag = (short)getCheckBox( mHttpRequest.getParam( sSPECIFY_IP_ADDRESS_CHECK ), 1, 0 );
		field.mMssClampFlag = (byte)getCheckBox( mHttpRequest.getParam( sUSE_MSS_CLAMP_CHECK ), 1, 0 );
	}

/* === Sub Classes ================================================================================= */
	/****************************************************
	 *--------------- P5040V33EditArea ---------------
	 ****************************************************/
	public class P5040V33EditArea {
		/**
		 * One instance is kept as mEditArea; processPOST also builds temporary ones only to parse
		 * a stored array.
		 */
		public UserPasswordBox mUserPassword;
		public EditBox mAccessConName_EBox;
		public EditBox mServiceName_EBox;
		public EditBox mSpecifyIp_EBox;
		public short mAssignFlag;
		public byte mMssClampFlag;

		public P5040V33EditArea() {
			// The user/password box has slots 0 to 3, and each is capped at 64 characters below,
			// including slot 2, which processPOST reads through getPassword.
			mUserPassword = new UserPasswordBox(
				1,
				"\uff30\uff21\uff33\uff33\uff37\uff2f\uff32\uff24"
			);

			mUserPassword.setMaxLength(3, 64);
			mUserPassword.setMaxLength(0, 64);
			mUserPassword.setMaxLength(1, 64);
			mUserPassword.setMaxLength(2, 64);

			// Both name boxes use the ascii_character rule with a 64-character cap; the IP box
			// uses ip_address_ex and no cap is set here.
			mAccessConName_EBox = new EditBox( "ascii_character" );
			mAccessConName_EBox.setMaxLength( 64 );
			mServiceName_EBox = new EditBox( "ascii_character" );
			mServiceName_EBox.setMaxLength( 64 );
			mSpecifyIp_EBox = new EditBox( "ip_address_ex" );
		}

		/**
		 * getFields - フィールド配列を作成
		 * <p>フィールドの配列を作成します
		 * @return フィールド配列
		 */
		public String[] getFields() {
			// Slot order is user name, password, retry, access concentrator name, service name, IP
			// text, assign flag and MSS clamp flag; setFields reads in this same order.
			String[] fields = new String[ 8 ];
			int idx = 0;
			fields[ idx++ ] = mUserPassword.getEditData(3);
			fields[ idx++ ] = mUserPassword.getEditData(0);
			fields[ idx++ ] = mUserPassword.getEditData(1);
			fields[ idx++ ] = mAccessConName_EBox.getEditData();
			fields[ idx++ ] = mServiceName_EBox.getEditData();
			fields[ idx++ ] = mSpecifyIp_EBox.getEditData();
			// Flags are stored as text with StringEx.valueOf and parsed back with toShort and
			// toByte in setFields.
			fields[ idx++ ] = StringEx.valueOf( mAssignFlag );
			fields[ idx++ ] = StringEx.valueOf( mMssClampFlag );
			return ( fields );
		}

		/**
		 * setFields - フィールド配列をセット
		 * <p>フィールドの配列をフィールドにセットします
		 * @param fields フィールド配列
		 * @return セットしたフィールド数
		 */
		public int setFields( String[] fields ) {
			// A null array returns -1 and leaves every value as it was.
			if ( null == fields )
				return -1;
			int idx = 0;
			// An array shorter than eight entries throws ArrayIndexOutOfBoundsException partway
			// through, after the earlier slots have already been set.
			mUserPassword.setEditData(3, fields[ idx++ ]);
			mUserPassword.setEditData(0, fields[ idx++ ]);
			mUserPassword.setEditData(1, fields[ idx++ ]);
			mAccessConName_EBox.setEditData( fields[ idx++ ] );
			mServiceName_EBox.setEditData( fields[ idx++ ] );
			mSpecifyIp_EBox.setEditData( fields[ idx++ ] );
			mAssignFlag = StringEx.toShort(fields[ idx++ ] );
			mMssClampFlag = StringEx.toByte(fields[ idx++ ] );

			// idx is 8 here after a full read.
			return ( idx );
		}
	}
}
