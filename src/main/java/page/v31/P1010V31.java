package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1010V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Serial port (modem) page of version 3.1 and after: adds the list of ISDN protocols of the
 * selected modem (select 0502, read back by P1010V34).
 */
public class P1010V31 extends P1010V30
{
	protected static final String sMODULE_VERSION = "3.100";

	/** ISDN protocol options of the selected modem */
	protected static final int iINSERT_SELECTED_MODEM = 1102;

	public P1010V31(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable [] pit,
			SystemInformationTable [] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 * 1102: one option per ISDN protocol of the selected modem (value = protocol index, the chosen
	 * one SELECTED), or the modem name alone when it has none.
	 */
	protected String insertHTML(int id)
	{
		if( iINSERT_SELECTED_MODEM != id ) {
			return super.insertHTML(id);
		}
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mModemData = mSit[1].getModemInfRefData();
		short shModem = (short)((null == mModemData) ? -1 : mModemData.getSelectedModemIndex());
		if( -1 == shModem || 0 == mModemData.getIsdnProtocolCount(shModem) ) {
			return "<OPTION VALUE =0 >" + escape(mST.mModemName);
		}
		String sValue = "";
		String sName = escape(mModemData.getModemName((char)shModem));
		for( int i = 0; i < mModemData.getIsdnProtocolCount(shModem); i++ ) {
			sValue += "<OPTION " + ((i == mModemData.getIsdnProtocolIndex(shModem)) ? "SELECTED " : "") + "VALUE =" + i + " >"
					+ sName + escape(mModemData.getIsdnProtocolType(shModem, i)) + "\r\n";
		}
		return sValue;
	}

	/**
	 * Escapes the characters that would break the option markup (names come from INF files).
	 */
	private static String escape(String s)
	{
		return (null == s) ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
