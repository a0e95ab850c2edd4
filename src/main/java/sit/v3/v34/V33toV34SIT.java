/*
 * Carries system information settings from a source table into a v3.4 target table. change picks a
 * route by the target and source versions: it clones v3.4 sources, passes v3.3 sources through
 * changeV33toV34, and first raises older sources to v3.3 with the v3.3 converter. changeV33toV34
 * walks the target table by table. It uses this class's helpers where v3.4 needs them and the
 * V32toV33SIT helpers otherwise. Every helper writes into pre, reads only next, and the filled pre
 * is returned.
 */
package sit.v3.v34;

import sit.v3.AccessConcentNameTable;
import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.LanTable;
import sit.v3.MacAddressTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.PppoeTable;
import sit.v3.ServiceNameTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v31.V30toV31SIT;
import sit.v3.v33.V32toV33SIT;
import sit.v3.v33.V33FactoryDefault;

import system.v33.V33SystemProperty;

import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v33.V33NwgUtl;
import util.nwg.v34.V34NwgUtl;

public class V33toV34SIT extends V32toV33SIT
{
	/**
	 * V3.3以前のシステム情報テーブルからｖ3.4以降の情報を引き継ぎます
	 * @param OemCode 機種情報
	 * @param preVersion 引き継ぐ先のバージョン
	 * @param nextVersion バージョン情報
	 * @param preSit 引き継ぐ先のシステム情報テーブル
	 * @param nextSit 引き継ぎ元のシステム情報テーブル
	 * @return 引き継いだシステム情報テーブルを返します
	 * @throws NwgException
	 */
	public static SystemInformationTable change(short OemCode, int preVersion, 
			int nextVersion, SystemInformationTable preSit, SystemInformationTable nextSit) 
	throws NwgException 
	{
		try 
		{
			// The source version is decoded from the source's own common table, while preVersion
			// describes the target, so the two version tests below look at different tables.
			int fromVersion = V30NwgUtl.changeVersion(nextSit.getSystemCommonTable().mVersion);
			// 引き継ぐ先がｖ3.4以降
			if (V34NwgUtl.isV34(preVersion, true) == true)
			{
				// 引き継ぎ元がｖ3.4以降
				if (V34NwgUtl.isV34(fromVersion, true)) 
				{
					// The source is already v3.4, so its settings are kept whole and only the
					// version field is taken from the target. The result therefore reports the
					// target firmware version.
					SystemInformationTable ret = (SystemInformationTable)nextSit.clone();
					SystemCommonTable common= ret.getSystemCommonTable();
					common.mVersion = preSit.getSystemCommonTable().mVersion;
					ret.setSystemCommonTable(common);
					return ret;
				} else if (V33NwgUtl.isV33(fromVersion, true) == true) 
				{
					return V33toV34SIT.changeV33toV34(preSit,nextSit);
				} else 
				{
					// V3.2以前ならいったんV3.3に変換する
					SystemInformationTable tmp = V33FactoryDefault.fromV33Binary(OemCode, V33SystemProperty.getV33LatestFwVersion(), nextVersion);
					nextSit = V32toV33SIT.change(OemCode, V33SystemProperty.getV33LatestFwVersion(),nextVersion,tmp, nextSit);
					return V33toV34SIT.changeV33toV34(preSit,nextSit);
				}
			} else 
			{
				// 引き継ぐ先がｖ3.3以前ならv3.3用の引き継ぎへ
				return V32toV33SIT.change(OemCode, preVersion, nextVersion, preSit, nextSit);
			}
		} 
		catch (NwgException e) 
		{
			// An NwgException from the nested conversions passes through unchanged and keeps its
			// own code; any other exception is reported as nFAILED_MAKE_SYSINFO.
			throw e;
		}
		catch (Exception e) 
		{
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
	}

	/**
	 * V3.3のシステム情報テーブルからｖ3.4の情報を引き継ぎます。
	 * @param pre 引き継ぐ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 * @return V3.4のシステム情報テーブルを返します
	 * @throws NwgException
	 */
	public static SystemInformationTable changeV33toV34(SystemInformationTable pre, SystemInformationTable next) 
	throws NwgException 
	{
		// Copies the tables into pre in a fixed sequence, changing pre in place before returning
		// it. The table helpers defined in this class catch their own exceptions, so a failure
		// there leaves that table partly copied and the sequence carries on.
		try
		{
			V30toV31SIT.changeV30toV31SystemCommonTable(pre, next);	// システム共通テーブル
			changeV33toV34LanTable(pre, next);						// LANテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SioTable(pre, next);				// NW接続を引き継ぎ
			changeV33toV34MultiAccountUserTable(pre, next);			// マルチアカウントユーザテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33RasServerUserTable(pre, next);	// RASサーバーユーザーテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33IpFilteringTable(pre, next);		// IPフィルタリングテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SyslogTable(pre, next);			// Syslogテーブルを引き継ぎ
			changeV33toV34DhcpServerTable(pre, next);				// DHCPサーバーテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33EmailSharingTable(pre, next);	// Emailテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SntpTable(pre, next);			// SNTPテーブルを引き継ぎ
			changeV33toV34DnsTable(pre, next);						// DNSテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33EasyDnsTable(pre, next);			// EasyDNSテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33RipTable(pre, next);				// RIPテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SchedulingTable(pre, next);		// スケジューリングテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SourceRoutingTable(pre, next);	// ソースルーティングテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33SecurityTable(pre, next);		// セキュリティーテーブルを引き継ぎ
			V32toV33SIT.changeV32toV33DhcpClientTable(pre, next);		// DHCPクライアントテーブルを引き継ぎ
			changeV33toV34PppoeTable(pre, next);						// PPPoEテーブルを引き継ぎ
			return pre;
		}
		catch (Exception e)			// ここでエラーになった時は、引き継ぎ中にNullPointerが発生した可能性が高い
		{
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}

	}
	/**
	 * V3.3のLANテーブルからｖ3.4の情報を引き継ぎます
	 * @param pre 引き継ぐ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 */
	protected static void changeV33toV34LanTable(SystemInformationTable pre, SystemInformationTable next)
	{
		try
		{
			// There are two LAN tables, indices 0 and 1. The try wraps the whole loop, so an
			// exception on index 0 also skips index 1.
			for (int ii=0; ii<2; ii++)
			{
				// Edits the object the getter returns and writes it back with the setter, so the
				// change lands whether or not the getter hands out a copy.
				LanTable lanTable = pre.getLanTable(ii);
				changeV33toV34LanTable(lanTable, next.getLanTable(ii));
				pre.setLanTable(lanTable, ii);
			}
		}
		catch (Exception e)		// ここでエラーになった時は、引き継ぎ中にNullPointerが発生した可能性が高い
		{
		}
	}
	/**
	 * V3.3のLANテーブルからｖ3.4の情報を引き継ぎます
	 * @param pre 引き継ぐ先のLANテーブル
	 * @param next 引き継ぎ元のLANテーブル
	 */
	protected static void changeV33toV34LanTable(LanTable pre, LanTable next)
	{
		// Plain fields are copied directly. The nested routing, address translation and NAT tables
		// go through the v3.3 helpers, and only the MAC address table uses a v3.4 helper.
		pre.mUse = next.mUse;
		pre.mReserved = next.mReserved;
		pre.mIpAddress = next.mIpAddress;
		pre.mSubnetMask = next.mSubnetMask;
		V32toV33SIT.changeV32toV33LanStaticRoutingTable(pre.mLanStaticRoutingTable, next.mLanStaticRoutingTable);
		V32toV33SIT.changeV32toV33IpAddressTransTable(pre.mIpAddressTransTable, next.mIpAddressTransTable);
		V32toV33SIT.changeV32toV33NatExtendTable(pre.mNatExtendTable, next.mNatExtendTable);
		changeV33toV34MacAddressTable(pre.mMacAddressTable, next.mMacAddressTable);
	}
	
	/**
	 * MACアドレステーブルの引き継ぎを行う
	 * @param pre 引き継ぎ先のMACアドレステーブル
	 * @param next 引き継ぎ元のMACアドレステーブル
	 */
	protected static void changeV33toV34MacAddressTable(MacAddressTable pre, MacAddressTable next)
	{
		pre.mMode = next.mMode;
		pre.mMacAddress = next.mMacAddress;
	}
	
	/**
	 * V3.3のマルチアカウントユーザーテーブルの情報をｖ3.4に引き継ぎます
	 * @param pre 引き継ぐ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 */
	protected static void changeV33toV34MultiAccountUserTable(SystemInformationTable pre, SystemInformationTable next)
	{
		try
		{
			// There are eight multi-account users, indices 0 to 7. Because the try sits outside
			// the loop, an exception on one entry skips every later entry.
			for (int ii=0; ii<8; ii++)
			{
				MultiAccountUserTable multiAccountUserTable = pre.getMultiAccountUserTable(ii);
				changeV33toV34MultiAccountUserTable(multiAccountUserTable, next.getMultiAccountUserTable(ii));
				pre.setMultiAccountUserTable(multiAccountUserTable, ii);
			}
		}
		catch (Exception e)		// ここでエラーになった時は、引き継ぎ中にNullPointerが発生した可能性が高い
		{
		}
	}
	/**
	 * V3.3のマルチアカウントユーザーテーブルの情報をｖ3.4に引き継ぎます
	 * @param pre 引き継ぐ先のユーザーテーブル
	 * @param next 引き継ぎ元のユーザーテーブル
	 */
	protected static void changeV33toV34MultiAccountUserTable(MultiAccountUserTable pre, MultiAccountUserTable next)
	{
		pre.mUse = next.mUse;
		pre.mSioPortFlag = next.mSioPortFlag;
		pre.mEntryNumber = next.mEntryNumber;
		pre.mConnectMode = next.mConnectMode;
		pre.mNickName = next.mNickName;
		pre.mUserInit = next.mUserInit;
		V32toV33SIT.changeV32toV33Account64Table(pre.mAccount, next.mAccount);
		// Copies the three dial numbers one element at a time, so pre keeps its own array. Both
		// arrays need at least three slots; otherwise the caller swallows the exception and the
		// remaining users stay unconverted.
		for (int ii=0; ii<3; ii++)
		{
			pre.mDialNumber[ii] = next.mDialNumber[ii];
		}
		V32toV33SIT.changeV32toV33IpAddressTable(pre.mRasClientIpAddressTable, next.mRasClientIpAddressTable);
		V32toV33SIT.changeV32toV33CallbackTable(pre.mCallbackTable, next.mCallbackTable);
		pre.mRingTimes = next.mRingTimes;
		V32toV33SIT.changeV32toV33DialupScriptTable(pre.mDialupScriptTable, next.mDialupScriptTable);
		V32toV33SIT.changeV32toV33IpAddressTransTable(pre.mIpAddressTransTable, next.mIpAddressTransTable);
		changeV33toV34DnsTable(pre.mDnsTable, next.mDnsTable);
		V32toV33SIT.changeV32toV33ConnectParameterTable(pre.mConnectParameterTable, next.mConnectParameterTable);
	}
	
	/**
	 * V3.3のDNSテーブルの情報をｖ3.4に引き継ぎます
	 * @param pre 引き継ぎ先のDNSテーブル
	 * @param next 引き継ぎ元のDNSテーブル
	 */
	protected static void changeV33toV34DnsTable(DnsTable pre, DnsTable next)
	{
		// Copies all four server addresses and the DHCP-client preference flag.
		pre.mPrimary = next.mPrimary;
		pre.mSecondary = next.mSecondary;
		pre.mThird = next.mThird;
		pre.mFourth = next.mFourth;
		pre.mAdvantageDhcpClient = next.mAdvantageDhcpClient;
	}
	
	/**
	 * ｖ3.3のDHCPサーバーテーブルからｖ3.4のDHCPサーバーテーブルへ情報を移行する
	 * @param pre 引き継ぎ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 */
	protected static void changeV33toV34DhcpServerTable(SystemInformationTable pre, SystemInformationTable next)
	{
		try 
		{
			// Uses the same get, convert and set steps as the other table helpers. Exceptions are
			// ignored, so the DHCP server table may be left partly copied.
			DhcpServerTable dhcp = pre.getDhcpServerTable();
			changeV33toV34DhcpServerTable( dhcp, next.getDhcpServerTable());
			pre.setDhcpServerTable(dhcp);
		} 
		catch (Exception e) 
		{
		}
	}
	
	/**
	 * ｖ3.3のDHCPサーバーテーブルの情報をｖ3.4に引き継ぎます
	 * @param pre 引き継ぎ先のDHCPサーバーテーブル
	 * @param next 引き継ぎ元のDHCPサーバーテーブル
	 */
	protected static void changeV33toV34DhcpServerTable(DhcpServerTable pre, DhcpServerTable next)
	{
		pre.mUse = next.mUse;
		pre.mIpAddressCount = next.mIpAddressCount;
		pre.mStartIpAddress = next.mStartIpAddress;
		pre.mSubnetMask = next.mSubnetMask;
		pre.mGatewayIpAddress = next.mGatewayIpAddress;
		// Only the four server fields of the nested DNS table are copied. The preference flag
		// copied below is the DHCP server table's own field, not the nested table's.
		pre.mDnsTable.mPrimary = next.mDnsTable.mPrimary;			// DNS情報
		pre.mDnsTable.mSecondary = next.mDnsTable.mSecondary;
		pre.mDnsTable.mThird = next.mDnsTable.mThird;
		pre.mDnsTable.mFourth = next.mDnsTable.mFourth;
		pre.mDomainName = next.mDomainName;
		pre.mLeaseTime = next.mLeaseTime;
		pre.mAdvantageDhcpClient = next.mAdvantageDhcpClient;
	}
	
	/**
	 * V3.3のDNSテーブルからｖ3.4の情報を引き継ぎます
	 * @param pre 引き継ぐ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 */
	protected static void changeV33toV34DnsTable(SystemInformationTable pre, SystemInformationTable next)
	{
		try 
		{
			// Any exception is ignored, which leaves the target's DNS table unchanged or only
			// partly copied.
			DnsTable dns = pre.getDnsTable();
			changeV33toV34DnsTable(dns,next.getDnsTable());
			pre.setDnsTable(dns);
		} 
		catch (Exception e) 
		{
		}
	}


	/**
	 * V3.3のPPPoEテーブルの情報をv3.4に引き継ぎます。
	 * @param pre 引き継ぐ先のシステム情報テーブル
	 * @param next 引き継ぎ元のシステム情報テーブル
	 */
	protected static void changeV33toV34PppoeTable(SystemInformationTable pre, SystemInformationTable next)
	{
		try
		{
			// If either side's PPPoE table is missing, the resulting exception is swallowed and
			// the target keeps its old or partly copied PPPoE settings.
			PppoeTable pppoeTable = pre.getPppoeTable();
			changeV33toV34PppoeTable(pppoeTable, next.getPppoeTable());
			pre.setPppoeTable(pppoeTable);
		}
		catch (Exception e)		// ここでエラーになった時は、引き継ぎ中にNullPointerが発生した可能性が高い
		{
		}
	}
	
	/**
	 * V3.3のPPPoEテーブルの情報をv3.4に引き継ぎます。
	 * @param pre 引き継ぐ先のテーブル
	 * @param next 引き継ぎ元のテーブル
	 */
	protected static void changeV33toV34PppoeTable(PppoeTable pre, PppoeTable next)
	{
		// The use flag, MSS clamp flag and Ethernet port are copied directly. The account, IP
		// address and static routing tables reuse v3.3 helpers, while the two name tables use the
		// helpers below.
		pre.mUse = next.mUse;
		pre.mMssClampFlag = next.mMssClampFlag;
		pre.mEthernetPort = next.mEthernetPort;
		V32toV33SIT.changeV32toV33Account64Table(pre.mAccount, next.mAccount);
		changeV33toV34AccessConcentNameTable(pre.mAccessConcentNameTable, next.mAccessConcentNameTable);
		changeV33toV34ServiceNameTable(pre.mServiceNameTable, next.mServiceNameTable);
		V32toV33SIT.changeV32toV33IpAddressTable(pre.mIpAddressTable, next.mIpAddressTable);
		V32toV33SIT.changeV32toV33SioStaticRoutingTable(pre.mStaticRoutingTable, next.mStaticRoutingTable);
	}
	
	/**
	 * アクセスコンセントレータ名テーブルの引き継ぎを行う
	 * @param pre 引き継ぎ先のアクセスコンセントレータ名テーブル
	 * @param next 引き継ぎ元のアクセスコンセントレータ名テーブル
	 */
	protected static void changeV33toV34AccessConcentNameTable(AccessConcentNameTable pre, AccessConcentNameTable next)
	{
		// Length and name are copied together so the stored length matches the stored name.
		pre.mNameLength = next.mNameLength;
		pre.mName = next.mName;
	}
	
	/**
	 * サービス名テーブルの引き継ぎを行う
	 * @param pre 引き継ぎ先のサービス名テーブル
	 * @param next 引き継ぎ元のサービス名テーブル
	 */
	protected static void changeV33toV34ServiceNameTable(ServiceNameTable pre, ServiceNameTable next)
	{
		pre.mNameLength = next.mNameLength;
		pre.mName = next.mName;
	}

}
