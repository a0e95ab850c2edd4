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
	 * @param httpdThread
	 * @param httpRequest
	 * @param nwgManager
	 * @param pageNumber
	 * @param previousPageNumber
	 * @param pit
	 * @param sit
	 * @param prm
	 */
	public P0090(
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
