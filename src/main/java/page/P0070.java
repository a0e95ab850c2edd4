/*
 * Reuses P0060 as it stands and changes only its identity. The constructor replaces the module
 * version and page-number fields that P0060's constructor has just set, so the inherited buildHTML
 * sends "0070" under parameter "0003".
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
 *  HTTP詳細設定ページ
 */
public final class P0070 extends P0060 {
    
	private static final String sMODULE_VERSION		= "3.000";		// このモジュールのバージョン番号
	private static final String sTHIS_PAGE_NUMBER		= "0070";
	private static final int iTHIS_PAGE_NUMBER			= 70;


	// | 共通情報 | ---------------------------------------------------------------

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
	public P0070(
			Operation		operation,
			HttpdThread		httpdThread,
			HttpRequestAnalyzer httpRequest,
			NwgManager    	nwgManager,
    		int				pageNumber,
    		int				previousPageNumber,
    		PageInformationTable[]	pit,
    		SystemInformationTable[]		sit,
    		PageRelationManager	prm
			){
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		//  モジュール情報 //
		this.mModuleVersion		= sMODULE_VERSION;
		// Without these two lines the inherited buildHTML would keep sending P0060's "0060",
		// because P0060's constructor writes its own values into the same fields first.
		this.m_sThisPageNumber	= sTHIS_PAGE_NUMBER;
		this.m_iThisPageNumber	= iTHIS_PAGE_NUMBER;

	}
	

}
