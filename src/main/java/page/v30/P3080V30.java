/*
 * Handles the SYSLOG settings form. The constructor copies the use flag, host IP address and
 * priority bitmask from the syslog table of mSit[1] into a P3080EditArea. processPOST overwrites
 * that area from the posted form and, on OK, validates it and writes it back through
 * setSyslogTable. Between the POST and the rendering, the area travels as a three-string array in
 * mPit[0].mFields; editHTML reloads it from there on every call, so getFields and setFields must
 * keep the same slot order. Each form element has a string name used to read the request and an
 * int id used by the template switch.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SyslogTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;

import util.com.ByteEx;
import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

/**
 *  SYSLOG設定クラス
**/
public class P3080V30 
	extends P0000 {

/*----------------*
 |  定数定義部   |
 *----------------*/
	
	/* 各モジュールのバージョン情報 */
	protected static final String sMODULE_VERSION = "3.000";

	/* 各ページの識別文字列 */
	protected static final String sTHIS_PAGE_NUMBER   = "3080";
	/**
	 * The string form is written into request parameter 0003 by buildHTML, while the int forms are
	 * given to endPage as page numbers.
	 */
	protected static final int iTHIS_PAGE_NUMBER   = 3080;
	protected static final String sRETURN_PAGE_NUMBER = "3010";
	protected static final int iRETURN_PAGE_NUMBER = 3010;

	/* 各要素の識別文字列 */
	protected static final String sSYSLOG_ONOFF_CHECKBOX      = "0301";
	/**
	 * Each element has two constants: the zero-padded string is the request parameter name read in
	 * processPOST, and the int with the same digits is the template id matched in editHTML, so the
	 * two must be changed together.
	 */
	protected static final int iSYSLOG_ONOFF_CHECKBOX      = 301;
	protected static final String sEDIT_HOST_IP_ADDRESS       = "0201";
	protected static final int iEDIT_HOST_IP_ADDRESS       = 201;
	protected static final String sLOG_EMERG_ONOFF_CHECKBOX  = "0302";
	protected static final int iLOG_EMERG_ONOFF_CHECKBOX  = 302;
	protected static final String sLOG_ALERT_ONOFF_CHECKBOX  = "0303";
	protected static final int iLOG_ALERT_ONOFF_CHECKBOX  = 303;
	protected static final String sLOG_CRIT_ONOFF_CHECKBOX  = "0304";
	protected static final int iLOG_CRIT_ONOFF_CHECKBOX  = 304;
	protected static final String sLOG_ERR_ONOFF_CHECKBOX  = "0305";
	protected static final int iLOG_ERR_ONOFF_CHECKBOX  = 305;
	protected static final String sLOG_WARNING_ONOFF_CHECKBOX    = "0306";
	protected static final int iLOG_WARNING_ONOFF_CHECKBOX    = 306;
	protected static final String sLOG_NOTICE_ONOFF_CHECKBOX  = "0307";
	protected static final int iLOG_NOTICE_ONOFF_CHECKBOX  = 307;
	protected static final String sLOG_INFO_ONOFF_CHECKBOX  = "0308";
	protected static final int iLOG_INFO_ONOFF_CHECKBOX  = 308;
	protected static final String sLOG_DEBUG_ONOFF_CHECKBOX   = "0309";
	protected static final int iLOG_DEBUG_ONOFF_CHECKBOX   = 309;
	protected static final String sOK_BUTTON                  = "0101";
	protected static final int iOK_BUTTON                  = 101;
	protected static final String sCANCEL_BUTTON              = "0102";
	protected static final int iCANCEL_BUTTON              = 102;

	/* エラーページの識別文字列 */
	protected static final String sERROR_PAGE_NUMBER = "9308";
	protected static final int iERROR_PAGE_NUMBER = 9308;

	/* 各エラー種別の識別子 */
	protected static final int iERROR_INVALID_IP_ADDRESS  = 0;
	/**
	 * Passed as the last argument of endPage together with error page 9308; 0 covers every address
	 * rejection in both branches, and 1 means syslog is enabled with no priority bit set.
	 */
	protected static final int iERROR_ALL_OFF  = 1;

	/**
	 * Bit positions inside the byte mPriority, one per priority checkbox; the debug index 7 is the
	 * eighth and last position a byte can hold.
	 */
	protected static final  int iLOG_EMERG_ONOFF_INDEX   = 0;
	protected static final  int iLOG_ALERT_ONOFF_INDEX   = 1;
	protected static final  int iLOG_CRIT_ONOFF_INDEX   = 2;
	protected static final  int iLOG_ERR_ONOFF_INDEX   = 3;
	protected static final  int iLOG_WARNING_ONOFF_INDEX   = 4;
	protected static final  int iLOG_NOTICE_ONOFF_INDEX   = 5;
	protected static final  int iLOG_INFO_ONOFF_INDEX   = 6;
	protected static final  int iLOG_DEBUG_ONOFF_INDEX   = 7;

	/**
	 * Syslog table read once from mSit[1] in the constructor; processPOST changes its fields and
	 * hands it back with setSyslogTable only after every OK check passes.
	 */
	protected SyslogTable     mST;
	/**
	 * Working copy of the form, seeded from mST and then replaced by posted values or by the
	 * backup kept in mPit[0].mFields.
	 */
	protected P3080EditArea mEditArea;

/*----------------*
 |  コンストラクタ  |
 *----------------*/
	public P3080V30( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, 
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		
		/* モジュールのバージョンを格納し、SITの情報を拾い出します */
		mModuleVersion = sMODULE_VERSION;
		// Index 1 of the system information array is the source here and also the target of
		// setSyslogTable in processPOST.
		mST = mSit[1].getSyslogTable();
	  mEditArea = new P3080EditArea();
		
		/* 共通部分を領域に格納します */
		mEditArea.mSyslogUse = mST.mUse;
		mEditArea.HIP_EBox.setIp( mST.mHostIpAddress );
		// Starting from the stored mask means that when debug mode is off, processPOST leaves
		// index 7 exactly as it was stored.
		mEditArea.mPriority = mST.mPriority;
	}

/*-----------*
 |  POST解析 |
 *-----------*/
	public int processPOST() {
		/*---------------*
		 |  キャンセル処理  |
		 *---------------*/
		if( mHttpRequest.existence( P3080V30.sCANCEL_BUTTON ) ) {
			// Cancel returns to page 3010 before any parameter is read, so neither the table nor
			// the backup in mPit[0] is touched; this is the only endPage call here whose first
			// argument is true.
			return endPage( true, P3080V30.iRETURN_PAGE_NUMBER, 2 );
		}

		/*------------------*
		 |  SYSLOG設定が有効   |
		 |  かのチェック       |
		 *------------------*/
		if( -1 == mST.mUse ) {
			// A use value of -1 in the table makes the page ignore every posted field and
			// redisplay itself without saving.
			return endPage( false, P3080V30.iTHIS_PAGE_NUMBER, 0 );
		}

		String sParam;

		/*-----------------------*
		 |  POST情報格納領域の設定  |
		 *-----------------------*/
		/* SYSLOG 使用*/
		sParam = mHttpRequest.getParam( P3080V30.sSYSLOG_ONOFF_CHECKBOX );
		// getCheckBox is given 1 and 0 as the two values to choose from, and its int result is
		// cast down to fit the short mSyslogUse.
		mEditArea.mSyslogUse = (short)getCheckBox( sParam, 1, 0 );

		/* HOST IP アドレス */
		mEditArea.HIP_EBox.setEditData( mHttpRequest.getParam( P3080V30.sEDIT_HOST_IP_ADDRESS ) );
		/* ログ優先度を設定します */
		if( mHttpRequest.existence( P3080V30.sLOG_EMERG_ONOFF_CHECKBOX ) ) {
			// Each checkbox either sets or clears its own index, so the mask follows exactly the
			// boxes posted; with only EMERG and ERR checked, indices 0 and 3 are set and the other
			// six are cleared.
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_EMERG_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_EMERG_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_ALERT_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_ALERT_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_ALERT_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_CRIT_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_CRIT_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_CRIT_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_ERR_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_ERR_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_ERR_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_WARNING_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_WARNING_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_WARNING_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_NOTICE_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_NOTICE_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_NOTICE_ONOFF_INDEX );
		}
		if( mHttpRequest.existence( P3080V30.sLOG_INFO_ONOFF_CHECKBOX ) ) {
			mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_INFO_ONOFF_INDEX );
		} else {
			mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_INFO_ONOFF_INDEX );
		}
  	// The debug checkbox is read only in debug mode; otherwise index 7 is neither set nor cleared
  	// and keeps the value copied from the table.
  	if( V30SystemProperty.isDebug() ) 
		{
			if( mHttpRequest.existence( P3080V30.sLOG_DEBUG_ONOFF_CHECKBOX ) ) {
				mEditArea.mPriority = ByteEx.setBit( mEditArea.mPriority, iLOG_DEBUG_ONOFF_INDEX );
			} else {
				mEditArea.mPriority = ByteEx.clearBit( mEditArea.mPriority, iLOG_DEBUG_ONOFF_INDEX );
			}
		}
		
		/*---------------------*
		 |  編集領域バックアップ  |
		 *---------------------*/
		mPit[0].mFields = mEditArea.getFields();
		/*-------------------*
		 |  OKボタン処理開始  |
		 *-------------------*/
		if( mHttpRequest.existence( P3080V30.sOK_BUTTON ) ) {
			
			/* SYSLOG 0:無効 */
			mST.mUse = mEditArea.mSyslogUse;
			// With syslog off, certify is called with true, unlike the enabled branch, and the
			// multicast rejection below is applied only when the address field is not blank.
			if( 0 == mEditArea.mSyslogUse)
			{
				// Any rejection returns to error page 9308 with type 0 before setSyslogTable is
				// reached.
				if( ! mEditArea.HIP_EBox.certify( true ) ) {
					return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS );
				}
				/* 空白でないマルチキャストアドレスは無効として扱う */
				if( ((false         == mEditArea.HIP_EBox.getEditData().equals(""))  &&
					   (InetAddressEx.isMulticastAddress(mEditArea.HIP_EBox.getIp()))) ) {
					return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS );
				}
				/* 正常にチェックできたので、本体にあるIPを格納 */
				mST.mHostIpAddress = mEditArea.HIP_EBox.getIp();
			}
			/* SYSLOG 1:有効 */
			else if( 1 == mEditArea.mSyslogUse)
			{
				// With syslog on, certify is called with false, and a multicast address is
				// rejected whatever the field holds.
				if( ! mEditArea.HIP_EBox.certify( false ) ) {
					return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS );
				}
				/* マルチキャストアドレスは無効として扱う */
				if( InetAddressEx.isMulticastAddress(mEditArea.HIP_EBox.getIp())) {
					return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_IP_ADDRESS );
				}
				/* 正常にチェックできたので、本体にあるIPを格納 */
				mST.mHostIpAddress = mEditArea.HIP_EBox.getIp();
				/* LOG_ALL_OFFのチェック */
				if( 0 == mEditArea.mPriority ) {
					// An enabled syslog needs at least one priority bit; the disabled branch has
					// no such check, so an all-clear mask is saved when syslog is off.
					return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_ALL_OFF );
				}
			}

			/* 優先度を設定します */
			mST.mPriority = mEditArea.mPriority;
			/* 全て問題がなければOKとします */
			mSit[1].setSyslogTable( mST );
			// Also reached when mSyslogUse is neither 0 nor 1; in that case no address is checked
			// or stored, but the use flag and the priority mask are.
			return endPage( false, iRETURN_PAGE_NUMBER, 2 );
		}
		// A POST with neither OK nor Cancel still refreshes the backup in mPit[0] and redisplays
		// this page with the posted values.
		return endPage( false, iTHIS_PAGE_NUMBER, 0 );
	}
	
