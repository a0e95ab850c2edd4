/*
 * Builds a SystemInformationTable from the little-endian binary system-information image that
 * V32SystemProperty returns for a device type, version and user protocol. fromBinary picks a
 * layout by version: V3.2 images go to one of two full parsers, and anything else is handed to the
 * V3.1 parent. Each parser wraps the bytes in one LEDataInputStream and calls the section loaders
 * in a fixed order. Every loader consumes its fields from that shared stream in turn, so the call
 * order and each field's width must match the binary layout exactly. The convert methods later
 * copy address-translation settings into NAT tables and reselect LAN port 0.
 */
package sit.v3.v32;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sit.v3.Account16Table;
import sit.v3.Account32Table;
import sit.v3.Account64Table;
import sit.v3.AtCommandTable;
import sit.v3.AuthenticationTable;
import sit.v3.CallbackTable;
import sit.v3.DhcpClientTable;
import sit.v3.DhcpServerTable;
import sit.v3.DialupScriptTable;
import sit.v3.DnsTable;
import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.EmailSharingUserTable;
import sit.v3.ExtensionDns;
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
import sit.v3.NetworkDialupTable;
import sit.v3.NonActiveTimeOutTable;
import sit.v3.NwgDefine;
import sit.v3.PppTable;
import sit.v3.RasServerTable;
import sit.v3.RasServerUserCharaTable;
import sit.v3.RasServerUserTable;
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
import sit.v3.v31.V31FactoryDefault;

import system.v32.V32SystemProperty;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v32.V32NwgUtl;

/** SITの変換を行うクラス。
 *
 *
 */
public class V32FactoryDefault extends V31FactoryDefault implements NwgDefine {  

	/**
	 * Entry point that dispatches on version. Versions that V32NwgUtl.isV32 does not accept go to
	 * V31FactoryDefault.fromBinary unchanged. For V3.2 images, the single threshold picks the
	 * parser. For example, version 3280896 goes to fromV3209Binary and 3280895 goes to
	 * fromV32Binary. Both throw NwgException on failure.
	 */
	public static SystemInformationTable
							fromBinary(	short			type, 
										int				version, 
										int				userProtocol ) throws NwgException {
		
		SystemInformationTable	result = null;

		if ( V32NwgUtl.isV32( version ) == true ) {
			// V3.2.09以降はDHCPクライアントのホスト名を含む
			if ( version >= 3280896 ) {
				result = fromV3209Binary(	type, version, userProtocol);				
			} else {
				result = fromV32Binary(		type, version, userProtocol);
			}
		} else {
			result = V31FactoryDefault.fromBinary(type, version, userProtocol);
		}

		return result;
	}
	
	public static SystemInformationTable 
							fromV3209Binary(	short			type, 
												int				version, 
												int				userProtocol ) throws NwgException {
		// A null image means no system file exists for this type, version and protocol
		// combination. That error is raised before the try block so its code is not replaced by
		// the generic parse-failure code.
		byte[]	siCode = V32SystemProperty.getSiCode( type, version, userProtocol );
		
		if ( null == siCode ) {
			throw new NwgException( NwgException.nFAILED_READ_SYSTEMFILE, "" );
		}
		
		try {

			// 解析するバイナリコードの用意

			ByteArrayInputStream	iStream =
				new ByteArrayInputStream( siCode );
			LEDataInputStream		leStream =
				new LEDataInputStream( iStream );

			// The loaders below fill this table in stream order. Moving or dropping one call would
			// shift every later field onto the wrong bytes.
			SystemInformationTable table = new SystemInformationTable();
			
			// The scheduling loader runs a conversion against dest, so the SIO tables it may touch
			// have already been stored by the time it is reached.
			changeV32SystemCommonTable( table, leStream );
			changeV32LanTable( table, leStream );
			changeV32SioTable( table, leStream );
			changeV32MultiAccountUserTable( table, leStream );
			changeV32RasServerUserTable( table, leStream );
			changeV32IpFilteringTable(	table, leStream);
			changeV32SyslogTable( table, leStream );
			changeV32DhcpServerTable( table, leStream );
			changeV32EmailSharingTable( table, leStream );
			changeV32SntpTable( table, leStream );
			changeV32DnsTable( table, leStream );
			changeV32EasyDnsTable( table, leStream );
			changeV32RipTable( table, leStream );
			changeV32SchedulingTable( table, leStream );
			changeV32SourceRoutingTable( table, leStream );
			changeV32SecurityTable( table, leStream );
			// Last section of the newer layout. It adds a host-name string after the fields that
			// changeV32DhcpClientTable reads.
			changeV3209DhcpClientTable( table, leStream );
			
			return table;
			
	    } catch ( Exception e ) {
	        throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
	    }		
	}

