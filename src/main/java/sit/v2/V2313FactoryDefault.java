/*
 * Builds a V2SystemInformationTable from the factory default image si2313.bin by walking its bytes
 * from offset zero through a fixed series of sections. fromBinary drives the walk. Each section
 * reader takes the current offset, fills one part of the shared table object through its setter,
 * and returns the offset where the next section begins, so the calls must stay in the image's
 * physical order. Every field has a fixed width and every repeated group has a fixed count, so no
 * value read from the image changes where later fields sit. Read failures and parse failures
 * become NwgException with two different codes.
 */
package sit.v2;

import java.io.UnsupportedEncodingException;

import sit.FactoryDefaultReader;

import util.com.Index;
import util.com.InetAddressEx;
import util.com.IntegerEx;
import util.com.ShortEx;
import util.nwg.NwgException;
import util.nwg.v30.V30NwgUtl;

/**
 * Holds only static readers. Apart from fromBinary, which owns the whole walk, and
 * setAccountTable, each reader takes a start offset, the target table and the image bytes, and
 * returns an offset.
 */
public class V2313FactoryDefault implements V2NwgDefine {

	/**
	 * Either returns a fully populated table or throws. The table object is created inside the
	 * parse block and returned only after the last section is read, so a caller never receives a
	 * partly filled one.
	 */
	public static V2SystemInformationTable fromBinary() throws NwgException {

		// Stays null only when the read fails, and that path throws before any parsing starts.
		byte[] Binary = null;
		// Running offset threaded through every section reader. It starts at 0 because the version
		// integer is the first field in the image.
		int start = 0;
		// Reading is kept in its own try block so that a problem loading the file gets a different
		// error code from a problem in the layout.
		try {
			// The section widths hard-coded below describe this one image. Reading a different
			// file here would need readers that match its layout.
			Binary = FactoryDefaultReader.Reader("si2313.bin");
		} catch (Exception e) {
			// Any failure of the reader, checked or unchecked, is reported as a system file read
			// failure with an empty detail string, so the original cause is not carried along.
			throw new NwgException(NwgException.nFAILED_READ_SYSTEMFILE, "");
		}

		// Layout errors land in this block. A short or truncated image shows up as an index
		// exception from the array reads and copies inside the section readers.
		try {

			// One table instance is shared by all readers, and each reader writes a different
			// section of it through its own setter.
			V2SystemInformationTable systemInformationTable =
			new V2SystemInformationTable();

			// 各テーブルは直前のテーブルの終端位置から読み込む
			start = V2313setVersion(  start, systemInformationTable, Binary );
			// Assuming each field takes exactly its declared width, the version occupies bytes 0
			// to 3, so this call starts at 4 and its 128-byte password ends at 132.
			start = V2313setPasswordTable(  start, systemInformationTable, Binary );
			// Host system is a single 4-byte integer: 132 in, 136 out.
			start = V2313setHostSystem( start, systemInformationTable, Binary );
			// Nickname spans the 32 bytes from 136 to 168.
			start = V2313setNickName( start, systemInformationTable, Binary );
			// Current time takes 12 bytes, so the LAN table starts at 180.
			start = V2313setCurrentTime(  start, systemInformationTable, Binary );
			// LAN table: 20 bytes of board settings, a 12-byte routing header and eight 12-byte
			// routes, 128 bytes in all, ending at 308.
			start = V2313setLanSetTable( start, systemInformationTable, Binary );
			// Two SIO port blocks. Their width depends on V2AccountTable.size(), because twelve
			// account slots per port are stepped over by that amount.
			start = V2313setSioSetTable( start, systemInformationTable, Binary );
			// Two status blocks of 100 bytes each: 4 for connect time, 8 for UART state, 8 for ISP
			// state and 80 for the PPP part.
			start = V2313setSioStatusTable( start, systemInformationTable, Binary );
			
			// Two script blocks of 2032 bytes each. Most of each block is the 50-entry connect
			// table at 20 bytes per entry.
			start = V2313setScriptTable( start, systemInformationTable, Binary );
			// IP filter table: a 4-byte header plus 64 rules of 36 bytes, 2308 bytes.
			start = V2313setIpFilterTable( start, systemInformationTable, Binary );
			// Syslog block of 12 bytes. A 16-byte reserved area follows it.
			start = V2313setSyslog( start, systemInformationTable, Binary );
			// The reserved 16 bytes are copied and stored, not just stepped over, so the table
			// keeps them.
			start = V2313setReserve1( start, systemInformationTable, Binary );
			// Second SIO table: per port, a 4-byte header, 32 masquerade entries of 12 bytes and
			// 12 bytes of IP settings, 400 bytes each.
			start = V2313setSioSetTable2( start, systemInformationTable, Binary );
			// DHCP settings, 92 bytes.
			start = V2313setDhcpTable(  start, systemInformationTable, Binary );
			// Mail settings: a 140-byte header plus eight 68-byte accounts, 684 bytes.
			start = V2313setEmailSetTable(  start, systemInformationTable, Binary );
			// SNTP settings, 80 bytes.
			start = V2313setSntpTable( start, systemInformationTable, Binary );
			// Third SIO table: per port, a 140-byte multi-account header and four 768-byte dial
			// accounts, 3212 bytes.
			start = V2313setSioSetTable3( start, systemInformationTable, Binary );
			// DNS settings end the walk. The returned offset is dropped, so any bytes after these
			// 12 are neither checked nor reported.
			V2313setDnsTable(  start, systemInformationTable, Binary );

			// Reached only when every section reader returned without an exception.
			return systemInformationTable;

		} catch (Exception e) {
			// Covers bad offsets from a short image, a missing SJIS charset, and any exception
			// from the helper parsers or setters. The original exception is discarded and only the
			// code is reported.
			throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
		}
		
	}	

	/**
	 * Reads the 4-byte version integer with IntegerEx's default byte order and stores it after
	 * V30NwgUtl.changeVersion has converted it.
	 */
	protected static int V2313setVersion(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		// The Index starts at the caller's offset. Each next(n) hands out the offset of one field
		// and moves past its n bytes, and next() with no argument reports where the section ends;
		// every reader below follows the same pattern.
		Index index = new Index( start );

		// バージョン(4) 
		int version =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);
		// The value stored is the converted one, not the raw integer read from the image.
		systemInformationTable.setVersion(
			V30NwgUtl.changeVersion(version));

