/*
 * Builds the little-endian binary image of a SystemInformationTable that is sent as an NWG
 * command. toBinary checks the version and either uses the V3.4 layout or hands the whole job to
 * the V3.3 converter. The V3.4 path writes every section in a fixed order into one shared
 * ByteArrayOutputStream through an LEDataOutputStream. Only the modem SIO section uses a writer
 * defined in this class; all other sections use inherited V3.2 and V3.3 writers. The buffer then
 * goes to adjustmentProcessing with the length from getSendSitLength.
 */
package sit.v3.v34;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;
import sit.v3.v33.V33SITtoBin;

import util.com.LEDataOutputStream;
import util.nwg.NwgException;
import util.nwg.v34.V34NwgUtl;

public class V34SITtoBin extends V33SITtoBin
{
	/**
	 * SIT構造体のリスト情報(NWGに送信するための形式)をバイナリに変換する.
	 */
	public static byte[] toBinary( short cmdType, int version, int serialNo, SystemInformationTable sitData )
		throws NwgException
	{
		try
		{
			byte[] nwgCmd = null;

			// isV34 alone chooses the layout. The else branch names V33SITtoBin explicitly because
			// this static toBinary hides the parent's; an unqualified call would recurse into this
			// method.
			if( true == V34NwgUtl.isV34( version ))
			{
				nwgCmd = toV34Binary( cmdType, version, serialNo, sitData );
			}
			else
			{
				//V3.3.xの処理へ
				nwgCmd = V33SITtoBin.toBinary(cmdType, version, serialNo, sitData);
			}
			
			return nwgCmd;
		}
		catch( NwgException e )
		{
			// The NwgException is rethrown unchanged so its own code survives; without this branch
			// the Exception catch below would replace it with nFAILED_MAKE_BINARY.
			throw e;
		}
		catch( Exception e )
		{
			// Any other exception, such as an IOException from a write or a NullPointerException
			// from a missing table, is reported only as nFAILED_MAKE_BINARY with an empty message.
			throw new NwgException( NwgException.nFAILED_MAKE_BINARY, "" );
		}
	}


	/**
	 * V3.4形式のバイナリデータを作成する.
	 */
	public static byte[] toV34Binary(short cmdType, int version, int serialNo,
										   SystemInformationTable sitData )
		throws NwgException
	{
		try
		{
			// 単純にMappingしてBinaryを作るための変数.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Every section writer appends to this one stream, so the bytes follow the call order
			// exactly.
			LEDataOutputStream mappingOut = new LEDataOutputStream( baos );

			// The call order is the binary layout: the common table, the LAN table and the SIO
			// tables come first. Moving any call shifts the offsets of every section after it.
			changeV32SystemCommonTable(sitData, mappingOut );
			changeV33LanTable(sitData, mappingOut);
			// This is the only section written by a V3.4-specific method; the calls around it
			// reuse the V3.2 and V3.3 writers.
			changeV34SioTable(sitData, mappingOut);

			// 各データ領域を作成
			changeV33MultiAccountUserTable(sitData, mappingOut);
			changeV32RasServerUserTable(sitData, mappingOut);
			changeV32IpFilteringTable(sitData, mappingOut);
			changeV32SyslogTable(sitData, mappingOut);
			changeV33DhcpServerTable(sitData, mappingOut);
			changeV32EmailSharingTable(sitData, mappingOut);
			changeV32SntpTable(sitData, mappingOut);
			changeV33DnsTable(sitData, mappingOut);
			changeV32EasyDnsTable(sitData, mappingOut);
			changeV32RipTable(sitData, mappingOut);
			changeV32SchedulingTable(sitData, mappingOut);
			changeV32SourceRoutingTable(sitData, mappingOut);
			changeV32SecurityTable(sitData, mappingOut);
			changeV32DhcpClientTable(sitData, mappingOut);
			// This is the last data section; the stream is then sized to the send length.
			changeV33PppoeTable(sitData, mappingOut);

			// 送信するSIT長に合わせて調整する
			return adjustmentProcessing( baos, mappingOut,getSendSitLength(sitData, serialNo ));
		}
		catch( Exception e )
		{
			// Any failure while building the sections is reported as nFAILED_MAKE_BINARY with an
			// empty message.
			throw new NwgException( NwgException.nFAILED_MAKE_BINARY, "" );
		}
	}

	// MDMのSIO_TABLE(2つ分)のデータを分解しLEDataOutputStreamに書き出す
	static protected void changeV34SioTable( SystemInformationTable sitData,
									  LEDataOutputStream mappingOut )
		throws IOException
	{
		SioTable sioTableData = null;

		// Exactly two SIO records are written back to back, index 0 then index 1, each with the
		// same field order.
		for( int i = 0; i < 2; i++ )
		{
			// A null table here throws a NullPointerException, which the caller turns into
			// nFAILED_MAKE_BINARY.
			sioTableData = sitData.getSioTable(i);	// MDMのSIO_TABLEデータ取得

			// 分解したデータをNWGバイナリに変換	
			mappingOut.writeShortLE( sioTableData.mAlive );
			// The name is written with a field width of 128. The scalar fields around it add
			// 2+2+4+4+2+2 = 16 bytes: the shorts take 2 bytes each and the ints 4.
			mappingOut.writeString( sioTableData.mModemName, 128);
			mappingOut.writeShortLE( sioTableData.mLineKind );
			mappingOut.writeIntLE( sioTableData.mSupportConnectMode );
			mappingOut.writeIntLE( sioTableData.mConnectMode );
			mappingOut.writeShortLE( sioTableData.mUseMultiAccountInitialNumber );
			mappingOut.writeShortLE( sioTableData.mReserved );
			// The nested tables follow the scalars in a fixed order, each written by its inherited
			// V3.2 writer.
			changeV32UartOpenModeTab( sioTableData.mUartOpenModeTable,
								  mappingOut );
			changeV32ScriptTable( sioTableData.mScriptTable, mappingOut );
			changeV32RasServerTable( sioTableData.mRasServerTable, mappingOut );
			changeV32NetworkDialupTable( sioTableData.mNetworkDialupTable,
									 mappingOut );
			changeV32LeasedLineTable( sioTableData.mLeasedLineTable,
								  mappingOut );
			changeV32PppTable( sioTableData.mPppTable, mappingOut );
			changeV32SioStaticRoutingTable( sioTableData.mSioStaticRoutingTable,
										mappingOut );
			changeV32NatExtendTable( sioTableData.mNatExtendTable,
								 mappingOut );
		}
	}
}
