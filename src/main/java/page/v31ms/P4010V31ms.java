/*
 * Rewrites parts of the 4-0-1 page inherited from P4010V31 while isBuildInModem() returns true;
 * otherwise every id is delegated. insertHTML answers insert ids 801 to 808 with reference 1440
 * (odd ids) or 1441 (even ids). For fragment 1185 it walks the parent's HTML line by line,
 * replacing the 1425 text with the 1438 text and the 1426 text with the 1439 text. editHTML
 * empties paragraphs 1551 to 1558. Both methods refresh blBuildInModemFlag on each call, so they
 * work in any order.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.util.StringTokenizer;

import page.v31.P4010V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * 4-0-1 シリアルポート共通設定モジュール <BR>
 * P4010V31
 */
public class P4010V31ms extends P4010V31
{
  /*----------------------------------------*
   * 定数宣言
   *----------------------------------------*/
  protected static final String sMODULE_VERSION      = "3.101";

  /**
   * The eight insert ids come in SIO1/SIO2 pairs. The SIO1 ids, all odd, take reference 1440, and
   * the SIO2 ids, all even, take 1441.
   */
  protected static final String sNON_DSC_SIO1_CHAR   = "0801";
  protected static final int iNON_DSC_SIO1_CHAR      = 801;
  protected static final String sNON_DSC_SIO2_CHAR   = "0802";
  protected static final int iNON_DSC_SIO2_CHAR      = 802;
  protected static final String sAUT_CON_SIO1_CHAR   = "0803";
  protected static final int iAUT_CON_SIO1_CHAR      = 803;
  protected static final String sAUT_CON_SIO2_CHAR   = "0804";
  protected static final int iAUT_CON_SIO2_CHAR      = 804;
  protected static final String sRAS_SVR_SIO1_CHAR   = "0805";
  protected static final int iRAS_SVR_SIO1_CHAR      = 805;
  protected static final String sRAS_SVR_SIO2_CHAR   = "0806";
  protected static final int iRAS_SVR_SIO2_CHAR      = 806;
  protected static final String sNON_ACT_SIO1_CHAR   = "0807";
  protected static final int iNON_ACT_SIO1_CHAR      = 807;
  protected static final String sNON_ACT_SIO2_CHAR   = "0808";
  protected static final int iNON_ACT_SIO2_CHAR      = 808;

  /**
   * 1438 and 1439 are spliced into fragment 1185 in place of the 1425 and 1426 texts; 1440 and
   * 1441 are whole answers for ids 801 to 808.
   */
  protected static final String sLIST_MODEM_PORT_REF  = "1438";
  protected static final int iLIST_MODEM_PORT_REF     = 1438;
  protected static final String sLIST_SERIAL_PORT_REF = "1439";
  protected static final int iLIST_SERIAL_PORT_REF    = 1439;
  protected static final String sMODEM_PORT_REF       = "1440";
  protected static final int iMODEM_PORT_REF          = 1440;
  protected static final String sSERIAL_PORT_REF      = "1441";
  protected static final int iSERIAL_PORT_REF         = 1441;

