/*
 * Defines page 9508 as a thin P9000 subclass. Its constructor just forwards all arguments and then
 * fixes version "3.302" and page number 9508 in the inherited fields.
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
 *<DD>ゾーン表記ユーティリティページ
 *                                             P9508クラス(v3.302)
 *</DL>
 */
public final class P9508 extends P9000{
	/** モジュールバージョン */
	private final static String	sMODULE_VERSION		="3.302";

	/** 本ページ番号_文字列 */
	private final static String	sTHIS_PAGE_NUMBER	="9508";
	/** 本ページ番号_数値 */
	private final static int		iTHIS_PAGE_NUMBER	=Integer.parseInt(sTHIS_PAGE_NUMBER);

	public P9508(
		final Operation						operation,
			final HttpdThread					httpdThread,
				final HttpRequestAnalyzer			httpRequest,
					final NwgManager				nwgManager,
						final int									pageNumber,
							final int									previousPageNumber,
		final PageInformationTable[]								pit,
		final SystemInformationTable[]								sit,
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

		// These run after the P9000 constructor has completed. The integer number 9508 is parsed
		// from the same "9508" string, which keeps both forms in step.
		this.mModuleVersion			=sMODULE_VERSION;
		this.m_sThisPageNumber		=sTHIS_PAGE_NUMBER;
		this.m_iThisPageNumber		=iTHIS_PAGE_NUMBER;
	}
}
