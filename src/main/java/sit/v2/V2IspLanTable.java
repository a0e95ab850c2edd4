/*
 * Holds the ISP authentication settings: an outgoing and an incoming V2AccountTable, a negotiation
 * flag and a reserve. The constructor creates both accounts, and clone gives the copy its own
 * clones of them.
 */
package sit.v2;

/**
 * ISP 認証用アカウントテーブルです。
 */
public final class V2IspLanTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** 送信用アカウント  */
	public V2AccountTable mOutGoing;	

	/** 受信用アカウント　 */
	public V2AccountTable mInComming;	

	/** 情報送信をＬＣＰ時のネゴシエーションの状態に依存するかしないかのフラグ */
	public short mNegotiationFlag;	

	/** 予備*/
	public short mReserve;		

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2IspLanTable() {
        super();

        // Both accounts are created here so that neither is ever null after construction, which
        // clone relies on when it calls clone on them.
        mOutGoing = new V2AccountTable();
        mInComming = new V2AccountTable();

    }


    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // プリミティブ型はスーパークラスのCloneでコピーされる
        // 各参照型は独自にCloneを行う
        final V2IspLanTable IspLanTable = (V2IspLanTable) super.clone();

        // Each account is cloned through V2AccountTable.clone, which also copies its user ID and
        // password strings. Those strings therefore have to be set before this table is cloned.
        IspLanTable.mOutGoing = (V2AccountTable) mOutGoing.clone();
        IspLanTable.mInComming = (V2AccountTable) mInComming.clone();

        return IspLanTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
