package util.nwg;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Vector;

import system.v30.V30SystemProperty;

/**
 * Sends one UDP message and collects the replies. Every UDP send of the program goes through
 * here. The Java system properties nwg.udp.target and nwg.udp.port, when set, replace the
 * destination address and port of every send (e.g. 127.0.0.1 and 14449 for the stand-in device).
 */
public class DatagramClient
{
	/** 受信バッファのサイズ (最大の応答は16+4+1154バイト)。 */
	private static final int iRECEIVE_BUFFER_SIZE = 2048;

	private int mLocalPort;
	private byte[] mSend;
	private int mOffset;
	private int mRemotePort;
	private InetAddress mAddress;
	private int mMaxReplies;
	private int mTimeout;

	/**
	 * コンストラクタ
	 * @param localPort 自ポート (0:任意)
	 * @param send 送信データ
	 * @param offset 送信データの開始位置
	 * @param remotePort 送信先ポート
	 * @param address 送信先アドレス
	 * @param maxReplies この数の応答で終了する (0:タイムアウトまで全て集める)
	 * @param timeout タイムアウト(ミリ秒)
	 */
	public DatagramClient( int localPort, byte[] send, int offset, int remotePort,
		InetAddress address, int maxReplies, int timeout )
	{
		mLocalPort = localPort;
		mSend = send;
		mOffset = offset;
		mRemotePort = Integer.getInteger( "nwg.udp.port", remotePort ).intValue();
		mAddress = address;
		mMaxReplies = maxReplies;
		mTimeout = timeout;
	}

	/**
	 * 送信して、応答を受信する
	 * @return 受信したDatagramPacketのVector (応答が無いときは空)
	 */
	public Vector transaction()
	{
		Vector replies = new Vector();
		DatagramSocket socket = null;
		try {
			String target = System.getProperty( "nwg.udp.target" );
			InetAddress address = ( null == target ) ? mAddress : InetAddress.getByName( target );
			socket = new DatagramSocket( mLocalPort, V30SystemProperty.getSourceIp() );
			socket.setBroadcast( true );
			socket.send( new DatagramPacket( mSend, mOffset, mSend.length - mOffset, address, mRemotePort ) );
			long end = System.currentTimeMillis() + mTimeout;
			while ( ( 0 == mMaxReplies ) || ( replies.size() < mMaxReplies ) ) {
				long rest = end - System.currentTimeMillis();
				if ( 0 >= rest ) break;
				socket.setSoTimeout( (int)rest );
				DatagramPacket packet = new DatagramPacket( new byte[iRECEIVE_BUFFER_SIZE], iRECEIVE_BUFFER_SIZE );
				socket.receive( packet );
				replies.addElement( packet );
			}
		} catch ( IOException e ) {
			// timeout, or the send failed: the replies so far are the result
		} finally {
			if ( null != socket ) socket.close();
		}
		return replies;
	}
}