/*--------------------------*
 |  HTML構築／テンプレート管理  |
 *--------------------------*/
	public void buildHTML() {
		/*-----------------------------------*
		 |  自分のページ番号をPOSTリクエストの   |
		 |  エコーバック用に0003にセットします  |
		 *-----------------------------------*/
		mHttpRequest.setParam( "0003", P3080V30.sTHIS_PAGE_NUMBER );
		sequencer( this );
	}

	protected String insertHTML( int id ) {
		return null;
	}

	protected String editHTML( int id, String sHTML ) {
		// Restoring from mPit[0].mFields on every element call makes the form show the last posted
		// values; when the backup is null, setFields returns early and the table values from the
		// constructor are shown.
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
		case P3080V30.iSYSLOG_ONOFF_CHECKBOX :
			// setCheckBox receives the same 1 and 0 pair that getCheckBox used when reading, so
			// the stored short maps back to the checkbox state.
			sHTML = setCheckBox(   sHTML, mEditArea.mSyslogUse, 1, 0 );
			break;
		case P3080V30.iEDIT_HOST_IP_ADDRESS  :
			sHTML = mEditArea.HIP_EBox.getHtmlTag( sHTML );
			break;
		case P3080V30.iLOG_EMERG_ONOFF_CHECKBOX   :
			// A set index inserts CHECKED into the checkbox tag; a clear index leaves the template
			// text unchanged.
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_EMERG_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_ALERT_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_ALERT_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_CRIT_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_CRIT_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_ERR_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_ERR_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_WARNING_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_WARNING_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_NOTICE_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_NOTICE_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
		case P3080V30.iLOG_INFO_ONOFF_CHECKBOX   :
			if( ByteEx.testBit( mEditArea.mPriority, iLOG_INFO_ONOFF_INDEX ) ) {
				sHTML = P0000V30.insertString( sHTML, "CHECKED" );
			}
			break;
  	case P3080V30.iLOG_DEBUG_ONOFF_CHECKBOX :
		  if( V30SystemProperty.isDebug() ) 
			{
				if( ByteEx.testBit( mEditArea.mPriority, iLOG_DEBUG_ONOFF_INDEX ) ) {
					sHTML = P0000V30.insertString( sHTML, "CHECKED" );
				}
			}
			else 
			{
				// Outside debug mode the debug checkbox element comes back as null instead of its
				// template text.
				sHTML = null;
			}
			break;
		// Element 1501 has no named constant; its template text is kept only in debug mode and is
		// returned as null otherwise.
		case 1501:
		  if( false == V30SystemProperty.isDebug() ) 
			{
				sHTML = null;
			}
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

	/*---------------------*
	 |  編集領域クラス      |
	 *---------------------*/
	protected class P3080EditArea {
		/**
		 * Holds the value either read from the table or posted by the checkbox; processPOST
		 * branches only on 0 and 1.
		 */
		public short mSyslogUse;
		public EditBox HIP_EBox;
		public byte mPriority;

		public P3080EditArea(  ) {
			// The bounds are 1 and 4294967295, the largest unsigned 32-bit value, so the range
			// given excludes only 0.
			HIP_EBox = new EditBox( "ip_address", 1L, 4294967295L );
		}

		public String[] getFields(  ) {
			String[] sReturn = new String[3];
			// Slot 0 holds the use flag, slot 1 the raw address text rather than the parsed IP,
			// and slot 2 the mask, so text that failed validation survives the round trip through
			// mPit[0].
			sReturn[0] = StringEx.valueOf( mSyslogUse );
			sReturn[1] = HIP_EBox.getEditData(  );
			sReturn[2] = StringEx.valueOf( mPriority );
			return sReturn;
		}

		public void setFields( String[] strArray ) {
			// A null array leaves every current value untouched.
			if( null == strArray ) return;
			mSyslogUse = StringEx.toShort( strArray[0] );
			HIP_EBox.setEditData( strArray[1] );
			mPriority  = StringEx.toByte( strArray[2] );
		}
	}
}
