package sit.v3.v32;

import sit.v3.v31.V31NwgDefine;

/**
 * ＮＷＧ用の定数。
 */
public interface V32NwgDefine extends V31NwgDefine {

	// ＬＡＮポート
	/**
	 * ＬＡＮポートの最大数
	 */
	public static final int MAX_LAN_PORT = 2;

	/**
	 * 配列添字：ＬＡＮポート=local
	 */
	public static final int iLOCAL_LAN_PORT = 0;

	/**
	 * 配列添字：ＬＡＮポート=global
	 */
	public static final int iGLOBAL_LAN_PORT = 1;

	/**
	 * サーバー名の最大長
	 */
	public static final int MAX_SERVER_NAME_LENGTH = 64;

	/**
	 * ＳＮＡＰ送信サイズ
	 */
	public static final int iSEND_SIT_LENGTH_SNAP = 0x00010000;
	/**
	 * ＮＷＧ送信サイズ
	 */
	public static final int iSEND_SIT_LENGTH_NWG = 0x00008000;

	/**
	 * ＤＨＣＰクライアントホスト名の最大長
	 */
	public static final int MAX_DHCP_CLIENT_HOST_NAME_LENGTH = 64;

}
