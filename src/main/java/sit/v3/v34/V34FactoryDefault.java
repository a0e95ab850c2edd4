/*
 * Builds the factory-default system information table for a given model, table version and line
 * adapter version. fromBinary sends v3.4 and later versions to fromV34Binary and older ones to the
 * v3.3 factory class. fromV34Binary fetches the default image and parses it with the same table
 * sequence as V34BintoSIT. changeV34SioTable is the v3.4 reader for the two serial port tables,
 * and V34BintoSIT uses it too.
 */
package sit.v3.v34;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sit.v3.NwgDefine;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;
import sit.v3.v32.V32FactoryDefault;
import sit.v3.v33.V33FactoryDefault;

import system.v32.V32SystemProperty;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v34.V34NwgUtl;

public class V34FactoryDefault extends V33FactoryDefault implements NwgDefine
{
	/**
	 * ユーザーに提供するメソッドです<br/>
	 * 初期値のバイナリからシステム情報テーブルを作成します<br/>
	 * @param oemcode　オンボードの機種情報
	 * @param internal　システム情報のバージョン
	 * @param version　回線アダプタのバージョン
	 * @return システム情報テーブル
	 */
	public static SystemInformationTable fromBinary(short oemcode, int internal, int version) throws NwgException
	{
		// ３．３以前と３．４以降で処理を分けます
		SystemInformationTable sit_fact = null;
		if (V34NwgUtl.isV34(internal) == false) 
		{
			// 直下のクラスに処理を放り投げる
			sit_fact = V33FactoryDefault.fromBinary(oemcode, internal, version);
		} 
		else 
		{
			//ｖ3.4以降の処理へ
			sit_fact = fromV34Binary(oemcode,internal,version);
		}
		return sit_fact;
	}

