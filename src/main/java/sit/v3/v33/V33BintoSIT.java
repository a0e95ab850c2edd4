/*
 * Turns a raw system information binary into a SystemInformationTable. fromBinary picks the layout
 * from the version: V3.3 data goes to fromV33Binary and any other version goes to the V3.2 parser.
 * fromV33Binary wraps the bytes in one little-endian stream and passes that same stream to each
 * table reader in turn, so each reader starts where the previous one stopped.
 */
package sit.v3.v33;

import java.io.ByteArrayInputStream;

import sit.v3.SystemInformationTable;
import sit.v3.v32.V32BintoSIT;
import sit.v3.v32.V32FactoryDefault;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v33.V33NwgUtl;

/**
 * バイナリ→SITデータのマッピングを行う (V33).
 */
public class V33BintoSIT
	extends V32BintoSIT {
	// フィールド ==============================================================================

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	public static SystemInformationTable fromBinary(short modelNumber,
		int version, int subVersion,
		byte[] data)
		throws util.nwg.NwgException {
		SystemInformationTable retVal = null;

		// Only the version decides the layout here. modelNumber and subVersion matter only on the
		// V3.2 path.
		if (V33NwgUtl.isV33(version) == true) {
			retVal = fromV33Binary(data);
		}
		else {
			retVal = V32BintoSIT.fromBinary(modelNumber, version, subVersion, data);
		}

		return retVal;
	}
	
	public static SystemInformationTable fromV33Binary(byte[] li)
		throws util.nwg.NwgException {
		SystemInformationTable sis = null;
		
		try {
			//	当該バイナリをストリームにセット.
			ByteArrayInputStream bais = new ByteArrayInputStream(li);
			LEDataInputStream ledis = new LEDataInputStream(bais);
			// The readers below fill this object in place. Their call order is the binary layout
			// and matches the write order in V33SITtoBin.toV33Binary, so moving one call makes
			// every later table read the wrong bytes.
			sis = new SystemInformationTable();

			//	共通システム情報テーブル.
			V32FactoryDefault.changeV32SystemCommonTable(sis, ledis);
			//	LAN関連テーブル.
			V33FactoryDefault.changeV33LanTable(sis, ledis);
			//	SIO関連テーブル.
			V32FactoryDefault.changeV32SioTable(sis, ledis);
			//	マルチアカウント機能ユーザーテーブル.
			V33FactoryDefault.changeV33MultiAccountUserTable(sis, ledis);
			//	RASサーバユーザーテーブル.
			V32FactoryDefault.changeV32RasServerUserTable(sis, ledis);
			//	IPフィルターテーブル.
			V32FactoryDefault.changeV32IpFilteringTable(sis, ledis);
			//	Syslogサーバー機能テーブル.
			V32FactoryDefault.changeV32SyslogTable(sis, ledis);
			//	DHCPサーバ関連設定.
			V33FactoryDefault.changeV33DhcpServerTable(sis, ledis);
			//	電子メール共有テーブル.
			V32FactoryDefault.changeV32EmailSharingTable(sis, ledis);
			//	SNTPクライアント関連テーブル.
			V32FactoryDefault.changeV32SntpTable(sis, ledis);
			//	DNS関連.
			V33FactoryDefault.changeV33DnsTable(sis, ledis);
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
			V33FactoryDefault.changeV33PppoeTable(sis, ledis);
		}
		catch (Exception e) {
			// Any exception from the readers, or the NullPointerException from a null array,
			// becomes nFAILED_MAKE_SYSINFO with an empty message, and the original cause is not
			// kept.
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
		
		return sis;
	}
}
