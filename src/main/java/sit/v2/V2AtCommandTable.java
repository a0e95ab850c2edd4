/*
 * Holds the six AT-command strings of the ISDN settings. Its clone gives each String field of the
 * copy a String object of its own, so the copy shares no String instance with the source.
 */
package sit.v2;

/**
 * ISDN個別設定テーブルです。
 */
public final class V2AtCommandTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ＡＴＩＮＩＴ  */           
	public String mInit = null;	           

	/** ＡＴＳＥＴＵＰ  */         
	public String mSetting = null;	       

	/** 着信 */                   
	public String mAnswer = null;	       

	/** ハングアップ */           
	public String mHangup = null;	       

	/** ＡＴコマンド拡張  */       
	public String mAtExtension = null;	   

	/** 専用線トンネリング  */	   
	public String mLeasedLine = null;	   

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // 各参照型は独自にCloneを行う
        final V2AtCommandTable AtCommandTable = (V2AtCommandTable) super.clone();
        // new String(String) throws NullPointerException on a null argument, so all six fields
        // must be set before clone is called. If any one is still null, the whole clone fails and
        // no partial copy is returned.
        AtCommandTable.mInit = new String(mInit);
        AtCommandTable.mSetting = new String(mSetting);
        AtCommandTable.mAnswer = new String(mAnswer);
        AtCommandTable.mHangup = new String(mHangup);
        AtCommandTable.mAtExtension = new String(mAtExtension);
        AtCommandTable.mLeasedLine = new String(mLeasedLine);

        return AtCommandTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
