/*
 * Adds isSnap() for the pages that extend this class. It asks the network manager whether the
 * current device is a Snap model and turns an NwgException into false, so callers can branch on a
 * plain boolean without their own exception handling.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P0000V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public abstract class P0000V32 extends P0000V31ms
{
	public P0000V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}
	
	protected boolean isSnap()
	{
		try
		{
			return(mNm.isSnap());
		}
		catch(NwgException e)
		{
			return(false);
		}
	}
}
