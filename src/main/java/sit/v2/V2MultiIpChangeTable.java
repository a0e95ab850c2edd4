/*
 * Holds the fixed-IP settings: a mode, an IP count and one InetAddress. clone gives the copy its
 * own copy of the address.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * ＩＰアドレス固定用テーブルです。
 */
public final class V2MultiIpChangeTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ＩＰアドレス固定モード設定（０：変えない。１：新しく作る。２：前と同じ）＆IPアドレス指定モード */
    public short mMode;		

	/** ＩＰアドレス数（０～８、０の場合はなし）＆DHCPサーバーモード */
	public short mIpCount;		

	/** ＩＰアドレス */
    public InetAddress mIpAddress = null;		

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
        final V2MultiIpChangeTable MultiIpChangeTable = (V2MultiIpChangeTable) super.clone();
        // The address is copied through InetAddressEx.clone, so the copy does not share it; mMode
        // and mIpCount are shorts already copied by super.clone.
        MultiIpChangeTable.mIpAddress = InetAddressEx.clone(mIpAddress);

        return MultiIpChangeTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