	/**
	 * Same pipeline as fromV3209Binary, for V3.2 images below the threshold. Their DHCP client
	 * section has no host name, so an empty string is set instead.
	 */
	public static SystemInformationTable 
							fromV32Binary(	short			type, 
											int				version, 
											int				userProtocol ) throws NwgException {
		
		byte[]	siCode = V32SystemProperty.getSiCode( type, version, userProtocol );
		
		if ( null == siCode ) {
			throw new NwgException( NwgException.nFAILED_READ_SYSTEMFILE, "" );
		}
		
		try {

			// 解析するバイナリコードの用意

			ByteArrayInputStream	iStream =
				new ByteArrayInputStream( siCode );
			LEDataInputStream		leStream =
				new LEDataInputStream( iStream );

			SystemInformationTable table = new SystemInformationTable();
			
			// Order matters here too: each loader resumes exactly where the previous one stopped
			// in the shared stream.
			changeV32SystemCommonTable( table, leStream );
			changeV32LanTable( table, leStream );
			changeV32SioTable( table, leStream );
			changeV32MultiAccountUserTable( table, leStream );
			changeV32RasServerUserTable( table, leStream );
			changeV32IpFilteringTable(	table, leStream);
			changeV32SyslogTable( table, leStream );
			changeV32DhcpServerTable( table, leStream );
			changeV32EmailSharingTable( table, leStream );
			changeV32SntpTable( table, leStream );
			changeV32DnsTable( table, leStream );
			changeV32EasyDnsTable( table, leStream );
			changeV32RipTable( table, leStream );
			changeV32SchedulingTable( table, leStream );
			changeV32SourceRoutingTable( table, leStream );
			changeV32SecurityTable( table, leStream );
			changeV32DhcpClientTable( table, leStream );
			
			return table;
			
	    } catch ( Exception e ) {
	        throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
	    }
		
	}
	
	
	/** システム共通情報のロード */
	protected static void	changeV32SystemCommonTable(
											SystemInformationTable	dest,
											LEDataInputStream    	src)	throws IOException {
		
		// Reads the fixed header at the front of the image. The OEM code and version are passed
		// through V30NwgUtl converters rather than stored as raw values.
		SystemCommonTable target = new SystemCommonTable();
		
		target.mOemCode		= V30NwgUtl.changeOemCode( src.readShortLE() );
		target.mReserved	= src.readShortLE();
		target.mVersion		= V30NwgUtl.changeVersion( src.readIntLE() );
		
		// The nickname field is a fixed 32-byte block. readFully throws EOFException if fewer
		// bytes remain, and that surfaces as nFAILED_MAKE_SYSINFO.
		byte[]		nick = new byte[32];
		src.readFully( nick );
		// Decoded as Shift_JIS. trim strips leading and trailing characters at or below U+0020,
		// which includes NUL padding.
		target.mNickName	= new String( nick, "SJIS" ).trim();
		
		target.mTimeZone	= src.readIntLE();
		
		dest.setSystemCommonTable( target );
		
	}
	
	/** LANテーブルのロード */
	protected static void	changeV32LanTable(
											SystemInformationTable	dest,
											LEDataInputStream		src )		throws IOException {
		
		// Always reads exactly two LAN port records back to back.
		for ( int i = 0; i < 2; i++ ) {
			
			LanTable	target = new LanTable();
			
			target.mUse					= src.readShortLE();
			target.mReserved			= src.readShortLE();
			target.mIpAddress			= src.readInetAddressLE();
			target.mSubnetMask			= src.readInetAddressLE();
			// Each port embeds its own static routes, address translation and NAT extension
			// tables, read in this order.
			target.mLanStaticRoutingTable = changeV32LanStaticRoutingTable( src );
			target.mIpAddressTransTable	= changeV32IpAddressTransTable( src );
			target.mNatExtendTable		= changeV32NatExtendTable( src );
			
			// Port 0 is also stored as the default LAN table, in addition to its indexed slot.
			if ( 0 == i ) {
				dest.setLanTable( target );
			}
			dest.setLanTable( target, i );
		}
		
	}	
	
	/** SIOのロード */
	protected static void	changeV32SioTable(
										SystemInformationTable		dest,
										LEDataInputStream			src)	throws IOException {
		
		// Always reads exactly two serial-port records. Each one nests many sub-tables whose
		// reader order defines the layout.
		for ( int i = 0; i < 2; i++ ) {
			SioTable target		= new SioTable();
		
			target.mAlive		= src.readShortLE();
			target.mModemName	= src.readString(128);
			target.mLineKind	= src.readShortLE();
			target.mConnectMode = src.readIntLE();
			target.mUseMultiAccountInitialNumber = src.readShortLE();
			target.mReserved	= src.readShortLE();
			target.mUartOpenModeTable = changeV32UartOpenModeTab( src );
			target.mScriptTable	= changeV32ScriptTable( src );
			target.mRasServerTable = changeV32RasServerTable( src );
			target.mNetworkDialupTable = changeV32NetworkDialupTable( src );
			target.mLeasedLineTable = changeV32LeasedLineTable( src );
			target.mPppTable = changeV32PppTable( src );
			target.mSioStaticRoutingTable = changeV32SioStaticRoutingTable( src );
			target.mNatExtendTable = changeV32NatExtendTable( src );
			
			// After a dial-up record is read, its NAT table mirrors the address, count, keep time
			// and use flag of the address-translation table parsed from the same record.
			// convertV32NetworkDialupTable repeats the same copy on an already stored table.
			target.mNetworkDialupTable.mNatTable.mIpAddress = target.mNetworkDialupTable.mIpAddressTransTable.mIpAddress;
			target.mNetworkDialupTable.mNatTable.mIpAddressCount = target.mNetworkDialupTable.mIpAddressTransTable.mIpAddressCount;
			target.mNetworkDialupTable.mNatTable.mKeepTime = target.mNetworkDialupTable.mIpAddressTransTable.mKeepTime;
			target.mNetworkDialupTable.mNatTable.mUse		= target.mNetworkDialupTable.mIpAddressTransTable.mUse;
			
			// The same mirroring for the leased-line connection, matching
			// convertV32LeasedLineTable.
			target.mLeasedLineTable.mNatTable.mIpAddress = target.mLeasedLineTable.mIpAddressTransTable.mIpAddress;
			target.mLeasedLineTable.mNatTable.mIpAddressCount = target.mLeasedLineTable.mIpAddressTransTable.mIpAddressCount;
			target.mLeasedLineTable.mNatTable.mKeepTime = target.mLeasedLineTable.mIpAddressTransTable.mKeepTime;
			target.mLeasedLineTable.mNatTable.mUse		= target.mLeasedLineTable.mIpAddressTransTable.mUse;
			
			dest.setSioTable( target, i );
		}
		
	}
	
