/*
 * Handles a password form. On OK it picks an account from the hidden fields and the radio choice,
 * sets it on the NwgManager and reads information, which fails with an NwgException if access is
 * refused. It then does the work tied to the follow-up page: a status refresh, setting the clock,
 * or loading system tables into mSit. Page state travels between requests as three strings in
 * mPit[0].mFields, built by getFields from request parameters and converted by P0080EditArea. The
 * HTML hooks write hidden fields, choose the prompt text and hide or check the radio buttons.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;

import sit.v3.SioTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v34.V34FactoryDefault;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.V3NwgCommand;
import util.nwg.v30.V30NwgUtl;

/** 
 *  パスワード入力ページ
 */
public class P0080 extends P0000 implements V3NwgCommand {
	
    
    // | 共通情報 | ---------------------------------------------------------------
	protected static final String sMODULE_VERSION	= "3.000";		// このモジュールのバージョン番号
	/**
	 * Each page number has a string form, used for request parameters such as "0003", and an int
	 * form, used for comparisons and endPage.
	 */
	protected static final String sTHIS_PAGE_NUMBER		= "0080";
	protected static final int iTHIS_PAGE_NUMBER			= 80;
	
	
	protected static final String sRETURN_PAGE_NUMBER	= "0010";
	protected static final int iRETURN_PAGE_NUMBER		= 10;
	
	protected static final String sDETAIL_PAGE_NUMBER	= "0040";
	protected static final int iDETAIL_PAGE_NUMBER		= 40;
	
	
    // | 編集エリア（ページ間の引継情報） | --------------------------------
	protected static final String sEDIT_PASSWORD = "0201";
	protected static final int iEDIT_PASSWORD = 201;

	protected static final String sOK_BUTTON	= "0101";
	protected static final int iOK_BUTTON		= 101;
	protected static final String sCANCEL_BUTTON= "0102";
	protected static final int iCANCEL_BUTTON= 102;
	
	protected static final String sERROR_PAGE_NUMBER	= "9008";
	protected static final int iERROR_PAGE_NUMBER		= 9008;
	/**
	 * Sub-codes passed as the fourth endPage argument when ending on error page 9008.
	 */
	protected static final int iERROR_PASSWORD_FAIL = 0;		// パスワードが合わなかった
	protected static final int iERROR_NETWORK_OVER = 1;		// LANの占有率が大きい
	protected static final int iERROR_NO_AUTHORITY = 2;		// 権限がなかった
	protected static final int iERROR_READ_SYSTEMFILE = 3;		// システムファイルの読み取りができなかった
	
	protected static final String sERROR_COM_PAGE_NUMBER	= "9910";
	protected static final int iERROR_COM_PAGE_NUMBER		= 9910;
	/**
	 * Sub-codes for error page 9910.
	 */
	protected static final int iERROR_NO_RESPONSE = 0;		// NWGから応答が返ってこなかった
	protected static final int iERROR_NO_REBOOT = 1;		// 再起動失敗
	
	/**
	 * Hidden form fields that carry the follow-up page and the authority from one request to the
	 * next; processPOST reads them back by their int ids.
	 */
	protected static final String sHIDDEN_AFTER_PAGE = "0741";
	protected static final int iHIDDEN_AFTER_PAGE = 741;
	
	protected static final String sHIDDEN_AUTHORITY = "0742";
	protected static final int iHIDDEN_AUTHORITY = 742;
	
	/**
	 * In processPOST, authority 1 logs in as "administrator" and any other value as "user".
	 */
	protected static final int iADMINISTRATOR = 1;
	protected static final int iUSER = 2;
	
	protected static final String sCHER_PASSWORD_MESSAGE = "0801";
	protected static final int iCHER_PASSWORD_MESSAGE = 801;
	protected static final int iREF_CONTROL_PASSWORD_MWSSAGE = 1401;
	protected static final int iREF_SETTING_PASSWORD_MWSSAGE = 1402;
	
