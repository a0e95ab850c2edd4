package util.nwg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.util.Vector;

import util.com.ByteArray;
import util.com.LEDataInputStream;
import util.com.LEDataOutputStream;

/**
 * Reads the device configuration one block per request. For every index, the offset equals the
 * previous offset plus the previous size (0, 180, 308 ...), and the last block ends at 20308 + 12
 * = 20320. The two tables must stay the same length, and every offset must stay below 32768 or the
 * short values turn negative.
 */
public final class NwgDatagramReadConfig extends NwgDatagram
{
	//コンフィグオフセット
	private static final short[] mConfigOffset =
	{
		//IO NAME                         : 180Byte,
		(short)0
		//DCE/DTE NAME                    : 128Byte,
		,(short)180
		//MEMORY                          : 364Byte,
		,(short)308
		//SYSTEM                          : 1100Byte,
		,(short)672
		//NETWORK Primary                 : 140Byte,
		,(short)1772
		//NETWORK Secondary               : 76Byte,
		,(short)1912
		//NETWORK Tertiary                : 980Byte
		,(short)1988
		//WAN port.INTERFACE,MEDIA Primary: 364Byte
		,(short)2968
		//WAN port.INTERFACE,MEDIA        : 1100Byte
		,(short)3332
		//WAN port.LINE SPEED             : 140Byte
		,(short)4432
		//WAN port.CLOCK                  : 76Byte
		,(short)4572
		//WAN port.STATIC ROUTE           : 980Byte
		,(short)4648
		//WAN port.UTILITY Primary        : 200Byte
		,(short)5628
		//WAN port.UTILITY                : 340Byte
		,(short)5828
		//WAN port.ROUTING PROTOCOL Primary 432Byte
		,(short)6168
		//WAN port.ROUTING PROTOCOL       : 256Byte
		,(short)6600
		//WAN port.EXT. HEADER INF Primary: 360Byte
		,(short)6856
		//WAN port.EXT. HEADER INF        : 360Byte
		,(short)7216
		//WAN port.DIALING SELECT Primary : 280Byte
		,(short)7576
		//WAN port.DIALING SELECT         : 4Byte
		,(short)7856
		//LAN port.INTERFACE,MEDIA        : 340Byte
		,(short)7860
		//LAN port.ROUTING_PROTOCOL       : 432Byte
		,(short)8200
		//LAN port.EXT. HEADER INF        : 256Byte
		,(short)8632
		//LAN port.DIALING SELECT         : 360Byte
		,(short)8888
		//POWER_SAVE Primary              : 360Byte
		,(short)9248
		//POWER_SAVE                      : 280Byte
		,(short)9608
		//SPECIAL                         : 4Byte
		,(short)9888
		//IP FILTER Primary               : 1154Byte
		,(short)9892
		//IP FILTER                       : 1154Byte
		,(short)11046
		//IP POLICY                       : 28Byte
		,(short)12200
		//IP NAT Primary                  : 800Byte
		,(short)12228
		//IP NAT                          : 776Byte
		,(short)13028
		//IP ICMP Primary                 : 80Byte
		,(short)13804
		//IP ICMP                         : 908Byte
		,(short)13884
		//IP NAT LAN Primary              : 768Byte
		,(short)14792
		//IP NAT LAN                      : 768Byte
		,(short)15560
		//IP NAT LOOKUP Primary           : 768Byte
		,(short)16328
		//IP NAT LOOKUP                   : 908Byte
		,(short)17096
		//IP NAT SPI WORK                 : 768Byte
		,(short)18004
		//IP NAT AURORA WORK              : 768Byte
		,(short)18772
		//IP NAT AURORA POOL WORK         : 768Byte
		,(short)19540
		//ATM PORT                        : 12Byte
		,(short)20308
	};

	//コンフィグサイズ
	private static final short[] mConfigSize =
	{
		//IO NAME                         : 180Byte,
		(short)180
		//DCE/DTE NAME                    : 128Byte,
		,(short)128
		//MEMORY                          : 364Byte,
		,(short)364
		//SYSTEM                          : 1100Byte,
		,(short)1100
		//NETWORK Primary                 : 140Byte,
		,(short)140
		//NETWORK Secondary               : 76Byte,
		,(short)76
		//NETWORK Tertiary                : 980Byte
		,(short)980
		//WAN port.INTERFACE,MEDIA Primary: 364Byte
		,(short)364
		//WAN port.INTERFACE,MEDIA        : 1100Byte
		,(short)1100
		//WAN port.LINE SPEED             : 140Byte
		,(short)140
		//WAN port.CLOCK                  : 76Byte
		,(short)76
		//WAN port.STATIC ROUTE           : 980Byte
		,(short)980
		//WAN port.UTILITY Primary        : 200Byte
		,(short)200
		//WAN port.UTILITY                : 340Byte
		,(short)340
		//WAN port.ROUTING PROTOCOL Primary 432Byte
		,(short)432
		//WAN port.ROUTING PROTOCOL       : 256Byte
		,(short)256
		//WAN port.EXT. HEADER INF Primary: 360Byte
		,(short)360
		//WAN port.EXT. HEADER INF        : 360Byte
		,(short)360
		//WAN port.DIALING SELECT Primary : 280Byte
		,(short)280
		//WAN port.DIALING SELECT         : 4Byte
		,(short)4
		//LAN port.INTERFACE,MEDIA        : 340Byte
		,(short)340
		//LAN port.ROUTING_PROTOCOL       : 432Byte
		,(short)432
		//LAN port.EXT. HEADER INF        : 256Byte
		,(short)256
		//LAN port.DIALING SELECT         : 360Byte
		,(short)360
		//POWER_SAVE Primary              : 360Byte
		,(short)360
		//POWER_SAVE                      : 280Byte
		,(short)280
		//SPECIAL                         : 4Byte
		,(short)4
		//IP FILTER Primary               : 1154Byte
		,(short)1154
		//IP FILTER                       : 1154Byte
		,(short)1154
		//IP POLICY                       : 28Byte
		,(short)28
		//IP NAT Primary                  : 800Byte
		,(short)800
		//IP NAT                          : 776Byte
		,(short)776
		//IP ICMP Primary                 : 80Byte
		,(short)80
		//IP ICMP                         : 908Byte
		,(short)908
		//IP NAT LAN Primary              : 768Byte
		,(short)768
		//IP NAT LAN                      : 768Byte
		,(short)768
		//IP NAT LOOKUP Primary           : 768Byte
		,(short)768
		//IP NAT LOOKUP                   : 908Byte
		,(short)908
		//IP NAT SPI WORK                 : 768Byte
		,(short)768
		//IP NAT AURORA WORK              : 768Byte
		,(short)768
		//IP NAT AURORA POOL WORK         : 768Byte
		,(short)768
		//ATM PORT                        : 12Byte
		,(short)12
	};