	/** マルチアカウントユーザーテーブルのロード */
	protected static void	changeV32MultiAccountUserTable(
										SystemInformationTable		dest,
										LEDataInputStream			src)	throws IOException {
		
		// Reads all eight user slots regardless of any entry count, because the layout reserves
		// space for every slot.
		for ( int i = 0; i < 8; i++ ) {
			
			MultiAccountUserTable	target = new MultiAccountUserTable();
			
			target.mUse				= src.readShortLE();
			// Port flag and entry number are single bytes, followed by a 32-bit connect mode.
			target.mSioPortFlag		= src.readByte();
			target.mEntryNumber		= src.readByte();
			target.mConnectMode		= src.readIntLE();
			target.mNickName		= src.readString( 32 );
			target.mUserInit		= src.readString( 128 );
			target.mAccount			= changeV32Account64Table( src );
			// Three dial-number strings follow the account, each read with width 64.
			for ( int cnt = 0; cnt < 3; cnt++ ) {
				target.mDialNumber[cnt]		= src.readString( 64 );
			}
			
			target.mRasClientIpAddressTable = changeV32IpAddressTable( src );
			target.mCallbackTable	= changeV32CallbackTable( src );
			target.mRingTimes		= src.readShortLE();
			target.mReserved		= src.readShortLE();
			target.mDialupScriptTable = changeV32DialupScriptTable( src );
			target.mIpAddressTransTable = changeV32IpAddressTransTable( src );
			target.mDnsTable		= changeV32DnsTable( src );
			
			dest.setMultiAccountUserTable( target, i );
			
		}
		
	}
	
	/** RASサーバ許可ユーザーIDのロード */
	protected static void	changeV32RasServerUserTable(
										SystemInformationTable		dest,
										LEDataInputStream			src)	throws IOException {
		
		// Loads the table of user IDs permitted for the RAS server.
		RasServerUserTable	target = new RasServerUserTable();
		
		// mEntryCount is only stored. The loop below still reads all 64 fixed slots so the stream
		// stays aligned.
		target.mEntryCount	= src.readShortLE();
		target.mReserved	= src.readShortLE();
		for ( int i = 0; i < 64; i++ ) {
			target.mRasServerUserCharacter[i]
								= changeV32RasServerUserCharaTable( src );
		}
		
		dest.setRasServerUserTable( target );
	}
	
