/*
 * Adjusts the P0040V31 page when isBuildInModem() reports a built-in modem. insertHTML swaps ids
 * 801 and 802 for references 1401 and 1402. editHTML drops paragraphs 1551 and 1552, and relabels
 * the submit buttons at ids 123 and 133 with references 1403 and 1404. With no built-in modem, or
 * for any other id, both methods defer to P0040V31.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P0040V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P0040V31ms extends P0040V31 {

	/**
	 * Replaces the inherited mModuleVersion in the constructor.
	 */
	protected static final String sMODULE_VERSION				= "3.101";

	protected static final String sENABLE_SIO1_CHAR				= "0801";
	protected static final int iENABLE_SIO1_CHAR				= 801;

	protected static final String sENABLE_SIO2_CHAR				= "0802";
	protected static final int iENABLE_SIO2_CHAR				= 802;

	protected static final String sENABLE_MODEM_PORT_REF		= "1401";
	protected static final int iENABLE_MODEM_PORT_REF			= 1401;

	protected static final String sENABLE_SERIAL_PORT_REF		= "1402";
	protected static final int iENABLE_SERIAL_PORT_REF			= 1402;

	protected static final String sCOPY_SERIAL_PORT_REF			= "1403";
	protected static final int iCOPY_SERIAL_PORT_REF			= 1403;

	protected static final String sCOPY_MODEM_PORT_REF			= "1404";
	protected static final int iCOPY_MODEM_PORT_REF				= 1404;

	protected static final String sENABLE_SIO1_PARAGRAPH		= "1551";
	protected static final int iENABLE_SIO1_PARAGRAPH			= 1551;

	protected static final String sENABLE_SIO2_PARAGRAPH		= "1552";
	protected static final int iENABLE_SIO2_PARAGRAPH			= 1552;

	/**
	 * Recomputed at the start of each insertHTML and editHTML call, so it reflects the modem state
	 * at that moment.
	 */
	protected boolean blBuildInModemFlag;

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
	public P0040V31ms( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 * INSERT参照用パラグラフ挿入メソッド
	 * @param int id   パラグラフ番号
	 * @return String 配置文字列
	 */
	protected String insertHTML( int id ) {
		String sReturn = null;

		blBuildInModemFlag = isBuildInModem();

		if ( true == blBuildInModemFlag ) {
			switch ( id ) {
				case iENABLE_SIO1_CHAR:
					sReturn = getReference( iENABLE_MODEM_PORT_REF );
					break;

				case iENABLE_SIO2_CHAR:
					sReturn = getReference( iENABLE_SERIAL_PORT_REF );
					break;

				default:
					sReturn = super.insertHTML( id );
					break;
			}

		} else {
			sReturn = super.insertHTML( id );
		}

		return sReturn;
	}

	/**
	 * EDIT用パラグラフ挿入メソッド
	 * @param int    id   パラグラフ番号
	 * @param String p_sTargetHTML  変更対象HTML
	 * @return String 配置文字列
	 */
	protected String editHTML( int id, String p_sTargetHTML ) {
		String sReturn = "";

		blBuildInModemFlag = isBuildInModem();

		if ( true == blBuildInModemFlag ) {
			switch ( id ) {
				case iENABLE_SIO1_PARAGRAPH:
					// An empty string stands in for the paragraph, so it contributes nothing on a
					// built-in modem.
					sReturn = "";
					break;

				case iENABLE_SIO2_PARAGRAPH:
					sReturn = "";
					break;
				case 123:
					// insertSubmitValue rewrites the text between VALUE= and NAME=. With reference
					// text Copy, <INPUT VALUE="x" NAME=b> becomes <INPUT VALUE="Copy" NAME=b>. The
					// tag comes back unchanged when the reference is empty or the VALUE= index is
					// not below the NAME= index.
					sReturn = P0000V31ms.insertSubmitValue(p_sTargetHTML, getReference(iCOPY_SERIAL_PORT_REF));
					break;

				case 133:
					// Same rewrite for id 133, using reference 1404.
					sReturn = P0000V31ms.insertSubmitValue(p_sTargetHTML, getReference(iCOPY_MODEM_PORT_REF));
					break;

				default:
					sReturn = super.editHTML(id, p_sTargetHTML);
					break;
			}

		} else {
			sReturn = super.editHTML(id, p_sTargetHTML);
		}

		return sReturn;
	}

}
