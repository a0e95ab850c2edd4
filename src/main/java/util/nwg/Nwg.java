/*
 * Finds and controls devices over UDP through DatagramClient, putting the 16-byte header from
 * makeHeader in front of every message it builds. search broadcasts a discovery message, asks each
 * responder for its firmware version and keeps those that answer exactly once. The resulting
 * NwgInfo supplies the address and individual code that the later serial calls put in their
 * messages. getConfigData, reboot and revisionup instead let an NwgDatagram build each request and
 * judge each reply, with retries. The sequence counter is static, so all instances share it.
 */
package util.nwg;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Vector;

import system.SystemProperty;
import system.v30.V30SystemProperty;

/**
 * NWGのコンフィグレータぽい機能を実現するクラス
 */
public class Nwg extends SystemProperty implements NwgCommand
{
	//ポート
	private int mPort;
	private static final short OEM_CODE = (short)0xffff;		//OEMコード
	//シーケンス番号
	private static int mSequenceNumber = 0;
	//ブロードキャストアドレス
	private static final String BROADCAST_ADDRESS = "255.255.255.255";

	/**
	 * コンストラクタ
	 */
	public Nwg()
	{
		// 4449 is the port used when none is given or when 0 is passed.
		mPort = 4449;
	}

	/**
	 * コンストラクタ
	 */
	public Nwg(int port)
	{
		if (0 == port){
			mPort = 4449;
		}else{
			mPort = port;
		}
	}

	/**
	 * NWGを検索する
	 * @return NWG情報の配列。nullのとき見つからず
	 */
	public NwgInfo[] search()
	{
		//デバッグ出力(search)
		V30SystemProperty.println(2, "NWG Search ..."); 	//D2

		Vector nwgs;
		Vector vec;
		NwgInfo nwgInfo;
		NwgInfo[] nwgInfos;
		int i,count;

		//NWGを検索する
		nwgs = searchSub();
		//NwgInfo配列を作成して、必要な情報を取得、格納する
		nwgInfos = new NwgInfo[nwgs.size()];
		// i walks all replies, while count advances only for devices whose firmware query got
		// exactly one answer, so the kept entries are packed at the front.
		for (i = 0,count = 0; i < nwgs.size(); i++)
		{
			//NWGから必要な情報を取得して、取り出す
			nwgInfo = new NwgInfo((DatagramPacket)nwgs.elementAt(i));
			//拾ってきたNWGに対してファームバージョンを知りたい
			vec = getFwVersion(nwgInfo);
			//ファームバージョン情報が有効の場合
			if(1 == vec.size())
			{
				nwgInfo.setFwVersion((DatagramPacket)vec.elementAt(0));
				nwgInfos[count++] = nwgInfo;
			}
		}

		//見つからなかった場合
		if (0 == count)
		{
			return (NwgInfo[])null;
		}

		//NWGが見つかったとき

		//１）配列の大きさを修正
		NwgInfo[] tmp;
		// Copies the kept entries into an array of exact size. Example: three replies with two
		// valid ones give a result of length 2.
		tmp = new NwgInfo[count];
		for( i = 0; i < count; i++ )tmp[i] = nwgInfos[i];
		nwgInfos = tmp;

		//デバッグ出力(search)
		V30SystemProperty.println(2, "NWG Search end..."); 	//D2

		return (NwgInfo[])nwgInfos;
	}

