/*
 * Adds a DHCP client priority short and a reserved short to the inherited DHCP server table.
 */
package sit.v3.v32;

import java.io.Serializable;

import sit.v3.v30.V30DhcpServerTable;

/**
 * 3.2SIT(スタンダード) 「ＤＨＣＰサーバ」の構造体クラス
 */
public class V32DhcpServerTable extends V30DhcpServerTable implements
		Cloneable, Serializable {
	public short mAdvantageDhcpClient;						// 接続優先権のあるＤＨＣＰクライアント

	public short mReserved;									// 予約

	/**
	 * 構築子
	 */
	public V32DhcpServerTable() {}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// Both added fields are primitives, so super.clone copies them and no deeper copy is
		// needed.
		V32DhcpServerTable ret = (V32DhcpServerTable) super.clone();
		return ret;
	}
}
