/*
 * Holds one IP filter rule: its direction, protocol and check mode, a source/destination pairing
 * value, source and destination addresses with their subnet masks, source and destination port
 * ranges, and a count. clone copies the short and int fields through super.clone and replaces the
 * four InetAddress fields with copies of their own, so the copy holds no address object that is
 * also held by the source. V2IpFilterTable keeps 64 of these.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * フィルターアイテムテーブルです。
 */
public final class V2FilterItemTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** フィルタリング方向(入力、転送） */
    public short mFilterMode;

	/** プロトコル */
    public short mProtocol;

	/** フィルタリングモード（アドレス、アドレス＆ポート） */
    public short mCheckMode;

	/** 送信元・送信先対応（登録時常に増） */
    public short mFromTo;

	/** 送信元ＩＰアドレス */
    public InetAddress mSrcIpAddress = null;

	/** 送信元サブネットマスク */
    public InetAddress mSrcSubnetMask = null;

	/** 送信先ＩＰアドレス */
    public InetAddress mDstIpAddress = null;

	/** 送信先サブネットマスク */
    public InetAddress mDstSubnetMask = null;

	/** 送信元ポート遠端 */
    public short mSrcBeginPort;

	/** 送信元ポート終端 */
    public short mSrcEndPort;

	/** 送信先ポート遠端 */
    public short mDstBeginPort;

	/** 送信先ポート終端 */
    public short mDstEndPort;

	/** フィルターアイテムカウント */
    public int mCount;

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
        final V2FilterItemTable FilterItemTable = (V2FilterItemTable) super.clone();
        // The four address fields are copied through InetAddressEx.clone. The eight shorts and
        // mCount were already copied by super.clone, so nothing else needs copying.
        FilterItemTable.mSrcIpAddress = InetAddressEx.clone(mSrcIpAddress);
        FilterItemTable.mSrcSubnetMask = InetAddressEx.clone(mSrcSubnetMask);
        FilterItemTable.mDstIpAddress = InetAddressEx.clone(mDstIpAddress);
        FilterItemTable.mDstSubnetMask = InetAddressEx.clone(mDstSubnetMask);
        return FilterItemTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
