package sit.v2;

/**
 * SMTP/POP3 アカウントテーブルクラスです。
 */
public final class V2EmailAccountTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** POP3ユーザ ID */
    public String mPop3User = null;

	/** POP3ユーザ パスワード */
    public String mPop3Password = null;

	/** ルーティングされてないメールを受け取るか */
    public short mEnableUnrouted;

	/** 予備（４ｂｙｔｅアライメント） */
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
        final V2EmailAccountTable EmailAccountTable = (V2EmailAccountTable) super.clone();
        // Both strings start as null and must be set before cloning, or new String throws
        // NullPointerException. mEnableUnrouted and mReserve come across with super.clone().
        EmailAccountTable.mPop3User = new String(mPop3User);
        EmailAccountTable.mPop3Password = new String(mPop3Password);

        return EmailAccountTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
