/*
 * Converts a system information table into the v32 layout, choosing a path from the caller's old
 * version and the version held in the source's own common table. change() picks the path: a v32
 * source is cloned and given the target's version, a v31 source goes straight to changeV31toV32,
 * and any other source is first raised to v31 by the inherited V30toV31SIT.change, working on a
 * v31 factory default. changeV31toV32 fills the caller's target one table at a time. It uses five
 * converters defined here (LAN, serial ports, multi-account users, IP filtering, scheduling) and
 * the inherited V30toV31SIT converters for the other tables. The local converters copy field by
 * field from V30-typed source casts into current-typed target casts and swallow their own
 * exceptions, so a failed table stays as far as it got and the run goes on.
 */
package sit.v3.v32;

import sit.v3.IpFilteringTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.SchedulingTable;
import sit.v3.SioTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30IpFilteringTable;
import sit.v3.v30.V30LanTable;
import sit.v3.v30.V30MultiAccountUserTable;
import sit.v3.v30.V30SchedulingTable;
import sit.v3.v30.V30SioTable;
import sit.v3.v31.V30toV31SIT;
import sit.v3.v31.V31FactoryDefault;

import system.v31.V31SystemProperty;

import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v31.V31NwgUtl;
import util.nwg.v32.V32NwgUtl;

/**
 * Subclasses V30toV31SIT; every member here is static, and the inherited converters are called
 * through the V30toV31SIT name.
 */
