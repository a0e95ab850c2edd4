/*
 * Stores one RAS client connection setting: an account table, callback mode, callback number
 * format and number, and the IP assignment flag and address. The constructor creates the account
 * table up front and leaves the number and address null. clone() replaces each reference field in
 * the shallow copy that Object.clone returns.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * RASクライアントテーブル
 *
 * @see	none
 *   */
public final class V2RasClientTable implements V2NwgDefine, Cloneable{

	/**
	 * ユーザーアカウント
	 */
	public V2AccountTable mUser;

	/**
	 * Reserve
	 */
	public short mReserve1;

	/**
	 * Callback機能
	 * SioSetTable.Callbackと同じ定数で定義
	 * [0,1,2,3]=[無,Callback,戻し機能,電話番号設定機能]
	 */
	public byte mCallback;

	/**
	 * Callback時の電話番号フォーマット・タイプ(SioMode.Dial)
	 */
	public byte mAddressType;

	/**
	 * Callback時の電話番号の設定
	 */
	public String mNumber;

	/**
	 * Reserve
	 */
	public short mReserve2;

	/**
	 * IP設定フラグ
	 */
	public short mRasIpFlag;

	/**
	 * IPアドレス(RASサーバーからの割当てアドレス)
	 */
	public InetAddress mRasIpAddress;


    /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2RasClientTable() {

    	mUser = new V2AccountTable();
    	mNumber = null;
    	mRasIpAddress = null;
    	
    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2RasClientTable obj = (V2RasClientTable)super.clone();
    	// Without this line, the copy and the original would share one account table, and an edit
    	// to either would show in both.
    	obj.mUser = (V2AccountTable)this.mUser.clone();
    	obj.mNumber = new String(this.mNumber);
    	obj.mRasIpAddress = InetAddressEx.clone(this.mRasIpAddress);
		return obj;
		
    }
}
