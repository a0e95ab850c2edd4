/*
 * Parses the search reply of devices whose firmware version V32NwgUtl.isV32 accepts, passes other
 * replies to the parent parser, and adds changefw writes and a SNAP-specific reboot. analyzeSearch
 * stores the 8-byte header, has nwginfo.adjustReadData check the reply, then parses the body into
 * nwginfo. Any parse failure, including a negative port count, becomes NwgException with
 * nRECEIVED_UNJUST_VALUE.
 */
package util.nwg.v32;

import java.io.ByteArrayInputStream;

import util.com.ByteArray;
import util.com.InetAddressEx;
import util.com.LEDataInputStream;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.SearchLanPortInfoTable;
import util.nwg.v31.V31Nwg;

/**
*
* V32Nwg
*
*	V3.2向けNWG
*
*/
public class V32Nwg extends V31Nwg {
	/**
	*
	*	searchの応答を元に、NwgInfoのデータを設定する。
	*
	*	@param	NwgInfo			設定を行うNwgInfo
	*	@param	byte[]			searchの応答として受け取ったバイト配列
	*	@exception				NwgException
	*/
	@Override
	protected void analyzeSearch( NwgInfo nwginfo, byte[] searchdata )
		throws NwgException {

		ByteArrayInputStream 	bin = new ByteArrayInputStream( searchdata );
		LEDataInputStream		lbin = new LEDataInputStream( bin );

		try {
			// The header is little-endian: bytes 0-1 hold the key code, 2-3 the OEM code and 4-7
			// the firmware version, and only the version selects the parser.
			short keycode = lbin.readShortLE();
			short oemcode = lbin.readShortLE();
			int fwversion = lbin.readIntLE();

			if ( false == V32NwgUtl.isV32( fwversion, true ) ) {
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

		// adjustReadData gets the full reply and offset 8, and a null result counts as an invalid
		// reply.
		byte[]	adjustedSearchData =
			nwginfo.adjustReadData( searchdata, 8, true );

		if ( null == adjustedSearchData ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}

		// Parsing restarts at offset 0 of the body, which holds a 32-byte nickname, a 16-bit port
		// count and then the port records.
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

			// Each port record is 16 bytes: a 4-byte address, a 4-byte mask, a 6-byte MAC and 2
			// skipped bytes, so 2 ports end at body offset 66.
			for ( int cnt = 0;( (short) cnt ) < max_lan_port;cnt++ ) {

				infos[cnt] = new SearchLanPortInfoTable();
				int    rawipaddress = lbin.readIntLE();
				infos[cnt].setIpAddress( InetAddressEx.create( rawipaddress ) );

				int    rawsubnetaddress = lbin.readIntLE();
				infos[cnt].setSubnetAddress( InetAddressEx.create( rawsubnetaddress ) );

				byte[] macaddressbyte = new byte[6];
				lbin.read( macaddressbyte );
				infos[cnt].setMacAddress( macaddressbyte );

				//	後続の2バイトは読み飛ばす
				lbin.readShortLE();
				nwginfo.setSearchLanPortInfoTable( infos[cnt], cnt );

				if ( 0 == cnt ) {
					nwginfo.setSubnetMask( rawsubnetaddress );
					nwginfo.setMacAddress( macaddressbyte );
				}
			}

			nwginfo.setBlVersion( lbin.readIntLE() );
			nwginfo.setRomSize( lbin.readShortLE() );
			nwginfo.setRunningMode( lbin.readShortLE() );
			// Keeping the low 16 bits as a signed short lets the value match the negative constant
			// checked below.
			nwginfo.setSitCheckSum( (short)(lbin.readShortLE() &0xFFFF )  );
			nwginfo.setFwCheckSum( (short)(lbin.readShortLE() &0xFFFF ) );

			//	SNAP以外は、チェックサムが固定値であることを確認する
			if ( ( -3912 != nwginfo.getSitCheckSum() )
				&& ( true != nwginfo.isSnap() ) ) {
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
	* 	changefwコマンドでファイル一式を書き込む。
	*
	*	@param  nwginfo  			Nwg情報
	*	@param  framedata			ファイル一式
	*	@exception					NwgException
	*/
	public void setChangefwData( NwgInfo nwginfo, byte[] framedata )
		throws NwgException {

		write( nwginfo, "changefw", framedata );
	}


	/**
	*
	* 	再起動を行う。
	*	SNAPのBL・Color動作時は即時再起動を要求し、8秒待機する。
	*
	* 	@param  nwginfo 	Nwg情報
	* 	@exception 			NwgException
	*/
	@Override
	public void reboot( NwgInfo nwginfo )
		throws NwgException {

		// A SNAP in BL or Col mode gets the two-byte write 1, 0 and an 8-second sleep, while all
		// other devices use the parent reboot.
		if (	   ( true == nwginfo.isSnap() )
				&& ( ( true == nwginfo.isBl()) || ( true == nwginfo.isCol() ) ) 		){

			byte[] writedata = { 1, 0 };
			write( nwginfo, "reboot", writedata );
			try {
				Thread.sleep( 8000 );
			} catch ( InterruptedException ex ) {}

		} else {
			super.reboot( nwginfo );
		}

		//	SNAPの場合は、再起動完了まで追加で待機する
		try {
			// This runs after either branch, so a SNAP in BL or Col mode waits 12 seconds in
			// total, and an interruption cuts a sleep short without being reported.
			if ( true == nwginfo.isSnap() ) {
				Thread.sleep( 4000 );
			}
		} catch ( InterruptedException ex ) {}
	}
}
