/*
 * Substitutes two page elements when isBuildInModem() is true. Placeholder 801 takes the reference
 * text for id 1401, and paragraph 1551 is replaced by an empty string. All other ids, and all ids
 * on devices without the built-in modem, go to P8100V30. The constructor only forwards its
 * arguments and sets the module version.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P8100V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8100V31ms extends P8100V30
{
	private static final String			sMODULE_VERSION							= "3.101";
	
	private static final String			sSIO_CHAR								= "0801";
	private static final int			iSIO_CHAR								= 801;
	
	private static final String			sFOR_BUILT_IN_MODEM_REF					= "1401";
	private static final int			iFOR_BUILT_IN_MODEM_REF					= 1401;
	
	private static final String			sSIO_PARAGRAPH							= "1551";
	private static final int			iSIO_PARAGRAPH							= 1551;

	public P8100V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
					  NwgManager nwgManager, int pageNumber, int previousPageNumber, 
					  PageInformationTable []pit,
					  SystemInformationTable [] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		// Set after the parent constructor so this version string is the one the page keeps.
		mModuleVersion = sMODULE_VERSION;
	}

	protected String insertHTML(int id)
	{
		String html = null;
		
		// The modem test runs on every call rather than once, so each rendering reflects the
		// current device.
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
					// Returning nothing here removes the 1551 paragraph on built-in-modem devices.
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
