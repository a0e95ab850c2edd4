/*
 * Adds one reserved short to the inherited static routing table, and clone returns the inherited
 * copy as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30RouteTable;

/**
 * 3.2SIT(共通) 「静的ルーティング」の構造体クラス
 */
public class V32RouteTable extends V30RouteTable implements Cloneable {
	public short mReserved;					// 予約

	/**
	 * 
	 * 構築子
	 */
	public V32RouteTable() {}

	/**
	 * クローン作成
	 * 
	 * @return 
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RouteTable ret = (V32RouteTable) super.clone();
		return ret;
	}
}