	/** IPフィルタリングテーブルのロード */
	protected static void	changeV32IpFilteringTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )	throws IOException {
		
		// Loads the IP filter table: a one-byte default mode and a count, then 64 fixed filter
		// slots.
		IpFilteringTable target = new IpFilteringTable();
		
		target.mDefaultMode = src.readByte();
		target.mReserved	= src.readByte();
		target.mEntryCount	= src.readShortLE();
		
		// All 64 slots are consumed whatever mEntryCount says.
		for ( int i = 0; i < 64; i++) {
			target.mItem[i] = changeV32FilteringItemTable( src );
		}
		
		dest.setIpFilteringTable( target );
	}
	
	/** Syslogテーブルのロード */
	protected static void	changeV32SyslogTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )	    throws IOException {
		
		// Reads one fixed-size record for syslog destination, facility, priority and task
		// selection. Two reserved fields are kept so the offsets line up.
		SyslogTable	target = new SyslogTable();
		
		target.mUse				= src.readShortLE();
		target.mReserved1		= src.readShortLE();
		target.mHostIpAddress	= src.readInetAddressLE();
		target.mFacility		= src.readShortLE();
		target.mPriority		= src.readByte();
		target.mReserved2		= src.readByte();
		target.mSelectTaskFlag	= src.readIntLE();

		dest.setSyslogTable( target );
	}
	
	/** 電子メール共有テーブルのロード */
	protected static void	changeV32EmailSharingTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )		throws IOException {
		
		// Email-sharing header: a server-name block, a POP3 account in the 64-wide format, then a
		// count and eight user slots.
		EmailSharingTable	target = new EmailSharingTable();
		
		target.mUse			= src.readShortLE();
		target.mReserved1   = src.readShortLE();
		target.mServerNameTable = changeV32ServerNameTable( src );
		target.mPop3		= changeV32Account64Table( src );
		target.mEntryCount	= src.readShortLE();
		target.mReserved2	= src.readShortLE();
		// Eight user records are always read, independent of mEntryCount.
		for ( int i = 0; i < 8; i++ ) {
			target.mUser[i] = changeV32EmailSharingUserTable( src );
		}

		dest.setEmailSharingTable( target );
	}

	/** 時計自動合わせのロード */
	protected static void	changeV32SntpTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )       throws IOException {
		
		// SNTP settings: a use flag, a server-name block, and a 32-bit polling time.
		SntpTable	target = new SntpTable();
		
		target.mUse			= src.readShortLE();
		target.mReserved	= src.readShortLE();
		target.mServerNameTable = changeV32ServerNameTable( src );
		target.mPollingTime	= src.readIntLE();
		
		dest.setSntpTable( target );
	}

	/** EasyDNSのロード */
	protected static void	changeV32EasyDnsTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )       throws IOException {
		
		// EasyDNS has no reserved word between its use flag and count. The 32 host slots start
		// right after the count.
		EasyDnsTable	target = new EasyDnsTable();
		target.mUse					= src.readShortLE();
		target.mEntryCount			= src.readShortLE();
		
		// All 32 host records are read even when fewer are in use.
		for ( int i = 0; i < 32; i++ )  {
			target.mHosts[i]		= changeV32HostsTable( src );			
		}

		dest.setEasyDnsTable( target );
	}
	
	/** RIPのロード */
	protected static void	changeV32RipTable(
										SystemInformationTable		dest,
										LEDataInputStream			src		)	throws IOException {
		
		// Four 16-bit header fields, then the authentication and listen sub-tables, in that order.
		RipTable target = new RipTable();
		target.mUse						= src.readShortLE();
		target.mMode					= src.readShortLE();
		target.mUnconnectAdvertiseFlag	= src.readShortLE();
		target.mReserved				= src.readShortLE();
		target.mAuthenticationTable		= changeV32RipAuthenticationTable( src );
		target.mListenTable				= changeV32RipListenTable( src );
		
		dest.setRipTable( target );
	}


	/** スケジュールテーブルのロード */
	protected static void	changeV32SchedulingTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )		throws IOException {
		
		// Loads the 40 fixed schedule slots.
		SchedulingTable	target = new SchedulingTable();
		target.mUse					= src.readShortLE();
		target.mSntpSynchronousFlag = src.readShortLE();
		target.mEntryCount			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		for ( int i = 0; i < 40; i++ ) {
			target.mEntry[i]		= changeV32SchedulingEntry( src );
		}
		// The table must be stored before the conversion below runs, since that conversion works
		// from dest rather than from target.
		dest.setSchedulingTable( target );
		
		// Inherited V3.1 step that derives connection parameters from the schedule just loaded.
		// Parsing of later sections continues afterwards.
		convertV31SchedulingToConnectParameterTable( dest );
		
	}
	
	/** 送信元ルーティングテーブルのロード */
	protected static void	changeV32SourceRoutingTable(
										SystemInformationTable		dest,
										LEDataInputStream			src )       throws IOException {
		
		// Source routing header: metric and reserved are single bytes, and there is no reserved
		// word after the count.
		SourceRoutingTable target = new SourceRoutingTable();
		target.mUse						= src.readShortLE();
		target.mMetric					= src.readByte();
		target.mReserved				= src.readByte();
		target.mDefaultOutputPortFlag	= src.readShortLE();
		target.mEntryCount				= src.readShortLE();
		// Always reads 16 route slots.
		for ( int i = 0; i < 16; i++ ) {
			target.mRoute[i]			= changeV32SourceRouteTable( src );
		}

		dest.setSourceRoutingTable( target );
	}
	
	/** セキュリティテーブルのロード */
	protected static void	changeV32SecurityTable(
										SystemInformationTable		dest,
										LEDataInputStream			src	)	    throws IOException {
		
		// One cipher flag, then two identical entries read in fixed order: administrator first,
		// then user.
		SecurityTable	target = new SecurityTable();
		target.mDataCipherFlag	= src.readShortLE();
		target.mReserved		= src.readShortLE();
		target.mAdministrator	= changeV32SecurityEntry( src );
		target.mUser			= changeV32SecurityEntry( src );

		dest.setSecurityTable( target );
	}

	/** DHCPサーバテーブルのロード */
	protected static void	changeV32DhcpServerTable(
										SystemInformationTable		dest,
										LEDataInputStream			src	)	    throws IOException {

		// The DHCP server section embeds a DNS table using the same reader that fills the
		// system-wide DNS section.
		DhcpServerTable	target = new DhcpServerTable();
		target.mUse					= src.readShortLE();
		target.mIpAddressCount		= src.readShortLE();
		target.mStartIpAddress		= src.readInetAddressLE();
		target.mSubnetMask			= src.readInetAddressLE();
		target.mGatewayIpAddress	= src.readInetAddressLE();
		target.mDnsTable			= changeV32DnsTable( src );
		target.mDomainName			= src.readString( 64 );
		// The lease time is a 32-bit value, followed by a 16-bit DHCP-client preference flag and
		// padding.
		target.mLeaseTime			= src.readIntLE();
		target.mAdvantageDhcpClient = src.readShortLE();
		target.mReserved			= src.readShortLE();

		dest.setDhcpServerTable( target );
	}

	/** DNSテーブルのロード */
	protected static void	changeV32DnsTable(
										SystemInformationTable		dest,
										LEDataInputStream			src	)		throws IOException {

		// Stores the system-wide DNS section by delegating to the overload below, so both share
		// one layout.
		dest.setDnsTable( changeV32DnsTable( src ) );
	}
	
	/**
	 * Overload that returns the DNS record without storing it. It is reused by the DHCP server and
	 * multi-account user loaders.
	 */
	protected static DnsTable		changeV32DnsTable(
										LEDataInputStream			src	)		throws IOException {
		
		DnsTable	target = new DnsTable();
		target.mPrimary			= src.readInetAddressLE();
		target.mSecondary		= src.readInetAddressLE();
		target.mAdvantageDhcpClient = src.readShortLE();
		target.mReserved		= src.readShortLE();

		return target;
	}

	/** DHCPクライアントのロード */
	protected static void	changeV32DhcpClientTable(
										SystemInformationTable		dest,
										LEDataInputStream			src	)	    throws IOException {
		// Older DHCP client layout: only the flags are read, and the host name is set to an empty
		// string so callers never see a missing value.
		DhcpClientTable target = new DhcpClientTable();
		target.mUse			= src.readShortLE();
		target.mLanPortFlag = src.readByte();
		target.mReserved	= src.readByte();
		target.mHostName	= "";

		dest.setDhcpClientTable( target );
	}
	
	/** DHCPクライアントのロード */
	protected static void	changeV3209DhcpClientTable(
										SystemInformationTable		dest,
										LEDataInputStream			src	)	    throws IOException {
		// Newer layout: identical to the older one plus a host-name string read with width 64.
		// Using the wrong variant would misread or overrun the end of the image.
		DhcpClientTable target = new DhcpClientTable();
		target.mUse			= src.readShortLE();
		target.mLanPortFlag = src.readByte();
		target.mReserved	= src.readByte();
		target.mHostName	= src.readString(64);

		dest.setDhcpClientTable( target );
	}
	
	/** IPアドレス変換テーブルのロード */
	protected static IpAddressTransTable changeV32IpAddressTransTable(
										LEDataInputStream			src	)	    throws IOException {
		
		// Address-translation record shared by LAN ports, multi-account users, dial-up and
		// leased-line tables.
		IpAddressTransTable	target = new IpAddressTransTable();
		target.mUse				= src.readShortLE();
		target.mMode			= src.readShortLE();
		target.mIpAddressCount	= src.readShortLE();
		target.mReserved		= src.readShortLE();
		target.mIpAddress		= src.readInetAddressLE();
		target.mKeepTime		= src.readIntLE();

		return target;
	}


	/** オンデマンド接続のロード */
	protected static NetworkDialupTable changeV32NetworkDialupTable(
										LEDataInputStream			src	)	    throws IOException {
		// Outgoing and incoming accounts both use the 32-wide account format, read in that order.
		NetworkDialupTable	target = new NetworkDialupTable();
		target.mOutgoing			= changeV32Account32Table( src );
		target.mIncoming			= changeV32Account32Table( src );
		target.mNegotiationFlag		= src.readShortLE();
		target.mRingTimes			= src.readShortLE();
		target.mDialNumber			= src.readString(64);
		// This address-translation table is the source that the NAT copies in changeV32SioTable
		// and convertV32NetworkDialupTable read from.
		target.mIpAddressTransTable = changeV32IpAddressTransTable( src );

		return target;
	}

	/** 専用線接続のロード */
	protected static LeasedLineTable changeV32LeasedLineTable(
										LEDataInputStream			src	)	    throws IOException {
		// A leased line carries only an AT command string and its address-translation settings.
		LeasedLineTable	target = new LeasedLineTable();
		target.mDialAtCommand			= src.readString(64);
		target.mIpAddressTransTable		= changeV32IpAddressTransTable( src );

		return target;
	}

	/** ルーティングテーブルのロード */
	protected static RouteTable	changeV32RouteTable(
										LEDataInputStream			src	)	    throws IOException {
		// One route: three addresses, one-byte metric and entry number, then 16 bits of padding.
		RouteTable	target = new RouteTable();
		target.mIpAddress			= src.readInetAddressLE();
		target.mSubnetMask			= src.readInetAddressLE();
		target.mGatewayIpAddress	= src.readInetAddressLE();
		target.mMetric				= src.readByte();
		target.mEntryNumber			= src.readByte();
		target.mReserved			= src.readShortLE();

		return target;
	}

	/** LAN共通スタティックルーティングテーブルのロード */
	protected static LanStaticRoutingTable	changeV32LanStaticRoutingTable(
										LEDataInputStream			src	)	    throws IOException {
		// The default route is read before the count, and the eight route slots follow it.
		LanStaticRoutingTable target = new LanStaticRoutingTable();
	
		target.mDefaultGatewayFlag = src.readShortLE();
		target.mReserved			= src.readShortLE();
		target.mDefaultRoute		= changeV32RouteTable( src );
		target.mEntryCount			= src.readShortLE();
		target.mReserved2			= src.readShortLE();
		// All eight slots are read regardless of mEntryCount.
		for ( int i = 0; i < 8; i++ ) {
			target.mRoute[i]		= changeV32RouteTable( src );
		}
		
		return target;
	}
	
	/** SIOスタティックルーティングテーブルのロード */
	protected static SioStaticRoutingTable	changeV32SioStaticRoutingTable(
										LEDataInputStream			src	)	    throws IOException {
		// Same shape as the LAN static routes, except that the second word is a user-specified
		// default gateway flag instead of reserved.
		SioStaticRoutingTable target = new SioStaticRoutingTable();
		target.mDefaultGatewayFlag	= src.readShortLE();
		target.mUserSpecifyDefaultGatewayFlag = src.readShortLE();
		target.mDefaultRoute		= changeV32RouteTable( src );
		target.mEntryCount			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		
		for ( int i = 0; i < 8; i++ ) {
			target.mRoute[i]		= changeV32RouteTable( src );
		}
		
		return target;
	}


	/** NAT拡張テーブルエントリのロード */
	protected static NatExtendEntryTable	changeV32NatExtendEntryTable(
										LEDataInputStream			src	)	    throws IOException {
		// One port-forwarding entry: private address, global port range, a one-byte protocol
		// number, entry number and padding.
		NatExtendEntryTable target = new NatExtendEntryTable();
		
		target.mPrivateIpAddress		= src.readInetAddressLE();
		target.mStartGlobalPortNumber	= src.readShortLE();
		target.mEndGlobalPortNumber		= src.readShortLE();
		target.mProtocolNumber			= src.readByte();
		target.mEntryNumber				= src.readByte();
		target.mReserved				= src.readShortLE();
		
		return target;
	}
	
	/** NAT拡張テーブルのロード */
	protected static NatExtendTable	changeV32NatExtendTable(
										LEDataInputStream			src	)	    throws IOException {
		// Always 32 entries after the count and reserved word.
		NatExtendTable	target = new NatExtendTable();
		
		target.mEntryCount			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		for ( int i = 0; i < 32; i++ ) {
			target.mEntry[i]		= changeV32NatExtendEntryTable( src );
		}
		
		return target;
	}	
	

	/** アカウント16のロード */
	protected static Account16Table	changeV32Account16Table(	
										LEDataInputStream  src)	throws IOException {

		// The three account readers differ only in string width (16, 32 or 64). Each length byte
		// is stored as read and is not used to trim the string.
		Account16Table	target = new Account16Table();
		
		target.mIdLength		= src.readByte();
		target.mId				= src.readString(16);
		target.mPasswordLength	= src.readByte();
		target.mPassword        = src.readString(16);
		target.mReserved		= src.readShortLE();
		
		return target;
	}
	
	/** アカウント32のロード */
	protected static Account32Table	changeV32Account32Table(	
										LEDataInputStream  src)	throws IOException {
		
		// The 32-wide variant is used by network dial-up, RAS server users and email-sharing
		// users.
		Account32Table	target = new Account32Table();
		
		target.mIdLength		= src.readByte();
		target.mId				= src.readString(32);
		target.mPasswordLength	= src.readByte();
		target.mPassword        = src.readString(32);
		target.mReserved		= src.readShortLE();
		
		return target;
	}
	
	/** アカウント64のロード */
	protected static Account64Table	changeV32Account64Table(	
										LEDataInputStream  src)	throws IOException {
		
		// The 64-wide variant is used by multi-account users and the POP3 account of email
		// sharing.
		Account64Table	target = new Account64Table();
		
		target.mIdLength		= src.readByte();
		target.mId				= src.readString(64);
		target.mPasswordLength	= src.readByte();
		target.mPassword        = src.readString(64);
		target.mReserved		= src.readShortLE();
		
		return target;
	}
	
	/** IPアドレステーブルのロード */
	protected static IpAddressTable
								changeV32IpAddressTable(	
										LEDataInputStream	src ) throws IOException {
		
		// An assignment flag plus one address. RAS server tables read two of these back to back,
		// own address first and then the peer's.
		IpAddressTable	target = new IpAddressTable();
		
		target.mAssignFlag			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		target.mIpAddress			= src.readInetAddressLE();
		
		return target;
	}
	
	/** RASサーバテーブルのロード */
	protected static RasServerTable
								changeV32RasServerTable(	
										LEDataInputStream	src	) throws IOException {
		
		// The address tables are read in order: own address, then peer address, then ring count.
		RasServerTable	target = new RasServerTable();
		
		target.mMyIpAddressTable	= changeV32IpAddressTable( src );
		target.mPeerIpAddressTable	= changeV32IpAddressTable( src );
		target.mRingTimes			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		
		return target;
	}
	
	/** RASサーバユーザテーブルのロード */
	protected static RasServerUserCharaTable
								changeV32RasServerUserCharaTable(	
										LEDataInputStream	src	) throws IOException {
		// Unlike most 16-bit fields in this file, the reserved word here is read with readShort
		// rather than readShortLE.
		RasServerUserCharaTable	target = new RasServerUserCharaTable();
		
		target.mSioPortFlag			= src.readByte();
		target.mEntryNumber			= src.readByte();
		target.mReserved			= src.readShort();
		target.mAccount				= changeV32Account32Table( src );
		target.mCallbackTable		= changeV32CallbackTable( src );
		
		return target;
	}
	
	/** コールバックテーブルのロード */
	protected static CallbackTable
								changeV32CallbackTable(		
										LEDataInputStream	src	)	throws IOException {
		// A use flag, a one-byte flag and address type, then a callback number string read with
		// width 64.
		CallbackTable	target = new CallbackTable();
		
		target.mUse					= src.readShortLE();
		target.mFlag				= src.readByte();
		target.mAddressType			= src.readByte();
		target.mDialNumber			= src.readString( 64 );
		
		return target;
	}
	
	/** キープアライブテーブルのロード */
	protected static KeepAliveTable
								changeV32KeepAliveTable(	
										LEDataInputStream	src	)	throws IOException {
		// Four 16-bit fields, with no nested tables.
		KeepAliveTable	target = new KeepAliveTable();
		
		target.mUse					= src.readShortLE();
		target.mCount				= src.readShortLE();
		target.mInterval			= src.readShortLE();
		target.mReserved			= src.readShortLE();
		
		return target;
	}
	
	/** ホストズテーブルのロード */
	protected static HostsTable
								changeV32HostsTable(	
										LEDataInputStream	src	)	throws IOException {
		// The host name is a fixed 32-byte block converted by changeSITtoFQDN with format 2 fixed.
		// The server-name reader, by contrast, takes the format from the stream.
		HostsTable	target = new HostsTable();
		
		byte[]	temp = new byte[32];
		src.read( temp );
		target.mHostName = V30NwgUtl.changeSITtoFQDN( temp, 2 );
		
		target.mIpAddress			= src.readInetAddressLE();
		target.mEntryNumber			= src.readByte();
		target.mReserved			= src.readByte();
		// Two extra reserved bytes pad the record after the entry number.
		for ( int i = 0; i < 2; i++ ) {
			target.mReservedV32[i]	= src.readByte();
		}
	
		return target;
	}
	
	/** サーバ名テーブルのロード */
	protected static ServerNameTable
								changeV32ServerNameTable(	
										LEDataInputStream	src	)	throws IOException {
		// The format type is read first because changeSITtoFQDN needs it to decode the 64-byte
		// name block that follows.
		ServerNameTable	target = new ServerNameTable();
		
		target.mFormatType	= src.readShortLE();
		target.mReserved	= src.readShortLE();
		byte[]	temp = new byte[64];
		src.read( temp );
		target.mName = V30NwgUtl.changeSITtoFQDN( temp, target.mFormatType );
	
		return target;
	}
	
	/** 拡張DNSヘッダのロード */
	protected static ExtensionDns
								changeV32ExtensionDns(	
										LEDataInputStream	src	)	throws IOException {
		// Query-type header embedded in each filter item. changeV32FilteringItemTable may clear
		// mQtype after reading.
		ExtensionDns	target = new ExtensionDns();
		
		target.mQtype		= src.readShortLE();
		target.mReserved	= src.readShortLE();
	
		return target;
	}

	/** メール共有ユーザテーブルのロード */
	protected static EmailSharingUserTable
								changeV32EmailSharingUserTable(	
										LEDataInputStream	src	)	throws IOException {
		// A 32-wide account, then a one-byte flag for receiving unrouted mail, the entry number
		// and padding.
		EmailSharingUserTable	target = new EmailSharingUserTable();
		
		target.mAccount					= changeV32Account32Table( src );
		target.mReceiveUnroutedMailFlag = src.readByte();
		target.mEntryNumber				= src.readByte();
		target.mReserved				= src.readShortLE();
	
		return target;
	}
	
	/** RIP認証のロード */
	protected static RipAuthenticationTable
								changeV32RipAuthenticationTable(	
										LEDataInputStream	src	)	throws IOException {
		// A flag and reserved word, then the password string read with width 16.
		RipAuthenticationTable	target = new RipAuthenticationTable();
		
		target.mFlag		= src.readShortLE();
		target.mReserved	= src.readShortLE();
		target.mPassword	= src.readString( 16 );
	
		return target;
	}

	/** RIPルータエントリのロード */
	protected static RipRouterEntry
								changeV32RipRouterEntry(	
										LEDataInputStream	src	)	throws IOException {
		// One listen-router entry: an address, entry number, reserved byte, and two extra reserved
		// bytes.
		RipRouterEntry	target = new RipRouterEntry();
		
		target.mIpAddress		= src.readInetAddressLE();
		target.mEntryNumber		= src.readByte();
		target.mReserved		= src.readByte();
		for ( int i = 0; i < 2; i++) {
			target.mReservedV32[i] = src.readByte();
		}
	
		return target;
	}
	
	/** RIPリッスンテーブルのロード */
	protected static RipListenTable
								changeV32RipListenTable(	
										LEDataInputStream	src	)	throws IOException {
		
		// Always eight router entries, independent of mEntryCount.
		RipListenTable target = new RipListenTable();
		
		target.mUse			= src.readShortLE();
		target.mFlag		= src.readShortLE();
		target.mEntryCount	= src.readShortLE();
		target.mReserved	= src.readShortLE();

		for ( int i = 0; i < 8; i++ ) {
			target.mRouter[i]	= changeV32RipRouterEntry( src );
		}
	
		return target;
	}

	/** スケジュールエントリのロード */
	protected static SchedulingEntry
								changeV32SchedulingEntry(	
										LEDataInputStream	src	)	throws IOException {
		// Each schedule entry embeds a non-activity timeout table between the multi-account fields
		// and the disconnect flag.
		SchedulingEntry	target = new SchedulingEntry();
		
		target.mSioPortFlag			= src.readByte();
		target.mEntryKind			= src.readByte();
		target.mReserved1			= src.readShortLE();
		target.mStartTime			= src.readIntLE();
		target.mEndTime				= src.readIntLE();
		target.mUseMultiAccountNumber = src.readShortLE();
		target.mReserved2			= src.readShortLE();
		target.mNonActiveTimeOutTable = changeV32NonActiveTimeOutTable( src );
		target.mDisconnectFlag		= src.readByte();
		target.mEntryNumber			= src.readByte();
		target.mReserved3			= src.readShortLE();
	
		return target;
	}
	
	/** 無通信タイムアウトのロード */
	protected static NonActiveTimeOutTable
								changeV32NonActiveTimeOutTable(	
										LEDataInputStream	src	)	throws IOException {
		// Send and receive timeouts, each a 32-bit value.
		NonActiveTimeOutTable	target = new NonActiveTimeOutTable();
		
		target.mSend		= src.readIntLE();
		target.mReceive		= src.readIntLE();
	
		return target;
	}
	
	/** 送信元ルーティングテーブルのロード */
	protected static SourceRouteTable
								changeV32SourceRouteTable(	
										LEDataInputStream	src	)	throws IOException {
		// Four one-byte fields precede the address and mask, unlike the header of
		// SourceRoutingTable.
		SourceRouteTable	target = new SourceRouteTable();
		
		target.mOutputPortFlag		= src.readByte();
		target.mMetric				= src.readByte();
		target.mEntryNumber			= src.readByte();
		target.mReserved			= src.readByte();
		target.mIpAddress			= src.readInetAddressLE();
		target.mSubnetMask			= src.readInetAddressLE();
	
		return target;
	}

	/** UARTオープンモードのロード */
	protected static UartOpenModeTable
								changeV32UartOpenModeTab(	
										LEDataInputStream	src	)	throws IOException {
		// DTE speed and mode, each 16 bits.
		UartOpenModeTable	target = new UartOpenModeTable();
		
		target.mDteSpeed		= src.readShortLE();
		target.mMode			= src.readShortLE();
	
		return target;
	}
	
	/** スクリプトのロード */
	protected static ScriptTable
								changeV32ScriptTable(	
										LEDataInputStream	src	)	throws IOException {
		// The AT command block comes first, then four short strings each read with width 8.
		ScriptTable	target = new ScriptTable();
		
		target.mAtCommandTable = changeV32AtCommandTable( src );
		target.mDialPrefix		= src.readString( 8 );
		target.mTerminator		= src.readString( 8 );
		target.mTone			= src.readString( 8 );
		target.mPulse			= src.readString( 8 );
		
		// The 1280-byte response area is kept as raw bytes without decoding. readFully requires
		// the whole block to be present.
		byte[]	temp = new byte[1280];
		src.readFully( temp ); 
		target.mResponse = temp;
		
	
		return target;
	}
	
	/** ATコマンドテーブルのロード */
	protected static AtCommandTable
								changeV32AtCommandTable(	
										LEDataInputStream	src	)	throws IOException {
		// Five AT command strings in fixed order and widths: 128, 128, 16, 16, 128.
		AtCommandTable	target = new AtCommandTable();
		
		target.mInit			= src.readString( 128 );
		target.mSettings		= src.readString( 128 );
		target.mAnswer			= src.readString( 16 );
		target.mHangup			= src.readString( 16 );
		target.mUserInit		= src.readString( 128 );
	
		return target;
	}
	
	/** PPPテーブルのロード */
	protected static PppTable
								changeV32PppTable(	
										LEDataInputStream	src	)	throws IOException {
		// Keep-alive settings precede the PAP/CHAP inhibit flags.
		PppTable	target = new PppTable();
		
		target.mKeepAlive			= changeV32KeepAliveTable( src );
		target.mAuthenticationTable	= changeV32AuthenticationTable( src );
	
		return target;
	}
	
	/** 認証テーブルのロード */
	protected static AuthenticationTable
								changeV32AuthenticationTable(	
										LEDataInputStream	src	)	throws IOException {
		AuthenticationTable	target = new AuthenticationTable();
		
		target.mInhibitPapRequest	= src.readShortLE();
		target.mInhibitChapRequest	= src.readShortLE();
	
		return target;
	}
	
	/** ダイアルアップスクリプトテーブルのロード */
	protected static DialupScriptTable
								changeV32DialupScriptTable(	
										LEDataInputStream	src	)	throws IOException {
		// The script body is a raw 256-byte block kept undecoded. readFully throws if the image
		// ends early.
		DialupScriptTable	target = new DialupScriptTable();
		
		target.mUse				= src.readShortLE();
		target.mTimeOut			= src.readShortLE();
		
		target.mScripts			= new byte[256];
		src.readFully( target.mScripts );
	
		return target;
	}
	
	/** フィルタリングアイテムテーブルのロード */
	protected static FilteringItemTable
								changeV32FilteringItemTable(	
										LEDataInputStream	src	)	throws IOException {
		// A filter item opens with eight single-byte fields and the extended DNS header, then
		// addresses, masks and four 16-bit port bounds.
		FilteringItemTable	target = new FilteringItemTable();
		
		target.mMode					= src.readByte();
		target.mEntryNumber				= src.readByte();
		target.mInputPortFlag			= src.readByte();
		target.mOutputPortFlag			= src.readByte();
		target.mProtocolNumber			= src.readByte();
		target.mTcpFlags				= src.readByte();
		target.mTcpFlagsMask			= src.readByte();
		target.mCheckMode				= src.readByte();
		target.mExtensionDns			= changeV32ExtensionDns( src );
		target.mSourceIpAddress			= src.readInetAddressLE();
		target.mSourceSubnetMask		= src.readInetAddressLE();
		target.mDestinationIpAddress	= src.readInetAddressLE();
		target.mDestinationSubnetMask	= src.readInetAddressLE();
		target.mStartSourcePortNumber	= src.readShortLE();
		target.mEndSourcePortNumber		= src.readShortLE();
		target.mStartDestinationPortNumber 	= src.readShortLE();
		target.mEndDestinationPortNumber 	= src.readShortLE();
		
		// UDP(17)以外でDNSポート(53)を含む場合は拡張DNSのQtypeをクリア
		if ( 17 != target.mProtocolNumber ) {
			// The query type is cleared when either the source or destination port range contains
			// 53. For example, protocol 6 with destination ports 50 to 60 gives 50 <= 53 and 60 >=
			// 53, so mQtype becomes 0. With protocol 17 the value read is kept.
			if ( (     target.mStartSourcePortNumber		 <= 53 
					&& target.mEndSourcePortNumber		 >= 53 )
					
				||  (  target.mStartDestinationPortNumber <= 53 
					&& target.mEndDestinationPortNumber	 >= 53 ) ) {
				target.mExtensionDns.mQtype = 0;
			}
		}
		
		return target;
	}
	
	/** セキュリティエントリのロード */
	protected static SecurityEntry
								changeV32SecurityEntry(	
										LEDataInputStream	src	)	throws IOException {
		// Security entries use the 16-wide account format, followed by an address and mask.
		SecurityEntry	target = new SecurityEntry();
		
		target.mAccount					= changeV32Account16Table( src );
		target.mIpAddress				= src.readInetAddressLE();
		target.mSubnetMask				= src.readInetAddressLE();
	
		return target;
	}	

	
	// 変更後の処理
	
	protected static void	convertV32Parameter(		SystemInformationTable	dest ) {
		
		// Post-processing for an already populated table. The schedule conversion runs first, then
		// dial-up and leased-line NAT copying for both serial ports.
		convertV31SchedulingToConnectParameterTable( dest );
		convertV32NetworkDialupTable( dest );
		convertV32LeasedLineTable( dest );
		
		// Reasserts serial... rather, reasserts LAN port 0 as the default LAN table, the same
		// choice changeV32LanTable makes while parsing.
		dest.setLanTable( dest.getLanTable(0) );
	
	}

	/** ダイアルの接続パラメータテーブルの変換 */
	protected static void	convertV32NetworkDialupTable(SystemInformationTable dest) {
		// For both serial ports, copies four dial-up address-translation fields into the NAT table
		// and stores the port back in place. This is the same copy changeV32SioTable performs
		// while loading.
		for ( int i = 0; i < 2; i++) {
			
			SioTable sio = dest.getSioTable(i);
			
			sio.mNetworkDialupTable.mNatTable.mIpAddress = sio.mNetworkDialupTable.mIpAddressTransTable.mIpAddress;
			sio.mNetworkDialupTable.mNatTable.mIpAddressCount = sio.mNetworkDialupTable.mIpAddressTransTable.mIpAddressCount;
			sio.mNetworkDialupTable.mNatTable.mKeepTime = sio.mNetworkDialupTable.mIpAddressTransTable.mKeepTime;
			sio.mNetworkDialupTable.mNatTable.mUse = sio.mNetworkDialupTable.mIpAddressTransTable.mUse;
			
			dest.setSioTable( sio, i );
		}
	}
	
	/** 専用線の接続パラメータテーブルの変換 */
	protected static void	convertV32LeasedLineTable(SystemInformationTable dest) {
		// Leased-line counterpart of convertV32NetworkDialupTable: the same four fields are
		// mirrored for both serial ports.
		for ( int i = 0; i < 2; i++) {
			
			SioTable sio = dest.getSioTable(i);
			
			sio.mLeasedLineTable.mNatTable.mIpAddress = sio.mLeasedLineTable.mIpAddressTransTable.mIpAddress;
			sio.mLeasedLineTable.mNatTable.mIpAddressCount = sio.mLeasedLineTable.mIpAddressTransTable.mIpAddressCount;
			sio.mLeasedLineTable.mNatTable.mKeepTime = sio.mLeasedLineTable.mIpAddressTransTable.mKeepTime;
			sio.mLeasedLineTable.mNatTable.mUse = sio.mLeasedLineTable.mIpAddressTransTable.mUse;
			
			dest.setSioTable( sio, i );
		}
	}

}
