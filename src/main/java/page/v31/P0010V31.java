/*
 * Page handler for the nwg 3.1 line that takes all request and page handling from P0010V30 and
 * adds only its own module version string, "3.101". It also declares the V3NwgCommand interface
 * without adding any method of its own.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0010V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;
import util.nwg.V3NwgCommand;

/**
 * HTTPサーバ内ページデータクラス(nwg3.1拡張版)
 * <br>
 */
public class P0010V31 extends P0010V30 implements V3NwgCommand{
	//********************************************************************************
	//部品
	//********************************************************************************
	//変数
	//インデックス番号
	//呼び出し列
	//真偽判定
	//文字
	//配列または定数（他を配列としてみる場合有）
	
	//********************************************************************************
	//名前仕様
	//第一装飾子： p public
	//第二装飾子： m 変数 / c 定数
	//第三装飾子： s 文字列 / b 真偽判定 / などなど
	//アンダーライン後： 要約名
	//２つ目以降の単語は最初を大文字ではじめる
	//********************************************************************************
	//static fin
	//通し項目
	//------------------------------------------------------------
	/**モジュールバージョン*/
	protected static final String		sMODULE_VERSION					= "3.101";
	//------------------------------------------------------------
	
	/**
	 * コンストラクタ
	 */
	public P0010V31( Operation				operation,
					 HttpdThread			httpdThread,
					 HttpRequestAnalyzer	httpRequest,
					 NwgManager				nwgManager,
					 int					pageNumber,
					 int					previousPageNumber,
					 PageInformationTable[]	pit,
					 SystemInformationTable	sit[],
					 PageRelationManager	prm ){
		// All nine arguments go to P0010V30 unchanged. mModuleVersion is assigned only after super
		// returns, so "3.101" replaces any version the parent constructors stored. Anything in the
		// parent chain that reads it during construction still sees the parent's value.
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
		//------------
		mModuleVersion	= sMODULE_VERSION;
	}
	
	//********************************************************************************
	//********************************************************************************
	//モジュール
	//********************************************************************************
	//********************************************************************************
	
}
