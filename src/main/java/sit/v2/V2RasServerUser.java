package sit.v2;

/**
 * RASサーバーのユーザーテーブル
 *
 * @see	none
 *   */
public final class V2RasServerUser implements V2NwgDefine, Cloneable{

	/**
	 * ユーザーアカウント
	 */
	public V2AccountTable mUser;

	/**
	 * reserve
	 */
	public short mReserve;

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
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2RasServerUser() {
    	
    	mUser = new V2AccountTable();
    	mNumber = null;
    	
    }
	
	
    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2RasServerUser obj = (V2RasServerUser)super.clone();
    	// The account is cloned separately, so source and copy never share a user.
    	obj.mUser = (V2AccountTable)this.mUser.clone();
    	// mNumber must be non-null: it starts null, and new String(null) throws
    	// NullPointerException.
    	obj.mNumber = new String(this.mNumber);
		return obj;
		
    }
}
