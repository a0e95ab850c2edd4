/*
 * Handles the DNS server form. The constructor copies the primary and secondary addresses from the
 * DNS table of mSit[1] into a P3090EditArea. processPOST loads the posted text into that area,
 * backs it up as a two-string array in mPit[0].mFields and, on OK, validates the addresses and
 * writes them back with setDnsTable. editHTML reloads the area from that backup on every call
 * before filling the two edit boxes, so getFields and setFields must agree on the order primary
 * then secondary.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DnsTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
*  DNS設定クラス
**/
public class P3090V30 extends P0000 {

/*----------------*
 |  定数定義部   |
 *----------------*/
	/* 各モジュールのバージョン情報 */
	protected static final String sMODULE_VERSION = "3.000";

	/* 各ページの識別文字列 */
	protected static final String sTHIS_PAGE_NUMBER   = "3090";
	protected static final int iTHIS_PAGE_NUMBER   = 3090;
	protected static final String sRETURN_PAGE_NUMBER = "3010";
	protected static final int iRETURN_PAGE_NUMBER = 3010;

	/* 各要素の識別文字列 */
	protected static final String sEDIT_PRIMARY_DNS       = "0201";
	protected static final int iEDIT_PRIMARY_DNS       = 201;
	protected static final String sEDIT_SECONDARY_DNS     = "0202";
	protected static final int iEDIT_SECONDARY_DNS     = 202;
	protected static final String sOK_BUTTON              = "0101";
	protected static final int iOK_BUTTON              = 101;
	protected static final String sCANCEL_BUTTON          = "0102";
	protected static final int iCANCEL_BUTTON          = 102;

	/* エラーページの識別文字列 */
	protected static final String sERROR_PAGE_NUMBER = "9309";
	protected static final int iERROR_PAGE_NUMBER = 9309;

	/* 各エラー種別の識別子 */
	protected static final int iERROR_INVALID_DNS = 0;

	protected DnsTable mDT;
	private P3090EditArea mEditArea;

/*----------------*
 |  コンストラクタ  |
 *----------------*/
	public P3090V30( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, 
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );

		/* モジュールのバージョンを格納し、SITの情報を拾い出します */
		mModuleVersion = sMODULE_VERSION;
		// Index 1 of the system information array supplies the table here and receives it back
		// through setDnsTable.
		mDT = mSit[1].getDnsTable();
		mEditArea = new P3090EditArea();
		mEditArea.DNSP_EBox.setIp( mDT.mPrimary );
		mEditArea.DNSS_EBox.setIp( mDT.mSecondary );
	}

/*-----------*
 |  POST解析 |
 *-----------*/
	public int processPOST() {
		/*---------------*
		 |  キャンセル処理  |
		 *---------------*/
		if( mHttpRequest.existence( P3090V30.sCANCEL_BUTTON ) ) {
			// Cancel leaves before any posted value is read or backed up.
			return endPage( true, P3090V30.iRETURN_PAGE_NUMBER, 2 );
		}

		// Copies the posted text into the edit boxes before the backup below, so the backup holds
		// what was typed even if OK then fails validation.
		setFields(  mEditArea );

		/*---------------------*
		 |  編集領域バックアップ  |
		 *---------------------*/
		mPit[0].mFields = mEditArea.getFields(  );
		/*-------------------*
		 |  OKボタン処理開始  |
		 *-------------------*/
		if( mHttpRequest.existence( P3090V30.sOK_BUTTON ) ) {
			// Repeats the assignment already made by setFields, so the primary box holds the
			// posted text when certify runs.
			mEditArea.DNSP_EBox.setEditData( mHttpRequest.getParam( P3090V30.sEDIT_PRIMARY_DNS ) );
			/* 主DNSが正しくないとエラーにします    */
			if( !mEditArea.DNSP_EBox.certify(  true ) ) return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_DNS );
			// 主DNSを保存します
			mDT.mPrimary = mEditArea.DNSP_EBox.getIp(  );
			/* 従DNSにデータが入っていれば、その値を格納します */
			if( mHttpRequest.existence( P3090V30.sEDIT_SECONDARY_DNS ) ) {
				// The secondary address is checked and stored only when its parameter was posted;
				// if it is absent, mDT.mSecondary keeps its stored value. Both addresses use
				// certify(true) and error type 0.
				if( !mEditArea.DNSS_EBox.certify(  true ) ) return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_DNS );
				mDT.mSecondary = mEditArea.DNSS_EBox.getIp(  );
			} // end if( existence( sEDIT_SECONDARY_DNS ) )
			// システムインフォメーションテーブルに登録します
			mSit[1].setDnsTable( mDT );
			// 前のページに戻ります。
			return endPage( false, iRETURN_PAGE_NUMBER, 2 );
		}
		// Without OK the page redisplays itself, showing the posted text through the backup in
		// mPit[0].
		return endPage( false, iTHIS_PAGE_NUMBER, 0 );

	}

