/*
 * Adjusts the P0050V31 page when isBuildInModem() reports a built-in modem. insertHTML replaces
 * the five ids 802 to 806 with references from 1401 to 1405. editHTML blanks ten paragraphs by
 * returning empty strings, among them the INF file browse, ISDN, phone-system and 0102 submit
 * paragraphs. With no built-in modem, or for any id not listed, both methods hand off to P0050V31.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P0050V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P0050V31ms extends P0050V31 {

	/**
	 * Only the int forms are used by the switch statements here, and each string form repeats the
	 * number with four digits.
	 */
	protected static final String sSUBMIT_LOAD					= "0102";
	protected static final int iSUBMIT_LOAD						= 102;

	protected static final String sMODEM_SETTING_CHAR			= "0802";
	protected static final int iMODEM_SETTING_CHAR				= 802;

	protected static final String sMODEM_SELECT_CHAR			= "0803";
	protected static final int iMODEM_SELECT_CHAR				= 803;

	protected static final String sACTIVE_MODEM_CHAR			= "0804";
	protected static final int iACTIVE_MODEM_CHAR				= 804;

	protected static final String sREGISTERED_MODEM_CHAR		= "0805";
	protected static final int iREGISTERED_MODEM_CHAR			= 805;

	protected static final String sSIO_SETTING_CHAR				= "0806";
	protected static final int iSIO_SETTING_CHAR				= 806;

	/**
	 * Ids in the 1000s, 1200s and 1500s, along with 102, are paragraphs handled in editHTML. The
	 * 0800 ids feed insertHTML, and the 1400 ids are reference numbers passed to getReference.
	 */
	protected static final String sINF_FILE_BROWSE				= "1001";
	protected static final int iINF_FILE_BROWSE					= 1001;

	protected static final String sISDN_CIRCUIT_SWITCHED		= "1203";
	protected static final int iISDN_CIRCUIT_SWITCHED			= 1203;

	protected static final String sMODEM_PORT_SETTING_REF		= "1401";
	protected static final int iMODEM_PORT_SETTING_REF			= 1401;

	protected static final String sMODEM_SETTING_REF			= "1402";
	protected static final int iMODEM_SETTING_REF				= 1402;

	protected static final String sCOMMUNICATION_MODE_REF		= "1403";
	protected static final int iCOMMUNICATION_MODE_REF			= 1403;

	protected static final String sACTIVE_MODE_REF				= "1404";
	protected static final int iACTIVE_MODE_REF					= 1404;

	protected static final String sREGISTERED_MODE_REF			= "1405";
	protected static final int iREGISTERED_MODE_REF				= 1405;

	protected static final String sPHONE_SYSTEM_PARAGRAPH		= "1501";
	protected static final int iPHONE_SYSTEM_PARAGRAPH			= 1501;

	protected static final String sSPECIFY_INF_PARAGRAPH		= "1502";
	protected static final int iSPECIFY_INF_PARAGRAPH			= 1502;

	protected static final String sSIO_SETTING_PARAGRAPH		= "1551";
	protected static final int iSIO_SETTING_PARAGRAPH			= 1551;

	protected static final String sMODEM_SETTING_PARAGRAPH		= "1552";
	protected static final int iMODEM_SETTING_PARAGRAPH			= 1552;

	protected static final String sMODEM_SELECT_PARAGRAPH		= "1553";
	protected static final int iMODEM_SELECT_PARAGRAPH			= 1553;

	protected static final String sACTIVE_MODEM_PARAGRAPH		= "1554";
	protected static final int iACTIVE_MODEM_PARAGRAPH			= 1554;

	protected static final String sREGISTERED_MODEM_PARAGRAPH	= "1555";
	protected static final int iREGISTERED_MODEM_PARAGRAPH		= 1555;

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
	public P0050V31ms( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		// Sets the version from a literal because this class defines no module-version constant.
		mModuleVersion = "3.101";
	}

	/**
	 * INSERT参照用パラグラフ挿入メソッド
	 * @param int id   パラグラフ番号
	 * @return String 配置文字列
	 */
	protected String insertHTML( int id ) {
		String sReturn = null;

		// Assigns the inherited blBuildInModemFlag on each call, so the choice follows the current
		// modem state.
		blBuildInModemFlag = isBuildInModem();

		if ( true == blBuildInModemFlag ) {
			switch ( id ) {
				case iMODEM_SETTING_CHAR:
					sReturn = getReference( iMODEM_SETTING_REF );
					break;
				case iMODEM_SELECT_CHAR:
					// The mapping does not follow the names one-to-one: 803 takes the
					// communication-mode reference 1403, and 806 takes the modem-port-setting
					// reference 1401.
					sReturn = getReference( iCOMMUNICATION_MODE_REF );
					break;
				case iACTIVE_MODEM_CHAR:
					sReturn = getReference( iACTIVE_MODE_REF );
					break;
				case iREGISTERED_MODEM_CHAR:
					sReturn = getReference( iREGISTERED_MODE_REF );
					break;
				case iSIO_SETTING_CHAR:
					sReturn = getReference( iMODEM_PORT_SETTING_REF );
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

		// The early return keeps the no-modem path identical to P0050V31, so every case below
		// applies only with a built-in modem.
		if ( false == blBuildInModemFlag ) {
			return super.editHTML(id, p_sTargetHTML);
		}

		// Each listed id becomes an empty string, ten in all, and anything else, such as 1556,
		// goes to the superclass.
		switch ( id ) {
			case iSIO_SETTING_PARAGRAPH:
				sReturn = "";
				break;

			case iMODEM_SETTING_PARAGRAPH:
				sReturn = "";
				break;

			case iMODEM_SELECT_PARAGRAPH:
				sReturn = "";
				break;

			case iACTIVE_MODEM_PARAGRAPH:
				sReturn = "";
				break;

			case iREGISTERED_MODEM_PARAGRAPH:
				sReturn = "";
				break;

			case iINF_FILE_BROWSE:
				sReturn = "";
				break;

			case iISDN_CIRCUIT_SWITCHED:
				sReturn = "";
				break;

			case iPHONE_SYSTEM_PARAGRAPH:
				sReturn = "";
				break;

			case iSPECIFY_INF_PARAGRAPH:
				sReturn = "";
				break;

			case iSUBMIT_LOAD:
				sReturn = "";
				break;

			default:
				sReturn = super.editHTML(id, p_sTargetHTML);
				break;
		}

		return sReturn;
	}

}
