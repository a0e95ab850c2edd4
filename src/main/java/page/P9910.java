/*
 * Defines page 9910 on P9000 with one override, processPOST, which decides where to go after a
 * form post. Posting the "0101" return button leaves the page: back to the parent when that parent
 * is page 100, otherwise to top page 10 after calling mNm.research(). Any other post returns
 * endPage aimed at this page's own number, 9910.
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
 *<DD>スクリプタルＶＷ自動アップデート機能ページ															P9910クラス(v3.000)
 *</DL>
 */
public final class P9910 extends P9000{
	/** モジュールバージョン */
	private final static String sMODULE_VERSION="3.000";
	/** 本ページ番号_文字列 */
	private final static String sTHIS_PAGE_NUMBER="9910";
	/** 本ページ番号_数値 */
	private final static int iTHIS_PAGE_NUMBER=Integer.parseInt(sTHIS_PAGE_NUMBER);

	/** バージョンアップ時の戻りページ番号_文字列 */
	private final static String sVERSION_UP_NUMBER="0100";
	/** バージョンアップ時の戻りページ番号_数値 */
	private final static int iVERSION_UP_NUMBER=Integer.parseInt(sVERSION_UP_NUMBER);
	/** トップページ番号_文字列 */
	private final static String sTOP_PAGE_NUMBER="0010";
	/** トップページ番号_数値 */
	private final static int iTOP_PAGE_NUMBER=Integer.parseInt(sTOP_PAGE_NUMBER);
	/** 戻るボタン_文字列 */
	private final static String sRETURN_BUTTON="0101";
	/** 戻るボタン_数値 */
	private final static int iRETURN_BUTTON=Integer.parseInt(sRETURN_BUTTON);



	/**
	 *<DL>
	 *<DT><STRONG>メソッド名</STRONG>
	 *<DD>コンストラクタ
	 *</DL>
	 *<DL>
	 *<DT><STRONG>引数</STRONG>
	 *<DD>		0:operation:Operation:起動クラス
	 *<DD>		1:httpdThread:ソケット
	 *<DD>		2:httpRequest:リクエスト
	 *<DD>		3:nwgManager:ネットワークマネージャ
	 *<DD>		4:pageNumber:このページ番号(リフレクションにより設定)
	 *<DD>		5:previousPageNumber:直前のページ番号(リフレクションにより設定)
	 *<DD>		6:pit:情報アクセス用引き渡しデータ群
	 *<DD>		7:sit:システム情報テーブルアレイ
	 *<DD>		8:prm:構築時ページ遷移データ
	 *</DL>
	 */
	public P9910(
			Operation			operation,
				HttpdThread			httpdThread,
					HttpRequestAnalyzer	httpRequest,
						NwgManager			nwgManager,
							int pageNumber,
								int previousPageNumber,

				PageInformationTable[]		pit,
			SystemInformationTable[]	sit,
		PageRelationManager	prm
	){
			super(
				operation,
					httpdThread,
						httpRequest,
							nwgManager,
								pageNumber,
									previousPageNumber,

					pit,
				sit,
			prm
		);

			mModuleVersion		=sMODULE_VERSION;
			m_sThisPageNumber	=sTHIS_PAGE_NUMBER;
			m_iThisPageNumber	=iTHIS_PAGE_NUMBER;
	}

	/**
	 *<DL>
	 *<DT><STRONG>データ処理メソッド（ＰＯＳＴ）</STRONG>
	 *</DL>
	 */
	public int processPOST(){
		if(mHttpRequest.existence(sRETURN_BUTTON)){
			// The constants parse with leading zeros dropped: "0100" gives 100 and "0010" gives
			// 10, so a parent numbered 100 takes this first branch.
			if(iVERSION_UP_NUMBER==parentPage()){
				return(endPage(this,false,parentPage(),2));
			}else{
				// research runs only on the path to the top page and before endPage is called; the
				// branch back to page 100 skips it.
				mNm.research();
				return(endPage(this,false,iTOP_PAGE_NUMBER,2));
			}
		}else{
			// Without the return button the last argument is 0 instead of 2, and the target is
			// this page itself.
			return(endPage(this,false,m_iThisPageNumber,0));
		}
	}
}
