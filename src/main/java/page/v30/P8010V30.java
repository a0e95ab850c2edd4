/*
 * Version-3.000 setup of the P8001 page: the constructor gives the inherited fields page number
 * 8010, error page 9051 and return button 0101. insertHTML supplies one element, a hidden input
 * 0702 that carries the host address from the V30NwgInfo returned by mNm.elementAt().
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P8001;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;
import util.nwg.v30.V30NwgInfo;

/*******************************************************************/
/*                             V30用                                                                    */
/********************************************************************/
public class P8010V30 extends P8001
{
    /////////////////////
    /////VARIABLES
    /////////////////////
    private static final String sMODULE_VERSION     = "3.000";

    private static final String sTHIS_PAGE_NUMBER = "8010";
    private static final int    iTHIS_PAGE_NUMBER = 8010;
    private static final String sERROR_PAGE_NUMBER = "9051";
    private static final int    iERROR_PAGE_NUMBER = 9051;
    
    private static final String sRETURN_BUTTON = "0101";
    private static final int    iRETURN_BUTTON = 101;
    
    private static final String sTARGET_IP_ADDRESS = "0702";
    private static final int    iTARGET_IP_ADDRESS = 702;
    
    public P8010V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
				    int pageNumber, int previousPageNumber,
				    PageInformationTable pit[], SystemInformationTable sit[], PageRelationManager prm)
	{
	    // The inherited fields are assigned after super returns, so any use of them during super's
	    // own construction still sees their earlier values.
	    super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	    
	    // 各パラメータをモジュールバージョンによって変更する
	    mModuleVersion = sMODULE_VERSION ;
	    
	    // 自らのページ番号を
	    m_sThisPageNumber = sTHIS_PAGE_NUMBER;
	    m_iThisPageNumber = iTHIS_PAGE_NUMBER;
	    
	    // エラーページユニット番号
	    m_sErrorPageNumber = sERROR_PAGE_NUMBER;
	    m_iErrorPageNumber = iERROR_PAGE_NUMBER;

	    // RETURNボタン
	    m_sOkButtonNumber = sRETURN_BUTTON;
	    m_iOkButtonNumber = iRETURN_BUTTON;
	}
    
    /////////////////////////////////////////////////////////////////////
    ///// 集合処理による挿入（主にListBOX(特にPULL DOWN)の処理）
    /////////////////////////////////////////////////////////////////////
	protected String insertHTML(int id)
	{
	    // Stays null for every id other than 702.
	    String s = null;
	    /////////////////////////
	    // Insert data into HTML
	    /////////////////////////
	    switch(id)
	    {
	    
		case iTARGET_IP_ADDRESS:
		{
		    // The address is written unquoted into VALUE, as "<INPUT TYPE=HIDDEN NAME=0702
		    // VALUE=a.b.c.d>".
		    V30NwgInfo nwg = mNm.elementAt();
	    	s = "<INPUT TYPE=HIDDEN NAME=" + sTARGET_IP_ADDRESS + " VALUE=" + nwg.getIpAddress().getHostAddress() + ">";
			break;
		}

	    default:
	      	break;
	    }
	    
	    return(s);
	}

}
