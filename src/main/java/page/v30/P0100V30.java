/*
 * Runs the software revision-up settings page: processPOST acts on the submitted form through the
 * NwgManager, and buildHTML and editHTML decide what each part of the page returns. A POST with
 * the save button only checks mNm.isV3() and ends on page 120 or on error page 9010. Otherwise, if
 * the revision-up button is present, an OEM code is taken from the select list or from mNm,
 * revisionup is called with a factory-default flag taken from the checkbox, and research follows.
 * NwgException error numbers are mapped to pages 9910, 9010 or 9901. editHTML gates parts on isBl,
 * isFw and isV3, then uses the device's OEM code and ROM size to filter and pre-select the options
 * of the OEM code list.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * ソフトウェアリビジョンアップ設定
 */
public class P0100V30 extends P0000
{

// モジュール種別
// -------------------------------------------------------------
    protected static final String sMODULE_VERSION = "3.000";                        // モジュールバージョン

// 固有ID
// -------------------------------------------------------------
    protected static final String sTHIS_PAGE_NUMBER    	 = "0100";            		// ページ固有ＩＤ
    /**
     * Int twin of sTHIS_PAGE_NUMBER. Each ID in this class is a String/int pair with the same
     * digits: the String form tests for request parameters and the int form serves as the editHTML
     * case label, so both sides must be changed together.
     */
    protected static final int    iTHIS_PAGE_NUMBER    	 = 100;
    /**
     * This button starts the revision-up path in processPOST. It is tested only after the save
     * button, so a request carrying both buttons is handled as a save.
     */
    protected static final String sREVISION_UP_BUTTON    = "0101";                  // [リビジョン アップ]ボタン
    protected static final int    iREVISION_UP_BUTTON    = 101;
    protected static final String sCANCEL_BUTTON    	 = "0102";                  // [キャンセル]ボタン
    protected static final int    iCANCEL_BUTTON    	 = 102;
    
    /**
     * On a revision-up POST, presence of this parameter makes revisionup receive true and absence
     * makes it receive false. In editHTML this id shares the isBl gate with
     * iFACTORY_DEFAULT_MESSAGE.
     */
    protected static final String sFACTORY_DEFAULT_CHECKBOX  = "0301";  	        // [初期設定値選択チェックボックス]
    protected static final int    iFACTORY_DEFAULT_CHECKBOX  = 301;
    
    /**
     * Tested first in processPOST. In editHTML its HTML is replaced by an empty string when
     * mNm.isV3() returns false.
     */
    protected static final String sSAVE_BUTTON    	     = "0103";                  // [保存]ボタン
    protected static final int    iSAVE_BUTTON    	     = 103;
    
// リスト

	protected static final String sOEM_CODE_SELECT	 = "0501";	// [OEMコード選択リスト]
	/**
	 * The String form tests whether the list was submitted. The int form is passed to getParam to
	 * read the chosen value, which processPOST narrows to short and uses as the OEM code.
	 */
	protected static final int iOEM_CODE_SELECT	 = 501;
    
