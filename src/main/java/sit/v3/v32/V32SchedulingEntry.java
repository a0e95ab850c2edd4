/*
 * Adds three reserved shorts to the inherited scheduling entry. All three are primitives, so the
 * inherited clone copies them and this override only narrows the type.
 */
package sit.v3.v32;

import sit.v3.v30.V30SchedulingEntry;

/**
 * 3.2SIT(拡張) 「スケジューリング」エントリーテーブルの構造体クラス
 */
public class V32SchedulingEntry extends V30SchedulingEntry implements Cloneable {
	public short mReserved1;											// 予約

	public short mReserved2;										// 予約

	public short mReserved3;										// 予約

	/**
	 * 構築子
	 */
	public V32SchedulingEntry() {}

	/**
	 * 
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SchedulingEntry ret = (V32SchedulingEntry) super.clone();
		return ret;
	}

}
