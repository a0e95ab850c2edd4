/*
 * Declares a page whose behaviour comes entirely from P9000. The constructor hands every argument
 * to P9000 unchanged, then records version "3.000" and page number 9403 in the inherited fields.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 *<DL>
 *<DT><STRONG>モジュール名</STRONG>
 *<DD>各オプションモジュール製品インストールページ
 *                                             P9403クラス(v3.000)
 *</DL>
 */
public final class P9403 extends P9000{
	/** モジュールバージョン */
	private final static String sMODULE_VERSION="3.000";
	/** 本ページ番号_文字列 */
	private final static String sTHIS_PAGE_NUMBER="9403";
	/** 本ページ番号_数値 */
	private final static int iTHIS_PAGE_NUMBER=Integer.parseInt(sTHIS_PAGE_NUMBER);



	/**
	 *<DL>
	 *<DT><STRONG>引数</STRONG>
	 *<DD>      0:operation:Operation:起動クラス
	 *<DD>      1:httpdThread:ソケット
	 *<DD>      2:httpRequest:リクエスト
	 *<DD>      3:nwgManager:ネットワークマネージャ
	 *<DD>      4:pageNumber:このページ番号(リフレクションにより設定)
	 *<DD>      5:previousPageNumber:直前のページ番号(リフレクションにより設定)
	 *<DD>      6:pit:情報アクセス用引き渡しデータ群
	 *<DD>      7:sit:システム情報テーブルアレイ
	 *<DD>      8:prm:構築時ページ遷移データ
	 *</DL>                                        */
	public P9403(
		Operation		operation,
			HttpdThread		httpdThread,
				HttpRequestAnalyzer	httpRequest,
					NwgManager		nwgManager,
						int pageNumber,
							int previousPageNumber,
				PageInformationTable[] pit,
		SystemInformationTable[] sit,
	PageRelationManager prm){

		// This call must come first in Java, so anything P9000's constructor does runs before this
		// page's version and number are filled in.
		super(
			operation,
				httpdThread,
					httpRequest,
						nwgManager,
							pageNumber,
								previousPageNumber,
					pit,
			sit,
				prm);

			mModuleVersion=sMODULE_VERSION;
			// Both page-number forms derive from one literal: "9403" is kept as text and
			// Integer.parseInt turns it into 9403, so editing the literal updates both.
			m_sThisPageNumber=sTHIS_PAGE_NUMBER;
			m_iThisPageNumber=iTHIS_PAGE_NUMBER;
	}
}