    	//OEMコードの名称
	//　UBQ-MRL1G4
	protected static final String sNAME_MRL1G4		 = "1101";
	protected static final String sNAME_MRL1GI		 = "1102";
	protected static final String sNAME_SIN2G4		 = "1103";
	protected static final String sNAME_SIN2GI		 = "1104";
	protected static final String sNAME_CIS1G4		 = "1105";
	protected static final String sNAME_CIS1GI		 = "1106";	
	protected static final String sNAME_CIS2G4		 = "1107";
	protected static final String sNAME_CIS2GI		 = "1108";
	protected static final String sNAME_IOD2G4		 = "1109";
	protected static final String sNAME_EXP2G4		 = "1110";
	protected static final String sNAME_EXP2GI		 = "1111";
	protected static final String sNAME_TRB2G4		 = "1112";
	protected static final String sNAME_TRB2GI		 = "1113";
	protected static final String sNAME_NEC2JP		 = "1114";
	protected static final String sNAME_NEC2US		 = "1115";
	protected static final String sNAME_NEC2AU		 = "1116";
	protected static final String sNAME_MRL2DS		 = "1117";
	protected static final String sNAME_MRL2SS		 = "1118";
	protected static final String sNAME_MRL2MS		 = "1119";	
	protected static final String sNAME_MRL2MM		 = "1120";
	protected static final String sNAME_SIN2SS		 = "1121";
	protected static final String sNAME_SIN2MS		 = "1122";
	protected static final String sNAME_SIN2MM		 = "1123";
	protected static final String sNAME_EXP2SS		 = "1124";
	protected static final String sNAME_EXP2MS		 = "1125";
	protected static final String sNAME_EXP2MM		 = "1126";
	protected static final String sNAME_TRB2SS		 = "1127";
	protected static final String sNAME_TRB2MS		 = "1128";
	protected static final String sNAME_TRB2MM		 = "1129";
	protected static final String sNAME_TRB2DS		 = "1130";
	protected static final String sNAME_SPC2MM		 = "1131";
	protected static final String sNAME_SPC2MS		 = "1132";
	protected static final String sNAME_SPC2SS		 = "1133";
	protected static final String sNAME_SPC1G4		 = "1134";
	protected static final String sNAME_SPC000		 = "1135";
	
	
	//OEMコードの名称の固有ＩＤ(数値)

	
	protected static final int iNAME_MRL1G4		 = 1101;
	protected static final int iNAME_MRL1GI		 = 1102;
	protected static final int iNAME_SIN2G4		 = 1103;
	protected static final int iNAME_SIN2GI		 = 1104;
	protected static final int iNAME_CIS1G4		 = 1105;
	protected static final int iNAME_CIS1GI		 = 1106;
	protected static final int iNAME_CIS2G4		 = 1107;
	protected static final int iNAME_CIS2GI		 = 1108;
	protected static final int iNAME_IOD2G4		 = 1109;
	protected static final int iNAME_EXP2G4		 = 1110;
	protected static final int iNAME_EXP2GI		 = 1111;
	protected static final int iNAME_TRB2G4		 = 1112;
	protected static final int iNAME_TRB2GI		 = 1113;
	protected static final int iNAME_NEC2JP		 = 1114;
	protected static final int iNAME_NEC2US		 = 1115;
	protected static final int iNAME_NEC2AU		 = 1116;
	protected static final int iNAME_MRL2DS		 = 1117;
	protected static final int iNAME_MRL2SS		 = 1118;
	protected static final int iNAME_MRL2MS		 = 1119;
	protected static final int iNAME_MRL2MM		 = 1120;
	protected static final int iNAME_SIN2SS		 = 1121;
	protected static final int iNAME_SIN2MS		 = 1122;
	protected static final int iNAME_SIN2MM		 = 1123;
	protected static final int iNAME_EXP2SS		 = 1124;
	protected static final int iNAME_EXP2MS		 = 1125;
	protected static final int iNAME_EXP2MM		 = 1126;
	protected static final int iNAME_TRB2SS		 = 1127;
	protected static final int iNAME_TRB2MS		 = 1128;
	protected static final int iNAME_TRB2MM		 = 1129;
	protected static final int iNAME_TRB2DS		 = 1130;
	protected static final int iNAME_SPC2MM		 = 1131;
	protected static final int iNAME_SPC2MS		 = 1132;
	protected static final int iNAME_SPC2SS		 = 1133;
	protected static final int iNAME_SPC1G4		 = 1134;
	protected static final int iNAME_SPC000		 = 1135;	
    
// メッセージ
// -------------------------------------------------------------
    protected static final String sFACTORY_DEFAULT_MESSAGE       	= "1501";     	// [初期設定値選択]未選択時メッセージ
    /**
     * Its HTML is returned unchanged only when mNm.isBl() returns false without throwing;
     * otherwise editHTML returns null.
     */
    protected static final int    iFACTORY_DEFAULT_MESSAGE    	 	= 1501;
    
