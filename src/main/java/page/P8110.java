/*
 * Provides a page class whose behaviour comes entirely from P8110V31ms. It adds no fields or
 * methods, and construction simply forwards the request, manager and table arguments.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P8110V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * This class is non-final, unlike P8090, so it can be subclassed the way P8020 subclasses P8010.
 */
public class P8110 extends P8110V31ms {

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

	public P8110(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		// The arguments are passed through unchanged. This constructor does not assign any page,
		// error or button number, so the superclass keeps full control of those fields.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
	
/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */
}
