/*
 * When the read button is posted, this page loads a configuration table through HyperlinkDownload.
 * The table passes through AdjustSIT and RegistConnectMode, and the result is stored as mSit[1].
 * If that table has a non-empty administrator password, the page puts return page "0040" and
 * authority "1" into the hidden request parameters and ends on password page 140; otherwise it
 * goes straight to page 40. NwgException numbers choose sub-codes for error page 9011, and the
 * HTML hooks add nothing.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;
import http.HyperlinkDownload;

import sit.v3.AdjustSIT;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/** 
 *  NWGにまだファイルが登録されていないときに、コンフィギュレーションファイルを読み込ませるページ
 */
public class P0110 extends P0000 {
    private static final String sMODULE_VERSION			= "3.301";		// このモジュールのバージョン番号
    
    // | 共通情報 | ---------------------------------------------------------------
	protected static final String sTHIS_PAGE_NUMBER		= "0110";
	protected static final int iTHIS_PAGE_NUMBER		= 110;
		
	/**
	 * Page 40 is both the cancel target and the destination after a read with no administrator
	 * password.
	 */
	protected static final String sRETURN_PAGE_NUMBER	= "0040";
	protected static final int iRETURN_PAGE_NUMBER		= 40;
	
	protected static final String sREAD_BUTTON	= "0101";
	protected static final int iREAD_BUTTON		= 65;
	protected static final String sCANCEL_BUTTON= "0102";
	protected static final int iCANCEL_BUTTON		= 66;
	
	protected static final String sERROR_PAGE_NUMBER	= "9011";
	protected static final int iERROR_PAGE_NUMBER		= 9011;
	protected static final int iERROR_READ_FAILED = 1;
	protected static final int iERROR_READ_SYSTEMFILE = 2;
	
	protected static final String sPASSWORD_PAGE_NUMBER	= "0140";
	protected static final int iPASSWORD_PAGE_NUMBER= 140;
	
	/**
	 * Names of the hidden parameters that carry the follow-up page and the authority to the
	 * password page.
	 */
	protected static final String sHIDDEN_AFTER_PAGE = "0741";
	protected static final int iHIDDEN_AFTER_PAGE = 741;
	
	protected static final String sHIDDEN_AUTHORITY = "0742";
	protected static final int iHIDDEN_AUTHORITY = 742;
	
	protected static final int iADMINISTRATOR = 1;
	protected static final int iUSER = 2;
	
	/**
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
	public P0110(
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
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		//  モジュール情報 //
		this.mModuleVersion		= sMODULE_VERSION;

	}

	//  | 基本処理 | ---------------------------------------------------------
	//////////////////////////////////////////////////////////////////////////////////////////
	//									各ページの処理内容をここにのみ記述								//
	/////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 特定ボタンが押された時の処理を行う
	 */
	public int processPOST(){
		// The outer catch logs any other exception, then falls through to the final endPage, which
		// shows page 110 again.
		try{
			
			if( true == mHttpRequest.existence(sCANCEL_BUTTON) ) {
				return this.endPage( true, iRETURN_PAGE_NUMBER, iUSER );
			}
	
			if( true == mHttpRequest.existence(sREAD_BUTTON) ) {
				
				try{
					SystemInformationTable lSit;
					lSit = (new HyperlinkDownload( mHt, mHttpRequest, mNm )).getSIT();
			        new AdjustSIT( lSit );
			        
					SystemInformationTable pSit = RegistConnectMode( lSit );
		        	// If RegistConnectMode returns null, the password check below throws
		        	// NullPointerException, and the outer catch then logs it.
		        	mSit[1]=pSit;
		        	
		        	
					// An administrator password of "secret" leads to page 140 carrying return page
					// "0040" and authority "1". An empty one leads to page 40 with user authority
					// 2.
					if( false==mSit[1].getSecurityTable().mAdministrator.mAccount.mPassword.equals("")  ){
						mHttpRequest.setParam(sHIDDEN_AFTER_PAGE, sRETURN_PAGE_NUMBER);
						mHttpRequest.setParam(sHIDDEN_AUTHORITY, String.valueOf(iADMINISTRATOR));
										
						return this.endPage( false, iPASSWORD_PAGE_NUMBER, iADMINISTRATOR );
					}else{
						return this.endPage( false, iRETURN_PAGE_NUMBER, iUSER );
					}
					
					
				}catch(NwgException e){
					// nFAILED_FILE_DOWNLOAD maps to sub-code 1 and nFAILED_READ_SYSTEMFILE to
					// sub-code 2 on page 9011; any other number ends on 9901.
					if(NwgException.nFAILED_FILE_DOWNLOAD == e.getErrorNumber()){
						return this.endPage( false, iERROR_PAGE_NUMBER, iADMINISTRATOR, iERROR_READ_FAILED );
					} else if(NwgException.nFAILED_READ_SYSTEMFILE == e.getErrorNumber()){
						return this.endPage( false, iERROR_PAGE_NUMBER, iADMINISTRATOR, iERROR_READ_SYSTEMFILE );
					}
					
					return this.endPage( false, 9901, 1 );
				}
			}}catch(Exception e){
				e.printStackTrace();
			}
		// Reached when neither button was posted or an exception was logged.
		return this.endPage( true, iTHIS_PAGE_NUMBER, 0 );

	}
		
	
	
	/**
	 * 表示するHTMLを構築する。
	 */
	public void buildHTML(){

		// これが重要
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );

		this.sequencer( this );
	}


	/**
	 * No ids are handled: insertHTML and makeHTML return null, and editHTML returns the HTML it
	 * was given.
	 */
	protected String insertHTML( int id ){
		String 		lsHTML = null;
		
		return lsHTML;
	}

	protected String editHTML( int id, String psOldHTML ){
		String 		lsHTML = psOldHTML;
		
		return lsHTML;
	}

	protected String makeHTML( int id, String psOldHTML ){
		String 		lsHTML = null;
		switch( id ){

		}
		return lsHTML;
	}
	

	protected void referenceHTML(int id, String psHTML){
		
	}
}