/*--------------------------*
 |  HTML構築／テンプレート管理  |
 *--------------------------*/
	public void buildHTML( ) {
		/*-----------------------------------*
		 |  自分のページ番号をPOSTリクエストの   |
		 |  エコーバック用に0003にセットします  |
		 *-----------------------------------*/
		mHttpRequest.setParam( "0003", P3090V30.sTHIS_PAGE_NUMBER );
		sequencer( this );
	}

	protected String insertHTML( int id ) {
		return null;
	}

	protected String editHTML( int id, String sHTML ) {
		// A null backup makes setFields return -1 without touching the boxes, so the table values
		// from the constructor are shown.
		mEditArea.setFields( mPit[0].mFields );
		switch( id ) {
		case P3090V30.iEDIT_PRIMARY_DNS   :
			sHTML = mEditArea.DNSP_EBox.getHtmlTag( sHTML );
			break;
		case P3090V30.iEDIT_SECONDARY_DNS :
			sHTML = mEditArea.DNSS_EBox.getHtmlTag( sHTML );
			break;
		default :
			break;
		}
		return sHTML;
	}

	protected String makeHTML( int id, String sHTML ) {
		return null;
	}

	protected void referenceHTML( int id, String sHTML ) {
	}

	/* POST情報を編集領域に格納します */
	protected void setFields( P3090EditArea area ) {
		area.DNSP_EBox.setEditData( mHttpRequest.getParam( P3090V30.sEDIT_PRIMARY_DNS ) );
		// Without the secondary parameter, the box keeps the address copied from the table.
		if( mHttpRequest.existence( P3090V30.sEDIT_SECONDARY_DNS ) ) {
			area.DNSS_EBox.setEditData( mHttpRequest.getParam( P3090V30.sEDIT_SECONDARY_DNS ) );
		}
	}

	/*---------------------*
	 |  編集領域クラス      |
	 *---------------------*/
	public class P3090EditArea {
		public EditBox DNSP_EBox;
		public EditBox DNSS_EBox;
		
		public P3090EditArea( ) {
			// Both boxes use the ip_address_ex type with no range, unlike the bounded ip_address
			// box of the syslog page.
			DNSP_EBox = new EditBox( "ip_address_ex" );
			DNSS_EBox = new EditBox( "ip_address_ex" );
		}
	
		public String[] getFields( ) {
		int iRetArray = 0;
		String[] sReturn = new String[2];
		// Primary goes in slot 0 and secondary in slot 1, the order that setFields reads back.
		sReturn[iRetArray++] = DNSP_EBox.getEditData( );
		sReturn[iRetArray++] = DNSS_EBox.getEditData( );
		return sReturn;
		}
	
		public int setFields( String[] String_array ) {
		// Returns -1 for a null array and otherwise the count of slots consumed, which is 2;
		// editHTML ignores the result.
		if( null == String_array ) return -1;
		int iRetStrings = 0;
		DNSP_EBox.setEditData( String_array[iRetStrings++] );
		DNSS_EBox.setEditData( String_array[iRetStrings++] );
		return iRetStrings;
		}
	} // end P3090EditArea

} // end P3090V30.java
