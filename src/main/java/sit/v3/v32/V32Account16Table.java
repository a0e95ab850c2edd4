/*
 * Adds one reserved short to the inherited 16-byte account record, and clone hands back a
 * field-by-field copy typed as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30Account16Table;

/**
 * 3.2ＳＩＴ(アカウント) 「アカウント(16バイト)」の構造体クラス
 */
public class V32Account16Table extends V30Account16Table implements Cloneable {
	public short mReserved;		// 予約

	// 構築子
	public V32Account16Table() {}

	public Object clone() throws CloneNotSupportedException {
		V32Account16Table ret = (V32Account16Table) super.clone();
		return ret;
	}
}
