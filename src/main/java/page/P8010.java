/*
 * Provides a page class whose behaviour comes entirely from P8010V31ms. It adds no fields or
 * methods of its own, and its constructor only forwards its arguments. P8020 through P8080 extend
 * it and each sets its own page and error numbers.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P8010V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * This class must stay non-final because P8020 to P8080 extend it.
 */
public class P8010 extends P8010V31ms {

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

	public P8010(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		// All nine arguments are passed on unchanged. Subclasses assign their page-number fields
		// after this call returns, so their values replace any that the superclass sets.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
	
	/*
	 ****************************
	 *   NESNE ÖRNEKÇİ METODLARI   *
	 ****************************
	 */
}