    protected static final String sCANNOT_HOLD_SETTING_DATA_MESSAGE = "1502";     	// 設定データを保持できない場合のメッセージ
    /**
     * editHTML returns null for this message when mNm.isFw() returns true or throws. Otherwise its
     * HTML passes through the second switch unchanged.
     */
    protected static final int    iCANNOT_HOLD_SETTING_DATA_MESSAGE = 1502;
    
    protected static final String sSAVE_DATA_MESSAGE	 		 	= "1503";     	// [V3保存]ボタン選択時メッセージ
    /**
     * Replaced by an empty string when isV3() returns false. If isV3 throws, the HTML is kept as
     * it is.
     */
    protected static final int    iSAVE_DATA_MESSAGE    	     	= 1503;
	
// 遷移リンク
// -------------------------------------------------------------
    protected static final String sSAVE_PAGE_NUMBER    	     = "0120";    // [保存]ボタン押下時の遷移先ページ
    /**
     * endPage target after a save POST, used only when mNm.isV3() returns true.
     */
    protected static final int    iSAVE_PAGE_NUMBER    	     = 120;

// エラー
// -------------------------------------------------------------
    protected static final String sERROR_PAGE_NUMBER    	 	 = "9010";  		// エラーページ固有ＩＤ
    /**
     * General error page. One of the error numbers below is passed as the last endPage argument to
     * tell which case occurred.
     */
    protected static final int    iERROR_PAGE_NUMBER    	 	 = 9010;
    /**
     * Used when revisionup or research throws an NwgException carrying nFAILED_REVISION_UP.
     */
    protected static final int    iERROR_REVISION_UP_FAILED      = 0;   			// リビジョンアップ要求に失敗しました。
    /**
     * Used when a save is requested but mNm.isV3() returns false.
     */
    protected static final int    iERROR_SAVE_VERSION_FAILED     = 1;   			// V3に対応したOSを保存しようとした際にエラーが起きました。
    /**
     * Used when an NwgException carries nFAILED_READ_SYSTEMFILE.
     */
    protected static final int    iERROR_READ_SYSTEMFILE         = 2;   			// システムファイルの読み込みに失敗しました。

    /**
     * Connection error page. Both POST paths go here when an NwgException carries
     * nNO_RESPONSE_NWG.
     */
    protected static final String sERROR_COM_PAGE_NUMBER         = "9910";          // 接続エラーページ固有ＩＤ
    protected static final int    iERROR_COM_PAGE_NUMBER         = 9910;
    protected static final int    iERROR_NO_RESPONSE             = 0;               // NWGから応答がありません。





// メソッド開始
// -------------------------------------------------------------
    // コンストラクタ
    public P0100V30(Operation operation,
                    HttpdThread httpdThread,
                    HttpRequestAnalyzer httpRequest,
                    NwgManager nwgManager,
                    int pageNumber,
                    int previousPageNumber,
                    PageInformationTable[] pit,
                    SystemInformationTable[] sit,
                    PageRelationManager prm)
    {
        // mHttpRequest, mNm and endPage are not declared in this class, so they come from P0000
        // after it receives these arguments.
        super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

        // Replaces the inherited module version with this class's "3.000".
        this.mModuleVersion = sMODULE_VERSION;
    }


    // ページ処理
    public int processPOST(){

        // Every branch of processPOST returns the result of endPage. The save branch returns in
        // all its cases, so the revision-up code below never runs when the save button is present.
        if(mHttpRequest.existence(sSAVE_BUTTON)){

            // [保存]ボタン押下

            try {

                // Saving goes to page 120 only when the manager reports isV3. Otherwise it ends on
                // page 9010 with iERROR_SAVE_VERSION_FAILED.
                if (true == mNm.isV3()) {

                	return endPage(false, iSAVE_PAGE_NUMBER, 1);

                } else {

                	return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SAVE_VERSION_FAILED);

                }

            } catch (NwgException e) {
                // No response leads to the connection error page. Any other error number ends on
                // page 9901.
                if (NwgException.nNO_RESPONSE_NWG == e.getErrorNumber()) {
                    return endPage(false, iERROR_COM_PAGE_NUMBER, 1, iERROR_NO_RESPONSE);
                }
                return endPage(false, 9901, 1);
            }


        }

