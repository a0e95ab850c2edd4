package sit.v2;

/*
 * PPPテーブル
 *
 * @see	none
 *   */
public final class V2PppTable implements V2NwgDefine, Cloneable{

	/*
	 * KeepAlive使用・不使用
	 */
	public short mKeepAliveUse;

	/*
	 * KeepAlive引き続きパケット送信なし回数
	 */
	public short mKeepAliveCount;

	/*
	 * KeepAlive設定 パケット送信間隔
	 */
	public short mKeepAliveInterval;

	/*
	 * Reserve
	 */
	public byte [] mReserve1;

	/*
	 * PAP送信不使用
	 */
	public short mInhibitPapRequest;

	/*
	 * CHAP送信不使用
	 */
	public short mInhibitChapRequest;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2PppTable() {
		
    	// This is a fixed 16-byte reserve area, and clone copies it at whatever length it has.
    	mReserve1 = new byte[16];

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2PppTable obj = (V2PppTable)super.clone();
    	// The array copy keeps writes to the clone's reserve bytes from reaching this table.
    	obj.mReserve1 = (byte [])this.mReserve1.clone();
		return obj;
    }
}