		// Returns start + 4, which is where the password field begins.
		return index.next();

	}

	/**
	 * Decodes the fixed 128-byte password field as SJIS text.
	 */
	protected static int V2313setPasswordTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// 設定パスワード(128) 
		String passwd =
			new String(
				Binary,
				index.next(128)/*offset*/,
				128/*length*/,
				"SJIS");
		// All 128 bytes are decoded, so any zero padding after the text stays in the string as NUL
		// characters. Nothing here trims it, and the same holds for every fixed-width string in
		// this class.
		systemInformationTable.setPasswordTable(passwd);

		// Returns start + 128.
		return index.next();
		
	}

	/**
	 * Stores the 4-byte host system value as read, with no conversion.
	 */
	protected static int V2313setHostSystem(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// ホストシステム(4) 
		systemInformationTable.setHostSystem(
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/));

		// Returns start + 4.
		return index.next();
		
	}

	/**
	 * Declares no checked exception because the only one it could raise, from the charset lookup,
	 * is caught inside. An image shorter than start + 32 still fails through an unchecked index
	 * exception, which fromBinary maps to nFAILED_MAKE_SYSINFO.
	 */
	protected static int V2313setNickName(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) {

		Index index = new Index( start );

		// ニックネーム(32)	
		byte[] buff = new byte[32];
		// Copies the 32 bytes into a private buffer and then decodes the whole buffer, giving the
		// same text that the offset form of new String would produce.
		System.arraycopy(
			Binary,
			index.next(32)/*start*/,
			buff/*dst*/,
			0/*start*/,
			buff.length/*length*/);
		try {
			// If the SJIS charset were unavailable, the nickname would be left unset and parsing
			// would go on to the next section.
			systemInformationTable.setNickName(new String(buff, "SJIS"));
		} catch (UnsupportedEncodingException e) {
			// no impl
		}

		// Returns start + 32 whether or not the nickname was stored.
		return index.next();

	}

	/**
	 * Builds a V2CurrentTime from a 4-byte counter followed by four 2-byte fields, 12 bytes in
	 * all.
	 */
	protected static int V2313setCurrentTime(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// 現在時刻(12)	
		V2CurrentTime currentTime = new V2CurrentTime();
		// The counter and the four shorts after it pass no endian argument, so they use the
		// helpers' default byte order, unlike the big-endian addresses in the LAN table.
		currentTime.mEver =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/); // 1970からの経過時間(4)	
		currentTime.mHour =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/); // 時(2)	
		currentTime.mMin =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/); // 分(2)	
		currentTime.mSec =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/); // 秒(2)	
		currentTime.mMsec =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/); // 1/10秒	(2)
		// The time object is attached only after all five fields have been read.
		systemInformationTable.setCurrentTime(currentTime);

		// Returns start + 12.
		return index.next();
		
	}

	/**
	 * Fills one V2LanSetTable with the board I/O and address settings, the LAN routing header and
	 * eight fixed route entries.
	 */
	protected static int V2313setLanSetTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		// Relies on V2LanSetTable creating mMacAddress with room for 6 bytes and
		// mLanRouterTable.mRoute with at least 8 filled entries. Otherwise the copy or the loop
		// throws and the whole parse fails.
		Index index = new Index( start );

		// LAN側設定テーブル	
		V2LanSetTable lanSetTable = new V2LanSetTable();

		// I/Oベースアドレス(2) 		
		lanSetTable.mIoBaseAddress =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);
		
		// 拡張用(2) 	
		lanSetTable.mBoardIpCheckFlag =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);
		
		// Board Ip Address(4) 		
		lanSetTable.mBoardIpAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);
		
		// Board Subnet Mask(4) 
		lanSetTable.mBoardSubnetMask =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);
		
		// Board MAC Address(6) 		
		System.arraycopy(
			Binary,
			index.next(6)/*start*/,
			lanSetTable.mMacAddress/*dst*/,
			0/*start*/,
			6/*length*/);
		
		// 未使用(2) 		
		lanSetTable.mReserve =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// LAN側ルーティングテーブル
			lanSetTable.mLanRouterTable.mDefaultGateway =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);		

			// The routing header holds two shorts, mDefaultGateway and a reserved one, before the
			// 4-byte gateway address.
			lanSetTable.mLanRouterTable.mReserve1 =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
			

		// ゲートウェイアドレス(4) 		
		lanSetTable.mLanRouterTable.mGatewayAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		// エントリ数(2) 			
		lanSetTable.mLanRouterTable.mEntryCount =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// 未使用(2) 			
		lanSetTable.mLanRouterTable.mReserve2 =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);
		
		// エントリ		
		for (int i = 0; i < 8; i++) {

			// Entryn Ip Address(4)
			lanSetTable.mLanRouterTable.mRoute[i].mIpAddress =
				InetAddressEx.getByName(
					Binary,
					index.next(4)/*offset*/,
					"BIG"/*endian*/);

			// Entryn Subnet Mask(4) 		
			lanSetTable.mLanRouterTable.mRoute[i].mSubnetMask =
				InetAddressEx.getByName(
					Binary,
					index.next(4)/*offset*/,
					"BIG"/*endian*/);

			// Entryn Gateway Address(4) 			
			lanSetTable.mLanRouterTable.mRoute[i].mGatewayAddress =
				InetAddressEx.getByName(
					Binary,
					index.next(4)/*offset*/,
					"BIG"/*endian*/);

		}

		// All eight route slots are read even when mEntryCount is lower. The count is stored but
		// does not bound the loop, so the section stays 20 + 12 + 96 = 128 bytes.
		systemInformationTable.setLanSetTable(lanSetTable);
	
		// Returns start + 128, which is 308 for the default layout.
		return index.next();
		
	}

	/**
	 * Reads two port blocks back to back into separate V2SioSetTable objects and stores them under
	 * port index 0 and 1.
	 */
	protected static int V2313setSioSetTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		// One Index covers both ports, so the second port begins right after the first port's last
		// multi-ISP dial number.
		Index index = new Index( start );

		// SIO側設定テーブル
		for (int i = 0; i < 2; i++) {

			// A fresh table per port. Its nested arrays must already exist: mClient and mSioRoute
			// with 8 entries, mIspAccount with 3, mPppTable.mReserve1 of at least 16 bytes and
			// mReserve of at least 50.
			V2SioSetTable sioSetTable = new V2SioSetTable();

			// 固定(2) 	
			sioSetTable.mUartIoBase =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);

			// 常時接続(2)
			sioSetTable.mSioAlive =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);

			// ホスト接続禁止(4) 
			sioSetTable.mHostOperate =
				IntegerEx.parseInt(
					Binary,
					index.next(4)/*offset*/);

			// モデム名(128) 
			sioSetTable.mModemName =
				new String(
					Binary,
					index.next(128)/*offset*/,
					128/*length*/,
					"SJIS");

			// 自動接続(2) 		
			sioSetTable.mAutoConnect =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
	
			// ライン種別(使わない 2) 		
			sioSetTable.mLineKind =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
	
			// 接続形態(4) 		
			sioSetTable.mConnectMode =
				IntegerEx.parseInt(
					Binary,
					index.next(4)/*offset*/);
			
			// 接続毎に相手先から何れかのIPを割り当てるか(2) 			
			sioSetTable.mDialupIpChangeMode =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
			
			// Rasへの接続毎にIPを変えるか(2) 	
			sioSetTable.mRasClientIpChangeMode =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
			
			// NATテーブルクリア時間(4) 
			sioSetTable.mNatTableCleanTime =
				IntegerEx.parseInt(
					Binary,
					index.next(4)/*offset*/);

			// インターネットダイアルアップAccountTABLE2
				sioSetTable.mIspDialupTable =
					setAccountTable(
						index.next( V2AccountTable.size() )/*offset*/,
						systemInformationTable,
						Binary);
			
			// RASへ接続する場合の認証情報テーブル 	
				sioSetTable.mRasClientTable.mUser =
					setAccountTable(
						index.next( V2AccountTable.size() )/*offset*/,
						systemInformationTable,
						Binary);
			
			// 未使用(2) 
			sioSetTable.mRasClientTable.mReserve1 =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
			
			// コールバック要求を待つか?false(true:待つ 1) 
			sioSetTable.mRasClientTable.mCallback =
				Binary[index.next( 1 )]/*offset*/;
			
			// RAS SERVER Callback時のアドレス種別.(0:電話番号.1:IPアドレス.) 	
			sioSetTable.mRasClientTable.mAddressType =
				Binary[index.next( 1 )]/*offset*/;
			
			// RAS SERVER Callback時にDialする電話番号.(64) 	
			sioSetTable.mRasClientTable.mNumber =
				new String(
					Binary,
					index.next(64)/*offset*/,
					64/*length*/,
					"SJIS");
			
			// 未使用(2) 
			sioSetTable.mRasClientTable.mReserve2 =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);

			// RAS接続毎に相手のSERVERが持つIPを割り当てるかどうか.(1:有効 0:無効) 	
			sioSetTable.mRasClientTable.mRasIpFlag =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);

			// 接続後に設定される相手のIPアドレス. 			
			sioSetTable.mRasClientTable.mRasIpAddress =
				InetAddressEx.getByName(
					Binary,
					index.next(4)/*offset*/);

			// RASへの待ち受け時に割り当てる設定. 			
				// RASポートが持つリモートコンピュータのIP
				sioSetTable.mRasServerTable.mRasIpAddress =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/);
				// RASポートが持つ自分のIPアドレス
				sioSetTable.mRasServerTable.mRasMyAddress =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/);

				// LAN接続時の設定があるとき.(TRUE) 
				sioSetTable.mRasServerTable.mRasIpLan =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);
	
				// エントリ数(2)
				sioSetTable.mRasServerTable.mEntryCount =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);
	
				// ラインにコール可能な登録ユーザー配列
				for (int j = 0; j < 8; j++) {

					// 対象となるユーザーコール情報

						// RASへ接続する場合のログイン時認証.
						sioSetTable.mRasServerTable.mClient[j].mUser =
							setAccountTable(
								index.next( V2AccountTable.size() )/*offset*/,
								systemInformationTable,
								Binary);

						// 未使用(2)
						sioSetTable.mRasServerTable.mClient[j].mReserve =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);
							
						// コールバック要求を待つか?false(true:待つ 1)	
						sioSetTable.mRasServerTable.mClient[j].mCallback =
							Binary[index.next(
								1)]/*offset*/;

						// CALLBACK時の0:電話番号 1:IPアドレス 	
						sioSetTable.mRasServerTable.mClient[j].mAddressType =
							Binary[index.next(
								1)]/*offset*/;

						// CALLBACK時にDialする電話番号
						sioSetTable.mRasServerTable.mClient[j].mNumber =
							new String(
								Binary,
								index.next(64)/*offset*/,
								64/*length*/,
								"SJIS");

				}
			
			// ローカルエリアネットワークへのダイアルアップ接続の時の認証情報 				
				
				// こちらからSIO接続する時の情報
				sioSetTable.mIspLanTable.mOutGoing =
					setAccountTable(
						index.next( V2AccountTable.size() )/*offset*/,
						systemInformationTable,
						Binary);

				// 相手方が接続する時の認証情報.	
				sioSetTable.mIspLanTable.mInComming =
					setAccountTable(
						index.next( V2AccountTable.size() )/*offset*/,
						systemInformationTable,
						Binary);
					
				
				// ユーザーネゴシエーションを行うか(TRUE) 
				sioSetTable.mIspLanTable.mNegotiationFlag =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// 未使用(2)
				sioSetTable.mIspLanTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				
			// ※未使用
			sioSetTable.mPppTable.mKeepAliveUse =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
			
			// 未使用
			sioSetTable.mPppTable.mKeepAliveCount =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);

			// 未使用
			sioSetTable.mPppTable.mKeepAliveInterval =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);

			// 未使用(ppp関連)				
			System.arraycopy(
				Binary,
				index.next(
					16)/*start*/,
				sioSetTable.mPppTable.mReserve1/*dst*/,
				0/*start*/,
				16/*length*/);

			// PAP認証を要求しない
			sioSetTable.mPppTable.mInhibitPapRequest =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
				// CHAP認証を要求しない	
			sioSetTable.mPppTable.mInhibitChapRequest =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
				
			// 未使用
			System.arraycopy(
				Binary,
				index.next(50)/*start*/,
				sioSetTable.mReserve/*dst*/,
				0/*start*/,
				50/*length*/);
			
			// SIO側ルーティングテーブル 
					
				// SIO側ルーティングテーブル：デフォルトゲートウェイ 
				sioSetTable.mSioRouterTable.mDefaultGateway =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// エントリNo.	(node数)	
				sioSetTable.mSioRouterTable.mEntryCount =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				

			
			// エントリ		
			for (int j = 0; j < 8; j++) {
							
					// 相手のLAN上のIPアドレス(4)
					sioSetTable.mSioRouterTable.mSioRoute[j].mIpAddress =
						InetAddressEx.getByName(
							Binary,
							index.next(
								4)/*offset*/,
							"BIG"/*endian*/);

					// 相手のSubnetMask(4) 
					sioSetTable.mSioRouterTable.mSioRoute[j].mSubnetMask =
						InetAddressEx.getByName(
							Binary,
							index.next(
								4)/*offset*/,
							"BIG"/*endian*/);
					
			}
			
			// ダウンタイマー関係
			
				// 送信専用のタイムアウトタイマー(単位: msec) 
				sioSetTable.mDownTimerTable.mSendTimeOut =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);
				
				// 受信専用のタイムアウトタイマー(単位: msec) 
				sioSetTable.mDownTimerTable.mReceiveTimeOut =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);

				// この時間帯にはダウンしない(2)
				sioSetTable.mDownTimerTable.mNoDownFlag =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				
				// ダウンさせない時間帯開始 時
				sioSetTable.mDownTimerTable.mNoDownStartHour =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
							
				// ダウンさせない時間帯開始 分
				sioSetTable.mDownTimerTable.mNoDownStartMin =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// ダウンさせない時間帯開始 秒
				sioSetTable.mDownTimerTable.mNoDownStartSec =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					
				// ダウンさせない時間帯開始 ms
				sioSetTable.mDownTimerTable.mNoDownStartTime =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);

					
				// ダウンさせない時間帯終了 ms
				sioSetTable.mDownTimerTable.mNoDownEndTime =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);
				
				// ダウンさせない時間帯終了 時
				sioSetTable.mDownTimerTable.mNoDownEndHour =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// ダウンさせない時間帯終了 分
				sioSetTable.mDownTimerTable.mNoDownEndMin =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// ダウンさせない時間帯終了 秒
				sioSetTable.mDownTimerTable.mNoDownEndSec =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				
					// 未使用
				sioSetTable.mDownTimerTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				
				
			
				// マルチISPの設定 
					// 未使用
				sioSetTable.mMultiIspTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
					
					// ※使用予約
				sioSetTable.mMultiIspTable.mUseNumber =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
					
				// マルチISPの接続設定情報 			
				for (int j = 0; j < 3; j++) {

					// エントリ

						// ISPのニックネーム	(32)
						sioSetTable.mMultiIspTable.mIspAccount[j].mIspNickName =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");
							
						// IP変更モード(2) 	
						sioSetTable.mMultiIspTable.mIspAccount[j].mIpChangeMode =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);

						// UserIDのLength(1)	
						sioSetTable.mMultiIspTable.mIspAccount[j].mUserIdLength =
							Binary[index.next( 1 )]/*offset*/;

						// パスワードのLength(1)	
						sioSetTable.mMultiIspTable.mIspAccount[j].mPasswordLength =
							Binary[index.next( 1 )]/*offset*/;

						// ユーザーID(32)	
						sioSetTable.mMultiIspTable.mIspAccount[j].mUserId =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");

						// パスワード(32)
						sioSetTable.mMultiIspTable.mIspAccount[j].mPassword =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");

						// 1回目に接続するダイアル番号（64）	
						sioSetTable.mMultiIspTable.mIspAccount[j].mDial1 =
							new String(
								Binary,
								index.next(
									64)/*offset*/,
								64/*length*/,
								"SJIS");
	
						// 2回目に接続するダイアル番号（64）	
						sioSetTable.mMultiIspTable.mIspAccount[j].mDial2 =
							new String(
								Binary,
								index.next(
									64)/*offset*/,
								64/*length*/,
								"SJIS");

						// 3回目に接続するダイアル番号（64）	
						sioSetTable.mMultiIspTable.mIspAccount[j].mDial3 =
							new String(
								Binary,
								index.next(
									64)/*offset*/,
								64/*length*/,
								"SJIS");
										
					}

					// Each port is stored before the next one is read. Account slots in the port
					// move the Index forward by V2AccountTable.size(), while setAccountTable reads
					// 68 bytes, so those two widths must agree for later fields to line up. The
					// RAS addresses in this block pass no endian argument, unlike the route
					// addresses.
					systemInformationTable.setSioSetTable(sioSetTable, i);

				}
							
		// Returns the offset just after the second port block.
		return index.next();

	}

	/**
	 * Parses one account record at an absolute offset and returns the record instead of an offset.
	 * The caller moves its own Index forward separately, and the table argument is not used here.
	 */
	protected static V2AccountTable setAccountTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		// Reads 2 reserved bytes, a 1-byte user ID length, a 32-byte user ID, a 1-byte password
		// length and a 32-byte password, 68 bytes in all.
		Index index = new Index( start );

		// AccountTableVerUp2	
		V2AccountTable accountTable = new V2AccountTable();

		// 未使用(2) 	
		accountTable.mReserve =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);
					
		// ログインユーザーID LENGTH(1)	
		accountTable.mUserIdLength =
			Binary[index.next( 1 )]/*offset*/;
		
		// ログインユーザーID(32)	
		accountTable.mUserId =
			new String(
				Binary,
				index.next(32)/*offset*/,
				32/*length*/,
				"SJIS");

		// ログインパスワード Length(1)	
		accountTable.mPasswordLength =
			Binary[index.next( 1 )]/*offset*/;

		// ログインパスワード(32)	
		accountTable.mPassword =
			new String(
				Binary,
				index.next(32)/*offset*/,
				32/*length*/,
				"SJIS");

		// The length bytes are stored beside the strings but do not cut them. Both strings are
		// decoded at their full 32 bytes.
		return accountTable;
			
	}

	/**
	 * Reads two SIO status blocks of 100 bytes each and stores them by port index.
	 */
	protected static int V2313setSioStatusTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		// A single Index runs across both ports, the same as in the SIO settings reader.
		Index index = new Index( start );

		// SIO側の状態テーブル	
		for (int i = 0; i < 2; i++) {
			
			// A fresh status object per port. Its nested mUartStatus, mIspStatus and mPppStatus
			// objects must already exist before the fields are assigned.
			V2SioStatusTable sioStatusTable = new V2SioStatusTable();

			// SIO側の接続されてからの時間(ミリ秒 4) 	
			sioStatusTable.mConnectTime =
				IntegerEx.parseInt(
					Binary,
					index.next(4)/*offset*/);

			
			
			
			// uart状態			
			
					// SIOの状態(0:正常) 
				sioStatusTable.mUartStatus.mSioCondition =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					// DTEの速度(bps)	
				sioStatusTable.mUartStatus.mDteSpeed =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					// 未使用
				sioStatusTable.mUartStatus.mUartDriver =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					// モデムの状態
				sioStatusTable.mUartStatus.mModemStatus =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

			
			
			// ISP状態			
					// 現在の接続形態 	
				sioStatusTable.mIspStatus.mNowConnectMode =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);

					// 現在のISP状態			
				sioStatusTable.mIspStatus.mPppCondition =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					
					// Reserve(2)	
				sioStatusTable.mIspStatus.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

			
			
			// LCP Status			
					// Reserve(2)	
				sioStatusTable.mPppStatus.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
					// 送信使用Mru(2)
				sioStatusTable.mPppStatus.mSendMru =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

					// 自分のアドレス 	
				sioStatusTable.mPppStatus.mMyIp =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/);

					// 相手のアドレス 	
				sioStatusTable.mPppStatus.mPeerIp =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/);

					// 現在接続しているクライアントRAS NUMBER 	
				sioStatusTable.mPppStatus.mNowConnectClientNumber =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
					
					// コールバック待ち時間	
				sioStatusTable.mPppStatus.mCallbackDelay =
					Binary[index.next( 1 )]/*offset*/;
					
					// コールバック時のアドレス種別. 0電話番号.1IPアドレス	
				sioStatusTable.mPppStatus.mCallbackAddressType =
					Binary[index.next( 1 )]/*offset*/;
					
					// 電話番号	(64)
				sioStatusTable.mPppStatus.mCallbackDial =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");

				// For a port starting at offset s: connect time at s, the UART shorts at s+4 to
				// s+11, the ISP fields at s+12 to s+19, the PPP fields from s+20, and the callback
				// number at s+36 to s+99. The two PPP addresses pass no endian argument.
				systemInformationTable.setSioStatusTable(sioStatusTable, i);

		}
		
		// Returns start + 200.
		return index.next();

	}

	/**
	 * Reads two script blocks of modem strings, modem response strings, a 50-entry connect table
	 * and the SIO mode, 2032 bytes per port.
	 */
	protected static int V2313setScriptTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// Scriptテーブル	
		for (int i = 0; i < 2; i++) {
			
			// Needs a 2-element mNoCarrier array in both response tables and a 50-entry
			// mConnectTable already allocated.
			V2ScriptTable scriptTable = new V2ScriptTable();

			// パルスダイアル指定(8)
			scriptTable.mPulseTone =
				new String(
					Binary,
					index.next(
						8)/*offset*/,
					8/*length*/,
					"SJIS");
			
			// DELIMITER	(8)
			scriptTable.mDelimiter =
				new String(
					Binary,
					index.next(
						8)/*offset*/,
					8/*length*/,
					"SJIS");
			
			// 応答リングの回数(2) 			
			scriptTable.mRingTimes =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
			
			// 未使用(2)
			scriptTable.mReserve =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);

			// ダイアルアップ接続時	
					// 1回めに接続するダイアル番号	(64)	
				scriptTable.mDialup.mDial1 =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");
				
					// 2回めに接続するダイアル番号	(64)	
				scriptTable.mDialup.mDial2 =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");
				
					// 3回めに接続するダイアル番号	(64)	
				scriptTable.mDialup.mDial3 =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");

			// RAS側へ接続する時	
				// ダイアル番号(相手が加入電話の場合使用 64) 	
				scriptTable.mRasIp.mDial =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");

			// LAN側へ接続する時	
				// ダイアル番号(相手が加入電話の場合使用 64) 	
				scriptTable.mIspLan.mDial =
					new String(
						Binary,
						index.next(
							64)/*offset*/,
						64/*length*/,
						"SJIS");
		
			
			// ATCOMMAND関係	
				// モデムの初期化コマンド(128)	
				scriptTable.mAtCommandTable.mInit =
					new String(
						Binary,
						index.next(
							128)/*offset*/,
						128/*length*/,
						"SJIS");
				
				// モデムの設定コマンド(128)	
				scriptTable.mAtCommandTable.mSetting =
					new String(
						Binary,
						index.next(
							128)/*offset*/,
						128/*length*/,
						"SJIS");
				
				// 着信時の応答コマンド(16)			
				scriptTable.mAtCommandTable.mAnswer =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// 切断コマンド(16)			
				scriptTable.mAtCommandTable.mHangup =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");
				
				// 拡張AT文字列(128) 			
				scriptTable.mAtCommandTable.mAtExtension =
					new String(
						Binary,
						index.next(
							128)/*offset*/,
						128/*length*/,
						"SJIS");
				
				// 専用線接続コマンド(16)	
				scriptTable.mAtCommandTable.mLeasedLine =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				
			// モデムからのResponse応答	
				// OK(16) 
				scriptTable.mResponseTable.mOk =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// Error応答文字列(16)
				scriptTable.mResponseTable.mError =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");
						
				
				// Dial時にCarrierが検出されない時の応答文字列(32)		
				for (int j = 0; j < 2; j++)
					scriptTable.mResponseTable.mNoCarrier[j] =
						new String(
							Binary,
							index.next(
								16)/*offset*/,
							16/*length*/,
							"SJIS");
					
				// Dialtone未検出文字列(16) 			
				scriptTable.mResponseTable.mNoDialTone =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// busy時の文字列(16) 			
				scriptTable.mResponseTable.mBusy =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// NoAnswer時の文字列(16) 			
				scriptTable.mResponseTable.mNoAnswer =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// ring時の文字列(16) 			
				scriptTable.mResponseTable.mRing =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

			// サブモデムからの応答
				// OK(16)			
				scriptTable.mSubResponseTable.mOk =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// Error応答文字列(16)
				scriptTable.mSubResponseTable.mError =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");
				
				
				// Dial時にCarrierが検出されない時の応答文字列(32)		
				for (int j = 0; j < 2; j++)
					scriptTable.mSubResponseTable.mNoCarrier[j] =
						new String(
							Binary,
							index.next(
								16)/*offset*/,
							16/*length*/,
							"SJIS");
					
				// Dialtone未検出文字列(16) 			
				scriptTable.mSubResponseTable.mNoDialTone =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// busy時の文字列(16) 			
				scriptTable.mSubResponseTable.mBusy =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// NoAnswer時の文字列(16) 			
				scriptTable.mSubResponseTable.mNoAnswer =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// ring時の文字列(16) 			
				scriptTable.mSubResponseTable.mRing =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

			
			
			// 接続応答文字列テーブル(20*50)	
			for (int j = 0; j < 50; j++) {

				// 接続応答文字列	(16)
				scriptTable.mConnectTable[j].mConnectTable =
					new String(
						Binary,
						index.next(
							16)/*offset*/,
						16/*length*/,
						"SJIS");

				// 接続速度(bps 4) 		
				scriptTable.mConnectTable[j].mSpeed =
					IntegerEx.parseInt(
						Binary,
						index.next(
							4)/*offset*/);
				
			}

			// SIOモード	
			
				// DTE速度(2)	
				scriptTable.mSioModeTable.mDteSpeed =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
				
				// 未使用(2)	
				scriptTable.mSioModeTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

		// The 2032 bytes per port break down as 20 of header, 320 of dial numbers, 432 of AT
		// commands, 256 for the two response tables, 1000 for connect entries and 4 for the SIO
		// mode.
		systemInformationTable.setScriptTable(scriptTable, i);
					
	}

	// Returns start + 4064.
	return index.next();

}

	/**
	 * Reads the filter header and 64 fixed filter rules into one V2IpFilterTable.
	 */
	protected static int V2313setIpFilterTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// IPFILTERTABLE	
		V2IpFilterTable ipFilterTable = new V2IpFilterTable();
		
		// EntryCount
		ipFilterTable.mEntryCount =
			ShortEx.parseShort(
				Binary,
				index.next(
					2)/*offset*/);

		// フィルタアウトモード(2)
		ipFilterTable.mFilterOutMode =
			ShortEx.parseShort(
				Binary,
				index.next(
					2)/*offset*/);


		
			
		// All 64 slots are parsed regardless of mEntryCount, which keeps the section at 4 + 64 *
		// 36 = 2308 bytes.
		for ( int i = 0; i < 64; i++) {

			// FilterMode(パケットを廃棄0するか1しないか 2)		
			ipFilterTable.mFilterItemTable[i].mFilterMode =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);

			// FilterModeに対してIP,UDP,TCP,ICMPを設定. 		
			ipFilterTable.mFilterItemTable[i].mProtocol =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);

			// mCheckMode is a 2-byte field between the protocol and the direction. It is stored as
			// read, without interpretation.
			ipFilterTable.mFilterItemTable[i].mCheckMode =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
					

					// 送信/受信	
			ipFilterTable.mFilterItemTable[i].mFromTo =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
			
			// The four addresses and the four port shorts below request big-endian order. The
			// leading mode shorts and the match count use the helpers' default order.
			ipFilterTable.mFilterItemTable[i].mSrcIpAddress =
				InetAddressEx.getByName(
					Binary,
					index.next(
						4)/*offset*/,
					"BIG"/*endian*/);

			ipFilterTable.mFilterItemTable[i].mSrcSubnetMask =
				InetAddressEx.getByName(
					Binary,
					index.next(
						4)/*offset*/,
					"BIG"/*endian*/);

				
			// Each rule holds 8 bytes of mode shorts, 16 bytes of addresses and masks, 8 bytes of
			// ports and a 4-byte count, 36 bytes in all.
			ipFilterTable.mFilterItemTable[i].mDstIpAddress =
				InetAddressEx.getByName(
					Binary,
					index.next(
						4)/*offset*/,
					"BIG"/*endian*/);
				
			ipFilterTable.mFilterItemTable[i].mDstSubnetMask =
				InetAddressEx.getByName(
					Binary,
					index.next(
						4)/*offset*/,
					"BIG"/*endian*/);
					
					// 対象となるポート番号の始めのポート番号src
			ipFilterTable.mFilterItemTable[i].mSrcBeginPort =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/,
					"BIG"/*endian*/);

					// 対象となるポート番号の終わりのポート番号src	
			ipFilterTable.mFilterItemTable[i].mSrcEndPort =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/,
					"BIG"/*endian*/);
					
					// 対象となるポート番号の始めのポート番号dst	
			ipFilterTable.mFilterItemTable[i].mDstBeginPort =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/,
					"BIG"/*endian*/);

					// 対象となるポート番号の終わりのポート番号dst	
			ipFilterTable.mFilterItemTable[i].mDstEndPort =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/,
					"BIG"/*endian*/);
					
					// マッチしたパケット数(Out) 
			ipFilterTable.mFilterItemTable[i].mCount =
				IntegerEx.parseInt(
					Binary,
					index.next(
						4)/*offset*/);
				
										
		}

		// Stored once after all rules are read. Rule i starts at start + 4 + 36 * i, so rule 63
		// begins at start + 2272.
		systemInformationTable.setIpFilterTable(ipFilterTable);

		// Returns start + 2308.
		return index.next();

	}

	/**
	 * Reads the 12-byte syslog block: a big-endian host address, two shorts, a 1-byte priority and
	 * 3 reserved bytes.
	 */
	protected static int V2313setSyslog(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// Syslog(12)	
		V2Syslog syslog = new V2Syslog();

		// サーバーIPアドレス(4) 		
		syslog.mHost =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);
			
		// ファシリティ(2) 		
		syslog.mFacility =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// 使うか使わないか(2)	
		syslog.mUse =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);
			
		// プライオリティ(1)
		syslog.mPriority =
			Binary[index.next(1)]/*offset*/;

		// 未使用(3)
		System.arraycopy(
			Binary,
			index.next(3)/*start*/,
			syslog.mReserve/*dst*/,
			0/*start*/,
			3/*length*/);

		// mReserve must already be a byte array of at least 3 bytes, or the copy above throws.
		systemInformationTable.setSyslog(syslog);

		// Returns start + 12.
		return index.next();

	}

	/**
	 * Keeps 16 reserved bytes as a raw copy. It declares no exception because arraycopy throws
	 * only unchecked ones.
	 */
	protected static int V2313setReserve1(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) {

		Index index = new Index( start );

		// 使わないので飛ばす	(16)
		byte[] buff = new byte[16];
		// A new 16-byte buffer is allocated on each call, so the stored array is separate from the
		// image array.
		System.arraycopy(
			Binary,
			index.next(16)/*start*/,
			buff/*dst*/,
			0/*start*/,
			buff.length/*length*/);
		systemInformationTable.setReserve1(buff);

		// Returns start + 16.
		return index.next();

	}

	/**
	 * Reads two V2SioSetTable2 blocks, each with masquerade entries, multi-IP settings and RAS IP
	 * settings.
	 */
	protected static int V2313setSioSetTable2(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// SIO側設定テーブル2
		for (int i = 0; i < 2; i++) {

			// Needs mMasqueradeExtEntryTable with 32 entries, each holding a reserve array of at
			// least 3 bytes.
			V2SioSetTable2 sioSetTable2 = new V2SioSetTable2();

			// Masqueradeテーブル
				
				// テーブルにセットされたデータの数	(2)
				sioSetTable2.mMasqueradeExtendTable.mEntryCount =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// 未使用(2)
				sioSetTable2.mMasqueradeExtendTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// Always 32 entries of 12 bytes regardless of mEntryCount, so entry j begins at
				// the port's base + 4 + 12 * j.
				for ( int j = 0; j < 32; j++) {

					
					// LAN上PrivateIP	(4)
				sioSetTable2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[j].mPrivateIp =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/,
						"BIG"/*endian*/);

					// グローバルポート範囲 GlobalBeginPort	(2)					
				sioSetTable2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[j].mGlobalBeginPort =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/,
						"BIG"/*endian*/);

					// グローバルポート範囲 GlobalEndPort	(2)
				sioSetTable2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[j].mGlobalEndPort =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/,
						"BIG"/*endian*/);

					// プロトコル	(1)
				sioSetTable2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[j].mProtocol =
					Binary[index.next( 1 )]/*offset*/;

					// 未使用	(3)
				System.arraycopy(
					Binary,
					index.next(
						3)/*start*/,
					sioSetTable2.mMasqueradeExtendTable.mMasqueradeExtEntryTable[j].mReserve/*dst*/,
					0/*start*/,
					3/*length*/);
							
				}
										

			
			
			// マルチIPアドレス接続の対応についての設定(2+2+4)			
				
				// SIOインタフェースでマルチIPアドレス接続を対応させるか(2)	
				sioSetTable2.mMultiIpChangeTable.mMode =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

				// 持っているIPアドレスの数	(2)
				sioSetTable2.mMultiIpChangeTable.mIpCount =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);

						
				// ネットワーク管理者からのIPアドレス	(4)
				sioSetTable2.mMultiIpChangeTable.mIpAddress =
					InetAddressEx.getByName(
						Binary,
						index.next(
							4)/*offset*/,
						"BIG"/*endian*/);

			// RasIp設定テーブル	(4)
			
				// DHCP 	2
			sioSetTable2.mRasIpSettingTable.mDhcp =
				ShortEx.parseShort(
					Binary,
					index.next(
						2)/*offset*/);
					
				// 未使用	(2)
				sioSetTable2.mRasIpSettingTable.mReserve =
					ShortEx.parseShort(
						Binary,
						index.next(
							2)/*offset*/);
	
			// Masquerade data (4 + 384), multi-IP data (8) and RAS IP data (4) add up to 400 bytes
			// per port.
			systemInformationTable.setSioSetTable2(sioSetTable2, i);

		}

		// Returns start + 800.
		return index.next();

	}

	/**
	 * Reads the 92-byte DHCP block: five big-endian addresses, a 64-byte domain name, a big-endian
	 * lease time and two shorts.
	 */
	protected static int V2313setDhcpTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// DHCPTABLE
		V2DhcpTable dhcpTable = new V2DhcpTable();

		// Endian要注意
		dhcpTable.mStartIpAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		dhcpTable.mSubnetMask =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		dhcpTable.mGatewayIpAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		dhcpTable.mPrimaryDnsAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		dhcpTable.mSecondaryDnsAddress =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		// The domain name starts 20 bytes into the block, right after the five addresses.
		dhcpTable.mDomainName =
			new String(
				Binary,
				index.next(64)/*offset*/,
				64/*length*/,
				"SJIS");

		// The lease time is the only integer in this reader read with an explicit big-endian
		// order. The two shorts below use the default order.
		dhcpTable.mLeaseTime =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/,
				"BIG"/*endian*/);

		dhcpTable.mIpCount =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		dhcpTable.mUse =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		systemInformationTable.setDhcpTable(dhcpTable);

		// Returns start + 92.
		return index.next();

	}

	/**
	 * Reads the mail settings: a header with a code short and a raw 62-byte domain, then eight
	 * fixed accounts.
	 */
	protected static int V2313setEmailSetTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		// EMAILSETTABLE	
		V2EmailSetTable emailSetTable = new V2EmailSetTable();

		// メール機能使用(2)	
		emailSetTable.mUse =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// エントリ数	(2)	
		emailSetTable.mEntryCount =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// 相手サーバーとの文字コード設定	
		short code =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/,
				"BIG"/*endian*/);
			
		// ドメイン名称	(62)
		byte[] dns = new byte[62];
		// The domain is kept as raw bytes and passed, together with the code read just before it,
		// to V30NwgUtl.changeV2SITtoFQDN, not decoded as SJIS like the other strings.
		System.arraycopy(
			Binary,
			index.next(62)/*start*/,
			dns/*dst*/,
			0/*start*/,
			dns.length/*length*/);
		
		emailSetTable.mDomainName =
			V30NwgUtl.changeV2SITtoFQDN(dns, code);
			

		// 未使用(4)
		emailSetTable.mReserve1 =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);

		// 不正形式メールを受信した場合追加するユーザー	(32)	
		emailSetTable.mPop3LoginUser =
			new String(
				Binary,
				index.next(32)/*offset*/,
				32/*length*/,
				"SJIS");

		// 不正形式メールを受信した場合追加するユーザーのパスワード (32) 	
		emailSetTable.mPop3LoginPassword =
			new String(
				Binary,
				index.next(32)/*offset*/,
				32/*length*/,
				"SJIS");

		// 未使用(4)	
		emailSetTable.mReserve2 =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);

		// The header is 140 bytes, so account i starts at start + 140 + 68 * i. mAccount must
		// already hold 8 entries.
		for ( int i = 0; i < 8; i++) {

			// ログインユーザ	(32)
			emailSetTable.mAccount[i].mPop3User =
				new String(
					Binary,
					index.next(32)/*offset*/,
					32/*length*/,
					"SJIS");

			// ログインパスワード	(32)	
			emailSetTable.mAccount[i].mPop3Password =
				new String(
					Binary,
					index.next(32)/*offset*/,
					32/*length*/,
					"SJIS");

			// EnableUnrouted(2) 	
			emailSetTable.mAccount[i].mEnableUnrouted =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
				
			// 未使用(2)	
			emailSetTable.mAccount[i].mReserve =
				ShortEx.parseShort(
					Binary,
					index.next(2)/*offset*/);
				
		}

		systemInformationTable.setEmailSetTable(emailSetTable);

		// Returns start + 684.
		return index.next();

	}

	/**
	 * Reads the 80-byte SNTP block. Its server name follows the same pattern of a code short plus
	 * 62 raw bytes as the mail domain.
	 */
	protected static int V2313setSntpTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {

		Index index = new Index( start );

		V2SntpTable sntpTable = new V2SntpTable();

		// 相手サイトとの文字コード設定	
		short code =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/,
				"BIG"/*endian*/);

		// A separate buffer lets the conversion work on exactly the 62 name bytes.
		byte[] sntp = new byte[62];
		System.arraycopy(
			Binary,
			index.next(62)/*start*/,
			sntp/*dst*/,
			0/*start*/,
			sntp.length/*length*/);
		
		sntpTable.mServerName =
			V30NwgUtl.changeV2SITtoFQDN(sntp, code);

		// 未使用(4)
		sntpTable.mReserve =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);

		// SNTPを使用するか(2)	
		sntpTable.mUse =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// TIME OFFSETを設定に従うか自動設定を使うか	(2)
		sntpTable.mTimeOffsetFlag =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// タイムゾーンのオフセット時間 hour	
		sntpTable.mTimeOffsetHour =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// タイムゾーンのオフセット時間 min	
		sntpTable.mTimeOffsetMin =
			ShortEx.parseShort(
				Binary,
				index.next(2)/*offset*/);

		// SNTPのTIMEのPollingTime	
		sntpTable.mPollingTime =
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);

		// The time offset hour and minute are kept as two separate shorts and are not combined
		// here.
		systemInformationTable.setSntpTable(sntpTable);

		// Returns start + 80.
		return index.next();

	}

	/**
	 * Reads two V2SioSetTable3 blocks of multi-account data, with four dial accounts per port.
	 */
	protected static int V2313setSioSetTable3(
		int start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception, UnsupportedEncodingException {

		Index index = new Index( start );

		// SIO側設定テーブル	
		for (int i = 0; i < 2; i++) {
			
			// Needs mMultiAccount.mReserve of at least 128 bytes and 4 mDialAccount entries, each
			// with a 3-element mDial, an mScripts array of at least 256 bytes and an mReserve3
			// array of at least 126 bytes.
			V2SioSetTable3 sioSetTable3 = new V2SioSetTable3();
			
			// マルチ接続関係
				
				// 初期エントリ数	(2)
				sioSetTable3.mMultiAccount.mInitNumber =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);
					
				// 現在使用可能な最大エントリ	(2)
				sioSetTable3.mMultiAccount.mUseNumber =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);
					
				// ダウンさせないフラグ	(2)
				sioSetTable3.mMultiAccount.mNoDownFlag =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);

				// 常時接続	(2)
				sioSetTable3.mMultiAccount.mSioAlive =
					ShortEx.parseShort(
						Binary,
						index.next(2)/*offset*/);

				// 接続形態	(4)
				sioSetTable3.mMultiAccount.mConnectMode =
					IntegerEx.parseInt(
						Binary,
						index.next(4)/*offset*/);

				// 未使用	(128)
				System.arraycopy(
					Binary,
					index.next(128)/*start*/,
					sioSetTable3.mMultiAccount.mReserve/*dst*/,
					0/*start*/,
					128/*length*/);

		
				// Each dial account is 768 bytes, so account j of a port begins 140 + 768 * j
				// bytes into that port's block.
				for ( int j = 0; j < 4; j++) {

					// Entry

						// ACCOUNTのNickName	(32)
						sioSetTable3.mMultiAccount.mDialAccount[j].mNickName =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");

						// NatTableをクリアしていくタイマ	(4)
						sioSetTable3.mMultiAccount.mDialAccount[j].mNatTableCleanTime =
							IntegerEx.parseInt(
								Binary,
								index.next(
									4)/*offset*/);

						// 未使用	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mReserve1 =
							Binary[index.next( 1 )]/*offset*/;
					
						// ACCOUNTのユーザーIdLength	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mUserIdLength =
							Binary[index.next( 1 )]/*offset*/;
					
						// ACCOUNTのユーザーId	(32)
						sioSetTable3.mMultiAccount.mDialAccount[j].mUserId =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");

						// 未使用	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mReserve2 =
							Binary[index.next( 1 )]/*offset*/;
					
						// ACCOUNTのパスワードLength	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mPasswordLength =
							Binary[index.next( 1 )]/*offset*/;
					
						// ACCOUNTのパスワード	(32)
						sioSetTable3.mMultiAccount.mDialAccount[j].mPassword =
							new String(
								Binary,
								index.next(
									32)/*offset*/,
								32/*length*/,
								"SJIS");
					
						// ACCOUNTのダイアル	(64)
						for (int k = 0; k < 3; k++) {

							// Three 64-byte dial numbers, 192 bytes in all, fill this account's
							// dial array in order.
							sioSetTable3.mMultiAccount.mDialAccount[j].mDial[k] =
								new String(
									Binary,
									index.next(
										64)/*offset*/,
									64/*length*/,
									"SJIS");

						}
							
							
			
						// ACCOUNTのMyIPアドレス	(4)
						sioSetTable3.mMultiAccount.mDialAccount[j].mMyIpAddress =
							InetAddressEx.getByName(
								Binary,
								index.next(
									4)/*offset*/);
								
						// ACCOUNTのMyIPアドレスsetting	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mMyIpFlag =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);
									

				
						// ACCOUNTのコールバック	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mCallback =
							Binary[index.next( 1 )]/*offset*/;
				
						// ACCOUNTのアドレスの種類	(1)
						sioSetTable3.mMultiAccount.mDialAccount[j].mAddressType =
							Binary[index.next( 1 )]/*offset*/;

						// ダイアル番号.(64)
						sioSetTable3.mMultiAccount.mDialAccount[j].mCallbackDial =
							new String(
								Binary,
								index.next(
									64)/*offset*/,
								64/*length*/,
								"SJIS");
					
						// IPADDRESSの値をSIT側から取ってくる	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mAutoDns =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);

						// IPADDRESSを固定にするか毎回変わるかとか	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mIpChangeMode =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);

						// DNS設定　マニュアルの時	(4)
						sioSetTable3.mMultiAccount.mDialAccount[j].mPrimaryDns =
							InetAddressEx.getByName(
								Binary,
								index.next(
									4)/*offset*/);
					
						// DNS設定　マニュアルの時	(4)
						sioSetTable3.mMultiAccount.mDialAccount[j].mSecondaryDns =
							InetAddressEx.getByName(
								Binary,
								index.next(
									4)/*offset*/);

						// RAS用Script時使用	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mScriptSetTable.mUse =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);
					
						// Script使用時の最大相手からの応答時間	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mScriptSetTable.mTimeOut =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);
					
						// スクリプト	(256)
						System.arraycopy(
							Binary,
							index.next(
								256)/*start*/,
							sioSetTable3.mMultiAccount.mDialAccount[j].mScriptSetTable.mScripts/*dst*/,
							0/*start*/,
							256/*length*/);
							

						// 有効/無効	(2)
						sioSetTable3.mMultiAccount.mDialAccount[j].mEnable =
							ShortEx.parseShort(
								Binary,
								index.next(
									2)/*offset*/);
					
						// 未使用	(128-2)
						System.arraycopy(
							Binary,
							index.next(
								126)/*start*/,
							sioSetTable3.mMultiAccount.mDialAccount[j].mReserve3/*dst*/,
							0/*start*/,
							126/*length*/);
											
					}
					
					// Each port takes 140 + 4 * 768 = 3212 bytes. The account's own address and
					// its DNS addresses pass no endian argument.
					systemInformationTable.setSioSetTable3(sioSetTable3, i);

				}

		// Returns start + 6424.
		return index.next();

	}

	/**
	 * Reads the final 12-byte DNS block: a 4-byte usage integer and two addresses, all in the
	 * helpers' default byte order.
	 */
	protected static int V2313setDnsTable(
		int	 start,
		V2SystemInformationTable systemInformationTable,
		byte[] Binary) throws Exception {
		Index index = new Index( start );

		// DNSTABLEのADDRESS	

		V2DnsTable dnsTable = new V2DnsTable();

		dnsTable.mInitUse = 
			IntegerEx.parseInt(
				Binary,
				index.next(4)/*offset*/);

		dnsTable.mPrimaryDns =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/);

		dnsTable.mSecondaryDns =
			InetAddressEx.getByName(
				Binary,
				index.next(4)/*offset*/);

		// This is the last section, and fromBinary ignores the offset returned below.
		systemInformationTable.setDnsTable(dnsTable);

		// Returns start + 12.
		return index.next();

	}

}
