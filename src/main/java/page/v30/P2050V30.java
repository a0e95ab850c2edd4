/*
 * Rebinds the ISP1 account page to serial port 2. The inherited page is built first; then the
 * constructor overwrites its port, account, page and error numbers with port 2's values and calls
 * loadAccount.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P1050;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Account page of ISP1 (account 4) of serial port 2: page 1050 on port 2's tables, pages and
 * error page.
 */
public class P2050V30 extends P1050
{
	public P2050V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		iSERIAL_PORT_NUMBER = 1;
		sTHIS_PAGE_NUMBER = "2050";
		iTHIS_PAGE_NUMBER = 2050;
		iMULTI_ACCOUNT_NUMBER = 4;
		iISP1_PAGE_NUMBER = 2050;
		iISP2_PAGE_NUMBER = 2060;
		iISP3_PAGE_NUMBER = 2070;
		iRASCLI_PAGE_NUMBER = 2080;
		iIP_MASQUERADE_PAGE_NUMBER = 2120;
		iRASSERVER_PAGE_NUMBER = 2090;
		iDIALUP_SCRIPT_NUMBER = 2130;
		sERROR_PAGE = "9205";
		iERROR_PAGE = 9205;
		// loadAccount comes after every assignment, so anything it reads from these fields sees
		// account 4 and port 2's pages, not the values super left.
		loadAccount();
	}
}
