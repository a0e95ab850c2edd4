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
 *<DD>AppleTalk Phase1/Phase2/AURP設定ページ
 *                                             P9504クラス(v3.302)
 *</DL>
 */
public final class P9504 extends P9000{
	/** モジュールバージョン */
	private final static String	sMODULE_VERSION		="3.302";

	/** 本ページ番号_文字列 */
	private final static String	sTHIS_PAGE_NUMBER	="9504";
	/** 本ページ番号_数値 */
	private final static int	iTHIS_PAGE_NUMBER	=Integer.parseInt(sTHIS_PAGE_NUMBER);

	/**
	 *<DL>
	 *<DT><STRONG>概要</STRONG>
	 *<DD>	コンストラクタ
	 *</DL>
	 *<DL>
	 *<DT><STRONG>引数</STRONG>
	 *<DD>	0:起動クラス
	 *<DD>	1:ソケット
	 *<DD>	2:リクエスト
	 *<DD>	3:ネットワークマネージャ
	 *<DD>	4:このページ番号(リフレクションにより設定)
	 *<DD>	5:直前のページ番号(リフレクションにより設定)
	 *<DD>	6:情報アクセス用引き渡しデータ群
	 *<DD>	7:システム情報テーブルアレイ
	 *<DD>	8:構築時ページ遷移データ
	 *</DL>
	 */
	public P9504(
		final Operation									operation,
			final HttpdThread							httpdThread,
				final HttpRequestAnalyzer				httpRequest,
					final NwgManager						nwgManager,
						final int									pageNumber,
							final int									previousPageNumber,
				final PageInformationTable[]									pit,
			final SystemInformationTable[]								sit,
		final PageRelationManager					prm
	){
		// Arguments go to P9000 exactly as received and in the same order; no argument is
		// inspected or altered here.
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

			// Run after super returns, so these replace the values P9000 stored; anything the
			// P9000 constructor did used the earlier values.
			this.mModuleVersion					=sMODULE_VERSION;
			this.m_sThisPageNumber				=sTHIS_PAGE_NUMBER;
			// 9504, parsed from "9504", so the string and int forms always agree.
			this.m_iThisPageNumber				=iTHIS_PAGE_NUMBER;
	}
}
