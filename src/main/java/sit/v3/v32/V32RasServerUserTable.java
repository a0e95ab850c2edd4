/*
 * Adds one reserved short to the inherited RAS server user entry. clone returns the inherited
 * copy, which already includes that primitive.
 */
package sit.v3.v32;

import sit.v3.v30.V30RasServerUserTable;

/**
 * 3.2SIT(標準) 「ＲＡＳサーバユーザ」の構造体クラス
 */
public class V32RasServerUserTable extends V30RasServerUserTable implements
		Cloneable {
	public short mReserved;	// 予約

	/**
	 * 構築子
	 */
	public V32RasServerUserTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RasServerUserTable ret = (V32RasServerUserTable) super.clone();
		return ret;
	}
}
