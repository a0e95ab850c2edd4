/*
 * Collects the run-time status for a serial line: the accumulated connect time plus the UART,
 * dial-up ISP and PPP status tables.
 */
package sit.v2;

/*
 * Sioステータステーブル
 *
 * @see	none
 *   */
public final class V2SioStatusTable implements V2NwgDefine, Cloneable{

	/*
	 * 累積接続時間
	 */
	public int mConnectTime;

	/*
	 * ステータステーブル
	 */
	public V2UartStatusTable mUartStatus;

	/*
	 * DialUp接続
	 */
	public V2IspStatusTable mIspStatus;

	/*
	 * PPP接続
	 */
	public V2PppStatusTable mPppStatus;
	

    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SioStatusTable() {
		
    	mUartStatus = new V2UartStatusTable();
    	mIspStatus = new V2IspStatusTable();
    	mPppStatus = new V2PppStatusTable();

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	// The int connect time is copied here; the three status tables are then cloned, so the
    	// snapshot shares none of them with this object.
    	V2SioStatusTable obj = (V2SioStatusTable)super.clone();
		
    	obj.mUartStatus = (V2UartStatusTable)this.mUartStatus.clone();
    	obj.mIspStatus = (V2IspStatusTable)this.mIspStatus.clone();
    	obj.mPppStatus = (V2PppStatusTable)this.mPppStatus.clone();

    	return obj;
    }
}
