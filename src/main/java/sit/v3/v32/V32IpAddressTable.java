/*
 * Adds one reserved short to the inherited own-protocol IP address table, with a clone that
 * returns this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30IpAddressTable;

/**
 * 3.2SIT(スタンダード) 「自分のプロトコルＩＰアドレス」の構造体クラス
 */
public class V32IpAddressTable extends V30IpAddressTable implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32IpAddressTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32IpAddressTable ret = (V32IpAddressTable) super.clone();
		return ret;
	}
}
