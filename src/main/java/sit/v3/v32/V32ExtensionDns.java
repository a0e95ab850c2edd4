package sit.v3.v32;

import sit.v3.v31.V31ExtensionDns;

/**
 * 3.2SIT(拡張) 「拡張ＤＮＳ」の構造体クラス
 */
public class V32ExtensionDns extends V31ExtensionDns implements Cloneable {
	public short mReserved;					// 予約

	/**
	 * 
	 * 構築子
	 */
	public V32ExtensionDns() {}

	/**
	 * クローン作成
	 * 
	 * @return Object
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// Only a primitive is added here, so the copy from super.clone() needs nothing more.
		V32ExtensionDns ret = (V32ExtensionDns) super.clone();
		return ret;
	}
}
