package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/*
 * スタティックルーティングのエントリ
 *
 * @see	none
 *   */
public final class V2SioRoute implements V2NwgDefine, Cloneable{

	/*
	 * ネットワークアドレス
	 */
	public InetAddress mIpAddress;

	/*
	 * サブネットマスク
	 */
	public InetAddress mSubnetMask;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SioRoute() {
    	
    	mIpAddress = null;
    	mSubnetMask = null;
    	
    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2SioRoute obj = (V2SioRoute)super.clone();
    	// The address and mask are replaced through InetAddressEx.clone rather than left shared by
    	// super.clone.
    	obj.mIpAddress = InetAddressEx.clone(this.mIpAddress);
    	obj.mSubnetMask = InetAddressEx.clone(this.mSubnetMask);
		return obj;
		
    }
}
