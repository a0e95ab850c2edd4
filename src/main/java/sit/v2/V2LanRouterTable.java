/*
 * Holds the LAN routing settings: a default gateway and its flag, an entry count, and a fixed
 * array of eight routes. The constructor fills every route slot, and clone deep-copies the gateway
 * address and each route.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * ＬＡＮルーティングテーブルです。<br>
 */
public final class V2LanRouterTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** デフォルトゲートウェイ */
	public InetAddress mGatewayAddress = null;	

    /** デフォルトゲートウェイ設定の有無 */
	public short mDefaultGateway;	

	/** 予備（４ｂｙｔｅアライメント） */
	public short mReserve1;		

	/** ルーティングエントリー数テーブル（０～８） */
	public short mEntryCount;		

	/** 予備（４ｂｙｔｅアライメント） */
	public short mReserve2;		

	/** ルーティングテーブル */
	public V2LanRoute[] mRoute = new V2LanRoute[8];		

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2LanRouterTable() {
        super();

        // All eight routes are created whatever mEntryCount holds, so every slot from 0 to 7 is
        // non-null and safe to clone.
        for (int i = 0; i < 8; i++) {
        	mRoute[i] = new V2LanRoute();
        }
    }


    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // スーパクラスのCloneを呼ぶ
        final V2LanRouterTable LanRouterTable = (V2LanRouterTable) super.clone();

        // 各参照型は独自にCloneを行う
        LanRouterTable.mGatewayAddress = InetAddressEx.clone(mGatewayAddress);
        // A new array is allocated and each route is cloned, because super.clone alone would share
        // the route array and its entries. mDefaultGateway, mEntryCount and the reserves are
        // primitives already copied.
        LanRouterTable.mRoute = new V2LanRoute[8];
        for (int i = 0; i < 8; i++) {
        	LanRouterTable.mRoute[i] = (V2LanRoute) mRoute[i].clone();
        }
        return LanRouterTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
