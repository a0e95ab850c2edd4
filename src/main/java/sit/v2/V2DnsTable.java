package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * DNS設定用管理クラスです。
 */
public final class V2DnsTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** Primary DNS アドレス */
    public InetAddress mPrimaryDns = null;

	/** Secondary DNS アドレス */
    public InetAddress mSecondaryDns = null;

	/** PS起動時の DNS 自動取得 */
    public int mInitUse;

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
        final V2DnsTable DnsTable = (V2DnsTable) super.clone();
        // Both addresses go through InetAddressEx so the copies are separate. mInitUse is
        // primitive and comes across with super.clone().
        DnsTable.mPrimaryDns = InetAddressEx.clone(mPrimaryDns);
        DnsTable.mSecondaryDns = InetAddressEx.clone(mSecondaryDns);

        return DnsTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
