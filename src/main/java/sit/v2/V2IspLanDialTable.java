/*
 * Holds a single string for the ISP global IP. Its clone gives that string a separate String
 * object.
 */
package sit.v2;

/**
 * ＩＳＰグローバルＩＰテーブルです。<br>
 */
public final class V2IspLanDialTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ＩＳＰグローバルＩＰ */
	public String mDial = null;	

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
        final V2IspLanDialTable IspLanDialTable = (V2IspLanDialTable) super.clone();
        // mDial must be set before clone is called, because new String(String) throws
        // NullPointerException on null.
        IspLanDialTable.mDial = new String(mDial);

        return IspLanDialTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
