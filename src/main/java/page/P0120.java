/*
 * Serves a page whose POST handling always goes back to a parent page: the number from
 * parentPage() is kept only when it is 100, otherwise page 10 is used, and endPage is called with
 * flag true and mode 2. Drawing maps the page number string into request parameter 0003 and then
 * hands this page to the inherited sequencer, while every content hook here adds nothing.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public final class P0120 extends P0000 {
	private static final String sMODULE_VERSION = "3.000"; //モジュール改訂バージョン

	//	ポストボタン番号
	private final static String sRETURN_BUTTON = "0101";
	/**
	 * Integer form of the return button id; processPOST checks only the string form "0101".
	 */
	private final static int iRETURN_BUTTON = 101;

	private final static int iVERSION_UP_PAGE = 100;
	private final static int iTOP_PAGE_NUMBER = 10;

	/**
	 * Instance fields rather than constants, so the constructor can fill them after the parent
	 * constructor has run.
	 */
	protected       String  sTHIS_PAGE_NUMBER;
	protected       int     iTHIS_PAGE_NUMBER;
	
	
	/**
	 * (P0000から引用)P0120: コンストラクタ
	 *
	 * 	@param	operation			Operation クラス
	 *  @param	httpdThread			HttpServer クラス
	 *  @param	httpRequest			受信データ
	 *	@param	nwgManager			ＮＷＡ管理クラス
	 *  @param	pageNumber		ＮＷＡ管理クラス配列変更用のインデックス
	 *  @param	previousPageNumber	ソケットのインデックス
	 *	@param	pit			ＰＩＴ（ページ個別情報テーブル配列）
	 *	@param	sit			ＳＩＴ（システム共通情報テーブル配列）
	 *	@param	prm		ページ間関連情報管理クラス
	 *
	 */
	public P0120(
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
		
		mModuleVersion = sMODULE_VERSION;
		sTHIS_PAGE_NUMBER = "0120";
		iTHIS_PAGE_NUMBER = 80;

	}

	public int processPOST() {
		
		int afterPage = 0;
		
		// Only parent 100 is kept; any other parent, for example 30, is replaced by 10, so the
		// page returns either to 100 or to 10.
		int iParentPage = parentPage();
		if(P0120.iVERSION_UP_PAGE == iParentPage){
			iParentPage = P0120.iVERSION_UP_PAGE;
		}
		else{
			iParentPage = P0120.iTOP_PAGE_NUMBER;
		}
						
		//リターンボタン
        if(true == mHttpRequest.existence(P0120.sRETURN_BUTTON)) {
            // The return button and any other POST end with the same call, so the result does not
            // depend on which button was pressed.
            return endPage(true, iParentPage, 2);
		}
		
        return endPage(true, iParentPage, 2);
	}
	
	/**
	 **	(P0000から引用)buildHTML: メインルーチン
	 */
	public void buildHTML() {
		
		//	自ページNoマッピング
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
			
		sequencer(this);

	}
		
	/**
	 **	(P0000から引用)insertHTML: Contentを生成する
	 */
	protected String insertHTML(int id) {

		// Null means no inserted content for any id, and editHTML passes each template fragment
		// back unchanged.
		return(null);
	}
	
	/**
	 **	(P0000から引用)editHTML: ページの画面表示状態を生成
	 */
	protected String editHTML(int id, String subSoruce) {

		return(subSoruce);
	}
	
	/**
	 **	(P0000から引用)makeHTML: データ入力ウィンドウを生成する。
	 */
	protected String makeHTML(int id, String subSoruce) {
		return null;
	}
	
	/**
	 **	(P0000から引用)referenceHTML: ドキュメント参照を生成する。
	 */
	protected void referenceHTML(int id, String sRequestFileName) {
		
	}
}
