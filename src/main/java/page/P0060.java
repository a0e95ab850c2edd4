/*
 * A page whose POST handling and HTML hooks add nothing: processPOST returns 0, and the hooks
 * return null or the HTML they were given. buildHTML stores this page's number under request
 * parameter "0003" and then passes this page to sequencer. The page number lives in instance
 * fields, so a subclass can overwrite them in its constructor and reuse buildHTML unchanged.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  SNMP詳細設定ページ
 */
public class P0060 extends P0000 {
    private static final String sMODULE_VERSION			= "3.000";		// このモジュールのバージョン番号
    private static final String sTHIS_PAGE_NUMBER		= "0060";
    private static final int iTHIS_PAGE_NUMBER			= 60;
    
	/**
	 * P0070 overwrites these after this constructor runs, and buildHTML reads m_sThisPageNumber,
	 * so the value sent under "0003" follows the subclass.
	 */
	protected String m_sThisPageNumber;					// このクラスのページ番号。
	protected int  	 m_iThisPageNumber;					// このクラスのページ番号。
	

	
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
	public P0060(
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
		// These are set only after super(...) has returned, so until then the fields hold their
		// defaults.
		this.m_sThisPageNumber	= sTHIS_PAGE_NUMBER;
		this.m_iThisPageNumber	= iTHIS_PAGE_NUMBER;

	}

	
	
	/**
	 * 特定ボタンが押された時の処理を行う
	 */
	public int processPOST(){

		// No buttons are handled here; every POST yields 0.
		return 0;

	}


	/**
	 * HTMLを構築する。
	 */
	public void buildHTML(){

		// これが重要
		mHttpRequest.setParam( "0003", m_sThisPageNumber );

		this.sequencer( this );
	}


	//-----------------------------
	//  各ページ毎に定義する項目
	//-----------------------------
	protected String insertHTML( int id ){
		// The switch has no cases, so every id yields null.
		String 		lsHTML = null;
		switch( id ){
		}
		return lsHTML;
	}
	
	/**
	 * Every id gets psOldHTML back unchanged.
	 */
	protected String editHTML( int id, String psOldHTML ){
		String 		lsHTML = psOldHTML;
		switch( id ){
		}
		return lsHTML;
	}
	
	protected String makeHTML( int id, String psOldHTML ){
		String 		lsHTML = null;
		switch( id ){
		}
		return lsHTML;
	}
	
	protected void referenceHTML(int id, String psHTML){
		switch( id ){
		}
	}


}
