/*
 * Holds one LAN route: a network address, its subnet mask and a gateway, all as InetAddress. clone
 * replaces each of them with a copy of its own.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * ＬＡＮネットワークテーブルです。<br>
 */
public final class V2LanRoute implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ネットワーク */
	public InetAddress mIpAddress = null;	

	/** サブネットマスク */
	public InetAddress mSubnetMask = null;	

	/** ゲートウェイ */
	public InetAddress mGatewayAddress = null;	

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
        final V2LanRoute LanRoute = (V2LanRoute) super.clone();
        // super.clone would leave both objects sharing the three address objects. Each is
        // therefore copied through InetAddressEx.clone, so the copy's route does not share address
        // instances with the source.
        LanRoute.mIpAddress = InetAddressEx.clone(mIpAddress);
        LanRoute.mSubnetMask = InetAddressEx.clone(mSubnetMask);
        LanRoute.mGatewayAddress = InetAddressEx.clone(mGatewayAddress);

        return LanRoute;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
