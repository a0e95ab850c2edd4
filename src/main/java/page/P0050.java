package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P0050V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  かんたん設定ページ
 */
public class P0050 extends P0050V34{


	/**
	 * @param operation
	 * @param thread
	 * @param request
	 * @param nm
	 * @param previousPageNumber
	 * @param defaultPageNumber
	 * @param pit
	 * @param sit
	 * @param pr
	 */
	public P0050(
			Operation		operation,
			HttpdThread		thread,
			HttpRequestAnalyzer request,
			NwgManager    	nm,
    		int				previousPageNumber,
    		int				defaultPageNumber,
    		PageInformationTable[]	pit,
    		SystemInformationTable[]		sit,
    		PageRelationManager	pr
			){
	

		super(operation, thread, request, nm, previousPageNumber, defaultPageNumber, pit, sit, pr);
	}
	

}
