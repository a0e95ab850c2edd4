package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P1030V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1030 extends P1030V34 {
	
	public P1030(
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

	}
}
