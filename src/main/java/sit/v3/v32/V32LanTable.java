/*
 * Extends the LAN table with use and reserved shorts plus nested address translation and NAT
 * extension tables, which clone copies as well.
 */
package sit.v3.v32;

import sit.v3.IpAddressTransTable;
import sit.v3.NatExtendTable;
import sit.v3.v30.V30LanTable;

/**
 * 3.2SIT(共通) 「ＬＡＮ」の構造体クラス
 */
public class V32LanTable extends V30LanTable implements Cloneable {
	public short mUse;						// 使用

	public short mReserved;					// 予約

	public IpAddressTransTable mIpAddressTransTable;	// ＩＰアドレス変換

	public NatExtendTable mNatExtendTable;	// ＮＡＴ拡張

	/**
	 * 
	 * 構築子
	 */
	public V32LanTable() {
		// Both nested tables exist from construction, which clone depends on. It calls clone on
		// each one and would throw if either had been set to null.
		mIpAddressTransTable = new IpAddressTransTable();
		mNatExtendTable = new NatExtendTable();
	}

	/**
	 * クローン作成
	 * 
	 * @return Object
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32LanTable ret = (V32LanTable) super.clone();
		ret.mIpAddressTransTable = (IpAddressTransTable)this.mIpAddressTransTable.clone();
		ret.mNatExtendTable = (NatExtendTable) this.mNatExtendTable.clone();
		return ret;
	}
}
