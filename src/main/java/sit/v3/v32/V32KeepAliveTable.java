/*
 * Adds one reserved short to the inherited keep-alive table, and clone returns the inherited copy
 * cast to this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30KeepAliveTable;

/**
 * 3.2SIT(拡張) 「キープアライブ」の構造体クラス
 */
public class V32KeepAliveTable extends V30KeepAliveTable implements Cloneable {
	public short mReserved;	// 予約

	/**
	 * 構築子
	 */
	public V32KeepAliveTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32KeepAliveTable ret = (V32KeepAliveTable) super.clone();
		return ret;
	}
}
