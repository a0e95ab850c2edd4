/*
 * Turns a raw SIT byte array into a SystemInformationTable. fromBinary picks a reader by version:
 * 3.2 data goes to fromV3209Binary or fromV32Binary, and every other version goes to the 3.1
 * converter. Both 3.2 readers wrap the bytes in one LEDataInputStream. They pass that stream, with
 * a fresh table, through the same fixed chain of V32FactoryDefault calls. The calls share the
 * stream position, so they must run in this order, and the two chains differ only in their last
 * step, the DHCP client reader.
 */
package sit.v3.v32;

import java.io.ByteArrayInputStream;

import sit.v3.SystemInformationTable;
import sit.v3.v31.V31BintoSIT;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v32.V32NwgUtl;

/**
 * 3.2バイナリデータをSITに変換するモジュールです。
 */
public class V32BintoSIT extends V31BintoSIT {

	/**
	 * 3.2SIT形式のバイナリデータをSITに変換します。<br>
	 * 
	 * @param modelNo SIT読み込み元機種型番
	 * @param sitVersion SITバージョン
	 * @param sitUpdate SITアップデート版数
	 * @param data SITのバイナリデータ
	 * @return SystemInformationTable
	 * @exception 読込失敗例外
	 */
	public static SystemInformationTable fromBinary(short modelNo,
			int sitVersion, int sitUpdate, byte[] data) throws util.nwg.NwgException {
		SystemInformationTable ret = null;

		// SITバージョン別
		if (V32NwgUtl.isV32(sitVersion)) {
			// The cut-off compares the whole version number, so a 3.2 version of 3280896 or higher
			// uses the newer reader, and 3280895 or lower uses fromV32Binary.
			if (sitVersion >= 3280896) {	// 3.2.09以降
				ret = fromV3209Binary(data);
			} else {
				ret = fromV32Binary(data);
			}

		} else {
			// Versions that isV32 rejects are passed on with all four arguments to the 3.1
			// converter, and its result is returned as is.
			ret = V31BintoSIT.fromBinary(modelNo , sitVersion, sitUpdate, data);
		}
		return ret;
	}

