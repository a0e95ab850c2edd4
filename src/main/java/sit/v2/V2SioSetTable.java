/*
 * Top-level settings for one serial line: port base, alive-check time, modem name, line kind,
 * connect mode, IP-change modes and NAT clear time. It also holds nested tables for the dial-up
 * account, RAS client and server, ISP-LAN, PPP, routing, down timer and multi-ISP, plus a 50-byte
 * reserve. The constructor builds every nested table and leaves only the modem name null. clone()
 * keeps Object.clone's copy of the primitive fields and swaps each reference for a clone, so the
 * copy works down the tree through each nested table's own clone().
 */
package sit.v2;

/*
 * SIO設定テーブル
 *
 * @see	none
 *   */
public final class V2SioSetTable implements V2NwgDefine, Cloneable{

	/*
	 * 使用シリアルポート0(080FF000h)/1(080FF400h)
	 */
	public short mUartIoBase;

	/*
	 * Active or Dormant状態の検出時間
	 * 	(0.検出しない 00:10 - 45:45 (10秒間隔))
	 */
	public short mSioAlive;

	/*
	 * 割込み状態
	 */
	public int mHostOperate;

	/*
	 * ModemName
	 */
	public String mModemName;

	/*
	 * Auto Connect
	 */
	public short mAutoConnect;

	/*
	 * SIO回線種別
	 */
	public short mLineKind;

	/*
	 * 接続モード
	 */
	public int mConnectMode;

	/*
	 * DialUpIpアドレス自動変更[0,1,2]=[なし,CallId,MAC強制]
	 */
	public short mDialupIpChangeMode;

	/*
	 * RasIpアドレス自動変更[0,1,2]=[なし,CallId,MAC強制]
	 */
	public short mRasClientIpChangeMode;

	/*
	 * NATテーブルの定期クリアタイムセット
	 */
	public int mNatTableCleanTime;

	/*
	 * DialUpポイント接続設定(アカウント)
	 */
	public V2AccountTable mIspDialupTable;

	/*
	 * RasClient接続設定(アカウント)
	 */
	public V2RasClientTable mRasClientTable;

	/*
	 * RASサーバー設定
	 */
	public V2RasServerTable mRasServerTable;

	/*
	 * ISP-LAN接続設定
	 */
	public V2IspLanTable mIspLanTable;

	/*
	 * PPPテーブル
	 * KeepAlive(短間隔送信)の設定あり
	 */
	public V2PppTable mPppTable;

	/*
	 * Reserve
	 */
	public byte [] mReserve;

	/*
	 * スタティックルーティングテーブル
	 */
	public V2SioRouterTable mSioRouterTable;

	/*
	 * 回線切断タイマー
	 */
	public V2DownTimerTable mDownTimerTable;

	/*
	 * ネットワークサービス
	 */
	public V2MultiIspTable mMultiIspTable;


    /*
     * Constructor
     *
     * return	none
     * @see		none
     *   */
    public V2SioSetTable() {
    	
    	mModemName = null;
    	mIspDialupTable = new V2AccountTable();
    	mRasClientTable = new V2RasClientTable();
    	mRasServerTable = new V2RasServerTable();
    	mIspLanTable = new V2IspLanTable();
    	mPppTable = new V2PppTable();
    	// The reserve is a fixed 50 bytes, and clone() copies this array at the same length.
    	mReserve = new byte[50];
    	mSioRouterTable = new V2SioRouterTable();
    	mDownTimerTable = new V2DownTimerTable();
    	mMultiIspTable = new V2MultiIspTable();

    }
	

    /*
     * Clone
     *
     * return	なし
     * @see		なし
     *   */
    @Override
    public Object clone() throws CloneNotSupportedException {
    	
    	// This copies mUartIoBase, mSioAlive, mHostOperate and the other primitive values; each
    	// assignment after it replaces a shared reference.
    	V2SioSetTable obj = (V2SioSetTable)super.clone();
		
    	obj.mModemName = new String(this.mModemName);
    	obj.mIspDialupTable = (V2AccountTable)this.mIspDialupTable.clone();
    	obj.mRasClientTable = (V2RasClientTable)this.mRasClientTable.clone();
    	// The RAS server table's clone in turn clones all 8 of its client entries.
    	obj.mRasServerTable = (V2RasServerTable)this.mRasServerTable.clone();
    	obj.mIspLanTable = (V2IspLanTable)this.mIspLanTable.clone();
    	obj.mPppTable = (V2PppTable)this.mPppTable.clone();
    	obj.mReserve = (byte [])this.mReserve.clone();
    	obj.mSioRouterTable = (V2SioRouterTable)this.mSioRouterTable.clone();
    	obj.mDownTimerTable = (V2DownTimerTable)this.mDownTimerTable.clone();
    	obj.mMultiIspTable = (V2MultiIspTable)this.mMultiIspTable.clone();
    	
    	return obj;
    }
}
