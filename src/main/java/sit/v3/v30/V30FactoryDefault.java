/*
 * Decodes a V3.0 system file image into a SystemInformationTable by passing one byte stream
 * through sixteen section readers in a fixed order. fromBinary checks the slot with
 * V30NwgUtl.isV30 and returns null for anything else. fromV30Binary fetches the raw bytes, wraps
 * them in an LEDataInputStream and hands that same stream to each changeV30* method in turn. Each
 * reader builds one table object, fills it field by field in the order of the C struct in its
 * Javadoc, and stores it on the shared SystemInformationTable. No reader seeks, so the position
 * one section leaves is where the next begins, and the call order is part of the file format.
 */
package sit.v3.v30;

import java.io.ByteArrayInputStream;

import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NwgDefine;
import sit.v3.RasServerUserTable;
import sit.v3.RipTable;
import sit.v3.SchedulingTable;
import sit.v3.SecurityTable;
import sit.v3.SioTable;
import sit.v3.SntpTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SyslogTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;

import system.SystemProperty;
import system.v32.V32SystemProperty;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;

/**
 * Builds a SystemInformationTable from a V3.0 system file binary.
 */
public class V30FactoryDefault extends SystemProperty implements NwgDefine
{

    /**
     * Returns null, not an exception, when V30NwgUtl.isV30 rejects the slot, so callers must test
     * the result before using it. Only after the slot passes are platform, slot and port handed to
     * fromV30Binary, whose NwgException propagates unchanged.
     */
    public static SystemInformationTable fromBinary( short nPlatform, int bSlot, int bSioPort) throws NwgException
    {
        SystemInformationTable result = null;
        if ( V30NwgUtl.isV30( bSlot))
            result = fromV30Binary( nPlatform, bSlot, bSioPort);
        return result;
    }

