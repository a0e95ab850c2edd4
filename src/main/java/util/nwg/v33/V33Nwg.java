/*
 * Adds V3.3 commands for SNAP devices: reading WAN port information over TFTP, releasing or
 * renewing a WAN port address with ipconfig, and parsing the V3.3 search reply, whose port records
 * carry a default and a current MAC address. wanportinfo and ipconfig return without action unless
 * the device is not V2, passes isV33(true) and is SNAP. Replies that do not qualify as V3.3 fall
 * back to the V32 parser, and TFTP errors that name an already released or leased address map to
 * their own NwgException codes.
 */
package util.nwg.v33;

import java.io.ByteArrayInputStream;

import system.v30.V30SystemProperty;

import tftp.TftpClient;
import tftp.TftpClientException;

import util.com.ByteArray;
import util.com.InetAddressEx;
import util.com.LEDataInputStream;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.SearchLanPortInfoTable;
import util.nwg.v32.V32Nwg;

/**
*
* V33Nwg
*
*	V3.3向けNWG
*
*/
public class V33Nwg extends V32Nwg  {

	/**
	*
	*	wanportinfo コマンド発行
	*
	*	@param	NwgInfo			コマンドを発行する対象のNwgInfo
	*	@exception				NwgException
	*/
	public void wanportinfo( NwgInfo nwginfo )
		throws NwgException {

		if ( true == nwginfo.isV2() ) {
			return;
		}

		if ( false == nwginfo.isV33( true ) ) {
			return;
		}

		if ( false == nwginfo.isSnap()  ) {
			return;
		}

		// There are at most two attempts: after a null adjusted reply, or after TFTP error 3 or 7
		// on the first attempt, search refreshes nwginfo and the loop tries again.
		for ( int cnt = 0; cnt < 2; cnt++ ) {
			String filename = makeCommand( nwginfo, "wanportinfo" );

			try {
				// Each attempt opens a new octet-mode TFTP client from the configured source IP
				// and reads the file named by makeCommand.
				TftpClient	client = new TftpClient(
										V30SystemProperty.getSourceIp(),
										nwginfo.getIpAddress(), "octet" );

				byte[] data = client.readFile( filename );

				// Offset 0 means the whole reply is checked; nwginfo.setWanPortInfos does the
				// decoding, and a false result is reported as an invalid reply.
				data = nwginfo.adjustReadData( data, 0, false );

				if ( null != data ) {

					if ( false == nwginfo.setWanPortInfos( data ) ) {
						throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
					}

					return;

				} else {
					if ( 1 == cnt ) {
						throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
					} else {
						search( nwginfo, false );	//	情報を再取得する
					}
				}

			} catch( TftpClientException ex ) {

				// On the second attempt, error 7 is reported as an authentication failure and
				// other errors are converted directly.
				if ( 1 == cnt ) {
					if ( 7 == ex.getErrorNumber() ) {
						throw new NwgException( this, NwgException.nFAILED_AUTHENTICATION, "" );

					} else {
						exchangeTftpToNwgException( ex );
					}
				}

				if (	( 3 == ex.getErrorNumber() )
					|| ( 7 == ex.getErrorNumber() ) ) {

					search( nwginfo, false );	//	情報を再取得する

				} else {

					exchangeTftpToNwgException( ex );
				}
			}
		}
	}


	/**
	*
	*	ipconfig コマンド発行
	*
	*	@param	nwginfo			コマンドを発行する対象のNwgInfo
	*	@param	mode			modeの指定
	*	@param	portno			ポート番号
	*	@exception				NwgException
	*/
	public void ipconfig( NwgInfo nwginfo, int mode, int portno )
		throws NwgException {

		if ( true == nwginfo.isV2() ) {
			return;
		}

		if ( false == nwginfo.isV33( true ) ) {
			return;
		}

		if ( false == nwginfo.isSnap()  ) {
			return;
		}

		//	2 : renew	1 : release
		if ( (  ( 2 != mode ) && ( 1 != mode ) ) ) {
			// Any mode other than 1 or 2 is ignored and nothing is sent.
			return;
		}

		byte[] data = new byte[4];


		// The 4-byte payload is a little-endian 16-bit mode followed by a 16-bit port, with higher
		// bits dropped, so renew on port 1 sends 2, 0, 1, 0.
		data[0] = (byte)( ( mode ) & 0x000000FF );
		data[1] = (byte)( ( mode >> 8 ) & 0x000000FF );

		data[2] = (byte)( ( portno ) & 0x000000FF );
		data[3] = (byte)( ( portno >> 8 ) & 0x000000FF );


		write( nwginfo, "ipconfig", data );
	}


