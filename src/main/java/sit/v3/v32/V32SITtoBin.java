/*
 * Converts a SystemInformationTable into the binary image sent to the unit, for V3.2 layouts only.
 * toBinary writes each table in a fixed sequence through one little-endian stream over an
 * in-memory buffer. Each table helper writes all of its fixed slots, whatever its entry count
 * says. The image is then zero-padded to the send length and ends with a checksum. Fields carry no
 * tags or offsets, so a record's position depends only on the byte sizes of everything written
 * before it. Shared helpers cut strings to Shift_JIS widths and zero-fill nulls.
 */
package sit.v3.v32;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;

import sit.v3.Account16Table;
import sit.v3.Account32Table;
import sit.v3.Account64Table;
import sit.v3.CallbackTable;
import sit.v3.DhcpClientTable;
import sit.v3.DhcpServerTable;
import sit.v3.DialupScriptTable;
import sit.v3.DnsTable;
import sit.v3.EasyDnsTable;
import sit.v3.EmailSharingTable;
import sit.v3.FilteringItemTable;
import sit.v3.IpAddressTable;
import sit.v3.IpAddressTransTable;
import sit.v3.IpFilteringTable;
import sit.v3.LanStaticRoutingTable;
import sit.v3.LanTable;
import sit.v3.LeasedLineTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.NatExtendEntryTable;
import sit.v3.NatExtendTable;
import sit.v3.NetworkDialupTable;
import sit.v3.NwgDefine;
import sit.v3.PppTable;
import sit.v3.RasServerTable;
import sit.v3.RasServerUserCharaTable;
import sit.v3.RasServerUserTable;
import sit.v3.RipListenTable;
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
import sit.v3.SourceRouteTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SyslogTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.UartOpenModeTable;

import system.v32.V32SystemProperty;

import util.com.Crc16;
import util.com.LEDataOutputStream;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;
import util.nwg.v32.V32NwgUtl;

/**
 *	SITデータ→バイナリのマッピングを行う (V32).
 *	Each writer is the inverse of the reader of the same table in V32FactoryDefault. Strings are
 *	written in Shift_JIS cut to their width, null addresses as 0.0.0.0 and null strings as "".
 */
public class V32SITtoBin implements NwgDefine {

	/**
	 * 機種のSITデータを生成する (V32).
	 * @param modelNumber 機種番号
	 * @param version SITバージョン
	 * @param romSize ROMサイズ
	 * @param sit システム情報オブジェクト
	 * @return 生成データ
	 * @exception NwgException 正常に生成できなかった場合
	 */
	public static byte[] toBinary(short modelNumber, int version, int romSize,
		SystemInformationTable sit)
		throws NwgException {
		// Any failure below other than an NwgException becomes nFAILED_MAKE_BINARY with an empty
		// message, so callers see one error kind. This includes the IOException from an over-long
		// image, an unsupported encoding, or a runtime exception from a null table.
		try {
			// The tree has no writer for the 3.0 and 3.1 layouts.
			if ( V32NwgUtl.isV32(version) == false ) {
				// Rejected versions never touch the stream, and the first catch below passes this
				// exception through unchanged.
				throw new NwgException(NwgException.nFAILED_MAKE_BINARY, "");
			}
			// The whole image is built in memory so adjustmentProcessing can measure and checksum
			// it before anything is returned.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			LEDataOutputStream ledos = new LEDataOutputStream(baos);

			// Same order as V32BintoSIT.fromV3209Binary / fromV32Binary.
			changeV32SystemCommonTable(sit, ledos);
			// Each call appends its table directly after the previous one. Moving a call, or
			// changing any writer's byte count, shifts every later table away from the layout the
			// unit expects.
			changeV32LanTable(sit, ledos);
			changeV32SioTable(sit, ledos);
			changeV32MultiAccountUserTable(sit, ledos);
			changeV32RasServerUserTable(sit, ledos);
			changeV32IpFilteringTable(sit, ledos);
			changeV32SyslogTable(sit, ledos);
			changeV32DhcpServerTable(sit, ledos);
			changeV32EmailSharingTable(sit, ledos);
			changeV32SntpTable(sit, ledos);
			// The top-level DNS table uses the same 12-byte writer as the copies nested in each
			// multi-account user and in the DHCP server table.
			changeV32DnsTable(sit.getDnsTable(), ledos);
			changeV32EasyDnsTable(sit, ledos);
			changeV32RipTable(sit, ledos);
			changeV32SchedulingTable(sit, ledos);
			changeV32SourceRoutingTable(sit, ledos);
			changeV32SecurityTable(sit, ledos);
			// Versions at or above this value get the 68-byte form with host name. Lower V3.2
			// versions get only the 4 leading bytes of it, written in the else branch.
			if ( version >= 3280896 ) {
				//	V3.2.09以降はホスト名を含む.
				changeV32DhcpClientTable(sit, ledos);
			}
			else {
				// These are the same three leading fields as changeV32DhcpClientTable, 4 bytes in
				// all, without the 64-byte host name. The padding step absorbs the resulting size
				// difference.
				DhcpClientTable dct = sit.getDhcpClientTable();
				ledos.writeShortLE(dct.mUse);
				ledos.writeByte(dct.mLanPortFlag);
				ledos.writeByte(dct.mReserved);
			}

			//	当該SIT送信サイズよりデータサイズが足りない場合、不足の部分を補う.
			return adjustmentProcessing(baos, ledos, getSendSitLength(sit, romSize));
		}
		catch (NwgException e) {
			// This keeps the original NwgException instead of wrapping it again in the generic
			// handler below.
			throw e;
		}
		catch (Exception e) {
			// The caught exception is not attached, so its cause and stack trace are not passed on
			// to callers.
			throw new NwgException(NwgException.nFAILED_MAKE_BINARY, "");
		}
	}

