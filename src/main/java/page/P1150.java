/*
 * Reuses the P1130 page as page 1150: the constructor lets P1130 initialise everything and then
 * overwrites the inherited settings with this page's values, among them serial port 0, dial-up
 * link page 70, two user accounts and error page 9115.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P1150 extends P1130 {

	private static final String sMODULE_VERSION = "3.000";//モジュール改訂バージョン

	public P1150(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm) {

		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// Assigned after super, so these values replace whatever the parent constructor set.
		mModuleVersion = sMODULE_VERSION;
		sTHIS_PAGE_NUMBER = "1150";
		iTHIS_PAGE_NUMBER = 1150;
		iSERIAL_PORT_NUMBER = 0;
		//	ハイパーリンク(ダイヤルアップ接続)
		sHYPER_LINK_DIALUP = "0070";
		iHYPER_LINK_DIALUP = 70;
		sVERSION = "V1.01";//	バージョン
		iMULTI_ACCOUNT_NUMBER = 2;//	多重ユーザーアカウント数
		
		mEntry = 1;//	回線番号
		sERROR_PAGE = "9115";//Lineテーブル空き情報なくエラー画面
		iERROR_PAGE = 9115;
	}

}
