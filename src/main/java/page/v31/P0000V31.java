package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;

import sit.v3.SystemInformationTable;

import system.DnsQtypeKeyword;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page base of V3.1: built-in modem by model, DNS QTYPE of the filter page.
 */
public abstract class P0000V31 extends P0000V30
{
	/**
	 * OEM codes of the models with a built-in modem on both serial ports (model names ending in
	 * MM in P0100V30: 20, 23, 26, 29, -5) and on serial port 1 only (MS: 19, 22, 25, 28, -4).
	 */
	private static final int[] iMODEM_BOTH_PORTS = { 20, 23, 26, 29, -5 };
	private static final int[] iMODEM_PORT1 = { 19, 22, 25, 28, -4 };

	/**
	 * コンストラクタ(引数はP0000V30と同じ)
	 */
	public P0000V31(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber,
			int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}

	/**
	 * @param oemCode the model's OEM code (as in SystemCommonTable.mOemCode)
	 * @param serialPort 0 or 1
	 * @return whether that model has a built-in modem on that serial port
	 */
	protected boolean isBuildInModem(int oemCode, int serialPort)
	{
		short oem = (short)oemCode;
		for( int i = 0; i < iMODEM_BOTH_PORTS.length; i++ ) {
			if( oem == iMODEM_BOTH_PORTS[i] || (0 == serialPort && oem == iMODEM_PORT1[i]) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether s is a QTYPE keyword (DnsQtypeKeyword) or a decimal 1..65535
	 */
	public static boolean chkDnsQtype(String s)
	{
		return null != s && (0 != DnsQtypeKeyword.toQtypeNumber(s) || (s.matches("[0-9]{1,5}") && 0 < Integer.parseInt(s) && Integer.parseInt(s) <= 65535));
	}

	/**
	 * @return the QTYPE number of a keyword or decimal text, 0 for blank
	 */
	public static int getDnsQtypeNumber(String s)
	{
		if( null == s || 0 == s.length() ) {
			return 0;
		}
		int n = DnsQtypeKeyword.toQtypeNumber(s);
		return (0 != n) ? n : Integer.parseInt(s);
	}

	/**
	 * @return the keyword of QTYPE n, else its decimal text
	 */
	public static String getDnsQtypeNumberString(int n)
	{
		String s = DnsQtypeKeyword.toKeyword(n);
		return (null != s) ? s : String.valueOf(n);
	}
}
