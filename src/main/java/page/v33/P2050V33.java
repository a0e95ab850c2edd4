/*
 * Builds the V33 form of P2050V30, sets the module version, and when the network manager reports
 * V33 copies the multi-account table's secondary DNS address and DHCP-client DNS priority flag
 * into the multi-account edit area.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P2050V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P2050V33 extends P2050V30
{

	// Module version
	protected static final String sMODULE_VERSION = "3.301";

	public P2050V33(Operation operation, HttpdThread httpdThread,
	                HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
	                int pageNumber, int previousPageNumber,
	                PageInformationTable[] pit, SystemInformationTable[] sit,
	                PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber,
		        previousPageNumber, pit, sit, prm);
		// 设置Module版本
		mModuleVersion = sMODULE_VERSION;
		// An exception while seeding is printed and construction still finishes, with whatever
		// values the edit area already held.
		try
		{
			if(true == mNm.isV33(true))
			{
				mMAE_EditArea.SecondaryDns.setIp(mMT.mDnsTable.mSecondary);
				// DhcpClient DNSの設定値優先
				mMAE_EditArea.mAdvantageDnsFlag = mMT.mDnsTable.mAdvantageDhcpClient;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
