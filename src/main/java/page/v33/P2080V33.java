/*
 * Builds the V33 form of P2080V30, sets the module version, and on V33 copies the secondary DNS
 * address and DHCP-client DNS priority flag from the multi-account DNS table into the edit area.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P2080V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P2080V33 extends P2080V30
{

	// 模块版本
	protected static final String sMODULE_VERSION = "3.301";

	public P2080V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// 设置Module版本
		mModuleVersion = sMODULE_VERSION;
		// A failure while seeding is printed and the page is still built with the edit area's
		// prior values.
		try
		{
			if (true == mNm.isV33(true))
			{
				mMAE_EditArea.SecondaryDns.setIp(mMT.mDnsTable.mSecondary);
				// DhcpClient DNSの設定値優先
				mMAE_EditArea.mAdvantageDnsFlag = mMT.mDnsTable.mAdvantageDhcpClient;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
