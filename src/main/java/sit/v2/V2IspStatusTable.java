package sit.v2;

/**
 * ISPの状態管理用テーブルです。
 */
public final class V2IspStatusTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
    /** 予約 */
	public short mReserve;

    /** ＩＳＰ認証状態 */
 	public short mPppCondition;

    /** 現在接続しているポート番号 */
	public int mNowConnectMode;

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
        // スーパクラスのCloneを呼ぶ
        final V2IspStatusTable IspStatusTable = (V2IspStatusTable) super.clone();

        // All three fields are primitive, so super.clone() already gives a complete, independent
        // copy.
        return IspStatusTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
