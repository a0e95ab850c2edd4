package sit.v3.v32;

import sit.v3.v30.V30RipTable;

/**
 * 3.2SIT(標準) 「ＲＩＰ」の構造体クラス
 */
public class V32RipTable extends V30RipTable implements Cloneable {
	public short mReserved;					// 予約

	/**
	 * 構築子
	 */
	public V32RipTable() {};

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The added field is a short, so super.clone() copies it.
		V32RipTable ret = (V32RipTable) super.clone();
		return ret;
	}
}