	/**
	 * NWGを検索する下請け関数
	 */
	private Vector searchSub()
	{
		// The payload is the bytes of this text in the platform default charset, followed by the
		// current hour, minute and second as two big-endian bytes each; at 14:05:09 the tail is 00
		// 0E 00 05 00 09.
		byte[] msg = "NWG4 Check".getBytes();
		byte[] temp;
		Calendar cal = Calendar.getInstance();

		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		int len = msg.length;

		temp = new byte[len+6];

		temp[len+0] = (byte)((hour >>8)&0xff);
		temp[len+1] = (byte)((hour >>0)&0xff);
		temp[len+2] = (byte)((minute >>8)&0xff);
		temp[len+3] = (byte)((minute >>0)&0xff);
		temp[len+4] = (byte)((second >>8)&0xff);
		temp[len+5] = (byte)((second >>0)&0xff);

		System.arraycopy(msg,0,temp,0,msg.length);
		msg = temp;
		msg = makeHeader(msg
				 ,0x4101
				 ,0		//individual code
				 );

		try
		{
			InetAddress address = InetAddress.getByName(BROADCAST_ADDRESS);
			//送信データを送る
			DatagramClient client = new DatagramClient(
				0
				,msg
				,0
				,mPort
				,address
				,0
				,3000);

			// Broadcast to mPort with a 3000 ms wait; search treats each element of the returned
			// Vector as one responder's DatagramPacket.
			return client.transaction();
		}
		catch(UnknownHostException e)
		{
		}
		// Reached only when the broadcast address cannot be resolved.
		return (Vector)null;
	}

	/**
	 * NWGのファームのバーションを取得する
	 */
	private Vector getFwVersion(NwgInfo nwgInfo)
	{
		//メッセージを作成する
		byte[] msg = makeHeader(nwgInfo.getIpAddress().getAddress()
		 ,0x4104					//command
		 ,nwgInfo.getIndividualCode()
		);

		try
		{
			// The payload is the device's raw address bytes, and the header carries that device's
			// individual code. It still goes to the broadcast address, with a 5000 ms wait.
			InetAddress address = InetAddress.getByName(BROADCAST_ADDRESS);
			//送信データを送る
			DatagramClient client = new DatagramClient(
				0
				,msg
				,0
				,mPort
				,address
				,1
				,5000);
			return client.transaction();
		}
		catch(UnknownHostException e)
		{
		}
		return (Vector)null;
	}

	public Vector connectOld(NwgInfo nwgInfo, int serialNumber) throws Exception
	{
		int timeout;
		int command;

		// Serial port 0 or 1 picks the command code; a null target or any other port number throws
		// before anything is sent. Both ports use a 180000 ms wait.
		if (null == nwgInfo)throw new Exception("Target NetGenesis not specify.(Nwg.connect)");
		else if(0 == serialNumber)
		{
			command = 0x016a;
			timeout = 180000;
		}
		else if(1 == serialNumber)
		{
			command = 0x016b;
			timeout = 180000;
		}
		else
		{
			throw new Exception("Serial port number must be 0 or 1.(Nwg.connect)");
		}
		return excuteConnectionAndDisconnection(nwgInfo,command,timeout);
	}

	/**
	 * シリアルの切断
	 * @param nwgInfo NWG情報
	 * @param serialNumber 0,1 for Nwg4
	 */
	public Vector disconnectOld(NwgInfo nwgInfo, int serialNumber) throws Exception
	{
		int timeout;
		int command;

		// Same checks as connectOld, with its own command codes and a 180000 ms wait.
		if (null == nwgInfo)throw new Exception("Target NetGenesis not specify.(Nwg.disconnect)");
		else if(0 == serialNumber)
		{
			command = 0x0168;
			timeout = 180000;
		}
		else if(1 == serialNumber)
		{
			command = 0x0169;
			timeout = 180000;
		}
		else
		{
			throw new Exception("Serial port number must be 0 or 1.(Nwg.disconnect)");
		}
		return excuteConnectionAndDisconnection(nwgInfo,command,timeout);
	}

	public Vector getSerialState(NwgInfo nwgInfo, int serialNumber) throws Exception
	{
		int timeout;
		int command;

		// Same checks, with a 3000 ms wait.
		if (null == nwgInfo)throw new Exception("Target NetGenesis not specify.(Nwg.getSerialState)");
		else if(0 == serialNumber)
		{
			command = 0x0164;
			timeout = 3000;
		}
		else if(1 == serialNumber)
		{
			command = 0x0165;
			timeout = 3000;
		}
		else
		{
			throw new Exception("Serial port number must be 0 or 1.(Nwg.getSerialState)");
		}
		return excuteConnectionAndDisconnection(nwgInfo,command,timeout);
	}

