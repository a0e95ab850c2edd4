package sit.v2;

/*
 * ネットワークゲートウェイ定義の定数
 *
 * @see	none
 *   */
public interface V2NwgDefine {

	/*
	 * 最大ニックネーム文字数
	 */
    public static final int MAX_NICK_NAME_LENGTH		= 32;

	/*
	 * ISPニックネーム文字数
	 */
    public static final int ISP_NICK_NAME_LENGTH		= 32;


	/*
	 * 最大シリアルポート数
	 */
    public static final int MAX_SIO_PORT		= 2;

	/*
	 * IPアドレスのバイト数
	 */
    public static final int IP_ADDRESS_LENGTH		= 4;

	/*
	 * MACアドレスのバイト数
	 */
    public static final int MAC_ADDRESS_LENGTH		= 6;

	/*
	 * モデム名
	 */
    public static final int MAX_MODEM_NAME_LENGTH		= 128;

	/*
	 * 最大アカウント文字数
	 */
    public static final int MAX_ACCOUNT_CHARACTER		= 32;

	/*
	 * ダイヤルの最大文字数
	 */
    public static final int MAX_DIAL_LENGTH		= 64;

	/*
	 * 最大レスポンス数
	 */
    public static final int MAX_NUMBER_RESPONSE		= 50;

	/*
	 * Longデータのバイト数
	 */
    public static final int DLONG_STRING_LENGTH		= 8;

	/*
	 * 文字列の最小バイト数
	 */
    public static final int MIN_STRING_LENGTH		= 16;

	/*
	 * 文字列の平均バイト数
	 */
    public static final int MIDDLE_STRING_LENGTH		= 64;

	/*
	 * 文字列の最大バイト数
	 */
    public static final int MAX_STRING_LENGTH		= 128;

	/*
	 * ルーティングテーブルの最大登録数
	 */
    public static final int ROUTING_TABLE_MAX_ENTRY		= 8;

	/*
	 * 最大フィルタリングテーブル数
	 */
    public static final int MAX_FILTERING_TABLE_ENTRY		= 64;

	/*
	 * INTERNET(GLOBAL)にMASQUERADEするAddress数
	 */
    public static final int MAX_MASQUERADE_EXTEND_ENTRY	= 32;

	/*
	 * POP3サーバーのサーバー名の文字数
	 */
    public static final int POP3_SERVER_NAME_LENGTH	= 64;

	/*
	 * POP3サーバーのユーザー名の文字数
	 */
    public static final int POP3_USER_LENGTH	= 32;

	/*
	 * POP3サーバーのアカウント数
	 */
    public static final int POP3_ACCOUNT_MAX_ENTRY	= 8;

	/*
	 * POP3サーバーのパスワードの文字数
	 */
    public static final int POP3_PASSWORD_LENGTH	= 32;

	/*
	 * SNTPサーバー名の文字数
	 */
    public static final int SNTP_SERVER_NAME_LENGTH		= 64;

	/*
	 * MODEMの自動ダイヤルスクリプトの最大長
	 */
    public static final int DIAL_SCRIPT_MAX_SIZE	= 256;

	/*
	 * DNSのホスト、ドメイン名一覧の登録数
	 */
    public static final int DNS_NAME_ENTRY_MAX	= 32;

	/*
	 * RasClientの最大登録数
	 */
    public static final int MAX_RAS_CLIENT_ENTRY	= 8;

	/*
	 * 回線種別:アナログ回線(トーン)
	 */
    public static final short SIO_LINE_PSTN_TONE	= 1;

	/*
	 * 回線種別:ダイアルパルス回線
	 */
    public static final short SIO_LINE_PSTN_PULSE		= 2;

	/*
	 * 回線種別:アナログ専用線
	 */
    public static final short SIO_LINE_PSTN_LEASED		= 3;

	/*
	 * 回線種別:ISDN交換回線
	 */
    public static final short SIO_LINE_ISDN_SWITCH		= 4;

	/*
	 * 回線種別:ISDN専用線
	 */
    public static final short SIO_LINE_ISDN_LEASED		= 5;

	/*
	 * 回線種別:アナログ専用線(ID=1)
	 */
    public static final short SIO_LINE_PSTN_LEASED_ORG		= 6;

	/*
	 * 回線種別:アナログ専用線(ID=2)
	 */
    public static final short SIO_LINE_PSTN_LEASED_ANS		= 7;

}
