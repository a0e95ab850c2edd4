/*
 * Adds a nested address translation table to the inherited network dial-up table.
 */
package sit.v3.v32;

import sit.v3.IpAddressTransTable;
import sit.v3.v30.V30NetworkDialupTable;

/**
 * 3.2SIT(共通) 「ネットワークダイアルアップ」の構造体クラス
 */
public class V32NetworkDialupTable extends V30NetworkDialupTable implements
		Cloneable {
	public IpAddressTransTable mIpAddressTransTable;	// ＩＰアドレス変換

	/**
	 * 構築子
	 */
	public V32NetworkDialupTable() {
		mIpAddressTransTable = new IpAddressTransTable();
	}

	/**
	 * clone replaces the reference copied by super.clone with a clone of the nested table, so that
	 * table must not be null.
	 */
	public Object clone() throws CloneNotSupportedException {
		V32NetworkDialupTable ret = (V32NetworkDialupTable) super.clone();
		ret.mIpAddressTransTable = (IpAddressTransTable)this.mIpAddressTransTable.clone();
		return ret;
	}
}
