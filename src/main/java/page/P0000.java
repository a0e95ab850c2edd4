/*
 * Abstract base for the page classes, adding nothing of its own: every constructor argument goes
 * straight to P0000V34, so pages built on P0000 get that class's behaviour.
 */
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
    	// The nine arguments are passed on unchanged and in the same order, so they must keep
    	// matching the P0000V34 constructor.
    	super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,
    			pit, sit, prm);
	}




}
