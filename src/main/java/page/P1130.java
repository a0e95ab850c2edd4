/*
 * Registers page P1130 as a subclass of P1130V31ms with no overrides; P1140 and P1150 build on it
 * and change its settings.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P1130V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P1130 extends P1130V31ms {
	
	public P1130(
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
