/*
 * Describes RAS server settings: address mode, the server-side address and its own address, an
 * in-use client count, and a fixed array of per-client user entries. The array always has
 * MAX_RAS_CLIENT_ENTRY (8) slots. The constructor fills every slot, and clone() clones every one
 * of them.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * RASサーバーテーブル
 *
 * @see	none
 *   */
public final class V2RasServerTable implements V2NwgDefine, Cloneable{

	/**
	 * IP設定（static/dynamic）
	 */
	public short mRasIpLan;

	/**
	 * サーバ側へのIPアドレス（Localの決めうち）
	 */
	public InetAddress mRasIpAddress;

	/**
	 * 使用中のClient数
	 */
	public short mEntryCount;

	/**
	 * RASサーバのIPアドレス
	 */
	public InetAddress mRasMyAddress;

	/**
	 * 8まで設定可能
	 */
	public V2RasServerUser [] mClient;


    /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2RasServerTable() {

    	mRasIpAddress = null;
    	mRasMyAddress = null;
    	mClient = new V2RasServerUser [MAX_RAS_CLIENT_ENTRY];
    	for ( int i = 0; i < MAX_RAS_CLIENT_ENTRY; i++ ) {
    		// Every slot is filled here, so the clone() loop, which calls clone() on all 8
    		// elements, never meets an empty slot in a freshly built table.
    		mClient[i] = new V2RasServerUser();
    	}
    	
    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2RasServerTable obj = (V2RasServerTable)super.clone();
    	obj.mRasIpAddress = InetAddressEx.clone(this.mRasIpAddress);
    	obj.mRasMyAddress = InetAddressEx.clone(this.mRasMyAddress);
        obj.mClient = new V2RasServerUser[MAX_RAS_CLIENT_ENTRY];
    	for (int i = 0; i < MAX_RAS_CLIENT_ENTRY; i++) {
    		obj.mClient[i] = (V2RasServerUser)this.mClient[i].clone();
    	}
		return obj;
		
    }
}
