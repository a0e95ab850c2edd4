package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0090V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  一般ユーザーでNWGを操作するページ
 */
public final class P0090 extends P0090V32{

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
	public P0090(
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
