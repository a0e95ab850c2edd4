package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P1020V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1020 extends P1020V31ms {

	public P1020(
		Operation op,
		HttpdThread svr,
		HttpRequestAnalyzer req,
		NwgManager nwg,
		int index,
		int sockIndex,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prmm) {

		super(op, svr, req, nwg, index, sockIndex, pit, sit, prmm);
	}
}