	public Vector switchingLocationOld(NwgInfo nwgInfo, int serialNumber, int location) throws Exception
	{
		byte[] msg = new byte[2];
		int timeout;
		int command;

		if (null == nwgInfo)throw new Exception("Target NetGenesis not specify.(Nwg.switchingLocation)");
		else if(0 == serialNumber)
		{
			command = 0x016e;
			timeout = 3000;
		}
		else if(1 == serialNumber)
		{
			command = 0x016f;
			timeout = 3000;
		}
		else
		{
			throw new Exception("Serial port number must be 0 or 1.(Nwg.switchingLocation)");
		}

		// Location must be 0 to 3 and is sent as a two-byte big-endian payload, so location 2
		// becomes 00 02.
		if ((0 > location) || (3 < location))throw new Exception("Switching location number must be 0 - 3.(Nwg.switchingLocation)");
		else{
			//メッセージを作成する
			msg[0] = (byte)(location >> 8 & 0xff);
			msg[1] = (byte)(location & 0xff);
		}
		//メッセージを作成する
		msg = makeHeader(msg
		 ,command
		 ,nwgInfo.getIndividualCode()
		);
		//送信先のIPアドレスを取得
		InetAddress address = nwgInfo.getIpAddress();
		//送信データを送る
		DatagramClient client = new DatagramClient(
				0
				,msg
				,0
				,mPort
				,address
				,1
				,timeout);
		// This message goes straight to the device's own address, not to broadcast.
		return client.transaction();
	}

	/**
	 * Shared by connectOld, disconnectOld and getSerialState. The payload is the device's raw
	 * address bytes, headed by the given command and the device's individual code, and it is sent
	 * to that address.
	 */
	private Vector excuteConnectionAndDisconnection(NwgInfo nwgInfo,int command,int timeout )
	{
		//送信先のIPアドレスを取得
		InetAddress address = nwgInfo.getIpAddress();
		//メッセージを作成する
		byte[] msg = makeHeader(
		 address.getAddress()
		 ,command					//command
		 ,nwgInfo.getIndividualCode()
		);

		//送信データを送る
		DatagramClient client = new DatagramClient(
				0
				,msg
				,0
				,mPort
				,address
				,1
				,timeout);
		return client.transaction();
	}

	/**
	 * 通信を行う
	 * @param datagram 送受信データのモデルクラスのインスタンス
	 */
	public void getConfigData(NwgDatagram datagram)
		throws NwgException
	{
		int i,count;
		byte[] msg;

		// count indexes the datagram's requests; a null request means all of them were answered,
		// and the method returns normally.
		for (count = 0;; count++)
		{
			//リクエストメッセージを取得
			msg = datagram.getRequest(count);
			//全てのリクエストを送った場合
			//終了（正常）
			if (null == msg)return;

			//タイムアウト３秒、リトライ５回
			for (i = 0; i < 5; i++)
			{
				// Each request gets up to 5 attempts of 3000 ms to the datagram's target. An
				// attempt counts only with exactly one reply that analyzeResponse accepts for the
				// same index. If all five fail, i ends at 5 and an NwgException with
				// nNO_RESPONSE_NWG is thrown.
				DatagramClient client = new DatagramClient(
					0
					,msg				//send
					,0					//offset
					,mPort
					,datagram.getTargetIpAddress()
					,1
					,3000);

				//送受信を行う
				Vector vec = client.transaction();
				DatagramPacket p;

				if (1 == vec.size())
				{
					p = (DatagramPacket)vec.elementAt(0);
					//レスポンスを分析
					if (true ==  datagram.analyzeResponse(p,count))
					{
						break;
					}
				}
			}
			//指定回数以内に応答が得られなかった場合
			//終了(異常)
			if (5 == i)throw new NwgException(NwgException.nNO_RESPONSE_NWG,"");
        }
	}

	public void reboot(NwgDatagram datagram)
		throws NwgException
	{
		byte[] msg;

		try
		{
			// Only request 0 is sent, by broadcast with a 3000 ms wait; anything but exactly one
			// reply throws.
			InetAddress address = InetAddress.getByName(BROADCAST_ADDRESS);

			//リクエストメッセージを取得
			msg = datagram.getRequest(0);
			DatagramClient client = new DatagramClient(
				0
				,msg				//send
				,0					//offset
				,mPort
				,address
				,1
				,3000);

			//送受信を行う
			Vector vec = client.transaction();
			if (1 != vec.size())
			{
				throw new NwgException(NwgException.nNO_RESPONSE_NWG,"");
			}

			DatagramPacket p = (DatagramPacket)vec.elementAt(0);
			//レスポンスを分析
			datagram.analyzeResponse(p,0);
		}
		catch(UnknownHostException e)
		{
		}
	}

