/*
 * Shows and stores the DTE speed of serial port 0 on a settings web page. buildHTML loads the SIO
 * table from mSit[1] and runs the inherited sequencer. editHTML then turns each of the twelve
 * option IDs into an OPTION tag and marks the one whose code matches the stored mDteSpeed.
 * processPOST handles the submitted form. Cancel goes straight back to page 40. Otherwise a posted
 * speed ID is mapped to its code and written to the SIO table, then the button present picks page
 * 1010, 1030, 1040 or 40. The field mST carries the loaded table between these steps.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 *      P1020V30.java
 * 
 *      概要：シリアルポート初期化設定表示ページ 処理クラス
 *
 */
public class P1020V30 extends P0000 
{
//■■■■■■■■■■■■
//■　C O N S T  ■
//■■■■■■■■■■■■

    /** Module Version Information */
    private static final String sMODULE_VERSION = "3.000";

    /** 前画面ページ番号 */
    protected static final String sBEFORE_PAGE_NUMBER    = "0040";   // 0040:各種設定
    /**
     * Integer form of the previous page, passed to endPage for Cancel and for any POST that
     * matches no button.
     */
    protected static final int iBEFORE_PAGE_NUMBER    = 40;   // 0040:各種設定

    // ＜エディット情報ＩＤ＞
    /** モデムデータボタン */
    protected static final String sMODEM_BUTTON = "0101";
    /** 接続設定ボタン */
    protected static final String sCONNECTSETTING_BUTTON = "0103";
    /** 接続ボタン */
    protected static final String sCONNECT_BUTTON = "0104";
    /** 取消ボタン */
    protected static final String sCANCEL_BUTTON = "0106";
    /* DTE速度 */
    protected static final String sBAUDRATE_SELECT     = "0501";  
    /* ＜エディット情報ｉＤ＞ */
    /* DTE速度の選択 */
    protected static final int iBAUDRATE_SELECT     = 501;
    
    // ＜メッセージテーブル＞
    /* 書込フィールド */
    /* ＜エディット情報ｉＤ＞ */
    /** DTE速度選択(460.8kbps) */
    protected static final int iBAUDRATE_460800_NAME  = 1101;
    /** DTE速度選択(230.4kbps) */
    protected static final int iBAUDRATE_230400_NAME  = 1102;
    /** DTE速度選択(115.2kbps) */
    protected static final int iBAUDRATE_115200_NAME  = 1103;
    /** DTE速度選択(57.6kbps) */
    protected static final int iBAUDRATE_57600_NAME   = 1104;
    /** DTE速度選択(38.4kbps) */
    protected static final int iBAUDRATE_38400_NAME   = 1105;
    /** DTE速度選択(28.8kbps) */
    protected static final int iBAUDRATE_28800_NAME   = 1106;
    /* DTE速度選択(19.2kbps) */
    protected static final int iBAUDRATE_19200_NAME   = 1107;
    /** DTE速度選択(14.4kbps) */
    protected static final int iBAUDRATE_14400_NAME   = 1108;
    /** DTE速度選択(9.6kbps) */
    protected static final int iBAUDRATE_9600_NAME    = 1109;
    /** DTE速度選択(4.8kbps) */
    protected static final int iBAUDRATE_4800_NAME    = 1110;
    /** DTE速度選択(2.4kbps) */
    protected static final int iBAUDRATE_2400_NAME    = 1111;
    /** DTE速度選択(1.2kbps) */
    protected static final int iBAUDRATE_1200_NAME    = 1112;

