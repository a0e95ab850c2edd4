package util.nwg.v30;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;

import system.v30.V30SystemProperty;

import tftp.TftpClient;
import tftp.TftpClientException;

import util.com.LEDataInputStream;
import util.com.StringEx;
import util.nwg.Nwg;
import util.nwg.NwgException;
import util.nwg.NwgInfo;

/**
 *
 * V30Nwg
 *
 *	V3向けNWG: コマンドをTFTPのファイルとして読み書きする
 *
 */
public class V30Nwg extends Nwg {

	/**
	 *
	 *	search コマンドで装置の情報を再取得する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	isInit			true : アカウント情報を初期化してから取得する (新しい対象)
	 *	@exception				NwgException
	 */
	public void search( NwgInfo nwginfo, boolean isInit )
		throws NwgException {

		if ( true == isInit ) {
			nwginfo.initAccessInformation();
		}
		analyzeSearch( nwginfo, read( nwginfo, SEARCH ) );
	}

	/**
	 *
	 *	getstatus コマンドで状態を取得し、NwgInfoに設定する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@exception				NwgException
	 */
	public void getStatus( NwgInfo nwginfo )
		throws NwgException {

		byte[] data = nwginfo.adjustReadData( read( nwginfo, GETSTATUS ), 0, false );

		if ( ( null == data ) || ( false == nwginfo.setStatus( data ) ) ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}
	}

	/**
	 *
	 *	config コマンドでSITを取得し、NwgInfoに設定する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@exception				NwgException	(チェックサム異常はnABNORMAL_CONFIGRATION_DATA)
	 */
	public void getConfig( NwgInfo nwginfo )
		throws NwgException {

		byte[] data = nwginfo.adjustReadData( read( nwginfo, CONFIG ), 0, false );

		if ( ( null == data ) || ( false == nwginfo.setSIT( data ) ) ) {
			throw new NwgException( this, NwgException.nABNORMAL_CONFIGRATION_DATA, "" );
		}
	}

	/**
	 *
	 *	SITを書き込む (V3.2以降 writeimage、それ以前 config)。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	sit				SITのバイナリ
	 *	@exception				NwgException
	 */
	public void setConfig( NwgInfo nwginfo, byte[] sit )
		throws NwgException {

		write( nwginfo, ( true == nwginfo.isV32( true ) ) ? "writeimage" : CONFIG, sit );
	}

	/**
	 *
	 *	再起動を行う (LE16 0 = 通常の再起動)。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@exception				NwgException
	 */
	public void reboot( NwgInfo nwginfo )
		throws NwgException {

		write( nwginfo, REBOOT, new byte[2] );
	}

	/**
	 *
	 *	接続する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	serialNumber	シリアルポート番号 (0,1)
	 *	@param	accountNumber	アカウント番号 (0-3)
	 *	@exception				NwgException
	 */
	public void connect( NwgInfo nwginfo, int serialNumber, int accountNumber )
		throws NwgException {

		write( nwginfo, CONNECT, makeShorts( new int[] { serialNumber, accountNumber } ) );
	}

	/**
	 *
	 *	切断する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	serialNumber	シリアルポート番号 (0,1)
	 *	@exception				NwgException
	 */
	public void disconnect( NwgInfo nwginfo, int serialNumber )
		throws NwgException {

		write( nwginfo, DISCONNECT, makeShorts( new int[] { serialNumber } ) );
	}

	/**
	 *
	 *	装置の時計をこのPCの時刻に合わせる (年,月,日,時,分,秒)。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@exception				NwgException
	 */
	public void setTime( NwgInfo nwginfo )
		throws NwgException {

		Calendar cal = Calendar.getInstance();
		write( nwginfo, SETTIME, makeShorts( new int[] {
			cal.get( Calendar.YEAR ), cal.get( Calendar.MONTH ) + 1, cal.get( Calendar.DAY_OF_MONTH ),
			cal.get( Calendar.HOUR_OF_DAY ), cal.get( Calendar.MINUTE ), cal.get( Calendar.SECOND ) } ) );
	}

	/**
	 *
	 *	スケジュールを再設定する。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@exception				NwgException
	 */
	public void reschedule( NwgInfo nwginfo )
		throws NwgException {

		write( nwginfo, RESCHEDULE, new byte[0] );
	}

	/**
	 *
	 *	コマンドのファイルを読む。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	cmd				コマンド
	 *	@return					読んだデータ
	 *	@exception				NwgException
	 */
	protected byte[] read( NwgInfo nwginfo, String cmd )
		throws NwgException {

		try {
			TftpClient client = new TftpClient( V30SystemProperty.getSourceIp(), nwginfo.getIpAddress(), "octet" );
			return client.readFile( makeCommand( nwginfo, cmd ) );

		} catch ( TftpClientException ex ) {
			exchangeTftpToNwgException( ex );
			return null;
		}
	}

