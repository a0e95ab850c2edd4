/*
 * Holds one service name block: a length byte, the name and three reserved bytes. clone() replaces
 * the name through StringEx.clone and gives the copy its own reserved array.
 */
package sit.v3.v33;

import java.io.Serializable;

import sit.v3.NwgDefine;

import util.com.StringEx;

/**
 * サービス名テーブルクラス with V3.3
 */
public class V33ServiceNameTable
	implements NwgDefine, Cloneable, Serializable {
	// フィールド ==============================================================================
	/** サービス名の長さ */
	public byte mNameLength;
	/** サービス名 */
	public String mName = null;
	/** 3byteのアライメント */
	public byte[] mReserved = new byte[3];

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		V33ServiceNameTable st = (V33ServiceNameTable) super.clone();
		st.mName = StringEx.clone(mName);
		// A new array keeps byte changes in the copy out of the original. mReserved must not be
		// null here, or clone() throws NullPointerException.
		st.mReserved = (byte[]) mReserved.clone();
		
		return st;
	}
}