    // ＜コード＞
    /** DTE速度が1200のときのコード */
    protected static final short shDTE_1200      = 768;
    /** DTE速度が2400のときのコード */
    protected static final short shDTE_2400      = 384;
    /** DTE速度が4800のときのコード */
    protected static final short shDTE_4800      = 192;
    /** DTE速度が9600のときのコード */
    protected static final short shDTE_9600      = 96;
    /** DTE速度が14400のときのコード */
    protected static final short shDTE_14400     = 64;
    /** DTE速度が19200のときのコード */
    protected static final short shDTE_19200     = 48;
    /** DTE速度が28800のときのコード */
    protected static final short shDTE_28800     = 32;
    /** DTE速度が38400のときのコード */
    protected static final short shDTE_38400     = 24;
    /** DTE速度が57600のときのコード */
    protected static final short shDTE_57600     = 16;
    /** DTE速度が115200のときのコード */
    protected static final short shDTE_115200    = 8;
    /** DTE速度が230400のときのコード */
    protected static final short shDTE_230400    = 4;
    /** DTE速度が460800のときのコード */
    protected static final short shDTE_460800    = 2;

    /** DTE速度名が1200_bpsのときのコード */
    protected static final String sDTE_1200   = "768";
    /** DTE速度名が2400_bpsのときのコード */
    protected static final String sDTE_2400   = "384";
    /** DTE速度名が4800_bpsのときのコード */
    protected static final String sDTE_4800   = "192";
    /** DTE速度名が9600_bpsのときのコード */
    protected static final String sDTE_9600   = "96";
    /** DTE速度名が14400_bpsのときのコード */
    protected static final String sDTE_14400  = "64";
    /** DTE速度名が19200_bpsのときのコード */
    protected static final String sDTE_19200  = "48";
    /** DTE速度名が28800_bpsのときのコード */
    protected static final String sDTE_28800  = "32";
    /** DTE速度名が38400_bpsのときのコード */
    protected static final String sDTE_38400  = "24";
    /** DTE速度名が57600_bpsのときのコード */
    protected static final String sDTE_57600  = "16";
    /** DTE速度名が115200_bpsのときのコード */
    protected static final String sDTE_115200 = "8";
    /** DTE速度名が230400_bpsのときのコード */
    protected static final String sDTE_230400 = "4";
    /** DTE速度名が460800_bpsのときのコード */
    protected static final String sDTE_460800 = "2";

    /** DTE速度名表示用のコード */
    /* ＜サポート速度＞ */
    protected static final String[] sPrintBaudRateCode = {
        sDTE_460800,   // 460.8 kbps
        sDTE_230400,   // 230.4 kbps
        sDTE_115200,   // 115.2 kbps
        sDTE_57600 ,   //  57.6 kbps
        sDTE_38400 ,   //  38.4 kbps

        sDTE_28800 ,   //  28.8 kbps


        sDTE_19200 ,    //  19.2 kbps


        sDTE_14400,    //  14.4 kbps
        sDTE_9600 ,    //   9.6 kbps
        sDTE_4800 ,    //   4.8 kbps
        sDTE_2400 ,    //   2.4 kbps
        sDTE_1200      //   1.2 kbps
    };
    /** DTE速度名表示用のbps */
    /* ＜サポート速度＞ */
    protected static final String[] sPrintBaudRate = { 


        "460,800",
        "230,400",
        "115,200",
        "57,600" ,
        "38,400" ,
        "28,800" ,
        "19,200" ,
        "14,400" ,
        "9,600"  ,
        "4,800"  ,
        "2,400"  ,

        "1,200"    
    };
    /** サポートしているDTE速度の数 */
    /* ＜サポート速度＞ */
    protected static final int    iMAX_BAUDRATE_COUNT = 12;


/* ＜接続ページ＞ */            
    /* 回線種別 */
    private static final short SIO_LINE_PSTN_TONE         = (short)0x0001;
    private static final short SIO_LINE_PSTN_PULSE        = (short)0x0002;
    private static final short SIO_LINE_PSTN_LEASED       = (short)0x0003;
    private static final short SIO_LINE_ISDN_SWITCH       = (short)0x0004;
    private static final short SIO_LINE_ISDN_LEASED       = (short)0x0005;
    private static final short SIO_LINE_PSTN_LEASED_ORG   = (short)0x0006;
    private static final short SIO_LINE_PSTN_LEASED_ANS   = (short)0x0007;

