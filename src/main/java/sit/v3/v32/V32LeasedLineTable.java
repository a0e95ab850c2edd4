/*
 * Adds a nested address translation table to the inherited leased line table and clones it along
 * with the rest.
 */
package sit.v3.v32;

import sit.v3.IpAddressTransTable;
import sit.v3.v30.V30LeasedLineTable;

/**
 * 3.2SIT(共通) 「専用線」の構造体クラス
 */
public class V32LeasedLineTable extends V30LeasedLineTable implements
		Cloneable {
	public IpAddressTransTable mIpAddressTransTable;			// ＩＰアドレス変換

	/**
	 * 
	 * 構築子
	 */
	public V32LeasedLineTable() {
		// The table is created here so that clone has one to copy. Setting the field to null would
		// make clone throw.
		mIpAddressTransTable = new IpAddressTransTable();
	}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32LeasedLineTable ret = (V32LeasedLineTable) super.clone();
		ret.mIpAddressTransTable = (IpAddressTransTable)this.mIpAddressTransTable.clone();
		return ret;
	}
}
