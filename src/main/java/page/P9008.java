/*
 * Page 9008 carries two hidden request parameters, 0741 and 0742, through its form and goes back
 * to its parent page when the return button is posted. processPOST looks only for parameter 0101.
 * If it is present, processPOST sets both hidden parameters and ends toward parentPage();
 * otherwise it ends on page 9008 again. When the page is rendered, insertHTML appends an escaped
 * hidden INPUT for placeholder ids 741 and 742, so submitted values reappear in the next form.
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
 * @version 3.000
 *
 */
public final class P9008 extends P9000 {

	private final static String sMODULE_VERSION="3.000";
	private final static String sTHIS_PAGE_NUMBER="9008";
	private final static int iTHIS_PAGE_NUMBER=9008;

	//隠しパラメータ
	private final static String sHIDDEN_AFTER_PAGE="0741";
	/**
	 * Each hidden field has two forms. The zero-padded string is the parameter and INPUT name, and
	 * the int is the insertHTML placeholder id: 0741 pairs with 741, and 0742 with 742.
	 */
	private final static int iHIDDEN_AFTER_PAGE=741;
	private final static String sHIDDEN_AUTHORITY="0742";
	private final static int iHIDDEN_AUTHORITY=742;

	//戻るボタン
	private final static String sRETURN_BUTTON="0101";
	private final static int iRETURN_BUTTON=101;

	/**
	 * constructor
	 */
	public P9008(Operation operation,
				 HttpdThread httpdThread,
				 HttpRequestAnalyzer httpRequest,
				 NwgManager nwgManager,
				 int pageNumber,
				 int previousPageNumber,
				 PageInformationTable[] pit,
				 SystemInformationTable[] sit,
				 PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager,
			  pageNumber, previousPageNumber,
			  pit, sit, prm);
	   	// These run after super(...), so 9008 replaces whatever the superclass constructor stored,
	   	// whatever pageNumber was passed in.
	   	this.mModuleVersion=sMODULE_VERSION;
	   	m_sThisPageNumber=sTHIS_PAGE_NUMBER;
    	m_iThisPageNumber=iTHIS_PAGE_NUMBER;
	}

	/**
	 * 戻るボタン押下時は隠しパラメータを引き継いで親ページへ戻る
	 */
	public int processPOST(){

		if(mHttpRequest.existence(sRETURN_BUTTON)) {
			// Both hidden values are set on the request before endPage is called.
			mHttpRequest.setParam(sHIDDEN_AFTER_PAGE,mHttpRequest.getParam(sHIDDEN_AFTER_PAGE));
			mHttpRequest.setParam(sHIDDEN_AUTHORITY,mHttpRequest.getParam(sHIDDEN_AUTHORITY));
			return endPage(this, false, parentPage(), 2);

		}else{
			// Any POST without 0101 targets this page, 9008, with 0 as the last argument instead
			// of 2.
			return endPage(this, false, m_iThisPageNumber,0);
		}
	}

	/**
	 * 隠しパラメータの値を表示ページに反映させる
	 */
	protected String insertHTML(int id){
		String sHTML = new String();
		sHTML = super.insertHTML(id);
		// A null from the superclass becomes an empty string, so the concatenation below cannot
		// start with the text null.
		if(null == sHTML) sHTML = "";

		switch (id){

			case iHIDDEN_AFTER_PAGE:
				// For a request value a"b this emits VALUE="a&quot;b". The NAME needs no quotes
				// because it is the fixed digits 0741.
				sHTML=sHTML+"<INPUT TYPE=HIDDEN NAME="+sHIDDEN_AFTER_PAGE+" VALUE=\""+escapeHtml(mHttpRequest.getParam(sHIDDEN_AFTER_PAGE))+"\" >";
				break;

			case iHIDDEN_AUTHORITY:
				sHTML=sHTML+"<INPUT TYPE=HIDDEN NAME="+sHIDDEN_AUTHORITY+" VALUE=\""+escapeHtml(mHttpRequest.getParam(sHIDDEN_AUTHORITY))+"\" >";
				break;
		}

		return sHTML;
	}

	/**
	 * 属性値として出力するためにHTMLの特殊文字をエスケープする
	 */
	private static String escapeHtml(String value){
		if(value == null) {
			return "null";
		}
		StringBuffer sb = new StringBuffer();
		// A single pass per character never escapes its own output: a"<b becomes a&quot;&lt;b&gt;.
		for(int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Both quote characters are escaped, as well as &, < and >; any other character,
			// including non-ASCII, is copied as is.
			switch (c){
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '"':  sb.append("&quot;"); break;
				case '\'': sb.append("&#39;");  break;
				default:   sb.append(c);        break;
			}
		}
		return sb.toString();
	}
}
