/*
 * Adjusts the P0030V31 page for devices with a built-in modem, as reported by isBuildInModem(). In
 * that case insertHTML swaps ids 803 and 804 for references 1407 and 1408, and editHTML drops
 * paragraphs 1551 and 1552 by returning empty strings. The three HTML exception handlers turn one
 * specific manager error number each into a call to endPage with page 9003 and a code from 4 to 7.
 * Any other id or error number, and the no-modem case, is passed on to the P0030V31
 * implementation.
 */
package page.v31ms;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P0030V31;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P0030V31ms extends P0030V31 {

	/**
	 * Refreshed from isBuildInModem() at the start of each insertHTML and editHTML call; the
	 * exception handlers query isBuildInModem() themselves instead of reading it.
	 */
	protected boolean blBuildInModemFlag;

	/**
	 * Copied into mModuleVersion by the constructor after super has set up the page.
	 */
	protected static final String sMODULE_VERSION					= "3.101";

	/**
	 * The int constants are the ids the switch statements compare against, and each string twin is
	 * the same number written with four digits.
	 */
	protected static final String sSIO1_CONTROL_CHAR				= "0803";
	protected static final int iSIO1_CONTROL_CHAR					= 803;

	protected static final String sSIO2_CONTROL_CHAR				= "0804";
	protected static final int iSIO2_CONTROL_CHAR					= 804;

	protected static final String sMODEM_PORT_CONTROL_REF			= "1407";
	protected static final int iMODEM_PORT_CONTROL_REF				= 1407;

	protected static final String sSERIAL_PORT_CONTROL_REF			= "1408";
	protected static final int iSERIAL_PORT_CONTROL_REF				= 1408;

	protected static final String sSIO1_CONTROL_PARAGRAPH			= "1551";
	protected static final int iSIO1_CONTROL_PARAGRAPH				= 1551;

	protected static final String sSIO2_CONTROL_PARAGRAPH			= "1552";
	protected static final int iSIO2_CONTROL_PARAGRAPH				= 1552;

	/*
	 * 特殊ERRORパラメータ
	 */
	protected static final int iERROR_MODEM_ON_CONNECT				= 4;
	/**
	 * Codes 4 and 5 mark modem connect and disconnect failures, and 6 and 7 the serial-port
	 * counterparts. The handlers pick between the pairs with mNm.isBuildInModem(pageNumber).
	 */
	protected static final int iERROR_MODEM_OFF_CONNECT				= 5;
	protected static final int iERROR_SERIAL_ON_CONNECT				= 6;
	protected static final int iERROR_SERIAL_OFF_CONNECT			= 7;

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
	public P0030V31ms( Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm ) {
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
		
		// Queried on every call, so the mapping follows the current modem state rather than the
		// state at construction.
		blBuildInModemFlag = isBuildInModem();
		
		if ( true == blBuildInModemFlag ) {
			switch ( id ) {
				case iSIO1_CONTROL_CHAR:
					// On a built-in modem, id 803 gets reference 1407 in place of what P0030V31
					// would insert, and 804 likewise gets 1408.
					sReturn = getReference( iMODEM_PORT_CONTROL_REF );
					break;
			
				case iSIO2_CONTROL_CHAR:
					sReturn = getReference( iSERIAL_PORT_CONTROL_REF );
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
				case iSIO1_CONTROL_PARAGRAPH:
					// An empty string takes the place of the paragraph, so 1551 and 1552
					// contribute nothing on a built-in modem.
					sReturn = "";
					break;
					
				case iSIO2_CONTROL_PARAGRAPH:
					sReturn = "";
					break;
			
				default:
					sReturn = super.editHTML(id, p_sTargetHTML);
					break;
			}	
			
			return sReturn;			
		}	
				
		return super.editHTML(id, p_sTargetHTML);
	}	
	
	/**
	 *HTML実行時にエラーが発生した場合のエラーページを選択する
	 *@param int p_iPageNumber 発生元ページ番号
	 *@param int p_iErrorStatus エラーパラメータ
	 *@param NwgException nwge エラーの際にNwgManagerから渡されたエラー例外
	 *@return int 実行結果
	 *@exception NwgException
	 */
	protected int connectHTMLException( int p_iPageNumber, int p_iErrorStatus, NwgException nwge ) throws NwgException {
	
		// Without a built-in modem the whole decision belongs to P0030V31.
		if (isBuildInModem() == false) {	
			return super.connectHTMLException(p_iPageNumber, p_iErrorStatus, nwge);
		}
	
		if ( NwgException.nCANNOT_CONNECT_STATUS == nwge.getErrorNumber() ) {
			int iRet = 0;
			// Checks the page the error came from, not the global flag. A cannot-connect error on
			// a page for which isBuildInModem(p_iPageNumber) is true yields code 4, and otherwise
			// code 6.
			if (mNm.isBuildInModem(p_iPageNumber) == true ) {
				iRet = iERROR_MODEM_ON_CONNECT;
			} else {
				iRet = iERROR_SERIAL_ON_CONNECT;
			}
			// Returns endPage's result instead of rethrowing, and any error number other than
			// nCANNOT_CONNECT_STATUS goes to the superclass below.
			return endPage(false, 9003, 1, iRet);
		}
		
		return super.connectHTMLException(p_iPageNumber, p_iErrorStatus, nwge);
	}
	
	/**
	 * HTML実行時にDISCONNECTエラーを発生させた場合はエラーページを選択する
	 * @param int p_iPageNumber 発生元ページ番号
	 * @param NwgException nwge エラーの際にNwgManagerから渡されたエラー例外
	 * @return int 実行結果
	 * @exception NwgException
	 */
	protected int disconnectHTMLException( int p_iPageNumber, NwgException nwge ) throws NwgException {
	
		if ( isBuildInModem() == false) {
			return super.disconnectHTMLException(p_iPageNumber, nwge);
		}
	
		if ( NwgException.nCANNOT_DISCONNECT_STATUS == nwge.getErrorNumber() ) {
			int iRet = 0;
			if (mNm.isBuildInModem(p_iPageNumber) == true ) {
				iRet = iERROR_MODEM_OFF_CONNECT;
			} else {
				iRet = iERROR_SERIAL_OFF_CONNECT;
			}
			// Disconnect failures use codes 5 and 7, the OFF pair, unlike the connect and
			// switching handlers.
			return endPage(false, 9003, 1, iRet);
		}
	
		return super.disconnectHTMLException(p_iPageNumber, nwge);
	}
	
	/**
	 * HTML実行時にスイッチングエラーを発生させた場合はエラーページを選択する
	 * @param int p_iPageNumber 発生元ページ番号
	 *@param int p_iErrorStatus エラーパラメータ
	 * @param NwgException nwge エラーの際にNwgManagerから渡されたエラー例外
	 * @return int 実行結果
	 * @exception NwgException
	 */
	protected int switchingHTMLException( int p_iPageNumber, int p_iErrorStatus, NwgException nwge ) throws NwgException {
	
		if (isBuildInModem() == false) {
			return super.switchingHTMLException(p_iPageNumber, p_iErrorStatus, nwge);
		}
	
		if (NwgException.nCANNOT_SWITCHING_STATUS == nwge.getErrorNumber()) {
			int iRet = 0;
			// A switching failure reuses the ON codes 4 and 6 from the connect handler, since
			// there are no switching-specific codes.
			if (mNm.isBuildInModem(p_iPageNumber) == true ) {
				iRet = iERROR_MODEM_ON_CONNECT;
			} else {
				iRet = iERROR_SERIAL_ON_CONNECT;
			}
			return endPage(false, 9003, 1, iRet);
		}
	
		return super.switchingHTMLException(p_iPageNumber, p_iErrorStatus, nwge);
	}
	
}
