/*
 * Holds PPP link status for one serial line: local and peer addresses, connected-client count,
 * callback timer and number, and MRU. Its reference fields start null, and clone() builds on the
 * field-by-field copy that Object.clone makes.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/*
 * PPPステータステーブル
 *
 * @see	none
 *   */
public final class V2PppStatusTable implements V2NwgDefine, Cloneable{

	/*
	 * 内部IPアドレス
	 */
	public InetAddress mMyIp;

	/*
	 * RAS接続先IPアドレス
	 */
	public InetAddress mPeerIp;

	/*
	 * 接続済クライアント数
	 */
	public short mNowConnectClientNumber;

	/*
	 * Callback(delay)用タイマー
	 */
	public byte mCallbackDelay;

	/*
	 * Callback時の電話番号フォーマット・タイプ
	 */
	public byte mCallbackAddressType;

	/*
	 * Callback時の電話番号
	 */
	public String mCallbackDial;

	/*
	 * Reserve
	 */
	public short mReserve;

	/*
	 * PPP MRU値
	 */
	public short mSendMru;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2PppStatusTable() {
		
    	mMyIp = null;
    	mPeerIp = null;
    	mCallbackDial = null;
    	
    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	// The primitive fields are already copied at this point; the two addresses and the dial
    	// string are then replaced, so the copy does not share those objects with this table.
    	V2PppStatusTable obj = (V2PppStatusTable)super.clone();
    	obj.mMyIp = InetAddressEx.clone(this.mMyIp);
    	obj.mPeerIp = InetAddressEx.clone(this.mPeerIp);
    	obj.mCallbackDial = new String(this.mCallbackDial);
		return obj;
		
    }
}
