/*
 * Converts a v2 system information table into the v3 layout by copying each settings group from a
 * V2SystemInformationTable into the matching table of a SystemInformationTable. change is the only
 * public method; it runs twelve private converters in a fixed order, and each one gets a v3 table
 * from mySit, fills it from the v2 source, and stores it back with the matching setter. The target
 * is updated in place and also returned. All converters except changeSecurityTable catch every
 * Exception themselves, so a failure in one group stops only that group. changeSecurityTable runs
 * last because it reads the LAN address and mask that changeLanTable has already written.
 */
package sit.v2;

import java.net.InetAddress;

import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NwgDefine;
import sit.v3.RasServerUserTable;
import sit.v3.SecurityTable;
import sit.v3.SioTable;
import sit.v3.SntpTable;
import sit.v3.SyslogTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30LanTable;

import system.SystemProperty;

import util.com.InetAddressEx;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;

/**
 * Holds only static methods. Being final, the class cannot be subclassed, and it gets the
 * NwgDefine constants through the interface.
 */
public final class V2toSIT extends SystemProperty implements NwgDefine {

	/**
	 * Fills mySit from sit2 and returns the same mySit reference. The order of calls matters only
	 * where a later step reads an earlier result: changeSecurityTable uses the LAN table written
	 * by changeLanTable. Fields that no converter touches keep whatever values mySit already held.
	 */
	public static SystemInformationTable change( SystemInformationTable mySit, V2SystemInformationTable sit2 ) throws NwgException {
		
		try {
			V2toSIT.changeSystemCommonTable	( mySit, sit2 );
			V2toSIT.changeLanTable			( mySit, sit2 );
			V2toSIT.changeSioTable			( mySit, sit2 );
			V2toSIT.changeMultiAccountUserTable	( mySit, sit2 );
			V2toSIT.changeRasServerUserTable	( mySit, sit2 );
			V2toSIT.changeIpFilteringTable	( mySit, sit2 );
			V2toSIT.changeSyslogTable		( mySit, sit2 );
			V2toSIT.changeDhcpServerTable	( mySit, sit2 );
			V2toSIT.changeEmailSharingTable	( mySit, sit2 );
			V2toSIT.changeSntpTable			( mySit, sit2 );
			V2toSIT.changeDnsTable			( mySit, sit2 );
			V2toSIT.changeSecurityTable		( mySit, sit2 );
		}
		catch( Exception e ) {
			// Only exceptions that a step does not catch itself reach this handler. With the steps
			// as written, that means the calls in changeSecurityTable outside its narrow catch.
			// The cause is dropped and replaced by nFAILED_MAKE_SYSINFO with an empty message.
			throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
		}

		// The caller's own object is returned, so callers may use either the argument or the
		// result.
		return	mySit;
	}

	/**
	 * Takes the nickname from the v2 root table and builds the v3 time zone from the v2 SNTP
	 * table's offset flag, hour and minute. An exception on either line skips the setter, so the
	 * common table keeps its earlier values.
	 */
	private static void changeSystemCommonTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
	
