/*
 * Adjusts the 4-0-3 page inherited from P4030V30 while isBuildInModem() returns true; otherwise
 * every id is delegated. insertHTML answers insert id 801 with reference 1411, 802 with 1409 and
 * 803 with 1410. For fragment 1101 it rewrites the parent's HTML line by line, turning the 1406
 * text into the 1409 text and the 1407 text into the 1410 text. editHTML empties paragraphs 1551
 * to 1553. Each method refreshes blBuildInModemFlag per call, so they can run in any order.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.util.StringTokenizer;

import page.v30.P4030V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * 4-0-3 リモートアクセス・サーバ別設定モジュール <BR>
 * P4030V30
 */
public class P4030V31ms extends P4030V30
{
  /*----------------------------------------*
   * 定数宣言
   *----------------------------------------*/
  protected static final String sMODULE_VERSION       = "3.101";

  /**
   * Three insert ids, each with its own reference: 801 gets 1411, 802 gets 1409 and 803 gets 1410.
   */
  protected static final String sSIO_COMMON_SETTING_CHAR = "0801";
  protected static final int iSIO_COMMON_SETTING_CHAR    = 801;
  protected static final String sSIO1_CHAR            = "0802";
  protected static final int iSIO1_CHAR               = 802;
  protected static final String sSIO2_CHAR            = "0803";
  protected static final int iSIO2_CHAR               = 803;

  /**
   * 1409 and 1410 are both the direct answers for ids 802 and 803 and the replacements inside
   * fragment 1101.
   */
  protected static final String sLIST_MODEM_PORT_REF  = "1409";
  protected static final int iLIST_MODEM_PORT_REF     = 1409;
  protected static final String sLIST_SERIAL_PORT_REF = "1410";
  protected static final int iLIST_SERIAL_PORT_REF    = 1410;
  protected static final String sPORT_COMMON_SETTING_REF = "1411";
  protected static final int iPORT_COMMON_SETTING_REF    = 1411;

    /**
     * Paragraphs 1551 to 1553, blanked as a group by editHTML.
     */
    protected static final String sSIO_SETTING_PARAGRAPH = "1551";
    protected static final int iSIO_SETTING_PARAGRAPH    = 1551;
    protected static final String sSIO1_PARAGRAPH     = "1552";
    protected static final int iSIO1_PARAGRAPH        = 1552;
    protected static final String sSIO2_PARAGRAPH     = "1553";
    protected static final int iSIO2_PARAGRAPH        = 1553;

  /*-------------------------------*
   * フィールド変数
   *-------------------------------*/
  protected boolean blBuildInModemFlag;

  /*================================================================*
   * コンストラクタ
   *================================================================*/
  /**
   * コンストラクタ<BR>
   * thisは付けない
   */
  public P4030V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
                    SystemInformationTable[] sit, PageRelationManager prm)
  {
    // Setting the version after super(...) keeps 3.101 over any parent value.
    super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

    // モジュール・バージョン
    mModuleVersion = sMODULE_VERSION;
  }

  /*==============================================================================*
   * protected String insertHTML(int id)
   *==============================================================================*/
  protected String insertHTML(int id)
  {
    String argString = null;

    // Fetched on every call, so the two methods never see a stale value from each other.
    blBuildInModemFlag = isBuildInModem();
    if (true == blBuildInModemFlag) {
        switch(id) {
            // 接続端末有無チェック
            case iSIO_COMMON_SETTING_CHAR:
                argString = getReference(iPORT_COMMON_SETTING_REF);
                break;
            case iSIO1_CHAR:
                argString = getReference(iLIST_MODEM_PORT_REF);
                break;
            case iSIO2_CHAR:
                argString = getReference(iLIST_SERIAL_PORT_REF);
                break;
            // 回線１
            case 1101:
                String tempArg1 = "";
                boolean blFlag = true;

                // The parent builds the whole fragment, which is then rebuilt line by line.
                String tempArg = super.insertHTML(id);
                // Empty tokens are skipped, so blank lines are dropped and every kept line ends
                // with a newline.
                StringTokenizer argToken = new StringTokenizer(tempArg, "\n") ;
                int iMaxToken = argToken.countTokens();
                for (int i=0; i<iMaxToken; i++) {
                    String line = argToken.nextToken();
                    // The 1406 text is checked first and takes priority on a line containing both;
                    // only its first occurrence is replaced.
                    int iNum = line.indexOf(getReference(1406));
                    if (iNum == -1){
                        iNum = line.indexOf(getReference(1407));
                        if (iNum == -1){
                            // 置換対象なしの行はそのまま
                            tempArg1 = tempArg1 + line + "\n";
                            // Lines without a match keep their newline, like replaced lines.
                            continue;
                        }
                        else {
                            // Always assigned before it is read, because lines without a match
                            // leave through continue.
                            blFlag = false;
                        }
                    }
                    else {
                        blFlag = true;
                    }

                    if(blFlag == true){
                        // Splices in the 1409 text. For example, a 7-character 1406 text at index
                        // 2 keeps characters 0 and 1 and resumes at index 9.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iLIST_MODEM_PORT_REF) + line.substring(iNum + getReference(1406).length()) + "\n";
                    }
                    else {
                        // The 1407 text's own length sets where the rest of the line resumes.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iLIST_SERIAL_PORT_REF) + line.substring(iNum + getReference(1407).length()) + "\n";
                    }
                }

                // Zero tokens, from an empty parent fragment, give an empty result.
                argString = tempArg1;
                break;
            default:
                // Other ids keep the parent's text.
                argString = super.insertHTML(id);
        }
    }
    else {
        argString = super.insertHTML(id);
    }

    return argString;
  } /*--- insertHTML() End ---*/

  /*==============================================================================*
   * protected String editHTML(int id, String html)
   *==============================================================================*/
  protected String editHTML(int id, String html)
  {
    String argString = null;

    blBuildInModemFlag = isBuildInModem();
    if (true == blBuildInModemFlag) {
        switch(id) {
            // 自動回線接続
            case iSIO_SETTING_PARAGRAPH:
            case iSIO1_PARAGRAPH:
            case iSIO2_PARAGRAPH:
                // The html argument is ignored for these three paragraphs, and an empty string is
                // returned.
                argString = "";
                break;
            default:
                argString = super.editHTML(id, html);
        }
    }
    else {
        // With no modem reported, all paragraphs are edited by the parent.
        argString = super.editHTML(id, html);
    }
    return argString;
  } /*--- editHTML() End ---*/

} /*--- P4030V31ms.java End ---*/
