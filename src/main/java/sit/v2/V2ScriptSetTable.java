package sit.v2;

/*
 * スクリプトテーブル(260Byte)
 *
 * @see	none
 *   */
public final class V2ScriptSetTable implements V2NwgDefine, Cloneable{

	/*
	 * Script使用
	 */
	public short mUse;

	/*
	 * タイムアウト
	 */
	public short mTimeOut;

	/*
	 * ScriptText
	 */
	public byte [] mScripts;


	
    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2ScriptSetTable() {
		
    	// 2 + 2 + 256 script bytes make the 260 bytes in the class header.
    	mScripts = new byte[DIAL_SCRIPT_MAX_SIZE];

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	V2ScriptSetTable obj = (V2ScriptSetTable)super.clone();
		
    	// The array copy keeps the clone's script text separate from this one.
    	obj.mScripts = (byte [])this.mScripts.clone();
    	
    	return obj;
    }
}