	protected static final String sSINPLE_SETTEING_PAGE = "0050";
	protected static final int iSINPLE_SETTEING_PAGE = 50;
	
	protected static final String sCONTROL_PAGE = "0030";
	protected static final int iCONTROL_PAGE = 30;
	
	protected static final String sLOAD_PAGE_NUMBER = "0110";
	protected static final int iLOAD_PAGE_NUMBER = 110;
	
	
	
	/**
	 * If the follow-up page is 8180, processPOST calls setTime; an nALREADY_SET_TIME_BY_NTP error
	 * ends on 8210 instead.
	 */
	protected static final String sSINPLE_SET_TIME_SUCCESS_PAGE = "8180";
	protected static final int iSINPLE_SET_TIME_SUCCESS_PAGE = 8180;
	
	protected static final String sSINPLE_SET_TIME_FAILED_PAGE = "8190";
	protected static final int iSINPLE_SET_TIME_FAILED_PAGE = 8190;
	
	protected static final String sSINPLE_SET_TIME_ALREADY_PAGE = "8210";
	protected static final int iSINPLE_SET_TIME_ALREADY_PAGE = 8210;
	
	
	protected static final int iPORT1	= 0;
	protected static final int iPORT2	= 1;
	
	protected static final int iSIO_ALIVE_ON	= 1;
	protected static final int iSIO_ALIVE_OFF	= 0;	
	
	protected static final String sRADIO_AUTHORITY = "0401";
	protected static final int iRADIO_AUTHORITY = 401;
	
	protected static final String sEDIT_DELETE_ADMN_RADIO = "1201";
	protected static final int iEDIT_DELETE_ADMN_RADIO = 1201;
	protected static final String sEDIT_DELETE_USER_RADIO = "1202";
	protected static final int iEDIT_DELETE_USER_RADIO = 1202;
	
		
	protected static final int	iBIT_DIALUP					= 0;
	protected static final int	iBIT_RAS_CLIENT				= 1;
	protected static final int	iBIT_RAS_SERVER				= 2;
	protected static final int	iBIT_ISP_LAN				= 3;
	protected static final int	iBIT_LAN					= 8;
	protected static final int	iBIT_ISP_LERSED_LINE		= 4;
	protected static final int	iBIT_LERSED_LINE			= 5;

	protected SioTable[]    mST;

	//_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/
	/**
	 * 編集エリア
	 */
	protected P0080EditArea mEditArea;

	/** 
	 * 編集エリアを内部に一体化したクラス
	 */
	protected class P0080EditArea {

		/**
		 * getFields and setFields index 0 to 2, so this must stay 3.
		 */
		public int iFIELDS_COUNT = 3;
	
		/**
		 * 管理者か？、一般ユーザーか
		 */
		public int iAuthority = iADMINISTRATOR;

		/**
		 * 押されたボタンによって、後で飛ぶ場所を決める
		 */
		public int iAfterPageNumber = 9901;
		
		/**
		 * どのユーザーをラジオボタンで選択しているか
		 */
		public int iRadioAuthority = iEDIT_DELETE_ADMN_RADIO;
		
		/**
		 * コンストラクタ
		 */
		public P0080EditArea() {
		}
		
		//-------------------------------------------------------------------------
		
		/**
		 * 編集エリアからフィールド配列を取得。
		 * @return fields
		 */
		public String[] getFields(){
			// The order is fixed: 0 authority, 1 follow-up page, 2 selected radio id. setFields
			// and the outer getFields rely on the same order.
			String[] fields = new String[iFIELDS_COUNT]; 
			fields[0]=StringEx.valueOf(iAuthority);
			fields[1]=StringEx.valueOf(iAfterPageNumber);
			fields[2]=StringEx.valueOf(iRadioAuthority);
			
			return fields;
		}
		