    /**
     * Reads the system file bytes for the given platform, slot and serial port and decodes them in
     * one forward pass. A missing file is reported as nFAILED_READ_SYSTEMFILE before decoding
     * starts. Any exception raised during decoding, whether an I/O error from a read or a runtime
     * error while filling a table, is replaced by nFAILED_MAKE_SYSINFO with an empty message and
     * without the original cause.
     */
    public static SystemInformationTable fromV30Binary( short nPlatform, int bSlot, int bSioPort) throws NwgException
    {
        byte[] binary = V32SystemProperty.getSiCode( nPlatform, bSlot, bSioPort);
        // Checked outside the try block so that this failure keeps its own code and is not
        // rewritten as nFAILED_MAKE_SYSINFO by the catch below.
        if ( null == binary)
            throw new NwgException( NwgException.nFAILED_READ_SYSTEMFILE, "");

        try
        {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream( binary);
            // One stream instance is shared by every section reader, and its read position is the
            // only state carried from one call to the next.
            LEDataInputStream inputStream = new LEDataInputStream( byteArrayInputStream);

            // Built fresh on each call and returned only after all sixteen readers succeed; if any
            // one throws, the partly filled table is discarded.
            SystemInformationTable siTable = new SystemInformationTable();
            // These calls must stay in this order and none may be skipped. Every reader starts
            // where the previous one stopped, so reordering or removing one shifts all later
            // fields onto the wrong bytes, which the reads themselves do not detect.
            changeV30SystemCommonTable( siTable, inputStream);
            changeV30LanTable( siTable, inputStream);
            // Reads two serial port records back to back, not one.
            changeV30SioTable( siTable, inputStream);
            // Reads eight account records in a row.
            changeV30MultiAccountUserTable( siTable, inputStream);
            changeV30RasServerUserTable( siTable, inputStream);
            changeV30IpFilteringTable( siTable, inputStream);
            changeV30SyslogTable( siTable, inputStream);
            changeV30DhcpServerTable( siTable, inputStream);
            changeV30EmailSharingTable( siTable, inputStream);
            changeV30SntpTable( siTable, inputStream);
            changeV30DnsTable( siTable, inputStream);
            changeV30EasyDnsTable( siTable, inputStream);
            changeV30RipTable( siTable, inputStream);
            changeV30SchedulingTable( siTable, inputStream);
            changeV30SourceRoutingTable( siTable, inputStream);
            changeV30SecurityTable( siTable, inputStream);

            return siTable;
        }
        catch ( Exception e)
        {
            // Catching Exception also covers runtime failures, such as a table element that was
            // never created, so every decoding problem reaches callers as this one code.
            throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "");
        }
    }

    /**
     * <PRE>
     * struct SystemCommon
     * {
     *  WORD wOemCode;
     *  DWORD dwVersion;           ///* Version number of system file
     *  char cNickName[32]         /** system created nick name
     *  DWORD dwTimeZone;          /** Time zone
     * };
     */
    protected static void changeV30SystemCommonTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {

        // Consumes 42 bytes: 2 for the OEM code, 4 for the version, 32 for the nickname and 4 for
        // the time zone.
        SystemCommonTable tmpTable = new SystemCommonTable();

        // The OEM code and version pass through V30NwgUtl converters before being stored, so the
        // table holds converted values rather than the values read. The time zone below is stored
        // exactly as read.
        tmpTable.mOemCode = V30NwgUtl.changeOemCode( inStream.readShortLE());
        tmpTable.mVersion = V30NwgUtl.changeVersion( inStream.readIntLE());
        byte[] cNickName = new byte[ 32];
        inStream.readFully( cNickName);
        // Decoded as Shift_JIS. trim then strips leading and trailing characters up to U+0020,
        // which includes NUL padding, so 32 bytes holding "abc" followed by 29 zero bytes yield
        // "abc". An unsupported charset name would throw UnsupportedEncodingException, an
        // IOException, which fromV30Binary reports as nFAILED_MAKE_SYSINFO.
        tmpTable.mNickName = new String( cNickName, "SJIS").trim();
        tmpTable.mTimeZone = inStream.readIntLE();

        ppSIf.setSystemCommonTable( tmpTable);
    }

    /**
     * <PRE>
     * struct LanTable
     * {
     *  DWORD dwlIpAddress;            //* Ip address of LAN
     *  DWORD dwlSubnetMask;           //* Subnet mask of LAN
     *  LanStaticRouting lan_static_routing_table;      	//* Lan static routing table
     * };
     */
    protected static void changeV30LanTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Fields are read in the order of the struct above, with the static routing block
        // flattened inline: the gateway flag, the default route, the entry count, then the route
        // array.
        LanTable tmpTable = new LanTable();
        tmpTable.mIpAddress = inStream.readInetAddressLE();
        tmpTable.mSubnetMask = inStream.readInetAddressLE();
        tmpTable.mLanStaticRoutingTable.mDefaultGatewayFlag = inStream.readShortLE();
        tmpTable.mLanStaticRoutingTable.mDefaultRoute.mIpAddress = inStream.readInetAddressLE();
        tmpTable.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask = inStream.readInetAddressLE();
        tmpTable.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = inStream.readInetAddressLE();
        tmpTable.mLanStaticRoutingTable.mDefaultRoute.mMetric = inStream.readByte();
        tmpTable.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber = inStream.readByte();
        // The entry count is stored but does not bound the loop below. All eight route slots are
        // read every time, so the stream ends exactly after this section; with a count of 3, slots
        // 3 to 7 are still consumed and kept as read.
        tmpTable.mLanStaticRoutingTable.mEntryCount = inStream.readShortLE();
        for ( int i = 0; i < 8; i++)
        {
            // Writes into existing mRoute elements, so the LanTable constructor must have created
            // all eight. A null slot throws NullPointerException and fails the whole decode.
            tmpTable.mLanStaticRoutingTable.mRoute[ i].mIpAddress = inStream.readInetAddressLE();
            tmpTable.mLanStaticRoutingTable.mRoute[ i].mSubnetMask = inStream.readInetAddressLE();
            tmpTable.mLanStaticRoutingTable.mRoute[ i].mGatewayIpAddress = inStream.readInetAddressLE();
            tmpTable.mLanStaticRoutingTable.mRoute[ i].mMetric = inStream.readByte();
            tmpTable.mLanStaticRoutingTable.mRoute[ i].mEntryNumber = inStream.readByte();
        }

        // The setter runs only after every field has been read, so a failure part-way through
        // never stores a half-filled LanTable.
        ppSIf.setLanTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SioTable
     * {
     *   short bAlive;                                  //* Indicate connected dialup
     *   char szModemName[128];
     *   short bLineKind;                               //* Line kind
     *   DWORD dwConnectMode;                           //* Connect mode
     *   short bUseMultiAccountInitialNumber;		//* 0-7
     *   struct UartOpenModeTable uart_open_mode_table; //* UartOpen Mode
     *   struct ScriptTable script_table;               //* Script Table
     *   struct RasServerTable ras_server_table;        //* Ras Server Table
     *   struct NetworkDialupTable network_dialup_table;     //* Network Dialup table
     *   struct LeasedLineTable leased_line_table;           //* Leased Line Table
     *   struct PppTable ppp_table;                          //* PPP Table
     *   struct SioStaticRouting sio_static_routing_table; 		//* Sio Static Routing Table
     *   struct ConnectParameterTable connect_parameter_table ;	//* Connect Parameter Table
     *   struct NatExtendTable nat_extend_table;                //* NAT Extend Table
     * };
     */
    protected static void changeV30SioTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Two SioTable records are stored in sequence at indexes 0 and 1. Each iteration reads a
        // full record, so the second record starts right after the first one's NAT extend array.
        for ( int sio = 0; sio < 2; sio++)
        {
            SioTable tmpTable = new SioTable();
            tmpTable.mAlive = inStream.readShortLE();
            // Strings come from fixed-width fields. The width passed to readString is the struct's
            // array size, and it must match exactly because the next field begins right after it.
            tmpTable.mModemName = inStream.readString( 128);
            tmpTable.mLineKind = inStream.readShortLE();
            tmpTable.mConnectMode = inStream.readIntLE();
            tmpTable.mUseMultiAccountInitialNumber = inStream.readShortLE();
            tmpTable.mUartOpenModeTable.mDteSpeed = inStream.readShortLE();
            tmpTable.mUartOpenModeTable.mMode = inStream.readShortLE();
            tmpTable.mScriptTable.mAtCommandTable.mInit = inStream.readString( 128);
            tmpTable.mScriptTable.mAtCommandTable.mSettings = inStream.readString( 128);
            tmpTable.mScriptTable.mAtCommandTable.mAnswer = inStream.readString( 16);
            tmpTable.mScriptTable.mAtCommandTable.mHangup = inStream.readString( 16);
            tmpTable.mScriptTable.mAtCommandTable.mUserInit = inStream.readString( 128);
            tmpTable.mScriptTable.mDialPrefix = inStream.readString( 8);
            tmpTable.mScriptTable.mTerminator = inStream.readString( 8);
            tmpTable.mScriptTable.mTone = inStream.readString( 8);
            tmpTable.mScriptTable.mPulse = inStream.readString( 8);
            // The response area is 64 * 20 = 1280 bytes, kept as one raw byte array rather than
            // split into strings.
            byte[] response = new byte[ 64 * 20];
            inStream.readFully( response);
            tmpTable.mScriptTable.mResponse = response;
            tmpTable.mRasServerTable.mMyIpAddressTable.mAssignFlag = inStream.readShortLE();
            tmpTable.mRasServerTable.mMyIpAddressTable.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mRasServerTable.mPeerIpAddressTable.mAssignFlag = inStream.readShortLE();
            tmpTable.mRasServerTable.mPeerIpAddressTable.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mRasServerTable.mRingTimes = inStream.readShortLE();
            // Each account stores a one-byte length before its fixed 32-byte text field. Both are
            // read as stored, and the length is not used to shorten the string.
            tmpTable.mNetworkDialupTable.mOutgoing.mIdLength = inStream.readByte();
            tmpTable.mNetworkDialupTable.mOutgoing.mId = inStream.readString( 32);
            tmpTable.mNetworkDialupTable.mOutgoing.mPasswordLength = inStream.readByte();
            tmpTable.mNetworkDialupTable.mOutgoing.mPassword = inStream.readString( 32);
            tmpTable.mNetworkDialupTable.mIncoming.mIdLength = inStream.readByte();
            tmpTable.mNetworkDialupTable.mIncoming.mId = inStream.readString( 32);
            tmpTable.mNetworkDialupTable.mIncoming.mPasswordLength = inStream.readByte();
            tmpTable.mNetworkDialupTable.mIncoming.mPassword = inStream.readString( 32);
            tmpTable.mNetworkDialupTable.mNegotiationFlag = inStream.readShortLE();
            tmpTable.mNetworkDialupTable.mRingTimes = inStream.readShortLE();
            tmpTable.mNetworkDialupTable.mDialNumber = inStream.readString( 64);
            // The NAT sub-block (use flag, address count, address, keep time) is read twice, once
            // here for network dialup and once below for the leased line, with the same field
            // order.
            tmpTable.mNetworkDialupTable.mNatTable.mUse = inStream.readShortLE();
            tmpTable.mNetworkDialupTable.mNatTable.mIpAddressCount = inStream.readShortLE();
            tmpTable.mNetworkDialupTable.mNatTable.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mNetworkDialupTable.mNatTable.mKeepTime = inStream.readIntLE();
            tmpTable.mLeasedLineTable.mDialAtCommand = inStream.readString( 64);
            tmpTable.mLeasedLineTable.mNatTable.mUse = inStream.readShortLE();
            tmpTable.mLeasedLineTable.mNatTable.mIpAddressCount = inStream.readShortLE();
            tmpTable.mLeasedLineTable.mNatTable.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mLeasedLineTable.mNatTable.mKeepTime = inStream.readIntLE();
            tmpTable.mPppTable.mKeepAlive.mUse = inStream.readShortLE();
            tmpTable.mPppTable.mKeepAlive.mCount = inStream.readShortLE();
            tmpTable.mPppTable.mKeepAlive.mInterval = inStream.readShortLE();
            tmpTable.mPppTable.mAuthenticationTable.mInhibitPapRequest = inStream.readShortLE();
            tmpTable.mPppTable.mAuthenticationTable.mInhibitChapRequest = inStream.readShortLE();
            // SIO static routing has one more short than the LAN version, the user-specified
            // default gateway flag, ahead of the default route. Otherwise the route layout matches
            // changeV30LanTable.
            tmpTable.mSioStaticRoutingTable.mDefaultGatewayFlag = inStream.readShortLE();
            tmpTable.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag = inStream.readShortLE();
            tmpTable.mSioStaticRoutingTable.mDefaultRoute.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask = inStream.readInetAddressLE();
            tmpTable.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = inStream.readInetAddressLE();
            tmpTable.mSioStaticRoutingTable.mDefaultRoute.mMetric = inStream.readByte();
            tmpTable.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber = inStream.readByte();
            tmpTable.mSioStaticRoutingTable.mEntryCount = inStream.readShortLE();
            // All eight route slots are read regardless of mEntryCount.
            for ( int i = 0; i < 8; i++)
            {
                tmpTable.mSioStaticRoutingTable.mRoute[ i].mIpAddress = inStream.readInetAddressLE();
                tmpTable.mSioStaticRoutingTable.mRoute[ i].mSubnetMask = inStream.readInetAddressLE();
                tmpTable.mSioStaticRoutingTable.mRoute[ i].mGatewayIpAddress = inStream.readInetAddressLE();
                tmpTable.mSioStaticRoutingTable.mRoute[ i].mMetric = inStream.readByte();
                tmpTable.mSioStaticRoutingTable.mRoute[ i].mEntryNumber = inStream.readByte();
            }
            // Connect parameter block: two reserved shorts and a count, then three entries of 22
            // bytes each (1+1+4+4+2+4+4+1+1), 66 bytes in all, read whatever the count says. The
            // same entry layout appears in the multi-account and scheduling readers.
            tmpTable.mConnectParameterTable.mReserved1 = inStream.readShortLE();
            tmpTable.mConnectParameterTable.mReserved2 = inStream.readShortLE();
            tmpTable.mConnectParameterTable.mEntryCount = inStream.readShortLE();
            for ( int i = 0; i < 3; i++)
            {
                tmpTable.mConnectParameterTable.mEntry[ i].mSioPortFlag = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mEntryKind = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mStartTime = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mEndTime = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mUseMultiAccountNumber = inStream.readShortLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mNonActiveTimeOutTable.mSend = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mNonActiveTimeOutTable.mReceive = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mDisconnectFlag = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mEntryNumber = inStream.readByte();
            }
            // The NAT extend table always holds 32 entries. Each is an address followed by two
            // port shorts, a protocol byte and an entry number byte.
            tmpTable.mNatExtendTable.mEntryCount = inStream.readShortLE();
            for ( int i = 0; i < 32; i++)
            {
                tmpTable.mNatExtendTable.mEntry[ i].mPrivateIpAddress = inStream.readInetAddressLE();
                tmpTable.mNatExtendTable.mEntry[ i].mStartGlobalPortNumber = inStream.readShortLE();
                tmpTable.mNatExtendTable.mEntry[ i].mEndGlobalPortNumber = inStream.readShortLE();
                tmpTable.mNatExtendTable.mEntry[ i].mProtocolNumber = inStream.readByte();
                tmpTable.mNatExtendTable.mEntry[ i].mEntryNumber = inStream.readByte();
            }

            // sio is the slot index in the SystemInformationTable: 0 for the first record in the
            // file and 1 for the second.
            ppSIf.setSioTable( tmpTable, sio);
        }
    }

    /**
     * <PRE>
     * struct MultiAccountUserTable
     * {
     *  short bUse;                          //* Use flag
     *  unsigned char cSioPortFlag;          //* Sio port flag
     *  unsigned char cEntryNumber;          //* Entry number
     *  DWORD dwConnectMode;                 //* Connect mode
     *  char szNickName[32];                 //* Nick name
     *  char szUserInit[128];                //* UserInit at command
     *  struct Account account;              //* Account(IDEL string + Password)
     *  char szDialNumber[3][64];
     *  struct RasClientIpAddressTable ip_address_table;     //* RAS CLIENT IP Address table
     *  struct Callback callback_table;      //* Callback Table
     *  short bRingTime;                     //* Ring time
     *  struct DialupScriptTable dialup_script_table;     //* Dialup script
     *  struct IpAddressTranslateTable ip_address_trans_table;     //* IP Address Translation Table
     *  struct Dns dns_table;                                //* DNS
     *  struct ConnectParameterTable connect_parameter_table ;	//* Connect Parameter Table
     * };
     */
    protected static void changeV30MultiAccountUserTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Eight fixed records are stored at indexes 0 to 7 in file order. No mUse check skips a
        // record, so unused ones are read and stored as well.
        for ( int ma = 0; ma < 8; ma++)
        {
            MultiAccountUserTable tmpTable = new MultiAccountUserTable();
            tmpTable.mUse = inStream.readShortLE();
            tmpTable.mSioPortFlag = inStream.readByte();
            tmpTable.mEntryNumber = inStream.readByte();
            tmpTable.mConnectMode = inStream.readIntLE();
            tmpTable.mNickName = inStream.readString( 32);
            tmpTable.mUserInit = inStream.readString( 128);
            tmpTable.mAccount.mIdLength = inStream.readByte();
            // Account id and password here are 64 bytes wide, twice the 32-byte width used by the
            // dial-up and RAS user accounts, so the widths differ from reader to reader and cannot
            // be shared.
            tmpTable.mAccount.mId = inStream.readString( 64);
            tmpTable.mAccount.mPasswordLength = inStream.readByte();
            tmpTable.mAccount.mPassword = inStream.readString( 64);
            // Three dial numbers of 64 bytes each, 192 bytes in total, go into an mDialNumber
            // array that the table must already provide with at least three slots.
            for ( int i = 0; i < 3; i++)
            {
                tmpTable.mDialNumber[ i] = inStream.readString( 64);
            }
            tmpTable.mRasClientIpAddressTable.mAssignFlag = inStream.readShortLE();
            tmpTable.mRasClientIpAddressTable.mIpAddress = inStream.readInetAddressLE();
            tmpTable.mCallbackTable.mUse = inStream.readShortLE();
            tmpTable.mCallbackTable.mFlag = inStream.readByte();
            tmpTable.mCallbackTable.mAddressType = inStream.readByte();
            tmpTable.mCallbackTable.mDialNumber = inStream.readString( 64);
            tmpTable.mRingTimes = inStream.readShortLE();
            tmpTable.mDialupScriptTable.mUse = inStream.readShortLE();
            tmpTable.mDialupScriptTable.mTimeOut = inStream.readShortLE();
            // Dialup scripts are 128 * 2 = 256 raw bytes. A new array is allocated here, replacing
            // whatever mScripts held, and readFully fills it.
            tmpTable.mDialupScriptTable.mScripts = new byte[ 128 * 2];
            inStream.readFully( tmpTable.mDialupScriptTable.mScripts);
            tmpTable.mIpAddressTransTable.mMode = inStream.readShortLE();
            tmpTable.mIpAddressTransTable.mKeepTime = inStream.readIntLE();
            // Per-account DNS pair, separate from the global DNS section that changeV30DnsTable
            // reads later.
            tmpTable.mDnsTable.mPrimary = inStream.readInetAddressLE();
            tmpTable.mDnsTable.mSecondary = inStream.readInetAddressLE();
            // Same connect parameter layout as in changeV30SioTable: 6 header bytes, then three
            // 22-byte entries.
            tmpTable.mConnectParameterTable.mReserved1 = inStream.readShortLE();
            tmpTable.mConnectParameterTable.mReserved2 = inStream.readShortLE();
            tmpTable.mConnectParameterTable.mEntryCount = inStream.readShortLE();
            for ( int i = 0; i < 3; i++)
            {
                tmpTable.mConnectParameterTable.mEntry[ i].mSioPortFlag = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mEntryKind = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mStartTime = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mEndTime = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mUseMultiAccountNumber = inStream.readShortLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mNonActiveTimeOutTable.mSend = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mNonActiveTimeOutTable.mReceive = inStream.readIntLE();
                tmpTable.mConnectParameterTable.mEntry[ i].mDisconnectFlag = inStream.readByte();
                tmpTable.mConnectParameterTable.mEntry[ i].mEntryNumber = inStream.readByte();
            }

            ppSIf.setMultiAccountUserTable( tmpTable, ma);
        }
    }

    /**
     * <PRE>
     * typedef struct
     * {
     * 	short bEntry_Count;					// Entery Count
     * 	RasUserCharacter character[64];
     * } RasServerUserTable;
     */
    protected static void changeV30RasServerUserTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        RasServerUserTable tmpTable = new RasServerUserTable();

        // The count is kept, but all 64 user records are read.
        tmpTable.mEntryCount = inStream.readShortLE();
        for ( int i = 0; i < 64; i++)
        {
            // Each record holds port flag and entry number bytes, a 32-byte-wide account, then a
            // callback block made of a use flag, a flag byte, an address type byte and a 64-byte
            // dial number.
            tmpTable.mRasServerUserCharacter[ i].mSioPortFlag = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mEntryNumber = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mAccount.mIdLength = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mAccount.mId = inStream.readString( 32);
            tmpTable.mRasServerUserCharacter[ i].mAccount.mPasswordLength = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mAccount.mPassword = inStream.readString( 32);
            tmpTable.mRasServerUserCharacter[ i].mCallbackTable.mUse = inStream.readShortLE();
            tmpTable.mRasServerUserCharacter[ i].mCallbackTable.mFlag = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mCallbackTable.mAddressType = inStream.readByte();
            tmpTable.mRasServerUserCharacter[ i].mCallbackTable.mDialNumber = inStream.readString( 64);
        }

        ppSIf.setRasServerUserTable( tmpTable);
    }

    /**
     * <PRE>
     * struct IpFilteringTable
     * {
     *  unsigned char cDefaultMode;      //* Default mode
     *  unsigned char cReserved;         //* Reserved
     *  short bEntryCount;               //* Entery Count
     *  struct IpPacketFilteringCharacter item[ 64];              //* item table
     * };
     */
    protected static void changeV30IpFilteringTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        IpFilteringTable tmpTable = new IpFilteringTable();
        // Two single bytes and a short count come before the entries, matching the struct's
        // unsigned char, unsigned char, short order.
        tmpTable.mDefaultMode = inStream.readByte();
        tmpTable.mReserved = inStream.readByte();
        tmpTable.mEntryCount = inStream.readShortLE();
        // All 64 filter items are read. Each starts with eight single-byte fields, then four
        // addresses for source and destination address and mask, then four shorts giving the start
        // and end ports for source and destination.
        for ( int i = 0; i < 64; i++)
        {
            tmpTable.mItem[ i].mMode = inStream.readByte();
            tmpTable.mItem[ i].mEntryNumber = inStream.readByte();
            tmpTable.mItem[ i].mInputPortFlag = inStream.readByte();
            tmpTable.mItem[ i].mOutputPortFlag = inStream.readByte();
            tmpTable.mItem[ i].mProtocolNumber = inStream.readByte();
            tmpTable.mItem[ i].mTcpFlags = inStream.readByte();
            tmpTable.mItem[ i].mTcpFlagsMask = inStream.readByte();
            tmpTable.mItem[ i].mCheckMode = inStream.readByte();
            tmpTable.mItem[ i].mSourceIpAddress = inStream.readInetAddressLE();
            tmpTable.mItem[ i].mSourceSubnetMask = inStream.readInetAddressLE();
            tmpTable.mItem[ i].mDestinationIpAddress = inStream.readInetAddressLE();
            tmpTable.mItem[ i].mDestinationSubnetMask = inStream.readInetAddressLE();
            tmpTable.mItem[ i].mStartSourcePortNumber = inStream.readShortLE();
            tmpTable.mItem[ i].mEndSourcePortNumber = inStream.readShortLE();
            tmpTable.mItem[ i].mStartDestinationPortNumber = inStream.readShortLE();
            tmpTable.mItem[ i].mEndDestinationPortNumber = inStream.readShortLE();
        }

        ppSIf.setIpFilteringTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SyslogTable
     * {
     *  short bUse;
     *  DWORD dwlHosIpAddress;          //* Host of ip address
     *  short bFacility;                //* Facility
     *  unsigned char cPriority;        //* Priority
     *  unsigned char cReserved;        //* Reserved
     *  DWORD dwSelectTaskFlag;         //* Select task flag
     * };
     */
    protected static void changeV30SyslogTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Fixed-size section with no arrays: use flag, host address, facility, priority byte,
        // reserved byte and the task flag word.
        SyslogTable tmpTable = new SyslogTable();
        tmpTable.mUse = inStream.readShortLE();
        tmpTable.mHostIpAddress = inStream.readInetAddressLE();
        tmpTable.mFacility = inStream.readShortLE();
        tmpTable.mPriority = inStream.readByte();
        // The reserved byte is read rather than skipped, so the following DWORD is taken from the
        // correct position.
        tmpTable.mReserved = inStream.readByte();
        tmpTable.mSelectTaskFlag = inStream.readIntLE();

        ppSIf.setSyslogTable( tmpTable);
    }

    /**
     * <PRE>
     * struct DhcpServerTable
     * {
     *  unsigned short bUse;                      //* Use DHCP Server
     *  unsigned short bIpAddressCount;           //* IP Address Region
     *  DWORD dwStartIpAddress;           		//* Start IP Address
     *  DWORD dwSubnetMask;               		//* Subnet mask
     *  DWORD dwGatewayIpAddress;         		//* Gateway IP address
     *  struct Dns dns_table;              		//* DNS
     *  char szDomainName[64];            		//* DomainName
     *  DWORD dwLeaseTime;                        //* Lease time
     * };
     */
    protected static void changeV30DhcpServerTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        DhcpServerTable tmpTable = new DhcpServerTable();
        tmpTable.mUse = inStream.readShortLE();
        // The address count sits before the start address; together they describe the range the
        // DHCP server hands out.
        tmpTable.mIpAddressCount = inStream.readShortLE();
        tmpTable.mStartIpAddress = inStream.readInetAddressLE();
        tmpTable.mSubnetMask = inStream.readInetAddressLE();
        tmpTable.mGatewayIpAddress = inStream.readInetAddressLE();
        // The DNS pair is read inline into the nested mDnsTable, primary then secondary, in the
        // same order as changeV30DnsTable.
        tmpTable.mDnsTable.mPrimary = inStream.readInetAddressLE();
        tmpTable.mDnsTable.mSecondary = inStream.readInetAddressLE();
        // Domain name is a fixed 64-byte field, immediately followed by the lease time.
        tmpTable.mDomainName = inStream.readString( 64);
        tmpTable.mLeaseTime = inStream.readIntLE();

        ppSIf.setDhcpServerTable( tmpTable);
    }

    /**
     * <PRE>
     * struct EmailSharingTable
     * {
     *  short bUse;                             //* Use EmailSharing
     *  struct ServerNameTable server_name_table;    	//* Server name table
     *  struct Account pop3;				//* POP3 account
     *  short bEntryCount;				//* Entery count
     *  struct ReceiveUnroutedMail user[ 8];    	//* user table
     * };
     */
    protected static void changeV30EmailSharingTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        EmailSharingTable tmpTable = new EmailSharingTable();
        tmpTable.mUse = inStream.readShortLE();
        // The format type must be read before the name because it is passed to
        // V30NwgUtl.changeSITtoFQDN to convert the 64 raw name bytes that follow.
        tmpTable.mServerNameTable.mFormatType = inStream.readShortLE();
        byte[] cName = new byte[ 64];
        // The name bytes are not read with readString. They are handed over raw and converted by
        // V30NwgUtl.changeSITtoFQDN.
        inStream.read( cName);
        tmpTable.mServerNameTable.mName = V30NwgUtl.changeSITtoFQDN( cName, tmpTable.mServerNameTable.mFormatType);
        tmpTable.mPop3.mIdLength = inStream.readByte();
        // The POP3 account uses 64-byte id and password fields, each preceded by its length byte.
        tmpTable.mPop3.mId = inStream.readString( 64);
        tmpTable.mPop3.mPasswordLength = inStream.readByte();
        tmpTable.mPop3.mPassword = inStream.readString( 64);
        tmpTable.mEntryCount = inStream.readShortLE();
        // Eight user entries are read regardless of mEntryCount. Each is a 32-byte-wide account
        // followed by the unrouted-mail flag and an entry number byte.
        for ( int i = 0; i < 8; i++)
        {
            tmpTable.mUser[ i].mAccount.mIdLength = inStream.readByte();
            tmpTable.mUser[ i].mAccount.mId = inStream.readString( 32);
            tmpTable.mUser[ i].mAccount.mPasswordLength = inStream.readByte();
            tmpTable.mUser[ i].mAccount.mPassword = inStream.readString( 32);
            tmpTable.mUser[ i].mReceiveUnroutedMailFlag = inStream.readByte();
            tmpTable.mUser[ i].mEntryNumber = inStream.readByte();
        }

        ppSIf.setEmailSharingTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SntpTable
     * {
     *  short bUse;                         //* Use SNTP
     *  struct ServerNameTable server_name_table;    	//* Server name table
     *  DWORD dwPollingTime;                //* polling time
     * };
     */
    protected static void changeV30SntpTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        SntpTable tmpTable = new SntpTable();
        tmpTable.mUse = inStream.readShortLE();
        // The server name is handled as in changeV30EmailSharingTable: the format type comes
        // first, then 64 bytes converted by changeSITtoFQDN using that type.
        tmpTable.mServerNameTable.mFormatType = inStream.readShortLE();
        byte[] cName = new byte[ 64];
        inStream.read( cName);
        tmpTable.mServerNameTable.mName = V30NwgUtl.changeSITtoFQDN( cName, tmpTable.mServerNameTable.mFormatType);
        // The polling time follows the 64-byte name field directly.
        tmpTable.mPollingTime = inStream.readIntLE();

        ppSIf.setSntpTable( tmpTable);
    }

    /**
     * <PRE>
     * struct Dns
     * {
     *  DWORD dwPrimary;
     *  DWORD dwSecondary;
     * };
     */
    protected static void changeV30DnsTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Global DNS section: only the primary and secondary addresses, in that order.
        DnsTable tmpTable = new DnsTable();
        tmpTable.mPrimary = inStream.readInetAddressLE();
        tmpTable.mSecondary = inStream.readInetAddressLE();

        ppSIf.setDnsTable( tmpTable);
    }

    /**
     * <PRE>
     * struct EasyDnsTable
     * {
     *  short bUse;
     *  short bEntryCount;
     *  struct Hosts hosts[ 32];            //* hosts
     * };
     */
    protected static void changeV30EasyDnsTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        EasyDnsTable tmpTable = new EasyDnsTable();

        tmpTable.mUse = inStream.readShortLE();
        tmpTable.mEntryCount = inStream.readShortLE();
        // All 32 host slots are read, whether or not mEntryCount counts them.
        for ( int i = 0; i < 32; i++)
        {
            // Host names use a 32-byte field, half the 64 bytes of the server-name fields, and
            // each slot gets a new buffer.
            byte[] cName = new byte[ 32];
            inStream.read( cName);
            // Unlike the email and SNTP readers, this passes the constant 2 to changeSITtoFQDN as
            // the format type instead of a value read from the stream.
            tmpTable.mHosts[ i].mHostName = V30NwgUtl.changeSITtoFQDN( cName, 2);
            tmpTable.mHosts[ i].mIpAddress = inStream.readInetAddressLE();
            tmpTable.mHosts[ i].mEntryNumber = inStream.readByte();
            tmpTable.mHosts[ i].mReserved = inStream.readByte();
        }

        ppSIf.setEasyDnsTable( tmpTable);
    }

    /**
     * <PRE>
     * struct RipTable
     * {
     *  short bUse;                 //* Use Rip
     *  short bMode;                //* Rip mode
     *  short bUnconnectAdvertiseFlag; //* Unconnect advertise flag
     *  struct Authentication authentication_table;       //* Authentication
     *  struct RipListenTable     listen_table;			//* Listen Table
     * };
     */
    protected static void changeV30RipTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        RipTable tmpTable = new RipTable();

        tmpTable.mUse = inStream.readShortLE();
        tmpTable.mMode = inStream.readShortLE();
        tmpTable.mUnconnectAdvertiseFlag = inStream.readShortLE();
        // Authentication consists of a flag short and a 16-byte password.
        tmpTable.mAuthenticationTable.mFlag = inStream.readShortLE();
        tmpTable.mAuthenticationTable.mPassword = inStream.readString( 16);

        // Listen table: use flag, flag and count, then eight router slots, each an address plus
        // entry number and reserved bytes.
        tmpTable.mListenTable.mUse = inStream.readShortLE();
        tmpTable.mListenTable.mFlag = inStream.readShortLE();
        tmpTable.mListenTable.mEntryCount = inStream.readShortLE();
        for ( int i = 0; i < 8; i++)
        {
            tmpTable.mListenTable.mRouter[ i].mIpAddress = inStream.readInetAddressLE();
            tmpTable.mListenTable.mRouter[ i].mEntryNumber = inStream.readByte();
            tmpTable.mListenTable.mRouter[ i].mReserved = inStream.readByte();
        }

        ppSIf.setRipTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SchedulingTable
     * {
     *  short bUse;                    //* Use schedule
     *  short bSntpSynchronousFlag;    //* SNTP synchronous scheduling flag
     *  short bEntryCount;             //* Entery count
     *  struct EntryCharacter entry[ 40];
     * };
     */
    protected static void changeV30SchedulingTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        SchedulingTable tmpTable = new SchedulingTable();
        tmpTable.mUse = inStream.readShortLE();
        tmpTable.mSntpSynchronousFlag = inStream.readShortLE();
        tmpTable.mEntryCount = inStream.readShortLE();
        // 40 schedule entries use the same 22-byte layout as the connect parameter entries, 880
        // bytes in all, and all are read regardless of mEntryCount.
        for ( int i = 0; i < 40; i++)
        {
            tmpTable.mEntry[ i].mSioPortFlag = inStream.readByte();
            tmpTable.mEntry[ i].mEntryKind = inStream.readByte();
            tmpTable.mEntry[ i].mStartTime = inStream.readIntLE();
            tmpTable.mEntry[ i].mEndTime = inStream.readIntLE();
            tmpTable.mEntry[ i].mUseMultiAccountNumber = inStream.readShortLE();
            tmpTable.mEntry[ i].mNonActiveTimeOutTable.mSend = inStream.readIntLE();
            tmpTable.mEntry[ i].mNonActiveTimeOutTable.mReceive = inStream.readIntLE();
            tmpTable.mEntry[ i].mDisconnectFlag = inStream.readByte();
            tmpTable.mEntry[ i].mEntryNumber = inStream.readByte();
        }

        ppSIf.setSchedulingTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SourceRoutingTable
     * {
     *  short bUse;                      //* Use flag
     *  unsigned char cMetric;           //* Default metric
     *  unsigned char cReserved;         //* Reserved
     *  short bDefaultOutputPortFlag;    //* Default output port flag
     *  short bEntryCount;               //* Entry count
     *  struct SourceRouting route[ 16]; //* Routing table
     * };
     */
    protected static void changeV30SourceRoutingTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        SourceRoutingTable tmpTable = new SourceRoutingTable();
        tmpTable.mUse = inStream.readShortLE();
        // The metric and reserved bytes sit between the use flag and the default output port flag,
        // as in the struct.
        tmpTable.mMetric = inStream.readByte();
        tmpTable.mReserved = inStream.readByte();
        tmpTable.mDefaultOutputPortFlag = inStream.readShortLE();
        tmpTable.mEntryCount = inStream.readShortLE();
        // 16 route slots are read. Each starts with the output port flag and metric bytes, then
        // address and mask, then entry number and reserved bytes, which is a different order from
        // the LAN and SIO route entries.
        for ( int i = 0; i < 16; i++)
        {
            tmpTable.mRoute[ i].mOutputPortFlag = inStream.readByte();
            tmpTable.mRoute[ i].mMetric = inStream.readByte();
            tmpTable.mRoute[ i].mIpAddress = inStream.readInetAddressLE();
            tmpTable.mRoute[ i].mSubnetMask = inStream.readInetAddressLE();
            tmpTable.mRoute[ i].mEntryNumber = inStream.readByte();
            tmpTable.mRoute[ i].mReserved = inStream.readByte();
        }

        ppSIf.setSourceRoutingTable( tmpTable);
    }

    /**
     * <PRE>
     * struct SecurityTable
     * {
     *  short bDataCipherFlag;                       //* Has data cipher
     *  struct Administrator administrator;          //* Administrator
     *  struct User user;                            //* User
     * };
     */
    protected static void changeV30SecurityTable( SystemInformationTable ppSIf, LEDataInputStream inStream) throws java.io.IOException
    {
        // Last section in the stream. Nothing is read after it, so any trailing bytes in the
        // binary are ignored and never checked.
        SecurityTable tmpTable = new SecurityTable();

        tmpTable.mDataCipherFlag = inStream.readShortLE();
        // The administrator and user blocks share one layout: a 16-byte-wide id and password, each
        // preceded by its length byte, then an address and a subnet mask.
        tmpTable.mAdministrator.mAccount.mIdLength = inStream.readByte();
        tmpTable.mAdministrator.mAccount.mId = inStream.readString( 16);
        tmpTable.mAdministrator.mAccount.mPasswordLength = inStream.readByte();
        tmpTable.mAdministrator.mAccount.mPassword = inStream.readString( 16);
        tmpTable.mAdministrator.mIpAddress = inStream.readInetAddressLE();
        tmpTable.mAdministrator.mSubnetMask = inStream.readInetAddressLE();
        tmpTable.mUser.mAccount.mIdLength = inStream.readByte();
        tmpTable.mUser.mAccount.mId = inStream.readString( 16);
        tmpTable.mUser.mAccount.mPasswordLength = inStream.readByte();
        tmpTable.mUser.mAccount.mPassword = inStream.readString( 16);
        tmpTable.mUser.mIpAddress = inStream.readInetAddressLE();
        tmpTable.mUser.mSubnetMask = inStream.readInetAddressLE();

        ppSIf.setSecurityTable( tmpTable);
    }

}
