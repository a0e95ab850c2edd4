package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v34.P1010V34;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1010 extends P1010V34 {
	
	public P1010(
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