    /**
     * Eight paragraph ids, 1551 to 1558, all blanked together by editHTML under the modem check.
     */
    protected static final String sNON_DSC_SIO1_PARAGRAPH = "1551";
    protected static final int iNON_DSC_SIO1_PARAGRAPH    = 1551;
    protected static final String sNON_DSC_SIO2_PARAGRAPH = "1552";
    protected static final int iNON_DSC_SIO2_PARAGRAPH    = 1552;
    protected static final String sAUT_CON_SIO1_PARAGRAPH = "1553";
    protected static final int iAUT_CON_SIO1_PARAGRAPH    = 1553;
    protected static final String sAUT_CON_SIO2_PARAGRAPH = "1554";
    protected static final int iAUT_CON_SIO2_PARAGRAPH    = 1554;
    protected static final String sRAS_SVR_SIO1_PARAGRAPH = "1555";
    protected static final int iRAS_SVR_SIO1_PARAGRAPH    = 1555;
    protected static final String sRAS_SVR_SIO2_PARAGRAPH = "1556";
    protected static final int iRAS_SVR_SIO2_PARAGRAPH    = 1556;
    protected static final String sNON_ACT_SIO1_PARAGRAPH = "1557";
    protected static final int iNON_ACT_SIO1_PARAGRAPH    = 1557;
    protected static final String sNON_ACT_SIO2_PARAGRAPH = "1558";
    protected static final int iNON_ACT_SIO2_PARAGRAPH    = 1558;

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
  public P4010V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
                    SystemInformationTable[] sit, PageRelationManager prm)
  {
    // The version is set after super(...), so 3.101 overrides anything the parent stored.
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

    // Read on every call; nothing is cached between fragments.
    blBuildInModemFlag = isBuildInModem();
    if (true == blBuildInModemFlag) {
        switch(id) {
            // 接続端末有無チェック
            case iNON_DSC_SIO1_CHAR:
            case iAUT_CON_SIO1_CHAR:
            case iRAS_SVR_SIO1_CHAR:
            case iNON_ACT_SIO1_CHAR:
                // All four SIO1 ids share one answer, and the parent's text for them is never
                // built.
                argString = getReference(iMODEM_PORT_REF);
                break;
            case iNON_DSC_SIO2_CHAR:
            case iAUT_CON_SIO2_CHAR:
            case iRAS_SVR_SIO2_CHAR:
            case iNON_ACT_SIO2_CHAR:
                // Likewise all four SIO2 ids get the 1441 text.
                argString = getReference(iSERIAL_PORT_REF);
                break;
            // ポート設定
            case 1185:
                String tempArg1 = "";
                boolean blFlag = true;

                // The parent's full fragment is built first and then rebuilt line by line below.
                String tempArg = super.insertHTML(id);
                // StringTokenizer skips empty tokens, so blank lines in the parent's text are
                // dropped. Every kept line ends with a newline, even if the parent's last line had
                // none.
                StringTokenizer argToken = new StringTokenizer(tempArg, "\n") ;
                int iMaxToken = argToken.countTokens();
                for (int i=0; i<iMaxToken; i++) {
                    String line = argToken.nextToken();
                    // The 1425 text is searched first, so a line holding both texts counts as a
                    // 1425 line. indexOf finds only the first occurrence, so later repeats on that
                    // line stay unchanged.
                    int iNum = line.indexOf(getReference(1425));
                    if (iNum == -1){
                        iNum = line.indexOf(getReference(1426));
                        if (iNum == -1){
                            // 置換対象なしの行はそのまま
                            tempArg1 = tempArg1 + line + "\n";
                            // Lines without a match are appended with a newline, like replaced
                            // lines, so each line stays separate.
                            continue;
                        }
                        else {
                            // blFlag records which text matched. Its initial true is always
                            // overwritten before being read, because unmatched lines leave through
                            // continue.
                            blFlag = false;
                        }
                    }
                    else {
                        blFlag = true;
                    }

                    if(blFlag == true){
                        // Keeps the text before the match, inserts the 1438 text, then resumes
                        // after the matched text. For example, a match at index 4 of a 6-character
                        // 1425 text keeps characters 0 to 3 and continues from index 10.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iLIST_MODEM_PORT_REF) + line.substring(iNum + getReference(1425).length()) + "\n";
                    }
                    else {
                        // The same splice uses the 1426 text's own length, so the cut lands right
                        // after that text.
                        tempArg1 = tempArg1 + line.substring(0, iNum) + getReference(iLIST_SERIAL_PORT_REF) + line.substring(iNum + getReference(1426).length()) + "\n";
                    }
                }

                // An empty parent fragment yields zero tokens and so an empty result.
                argString = tempArg1;
            break;
            default:
                // Ids outside 801 to 808 and 1185 keep the parent's text.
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
            case iNON_DSC_SIO1_PARAGRAPH:
            case iNON_DSC_SIO2_PARAGRAPH:
            case iAUT_CON_SIO1_PARAGRAPH:
            case iAUT_CON_SIO2_PARAGRAPH:
            // リモートアクセス・サーバ
            case iRAS_SVR_SIO1_PARAGRAPH:
            case iRAS_SVR_SIO2_PARAGRAPH:
            // 活性/非活性
            case iNON_ACT_SIO1_PARAGRAPH:
            case iNON_ACT_SIO2_PARAGRAPH:
                // The html argument is discarded for all eight paragraphs, and an empty string is
                // returned.
                argString = "";
                break;
            default:
                argString = super.editHTML(id, html);
        }
    }
    else {
        // With no modem reported, the parent edits every paragraph, 1551 to 1558 included.
        argString = super.editHTML(id, html);
    }
    return argString;
  } /*--- editHTML() End ---*/

} /*--- P4010V31ms.java End ---*/
