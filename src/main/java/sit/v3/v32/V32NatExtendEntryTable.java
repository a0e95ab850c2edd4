/*
 * Adds one reserved short to the inherited NAT extension entry, and clone returns the inherited
 * field-by-field copy cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30NatExtendEntryTable;

/**
 * 3.2ＳＩＴ(ＮＡＴ拡張) 「ＮＡＴ拡張」エントリーテーブルの構造体クラス
 */
public class V32NatExtendEntryTable extends V30NatExtendEntryTable implements
		Cloneable {
	public short mReserved;

	/**
	 * 
	 * 構築子
	 */
	public V32NatExtendEntryTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32NatExtendEntryTable ret = (V32NatExtendEntryTable)super.clone();
		return ret;
	}
}
