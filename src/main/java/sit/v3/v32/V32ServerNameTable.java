/*
 * Adds one reserved short to the inherited server name table, and clone returns the inherited copy
 * cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30ServerNameTable;

/**
 * 3.2SIT(共通) 「サーバ名」の構造体クラス
 */
public class V32ServerNameTable extends V30ServerNameTable implements Cloneable {
	public short mReserved;							// 予約

	/**
	 * 
	 * 構築子
	 */
	public V32ServerNameTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32ServerNameTable ret = (V32ServerNameTable)super.clone();
		return ret;
	}
}
