package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P0020V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  IIWAの選択されたセットアップを削除するページ
 */
public final class P0020 extends P0020V33{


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
	public P0020(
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