    /* ネットワークインタフェース種別設定値 */
    private static final int iBIT_DIALUP             = 0;    // ダイヤルアップ
    private static final int iBIT_RAS_CLIENT         = 1;    // ＲＡＳクライアント
    private static final int iBIT_RAS_SERVER         = 2;    // ＲＡＳサーバ
    private static final int iBIT_ISP_LAN            = 3;    // ＩＳＰ側ＬＡＮ
    private static final int iBIT_LAN                = 8;    // ＬＡＮ
    private static final int iBIT_ISP_LERSED_LINE    = 4;    // ＩＳＰ側専用線
    private static final int iBIT_LERSED_LINE        = 5;    // 専用線

//■■■■■■■■■■■■■
//■　M E M B E R   ■
//■■■■■■■■■■■■■

    protected SioTable  mST;

    /** このページの番号 */
    protected String sTHIS_PAGE_NUMBER = "1020";
    /** 整数型で持つこの画面のページ番号 */
    protected int iTHIS_PAGE_NUMBER = 1020;
    /** シリアルポート番号 */
    /* シリアルポートが複数あり＆選択する時はパラメータ値を取得すること */
    protected int iSERIAL_PORT_NUMBER = 0;

    /** モデムデータ表示ページの番号 */
    protected int iMODEM_PAGE_NUMBER = 1010;
    /** 接続設定ページの番号 */
    protected int iCONNECTSETTING_PAGE_NUMBER = 1030;
    /** 接続ページの番号 */
    protected int iCONNECT_PAGE_NUMBER = 1040;
    protected int mEntry;
    

//■■■■■■■■■■■■■■■■■
//■　C O N S T R U C T O R   ■
//■■■■■■■■■■■■■■■■■
    public P1020V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
         NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable pit[],
         SystemInformationTable sit[], PageRelationManager prm )
    {

        // Fields used below that are not declared in this class, such as mHttpRequest, mSit and
        // mModuleVersion, are inherited from P0000.
        super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,
                 pit, sit, prm );

        // Stores this page's version string in the inherited field.
        mModuleVersion = sMODULE_VERSION;

        /* 〈項目設定〉 */
        sTHIS_PAGE_NUMBER = "1020";

        // Repeats the values the field initializers already set; the three target page numbers are
        // the destinations of the Modem, Connection Setting and Connect buttons in processPOST.
        iTHIS_PAGE_NUMBER = 1020;
        iSERIAL_PORT_NUMBER = 0;
        iMODEM_PAGE_NUMBER = 1010;
        iCONNECTSETTING_PAGE_NUMBER = 1030;
        iCONNECT_PAGE_NUMBER = 1040;
    }

//■■■■■■■■■■■■■■
//■　M E T H O D S   ■
//■■■■■■■■■■■■■■