	//受信データ
	private Vector mRcvData;

	/**
	 * コンストラクタ
	 */
	public NwgDatagramReadConfig()
	{
		// mRcvData starts empty and gains one block per accepted response.
		mCommand = 0x0201;
		mRcvData = new Vector();
	}

	public void makeRequest(NwgInfo nwgInfo)
	{
		super.makeRequest(nwgInfo);
	}

	public boolean isSuccess()
	{
		return super.isSuccess();
	}


	/**
	 * リクエストを取得する
	 * @param index インデックス(0スタート)
	 * @return リクエストの配列。nullのとき全てのリクエストを取得した
	 */
	public byte[] getRequest(int index)
	{
		//オフセットは通訳しても不変であることを前提とするが、実行時の有効性チェック
		if (mConfigOffset.length <= index)return null;

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		LEDataOutputStream ldos = new LEDataOutputStream(baos);

		try
		{
			// The payload is just the two-byte little-endian offset. Example: index 1 gives 180,
			// sent as B4 00.
			ldos.writeShortLE((short)mConfigOffset[index]);
		}catch(IOException e){}
		return makeHeader(baos.toByteArray());
	}

	/**
	 * レスポンスを分析する
	 * 内部でメンバの値が変更されるので、getRequestとの連携ではじめてread
	 * configのNwgDatagramクラスが実装されることになる
	 * @param packet 受信したutil.com.packet
	 * @param index 何番目のメッセージか
	 * @return true:成功 false:失敗
	 */
	public boolean analyzeResponse(DatagramPacket packet, int index)
	{
		//レスポンスが不正
		mResult = false;

		//オフセットは通訳しても不変であることを前提とするが、実行時の有効性チェック
		if (mConfigOffset.length <= index)return false;
		if (mConfigSize.length <= index)return false;

		try
		{
			//受信データをコピー(dsの機能で)
			byte[] temp = ByteArray.subByteArray(packet.getData(),0,packet.getLength());
			// Copies only the received length, because the packet buffer can be larger than the
			// datagram.
			LEDataInputStream ds = new LEDataInputStream(
				new ByteArrayInputStream(temp));

			//レスポンスヘッダ部分を読む
			temp = new byte[16];
			// A datagram shorter than 16 bytes makes readFully throw, and the method returns
			// false.
			ds.readFully(temp);
			//レスポンスヘッダが不正な場合
			if (false == checkResponseHeader(temp,(short)ds.available()))
			{
				return false;
			}
			//データ部分を読み直す
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			LEDataOutputStream dos = new LEDataOutputStream(baos);

			//個別コードとのXORを解く
			int i;
			// Undoes the XOR 16 bits at a time. An odd trailing byte is not decoded and is
			// dropped.
			int count = ds.available() /2;
			for (i = 0; i < count; i++)
			{
				dos.writeShortLE(ds.readShortLE() ^ mSndIndividualCode);
			}
			//１）ストリームを作成
			ds = new LEDataInputStream(new ByteArrayInputStream(baos.toByteArray()));
			//２）オフセット
			if (ds.readShortLE() != mConfigOffset[index])
			{
				return false;
			}

			//３）サイズ
			short sz = ds.readShortLE();
			if (sz != mConfigSize[index])
			{
				return false;
			}
			//szByte読む
			byte[] stuff = new byte[sz];
			// If fewer than sz bytes remain, this throws, and nothing is stored.
			ds.readFully(stuff);
			//データに残す
			mRcvData.addElement(stuff);

			mResult = true;
		}
		catch(IOException e)
		{
			return false;
		}
		return mResult;
	}

	/**
	 * 通信結果から取得したデータを取得する
	 * このメッセージにおいては意味のある関数
	 * 他のメッセージでは不要
	 * @return リクエスト時とは異なる形式のデータ
	 */
	public byte[] getData()
	{
		// mRcvData is set in the constructor, so this check never returns null here. With no
		// blocks, the result is an empty array.
		if (null == mRcvData)return null;
		//取得できた文字を返す
		try
		{
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int sz = mRcvData.size();
			int i;

			//データからくみ上げる
			for (i = 0; i < sz; i++)
			{
				// The blocks are contiguous, so after all requests succeed, the 20320-byte result
				// holds configuration offset k at index k.
				baos.write((byte[])mRcvData.elementAt(i));
			}
			return baos.toByteArray();
		}
		catch(IOException e)
		{
			return null;
		}
	}
}
