/*
 * Shared constants for modem information handling: size limits for INF file parsing and command
 * strings, ids for the three INF processing steps, default AT command fragments, ISDN protocol
 * token counts, and speaker volume levels. As interface fields they are implicitly public, static
 * and final.
 */
package system.v30;

/**
 * モデム情報定義クラス
 */
public interface V30ModemDefine {
	// いろんなMAX値
	static final short	shMAX_INF_LINE				= 1500;			// ＩＮＦファイルの最大行数(ディフォルト値)
	static final short	shRESPONSE_CODE_BUFFER		= 1280;			// レスポンス文字列格納用バッファ領域サイズ(ディフォルト値)

	static final short  shMAX_PATH                  = 260;			// ＦＩＬＥパスの最大長(ディフォルト値)
	static final short  shINF_MAX_MODEM             = 200;			// ＩＮＦファイル中に定義されたモデムフィールドの最大数(ディフォルト値)
	static final short	shMAX_MODEM_NAME_DATA		= 128;			// モデム名称の最大数(ディフォルト値)
	/**
	 * The length limits from here through shMAX_NWG_HANGUP are typed char, an unsigned 16-bit
	 * number.
	 */
	static final char	shMAX_MODEM_NAME_LENGTH		= 128;			// モデム名称文字列長:ＯＫ
	static final char	shMAX_NWG_INIT				= 128;			// モデム初期化文字列長:ＯＫ
	static final char	shMAX_NWG_SETTING			= 128;			// データ通信に適した状態にするためのコマンド.
	static final char	shMAX_NWG_DIALPREFIX		= 8;			// モデムDIALPREFIXﾊﾟﾗﾒｰﾀ値の最大長:ＯＫ
	static final char	shMAX_NWG_TERMINATOR		= 8;			// モデムTERMINATORパラメータ値の最大長:ＯＫ
	static final char	shMAX_NWG_TONE				= 8;			// モデムTONEパラメータ値の最大長:ＯＫ
	static final char	shMAX_NWG_PULSE				= 8;			// モデムPULSEパラメータ値の最大長:ＯＫ
	static final char	shMAX_NWG_ANSWER			= 16;			// モデムANSWERパラメータ値の最大長:ＯＫ
	static final char	shMAX_NWG_HANGUP			= 16;			// モデムHANGUPパラメータ値の最大長:ＯＫ

	// モデム情報設定で使用する処理識別子
	static final int	iEXP_INF_FILE_COMPRESS		= 1;			// インフファイルの圧縮を行う
	/**
	 * Step ids 1 to 3 match the ids that V30ModemInfoException turns into messages.
	 */
	static final int	iEXP_INF_FILE_ANALYZE		= 2;			// インフファイル解析し、データ構造へ展開を行う
	static final int	iEXP_INF_SET_INFORMATION	= 3;			// モデムクラスに情報を設定する

	static final int	iNEGOTIATED_DCE_RATE_LENGTH	= 4;			// INFファイル、要求モデム速度固定時のDCE速度値の最大長
	static final int	iNEGOTIATED_DTE_RATE_LENGTH	= 4;			// INFファイル、要求モデム速度固定時のDTE速度値の最大長

	static final String sDEFAULT_DIAL_PFEFIX		= "D";
	/**
	 * Commands end with a carriage return, as the answer and hangup defaults show.
	 */
	static final String sDEFAULT_TERMINATOR			= "\r";
	static final String sDEFAULT_ANSWER				= "ATA\r";
	static final String sDEFAULT_HANGUP				= "ATH\r";
	static final String sDEFAULT_TONE				= "T";
	static final String sDEFAULT_PULSE				= "P";

	static final int	iMAX_ISDN_PROTOCOL_COUNT	= 100;			// プロトコルの数(ＩＮＦファイル用)
	/**
	 * Each doubled backslash is a Java escape for a single backslash in the token.
	 */
	static final String sISDN_PROTOCOL				= "HKR,Protocol\\ISDN\\";	// プロトコルトークン
	static final int	iISDN_PROTOCOL_TOKEN_COUNT		= 4;			// トークン数
	static final int	iISDN_PROTOCOL_TYPE_TOKEN_COUNT	= 3;		// TYPEトークン数

	/**
	 * -1 lies below every index from 0 up, so it marks that no modem is selected.
	 */
	static final int	iMODEM_NOT_SELECTED	= -1;		// モデムが選択されていない（内部情報用）

	/**
	 * Volume levels ascend from 0 (mute) to 3 (high).
	 */
	static final int iVOLUME_MUTE   = 0;			// ミュート
	static final int iVOLUME_LOW    = 1;			// 小
	static final int iVOLUME_MIDDLE = 2;			// 中
	static final int iVOLUME_HIGH   = 3;			// 大

}