//----------------------------------------------------
//  すでに取得されているHTTP-REQUESTのPOST項目から、
//  ＨＴＭＬ改変処理を行う
/*  ポストされたＤＴＥ速度の選択値をコードに変換し、ＳＩＯテーブルに設定する */
//----------------------------------------------------

    /**
     *　　  機能：ＨＴＭＬ改変処理<br>
     *　　　戻値：endPage()の結果<br>
     * 　　説明：すでに取得されているHTTPREQUESTの<br>
     * 　　　　　POST項目から、ＨＴＭＬ改変処理を行う
     */
    public int processPOST()
    {
        // Holds the posted selection ID, which matches one of the twelve option IDs 1101 to 1112
        // when it comes from the list editHTML builds.
        int iBaudRate;
        // 該当しない選択値のときは460.8kbpsのコードとなる
        String sGetCode = sDTE_460800;


        /*************************************
            Cancelボタンを押されたとき
         *************************************/
        if (true == mHttpRequest.existence( sCANCEL_BUTTON )) {
            // Checked before anything else, so a Cancel POST leaves the SIO table unchanged even
            // if a speed was also posted.
            return endPage(true, iBEFORE_PAGE_NUMBER, 2);
        }

//**************************************************************
        /*************************************
            ＤＴＥ速度の選択決定時
            ＜処理＞
        　　　ＳＩＯテーブルのＤＴＥ速度を更新する
         *************************************/
        if (true == mHttpRequest.existence( sBAUDRATE_SELECT ))
        {
            // Reads the same field that existence() checked as "0501", here looked up by its
            // integer ID 501.
            iBaudRate = mHttpRequest.getParam( iBAUDRATE_SELECT );

            // Maps the option ID back to its code, e.g. 1107 gives "48" and 1112 gives "768"; a
            // value outside 1101 to 1112 matches no case, so sGetCode keeps its default "2".
            switch (iBaudRate) 
            {
                case (iBAUDRATE_460800_NAME):
                {
                    sGetCode = sDTE_460800;
                    break;
                }
                case (iBAUDRATE_230400_NAME):
                {
                    sGetCode = sDTE_230400;
                    break;
                }
                case (iBAUDRATE_115200_NAME):
                {
                    sGetCode = sDTE_115200;
                    break;
                }
                case (iBAUDRATE_57600_NAME):
                {
                    sGetCode = sDTE_57600;
                    break;
                }
                case (iBAUDRATE_38400_NAME):
                {
                    sGetCode = sDTE_38400;
                    break;
                }
                case (iBAUDRATE_28800_NAME):
                {
                    sGetCode = sDTE_28800;
                    break;
                }
                case (iBAUDRATE_19200_NAME):
                {
                    sGetCode = sDTE_19200;
                    break;
                }
                case (iBAUDRATE_14400_NAME):
                {
                    sGetCode = sDTE_14400;
                    break;
                }
                case (iBAUDRATE_9600_NAME):
                {
                    sGetCode = sDTE_9600;
                    break;
                }
                case (iBAUDRATE_4800_NAME):
                {
                    sGetCode = sDTE_4800;
                    break;
                }
                case (iBAUDRATE_2400_NAME):
                {
                    sGetCode = sDTE_2400;
                    break;
                }
                case (iBAUDRATE_1200_NAME):
                {
                    sGetCode = sDTE_1200;
                    break;
                }
            }
            // Reads the current table for the port so that only the DTE speed changes and the
            // other SIO settings are written back as they were.
            mST = mSit[1].getSioTable(this.iSERIAL_PORT_NUMBER);
            // The parse always gets one of the twelve numeric code strings, so it cannot fail, and
            // every code from 2 to 768 fits in a short.
            mST.mUartOpenModeTable.mDteSpeed = (short)(Integer.parseInt(sGetCode));
            // Writes the table back, so the next buildHTML and editHTML show the new speed as
            // selected.
            mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
        }
//**************************************************************

        /*************************************
            モデムデータボタンを押されたとき
         *************************************/
        if (true == mHttpRequest.existence( sMODEM_BUTTON ))
        {
            // Runs after the speed update, so a POST that carries both a speed and the Modem Data
            // button saves the speed and then opens page 1010.
            return endPage(false, iMODEM_PAGE_NUMBER, 0);
        }

        /*************************************
            接続設定ボタンを押されたとき
            モデム情報参照データをクリアしてから接続設定ページへ
         *************************************/
        if (true == mHttpRequest.existence( sCONNECTSETTING_BUTTON ))
        {
            // Clears the modem information reference data before the connection settings page is
            // opened.
            mSit[1].setModemInfRefData(null);
            // Writes back whatever table mST holds at this point, either the one loaded in the
            // speed step of this request or one this object loaded earlier.
            mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
            // Goes to the connection settings page, 1030.
            return endPage(false, iCONNECTSETTING_PAGE_NUMBER, 0);
        }

        /*************************************
            接続ボタンを押されたとき
         *************************************/
        if (true == mHttpRequest.existence( sCONNECT_BUTTON ))
        {
            // Goes to the connect page, 1040; like Cancel, it passes true as the first argument.
            return endPage(true, iCONNECT_PAGE_NUMBER, 0 );
        }

        /*************************************
            それ以外のPOSTのときは前画面へ
         *************************************/
        return endPage(false, iBEFORE_PAGE_NUMBER, 2);
    }

