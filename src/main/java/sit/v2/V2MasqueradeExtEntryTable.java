/*
 * Holds one masquerade entry: a private IP address, a global port range, a protocol byte and a
 * 3-byte reserve. clone gives the copy its own address and reserve array.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * マスカレードテーブル情報です。
 */
public final class V2MasqueradeExtEntryTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** プライベートＩＰアドレス */
	public InetAddress mPrivateIp = null;	

	/** グローバルポート始点 */
	public short mGlobalBeginPort;	

	/** グローバルポート誓点 */
	public short mGlobalEndPort;	

	/** 対応プロトコル */
	public byte mProtocol;		

	/** ４ｂｙｔｅアライメント */
	public byte[] mReserve = new byte[3];	    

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
        final V2MasqueradeExtEntryTable MasqueradeExtEntryTable = (V2MasqueradeExtEntryTable) super.clone();
        // The private address is copied through InetAddressEx.clone; the port shorts and protocol
        // byte are already copied by super.clone.
        MasqueradeExtEntryTable.mPrivateIp = InetAddressEx.clone(mPrivateIp);
        // The 3-byte reserve is cloned so that the two entries do not share one array.
        MasqueradeExtEntryTable.mReserve = (byte[]) mReserve.clone();

        return MasqueradeExtEntryTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
