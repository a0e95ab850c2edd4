package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Account page of ISP2 (account 1) of serial port 1: page 1050 with its own account, dial-up
 * script page and error page.
 */
public class P1060V33 extends P1050V33
{
	public P1060V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		sTHIS_PAGE_NUMBER = "1060";
		iTHIS_PAGE_NUMBER = 1060;
		iMULTI_ACCOUNT_NUMBER = 1;
		iDIALUP_SCRIPT_NUMBER = 1140;
		sERROR_PAGE = "9106";
		iERROR_PAGE = 9106;
		loadAccount();
	}
}