	/**
	 * 3.2.09SIT形式のバイナリデータをSITに変換します。<br>
	 * 
	 * @param data SITのバイナリデータ
	 * @return SystemInformationTable
	 * @exception 読込失敗例外
	 */
	public static SystemInformationTable fromV3209Binary(byte[] data)
	throws NwgException {
		ByteArrayInputStream bais;
		LEDataInputStream ledis;
		SystemInformationTable sit;
		try {
			bais = new ByteArrayInputStream(data);
			// One stream is shared by every reader below, so each call starts where the previous
			// one stopped. Reordering, adding or dropping a call shifts every later field.
			ledis = new LEDataInputStream(bais);
	
			sit = new SystemInformationTable();
	
			// 共通情報
			V32FactoryDefault.changeV32SystemCommonTable(sit, ledis);				// システム共通情報:Ｖ3.2用
			V32FactoryDefault.changeV32LanTable(sit, ledis);						// ＬＡＮ:Ｖ3.2用
			V32FactoryDefault.changeV32SioTable(sit, ledis);						// ＳＩＯ:Ｖ3.2用
			V32FactoryDefault.changeV32MultiAccountUserTable(sit, ledis);			// マルチアカウントユーザ:Ｖ3.2用
			V32FactoryDefault.changeV32RasServerUserTable(sit, ledis);				// ＲＡＳサーバユーザ:Ｖ3.2用
			V32FactoryDefault.changeV32IpFilteringTable(sit, ledis);				// フィルタ関連:Ｖ3.2用
			V32FactoryDefault.changeV32SyslogTable(sit, ledis);						// シスログ:Ｖ3.2用
			V32FactoryDefault.changeV32DhcpServerTable(sit, ledis);					// ＤＨＣＰサーバ:Ｖ3.2用
			V32FactoryDefault.changeV32EmailSharingTable(sit, ledis);				// メール共有:Ｖ3.2用
			V32FactoryDefault.changeV32SntpTable(sit, ledis);						// ＳＮＴＰ関連:Ｖ3.2用
			V32FactoryDefault.changeV32DnsTable(sit, ledis);						// ＤＮＳ関連:Ｖ3.2用
			V32FactoryDefault.changeV32EasyDnsTable(sit, ledis);					// 簡単ＤＮＳ関連:Ｖ3.2用
			V32FactoryDefault.changeV32RipTable(sit, ledis);						// ＲＩＰ関連情報:Ｖ3.2用
	
			V32FactoryDefault.changeV32SchedulingTable(sit, ledis);					// スケジュール関連:Ｖ3.2用
			V32FactoryDefault.changeV32SourceRoutingTable(sit, ledis);				// 送信元ルーティング関連:Ｖ3.2用
			V32FactoryDefault.changeV32SecurityTable(sit, ledis);					// セキュリティ設定:Ｖ3.2用
			// This final step is the only one that differs from fromV32Binary.
			V32FactoryDefault.changeV3209DhcpClientTable(sit, ledis);				// ＤＨＣＰクライアント:Ｖ3.2.09用
		} catch (Exception e) {
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
		return sit;
	}

	/**
	 * 3.2SIT形式のバイナリデータをSITに変換します。<br>
	 * 
	 * @param data SITのバイナリデータ
	 * @return SystemInformationTable
	 * @exception 読込失敗例外
	 */
	public static SystemInformationTable fromV32Binary(byte[] data)
	throws NwgException {
		ByteArrayInputStream bais;
		LEDataInputStream ledis;
		SystemInformationTable sit;
		try {
			bais = new ByteArrayInputStream(data);
			ledis = new LEDataInputStream(bais);
	
			sit = new SystemInformationTable();
	
			// 共通情報
			V32FactoryDefault.changeV32SystemCommonTable(sit, ledis);				// システム共通情報:Ｖ3.2用
			V32FactoryDefault.changeV32LanTable(sit, ledis);						// ＬＡＮ:Ｖ3.2用
			V32FactoryDefault.changeV32SioTable(sit, ledis);						// ＳＩＯ:Ｖ3.2用
			V32FactoryDefault.changeV32MultiAccountUserTable(sit, ledis);			// マルチアカウントユーザ:Ｖ3.2用
			V32FactoryDefault.changeV32RasServerUserTable(sit, ledis);				// ＲＡＳサーバユーザ:Ｖ3.2用
			V32FactoryDefault.changeV32IpFilteringTable(sit, ledis);				// フィルタ関連:Ｖ3.2用
			V32FactoryDefault.changeV32SyslogTable(sit, ledis);						// シスログ:Ｖ3.2用
			V32FactoryDefault.changeV32DhcpServerTable(sit, ledis);					// ＤＨＣＰサーバ:Ｖ3.2用
			V32FactoryDefault.changeV32EmailSharingTable(sit, ledis);				// メール共有:Ｖ3.2用
			V32FactoryDefault.changeV32SntpTable(sit, ledis);						// ＳＮＴＰ関連:Ｖ3.2用
			V32FactoryDefault.changeV32DnsTable(sit, ledis);						// ＤＮＳ関連:Ｖ3.2用
			V32FactoryDefault.changeV32EasyDnsTable(sit, ledis);					// 簡単ＤＮＳ関連:Ｖ3.2用
			V32FactoryDefault.changeV32RipTable(sit, ledis);						// ＲＩＰ関連情報:Ｖ3.2用
	
			V32FactoryDefault.changeV32SchedulingTable(sit, ledis);					// スケジュール関連:Ｖ3.2用
			V32FactoryDefault.changeV32SourceRoutingTable(sit, ledis);				// 送信元ルーティング関連:Ｖ3.2用
			V32FactoryDefault.changeV32SecurityTable(sit, ledis);					// セキュリティ設定:Ｖ3.2用
			// Bytes left in the stream after this last reader are not checked by either method.
			V32FactoryDefault.changeV32DhcpClientTable(sit, ledis);					// ＤＨＣＰクライアント:Ｖ3.2用
		} catch (Exception e) {
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
		return sit;
	}

}
