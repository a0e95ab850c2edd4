/*
 * Registers page P1110 as a subclass of P1110V31ms with no overrides, so all request handling and
 * HTML building come from that parent.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P1110V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1110 extends P1110V31ms {
	
	public P1110(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		// Every constructor argument is handed on unchanged.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

	}
}
