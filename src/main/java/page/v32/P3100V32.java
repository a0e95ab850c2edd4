/*
 * Extends the P3100V30 page with its own module version and blanks template elements 1205, 1206
 * and 1501 when mNm.isSnap() returns true. Before any branch, editHTML loads the page's fields
 * into mEditArea. Other IDs, non-snap pages and a failed snap query all fall back to the parent's
 * editHTML.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3100V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P3100V32 extends P3100V30{
    
    protected static final String sMODULE_VERSION = "3.207";
    
    /** 本パラグラフは、Snapショットでは削除する */
    protected static final String sNON_CONNECT_PARAGRAPH = "1501";
    /**
     * Element ID of the paragraph removed in snap mode; the string and int forms hold the same
     * number.
     */
    protected static final int iNON_CONNECT_PARAGRAPH = 1501;
    
    /**
    *  コンストラクタ
    */
    public P3100V32(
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
        // Runs before the snap check, so the fields are loaded on every path, the parent fallbacks
        // included.
        mEditArea.setFields(mPit[0].mFields);
        
        try
        {
            // The snap state is read on every call; a NwgException from this query is caught
            // below.
            boolean isSnap = mNm.isSnap();
            if( false == isSnap )
            {
                return super.editHTML(id,value);
            }
            
            switch (id)
            {
                // In snap mode these three elements render as empty strings.
                case 1205:
                case 1206:
                case iNON_CONNECT_PARAGRAPH:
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
