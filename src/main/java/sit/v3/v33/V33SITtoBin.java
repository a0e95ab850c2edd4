/*
 * Serializes a SystemInformationTable into a little-endian binary. toBinary selects V3.3 or V3.2
 * output from the version. toV33Binary writes every table to one stream in the same order that
 * V33BintoSIT and V33FactoryDefault read them, then pads the result to the send length for the
 * subversion. The per-table writers here mirror the V33FactoryDefault readers field for field, so
 * a change on one side needs the same change on the other.
 */
package sit.v3.v33;

import java.io.ByteArrayOutputStream;

import sit.v3.AccessConcentNameTable;
import sit.v3.DhcpServerTable;
import sit.v3.DnsTable;
import sit.v3.LanTable;
import sit.v3.MacAddressTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.PppoeTable;
import sit.v3.ServiceNameTable;
import sit.v3.SystemInformationTable;
import sit.v3.v32.V32SITtoBin;

import util.com.LEDataOutputStream;
import util.nwg.NwgException;
import util.nwg.v33.V33NwgUtl;

/**
 *	SITデータ→バイナリのマッピングを行う (V33).
 */
public class V33SITtoBin
	extends V32SITtoBin {
	// フィールド ==============================================================================

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * 機種のSITデータを生成する (V33).
	 * @param modelNumber 機種番号
	 * @param sit システム情報オブジェクト
	 * @return 生成データ
	 * @exception 正常に生成できなかった場合
	 */
	public static byte[] toBinary(short modelNumber,
		int version, int subVersion,
		SystemInformationTable sit)
		throws util.nwg.NwgException {
		byte[] retVal = null;

		// An error already raised as NwgException passes through unchanged. Any other exception
		// becomes nFAILED_MAKE_BINARY.
		try {

			if (V33NwgUtl.isV33(version) == true) {
				retVal = toV33Binary(modelNumber, version, subVersion, sit);
			}
			else {
				retVal = V32SITtoBin.toBinary(modelNumber, version, subVersion, sit);
			}
		}
		catch (NwgException e) {
			//	クラス側での精査でエラーが返ってきた場合は取りあえずそのままスロー.
			throw e;
		}
		catch (Exception e) {
			//	システム情報からのデータ生成失敗.
			throw new NwgException(NwgException.nFAILED_MAKE_BINARY, "");
		}

		return retVal;
	}


	
	public static byte[] toV33Binary(short modelNumber,
		int version, int subVersion,
		SystemInformationTable sis)
		throws NwgException {
		// The order of the calls below is the binary layout and must match the read order in
		// V33BintoSIT.fromV33Binary. Moving one call shifts every later table.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			LEDataOutputStream ledos = new LEDataOutputStream(baos);

			//	共通システム情報テーブル.
			V32SITtoBin.changeV32SystemCommonTable(sis, ledos);
			//	LAN設定テーブル.
			changeV33LanTable(sis, ledos);
			//	SIO設定テーブル.
			V32SITtoBin.changeV32SioTable(sis, ledos);
			//	マルチアカウント機能ユーザーテーブル.
			changeV33MultiAccountUserTable(sis, ledos);
			//	RASサーバユーザーテーブル.
			V32SITtoBin.changeV32RasServerUserTable(sis, ledos);
			//	IPフィルタリングテーブル.
			V32SITtoBin.changeV32IpFilteringTable(sis, ledos);
			//	SYSLOGテーブル.
			V32SITtoBin.changeV32SyslogTable(sis, ledos);
			//	DHCPサーバテーブル.
			changeV33DhcpServerTable(sis, ledos);
			//	電子メール共有テーブル.
			V32SITtoBin.changeV32EmailSharingTable(sis, ledos);
			//	SNTPクライアントテーブル.
			V32SITtoBin.changeV32SntpTable(sis, ledos);
			//	DNSテーブル.
			changeV33DnsTable(sis, ledos);
			//	かんたんDNSテーブル.
			V32SITtoBin.changeV32EasyDnsTable(sis, ledos);
			//	RIPテーブル.
			V32SITtoBin.changeV32RipTable(sis, ledos);
			//	スケジューリングテーブル.
			V32SITtoBin.changeV32SchedulingTable(sis, ledos);
			//	ソースルーティングテーブル.
			V32SITtoBin.changeV32SourceRoutingTable(sis, ledos);
			//	セキュリティテーブル.
			V32SITtoBin.changeV32SecurityTable(sis, ledos);
			//	DHCPクライアントテーブル.
			V32SITtoBin.changeV32DhcpClientTable(sis, ledos);
			//	PPPoE.
			changeV33PppoeTable(sis, ledos);

			//	当該SIT送信サイズよりデータサイズが足りない場合、不足の部分を補う.
			return V32SITtoBin.adjustmentProcessing(baos, ledos, getSendSitLength(sis, subVersion));
		}
		catch (Exception e) {
			// Any failure here, such as a null table or a null name string, surfaces as
			// nFAILED_MAKE_BINARY with an empty message. The padding step is inside the try, so
			// its failures are reported the same way.
			throw new NwgException(NwgException.nFAILED_MAKE_BINARY, "");
		}
	}

	
	/**
	 * Writes only the indexed LAN entries 0 and 1, taken through getLanTable(i). Each of them must
	 * not be null.
	 */
	protected static void changeV33LanTable(SystemInformationTable sis,
		LEDataOutputStream ledos)
		throws java.io.IOException {
		
		for (int i=0; i<2; i++) {
			//	LANテーブル.
			LanTable lt = sis.getLanTable(i);

			//	構造体内データを順次ストリームに書き込み.
			ledos.writeShortLE(lt.mUse);
			ledos.writeShortLE(lt.mReserved);
			//	MACアドレステーブル.
			changeV33MacAddressTable(lt.mMacAddressTable, ledos);
			ledos.writeInetAddressLE(lt.mIpAddress);
			ledos.writeInetAddressLE(lt.mSubnetMask);
			//	スタティックルーティングテーブル.
			V32SITtoBin.changeV32LanStaticRoutingTable(lt.mLanStaticRoutingTable, ledos);
			//	IPアドレス変換テーブル.
			V32SITtoBin.changeV32IpAddressTransTable(lt.mIpAddressTransTable, ledos);
			//	拡張NATテーブル.
			V32SITtoBin.changeV32NatExtendTable(lt.mNatExtendTable, ledos);
		}
	}

	
	/**
	 * Writes the mode, then the whole mMacAddress array. The array must hold exactly six bytes, or
	 * every later field shifts against the reader's fixed six-byte read.
	 */
	protected static void changeV33MacAddressTable(MacAddressTable mat, LEDataOutputStream ledos)
		throws java.io.IOException {
		ledos.writeShortLE(mat.mMode);							//	動作モード.
		ledos.write(mat.mMacAddress);							//	MACアドレス.
	}

	
	protected static void changeV33MultiAccountUserTable(SystemInformationTable sis,
		LEDataOutputStream ledos)
		throws java.io.IOException {
		// Writes all eight entries in index order, and each getMultiAccountUserTable(i) result
		// must not be null.
		for (int i=0; i<8; i++) {
			//	マルチアカウントユーザー設定テーブル.
			MultiAccountUserTable maut = sis.getMultiAccountUserTable(i);
			//	構造体内データを順次ストリームに書き込み.
			ledos.writeShortLE(maut.mUse);
			ledos.writeByte(maut.mSioPortFlag);
			ledos.writeByte(maut.mEntryNumber);
			ledos.writeIntLE(maut.mConnectMode);
			// The widths 32 and 128 here, and 64 for the dial numbers, must match the widths the
			// reader passes to readString.
			ledos.writeString(maut.mNickName, 32);
			ledos.writeString(maut.mUserInit, 128);
			V32SITtoBin.changeV32Account64Table(maut.mAccount, ledos);
			for (int j=0; j<3; j++) {
				ledos.writeString(maut.mDialNumber[j], 64);
			}
			V32SITtoBin.changeV32IpAddressTable(maut.mRasClientIpAddressTable, ledos);
			V32SITtoBin.changeV32CallbackTable(maut.mCallbackTable, ledos);
			ledos.writeShortLE(maut.mRingTimes);
			ledos.writeShortLE(maut.mReserved);
			V32SITtoBin.changeV32DialupScriptTable(maut.mDialupScriptTable, ledos);
			//	IPアドレス変換テーブル.
			V32SITtoBin.changeV32IpAddressTransTable(maut.mIpAddressTransTable, ledos);
			//	DNSサーバテーブル.
			changeV33DnsTable(maut.mDnsTable, ledos);
		}
	}

	
	/**
	 * Mirrors the DHCP server reader, with the nested DNS table in the V3.3 four-address layout.
	 */
	protected static void changeV33DhcpServerTable(SystemInformationTable sis,
		LEDataOutputStream ledos)
		throws java.io.IOException {
		DhcpServerTable dst = sis.getDhcpServerTable();
		ledos.writeShortLE(dst.mUse);
		ledos.writeShortLE(dst.mIpAddressCount);
		ledos.writeInetAddressLE(dst.mStartIpAddress);
		ledos.writeInetAddressLE(dst.mSubnetMask);
		ledos.writeInetAddressLE(dst.mGatewayIpAddress);
		//	DNSサーバIPアドレス.
		changeV33DnsTable(dst.mDnsTable, ledos);
		ledos.writeString(dst.mDomainName, 64);
		ledos.writeIntLE(dst.mLeaseTime);
		ledos.writeShortLE(dst.mAdvantageDhcpClient);
		ledos.writeShortLE(dst.mReserved);
	}
	
	protected static void changeV33DnsTable(SystemInformationTable sis,
		LEDataOutputStream ledos)
		throws java.io.IOException {
		
		changeV33DnsTable(sis.getDnsTable(), ledos);
	}

	/**
	 * The top-level, multi-account and DHCP server DNS tables all share this writer, so all three
	 * use one layout.
	 */
	protected static void changeV33DnsTable(DnsTable dt,
		LEDataOutputStream ledos)
		throws java.io.IOException {

		ledos.writeInetAddressLE(dt.mPrimary);
		ledos.writeInetAddressLE(dt.mSecondary);
		ledos.writeInetAddressLE(dt.mThird);
		ledos.writeInetAddressLE(dt.mFourth);
		ledos.writeShortLE(dt.mAdvantageDhcpClient);
		ledos.writeShortLE(dt.mReserved);
	}
	
	protected static void changeV33PppoeTable(SystemInformationTable sis,
		LEDataOutputStream ledos)
		throws java.io.IOException {

		changeV33PppoeTable(sis.getPppoeTable(), ledos);
	}
	
	protected static void changeV33PppoeTable(PppoeTable pt,
		LEDataOutputStream ledos)
		throws java.io.IOException {

		// Mirrors the PPPoE reader field for field. The two flags go out as single bytes between
		// the use short and the account table.
		ledos.writeShortLE(pt.mUse);
		ledos.writeByte(pt.mMssClampFlag);
		ledos.writeByte(pt.mEthernetPort);
		V32SITtoBin.changeV32Account64Table(pt.mAccount, ledos);
		changeV33AccessConcentNameTable(pt.mAccessConcentNameTable, ledos);
		changeV33ServiceNameTable(pt.mServiceNameTable, ledos);
		V32SITtoBin.changeV32IpAddressTable(pt.mIpAddressTable, ledos);
		V32SITtoBin.changeV32SioStaticRoutingTable(pt.mStaticRoutingTable, ledos);
	}
	
	protected static void changeV33AccessConcentNameTable(AccessConcentNameTable at,
		LEDataOutputStream ledos)
		throws java.io.IOException {

		// The length byte is computed from the trimmed name, and mNameLength is ignored. For
		// example, the name "  ac01 " trims to "ac01" and writes 4, while the name itself is
		// written untrimmed at width 64. A null mName throws NullPointerException here.
		ledos.writeByte(at.mName.trim().length());
		ledos.writeString(at.mName, 64);
		// Because write sends the whole array, mReserved must be exactly three bytes to keep the
		// layout the reader expects.
		ledos.write(at.mReserved);
	}

	protected static void changeV33ServiceNameTable(ServiceNameTable st,
		LEDataOutputStream ledos)
		throws java.io.IOException {

		// Same rules as the access concentrator name: the length comes from the trimmed name,
		// mNameLength is ignored, a null name fails, and the reserved array must be three bytes.
		ledos.writeByte(st.mName.trim().length());
		ledos.writeString(st.mName, 64);
		ledos.write(st.mReserved);
	}
}
