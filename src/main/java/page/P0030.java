package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P0030V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  LED制御ページ
 */
public class P0030 extends P0030V34{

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
	public P0030(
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
