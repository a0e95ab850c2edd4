/*
 * Builds a system information table from a stored binary image. fromBinary sends v3.4 and later
 * images to fromV34Binary and older ones to the v3.3 parser. fromV34Binary reads a single
 * little-endian stream from the start, table by table, through the readers of the v3.2, v3.3 and
 * v3.4 factory classes.
 */
package sit.v3.v34;

import java.io.ByteArrayInputStream;

import sit.v3.SystemInformationTable;
import sit.v3.v32.V32FactoryDefault;
import sit.v3.v33.V33BintoSIT;
import sit.v3.v33.V33FactoryDefault;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v34.V34NwgUtl;

/**
 * バイナリからシステム情報機能テーブルをつくるクラス
 *
 */
public class V34BintoSIT extends V33BintoSIT
{
	/**
	 * ユーザーに提供するメソッドです バイナリからシステム情報テーブルを作成します。
	 * @param oemcode 機種情報
	 * @param internal バージョン
	 * @param veractual バージョン情報
	 * @param bin 情報郡
	 * @return システム情報テーブル
	 */
	public static SystemInformationTable fromBinary(short oemcode, int internal, 
			int veractual, byte[] bin) throws NwgException 
	{
		SystemInformationTable sit = null;
		if (V34NwgUtl.isV34(internal) == true) 
		{
			sit =fromV34Binary(bin);
		} 
		else 
		{
			sit =V33BintoSIT.fromBinary(oemcode, internal, veractual, bin);
		}
			
		return sit;
	}
	
	/**
	 * バイナリからｖ3.4のシステム情報テーブルへ変換 byte型stringを受け取りシステム情報テーブルを構築する
	 * @param bin バイナリ
	 * @return V3.4のシステム情報テーブルを返します
	 * @throws NwgException
	 */
	public static SystemInformationTable fromV34Binary(byte[] bin) throws NwgException 
	{
		try 
		{
			// Every reader consumes the same stream in turn, so the call order below is the byte
			// layout of the image; moving or dropping one call shifts every later table. Only the
			// serial port tables use a v3.4 reader, and the rest share the v3.2 or v3.3 layouts.
			ByteArrayInputStream bais = new ByteArrayInputStream(bin);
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
			// Any exception, including one from a null array or from any reader, is reported as
			// nFAILED_MAKE_SYSINFO. Bytes after the PPPoE table are not read.
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
	}
}
