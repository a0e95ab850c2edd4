package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P0040V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  詳細設定ページ
 */
public final class P0040 extends P0040V34{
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
	public P0040(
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

	}


}
