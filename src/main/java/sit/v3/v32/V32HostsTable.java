/*
 * Adds a two-byte reserved array to the inherited fixed host entry and clones it separately.
 */
package sit.v3.v32;

import sit.v3.v30.V30HostsTable;

/**
 * 3.2SIT(スタンダード) 「固定ホスト」の構造体クラス
 */
public class V32HostsTable extends V30HostsTable implements Cloneable {
	public byte[] mReservedV32 = new byte[2];				// 予約

	/**
	 * 構築子
	 */
	public V32HostsTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32HostsTable ret = (V32HostsTable) super.clone();
		// Copying the array gives the clone its own two bytes, so writing one object's reserved
		// bytes leaves the other unchanged. A null array here would throw.
		ret.mReservedV32 = (byte[]) this.mReservedV32.clone();
		return ret;
	}
}
