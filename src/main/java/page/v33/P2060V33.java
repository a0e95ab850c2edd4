/*
 * Builds the V33 form of P2060V30, records the module version, and when isV33 holds seeds the
 * multi-account edit area's secondary DNS and DHCP-client DNS priority flag from the stored DNS
 * table.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P2060V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P2060V33 extends P2060V30
{
	// Module version
	protected static final String sMODULE_VERSION = "3.301";

	public P2060V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// 设置Module版本
		mModuleVersion = sMODULE_VERSION;
		
		// Seeding errors are printed only, so the page is still constructed with the edit area's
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
