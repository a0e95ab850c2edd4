package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P0130 extends P0060 {
	private static final String sMODULE_VERSION = "3.101"; //モジュール改訂バージョン
	private static final String sTHIS_PAGE_NUMBER = "0130";
	private static final int iTHIS_PAGE_NUMBER = 130;

	public P0130(
		Operation op,
		HttpdThread svr,
		HttpRequestAnalyzer req,
		NwgManager bw,
		int index,
		int sockIndex,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prmm) {

		super(op, svr, req, bw, index, sockIndex, pit, sit, prmm);

		mModuleVersion = sMODULE_VERSION;
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;
	}

}
