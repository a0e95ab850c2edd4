package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/*
 * Syslog設定構造体(COM: 12Byte)
 *
 * @see	none
 *   */
public final class V2Syslog implements V2NwgDefine, Cloneable{
	
	/*
	 * 転送先ホストアドレス
	 */
	public InetAddress mHost;

	/*
	 * どのプロプライエタリファシリティを利用するか
	 * 	[16-23]=[local0-local7]
	 */
	public short mFacility;

	/*
	 * Syslog機能の動作指示
	 */
	public short mUse;

	/*
	 * Priorityのレベル(0-7)
	 */
	public byte mPriority;

	/*
	 * Reserve
	 */
	public byte [] mReserve;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2Syslog() {
		
    	mHost = null;
    	// IP_ADDRESS_LENGTH (4) for the host + 2 facility + 2 use + 1 priority + 3 reserve = 12
    	// bytes, the size in the header.
    	mReserve = new byte[3];

    }
    

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2Syslog obj = (V2Syslog)super.clone();
    	obj.mHost = InetAddressEx.clone(this.mHost);
    	// The reserve bytes are copied, so the clone holds its own array.
    	obj.mReserve = (byte [])this.mReserve.clone();
		return obj;
		
    }
}
