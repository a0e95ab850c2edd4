/*
 * Holds the dial strings for the first, second and third dial attempts. Its clone gives each of
 * them a separate String object.
 */
package sit.v2;

/**
 * ダイアルテーブルです。
 */
public final class V2DialupDialTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ダイアル（１回目）*/
	public String mDial1 = null;	

	/** ダイアル（２回目）*/
	public String mDial2 = null;	

	/** ダイアル（３回目）*/
	public String mDial3 = null;	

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
        final V2DialupDialTable DialupDialTable = (V2DialupDialTable) super.clone();
        // All three dial fields must be non-null before clone is called, because new
        // String(String) throws NullPointerException on null. If any dial is unset, the clone
        // fails instead of returning a copy with a null dial.
        DialupDialTable.mDial1 = new String(mDial1);
        DialupDialTable.mDial2 = new String(mDial2);
        DialupDialTable.mDial3 = new String(mDial3);

        return DialupDialTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
