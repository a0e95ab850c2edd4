/*
 * Adds use, count, start address and reserved fields to the inherited address translation table.
 */
package sit.v3.v32;

import java.net.InetAddress;

import sit.v3.v30.V30IpAddressTransTable;

import util.com.InetAddressEx;

/**
 * 3.2SIT(スタンダード) 「ＩＰアドレス変換」の構造体クラス
 */
public class V32IpAddressTransTable extends V30IpAddressTransTable
		implements Cloneable {
	public short mUse;								// 使用

	public short mIpAddressCount;					// 配布数

	public InetAddress mIpAddress;						// 開始ＩＰアドレス

	public short mReserved;						// 予約

	/**
	 * 構築子
	 */
	public V32IpAddressTransTable() {
		// A new table starts with no start address until one is assigned.
		mIpAddress = null;
	}

	/**
	 * クローン作成
	 * 
	 * @return
	 * @exception CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		V32IpAddressTransTable ret = (V32IpAddressTransTable)super.clone();
		// The start address goes through InetAddressEx.clone instead of keeping the reference
		// super.clone copied. It may still be null here, as the constructor leaves it.
		ret.mIpAddress = InetAddressEx.clone(this.mIpAddress);
		return ret;
	}
}
