/*
 * Converts a System Information Table from the 3.2 layout to the 3.3 layout, and hands other
 * version pairs to the older converters. change picks a path from the source and target versions:
 * a 3.3 source is cloned and given the target's version, a 3.2 source is mapped directly, and
 * anything older is first brought to 3.2 through the parent converter and a 3.2 factory default.
 * changeV32toV33 then walks the tables in a fixed order. Each table has a wrapper that fetches the
 * target table from newsit, fills it in place from the matching old table, and stores it back.
 * Most helpers copy field by field into the target's existing nested objects; the DNS tables get
 * two server slots built from 0, and the DHCP server's flag word is remapped into new bit
 * positions.
 */
package sit.v3.v33;

import java.net.InetAddress;

import sit.v3.Account16Table;
import sit.v3.Account32Table;
import sit.v3.Account64Table;
import sit.v3.AtCommandTable;
import sit.v3.AuthenticationTable;
import sit.v3.CallbackTable;
import sit.v3.ConnectParameterTable;
import sit.v3.ConnectResponseTable;
import sit.v3.DhcpClientTable;
import sit.v3.DhcpServerTable;
import sit.v3.DialupScriptTable;
import sit.v3.DnsTable;
import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.EmailSharingUserTable;
import sit.v3.FilteringItemTable;
import sit.v3.HostsTable;
import sit.v3.IpAddressTable;
import sit.v3.IpAddressTransTable;
import sit.v3.IpFilteringTable;
import sit.v3.KeepAliveTable;
import sit.v3.LanStaticRoutingTable;
import sit.v3.LanTable;
import sit.v3.LeasedLineTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NatExtendEntryTable;
import sit.v3.NatExtendTable;
import sit.v3.NatTable;
import sit.v3.NetworkDialupTable;
import sit.v3.NonActiveTimeOutTable;
import sit.v3.PppTable;
import sit.v3.RasServerTable;
import sit.v3.RasServerUserCharaTable;
import sit.v3.RasServerUserTable;
import sit.v3.ResponseTable;
import sit.v3.RipAuthenticationTable;
import sit.v3.RipListenTable;
import sit.v3.RipRouterEntry;
import sit.v3.RipTable;
import sit.v3.RouteTable;
import sit.v3.SchedulingEntry;
import sit.v3.SchedulingTable;
import sit.v3.ScriptTable;
import sit.v3.SecurityEntry;
import sit.v3.SecurityTable;
import sit.v3.ServerNameTable;
import sit.v3.SioStaticRoutingTable;
import sit.v3.SioTable;
import sit.v3.SntpTable;
import sit.v3.SourceRouteTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SyslogTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.UartOpenModeTable;
import sit.v3.v31.V30toV31SIT;
import sit.v3.v32.V31toV32SIT;
import sit.v3.v32.V32FactoryDefault;

import system.v32.V32SystemProperty;

import util.com.InetAddressEx;
import util.com.ShortEx;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v32.V32NwgUtl;
import util.nwg.v33.V33NwgUtl;

/**
 * SnapのSIT(Version3.2)からSIT(Version3.3)への変換を行うクラスです.<br>
 */
public class V32toV33SIT extends V31toV32SIT
{
    //
    // Static Method
    //
    /**
     * SIT(Version3.2)からSIT(Version3.3)への変換を行います.<br>
     *
     * @param   mode 変換モード.<br>
     * @param   newVersion 新しいバージョン.<br>
     * @param   option オプション.<br>
     * @param   newsit 変換先SIT(System Information Table).<br>
     * @param   oldsit 変換元SIT(System Information Table).<br>
     * @return  SIT(System Information Table).<br>
     * @exception   NwgException SIT変換に失敗.<br>
     */
    public static SystemInformationTable change(short mode, int newVersion, int option,
                                                SystemInformationTable newsit, SystemInformationTable oldsit)
        throws NwgException
    {
        // Stays null only when an exception leaves the try block; every normal branch assigns it
        // before the return.
        SystemInformationTable nworksit = null;
        try
        {
            // The raw version stored in the source's system common table is normalized through
            // V30NwgUtl.changeVersion, so it can be tested with the same isV32 and isV33 helpers
            // that are applied to newVersion.
            int oldVersion = V30NwgUtl.changeVersion( oldsit.getSystemCommonTable().mVersion );
            // Only a 3.3 target uses the conversions in this class; any lower target goes to the
            // else branch and is handled entirely by the 3.2 converter.
            if( V33NwgUtl.isV33( newVersion, true ) )
            {
                if( V33NwgUtl.isV33( oldVersion, true ) )
                {
                    // A source already in the 3.3 layout needs no field mapping. The result is a
                    // clone of oldsit, so newsit supplies only its version number, and oldsit
                    // itself is not modified.
                    nworksit = (SystemInformationTable)oldsit.clone();
                    // The target version is written into the clone's common table and stored back
                    // with the setter, the same fetch, modify and set order that every table
                    // wrapper in this class follows.
                    SystemCommonTable systemCommonTable = nworksit.getSystemCommonTable();
                    systemCommonTable.mVersion = newsit.getSystemCommonTable().mVersion;
                    nworksit.setSystemCommonTable( systemCommonTable );
                }
                else    //V33未満
                {
                    // The source is older than 3.3, so either it is 3.2 and maps in one step, or
                    // it takes a two-step route through 3.2.
                    if( V32NwgUtl.isV32( oldVersion, true ) )
                    {   //V32
                        // newsit is filled in place and returned, so on this path nworksit and the
                        // caller's newsit are the same object.
                        nworksit = changeV32toV33( newsit, oldsit );
                    }
                    else
                    {
                        // 一旦V32へ変換してからV33へ変換します
                        nworksit = V32FactoryDefault.fromV32Binary( mode, V32SystemProperty.getV32LatestFwVersion(), option );
                        // The intermediate target is a 3.2 factory default built for the latest
                        // 3.2 firmware version. The parent converter fills it from oldsit, and its
                        // result then serves as the 3.2 source for the final step.
                        SystemInformationTable v32sit = V31toV32SIT.change( mode, V32SystemProperty.getV32LatestFwVersion(), option, nworksit, oldsit );
                        // The final step writes into the caller's newsit, not into the factory
                        // default, so the object the caller passed in is the one returned.
                        nworksit = changeV32toV33( newsit, v32sit );
                    }
                }
            }
            else //V32 V31 ...
            {
                // For a target below 3.3 the original arguments pass unchanged to
                // V31toV32SIT.change; nothing in this class takes part on this path.
                nworksit = V31toV32SIT.change( mode, newVersion, option, newsit, oldsit );
            }
        }
        catch( NwgException e )
        {
            // An NwgException from any branch is rethrown as is, so its own code reaches the
            // caller instead of being replaced by the generic one below.
            throw e;
        }
        catch( Exception e )
        {
            // Any other exception, for example from the clone or from a null table, is reported as
            // nFAILED_MAKE_SYSINFO with an empty message, and the original cause is not attached.
            throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
        }
        return nworksit;
    }


