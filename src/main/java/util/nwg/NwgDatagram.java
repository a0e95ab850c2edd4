package util.nwg;

import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * <P>UDP(4449)で送受信する一連のメッセージのモデルクラス。</P>
 * A subclass gives the requests by index (null ends the sequence) and checks each response;
 * Nwg sends them through DatagramClient.
 */
public abstract class NwgDatagram
{
	/** 送信するコマンド。 */
	protected short mCommand;
	/** 最後に分析した応答の結果。 */
	protected boolean mResult;
	/** 送信先の個別コード。 */
	protected short mSndIndividualCode;
	/** 送信先のIPアドレス。 */
	protected InetAddress mSndIpAddress;
	/** 送信先のROMサイズ。 */
	protected int mRomSize;

	/** シーケンス番号 (1..65535)。 */
	private static int mSequenceNumber = 0;

	/**
	 * <P>送信先の情報をセットする。</P>
	 * @param info 送信先のNWG情報
	 */
	public void makeRequest( NwgInfo info )
	{
		mSndIpAddress = info.getIpAddress();
		mSndIndividualCode = info.getIndividualCode();
		mRomSize = info.getRomSize();
		mResult = false;
	}

	/**
	 * <P>最後の応答が正常だったか。</P>
	 * @return true:成功
	 */
	public boolean isSuccess()
	{
		return mResult;
	}

	/**
	 * <P>送信先のIPアドレス。</P>
	 * @return IPアドレス
	 */
	public InetAddress getTargetIpAddress()
	{
		return mSndIpAddress;
	}

	/**
	 * <P>要求パケットの取得。</P>
	 * @param index 何番目のメッセージか (0から)
	 * @return 要求パケット。nullのとき全て送った
	 */
	public abstract byte[] getRequest( int index );

	/**
	 * <P>応答パケットの分析。</P>
	 * @param packet 受信したパケット
	 * @param index 何番目のメッセージか
	 * @return true:成功
	 */
	public abstract boolean analyzeResponse( DatagramPacket packet, int index );

	/**
	 * <P>ヘッダをつける。</P>
	 * 16 bytes, big-endian: sequence, 0, mCommand, payload length, OEM code 0xFFFF, individual
	 * code, 4 zero bytes; then the payload (the same layout as Nwg's header).
	 * @param data ペイロード
	 * @return ヘッダ付きのメッセージ
	 */
	protected byte[] makeHeader( byte[] data )
	{
		byte[] res = new byte[data.length + 16];
		synchronized ( NwgDatagram.class ) {
			mSequenceNumber++;
			if ( 0xffff < mSequenceNumber ) mSequenceNumber = 1;
			res[0] = (byte)( mSequenceNumber >> 8 );
			res[1] = (byte)mSequenceNumber;
		}
		res[4] = (byte)( mCommand >> 8 );
		res[5] = (byte)mCommand;
		res[6] = (byte)( data.length >> 8 );
		res[7] = (byte)data.length;
		res[8] = (byte)0xff;
		res[9] = (byte)0xff;
		res[10] = (byte)( mSndIndividualCode >> 8 );
		res[11] = (byte)mSndIndividualCode;
		System.arraycopy( data, 0, res, 16, data.length );
		return res;
	}

	/**
	 * <P>応答ヘッダのチェック。</P>
	 * The command (bytes 4-5) must be the request's with bit 15 set, and the length (bytes 6-7)
	 * the number of bytes after the header.
	 * @param header 応答の先頭16バイト
	 * @param length ヘッダの後のバイト数
	 * @return true:正常
	 */
	protected boolean checkResponseHeader( byte[] header, short length )
	{
		int command = ( ( header[4] & 0xff ) << 8 ) | ( header[5] & 0xff );
		int len = ( ( header[6] & 0xff ) << 8 ) | ( header[7] & 0xff );
		return ( ( ( mCommand | 0x8000 ) & 0xffff ) == command ) && ( ( length & 0xffff ) == len );
	}
}
