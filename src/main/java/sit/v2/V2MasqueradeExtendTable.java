/*
 * Holds the masquerade settings: an entry count and a fixed array of 32 entries. The constructor
 * fills every slot, and clone copies each entry.
 */
package sit.v2;

/**
 * マスカレードテーブル情報です。
 */
public final class V2MasqueradeExtendTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** マスカレード設定数テーブル（０～３２） */
	public short mEntryCount;	

	/** ４ｂｙｔｅアライメント */
	public short mReserve;

	/** マスカレードＩＰ別設定エントリー */
	public V2MasqueradeExtEntryTable[] mMasqueradeExtEntryTable = new V2MasqueradeExtEntryTable[32];	

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2MasqueradeExtendTable() {
        super();

        // All 32 entries are created whatever mEntryCount holds, so every index from 0 to 31 is
        // non-null and clone can clone each one.
        for (int i = 0; i < 32; i++) {
        	mMasqueradeExtEntryTable[i] = new V2MasqueradeExtEntryTable();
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
        final V2MasqueradeExtendTable MasqueradeExtendTable = (V2MasqueradeExtendTable) super.clone();

        // 各参照型は独自にCloneを行う
        MasqueradeExtendTable.mMasqueradeExtEntryTable = new V2MasqueradeExtEntryTable[32];
        // The copy gets a new array, and each of the 32 entries is cloned, unused ones included.
        // Each entry clone also copies its address and reserve bytes, so the two tables share no
        // entry state.
        for (int i = 0; i < 32; i++) {
        	MasqueradeExtendTable.mMasqueradeExtEntryTable[i] = (V2MasqueradeExtEntryTable) mMasqueradeExtEntryTable[i].clone();
        }

        return MasqueradeExtendTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
