package sit.v3.v32;

import sit.v3.v30.V30DnsTable;

/**
 * 3.2SIT(スタンダード) 「手動ＤＮＳ」の構造体クラス
 */
public class V32DnsTable extends V30DnsTable implements Cloneable {
	public short mAdvantageDhcpClient;			// 接続優先権のあるＤＨＣＰクライアント

	public short mReserved;				// 予約

	/**
	 * 構築子
	 * 
	 */
	public V32DnsTable() {}

	/**
	 * クローン作成
	 * 
	 * @return Object
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		// The added fields are primitives, so super.clone() copies them without further work.
		V32DnsTable ret = (V32DnsTable) super.clone();
		return ret;
	}
}
