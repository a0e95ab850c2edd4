/*
 * Base class for the version 3.4 page classes. The constructor passes every argument unchanged to
 * P0000V32. The one added check reports virtual COM (VCOM) support only when the OEM code read
 * through mNm equals 1.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0000V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/*******************************************************************************
 * 機能：
 *   ver3.4でのページクラス親
 *
 * 特記事項：
 *
 *******************************************************************************/
public abstract class P0000V34 extends P0000V32{

//=============================================================================
//                          初期化
//=============================================================================
	/**************************************************************************
	 * 機能:
	 *   コンストラクタ
	 *------------------------------------------------------------------------
	 * 引数:
	 *   	operation : 通信クラス
	 *     	httpdThread     : Webサーバー
	 *       httpRequest     : 要求解析クラス
	 *       nwgManager        : NWGはの通信管理クラス
	 *       pageNumber : ページ番号
	 *       previousPageNumber : 下位ページ基番号
	 *       pit   : 必要なページの情報群
	 * 戻り値:なし
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	public P0000V34(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
			int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit,
			PageRelationManager prm) {
		// No field is set at this level; all nine arguments are forwarded to the superclass as
		// received.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	}


//=============================================================================
//                              protected関数群
//=============================================================================

	/*************************************************************************
	 * 機能:
	 *   VCOMの有無判定、OEMコードが1の時のみ対応とする
	 *------------------------------------------------------------------------
	 * 引数:
	 *   	なし
	 * 戻り値:
	 *		true:VCOMに対応している
	 *		false:非対応
	 *------------------------------------------------------------------------
	 * 特記事項:
	 *			 なし
	 *************************************************************************/
	protected boolean isVcomSupport() {
		// A failed OEM code read is caught and reported as no support, so callers get a plain
		// boolean and need no exception handler of their own.
		try {
			// Only OEM code 1 counts as VCOM capable; for example, code 0 or 2 takes the else
			// branch and returns false.
			if(1 == mNm.getOemCode()) {
				return true;
			} else {
				return false;
			}
		} catch (NwgException e) {
			/*OEMコードの取得失敗、falseを返す*/
			return false;
		}
	}
}
