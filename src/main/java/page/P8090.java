/*
 * Exposes the behaviour of P8090V32 under the name P8090 without adding fields or methods.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P8090V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Being final, this class cannot be extended, unlike P8010, which the 80x0 pages build on.
 */
public final class P8090 extends P8090V32 {

	/*
	 ***********************
	 *  ADSAYILAR VE SABİTLER  *
	 ***********************
	 */

	/*
	 ****************
	 *   GÖRDEMLER   *
	 ****************
	 */

	/*
	 ******************
	 *   YAPICILAR   *
	 ******************
	 */

	public P8090(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		// The arguments go to the superclass unchanged. No page or error number is assigned here,
		// so those fields keep whatever the superclass constructor sets.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
	
}
