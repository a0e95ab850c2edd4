package sit.v2;

/*
 * SIO設定テーブル3(サイズ可変）
 *
 * @see	none
 *   */
public final class V2SioSetTable3 implements V2NwgDefine, Cloneable{

	/*
	 * マルチアカウント
	 */
	public V2MultiAccountTable mMultiAccount;


	/*
	 * Constructor
	 *
	 * return	なし
	 * @see		なし
	 *   */
	public V2SioSetTable3() {
		mMultiAccount = new V2MultiAccountTable();
	}
	
	
	/*
	 * Clone
	 *
	 * return	なし
	 * @see		なし
	 *   */
	@Override
	public Object clone() throws CloneNotSupportedException {
		
		V2SioSetTable3 obj = (V2SioSetTable3)super.clone();
		// Without this, the clone and the source would share one multi-account table.
		obj.mMultiAccount = (V2MultiAccountTable)this.mMultiAccount.clone();
		
		return obj;
	}
}
