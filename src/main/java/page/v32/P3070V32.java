/*
 * Extends the P3070V30 page with its own module version. When isSnap() returns true, template
 * element 1501 is replaced by an empty string, and every other element, plus everything outside
 * snap mode, goes to the parent's editHTML unchanged.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3070V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3070V32 extends P3070V30{
    
    protected static final String sMODULE_VERSION = "3.207";
    
    /**
     * Element ID of the information paragraph that is removed in snap mode; the string and int
     * forms hold the same number.
     */
    protected static final String sINFORMATION_PARAGRAPH = "1501";
    protected static final int iINFORMATION_PARAGRAPH = 1501;
    
    /** Snapフラグ */
    protected boolean blSnapFlag;
    
    /**
    *  コンストラクタ
    */
    public P3070V32(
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
        // Queried on every call; outside snap mode the parent renders everything.
        blSnapFlag = isSnap();
        if( false == blSnapFlag )
        {
            return super.editHTML(id,value);
        }
        
        String editedHtml = null;
        switch(id)
        {
            case iINFORMATION_PARAGRAPH:
                // An empty string drops the whole paragraph from the page.
                editedHtml = "";
                break;
            default:
                 editedHtml = super.editHTML(id,value);
                break;
        }
        
        return editedHtml;
    }
}
