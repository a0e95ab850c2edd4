/*
 * Adds one reserved short to the inherited SNTP table, and clone returns the inherited copy as
 * this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30SntpTable;

/**
 * 3.2SIT(共通) 「ＳＮＴＰ」の構造体クラス
 */
public class V32SntpTable extends V30SntpTable implements Cloneable {
	public short mReserved;					// 予約

	/**
	 * 構築子
	 */
	public V32SntpTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SntpTable ret = (V32SntpTable) super.clone();
		return ret;
	}
}
