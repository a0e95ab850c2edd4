/*
 * Makes P8110V30 render differently on devices with a built-in modem. For those devices,
 * placeholder 801 is filled from reference 1401, and paragraph 1551 becomes an empty string. Every
 * other id, and the whole page on other devices, is produced by the parent. The constructor passes
 * everything through and records the module version.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P8110V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8110V31ms extends P8110V30
{
	private static final String			sMODULE_VERSION							= "3.101";
	
	private static final String			sSIO_CHAR								= "0801";
	private static final int			iSIO_CHAR								= 801;
	
	private static final String			sFOR_BUILT_IN_MODEM_REF					= "1401";
	private static final int			iFOR_BUILT_IN_MODEM_REF					= 1401;

	private static final String			sSIO_PARAGRAPH							= "1551";
	private static final int			iSIO_PARAGRAPH							= 1551;
	
	public P8110V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
					  NwgManager nwgManager, int pageNumber, int previousPageNumber, 
					  PageInformationTable []pit,
					  SystemInformationTable [] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// Overwrites the version stored by the parent constructors, so it must stay after super().
		mModuleVersion = sMODULE_VERSION;
	}

	protected String insertHTML(int id)
	{
		String html = null;
		
		// Checked per call, so insertHTML and editHTML each ask the device again.
		if(isBuildInModem() == true)
		{
			switch(id)
			{
				case iSIO_CHAR:
					html = this.getReference(iFOR_BUILT_IN_MODEM_REF);
					break;
				default:
					html = super.insertHTML(id);
					break;
			}
		}
		else
		{
			html = super.insertHTML(id);
		}
		return(html);
	}
	protected String editHTML(int id, String param)
	{
		if(isBuildInModem() == true)
		{
			switch(id)
			{
				case iSIO_PARAGRAPH:
					// The empty string drops paragraph 1551 entirely on built-in-modem devices.
					return("");
				default:
					return(super.editHTML(id,param));
			}
		}
		else
		{
			return(super.editHTML(id,param));
		}
	}
}
