package sit.v2;

/**
 * RASのDHCPテーブル(4Byte)
 *
 * @see	none
 *   */
public final class V2RasIpSettingTable implements V2NwgDefine, Cloneable{

	/**
	 * DHCPの使用/未使用
	 */
	public short mDhcp;

	/**
	 * Reserve
	 */
	public short mReserve;


    /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2RasIpSettingTable() {

    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	// Both fields are shorts, so the shallow copy is complete, and 2 + 2 bytes gives the 4
    	// bytes in the header.
    	V2RasIpSettingTable obj = (V2RasIpSettingTable)super.clone();
		return obj;
		
    }
}
