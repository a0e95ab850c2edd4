/*
 * Adds one reserved short to the inherited multi-account user entry, and its clone returns a copy
 * typed as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30MultiAccountUserTable;

/**
 * 3.2SIT(拡張) 「マルチアカウントユーザ」の構造体クラス
 */
public class V32MultiAccountUserTable extends V30MultiAccountUserTable
		implements Cloneable {
	public short mReserved;							// 予約

	/**
	 * 構築子
	 */
	public V32MultiAccountUserTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32MultiAccountUserTable ret = (V32MultiAccountUserTable)super.clone();
		return ret;
	}
}