//■■■■■■■■■■■■■■■■■■■■
//   メソッド   BuildHTML
//■■■■■■■■■■■■■■■■■■■■
    /**
     * 　　　機能：ＨＴＭＬ生成処理<br>
     * 　　　戻値：なし<br>
     * 　　　説明：ＨＴＭＬ生成処理を行う<br>
     * <br>
     * 　　 　＜処理＞<br>
     *         ＳＩＯテーブルを取得し、sequencer()を呼び出す。<br>
     */
    public void buildHTML()
    {
        // A failure to read the SIO table makes the method return before setting entry "0003" and
        // before running the sequencer.
        try {
            // mST must be loaded here because editHTML reads mST.mUartOpenModeTable while the
            // sequencer runs.
            mST = mSit[1].getSioTable(this.iSERIAL_PORT_NUMBER);
        } catch (Exception e) {
            return;
        }

        /* 「0003」エントリ（本ページ番号）     */
        mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );

        // Hands this page object to the inherited sequencer, which works from the page number just
        // stored in entry "0003" and the mST loaded above.
        sequencer(this);
    }


//■■■■■■■■■■■■■■■■■■■■■■■■
//   insertHTML()
//
//**************************************************************
//
// 述　　語：このページには、ＨＴＭＬテンプレートファイルに
//         　挿入しなくてはならない項目はありません。
//         　よって、本メソッドは何もしないで即リターンします。
//
//**************************************************************
//
//■■■■■■■■■■■■■■■■■■■■■■■■

    /**
     * insertHTML()
     *
     * このページには挿入する項目がないので、常にnullを返す。<br>
     *
     * @see page.P0000#insertHTML(int)
     */
    
    protected String insertHTML( int id )
    {
        // This page has no items to insert into the template, so every ID yields null.
        return null;
    }

