/*
 * Groups three more serial settings tables: masquerade extension, dial-up IP auto-change, and the
 * DHCP/LAN IP choice shared by the RAS client and server. The constructor creates all three, and
 * clone() replaces each one in Object.clone's copy with that table's own clone.
 */
package sit.v2;

/**
 * SIO設定テーブル2(サイズ可変）
 *
 * @see	none
 *   */
public final class V2SioSetTable2 implements V2NwgDefine, Cloneable{

	/**
	 * MASQUERADEのEXTEND設定
	 */
	public V2MasqueradeExtendTable mMasqueradeExtendTable;

	/**
	 * DialUpポイント接続IP自動変更設定
	 */
	public V2MultiIpChangeTable mMultiIpChangeTable;

	/**
	 * RasClientとRASサーバーの共通のIP設定（DHCP/LAN指定）(4Byte)
	 */
	public V2RasIpSettingTable mRasIpSettingTable;


	/**
	 * Constructor
	 *
	 * return	none
	 * @see		none
	 *   */
	public V2SioSetTable2() {

		mMasqueradeExtendTable = new V2MasqueradeExtendTable();
		mMultiIpChangeTable = new V2MultiIpChangeTable();
		mRasIpSettingTable = new V2RasIpSettingTable();

	}


	/**
	 * Clone
	 *
	 * return	なし
	 * @see		なし
	 *   */
	@Override
	public Object clone() throws CloneNotSupportedException {

		V2SioSetTable2 obj = (V2SioSetTable2) super.clone();

		obj.mMasqueradeExtendTable = (V2MasqueradeExtendTable)this.mMasqueradeExtendTable.clone();
		obj.mMultiIpChangeTable = (V2MultiIpChangeTable)this.mMultiIpChangeTable.clone();
		// V2RasIpSettingTable holds only primitives, so its clone() is a plain Object.clone copy.
		obj.mRasIpSettingTable = (V2RasIpSettingTable)this.mRasIpSettingTable.clone();

		return obj;
	}
}