	/**
	*
	*	searchの応答を元に、NwgInfoのデータを設定する。
	*
	*	V33以降では、デフォルトのMacAddressも取得する
	*
	*	@param	NwgInfo			設定を行うNwgInfo
	*	@param	byte[]			searchの応答として受け取ったバイト配列
	*	@exception				NwgException
	*/
	@Override
	protected void analyzeSearch( NwgInfo nwginfo, byte[] searchdata )
		throws NwgException {

		// This follows the same header and body flow as the V32 parser, but V33NwgUtl.isV33
		// decides here, and other versions go to V32Nwg, which may pass them further up.
		ByteArrayInputStream 	bin = new ByteArrayInputStream( searchdata );
		LEDataInputStream		lbin = new LEDataInputStream( bin );

		try {
			short keycode = lbin.readShortLE();
			short oemcode = lbin.readShortLE();
			int fwversion = lbin.readIntLE();

			if ( false == V33NwgUtl.isV33( fwversion, true ) ) {
				super.analyzeSearch( nwginfo, searchdata );
				return;

			} else {
				nwginfo.setKeyCode( keycode, false );
				nwginfo.setOemCode( oemcode );
				nwginfo.setFwVersion( fwversion );
			}

		} catch ( Exception ex ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}

		//	読み取りデータのチェックを行う
		if ( searchdata.length <= 8 ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}

		byte[]	adjustedSearchData =
			nwginfo.adjustReadData( searchdata, 8, true );

		if ( null == adjustedSearchData ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}

		searchdata = ByteArray.subByteArray( adjustedSearchData, 8 );
		bin = new ByteArrayInputStream( searchdata );
		lbin = new LEDataInputStream( bin );

		try {
			byte[] nickname = new byte[32];

			lbin.read( nickname );

			nwginfo.setNickName( StringEx.CStringTrim( new String( nickname, "SJIS" ) ) );

			short max_lan_port = lbin.readShortLE();
			nwginfo.setMaxLanPortCount( max_lan_port );

			SearchLanPortInfoTable[] infos =
					new SearchLanPortInfoTable[max_lan_port];

			// Each port record here is 20 bytes with no skipped bytes: a 4-byte address, a 4-byte
			// mask, a 6-byte default MAC and a 6-byte current MAC, so 2 ports end at body offset
			// 74.
			for ( int cnt = 0;( (short) cnt ) < max_lan_port;cnt++ ) {

				infos[cnt] = new SearchLanPortInfoTable();
				int    rawipaddress = lbin.readIntLE();
				infos[cnt].setIpAddress( InetAddressEx.create( rawipaddress ) );

				int    rawsubnetaddress = lbin.readIntLE();
				infos[cnt].setSubnetAddress( InetAddressEx.create( rawsubnetaddress ) );

				byte[] macaddressbyte_def = new byte[6];
				lbin.read( macaddressbyte_def );
				// Both MACs are stored as converted by changeMacAddress, while the raw current MAC
				// bytes of port 0 go to nwginfo.
				infos[cnt].setDefaultMacAddress( infos[cnt].changeMacAddress( macaddressbyte_def ) );

				byte[] macaddressbyte = new byte[6];
				lbin.read( macaddressbyte );
				infos[cnt].setMacAddress( infos[cnt].changeMacAddress( macaddressbyte ) );

				nwginfo.setSearchLanPortInfoTable( infos[cnt], cnt );

				if ( 0 == cnt ) {
					nwginfo.setSubnetMask( rawsubnetaddress );
					nwginfo.setMacAddress( macaddressbyte );
				}
			}

			nwginfo.setBlVersion( lbin.readIntLE() );
			nwginfo.setRomSize( lbin.readShortLE() );
			nwginfo.setRunningMode( lbin.readShortLE() );
			nwginfo.setSitCheckSum( (short)(lbin.readShortLE() &0xFFFF )  );
			nwginfo.setFwCheckSum( (short)(lbin.readShortLE() &0xFFFF ) );

			//	SNAP以外は、チェックサムが固定値であることを確認する
			if ( ( -3912 != nwginfo.getSitCheckSum() )
				&& ( true != nwginfo.isSnap() ) ) {
				// A non-SNAP device must report -3912 for both checksums.
				throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
			}
			if ( ( -3912 != nwginfo.getFwCheckSum() )
				&& ( true != nwginfo.isSnap() ) ) {
				throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
			}

			nwginfo.setProtectInformation( false );

		} catch ( Exception ex ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}
	}


	/**
	*
	*	TFTP例外をNwg例外に変換する
	*
	*	@param	tftpce			TFTP例外
	*	@exception				NwgException
	*/
	@Override
	protected void exchangeTftpToNwgException( TftpClientException tftpce )
		throws NwgException {

		// Only error number 0 is checked for the two messages, and unmatched messages and other
		// numbers go to the parent conversion.
		if ( 0 == tftpce.getErrorNumber() ) {
			String errorstr = analizeErrorMessage( tftpce.getErrorMessage() );

			if ( errorstr.equals( "already released" ) ) {
				throw new NwgException( this, NwgException.nALREADY_RELEASED, "" );

			} else if ( errorstr.equals( "already leased" ) ) {
				throw new NwgException( this, NwgException.nALREADY_LEASED, "" );
			}
		}

		super.exchangeTftpToNwgException( tftpce );
	}
}
