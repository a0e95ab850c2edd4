/*
 * Adjusts the HTML that the 1-1-1 page inherits from P1110V30, but only while isBuildInModem()
 * returns true; otherwise every insert and edit id goes straight to the parent. insertHTML
 * rewrites two insert ids. Id 801 becomes one of two list texts, chosen by comparing the parent's
 * output with reference 1402. Id 806 is replaced by reference 1407. editHTML returns an empty
 * paragraph for id 1551. Each method re-reads isBuildInModem() into blBuildInModemFlag on every
 * call, so the two need no set order and the field holds only the latest result.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P1110V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * 1-1-1モジュール<BR>
 * P1110V30
 */
public class P1110V31ms extends P1110V30
{
  /*----------------------------------------*
   * 定数宣言
   *----------------------------------------*/
  protected static final String sMODULE_VERSION       = "3.101";

  /**
   * Insert id that insertHTML answers with the 1407 reference text instead of the parent's output;
   * the case label matches the int value 806.
   */
  protected static final String sSIO1_SETTING_CHAR    = "0806";
  protected static final int iSIO1_SETTING_CHAR       = 806;
  /**
   * The two possible answers for insert id 801: 1405 when the parent's text for 801 equals the
   * 1402 text, 1406 for any other text.
   */
  protected static final String sLIST_MODEM_PORT_REF  = "1405";
  protected static final int iLIST_MODEM_PORT_REF     = 1405;
  protected static final String sLIST_SERIAL_PORT_REF = "1406";
  protected static final int iLIST_SERIAL_PORT_REF    = 1406;

  protected static final String sMODEM_PORT_SETTING_REF = "1407";
  protected static final int iMODEM_PORT_SETTING_REF    = 1407;

  /**
   * Edit id whose paragraph is returned as an empty string whenever the modem check is true.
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
  public P1110V31ms(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
                    SystemInformationTable[] sit, PageRelationManager prm)
  {
    // The version is assigned after super(...) returns, so this class's 3.101 overrides any value
    // stored during the parent's construction.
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

        // Re-evaluated on every call rather than cached, so a change in what isBuildInModem()
        // reports applies to the next fragment built.
        blBuildInModemFlag = isBuildInModem();
        if (true == blBuildInModemFlag) {
            switch(id) {
                // モデムポート/シリアルポート一覧の切替
                case 801:
                    // The parent's text is built only to be compared. For example, if it equals
                    // the 1402 text the page gets the 1405 text, and any other text gives 1406, so
                    // the parent's own wording never reaches the output.
                    argString = super.insertHTML(id);
                    if (true == argString.equals(getReference(1402)))
                        argString = getReference(iLIST_MODEM_PORT_REF);
                    else
                        argString = getReference(iLIST_SERIAL_PORT_REF);
                    break;
                // SIO1標準設定
                case iSIO1_SETTING_CHAR:
                    // The parent is not consulted for this id at all; whatever it would produce
                    // for 806 is dropped.
                    argString = getReference(iMODEM_PORT_SETTING_REF);
                    break;
                default:
                    // Ids not handled above give exactly the parent's result.
                    argString = super.insertHTML(id);
            }
        }
        else {
            // With the modem check false, both special cases are off and the page behaves like
            // P1110V30.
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
                    // The incoming html is discarded for 1551 and an empty string, never null, is
                    // returned.
                    argString = "";
                    break;
                default:
                    argString = super.editHTML(id, html);
            }
        }
        else {
            // Without the modem check every paragraph, 1551 included, is edited by the parent.
            argString = super.editHTML(id, html);
        }
        return argString;
    } /*--- editHTML() End ---*/

} /*--- P1110V31ms.java End ---*/
