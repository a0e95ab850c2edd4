/*
 * Adds one reserved short to the inherited RAS server table, and clone returns the inherited copy
 * cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30RasServerTable;

/**
 * 3.2SIT(標準) 「ＲＡＳサーバ」の構造体クラス
 */
public class V32RasServerTable extends V30RasServerTable implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32RasServerTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RasServerTable ret = (V32RasServerTable) super.clone();
		return ret;
	}
}
