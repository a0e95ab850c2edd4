/*
 * Builds a SystemInformationTable from a model's factory default binary, and supplies the V3.3
 * table readers that V33BintoSIT also reuses. fromBinary chooses V3.3 or V3.2 handling from the
 * version. fromV33Binary fetches the default bytes for the model, version and subversion, then
 * walks one little-endian stream through the shared V3.2 readers and the V3.3 readers in layout
 * order. Each reader takes its table's fields in a fixed sequence, so the call order and the field
 * order together define the format that V33SITtoBin writes back.
 */
package sit.v3.v33;

import java.io.ByteArrayInputStream;

import sit.v3.AccessConcentNameTable;
import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.LanTable;
import sit.v3.MacAddressTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NwgDefine;
import sit.v3.PppoeTable;
import sit.v3.ServiceNameTable;
import sit.v3.SystemInformationTable;
import sit.v3.v32.V32FactoryDefault;

import system.v32.V32SystemProperty;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v33.V33NwgUtl;

/**
 *	ファクトリデフォルトクラス with V3.3<br>
 */
public class V33FactoryDefault
	extends V32FactoryDefault
	implements NwgDefine {
	// フィールド ==============================================================================

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * 機種番号を指定してファクトリデフォルトバイナリを取得する.
	 * @param modelNumber 機種番号
	 * @return システム情報オブジェクト
	 * @exception NwgException
	 */
	public static SystemInformationTable fromBinary(short modelNumber,
		int version, int subVersion)
		throws NwgException {
		SystemInformationTable retVal = null;
		
		// This is the same version test as in V33BintoSIT.fromBinary, so factory defaults and
		// parsed binaries agree on which data uses the V3.3 layout.
		if (V33NwgUtl.isV33(version) == true) {
			retVal = fromV33Binary(modelNumber, version, subVersion);
		}
		else {
			retVal = V32FactoryDefault.fromBinary(modelNumber, version, subVersion);
		}

		return retVal;
	}

	
	public static SystemInformationTable fromV33Binary(short modelNumber, int version, int subVersion)
		throws NwgException {
		SystemInformationTable sis = null;
		
		//	ファクトリデフォルトバイナリ取得.
		byte[] li = V32SystemProperty.getSiCode(modelNumber, version, subVersion);

		//	指定された機種向けのファクトリデフォルトシステムファイルが存在する場合のみ処理.
		if (null != li) {
			// The table sequence inside this try is the same as in V33BintoSIT.fromV33Binary, and
			// the two lists must change together.
			try {
				//	当該バイナリをストリームにセット.
				ByteArrayInputStream	bais = new ByteArrayInputStream(li);
				LEDataInputStream		ledis = new LEDataInputStream(bais);
				sis = new SystemInformationTable();

				//	共通システム情報テーブル.
				V32FactoryDefault.changeV32SystemCommonTable(sis, ledis);
				//	LAN関連テーブル.
				changeV33LanTable(sis, ledis);
				//	SIO関連テーブル.
				V32FactoryDefault.changeV32SioTable(sis, ledis);
				//	マルチアカウント機能ユーザーテーブル.
				changeV33MultiAccountUserTable(sis, ledis);
				//	RASサーバユーザーテーブル.
				V32FactoryDefault.changeV32RasServerUserTable(sis, ledis);
				//	IPフィルターテーブル.
				V32FactoryDefault.changeV32IpFilteringTable(sis, ledis);
				//	Syslogサーバー機能テーブル.
				V32FactoryDefault.changeV32SyslogTable(sis, ledis);
				//	DHCPサーバ関連設定.
				changeV33DhcpServerTable(sis, ledis);
				//	電子メール共有テーブル.
				V32FactoryDefault.changeV32EmailSharingTable(sis, ledis);
				//	SNTPクライアント関連テーブル.
				V32FactoryDefault.changeV32SntpTable(sis, ledis);
				//	DNS関連.
				changeV33DnsTable(sis, ledis);
				//	かんたんDNSテーブル.
				V32FactoryDefault.changeV32EasyDnsTable(sis, ledis);
				//	RIPテーブル.
				V32FactoryDefault.changeV32RipTable(sis, ledis);
				//	スケジューリングテーブル.
				V32FactoryDefault.changeV32SchedulingTable(sis, ledis);
				//	ソースルーティングテーブル.
				V32FactoryDefault.changeV32SourceRoutingTable(sis, ledis);
				//	セキュリティテーブル.
				V32FactoryDefault.changeV32SecurityTable(sis, ledis);
				//	DHCPクライアント関連.
				V32FactoryDefault.changeV3209DhcpClientTable(sis, ledis);
				//	PPPoE関連.
				changeV33PppoeTable(sis, ledis);
			}
			catch (Exception e) {
				// Any exception from the readers becomes nFAILED_MAKE_SYSINFO with an empty
				// message, and the cause is dropped.
				throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
			}
		}
		else {
			// This is thrown outside the try, so a missing default binary is reported as
			// nFAILED_READ_SYSTEMFILE and is not turned into nFAILED_MAKE_SYSINFO.
			throw new NwgException(NwgException.nFAILED_READ_SYSTEMFILE, "");
		}
		
		return sis;
	}

	
	/**
	 * Reads two LAN entries back to back. Each holds a use short and a reserved short, the MAC
	 * block, the IP address and subnet mask, and then three V3.2 sub-tables.
	 */
	protected static void changeV33LanTable(SystemInformationTable sis,
		LEDataInputStream ledis)
		throws java.io.IOException {
		
		for (int i=0; i<2; i++) {
			//	LAN関連テーブル.
			LanTable lt = new LanTable();
			lt.mUse =						ledis.readShortLE();
			lt.mReserved =					ledis.readShortLE();
			lt.mMacAddressTable =			changeV33MacAddressTable(ledis);
			lt.mIpAddress =					ledis.readInetAddressLE();
			lt.mSubnetMask =				ledis.readInetAddressLE();
			lt.mLanStaticRoutingTable =		V32FactoryDefault.changeV32LanStaticRoutingTable(ledis);
			lt.mIpAddressTransTable =		V32FactoryDefault.changeV32IpAddressTransTable(ledis);
			lt.mNatExtendTable =			V32FactoryDefault.changeV32NatExtendTable(ledis);

			// The first entry is also stored through the single-table setter, so both setters
			// receive the same LanTable instance.
			if (0 == i) {
				sis.setLanTable(lt);
			}
			sis.setLanTable(lt, i);
		}
	}

	
	/**
	 * Reads a mode short, then the six address bytes as raw bytes in stream order.
	 */
	protected static MacAddressTable changeV33MacAddressTable(LEDataInputStream ledis)
		throws java.io.IOException {
		MacAddressTable mat = new MacAddressTable();

		mat.mMode = ledis.readShortLE();	//	動作モード.

		//	MACアドレス.
		byte[] b = new byte[6];
		ledis.readFully(b);
		mat.mMacAddress = b;

		return mat;
	}

	
	/**
	 * Reads all eight multi-account user entries in index order. Each entry ends with a nested DNS
	 * table in the V3.3 four-address layout.
	 */
	protected static void changeV33MultiAccountUserTable(SystemInformationTable sis,
		LEDataInputStream ledis)
		throws java.io.IOException {
		for (int i=0; i<8; i++) {
			//	マルチアカウントユーザー設定テーブル.
			MultiAccountUserTable maut = new MultiAccountUserTable();
			maut.mUse =									ledis.readShortLE();
			maut.mSioPortFlag =							ledis.readByte();
			maut.mEntryNumber =							ledis.readByte();
			maut.mConnectMode =							ledis.readIntLE();
			// The fixed widths are 32 for the nickname, 128 for the user init string, and 64 for
			// each of the three dial numbers below. They must equal the widths that V33SITtoBin
			// writes.
			maut.mNickName =							ledis.readString(32);
			maut.mUserInit =							ledis.readString(128);
			maut.mAccount =								V32FactoryDefault.changeV32Account64Table(ledis);
			// This fills slots of the existing mDialNumber array, so that array must already have
			// at least three elements.
			for (int j=0; j<3; j++) {
				maut.mDialNumber[j] =					ledis.readString(64);
			}
			maut.mRasClientIpAddressTable =				V32FactoryDefault.changeV32IpAddressTable(ledis);
			maut.mCallbackTable =						V32FactoryDefault.changeV32CallbackTable(ledis);
			maut.mRingTimes =							ledis.readShortLE();
			maut.mReserved =							ledis.readShortLE();
			maut.mDialupScriptTable =					V32FactoryDefault.changeV32DialupScriptTable(ledis);
			maut.mIpAddressTransTable =					V32FactoryDefault.changeV32IpAddressTransTable(ledis);
			// The nested DNS table uses the same reader as the top-level one, so both share the
			// four-address layout.
			maut.mDnsTable =							changeV33DnsTable(ledis);

			//	マルチアカウントユーザー設定テーブルセット.
			sis.setMultiAccountUserTable(maut, i);
		}
	}

	
	/**
	 * Reads the single DHCP server table. Its DNS part sits between the gateway address and the
	 * 64-wide domain name.
	 */
	protected static void changeV33DhcpServerTable(SystemInformationTable sis,
		LEDataInputStream ledis)
		throws java.io.IOException {
		DhcpServerTable dst = new DhcpServerTable();
		dst.mUse =					ledis.readShortLE();
		dst.mIpAddressCount =		ledis.readShortLE();
		dst.mStartIpAddress =		ledis.readInetAddressLE();
		dst.mSubnetMask =			ledis.readInetAddressLE();
		dst.mGatewayIpAddress =		ledis.readInetAddressLE();
		dst.mDnsTable =				changeV33DnsTable(ledis);
		dst.mDomainName =			ledis.readString(64);
		dst.mLeaseTime =			ledis.readIntLE();
		dst.mAdvantageDhcpClient =	ledis.readShortLE();
		dst.mReserved =				ledis.readShortLE();

		sis.setDhcpServerTable(dst);
	}

	
	/**
	 * This overload only stores the table. The overload below does the reading so that the nested
	 * tables can reuse it.
	 */
	protected static void changeV33DnsTable(SystemInformationTable sis,
		LEDataInputStream ledis)
		throws java.io.IOException {
		
		sis.setDnsTable(changeV33DnsTable(ledis));
	}
	
	/**
	 * Reads four server addresses in the order primary, secondary, third, fourth, then
	 * mAdvantageDhcpClient and mReserved as shorts.
	 */
	protected static DnsTable changeV33DnsTable(LEDataInputStream ledis)
		throws java.io.IOException {
		
		DnsTable dt = new DnsTable();
		dt.mPrimary =					ledis.readInetAddressLE();
		dt.mSecondary =					ledis.readInetAddressLE();
		dt.mThird =						ledis.readInetAddressLE();
		dt.mFourth =					ledis.readInetAddressLE();
		dt.mAdvantageDhcpClient =		ledis.readShortLE();
		dt.mReserved =					ledis.readShortLE();
		
		return dt;
	}

	
	/**
	 * Same split as the DNS readers: this overload stores the table and the one below reads it.
	 */
	protected static void changeV33PppoeTable(SystemInformationTable sis,
		LEDataInputStream ledis)
		throws java.io.IOException {
		sis.setPppoeTable(changeV33PppoeTable(ledis));
	}

	/**
	 * PPPoE layout in order: use short, MSS clamp byte, Ethernet port byte, account, access
	 * concentrator name, service name, IP table and SIO static routing table.
	 */
	protected static PppoeTable changeV33PppoeTable(LEDataInputStream ledis)
		throws java.io.IOException {
		PppoeTable pt = new PppoeTable();
		pt.mUse =							ledis.readShortLE();
		pt.mMssClampFlag =					ledis.readByte();
		pt.mEthernetPort =					ledis.readByte();
		pt.mAccount =						V32FactoryDefault.changeV32Account64Table(ledis);
		pt.mAccessConcentNameTable =		changeV33AccessConcentNameTable(ledis);
		pt.mServiceNameTable =				changeV33ServiceNameTable(ledis);
		pt.mIpAddressTable =				V32FactoryDefault.changeV32IpAddressTable(ledis);
		pt.mStaticRoutingTable =			V32FactoryDefault.changeV32SioStaticRoutingTable(ledis);

		return pt;
	}
	
	
	/**
	 * Reads the length byte, a 64-wide name and three reserved bytes. The length is kept exactly
	 * as read and is not checked against the name.
	 */
	protected static AccessConcentNameTable changeV33AccessConcentNameTable(LEDataInputStream ledis)
		throws java.io.IOException {
		AccessConcentNameTable at = new AccessConcentNameTable();
		at.mNameLength =	ledis.readByte();
		at.mName =			ledis.readString(64);
		byte[] b = new byte[3];
		ledis.readFully(b);
		at.mReserved =		b;
		
		return at;
	}

	/**
	 * Same layout as the access concentrator name: a length byte, a 64-wide name and three
	 * reserved bytes.
	 */
	protected static ServiceNameTable changeV33ServiceNameTable(LEDataInputStream ledis)
		throws java.io.IOException {
		ServiceNameTable st = new ServiceNameTable();
		st.mNameLength =	ledis.readByte();
		st.mName =			ledis.readString(64);
		byte[] b = new byte[3];
		ledis.readFully(b);
		st.mReserved =		b;
		
		return st;
	}
}
