package sit.v2;

/**
 * SNTPメッセージのパラメータテーブル
 *
 * @see	none
 *   */
public final class V2SntpTable implements V2NwgDefine, Cloneable{

	/**
	 * 情報使用
	 */
	public short mUse;

	/**
	 * 現在の日時をグリニッジ標準時(GMT)からのオフセット
	 */
	public short mTimeOffsetFlag;

	/**
	 * オフセット時間
	 */
	public short mTimeOffsetHour;

	/**
	 * オフセット分
	 */
	public short mTimeOffsetMin;

	/**
	 * SNTPサーバー名
	 */
	public String mServerName;

	/**
	 * ポーリング間隔
	 */
	public int mPollingTime;

	/**
	 * Reserve
	 */
	public int mReserve;

   /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SntpTable() {

    	mServerName = null;
    	
    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2SntpTable obj = (V2SntpTable)super.clone();
    	// mServerName must be non-null: the constructor leaves it null, and new String(null)
    	// throws NullPointerException.
    	obj.mServerName = new String(this.mServerName);
		return obj;
		
    }
}
