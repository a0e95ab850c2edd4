/*
 * Holds one PPPoE setting: a use selector, an MSS clamp flag, an Ethernet port, and five nested
 * tables for the account, access concentrator name, service name, IP addresses and static routes.
 * clone() replaces each nested table with that table's own clone, so the copy holds none of the
 * original's nested objects.
 */
package sit.v3.v33;

import java.io.Serializable;

import sit.v3.AccessConcentNameTable;
import sit.v3.Account64Table;
import sit.v3.IpAddressTable;
import sit.v3.NwgDefine;
import sit.v3.ServiceNameTable;
import sit.v3.SioStaticRoutingTable;

/**
 * PPPoE設定テーブルクラス with V3.3
 */
public class V33PppoeTable
	implements NwgDefine, Cloneable, Serializable {
	// フィールド ==============================================================================
	/** PPPoE設定選択 */
	public short mUse;
	/** MSSクランプフラグ */
	public byte mMssClampFlag;
	/** PPPoE使用イーサネットポート */
	public byte mEthernetPort;
	/** アカウント情報 */
	public Account64Table mAccount = new Account64Table();
	/** アクセスコンセントレータ名テーブル */
	public AccessConcentNameTable mAccessConcentNameTable = new AccessConcentNameTable();
	/** サービス名テーブル */
	public ServiceNameTable mServiceNameTable = new ServiceNameTable();
	/** IPアドレステーブル */
	public IpAddressTable mIpAddressTable = new IpAddressTable();
	/** ルーティングテーブル */
	public SioStaticRoutingTable mStaticRoutingTable = new SioStaticRoutingTable();

	// コンストラクタ ==========================================================================

	// メソッド ================================================================================
	/**
	 * クローン処理
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies the three primitive fields. The nested references it copies are
		// replaced below, and each of them must not be null, or this throws NullPointerException.
		V33PppoeTable pt = (V33PppoeTable) super.clone();
		pt.mAccount = (Account64Table) mAccount.clone();
		pt.mAccessConcentNameTable = (AccessConcentNameTable) mAccessConcentNameTable.clone();
		pt.mServiceNameTable = (ServiceNameTable) mServiceNameTable.clone();
		pt.mIpAddressTable = (IpAddressTable) mIpAddressTable.clone();
		pt.mStaticRoutingTable = (SioStaticRoutingTable) mStaticRoutingTable.clone();
		
		return pt;
	}
}
