/*
 * Adds a two-byte reserved array to the inherited RIP router entry.
 */
package sit.v3.v32;

import sit.v3.v30.V30RipRouterEntry;

/**
 * 3.2SIT(標準) 「ＲＩＰルータ」 エントリー別テーブルの構造体クラス
 */
public class V32RipRouterEntry extends V30RipRouterEntry implements Cloneable {
	public byte[] mReservedV32 = new byte[2];				// 予約

	/**
	 * 
	 * 構築子
	 */
	public V32RipRouterEntry() {}

	/**
	 * 
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32RipRouterEntry ret = (V32RipRouterEntry) super.clone();
		// The clone gets its own copy of the reserved bytes instead of sharing the original array,
		// which must not be null.
		ret.mReservedV32 = (byte[]) this.mReservedV32.clone();
		return ret;
	}
}