    /**
     * SIT(Version3.2)からSIT(Version3.3)への変換を行います.<br>
     *
     * @param   newsit 変換先SIT(System Information Table).<br>
     * @param   oldsit 変換元SIT(System Information Table).<br>
     * @return  SIT(System Information Table).<br>
     * @exception   NwgException SIT変換に失敗.<br>
     */
    public static SystemInformationTable changeV32toV33(SystemInformationTable newsit, SystemInformationTable oldsit)
        throws NwgException
    {
        // The order of these steps matters: the security step reads newsit's LAN table 0, so the
        // LAN step must run first. Each per-table helper catches and discards its own exceptions.
        // A failure therefore leaves only that table partly converted, and the remaining steps
        // still run.
        try
        {
            // SystemCommonTable
            V30toV31SIT.changeV30toV31SystemCommonTable( newsit, oldsit );
            // LanTable
            changeV32toV33LanTable( newsit, oldsit );
            // SioTable
            changeV32toV33SioTable( newsit, oldsit );
            // MultiAccountUserTable
            changeV32toV33MultiAccountUserTable( newsit, oldsit );
            // RasServerUserTable
            changeV32toV33RasServerUserTable( newsit, oldsit );
            // IpFilteringTable
            changeV32toV33IpFilteringTable( newsit, oldsit );
            // SyslogTable
            changeV32toV33SyslogTable( newsit, oldsit );
            // DhcpServerTable
            changeV32toV33DhcpServerTable( newsit, oldsit );
            // EmailSharingTable
            changeV32toV33EmailSharingTable( newsit, oldsit );
            // SntpTable
            changeV32toV33SntpTable( newsit, oldsit );
            // DnsTable
            changeV32toV33DnsTable( newsit, oldsit );
            // EasyDnsTable
            changeV32toV33EasyDnsTable( newsit, oldsit );
            // RipTable
            changeV32toV33RipTable( newsit, oldsit );
            // SchedulingTable
            changeV32toV33SchedulingTable( newsit, oldsit );
            // SourceRoutingTable
            changeV32toV33SourceRoutingTable( newsit, oldsit );
            // SecurityTable
            changeV32toV33SecurityTable( newsit, oldsit );
            // DhcpClientTable
            changeV32toV33DhcpClientTable( newsit, oldsit );
        }
        catch( Exception e )
        {
            // Every per-table helper swallows its own Exception, so this handler can only be
            // reached by an exception from the system-common step, which reuses the 3.0 to 3.1
            // conversion.
            throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
        }
        // The newsit passed in is returned, now holding the converted tables; no new table object
        // is created at this level.
        return newsit;
    }


