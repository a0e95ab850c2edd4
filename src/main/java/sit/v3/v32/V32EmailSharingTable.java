/*
 * Adds two reserved shorts to the inherited mail sharing table and overrides clone so that the
 * copy comes back as this class.
 */
package sit.v3.v32;

import sit.v3.v30.V30EmailSharingTable;

/**
 * 3.2SIT(メール共有) 「メール共有」の構造体クラス
 */
public class V32EmailSharingTable extends V30EmailSharingTable implements Cloneable {
	public short mReserved1;		// 予約

	public short mReserved2;		// 予約

	/**
	 * 構築子
	 */
	public V32EmailSharingTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32EmailSharingTable ret = (V32EmailSharingTable) super.clone();
		return ret;
	}
}