		/**
		 * フィールド配列から編集エリアを更新する。 
		 * @param fields nullの場合もあり
		 */
		public void setFields(String[] fields){
			// A null array leaves the current values in place, which on a new instance are 1, 9901
			// and 1201. A non-null array must hold at least three elements.
			if(null==fields) return;
			iAuthority=StringEx.toInteger(fields[0]);
			iAfterPageNumber=StringEx.toInteger(fields[1]);
			iRadioAuthority=StringEx.toInteger(fields[2]);
		}
		
	}
	//_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/




	//  | 基本処理 | ---------------------------------------------------------

	/**
	 * 
	 * @param operation
	 * @param httpdThread
	 * @param httpRequest
	 * @param nwgManager
	 * @param pageNumber
	 * @param previousPageNumber
	 * @param pit
	 * @param sit
	 * @param prm
	 */
	public P0080(
			Operation		operation,
			HttpdThread		httpdThread,
			HttpRequestAnalyzer httpRequest, 
			NwgManager    	nwgManager,
    		int				pageNumber,
    		int				previousPageNumber,
    		PageInformationTable[]	pit,
    		SystemInformationTable[]		sit,
    		PageRelationManager	prm
			) {
		// The HTML hooks call setFields on mEditArea, so it has to exist before buildHTML runs.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);


		//  モジュール情報 //
		this.mModuleVersion		= sMODULE_VERSION;


		// 編集エリアを生成
		mEditArea = new P0080EditArea();

	}

	
	/**
	 * 特定ボタンが押された時の処理を行う
	 */
	public int processPOST(){

		// キャンセルボタンが押された
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			// Cancel returns to page 10 before any field is read, so this request leaves mPit[0]
			// unchanged.
			return this.endPage( true, iRETURN_PAGE_NUMBER, iUSER );
		}

		// The state is stored in mPit[0] before the OK check, so it is kept even when the page
		// just redisplays.
		mEditArea.iAuthority = mHttpRequest.getParam(iHIDDEN_AUTHORITY);
		mEditArea.iAfterPageNumber = mHttpRequest.getParam(iHIDDEN_AFTER_PAGE);
		mEditArea.iRadioAuthority = mHttpRequest.getParam(iRADIO_AUTHORITY);

		mPit[ 0 ].mFields = mEditArea.getFields();

