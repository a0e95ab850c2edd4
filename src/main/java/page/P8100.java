/*
 * Provides a page class whose whole behaviour comes from P8100V31ms. It adds no state and no
 * methods, and its constructor only hands its arguments upward.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P8100V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Like P8010, this class is left non-final, so a page class can still extend it and set its own
 * numbers after construction.
 */
public class P8100 extends P8100V31ms {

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

	public P8100(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		// All nine arguments are forwarded unchanged. Because nothing is assigned afterwards, the
		// page and error numbers are those the superclass constructor leaves.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
	
/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */
}
