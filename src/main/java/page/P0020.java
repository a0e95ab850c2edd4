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
	 * @param thread
	 * @param request
	 * @param nm
	 * @param previousPageNumber
	 * @param nextPageNumber
	 * @param pit
	 * @param sit
	 * @param pr
	 */
	public P0020(
			Operation		operation, 
			HttpdThread		thread,
			HttpRequestAnalyzer request, 
			NwgManager    	nm,
    		int				previousPageNumber,
    		int				nextPageNumber,
    		PageInformationTable[]	pit,
    		SystemInformationTable[]		sit,
    		PageRelationManager	pr
			) {

		super(operation, thread, request, nm, previousPageNumber, nextPageNumber, pit, sit, pr);
	}



}
