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

	public P9999V33( Operation op, HttpdThread ht, HttpRequestAnalyzer hra, NwgManager nm, int pageNumber, int subNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( op, ht, hra, nm, pageNumber, subNumber, pit, sit, prm );
	}
}
