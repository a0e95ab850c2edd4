/*
 * Holds the multi-ISP table: a reserve, the number of ISPs in use and a fixed array of three
 * V2IspAccountTable entries. The constructor fills every slot, and clone deep-copies each account.
 */
package sit.v2;

/**
 * マルチＩＳＰテーブルです。
 */
public final class V2MultiIspTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** 予備（４ｂｙｔｅアライメント） */
	public short mReserve;

	/** ＩＳＰテーブルへの登録されているＩＳＰ数（０～３） */
	public short mUseNumber;

	/** ＩＳＰアカウント */
	public V2IspAccountTable[] mIspAccount = new V2IspAccountTable[3];

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2MultiIspTable() {
        super();

        // All three accounts are created whatever mUseNumber holds, so every slot from 0 to 2 is
        // non-null when clone iterates over them.
        for (int i = 0; i < 3; i++) {
        	mIspAccount[i] = new V2IspAccountTable();
        }
    }

    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // スーパクラスのCloneを呼ぶ
        final V2MultiIspTable MultiIspTable = (V2MultiIspTable) super.clone();

        // 各参照型は独自にCloneを行う
        MultiIspTable.mIspAccount = new V2IspAccountTable[3];
        // Each account is cloned on its own into a new array. V2IspAccountTable.clone copies six
        // strings with new String, so all of them must be set in every account, including unused
        // ones.
        for (int i = 0; i < 3; i++) {
        	MultiIspTable.mIspAccount[i] = (V2IspAccountTable) mIspAccount[i].clone();
        }
        return MultiIspTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
