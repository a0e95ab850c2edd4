/*
 * Holds one ISP account of the multi-ISP setup: nickname, IP-change mode, user-ID and password
 * lengths, user ID, password and three dial numbers. The length bytes and mode are primitives
 * copied by super.clone, and clone gives each of the six String fields a separate object.
 */
package sit.v2;

/**
 * マルチＩＳＰアカウントテーブルです。
 */
public final class V2IspAccountTable implements V2NwgDefine, Cloneable {
    // ========================================================================
    // データーメンバーの宣言
    // ========================================================================
	/** ＩＳＰニックネーム */
	public String mIspNickName = null;	  	

	/** IPアドレス強制変更 */
  	public short mIpChangeMode;            

	/** ユーザＩＤ長（０の場合は未登録）　 */
  	public byte mUserIdLength;	      	   

	/** パスワード長（０の場合は未登録）　 */
  	public byte mPasswordLength;	      	   

	/** ユーザＩＤ　*/
  	public String mUserId = null;		    

	/** パスワード */
  	public String mPassword = null;	       

	/** ダイアル番号（１回目） */
  	public String mDial1 = null;	        

	/** ダイアル番号（２回目） */
  	public String mDial2 = null;	        

	/** ダイアル番号（３回目） */
  	public String mDial3 = null;	        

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
        final V2IspAccountTable IspAccountTable = (V2IspAccountTable) super.clone();
        // All six strings must be non-null, because new String(String) throws NullPointerException
        // on null. This includes accounts whose length fields are zero, which the field comments
        // describe as unregistered.
        IspAccountTable.mIspNickName = new String(mIspNickName);
        IspAccountTable.mUserId = new String(mUserId);
        IspAccountTable.mPassword = new String(mPassword);
        IspAccountTable.mDial1 = new String(mDial1);
        IspAccountTable.mDial2 = new String(mDial2);
        IspAccountTable.mDial3 = new String(mDial3);

        return IspAccountTable;
        // end of "public Object clone() throws CloneNotSupportedException"
    }

}