    // LanTable
    /**
     * SystemInformationTableのLanTableの変換を行います.
     */
    protected static void changeV32toV33LanTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // One try block covers both slots, so an exception while converting slot 0 also skips slot
        // 1, and the caller never sees it.
        try
        {
            // Two LAN tables, at index 0 and 1, are each matched with the old table at the same
            // index.
            for( int i=0; i<2; i++ )
            {
                LanTable newtable = newsit.getLanTable(i);
                changeV32toV33LanTable( newtable, oldsit.getLanTable(i) );
                // The filled table is stored back through the setter, so newsit holds the
                // converted values whether getLanTable returns its own table or a copy.
                newsit.setLanTable( newtable, i );
            }
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * LanTableの変換を行います.
     */
    protected static void changeV32toV33LanTable( LanTable newtable, LanTable oldtable )
    {
        // Address, mask, use flag and reserved field are assigned directly. The routing,
        // address-translation and NAT extension tables go through their helpers, so the new LAN
        // table keeps its own nested objects, and any nested fields those helpers do not assign
        // keep the target's values.
        newtable.mIpAddress		= oldtable.mIpAddress;
        newtable.mSubnetMask	= oldtable.mSubnetMask;
        changeV32toV33LanStaticRoutingTable( newtable.mLanStaticRoutingTable, oldtable.mLanStaticRoutingTable );
        newtable.mUse			= oldtable.mUse;
        newtable.mReserved		= oldtable.mReserved;
        changeV32toV33IpAddressTransTable( newtable.mIpAddressTransTable, oldtable.mIpAddressTransTable );
        changeV32toV33NatExtendTable( newtable.mNatExtendTable, oldtable.mNatExtendTable );
    }

    /**
     * LanStaticRoutingTableの変換を行います.
     */
    protected static void changeV32toV33LanStaticRoutingTable( LanStaticRoutingTable newtable, LanStaticRoutingTable oldtable )
    {
        // The default route and each route entry are filled into the target's existing RouteTable
        // objects rather than replaced by the old ones.
        newtable.mDefaultGatewayFlag = oldtable.mDefaultGatewayFlag;
        changeV32toV33RouteTable( newtable.mDefaultRoute, oldtable.mDefaultRoute );
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        // Slots below mEntryCount hold the configured routes.
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33RouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
        // Continues from where the first loop stopped up to slot 7, so all eight slots are copied
        // whatever the count. With mEntryCount 3, slots 0 to 2 come from the first loop and slots
        // 3 to 7 from this one.
        for( ; i<8; i++ ) // dummy
        {
            changeV32toV33RouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
    }

    /**
     * IpAddressTransTableの変換を行います.
     */
    protected static void changeV32toV33IpAddressTransTable( IpAddressTransTable newtable, IpAddressTransTable oldtable )
    {
        // Shared by the LAN, leased-line, dial-up and multi-account tables. It is a one-to-one
        // assignment, and no value is transformed.
        newtable.mMode				= oldtable.mMode;
        newtable.mKeepTime          = oldtable.mKeepTime;
        newtable.mUse				= oldtable.mUse;
        newtable.mIpAddressCount	= oldtable.mIpAddressCount;
        newtable.mIpAddress			= oldtable.mIpAddress;
        newtable.mReserved			= oldtable.mReserved;
    }


    // SioTable
    /**
     * SystemInformationTableのSioTableの変換を行います.
     */
    protected static void changeV32toV33SioTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // Same pattern as the LAN wrapper, applied to the two serial port tables. An exception in
        // port 0 also abandons port 1.
        try
        {
            for( int i=0; i<2; i++ )
            {
                // The target table for this port is fetched first so that it can be filled in
                // place.
                SioTable newtable = newsit.getSioTable(i);
                changeV32toV33SioTable( newtable, oldsit.getSioTable(i) );
                newsit.setSioTable( newtable, i );
            }
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SioTableの変換を行います.
     */
    protected static void changeV32toV33SioTable( SioTable newtable, SioTable oldtable )
    {
        // Scalar port settings are assigned directly. Each nested table (UART mode, modem script,
        // RAS server, dial-up, leased line, PPP, static routing, connection parameters and NAT
        // extension) is filled by its own helper, in this order, so an exception in one leaves the
        // later ones unconverted.
        newtable.mAlive = oldtable.mAlive;
        newtable.mModemName	= oldtable.mModemName;
        newtable.mLineKind = oldtable.mLineKind;
        newtable.mConnectMode = oldtable.mConnectMode;
        newtable.mUseMultiAccountInitialNumber = oldtable.mUseMultiAccountInitialNumber;
        changeV32toV33UartOpenModeTable( newtable.mUartOpenModeTable, oldtable.mUartOpenModeTable );
        changeV32toV33ScriptTable( newtable.mScriptTable, oldtable.mScriptTable );
        changeV32toV33RasServerTable( newtable.mRasServerTable, oldtable.mRasServerTable );
        changeV32toV33NetworkDialupTable( newtable.mNetworkDialupTable, oldtable.mNetworkDialupTable );
        changeV32toV33LeasedLineTable( newtable.mLeasedLineTable, oldtable.mLeasedLineTable );
        changeV32toV33PppTable( newtable.mPppTable, oldtable.mPppTable );
        changeV32toV33SioStaticRoutingTable( newtable.mSioStaticRoutingTable, oldtable.mSioStaticRoutingTable );
        changeV32toV33ConnectParameterTable( newtable.mConnectParameterTable, oldtable.mConnectParameterTable );
        changeV32toV33NatExtendTable( newtable.mNatExtendTable, oldtable.mNatExtendTable );
    }

    /**
     * UartOpenModeTableの変換を行います.
     */
    protected static void changeV32toV33UartOpenModeTable( UartOpenModeTable newtable, UartOpenModeTable oldtable )
    {
        // Only DTE speed and mode are carried; any other UART fields keep the target's values.
        newtable.mDteSpeed	= oldtable.mDteSpeed;
        newtable.mMode		= oldtable.mMode;
    }

    /**
     * ScriptTableの変換を行います.
     */
    protected static void changeV32toV33ScriptTable( ScriptTable newtable, ScriptTable oldtable )
    {
        // The AT command set and both response tables are filled into the target's nested objects,
        // not replaced by them.
        changeV32toV33AtCommandTable( newtable.mAtCommandTable, oldtable.mAtCommandTable );
        newtable.mDialPrefix			= oldtable.mDialPrefix;
        newtable.mTerminator			= oldtable.mTerminator;
        newtable.mTone					= oldtable.mTone;
        newtable.mPulse					= oldtable.mPulse;
        changeV32toV33ResponseTable( newtable.mOldResponseTable, oldtable.mOldResponseTable );
        changeV32toV33ResponseTable( newtable.mSubResponseTable, oldtable.mSubResponseTable );
        // All 50 connect-response slots are copied, because this table has no entry count to limit
        // the loop.
        for( int i=0; i<50; i++ )
        {
            changeV32toV33ConnectResponseTable( newtable.mConnectResponse[i], oldtable.mConnectResponse[i] );
        }
        // The response buffer is replaced by a fresh 1280-byte array, so the new table does not
        // share the old array. System.arraycopy throws if the old buffer is shorter than 1280
        // bytes, and that exception skips the rest of this port and any later port in the wrapper.
        newtable.mResponse	= new byte[1280];
        System.arraycopy( oldtable.mResponse, 0, newtable.mResponse, 0, 1280 );
    }

    /**
     * ConnectResponseTableの変換を行います.
     */
    protected static void changeV32toV33ConnectResponseTable( ConnectResponseTable newtable, ConnectResponseTable oldtable )
    {
        // Each entry keeps its response string and the speed paired with it.
        newtable.mResponse	= oldtable.mResponse;
        newtable.mSpeed		= oldtable.mSpeed;
    }

    /**
     * AtCommandTableの変換を行います.
     */
    protected static void changeV32toV33AtCommandTable( AtCommandTable newtable, AtCommandTable oldtable )
    {
        // The five command strings are assigned as they are, with no reformatting.
        newtable.mInit		= oldtable.mInit;
        newtable.mSettings	= oldtable.mSettings;
        newtable.mAnswer	= oldtable.mAnswer;
        newtable.mHangup	= oldtable.mHangup;
        newtable.mUserInit	= oldtable.mUserInit;
    }

    /**
     * ResponseTableの変換を行います.
     */
    protected static void changeV32toV33ResponseTable( ResponseTable newtable, ResponseTable oldtable )
    {
        // Shared by the old and sub response tables; the eight modem result strings are assigned
        // unchanged.
        newtable.mOk					= oldtable.mOk;
        newtable.mError				= oldtable.mError;
        newtable.mNoCarrier			= oldtable.mNoCarrier;
        newtable.mDelayed				= oldtable.mDelayed;
        newtable.mNoDialtone			= oldtable.mNoDialtone;
        newtable.mBusy				= oldtable.mBusy;
        newtable.mNoAnswer			= oldtable.mNoAnswer;
        newtable.mRing					= oldtable.mRing;
    }

    /**
     * RasServerTableの変換を行います.
     */
    protected static void changeV32toV33RasServerTable( RasServerTable newtable, RasServerTable oldtable )
    {
        // The local and peer address settings both use the IpAddressTable helper.
        changeV32toV33IpAddressTable( newtable.mMyIpAddressTable, oldtable.mMyIpAddressTable );
        changeV32toV33IpAddressTable( newtable.mPeerIpAddressTable, oldtable.mPeerIpAddressTable );
        newtable.mRingTimes = oldtable.mRingTimes;
    }

    /**
     * IpAddressTableの変換を行います.
     */
    protected static void changeV32toV33IpAddressTable( IpAddressTable newtable, IpAddressTable oldtable )
    {
        // The assignment flag travels with its address, so a slot keeps both its assigned address
        // and the flag that goes with it.
        newtable.mAssignFlag		= oldtable.mAssignFlag;
        newtable.mIpAddress			= oldtable.mIpAddress;
    }

    /**
     * LeasedLineTableの変換を行います.
     */
    protected static void changeV32toV33LeasedLineTable( LeasedLineTable newtable, LeasedLineTable oldtable )
    {
        // A leased line carries its dial command plus the NAT and address-translation tables, and
        // the latter uses the same helper as the LAN side.
        newtable.mDialAtCommand	= oldtable.mDialAtCommand;
        changeV32toV33NatTable( newtable.mNatTable, oldtable.mNatTable );
        changeV32toV33IpAddressTransTable( newtable.mIpAddressTransTable, oldtable.mIpAddressTransTable );
    }

    /**
     * NatTableの変換を行います.
     */
    protected static void changeV32toV33NatTable( NatTable newtable, NatTable oldtable )
    {
        // Shared by the leased-line and dial-up tables; the keep time is copied together with the
        // address pool settings.
        newtable.mUse				= oldtable.mUse;
        newtable.mIpAddressCount	= oldtable.mIpAddressCount;
        newtable.mIpAddress			= oldtable.mIpAddress;
        newtable.mKeepTime          = oldtable.mKeepTime;
    }

    /**
     * NetworkDialupTableの変換を行います.
     */
    protected static void changeV32toV33NetworkDialupTable( NetworkDialupTable newtable, NetworkDialupTable oldtable )
    {
        // Outgoing and incoming accounts both use the 32 variant of the account helper.
        changeV32toV33Account32Table( newtable.mOutgoing, oldtable.mOutgoing );
        changeV32toV33Account32Table( newtable.mIncoming, oldtable.mIncoming );
        newtable.mNegotiationFlag	= oldtable.mNegotiationFlag;
        newtable.mRingTimes			= oldtable.mRingTimes;
        newtable.mDialNumber		= oldtable.mDialNumber;
        changeV32toV33NatTable( newtable.mNatTable, oldtable.mNatTable );
        changeV32toV33IpAddressTransTable( newtable.mIpAddressTransTable, oldtable.mIpAddressTransTable );
    }

    /**
     * Account32Tableの変換を行います.
     */
    protected static void changeV32toV33Account32Table( Account32Table newtable, Account32Table oldtable )
    {
        // Each length field is copied together with the ID or password it describes, so a pair
        // stays consistent whenever it was consistent in the old table.
        newtable.mIdLength		= oldtable.mIdLength;
        newtable.mId			= oldtable.mId;
        newtable.mPasswordLength	= oldtable.mPasswordLength;
        newtable.mPassword		= oldtable.mPassword;
    }

    /**
     * PppTableの変換を行います.
     */
    protected static void changeV32toV33PppTable( PppTable newtable, PppTable oldtable )
    {
        // Only keep-alive and authentication settings are carried into the PPP table; other PPP
        // fields keep the target's values.
        changeV32toV33KeepAliveTable( newtable.mKeepAlive, oldtable.mKeepAlive );
        changeV32toV33AuthenticationTable( newtable.mAuthenticationTable, oldtable.mAuthenticationTable );
    }

    /**
     * KeepAliveTableの変換を行います.
     */
    protected static void changeV32toV33KeepAliveTable( KeepAliveTable newtable, KeepAliveTable oldtable )
    {
        newtable.mUse			= oldtable.mUse;
        newtable.mCount			= oldtable.mCount;
        newtable.mInterval		= oldtable.mInterval;
    }

    /**
     * AuthenticationTableの変換を行います.
     */
    protected static void changeV32toV33AuthenticationTable( AuthenticationTable newtable, AuthenticationTable oldtable )
    {
        // The PAP and CHAP inhibit flags are copied as they are.
        newtable.mInhibitPapRequest		= oldtable.mInhibitPapRequest;
        newtable.mInhibitChapRequest	= oldtable.mInhibitChapRequest;
    }

    /**
     * SioStaticRoutingTableの変換を行います.
     */
    protected static void changeV32toV33SioStaticRoutingTable( SioStaticRoutingTable newtable, SioStaticRoutingTable oldtable )
    {
        // Same shape as the LAN routing helper, with the added user-specified gateway flag. The
        // two loops below together copy all eight route slots.
        newtable.mDefaultGatewayFlag            = oldtable.mDefaultGatewayFlag;
        newtable.mUserSpecifyDefaultGatewayFlag = oldtable.mUserSpecifyDefaultGatewayFlag;
        changeV32toV33RouteTable( newtable.mDefaultRoute, oldtable.mDefaultRoute );
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33RouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
        // Covers the slots past mEntryCount. With a count of 0, this loop alone copies slots 0 to
        // 7.
        for( ; i<8; i++ ) // dummy
        {
            changeV32toV33RouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
    }

    /**
     * RouteTableの変換を行います.
     */
    protected static void changeV32toV33RouteTable( RouteTable newtable, RouteTable oldtable )
    {
        // Shared by LAN and serial static routes. The entry number is copied with the route, not
        // recomputed from the slot index.
        newtable.mIpAddress			= oldtable.mIpAddress;
        newtable.mSubnetMask		= oldtable.mSubnetMask;
        newtable.mGatewayIpAddress	= oldtable.mGatewayIpAddress;
        newtable.mMetric			= oldtable.mMetric;
        newtable.mEntryNumber		= oldtable.mEntryNumber;
    }

    /**
     * ConnectParameterTableの変換を行います.
     */
    protected static void changeV32toV33ConnectParameterTable( ConnectParameterTable newtable, ConnectParameterTable oldtable )
    {
        // Three entry slots are copied whatever mEntryCount says. A count of 1 copies slot 0 in
        // the first loop and slots 1 and 2 in the second.
        newtable.mReserved1		= oldtable.mReserved1;
        newtable.mReserved2		= oldtable.mReserved2;
        newtable.mEntryCount	= oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33SchedulingEntry( newtable.mEntry[i], oldtable.mEntry[i] );
        }
        for( ; i<3; i++ ) // dummy
        {
            changeV32toV33SchedulingEntry( newtable.mEntry[i], oldtable.mEntry[i] );
        }
    }

    /**
     * SchedulingEntryの変換を行います.
     */
    protected static void changeV32toV33SchedulingEntry( SchedulingEntry newtable, SchedulingEntry oldtable )
    {
        // Shared by the connection parameters and the global scheduling table. The idle time-out
        // pair is filled in place, and the other schedule fields are assigned.
        newtable.mSioPortFlag				= oldtable.mSioPortFlag;
        newtable.mEntryKind					= oldtable.mEntryKind;
        newtable.mStartTime					= oldtable.mStartTime;
        newtable.mEndTime					= oldtable.mEndTime;
        newtable.mUseMultiAccountNumber		= oldtable.mUseMultiAccountNumber;
        changeV32toV33NonActiveTimeOutTable( newtable.mNonActiveTimeOutTable, oldtable.mNonActiveTimeOutTable );
        newtable.mDisconnectFlag			= oldtable.mDisconnectFlag;
        newtable.mEntryNumber				= oldtable.mEntryNumber;
    }

    /**
     * NonActiveTimeOutTableの変換を行います.
     */
    protected static void changeV32toV33NonActiveTimeOutTable( NonActiveTimeOutTable newtable, NonActiveTimeOutTable oldtable )
    {
        // The send and receive time-outs are copied as a pair.
        newtable.mSend						= oldtable.mSend;
        newtable.mReceive					= oldtable.mReceive;
    }

    /**
     * NatExtendTableの変換を行います.
     */
    protected static void changeV32toV33NatExtendTable( NatExtendTable newtable, NatExtendTable oldtable )
    {
        // All 32 NAT extension slots are copied. With mEntryCount 0 the first loop does nothing
        // and the second covers every slot.
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33NatExtendEntryTable( newtable.mEntry[i], oldtable.mEntry[i] );
        }
        for( ; i<32; i++ ) // dummy
        {
            changeV32toV33NatExtendEntryTable( newtable.mEntry[i], oldtable.mEntry[i] );
        }
    }

    /**
     * NatExtendEntryTableの変換を行います.
     */
    protected static void changeV32toV33NatExtendEntryTable( NatExtendEntryTable newtable, NatExtendEntryTable oldtable )
    {
        // The private address, global port range, protocol and entry number are carried unchanged.
        newtable.mPrivateIpAddress			= oldtable.mPrivateIpAddress;
        newtable.mStartGlobalPortNumber		= oldtable.mStartGlobalPortNumber;
        newtable.mEndGlobalPortNumber		= oldtable.mEndGlobalPortNumber;
        newtable.mProtocolNumber			= oldtable.mProtocolNumber;
        newtable.mEntryNumber				= oldtable.mEntryNumber;
    }


    // MultiAccountUserTable
    /**
     * SystemInformationTableのMultiAccountUserTableの変換を行います.
     */
    protected static void changeV32toV33MultiAccountUserTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // Eight multi-account user tables are converted by index. An exception in one abandons
        // that user and every later one.
        try
        {
            for( int i=0; i<8; i++ )
            {
                // The target table for this user is fetched so the helper can fill it in place.
                MultiAccountUserTable newtable = newsit.getMultiAccountUserTable(i);
                changeV32toV33MultiAccountUserTable(newtable, oldsit.getMultiAccountUserTable(i));
                newsit.setMultiAccountUserTable( newtable, i );
            }
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * MultiAccountUserTableの変換を行います.
     */
    protected static void changeV32toV33MultiAccountUserTable( MultiAccountUserTable newtable, MultiAccountUserTable oldtable )
    {
        // The account uses the 64 variant of the account helper. The user's DNS settings go
        // through the shared DNS helper, so their third and fourth servers are built from 0 rather
        // than copied.
        newtable.mUse					= oldtable.mUse;
        newtable.mSioPortFlag			= oldtable.mSioPortFlag;
        newtable.mEntryNumber			= oldtable.mEntryNumber;
        newtable.mConnectMode			= oldtable.mConnectMode;
        newtable.mNickName				= oldtable.mNickName;
        newtable.mUserInit				= oldtable.mUserInit;
        changeV32toV33Account64Table( newtable.mAccount, oldtable.mAccount );
        // The three dial numbers are assigned element by element into the target's existing array,
        // so that array keeps its identity and length.
        for( int i=0; i<3; i++ )
        {
            newtable.mDialNumber[i]		= oldtable.mDialNumber[i];
        }
        changeV32toV33IpAddressTable( newtable.mRasClientIpAddressTable, oldtable.mRasClientIpAddressTable );
        changeV32toV33CallbackTable( newtable.mCallbackTable, oldtable.mCallbackTable );
        newtable.mRingTimes				= oldtable.mRingTimes;
        changeV32toV33DialupScriptTable( newtable.mDialupScriptTable, oldtable.mDialupScriptTable );
        changeV32toV33IpAddressTransTable( newtable.mIpAddressTransTable, oldtable.mIpAddressTransTable );
        changeV32toV33DnsTable( newtable.mDnsTable, oldtable.mDnsTable );
        changeV32toV33ConnectParameterTable( newtable.mConnectParameterTable, oldtable.mConnectParameterTable );
    }

    /**
     * Account64Tableの変換を行います.
     */
    protected static void changeV32toV33Account64Table( Account64Table newtable, Account64Table oldtable )
    {
        // Same copy as the 16 and 32 variants, for the account type used by multi-account users
        // and the email-sharing POP3 login.
        newtable.mIdLength		= oldtable.mIdLength;
        newtable.mId			= oldtable.mId;
        newtable.mPasswordLength	= oldtable.mPasswordLength;
        newtable.mPassword		= oldtable.mPassword;
    }

    /**
     * CallbackTableの変換を行います.
     */
    protected static void changeV32toV33CallbackTable( CallbackTable newtable, CallbackTable oldtable )
    {
        // Shared by multi-account users and RAS server users; the callback use flag, flag, address
        // type and number are copied.
        newtable.mUse				= oldtable.mUse;
        newtable.mFlag			= oldtable.mFlag;
        newtable.mAddressType		= oldtable.mAddressType;
        newtable.mDialNumber		= oldtable.mDialNumber;
    }

    /**
     * DialupScriptTableの変換を行います.
     */
    protected static void changeV32toV33DialupScriptTable( DialupScriptTable newtable, DialupScriptTable oldtable )
    {
        // The script buffer is replaced by a new array sized to the old one, so its length follows
        // the 3.2 data rather than the target's default. A null old buffer throws here.
        newtable.mUse				= oldtable.mUse;
        newtable.mTimeOut			= oldtable.mTimeOut;
        newtable.mScripts			= new byte[oldtable.mScripts.length];
        System.arraycopy( oldtable.mScripts, 0, newtable.mScripts, 0, oldtable.mScripts.length );
    }

    /**
     * DnsTableの変換を行います.
     */
    protected static void changeV32toV33DnsTable( DnsTable newtable, DnsTable oldtable )
    {
        // Only the primary and secondary servers are read from the old table. The third and fourth
        // slots are each set from InetAddressEx.create(0). The global DNS table and every
        // multi-account user use this helper.
        newtable.mPrimary			= oldtable.mPrimary;
        newtable.mSecondary		= oldtable.mSecondary;
        newtable.mThird				= InetAddressEx.create(0);
        newtable.mFourth				= InetAddressEx.create(0);
        newtable.mAdvantageDhcpClient	= oldtable.mAdvantageDhcpClient;
    }


    // RasServerUserTable
    /**
     * SystemInformationTableのRasServerUserTableの変換を行います.
     */
    protected static void changeV32toV33RasServerUserTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single RAS server user table, handled with the same fetch, fill and store-back order.
        try
        {
            RasServerUserTable newtable = newsit.getRasServerUserTable();
            changeV32toV33RasServerUserTable( newtable, oldsit.getRasServerUserTable() );
            newsit.setRasServerUserTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * RasServerUserTableの変換を行います.
     */
    protected static void changeV32toV33RasServerUserTable( RasServerUserTable newtable, RasServerUserTable oldtable )
    {
        // There are 64 user slots. The two loops copy all of them, and the count only marks where
        // the first loop hands over to the second.
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33RasServerUserCharaTable( newtable.mRasServerUserCharacter[i], oldtable.mRasServerUserCharacter[i] );
        }
        for( ; i<64; i++ ) // dummy
        {
            changeV32toV33RasServerUserCharaTable( newtable.mRasServerUserCharacter[i], oldtable.mRasServerUserCharacter[i] );
        }
    }

    /**
     * RasServerUserCharaTableの変換を行います.
     */
    protected static void changeV32toV33RasServerUserCharaTable( RasServerUserCharaTable newtable, RasServerUserCharaTable oldtable )
    {
        // The port flag and entry number are assigned; the account and callback settings go
        // through the shared helpers.
        newtable.mSioPortFlag			= oldtable.mSioPortFlag;
        newtable.mEntryNumber			= oldtable.mEntryNumber;
        changeV32toV33Account32Table( newtable.mAccount, oldtable.mAccount );
        changeV32toV33CallbackTable( newtable.mCallbackTable, oldtable.mCallbackTable );
    }


    // IpFilteringTable
    /**
     * SystemInformationTableのIpFilteringTableの変換を行います.
     */
    protected static void changeV32toV33IpFilteringTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single filtering table; an exception leaves it partly filled, and the conversion moves
        // on to syslog.
        try
        {
            IpFilteringTable newtable = newsit.getIpFilteringTable();
            changeV32toV33IpFilteringTable( newtable, oldsit.getIpFilteringTable() );
            newsit.setIpFilteringTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * IpFilteringTableの変換を行います.
     */
    protected static void changeV32toV33IpFilteringTable( IpFilteringTable newtable, IpFilteringTable oldtable )
    {
        // There are 64 filter slots, all covered by the two loops. Each item is copied by
        // changeV31toV32FilteringItemTable as declared in this class.
        newtable.mDefaultMode = oldtable.mDefaultMode;
        newtable.mReserved = oldtable.mReserved;
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV31toV32FilteringItemTable( newtable.mItem[i], oldtable.mItem[i] );
        }
        for( ; i<64; i++ ) // dummy
        {
            changeV31toV32FilteringItemTable( newtable.mItem[i], oldtable.mItem[i] );
        }
    }

    /**
     * FilteringItemTableの変換を行います.
     */
    protected static void changeV31toV32FilteringItemTable( FilteringItemTable newtable, FilteringItemTable oldtable )
    {
        // Every filter match field is assigned, which keeps the item's mode, ports, protocol, TCP
        // flag tests and address ranges as they were in 3.2.
        newtable.mMode = oldtable.mMode;
        newtable.mEntryNumber = oldtable.mEntryNumber;
        newtable.mInputPortFlag = oldtable.mInputPortFlag;
        newtable.mOutputPortFlag = oldtable.mOutputPortFlag;
        newtable.mProtocolNumber = oldtable.mProtocolNumber;
        newtable.mTcpFlags = oldtable.mTcpFlags;
        newtable.mTcpFlagsMask = oldtable.mTcpFlagsMask;
        newtable.mCheckMode = oldtable.mCheckMode;
        // Only the query type of the DNS extension is assigned, so the target's extension object
        // and any of its other fields stay in place.
        newtable.mExtensionDns.mQtype = oldtable.mExtensionDns.mQtype;
        newtable.mSourceIpAddress = oldtable.mSourceIpAddress;
        newtable.mSourceSubnetMask = oldtable.mSourceSubnetMask;
        newtable.mDestinationIpAddress = oldtable.mDestinationIpAddress;
        newtable.mDestinationSubnetMask = oldtable.mDestinationSubnetMask;
        newtable.mStartSourcePortNumber = oldtable.mStartSourcePortNumber;
        newtable.mEndSourcePortNumber = oldtable.mEndSourcePortNumber;
        newtable.mStartDestinationPortNumber = oldtable.mStartDestinationPortNumber;
        newtable.mEndDestinationPortNumber = oldtable.mEndDestinationPortNumber;
    }


    // SyslogTable
    /**
     * SystemInformationTableのSyslogTableの変換を行います.
     */
    protected static void changeV32toV33SyslogTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single syslog table, using the same fetch, fill and store-back order.
        try
        {
            SyslogTable newtable = newsit.getSyslogTable();
            changeV32toV33SyslogTable( newtable, oldsit.getSyslogTable() );
            newsit.setSyslogTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SyslogTableの変換を行います.
     */
    protected static void changeV32toV33SyslogTable( SyslogTable newtable, SyslogTable oldtable )
    {
        // The host, facility, priority, reserved field and task selection flags are copied without
        // remapping.
        newtable.mUse				= oldtable.mUse;
        newtable.mHostIpAddress		= oldtable.mHostIpAddress;
        newtable.mFacility			= oldtable.mFacility;
        newtable.mPriority			= oldtable.mPriority;
        newtable.mReserved			= oldtable.mReserved;
        newtable.mSelectTaskFlag	= oldtable.mSelectTaskFlag;
    }


    // DhcpServerTable
    /**
     * SystemInformationTableのDhcpServerTableの変換を行います.
     */
    protected static void changeV32toV33DhcpServerTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // The old common table is passed along because the conversion of one DHCP server field
        // depends on the source's OEM code.
        try
        {
            DhcpServerTable newtable = newsit.getDhcpServerTable();
            changeV32toV33DhcpServerTable( newtable, oldsit.getDhcpServerTable(), oldsit.getSystemCommonTable() );
            newsit.setDhcpServerTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * DhcpServerTableの変換を行います.
     */
    protected static void changeV32toV33DhcpServerTable( DhcpServerTable newtable, DhcpServerTable oldtable, SystemCommonTable oldSystemCommonTable )
    {
        // Addressing and lease fields are assigned directly. The nested DNS table is filled here
        // instead of through the DNS helper, with the same rule that the third and fourth servers
        // are built from 0.
        newtable.mUse					= oldtable.mUse;
        newtable.mIpAddressCount		= oldtable.mIpAddressCount;
        newtable.mStartIpAddress		= oldtable.mStartIpAddress;
        newtable.mSubnetMask			= oldtable.mSubnetMask;
        newtable.mGatewayIpAddress	    = oldtable.mGatewayIpAddress;
        newtable.mDnsTable.mPrimary     = oldtable.mDnsTable.mPrimary;
        newtable.mDnsTable.mSecondary   = oldtable.mDnsTable.mSecondary;
        newtable.mDnsTable.mThird       = InetAddressEx.create(0);
        newtable.mDnsTable.mFourth      = InetAddressEx.create(0);
        newtable.mDomainName		    = oldtable.mDomainName;
        newtable.mLeaseTime			    = oldtable.mLeaseTime;
        // The old OEM code is normalized through V30NwgUtl.changeOemCode before the isSnap test
        // with 0x08. Only when the test passes is the old flag word remapped into the 3.3 bit
        // layout.
        if( true == V32SystemProperty.isSnap( V30NwgUtl.changeOemCode( oldSystemCommonTable.mOemCode ), (short)0x08 ) )
        {
            newtable.mAdvantageDhcpClient	= convV32toV33AdvantageDhcpClient( oldtable.mAdvantageDhcpClient );
        }
        else
        {
            // For any other source the flag word is set to 0, so none of the old bits survive.
            newtable.mAdvantageDhcpClient	= 0;
        }
    }


    // EmailSharingTable
    /**
     * SystemInformationTableのEmailSharingTableの変換を行います.
     */
    protected static void changeV32toV33EmailSharingTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single email-sharing table; old and new tables are fetched separately before filling.
        try
        {
            EmailSharingTable newtable = newsit.getEmailSharingTable();
            EmailSharingTable oldtable = oldsit.getEmailSharingTable();
            changeV32toV33EmailSharingTable( newtable, oldtable );
            newsit.setEmailSharingTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * EmailSharingTableの変換を行います.
     */
    protected static void changeV32toV33EmailSharingTable( EmailSharingTable newtable, EmailSharingTable oldtable )
    {
        // The POP3 login uses the 64 variant of the account helper, while each user's login uses
        // the 32 variant.
        newtable.mUse = oldtable.mUse;
        changeV32toV33ServerNameTable( newtable.mServerNameTable, oldtable.mServerNameTable );
        changeV32toV33Account64Table( newtable.mPop3, oldtable.mPop3 );
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        // Copies the configured users. With mEntryCount 2, slots 0 and 1 come from here and slots
        // 2 to 7 from the next loop.
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33EmailSharingUserTable( newtable.mUser[i], oldtable.mUser[i] );
        }
        for( ; i<8; i++ ) // dummy
        {
            changeV32toV33EmailSharingUserTable( newtable.mUser[i], oldtable.mUser[i] );
        }
    }

    /**
     * ServerNameTableの変換を行います.
     */
    protected static void changeV32toV33ServerNameTable( ServerNameTable newtable, ServerNameTable oldtable )
    {
        // Shared by email sharing and SNTP; the format type is copied along with the name it
        // qualifies.
        newtable.mFormatType = oldtable.mFormatType;
        newtable.mName = oldtable.mName;
    }

    /**
     * EmailSharingUserTableの変換を行います.
     */
    protected static void changeV32toV33EmailSharingUserTable( EmailSharingUserTable newtable, EmailSharingUserTable oldtable )
    {
        // Each user's account is filled in place, and the unrouted-mail flag and entry number are
        // assigned.
        changeV32toV33Account32Table( newtable.mAccount, oldtable.mAccount );
        newtable.mReceiveUnroutedMailFlag = oldtable.mReceiveUnroutedMailFlag;
        newtable.mEntryNumber = oldtable.mEntryNumber;
    }


    // SntpTable
    /**
     * SystemInformationTableのSntpTableの変換を行います.
     */
    protected static void changeV32toV33SntpTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single SNTP table; an exception here skips only the SNTP settings.
        try
        {
            SntpTable newtable = newsit.getSntpTable();
            SntpTable oldtable = oldsit.getSntpTable();
            changeV32toV33SntpTable( newtable, oldtable );
            newsit.setSntpTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SntpTableの変換を行います.
     */
    protected static void changeV32toV33SntpTable( SntpTable newtable, SntpTable oldtable )
    {
        // The server name goes through the same helper as the email-sharing server name; the
        // polling time is assigned.
        newtable.mUse = oldtable.mUse;
        changeV32toV33ServerNameTable( newtable.mServerNameTable, oldtable.mServerNameTable );
        newtable.mPollingTime = oldtable.mPollingTime;
    }


    // DnsTable
    /**
     * SystemInformationTableのDnsTableの変換を行います.
     */
    protected static void changeV32toV33DnsTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // The global DNS table reuses the helper applied to each multi-account user, so it also
        // ends with its third and fourth servers built from 0.
        try
        {
            DnsTable newtable = newsit.getDnsTable();
            changeV32toV33DnsTable( newtable, oldsit.getDnsTable() );
            newsit.setDnsTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }


    // EasyDnsTable
    /**
     * SystemInformationTableのEasyDnsTableの変換を行います.
     */
    protected static void changeV32toV33EasyDnsTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single host-name table, fetched from both SITs and filled in place.
        try
        {
            EasyDnsTable newtable = newsit.getEasyDnsTable();
            EasyDnsTable oldtable = oldsit.getEasyDnsTable();
            changeV32toV33EasyDnsTable( newtable, oldtable );
            newsit.setEasyDnsTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * EasyDnsTableの変換を行います.
     */
    protected static void changeV32toV33EasyDnsTable( EasyDnsTable newtable, EasyDnsTable oldtable )
    {
        // There are 32 host slots, all copied by the two loops whatever mEntryCount holds.
        newtable.mUse			= oldtable.mUse;
        newtable.mEntryCount	= oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33HostsTable( newtable.mHosts[i], oldtable.mHosts[i] );
        }
        for( ; i<32; i++ ) // dummy
        {
            changeV32toV33HostsTable( newtable.mHosts[i], oldtable.mHosts[i] );
        }
    }

    /**
     * HostsTableの変換を行います.
     */
    protected static void changeV32toV33HostsTable( HostsTable newtable, HostsTable oldtable )
    {
        // The name, address, entry number and reserved field of each host slot are assigned
        // unchanged.
        newtable.mHostName = oldtable.mHostName;
        newtable.mIpAddress = oldtable.mIpAddress;
        newtable.mEntryNumber = oldtable.mEntryNumber;
        newtable.mReserved = oldtable.mReserved;
    }


    // RipTable
    /**
     * SystemInformationTableのRipTableの変換を行います.
     */
    protected static void changeV32toV33RipTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single RIP table, using the same fetch, fill and store-back order.
        try
        {
            RipTable newtable = newsit.getRipTable();
            changeV32toV33RipTable( newtable, oldsit.getRipTable() );
            newsit.setRipTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * RipTableの変換を行います.
     */
    protected static void changeV32toV33RipTable( RipTable newtable, RipTable oldtable )
    {
        // The mode and advertise flag are assigned; authentication and listen settings are filled
        // through their nested helpers.
        newtable.mUse = oldtable.mUse;
        newtable.mMode = oldtable.mMode;
        newtable.mUnconnectAdvertiseFlag = oldtable.mUnconnectAdvertiseFlag;
        changeV32toV33RipAuthenticationTable( newtable.mAuthenticationTable, oldtable.mAuthenticationTable );
        changeV32toV33RipListenTable( newtable.mListenTable, oldtable.mListenTable );
    }

    /**
     * RipAuthenticationTableの変換を行います.
     */
    protected static void changeV32toV33RipAuthenticationTable( RipAuthenticationTable newtable, RipAuthenticationTable oldtable )
    {
        // The flag is copied together with the password it governs.
        newtable.mFlag = oldtable.mFlag;
        newtable.mPassword = oldtable.mPassword;
    }

    /**
     * RipListenTableの変換を行います.
     */
    protected static void changeV32toV33RipListenTable( RipListenTable newtable, RipListenTable oldtable )
    {
        // There are eight listen-router slots. With mEntryCount 5, slots 0 to 4 come from the
        // first loop and 5 to 7 from the second.
        newtable.mUse = oldtable.mUse;
        newtable.mFlag = oldtable.mFlag;
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33RipRouterTable( newtable.mRouter[i], oldtable.mRouter[i] );
        }
        for( ; i<8; i++ ) // dummy
        {
            changeV32toV33RipRouterTable( newtable.mRouter[i], oldtable.mRouter[i] );
        }
    }

    /**
     * RipRouterTableの変換を行います.
     */
    protected static void changeV32toV33RipRouterTable( RipRouterEntry newtable, RipRouterEntry oldtable )
    {
        // Each router slot keeps its address, entry number and reserved field.
        newtable.mIpAddress = oldtable.mIpAddress;
        newtable.mEntryNumber = oldtable.mEntryNumber;
        newtable.mReserved = oldtable.mReserved;
    }


    // SchedulingTable
    /**
     * SystemInformationTableのSchedulingTableの変換を行います.
     */
    protected static void changeV32toV33SchedulingTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single scheduling table, converted with the entry helper shared with the connection
        // parameters.
        try
        {
            SchedulingTable newtable = newsit.getSchedulingTable();
            changeV32toV33SchedulingTable( newtable, oldsit.getSchedulingTable() );
            newsit.setSchedulingTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SchedulingTableの変換を行います.
     */
    protected static void changeV32toV33SchedulingTable( SchedulingTable newtable, SchedulingTable oldtable )
    {
        // There are 40 schedule slots, all copied by the two loops. The SNTP sync flag is carried
        // with the use flag.
        newtable.mUse = oldtable.mUse;
        newtable.mSntpSynchronousFlag = oldtable.mSntpSynchronousFlag;
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33SchedulingEntry( newtable.mEntry[i], oldtable.mEntry[i] );
        }
        for( ; i<40; i++ ) // dummy
        {
            changeV32toV33SchedulingEntry( newtable.mEntry[i], oldtable.mEntry[i] );
        }
    }


    // SourceRoutingTable
    /**
     * SystemInformationTableのSourceRoutingTableの変換を行います.
     */
    protected static void changeV32toV33SourceRoutingTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single source-routing table, using the same fetch, fill and store-back order.
        try
        {
            SourceRoutingTable newtable = newsit.getSourceRoutingTable();
            changeV32toV33SourceRoutingTable( newtable, oldsit.getSourceRoutingTable() );
            newsit.setSourceRoutingTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SourceRoutingTableの変換を行います.
     */
    protected static void changeV32toV33SourceRoutingTable( SourceRoutingTable newtable, SourceRoutingTable oldtable )
    {
        // There are 16 route slots, all copied by the two loops. The default output port flag and
        // metric are assigned first.
        newtable.mUse = oldtable.mUse;
        newtable.mMetric = oldtable.mMetric;
        newtable.mReserved = oldtable.mReserved;
        newtable.mDefaultOutputPortFlag = oldtable.mDefaultOutputPortFlag;
        newtable.mEntryCount = oldtable.mEntryCount;
        int i;
        for( i=0; i<oldtable.mEntryCount; i++ )
        {
            changeV32toV33SourceRouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
        for( ; i<16; i++ ) // dummy
        {
            changeV32toV33SourceRouteTable( newtable.mRoute[i], oldtable.mRoute[i] );
        }
    }

    /**
     * SourceRouteTableの変換を行います.
     */
    protected static void changeV32toV33SourceRouteTable( SourceRouteTable newtable, SourceRouteTable oldtable )
    {
        // Each route keeps its output port, metric, address, mask, entry number and reserved
        // field.
        newtable.mOutputPortFlag = oldtable.mOutputPortFlag;
        newtable.mMetric = oldtable.mMetric;
        newtable.mIpAddress = oldtable.mIpAddress;
        newtable.mSubnetMask = oldtable.mSubnetMask;
        newtable.mEntryNumber = oldtable.mEntryNumber;
        newtable.mReserved = oldtable.mReserved;
    }


    // SecurityTable
    /**
     * SystemInformationTableのSecurityTableの変換を行います.
     */
    protected static void changeV32toV33SecurityTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // Passes newsit's LAN table 0, not the old one. Because changeV32toV33 runs the LAN step
        // earlier, that table already holds the 3.2 LAN 0 address and mask; running this step
        // first would derive the network from the target's defaults instead.
        try
        {
            SecurityTable newtable = newsit.getSecurityTable();
            changeV32toV33SecurityTable( newtable, oldsit.getSecurityTable(), newsit.getLanTable(0) );
            newsit.setSecurityTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * SecurityTableの変換を行います.
     */
    protected static void changeV32toV33SecurityTable( SecurityTable newtable, SecurityTable oldtable, LanTable table )
        throws CloneNotSupportedException
    {
        // The cipher flag and both accounts come from the old table, but the old entries' address
        // and mask are not carried over.
        newtable.mDataCipherFlag = oldtable.mDataCipherFlag;
        changeV32toV33SecurityEntry( newtable.mAdministrator, oldtable.mAdministrator );
        changeV32toV33SecurityEntry( newtable.mUser, oldtable.mUser );
        // LANのネットワークアドレスとサブネットマスクを設定します
        InetAddress netid = InetAddressEx.create( InetAddressEx.getNetid( table.mIpAddress, table.mSubnetMask ) );
        // The administrator and user entries both receive the network derived from LAN 0 by
        // InetAddressEx.getNetid, each through its own InetAddressEx.clone call rather than
        // sharing the netid object. A CloneNotSupportedException is caught by the wrapper and
        // leaves the table partly updated.
        newtable.mAdministrator.mIpAddress = InetAddressEx.clone( netid );
        newtable.mAdministrator.mSubnetMask = InetAddressEx.clone( table.mSubnetMask );
        newtable.mUser.mIpAddress = InetAddressEx.clone( netid );
        newtable.mUser.mSubnetMask = InetAddressEx.clone( table.mSubnetMask );
    }

    /**
     * SecurityEntryの変換を行います.
     */
    protected static void changeV32toV33SecurityEntry( SecurityEntry newtable, SecurityEntry oldtable )
    {
        // Only the account part of a security entry is converted; the caller sets its address
        // fields afterwards.
        changeV32toV33Account16Table( newtable.mAccount, oldtable.mAccount );
    }

    /**
     * Account16Tableの変換を行います.
     */
    protected static void changeV32toV33Account16Table( Account16Table newtable, Account16Table oldtable )
    {
        // Each length is copied together with its ID or password, as in the 32 and 64 variants.
        newtable.mIdLength = oldtable.mIdLength;
        newtable.mId = oldtable.mId;
        newtable.mPasswordLength = oldtable.mPasswordLength;
        newtable.mPassword = oldtable.mPassword;
    }


    // DhcpClientTable
    /**
     * SystemInformationTableのDhcpClientTableの変換を行います.
     */
    protected static void changeV32toV33DhcpClientTable( SystemInformationTable newsit, SystemInformationTable oldsit )
    {
        // A single DHCP client table; it is the last step of the conversion.
        try
        {
            DhcpClientTable newtable = newsit.getDhcpClientTable();
            changeV32toV33DhcpClientTable( newtable, oldsit.getDhcpClientTable() );
            newsit.setDhcpClientTable( newtable );
        }
        catch( Exception e )
        {
            // ignore
        }
    }

    /**
     * DhcpClientTableの変換を行います.
     */
    protected static void changeV32toV33DhcpClientTable( DhcpClientTable newtable, DhcpClientTable oldtable )
    {
        // The use flag, LAN port flag and host name are the fields carried into the 3.3 table.
        newtable.mUse           = oldtable.mUse;
        newtable.mLanPortFlag   = oldtable.mLanPortFlag;
        newtable.mHostName      = oldtable.mHostName;
    }

    /**
     *  AdvantageDhcpClientのV32 -> V33 変換を行う.
     */
    protected static short convV32toV33AdvantageDhcpClient( short oldData )
    {
        // Starts from 0, so bits not named below are always clear in the result; old bits 4 and
        // above are dropped.
        short newData = 0;
        // bit0 or bit1   -->  bit0 + bit1 + bit2 + bit3
        if( true == ShortEx.testBit(oldData, 0) || true == ShortEx.testBit(oldData, 1) )
        {
            // Either old bit 0 or old bit 1 turns on all four low bits. Old 0x0002 yields 0x000F,
            // and old 0x0003 yields the same value.
            newData = ShortEx.setBit( newData, 0 );
            newData = ShortEx.setBit( newData, 1 );
            newData = ShortEx.setBit( newData, 2 );
            newData = ShortEx.setBit( newData, 3 );
        }

        // bit2  -->  bit14
        if( true == ShortEx.testBit(oldData, 2) )
        {
            // Old bit 2 moves to bit 14, so old 0x0005 (bits 0 and 2) becomes 0x400F.
            newData = ShortEx.setBit( newData, 14 );
        }

        // bit3  -->  bit15
        if( true == ShortEx.testBit(oldData, 3) )
        {
            // Old bit 3 moves to bit 15, which is the short's sign bit, so old 0x0008 becomes
            // 0x8000 and reads as -32768.
            newData = ShortEx.setBit( newData, 15 );
        }

        // The caller stores this word only for sources that pass its isSnap check.
        return(newData);
    }
}
