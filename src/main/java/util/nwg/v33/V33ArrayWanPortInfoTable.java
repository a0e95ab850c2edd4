/*
 * Holds the WAN port records decoded from a wanportinfo reply: a port count, one
 * WanPortInformationTable per port and a validity flag. setData decodes a little-endian byte array
 * in one pass. It either fills the records and sets mValid, or resets all three fields on any
 * exception, and the byte-array constructor simply calls it. Records are stored and returned as
 * clones and looked up by the port number they carry, and clone copies each record.
 */
package util.nwg.v33;

import java.io.ByteArrayInputStream;
import java.io.Serializable;

import util.com.ByteEx;
import util.com.InetAddressEx;
import util.com.LEDataInputStream;
import util.com.StringEx;
import util.nwg.NwgCommand;
import util.nwg.V3NwgCommand;
import util.nwg.WanPortInformationTable;

/**
*
* V33ArrayWanPortInfoTable
*
*	V33以降で使用されるWanPortInfo管理クラス
*
*	機能概要：
*		最大ポート数と、ポートごとのWanPortInfoを保持する。
*
*	関連クラス：
*		WanPortInformationTable
*
*/
public class V33ArrayWanPortInfoTable
				implements NwgCommand,V3NwgCommand,Cloneable,Serializable  {

		//	最大Wanポート数
	private short 							mMaxWanPortCount;

		//	各ポートの設定内容を設定する
	private WanPortInformationTable[] 		mWanPortInformationTable;

	 	// データが有効か否か
	private boolean				 			mValid;


	/**
	 * コンストラクタ
	 *
	 */
	public V33ArrayWanPortInfoTable() {
		mMaxWanPortCount	     		= 0;
		mWanPortInformationTable 		= null;
		mValid 					 		= false;
	}

	/**
     * コンストラクタ  (byte配列から直接構築)
     *
     * @param 	 data   設定に必要なbyte配列
     */
    public V33ArrayWanPortInfoTable( byte[] data ) {

        try {

            // setData catches its own exceptions and returns false, leaving the object empty and
            // invalid.
            setData( data );

        } catch (Exception ex) {

        	mMaxWanPortCount	     = 0;
    		mWanPortInformationTable = null;
    		mValid 					 = false;
        }
    }


	/**
	*
	*	データが有効か否かを取得する
	*
	*	@return true : 有効
	*
	*/
	public boolean isValid() {
		return mValid;
	}

    /**
     * WanPortInfo の登録
     *
     * @param  data  クラスに設定する WanPortInfo データ
     * @param  index 登録位置
     *
     */
	private void setWanPortInformationTable( WanPortInformationTable data, int index ) {

		try {

			// A clone is stored, so later changes to the caller's record do not reach this table.
			mWanPortInformationTable[index] = (WanPortInformationTable)data.clone();

		} catch (Exception ex) {

		}
    }


    /**
     * WanPortInfo の取得　　（特定のポート番号のWanPortInfoを取得する）
     * @param  portno		ポート番号
     * @return 				リクエストされたポート番号のWanPortInfo を取得する
     *
     */
    public WanPortInformationTable getWanPortInformationTable( int portno ) {

        try {

        	// The lookup matches on the port number stored in each record, not on the array index,
        	// and no match, no decoded data or any error returns null.
        	for ( int cnt = 0; cnt < mWanPortInformationTable.length; cnt++ ) {
        		if ( portno == this.mWanPortInformationTable[cnt].getPortNo() ) {
        			return (WanPortInformationTable)mWanPortInformationTable[cnt].clone();
        		}
        	}

            return null;

        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * 	最大WANポート数の設定
     * 	@param data  	クラスに設定する 最大WANポート数
     */
	private void setMaxWanPortCount( short data ) {
		try {

			// A negative count makes the allocation throw and leaves the array null, so setData
			// reports failure, while a count of zero gives an empty table.
			mWanPortInformationTable = new WanPortInformationTable[data];
			mMaxWanPortCount	 	 = data;

		} catch (Exception ex) {

			mWanPortInformationTable = null;
			mMaxWanPortCount		 = 0;
			mValid					 = false;

		}
	}

	/**
	 * 	最大WANポート数の取得
	 * 	@return 	クラスが保持する最大WANポート数
	 */
	public short getMaxWanPortCount() {
		return mMaxWanPortCount;
	}

    /**
     * Byte配列からのデータ登録　（総合的にデータ登録を実施）
     *
     * @param  data  		クラスに設定する byte 配列
     * @return 				true : データの設定が正常に行えた
     *
     */
    public boolean setData( byte[] data ) {

        ByteArrayInputStream 	arrayinputstream = new ByteArrayInputStream( data );
        LEDataInputStream 		datainputstream  = new LEDataInputStream( arrayinputstream );

        try {

        	//	先頭2バイトは読み飛ばす
        	datainputstream.readShortLE();

        	//	最大ポート数
        	setMaxWanPortCount( datainputstream.readShortLE() );
        	// The layout so far is 2 skipped bytes and then a 16-bit port count, and a null array
        	// here means that count was negative.
        	if ( null == mWanPortInformationTable ) {
        		return false;
        	}

        	//	各ポートの設定内容を設定する
        	for (int cnt = 0; cnt < getMaxWanPortCount(); cnt++ ) {

        	    WanPortInformationTable infotable = new WanPortInformationTable();
            	// Each record reads, in this order, a 16-bit port number and client mode, IP
            	// address and subnet mask, a 6-byte MAC, 2 padding bytes, default gateway, four
            	// DNS servers, DHCP server, two 32-bit lease times, and then 64-byte host and
            	// domain names.
            	infotable.setPortNo( datainputstream.readShortLE() );

                infotable.setClientMode( datainputstream.readShortLE() );

                infotable.setIpAddress( datainputstream.readInetAddressLE() );
                infotable.setSubNetMask( datainputstream.readInetAddressLE() );


                byte[] macaddressbyte = new byte[6];
                datainputstream.read( macaddressbyte );
                infotable.setMacAddress( macaddressbyte );

                //　ダミーデータを読み取って、パディングを行う
                byte[] dummydata = new byte[2];
                datainputstream.read( dummydata );

                infotable.setDefaultGateway( datainputstream.readInetAddressLE() );
                infotable.setPrimaryDns( datainputstream.readInetAddressLE() );
                infotable.setSecondaryDns( datainputstream.readInetAddressLE() );
                infotable.setThirdDns( datainputstream.readInetAddressLE() );
                infotable.setFourthDns( datainputstream.readInetAddressLE() );
                infotable.setDhcpServer( datainputstream.readInetAddressLE() );

                infotable.setLeasedTime( datainputstream.readIntLE() );
                infotable.setLeasedRestTime( datainputstream.readIntLE() );

                byte[]	 buf = new byte[64];
				// Each name takes 64 bytes and is decoded from SJIS between two trimming steps.
				datainputstream.readFully( buf );
				String tmphost = StringEx.CStringTrim( new String( ByteEx.CByteTrim( buf ), "SJIS" ) );
				infotable.setHostName( tmphost );

				buf = new byte[64];
				datainputstream.readFully( buf );
				String tmpdomain = StringEx.CStringTrim( new String( ByteEx.CByteTrim( buf ), "SJIS" ) );
				infotable.setDomainName( tmpdomain );

				setWanPortInformationTable( infotable, cnt );
        	}

            // mValid is set only after the loop finishes without an exception.
            mValid = true;
            return true;

        } catch (Exception ex) {

        	// A failure discards both the old records and the partly decoded ones.
        	mWanPortInformationTable = null;
        	mMaxWanPortCount		 = 0;
        	mValid					 = false;

            return false;
        }
    }


    /**
     * 	指定ポートにIPアドレスが割り当てられているか否か
     *
     * @param  portno		ポート番号
     * @return 				true : IPアドレスが 0 以外
     */
    public boolean isRenew( int portno ) {

    	// The port must be present, because for an unknown port the lookup returns null and this
    	// call throws NullPointerException; an address of 0 counts as not assigned.
    	if ( 0 != InetAddressEx.toInteger( (getWanPortInformationTable( portno ) ).getIpAddress() ) ) {
    		return true;
    	}

    	return false;
    }


    /**
     * 	指定ポートのIPアドレスが解放されているか否か
     *
     * @param  portno		ポート番号
     * @return 				true : IPアドレスが 0
     */
    public boolean isRelease( int portno ) {

    	// This is the opposite test to isRenew, and it has the same requirement that the port
    	// exists.
    	if ( 0 == InetAddressEx.toInteger( (getWanPortInformationTable( portno ) ).getIpAddress() ) ) {
    		return true;
    	}

    	return false;
    }


	 /**
	 *　clone
	 *
     * @return	複製したインスタンス
     * @exception	CloneNotSupportedException
     *
     */
	public Object clone()
		throws CloneNotSupportedException {

		V33ArrayWanPortInfoTable enroll = (V33ArrayWanPortInfoTable) super.clone();

		if ( null != mWanPortInformationTable ) {
			// The copy gets a new array sized by mMaxWanPortCount with each record cloned, which
			// relies on the count matching the array length, and a table never filled keeps the
			// null copied by super.clone.
			enroll.mWanPortInformationTable = new WanPortInformationTable[mMaxWanPortCount];

			for ( int cnt = 0; cnt < mMaxWanPortCount; cnt++ ) {
				enroll.mWanPortInformationTable[cnt] = (WanPortInformationTable)mWanPortInformationTable[cnt].clone();
			}

		}

		return enroll;
	}

}