	/**
	 * 送信するSITの長さを返す (SNAPは0x10000、それ以外は0x8000).
	 * @param sit システム情報オブジェクト
	 * @param romSize ROMサイズ
	 * @return 送信長
	 */
	protected static int getSendSitLength(SystemInformationTable sit, int romSize) {
		// The OEM code goes through the same changeOemCode conversion that the common-table writer
		// uses, so size selection and header agree on one value.
		short oem = V30NwgUtl.changeOemCode(sit.getSystemCommonTable().mOemCode);
		// romSize is narrowed to short before the check. The result is the total image length, and
		// adjustmentProcessing reserves the last two bytes of it for the checksum.
		return V32SystemProperty.isSnap(oem, (short) romSize) ? iSEND_SIT_LENGTH_SNAP : iSEND_SIT_LENGTH_NWG;
	}

	/**
	 * 送信長に足りない部分を0で埋め、末尾2バイトにFCS-16(補数、下位が先)を付ける.
	 * The unit then reports the residue -3912 over the whole image.
	 * @param baos 書き込み先
	 * @param ledos baosに書くストリーム
	 * @param sendLength 送信長
	 * @return 送信データ
	 * @exception IOException データが送信長を超える場合
	 */
	protected static byte[] adjustmentProcessing(ByteArrayOutputStream baos,
		LEDataOutputStream ledos, int sendLength)
		throws IOException {
		// Flushing first makes baos.size() count every byte written through ledos so far.
		ledos.flush();
		// This is the room left for zero padding after reserving the two checksum bytes. For
		// example, with a 0x8000 send length and 30000 bytes written, rest is 32768 - 2 - 30000 =
		// 2766.
		int rest = sendLength - 2 - baos.size();
		// A negative rest means the tables alone exceed the image. toBinary reports this as
		// nFAILED_MAKE_BINARY.
		if ( rest < 0 ) {
			throw new IOException("SIT too long");
		}
		// Java zero-fills new arrays, so the pad is all 0x00. A rest of 0 writes nothing.
		ledos.write(new byte[rest]);
		// The checksum covers everything before it, tables plus padding. Its bitwise complement is
		// written as a little-endian short, making the image exactly sendLength bytes.
		ledos.writeShortLE(~Crc16.CalculateCheckSum(baos.toByteArray()));
		ledos.flush();
		// The final flush makes the padding and checksum part of the returned array.
		return baos.toByteArray();
	}