	/**
	 *
	 *	コマンドのファイルを書く (キーコードを前に付け、暗号化する)。
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	cmd				コマンド
	 *	@param	data			パラメータ
	 *	@exception				NwgException
	 */
	protected void write( NwgInfo nwginfo, String cmd, byte[] data )
		throws NwgException {

		byte[] writedata = nwginfo.adjustWriteData( data );

		if ( null == writedata ) {
			throw new NwgException( this, NwgException.nFAILED_MAKE_BINARY, "" );
		}
		try {
			TftpClient client = new TftpClient( V30SystemProperty.getSourceIp(), nwginfo.getIpAddress(), "octet" );
			client.writeFile( makeCommand( nwginfo, cmd ), writedata );

		} catch ( TftpClientException ex ) {
			exchangeTftpToNwgException( ex );
		}
	}

	/**
	 *
	 *	TFTPのファイル名を作る。
	 *	The name is {@code cmd} alone when V30NwgInfo.getMD5(cmd) gives no digest (null), else
	 *	{@code cmd + ":" + id + ":" + hex(md5)}: id = the current account id, hex = the digest in
	 *	lower-case hex, two digits a byte. The unit takes the first ':'-separated token as the
	 *	command.
	 *
	 *	@param	nwginfo			対象のNwgInfo
	 *	@param	cmd				コマンド
	 *	@return					ファイル名
	 */
	protected String makeCommand( NwgInfo nwginfo, String cmd ) {

		byte[] md5 = nwginfo.getMD5( cmd );

		if ( null == md5 ) {
			return cmd;
		}
		StringBuffer sb = new StringBuffer( cmd ).append( ':' ).append( nwginfo.getCurrentId() ).append( ':' );
		for ( int i = 0; i < md5.length; i++ ) {
			sb.append( Character.forDigit( ( md5[i] >> 4 ) & 0xf, 16 ) ).append( Character.forDigit( md5[i] & 0xf, 16 ) );
		}
		return sb.toString();
	}

	/**
	 *
	 *	searchの応答を元に、NwgInfoのデータを設定する (V3.2未満: キーコード, OEMコード, FWバージョン)。
	 *
	 *	@param	nwginfo			設定を行うNwgInfo
	 *	@param	searchdata		searchの応答として受け取ったバイト配列
	 *	@exception				NwgException
	 */
	protected void analyzeSearch( NwgInfo nwginfo, byte[] searchdata )
		throws NwgException {

		LEDataInputStream lbin = new LEDataInputStream( new ByteArrayInputStream( searchdata ) );

		try {
			short keycode = lbin.readShortLE();
			short oemcode = lbin.readShortLE();
			int fwversion = lbin.readIntLE();

			nwginfo.setKeyCode( keycode, false );
			nwginfo.setOemCode( oemcode );
			nwginfo.setFwVersion( fwversion );

		} catch ( IOException ex ) {
			throw new NwgException( this, NwgException.nRECEIVED_UNJUST_VALUE, "" );
		}
		nwginfo.setProtectInformation( false );
	}

	/**
	 *
	 *	TFTP例外をNwg例外に変換する (必ず例外を投げる)
	 *	2 : nTFTP_ACCESS_VIOLATION, 7 : nFAILED_AUTHENTICATION, -1 : nNO_RESPONSE_NWG,
	 *	other : nTFTP_STRANGE_ERROR_SOCKET
	 *
	 *	@param	tftpce			TFTP例外
	 *	@exception				NwgException
	 */
	protected void exchangeTftpToNwgException( TftpClientException tftpce )
		throws NwgException {

		int error;

		switch ( tftpce.getErrorNumber() ) {
			case 2:		error = NwgException.nTFTP_ACCESS_VIOLATION;		break;
			case 7:		error = NwgException.nFAILED_AUTHENTICATION;		break;
			case -1:	error = NwgException.nNO_RESPONSE_NWG;				break;
			default:	error = NwgException.nTFTP_STRANGE_ERROR_SOCKET;	break;
		}
		throw new NwgException( this, error, analizeErrorMessage( tftpce.getErrorMessage() ) );
	}

	/**
	 *
	 *	TFTPのエラーメッセージを解析する
	 *
	 *	@param	message			エラーメッセージ
	 *	@return					NULまでの前後の空白を除いた文字列 (nullのとき"")
	 */
	protected String analizeErrorMessage( String message ) {

		if ( null == message ) {
			return "";
		}
		return StringEx.CStringTrim( message ).trim();
	}

	/**
	 *	16ビット値を並べたパラメータ (リトルエンディアン) を作る
	 */
	protected static byte[] makeShorts( int[] values ) {

		byte[] data = new byte[values.length * 2];

		for ( int i = 0; i < values.length; i++ ) {
			data[i * 2] = (byte)values[i];
			data[i * 2 + 1] = (byte)( values[i] >> 8 );
		}
		return data;
	}
}
