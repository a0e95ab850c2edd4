package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0100V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  NWGと接続不可能なときのページ
 */
public final class P0100 extends P0100V32{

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
	public P0100(
			Operation		operation,
			HttpdThread		thread,
			HttpRequestAnalyzer request,
			NwgManager    	nm,
    		int				previousPageNumber,
    		int				defaultPageNumber,
    		PageInformationTable[]	pit,
    		SystemInformationTable[]		sit,
    		PageRelationManager	pr
			) {
		super(operation, thread, request, nm, previousPageNumber, defaultPageNumber, pit, sit, pr);

	}
	

	
	
	

}