		try {

			SystemCommonTable		scTable	= mySit.getSystemCommonTable();
			V2SntpTable				stTable	= sit2.getSntpTable();
			
			scTable.mNickName	= new String( sit2.getNickName() );
			// V30NwgUtl.changeTimeZone receives the three v2 offset fields and a zero fourth
			// argument.
			scTable.mTimeZone	= V30NwgUtl.changeTimeZone( stTable.mTimeOffsetFlag, stTable.mTimeOffsetHour, stTable.mTimeOffsetMin, (short)0 );
			
			// The table is written back through the setter rather than relying on the reference
			// fetched above.
			mySit.setSystemCommonTable( scTable );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the board address and mask, the default gateway and up to eight static routes from
	 * the v2 LAN router table. Route slots past the v2 entry count are zeroed so that no stale
	 * routes remain.
	 */
	private static void changeLanTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
	
		try {

			LanTable			lan		= mySit.getLanTable();
			V2LanSetTable		lstTable= sit2.getLanSetTable();
			
			lan.mIpAddress	= lstTable.mBoardIpAddress;
			lan.mSubnetMask	= lstTable.mBoardSubnetMask;

			// The v2 default gateway field is copied into the v3 flag as it stands, with no
			// remapping of its value.
			lan.mLanStaticRoutingTable.mDefaultGatewayFlag	= lstTable.mLanRouterTable.mDefaultGateway;

			lan.mLanStaticRoutingTable.mDefaultRoute.mIpAddress			= InetAddress.getByName( "0.0.0.0" );
			lan.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask		= InetAddress.getByName( "0.0.0.0" );
			lan.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress	= lstTable.mLanRouterTable.mGatewayAddress;
			lan.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber		= 0;
	
			// The loop bound is the count just copied, so exactly the v2 entries are copied; for
			// example, a count of 3 fills slots 0 to 2.
			lan.mLanStaticRoutingTable.mEntryCount							= lstTable.mLanRouterTable.mEntryCount;
			int i;
			for ( i = 0 ; i < lan.mLanStaticRoutingTable.mEntryCount ; i++ ) {

				lan.mLanStaticRoutingTable.mRoute[i].mIpAddress			= lstTable.mLanRouterTable.mRoute[i].mIpAddress;
				lan.mLanStaticRoutingTable.mRoute[i].mSubnetMask		= lstTable.mLanRouterTable.mRoute[i].mSubnetMask;
				lan.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress	= lstTable.mLanRouterTable.mRoute[i].mGatewayAddress;
				// Entry numbers are 1-based in slot order; with a count of 3 the slots get numbers
				// 1, 2 and 3, and slots 3 to 7 are cleared below with number 0.
				lan.mLanStaticRoutingTable.mRoute[i].mEntryNumber		= (byte)( i + 1 );
			}

			// clear the unused route entries
			for ( ; ( i < 8 ); i++ ) {

				lan.mLanStaticRoutingTable.mRoute[i].mIpAddress			= InetAddress.getByName( "0.0.0.0" );
				lan.mLanStaticRoutingTable.mRoute[i].mSubnetMask		= InetAddress.getByName( "0.0.0.0" );
				lan.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress	= InetAddress.getByName( "0.0.0.0" );
				lan.mLanStaticRoutingTable.mRoute[i].mMetric			= 0;
				lan.mLanStaticRoutingTable.mRoute[i].mEntryNumber		= 0;
			}
			
			// The setter is reached only if no route assignment threw.
			mySit.setLanTable( lan );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Runs once per serial port (index 0 and 1) and combines four v2 tables per port: the set
	 * tables 1 to 3 and the script table. The connect mode is masked to its low 16 bits before
	 * mapping. For example, 0x00010002 masks to 2 and becomes 3, 6 becomes 7, and 4 passes through
	 * as 4.
	 */
	private static void changeSioTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
	
		try {

			// The index i selects both the v2 source tables and the v3 port table, and it also
			// feeds the port flag values (i + 1) written below.
			for ( int i = 0 ; i < 2 ; i++ ) {

				SioTable				sio			= mySit.getSioTable( i );

				V2SioSetTable			sitSio1		= sit2.getSioSetTable( i );
				V2SioSetTable2			sitSio2		= sit2.getSioSetTable2( i );
				V2SioSetTable3			sitSio3		= sit2.getSioSetTable3( i );
				V2ScriptTable			sitScpt		= sit2.getScriptTable( i );

				// The alive flag comes from the multi-account part of the third v2 set table, not
				// from the first.
				sio.mAlive		= sitSio3.mMultiAccount.mSioAlive;
				sio.mModemName	= new String( sitSio1.mModemName );
				sio.mLineKind	= sitSio1.mLineKind;
				
				// modes 1/2 and 5/6 are merged into single v3 modes
				if ( ( ( 1 == ( ( sitSio1.mConnectMode ) & 0xffff ) ) || ( 2 == ( ( sitSio1.mConnectMode ) & 0xffff ) ) ) )	sio.mConnectMode	= 3;			
				else if ( ( ( 5 == ( ( sitSio1.mConnectMode ) & 0xffff ) ) || ( 6 == ( ( sitSio1.mConnectMode ) & 0xffff ) ) ) )	sio.mConnectMode	= 7;
				else																		sio.mConnectMode	= sitSio1.mConnectMode	& 0xffff;

				// Each port owns a block of four multi-account numbers. Port 1 with a v2 initial
				// number of 2 gives 1 * 4 + 2 = 6.
				sio.mUseMultiAccountInitialNumber	= (short)( i * 4 + sitSio3.mMultiAccount.mInitNumber	);
				sio.mUartOpenModeTable.mDteSpeed	= sitScpt.mSioModeTable.mDteSpeed;
				// The DTE speed is copied from the script table, while the UART open mode is
				// always set to 3.
				sio.mUartOpenModeTable.mMode		= 3;

				sio.mScriptTable.mAtCommandTable.mInit		= sitScpt.mAtCommandTable.mInit;
				sio.mScriptTable.mAtCommandTable.mSettings	= sitScpt.mAtCommandTable.mSetting;
				sio.mScriptTable.mAtCommandTable.mAnswer	= sitScpt.mAtCommandTable.mAnswer;
				sio.mScriptTable.mAtCommandTable.mHangup	= sitScpt.mAtCommandTable.mHangup;

				// The delimiter is appended only to a non-empty extension; "AT1" becomes "AT1"
				// plus the delimiter, and "" stays "".
				sio.mScriptTable.mAtCommandTable.mUserInit	= sitScpt.mAtCommandTable.mAtExtension;
				if ( 0 !=  sitScpt.mAtCommandTable.mAtExtension.length() )	sio.mScriptTable.mAtCommandTable.mUserInit		+= sitScpt.mDelimiter;

				sio.mScriptTable.mDialPrefix= sitScpt.mPulseTone;
				sio.mScriptTable.mTerminator= sitScpt.mDelimiter;
				// With no modem name, both tone and pulse strings are blanked; otherwise they keep
				// their earlier v3 values.
				if ( sio.mModemName.equals( "" ) ) {
					sio.mScriptTable.mTone	= "";
					sio.mScriptTable.mPulse	= "";
				}
						

				// A v2 value of 0 selects assign flag 0 with the v2 local address. Any other value
				// selects flag 2 and leaves the v3 address unchanged.
				if ( 0 == sitSio1.mRasServerTable.mRasIpLan ) {
					sio.mRasServerTable.mMyIpAddressTable.mAssignFlag	= 0;
					sio.mRasServerTable.mMyIpAddressTable.mIpAddress	= sitSio1.mRasServerTable.mRasMyAddress;
				}
				else	sio.mRasServerTable.mMyIpAddressTable.mAssignFlag	= 2;

				// A v2 DHCP value of 0 selects assign flag 0 with the v2 peer address. Any other
				// value selects flag 4 and leaves the v3 peer address unchanged.
				if ( 0 == sitSio2.mRasIpSettingTable.mDhcp ) {
					sio.mRasServerTable.mPeerIpAddressTable.mAssignFlag	= 0;
					sio.mRasServerTable.mPeerIpAddressTable.mIpAddress	= sitSio1.mRasServerTable.mRasIpAddress;
				}
				else	sio.mRasServerTable.mPeerIpAddressTable.mAssignFlag	= 4;

				sio.mRasServerTable.mRingTimes						= sitScpt.mRingTimes;

				// Outgoing and incoming dial-up credentials are copied together with their stored
				// lengths; the lengths are not recomputed from the strings.
				sio.mNetworkDialupTable.mOutgoing.mIdLength		= sitSio1.mIspLanTable.mOutGoing.mUserIdLength;
				sio.mNetworkDialupTable.mOutgoing.mId			= sitSio1.mIspLanTable.mOutGoing.mUserId;
				sio.mNetworkDialupTable.mOutgoing.mPasswordLength=sitSio1.mIspLanTable.mOutGoing.mPasswordLength;
				sio.mNetworkDialupTable.mOutgoing.mPassword		= sitSio1.mIspLanTable.mOutGoing.mPassword;

				sio.mNetworkDialupTable.mIncoming.mIdLength		= sitSio1.mIspLanTable.mInComming.mUserIdLength;
				sio.mNetworkDialupTable.mIncoming.mId			= sitSio1.mIspLanTable.mInComming.mUserId;
				sio.mNetworkDialupTable.mIncoming.mPasswordLength= sitSio1.mIspLanTable.mInComming.mPasswordLength;
				sio.mNetworkDialupTable.mIncoming.mPassword		= sitSio1.mIspLanTable.mInComming.mPassword;

				sio.mNetworkDialupTable.mNegotiationFlag		= sitSio1.mIspLanTable.mNegotiationFlag;

				// Like the AT extension, the delimiter is added only after a non-empty dial
				// string.
				sio.mNetworkDialupTable.mDialNumber				= sitScpt.mIspLan.mDial;
				if ( 0 != sitScpt.mIspLan.mDial.length() )	sio.mNetworkDialupTable.mDialNumber	+= sitScpt.mDelimiter;

				// Dial-up and leased-line NAT settings are both filled from the same v2 multi-IP
				// change table and the same clean time, so the two end up identical.
				sio.mNetworkDialupTable.mNatTable.mUse				= sitSio2.mMultiIpChangeTable.mMode;
				sio.mNetworkDialupTable.mNatTable.mIpAddressCount	= sitSio2.mMultiIpChangeTable.mIpCount;
				sio.mNetworkDialupTable.mNatTable.mIpAddress		= sitSio2.mMultiIpChangeTable.mIpAddress;
				sio.mNetworkDialupTable.mNatTable.mKeepTime			= sitSio1.mNatTableCleanTime;

				sio.mLeasedLineTable.mDialAtCommand					= sitScpt.mAtCommandTable.mLeasedLine;
				if ( 0 != sitScpt.mAtCommandTable.mLeasedLine.length() )	sio.mLeasedLineTable.mDialAtCommand	+= sitScpt.mDelimiter;

				sio.mLeasedLineTable.mNatTable.mUse					= sitSio2.mMultiIpChangeTable.mMode;
				sio.mLeasedLineTable.mNatTable.mIpAddressCount		= sitSio2.mMultiIpChangeTable.mIpCount;
				sio.mLeasedLineTable.mNatTable.mIpAddress			= sitSio2.mMultiIpChangeTable.mIpAddress;
				sio.mLeasedLineTable.mNatTable.mKeepTime			= sitSio1.mNatTableCleanTime;


				// Tests the raw v2 connect mode, not the remapped value above. For example, mode 8
				// gives 8 & 0x138 = 8, so keep-alive is on; mode 4 gives 0, so it is off.
				if ( 0 != ( sitSio1.mConnectMode & 0x138 ) ) sio.mPppTable.mKeepAlive.mUse	= 1;
				else										sio.mPppTable.mKeepAlive.mUse	= 0;

				sio.mPppTable.mKeepAlive.mCount						= sitSio1.mPppTable.mKeepAliveCount;
				sio.mPppTable.mKeepAlive.mInterval					= sitSio1.mPppTable.mKeepAliveInterval;

				sio.mPppTable.mAuthenticationTable.mInhibitPapRequest	= sitSio1.mPppTable.mInhibitPapRequest;
				sio.mPppTable.mAuthenticationTable.mInhibitChapRequest	= sitSio1.mPppTable.mInhibitChapRequest;


				// Both v3 gateway flags take the single v2 default gateway value.
				sio.mSioStaticRoutingTable.mDefaultGatewayFlag			= sitSio1.mSioRouterTable.mDefaultGateway;
				sio.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag= sitSio1.mSioRouterTable.mDefaultGateway;

				// The serial default route is all zeros, gateway included, unlike the LAN default
				// route, which takes its gateway from v2.
				sio.mSioStaticRoutingTable.mDefaultRoute.mIpAddress			= InetAddress.getByName( "0.0.0.0" );
				sio.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask		= InetAddress.getByName( "0.0.0.0" );
				sio.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress	= InetAddress.getByName( "0.0.0.0" );
				sio.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber		= 0;

				sio.mSioStaticRoutingTable.mEntryCount	= sitSio1.mSioRouterTable.mEntryCount;

				int j;
				for ( j = 0 ; j < sio.mSioStaticRoutingTable.mEntryCount ; j++ ) {

					sio.mSioStaticRoutingTable.mRoute[j].mIpAddress			= sitSio1.mSioRouterTable.mSioRoute[j].mIpAddress;
					sio.mSioStaticRoutingTable.mRoute[j].mSubnetMask		= sitSio1.mSioRouterTable.mSioRoute[j].mSubnetMask;
					sio.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress	= InetAddress.getByName( "0.0.0.0" );
					sio.mSioStaticRoutingTable.mRoute[j].mEntryNumber		= (byte)( j + 1 );
				}

				// Slots from the v2 count up to 8 are zeroed, including metric and entry number.
				for ( ;( j < 8 ); j++ ) {

					sio.mSioStaticRoutingTable.mRoute[j].mIpAddress			= InetAddress.getByName( "0.0.0.0" );
					sio.mSioStaticRoutingTable.mRoute[j].mSubnetMask		= InetAddress.getByName( "0.0.0.0" );
					sio.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress	= InetAddress.getByName( "0.0.0.0" );
					if ( 0 == i )	sio.mSioStaticRoutingTable.mRoute[j].mMetric	= 0;
					else			sio.mSioStaticRoutingTable.mRoute[j].mMetric	= 0;
					sio.mSioStaticRoutingTable.mRoute[j].mEntryNumber		= 0;
				}
			
				// Each port always gets exactly three connect-parameter entries with fixed roles,
				// filled at indexes 0, 1 and 2 through k.
				sio.mConnectParameterTable.mReserved1	= 0x00;
				sio.mConnectParameterTable.mReserved2	= 0x00;
				sio.mConnectParameterTable.mEntryCount	= 3;

				int k = 0;
				
				// The first entry carries the v2 send and receive idle timeouts, with zero start
				// and end times.
				sio.mConnectParameterTable.mEntry[k].mSioPortFlag	= (byte)( i + 1 );
				sio.mConnectParameterTable.mEntry[k].mEntryKind		= (byte)0x88;
				sio.mConnectParameterTable.mEntry[k].mStartTime		= 0;
				sio.mConnectParameterTable.mEntry[k].mEndTime		= 0;

				sio.mConnectParameterTable.mEntry[k].mUseMultiAccountNumber	= 0;

				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mSend	= sitSio1.mDownTimerTable.mSendTimeOut;
				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mReceive= sitSio1.mDownTimerTable.mReceiveTimeOut;

				sio.mConnectParameterTable.mEntry[k].mDisconnectFlag	= 0;
				sio.mConnectParameterTable.mEntry[k].mEntryNumber		= 0;	
				
				k++;

				// The second entry carries the v2 no-down time window. Its kind is 0x02 when the
				// v2 no-down flag is 0 and 0x82 otherwise.
				sio.mConnectParameterTable.mEntry[k].mSioPortFlag	= (byte)( i + 1 );
				if ( 0 == sitSio1.mDownTimerTable.mNoDownFlag )	sio.mConnectParameterTable.mEntry[k].mEntryKind	= (byte)0x02;
				else								sio.mConnectParameterTable.mEntry[k].mEntryKind	= (byte)0x82;
				sio.mConnectParameterTable.mEntry[k].mStartTime		= sitSio1.mDownTimerTable.mNoDownStartTime;
				sio.mConnectParameterTable.mEntry[k].mEndTime		= sitSio1.mDownTimerTable.mNoDownEndTime;

				sio.mConnectParameterTable.mEntry[k].mUseMultiAccountNumber	= 0;

				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mSend	= 0;
				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mReceive	= 0;

				sio.mConnectParameterTable.mEntry[k].mDisconnectFlag	= 0;
				sio.mConnectParameterTable.mEntry[k].mEntryNumber		= 0;	
				
				k++;

				// The third entry reflects auto-connect: kind 0x84 when v2 auto-connect is 0 and
				// 0x04 otherwise. Both times and both timeouts are zero.
				sio.mConnectParameterTable.mEntry[k].mSioPortFlag	= (byte)( i + 1 );
				if ( 0 == sitSio1.mAutoConnect )	sio.mConnectParameterTable.mEntry[k].mEntryKind	= (byte)0x84;
				else								sio.mConnectParameterTable.mEntry[k].mEntryKind	= (byte)0x04;
				
				sio.mConnectParameterTable.mEntry[k].mStartTime		= 0;
				sio.mConnectParameterTable.mEntry[k].mEndTime		= 0;

				sio.mConnectParameterTable.mEntry[k].mUseMultiAccountNumber	= 0;

				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mSend	= 0;
				sio.mConnectParameterTable.mEntry[k].mNonActiveTimeOutTable.mReceive	= 0;

				sio.mConnectParameterTable.mEntry[k].mDisconnectFlag	= 0;
				sio.mConnectParameterTable.mEntry[k].mEntryNumber		= 0;	


				// NAT extension entries are copied by the v2 masquerade count and numbered from 1
				// in slot order.
				sio.mNatExtendTable.mEntryCount = sitSio2.mMasqueradeExtendTable.mEntryCount;

				int l;
				for ( l = 0 ; l < sio.mNatExtendTable.mEntryCount ; l++ ) {

					sio.mNatExtendTable.mEntry[l].mPrivateIpAddress		= sitSio2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[l].mPrivateIp;
					sio.mNatExtendTable.mEntry[l].mStartGlobalPortNumber= sitSio2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[l].mGlobalBeginPort;
					sio.mNatExtendTable.mEntry[l].mEndGlobalPortNumber	= sitSio2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[l].mGlobalEndPort;
					sio.mNatExtendTable.mEntry[l].mProtocolNumber		= sitSio2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[l].mProtocol;
					sio.mNatExtendTable.mEntry[l].mEntryNumber			= (byte)( l + 1 );
				}

				// Unused NAT extension slots up to 32 are reset to a zero address and zero ports,
				// protocol and number.
				for ( ; l < 32 ; l++ ) {
					sio.mNatExtendTable.mEntry[l].mPrivateIpAddress		= InetAddress.getByName( "0.0.0.0" );
					sio.mNatExtendTable.mEntry[l].mStartGlobalPortNumber= 0;
					sio.mNatExtendTable.mEntry[l].mEndGlobalPortNumber	= 0;
					sio.mNatExtendTable.mEntry[l].mProtocolNumber		= 0;
					sio.mNatExtendTable.mEntry[l].mEntryNumber			= 0;
				}
				
				// Stores the port table at the same index it was read from.
				mySit.setSioTable( sio, i );
			}
		}
		catch( Exception e ) {
		}

	}

	/**
	 * Builds the eight v3 multi-account users from the v2 dial accounts. Index i maps to port j =
	 * i / 4 and account k = i % 4; for example, i = 5 gives port 1, account 1, port flag 2 and
	 * entry number 6.
	 */
	private static void changeMultiAccountUserTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {

		try {

			for ( int i = 0 ; i < 8 ; i++ ) {

				MultiAccountUserTable	user	= mySit.getMultiAccountUserTable( i );

				// four dial accounts per serial port
				int j = i / 4;
				int k = i % 4;

				// All three v2 source tables come from port j, so the four users of one port share
				// its script, down-timer and auto-connect settings.
				V2SioSetTable			sitSio1	= sit2.getSioSetTable( j );
				V2SioSetTable3			sitSio3	= sit2.getSioSetTable3( j );
				V2ScriptTable			sitScpt	=sit2.getScriptTable( j );

				user.mUse						= sitSio3.mMultiAccount.mDialAccount[k].mEnable;

				user.mSioPortFlag				= (byte)( j + 1 );
				user.mEntryNumber				= (byte)( i + 1 );
				user.mNickName					= sitSio3.mMultiAccount.mDialAccount[k].mNickName;
				// Every user on a port gets that port's AT extension, with the delimiter added
				// only when it is non-empty.
				user.mUserInit					= sitScpt.mAtCommandTable.mAtExtension;
				if ( 0 != sitScpt.mAtCommandTable.mAtExtension.length() )	user.mUserInit	+= sitScpt.mDelimiter;

				user.mAccount.mIdLength			= sitSio3.mMultiAccount.mDialAccount[k].mUserIdLength;
				user.mAccount.mId				= sitSio3.mMultiAccount.mDialAccount[k].mUserId;
				user.mAccount.mPasswordLength	= sitSio3.mMultiAccount.mDialAccount[k].mPasswordLength;
				user.mAccount.mPassword			= sitSio3.mMultiAccount.mDialAccount[k].mPassword;

				// Each of the three dial numbers gets the port delimiter only when it is
				// non-empty.
				for ( int l = 0 ; l < 3 ; l++ ) {

					user.mDialNumber[l]				= sitSio3.mMultiAccount.mDialAccount[k].mDial[l];
					if ( 0 != sitSio3.mMultiAccount.mDialAccount[k].mDial[l].length() )	user.mDialNumber[l]	+= sitScpt.mDelimiter;
				}

				// Only the fourth account of each port (k == 3) reads the v2 IP flag: 1 gives
				// assign flag 0, any other value gives 1. Accounts 0 to 2 always get 0, yet all
				// four copy the v2 address.
				if ( 3 == k )	{

					if ( 1 == sitSio3.mMultiAccount.mDialAccount[k].mMyIpFlag )	user.mRasClientIpAddressTable.mAssignFlag	= 0;
					else														user.mRasClientIpAddressTable.mAssignFlag	= 1;
				}
				else	user.mRasClientIpAddressTable.mAssignFlag	= 0;

				user.mRasClientIpAddressTable.mIpAddress= sitSio3.mMultiAccount.mDialAccount[k].mMyIpAddress;


				// v2 callback 1 maps to use 0 and flag 2, 2 maps to use 1 and flag 1, and any
				// other value maps to use 1 and flag 2.
				if ( 1 == sitSio3.mMultiAccount.mDialAccount[k].mCallback) {
					user.mCallbackTable.mUse		= 0;
					user.mCallbackTable.mFlag		= 2;
				}
				else if ( 2 == sitSio3.mMultiAccount.mDialAccount[k].mCallback) {
					user.mCallbackTable.mUse		= 1;
					user.mCallbackTable.mFlag		= 1;
				}
				else {
					user.mCallbackTable.mUse		= 1;
					user.mCallbackTable.mFlag		= 2;
				}

				user.mCallbackTable.mAddressType	= sitSio3.mMultiAccount.mDialAccount[k].mAddressType;
				user.mCallbackTable.mDialNumber		= sitSio3.mMultiAccount.mDialAccount[k].mCallbackDial;
			
				user.mDialupScriptTable.mUse		= sitSio3.mMultiAccount.mDialAccount[k].mScriptSetTable.mUse;
				user.mDialupScriptTable.mTimeOut	= sitSio3.mMultiAccount.mDialAccount[k].mScriptSetTable.mTimeOut;

				// A non-zero first byte keeps the v2 script array. Otherwise a new 256-byte array
				// is built with four set bytes followed by zeros.
				if ( 0 != sitSio3.mMultiAccount.mDialAccount[k].mScriptSetTable.mScripts[0] ) {
					user.mDialupScriptTable.mScripts	= sitSio3.mMultiAccount.mDialAccount[k].mScriptSetTable.mScripts;
				}
				else {
					// empty script: use a default one
					user.mDialupScriptTable.mScripts	= new byte[ 256 ];

					user.mDialupScriptTable.mScripts[0]	= 0x10;
					user.mDialupScriptTable.mScripts[1]	= 0x01;
					user.mDialupScriptTable.mScripts[2]	= 0x00;
					user.mDialupScriptTable.mScripts[3]	= 0x01;
				}

				user.mIpAddressTransTable.mMode		= sitSio3.mMultiAccount.mDialAccount[k].mIpChangeMode;
				user.mIpAddressTransTable.mKeepTime	= sitSio3.mMultiAccount.mDialAccount[k].mNatTableCleanTime;

				user.mDnsTable.mPrimary				= sitSio3.mMultiAccount.mDialAccount[k].mPrimaryDns;
				user.mDnsTable.mSecondary			= sitSio3.mMultiAccount.mDialAccount[k].mSecondaryDns;

				// The three connect-parameter entries repeat the port-level layout built in
				// changeSioTable, taken from the same v2 down-timer and auto-connect fields of
				// port j.
				user.mConnectParameterTable.mReserved1	= 0x00;
				user.mConnectParameterTable.mReserved2	= 0x00;
				user.mConnectParameterTable.mEntryCount	= 3;

				user.mConnectParameterTable.mEntry[0].mSioPortFlag	= (byte)( j + 1 );
				user.mConnectParameterTable.mEntry[0].mEntryKind		= (byte)0x88;
				user.mConnectParameterTable.mEntry[0].mStartTime		= 0;
				user.mConnectParameterTable.mEntry[0].mEndTime		= 0;

				user.mConnectParameterTable.mEntry[0].mUseMultiAccountNumber	= 0;

				user.mConnectParameterTable.mEntry[0].mNonActiveTimeOutTable.mSend	= sitSio1.mDownTimerTable.mSendTimeOut;
				user.mConnectParameterTable.mEntry[0].mNonActiveTimeOutTable.mReceive= sitSio1.mDownTimerTable.mReceiveTimeOut;

				user.mConnectParameterTable.mEntry[0].mDisconnectFlag	= 0;
				user.mConnectParameterTable.mEntry[0].mEntryNumber		= 0;	

				user.mConnectParameterTable.mEntry[1].mSioPortFlag	= (byte)( j + 1 );
				if ( 0 == sitSio1.mDownTimerTable.mNoDownFlag )	user.mConnectParameterTable.mEntry[1].mEntryKind	= (byte)0x02;
				else								user.mConnectParameterTable.mEntry[1].mEntryKind	= (byte)0x82;
				user.mConnectParameterTable.mEntry[1].mStartTime		= sitSio1.mDownTimerTable.mNoDownStartTime;
				user.mConnectParameterTable.mEntry[1].mEndTime		= sitSio1.mDownTimerTable.mNoDownEndTime;

				user.mConnectParameterTable.mEntry[1].mUseMultiAccountNumber	= 0;

				user.mConnectParameterTable.mEntry[1].mNonActiveTimeOutTable.mSend	= 0;
				user.mConnectParameterTable.mEntry[1].mNonActiveTimeOutTable.mReceive	= 0;

				user.mConnectParameterTable.mEntry[1].mDisconnectFlag	= 0;
				user.mConnectParameterTable.mEntry[1].mEntryNumber		= 0;	

				user.mConnectParameterTable.mEntry[2].mSioPortFlag	= (byte)( j + 1 );
				if ( 0 == sitSio1.mAutoConnect )	user.mConnectParameterTable.mEntry[2].mEntryKind	= (byte)0x84;
				else								user.mConnectParameterTable.mEntry[2].mEntryKind	= (byte)0x04;
				
				user.mConnectParameterTable.mEntry[2].mStartTime		= 0;
				user.mConnectParameterTable.mEntry[2].mEndTime		= 0;

				user.mConnectParameterTable.mEntry[2].mUseMultiAccountNumber	= 0;

				user.mConnectParameterTable.mEntry[2].mNonActiveTimeOutTable.mSend	= 0;
				user.mConnectParameterTable.mEntry[2].mNonActiveTimeOutTable.mReceive	= 0;

				user.mConnectParameterTable.mEntry[2].mDisconnectFlag	= 0;
				user.mConnectParameterTable.mEntry[2].mEntryNumber		= 0;	

				// Each user is stored at its own index, from 0 to 7.
				mySit.setMultiAccountUserTable( user, i );
			}
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Packs the RAS server clients of both ports into one v3 list. Port 0 clients come first, then
	 * port 1 clients. The list is numbered 1-based across both ports, its total count is stored,
	 * and the remaining slots up to 64 are blanked.
	 */
	private static void changeRasServerUserTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {


		try {

			RasServerUserTable user	= mySit.getRasServerUserTable();

			// The index i is declared outside both loops, so it keeps counting across ports. With
			// 3 clients on port 0, port 1's first client lands in slot 3 with entry number 4.
			int i = 0;
			for ( int l = 0; l < 2 ; l++ ) {

				V2SioSetTable sitSio1 = sit2.getSioSetTable( l );

				for ( int j = 0 ; j < sitSio1.mRasServerTable.mEntryCount ; j++, i++ ) {
				
					// The port flag is 1 for port 0 and 2 for port 1.
					if ( 0 == l )	user.mRasServerUserCharacter[i].mSioPortFlag	= 1;
					else			user.mRasServerUserCharacter[i].mSioPortFlag	= 2;

					user.mRasServerUserCharacter[i].mEntryNumber	= (byte)( i + 1 );

					user.mRasServerUserCharacter[i].mAccount.mIdLength			= sitSio1.mRasServerTable.mClient[j].mUser.mUserIdLength;
					user.mRasServerUserCharacter[i].mAccount.mId					= sitSio1.mRasServerTable.mClient[j].mUser.mUserId;
					user.mRasServerUserCharacter[i].mAccount.mPasswordLength		= sitSio1.mRasServerTable.mClient[j].mUser.mPasswordLength;
					user.mRasServerUserCharacter[i].mAccount.mPassword			= sitSio1.mRasServerTable.mClient[j].mUser.mPassword;

					// v2 callback 1 maps to use 0 and flag 1, 2 maps to use 1 and flag 1, and any
					// other value maps to use 1 and flag 2. This differs from the multi-account
					// mapping for value 1.
					if ( 1 == sitSio1.mRasServerTable.mClient[j].mCallback) {
						user.mRasServerUserCharacter[i].mCallbackTable.mUse		= 0;
						user.mRasServerUserCharacter[i].mCallbackTable.mFlag		= 1;
					}
					else if ( 2 == sitSio1.mRasServerTable.mClient[j].mCallback) {
						user.mRasServerUserCharacter[i].mCallbackTable.mUse		= 1;
						user.mRasServerUserCharacter[i].mCallbackTable.mFlag		= 1;
					}
					else {
						user.mRasServerUserCharacter[i].mCallbackTable.mUse		= 1;
						user.mRasServerUserCharacter[i].mCallbackTable.mFlag		= 2;
					}

					user.mRasServerUserCharacter[i].mCallbackTable.mAddressType	= sitSio1.mRasServerTable.mClient[j].mAddressType;
					user.mRasServerUserCharacter[i].mCallbackTable.mDialNumber	= sitSio1.mRasServerTable.mClient[j].mNumber;
				}
			}
			


			// After both loops, i equals the sum of both ports' client counts, so it serves as the
			// entry count and as the first slot to clear.
			user.mEntryCount	= (short)i;

			// Blanked slots get empty strings and callback flag 1, matching the flag value given
			// to clients whose v2 callback is 1 or 2.
			for ( ; i < 64 ; i++ ) {

				user.mRasServerUserCharacter[i].mSioPortFlag				= 0;
				user.mRasServerUserCharacter[i].mEntryNumber				= 0;
				user.mRasServerUserCharacter[i].mAccount.mIdLength			= 0;
				user.mRasServerUserCharacter[i].mAccount.mId				= new String("");
				user.mRasServerUserCharacter[i].mAccount.mPasswordLength	= 0;
				user.mRasServerUserCharacter[i].mAccount.mPassword			= new String("");
				user.mRasServerUserCharacter[i].mCallbackTable.mUse			= 0;
				user.mRasServerUserCharacter[i].mCallbackTable.mFlag			= 1;
				user.mRasServerUserCharacter[i].mCallbackTable.mAddressType	= 0;
				user.mRasServerUserCharacter[i].mCallbackTable.mDialNumber	= new String("");
			}

			mySit.setRasServerUserTable( user );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the default mode and the filter rules, unpacking v2 fields that hold two bytes each
	 * into separate v3 byte fields. Slots past the v2 count up to 64 are zeroed.
	 */
	private static void changeIpFilteringTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			IpFilteringTable		filt	= mySit.getIpFilteringTable();
			V2IpFilterTable			sitFilt	= sit2.getIpFilterTable();

			// The v2 mode is narrowed to a byte.
			filt.mDefaultMode	= (byte)sitFilt.mFilterOutMode;
			filt.mEntryCount	= sitFilt.mEntryCount;

			int i;
			for ( i = 0 ; i < sitFilt.mEntryCount ; i++ ) {

				filt.mItem[i].mMode						= (byte)sitFilt.mFilterItemTable[i].mFilterMode;
				filt.mItem[i].mEntryNumber				= (byte)( i + 1 );

				// The high byte of the from/to field becomes the input port flag and the low byte
				// becomes the output port flag. For example, 0x0408 gives input 4 and output 8,
				// which become 64 and -128 below (-128 is the signed byte for 0x80).
				filt.mItem[i].mInputPortFlag			= (byte)( ( sitFilt.mFilterItemTable[i].mFromTo >> 8 ) & 0xff );
				filt.mItem[i].mOutputPortFlag			= (byte)( ( sitFilt.mFilterItemTable[i].mFromTo >> 0 ) & 0xff );

				// port flags 0x04 and 0x08 move to 0x40 and 0x80
				if ( 4	== filt.mItem[i].mInputPortFlag	)	filt.mItem[i].mInputPortFlag	= 64;
				else if ( 8	== filt.mItem[i].mInputPortFlag	)	filt.mItem[i].mInputPortFlag	= -128;

				// Flag values other than 4 and 8 pass through unchanged.
				if ( 4	== filt.mItem[i].mOutputPortFlag)	filt.mItem[i].mOutputPortFlag	= 64;
				else if ( 8	== filt.mItem[i].mOutputPortFlag)	filt.mItem[i].mOutputPortFlag	= -128;

				// The high byte of the v2 protocol field is the protocol number and the low byte
				// holds the TCP flags. For example, 0x0612 gives protocol 6 and flags 0x12.
				filt.mItem[i].mProtocolNumber			= (byte)( ( sitFilt.mFilterItemTable[i].mProtocol >> 8 ) & 0xff );
				filt.mItem[i].mTcpFlags					= (byte)( ( sitFilt.mFilterItemTable[i].mProtocol >> 0 ) & 0xff );
				// The check-mode field is split the other way round: its low byte becomes the TCP
				// flag mask and its high byte becomes the v3 check mode.
				filt.mItem[i].mTcpFlagsMask				= (byte)( ( sitFilt.mFilterItemTable[i].mCheckMode >> 0 ) & 0xff );
				filt.mItem[i].mCheckMode				= (byte)( ( sitFilt.mFilterItemTable[i].mCheckMode >> 8 ) & 0xff );

				filt.mItem[i].mSourceIpAddress			= sitFilt.mFilterItemTable[i].mSrcIpAddress;
				filt.mItem[i].mSourceSubnetMask			= sitFilt.mFilterItemTable[i].mSrcSubnetMask;
				filt.mItem[i].mDestinationIpAddress		= sitFilt.mFilterItemTable[i].mDstIpAddress;
				filt.mItem[i].mDestinationSubnetMask	= sitFilt.mFilterItemTable[i].mDstSubnetMask;

				filt.mItem[i].mStartSourcePortNumber	= sitFilt.mFilterItemTable[i].mSrcBeginPort;
				filt.mItem[i].mEndSourcePortNumber		= sitFilt.mFilterItemTable[i].mSrcEndPort;
				filt.mItem[i].mStartDestinationPortNumber= sitFilt.mFilterItemTable[i].mDstBeginPort;
				filt.mItem[i].mEndDestinationPortNumber	= sitFilt.mFilterItemTable[i].mDstEndPort;
			}

			for ( ; i < 64 ; i++ ) {

				filt.mItem[i].mMode						= 0;
				filt.mItem[i].mEntryNumber				= 0;
				filt.mItem[i].mInputPortFlag			= 0;
				filt.mItem[i].mOutputPortFlag			= 0;
				filt.mItem[i].mProtocolNumber			= 0;
				filt.mItem[i].mTcpFlags					= 0;
				filt.mItem[i].mTcpFlagsMask				= 0;
				filt.mItem[i].mCheckMode				= 0;

				filt.mItem[i].mSourceIpAddress			= InetAddress.getByName( "0.0.0.0" );
				filt.mItem[i].mSourceSubnetMask			= InetAddress.getByName( "0.0.0.0" );
				filt.mItem[i].mDestinationIpAddress		= InetAddress.getByName( "0.0.0.0" );
				filt.mItem[i].mDestinationSubnetMask	= InetAddress.getByName( "0.0.0.0" );

				filt.mItem[i].mStartSourcePortNumber	= 0;
				filt.mItem[i].mEndSourcePortNumber		= 0;
				filt.mItem[i].mStartDestinationPortNumber= 0;
				filt.mItem[i].mEndDestinationPortNumber	= 0;
			}

			mySit.setIpFilteringTable( filt );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the syslog use flag, host, facility and priority. The reserved byte and the task
	 * selection flag are always set to 0.
	 */
	private static void changeSyslogTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			SyslogTable	syslog	= mySit.getSyslogTable();
			V2Syslog	sitSys	= sit2.getSyslog();

			syslog.mUse			= sitSys.mUse;
			syslog.mHostIpAddress= sitSys.mHost;
			syslog.mFacility	= sitSys.mFacility;
			syslog.mPriority	= sitSys.mPriority;
			syslog.mReserved	= 0x00;

			syslog.mSelectTaskFlag	= 0x00;

			mySit.setSyslogTable( syslog );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the DHCP server settings field by field, including both DNS addresses, the domain
	 * name and the lease time, with no conversion of any value.
	 */
	private static void changeDhcpServerTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			DhcpServerTable			dhcp	= mySit.getDhcpServerTable();
			V2DhcpTable				sitDhcp	= sit2.getDhcpTable();

			dhcp.mUse							= sitDhcp.mUse;
			dhcp.mIpAddressCount				= sitDhcp.mIpCount;
			dhcp.mStartIpAddress				= sitDhcp.mStartIpAddress;
			dhcp.mSubnetMask					= sitDhcp.mSubnetMask;
			dhcp.mGatewayIpAddress				= sitDhcp.mGatewayIpAddress;

			dhcp.mDnsTable.mPrimary				= sitDhcp.mPrimaryDnsAddress;
			dhcp.mDnsTable.mSecondary			= sitDhcp.mSecondaryDnsAddress;

			dhcp.mDomainName					= sitDhcp.mDomainName;
			dhcp.mLeaseTime						= sitDhcp.mLeaseTime;

			mySit.setDhcpServerTable( dhcp );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the mail sharing use flag, server name, POP3 login and up to eight user accounts, and
	 * blanks the remaining user slots.
	 */
	private static void changeEmailSharingTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			EmailSharingTable	email	= mySit.getEmailSharingTable();
			V2EmailSetTable		sitEmail= sit2.getEmailSetTable();

			email.mUse								= sitEmail.mUse;
			email.mServerNameTable.mName			= sitEmail.mDomainName;
			// The length fields are computed from the strings and narrowed to a byte, unlike the
			// RAS and dial-up copies, which take the stored v2 lengths.
			email.mPop3.mIdLength					= (byte)sitEmail.mPop3LoginUser.length();
			email.mPop3.mId							= sitEmail.mPop3LoginUser;
			email.mPop3.mPasswordLength				= (byte)sitEmail.mPop3LoginPassword.length();
			email.mPop3.mPassword					= sitEmail.mPop3LoginPassword;

			email.mEntryCount	= sitEmail.mEntryCount;

			int i;
			// Copied users are numbered from 1 in slot order, and the unrouted-mail flag is
			// narrowed to a byte.
			for ( i = 0 ; i < sitEmail.mEntryCount ; i++ ) {

				email.mUser[i].mAccount.mIdLength	= (byte)sitEmail.mAccount[i].mPop3User.length();
				email.mUser[i].mAccount.mId			= sitEmail.mAccount[i].mPop3User;
				email.mUser[i].mAccount.mPasswordLength= (byte)sitEmail.mAccount[i].mPop3Password.length();
				email.mUser[i].mAccount.mPassword	= sitEmail.mAccount[i].mPop3Password;
				email.mUser[i].mReceiveUnroutedMailFlag= (byte)sitEmail.mAccount[i].mEnableUnrouted;
				email.mUser[i].mEntryNumber			= (byte)( i + 1 );
			}

			// Unused user slots up to 8 get empty strings and zero flags and numbers.
			for ( ; i< 8 ; i++ ) {
				email.mUser[i].mAccount.mIdLength	= 0;
				email.mUser[i].mAccount.mId			= new String("");
				email.mUser[i].mAccount.mPasswordLength= 0;
				email.mUser[i].mAccount.mPassword	= new String("");
				email.mUser[i].mReceiveUnroutedMailFlag= 0;
				email.mUser[i].mEntryNumber			= 0;
			}

			mySit.setEmailSharingTable( email );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the SNTP use flag, server name and polling time. The v2 time offset fields were
	 * already used by changeSystemCommonTable.
	 */
	private static void changeSntpTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			SntpTable				sntp	= mySit.getSntpTable();
			V2SntpTable				sitSntp	= sit2.getSntpTable();

			sntp.mUse					= sitSntp.mUse;
			sntp.mServerNameTable.mName	= sitSntp.mServerName;
			sntp.mPollingTime			= sitSntp.mPollingTime;

			mySit.setSntpTable( sntp );
		}
		catch( Exception e ) {
		}
	}

	/**
	 * Copies the primary and secondary DNS addresses unchanged.
	 */
	private static void changeDnsTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		try {

			DnsTable				dns		= mySit.getDnsTable();
			V2DnsTable				sitDns	= sit2.getDnsTable();

			dns.mPrimary	= sitDns.mPrimaryDns;
			dns.mSecondary	= sitDns.mSecondaryDns;

			mySit.setDnsTable( dns );
		}
		catch( Exception e ) {
		}
	}

	private static void changeSecurityTable( SystemInformationTable	mySit, V2SystemInformationTable sit2 ) {
		
		// These two getters run outside the try, so an exception here propagates to change instead
		// of being swallowed.
		SecurityTable	sec		= mySit.getSecurityTable();
		V30LanTable		tLan	= mySit.getLanTable();
		
		try {
			// allow the LAN's own network
			InetAddress netid	= InetAddressEx.create( InetAddressEx.getNetid( tLan.mIpAddress, tLan.mSubnetMask ) );
			
			// Each role gets its own clone of the network and mask, so the two roles hold separate
			// address objects.
			sec.mAdministrator.mIpAddress 	= InetAddressEx.clone(netid);
			sec.mAdministrator.mSubnetMask	= InetAddressEx.clone(tLan.mSubnetMask);
			
			sec.mUser.mIpAddress			= InetAddressEx.clone(netid);
			sec.mUser.mSubnetMask			= InetAddressEx.clone(tLan.mSubnetMask);
		} catch ( CloneNotSupportedException e ) {
		}
		
		// The table is stored even when a clone fails partway, so any role assigned before the
		// failure keeps its new values.
		mySit.setSecurityTable( sec );
	}
}
