/*
 * Registers page P1060 as a subclass of P1060V33 with no overrides, so all request handling and
 * HTML building come from that parent.
 */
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
