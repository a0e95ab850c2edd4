/*
 * Rebinds the ISP2 account page to serial port 2. The inherited page is built first; then the
 * constructor overwrites its port, account, page and error numbers with port 2's values and calls
 * loadAccount.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P1060;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Account page of ISP2 (account 5) of serial port 2: page 1060 on port 2's tables, pages and
 * error page.
 */
public class P2060V30 extends P1060
{
	public P2060V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		iSERIAL_PORT_NUMBER = 1;
		sTHIS_PAGE_NUMBER = "2060";
		iTHIS_PAGE_NUMBER = 2060;
		iMULTI_ACCOUNT_NUMBER = 5;
		iISP1_PAGE_NUMBER = 2050;
		iISP2_PAGE_NUMBER = 2060;
		iISP3_PAGE_NUMBER = 2070;
		iRASCLI_PAGE_NUMBER = 2080;
		iIP_MASQUERADE_PAGE_NUMBER = 2120;
		iRASSERVER_PAGE_NUMBER = 2090;
		// Each ISP page has its own dial-up script page (2130, 2140, 2150 for accounts 4 to 6),
		// while the other linked page numbers are the same on all three.
		iDIALUP_SCRIPT_NUMBER = 2140;
		sERROR_PAGE = "9206";
		iERROR_PAGE = 9206;
		loadAccount();
	}
}
