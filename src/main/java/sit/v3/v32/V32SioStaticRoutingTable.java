/*
 * Adds one reserved short to the inherited SIO static routing entry, and clone returns the
 * inherited field-by-field copy typed as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30SioStaticRoutingTable;

/**
 * 3.2SIT(共通) 「ＳＩＯ静的ルーティング」の構造体クラス
 */
public class V32SioStaticRoutingTable extends V30SioStaticRoutingTable
		implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32SioStaticRoutingTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SioStaticRoutingTable ret = (V32SioStaticRoutingTable)super.clone();
		return ret;
	}
}
