/*
 * Extends the V3.2 DNS table with third and fourth server addresses, and clone() replaces both of
 * them in the copy.
 */
package sit.v3.v33;

import java.net.InetAddress;

import sit.v3.v32.V32DnsTable;

import util.com.InetAddressEx;

/**
 *	DNS関連構造体クラス with V3.3
 */
public class V33DnsTable
	extends V32DnsTable
	implements Cloneable {
	// フィールド ==============================================================================
	/** 第3DNSサーバIPアドレス */
	public InetAddress mThird = null;
	/** 第4DNSサーバIPアドレス */
	public InetAddress mFourth = null;

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() handles the inherited fields. The two new addresses are then replaced with
		// the results of InetAddressEx.clone.
		V33DnsTable dt = (V33DnsTable) super.clone();
		dt.mThird = InetAddressEx.clone(mThird);
		dt.mFourth = InetAddressEx.clone(mFourth);
		
		return dt;
	}
}
