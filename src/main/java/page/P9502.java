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
 *<DD>アドバンスドマスタバックアップファイル読み込みページ
 *                                             P9502クラス(v3.207)
 *</DL>
 */
public final class P9502 extends P9000{
	/** モジュールバージョン */
	private final static String	sMODULE_VERSION="3.207";

	/** 本ページ番号_文字列 */
	private final static String	sTHIS_PAGE_NUMBER="9502";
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
	public P9502(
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
		// Forwards all nine arguments to P9000 as received; nothing is validated or replaced at
		// this level.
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

			// These take effect only once the P9000 constructor has finished, so they override its
			// values but cannot influence its own construction.
			mModuleVersion		=sMODULE_VERSION;
			m_sThisPageNumber	=sTHIS_PAGE_NUMBER;
			// 9502, parsed from "9502", so only the string needs editing to renumber the page.
			m_iThisPageNumber	=iTHIS_PAGE_NUMBER;
	}
}
