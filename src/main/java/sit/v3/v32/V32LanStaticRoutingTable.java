/*
 * Adds two reserved shorts to the inherited LAN static routing entry. Both are primitives, so the
 * inherited clone copies them with no extra work.
 */
package sit.v3.v32;

import sit.v3.v30.V30LanStaticRoutingTable;

/**
 * 3.2SIT(スタンダード) 「ＬＡＮ静的ルーティング」の構造体クラス
 */
public class V32LanStaticRoutingTable extends V30LanStaticRoutingTable
		implements Cloneable {
	public short mReserved;		// 予約

	public short mReserved2;		// 予約

	/**
	 * 構築子
	 */
	public V32LanStaticRoutingTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32LanStaticRoutingTable ret = (V32LanStaticRoutingTable)super.clone();
		return ret;
	}
}
