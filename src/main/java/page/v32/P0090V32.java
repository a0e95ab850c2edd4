/*
 * Hides part of the security page in release builds. There, ids 205 to 208 and paragraphs 1501 and
 * 1502 render as nothing. Every other id, and every id outside release builds, goes to P0090V30.
 * V30SystemProperty.isRelease() is consulted on each call.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0090V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;

import util.nwg.NwgManager;

public class P0090V32 extends P0090V30
{
	protected final static String	sMODULE_VERSION						= "3.207";
	
	protected static final String	sTRUSTED_NETWORK_ADMINI_PARAGRAPH	= "1501";
	protected static final int		iTRUSTED_NETWORK_ADMINI_PARAGRAPH	= 1501;
	
	protected final static String	sTRUSTED_NETWORK_USER_PARAGRAPH		= "1502";
	protected final static int		iTRUSTED_NETWORK_USER_PARAGRAPH		= 1502;
	
	protected final static String	sPASSWORD_USER_PARAGRAPH			= "1505";
	protected final static int		iPASSWORD_USER_PARAGRAPH			= 1505;
	protected boolean				blSnapFlag;
	
	public P0090V32(Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}
	
	protected String editHTML(int id, String param)
	{
		// RELEASE ビルドの場合は、一部の項目を非表示とする。
		if(V30SystemProperty.isRelease() == true)
		{
			switch(id)
			{
				case 205:
				case 206:
				case 207:
				case 208:
				case iTRUSTED_NETWORK_ADMINI_PARAGRAPH:
				case iTRUSTED_NETWORK_USER_PARAGRAPH:
					// The default-restore path of P0040V32 also behaves differently in release
					// builds: there it sets the administrator and user addresses from the LAN
					// table.
					return ("");
				default:
					return (super.editHTML(id, param));
			}
		}
		else
		{
			return (super.editHTML(id, param));
		}
	}
}
