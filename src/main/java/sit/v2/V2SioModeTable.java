package sit.v2;

/*
 * SioModeテーブル(4Byte)
 *
 * @see	none
 *   */
public final class V2SioModeTable implements V2NwgDefine, Cloneable{

	/*
	 * [0-3]=[ISDN64,ISDN128,PIAFS64,PIAFS128]
	 */
	public short mDteSpeed;

	/*
	 * Reserve
	 */
	public short mReserve;

	
    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SioModeTable() {
		
    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	// Two shorts make 2 + 2 = 4 bytes, as in the header, so the shallow copy is complete.
    	V2SioModeTable obj = (V2SioModeTable)super.clone();
    	
    	return obj;
    }
}
