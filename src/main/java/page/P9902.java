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
 *<DD>ブレークポイント設定機能ページ															P9902クラス(v3.000)
 *</DL>
 */
public final class P9902 extends P9000{
	/** モジュールバージョン */
	private final static String sMODULE_VERSION="3.000";
	/** 本ページ番号_文字列 */
	private final static String sTHIS_PAGE_NUMBER="9902";
	/** 本ページ番号_数値 */
	private final static int iTHIS_PAGE_NUMBER=Integer.parseInt(sTHIS_PAGE_NUMBER);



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
	public P9902(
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
			// The nine arguments go to P9000 unchanged and in order; this page adds no
			// construction logic.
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

			// Assigned only after super returns, so these override the values P9000 stored; code
			// run during the P9000 constructor still saw the earlier ones.
			mModuleVersion		=sMODULE_VERSION;
			m_sThisPageNumber	=sTHIS_PAGE_NUMBER;
			// 9902, parsed from "9902", so the string and number stay in step.
			m_iThisPageNumber	=iTHIS_PAGE_NUMBER;
	}
}