	public void revisionup(NwgDatagram datagram)
		throws NwgException
	{
		int i,count;
		byte[] msg;

		// Same request loop as getConfigData, but every attempt is broadcast with a 5000 ms wait.
		// If the broadcast address cannot be resolved, the method ends without an exception.
		for (count = 0;; count++)
		{
			//リクエストメッセージを取得
			msg = datagram.getRequest(count);
			//全てのリクエストを送った場合
			//終了（正常）
			if (null == msg)return;

			//タイムアウト５秒、リトライ５回
			for (i = 0; i < 5; i++)
			{
				try
				{
					InetAddress address = InetAddress.getByName(BROADCAST_ADDRESS);
					DatagramClient client = new DatagramClient(
						0
						,msg				//send
						,0					//offset
						,mPort
						,address
						,1
						,5000);

					//送受信を行う
					Vector vec = client.transaction();
					DatagramPacket p;

					if (1 == vec.size())
					{
						p = (DatagramPacket)vec.elementAt(0);
						//レスポンスを分析
						if (true ==  datagram.analyzeResponse(p,count))
						{
							break;
						}
					}
				}
				catch(UnknownHostException e)
				{
					return;
				}
			}
			//指定回数以内に応答が得られなかった場合
			//終了(異常)
			if (5 == i)throw new NwgException(NwgException.nNO_RESPONSE_NWG,"");
        }
	}

	/**
	 * シーケンス番号を取得する
	 * @return シーケンス番号
	 */
	private int getSequenceNumber()
	{
		// The increment comes first, so the first header carries 1; after 0xffff the counter wraps
		// to 1.
		mSequenceNumber++;
		if (0xffff < mSequenceNumber)mSequenceNumber = 1;
		return mSequenceNumber;
	}

    /**
     * ヘッダをつける
     * @param data データ
     * @param command コマンド
     * @param individualCode 個別コード
     */
	private byte[] makeHeader(byte [] data,int command,int individualCode)
	{
		// The header is 16 bytes of big-endian pairs: sequence, two zero bytes, command, data
		// length, OEM code, individual code, then four zero bytes, followed by the data. Example:
		// 22 data bytes make a 38-byte message with bytes 6 and 7 set to 00 16.
		byte[] res = new byte[data.length + 16];

		//byte:seq_high,byte:seq_low
		int seq = getSequenceNumber();
		// Only the low 16 bits are sent, and the wrap in getSequenceNumber keeps the value within
		// them.
		res[0] = (byte)((seq>>8) & 0xff);
		res[1] = (byte)(seq & 0xff);

		res[2] = (byte)((0>>8) & 0xff);
		res[3] = (byte)(0 & 0xff);
		//byte:command_high,byte:command_low
		res[4] = (byte)((command>>8) & 0xff);
		res[5] = (byte)(command & 0xff);
		//byte:data_len_high,byte:data_len_low
		res[6] = (byte)((data.length>>8) & 0xff);
		res[7] = (byte)(data.length & 0xff);
		//byte:oem_high,byte:oem_low
		res[8] = (byte)((OEM_CODE>>8) & 0xff);
		// Both OEM bytes come out as FF: OEM_CODE is -1 as a short, and masking with 0xff drops
		// the sign bits carried by the shift.
		res[9] = (byte)(OEM_CODE & 0xff);
		//byte:individual_high,byte:individual_low
		res[10] = (byte)((individualCode>>8) & 0xff);
		res[11] = (byte)(individualCode & 0xff);
		res[12] = 0;
		res[13] = 0;
		res[14] = 0;
		res[15] = 0;
		//data
		System.arraycopy(
			data,0,
			res,16,
			data.length);
		return res;
	}
}
