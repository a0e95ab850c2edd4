/*
 * Gives V3.3 its page-9999 class: the constructor passes everything to P9999V32, and nothing is
 * added or overridden.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P9999V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 9999 (debug) of V3.3: the same as P9999V32.
 */
public class P9999V33 extends P9999V32 {

	public P9999V33( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		// Only the super call runs, so all state comes from P9999V32's constructor.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
	}
}
