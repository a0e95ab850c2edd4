/*
 * Holds one dial-up account profile: nickname, user ID and password with their length bytes, three
 * dial strings, fixed and DNS addresses, callback data, a nested script-guide table and a 126-byte
 * reserve. The constructor creates the nested objects, and clone deep-copies every reference field
 * so the copy is independent of the source. V2MultiAccountTable keeps four of these.
 */
package sit.v2;

import java.net.InetAddress;

import util.com.InetAddressEx;

/**
 * アカウント用テーブル管理クラスです。
 */
public final class V2DialupAccountTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
    /** ニックネーム */
	public String mNickName = null;

    /** Ｓｉｔ 重複チェック判別用 */
	public int mNatTableCleanTime;

    /** 予備（１ｂｙｔｅ） */
	public byte mReserve1;

    /** ユーザＩＤ長 */
  	public byte mUserIdLength;

    /** ユーザＩＤ */
	public String mUserId = null;

    /** 予備（１ｂｙｔｅ） */
	public byte mReserve2;

    /** パスワード長 */
  	public byte mPasswordLength;

    /** パスワード */
	public String mPassword = null;

    /** ダイアル */
	public String mDial[]= new String[3];;

    /** 自分のＩＰアドレス（正式なＩＰを持っているとき） */
	public InetAddress mMyIpAddress;

    /** 自分のＩＰアドレス（ＩＰを持っているかどうか） */
    public short mMyIpFlag;

    /** コールバック */
    public byte mCallback;

    /** アドレス種別 */
    public byte mAddressType;

    /** コールバック用ダイヤル */
    public String mCallbackDial;

    /** DNSの自動取得 */
    public short mAutoDns;

    /** IPアドレス強制変更 */
    public short mIpChangeMode;

    /** プライマリDNS */
    public InetAddress mPrimaryDns;

    /** セカンダリDNS */
    public InetAddress mSecondaryDns;

    /** スクリプトガイド用情報 */
    public V2ScriptSetTable mScriptSetTable;

    /** プロファイルを使うかどうか */
    public short mEnable;

    /** 予備 */
    public byte[] mReserve3;

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2DialupAccountTable() {
    	super();

		// 初期化
        for (int i = 0; i < 3; i++) {
        	// The loop nulls each of the three dial slots, which are already null in a new array.
        	// Until they are set, clone cannot run, because it passes each slot to new String.
        	mDial[i] = null;
        }

        mMyIpAddress = null;

	    mCallbackDial = null;

        mPrimaryDns = null;
        mSecondaryDns = null;

        // The script table and the 126-byte reserve are created here, never left null, so clone
        // can call mScriptSetTable.clone and mReserve3.clone on any instance built by this
        // constructor.
        mScriptSetTable = new V2ScriptSetTable();

        mReserve3 = new byte[126];
    }

    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // プリミティブ型はスーパークラスのCloneでコピーされる
        // 各参照型は独自にCloneを行う
        final V2DialupAccountTable AccountTable = (V2DialupAccountTable) super.clone();
        // Every String copied in this method (nickname, user ID, password, the three dials and the
        // callback dial) must be non-null, because new String(String) throws NullPointerException
        // on null. A new instance leaves these strings null until they are set.
        AccountTable.mNickName = new String(mNickName);
        AccountTable.mUserId = new String(mUserId);
        AccountTable.mPassword = new String(mPassword);

        // A new three-slot array is allocated, rather than keeping the one super.clone shared, so
        // that writing a dial into the copy does not change the source.
        AccountTable.mDial = new String[3];
        for (int i = 0; i < 3; i++) {
            AccountTable.mDial[i] = new String(mDial[i]);
        }
        AccountTable.mMyIpAddress = InetAddressEx.clone(mMyIpAddress);
        AccountTable.mCallbackDial = new String(mCallbackDial);
        AccountTable.mPrimaryDns = InetAddressEx.clone(mPrimaryDns);
        AccountTable.mSecondaryDns = InetAddressEx.clone(mSecondaryDns);
        // The nested script table is deep-copied through its own clone, so the two profiles do not
        // share script-guide state.
        AccountTable.mScriptSetTable = (V2ScriptSetTable) mScriptSetTable.clone();

        // Cloning the array gives the copy a separate 126-byte buffer with the same contents.
        AccountTable.mReserve3 = (byte[]) mReserve3.clone();
        return AccountTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
