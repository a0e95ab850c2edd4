/*
 * Defines page 9901 on P9000 with two overrides. processPOST leaves for the parent page when the
 * "0101" button is posted and otherwise stays on this page. insertHTML fills slot 702 with a
 * hidden form field holding the IP address of the element mNm currently returns.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;
import util.nwg.v30.V30NwgInfo;

/**
 *<DL>
 *<DT><STRONG>モジュール名</STRONG>
 *<DD>デバッグ用機能ページ																	P9901クラス(v3.000)
 *</DL>
 */
public final class P9901 extends P9000{
	/** モジュールバージョン */
	private final static String	sMODULE_VERSION		="3.000";

	/** 本ページ番号_文字列 */
	private final static String	sTHIS_PAGE_NUMBER	="9901";
	/** 本ページ番号_数値 */
	private final static int		iTHIS_PAGE_NUMBER	=Integer.parseInt(sTHIS_PAGE_NUMBER);

	/** 戻るボタン_文字列 */
	private final static String	sRETURN_BUTTON		="0101";
	/** 戻るボタン_数値 */
	private final static int		iRETURN_BUTTON		=Integer.parseInt(sRETURN_BUTTON);

	/** 対象IPアドレス_文字列 */
	private final static String	sTARGET_IP_ADDRESS	="0702";
	/** 対象IPアドレス_数値	 */
	private final static int		iTARGET_IP_ADDRESS	=702;

	public P9901(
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

		this.mModuleVersion			=sMODULE_VERSION;
		this.m_sThisPageNumber		=sTHIS_PAGE_NUMBER;
		this.m_iThisPageNumber		=iTHIS_PAGE_NUMBER;
	}

	public int processPOST(){
		if(mHttpRequest.existence(sRETURN_BUTTON)){
			return(endPage(this,false,parentPage(),2));
		}else{
			return(endPage(this,false,m_iThisPageNumber,0));
		}
	}

	protected String insertHTML(final int id){
		String	sInputTag=null;

		switch(id){
			// A case label needs a compile-time constant, and an Integer.parseInt result is not
			// one, which is why iTARGET_IP_ADDRESS is the literal 702 instead of being parsed from
			// "0702". The two constants must be changed together.
			case iTARGET_IP_ADDRESS:	{
				final V30NwgInfo pnm=mNm.elementAt();
				if(null!=pnm){
					sInputTag="<INPUT TYPE=HIDDEN NAME="
						+sTARGET_IP_ADDRESS
						+" VALUE="
						+pnm.getIpAddress().getHostAddress()
						+">";
				}
				break;
			}

			default:
				break;
		}

		return(sInputTag);
	}
}
