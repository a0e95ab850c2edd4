/*
 * Extends the version 3.0 auto-connect form handling for devices that report version 3.1.
 * checkAutoConnect_SetFields lets the superclass read the request first. It then overwrites the
 * non-disconnect and auto-connect kinds in mACCE_EditArea with 3.1 codes and writes them back into
 * mPit[0].mFields. checkAutoConnectEdit reads those same codes to decide where CHECKED goes, and
 * leaves every case it does not match to the superclass.
 */
package system.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30AutoConnectCheck;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class V31AutoConnectCheck extends V30AutoConnectCheck {
	protected String sM_VERSION;


	//
	// オートコネクト種別
	//
	protected final static int iAUTO_CNCT_ON_V31	= 68;
	protected final static int iAUTO_CNCT_OFF_V31	= 4;


	//
	// 問い合わせ不可のオートコネクト
	//
	protected final static int iNON_DISCNCT_ON_V31	= 66;
	/**
	 * In both pairs the on-code is the off-code plus bit 64 (68 = 64 + 4, 66 = 64 + 2);
	 * checkAutoConnectEdit counts a kind as on only when every bit of the on-code is set.
	 */
	protected final static int iNON_DISCNCT_OFF_V31	= 2;

	//------------------------------------------------------------------------------------
	//	コンストラクタ
	//------------------------------------------------------------------------------------
	public V31AutoConnectCheck(Operation operation,
							   HttpdThread	httpdThread,
							   HttpRequestAnalyzer httpRequestAnalyzer,
							   NwgManager nm,
							   int pageCode,
							   int page,
							   PageInformationTable[] pageInfo,
							   SystemInformationTable[] systemInfo,
							   PageRelationManager manager
							   ) {

		super(operation, httpdThread, httpRequestAnalyzer, nm, pageCode, page, pageInfo, systemInfo, manager);

	}
	//------------------------------------------------------------------------------------
	//	問い合わせ不可エントリの設定データを入力し，フィールドに反映する．
	//	＜引数＞　　なし
	//	＜返値＞　　なし
	//------------------------------------------------------------------------------------
	public void checkAutoConnect_SetFields() {
		// The 3.1 branch only overrides the two kinds; when isV31 is false or throws NwgException,
		// the values set by the superclass stand.
		super.checkAutoConnect_SetFields();
		try {
			if (true == mNm.isV31(true)) {					// Version 3.1?
				mACCE_EditArea.mNonDisconnectKind = (byte)getCheckBox( mHttpRequest.getParam(sNON_DISCNCT_USE), iNON_DISCNCT_ON_V31, iNON_DISCNCT_OFF_V31);


				int v31WorkAutoConnect = mHttpRequest.getParam(iAUTO_CNCT);
				// Any parameter other than the on selection, the off selection included, stores
				// the off-code 4.
				if (iAutoConnectOn == v31WorkAutoConnect) {
					mACCE_EditArea.mEntryKind = iAUTO_CNCT_ON_V31;
				} else if (iAutoConnectOff == v31WorkAutoConnect) {
					mACCE_EditArea.mEntryKind = iAUTO_CNCT_OFF_V31;
				} else {
					mACCE_EditArea.mEntryKind = iAUTO_CNCT_OFF_V31;
				}

				// フィールドの更新
				mPit[0].mFields = mACCE_EditArea.getFields( mPit[0].mFields);
			}

		} catch (NwgException ne) {
		}
	}

	//------------------------------------------------------------------------------------
	//	送信する問い合わせ不可エントリのデータをHTMLに挿入し返す．
	//	＜引数＞　　iStatus	項目種別
	//				sHtml	HTML文字列
	//	＜返値＞　　CHECKEDを挿入したHTML文字列
	//------------------------------------------------------------------------------------
	protected String checkAutoConnectEdit( int iStatus, String sHtml) {

		try {
			if (true == mNm.isV31(true) ) {							// Version 3.1?
				if ( iStatus == iNON_DISCNCT_USE ) {
					// Example: a kind of 2 gives 2 & 66 = 2, not 66, so nothing is inserted here
					// and the superclass call at the end decides.
					if (iNON_DISCNCT_ON_V31 == (mACCE_EditArea.mNonDisconnectKind & iNON_DISCNCT_ON_V31)) {
						return P0000V30.insertString(sHtml, "CHECKED");
					}
				} else if ( iStatus == iAutoConnectOn ) {
					if (iAUTO_CNCT_ON_V31 == (mACCE_EditArea.mEntryKind & iAUTO_CNCT_ON_V31)) {
						return P0000V30.insertString(sHtml, "CHECKED");
					}

				}  else if ( iStatus == iAutoConnectOff ) {
					// The off button is checked whenever the on-code bits are not all set; for
					// example, 4 & 68 = 4.
					if (iAUTO_CNCT_ON_V31 != (mACCE_EditArea.mEntryKind & iAUTO_CNCT_ON_V31)) {
						return P0000V30.insertString(sHtml, "CHECKED");
					}
				}
			}
		} catch (NwgException ne) {
		}
		return super.checkAutoConnectEdit(iStatus, sHtml);
	}
}
