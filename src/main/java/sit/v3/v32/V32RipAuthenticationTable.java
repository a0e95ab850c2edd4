/*
 * Adds one reserved short to the inherited RIP authentication table, and clone returns the
 * inherited field-by-field copy cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30RipAuthenticationTable;

/**
 * 3.2SIT(標準) 「ＲＩＰ認証」の構造体クラス
 */
public class V32RipAuthenticationTable extends V30RipAuthenticationTable
		implements Cloneable {
	public short mReserved;								// 予約

	/**
	 * 構築子
	 */
	public V32RipAuthenticationTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RipAuthenticationTable ret = (V32RipAuthenticationTable)super.clone();
		return ret;
	}
}