        // Reached only without the save button. If the revision-up button is also absent, nothing
        // is called on mNm and the method falls through to endPage(false, 10, 2).
        try {

            // [リビジョンアップ]ボタン押下
            if(true == mHttpRequest.existence(sREVISION_UP_BUTTON)){
            	short oemCode;

                // A submitted list value takes priority. Without one, the device's current OEM
                // code from mNm is reused, so revisionup always receives a code.
                if(true == mHttpRequest.existence(sOEM_CODE_SELECT)){
                    // The cast keeps only the low 16 bits, so an integer outside -32768..32767
                    // wraps instead of failing. For example, 65535 would become -1.
                    oemCode = (short)(mHttpRequest.getParam(iOEM_CODE_SELECT));
                } else {
                	oemCode = mNm.getOemCode();
                }

                // Only the presence of the checkbox is tested; its value is never read.
                if(true == mHttpRequest.existence(sFACTORY_DEFAULT_CHECKBOX)){

                    // [リビジョンアップ]ボタンおよび[初期設定値選択]チェック時
                    // [リビジョンアップ]要求/リビジョンアップ実行
                   mNm.revisionup(true,oemCode);          // trueは初期設定値を読み込む

                } else {

                    // [リビジョンアップ]ボタンのみ押下時
                    // [リビジョンアップ]要求/リビジョンアップ実行
                    mNm.revisionup(false,oemCode);

                }

                // research runs only after revisionup returns normally. An exception from either
                // call skips the rest of the block and is mapped below.
                mNm.research();

            }
        } catch (NwgException e) {
            // Error numbers are tested in order: no response, failed system file read, failed
            // revision-up. Anything else ends on page 9901.
            if (NwgException.nNO_RESPONSE_NWG == e.getErrorNumber()) {
                return endPage(false, iERROR_COM_PAGE_NUMBER, 1, iERROR_NO_RESPONSE);
            }
            if (NwgException.nFAILED_READ_SYSTEMFILE == e.getErrorNumber()) {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_READ_SYSTEMFILE);
            }
            if (NwgException.nFAILED_REVISION_UP == e.getErrorNumber()) {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_REVISION_UP_FAILED);
            }
            return endPage(false, 9901, 1);
        }

        // Normal end after a revision-up. A POST that carried neither button also ends here.
        return endPage(false, 10, 2);

    }

    // ページ表示文作成
    @Override
	public void buildHTML(){
    	// 固有ＩＤ追加
    	mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);

    	// 表示文作成
    	sequencer(this);
    }

    /**
     * HTML挿入
     */
	protected String insertHTML(int id) {
		// Returns null for every id, so this page adds nothing through this hook.
		return null;
	}

	/**
	 * HTML編集<br>
	 * HTMLの編集を行う<br>
	 */
	@Override
	protected String editHTML(int id, String html) {
        // Both start at 0 and are overwritten from mNm before the second switch reads them.
        short       oemCode = 0;            // OEMコード種別
        int         romSize = 0;            // ROMサイズ
        
		// First pass, which can return null before any OEM data is read. iFACTORY_DEFAULT_CHECKBOX
		// has no statements and falls into the iFACTORY_DEFAULT_MESSAGE case, so both depend on
		// the same isBl test. An NwgException is treated the same as a true result.
		switch(id){
		case iFACTORY_DEFAULT_CHECKBOX:
        case iFACTORY_DEFAULT_MESSAGE: // 初期設定値選択時
            try{
                if(true == mNm.isBl()){       // BL不明のときは、隠す
                    return null;
                }
            }catch(NwgException e){
                return null;
            }
                // isBl returned false, so the part goes on to the second switch.
                break;
        case iCANNOT_HOLD_SETTING_DATA_MESSAGE:
            try{
                if(true == mNm.isFw()){       // FW不明のときは、隠す
                    return null;
                }
            }catch(NwgException e){
                return null;
            }
                // isFw returned false, so this message goes on and is returned unchanged at the
                // end.
                break;
		}
        // Both values are read for every id that passes the first switch. A failure of getOemCode
        // or getRomSize therefore returns null even for parts outside the OEM list, such as the
        // save button.
        try{
            oemCode = mNm.getOemCode();
            romSize = mNm.getRomSize();
        }catch(NwgException e){
            return null;
        }
		// Second pass. Each OEM list option works the same way. It returns null if
		// V30SystemProperty does not support that option's code. It returns the HTML unchanged
		// when the device code is -1, and some options also require romSize 2 for this. When the
		// device code equals the option's code, it passes the HTML and "SELECTED" to
		// P0000V30.insertString and breaks to the final return. In every other case it returns
		// null.
		switch(id){
        // The checkbox has passed the isBl gate and is returned unchanged.
        case iFACTORY_DEFAULT_CHECKBOX:
               break;

        case iSAVE_BUTTON:
            // ver3が実装された製品のみ保存ボタンを表示する
            try{
                // An empty string is used here rather than null. If isV3 throws, break keeps the
                // original HTML.
                if(false == mNm.isV3()){
                    html = "";
                }
            }catch(NwgException e){
                break;
            }
               break;

        // Code 1. With device code -1 this option is returned plain; with device code 1 it gets
        // SELECTED; with device code 5 it returns null.
        case iNAME_MRL1G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)1)){
                        return null;
                    }

                    // This option, like codes 2, 5, 6 and -2, tests only oemCode == -1, without
                    // the romSize check that the other options use.
                    if(oemCode == -1){
                        return html;
                    }else if(oemCode == 1){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }
     // Code 2, with the same tests as code 1.
     case iNAME_MRL1GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)2)){
                        return null;
                    }

                    if(oemCode == -1){
                        return html;
                    }else if(oemCode == 2){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }

     // Code 3. From here through code 30, and for codes -5, -4 and -3, an unknown device code
     // shows the option only when romSize is 2. For example, with oemCode -1 and romSize 1 this
     // option returns null.
     case iNAME_SIN2G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)3)){
                        return null;
                    }

                    // The romSize test belongs only to the first condition. A device whose code is
                    // 3 gets SELECTED whatever its ROM size.
                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 3){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }



     // Code 4, following the romSize 2 rule of code 3.
     case iNAME_SIN2GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)4)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 4){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code 5, shown for an unknown device code at any ROM size.
     case iNAME_CIS1G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)5)){
                        return null;
                    }

                    if(oemCode == -1){
                        return html;
                    }else if(oemCode == 5){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code 6, also shown for an unknown code at any ROM size.
     case iNAME_CIS1GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)6)){
                        return null;
                    }

                    if(oemCode == -1){
                        return html;
                    }else if(oemCode == 6){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code 7. With device code 7 and romSize 2 this option is returned with SELECTED, and the
     // options for codes 3 to 6 return null.
     case iNAME_CIS2G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)7)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 7){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code 8, following the romSize 2 rule.
     case iNAME_CIS2GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)8)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 8){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code 9, following the same rule as code 3.
     case iNAME_IOD2G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)9)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 9){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Codes 10 to 13 follow, each testing its own number with the romSize 2 rule.
     case iNAME_EXP2G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)10)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 10){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_EXP2GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)11)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 11){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_TRB2G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)12)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 12){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }

     case iNAME_TRB2GI:

                    if(false == V30SystemProperty.isSupportOemCode((short)13)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 13){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }

     // Codes 14, 15 and 16 follow the same pattern as code 3.
     case iNAME_NEC2JP:

                    if(false == V30SystemProperty.isSupportOemCode((short)14)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 14){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_NEC2US:

                    if(false == V30SystemProperty.isSupportOemCode((short)15)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 15){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_NEC2AU:

                    if(false == V30SystemProperty.isSupportOemCode((short)16)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 16){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Codes 17 to 30 repeat the code 3 pattern, each with its own number.
     case iNAME_MRL2DS:

                    if(false == V30SystemProperty.isSupportOemCode((short)17)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 17){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_MRL2SS:

                    if(false == V30SystemProperty.isSupportOemCode((short)18)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 18){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_MRL2MS:

                    if(false == V30SystemProperty.isSupportOemCode((short)19)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 19){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_MRL2MM:

                    if(false == V30SystemProperty.isSupportOemCode((short)20)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 20){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_SIN2SS:

                    if(false == V30SystemProperty.isSupportOemCode((short)21)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 21){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_SIN2MS:

                    if(false == V30SystemProperty.isSupportOemCode((short)22)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 22){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_SIN2MM:

                    if(false == V30SystemProperty.isSupportOemCode((short)23)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 23){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_EXP2SS:

                    if(false == V30SystemProperty.isSupportOemCode((short)24)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 24){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_EXP2MS:

                    if(false == V30SystemProperty.isSupportOemCode((short)25)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 25){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_EXP2MM:

                    if(false == V30SystemProperty.isSupportOemCode((short)26)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 26){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_TRB2SS:

                    if(false == V30SystemProperty.isSupportOemCode((short)27)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 27){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_TRB2MS:

                    if(false == V30SystemProperty.isSupportOemCode((short)28)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 28){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_TRB2MM:

                    if(false == V30SystemProperty.isSupportOemCode((short)29)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 29){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_TRB2DS:

                    if(false == V30SystemProperty.isSupportOemCode((short)30)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == 30){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Negative codes start here. This option tests -5 and the next two test -4 and -3, still with
     // the romSize 2 rule for an unknown device code.
     case iNAME_SPC2MM:

                    if(false == V30SystemProperty.isSupportOemCode((short)-5)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == -5){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_SPC2MS:

                    if(false == V30SystemProperty.isSupportOemCode((short)-4)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == -4){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     case iNAME_SPC2SS:

                    if(false == V30SystemProperty.isSupportOemCode((short)-3)){
                        return null;
                    }

                    if(oemCode == -1 && romSize == 2){
                        return html;
                    }else if(oemCode == -3){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code -2 drops the romSize check, like codes 1, 2, 5 and 6.
     case iNAME_SPC1G4:

                    if(false == V30SystemProperty.isSupportOemCode((short)-2)){
                        return null;
                    }

                    if(oemCode == -1){
                        return html;
                    }else if(oemCode == -2){
                        html = P0000V30.insertString(html, "SELECTED");
                        break;
                    }else{
                        return null;
                    }


     // Code -1 is the value the other options treat as unknown. Once supported, this option never
     // returns null: it gets SELECTED when the device code is -1 and is returned plain otherwise.
     // With device code 7 the list keeps option 7 with SELECTED plus this one; with device code
     // -1, this one is the selected entry.
     case iNAME_SPC000:

                    if(false == V30SystemProperty.isSupportOemCode((short)-1)){
                        return null;
                    }

                    if(oemCode == -1){
                        html = P0000V30.insertString(html, "SELECTED");
                    }
	               break;


        // Same rule as the save button: emptied unless isV3 returns true, and kept as it is if
        // isV3 throws.
        case iSAVE_DATA_MESSAGE:

	            // V3対応時のみ表示する
	            try{
	                if(true != mNm.isV3()){
	                    html = "";
	                }
	            }catch(NwgException e){
	                break;
	            }
	            break;


        // Reached only after the first switch found isBl false, so the message is returned
        // unchanged.
        case iFACTORY_DEFAULT_MESSAGE:

        		return html;


		}
		// Parts not matched above end here. These include iCANNOT_HOLD_SETTING_DATA_MESSAGE after
		// its isFw gate, the save parts and any option that received SELECTED.
		return html;
	}

	/**
	 * HTML生成<br>
	 * HTMLを生成する<br>
	 */
	protected String makeHTML(int id, String html) {
		// Returns null for every id, so this page generates no HTML through this hook.
		return null;
	}

	/**
	 * HTML参照<br>
	 * HTMLを参照したい場合に使うよ<br>
	 */
	protected void referenceHTML(int id, String html) {
	}

}
