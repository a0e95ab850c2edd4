/*
 * Adds one reserved short to the inherited scheduling table, and clone returns the inherited copy
 * typed as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30SchedulingTable;

/**
 * 3.2SIT(拡張) 「スケジューリング」の構造体クラス
 */
public class V32SchedulingTable extends V30SchedulingTable implements Cloneable {
	public short mReserved;						// 予約

	public V32SchedulingTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException 
	 */
	public Object clone() throws CloneNotSupportedException {
		V32SchedulingTable ret = (V32SchedulingTable) super.clone();
		return ret;
	}


}
