/*
 * Static route table: an entry count, a default-gateway value, and a fixed array of
 * ROUTING_TABLE_MAX_ENTRY (8) route entries. The constructor builds every entry, and clone()
 * clones each one.
 */
package sit.v2;

/*
 * スタティックルーティングテーブル
 *
 * @see	none
 *   */
public final class V2SioRouterTable implements V2NwgDefine, Cloneable{

	/*
	 * ルーティングテーブルデータ数:[0,8]
	 */
	public short mEntryCount;

	/*
	 * ディフォルトゲートウェイ
	 */
	public short mDefaultGateway;

	/**
	 * The array always has 8 slots, whatever mEntryCount holds (0 to 8 by its comment); slots past
	 * that count still hold the route objects built here.
	 */
	public V2SioRoute [] mSioRoute;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SioRouterTable() {
		
    	mSioRoute = new V2SioRoute [ROUTING_TABLE_MAX_ENTRY];
    	for ( int i = 0; i < ROUTING_TABLE_MAX_ENTRY; i++ ) {
    		mSioRoute[i] = new V2SioRoute();
    	}

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	V2SioRouterTable obj = (V2SioRouterTable)super.clone();
		
    	obj.mSioRoute = new V2SioRoute [ROUTING_TABLE_MAX_ENTRY];  
    	for (int i = 0; i < ROUTING_TABLE_MAX_ENTRY; i++) {
        	obj.mSioRoute[i] = (V2SioRoute)this.mSioRoute[i].clone();
    	}
    	
    	return obj;
    }
}