		// OKボタンが押された
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			
			try{

				String lsPass = mHttpRequest.getParam( sEDIT_PASSWORD );

				// For control page 30 the radio overrides the hidden authority: 1201 gives
				// administrator (1), any other value user (2). The array is rewritten so later
				// hooks see the choice.
				if(iCONTROL_PAGE==mEditArea.iAfterPageNumber){
					if(iEDIT_DELETE_ADMN_RADIO == mEditArea.iRadioAuthority){
						mEditArea.iAuthority = iADMINISTRATOR;
					} else {
						mEditArea.iAuthority = iUSER;
					}
					//権限の差し替え
					mPit[ 0 ].mFields = mEditArea.getFields();
				}


				// For example, authority 1 with password "abc" sets ("administrator", "abc"), and
				// authority 2 sets ("user", "abc").
				if(iADMINISTRATOR == mEditArea.iAuthority){
					mNm.setAccessInformation("administrator", lsPass );
					
				}else{
					mNm.setAccessInformation("user", lsPass );
					
				}
				mNm.getInformation();

				//うまく認証できなかった場合は、IIWAのシステムファイルにアクセスできないので、例外が返って
				//くる。ただし、認証はできているが、設定や保守などのシステムファイル保守を開放していない場合
				//も例外が返ってくる。
				
				if( iCONTROL_PAGE == mEditArea.iAfterPageNumber){
					
					// Page 30 needs only a status refresh; mSit is not touched.
					mNm.refreshStatus();
					
				} else if(iSINPLE_SET_TIME_SUCCESS_PAGE == mEditArea.iAfterPageNumber){//時計合わせの発行
					
					mNm.setTime();
					
				} else {
					
			        // tempSit is a default table built from the device's OEM code, firmware
			        // version and ROM size, and becomes mSit[0]; pSit becomes mSit[1].
			        SystemInformationTable tempSit = V34FactoryDefault.fromBinary(mNm.getOemCode(), 
			        		mNm.getFwVersion(), mNm.getRomSize());

			        SystemInformationTable pSit;
					// For simple-settings page 50, mSit[1] is a second default table whose common
					// table gets the version and OEM code converted by V30NwgUtl. Every other page
					// takes the device's SIT through RegistConnectMode.
					if(iSINPLE_SETTEING_PAGE == mEditArea.iAfterPageNumber){
						pSit = V34FactoryDefault.fromBinary(mNm.getOemCode(), 
								mNm.getFwVersion(), mNm.getRomSize());
						SystemCommonTable	psct = pSit.getSystemCommonTable();
						
						psct.mVersion			= V30NwgUtl.changeVersion( mNm.getFwVersion() );
						psct.mOemCode			= V30NwgUtl.changeOemCode( mNm.getOemCode() );
						pSit.setSystemCommonTable( psct );

					}else{
					
						pSit = RegistConnectMode( mNm.getSIT() );	
						// A null result ends on page 9901 with authority 1, and mSit stays
						// unchanged.
						if(null==pSit){
							return endPage( false, 9901, 1 );
						}

					}
			        mSit[0]=tempSit;
					mSit[1]=pSit;


				}

				// endPage receives authority 1 on success, whichever account logged in.
				return this.endPage( false, mEditArea.iAfterPageNumber, iADMINISTRATOR );

			}catch(NwgException e){
				// Each known error number picks a page and sub-code; for example,
				// nFAILED_AUTHENTICATION goes to 9008 with sub-code 0. Any other number ends on
				// 9901. Exceptions of other types are not caught here.
				if(NwgException.nFAILED_AUTHENTICATION == e.getErrorNumber()){
					return this.endPage( false, iERROR_PAGE_NUMBER, iADMINISTRATOR, iERROR_PASSWORD_FAIL );
				}else if(NwgException.nFAILED_READ_SYSTEMFILE == e.getErrorNumber()){
					return this.endPage( false, iERROR_PAGE_NUMBER, iADMINISTRATOR, iERROR_READ_SYSTEMFILE );
				}else if(NwgException.nALREADY_SET_TIME_BY_NTP == e.getErrorNumber()){
					return this.endPage( false, iSINPLE_SET_TIME_ALREADY_PAGE, iADMINISTRATOR );
				}else if(NwgException.nNO_RESPONSE_NWG == e.getErrorNumber()){
					return this.endPage( false, iERROR_COM_PAGE_NUMBER, iADMINISTRATOR, iERROR_NO_RESPONSE );
				}else if(NwgException.nTFTP_ACCESS_VIOLATION == e.getErrorNumber()){
					return this.endPage( false, iERROR_COM_PAGE_NUMBER, iADMINISTRATOR, iERROR_NO_REBOOT );
				}
				return this.endPage( false, 9901, 1 );
			}
		}
		// Reached when neither Cancel nor OK was posted; the page stays on 80 with authority 0.
		return this.endPage( false, iTHIS_PAGE_NUMBER, 0 );

	}


	/**
	 * HTMLを構築する。
	 */
	public void buildHTML(){

		// これが重要
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );

		this.sequencer( this );
	}


	//-----------------------------
	//  各ページ毎に定義する項目
	//-----------------------------
	protected String insertHTML( int id ){
		// Each hook first reloads mEditArea from getFields, so values come from mPit[0], or from
		// the request on the first call.
		String 		lsHTML = new String();
		mEditArea.setFields( this.getFields() );

		// action の値に関わらず、このページだけの固有のデータを記述してメソッドを終らせる。
		switch( id ){
		// Writes the follow-up page and authority back as hidden inputs so the next POST can read
		// them in processPOST.
		case iHIDDEN_AFTER_PAGE:
			lsHTML = lsHTML + "<INPUT TYPE=HIDDEN NAME=" + sHIDDEN_AFTER_PAGE + " VALUE="+ StringEx.valueOf(mEditArea.iAfterPageNumber) + " >";
			break;
		case iHIDDEN_AUTHORITY:
			lsHTML = lsHTML + "<INPUT TYPE=HIDDEN NAME=" + sHIDDEN_AUTHORITY + " VALUE="+ StringEx.valueOf(mEditArea.iAuthority) + " >";
			break;
		case iCHER_PASSWORD_MESSAGE:
			// The prompt comes from reference 1401 when the follow-up page is 30, otherwise from
			// 1402.
			if(iCONTROL_PAGE==mEditArea.iAfterPageNumber)
				lsHTML = this.getReference(iREF_CONTROL_PASSWORD_MWSSAGE);
			else
				lsHTML = this.getReference(iREF_SETTING_PASSWORD_MWSSAGE);
			break;
		}

		return lsHTML;
	}


	protected String editHTML( int id, String psOldHTML ){
		String 		lsHTML = psOldHTML;
		mEditArea.setFields( this.getFields() );

		switch( id ){

		case iEDIT_DELETE_ADMN_RADIO:
			// The radios appear only when the follow-up page is 30; otherwise their HTML becomes
			// empty. The radio matching iRadioAuthority gets CHECKED inserted.
			if(iCONTROL_PAGE != mEditArea.iAfterPageNumber)
				lsHTML = "";
			else
				if(mEditArea.iRadioAuthority == iEDIT_DELETE_ADMN_RADIO)
					lsHTML = P0000V30.insertString( lsHTML, "CHECKED" );
			break;
		case iEDIT_DELETE_USER_RADIO:
			if(iCONTROL_PAGE != mEditArea.iAfterPageNumber)
				lsHTML = "";
			else
				if(mEditArea.iRadioAuthority == iEDIT_DELETE_USER_RADIO)
					lsHTML = P0000V30.insertString( lsHTML, "CHECKED" );
			break;
			
		// Block 1501 is emptied in the same way unless the follow-up page is 30.
		case 1501:
			if(iCONTROL_PAGE != mEditArea.iAfterPageNumber)
				lsHTML = "";
			break;
		}
		return lsHTML;
	}



	/**
	 * Empty switch: every id yields null.
	 */
	protected String makeHTML( int id, String psOldHTML ){
		String 		lsHTML = null;
	
		switch( id ){

		}
		return lsHTML;
	}
	

	protected void referenceHTML(int id, String psHTML){
		
	}

	// | メソッド | ---------------------------------------------
    /** 
     *  編集しやすいように、配列だったフィールドを自分のエリアに取り込ませてから、編集エリアで加工した編集データを配列に戻す。 
     *  @return  編集データの配列。要素の数などはこのクラスのみの特性で、他のクラスとの互換性はない。
     */
    protected String[] getFields(){
		// The first call builds the array from request parameters and caches it in mPit[0]. Later
		// calls return the cached array, so values stored by processPOST take precedence over the
		// request.
		if( mPit[ 0 ].mFields == null ){
	
			String[] fields = new String[ mEditArea.iFIELDS_COUNT ];

			fields[ 0 ] = StringEx.valueOf(mHttpRequest.getParam(iHIDDEN_AUTHORITY));
			fields[ 1 ] = StringEx.valueOf(mHttpRequest.getParam(iHIDDEN_AFTER_PAGE));
			
			// The default radio follows the hidden authority: 1 preselects 1201, any other value
			// 1202.
			if(iADMINISTRATOR == mHttpRequest.getParam(iHIDDEN_AUTHORITY))
			fields[ 2 ] = StringEx.valueOf(iEDIT_DELETE_ADMN_RADIO);
			else
			fields[ 2 ] = StringEx.valueOf(iEDIT_DELETE_USER_RADIO);
			

			mPit[ 0 ].mFields = fields;
		}

		return mPit[ 0 ].mFields;
	}
    
    
}
