/*
 * Adds one reserved short to the inherited mail sharing user entry, and clone relies on the
 * inherited copy, which carries that primitive too.
 */
package sit.v3.v32;

import sit.v3.v30.V30EmailSharingUserTable;

/**
 * 3.2SIT(メール共有) 「メール共有ユーザ」の構造体クラス
 */
public class V32EmailSharingUserTable extends V30EmailSharingUserTable implements
		Cloneable {
	public short mReserved;		// 予約

	/**
	 * 構築子
	 */
	public V32EmailSharingUserTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32EmailSharingUserTable ret = (V32EmailSharingUserTable) super.clone();
		return ret;
	}
}
