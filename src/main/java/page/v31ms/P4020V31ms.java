/*
 * Adjusts the 4-0-2 page inherited from P4020V30 while isBuildInModem() returns true; otherwise
 * every id goes to the parent. insertHTML answers insert ids 801 and 803 with reference 1404, and
 * 802 and 804 with 1405. For fragment 1116 it rewrites the parent's HTML line by line, turning the
 * 1402 text into the 1404 text and the 1403 text into the 1405 text. editHTML blanks paragraphs
 * 1551 to 1554. blBuildInModemFlag is refreshed on each call, so the methods need no order.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.util.StringTokenizer;

import page.v30.P4020V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * 4-0-2 リモートアクセス・サーバ共通設定モジュール <BR>
 * P4020V30
 */
public class P4020V31ms extends P4020V30
{
  /*----------------------------------------*
   * 定数宣言
   *----------------------------------------*/
  protected static final String sMODULE_VERSION        = "3.101";

  /**
   * Two SIO1/SIO2 pairs of insert ids. The odd SIO1 ids get the 1404 text and the even SIO2 ids
   * get the 1405 text.
   */
  protected static final String sNON_REGIST_SIO1_CHAR  = "0801";
  protected static final int iNON_REGIST_SIO1_CHAR     = 801;
  protected static final String sNON_REGIST_SIO2_CHAR  = "0802";
  protected static final int iNON_REGIST_SIO2_CHAR     = 802;
  protected static final String sREGIST_SIO1_CHAR      = "0803";
  protected static final int iREGIST_SIO1_CHAR         = 803;
  protected static final String sREGIST_SIO2_CHAR      = "0804";
  protected static final int iREGIST_SIO2_CHAR         = 804;

  /**
   * These two references serve twice: as whole answers for ids 801 to 804, and as the replacement
   * text inside fragment 1116.
   */
  protected static final String sMODEM_PORT_REF        = "1404";
  protected static final int iMODEM_PORT_REF           = 1404;
  protected static final String sSERIAL_PORT_REF       = "1405";
  protected static final int iSERIAL_PORT_REF          = 1405;

    /**
     * Paragraph ids 1551 to 1554, all emptied by editHTML under the modem check.
     */
    protected static final String sNON_REGIST_SIO1_PARAGRAPH = "1551";
    protected static final int iNON_REGIST_SIO1_PARAGRAPH    = 1551;
    protected static final String sNON_REGIST_SIO2_PARAGRAPH = "1552";
    protected static final int iNON_REGIST_SIO2_PARAGRAPH    = 1552;
    protected static final String sREGIST_SIO1_PARAGRAPH     = "1553";
    protected static final int iREGIST_SIO1_PARAGRAPH        = 1553;
    protected static final String sREGIST_SIO2_PARAGRAPH     = "1554";
    protected static final int iREGIST_SIO2_PARAGRAPH        = 1554;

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
  public P4020V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
                    SystemInformationTable[] sit, PageRelationManager prm)
  {
    // The version is written after super(...), so this class's value is the one kept.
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

    // Re-read for each fragment rather than stored once.
    blBuildInModemFlag = isBuildInModem();
    if (true == blBuildInModemFlag) {
        switch(id) {
            // 接続端末有無チェック
            case iNON_REGIST_SIO1_CHAR:
            case iREGIST_SIO1_CHAR:
                // Both SIO1 ids share this answer, and the parent is not called for them.
                argString = getReference(iMODEM_PORT_REF);
                break;
            case iNON_REGIST_SIO2_CHAR:
            case iREGIST_SIO2_CHAR:
                argString = getReference(iSERIAL_PORT_REF);
                break;
            // データフォルト
            case 1116:
                String tempArg1 = "";
                boolean blFlag = true;

                // The parent's full fragment is built, then split and rebuilt line by line.
                String tempArg = super.insertHTML(id);
                // StringTokenizer skips empty tokens, so blank lines vanish from the result, and
                // each kept line ends with a newline.
                StringTokenizer argToken = new StringTokenizer(tempArg, "\n") ;
                int iMaxToken = argToken.countTokens();
                for (int i=0; i<iMaxToken; i++) {
                    String line = argToken.nextToken();
                    // The 1402 text wins if a line holds both texts. Only its first occurrence on
                    // the line is replaced.
                    int iNum = line.indexOf(getReference(1402));
                    if (iNum == -1){
                        iNum = line.indexOf(getReference(1403));
                        if (iNum == -1){
                            // 置換対象なしの行はそのまま
                            tempArg1 = tempArg1 + line + "\n";
                            // Lines without a match keep their newline, like replaced lines.
                            continue;
                        }
                        else {
                            // blFlag is always set on matched lines before use, since lines with
                            // no match leave through continue.
                            blFlag = false;
                        }
                    }
                    else {
                        blFlag = true;
                    }

                    if(blFlag == true){
                        // Splices the 1404 text over the match. For example, a 5-character 1402
                        // text at index 3 keeps characters 0 to 2 and resumes at index 8.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iMODEM_PORT_REF) + line.substring(iNum + getReference(1402).length()) + "\n";
                    }
                    else {
                        // Uses the 1403 text's own length so the rest of the line starts right
                        // after it.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iSERIAL_PORT_REF) + line.substring(iNum + getReference(1403).length()) + "\n";
                    }
                }

                // An empty parent fragment gives zero tokens and thus an empty string.
                argString = tempArg1;
                break;
            default:
                // Ids other than 801 to 804 and 1116 keep the parent's output.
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
            case iNON_REGIST_SIO1_PARAGRAPH:
            case iNON_REGIST_SIO2_PARAGRAPH:
            case iREGIST_SIO1_PARAGRAPH:
            case iREGIST_SIO2_PARAGRAPH:
                // All four paragraphs drop the incoming html and return an empty string, never
                // null.
                argString = "";
                break;
            default:
                argString = super.editHTML(id, html);
        }
    }
    else {
        // Without the modem check, the parent edits all paragraphs.
        argString = super.editHTML(id, html);
    }
    return argString;
  } /*--- editHTML() End ---*/

} /*--- P4020V31ms.java End ---*/
