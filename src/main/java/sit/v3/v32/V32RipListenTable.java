/*
 * Adds one reserved short to the inherited RIP listen table, and clone returns the inherited copy
 * typed as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30RipListenTable;

/**
 * 3.2SIT(標準) 「ＲＩＰリッスン」の構造体クラス
 */
public class V32RipListenTable extends V30RipListenTable implements Cloneable {
	public short mReserved;			// 予約

	/**
	 * 構築子
	 */
	public V32RipListenTable() {}

	/**
	 * クローン作成
	 * 
	 * @return 
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RipListenTable ret = (V32RipListenTable) super.clone();
		return ret;
	}
}
