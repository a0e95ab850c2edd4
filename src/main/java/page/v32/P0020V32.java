/*
 * Fills four extra placeholders, 810 to 813, from the network manager and leaves every other id to
 * P0020V30. If any query throws NwgException, the parent's output for the same id is used instead.
 * blSnapFlag is refreshed through isSnap() on every call, before the id is examined.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0020V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P0020V32 extends P0020V30
{
	protected static final String	sMODULE_VERSION 				= "3.207";
	protected static final String	sINSERT_WAN_MACADDRESS			= "0810";
	protected static final int      iINSERT_WAN_MACADDRESS			= 810;
	protected static final String	sINSERT_MAX_LAN_PORT	        = "0811";
	protected static final int      iINSERT_MAX_LAN_PORT			= 811;
	protected static final String	sINSERT_SYSINFO_SCECK_SUM		= "0812";
	protected static final int      iINSERT_SYSINFO_SCECK_SUM		= 812;
	protected static final String	sINSERT_FW_SCECK_SUM			= "0813";
	protected static final int      iINSERT_FW_SCECK_SUM			= 813;

	protected boolean blSnapFlag;

	public P0020V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
		SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	protected String insertHTML(int id)
	{
		String html = new String();

		blSnapFlag = isSnap();
		
		try
		{
			switch (id)
			{
				case iINSERT_WAN_MACADDRESS: // [LAN1]のMACアドレスだけを出す
					// The MAC at index 1 is shown only on a Snap device whose parsed port count
					// exceeds 1. For example, "2" shows it, while "1" or a non-Snap device gives
					// NON.
					if(blSnapFlag == true && 
					   StringEx.toShort(mNm.getMaxLanPortString()) > 1) // Lanが2ポート以上あるかチェック
					{
						html = mNm.getMacAddressString(1);
					}
					else
					{
						html = "NON";
					}
					break;

				case iINSERT_MAX_LAN_PORT:
					html = mNm.getMaxLanPortString();
					break;
				
				case iINSERT_SYSINFO_SCECK_SUM:
					html = mNm.getSitCheckSumHexString();
					break;

				case iINSERT_FW_SCECK_SUM:
					html = mNm.getFwCheckSumHexString();
					break;

				default:
					html = super.insertHTML(id);
					break;
			}
			return (html);
		}
		catch (NwgException e)
		{
			// On a failed query the parent decides the placeholder text instead of this class.
			return (super.insertHTML(id));
		}
	}
}