	/** 共通システム情報テーブル. */
	protected static void changeV32SystemCommonTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		// The header is OEM code, reserved, converted version, a 32-byte nickname and the time
		// zone: 2+2+4+32+4 = 44 bytes.
		SystemCommonTable sct = sit.getSystemCommonTable();
		ledos.writeShortLE(V30NwgUtl.changeOemCode(sct.mOemCode));
		ledos.writeShortLE(sct.mReserved);
		ledos.writeIntLE(V30NwgUtl.changeVersion(sct.mVersion));
		writeString(ledos, sct.mNickName, 32);
		ledos.writeIntLE(sct.mTimeZone);
	}

	/** LANテーブル (2つ). */
	private static void changeV32LanTable(SystemInformationTable sit, LEDataOutputStream ledos)
		throws IOException {
		// There are two LAN slots, 0 then 1. Each holds a 12-byte address block, then its own
		// static routes (152 bytes), address translation (16 bytes) and extended NAT (388 bytes).
		for (int i=0; i<2; i++) {
			LanTable lt = sit.getLanTable(i);
			ledos.writeShortLE(lt.mUse);
			ledos.writeShortLE(lt.mReserved);
			writeIp(ledos, lt.mIpAddress);
			writeIp(ledos, lt.mSubnetMask);
			changeV32LanStaticRoutingTable(lt.mLanStaticRoutingTable, ledos);
			changeV32IpAddressTransTable(lt.mIpAddressTransTable, ledos);
			changeV32NatExtendTable(lt.mNatExtendTable, ledos);
		}
	}

	/** SIOテーブル (2つ). NATと接続パラメータは他の表から導かれるので書かない. */
	protected static void changeV32SioTable(SystemInformationTable sit, LEDataOutputStream ledos)
		throws IOException {
		// The two serial ports are written in index order. Each port's sub-tables (UART mode,
		// script, RAS server, dial-up, leased line, PPP, static routing, extended NAT) must stay
		// in this exact sequence.
		for (int i=0; i<2; i++) {
			SioTable st = sit.getSioTable(i);
			ledos.writeShortLE(st.mAlive);
			writeString(ledos, st.mModemName, 128);
			ledos.writeShortLE(st.mLineKind);
			ledos.writeIntLE(st.mConnectMode);
			ledos.writeShortLE(st.mUseMultiAccountInitialNumber);
			ledos.writeShortLE(st.mReserved);
			changeV32UartOpenModeTab(st.mUartOpenModeTable, ledos);
			changeV32ScriptTable(st.mScriptTable, ledos);
			changeV32RasServerTable(st.mRasServerTable, ledos);
			changeV32NetworkDialupTable(st.mNetworkDialupTable, ledos);
			changeV32LeasedLineTable(st.mLeasedLineTable, ledos);
			changeV32PppTable(st.mPppTable, ledos);
			changeV32SioStaticRoutingTable(st.mSioStaticRoutingTable, ledos);
			changeV32NatExtendTable(st.mNatExtendTable, ledos);
		}
	}

	/** マルチアカウントユーザーテーブル (8つ). */
	private static void changeV32MultiAccountUserTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		// All eight user slots are written whether used or not. mUse and mEntryNumber are copied
		// as stored, not recomputed.
		for (int i=0; i<8; i++) {
			MultiAccountUserTable maut = sit.getMultiAccountUserTable(i);
			ledos.writeShortLE(maut.mUse);
			ledos.writeByte(maut.mSioPortFlag);
			ledos.writeByte(maut.mEntryNumber);
			ledos.writeIntLE(maut.mConnectMode);
			writeString(ledos, maut.mNickName, 32);
			writeString(ledos, maut.mUserInit, 128);
			changeV32Account64Table(maut.mAccount, ledos);
			// Exactly three 64-byte dial numbers are written, so mDialNumber needs at least three
			// elements or toBinary reports failure.
			for (int j=0; j<3; j++) {
				writeString(ledos, maut.mDialNumber[j], 64);
			}
			changeV32IpAddressTable(maut.mRasClientIpAddressTable, ledos);
			changeV32CallbackTable(maut.mCallbackTable, ledos);
			ledos.writeShortLE(maut.mRingTimes);
			ledos.writeShortLE(maut.mReserved);
			changeV32DialupScriptTable(maut.mDialupScriptTable, ledos);
			changeV32IpAddressTransTable(maut.mIpAddressTransTable, ledos);
			changeV32DnsTable(maut.mDnsTable, ledos);
		}
	}

	/** RASサーバユーザーテーブル. */
	protected static void changeV32RasServerUserTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		RasServerUserTable rsut = sit.getRasServerUserTable();
		// The count is written as stored. The loop below always emits all 64 character slots, so
		// the count does not limit what is written.
		ledos.writeShortLE(rsut.mEntryCount);
		ledos.writeShortLE(rsut.mReserved);
		for (int i=0; i<64; i++) {
			// Each of the 64 slots must be non-null. A null element raises an exception that
			// toBinary reports as nFAILED_MAKE_BINARY.
			RasServerUserCharaTable c = rsut.mRasServerUserCharacter[i];
			ledos.writeByte(c.mSioPortFlag);
			ledos.writeByte(c.mEntryNumber);
			// The reader uses readShort here, so this one field is big-endian.
			ledos.writeShort(c.mReserved);
			changeV32Account32Table(c.mAccount, ledos);
			changeV32CallbackTable(c.mCallbackTable, ledos);
		}
	}

	/** IPフィルタリングテーブル. */
	protected static void changeV32IpFilteringTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		IpFilteringTable ift = sit.getIpFilteringTable();
		ledos.writeByte(ift.mDefaultMode);
		ledos.writeByte(ift.mReserved);
		ledos.writeShortLE(ift.mEntryCount);
		// Each item is 8 single bytes, 4 bytes of DNS extension, four 4-byte addresses and four
		// port shorts: 36 bytes. All 64 items plus the 4-byte header give 2308 bytes.
		for (int i=0; i<64; i++) {
			FilteringItemTable f = ift.mItem[i];
			// The eight byte fields go out in one write. Their order in this initializer is their
			// order in the image.
			ledos.write(new byte[] { f.mMode, f.mEntryNumber, f.mInputPortFlag, f.mOutputPortFlag,
				f.mProtocolNumber, f.mTcpFlags, f.mTcpFlagsMask, f.mCheckMode });
			ledos.writeShortLE(f.mExtensionDns.mQtype);
			ledos.writeShortLE(f.mExtensionDns.mReserved);
			writeIp(ledos, f.mSourceIpAddress);
			writeIp(ledos, f.mSourceSubnetMask);
			writeIp(ledos, f.mDestinationIpAddress);
			writeIp(ledos, f.mDestinationSubnetMask);
			ledos.writeShortLE(f.mStartSourcePortNumber);
			ledos.writeShortLE(f.mEndSourcePortNumber);
			ledos.writeShortLE(f.mStartDestinationPortNumber);
			ledos.writeShortLE(f.mEndDestinationPortNumber);
		}
	}

	/** SYSLOGテーブル. */
	protected static void changeV32SyslogTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		SyslogTable st = sit.getSyslogTable();
		// This is a fixed 16-byte record: two shorts, a 4-byte host address, facility, priority
		// and reserved bytes, and a task-flag int.
		ledos.writeShortLE(st.mUse);
		ledos.writeShortLE(st.mReserved1);
		writeIp(ledos, st.mHostIpAddress);
		ledos.writeShortLE(st.mFacility);
		ledos.writeByte(st.mPriority);
		ledos.writeByte(st.mReserved2);
		ledos.writeIntLE(st.mSelectTaskFlag);
	}

	/** DHCPサーバテーブル. */
	private static void changeV32DhcpServerTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		// The record is 100 bytes: 2+2, three addresses, the 12-byte nested DNS table, a 64-byte
		// domain name, the lease time, then two shorts.
		DhcpServerTable dst = sit.getDhcpServerTable();
		ledos.writeShortLE(dst.mUse);
		ledos.writeShortLE(dst.mIpAddressCount);
		writeIp(ledos, dst.mStartIpAddress);
		writeIp(ledos, dst.mSubnetMask);
		writeIp(ledos, dst.mGatewayIpAddress);
		changeV32DnsTable(dst.mDnsTable, ledos);
		writeString(ledos, dst.mDomainName, 64);
		ledos.writeIntLE(dst.mLeaseTime);
		ledos.writeShortLE(dst.mAdvantageDhcpClient);
		ledos.writeShortLE(dst.mReserved);
	}

	/** DNSテーブル (V3.2: 2アドレス). */
	private static void changeV32DnsTable(DnsTable dt, LEDataOutputStream ledos)
		throws IOException {
		// Primary comes before secondary, and a null address of either becomes four zero bytes.
		writeIp(ledos, dt.mPrimary);
		writeIp(ledos, dt.mSecondary);
		ledos.writeShortLE(dt.mAdvantageDhcpClient);
		ledos.writeShortLE(dt.mReserved);
	}

	/** 電子メール共有テーブル. */
	protected static void changeV32EmailSharingTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		// The POP3 account uses the 64-width account form (132 bytes). Each of the eight users
		// uses the 32-width form (68 bytes) plus flag, entry number and reserved.
		EmailSharingTable est = sit.getEmailSharingTable();
		ledos.writeShortLE(est.mUse);
		ledos.writeShortLE(est.mReserved1);
		changeV32ServerNameTable(est.mServerNameTable, ledos);
		changeV32Account64Table(est.mPop3, ledos);
		ledos.writeShortLE(est.mEntryCount);
		ledos.writeShortLE(est.mReserved2);
		for (int i=0; i<8; i++) {
			changeV32Account32Table(est.mUser[i].mAccount, ledos);
			ledos.writeByte(est.mUser[i].mReceiveUnroutedMailFlag);
			ledos.writeByte(est.mUser[i].mEntryNumber);
			ledos.writeShortLE(est.mUser[i].mReserved);
		}
	}

	/** SNTPクライアントテーブル. */
	protected static void changeV32SntpTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		// The layout is use, reserved, the 68-byte server name record, then the polling time int.
		ledos.writeShortLE(sit.getSntpTable().mUse);
		ledos.writeShortLE(sit.getSntpTable().mReserved);
		changeV32ServerNameTable(sit.getSntpTable().mServerNameTable, ledos);
		ledos.writeIntLE(sit.getSntpTable().mPollingTime);
	}

	/** かんたんDNSテーブル. ホスト名は形式2で書く. */
	protected static void changeV32EasyDnsTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		EasyDnsTable edt = sit.getEasyDnsTable();
		ledos.writeShortLE(edt.mUse);
		ledos.writeShortLE(edt.mEntryCount);
		for (int i=0; i<32; i++) {
			// Host names use FQDN form 2 in 32 bytes, while server names use their own stored
			// format in 64 bytes. Each host record is 32+4+1+1+2 = 40 bytes, or 1284 bytes with
			// the header.
			ledos.write(toFQDN(edt.mHosts[i].mHostName, 2, 32));
			writeIp(ledos, edt.mHosts[i].mIpAddress);
			ledos.writeByte(edt.mHosts[i].mEntryNumber);
			ledos.writeByte(edt.mHosts[i].mReserved);
			// mReservedV32 is copied up to 2 bytes. A null or shorter array is zero-padded, so the
			// record stays 40 bytes.
			writeBytes(ledos, edt.mHosts[i].mReservedV32, 2);
		}
	}

	/** RIPテーブル. */
	protected static void changeV32RipTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		RipTable rt = sit.getRipTable();
		ledos.writeShortLE(rt.mUse);
		ledos.writeShortLE(rt.mMode);
		ledos.writeShortLE(rt.mUnconnectAdvertiseFlag);
		ledos.writeShortLE(rt.mReserved);
		// The authentication block is written inline: two shorts, then a 16-byte password cut on
		// Shift_JIS character boundaries.
		ledos.writeShortLE(rt.mAuthenticationTable.mFlag);
		ledos.writeShortLE(rt.mAuthenticationTable.mReserved);
		writeString(ledos, rt.mAuthenticationTable.mPassword, 16);
		RipListenTable rlt = rt.mListenTable;
		ledos.writeShortLE(rlt.mUse);
		ledos.writeShortLE(rlt.mFlag);
		ledos.writeShortLE(rlt.mEntryCount);
		ledos.writeShortLE(rlt.mReserved);
		// Eight listen routers of 8 bytes each are written regardless of rlt.mEntryCount.
		for (int i=0; i<8; i++) {
			writeIp(ledos, rlt.mRouter[i].mIpAddress);
			ledos.writeByte(rlt.mRouter[i].mEntryNumber);
			ledos.writeByte(rlt.mRouter[i].mReserved);
			writeBytes(ledos, rlt.mRouter[i].mReservedV32, 2);
		}
	}

	/** スケジューリングテーブル (接続パラメータはエントリ0〜29に含まれる). */
	protected static void changeV32SchedulingTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		SchedulingTable st = sit.getSchedulingTable();
		ledos.writeShortLE(st.mUse);
		ledos.writeShortLE(st.mSntpSynchronousFlag);
		ledos.writeShortLE(st.mEntryCount);
		ledos.writeShortLE(st.mReserved);
		// There are 40 entries of 28 bytes each, 1128 bytes with the 8-byte header. Send and
		// receive timeouts come from each entry's own NonActiveTimeOutTable.
		for (int i=0; i<40; i++) {
			SchedulingEntry e = st.mEntry[i];
			ledos.writeByte(e.mSioPortFlag);
			ledos.writeByte(e.mEntryKind);
			ledos.writeShortLE(e.mReserved1);
			ledos.writeIntLE(e.mStartTime);
			ledos.writeIntLE(e.mEndTime);
			ledos.writeShortLE(e.mUseMultiAccountNumber);
			ledos.writeShortLE(e.mReserved2);
			ledos.writeIntLE(e.mNonActiveTimeOutTable.mSend);
			ledos.writeIntLE(e.mNonActiveTimeOutTable.mReceive);
			ledos.writeByte(e.mDisconnectFlag);
			ledos.writeByte(e.mEntryNumber);
			ledos.writeShortLE(e.mReserved3);
		}
	}

	/** ソースルーティングテーブル. */
	protected static void changeV32SourceRoutingTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		SourceRoutingTable srt = sit.getSourceRoutingTable();
		ledos.writeShortLE(srt.mUse);
		// The 8-byte header is use, metric and reserved bytes, default output port and entry
		// count. Sixteen routes of 12 bytes follow.
		ledos.writeByte(srt.mMetric);
		ledos.writeByte(srt.mReserved);
		ledos.writeShortLE(srt.mDefaultOutputPortFlag);
		ledos.writeShortLE(srt.mEntryCount);
		for (int i=0; i<16; i++) {
			SourceRouteTable r = srt.mRoute[i];
			// Four byte fields go out in one write, in the layout order of the image.
			ledos.write(new byte[] { r.mOutputPortFlag, r.mMetric, r.mEntryNumber, r.mReserved });
			writeIp(ledos, r.mIpAddress);
			writeIp(ledos, r.mSubnetMask);
		}
	}

	/** セキュリティテーブル (管理者、ユーザーの順). */
	protected static void changeV32SecurityTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		SecurityTable st = sit.getSecurityTable();
		ledos.writeShortLE(st.mDataCipherFlag);
		ledos.writeShortLE(st.mReserved);
		// The administrator comes first, then the user. Each is a 36-byte account plus address and
		// mask, 44 bytes, so the table is 92 bytes.
		for (SecurityEntry e : new SecurityEntry[] { st.mAdministrator, st.mUser }) {
			changeV32Account16Table(e.mAccount, ledos);
			writeIp(ledos, e.mIpAddress);
			writeIp(ledos, e.mSubnetMask);
		}
	}

	/** DHCPクライアントテーブル (V3.2.09形式: ホスト名を含む68バイト). */
	protected static void changeV32DhcpClientTable(SystemInformationTable sit,
		LEDataOutputStream ledos)
		throws IOException {
		DhcpClientTable dct = sit.getDhcpClientTable();
		// This is 68 bytes: the same four leading bytes as the short form in toBinary, followed by
		// a 64-byte host name.
		ledos.writeShortLE(dct.mUse);
		ledos.writeByte(dct.mLanPortFlag);
		ledos.writeByte(dct.mReserved);
		writeString(ledos, dct.mHostName, 64);
	}

	/** LAN共通スタティックルーティングテーブル. */
	protected static void changeV32LanStaticRoutingTable(LanStaticRoutingTable lsrt,
		LEDataOutputStream ledos)
		throws IOException {
		// The layout is flag, reserved, a 16-byte default route, count, reserved, then eight
		// 16-byte routes: 152 bytes in all.
		ledos.writeShortLE(lsrt.mDefaultGatewayFlag);
		ledos.writeShortLE(lsrt.mReserved);
		changeV32RouteTable(lsrt.mDefaultRoute, ledos);
		ledos.writeShortLE(lsrt.mEntryCount);
		ledos.writeShortLE(lsrt.mReserved2);
		for (int i=0; i<8; i++) {
			changeV32RouteTable(lsrt.mRoute[i], ledos);
		}
	}

	/** SIOスタティックルーティングテーブル. */
	protected static void changeV32SioStaticRoutingTable(SioStaticRoutingTable ssrt,
		LEDataOutputStream ledos)
		throws IOException {
		// This has the same 152-byte shape as the LAN static routing table, except the second
		// short holds the user-specified default gateway flag.
		ledos.writeShortLE(ssrt.mDefaultGatewayFlag);
		ledos.writeShortLE(ssrt.mUserSpecifyDefaultGatewayFlag);
		changeV32RouteTable(ssrt.mDefaultRoute, ledos);
		ledos.writeShortLE(ssrt.mEntryCount);
		ledos.writeShortLE(ssrt.mReserved);
		for (int i=0; i<8; i++) {
			changeV32RouteTable(ssrt.mRoute[i], ledos);
		}
	}

	/** ルーティングテーブル. */
	private static void changeV32RouteTable(RouteTable rt, LEDataOutputStream ledos)
		throws IOException {
		// Three addresses, metric, entry number and reserved make a 16-byte route record.
		writeIp(ledos, rt.mIpAddress);
		writeIp(ledos, rt.mSubnetMask);
		writeIp(ledos, rt.mGatewayIpAddress);
		ledos.writeByte(rt.mMetric);
		ledos.writeByte(rt.mEntryNumber);
		ledos.writeShortLE(rt.mReserved);
	}

	/** IPアドレス変換テーブル. */
	protected static void changeV32IpAddressTransTable(IpAddressTransTable iatt,
		LEDataOutputStream ledos)
		throws IOException {
		// This is 16 bytes: four shorts, the address, then the keep time.
		ledos.writeShortLE(iatt.mUse);
		ledos.writeShortLE(iatt.mMode);
		ledos.writeShortLE(iatt.mIpAddressCount);
		ledos.writeShortLE(iatt.mReserved);
		writeIp(ledos, iatt.mIpAddress);
		ledos.writeIntLE(iatt.mKeepTime);
	}

	/** 拡張NATテーブル (32エントリ). */
	protected static void changeV32NatExtendTable(NatExtendTable net, LEDataOutputStream ledos)
		throws IOException {
		// The 4-byte header is followed by 32 entries of 12 bytes, 388 bytes in all, even when
		// mEntryCount is smaller.
		ledos.writeShortLE(net.mEntryCount);
		ledos.writeShortLE(net.mReserved);
		for (int i=0; i<32; i++) {
			NatExtendEntryTable e = net.mEntry[i];
			writeIp(ledos, e.mPrivateIpAddress);
			ledos.writeShortLE(e.mStartGlobalPortNumber);
			ledos.writeShortLE(e.mEndGlobalPortNumber);
			ledos.writeByte(e.mProtocolNumber);
			ledos.writeByte(e.mEntryNumber);
			ledos.writeShortLE(e.mReserved);
		}
	}

	/** アカウント16. */
	private static void changeV32Account16Table(Account16Table at, LEDataOutputStream ledos)
		throws IOException {
		// Account records are two length bytes, two fields of the given width and a reserved
		// short. That is 36 bytes here, 68 for the 32 form and 132 for the 64 form.
		writeAccount(ledos, at.mId, at.mPassword, at.mReserved, 16);
	}

	/** アカウント32. */
	private static void changeV32Account32Table(Account32Table at, LEDataOutputStream ledos)
		throws IOException {
		writeAccount(ledos, at.mId, at.mPassword, at.mReserved, 32);
	}

	/** アカウント64. */
	protected static void changeV32Account64Table(Account64Table at, LEDataOutputStream ledos)
		throws IOException {
		writeAccount(ledos, at.mId, at.mPassword, at.mReserved, 64);
	}

	/** IPアドレステーブル. */
	protected static void changeV32IpAddressTable(IpAddressTable iat, LEDataOutputStream ledos)
		throws IOException {
		// The assign flag, reserved short and address make an 8-byte record.
		ledos.writeShortLE(iat.mAssignFlag);
		ledos.writeShortLE(iat.mReserved);
		writeIp(ledos, iat.mIpAddress);
	}

	/** コールバックテーブル. */
	protected static void changeV32CallbackTable(CallbackTable ct, LEDataOutputStream ledos)
		throws IOException {
		// This is 68 bytes: use short, flag and address-type bytes, then a 64-byte dial number.
		ledos.writeShortLE(ct.mUse);
		ledos.writeByte(ct.mFlag);
		ledos.writeByte(ct.mAddressType);
		writeString(ledos, ct.mDialNumber, 64);
	}

	/** ダイアルアップスクリプトテーブル. */
	protected static void changeV32DialupScriptTable(DialupScriptTable dst,
		LEDataOutputStream ledos)
		throws IOException {
		ledos.writeShortLE(dst.mUse);
		ledos.writeShortLE(dst.mTimeOut);
		// Script bytes are copied raw, not Shift_JIS encoded, then truncated or zero-padded to
		// exactly 256 bytes.
		writeBytes(ledos, dst.mScripts, 256);
	}

	/** UARTオープンモード. */
	protected static void changeV32UartOpenModeTab(UartOpenModeTable uomt,
		LEDataOutputStream ledos)
		throws IOException {
		// Two shorts, 4 bytes; the DTE speed comes before the mode.
		ledos.writeShortLE(uomt.mDteSpeed);
		ledos.writeShortLE(uomt.mMode);
	}

	/** スクリプト. */
	protected static void changeV32ScriptTable(ScriptTable st, LEDataOutputStream ledos)
		throws IOException {
		// The five AT command fields use widths 128, 128, 16, 16 and 128, then four 8-byte dial
		// strings follow. Each width fixes the offset of every later field.
		writeString(ledos, st.mAtCommandTable.mInit, 128);
		writeString(ledos, st.mAtCommandTable.mSettings, 128);
		writeString(ledos, st.mAtCommandTable.mAnswer, 16);
		writeString(ledos, st.mAtCommandTable.mHangup, 16);
		writeString(ledos, st.mAtCommandTable.mUserInit, 128);
		writeString(ledos, st.mDialPrefix, 8);
		writeString(ledos, st.mTerminator, 8);
		writeString(ledos, st.mTone, 8);
		writeString(ledos, st.mPulse, 8);
		// Response data is raw bytes placed in a 1280-byte field. Shorter or null arrays are
		// zero-filled.
		writeBytes(ledos, st.mResponse, 1280);
	}

	/** RASサーバテーブル. */
	protected static void changeV32RasServerTable(RasServerTable rst, LEDataOutputStream ledos)
		throws IOException {
		// The own address table comes before the peer table, 8 bytes each, followed by ring times
		// and reserved.
		changeV32IpAddressTable(rst.mMyIpAddressTable, ledos);
		changeV32IpAddressTable(rst.mPeerIpAddressTable, ledos);
		ledos.writeShortLE(rst.mRingTimes);
		ledos.writeShortLE(rst.mReserved);
	}

	/** オンデマンド接続テーブル. */
	protected static void changeV32NetworkDialupTable(NetworkDialupTable ndt,
		LEDataOutputStream ledos)
		throws IOException {
		// Outgoing comes before incoming, both as 68-byte accounts of width 32.
		changeV32Account32Table(ndt.mOutgoing, ledos);
		changeV32Account32Table(ndt.mIncoming, ledos);
		ledos.writeShortLE(ndt.mNegotiationFlag);
		ledos.writeShortLE(ndt.mRingTimes);
		writeString(ledos, ndt.mDialNumber, 64);
		changeV32IpAddressTransTable(ndt.mIpAddressTransTable, ledos);
	}

	/** 専用線接続テーブル. */
	protected static void changeV32LeasedLineTable(LeasedLineTable llt, LEDataOutputStream ledos)
		throws IOException {
		// A 64-byte dial AT command is followed by the 16-byte address translation table.
		writeString(ledos, llt.mDialAtCommand, 64);
		changeV32IpAddressTransTable(llt.mIpAddressTransTable, ledos);
	}

	/** PPPテーブル (キープアライブ、認証). */
	protected static void changeV32PppTable(PppTable pt, LEDataOutputStream ledos)
		throws IOException {
		// The keep-alive block comes first, then the two authentication inhibit flags: 12 bytes in
		// all.
		ledos.writeShortLE(pt.mKeepAlive.mUse);
		ledos.writeShortLE(pt.mKeepAlive.mCount);
		ledos.writeShortLE(pt.mKeepAlive.mInterval);
		ledos.writeShortLE(pt.mKeepAlive.mReserved);
		ledos.writeShortLE(pt.mAuthenticationTable.mInhibitPapRequest);
		ledos.writeShortLE(pt.mAuthenticationTable.mInhibitChapRequest);
	}

	/** サーバ名テーブル. 名前は形式mFormatTypeで64バイトに書く. */
	private static void changeV32ServerNameTable(ServerNameTable snt, LEDataOutputStream ledos)
		throws IOException {
		// The format type written here is the one passed to toFQDN below, so the stored type
		// matches how the following 64 bytes were encoded.
		ledos.writeShortLE(snt.mFormatType);
		ledos.writeShortLE(snt.mReserved);
		ledos.write(toFQDN(snt.mName, snt.mFormatType, 64));
	}

	/**
	 * アカウントを書く. 長さバイトは書き込む文字列のS-JISバイト数から求める.
	 */
	private static void writeAccount(LEDataOutputStream ledos, String id, String password,
		short reserved, int width)
		throws IOException {
		// The length byte is the byte count after cutting, not the Java string length. For
		// example, id "admin" gives 5, and a two-kanji id gives 4.
		byte[] b = cutString(id, width);
		// writeByte keeps the low 8 bits, and every width used here (16, 32, 64) fits in them.
		ledos.writeByte(b.length);
		writeBytes(ledos, b, width);
		b = cutString(password, width);
		ledos.writeByte(b.length);
		writeBytes(ledos, b, width);
		ledos.writeShortLE(reserved);
	}

	/** FQDNをSIT形式 (幅widthバイト) に変換する. null は "". */
	private static byte[] toFQDN(String name, int formatType, int width) throws IOException {
		// Name conversion and width handling are delegated to V30NwgUtl.changeFQDNtoSIT. Only null
		// is replaced here.
		return V30NwgUtl.changeFQDNtoSIT(null == name ? "" : name, formatType, width);
	}

	/** 文字列をS-JISで幅以内に切り詰める (文字の途中では切らない). null は "". */
	private static byte[] cutString(String s, int width) throws IOException {
		// A null string is treated as empty, so its field comes out all zero bytes.
		String t = (null == s) ? "" : s;
		// "SJIS" is a Java charset name. If it is unsupported, getBytes throws
		// UnsupportedEncodingException, an IOException.
		byte[] b = t.getBytes("SJIS");
		// One trailing character is dropped at a time and the rest re-encoded, so a double-byte
		// character is never split. For example, "あいう" (6 bytes) at width 5 becomes "あい" (4
		// bytes).
		while ( width < b.length ) {
			t = t.substring(0, t.length() - 1);
			b = t.getBytes("SJIS");
		}
		return b;
	}

	/** 文字列を固定幅で書く (0x00で埋める). */
	private static void writeString(LEDataOutputStream ledos, String s, int width)
		throws IOException {
		// This always writes exactly width bytes: the text is cut first, then zero-filled to
		// width.
		writeBytes(ledos, cutString(s, width), width);
	}

	/** バイト列を固定幅で書く (切り詰め、0x00で埋める). null は全て0. */
	private static void writeBytes(LEDataOutputStream ledos, byte[] b, int width)
		throws IOException {
		// A new zeroed array gives 0x00 for both the padding and the null case.
		byte[] field = new byte[width];
		if ( null != b ) {
			// At most width bytes are copied, so a longer array is truncated and never overflows
			// its slot.
			System.arraycopy(b, 0, field, 0, Math.min(width, b.length));
		}
		ledos.write(field);
	}

	/** IPアドレスを下位から書く. null は 0.0.0.0. */
	private static void writeIp(LEDataOutputStream ledos, InetAddress ip) throws IOException {
		// A null address becomes four zero bytes, keeping the record size fixed.
		if ( null == ip ) {
			ledos.write(new byte[4]);
		}
		else {
			// Non-null addresses are handed to writeInetAddressLE. Its output must also be four
			// bytes for the fixed record sizes above to hold.
			ledos.writeInetAddressLE(ip);
		}
	}
}
