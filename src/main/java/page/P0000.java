package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P0000V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  各ページが継承すべきクラス。
 */
public abstract class P0000 extends P0000V34 {

    public P0000( 
    		Operation		poOperation, 
    		HttpdThread		poHt,
			HttpRequestAnalyzer poHttpRequest, 
			NwgManager    	poNm,
    		int				piPreviousPageNumber,
    		int				piDefaultPageNumber,
    		PageInformationTable[]	ppcPit,
    		SystemInformationTable[]		ppcSit,
    		PageRelationManager	poPr
    		){
    	super(poOperation, poHt, poHttpRequest, poNm, piPreviousPageNumber, piDefaultPageNumber,
    			ppcPit, ppcSit, poPr);
	}




}