public class V31toV32SIT
extends V30toV31SIT
{
	/**
	 * Returns the converted table. On the v31-source path this is vTarget filled in place, on the
	 * v32-source path a clone of vSrc, and when vOldVer is not v32 whatever the parent converter
	 * returns. vNwaType and vNewVer are used only when an intermediate v31 table is built or when
	 * the call is handed to the parent. An NwgException from any step passes through unchanged.
	 * Any other exception, such as a failed cast, a null table or a failed clone, becomes an
	 * NwgException with code nFAILED_MAKE_SYSINFO and an empty message.
	 */
	public static SystemInformationTable change(short vNwaType, int vOldVer, int vNewVer, SystemInformationTable vTarget, SystemInformationTable vSrc) throws NwgException
	{
    	try
    	{
    		// The source's version is read from its own common table rather than taken from
    		// vOldVer, so the branches below depend on both the caller's stated old version and
    		// the data actually held in vSrc.
    		int vSrc_ver = V30NwgUtl.changeVersion(vSrc.getSystemCommonTable().mVersion);
    		// When vOldVer does not pass isV32, the whole request goes to the parent converter
    		// with the arguments as received, and vSrc_ver is never consulted.
    		if (V32NwgUtl.isV32(vOldVer, true) == true)
    		{
    			// old ＞ v32
    			if(V32NwgUtl.isV32(vSrc_ver, true) == true)
    			{
    				// A source already in the v32 layout needs no table conversion, so it is
    				// cloned and the clone is returned instead of vTarget. On this path vTarget
    				// supplies only its version value, and its other contents are not used.
    				SystemInformationTable vSystemInformationTable = (SystemInformationTable)vSrc.clone();
    				SystemCommonTable vSystemCommonTable = (SystemCommonTable) vSystemInformationTable.getSystemCommonTable();
    				// The clone keeps the settings read from vSrc but carries the target's
    				// version, so the result is stamped with the version the caller asked for.
    				vSystemCommonTable.mVersion = vTarget.getSystemCommonTable().mVersion;
    				vSystemInformationTable.setSystemCommonTable((SystemCommonTable)vSystemCommonTable);
    				return vSystemInformationTable;
    			}
    			else if(V31NwgUtl.isV31(vSrc_ver, true) == true)
    			{
    				// A v31 source needs one step: changeV31toV32 copies it table by table into
    				// vTarget and returns vTarget.
    				return V31toV32SIT.changeV31toV32(vTarget, vSrc);
    			}
    			else
    			{
    				// Any other source version is raised in two steps. First a v31 factory default
    				// is built for vNwaType from the latest v31 firmware version and vNewVer, to
    				// receive the v30-to-v31 conversion.
    				SystemInformationTable vOldv31SystemInformationTable = V31FactoryDefault.fromV31Binary(vNwaType, V31SystemProperty.getV31LatestFwVersion(), vNewVer);
    				// The parent converter is then called with the latest v31 firmware version in
    				// the old-version position and the factory default as its target. Its result,
    				// built from vSrc, becomes the v31 source for the final step.
    				SystemInformationTable vSrcv31SystemInformationTable = V30toV31SIT.change(vNwaType, V31SystemProperty.getV31LatestFwVersion(), vNewVer, vOldv31SystemInformationTable, vSrc);
    				// The final step copies the intermediate v31 table into the caller's vTarget,
    				// so the intermediate is not returned or kept after this call.
    				return V31toV32SIT.changeV31toV32(vTarget, vSrcv31SystemInformationTable);
    			}
    		}
    		else
    		{
    			// old＜v32
    			return V30toV31SIT.change(vNwaType, vOldVer, vNewVer, vTarget, vSrc);
    		}
    	}
    	catch (NwgException e)
    	{
    		// Rethrown as is, so an error code set by a nested converter is not replaced by the
    		// generic code below.
    		throw e;
    	}
    	catch(Exception e)
    	{ 
    		// Every other exception, unchecked ones included, is reported with the generic code
    		// and no message text, so the original cause is not carried along.
    		throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
    	}
    }
    
    /**
     * Fills vTarget from vSrc one table at a time and returns the same vTarget object, so the
     * caller's target has already been changed even if this method later throws. The common table
     * is copied first, then the table converters run in a fixed order. The five converters defined
     * in this class catch and drop their own exceptions, so a failure inside them does not stop
     * the sequence. Any exception that does reach this catch, an NwgException included, is
     * replaced by a new NwgException with code nFAILED_MAKE_SYSINFO.
     */
    public static SystemInformationTable changeV31toV32(SystemInformationTable vTarget, SystemInformationTable vSrc) throws NwgException
    {
    	try
    	{
    		// The common table and each table that has no converter in this class are handled by
    		// the inherited V30toV31SIT converters, called by class name.
    		V30toV31SIT.changeV30toV31SystemCommonTable(vTarget, vSrc);
    	
    		// The local converters read vSrc through V30 table casts and write through the current
    		// table types. A failed cast there is swallowed and leaves that target table as it
    		// was.
    		changeV31toV32LanTable(vTarget, vSrc);
    		changeV31toV32SioTable(vTarget, vSrc);
    		changeV31toV32MultiAccountUserTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31RasServerUserTable(vTarget, vSrc);
    		changeV31toV32IpFilteringTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31SyslogTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31DhcpServerTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31EmailSharingTable(vTarget, vSrc);

    		V30toV31SIT.changeV30toV31SntpTable(vTarget, vSrc);

    		V30toV31SIT.changeV30toV31DnsTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31EasyDnsTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31RipTable(vTarget, vSrc);
    		// Scheduling uses this class's own converter, qualified by class name. The other four
    		// local converters are called unqualified, which resolves to the same kind of static
    		// method in this class.
    		V31toV32SIT.changeV31toV32SchedulingTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31SourceRoutingTable(vTarget, vSrc);
    		V30toV31SIT.changeV30toV31SecurityTable(vTarget, vSrc);

    		// The object returned is the vTarget passed in, now holding the converted values.
    		return vTarget;
    	}
    	catch(Exception e)
    	{ 
    		// A failure escaping an inherited converter, an NwgException included, becomes a new
    		// NwgException with the generic code, which change() then rethrows unchanged.
    		throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
    	}
    }
    
    /**
     * Copies the LAN address, subnet mask and static routing into target LAN table 0 from the
     * source's LAN table, read through a V30LanTable cast. Any exception, such as a failed cast or
     * an index past the end of a route array, is swallowed. Fields copied before it stay set, and
     * the rest keep their target values.
     */
    protected static void changeV31toV32LanTable(SystemInformationTable vTarget, SystemInformationTable vSrc)
    {
    	try
    	{
    		// LAN
    		LanTable vLntTbl = (LanTable)vTarget.getLanTable(0);
    		// The source table is fetched without an index while the target is fetched at index 0,
    		// so only the first target LAN table receives data.
    		V30LanTable vSrcLanTbl = (V30LanTable)vSrc.getLanTable();
    		vLntTbl.mIpAddress = vSrcLanTbl.mIpAddress;
    		vLntTbl.mSubnetMask = vSrcLanTbl.mSubnetMask;
    		// The default route is copied field by field instead of assigning the route object, so
    		// the target keeps its own routing and route objects.
    		vLntTbl.mLanStaticRoutingTable.mDefaultGatewayFlag = vSrcLanTbl.mLanStaticRoutingTable.mDefaultGatewayFlag;
    		vLntTbl.mLanStaticRoutingTable.mDefaultRoute.mIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mDefaultRoute.mIpAddress;
    		vLntTbl.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask = vSrcLanTbl.mLanStaticRoutingTable.mDefaultRoute.mSubnetMask;
    		vLntTbl.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mDefaultRoute.mGatewayIpAddress;
    		vLntTbl.mLanStaticRoutingTable.mDefaultRoute.mMetric = vSrcLanTbl.mLanStaticRoutingTable.mDefaultRoute.mMetric;
    		vLntTbl.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber = vSrcLanTbl.mLanStaticRoutingTable.mDefaultRoute.mEntryNumber;
    		// The entry count is copied before the routes. The two loops below use the source
    		// count to split the work.
    		vLntTbl.mLanStaticRoutingTable.mEntryCount = vSrcLanTbl.mLanStaticRoutingTable.mEntryCount;
    		int		vRtCnt = 0;
    		// Slots below the source count are copied first. For example, with a count of 3 this
    		// loop copies slots 0 to 2 and the next loop copies slots 3 to 7.
    		for(vRtCnt=0;vRtCnt<vSrcLanTbl.mLanStaticRoutingTable.mEntryCount;vRtCnt++)
    		{
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mIpAddress;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mSubnetMask = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mSubnetMask;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mMetric = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mMetric;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mEntryNumber = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mEntryNumber;
    		}
    		// The slots from the count up to 8 copy the same five fields. Together the two loops
    		// copy slots 0 to 7 whenever the count is 8 or less, unused slots included. When the
    		// count exceeds 8 this loop does nothing.
    		for(;vRtCnt<8;vRtCnt++)
    		{
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mIpAddress;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mSubnetMask = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mSubnetMask;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mMetric = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mMetric;
    			vLntTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mEntryNumber = vSrcLanTbl.mLanStaticRoutingTable.mRoute[vRtCnt].mEntryNumber;
    		}
    		// Writes the table back at index 0 after all fields are set. This step is skipped if
    		// any copy above threw.
    		vTarget.setLanTable((LanTable)vLntTbl, 0);
    	}
    	catch(Exception e)
    	{ }
    }
    
    /**
     * Copies the settings of serial port tables 0 and 1 from V30SioTable sources into the target
     * SioTable objects. This covers the modem, script, RAS server, dial-up, leased line, PPP,
     * static routing, connect parameter and NAT extension data. The try surrounds the whole loop,
     * so an exception on port 0 stops the copy before port 0 is written back, and port 1 is never
     * touched. Nothing is reported.
     */
    protected static void changeV31toV32SioTable(SystemInformationTable vTarget, SystemInformationTable vSrc)
    {    
    	try
    	{
    		// The port count is fixed at two here rather than taken from either table.
    		for(int vRsnCnt = 0;vRsnCnt<2;vRsnCnt++)
    		{
    			// Target and source are fetched by the same index, so each source port's settings
    			// land in the target port with that index.
    			SioTable vSioTbl = (SioTable)vTarget.getSioTable(vRsnCnt);
    			V30SioTable vSrcSioTbl = (V30SioTable)vSrc.getSioTable(vRsnCnt);
    			vSioTbl.mAlive = vSrcSioTbl.mAlive;
    			vSioTbl.mModemName = vSrcSioTbl.mModemName;
    			vSioTbl.mLineKind = vSrcSioTbl.mLineKind;
    			vSioTbl.mConnectMode = vSrcSioTbl.mConnectMode;
    			vSioTbl.mUseMultiAccountInitialNumber = vSrcSioTbl.mUseMultiAccountInitialNumber;
    			
    			vSioTbl.mUartOpenModeTable.mDteSpeed = vSrcSioTbl.mUartOpenModeTable.mDteSpeed;
    			vSioTbl.mUartOpenModeTable.mMode = vSrcSioTbl.mUartOpenModeTable.mMode;
    			
    			// ScriptTableは構造が同じなので直接コビー
    			vSioTbl.mScriptTable.mAtCommandTable.mInit = vSrcSioTbl.mScriptTable.mAtCommandTable.mInit;
    			vSioTbl.mScriptTable.mAtCommandTable.mSettings = vSrcSioTbl.mScriptTable.mAtCommandTable.mSettings;
    			vSioTbl.mScriptTable.mAtCommandTable.mAnswer = vSrcSioTbl.mScriptTable.mAtCommandTable.mAnswer;
    			vSioTbl.mScriptTable.mAtCommandTable.mHangup = vSrcSioTbl.mScriptTable.mAtCommandTable.mHangup;
    			vSioTbl.mScriptTable.mAtCommandTable.mUserInit = vSrcSioTbl.mScriptTable.mAtCommandTable.mUserInit;
    			vSioTbl.mScriptTable.mDialPrefix = vSrcSioTbl.mScriptTable.mDialPrefix;
    			vSioTbl.mScriptTable.mTerminator = vSrcSioTbl.mScriptTable.mTerminator;
    			vSioTbl.mScriptTable.mTone = vSrcSioTbl.mScriptTable.mTone;
    			vSioTbl.mScriptTable.mPulse = vSrcSioTbl.mScriptTable.mPulse;
    			vSioTbl.mScriptTable.mOldResponseTable.mOk = vSrcSioTbl.mScriptTable.mOldResponseTable.mOk;
    			vSioTbl.mScriptTable.mOldResponseTable.mError = vSrcSioTbl.mScriptTable.mOldResponseTable.mError;
    			vSioTbl.mScriptTable.mOldResponseTable.mNoCarrier = vSrcSioTbl.mScriptTable.mOldResponseTable.mNoCarrier;
    			vSioTbl.mScriptTable.mOldResponseTable.mDelayed = vSrcSioTbl.mScriptTable.mOldResponseTable.mDelayed;
    			vSioTbl.mScriptTable.mOldResponseTable.mNoDialtone = vSrcSioTbl.mScriptTable.mOldResponseTable.mNoDialtone;
    			vSioTbl.mScriptTable.mOldResponseTable.mBusy = vSrcSioTbl.mScriptTable.mOldResponseTable.mBusy;
    			vSioTbl.mScriptTable.mOldResponseTable.mNoAnswer = vSrcSioTbl.mScriptTable.mOldResponseTable.mNoAnswer;
    			vSioTbl.mScriptTable.mOldResponseTable.mRing = vSrcSioTbl.mScriptTable.mOldResponseTable.mRing;
    			vSioTbl.mScriptTable.mSubResponseTable.mOk = vSrcSioTbl.mScriptTable.mSubResponseTable.mOk;
    			vSioTbl.mScriptTable.mSubResponseTable.mError = vSrcSioTbl.mScriptTable.mSubResponseTable.mError;
    			vSioTbl.mScriptTable.mSubResponseTable.mNoCarrier = vSrcSioTbl.mScriptTable.mSubResponseTable.mNoCarrier;
    			vSioTbl.mScriptTable.mSubResponseTable.mDelayed = vSrcSioTbl.mScriptTable.mSubResponseTable.mDelayed;
    			vSioTbl.mScriptTable.mSubResponseTable.mNoDialtone = vSrcSioTbl.mScriptTable.mSubResponseTable.mNoDialtone;
    			vSioTbl.mScriptTable.mSubResponseTable.mBusy = vSrcSioTbl.mScriptTable.mSubResponseTable.mBusy;
    			vSioTbl.mScriptTable.mSubResponseTable.mNoAnswer = vSrcSioTbl.mScriptTable.mSubResponseTable.mNoAnswer;
    			vSioTbl.mScriptTable.mSubResponseTable.mRing = vSrcSioTbl.mScriptTable.mSubResponseTable.mRing;
    			
    			int vRspCnt = 0;
    			// All 50 connect response slots are copied whatever number are in use, since no
    			// count bounds this loop.
    			for(vRspCnt=0;vRspCnt<50;vRspCnt++)
    			{
    				vSioTbl.mScriptTable.mConnectResponse[vRspCnt].mResponse = vSrcSioTbl.mScriptTable.mConnectResponse[vRspCnt].mResponse;
    				vSioTbl.mScriptTable.mConnectResponse[vRspCnt].mSpeed = vSrcSioTbl.mScriptTable.mConnectResponse[vRspCnt].mSpeed;
    			}

				// The target gets a fresh 1280-byte array, so the two tables no longer share one
				// response buffer.
				vSioTbl.mScriptTable.mResponse = new byte[1280];
				// Copies exactly 1280 bytes. A source buffer shorter than that makes arraycopy
				// throw, and the outer catch swallows it, leaving this port unsaved and any later
				// port unconverted.
				System.arraycopy(vSrcSioTbl.mScriptTable.mResponse,0, vSioTbl.mScriptTable.mResponse,0,1280);
    			
    			// ここまでScriptTable

    			vSioTbl.mRasServerTable.mMyIpAddressTable.mAssignFlag = vSrcSioTbl.mRasServerTable.mMyIpAddressTable.mAssignFlag;
    			vSioTbl.mRasServerTable.mMyIpAddressTable.mIpAddress = vSrcSioTbl.mRasServerTable.mMyIpAddressTable.mIpAddress;
    			vSioTbl.mRasServerTable.mPeerIpAddressTable.mAssignFlag = vSrcSioTbl.mRasServerTable.mPeerIpAddressTable.mAssignFlag;
    			vSioTbl.mRasServerTable.mPeerIpAddressTable.mIpAddress = vSrcSioTbl.mRasServerTable.mPeerIpAddressTable.mIpAddress;
    			vSioTbl.mRasServerTable.mRingTimes = vSrcSioTbl.mRasServerTable.mRingTimes;
    			
    			// Outgoing and incoming credentials are copied together with their length fields,
    			// so each length stays paired with the value it goes with.
    			vSioTbl.mNetworkDialupTable.mOutgoing.mIdLength = vSrcSioTbl.mNetworkDialupTable.mOutgoing.mIdLength;
    			vSioTbl.mNetworkDialupTable.mOutgoing.mId = vSrcSioTbl.mNetworkDialupTable.mOutgoing.mId;
    			vSioTbl.mNetworkDialupTable.mOutgoing.mPasswordLength = vSrcSioTbl.mNetworkDialupTable.mOutgoing.mPasswordLength;
    			vSioTbl.mNetworkDialupTable.mOutgoing.mPassword = vSrcSioTbl.mNetworkDialupTable.mOutgoing.mPassword;
    			vSioTbl.mNetworkDialupTable.mIncoming.mIdLength = vSrcSioTbl.mNetworkDialupTable.mIncoming.mIdLength;
    			vSioTbl.mNetworkDialupTable.mIncoming.mId = vSrcSioTbl.mNetworkDialupTable.mIncoming.mId;
    			vSioTbl.mNetworkDialupTable.mIncoming.mPasswordLength = vSrcSioTbl.mNetworkDialupTable.mIncoming.mPasswordLength;
    			vSioTbl.mNetworkDialupTable.mIncoming.mPassword = vSrcSioTbl.mNetworkDialupTable.mIncoming.mPassword;
    			vSioTbl.mNetworkDialupTable.mNegotiationFlag = vSrcSioTbl.mNetworkDialupTable.mNegotiationFlag;
    			vSioTbl.mNetworkDialupTable.mRingTimes = vSrcSioTbl.mNetworkDialupTable.mRingTimes;
    			vSioTbl.mNetworkDialupTable.mDialNumber = vSrcSioTbl.mNetworkDialupTable.mDialNumber;
    			vSioTbl.mNetworkDialupTable.mNatTable.mUse = vSrcSioTbl.mNetworkDialupTable.mNatTable.mUse;
    			vSioTbl.mNetworkDialupTable.mNatTable.mIpAddressCount = vSrcSioTbl.mNetworkDialupTable.mNatTable.mIpAddressCount;
    			vSioTbl.mNetworkDialupTable.mNatTable.mIpAddress = vSrcSioTbl.mNetworkDialupTable.mNatTable.mIpAddress;
    			vSioTbl.mNetworkDialupTable.mNatTable.mKeepTime = vSrcSioTbl.mNetworkDialupTable.mNatTable.mKeepTime;
    			
    			vSioTbl.mLeasedLineTable.mDialAtCommand = vSrcSioTbl.mLeasedLineTable.mDialAtCommand;
    			vSioTbl.mLeasedLineTable.mNatTable.mUse = vSrcSioTbl.mLeasedLineTable.mNatTable.mUse;
    			vSioTbl.mLeasedLineTable.mNatTable.mIpAddressCount = vSrcSioTbl.mLeasedLineTable.mNatTable.mIpAddressCount;
    			vSioTbl.mLeasedLineTable.mNatTable.mIpAddress = vSrcSioTbl.mLeasedLineTable.mNatTable.mIpAddress;
    			vSioTbl.mLeasedLineTable.mNatTable.mKeepTime = vSrcSioTbl.mLeasedLineTable.mNatTable.mKeepTime;
    			
    			vSioTbl.mPppTable.mKeepAlive.mUse = vSrcSioTbl.mPppTable.mKeepAlive.mUse;
    			vSioTbl.mPppTable.mKeepAlive.mCount = vSrcSioTbl.mPppTable.mKeepAlive.mCount;
    			vSioTbl.mPppTable.mKeepAlive.mInterval = vSrcSioTbl.mPppTable.mKeepAlive.mInterval;
    			vSioTbl.mPppTable.mAuthenticationTable.mInhibitPapRequest = vSrcSioTbl.mPppTable.mAuthenticationTable.mInhibitPapRequest;
    			vSioTbl.mPppTable.mAuthenticationTable.mInhibitChapRequest = vSrcSioTbl.mPppTable.mAuthenticationTable.mInhibitChapRequest;
    			
    			vSioTbl.mSioStaticRoutingTable.mDefaultGatewayFlag = vSrcSioTbl.mSioStaticRoutingTable.mDefaultGatewayFlag;
    			vSioTbl.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag = vSrcSioTbl.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag;
    			vSioTbl.mSioStaticRoutingTable.mDefaultRoute.mIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mDefaultRoute.mIpAddress;
    			vSioTbl.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask = vSrcSioTbl.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask;
    			vSioTbl.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress;
    			vSioTbl.mSioStaticRoutingTable.mDefaultRoute.mMetric = vSrcSioTbl.mSioStaticRoutingTable.mDefaultRoute.mMetric;
    			vSioTbl.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber = vSrcSioTbl.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber;
    			// As in the LAN table, the route count is set before the routes, and it splits the
    			// two copy loops below.
    			vSioTbl.mSioStaticRoutingTable.mEntryCount = vSrcSioTbl.mSioStaticRoutingTable.mEntryCount;
    			 
    			int vRtCnt = 0;
    			// Copies the route slots below the source count. For example, a count of 5 copies
    			// slots 0 to 4 here.
    			for(vRtCnt=0;vRtCnt<vSrcSioTbl.mSioStaticRoutingTable.mEntryCount;vRtCnt++)
    			{
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mIpAddress;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mSubnetMask = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mSubnetMask;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mMetric = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mMetric;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mEntryNumber = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mEntryNumber;
    			}
    			// Fills the remaining slots up to 8 with the same fields. With a count of 5, slots
    			// 5 to 7 are copied here, so all 8 end up matching the source.
    			for(;vRtCnt<8;vRtCnt++)
    			{
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mIpAddress;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mSubnetMask = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mSubnetMask;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mGatewayIpAddress;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mMetric = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mMetric;
    				vSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mEntryNumber = vSrcSioTbl.mSioStaticRoutingTable.mRoute[vRtCnt].mEntryNumber;
    			}
    			
    			vSioTbl.mConnectParameterTable.mReserved1 = vSrcSioTbl.mConnectParameterTable.mReserved1;
    			vSioTbl.mConnectParameterTable.mReserved2 = vSrcSioTbl.mConnectParameterTable.mReserved2;
    			// The entry count splits the next two loops in the same way, over a fixed total of
    			// 3 entries.
    			vSioTbl.mConnectParameterTable.mEntryCount = vSrcSioTbl.mConnectParameterTable.mEntryCount;
    			
    			int vCP_EntryCnt=0;
    			// For example, a count of 1 copies entry 0 here and entries 1 and 2 in the next
    			// loop.
    			for(;vCP_EntryCnt<vSrcSioTbl.mConnectParameterTable.mEntryCount;vCP_EntryCnt++)
    			{
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mSioPortFlag = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mSioPortFlag;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryKind = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryKind;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mStartTime = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mStartTime;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEndTime = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEndTime;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mUseMultiAccountNumber = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mUseMultiAccountNumber;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mSend = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mSend;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mReceive = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mReceive;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mDisconnectFlag = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mDisconnectFlag;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryNumber = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryNumber;
    			}
    			// Brings the copy up to 3 entries. A source count above 3 leaves this loop empty.
    			for(;vCP_EntryCnt<3;vCP_EntryCnt++)
    			{
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mSioPortFlag = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mSioPortFlag;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryKind = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryKind;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mStartTime = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mStartTime;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEndTime = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEndTime;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mUseMultiAccountNumber = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mUseMultiAccountNumber;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mSend = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mSend;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mReceive = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mNonActiveTimeOutTable.mReceive;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mDisconnectFlag = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mDisconnectFlag;
    				vSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryNumber = vSrcSioTbl.mConnectParameterTable.mEntry[vCP_EntryCnt].mEntryNumber;
    			}
    			
    			// The NAT extension entries follow the same count-then-fill split, here over 32
    			// slots.
    			vSioTbl.mNatExtendTable.mEntryCount = vSrcSioTbl.mNatExtendTable.mEntryCount;
    			int vCP_EntryCnt2=0;
    			for(;vCP_EntryCnt2<vSrcSioTbl.mNatExtendTable.mEntryCount;vCP_EntryCnt2++)
    			{
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mPrivateIpAddress = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mPrivateIpAddress;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mStartGlobalPortNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mStartGlobalPortNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEndGlobalPortNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEndGlobalPortNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mProtocolNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mProtocolNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEntryNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEntryNumber;
    			}
    			// With a count of 10, this loop copies slots 10 to 31, after the loop above copied
    			// slots 0 to 9.
    			for(;vCP_EntryCnt2<32;vCP_EntryCnt2++)
    			{
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mPrivateIpAddress = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mPrivateIpAddress;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mStartGlobalPortNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mStartGlobalPortNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEndGlobalPortNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEndGlobalPortNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mProtocolNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mProtocolNumber;
    				vSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEntryNumber = vSrcSioTbl.mNatExtendTable.mEntry[vCP_EntryCnt2].mEntryNumber;
    			}

    			// Stores the port table back under the index it was read from.
    			vTarget.setSioTable(vSioTbl, vRsnCnt);
    		}
    	}
    	catch(Exception e)
    	{ }
    }

    /**
     * Copies the 8 multi-account user tables from V30MultiAccountUserTable sources into the target
     * MultiAccountUserTable objects, index by index. As with the port tables, the try surrounds
     * the loop. An exception on one account leaves that account unsaved, skips every later
     * account, and is not reported.
     */
    protected static void changeV31toV32MultiAccountUserTable(SystemInformationTable vTarget, SystemInformationTable vSrc)
    {   
    	try
    	{
    		for (int acctcnt = 0; acctcnt < 8;acctcnt++)
    		{
    			MultiAccountUserTable accttbl = (MultiAccountUserTable)vTarget.getMultiAccountUserTable(acctcnt);
    			V30MultiAccountUserTable vSrcMultiAccountUserTable = (V30MultiAccountUserTable)vSrc.getMultiAccountUserTable(acctcnt);
    		
    			accttbl.mUse = vSrcMultiAccountUserTable.mUse;
    			accttbl.mSioPortFlag = vSrcMultiAccountUserTable.mSioPortFlag;
    			accttbl.mEntryNumber = vSrcMultiAccountUserTable.mEntryNumber;
    			accttbl.mConnectMode = vSrcMultiAccountUserTable.mConnectMode;
    			accttbl.mNickName = vSrcMultiAccountUserTable.mNickName;
    			accttbl.mUserInit = vSrcMultiAccountUserTable.mUserInit;
    			
    			accttbl.mAccount.mIdLength = vSrcMultiAccountUserTable.mAccount.mIdLength;
    			accttbl.mAccount.mId = vSrcMultiAccountUserTable.mAccount.mId;
    			accttbl.mAccount.mPasswordLength = vSrcMultiAccountUserTable.mAccount.mPasswordLength;
    			accttbl.mAccount.mPassword = vSrcMultiAccountUserTable.mAccount.mPassword;
    			
    			// The three dial numbers are assigned element by element into the target's
    			// existing array rather than replacing the array itself.
    			for(int dcnt = 0;dcnt<3;dcnt++)
    			{
    				accttbl.mDialNumber[dcnt] = vSrcMultiAccountUserTable.mDialNumber[dcnt];
    			}
    			accttbl.mRasClientIpAddressTable.mAssignFlag = vSrcMultiAccountUserTable.mRasClientIpAddressTable.mAssignFlag;
    			accttbl.mRasClientIpAddressTable.mIpAddress = vSrcMultiAccountUserTable.mRasClientIpAddressTable.mIpAddress;
    			
    			accttbl.mCallbackTable.mUse = vSrcMultiAccountUserTable.mCallbackTable.mUse;
    			accttbl.mCallbackTable.mFlag = vSrcMultiAccountUserTable.mCallbackTable.mFlag;
    			accttbl.mCallbackTable.mAddressType = vSrcMultiAccountUserTable.mCallbackTable.mAddressType;
    			accttbl.mCallbackTable.mDialNumber = vSrcMultiAccountUserTable.mCallbackTable.mDialNumber;
    			
    			accttbl.mRingTimes = vSrcMultiAccountUserTable.mRingTimes;
    			
    			accttbl.mDialupScriptTable.mUse = vSrcMultiAccountUserTable.mDialupScriptTable.mUse;
    			accttbl.mDialupScriptTable.mTimeOut = vSrcMultiAccountUserTable.mDialupScriptTable.mTimeOut;

				// The script buffer is rebuilt at the source's length, so unlike the fixed
				// 1280-byte port response buffer it takes any source length, and the target's
				// previous length is dropped.
				accttbl.mDialupScriptTable.mScripts = new byte[vSrcMultiAccountUserTable.mDialupScriptTable.mScripts.length];
				// Copies the full source length into the new array, so the two tables no longer
				// share the script bytes.
				System.arraycopy(vSrcMultiAccountUserTable.mDialupScriptTable.mScripts,0,accttbl.mDialupScriptTable.mScripts,0,vSrcMultiAccountUserTable.mDialupScriptTable.mScripts.length);
    			
    			accttbl.mIpAddressTransTable.mMode = vSrcMultiAccountUserTable.mIpAddressTransTable.mMode;
    			accttbl.mIpAddressTransTable.mKeepTime = vSrcMultiAccountUserTable.mIpAddressTransTable.mKeepTime;
    			
    			accttbl.mDnsTable.mPrimary = vSrcMultiAccountUserTable.mDnsTable.mPrimary;
    			accttbl.mDnsTable.mSecondary = vSrcMultiAccountUserTable.mDnsTable.mSecondary;
    			
    			accttbl.mConnectParameterTable.mReserved1 = vSrcMultiAccountUserTable.mConnectParameterTable.mReserved1;
    			accttbl.mConnectParameterTable.mReserved2 = vSrcMultiAccountUserTable.mConnectParameterTable.mReserved2;
    			// The connect parameter copy uses the same two-loop split as the port tables, with
    			// 3 entries in all.
    			accttbl.mConnectParameterTable.mEntryCount = vSrcMultiAccountUserTable.mConnectParameterTable.mEntryCount;
    			int mu_EntryCnt=0;
    			for(;mu_EntryCnt<vSrcMultiAccountUserTable.mConnectParameterTable.mEntryCount;mu_EntryCnt++)
    			{
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mSioPortFlag = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mSioPortFlag;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryKind = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryKind;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mStartTime = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mStartTime;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEndTime = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEndTime;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mUseMultiAccountNumber = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mUseMultiAccountNumber;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mSend = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mSend;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mReceive = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mReceive;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mDisconnectFlag = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mDisconnectFlag;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryNumber = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryNumber;
    			}
    			// With a source count of 0, the loop above does nothing and this loop copies all
    			// three entries.
    			for(;mu_EntryCnt<3;mu_EntryCnt++)
    			{
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mSioPortFlag = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mSioPortFlag;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryKind = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryKind;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mStartTime = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mStartTime;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEndTime = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEndTime;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mUseMultiAccountNumber = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mUseMultiAccountNumber;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mSend = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mSend;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mReceive = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mNonActiveTimeOutTable.mReceive;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mDisconnectFlag = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mDisconnectFlag;
    				accttbl.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryNumber = vSrcMultiAccountUserTable.mConnectParameterTable.mEntry[mu_EntryCnt].mEntryNumber;
    			}
    			// The account table is written back at its index only after all of its fields have
    			// been copied.
    			vTarget.setMultiAccountUserTable(accttbl, acctcnt);
    		}
    	}
    	catch(Exception e)
    	{ }
    }
    
    /**
     * Copies the IP filtering default mode, reserved value, entry count and 64 filter items from a
     * V30IpFilteringTable source into the target IpFilteringTable. A failed cast or an
     * out-of-range index is swallowed, and the target stays as far as the copy got.
     */
    protected static void changeV31toV32IpFilteringTable(SystemInformationTable vTarget, SystemInformationTable vSrc)
    {    		 
    	try
    	{
    		IpFilteringTable vipfTbl = (IpFilteringTable)vTarget.getIpFilteringTable();
    		V30IpFilteringTable vSrcIpFilteringTable = (V30IpFilteringTable)vSrc.getIpFilteringTable();
    		
    		vipfTbl.mDefaultMode = vSrcIpFilteringTable.mDefaultMode;
    		vipfTbl.mReserved = vSrcIpFilteringTable.mReserved;
    		// The entry count set here is also the split point for the two item loops below.
    		vipfTbl.mEntryCount = vSrcIpFilteringTable.mEntryCount;
    		int Ipf_Cnt=0;
    		// Items below the count come first. With a count of 12, this loop copies items 0 to
    		// 11.
    		for(;Ipf_Cnt<vSrcIpFilteringTable.mEntryCount;Ipf_Cnt++)
    		{
    			vipfTbl.mItem[Ipf_Cnt].mMode = vSrcIpFilteringTable.mItem[Ipf_Cnt].mMode;
    			vipfTbl.mItem[Ipf_Cnt].mEntryNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEntryNumber;
    			vipfTbl.mItem[Ipf_Cnt].mInputPortFlag = vSrcIpFilteringTable.mItem[Ipf_Cnt].mInputPortFlag;
    			vipfTbl.mItem[Ipf_Cnt].mOutputPortFlag = vSrcIpFilteringTable.mItem[Ipf_Cnt].mOutputPortFlag;
    			vipfTbl.mItem[Ipf_Cnt].mProtocolNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mProtocolNumber;
    			vipfTbl.mItem[Ipf_Cnt].mTcpFlags = vSrcIpFilteringTable.mItem[Ipf_Cnt].mTcpFlags;
    			vipfTbl.mItem[Ipf_Cnt].mTcpFlagsMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mTcpFlagsMask;
    			vipfTbl.mItem[Ipf_Cnt].mCheckMode = vSrcIpFilteringTable.mItem[Ipf_Cnt].mCheckMode;
    			// Of each item's DNS extension, only the query type is copied.
    			vipfTbl.mItem[Ipf_Cnt].mExtensionDns.mQtype = vSrcIpFilteringTable.mItem[Ipf_Cnt].mExtensionDns.mQtype;
    			vipfTbl.mItem[Ipf_Cnt].mSourceIpAddress = vSrcIpFilteringTable.mItem[Ipf_Cnt].mSourceIpAddress;
    			vipfTbl.mItem[Ipf_Cnt].mSourceSubnetMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mSourceSubnetMask;
    			vipfTbl.mItem[Ipf_Cnt].mDestinationIpAddress = vSrcIpFilteringTable.mItem[Ipf_Cnt].mDestinationIpAddress;
    			vipfTbl.mItem[Ipf_Cnt].mDestinationSubnetMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mDestinationSubnetMask;
    			
    			vipfTbl.mItem[Ipf_Cnt].mStartSourcePortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mStartSourcePortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mEndSourcePortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEndSourcePortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mStartDestinationPortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mStartDestinationPortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mEndDestinationPortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEndDestinationPortNumber;
    		}
    		// The remaining items up to 64 repeat the same field list, so with a count of 12,
    		// items 12 to 63 are copied here. Any change to the field list has to be made in both
    		// loops to keep all 64 items alike.
    		for(;Ipf_Cnt<64;Ipf_Cnt++)
    		{
    			vipfTbl.mItem[Ipf_Cnt].mMode = vSrcIpFilteringTable.mItem[Ipf_Cnt].mMode;
    			vipfTbl.mItem[Ipf_Cnt].mEntryNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEntryNumber;
    			vipfTbl.mItem[Ipf_Cnt].mInputPortFlag = vSrcIpFilteringTable.mItem[Ipf_Cnt].mInputPortFlag;
    			vipfTbl.mItem[Ipf_Cnt].mOutputPortFlag = vSrcIpFilteringTable.mItem[Ipf_Cnt].mOutputPortFlag;
    			vipfTbl.mItem[Ipf_Cnt].mProtocolNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mProtocolNumber;
    			vipfTbl.mItem[Ipf_Cnt].mTcpFlags = vSrcIpFilteringTable.mItem[Ipf_Cnt].mTcpFlags;
    			vipfTbl.mItem[Ipf_Cnt].mTcpFlagsMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mTcpFlagsMask;
    			vipfTbl.mItem[Ipf_Cnt].mCheckMode = vSrcIpFilteringTable.mItem[Ipf_Cnt].mCheckMode;
    			vipfTbl.mItem[Ipf_Cnt].mExtensionDns.mQtype = vSrcIpFilteringTable.mItem[Ipf_Cnt].mExtensionDns.mQtype;
    			vipfTbl.mItem[Ipf_Cnt].mSourceIpAddress = vSrcIpFilteringTable.mItem[Ipf_Cnt].mSourceIpAddress;
    			vipfTbl.mItem[Ipf_Cnt].mSourceSubnetMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mSourceSubnetMask;
    			vipfTbl.mItem[Ipf_Cnt].mDestinationIpAddress = vSrcIpFilteringTable.mItem[Ipf_Cnt].mDestinationIpAddress;
    			vipfTbl.mItem[Ipf_Cnt].mDestinationSubnetMask = vSrcIpFilteringTable.mItem[Ipf_Cnt].mDestinationSubnetMask;
    			
    			vipfTbl.mItem[Ipf_Cnt].mStartSourcePortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mStartSourcePortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mEndSourcePortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEndSourcePortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mStartDestinationPortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mStartDestinationPortNumber;
    			vipfTbl.mItem[Ipf_Cnt].mEndDestinationPortNumber = vSrcIpFilteringTable.mItem[Ipf_Cnt].mEndDestinationPortNumber;
    		}
    		
    		// The filled table is stored back only if every item above was copied without an
    		// exception.
    		vTarget.setIpFilteringTable(vipfTbl);
    	}
    	catch(Exception e)
    	{ }
    }
    
    /**
     * Copies the scheduling settings from a V30SchedulingTable source: the use flag, the SNTP
     * synchronous flag, the entry count and 40 schedule entries. Failures are swallowed as in the
     * other local converters, and the table is written back only if every entry was copied.
     */
    protected static void changeV31toV32SchedulingTable(SystemInformationTable vTarget, SystemInformationTable vSrc)
    {    
    	try
    	{
    		SchedulingTable vsstbl = (SchedulingTable)vTarget.getSchedulingTable();
    		V30SchedulingTable vSrcSchedulingTable = (V30SchedulingTable)vSrc.getSchedulingTable();
    		
    		vsstbl.mUse = vSrcSchedulingTable.mUse;
    		vsstbl.mSntpSynchronousFlag = vSrcSchedulingTable.mSntpSynchronousFlag;
    		// The count is set before the entries and also serves as the split point for the two
    		// loops below.
    		vsstbl.mEntryCount = vSrcSchedulingTable.mEntryCount;
    		int SST_Cnt=0;
    		// With a count of 4, entries 0 to 3 are copied here.
    		for(;SST_Cnt<vSrcSchedulingTable.mEntryCount;SST_Cnt++)
    		{
    			vsstbl.mEntry[SST_Cnt].mSioPortFlag = vSrcSchedulingTable.mEntry[SST_Cnt].mSioPortFlag;
    			vsstbl.mEntry[SST_Cnt].mEntryKind = vSrcSchedulingTable.mEntry[SST_Cnt].mEntryKind;
    			vsstbl.mEntry[SST_Cnt].mStartTime = vSrcSchedulingTable.mEntry[SST_Cnt].mStartTime;
    			vsstbl.mEntry[SST_Cnt].mEndTime = vSrcSchedulingTable.mEntry[SST_Cnt].mEndTime;
    			vsstbl.mEntry[SST_Cnt].mUseMultiAccountNumber = vSrcSchedulingTable.mEntry[SST_Cnt].mUseMultiAccountNumber;
    			vsstbl.mEntry[SST_Cnt].mNonActiveTimeOutTable.mSend = vSrcSchedulingTable.mEntry[SST_Cnt].mNonActiveTimeOutTable.mSend;
    			vsstbl.mEntry[SST_Cnt].mNonActiveTimeOutTable.mReceive = vSrcSchedulingTable.mEntry[SST_Cnt].mNonActiveTimeOutTable.mReceive;
    			vsstbl.mEntry[SST_Cnt].mDisconnectFlag = vSrcSchedulingTable.mEntry[SST_Cnt].mDisconnectFlag;
    			vsstbl.mEntry[SST_Cnt].mEntryNumber = vSrcSchedulingTable.mEntry[SST_Cnt].mEntryNumber;
    		}
    		// The remaining entries up to 40 use the same fields, so the two loops together copy
    		// all 40 whenever the count is at most 40.
    		for(;SST_Cnt<40;SST_Cnt++)
    		{
    			vsstbl.mEntry[SST_Cnt].mSioPortFlag = vSrcSchedulingTable.mEntry[SST_Cnt].mSioPortFlag;
    			vsstbl.mEntry[SST_Cnt].mEntryKind = vSrcSchedulingTable.mEntry[SST_Cnt].mEntryKind;
    			vsstbl.mEntry[SST_Cnt].mStartTime = vSrcSchedulingTable.mEntry[SST_Cnt].mStartTime;
    			vsstbl.mEntry[SST_Cnt].mEndTime = vSrcSchedulingTable.mEntry[SST_Cnt].mEndTime;
    			vsstbl.mEntry[SST_Cnt].mUseMultiAccountNumber = vSrcSchedulingTable.mEntry[SST_Cnt].mUseMultiAccountNumber;
    			vsstbl.mEntry[SST_Cnt].mNonActiveTimeOutTable.mSend = vSrcSchedulingTable.mEntry[SST_Cnt].mNonActiveTimeOutTable.mSend;
    			vsstbl.mEntry[SST_Cnt].mNonActiveTimeOutTable.mReceive = vSrcSchedulingTable.mEntry[SST_Cnt].mNonActiveTimeOutTable.mReceive;
    			vsstbl.mEntry[SST_Cnt].mDisconnectFlag = vSrcSchedulingTable.mEntry[SST_Cnt].mDisconnectFlag;
    			vsstbl.mEntry[SST_Cnt].mEntryNumber = vSrcSchedulingTable.mEntry[SST_Cnt].mEntryNumber;
    		}
    		// The write-back is skipped if a copy above threw. Fields already assigned on the
    		// fetched table object stay as they were assigned.
    		vTarget.setSchedulingTable(vsstbl);
    	}
    	catch(Exception e)
    	{ }
    }
    
}
