package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P0000V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * Abstract base for the ms pages. It adds the submit button helper and a built-in modem check that
 * never throws.
 */
public abstract class P0000V31ms extends P0000V31 {

	/**
	 * コンストラクタ
	 * @param operation          HTMLFilterクラスのオペレーション
	 * @param httpdThread           HttpServerのスレッド
	 * @param httpRequest           HTTPリクエスタのGUI表示に関するオプション情報群
	 * @param nwgManager           NwgManagerクラスのオブジェクト
	 * @param pageNumber  ページ番号
	 * @param previousPageNumber   サブセグメント番号
	 * @param pit      ページテーブル
	 * @param sit      SITテーブル
	 * @param prm ページの概要クラス
	 */
	public P0000V31ms( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
	}

	/**
	 * SUBMITボタンに値をセットする
	 * @param String p_sButtonTag
	 * @param String p_sValue
	 * @return String BUTTON TAG
	 */
	public static String insertSubmitValue(String p_sButtonTag, String p_sValue) {
		// Replaces everything from VALUE= up to NAME= with the new quoted value. If VALUE= does
		// not come before NAME=, or the value is empty, the tag comes back unchanged. The match is
		// case sensitive. For example, <INPUT VALUE="A" NAME=b> with "Copy" becomes <INPUT
		// VALUE="Copy" NAME=b>.
		int iNameIndex = 0;
		int iValueIndex = 0;
		String sTemp = "";
		String sValue = "VALUE=";
		String sName = "NAME=";

		if (true == p_sValue.equals("")) {
			return p_sButtonTag;
		}

		iValueIndex = p_sButtonTag.indexOf(sValue);
		iNameIndex = p_sButtonTag.indexOf(sName);

		if (iValueIndex >= iNameIndex) {
			return p_sButtonTag;
		}

		sTemp = p_sButtonTag.substring(0, iValueIndex);

		sTemp = p_sButtonTag.substring(0, iValueIndex) + sValue + "\"" + p_sValue + "\" " + p_sButtonTag.substring(iNameIndex);

		return sTemp;
	}

	/**
	 * INFファイル選択可能の有無を取得する
	 * @return boolean 内／外ボタン有効：true、無効：false
	 */
	protected boolean isBuildInModem() {
		// A failed query counts as no built-in modem, so callers fall back to the parent's
		// behaviour.
		try {
			return mNm.isBuildInModem();
		} catch (NwgException nwge) {
			return false;
		}
	}

}
