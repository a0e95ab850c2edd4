package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0010V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/** 
 *  前回はじめて設定されたIIWAの設定を選ぶページ
 */
public final class P0010 extends P0010V32{



	/**
	 * コンストラクタ
	 * @param poOperation
	 * @param poHt
	 * @param poHttpRequest
	 * @param poNm
	 * @param piPreviousPageNumber
	 * @param piDefaultPageNumber
	 * @param ppcPit
	 * @param ppcSit
	 * @param poPr
	 */
	public P0010(
			Operation poOperation,
			HttpdThread poHt, 
			HttpRequestAnalyzer poHttpRequest, 
			NwgManager poNm,
			int piPreviousPageNumber,
			int piDefaultPageNumber, 
			PageInformationTable[] ppcPit, 
			SystemInformationTable[] ppcSit,
			PageRelationManager poPr) {
		super(poOperation, poHt, poHttpRequest, poNm, piPreviousPageNumber, piDefaultPageNumber, ppcPit,
				ppcSit, poPr);
	}



}
