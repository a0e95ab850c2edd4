/*
 * Adds one reserved short to the inherited 32-byte account record and gives it a clone that
 * returns this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30Account32Table;

/**
 * 3.2ＳＩＴ(アカウント) 「アカウント(32バイト)」の構造体クラス
 */
public class V32Account32Table extends V30Account32Table implements Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32Account32Table() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The inherited clone already copies the reserved short, because it is a primitive, so no
		// extra step follows.
		V32Account32Table ret = (V32Account32Table) super.clone();
		return ret;
	}
}
