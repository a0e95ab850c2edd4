/*
 * Alters two HTML fragments of the 1-1-3 page inherited from P1130V30, only while isBuildInModem()
 * returns true; otherwise every id is handled by the parent. insertHTML answers insert id 801 with
 * reference 1401, unlike the 1407 used by the other 1-1-x pages. editHTML returns an empty string
 * for paragraph 1551. Both methods set blBuildInModemFlag on each call, so neither depends on the
 * other running first.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1130V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * 1-1-3モジュール<BR>
 * P1130V30
 */
public class P1130V31ms extends P1130V30
{
  /*----------------------------------------*
   * 定数宣言
   *----------------------------------------*/
  protected static final String sMODULE_VERSION        = "3.101";

  /**
   * Insert id 801 is answered directly with reference 1401 instead of the parent's fragment.
   */
  protected static final String sSIO1_SETTING_CHAR     = "0801";
  protected static final int iSIO1_SETTING_CHAR        = 801;
  protected static final String sMODEM_PORT_SETTING_REF = "1401";
  protected static final int iMODEM_PORT_SETTING_REF    = 1401;

  /**
   * Paragraph id that editHTML replaces with an empty string under the modem check.
   */
  protected static final String sSIO1_SETTING_PARAGRAPH = "1551";
  protected static final int iSIO1_SETTING_PARAGRAPH    = 1551;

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
  public P1130V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
                    SystemInformationTable[] sit, PageRelationManager prm)
  {
    // The version string is written after the parent constructor, so this value is the one the
    // instance keeps.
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

        // Not cached between calls; each fragment consults isBuildInModem() afresh.
        blBuildInModemFlag = isBuildInModem();
        if (true == blBuildInModemFlag) {
            switch(id) {
                // SIO1標準設定
                case iSIO1_SETTING_CHAR:
                    // The parent is never asked for 801 on this path, so its text for that id is
                    // lost.
                    argString = getReference(iMODEM_PORT_SETTING_REF);
                    break;
                default:
                    // All other insert ids fall through to the parent's result unchanged.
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
                // SIO1パラメータ設定
                case iSIO1_SETTING_PARAGRAPH:
                    // Whatever html arrives for 1551 is dropped, and an empty string, never null,
                    // is returned.
                    argString = "";
                    break;
                default:
                    argString = super.editHTML(id, html);
            }
        }
        else {
            // With no modem, paragraph editing is entirely the parent's.
            argString = super.editHTML(id, html);
        }
        return argString;
    } /*--- editHTML() End ---*/

} /*--- P1130V31ms.java End ---*/
