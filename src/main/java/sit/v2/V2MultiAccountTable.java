/*
 * Holds the dial-up account set: the initial access point, the number in use, a no-down flag, an
 * interrupt alive monitor, the connect mode, a 128-byte reserve and four V2DialupAccountTable
 * profiles. The constructor creates all four profiles, and clone deep-copies the reserve and each
 * profile.
 */
package sit.v2;

/**
 * アカウント用テーブル管理クラスです。
 */
public final class V2MultiAccountTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** 起動時のアクセスポイント指定 */
	public short mInitNumber;

    /** 登録アカウント数（０～４） */
	public short mUseNumber;

    /** ダウン抑制 */
	public short mNoDownFlag;

	/** 割り込み処理の生存モニタ */
  	public short mSioAlive;

	/** 回線接続状態 */
  	public int mConnectMode;

	/** 予備 */
  	public byte[] mReserve = new byte[128];

    /** ダイアルアカウント */
	public V2DialupAccountTable[] mDialAccount = new V2DialupAccountTable[4];

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2MultiAccountTable() {
        super();

        // All four profiles are created whatever mUseNumber holds, so every slot is non-null. Each
        // profile's constructor also allocates its script table and reserve.
        for (int i = 0; i < 4; i++) {
        	mDialAccount[i] = new V2DialupAccountTable();
        }
    }

    /**
     * このオブジェクトのクローンを返します。
     * 
     * @return クローンしたオブジェクト
     * @exception CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
        // 各参照型は独自にCloneを行う
        final V2MultiAccountTable MultiAccountTable = (V2MultiAccountTable) super.clone();
        // The 128-byte reserve is cloned so that the copy has a buffer of its own.
        MultiAccountTable.mReserve = (byte[]) mReserve.clone();

        // A new four-slot array is filled with clones of each profile. Because
        // V2DialupAccountTable.clone copies its strings with new String, every profile's string
        // fields must be set before this table is cloned.
        MultiAccountTable.mDialAccount = new V2DialupAccountTable[4];
        for (int i = 0; i < 4; i++) {
        	MultiAccountTable.mDialAccount[i] = (V2DialupAccountTable) mDialAccount[i].clone();
        }
        return MultiAccountTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
