package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P1060V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1060 extends P1060V33 {
	
	public P1060(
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
