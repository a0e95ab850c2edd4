/*
 * Holds the SMTP/POP3 settings: a use flag, an entry count, a sender domain, the POP3 login user
 * and password, and an array of eight account entries. The constructor fills every array slot, and
 * clone deep-copies the strings and each account.
 */
package sit.v2;

/**
 * SMTP/POP3 設定テーブルクラスです。
 */
public final class V2EmailSetTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** SENDMAILの登録状態（０：未登録。１：登録済） */
    public short mUse;

	/** 登録アカウント数0-8) */
    public short mEntryCount;

	/** 送信ドメイン名   aaa.bbb.co.jp @以後の文字列 */
    public String mDomainName = null;

	/** 予備 */
    public int mReserve1;

    /** POP3サーバ ユーザ */
    public String mPop3LoginUser = null;

	/** POP3サーバ パスワード */
    public String mPop3LoginPassword = null;

	/** 予備（４ｂｙｔｅアライメント） */
    public int mReserve2;

	/** アカウント */
    public V2EmailAccountTable[] mAccount = new V2EmailAccountTable[8];

    // ========================================================================
    // メソッド
    // ========================================================================
    /**
     * コンストラクタです。
     */
    public V2EmailSetTable() {
        super();

        // All eight slots are filled whatever mEntryCount says, so code can index any slot from 0
        // to 7, and the clone loop can call clone on each slot.
        for (int i = 0; i < 8; i++) {
        	mAccount[i] = new V2EmailAccountTable();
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
        final V2EmailSetTable EmailSetTable = (V2EmailSetTable) super.clone();

        // 各参照型は独自にCloneを行う
        EmailSetTable.mDomainName = new String(mDomainName);
        EmailSetTable.mPop3LoginUser = new String(mPop3LoginUser);
        EmailSetTable.mPop3LoginPassword = new String(mPop3LoginPassword);

        // A new array is needed because super.clone shares the source array. Each entry is then
        // cloned on its own, so editing an account in the copy leaves the source unchanged. The
        // domain name and both POP3 login strings must be non-null above, because new
        // String(String) throws NullPointerException on null.
        EmailSetTable.mAccount = new V2EmailAccountTable[8];
        for (int i = 0; i < 8; i++) {
            EmailSetTable.mAccount[i] = (V2EmailAccountTable) mAccount[i].clone();
        }
        return EmailSetTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
