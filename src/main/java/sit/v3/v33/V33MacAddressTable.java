/*
 * Holds an operating mode and a six-byte MAC address. clone() gives the copy its own address
 * array.
 */
package sit.v3.v33;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 *	MACアドレステーブルクラス with V3.3
 */
public class V33MacAddressTable
	implements NwgDefine, Cloneable, Serializable {
	// フィールド ==============================================================================
	/** 動作モード */
	public short mMode;
	/** MACアドレス */
	public byte[] mMacAddress = new byte[6];

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		V33MacAddressTable mat = (V33MacAddressTable) super.clone();
		// Without a new array, changing a byte of one object's address would also change the
		// other's.
		mat.mMacAddress = (byte[]) mMacAddress.clone();
		return mat;
	}
}
