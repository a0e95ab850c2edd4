package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P1040V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1040 extends P1040V31ms {

	public P1040(
		Operation op,
		HttpdThread svr,
		HttpRequestAnalyzer hr,
		NwgManager bw,
		int index,
		int sockIndex,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prmm) {

		super(op, svr, hr, bw, index, sockIndex, pit, sit, prmm);

	}

}
