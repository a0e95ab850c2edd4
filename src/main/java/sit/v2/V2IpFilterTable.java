/*
 * Holds the IP filter list: an entry count, a filter-out mode and a fixed array of 64 filter
 * items. The constructor fills every slot, and clone deep-copies the array item by item.
 */
package sit.v2;

/**
 * IPフィルタリングテーブルです。
 */
public final class V2IpFilterTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/**フィルターに登録されているアイテム数 */
    public short mEntryCount;

	/** フィルターアウトモード指定 */
    public short mFilterOutMode;

	/** フィルターアイテム */
    public V2FilterItemTable[] mFilterItemTable = new V2FilterItemTable[64];			

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2IpFilterTable() {
        super();

        // All 64 slots are created up front, whatever mEntryCount holds, so no slot is null and
        // clone can call clone on each one.
        for (int i = 0; i < 64; i++) {
        	mFilterItemTable[i] = new V2FilterItemTable();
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
        final V2IpFilterTable IpFilterTable = (V2IpFilterTable) super.clone();

        // 各参照型は独自にCloneを行う
        IpFilterTable.mFilterItemTable = new V2FilterItemTable[64];
        // The copy gets a new array and a clone of every item, including unused slots, because
        // super.clone alone would leave both tables sharing one array.
        for (int i = 0; i < 64; i++) {
        	IpFilterTable.mFilterItemTable[i] = (V2FilterItemTable) mFilterItemTable[i].clone();
        }
        return IpFilterTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
