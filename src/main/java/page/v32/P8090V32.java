/*
 * Gives V3.2 its page-8090 class: every constructor argument goes straight to P8090V30, and no
 * behaviour is added.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P8090V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 8090 (the password was changed) of V3.2: the same as P8090V30.
 */
public class P8090V32 extends P8090V30
{
	public P8090V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
				    int pageNumber, int previousPageNumber,
				    PageInformationTable pit[], SystemInformationTable sit[], PageRelationManager prm)
	{
		// Nothing follows the super call, so the page starts in exactly the state P8090V30 sets
		// up.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
}
