/*
 * Adds one reserved short to the inherited per-user RAS server settings, and clone returns the
 * inherited field-by-field copy as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30RasServerUserCharaTable;

/**
 * 3.2SIT(標準) 「ＲＡＳサーバユーザ個別設定」の構造体クラス
 */
public class V32RasServerUserCharaTable extends V30RasServerUserCharaTable
		implements Cloneable {
	public short mReserved;	// 予約

	/**
	 * 構築子
	 */
	public V32RasServerUserCharaTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RasServerUserCharaTable ret = (V32RasServerUserCharaTable)super.clone();
		return ret;
	}
}