	/**
	 * 初期値のバイナリからｖ3.4のシステム情報テーブルを作成する<br/>
	 * @param oemcode　オンボードの機種情報
	 * @param tableversion　システム情報のバージョン
	 * @param lineversion　回線アダプタのバージョン
	 * @return システム情報テーブル
	 */
	public static SystemInformationTable fromV34Binary(short oemcode, int tableversion, int lineversion) throws NwgException
	{
		// OEM、バージョンに応じた初期値のバイナリを取得します
		byte [] siCode = V32SystemProperty.getSiCode(oemcode, tableversion, lineversion);
		// A missing default image is thrown as nFAILED_READ_SYSTEMFILE before the try, so it is
		// not turned into nFAILED_MAKE_SYSINFO.
		if (null == siCode)
		{
			throw new NwgException(NwgException.nFAILED_READ_SYSTEMFILE, "");
		}
		
		try 
		{
			// The readers below share one stream and consume it in order. This sequence must
			// therefore match the image layout exactly and stay identical to the one in
			// V34BintoSIT.fromV34Binary.
			ByteArrayInputStream bais = new ByteArrayInputStream(siCode);
			LEDataInputStream ledis = new LEDataInputStream(bais);

			SystemInformationTable table = new SystemInformationTable();
			V32FactoryDefault.changeV32SystemCommonTable(table, ledis); // システム共通テーブル
			V33FactoryDefault.changeV33LanTable(table, ledis); // LANテーブル
			V34FactoryDefault.changeV34SioTable(table, ledis); // 通信ポートテーブルx2
			V33FactoryDefault.changeV33MultiAccountUserTable(table, ledis); // マルチアカウントユーザテーブル
			V32FactoryDefault.changeV32RasServerUserTable(table, ledis); // RASサーバーユーザーテーブル
			
			V32FactoryDefault.changeV32IpFilteringTable(table, ledis); // IPフィルタリングテーブル
			V32FactoryDefault.changeV32SyslogTable(table, ledis); // Syslogテーブル

			V33FactoryDefault.changeV33DhcpServerTable(table, ledis); // DHCPサーバーテーブル

			V32FactoryDefault.changeV32EmailSharingTable(table, ledis); // Email機能テーブル
			V32FactoryDefault.changeV32SntpTable(table, ledis); // SNTPテーブル

			V33FactoryDefault.changeV33DnsTable(table, ledis); // DNSテーブル

			V32FactoryDefault.changeV32EasyDnsTable(table, ledis); // easyDnsテーブル
			
			V32FactoryDefault.changeV32RipTable(table, ledis); // RIPテーブル

			V32FactoryDefault.changeV32SchedulingTable(table, ledis); // スケジューリングテーブル

			V32FactoryDefault.changeV32SourceRoutingTable(table, ledis); // ソースルーティングテーブル
			V32FactoryDefault.changeV32SecurityTable(table, ledis); // セキュリティテーブル
			V32FactoryDefault.changeV3209DhcpClientTable(table, ledis); // DHCPクライアントテーブル
			V33FactoryDefault.changeV33PppoeTable(table, ledis); 		// PPPoEテーブル
			return table;
		} 
		catch (Exception e) 
		{
			// Any exception while parsing becomes nFAILED_MAKE_SYSINFO, and no partial table is
			// returned.
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
	}

	/**
	 * 通信ポートテーブルをｖ3.4以降で対応する項目を読み込みます
	 * @param table 読み込み先のシステム情報テーブル
	 * @param ledis 読み込み元のストリーム
	 * @throws IOException
	 */
	protected static void changeV34SioTable(SystemInformationTable table, 
			LEDataInputStream ledis) throws IOException 
	{
		// Reads the two serial port tables, indices 0 and 1, back to back. Each is built as a
		// fresh SioTable and stored with setSioTable at its index.
		for (int ii = 0; ii < 2; ii++) 
		{
			SioTable sioTable = new SioTable();
			// The fixed fields come first, in this order: alive flag, modem name read with length
			// 128, line kind, supported and current connect modes as ints, initial multi-account
			// number and a reserved short.
			sioTable.mAlive=ledis.readShortLE();
			sioTable.mModemName=ledis.readString(128);
			sioTable.mLineKind=ledis.readShortLE();
			sioTable.mSupportConnectMode=ledis.readIntLE();
			sioTable.mConnectMode=ledis.readIntLE();
			sioTable.mUseMultiAccountInitialNumber=ledis.readShortLE();
			sioTable.mReserved = ledis.readShortLE();
			// The nested sub-tables follow in this fixed order and reuse the v3.2 readers.
			sioTable.mUartOpenModeTable = V32FactoryDefault.changeV32UartOpenModeTab(ledis);
			sioTable.mScriptTable = V32FactoryDefault.changeV32ScriptTable(ledis);
			sioTable.mRasServerTable = V32FactoryDefault.changeV32RasServerTable(ledis);
			sioTable.mNetworkDialupTable = V32FactoryDefault.changeV32NetworkDialupTable(ledis);
			sioTable.mLeasedLineTable = V32FactoryDefault.changeV32LeasedLineTable(ledis);
			sioTable.mPppTable = V32FactoryDefault.changeV32PppTable(ledis);
			sioTable.mSioStaticRoutingTable = V32FactoryDefault
					.changeV32SioStaticRoutingTable(ledis);
			sioTable.mNatExtendTable = V32FactoryDefault
					.changeV32NatExtendTable(ledis);
			// NATテーブルの設定をIPアドレス変換テーブルと同期させる
				sioTable.mNetworkDialupTable.mNatTable.mIpAddress = sioTable.mNetworkDialupTable.mIpAddressTransTable.mIpAddress;
				// Together with the line above, this overwrites the dial-up NAT table's address,
				// address count, keep time and use flag from its IP address translation table, so
				// any NAT values read from the image are replaced.
				sioTable.mNetworkDialupTable.mNatTable.mIpAddressCount = sioTable.mNetworkDialupTable.mIpAddressTransTable.mIpAddressCount;
				sioTable.mNetworkDialupTable.mNatTable.mKeepTime = sioTable.mNetworkDialupTable.mIpAddressTransTable.mKeepTime;
				sioTable.mNetworkDialupTable.mNatTable.mUse = sioTable.mNetworkDialupTable.mIpAddressTransTable.mUse;

				// The leased-line NAT table is synced from its own translation table in the same
				// way.
				sioTable.mLeasedLineTable.mNatTable.mIpAddress = sioTable.mLeasedLineTable.mIpAddressTransTable.mIpAddress;
				sioTable.mLeasedLineTable.mNatTable.mIpAddressCount = sioTable.mLeasedLineTable.mIpAddressTransTable.mIpAddressCount;
				sioTable.mLeasedLineTable.mNatTable.mKeepTime = sioTable.mLeasedLineTable.mIpAddressTransTable.mKeepTime;
				sioTable.mLeasedLineTable.mNatTable.mUse = sioTable.mLeasedLineTable.mIpAddressTransTable.mUse;

			
			// The table is stored only after the NAT sync, so it is stored with matching values.
			table.setSioTable(sioTable, ii);
		}

	}

}
