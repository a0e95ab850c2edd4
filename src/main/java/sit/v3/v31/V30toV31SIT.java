/*
 * Converts a V3.0 system information table into the V3.1 layout held by the V3.1 table the caller
 * passes in. change chooses the path from two version values: a V3.1 source is cloned and given
 * systemInfo's version, a V3.0 source goes through the full conversion, and every other case
 * yields null. The full conversion copies one table at a time from basicInfov30 into the objects
 * that systemInfo's getters return, then stores each one back with the matching setter. Order
 * matters: the scheduling step reads the SIO and multi-account tables, and the security step reads
 * the LAN table, after those have already been rewritten in systemInfo. Each per-table step
 * swallows its own exceptions.
 */
package sit.v3.v31;

import java.net.InetAddress;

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
import sit.v3.v30.V30DhcpServerTable;
import sit.v3.v30.V30DnsTable;
import sit.v3.v30.V30EasyDnsTable;
import sit.v3.v30.V30EmailSharingTable;
import sit.v3.v30.V30IpFilteringTable;
import sit.v3.v30.V30LanTable;
import sit.v3.v30.V30MultiAccountUserTable;
import sit.v3.v30.V30RasServerUserTable;
import sit.v3.v30.V30RipTable;
import sit.v3.v30.V30SchedulingTable;
import sit.v3.v30.V30SecurityTable;
import sit.v3.v30.V30SioTable;
import sit.v3.v30.V30SntpTable;
import sit.v3.v30.V30SourceRoutingTable;
import sit.v3.v30.V30SyslogTable;
import sit.v3.v30.V30SystemCommonTable;

import system.SystemProperty;

import util.com.InetAddressEx;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v31.V31NwgUtl;

/**
 * V3.0→V3.1のシステム情報変換クラス.
 */
public class V30toV31SIT extends SystemProperty implements NwgDefine
{

