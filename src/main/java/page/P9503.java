/*
 * Defines page 9503 on top of P9000 with no added behaviour. The constructor forwards its nine
 * final arguments to P9000 and sets the inherited version and page-number fields to "3.219" and
 * "9503"/9503.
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
 *<DD>付加インストールコンフィグ設定ページ
 *                                             P9503クラス(v3.219)
 *</DL>
 */
public final class P9503 extends P9000{
	/** モジュールバージョン */
	private final static String
		sMODULE_VERSION="3.219";

	/** 本ページ番号_文字列 */
	private final static String
		sTHIS_PAGE_NUMBER="9503";
	/** 本ページ番号_数値 */
	private final static int
		iTHIS_PAGE_NUMBER=Integer.parseInt(sTHIS_PAGE_NUMBER);


	public P9503(
		final Operation						operation,
			final HttpdThread					httpdThread,
				final HttpRequestAnalyzer		httpRequest,
					final NwgManager				nwgManager,
						final int						pageNumber,
							final int						previousPageNumber,
		final PageInformationTable[]					pit,
		final SystemInformationTable[]				sit,
		final PageRelationManager					prm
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

			// These are set only after super returns, so they replace whatever P9000 left in these
			// fields.
			this.mModuleVersion			=sMODULE_VERSION;
			this.m_sThisPageNumber		=sTHIS_PAGE_NUMBER;
			this.m_iThisPageNumber		=iTHIS_PAGE_NUMBER;
	}

}
