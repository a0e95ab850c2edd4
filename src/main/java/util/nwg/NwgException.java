/*
 * Carries an NWG error as a numeric code, message text and, optionally, the object it came from;
 * the class constants give codes 1 to 44, and whoever throws passes one of them as nE. Nothing is
 * handed to Exception's constructor, so the text is read through getErrorMessage rather than
 * getMessage. Callers compare getErrorNumber with the constants to decide how to react.
 */
package util.nwg;

/**
 * エラー種別。
 * 
 */
public final class NwgException
  extends Exception
{
  /***** public member variables *****/
  /** 未定義エラー。 */
  public static int nUNKOWN_ERROR              =  1;
  /** 不正なNWG。 */
  public static int nINVALID_CURRENT_NWG       =  2;
  /** 製造番号の範囲外。 */
  public static int nOUT_OF_RANGE_SERIAL_NUMBER=  3;
  /** 状態接続ができない。 */
  public static int nCANNOT_CONNECT_STATUS     =  4;
  /** 口座番号の範囲外。 */
  public static int nOUT_OF_RANGE_ACCOUNT_NUMBER= 5;
  /** 無効な状態。 */
  public static int nINVALID_STATUS            =  6;
  /** 認証失敗。 */
  public static int nFAILED_AUTHENTICATION     =  7;
  /** bootloaderモードがターゲット。 */
  public static int nTARGET_IS_BOOTLOADER      =  8;
  /** configration読み込み失敗。 */
  public static int nFAILED_READ_CONFIGRATION  =  9;
  /** configration不正データ。 */
  public static int nABNORMAL_CONFIGRATION_DATA= 10;
  /** OEMコードが違う。 */
  public static int nDIFFERENT_OEM_CODE        = 11;
  /** メモリサイズが違う。 */
  public static int nDIFFERENT_MEMORY_SIZE     = 12;
  /** リビジョンアップ失敗。 */
  public static int nFAILED_REVISION_UP        = 13;
  /** v2nwgのみ使用可能。 */
  public static int nCANNOT_USE_EXCEPT_V2_NWG  = 14;
  /** v3nwgのみ使用可能。 */
  public static int nCANNOT_USE_EXCEPT_V3_NWG  = 15;
  /** IDが無効。 */
  public static int nINVALID_ID                = 16;
  /** パスワードが無効。 */
  public static int nINVALID_PASSWORD          = 17;
  /** 不正な値を受信。 */
  public static int nRECEIVED_UNJUST_VALUE     = 18;
  /** nickname未登録。 */
  public static int nUNKOWN_NICK_NAME          = 19;
  /** NTPで時刻登録済。 */
  public static int nALREADY_SET_TIME_BY_NTP   = 20;
  /** 応答しないNWG。 */
  public static int nNO_RESPONSE_NWG           = 21;
  /** NWGが見つからない。 */
  public static int nNOT_FOUND_NWG             = 22;
  /** Reboot失敗。 */
  public static int nFAILED_REBOOT             = 23;
  /** NWG未設定。 */
  public static int nUNSET_NWG                 = 24;
  /** tftpアクセス不許可、権限がない。 */
  public static int nTFTP_ACCESS_VIOLATION     = 25;
  /** tftp謎のエラーが発生。 */
  public static int nTFTP_STRANGE_ERROR_SOCKET = 26;
  /** 解放済。 */
  public static int nALREADY_RELEASED          = 27;
  /** 割当済。 */
  public static int nALREADY_LEASED            = 28;
  /**
   * Codes 29 to 44 continue the same consecutive numbering; because the fields are not final,
   * comparisons use whatever value each field holds at the time.
   */
  public static int nINVALID_WANPORTINFO       = 29;
  public static int nNOT_SUPPORT_VERSION       = 30;
  public static int nNOT_SUPPORT_TARGET        = 31;
  public static int nINVALID_COMMAND_PARAM     = 32;
  public static int nNON_DHCP_CLIENT_MODE      = 33;
  public static int nTIMEOUT                   = 34;
  public static int nFAILED_READ_SYSTEMFILE    = 35;
  public static int nFAILED_MAKE_BINARY        = 36;
  public static int nFAILED_MAKE_SYSINFO       = 37;
  public static int nFAILED_FILE_DOWNLOAD      = 38;
  public static int nCANNOT_DISCONNECT_STATUS  = 39;
  public static int nCANNOT_SWITCHING_STATUS   = 40;
  public static int nINVALID_ACCOUNT_NUMBER    = 41;
  public static int nFAILED_RELEASED           = 42;
  public static int nFAILED_LEASED             = 43;
  public static int nCANNOT_EXECUTED_ADMIN_ID  = 44;

  /***** private member variables *****/
  /** 何から出てきたエラーなのか。 */
  private   Object      m_oObj;
  /** エラー種別の番号。 */
  private   int         m_nErrorNumber;
  /** エラーのメッセージ。 */
  private   String      m_sErrorMessage;

  /***** public methods *****/
  /**
   * コンストラクタ。
   */
  public NwgException( int nE, String sEM )
  {
    // The source object stays null, so getObjectName later reports the fixed text Unknown object.
    m_oObj            = null;
    m_nErrorNumber    = nE;
    // new String copies the text; a null sEM throws NullPointerException here, so a constructed
    // exception holds a non-null message.
    m_sErrorMessage   = new String( sEM );
  }

  /**
   * コンストラクタ。
   */
  public NwgException( Object o, int nE, String sEM )
  {
    // Same as the two-argument form, but it records the source object, whose toString later names
    // where the error came from.
    m_oObj            = o;
    m_nErrorNumber    = nE;
    m_sErrorMessage   = new String( sEM );
  }

  /**
   * どこから発生したエラーか。
   *@return オブジェクト名。
   */
  public String getObjectName( )
  {
    // With no source object the fixed placeholder is returned, so this method never returns null.
    if ( null == m_oObj )
    {
      return "Unknown object.";
    }
    // Returns a new String holding the source object's toString text.
    return new String( m_oObj.toString( ) );
  }
  /**
   * エラー番号。
   *@return エラー番号。
   */
  public int getErrorNumber( )
  {
    return m_nErrorNumber;
  }

  /**
   * エラーメッセージ。
   * @return エラーメッセージ。
   */
  public String getErrorMessage( )
  {
    if ( null == m_sErrorMessage )
    {
      return null;
    }
    // A new copy is returned on each call, so callers never share the stored instance.
    return new String( m_sErrorMessage );
  }
}
