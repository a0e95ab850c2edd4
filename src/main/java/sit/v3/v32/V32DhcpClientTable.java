/*
 * Holds the 3.2 DHCP client settings, including a host name, and clones them with a separately
 * built host name string.
 */
package sit.v3.v32;

import java.io.Serializable;

import sit.v3.NwgDefine;

/**
 * 3.2SIT(拡張) 「ＤＨＣＰクライアント」の構造体クラス
 */
public class V32DhcpClientTable implements NwgDefine, Cloneable, Serializable {
	public short mUse;									// 有効・無効
	public byte mLanPortFlag;							// LANポートフラグ
	public byte mReserved;								// 予約
	public String mHostName = "";						// ＤＨＣＰサーバから配布されたＩＰアドレスと共に得たホスト名

	/**
	 * 
	 * 構築子
	 */
	public V32DhcpClientTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32DhcpClientTable ret = (V32DhcpClientTable) super.clone();
		// new String throws if mHostName has been set to null, so the field must stay non-null for
		// clone to succeed.
		ret.mHostName = new String(this.mHostName);
		return ret;
	}
}
