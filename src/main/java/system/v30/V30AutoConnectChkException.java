package system.v30;

/**
 * 自動接続設定(確認)例外クラス
 */
public class V30AutoConnectChkException extends Exception  {

	protected final static int iTotalError			 =  -1;
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	int iID;	// エラーID

	/**
	 * コンストラクタ
	 */
	public V30AutoConnectChkException() {
		super();
	}

	/**
	 * コンストラクタ
	 * @param  iID	例外ID
	 */
	public V30AutoConnectChkException(int iID) {
		super();
		this.iID = iID;
	}

	/**
	 * エラーコード取得処理
	 * @return エラーコード
	 */
	public int getErrorCode(){
		// Always returns 0, whatever iID holds.
		return (0);
	}

    /**
      * 例外情報出力処理
      * @return	エラー情報
      */
	public String toString() {
		StringBuffer sbExBuf = new StringBuffer();

		switch(iID) {
			// Only iTotalError gives a message. Any other ID, including the default 0, gives an
			// empty string.
			case iTotalError:				// 全エラー
				sbExBuf.append("Auto Connect I/O Error!");
				break;
			default:
				break;
		}

		return(sbExBuf.toString());
	}

}
