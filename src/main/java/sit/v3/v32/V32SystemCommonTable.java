/*
 * Adds one reserved short to the inherited system common table, and clone returns the inherited
 * field-by-field copy cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30SystemCommonTable;

/**
 * 3.2SIT(共通) 「システム共通情報」の構造体クラス
 */
public class V32SystemCommonTable extends V30SystemCommonTable implements Cloneable {
	public short mReserved;							// 予約

	/**
	 * 
	 * 構築子
	 */
	public V32SystemCommonTable() {}

	/**
	 * 
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SystemCommonTable ret = (V32SystemCommonTable) super.clone();
		return ret;
	}
}
