package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P3100V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 3100 reuses P3100V32 unchanged and declares nothing beyond its constructor.
 */
public class P3100 extends P3100V32
{
    public P3100( Operation         cOperation
                , HttpdThread       cHttpdThread
                , HttpRequestAnalyzer   cHttpRequest
                , NwgManager            cNwgManager
                , int                   iDeviceType
                , int                   iTerminalCode
                , PageInformationTable  cPit[]
                , SystemInformationTable    cSystemInfoTable[]
                , PageRelationManager       cPageRelationManager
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
