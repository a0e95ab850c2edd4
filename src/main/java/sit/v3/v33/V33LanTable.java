/*
 * Extends the V3.2 LAN table with a MAC address table. clone() replaces that table with its own
 * clone so the copy does not share it.
 */
package sit.v3.v33;

import sit.v3.MacAddressTable;
import sit.v3.v32.V32LanTable;

/**
 *	LAN関連構造体クラス with V3.3
 */
public class V33LanTable
	extends V32LanTable
	implements Cloneable {
		
	// フィールド ==============================================================================
	/** MACアドレステーブル */
	public MacAddressTable mMacAddressTable = new MacAddressTable();

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		V33LanTable lt = (V33LanTable) super.clone();
		// mMacAddressTable must not be null here.
		lt.mMacAddressTable = (MacAddressTable) mMacAddressTable.clone();
		return lt;
	}
}
