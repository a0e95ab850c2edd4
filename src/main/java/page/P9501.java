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
 *<DD>アドバンスドマスタバックアップファイル書き込みページ
 *                                             P9501クラス(v3.207)
 *</DL>
 */
public final class P9501 extends P9000{
	/** モジュールバージョン */
	private final static String	sMODULE_VERSION="3.207";

	/** 本ページ番号_文字列 */
	private final static String	sTHIS_PAGE_NUMBER="9501";
	/** 本ページ番号_数値 */
	private final static int	iTHIS_PAGE_NUMBER=Integer.parseInt(sTHIS_PAGE_NUMBER);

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
	public P9501(
		final Operation					operation,
			final HttpdThread			httpdThread,
				final HttpRequestAnalyzer	httpRequest,
					final NwgManager			nwgManager,
						final int					pageNumber,
							final int					previousPageNumber,
				final PageInformationTable[]				pit,
			final SystemInformationTable[]				sit,
		final PageRelationManager	prm
	){
		// The arguments reach P9000 untouched, in the order its constructor expects; this page
		// checks none of them.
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

		// Assigned after super returns, overriding what P9000 stored; code run inside the P9000
		// constructor still sees the earlier values.
		this.mModuleVersion				=sMODULE_VERSION;
		this.m_sThisPageNumber			=sTHIS_PAGE_NUMBER;
		// Integer.parseInt("9501") yields 9501, keeping the numeric form tied to the string
		// constant.
		this.m_iThisPageNumber			=iTHIS_PAGE_NUMBER;
	}
}
