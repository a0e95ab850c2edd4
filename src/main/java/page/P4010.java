package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P4010V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 4010 reuses P4010V31ms unchanged and declares nothing beyond its constructor.
 */
public class P4010 extends P4010V31ms
{
    public P4010( Operation         cOperation
                , HttpdThread       cHttpdThread
                , HttpRequestAnalyzer   cHttpRequest
                , NwgManager            cNwgManager
                , int                   iDeviceType
                , int                   iTerminalCode
                , PageInformationTable  cPit[]
                , SystemInformationTable    cSystemInfoTable[]
	 , PageRelationManager   cPageRelationManager
                )
    {
        // The fifth argument is named iDeviceType but fills the slot other constructors call
        // iLanguageCode. It is forwarded unchanged.
        super( cOperation
             , cHttpdThread
             , cHttpRequest
             , cNwgManager
             , iDeviceType
             , iTerminalCode
             , cPit
             , cSystemInfoTable
             , cPageRelationManager
             );
    }
}
