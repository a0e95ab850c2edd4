/*
 * Holds the LAN board settings: an I/O base address, an IP-set flag, the board IP and subnet mask,
 * a 6-byte MAC address, and a nested V2LanRouterTable created with the object. clone deep-copies
 * every reference field.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * ＬＡＮ設定用テーブル管理クラスです。
 */
public final class V2LanSetTable implements V2NwgDefine, Cloneable {

    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ベースアドレス */
	public short mIoBaseAddress;

	/** １：ＩＰアドレス設定あり、０：自動認識 */
	public short mBoardIpCheckFlag;

	/** ＩＰアドレス */
	public InetAddress mBoardIpAddress = null;

	/** サブネットマスク（自分） */
	public InetAddress mBoardSubnetMask = null;

	/** ＭＡＣアドレス */
	public byte[] mMacAddress = new byte[6];

	/** 予備 */
	public short mReserve;

	/** ＬＡＮルーター情報 */
	public V2LanRouterTable mLanRouterTable = new V2LanRouterTable();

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
        final V2LanSetTable LanSetTable = (V2LanSetTable) super.clone();
		// The two board addresses are copied through InetAddressEx.clone, so the copy does not
		// share these address objects with the source.
		LanSetTable.mBoardIpAddress = InetAddressEx.clone(mBoardIpAddress);
		LanSetTable.mBoardSubnetMask = InetAddressEx.clone(mBoardSubnetMask);
        // Cloning the array gives the copy a separate 6-byte MAC buffer; without it, a write to
        // one table's MAC would show in the other.
        LanSetTable.mMacAddress = (byte[]) mMacAddress.clone();

        // The router table's own clone copies its gateway address and all eight routes, so the
        // whole routing tree is copied too.
        LanSetTable.mLanRouterTable = (V2LanRouterTable) mLanRouterTable.clone();

        return LanSetTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