	/**
	 * 変換を行いシステム情報に値を設定する.
	 *
	 * @param pType プロトコル種別
	 * @param putVersion 更新後のバージョン
	 * @param orgVersion 更新前のバージョン
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 * @return システム情報
	 */
	public static SystemInformationTable change(short pType, int putVersion, int orgVersion, SystemInformationTable systemInfo, SystemInformationTable basicInfov30) throws NwgException
	{
		// An NwgException raised inside passes out unchanged. Any other exception, such as a
		// NullPointerException from a missing table or one thrown by clone, is replaced by an
		// NwgException with code nFAILED_MAKE_SYSINFO and an empty message, so callers only ever
		// see that one exception type from this method.
		try
		{
			// Version変換.
			int changeVersion = V30NwgUtl.changeVersion(basicInfov30.getSystemCommonTable().mVersion);
			
			// The target version is checked first, so a target that fails isV31(putVersion, true)
			// yields null before the source version is even looked at. The source version, passed
			// through V30NwgUtl.changeVersion above, is then tested in order: V3.1 first, then
			// V3.0, then the masked threshold comparison.
			if (!V31NwgUtl.isV31(putVersion, true ))	// Version3.1のみサポート
			{
				// Nothing is converted and systemInfo is left untouched when the target does not
				// pass the V3.1 check.
				return null;
			}
			else if (V31NwgUtl.isV31(changeVersion))
			{
				// V3.1 no change.
				SystemInformationTable basicInfo = (SystemInformationTable)basicInfov30.clone();
				// On this path the result is the clone, not systemInfo. The clone's contents come
				// from the source, and only the version field is taken from systemInfo's common
				// table, so systemInfo's other settings do not reach the result.
				SystemCommonTable common = basicInfo.getSystemCommonTable();
				// The clone keeps every source setting but takes the version number of the table
				// the caller is building, so the returned table reports the target version.
				common.mVersion = systemInfo.getSystemCommonTable().mVersion;
				// The modified common table is handed back to the clone through the setter, the
				// same store-back pattern the per-table conversion steps follow.
				basicInfo.setSystemCommonTable(common);
				// The caller receives a separate object here, while on the V3.0 path it receives
				// its own systemInfo back.
				return basicInfo;
			}
			else if (V30NwgUtl.isV30(changeVersion))
			{
				// V3.0 to V3.1
				return changeV30toV31( systemInfo, basicInfov30 );
			}
			else if (   (changeVersion & ~0xffff) < 3145728 )
			{
				// これより前のバージョンは変換を行わない.
				return null;
			}
		}
		catch ( NwgException e )
		{
			// Rethrown as is, so its specific code survives instead of being replaced by the
			// generic nFAILED_MAKE_SYSINFO code used below.
			throw e;
		}
		catch (Exception e)
		{
			// The original exception is not attached to the new one, and the message is empty, so
			// only the error code reaches the caller.
			throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "");
		}
		// Reached when the source version, with its low 16 bits cleared, is at or above the
		// threshold but is neither V3.1 nor V3.0. Such a source also yields null, just like an
		// older version, so no source other than V3.1 or V3.0 ever produces a table.
		return null;
	}

	/**
	 * V3.0→V3.1の変換を行う.
	 *
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 * @return システム情報
	 */
	public static SystemInformationTable changeV30toV31( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 ) throws NwgException
	{
		// Runs every per-table step in a fixed order on the same pair of objects. Each step
		// catches its own exceptions, so a failure inside one table stops only that table's copy
		// and leaves it partly filled, while the later steps still run. This outer catch therefore
		// only wraps what escapes those methods.
		try
		{
			// Only the nickname and time zone move here; the version stays as systemInfo already
			// had it, which is how the converted result carries the V3.1 version.
			changeV30toV31SystemCommonTable( systemInfo, basicInfov30 );
			// Must run before changeV30toV31SecurityTable, which derives the administrator and
			// user addresses from the LAN table read back from systemInfo.
			changeV30toV31LanTable( systemInfo, basicInfov30 );
			// Must run before changeV30toV31SchedulingTable, which reads back these SIO
			// connect-parameter entries after their EntryKind has been converted and their -1
			// markers have been set.
			changeV30toV31SioTable( systemInfo, basicInfov30 );
			// Must also run before the scheduling step, which reads back each user's
			// connect-parameter entries tagged with that user's index.
			changeV30toV31MultiAccountUserTable( systemInfo, basicInfov30 );
			changeV30toV31RasServerUserTable( systemInfo, basicInfov30 );
			changeV30toV31IpFilteringTable( systemInfo, basicInfov30 );
			changeV30toV31SyslogTable( systemInfo, basicInfov30 );
			changeV30toV31DhcpServerTable( systemInfo, basicInfov30 );
			changeV30toV31EmailSharingTable( systemInfo, basicInfov30 );
			changeV30toV31SntpTable( systemInfo, basicInfov30 );
			changeV30toV31DnsTable( systemInfo, basicInfov30 );
			changeV30toV31EasyDnsTable( systemInfo, basicInfov30 );
			changeV30toV31RipTable( systemInfo, basicInfov30 );
			// Placed after the SIO and multi-account steps because it reads their rewritten
			// connect parameters from systemInfo rather than from basicInfov30. Moving it earlier
			// would merge unconverted V3.1 defaults into the schedule.
			changeV30toV31SchedulingTable( systemInfo, basicInfov30 );
			changeV30toV31SourceRoutingTable( systemInfo, basicInfov30 );
			// Last in the order so that the LAN table in systemInfo already holds the converted
			// address and mask that this step uses.
			changeV30toV31SecurityTable( systemInfo, basicInfov30 );
		}
		catch ( Exception e )
		{
			// Like change, this drops the caught exception and reports only nFAILED_MAKE_SYSINFO
			// with an empty message.
			throw new NwgException( NwgException.nFAILED_MAKE_SYSINFO, "" );
		}

		// The same systemInfo object that was passed in is returned after being changed in place;
		// no new table is created on this path.
		return systemInfo;
	}
	
	/**
	 * V3.0→V3.1のSystemCommon変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31SystemCommonTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		// The version and every other common field keep whatever systemInfo already held, so the
		// converted table keeps systemInfo's own version.
		try
		{		
			SystemCommonTable v31 = systemInfo.getSystemCommonTable();
			V30SystemCommonTable v30 = basicInfov30.getSystemCommonTable(); 
			// new String gives the V3.1 table its own String object holding the same characters. A
			// null nickname throws here, and because the exception is swallowed, the time zone is
			// then left uncopied as well.
			v31.mNickName = new String(v30.mNickName);
			v31.mTimeZone = v30.mTimeZone;
			systemInfo.setSystemCommonTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のLAN変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31LanTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The LAN address, mask, default route and the eight static route slots are copied
			// field by field; no value is reinterpreted on the way.
			LanTable v31 = systemInfo.getLanTable();
			V30LanTable v30 = basicInfov30.getLanTable();

			// Lan Table copy.
			v31.mIpAddress = v30.mIpAddress;
			v31.mSubnetMask = v30.mSubnetMask;

			// Lan Static Routing copy.
			v31.mLanStaticRoutingTable.mDefaultGatewayFlag = v30.mLanStaticRoutingTable.mDefaultGatewayFlag;
			v31.mLanStaticRoutingTable.mDefaultRoute.mIpAddress = v30.mLanStaticRoutingTable.mDefaultRoute.mIpAddress;
			v31.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask = v30.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask;
			v31.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = v30.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress;
			v31.mLanStaticRoutingTable.mDefaultRoute.mMetric = v30.mLanStaticRoutingTable.mDefaultRoute.mMetric;
			v31.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber = v30.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber;

			// The count is copied unchanged. If it exceeds 8, the first loop below indexes past
			// slot 7, and any out-of-range exception silently ends the LAN copy.
			v31.mLanStaticRoutingTable.mEntryCount = v30.mLanStaticRoutingTable.mEntryCount;

			int i;
			// The first loop covers the slots below mEntryCount, and the second carries on from
			// where it stopped up to slot 7 with an identical body, so slots 0 to 7 are all copied
			// whether or not they are in use. For example, with mEntryCount 3 the first loop
			// copies slots 0 to 2 and the second copies slots 3 to 7.
			for ( i = 0; i < v30.mLanStaticRoutingTable.mEntryCount; i++ )
			{
				v31.mLanStaticRoutingTable.mRoute[i].mIpAddress = v30.mLanStaticRoutingTable.mRoute[i].mIpAddress;
				v31.mLanStaticRoutingTable.mRoute[i].mSubnetMask = v30.mLanStaticRoutingTable.mRoute[i].mSubnetMask;
				v31.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress = v30.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress;
				v31.mLanStaticRoutingTable.mRoute[i].mMetric = v30.mLanStaticRoutingTable.mRoute[i].mMetric;
				v31.mLanStaticRoutingTable.mRoute[i].mEntryNumber = v30.mLanStaticRoutingTable.mRoute[i].mEntryNumber;
			}

			for ( ; i < 8; i++ )
			{
				v31.mLanStaticRoutingTable.mRoute[i].mIpAddress = v30.mLanStaticRoutingTable.mRoute[i].mIpAddress;
				v31.mLanStaticRoutingTable.mRoute[i].mSubnetMask = v30.mLanStaticRoutingTable.mRoute[i].mSubnetMask;
				v31.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress = v30.mLanStaticRoutingTable.mRoute[i].mGatewayIpAddress;
				v31.mLanStaticRoutingTable.mRoute[i].mMetric = v30.mLanStaticRoutingTable.mRoute[i].mMetric;
				v31.mLanStaticRoutingTable.mRoute[i].mEntryNumber = v30.mLanStaticRoutingTable.mRoute[i].mEntryNumber;
			}

			// The security step later reads this LAN table back from systemInfo, so the address
			// and mask stored here decide the derived access addresses.
			systemInfo.setLanTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}

	/**
	 * V3.0→V3.1のSIO変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31SioTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// Converts both SIO ports, index 0 and index 1, each read from basicInfov30 and
			// written into systemInfo's table at the same index. One try block covers the whole
			// loop, so an exception on port 0 leaves port 1 unconverted and also skips setSioTable
			// for port 0.
			for ( int i = 0; i < 2; i++ )
			{
				// The modem name, line kind, connect mode and multi-account initial number below
				// are taken over directly from the V3.0 port.
				SioTable v31 = systemInfo.getSioTable( i );
				V30SioTable v30 = basicInfov30.getSioTable( i );

				// Alive.
				v31.mAlive = v30.mAlive;

				// ModemName.
				v31.mModemName = v30.mModemName;

				// LineKind.
				v31.mLineKind = v30.mLineKind;

				// ConnectMode.
				v31.mConnectMode = v30.mConnectMode;

				// UseMultiAccountInitialNumber.
				v31.mUseMultiAccountInitialNumber = v30.mUseMultiAccountInitialNumber;

				// UartOpenModeTable.
				v31.mUartOpenModeTable.mDteSpeed = v30.mUartOpenModeTable.mDteSpeed;
				// The DTE speed and mode are copied as a pair; no value is mapped between
				// versions.
				v31.mUartOpenModeTable.mMode = v30.mUartOpenModeTable.mMode;

				// ScriptTable.
				v31.mScriptTable.mAtCommandTable.mInit = v30.mScriptTable.mAtCommandTable.mInit;
				// The AT command strings, the dial prefix, terminator and tone or pulse settings,
				// and both the old and sub response tables are plain field copies.
				v31.mScriptTable.mAtCommandTable.mSettings = v30.mScriptTable.mAtCommandTable.mSettings;
				v31.mScriptTable.mAtCommandTable.mAnswer = v30.mScriptTable.mAtCommandTable.mAnswer;
				v31.mScriptTable.mAtCommandTable.mHangup = v30.mScriptTable.mAtCommandTable.mHangup;
				v31.mScriptTable.mAtCommandTable.mUserInit = v30.mScriptTable.mAtCommandTable.mUserInit;
				v31.mScriptTable.mDialPrefix = v30.mScriptTable.mDialPrefix;
				v31.mScriptTable.mTerminator = v30.mScriptTable.mTerminator;
				v31.mScriptTable.mTone = v30.mScriptTable.mTone;
				v31.mScriptTable.mPulse = v30.mScriptTable.mPulse;
				v31.mScriptTable.mOldResponseTable.mOk = v30.mScriptTable.mOldResponseTable.mOk;
				v31.mScriptTable.mOldResponseTable.mError = v30.mScriptTable.mOldResponseTable.mError;
				v31.mScriptTable.mOldResponseTable.mNoCarrier = v30.mScriptTable.mOldResponseTable.mNoCarrier;
				v31.mScriptTable.mOldResponseTable.mDelayed = v30.mScriptTable.mOldResponseTable.mDelayed;
				v31.mScriptTable.mOldResponseTable.mNoDialtone = v30.mScriptTable.mOldResponseTable.mNoDialtone;
				v31.mScriptTable.mOldResponseTable.mBusy = v30.mScriptTable.mOldResponseTable.mBusy;
				v31.mScriptTable.mOldResponseTable.mNoAnswer = v30.mScriptTable.mOldResponseTable.mNoAnswer;
				v31.mScriptTable.mOldResponseTable.mRing = v30.mScriptTable.mOldResponseTable.mRing;
				v31.mScriptTable.mSubResponseTable.mOk = v30.mScriptTable.mSubResponseTable.mOk;
				v31.mScriptTable.mSubResponseTable.mError = v30.mScriptTable.mSubResponseTable.mError;
				v31.mScriptTable.mSubResponseTable.mNoCarrier = v30.mScriptTable.mSubResponseTable.mNoCarrier;
				v31.mScriptTable.mSubResponseTable.mDelayed = v30.mScriptTable.mSubResponseTable.mDelayed;
				v31.mScriptTable.mSubResponseTable.mNoDialtone = v30.mScriptTable.mSubResponseTable.mNoDialtone;
				v31.mScriptTable.mSubResponseTable.mBusy = v30.mScriptTable.mSubResponseTable.mBusy;
				v31.mScriptTable.mSubResponseTable.mNoAnswer = v30.mScriptTable.mSubResponseTable.mNoAnswer;
				v31.mScriptTable.mSubResponseTable.mRing = v30.mScriptTable.mSubResponseTable.mRing;
				// All 50 connect-response slots are copied whether or not they are used, so the
				// V3.1 table ends up with the same response and speed pairs in the same positions.
				for ( int k = 0; k < 50; k++ )
				{
					v31.mScriptTable.mConnectResponse[k].mResponse = v30.mScriptTable.mConnectResponse[k].mResponse;
					v31.mScriptTable.mConnectResponse[k].mSpeed = v30.mScriptTable.mConnectResponse[k].mSpeed;
				}
				// A fresh 1280-byte buffer is allocated and filled, so the V3.1 table does not
				// share the V3.0 array. A source buffer shorter than 1280 bytes makes arraycopy
				// throw, and the rest of this port and all of the next port are then skipped.
				v31.mScriptTable.mResponse = new byte [1280];
				System.arraycopy( v30.mScriptTable.mResponse, 0, v31.mScriptTable.mResponse, 0, 1280 );

				// RasServerTable.
				v31.mRasServerTable.mMyIpAddressTable.mAssignFlag = v30.mRasServerTable.mMyIpAddressTable.mAssignFlag;
				// The local and peer address assignments and the ring count for the RAS server
				// side carry over unchanged.
				v31.mRasServerTable.mMyIpAddressTable.mIpAddress = v30.mRasServerTable.mMyIpAddressTable.mIpAddress;
				v31.mRasServerTable.mPeerIpAddressTable.mAssignFlag = v30.mRasServerTable.mPeerIpAddressTable.mAssignFlag;
				v31.mRasServerTable.mPeerIpAddressTable.mIpAddress = v30.mRasServerTable.mPeerIpAddressTable.mIpAddress;
				v31.mRasServerTable.mRingTimes = v30.mRasServerTable.mRingTimes;

				// NetworkDialupTable.
				v31.mNetworkDialupTable.mOutgoing.mIdLength = v30.mNetworkDialupTable.mOutgoing.mIdLength;
				// The outgoing and incoming IDs and passwords are copied together with their
				// stored length fields, so each length keeps matching its value.
				v31.mNetworkDialupTable.mOutgoing.mId = v30.mNetworkDialupTable.mOutgoing.mId;
				v31.mNetworkDialupTable.mOutgoing.mPasswordLength = v30.mNetworkDialupTable.mOutgoing.mPasswordLength;
				v31.mNetworkDialupTable.mOutgoing.mPassword = v30.mNetworkDialupTable.mOutgoing.mPassword;
				v31.mNetworkDialupTable.mIncoming.mIdLength = v30.mNetworkDialupTable.mIncoming.mIdLength;
				v31.mNetworkDialupTable.mIncoming.mId = v30.mNetworkDialupTable.mIncoming.mId;
				v31.mNetworkDialupTable.mIncoming.mPasswordLength = v30.mNetworkDialupTable.mIncoming.mPasswordLength;
				v31.mNetworkDialupTable.mIncoming.mPassword = v30.mNetworkDialupTable.mIncoming.mPassword;
				v31.mNetworkDialupTable.mNegotiationFlag = v30.mNetworkDialupTable.mNegotiationFlag;
				v31.mNetworkDialupTable.mRingTimes = v30.mNetworkDialupTable.mRingTimes;
				v31.mNetworkDialupTable.mDialNumber = v30.mNetworkDialupTable.mDialNumber;
				// The dial-up NAT settings and the leased-line NAT settings below are separate
				// tables, and each is copied in full.
				v31.mNetworkDialupTable.mNatTable.mUse = v30.mNetworkDialupTable.mNatTable.mUse;
				v31.mNetworkDialupTable.mNatTable.mIpAddressCount = v30.mNetworkDialupTable.mNatTable.mIpAddressCount;
				v31.mNetworkDialupTable.mNatTable.mIpAddress = v30.mNetworkDialupTable.mNatTable.mIpAddress;
				v31.mNetworkDialupTable.mNatTable.mKeepTime = v30.mNetworkDialupTable.mNatTable.mKeepTime;

				// LeasedLineTable.
				v31.mLeasedLineTable.mDialAtCommand = v30.mLeasedLineTable.mDialAtCommand;
				v31.mLeasedLineTable.mNatTable.mUse = v30.mLeasedLineTable.mNatTable.mUse;
				v31.mLeasedLineTable.mNatTable.mIpAddressCount = v30.mLeasedLineTable.mNatTable.mIpAddressCount;
				v31.mLeasedLineTable.mNatTable.mIpAddress = v30.mLeasedLineTable.mNatTable.mIpAddress;
				v31.mLeasedLineTable.mNatTable.mKeepTime = v30.mLeasedLineTable.mNatTable.mKeepTime;

				// PppTable.
				v31.mPppTable.mKeepAlive.mUse = v30.mPppTable.mKeepAlive.mUse;
				// The keep-alive settings and the PAP and CHAP inhibit flags are copied one to
				// one.
				v31.mPppTable.mKeepAlive.mCount = v30.mPppTable.mKeepAlive.mCount;
				v31.mPppTable.mKeepAlive.mInterval = v30.mPppTable.mKeepAlive.mInterval;
				v31.mPppTable.mAuthenticationTable.mInhibitPapRequest = v30.mPppTable.mAuthenticationTable.mInhibitPapRequest;
				v31.mPppTable.mAuthenticationTable.mInhibitChapRequest = v30.mPppTable.mAuthenticationTable.mInhibitChapRequest;

				// SioStaticRoutingTable.
				v31.mSioStaticRoutingTable.mDefaultGatewayFlag = v30.mSioStaticRoutingTable.mDefaultGatewayFlag;
				// Both gateway flags are copied before the routes; the user-specified flag exists
				// only for SIO routing, not for LAN routing.
				v31.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag = v30.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
				v31.mSioStaticRoutingTable.mDefaultRoute.mIpAddress = v30.mSioStaticRoutingTable.mDefaultRoute.mIpAddress;
				v31.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask = v30.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask;
				v31.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = v30.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress;
				v31.mSioStaticRoutingTable.mDefaultRoute.mMetric = v30.mSioStaticRoutingTable.mDefaultRoute.mMetric;
				v31.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber = v30.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber;
				v31.mSioStaticRoutingTable.mEntryCount = v30.mSioStaticRoutingTable.mEntryCount;
				int j;
				// Uses the same two-loop pattern as the LAN routes, so all eight route slots are
				// copied whatever mEntryCount says.
				for ( j = 0; j < v30.mSioStaticRoutingTable.mEntryCount; j++ )
				{
					v31.mSioStaticRoutingTable.mRoute[j].mIpAddress = v30.mSioStaticRoutingTable.mRoute[j].mIpAddress;
					v31.mSioStaticRoutingTable.mRoute[j].mSubnetMask = v30.mSioStaticRoutingTable.mRoute[j].mSubnetMask;
					v31.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress = v30.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress;
					v31.mSioStaticRoutingTable.mRoute[j].mMetric = v30.mSioStaticRoutingTable.mRoute[j].mMetric;
					v31.mSioStaticRoutingTable.mRoute[j].mEntryNumber = v30.mSioStaticRoutingTable.mRoute[j].mEntryNumber;
				}

				for ( ; j < 8; j++ )
				{
					v31.mSioStaticRoutingTable.mRoute[j].mIpAddress = v30.mSioStaticRoutingTable.mRoute[j].mIpAddress;
					v31.mSioStaticRoutingTable.mRoute[j].mSubnetMask = v30.mSioStaticRoutingTable.mRoute[j].mSubnetMask;
					v31.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress = v30.mSioStaticRoutingTable.mRoute[j].mGatewayIpAddress;
					v31.mSioStaticRoutingTable.mRoute[j].mMetric = v30.mSioStaticRoutingTable.mRoute[j].mMetric;
					v31.mSioStaticRoutingTable.mRoute[j].mEntryNumber = v30.mSioStaticRoutingTable.mRoute[j].mEntryNumber;
				}

				// ConnectParameterTable.
				v31.mConnectParameterTable.mReserved1 = v30.mConnectParameterTable.mReserved1;
				v31.mConnectParameterTable.mReserved2 = v30.mConnectParameterTable.mReserved2;
				// Each of the three entry slots is copied and then rewritten. EntryKind goes
				// through convV30toV31EntryKind, and both UseMultiAccountNumber and EntryNumber
				// are forced to -1, which marks entries that belong to the port itself, whereas
				// the multi-account step stores the user index instead. The scheduling step later
				// reads these rewritten values.
				v31.mConnectParameterTable.mEntryCount = v30.mConnectParameterTable.mEntryCount;
				for ( j = 0; j < v30.mConnectParameterTable.mEntryCount; j++ )
				{
					v31.mConnectParameterTable.mEntry[j].mSioPortFlag = v30.mConnectParameterTable.mEntry[j].mSioPortFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryKind = v30.mConnectParameterTable.mEntry[j].mEntryKind;
					v31.mConnectParameterTable.mEntry[j].mStartTime = v30.mConnectParameterTable.mEntry[j].mStartTime;
					v31.mConnectParameterTable.mEntry[j].mEndTime = v30.mConnectParameterTable.mEntry[j].mEndTime;
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = v30.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive;
					v31.mConnectParameterTable.mEntry[j].mDisconnectFlag = v30.mConnectParameterTable.mEntry[j].mDisconnectFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = v30.mConnectParameterTable.mEntry[j].mEntryNumber;

					// 変換処理.
					v31.mConnectParameterTable.mEntry[j].mEntryKind = convV30toV31EntryKind( v31.mConnectParameterTable.mEntry[j].mEntryKind );
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = -1;	// 個別の接続情報.
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = -1;				// 個別の接続情報.
				}
				
				// The tail loop applies the same rewriting to the unused slots, so all three slots
				// reach the scheduling table in V3.1 form and with the -1 markers.
				for ( ; j < 3; j++ )
				{
					v31.mConnectParameterTable.mEntry[j].mSioPortFlag = v30.mConnectParameterTable.mEntry[j].mSioPortFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryKind = v30.mConnectParameterTable.mEntry[j].mEntryKind;
					v31.mConnectParameterTable.mEntry[j].mStartTime = v30.mConnectParameterTable.mEntry[j].mStartTime;
					v31.mConnectParameterTable.mEntry[j].mEndTime = v30.mConnectParameterTable.mEntry[j].mEndTime;
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = v30.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive;
					v31.mConnectParameterTable.mEntry[j].mDisconnectFlag = v30.mConnectParameterTable.mEntry[j].mDisconnectFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = v30.mConnectParameterTable.mEntry[j].mEntryNumber;

					// 変換処理.
					v31.mConnectParameterTable.mEntry[j].mEntryKind = convV30toV31EntryKind( v31.mConnectParameterTable.mEntry[j].mEntryKind );
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = -1;	// 個別の接続情報.
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = -1;				// 個別の接続情報.
				}

				// NatExtendTable.
				v31.mNatExtendTable.mEntryCount = v30.mNatExtendTable.mEntryCount;
				// Same split as the routing tables, covering all 32 NAT extension slots up to
				// index 31 whether or not they are in use.
				for ( j = 0; j < v30.mNatExtendTable.mEntryCount; j++ )
				{
					v31.mNatExtendTable.mEntry[j].mPrivateIpAddress = v30.mNatExtendTable.mEntry[j].mPrivateIpAddress;
					v31.mNatExtendTable.mEntry[j].mStartGlobalPortNumber = v30.mNatExtendTable.mEntry[j].mStartGlobalPortNumber;
					v31.mNatExtendTable.mEntry[j].mEndGlobalPortNumber = v30.mNatExtendTable.mEntry[j].mEndGlobalPortNumber;
					v31.mNatExtendTable.mEntry[j].mProtocolNumber = v30.mNatExtendTable.mEntry[j].mProtocolNumber;
					v31.mNatExtendTable.mEntry[j].mEntryNumber = v30.mNatExtendTable.mEntry[j].mEntryNumber;
				}

				for ( ; j < 32; j++ )
				{
					v31.mNatExtendTable.mEntry[j].mPrivateIpAddress = v30.mNatExtendTable.mEntry[j].mPrivateIpAddress;
					v31.mNatExtendTable.mEntry[j].mStartGlobalPortNumber = v30.mNatExtendTable.mEntry[j].mStartGlobalPortNumber;
					v31.mNatExtendTable.mEntry[j].mEndGlobalPortNumber = v30.mNatExtendTable.mEntry[j].mEndGlobalPortNumber;
					v31.mNatExtendTable.mEntry[j].mProtocolNumber = v30.mNatExtendTable.mEntry[j].mProtocolNumber;
					v31.mNatExtendTable.mEntry[j].mEntryNumber = v30.mNatExtendTable.mEntry[j].mEntryNumber;
				}

				// Stored back at the same port index it was read from; the scheduling step reads
				// it back through getSioTable with that index.
				systemInfo.setSioTable( v31, i );
			}
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のMultiAccountUser変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31MultiAccountUserTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// Converts the eight multi-account users by index. As in the SIO step, an exception on
			// one user ends the whole loop, skipping that user's setter and every later user.
			for ( int i = 0; i < 8; i++ )
			{
				MultiAccountUserTable v31 = systemInfo.getMultiAccountUserTable( i );
				V30MultiAccountUserTable v30 = basicInfov30.getMultiAccountUserTable( i );

				v31.mUse = v30.mUse;
				v31.mSioPortFlag = v30.mSioPortFlag;
				v31.mEntryNumber = v30.mEntryNumber;
				v31.mConnectMode = v30.mConnectMode;
				v31.mNickName = v30.mNickName;
				v31.mUserInit = v30.mUserInit;
				v31.mAccount.mIdLength = v30.mAccount.mIdLength;
				v31.mAccount.mId = v30.mAccount.mId;
				v31.mAccount.mPasswordLength = v30.mAccount.mPasswordLength;
				v31.mAccount.mPassword = v30.mAccount.mPassword;
				// All three dial numbers are copied whether or not they are set.
				for ( int k = 0; k < 3; k++ )
				{
					v31.mDialNumber[k] = v30.mDialNumber[k];
				}
				v31.mRasClientIpAddressTable.mAssignFlag = v30.mRasClientIpAddressTable.mAssignFlag;
				v31.mRasClientIpAddressTable.mIpAddress = v30.mRasClientIpAddressTable.mIpAddress;
				v31.mCallbackTable.mUse = v30.mCallbackTable.mUse;
				v31.mCallbackTable.mFlag = v30.mCallbackTable.mFlag;
				v31.mCallbackTable.mAddressType = v30.mCallbackTable.mAddressType;
				v31.mCallbackTable.mDialNumber = v30.mCallbackTable.mDialNumber;
				v31.mRingTimes = v30.mRingTimes;
				v31.mDialupScriptTable.mUse = v30.mDialupScriptTable.mUse;
				v31.mDialupScriptTable.mTimeOut = v30.mDialupScriptTable.mTimeOut;
				// The script buffer is sized from the V3.0 array, so a script of any length
				// carries over unchanged. A null source array throws at the length read and ends
				// the conversion of this user and every later one.
				v31.mDialupScriptTable.mScripts = new byte [v30.mDialupScriptTable.mScripts.length];
				System.arraycopy( v30.mDialupScriptTable.mScripts, 0, v31.mDialupScriptTable.mScripts, 0, v30.mDialupScriptTable.mScripts.length );
				v31.mIpAddressTransTable.mMode = v30.mIpAddressTransTable.mMode;
				v31.mIpAddressTransTable.mKeepTime = v30.mIpAddressTransTable.mKeepTime;
				v31.mDnsTable.mPrimary = v30.mDnsTable.mPrimary;
				v31.mDnsTable.mSecondary = v30.mDnsTable.mSecondary;
				v31.mConnectParameterTable.mReserved1 = v30.mConnectParameterTable.mReserved1;
				v31.mConnectParameterTable.mReserved2 = v30.mConnectParameterTable.mReserved2;
				v31.mConnectParameterTable.mEntryCount = v30.mConnectParameterTable.mEntryCount;
				int j;
				// The entry fields are copied first and then the three marker fields are
				// overwritten below, so the final values do not depend on what V3.0 held in them.
				for ( j = 0; j < v30.mConnectParameterTable.mEntryCount; j++ )
				{
					v31.mConnectParameterTable.mEntry[j].mSioPortFlag = v30.mConnectParameterTable.mEntry[j].mSioPortFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryKind = v30.mConnectParameterTable.mEntry[j].mEntryKind;
					v31.mConnectParameterTable.mEntry[j].mStartTime = v30.mConnectParameterTable.mEntry[j].mStartTime;
					v31.mConnectParameterTable.mEntry[j].mEndTime = v30.mConnectParameterTable.mEntry[j].mEndTime;
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = v30.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive;
					v31.mConnectParameterTable.mEntry[j].mDisconnectFlag = v30.mConnectParameterTable.mEntry[j].mDisconnectFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = v30.mConnectParameterTable.mEntry[j].mEntryNumber;

					// 変換処理.
					v31.mConnectParameterTable.mEntry[j].mEntryKind = convV30toV31EntryKind( v31.mConnectParameterTable.mEntry[j].mEntryKind );
					// Unlike the SIO step, entries are tagged with this user's index, 0 to 7,
					// rather than -1. After the merge into the scheduling table, user 2's entries
					// therefore still carry 2, while EntryNumber is still set to -1.
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = (short) i;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = -1;				// 個別の接続情報.
				}
				// The tail slots get the same EntryKind conversion and user-index tagging, because
				// the scheduling step merges all three slots of every user.
				for ( ; j < 3; j++ )
				{
					v31.mConnectParameterTable.mEntry[j].mSioPortFlag = v30.mConnectParameterTable.mEntry[j].mSioPortFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryKind = v30.mConnectParameterTable.mEntry[j].mEntryKind;
					v31.mConnectParameterTable.mEntry[j].mStartTime = v30.mConnectParameterTable.mEntry[j].mStartTime;
					v31.mConnectParameterTable.mEntry[j].mEndTime = v30.mConnectParameterTable.mEntry[j].mEndTime;
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = v30.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend;
					v31.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive = v30.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive;
					v31.mConnectParameterTable.mEntry[j].mDisconnectFlag = v30.mConnectParameterTable.mEntry[j].mDisconnectFlag;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = v30.mConnectParameterTable.mEntry[j].mEntryNumber;

					// 変換処理.
					v31.mConnectParameterTable.mEntry[j].mEntryKind = convV30toV31EntryKind( v31.mConnectParameterTable.mEntry[j].mEntryKind );
					v31.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber = (short) i;
					v31.mConnectParameterTable.mEntry[j].mEntryNumber = -1;				// 個別の接続情報.
				}

				// Written back at the same user index; the scheduling step reads it back with
				// getMultiAccountUserTable using that index.
				systemInfo.setMultiAccountUserTable( v31, i );
			}
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のRasServerUser変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31RasServerUserTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The RAS server user list keeps its layout: each user's port flag, entry number,
			// account and callback settings move into the same slot.
			RasServerUserTable v31 = systemInfo.getRasServerUserTable();
			V30RasServerUserTable v30 = basicInfov30.getRasServerUserTable();

			// Set entry count.
			v31.mEntryCount = v30.mEntryCount;

			int i;
			// The two loops together copy all 64 user slots, whether or not they are in use, as
			// long as mEntryCount does not exceed 64.
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mRasServerUserCharacter[i].mSioPortFlag = v30.mRasServerUserCharacter[i].mSioPortFlag;
				v31.mRasServerUserCharacter[i].mEntryNumber = v30.mRasServerUserCharacter[i].mEntryNumber;
				v31.mRasServerUserCharacter[i].mAccount.mIdLength = v30.mRasServerUserCharacter[i].mAccount.mIdLength;
				v31.mRasServerUserCharacter[i].mAccount.mId = v30.mRasServerUserCharacter[i].mAccount.mId;
				v31.mRasServerUserCharacter[i].mAccount.mPasswordLength = v30.mRasServerUserCharacter[i].mAccount.mPasswordLength;
				v31.mRasServerUserCharacter[i].mAccount.mPassword = v30.mRasServerUserCharacter[i].mAccount.mPassword;
				v31.mRasServerUserCharacter[i].mCallbackTable.mUse = v30.mRasServerUserCharacter[i].mCallbackTable.mUse;
				v31.mRasServerUserCharacter[i].mCallbackTable.mFlag = v30.mRasServerUserCharacter[i].mCallbackTable.mFlag;
				v31.mRasServerUserCharacter[i].mCallbackTable.mAddressType = v30.mRasServerUserCharacter[i].mCallbackTable.mAddressType;
				v31.mRasServerUserCharacter[i].mCallbackTable.mDialNumber = v30.mRasServerUserCharacter[i].mCallbackTable.mDialNumber;
			}
			for ( ; i < 64; i++ )
			{
				v31.mRasServerUserCharacter[i].mSioPortFlag = v30.mRasServerUserCharacter[i].mSioPortFlag;
				v31.mRasServerUserCharacter[i].mEntryNumber = v30.mRasServerUserCharacter[i].mEntryNumber;
				v31.mRasServerUserCharacter[i].mAccount.mIdLength = v30.mRasServerUserCharacter[i].mAccount.mIdLength;
				v31.mRasServerUserCharacter[i].mAccount.mId = v30.mRasServerUserCharacter[i].mAccount.mId;
				v31.mRasServerUserCharacter[i].mAccount.mPasswordLength = v30.mRasServerUserCharacter[i].mAccount.mPasswordLength;
				v31.mRasServerUserCharacter[i].mAccount.mPassword = v30.mRasServerUserCharacter[i].mAccount.mPassword;
				v31.mRasServerUserCharacter[i].mCallbackTable.mUse = v30.mRasServerUserCharacter[i].mCallbackTable.mUse;
				v31.mRasServerUserCharacter[i].mCallbackTable.mFlag = v30.mRasServerUserCharacter[i].mCallbackTable.mFlag;
				v31.mRasServerUserCharacter[i].mCallbackTable.mAddressType = v30.mRasServerUserCharacter[i].mCallbackTable.mAddressType;
				v31.mRasServerUserCharacter[i].mCallbackTable.mDialNumber = v30.mRasServerUserCharacter[i].mCallbackTable.mDialNumber;
			}

			// Stored back after both loops, so an exception in either loop leaves the setter
			// uncalled.
			systemInfo.setRasServerUserTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のIpFiltering変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31IpFilteringTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The filter rules keep their slot positions: the mode, the port flags, the protocol
			// and TCP flag matching, and the address and port ranges are all copied field by
			// field.
			IpFilteringTable  v31 = systemInfo.getIpFilteringTable();
			V30IpFilteringTable v30 = basicInfov30.getIpFilteringTable();

			// その他項目コピー
			v31.mDefaultMode = v30.mDefaultMode;
			v31.mReserved = v30.mReserved;
			v31.mEntryCount = v30.mEntryCount;

			// 新規追加項目は0.
			int i;
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mItem[i].mMode = v30.mItem[i].mMode;
				v31.mItem[i].mEntryNumber = v30.mItem[i].mEntryNumber;
				v31.mItem[i].mInputPortFlag = v30.mItem[i].mInputPortFlag;
				v31.mItem[i].mOutputPortFlag = v30.mItem[i].mOutputPortFlag;
				v31.mItem[i].mProtocolNumber = v30.mItem[i].mProtocolNumber;
				v31.mItem[i].mTcpFlags = v30.mItem[i].mTcpFlags;
				v31.mItem[i].mTcpFlagsMask = v30.mItem[i].mTcpFlagsMask;
				v31.mItem[i].mCheckMode = v30.mItem[i].mCheckMode;
				// mExtensionDns has no V3.0 counterpart in this copy, so its query type is set to
				// 0 in every slot, both in use and unused.
				v31.mItem[i].mExtensionDns.mQtype = 0;
				v31.mItem[i].mSourceIpAddress = v30.mItem[i].mSourceIpAddress;
				v31.mItem[i].mSourceSubnetMask = v30.mItem[i].mSourceSubnetMask;
				v31.mItem[i].mDestinationIpAddress = v30.mItem[i].mDestinationIpAddress;
				v31.mItem[i].mDestinationSubnetMask = v30.mItem[i].mDestinationSubnetMask;
				v31.mItem[i].mStartSourcePortNumber = v30.mItem[i].mStartSourcePortNumber;
				v31.mItem[i].mEndSourcePortNumber = v30.mItem[i].mEndSourcePortNumber;
				v31.mItem[i].mStartDestinationPortNumber = v30.mItem[i].mStartDestinationPortNumber;
				v31.mItem[i].mEndDestinationPortNumber = v30.mItem[i].mEndDestinationPortNumber;
			}

			// Continues over the remaining slots up to index 63 with the same body, so all 64
			// filter slots leave with the DNS query type zeroed.
			for ( ; i < 64; i++ )
			{
				v31.mItem[i].mMode = v30.mItem[i].mMode;
				v31.mItem[i].mEntryNumber = v30.mItem[i].mEntryNumber;
				v31.mItem[i].mInputPortFlag = v30.mItem[i].mInputPortFlag;
				v31.mItem[i].mOutputPortFlag = v30.mItem[i].mOutputPortFlag;
				v31.mItem[i].mProtocolNumber = v30.mItem[i].mProtocolNumber;
				v31.mItem[i].mTcpFlags = v30.mItem[i].mTcpFlags;
				v31.mItem[i].mTcpFlagsMask = v30.mItem[i].mTcpFlagsMask;
				v31.mItem[i].mCheckMode = v30.mItem[i].mCheckMode;
				v31.mItem[i].mExtensionDns.mQtype = 0;
				v31.mItem[i].mSourceIpAddress = v30.mItem[i].mSourceIpAddress;
				v31.mItem[i].mSourceSubnetMask = v30.mItem[i].mSourceSubnetMask;
				v31.mItem[i].mDestinationIpAddress = v30.mItem[i].mDestinationIpAddress;
				v31.mItem[i].mDestinationSubnetMask = v30.mItem[i].mDestinationSubnetMask;
				v31.mItem[i].mStartSourcePortNumber = v30.mItem[i].mStartSourcePortNumber;
				v31.mItem[i].mEndSourcePortNumber = v30.mItem[i].mEndSourcePortNumber;
				v31.mItem[i].mStartDestinationPortNumber = v30.mItem[i].mStartDestinationPortNumber;
				v31.mItem[i].mEndDestinationPortNumber = v30.mItem[i].mEndDestinationPortNumber;
			}

			systemInfo.setIpFilteringTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のSyslog変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31SyslogTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// Six fields are copied one to one; the syslog table needs no value conversion.
			SyslogTable  v31 = systemInfo.getSyslogTable();
			V30SyslogTable v30 = basicInfov30.getSyslogTable();

			// syslogテーブルコピー
			v31.mUse = v30.mUse;
			v31.mHostIpAddress = v30.mHostIpAddress;
			v31.mFacility = v30.mFacility;
			v31.mPriority = v30.mPriority;
			v31.mReserved = v30.mReserved;
			v31.mSelectTaskFlag = v30.mSelectTaskFlag;
			
			systemInfo.setSyslogTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のDhcpServer変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31DhcpServerTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// Every DHCP server field is copied directly, including the DNS pair nested inside it.
			DhcpServerTable v31 = systemInfo.getDhcpServerTable();
			V30DhcpServerTable v30 = basicInfov30.getDhcpServerTable();

			// DHCPサーバーテーブルコピー.
			v31.mUse = v30.mUse;
			v31.mIpAddressCount = v30.mIpAddressCount;
			v31.mStartIpAddress = v30.mStartIpAddress;
			v31.mSubnetMask = v30.mSubnetMask;
			v31.mGatewayIpAddress = v30.mGatewayIpAddress;
			v31.mDnsTable.mPrimary = v30.mDnsTable.mPrimary;
			v31.mDnsTable.mSecondary = v30.mDnsTable.mSecondary;
			v31.mDomainName = v30.mDomainName;
			v31.mLeaseTime = v30.mLeaseTime;
			
			systemInfo.setDhcpServerTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}
	
	/**
	 * V3.0→V3.1のEmailSharing変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31EmailSharingTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The mail server name and its format type, along with the POP3 account, are copied
			// before the per-user slots.
			EmailSharingTable v31 = systemInfo.getEmailSharingTable();
			V30EmailSharingTable v30 = basicInfov30.getEmailSharingTable();

			// Emailテーブルコピー.
			v31.mUse = v30.mUse;
			v31.mServerNameTable.mFormatType = v30.mServerNameTable.mFormatType;
			v31.mServerNameTable.mName = v30.mServerNameTable.mName;
			v31.mPop3.mIdLength = v30.mPop3.mIdLength;
			v31.mPop3.mId = v30.mPop3.mId;
			v31.mPop3.mPasswordLength = v30.mPop3.mPasswordLength;
			v31.mPop3.mPassword = v30.mPop3.mPassword;
			
			v31.mEntryCount = v30.mEntryCount;
			
			int i;
			// The two loops together copy all eight user slots, each with its account,
			// unrouted-mail flag and entry number.
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mUser[i].mAccount.mIdLength = v30.mUser[i].mAccount.mIdLength;
				v31.mUser[i].mAccount.mId = v30.mUser[i].mAccount.mId;
				v31.mUser[i].mAccount.mPasswordLength = v30.mUser[i].mAccount.mPasswordLength;
				v31.mUser[i].mAccount.mPassword = v30.mUser[i].mAccount.mPassword;
				v31.mUser[i].mReceiveUnroutedMailFlag = v30.mUser[i].mReceiveUnroutedMailFlag;
				v31.mUser[i].mEntryNumber = v30.mUser[i].mEntryNumber;
			}

			for ( ; i < 8; i++ )
			{
				v31.mUser[i].mAccount.mIdLength = v30.mUser[i].mAccount.mIdLength;
				v31.mUser[i].mAccount.mId = v30.mUser[i].mAccount.mId;
				v31.mUser[i].mAccount.mPasswordLength = v30.mUser[i].mAccount.mPasswordLength;
				v31.mUser[i].mAccount.mPassword = v30.mUser[i].mAccount.mPassword;
				v31.mUser[i].mReceiveUnroutedMailFlag = v30.mUser[i].mReceiveUnroutedMailFlag;
				v31.mUser[i].mEntryNumber = v30.mUser[i].mEntryNumber;
			}
			
			systemInfo.setEmailSharingTable( v31 );
		}
		catch ( Exception e )
		{
		}	
	}	

	/**
	 * V3.0→V3.1のSntp変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31SntpTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The server name is copied together with its format type, so the two fields stay
			// consistent with each other.
			SntpTable v31 = systemInfo.getSntpTable();
			V30SntpTable v30 = basicInfov30.getSntpTable();

			// テーブルコピー.
			v31.mUse = v30.mUse;
			v31.mServerNameTable.mFormatType = v30.mServerNameTable.mFormatType;
			v31.mServerNameTable.mName = v30.mServerNameTable.mName;
			v31.mPollingTime = v30.mPollingTime;
			
			systemInfo.setSntpTable( v31 );
		}
		catch ( Exception e )
		{
		}	
	}	
	
	/**
	 * V3.0→V3.1のDns変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31DnsTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// Only the primary and secondary addresses are carried over; any other fields of the
			// V3.1 DNS table keep their existing values.
			DnsTable v31 = systemInfo.getDnsTable();
			V30DnsTable v30 = basicInfov30.getDnsTable();

    		// プライマリDNSサーバーアドレス
			v31.mPrimary = v30.mPrimary;	
    		// セカンダリDNSサーバーアドレス
			v31.mSecondary = v30.mSecondary;	
			
			systemInfo.setDnsTable( v31 );
		}
		catch ( Exception e )
		{
		}	
	}
	
	
	/**
	 * V3.0→V3.1のEasyDns変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */
	protected static void changeV30toV31EasyDnsTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			EasyDnsTable v31 = systemInfo.getEasyDnsTable();
			V30EasyDnsTable v30 = basicInfov30.getEasyDnsTable();

			// テーブルコピー
			v31.mUse = v30.mUse;
			v31.mEntryCount = v30.mEntryCount;

			int i;
			// The host slots are copied through slot 31 whether or not they are in use, keeping
			// each host's position and entry number.
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mHosts[i].mHostName = v30.mHosts[i].mHostName;
				v31.mHosts[i].mIpAddress = v30.mHosts[i].mIpAddress;
				v31.mHosts[i].mEntryNumber = v30.mHosts[i].mEntryNumber;
				v31.mHosts[i].mReserved = v30.mHosts[i].mReserved;
			}

			for ( ; i < 32; i++ )
			{
				v31.mHosts[i].mHostName = v30.mHosts[i].mHostName;
				v31.mHosts[i].mIpAddress = v30.mHosts[i].mIpAddress;
				v31.mHosts[i].mEntryNumber = v30.mHosts[i].mEntryNumber;
				v31.mHosts[i].mReserved = v30.mHosts[i].mReserved;				
			}

			systemInfo.setEasyDnsTable( v31 );
		}
		catch ( Exception e )
		{
		}		
	}
	
	/**
	 * V3.0→V3.1のRip変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */	
	protected static void changeV30toV31RipTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			RipTable v31 = systemInfo.getRipTable();
			V30RipTable v30 = basicInfov30.getRipTable();

			// テーブルコピー.
			v31.mUse = v30.mUse;
			v31.mMode = v30.mMode;
			v31.mUnconnectAdvertiseFlag = v30.mUnconnectAdvertiseFlag;
			// The authentication flag and password move together with the mode and listen
			// settings.
			v31.mAuthenticationTable.mFlag = v30.mAuthenticationTable.mFlag;
			v31.mAuthenticationTable.mPassword = v30.mAuthenticationTable.mPassword;
			v31.mListenTable.mUse = v30.mListenTable.mUse;
			v31.mListenTable.mFlag = v30.mListenTable.mFlag;
			v31.mListenTable.mEntryCount = v30.mListenTable.mEntryCount;
						
			int i;
			// Same two-loop pattern, covering the eight router slots.
			for ( i = 0; i < v30.mListenTable.mEntryCount; i++ )
			{
				v31.mListenTable.mRouter[i].mIpAddress = v30.mListenTable.mRouter[i].mIpAddress;
				v31.mListenTable.mRouter[i].mEntryNumber = v30.mListenTable.mRouter[i].mEntryNumber;
				v31.mListenTable.mRouter[i].mReserved = v30.mListenTable.mRouter[i].mReserved;				
			}

			for ( ; i < 8; i++ )
			{
				v31.mListenTable.mRouter[i].mIpAddress = v30.mListenTable.mRouter[i].mIpAddress;
				v31.mListenTable.mRouter[i].mEntryNumber = v30.mListenTable.mRouter[i].mEntryNumber;
				v31.mListenTable.mRouter[i].mReserved = v30.mListenTable.mRouter[i].mReserved;
			}
			
			systemInfo.setRipTable( v31 );
		}
		catch ( Exception e )
		{
		}		
	}
	
	/**
	 * V3.0→V3.1のScheduling変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */	
	protected static void changeV30toV31SchedulingTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			// The V3.1 scheduling table absorbs the per-port and per-user connect parameters,
			// which are read back from systemInfo after the earlier steps, followed by the V3.0
			// schedule entries. The entry count set below is the V3.0 count plus 30, cast to
			// short.
			SchedulingTable v31 = systemInfo.getSchedulingTable();
			V30SchedulingTable v30 = basicInfov30.getSchedulingTable();
			
			// テーブルコピー.
			v31.mUse = v30.mUse;
			v31.mSntpSynchronousFlag = v30.mSntpSynchronousFlag;

			// SIO、ユーザ別の個別接続情報をまとめる.
			v31.mEntryCount = (short)(v30.mEntryCount + 2*3 + 8*3);  
			
			// SIOの個別接続情報.
			int i;
			// Layout of the 40 V3.1 entries: slots 0 to 5 hold the three connect-parameter entries
			// of port 0 and then port 1 (slot = port*3 + i), slots 6 to 29 hold three entries per
			// user (slot = 6 + user*3 + i), and the V3.0 entries start at slot 30. All 30 merged
			// slots are counted as used, so 4 V3.0 entries give a count of 34.
			int index;
			for ( index = 0; index < 2; index++ )
			{
				// Reads from systemInfo rather than basicInfov30, so it picks up entries already
				// converted by the SIO step, with the new EntryKind and the -1 markers.
				V30SioTable sio = systemInfo.getSioTable( index );
				
				for ( i = 0; i < 3; i++ )
				{
					v31.mEntry[index*3 + i].mSioPortFlag = sio.mConnectParameterTable.mEntry[i].mSioPortFlag;
					v31.mEntry[index*3 + i].mEntryKind   = sio.mConnectParameterTable.mEntry[i].mEntryKind;
					v31.mEntry[index*3 + i].mStartTime   = sio.mConnectParameterTable.mEntry[i].mStartTime;
					v31.mEntry[index*3 + i].mEndTime     = sio.mConnectParameterTable.mEntry[i].mEndTime;
					v31.mEntry[index*3 + i].mUseMultiAccountNumber = sio.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber;
					v31.mEntry[index*3 + i].mNonActiveTimeOutTable.mSend = sio.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend;
					v31.mEntry[index*3 + i].mNonActiveTimeOutTable.mReceive = sio.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive;
					v31.mEntry[index*3 + i].mDisconnectFlag = sio.mConnectParameterTable.mEntry[i].mDisconnectFlag;
					v31.mEntry[index*3 + i].mEntryNumber = sio.mConnectParameterTable.mEntry[i].mEntryNumber;
				}			
			}
			index = 2*3;
			
			for ( int j = 0; j < 8; j++ )
			{
				// Again reads from systemInfo, so each user's entries carry the converted
				// EntryKind and that user's index in UseMultiAccountNumber.
				V30MultiAccountUserTable multi = systemInfo.getMultiAccountUserTable( j );
				
				for ( i = 0; i < 3; i++ )
				{
					v31.mEntry[index + 3*j + i].mSioPortFlag = multi.mConnectParameterTable.mEntry[i].mSioPortFlag;
					v31.mEntry[index + 3*j + i].mEntryKind   = multi.mConnectParameterTable.mEntry[i].mEntryKind;
					v31.mEntry[index + 3*j + i].mStartTime   = multi.mConnectParameterTable.mEntry[i].mStartTime;
					v31.mEntry[index + 3*j + i].mEndTime     = multi.mConnectParameterTable.mEntry[i].mEndTime;
					v31.mEntry[index + 3*j + i].mUseMultiAccountNumber = multi.mConnectParameterTable.mEntry[i].mUseMultiAccountNumber;
					v31.mEntry[index + 3*j + i].mNonActiveTimeOutTable.mSend = multi.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mSend;
					v31.mEntry[index + 3*j + i].mNonActiveTimeOutTable.mReceive = multi.mConnectParameterTable.mEntry[i].mNonActiveTimeOutTable.mReceive;
					v31.mEntry[index + 3*j + i].mDisconnectFlag = multi.mConnectParameterTable.mEntry[i].mDisconnectFlag;
					v31.mEntry[index + 3*j + i].mEntryNumber = multi.mConnectParameterTable.mEntry[i].mEntryNumber;
				}			
			}

			// The V3.0 schedule entries follow the 30 merged slots; with a V3.0 count of 4 they
			// land in slots 30 to 33, and with more than 10 the loop below reaches slot 40 and
			// beyond.
			index = 2*3 + 8*3;
			
			// v3.0 schedule.
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mEntry[index + i].mSioPortFlag = v30.mEntry[i].mSioPortFlag;
				v31.mEntry[index + i].mEntryKind   = v30.mEntry[i].mEntryKind;
				v31.mEntry[index + i].mStartTime   = v30.mEntry[i].mStartTime;
				v31.mEntry[index + i].mEndTime     = v30.mEntry[i].mEndTime;
				v31.mEntry[index + i].mUseMultiAccountNumber = v30.mEntry[i].mUseMultiAccountNumber;
				v31.mEntry[index + i].mNonActiveTimeOutTable.mSend = v30.mEntry[i].mNonActiveTimeOutTable.mSend;
				v31.mEntry[index + i].mNonActiveTimeOutTable.mReceive = v30.mEntry[i].mNonActiveTimeOutTable.mReceive;
				v31.mEntry[index + i].mDisconnectFlag = v30.mEntry[i].mDisconnectFlag;
				v31.mEntry[index + i].mEntryNumber = v30.mEntry[i].mEntryNumber;
			}
			
			// index now points at the first free slot. The fill loop copies the V3.0 slots after
			// the used ones until slot 39 is written. For example, with 4 used entries, V3.0 slots
			// 4 to 9 go to slots 34 to 39 and V3.0 slots from 10 on are dropped. With a count of
			// 10 or more, index is already 40 and nothing is filled.
			index += v30.mEntryCount;
						
			// 残りのエントリを40件目まで埋める.
			for ( i = v30.mEntryCount; i < 40 && index < 40; i++, index++ )
			{
				v31.mEntry[index].mSioPortFlag = v30.mEntry[i].mSioPortFlag;
				v31.mEntry[index].mEntryKind   = v30.mEntry[i].mEntryKind;
				v31.mEntry[index].mStartTime   = v30.mEntry[i].mStartTime;
				v31.mEntry[index].mEndTime     = v30.mEntry[i].mEndTime;
				v31.mEntry[index].mUseMultiAccountNumber = v30.mEntry[i].mUseMultiAccountNumber;
				v31.mEntry[index].mNonActiveTimeOutTable.mSend = v30.mEntry[i].mNonActiveTimeOutTable.mSend;
				v31.mEntry[index].mNonActiveTimeOutTable.mReceive = v30.mEntry[i].mNonActiveTimeOutTable.mReceive;
				v31.mEntry[index].mDisconnectFlag = v30.mEntry[i].mDisconnectFlag;
				v31.mEntry[index].mEntryNumber = v30.mEntry[i].mEntryNumber;
			}
									
			// Stored after all four loops, so an exception in any of them leaves the setter
			// uncalled and the table only partly merged.
			systemInfo.setSchedulingTable( v31 );
		}
		catch ( Exception e )
		{
		}		
	}
		
	/**
	 * V3.0→V3.1のSourceRouting変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */	
	protected static void changeV30toV31SourceRoutingTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{
			// The route list keeps its layout: the output port, metric, address, mask, entry
			// number and reserved field of each route move into the same slot.
			SourceRoutingTable v31 = systemInfo.getSourceRoutingTable();
			V30SourceRoutingTable v30 = basicInfov30.getSourceRoutingTable();

			// ソースルーティングテーブルコピー
			v31.mUse = v30.mUse;
			v31.mMetric = v30.mMetric;
			v31.mReserved = v30.mReserved;
			v31.mDefaultOutputPortFlag = v30.mDefaultOutputPortFlag;
			v31.mEntryCount = v30.mEntryCount;
						
			int i;
			// The two loops together copy all 16 route slots, whether or not they are in use.
			for ( i = 0; i < v30.mEntryCount; i++ )
			{
				v31.mRoute[i].mOutputPortFlag = v30.mRoute[i].mOutputPortFlag;
				v31.mRoute[i].mMetric = v30.mRoute[i].mMetric;
				v31.mRoute[i].mIpAddress = v30.mRoute[i].mIpAddress;
				v31.mRoute[i].mSubnetMask = v30.mRoute[i].mSubnetMask;
				v31.mRoute[i].mEntryNumber = v30.mRoute[i].mEntryNumber;
				v31.mRoute[i].mReserved = v30.mRoute[i].mReserved;
			}
			for ( ; i < 16; i++ )
			{
				v31.mRoute[i].mOutputPortFlag = v30.mRoute[i].mOutputPortFlag;
				v31.mRoute[i].mMetric = v30.mRoute[i].mMetric;
				v31.mRoute[i].mIpAddress = v30.mRoute[i].mIpAddress;
				v31.mRoute[i].mSubnetMask = v30.mRoute[i].mSubnetMask;
				v31.mRoute[i].mEntryNumber = v30.mRoute[i].mEntryNumber;
				v31.mRoute[i].mReserved = v30.mRoute[i].mReserved;
			}
			
			systemInfo.setSourceRoutingTable( v31 );
		}
		catch ( Exception e )
		{
		}
	}	

	/**
	 * V3.0→V3.1のSecurity変換を行う.
	 * 
	 * @param systemInfo システム情報
	 * @param basicInfov30 V3.0のシステム情報
	 */	
	protected static void changeV30toV31SecurityTable( SystemInformationTable systemInfo, SystemInformationTable basicInfov30 )
	{
		try
		{		
			SecurityTable v31 = systemInfo.getSecurityTable();
			V30SecurityTable v30 = basicInfov30.getSecurityTable();
			// lan comes from systemInfo, meaning the V3.1 LAN table already filled by the LAN
			// step, not from basicInfov30. Its address and mask feed both derived access addresses
			// below.
			V30LanTable lan = systemInfo.getLanTable();
			
			// テーブルコピー項目
			v31.mDataCipherFlag = v30.mDataCipherFlag;
			// The accounts are copied before the addresses are derived, so if deriving the
			// addresses throws, the accounts are already in place while the addresses and
			// setSecurityTable are skipped.
			v31.mAdministrator.mAccount.mIdLength = v30.mAdministrator.mAccount.mIdLength;
			v31.mAdministrator.mAccount.mId = v30.mAdministrator.mAccount.mId;
			v31.mAdministrator.mAccount.mPasswordLength = v30.mAdministrator.mAccount.mPasswordLength;
			v31.mAdministrator.mAccount.mPassword = v30.mAdministrator.mAccount.mPassword;
			v31.mUser.mAccount.mIdLength = v30.mUser.mAccount.mIdLength;
			v31.mUser.mAccount.mId = v30.mUser.mAccount.mId;
			v31.mUser.mAccount.mPasswordLength = v30.mUser.mAccount.mPasswordLength;
			v31.mUser.mAccount.mPassword = v30.mUser.mAccount.mPassword;

			// set ip / subnet mask.
			InetAddress netid = InetAddressEx.create( InetAddressEx.getNetid( lan.mIpAddress, lan.mSubnetMask ));
			// The administrator and the user both get the address that InetAddressEx.getNetid
			// produces from the LAN address and mask, and the LAN mask as their own mask. Each of
			// the four fields receives its own InetAddressEx.clone result instead of the netid or
			// mask reference itself.
			v31.mAdministrator.mIpAddress = InetAddressEx.clone(netid);
			v31.mAdministrator.mSubnetMask = InetAddressEx.clone(lan.mSubnetMask);
			v31.mUser.mIpAddress = InetAddressEx.clone(netid);
			v31.mUser.mSubnetMask = InetAddressEx.clone(lan.mSubnetMask);

			// Stored back only after all four address fields are set, so a partly derived address
			// never reaches the setter.
			systemInfo.setSecurityTable( v31 );
		}
		catch ( Exception e )
		{
		}	
	}
	
	/**
	 * Ver.3.0→Ver.3.1のEntryKind変換処理を行う.
	 * 
	 * @param v30entryKind V3.0のEntryKind
	 * @return EntryKind
	 */
	protected static byte convV30toV31EntryKind(byte v30entryKind )
	{
		// 
		//  0x40のビットを0x80のビットの値で置き換える.
		// 
		byte mask1 = (byte)0x40;								// 0x40のビットを0にするマスク.
		// The byte is widened to an int with sign extension before the >>> 1 shift, but only bit
		// 0x40 of the shifted value is kept, and that bit is always the old bit 0x80, so the sign
		// fill never reaches the result. For example, 0x80 (-128) widens to 0xFFFFFF80, shifts to
		// 0x7FFFFFC0 and masks to 0x40.
		byte mask2 = (byte)((v30entryKind >>> 1) & 0x40 );		// 0x80のビットを0x40の位置へ移す.

		// Clears bit 0x40 and then ORs in the moved bit; bit 0x80 and the low six bits pass
		// through unchanged. So 0x80 gives 0xC0, 0x41 gives 0x01 and 0xC5 stays 0xC5, and applying
		// the method a second time changes nothing.
		return (byte)((v30entryKind & ~mask1) | mask2);
	}
}
