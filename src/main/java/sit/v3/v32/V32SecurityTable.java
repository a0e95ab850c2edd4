/*
 * Adds one reserved short to the inherited security table, and clone returns the inherited
 * field-by-field copy as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30SecurityTable;

/**
 * 3.2SIT(共通) 「セキュリティ」の構造体クラス
 */
public class V32SecurityTable extends V30SecurityTable implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32SecurityTable() {}

	/**
	 * クローン作成
	 * 
	 * @return 
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SecurityTable ret = (V32SecurityTable) super.clone();
		return ret;
	}
}
