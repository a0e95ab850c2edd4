/*
 * Holds one line-connection entry: a connection-definition string and an int speed. Its clone
 * gives the string field a separate String object.
 */
package sit.v2;

/**
 * 回線接続テーブルです。
 */
public final class V2ConnectTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
    /** 接続定義 */
	public String mConnectTable = null;

    /** 接続スピード */
	public int mSpeed ;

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
        final V2ConnectTable ConnectTable = (V2ConnectTable) super.clone();
        // mSpeed is already copied by super.clone. The string must be non-null, because new
        // String(String) throws NullPointerException on null and clone would then fail.
        ConnectTable.mConnectTable = new String(mConnectTable);

        return ConnectTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