//■■■■■■■■■■■■■■■■■■■■■■■■
//   editHTML()
//
//**************************************************************
//
// 述　　語：テンプレートファイルに実際の値を挿入します。
//
//**************************************************************
//
//■■■■■■■■■■■■■■■■■■■■■■■■

    /**
     * editHTML()
     *
     * 本ページにおいて表示されるテンプレートのタグに対し、
     * 実際の文字列を与えてやる。<br>
     * すべてのITEM NAMEをフォーカスして表示処理を行う。<br>
     *
     *
     * 
     * @param 　id ：フィールドを識別するＩＤ
     * @param 　sTemplate ：編集すべきテンプレートの文字列
     * <br>
     *
     */
    
     protected String editHTML( int id, String sTemplate )
    {
        // Stays empty unless a speed option is built.
        String sDirectives = "";
        String sCode = "";
        int    i;

        // Only the twelve speed option IDs produce new text; every other ID leaves the template
        // text as it is.
        switch (id) 
        {
        /*****************************************************
                ＤＴＥ速度選択
         *****************************************************/
        case(iBAUDRATE_460800_NAME):
        case(iBAUDRATE_230400_NAME):
        case(iBAUDRATE_115200_NAME):
        case(iBAUDRATE_57600_NAME):
        case(iBAUDRATE_38400_NAME):
        case(iBAUDRATE_28800_NAME):

        case(iBAUDRATE_19200_NAME):
        case(iBAUDRATE_14400_NAME):
        case(iBAUDRATE_9600_NAME):
        case(iBAUDRATE_4800_NAME):
        case(iBAUDRATE_2400_NAME):
        case(iBAUDRATE_1200_NAME):
        {
            // 現在のDTE速度コードが何番目のサポート速度かを探す
            sCode = String.valueOf(mST.mUartOpenModeTable.mDteSpeed);
            // Linear search for the stored speed, written as a decimal string; e.g. a stored 48
            // becomes "48" and stops the loop at index 6. A code not in the table ends the loop
            // with i equal to 12.
            for(i=0; i<iMAX_BAUDRATE_COUNT; i++)
            {
                if((0 == sCode.compareTo(sPrintBaudRateCode[i])) )
                {
                    break;
                }
            }
            // Indexes 0 to 11 follow the order of sPrintBaudRateCode; i equal to 12 matches no
            // case and leaves sCode as the stored value's string.
            switch(i)
            {
                case 0 : { sCode = sDTE_460800; break; }
                case 1 : { sCode = sDTE_230400; break; }
                case 2 : { sCode = sDTE_115200; break; }
                case 3 : { sCode = sDTE_57600; break; }
                case 4 : { sCode = sDTE_38400; break; }
                case 5 : { sCode = sDTE_28800; break; }
                case 6 : { sCode = sDTE_19200; break; }
                case 7 : { sCode = sDTE_14400; break; }
                case 8 : { sCode = sDTE_9600; break; }
                case 9 : { sCode = sDTE_4800; break; }
                case 10 : { sCode = sDTE_2400; break; }
                case 11 : { sCode = sDTE_1200; break; }
            }

            // The option ID minus 1101 gives the option's position in the shared
            // fastest-to-slowest order; e.g. ID 1107 gives 6, which equals i when the stored code
            // is 48, so only that option is marked. When i is 12, no option is marked.
            if(id - iBAUDRATE_460800_NAME == i){
                // The VALUE is the option ID itself, which processPOST maps back to a code, so the
                // form round-trips the stored speed; the label comes from sPrintBaudRate, e.g.
                // "19,200" for ID 1107.
                sDirectives = ("<OPTION SELECTED VALUE="
                    + id + " >" +
                    sPrintBaudRate[id - iBAUDRATE_460800_NAME] );
            }
            else {
                // Same tag as above but without SELECTED, so exactly one option carries the mark
                // when the stored code is found.
                sDirectives = ("<OPTION VALUE="
                    + id + " >" +
                    sPrintBaudRate[id - iBAUDRATE_460800_NAME] );
            }
            // The built tag replaces the template text for this ID.
            return sDirectives;
        }

        // IDs outside the speed list fall through to returning sTemplate after the switch.
        default :
            break;
        }

        /* 該当しない項目はテンプレート文字列をそのまま返す。*/
        return sTemplate;
    }

//■■■■■■■■■■■■■■■■■■■■■■■■■■
//   referenceHTML()
//
//***************************************************************
//
// 述　　語：画面テーブルの現在値を取得します。
//
//***************************************************************
//
//■■■■■■■■■■■■■■■■■■■■■■■■■■

    /**
     * referenceHTML()
     *
     * 本ページにおいて表示されるテンプレートのタグに対し、
     * 画面テーブルの現在値を取得するメソッド　しかし、このページでは何もしない
     * 
     * @param  id：フィールドを識別するＩＤ<br>
     * @param  sTemplate：編集すべきテンプレートの文字列<br>
     */
    protected void referenceHTML( int id, String sTemplate )
    {
    }

    /**
     * 機　能　：挿入テンプレートHTMLファイルを作成する<br>
     * 　<br>
     * ＜説　明＞：このページにはHTMLテンプレートファイルに<br>
     * 　　　　　　挿入する項目がないので何もしない。<br>
     * @param  id  フィールドを識別するＩＤ<br>
     * @param  sTemplate  編集すべきテンプレートの文字列<br>
     * @return 常にnull<br>
     */
    protected String makeHTML( int id, String sTemplate)
    {
        // Like insertHTML, this page has no inserted template file, so every ID yields null.
        return null;
    }
}
