/*
 * Supplies default MAC address text for two inner pages on version 3.3 devices and blanks the
 * matching paragraphs on other devices. insertHTML fills the values and editHTML empties the
 * paragraphs. Both pass any other id, and any NwgException from the version check, to the parent
 * page.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0020V32;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

//////////////////////////////////////////////////////////////
//
//	Page0020
//
//////////////////////////////////////////////////////////////
public class P0020V33 extends P0020V32{

	//	Version
	protected static final String sMODULE_VERSION = "3.302";

	//	INNER PAGE NUMBER
	protected static final String sINSERT_WAN_DEFAULT_MACADDRESS = "0814";
	/**
	 * Matched in insertHTML to fill in the MAC address at index 1, which the Snap branch below
	 * shows only when there is more than one LAN port.
	 */
	protected static final int		iINSERT_WAN_DEFAULT_MACADDRESS = 814;
	
	protected static final String sINSERT_LAN_DEFAULT_MACADDRESS = "0815";
	protected static final int		iINSERT_LAN_DEFAULT_MACADDRESS = 815;

	/**
	 * Paragraph ids that editHTML empties when the device is not version 3.3.
	 */
	protected static final String sWAN_DEFAULT_MAC_ADD_PARAGRAPH = "1501"; 
	protected static final int iWAN_DEFAULT_MAC_ADD_PARAGRAPH = 1501;
	
	protected static final String sLAN_DEFAULT_MAC_ADD_PARAGRAPH = "1502"; 
	protected static final int iLAN_DEFAULT_MAC_ADD_PARAGRAPH = 1502;
	
	//スナップかどうかのフラグ
	protected boolean blSnapFlag;

	public P0020V33(	Operation operation, 
						HttpdThread httpdThread, 
						HttpRequestAnalyzer httpRequest, 
						NwgManager nwgManager, 
						int pageNumber, 
						int previousPageNumber, 
						PageInformationTable[] pit, 
						SystemInformationTable[] sit, 
						PageRelationManager prm ){
		
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 * htmlを挿入する関数
	 * 
	 * ver3.3以上対応
	 * 
	 * @param	id	問題のinnerpage番号
	 * @return	String型・・・変換不可の場合はnull,
	 * 			　　　　　		　不要時は""型で返す
	 */
	protected String insertHTML(int id) {
		// Replaced on every path before the return, so this initial value is never returned.
		String data = new String();
		// Refreshed on every call, so each switch sees the current Snap state.
		blSnapFlag = isSnap();
		
		try{
			if (true == mNm.isV33(true)) {
				//	ver3.3以上だったら～
				switch (id) {
					//	MACADDRESS
					case iINSERT_WAN_DEFAULT_MACADDRESS:
						if (true == blSnapFlag) {
							// Snapモデルの場合はマルチリング構成の時のみ表示する
							if(StringEx.toShort(mNm.getMaxLanPortString()) > 1){
								data = mNm.getDefaultMacAddressString(1);
							} else {
								// １リング以下の場合は表示しないが、パージングですべりこむのでダミーデータ
								data = "NON";
							}
						} else {
							// Snap以外の場合は表示しないが、パージングですべりこむのでダミーデータ
							data = "NON";
						}
						break;
					case iINSERT_LAN_DEFAULT_MACADDRESS:
						// Index 0 is shown without any Snap or port-count condition.
						data = mNm.getDefaultMacAddressString(0);
						break;
					default:
						data = super.insertHTML(id);
						break;
				}
			} else {
				//	ver3.3以外だったら～
				data = super.insertHTML(id);
			}
		}catch (NwgException e) {
			// Raised by isV33; the parent's inner page content is used instead.
			data = super.insertHTML(id);
		}
		return data;
	}

	/**
	 * htmlを編集する関数
	 *  
	 * Ver3.3以外ではMACアドレスのパラグラフを空にする
	 * <p> 	
	 * @param	id	問題のinnerpage番号
	 * @param	aSrc	編集元の文字列
	 * @return	編集後の文字列
	 */
	protected String editHTML(int id,
							String aSrc) {
		
		try{
			// Only non-3.3 devices lose the two MAC paragraphs; on 3.3 devices the parent edits
			// every id.
			if(false == mNm.isV33(true)){
				switch (id) {
					case iWAN_DEFAULT_MAC_ADD_PARAGRAPH:
						aSrc = "";
						break;
					case iLAN_DEFAULT_MAC_ADD_PARAGRAPH:
						aSrc = "";
						break;
					default:
						aSrc = super.editHTML(id, aSrc);
						break;
				}
			} else {
				aSrc = super.editHTML(id, aSrc);
			}
		} catch (Exception e) {
			// The failure is only printed, and aSrc is returned in whatever state it reached.
			e.printStackTrace();
		}
		return aSrc;
	}
}
