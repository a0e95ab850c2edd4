/*
 * Reuses the P1010 page as page 2010 by overwriting the inherited page number, serial port and
 * target page numbers once the parent constructor has run.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P2010 extends P1010 {

	public P2010(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		sTHIS_PAGE_NUMBER = "2010";
		iTHIS_PAGE_NUMBER = 2010;
		// Port 1 here, and the target pages move into the 2000 range: speed 2020, connection
		// setting 2030 and connection state 2040, with error page 9201 when no line is free.
		iSERIAL_PORT_NUMBER = 1;
		
		//	速度画面へ
		iSPEED_PAGE_NUMBER = 2020;

		//	接続設定画面へ
		iCONNECTSETTING_PAGE_NUMBER = 2030;
		//　接続状態画面へ
		iCONNECT_PAGE_NUMBER = 2040;
		iERROR_PAGE = 9201;//ラインに空きがないエラーメッセージ

	}
}
