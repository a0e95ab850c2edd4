/*
 * Holds the DHCP server settings: five IPv4 addresses, a domain name, a lease time, an address
 * count and a use flag. V2BintoSIT.V2313setDhcpTable fills these fields from a 92-byte block.
 * clone copies the primitive fields through super.clone and replaces each reference field with a
 * copy of its own.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * DHCP管理クラスです。
 */
public final class V2DhcpTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** DHCP開始アドレス */
    public InetAddress mStartIpAddress = null;

	/** サブネットマスク */
    public InetAddress mSubnetMask = null;

	/** デフォルトゲートウェイ */
    public InetAddress mGatewayIpAddress = null;

	/** プライマリDNS */
    public InetAddress mPrimaryDnsAddress = null;

	/** セカンダリDNS */
    public InetAddress mSecondaryDnsAddress = null;

	/** DNSドメイン */
    public String mDomainName = null;

	/** リース時間 */
    public int mLeaseTime;

	/** 配布IPアドレス数 */
    public short mIpCount;

	/** DHCP機能選択 */
    public short mUse;

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // 各参照型は独自にCloneを行う
        final V2DhcpTable DhcpTable = (V2DhcpTable) super.clone();
        // Each InetAddress field is copied through InetAddressEx.clone rather than shared, so
        // changing an address object held by the copy does not touch the source.
        DhcpTable.mStartIpAddress = InetAddressEx.clone(mStartIpAddress);
        DhcpTable.mSubnetMask = InetAddressEx.clone(mSubnetMask);
        DhcpTable.mGatewayIpAddress = InetAddressEx.clone(mGatewayIpAddress);
        DhcpTable.mPrimaryDnsAddress = InetAddressEx.clone(mPrimaryDnsAddress);
        DhcpTable.mSecondaryDnsAddress = InetAddressEx.clone(mSecondaryDnsAddress);
        // The domain name must be non-null here, because new String(String) throws
        // NullPointerException on null. mLeaseTime, mIpCount and mUse are primitives that
        // super.clone has already copied.
        DhcpTable.mDomainName = new String(mDomainName);

        return DhcpTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }
}
