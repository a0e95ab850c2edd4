/*
 * Rebinds the RAS client account page to serial port 2 and account 7. The constructor sets no
 * dial-up script page and does not call loadAccount. Instead, it fetches port 2's tables itself
 * and builds one field array that all three edit areas share.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P1080;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * RAS client account page (account 7) of serial port 2: page 1080 on port 2's tables, pages and
 * error page.
 */
public class P2080V30 extends P1080
{
	public P2080V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		iSERIAL_PORT_NUMBER = 1;
		sTHIS_PAGE_NUMBER = "2080";
		iTHIS_PAGE_NUMBER = 2080;
		iMULTI_ACCOUNT_NUMBER = 7;
		iISP1_PAGE_NUMBER = 2050;
		iISP2_PAGE_NUMBER = 2060;
		iISP3_PAGE_NUMBER = 2070;
		iRASCLI_PAGE_NUMBER = 2080;
		iIP_MASQUERADE_PAGE_NUMBER = 2120;
		iRASSERVER_PAGE_NUMBER = 2090;
		sERROR_PAGE = "9208";
		iERROR_PAGE = 9208;

		// The tables and the edit areas are read again for port 2, at the offsets processPOST uses.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mMT = mSit[1].getMultiAccountUserTable(iMULTI_ACCOUNT_NUMBER);
		mCPT = mMT.mConnectParameterTable;
		// One block holds one account's MAE and ACCE fields. The array holds the page's own fields
		// followed by four such blocks.
		int iBlock = mMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount();
		String[] sFields = new String[mEditArea.getFieldCount() + iBlock * 4];
		InitMultiAccountUserFields(sFields);
		// This account uses the fourth block (index 3). For example, with 10 page fields, 5 MAE
		// and 3 ACCE fields, iBlock is 8 and the array has 42 slots. MAE then starts at 34 and
		// ACCE at 39.
		mMAE_EditArea.setFieldIndex(mEditArea.getFieldCount() + 3 * iBlock);
		mACCE_EditArea.setFieldIndex(mMAE_EditArea.getFieldIndex() + mMAE_EditArea.getFieldCount());
		mEditArea.setFields(sFields);
		mMAE_EditArea.setFields(sFields);
		mACCE_EditArea.setFields(sFields);
	}
}
