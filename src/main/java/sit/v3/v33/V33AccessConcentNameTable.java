/*
 * Holds one access concentrator name block: a length byte, the name and three reserved bytes.
 * clone() replaces the name through StringEx.clone and gives the copy its own reserved array.
 */
package sit.v3.v33;

import java.io.Serializable;

import sit.v3.NwgDefine;

import util.com.StringEx;

/**
 * アクセスコンセントレータ名テーブルクラス with V3.3
 */
public class V33AccessConcentNameTable
	implements NwgDefine, Cloneable, Serializable {
	// フィールド ==============================================================================
	/** アクセスコンセントレータ名の長さ */
	public byte mNameLength;
	/** アクセスコンセントレータ名 */
	public String mName = null;
	/** 3byte分のアライメント */
	public byte[] mReserved = new byte[3];

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		V33AccessConcentNameTable at = (V33AccessConcentNameTable) super.clone();
		at.mName = StringEx.clone(mName);
		// A new array keeps byte changes in the copy out of the original. mReserved must not be
		// null here, or clone() throws NullPointerException.
		at.mReserved = (byte[]) mReserved.clone();
		
		return at;
	}
}
