package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P1050V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1050 extends P1050V33 {
	
	public P1050(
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
