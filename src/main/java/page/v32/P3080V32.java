/*
 * Extends the P3080V30 page with its own module version and hides template block 1502 when the
 * NwgManager reports snap mode. Snap mode is asked of mNm directly on each editHTML call. Other
 * IDs, non-snap pages and a failed snap query all use the parent's rendering.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3080V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P3080V32 extends P3080V30{
    
    protected static final String sMODULE_VERSION = "3.207";
    
    /** 本パラグラフは、Snapショットでは削除する */
    protected static final String sSYSLOG_LAN2WAN_DELETE_BLOCK = "1502";
    protected static final int iSYSLOG_LAN2WAN_DELETE_BLOCK= 1502;
    
    /**
    *  コンストラクタ
    */
    public P3080V32(
    Operation operation,HttpdThread httpdThread,HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
    PageInformationTable[] pit,SystemInformationTable[] sit,PageRelationManager prm)
    {
        super(operation,httpdThread,httpRequest,nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
        
        mModuleVersion = sMODULE_VERSION;
    }
    
    /**
    * ダイナミック領域の編集に用いる<B>editHTML</B> メソッド
    * <p>
    *
    * @param   id      要素ID
    * @param   value   テンプレートの読み込み値
    * @return  edited html 編集されたhtml
    */
    protected String editHTML(int id,String value)
    {
        try
        {
            // The state is asked for on every call, and a NwgException from this query is caught
            // below.
            boolean isSnap = mNm.isSnap();
            if( false == isSnap )
            {
                return super.editHTML(id,value);
            }
            
            switch (id)
            {
                case iSYSLOG_LAN2WAN_DELETE_BLOCK:
                    // An empty string removes the block from the output.
                    value = "";
                    break;
                default:
                    value = super.editHTML(id,value);
                    break;
            }
        }
        catch( NwgException nex )
        {
            // If the snap state cannot be read, the page renders as if not in snap mode.
            value = super.editHTML(id,value);
        }
        
        return value;
    }
}
