package sit.v3.v32;

import sit.v3.v30.V30SioTable;

/**
 * 3.2SIT(拡張) 「ＳＩＯ」の構造体クラス
 */
public class V32SioTable extends V30SioTable implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32SioTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// Only a short is added, so super.clone() covers it.
		V32SioTable ret = (V32SioTable) super.clone();
		return ret;
	}
}
