/*
 * Registers page P1010 as a subclass of P1010V34 with no overrides, so request handling and
 * drawing come from that parent; P2010 builds on it.
 */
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
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		// Each constructor argument is passed through unchanged.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

	}
}
