package sit.v2;

/**
 * アカウントテーブル管理クラスです。
 */
public final class V2AccountTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ユーザーID長 */
    public byte	mUserIdLength;

	/** ユーザーID */
    public String mUserId = null;

	/** Password長 */
    public byte	mPasswordLength;

	/** Password */
    public String mPassword = null;

	/** 予備 */
    public short mReserve;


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
        final V2AccountTable AccountTable = (V2AccountTable) super.clone();
        // super.clone() copies only the string references, so each string is copied here. A null
        // user ID or password makes new String throw NullPointerException, so both must be set
        // before cloning.
        AccountTable.mUserId = new String(mUserId);
        AccountTable.mPassword = new String(mPassword);

        return AccountTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

    /**
     * このオブジェクトが持っているデータ保持域のサイズを返します。<br>
     * 
     * @return　int　サイズ(bytes)
     */
    public static int size() {
        // Constant record size in bytes. It does not change with the strings or lengths held in
        // this object.
        return 68;
    }

}
