/*
 * Binds the P1030 dialup-setting page to serial port 1 and loads that port's SIO table from the
 * element at index 1 of mSit. It then fills the parent's m_s/m_i page-number fields from the
 * constants declared here. Each destination is held twice, as a string padded to four digits and
 * as an int, and the constructor copies both into matching parent fields. ISP slot numbers 4 to 7
 * are also handed to the parent. Every inherited field is written only after super(...) returns,
 * so this page's values replace whatever the parent constructor put there.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/******************************************************************************
 $Summary:
  P2030 RRS-(serial i/f) ダイヤルアップ設定

 $Inheritance:
  P1030 - P2030

   $Language:
     JAVA
******************************************************************************/
public final class P2030 extends P1030
{
	// Version
	private static final String sMODULE_VERSION	= "3.000";

	// Page Number
	private static final String sTHIS_PAGE_NUMBER = "2030";
	/**
	 * Each page number is kept as a padded string plus an int, for example "2030" and 2030; both
	 * forms must be updated together.
	 */
	private static final int	iTHIS_PAGE_NUMBER = 2030;
	private static final String sRETURN_PAGE_NUMBER = "0040";
	/**
	 * The return target is page 40, written "0040" in string form, and is the only destination
	 * outside the 2xxx range.
	 */
	private static final int    iRETURN_PAGE_NUMBER = 40;
	private static final String sMODEM_SETTING_PAGE_NUMBER = "2010";
	private static final int 	iMODEM_SETTING_PAGE_NUMBER = 2010;
	private static final String sBAUDRATE_SETTING_PAGE_NUMBER = "2020";
	private static final int 	iBAUDRATE_SETTING_PAGE_NUMBER = 2020;
	private static final String sISP1_ACCOUNT_SETTING_PAGE_NUMBER = "2050";
	private static final int 	iISP1_ACCOUNT_SETTING_PAGE_NUMBER = 2050;
	private static final String sISP2_ACCOUNT_SETTING_PAGE_NUMBER = "2060";
	private static final int 	iISP2_ACCOUNT_SETTING_PAGE_NUMBER = 2060;
	private static final String sISP3_ACCOUNT_SETTING_PAGE_NUMBER = "2070";
	private static final int 	iISP3_ACCOUNT_SETTING_PAGE_NUMBER = 2070;
	private static final String sRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER = "2080";
	private static final int 	iRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER = 2080;
	private static final String sRAS_SERVER_SETTING_PAGE_NUMBER = "2090";
	private static final int 	iRAS_SERVER_SETTING_PAGE_NUMBER = 2090;
	private static final String sLAN_SETTING_PAGE_NUMBER = "2100";
	private static final int 	iLAN_SETTING_PAGE_NUMBER = 2100;
	private static final String sLERSED_LINE_SETTING_PAGE_NUMBER = "2110";
	private static final int 	iLERSED_LINE_SETTING_PAGE_NUMBER = 2110;
	/**
	 * Errors on this page go to 9203, matching the 92xx numbering used by the other serial pages:
	 * 9204, 9209, 9210 and so on.
	 */
	private static final String sERROR_PAGE_NUMBER = "9203";
	private static final int iERROR_PAGE_NUMBER   = 9203;

	// ISP番号
	private static final int iISP1_ACCOUNT = 4;
	/**
	 * Account numbers 4, 5 and 6 go to the parent's three ISP slots and 7 to the RAS client slot,
	 * through m_iIsp1Account and the fields after it.
	 */
	private static final int iISP2_ACCOUNT = 5;
	private static final int iISP3_ACCOUNT = 6;
	private static final int iRAS_CLIENT_ACCOUNT = 7;


	public P2030(Operation operation,
					HttpdThread httpdThread,
					HttpRequestAnalyzer httpRequest,
					NwgManager nwgManager,
					int pageNumber,
					int previousPageNumber,
					PageInformationTable[] pit,
					SystemInformationTable[] sit,
                    PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		mModuleVersion = sMODULE_VERSION;

		// シリアルポート番号の設定
		iSERIAL_PORT_NUMBER = 1;
		// iSERIAL_PORT_NUMBER must already hold 1 here because it picks which SIO table is cached
		// in mST.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);

		// 現在のページ番号設定
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;
		// This page's own number is stored in both forms.
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;

		// 前ページ番号設定
		m_sReturnPageNumber = sRETURN_PAGE_NUMBER;
		// Going back leads to page 40 rather than to another serial page.
		m_iReturnPageNumber = iRETURN_PAGE_NUMBER;

		// エラーページ
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;

		// 次ページ番号の設定
		m_sModemSettingPageNumber = sMODEM_SETTING_PAGE_NUMBER;
		// Forward links cover the modem, baud-rate, three ISP, RAS client, RAS server, LAN and
		// leased-line pages, 2010 through 2110.
		m_iModemSettingPageNumber = iMODEM_SETTING_PAGE_NUMBER;
		m_sBaudrateSettingPageNumber = sBAUDRATE_SETTING_PAGE_NUMBER;
		m_iBaudrateSettingPageNumber = iBAUDRATE_SETTING_PAGE_NUMBER;
		m_sIsp1AccountSettingPageNumber = sISP1_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp1AccountSettingPageNumber = iISP1_ACCOUNT_SETTING_PAGE_NUMBER;
		m_sIsp2AccountSettingPageNumber = sISP2_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp2AccountSettingPageNumber = iISP2_ACCOUNT_SETTING_PAGE_NUMBER;
		m_sIsp3AccountSettingPageNumber = sISP3_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iIsp3AccountSettingPageNumber = iISP3_ACCOUNT_SETTING_PAGE_NUMBER;
		m_sRasClientAccountSettingPageNumber = sRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER;
		m_iRasClientAccountSettingPageNumber = iRAS_CLIENT_ACCOUNT_SETTING_PAGE_NUMBER;
		m_sRasServerSettingPageNumber = sRAS_SERVER_SETTING_PAGE_NUMBER;
		m_iRasServerSettingPageNumber = iRAS_SERVER_SETTING_PAGE_NUMBER;
		m_sLanSettingPageNumber = sLAN_SETTING_PAGE_NUMBER;
		m_iLanSettingPageNumber = iLAN_SETTING_PAGE_NUMBER;
		m_sLersedLineSettingPageNumber = sLERSED_LINE_SETTING_PAGE_NUMBER;
		m_iLersedLineSettingPageNumber = iLERSED_LINE_SETTING_PAGE_NUMBER;
		// ISP account numbers are passed on so the parent can map each account page to its slot.
		m_iIsp1Account = iISP1_ACCOUNT;
		m_iIsp2Account = iISP2_ACCOUNT;
		m_iIsp3Account = iISP3_ACCOUNT;
		m_iRasClientAccount = iRAS_CLIENT_ACCOUNT;

	}
}
