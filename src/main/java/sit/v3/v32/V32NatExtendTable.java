/*
 * Adds one reserved short to the inherited NAT extension table and overrides clone to return this
 * class.
 */
package sit.v3.v32;

import sit.v3.v30.V30NatExtendTable;

/**
 * 3.2ＳＩＴ(ＮＡＴ拡張) 「ＮＡＴ拡張」の構造体クラス
 */
public class V32NatExtendTable extends V30NatExtendTable implements Cloneable {
	public short mReserved;								// 予約

	/**
	 * 構築子
	 */
	public V32NatExtendTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32NatExtendTable ret = (V32NatExtendTable)super.clone();
		return ret;
	}
}
