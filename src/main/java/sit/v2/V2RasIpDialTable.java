package sit.v2;

/**
 * RasIP電話番号テーブル
 *
 * @see	none
 *   */
public final class V2RasIpDialTable implements V2NwgDefine, Cloneable{

	/**
	 * RasIPダイヤル設定
	 */
	public String mDial;


    /**
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2RasIpDialTable() {

    	mDial = null;
    	
    }
	

    /**
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
		
    	V2RasIpDialTable obj = (V2RasIpDialTable)super.clone();
    	// This throws NullPointerException while mDial is still the null set by the constructor.
    	obj.mDial = new String(this.mDial);
		return obj;
		
    }
}
