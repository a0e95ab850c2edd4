/*
 * Makes the V3.1 auto-connect check available as a system-package class with no added behavior.
 * Its single constructor passes every argument, in the same order, to V31AutoConnectCheck.
 */
package system;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.v31.V31AutoConnectCheck;

import util.nwg.NwgManager;

public class AutoConnectCheck extends V31AutoConnectCheck
{
	public AutoConnectCheck
		( Operation nwgDefinedOperation,
		  HttpdThread httpThread,
		  HttpRequestAnalyzer httpRequest,
		  NwgManager nwgManager,
		  int entryUnit,
		  int entryIndex,
		  PageInformationTable[] pageinfo,
		  SystemInformationTable[] sitData,
		  PageRelationManager pageRela )
	{
		super( nwgDefinedOperation,
			   httpThread,
			   httpRequest,
			   nwgManager,
			   entryUnit, entryIndex,
			   pageinfo,
			   sitData,
			   pageRela );
	}
}
