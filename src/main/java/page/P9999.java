/*
 * Declares a non-final subclass of P9999V33 that adds nothing: its one constructor passes all nine
 * arguments through unchanged.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v33.P9999V33;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/*----------------------------------------------------------------------
 * スクリプタル同定コード
 * P9999クラス
 * 【補足】このクラスは，P9999V33クラスからの継承クラスです．
 * --------------------------------------------------------------------*/
public class P9999 extends P9999V33{
	public P9999(Operation					operation,
						HttpdThread		httpdThread,
							HttpRequestAnalyzer	httpRequest,
								NwgManager	nwgManager,
									int pageNumber,
										int previousPageNumber,

				PageInformationTable[]		pit,
			SystemInformationTable[]		sit,
		PageRelationManager		prm){
		// Unlike the P9000 pages, this constructor sets no version or page-number fields, so those
		// values are whatever P9999V33 leaves.
		super(operation
			,httpdThread
				,httpRequest
					,nwgManager
						,pageNumber
							,previousPageNumber
								,pit
							,sit
						,prm);
	}
}
