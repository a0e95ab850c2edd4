package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Account page of ISP3 (account 2) of serial port 1: page 1050 with its own account, dial-up
 * script page and error page.
 */
public class P1070V33 extends P1050V33
{
	public P1070V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		sTHIS_PAGE_NUMBER = "1070";
		iTHIS_PAGE_NUMBER = 1070;
		iMULTI_ACCOUNT_NUMBER = 2;
		iDIALUP_SCRIPT_NUMBER = 1150;
		sERROR_PAGE = "9107";
		iERROR_PAGE = 9107;
		loadAccount();
	}
}
