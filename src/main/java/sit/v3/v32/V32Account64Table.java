/*
 * Adds one reserved short to the inherited 64-byte account record and gives it a clone that
 * returns this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30Account64Table;

/**
 * 3.2ＳＩＴ(アカウント) 「アカウント(64バイト)」の構造体クラス
 */
public class V32Account64Table extends V30Account64Table implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32Account64Table() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The reserved short is a primitive, so the copy made by super.clone is already complete.
		V32Account64Table ret = (V32Account64Table) super.clone();
		return ret;
	}
}
