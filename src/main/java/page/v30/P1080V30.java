/*
 * Edits the settings of one multi-account user entry, account 3 of serial port 0, as a web page.
 * The constructor copies the port's SIO table and the account's tables from mSit[1] into three
 * edit areas, whose values live at fixed offsets in the shared string array mPit[0].mFields.
 * processPOST fills that array for all four accounts of the port when it is still null, then
 * stores the posted values into it. For the ISP and OK buttons it runs checkParameter to validate
 * those values and copy them into mST and mMT, then writes the tables back and picks the next
 * page. editHTML reloads the edit areas from the array to render each template tag.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;
import sit.v3.v30.V30ConnectParameterTable;
import sit.v3.v30.V30MultiAccountUserTable;

import system.AutoConnectCheck;
import system.AutoConnectChkEditArea;
import system.AutoConnectChkException;
import system.MultiAccountEditArea;
import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * Page handler built on AutoConnectCheck. Members used here but not declared here come from the
 * base class: the tag numbers and option lists set in the constructor, and the calls
 * checkAutoConnect_SetFields, checkAutoConnectPOST, checkAutoConnectEdit, endPage and sequencer.
 * They tie this page into the shared auto-connect and page-flow logic.
 */
public class P1080V30 extends AutoConnectCheck{

    /**
     * Version string handed to the base class through mModuleVersion in the constructor.
     */
    protected static final String sMODULE_VERSION = "3.000";
    //-----------------------------------------------
    // マスカレードタグの設定
    //-----------------------------------------------
    protected static final short shMASUERADE_MODE = (short) 1;
    /**
     * Values of the address translation mode kept in mIpAddressTransTable.mMode. processPOST maps
     * radio option 1203 to 1 and option 1204 to 2, and falls back to 1 for anything else. editHTML
     * marks the radio whose mode matches as CHECKED.
     */
    protected static final short shNAT_MODE = (short) 2;

    //-----------------------------------------------
    // ビット値
    // ビット0は、ダイアルアウト ISP1でON。
    // ビット1は、RASクライアントでON。
    // ビット2は、RASサーバでON。
    // ビット3は、ISPのLAN経由で通信します。でON。
    // ビット8は、LAN経由の接続ですでON。
    // ビット4は、専用線WAN経由でON。
    // ビット5は、専用線の接続でON。
    //-----------------------------------------------
    protected static final int iBIT_DIALUP = 0;
    /**
     * Bit positions within mST.mConnectMode, used as shift counts. For example, editHTML tests (1
     * << iBIT_RAS_SERVER), which is 4, against the mode to decide whether the RAS server button is
     * shown. The numbering is not contiguous: LAN is bit 8 while the leased-line bits are 4 and 5.
     */
    protected static final int iBIT_RAS_CLIENT = 1;
    protected static final int iBIT_RAS_SERVER = 2;
    protected static final int iBIT_ISP_LAN = 3;
    protected static final int iBIT_LAN = 8;
    protected static final int iBIT_ISP_LERSED_LINE = 4;
    protected static final int iBIT_LERSED_LINE = 5;
    //-----------------------------------------------
    // ＯＮ・ＯＦＦフラグの設定
    //-----------------------------------------------
    protected static final int iON_FLAG = 1;
    /**
     * Generic on/off values. checkParameter compares mCallbackUse with iON_FLAG when choosing how
     * to check the callback number.
     */
    protected static final int iOFF_FLAG = 0;
    //-----------------------------------------------
    // 選択フラグの設定
    //-----------------------------------------------
    protected static final int iUSE_THIS_ACCOUNT = 1;
    /**
     * Values the account checkbox writes into mUse: 1 when checked, 0 when not. checkParameter
     * chooses its validation branch on this value.
     */
    protected static final int iNONUSE_THIS_ACCOUNT = 0;
    //-----------------------------------------------
    // テキストのタグ定義
    //-----------------------------------------------
    protected static final String sTEXT_IPS_NAME = "0201";
    /**
     * Each form element has a tag in two forms. The zero-padded string ("0201") is used with
     * getParam(String) and existence. The matching int (201) is the id in editHTML's switch and in
     * getParam(int). Keep both members of a pair in step when renumbering.
     */
    protected static final int iTEXT_IPS_NAME = 201;
    protected static final String sTEXT_USER_NAME = "0202";
    protected static final int iTEXT_USER_NAME = 202;
    protected static final String sTEXT_ACCESS_POINT1 = "0205";
    protected static final int iTEXT_ACCESS_POINT1 = 205;
    protected static final String sTEXT_RAS_MYIP = "0206";
    protected static final int iTEXT_RAS_MYIP = 206;
    protected static final String sTEXT_DIALNUMBER = "0207";
    protected static final int iTEXT_DIALNUMBER = 207;
    protected static final String sTEXT_PRIMARY_DNS = "0208";
    protected static final int iTEXT_PRIMARY_DNS = 208;
    protected static final String sTEXT_EXTRA_AT_COMMAND = "0217";
    protected static final int iTEXT_EXTRA_AT_COMMAND = 217;
    protected static final String sTEXT_RING_TIMES = "0218";
    protected static final int iTEXT_RING_TIMES = 218;

    //-----------------------------------------------
    // パスワードのタグ定義
    //-----------------------------------------------
    protected static final String sPASSWD = "0203";
    /**
     * Password and its confirmation entry. They fill slots 0 and 1 of UserPassword, and
     * checkParameter rejects the post with iERROR_PASSWORD when compare() reports a mismatch.
     */
    protected static final int iPASSWD = 203;
    protected static final String sPASSWD_RETRY = "0204";
    protected static final int iPASSWD_RETRY = 204;
    //-----------------------------------------------
    // チェックボックスのタグ定義
    //-----------------------------------------------
    protected static final String sUSE_CALLBACK = "0301";
    protected static final int iUSE_CALLBACK = 301;
    protected static final String sUSE_ACCOUNT = "0304";
    protected static final int iUSE_ACCOUNT = 304;
    //-----------------------------------------------
    // ラジオボタンのタグ定義
    //-----------------------------------------------
    protected static final String sRADIO_NAME_RASCLI = "0401";
    protected static final int iRADIO_NAME_RASCLI = 401;

    /**
     * Option tags of the RAS client address radio group posted under tag 401. 1201 selects
     * shRAS_CLIENT_GET_IP and 1202 selects shRAS_CLIENT_PUT_IP. editHTML matches these options by
     * their literal ids.
     */
    protected static final int iRADIO_NAME_GET_IP = 1201;
    protected static final int iRADIO_NAME_PUT_IP = 1202;
    protected static final String sRADIO_ADDRESS_TRANS = "0402";
    protected static final int iRADIO_ADDRESS_TRANS = 402;

    //****************************************************************************
    //-- ＩＰアドレス変換のラジオボタン変数定義
    //****************************************************************************
    protected static final int iRADIO_IP_MASQUERADE = 1203;
    /**
     * Option tags of the address translation radio group posted under tag 402.
     */
    protected static final int iRADIO_NAT = 1204;

    protected static final String sRADIO_CALLBACK = "0403";
    protected static final int iRADIO_CALLBACK = 403;

    protected static final int iRADIO_NAME_SPECIFIC = 1205;
    /**
     * Option tags of the callback radio group posted under tag 403. 1205 maps to bSPECIFIC_NUMBER
     * and 1206 maps to bCLIENT_SPECIFIC.
     */
    protected static final int iRADIO_NAME_CLIENT = 1206;
    //-----------------------------------------------
    // ボタンのタグ定義
    //-----------------------------------------------
    protected static final String sBUTTON_TO_ISP1="0101";
    protected static final int iBUTTON_TO_ISP1 = 101;
    protected static final String sBUTTON_TO_ISP2="0102";
    protected static final int iBUTTON_TO_ISP2 = 102;
    protected static final String sBUTTON_TO_ISP3="0103";
    protected static final int iBUTTON_TO_ISP3 = 103;
    protected static final String sBUTTON_DETAIL_INFO = "0104";
    protected static final int iBUTTON_DETAIL_INFO = 104;

    protected static final String sBUTTON_TO_RASSERVER="0106";
    protected static final int iBUTTON_TO_RASSERVER = 106;

    protected static final String sOK_BUTTON = "0107";
    /**
     * Buttons are recognised only by their presence in the request. processPOST tests cancel
     * first, then ISP1, ISP2, ISP3, detail, TELEHODAI, RAS server and OK in that order. If several
     * are posted, the earliest in that order wins.
     */
    protected static final int iOK_BUTTON = 107;
    protected static final String sCANCEL_BUTTON = "0108";
    protected static final int iCANCEL_BUTTON = 108;
    //****************************************************************************
    //-- コールバックの選択値定義
    //****************************************************************************
    protected static final byte bSPECIFIC_NUMBER = (byte) 0x2;
    /**
     * Callback mode values kept in mCallbackFlag. bCLIENT_SPECIFIC and bUSE_CALLBACK share the
     * value 1, so a flag of 1 compares equal to both.
     */
    protected static final byte bCLIENT_SPECIFIC = (byte) 0x1;
    protected static final byte bNOT_CALLBACK = (byte) 0x0;
    protected static final byte bUSE_CALLBACK = (byte) 0x1;
    //****************************************************************************
    //-- コールバック値のタグの定数定義
    //****************************************************************************
    protected static final int iSPECIFIC_NUMBER_TAG = 0;
    protected static final int iCLIENT_SPECIFIC_TAG = 1;
    protected static final int iNOT_CALLBACK_TAG = 2;
    //****************************************************************************
    //-- ＲＡＳクライアントのＩＰアドレス変換値定義
    //****************************************************************************
    protected static final short shRAS_CLIENT_GET_IP = (short) 0x0;
    /**
     * Values of mRasClientIpAddressTable.mAssignFlag. 0 comes from option 1201 and 1 from option
     * 1202; any other posted value falls back to 0. A value of 1 changes the argument
     * checkParameter passes to RasClientIp.certify in its enabled branch.
     */
    protected static final short shRAS_CLIENT_PUT_IP = (short) 0x1;
    //*********************************************************************
    //-- エラー番号
    //*********************************************************************
    protected static final String sERROR_ACCESSPOINT = "0";
    /**
     * Error numbers reach error page 9108 in one of two ways: as the number of a NwgPageException,
     * or as a direct endPage argument. Their string and int forms mirror each other in the same
     * way as the tag constants.
     */
    protected static final int iERROR_ACCESSPOINT = 0;
    protected static final String sERROR_PASSWORD = "1";
    protected static final int iERROR_PASSWORD = 1;
    protected static final String sERROR_PRIMARY_DNS = "2";
    protected static final int iERROR_PRIMARY_DNS = 2;
    protected static final String sERROR_CALL_BACK = "3";
    protected static final int iERROR_CALL_BACK = 3;
    protected static final String sERROR_RING_COUNT = "4";
    protected static final int iERROR_RING_COUNT = 4;
    protected static final String sERROR_NO_USER = "5";
    protected static final int iERROR_NO_USER = 5;
    protected static final String sERROR_TIME = "6";
    protected static final int iERROR_TIME = 6;
    protected static final String sERROR_RASCLIENT_IP = "7";
    protected static final int iERROR_RASCLIENT_IP = 7;
    protected static final String sERROR_ISP_NICKNAME = "8";
    protected static final int iERROR_ISP_NICKNAME = 8;

    protected static final String sERROR_ISP1_NICKNAME = "9";
    protected static final int iERROR_ISP1_NICKNAME = 9;
    protected static final String sERROR_ISP1_USER = "10";
    protected static final int iERROR_ISP1_USER = 10;
    protected static final String sERROR_ISP1_ACCESSPOINT = "11";
    protected static final int iERROR_ISP1_ACCESSPOINT = 11;
    protected static final String sERROR_ISP1_NO_ACCESS1 = "12";
    protected static final int iERROR_ISP1_NO_ACCESS1 = 12;
    protected static final String sERROR_ISP2_NICKNAME = "13";
    protected static final int iERROR_ISP2_NICKNAME = 13;
    protected static final String sERROR_ISP2_USER = "14";
    protected static final int iERROR_ISP2_USER = 14;
    protected static final String sERROR_ISP2_ACCESSPOINT = "15";
    protected static final int iERROR_ISP2_ACCESSPOINT = 15;
    protected static final String sERROR_ISP2_NO_ACCESS1 = "16";
    protected static final int iERROR_ISP2_NO_ACCESS1 = 16;
    protected static final String sERROR_ISP3_NICKNAME = "17";
    protected static final int iERROR_ISP3_NICKNAME = 17;
    protected static final String sERROR_ISP3_USER = "18";
    protected static final int iERROR_ISP3_USER = 18;
    protected static final String sERROR_ISP3_ACCESSPOINT = "19";
    protected static final int iERROR_ISP3_ACCESSPOINT = 19;
    protected static final String sERROR_ISP3_NO_ACCESS1 = "20";
    protected static final int iERROR_ISP3_NO_ACCESS1 = 20;
    protected static final String sERROR_RASC_NICKNAME = "21";
    protected static final int iERROR_RASC_NICKNAME = 21;
    protected static final String sERROR_RASC_USER = "22";
    protected static final int iERROR_RASC_USER = 22;
    protected static final String sERROR_RASC_ACCESSPOINT = "23";
    protected static final int iERROR_RASC_ACCESSPOINT = 23;
    protected static final String sERROR_RASC_RING = "24";
    protected static final int iERROR_RASC_RING = 24;
    protected static final String sERROR_RASC_RASCLI_IP = "25";
    protected static final int iERROR_RASC_RASCLI_IP = 25;
    protected static final String sERROR_RASC_CALLBACK = "26";
    protected static final int iERROR_RASC_CALLBACK = 26;
    protected static final String sERROR_NO_IP_MASQUERADE = "27";
    protected static final int iERROR_NO_IP_MASQUERADE = 27;
    protected static final String sERROR_EXTEND_AT_COMMAND = "28";
    protected static final int iERROR_EXTEND_AT_COMMAND = 28;
    protected static final String sERROR_OVER_LENGTH_NICKNAME = "30";
    protected static final int iERROR_OVER_LENGTH_NICKNAME = 30;
    protected static final String sERROR_OVER_LENGTH_USER = "31";
    protected static final int iERROR_OVER_LENGTH_USER = 31;
    protected static final String sERROR_OVER_LENGTH_EXTEND_AT_COMMAND = "32";
    protected static final int iERROR_OVER_LENGTH_EXTEND_AT_COMMAND = 32;
    protected static final String sERROR_NO_VALID_DEFAULT_DIALOUT = "33";
    protected static final int iERROR_NO_VALID_DEFAULT_DIALOUT = 33;

    protected static final String sERROR_OVER_LENGTH_PASSWORD = "34";
    protected static final int iERROR_OVER_LENGTH_PASSWORD = 34;
    protected static final String sERROR_CHARACTER = "35";
    protected static final int iERROR_CHARACTER = 35;

    // データ破壊時のエラー
    protected static final String sERROR_DATA_BROKEN = "36";
    /**
     * Reported when mHttpRequest.isCorrectData() fails at the very start of processPOST, before
     * anything else is read.
     */
    protected static final int iERROR_DATA_BROKEN = 36;


    //-------------------------------------------------
    // リスト処理のTAG定義
    //-------------------------------------------------
    protected static final String sSELECT_KEEP_TIME="0501";
    protected static final int iSELECT_KEEP_TIME = 501;
    protected static final int iSELECT_TOP_NAME = 1101;
    /**
     * iAddressKeepTimeNames and iAddressKeepTimeValues are parallel arrays of 18 entries, matching
     * iMAX_SELECT_COUNT. They are always passed together to getSelectPullDown and
     * setSelectPullDown, which pairs option tag 1101 + i with value entry i; for example, option
     * 1104 pairs with 1200.
     */
    protected static final int iMAX_SELECT_COUNT = 18;

    protected static final String sREFERENSE_MULTI="1401";
    protected static final int iREFERENSE_MULTI = 1401;
    protected static final int iREFERENSE_MULTI_COUNT = 4;

    //-------------------------------------------------
    // アドレス保持時間リスト埋込のTAG
    //-------------------------------------------------
    protected static final String sREFERENSE_KEEP_TIME="1405";
    protected static final int iREFERENSE_KEEP_TIME = 1405;
    protected static final int iREFERENSE_KEEP_TIME_COUNT = 18;

    //-------------------------------------------------
    // デフォルトダイアルアウトリスト処理のTAG定義
    //-------------------------------------------------
    protected static final String sDEFAULT_DIALOUT="0502";
    protected static final int iDEFAULT_DIALOUT = 502;
    protected static final int iDEFAULT_DIALOUT_TOP_NAME = 1119;
    /**
     * Default dial-out option tags 1119 to 1122 pair with values 0 to 3, one for each account in
     * the port's group of four. processPOST adds iSERIAL_PORT_NUMBER * 4 to the chosen value, and
     * editHTML subtracts it again.
     */
    protected static final int iMAX_DEFAULT_DIALOUT_COUNT = 4;


    // アドレス保持時間
    String sADDRESS_KEEP_TIME[];
    String sDEFAULT_DIALOUT_SELECT[];
    // アドレス保持時間の名前リスト
    protected static final int iAddressKeepTimeNames[] = {
            iSELECT_TOP_NAME,
            iSELECT_TOP_NAME + 1,
            iSELECT_TOP_NAME + 2,
            iSELECT_TOP_NAME + 3,
            iSELECT_TOP_NAME + 4,
            iSELECT_TOP_NAME + 5,
            iSELECT_TOP_NAME + 6,
            iSELECT_TOP_NAME + 7,
            iSELECT_TOP_NAME + 8,
            iSELECT_TOP_NAME + 9,
            iSELECT_TOP_NAME + 10,
            iSELECT_TOP_NAME + 11,
            iSELECT_TOP_NAME + 12,
            iSELECT_TOP_NAME + 13,
            iSELECT_TOP_NAME + 14,
            iSELECT_TOP_NAME + 15,
            iSELECT_TOP_NAME + 16,
            iSELECT_TOP_NAME + 17
    };
    // アドレス保持時間の値リスト
    protected static final int iAddressKeepTimeValues[] = {
            150,
            300,
            600,
            1200,
            1500,
            1800,
            2100,
            2400,
            3000,
            6000,
            9000,
            18000,
            36000,
            72000,
            108000,
            180000,
            360000,
            720000
    };

    // デフォルトダイアル・アウトの名前リスト
    protected static final int iDefaultDialoutNames[] = {
            iDEFAULT_DIALOUT_TOP_NAME,
            iDEFAULT_DIALOUT_TOP_NAME + 1,
            iDEFAULT_DIALOUT_TOP_NAME + 2,
            iDEFAULT_DIALOUT_TOP_NAME + 3
    };
    // デフォルトダイアル・アウトの値リスト
    protected static final int iDefaultDialoutValues[] = {
            (short) 0,
            (short) 1,
            (short) 2,
            (short) 3
    };

    //****************************************************************************
    //-- 戻り先ページＩＤ
    //****************************************************************************
    protected String sRETURN_PAGE_NUMBER = "1030";
    /**
     * Page numbers used as endPage targets. The constructor assigns the same values again.
     */
    protected int iRETURN_PAGE_NUMBER = 1030;
    protected int iISP1_PAGE_NUMBER=1050;
    protected int iISP2_PAGE_NUMBER=1060;
    protected int iISP3_PAGE_NUMBER=1070;
    protected int iRASCLI_PAGE_NUMBER=1080;
    protected int iIP_MASQUERADE_PAGE_NUMBER=1120;
    protected int iRASSERVER_PAGE_NUMBER=1090;
    protected String sERROR_PAGE = "9108";
    protected int iERROR_PAGE = 9108;

    protected int mEntry=1;
    /**
     * Edit area for the page-level field, the port's default dial-out number, placed at field
     * index 0.
     */
    protected P1080EditArea mEditArea;
    /**
     * Edit area for account iMULTI_ACCOUNT_NUMBER. The constructor sets its field index so that it
     * lines up with that account's block in mPit[0].mFields.
     */
    protected MultiAccountEditArea mMAE_EditArea;
    //****************************************************************************
    //コンストラクタ
    //****************************************************************************
    public P1080V30(Operation operation,
                 HttpdThread httpdThread,
                 HttpRequestAnalyzer httpRequest,
                 NwgManager nwgManager,
                 int pageNumber,
                 int previousPageNumber,
                 PageInformationTable[] pit,
                 SystemInformationTable[] sit,
                 PageRelationManager prm
    ) {
        // mSit, which is read below, is not assigned in this constructor, so it has to be set up
        // by the base constructor before the tables are fetched.
        super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
        mModuleVersion = sMODULE_VERSION;

        // Accounts are grouped four per port, with indexes port * 4 to port * 4 + 3. With port 0
        // and account 3, this page edits the last account of port 0's group.
        iSERIAL_PORT_NUMBER = 0;
        sTHIS_PAGE_NUMBER = "1080";
        iTHIS_PAGE_NUMBER = 1080;
        sRETURN_PAGE_NUMBER = "1030";
        iRETURN_PAGE_NUMBER = 1030;
        iMULTI_ACCOUNT_NUMBER = 3;
        iISP1_PAGE_NUMBER = 1050;
        iISP2_PAGE_NUMBER = 1060;
        iISP3_PAGE_NUMBER = 1070;
        iRASCLI_PAGE_NUMBER = 1080;
        iIP_MASQUERADE_PAGE_NUMBER = 1120;
        iRASSERVER_PAGE_NUMBER = 1090;

        // Tag numbers and option ids of the inherited auto-connect controls. They are assigned
        // here so the inherited checks and checkAutoConnectEdit match this page's template.
        sNON_ACTIVE_SEND_TIME_M = "0209";
        iNON_ACTIVE_SEND_TIME_M = 209;
        sNON_ACTIVE_RECV_TIME_M = "0211";
        iNON_ACTIVE_RECV_TIME_M = 211;
        sNON_DISCNCT_START_TIME_H = "0213";
        iNON_DISCNCT_START_TIME_H = 213;
        sNON_DISCNCT_START_TIME_M = "0214";
        iNON_DISCNCT_START_TIME_M = 214;
        sNON_DISCNCT_END_TIME_H = "0215";
        iNON_DISCNCT_END_TIME_H = 215;
        sNON_DISCNCT_END_TIME_M = "0216";
        iNON_DISCNCT_END_TIME_M = 216;
        sNON_DISCNCT_USE = "0302";
        iNON_DISCNCT_USE = 302;
        sAUTO_CNCT = "0405";
        iAUTO_CNCT = 405;
        iAutoConnectOn = 1211;
        iAutoConnectOff = 1212;
        sTELEHODAI = "0105";
        iTELEHODAI = 105;
        sNON_ACTIVE_USE = "0303";
        iNON_ACTIVE_USE = 303;
        sNON_ACTIVE_SEND_TIME_S = "0551";
        iNON_ACTIVE_SEND_TIME_S = 551;
        sNON_ACTIVE_RECV_TIME_S = "0561";
        iNON_ACTIVE_RECV_TIME_S = 561;
        sNON_ACTIVE_SEND_SEC_TOP_NAME = "1151";
        iNON_ACTIVE_SEND_SEC_TOP_NAME = 1151;
        sNON_ACTIVE_RECV_SEC_TOP_NAME = "1161";
        iNON_ACTIVE_RECV_SEC_TOP_NAME = 1161;

        // 無通信時間(秒)の選択肢：0～50秒を10秒刻み
        iNonActiveSendTimeSecNames = new int[6];
        // Seconds choices for the send and receive idle timeouts. Names 1151 to 1156 and 1161 to
        // 1166 pair with the values 0, 10, 20, 30, 40 and 50.
        for (int iIndex = 0; iIndex < 6; iIndex++) {
            iNonActiveSendTimeSecNames[iIndex] = iNON_ACTIVE_SEND_SEC_TOP_NAME + iIndex;
        }
        iNonActiveSendTimeSecValues = new int[6];
        for (int iIndex = 0; iIndex < 6; iIndex++) {
            iNonActiveSendTimeSecValues[iIndex] = iIndex * 10;
        }
        iNonActiveRecvTimeSecNames = new int[6];
        for (int iIndex = 0; iIndex < 6; iIndex++) {
            iNonActiveRecvTimeSecNames[iIndex] = iNON_ACTIVE_RECV_SEC_TOP_NAME + iIndex;
        }
        iNonActiveRecvTimeSecValues = new int[6];
        for (int iIndex = 0; iIndex < 6; iIndex++) {
            iNonActiveRecvTimeSecValues[iIndex] = iIndex * 10;
        }

        // mST is the SIO table of port 0 and mMT is the table of account 3. mCPT is reached
        // through mMT, so its entries belong to this account.
        mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
        mMT = mSit[1].getMultiAccountUserTable(iMULTI_ACCOUNT_NUMBER);

        mCPT = mMT.mConnectParameterTable;

        mEditArea = new P1080EditArea();
        mEditArea.setFieldIndex(0);
        // The page-level field starts at index 0 and is seeded with the port's current default
        // dial-out number.
        mEditArea.mUseMultiAccountInitialNumber = mST.mUseMultiAccountInitialNumber;

        int iMAE_Index = mEditArea.getFieldCount();
        mMAE_EditArea = new MultiAccountEditArea(nwgManager);
        mACCE_EditArea = new AutoConnectChkEditArea();
        // Field blocks are laid out as one P1080EditArea field, then, for each account of the
        // port, a MultiAccountEditArea block followed by an AutoConnectChkEditArea block. Skipping
        // the accounts before this one gives 1 + (3 - 0 * 4) * (MAE count + ACCE count).
        // InitMultiAccountUserFields reaches the same offset on its fourth iteration.
        iMAE_Index +=
            ((iMULTI_ACCOUNT_NUMBER - iSERIAL_PORT_NUMBER * 4)
                *
                (mMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount()));

        mMAE_EditArea.setFieldIndex(iMAE_Index);
        mMAE_EditArea.mUse = mMT.mUse;
        mMAE_EditArea.NickName.setEditData(mMT.mNickName);
        // UserPassword slot 3 holds the user id. The stored password seeds both the entry slot 0
        // and the confirmation slot 1, so the two slots start out equal.
        mMAE_EditArea.UserPassword.setEditData(3, mMT.mAccount.mId);
        mMAE_EditArea.UserPassword.setEditData(0, mMT.mAccount.mPassword);
        mMAE_EditArea.UserPassword.setEditData(1, mMT.mAccount.mPassword);

        mMAE_EditArea.AcceccPoint1.setDialNumber(mMT.mDialNumber[0]);
        mMAE_EditArea.AcceccPoint2.setDialNumber(mMT.mDialNumber[1]);
        mMAE_EditArea.AcceccPoint3.setDialNumber(mMT.mDialNumber[2]);
        mMAE_EditArea.mAssignFlag = mMT.mRasClientIpAddressTable.mAssignFlag;
        mMAE_EditArea.RasClientIp.setIp(mMT.mRasClientIpAddressTable.mIpAddress);
        mMAE_EditArea.mIpAddressTranslationMode = mMT.mIpAddressTransTable.mMode;
        mMAE_EditArea.mCallbackUse = mMT.mCallbackTable.mUse;
        mMAE_EditArea.mCallbackFlag = mMT.mCallbackTable.mFlag;
        mMAE_EditArea.DialNumber.setDialNumber(mMT.mCallbackTable.mDialNumber);
        mMAE_EditArea.RingTimes.setShort(mMT.mRingTimes);
        mMAE_EditArea.PrimaryDns.setIp(mMT.mDnsTable.mPrimary);
        mMAE_EditArea.mIpAddressTranslationKeepTime = mMT.mIpAddressTransTable.mKeepTime;
        mMAE_EditArea.ExtraAtCommand.setEditData(mMT.mUserInit);

        mACCE_EditArea.setFieldIndex(iMAE_Index + mMAE_EditArea.getFieldCount());
        // Timeouts are stored in tenths of a second. A send value of 3900 is 390 seconds, which
        // gives 6 minutes here and 390 % 60 = 30 seconds on the next line. Thirty seconds is one
        // of the 10-second choices set up above.
        mACCE_EditArea.mNonActiveTimeOut_SendMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10 / 60);
        mACCE_EditArea.mNonActiveTimeOut_SendSec = mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10 % 60;
        mACCE_EditArea.mNonActiveTimeOut_RecvMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10 / 60);
        mACCE_EditArea.mNonActiveTimeOut_RecvSec = mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10 % 60;
        mACCE_EditArea.mNonDisconnectKind = mCPT.mEntry[1].mEntryKind;
        // Start and end times use the same tenths unit. For example, 826200 is 82620 seconds,
        // which gives hour 82620 / 3600 = 22 and minute 1377 % 60 = 57.
        mACCE_EditArea.mNonDisconnect_StartTimeHour.setInt(mCPT.mEntry[1].mStartTime / 10 / 60 / 60);
        mACCE_EditArea.mNonDisconnect_StartTimeMin.setInt(mCPT.mEntry[1].mStartTime / 10 / 60 % 60);
        mACCE_EditArea.mNonDisconnect_EndTimeHour.setInt(mCPT.mEntry[1].mEndTime / 10 / 60 / 60);
        mACCE_EditArea.mNonDisconnect_EndTimeMin.setInt(mCPT.mEntry[1].mEndTime / 10 / 60 % 60);
        // mNonDisconnectKind comes from entry 1's kind and mNonActiveKind from entry 1's
        // disconnect flag, while mEntryKind comes from entry 2. InitMultiAccountUserFields uses
        // the same mapping.
        mACCE_EditArea.mNonActiveKind = mCPT.mEntry[1].mDisconnectFlag;
        mACCE_EditArea.mEntryKind = mCPT.mEntry[2].mEntryKind;
    }

    /**
     * Handles a form submission. It checks the request's integrity, stores the posted values into
     * mPit[0].mFields, then acts on the pressed button. The result is whatever endPage returns for
     * the chosen next page.
     */
    public int processPOST() {
        if (false == mHttpRequest.isCorrectData()) {
            return endPage(false, iERROR_PAGE, 1, iERROR_DATA_BROKEN);
        }
        // Cancel is tested before any form value is read, so nothing posted reaches the field
        // array or the tables.
        if (true ==mHttpRequest.existence(sCANCEL_BUTTON))
        {
            return(endPage(true, parentPage(),2));
        }
        // With mUse at -1, the page is redisplayed without reading the form.
        if (-1 == mMT.mUse)
        {
            return(endPage(false, iTHIS_PAGE_NUMBER,0));
        }
        // On the first post, the field array is still null. It is sized for the page field plus
        // four account blocks, then filled from the system tables for every account of the port.
        // The other accounts' blocks therefore hold their current table values.
        if (null == mPit[0].mFields)
        {
            mPit[0].mFields = new String[mEditArea.getFieldCount() + (mMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount()) * 4];
            InitMultiAccountUserFields(mPit[0].mFields);
        }

        // The array is non-null at this point, so this block always runs. A temporary edit area
        // positioned on this account's block reads the stored password and its confirmation back
        // into mMAE_EditArea, before the posted values below are applied.
        if(null != mPit[0].mFields)
        {//保存済みフィールドからパスワードを引き継ぐ
            MultiAccountEditArea pMulti = new MultiAccountEditArea(mNm);
            pMulti.setFieldIndex(mMAE_EditArea.getFieldIndex());
            pMulti.setFields(mPit[0].mFields);

            mMAE_EditArea.UserPassword.setEditData(0, pMulti.UserPassword.getEditData(0));
            mMAE_EditArea.UserPassword.setEditData(1, pMulti.UserPassword.getEditData(1));
        }
        // Example: with port 0, choosing option 1121 yields value 2, so the default dial-out
        // number becomes 0 * 4 + 2 = 2.
        mEditArea.mUseMultiAccountInitialNumber = (short) (iSERIAL_PORT_NUMBER * 4 + getSelectPullDown(mHttpRequest.getParam(iDEFAULT_DIALOUT), iDefaultDialoutNames, iDefaultDialoutValues));
        //Multi Account
        mMAE_EditArea.mUse = (short) getCheckBox(mHttpRequest.getParam(sUSE_ACCOUNT), iUSE_THIS_ACCOUNT, iNONUSE_THIS_ACCOUNT);
        mMAE_EditArea.NickName.setEditData(mHttpRequest.getParam(sTEXT_IPS_NAME));
        mMAE_EditArea.UserPassword.setEditData(3, mHttpRequest.getParam(sTEXT_USER_NAME));
        mMAE_EditArea.UserPassword.setEditData(0, mHttpRequest.getParam(sPASSWD));
        mMAE_EditArea.UserPassword.setEditData(1, mHttpRequest.getParam(sPASSWD_RETRY));

        mMAE_EditArea.AcceccPoint1.setEditData(mHttpRequest.getParam(sTEXT_ACCESS_POINT1));
        //押されたアドレス指定(手動)ボタンによって内容を設定
        int iFlag = mHttpRequest.getParam(iRADIO_NAME_RASCLI);
        if (iRADIO_NAME_GET_IP == iFlag) {
            mMAE_EditArea.mAssignFlag = shRAS_CLIENT_GET_IP;
        } else if (iRADIO_NAME_PUT_IP == iFlag) {
            mMAE_EditArea.mAssignFlag = shRAS_CLIENT_PUT_IP;
        } else {
            mMAE_EditArea.mAssignFlag = shRAS_CLIENT_GET_IP;
        }
        mMAE_EditArea.RasClientIp.setEditData(mHttpRequest.getParam(sTEXT_RAS_MYIP));

        //押されたアドレス変換ボタンによって内容を設定
        iFlag = mHttpRequest.getParam(iRADIO_ADDRESS_TRANS);
        if (iRADIO_IP_MASQUERADE == iFlag) {
            mMAE_EditArea.mIpAddressTranslationMode = shMASUERADE_MODE;
        } else if (iRADIO_NAT == iFlag) {
            mMAE_EditArea.mIpAddressTranslationMode = shNAT_MODE;
        } else {
            mMAE_EditArea.mIpAddressTranslationMode = shMASUERADE_MODE;
        }

        // The callback checkbox is reduced to 1 or 0. checkParameter passes a different argument
        // to DialNumber.certify when this is 1 and the client-specific option 1206 is chosen.
        mMAE_EditArea.mCallbackUse = (short)getCheckBox(mHttpRequest.getParam(sUSE_CALLBACK), 1, 0);

        //押されたコールバックボタンによって内容を設定
        iFlag = mHttpRequest.getParam(iRADIO_CALLBACK);
        if (iRADIO_NAME_SPECIFIC == iFlag) {
            mMAE_EditArea.mCallbackFlag = bSPECIFIC_NUMBER;
        } else if (iRADIO_NAME_CLIENT == iFlag) {
            mMAE_EditArea.mCallbackFlag = bCLIENT_SPECIFIC;
        } else {
            mMAE_EditArea.mCallbackFlag = bSPECIFIC_NUMBER;
        }

        mMAE_EditArea.DialNumber.setEditData(mHttpRequest.getParam(sTEXT_DIALNUMBER));
        mMAE_EditArea.RingTimes.setEditData(mHttpRequest.getParam(sTEXT_RING_TIMES));
        mMAE_EditArea.PrimaryDns.setEditData(mHttpRequest.getParam(sTEXT_PRIMARY_DNS));
        mMAE_EditArea.mIpAddressTranslationKeepTime = getSelectPullDown(mHttpRequest.getParam(iSELECT_KEEP_TIME), iAddressKeepTimeNames, iAddressKeepTimeValues);
        mMAE_EditArea.ExtraAtCommand.setEditData(mHttpRequest.getParam(sTEXT_EXTRA_AT_COMMAND));

//------------------------------エディットフィールド格納//
        mPit[0].mFields = mEditArea.getFields(mPit[0].mFields);
        mPit[0].mFields = mMAE_EditArea.getFields(mPit[0].mFields);

        checkAutoConnect_SetFields();

        // The three ISP buttons share one pattern: validate, save mST and mMT back into mSit[1],
        // then move to the ISP page. A validation failure goes to the error page with the
        // exception's number and skips the save.
        if (true == mHttpRequest.existence(sBUTTON_TO_ISP1)) {
            try{
                checkParameter();
            } catch (NwgPageException e) {
                return endPage(true, iERROR_PAGE, 1, e.getNumber());
            }
            mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);
            mSit[1].setMultiAccountUserTable(mMT,iMULTI_ACCOUNT_NUMBER);
            return(endPage(false, iISP1_PAGE_NUMBER,0));
		} else if (true == mHttpRequest.existence(sBUTTON_TO_ISP2)) {
            try{
                checkParameter();
            } catch (NwgPageException e) {
                return endPage(true, iERROR_PAGE, 1, e.getNumber());
            }
            mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);
            mSit[1].setMultiAccountUserTable(mMT,iMULTI_ACCOUNT_NUMBER);
			return(endPage(false, iISP2_PAGE_NUMBER,0));
		} else if (true == mHttpRequest.existence(sBUTTON_TO_ISP3)) {
            try{
                checkParameter();
            } catch (NwgPageException e) {
                return endPage(true, iERROR_PAGE, 1, e.getNumber());
            }
            mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);
            mSit[1].setMultiAccountUserTable(mMT,iMULTI_ACCOUNT_NUMBER);
			return(endPage(false, iISP3_PAGE_NUMBER,0));
		} else if (true == mHttpRequest.existence(sBUTTON_DETAIL_INFO)) {
            if(mMAE_EditArea.mIpAddressTranslationMode == shMASUERADE_MODE) {
                return(endPage(false, iIP_MASQUERADE_PAGE_NUMBER,1));
            } else {
                return endPage(true, iERROR_PAGE, 1, iERROR_NO_IP_MASQUERADE);
            }
		} else if (true ==mHttpRequest.existence(sTELEHODAI)) {
            checkButtonTELEHODAI();                                 // テレホ同調ボタンの処理
            // Nothing is validated or saved; the page is redisplayed from the stored fields.
            return(endPage(false, iTHIS_PAGE_NUMBER,0));
        } else if (true == mHttpRequest.existence(sBUTTON_TO_RASSERVER)) {
            return (endPage(false, iRASSERVER_PAGE_NUMBER, 1));
        }else if (true == mHttpRequest.existence(sOK_BUTTON)) {
            try {
                checkParameter();
            } catch (NwgPageException e) {
                return endPage(true, iERROR_PAGE, 1, e.getNumber());
            }
            // OK sets the default gateway flag and saves both tables before checking the default
            // dial-out. If isValidDefaultDialout fails, the tables have already been written when
            // the error page is shown.
            mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 1;
            mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
            mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
            //デフォルト・ダイアル・アウトの有効性チェック
            if (false == isValidDefaultDialout(iSERIAL_PORT_NUMBER)) {
                return (endPage(true, iERROR_PAGE, 1, iERROR_NO_VALID_DEFAULT_DIALOUT));
            }
            return (endPage(false, parentPage(), 2));
        }else{
            // A post with no recognised button redisplays the page; the posted values stay in the
            // field array.
            return(endPage(false, iTHIS_PAGE_NUMBER,0));
        }
    }

    public void buildHTML() {
        // Stores this page's number under request parameter "0003", then hands rendering to the
        // inherited sequencer, passing this object.
        mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
        sequencer(this);
    }

    protected String insertHTML(int id) {
        // Returns null for every id.
        String sValue = null;
        return sValue;
    }

    /**
     * Builds the output for one template tag id from sString. The edit areas are reloaded from
     * mPit[0].mFields on every call, so tags show the values last stored there. When the array is
     * null, P1080EditArea.setFields keeps its current value. Every result, including ids not
     * matched here, then goes through checkAutoConnectEdit.
     */
    protected String editHTML(int id, String sString) {
        mEditArea.setFields(mPit[0].mFields);
        mMAE_EditArea.setFields(mPit[0].mFields);
        switch (id) {
            case iBUTTON_TO_RASSERVER:
                // RASサーバの接続モードでなければボタンを出力しない
                if (0 == ((1 << iBIT_RAS_SERVER) & mST.mConnectMode)) {
                    sString = "";
                }
                break;

            case iUSE_ACCOUNT:
                // Checkbox and radio ids get "CHECKED" inserted into their markup when the stored
                // value matches. A value that does not match leaves the markup as it came.
                if (iUSE_THIS_ACCOUNT == mMAE_EditArea.mUse) {
                	sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;

            // Radio options are matched by literal ids equal to iRADIO_NAME_GET_IP through
            // iRADIO_NAME_CLIENT, 1201 to 1206.
            case 1201:
                if (shRAS_CLIENT_GET_IP == mMAE_EditArea.mAssignFlag) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;
            case 1202:
                if (shRAS_CLIENT_PUT_IP == mMAE_EditArea.mAssignFlag) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;
            case 1203:
                if (shMASUERADE_MODE == mMAE_EditArea.mIpAddressTranslationMode) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;
            case 1204:
                if (shNAT_MODE == mMAE_EditArea.mIpAddressTranslationMode) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;
            case 1205:
                if (bSPECIFIC_NUMBER == mMAE_EditArea.mCallbackFlag) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;
            case 1206:
                if (bCLIENT_SPECIFIC == mMAE_EditArea.mCallbackFlag) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;

            case iUSE_CALLBACK:
                if (1 == mMAE_EditArea.mCallbackUse) {
                    sString = P0000V30.insertString(sString, "CHECKED");
                }
                break;

            case 1501:
                // Id 1501 is removed from the output when the account's dial-up script table has
                // mUse of -1.
                if (-1 == mMT.mDialupScriptTable.mUse) {
                    sString = "";
                }
                break;

         case iTEXT_IPS_NAME:
                // Text fields render through the getHtmlTag of their edit objects. The user name
                // and the two password boxes below use UserPassword slots 3, 0 and 1 respectively.
                sString = mMAE_EditArea.NickName.getHtmlTag(sString);
            break;

         case iTEXT_USER_NAME:
                sString = mMAE_EditArea.UserPassword.getHtmlTag(3, sString);
            break;

         case iPASSWD:
                sString = mMAE_EditArea.UserPassword.getHtmlTag(0, sString);
            break;

         case iPASSWD_RETRY:
                sString = mMAE_EditArea.UserPassword.getHtmlTag(1, sString);
            break;

         case iTEXT_ACCESS_POINT1:
                sString = mMAE_EditArea.AcceccPoint1.getHtmlTag(sString);
            break;

        case iTEXT_RAS_MYIP:
               sString = mMAE_EditArea.RasClientIp.getHtmlTag(sString);
            break;

        case iTEXT_DIALNUMBER:
                sString = mMAE_EditArea.DialNumber.getHtmlTag(sString);
            break;

        case iTEXT_PRIMARY_DNS:
                sString = mMAE_EditArea.PrimaryDns.getHtmlTag(sString);
            break;

        case iTEXT_RING_TIMES:
            sString = mMAE_EditArea.RingTimes.getHtmlTag(sString);
            break;

       case iTEXT_EXTRA_AT_COMMAND:
                sString = mMAE_EditArea.ExtraAtCommand.getHtmlTag(sString);
            break;

         //リスト保持処理
        case iSELECT_TOP_NAME:
        case iSELECT_TOP_NAME + 1:
        case iSELECT_TOP_NAME + 2:
        case iSELECT_TOP_NAME + 3:
        case iSELECT_TOP_NAME + 4:
        case iSELECT_TOP_NAME + 5:
        case iSELECT_TOP_NAME + 6:
        case iSELECT_TOP_NAME + 7:
        case iSELECT_TOP_NAME + 8:
        case iSELECT_TOP_NAME + 9:
        case iSELECT_TOP_NAME + 10:
        case iSELECT_TOP_NAME + 11:
        case iSELECT_TOP_NAME + 12:
        case iSELECT_TOP_NAME + 13:
        case iSELECT_TOP_NAME + 14:
        case iSELECT_TOP_NAME + 15:
        case iSELECT_TOP_NAME + 16:
        case iSELECT_TOP_NAME + 17:
            // Each of the 18 keep time option ids receives the stored keep time together with the
            // parallel name and value lists, so the option paired with that value can be marked.
            sString = setSelectPullDown(sString, id, mMAE_EditArea.mIpAddressTranslationKeepTime, iAddressKeepTimeNames, iAddressKeepTimeValues);
            break;
        case iDEFAULT_DIALOUT_TOP_NAME:
        case iDEFAULT_DIALOUT_TOP_NAME + 1:
        case iDEFAULT_DIALOUT_TOP_NAME + 2:
        case iDEFAULT_DIALOUT_TOP_NAME + 3:
            // The stored number counts across ports, so port * 4 is subtracted to get back the 0
            // to 3 value the list uses. For port 0, a stored 2 selects option 1121.
            sString = setSelectPullDown(sString, id, mEditArea.mUseMultiAccountInitialNumber - iSERIAL_PORT_NUMBER * 4,
            		iDefaultDialoutNames, iDefaultDialoutValues);
            break;
        default:
            break;
        }
        return(checkAutoConnectEdit(id, sString));
    }

    protected String makeHTML(int id, String sString) {
        // Returns null for every id; referenceHTML below has an empty body.
        return null;
    }

    protected void referenceHTML(int id, String sString) {
    }


    /**
     * Fills the field array for all four accounts of the port from the system tables. It uses
     * temporary edit areas, so mEditArea and mMAE_EditArea are left alone. Reassigning the sFields
     * parameter inside this method does not change the caller's reference. The caller keeps only
     * what is written into the array it passed.
     */
    protected void InitMultiAccountUserFields(String sFields[])
    {
        P1080EditArea wk1080 = new P1080EditArea();
        wk1080.setFieldIndex(0);
        wk1080.mUseMultiAccountInitialNumber = mST.mUseMultiAccountInitialNumber;

        sFields = wk1080.getFields(sFields);

        int iMAE_Index = wk1080.getFieldCount();

        // Accounts are visited in order, from port * 4 to port * 4 + 3, which is 0 to 3 for port
        // 0. Block k starts at 1 + k * (MAE count + ACCE count). For k = 3 this equals the offset
        // the constructor gives mMAE_EditArea.
        for(int iIndex=iSERIAL_PORT_NUMBER * 4 ;iIndex < iSERIAL_PORT_NUMBER * 4 + 4 ;iIndex++)
        {
            V30MultiAccountUserTable g_mMT = mSit[1].getMultiAccountUserTable(iIndex);
            V30ConnectParameterTable g_mCPT = g_mMT.mConnectParameterTable;
            MultiAccountEditArea pMultiAccountEditArea = new MultiAccountEditArea(mNm);
            AutoConnectChkEditArea pAutoConnectEditArea = new AutoConnectChkEditArea();

            pMultiAccountEditArea.setFieldIndex(iMAE_Index);
            pMultiAccountEditArea.mUse= g_mMT.mUse;
            pMultiAccountEditArea.NickName.setEditData(g_mMT.mNickName);
            //Password
            pMultiAccountEditArea.UserPassword.setEditData(3, g_mMT.mAccount.mId );
            pMultiAccountEditArea.UserPassword.setEditData(0, g_mMT.mAccount.mPassword);
            pMultiAccountEditArea.UserPassword.setEditData(1, g_mMT.mAccount.mPassword);

            pMultiAccountEditArea.AcceccPoint1.setDialNumber(g_mMT.mDialNumber[0]);
            pMultiAccountEditArea.AcceccPoint2.setDialNumber(g_mMT.mDialNumber[1]);
            pMultiAccountEditArea.AcceccPoint3.setDialNumber(g_mMT.mDialNumber[2]);
            pMultiAccountEditArea.mAssignFlag = g_mMT.mRasClientIpAddressTable.mAssignFlag;
            pMultiAccountEditArea.RasClientIp.setIp(g_mMT.mRasClientIpAddressTable.mIpAddress);
            pMultiAccountEditArea.mIpAddressTranslationMode = g_mMT.mIpAddressTransTable.mMode;
            pMultiAccountEditArea.mCallbackUse = g_mMT.mCallbackTable.mUse;
            pMultiAccountEditArea.mCallbackFlag = g_mMT.mCallbackTable.mFlag;
            pMultiAccountEditArea.DialNumber.setDialNumber(g_mMT.mCallbackTable.mDialNumber);
            pMultiAccountEditArea.RingTimes.setShort(g_mMT.mRingTimes);
            pMultiAccountEditArea.PrimaryDns.setIp(g_mMT.mDnsTable.mPrimary);
            pMultiAccountEditArea.mIpAddressTranslationKeepTime = g_mMT.mIpAddressTransTable.mKeepTime;
            pMultiAccountEditArea.ExtraAtCommand.setEditData(g_mMT.mUserInit);
            sFields = pMultiAccountEditArea.getFields(sFields);

            // The auto-connect block follows directly after this account's multi-account block.
            // Its timeouts are converted from tenths of a second exactly as in the constructor.
            pAutoConnectEditArea.setFieldIndex(iMAE_Index+pMultiAccountEditArea.getFieldCount());
            pAutoConnectEditArea.mNonActiveTimeOut_SendMin.setInt(g_mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10 / 60);
            pAutoConnectEditArea.mNonActiveTimeOut_SendSec = g_mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10 % 60;
            pAutoConnectEditArea.mNonActiveTimeOut_RecvMin.setInt(g_mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10 / 60);
            pAutoConnectEditArea.mNonActiveTimeOut_RecvSec = g_mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10 % 60;
            pAutoConnectEditArea.mNonDisconnectKind = g_mCPT.mEntry[1].mEntryKind;
            pAutoConnectEditArea.mNonDisconnect_StartTimeHour.setInt(g_mCPT.mEntry[1].mStartTime / 10 / 60 / 60);
            pAutoConnectEditArea.mNonDisconnect_StartTimeMin.setInt(g_mCPT.mEntry[1].mStartTime / 10 / 60 % 60);
            pAutoConnectEditArea.mNonDisconnect_EndTimeHour.setInt(g_mCPT.mEntry[1].mEndTime / 10 / 60 / 60);
            pAutoConnectEditArea.mNonDisconnect_EndTimeMin.setInt(g_mCPT.mEntry[1].mEndTime / 10 / 60 % 60);
            pAutoConnectEditArea.mNonActiveKind = g_mCPT.mEntry[1].mDisconnectFlag;
            pAutoConnectEditArea.mEntryKind = g_mCPT.mEntry[2].mEntryKind;
            sFields = pAutoConnectEditArea.getFields(sFields);

            // Advances past both blocks so the next account's fields do not overlap these.
            iMAE_Index += pMultiAccountEditArea.getFieldCount() + pAutoConnectEditArea.getFieldCount();
        }
    }

    /**
     * Validates the edit areas and copies their values into mST and mMT; no setter on mSit is
     * called in this method itself. Checks run in a fixed order, and the first failure throws a
     * NwgPageException carrying its error number. Values copied before the failing check remain in
     * mST and mMT.
     */
    protected void checkParameter() throws NwgPageException
    {
        // The default dial-out number and the use flag are copied before any check, so they change
        // even if validation then fails.
        mST.mUseMultiAccountInitialNumber = mEditArea.mUseMultiAccountInitialNumber;

        mMT.mUse = mMAE_EditArea.mUse;
        // The enabled and disabled branches differ only in the certify arguments. The nickname,
        // user and password, access point, manual RAS client address and client-specific callback
        // number take false here and true in the other branch. Every other check uses the same
        // arguments in both branches.
        if(iUSE_THIS_ACCOUNT == mMAE_EditArea.mUse)
        {
            if(false == mMAE_EditArea.NickName.certify(false))
            {
                // A last error of 2 is reported as the over-length nickname error. Any other
                // failure is reported as the plain nickname error.
                if (2 == mMAE_EditArea.NickName.getLastError())
                {
                    throw new NwgPageException(iERROR_OVER_LENGTH_NICKNAME);
                }
                throw new NwgPageException(iERROR_ISP_NICKNAME);
            }
            mMT.mNickName = mMAE_EditArea.NickName.getEditData();

            // compare() runs before certify, so mismatching entries are reported as
            // iERROR_PASSWORD even when they would also fail certify.
            if(false == mMAE_EditArea.UserPassword.compare())
            {
                throw new NwgPageException(iERROR_PASSWORD);
            }

            if(false == mMAE_EditArea.UserPassword.certify(false, true))
            {
                // Failures are classified by error type and last error, tested in this order: type
                // 3 with error 2 gives 31, type 2 with error 5 gives 35, type 2 with error 2 gives
                // 34. Any other combination falls through to iERROR_NO_USER, 5.
                if((3 == mMAE_EditArea.UserPassword.getErrorType()) && (2 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType())))
                {
                    throw new NwgPageException(iERROR_OVER_LENGTH_USER);
                }
                if((2 == mMAE_EditArea.UserPassword.getErrorType()) && (5 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType())))
                {
                    throw new NwgPageException(iERROR_CHARACTER);
                }
                if((2 == mMAE_EditArea.UserPassword.getErrorType()) && (2 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType())))
                {
                    throw new NwgPageException(iERROR_OVER_LENGTH_PASSWORD);
                }
                throw new NwgPageException(iERROR_NO_USER);
            }
                
            mMT.mAccount.mId = mMAE_EditArea.UserPassword.getEditData(3);
            // The id comes from slot 3, while the password is read through getPassword(2, false)
            // rather than from slot 0 or 1.
            mMT.mAccount.mPassword = mMAE_EditArea.UserPassword.getPassword(2, false);

            if(false == mMAE_EditArea.AcceccPoint1.certify(false))
            {
                throw new NwgPageException(iERROR_ACCESSPOINT);
            }
            // Only the first access point is checked and written; mDialNumber[1] and
            // mDialNumber[2] are not touched here.
            mMT.mDialNumber[0] = mMAE_EditArea.AcceccPoint1.getDialNumber();

            mMT.mRasClientIpAddressTable.mAssignFlag = mMAE_EditArea.mAssignFlag;
            // In the 1202 mode the address is checked with certify(false), otherwise with
            // certify(true). In either case the edit area's address is then stored.
            if(shRAS_CLIENT_PUT_IP == mMAE_EditArea.mAssignFlag)
            {
                if(false == mMAE_EditArea.RasClientIp.certify(false))
                {
                    throw new NwgPageException(iERROR_RASCLIENT_IP);
                }
                mMT.mRasClientIpAddressTable.mIpAddress = mMAE_EditArea.RasClientIp.getIp();
            }
            else
            {
                if(false == mMAE_EditArea.RasClientIp.certify(true))
                {
                    throw new NwgPageException(iERROR_RASCLIENT_IP);
                }
                mMT.mRasClientIpAddressTable.mIpAddress = mMAE_EditArea.RasClientIp.getIp();
            }

            mMT.mIpAddressTransTable.mMode = mMAE_EditArea.mIpAddressTranslationMode;
            mMT.mCallbackTable.mUse = mMAE_EditArea.mCallbackUse;
            mMT.mCallbackTable.mFlag = mMAE_EditArea.mCallbackFlag;
            // The number is checked with certify(false) only when callback is on and the
            // client-specific flag is chosen. Every other combination uses certify(true), and the
            // number is stored in both cases.
            if (( iON_FLAG == mMAE_EditArea.mCallbackUse) && (bCLIENT_SPECIFIC == mMAE_EditArea.mCallbackFlag))
            {
                if(false == mMAE_EditArea.DialNumber.certify(false))
                {
                    throw new NwgPageException(iERROR_CALL_BACK);
                }
                mMT.mCallbackTable.mDialNumber = mMAE_EditArea.DialNumber.getDialNumber();
            }
            else
            {
                if(false == mMAE_EditArea.DialNumber.certify(true))
                {
                    throw new NwgPageException(iERROR_CALL_BACK);
                }
                mMT.mCallbackTable.mDialNumber = mMAE_EditArea.DialNumber.getDialNumber();
            }

            // Ring times are checked with certify(false) in both branches and stored as a short.
            if(false == mMAE_EditArea.RingTimes.certify(false))
            {
                throw new NwgPageException(iERROR_RING_COUNT);
            }
            mMT.mRingTimes = mMAE_EditArea.RingTimes.getShort();

            if(false == mMAE_EditArea.PrimaryDns.certify(true))
            {
                throw new NwgPageException(iERROR_PRIMARY_DNS);
            }
            mMT.mDnsTable.mPrimary = mMAE_EditArea.PrimaryDns.getIp();

            mMT.mIpAddressTransTable.mKeepTime = mMAE_EditArea.mIpAddressTranslationKeepTime;

            // A last error of 2 maps to iERROR_OVER_LENGTH_EXTEND_AT_COMMAND, and any other
            // failure to iERROR_EXTEND_AT_COMMAND. The value stored is getAt(), not the raw edit
            // data.
            if(false == mMAE_EditArea.ExtraAtCommand.certify(true)) {
                if (2==mMAE_EditArea.ExtraAtCommand.getLastError()) {
                    throw new NwgPageException(iERROR_OVER_LENGTH_EXTEND_AT_COMMAND);
                }
                throw new NwgPageException(iERROR_EXTEND_AT_COMMAND);
            }
            mMT.mUserInit = mMAE_EditArea.ExtraAtCommand.getAt();

            try{
                // The auto-connect checks run last, after every account field has been copied. An
                // AutoConnectChkException from them is reported as iERROR_TIME.
                checkAutoConnectPOST();
            }catch(AutoConnectChkException e)
            {
                throw new NwgPageException(iERROR_TIME);
            }

        }
        else
        {
            // The disabled branch repeats the same sequence, so mMT is still updated with the
            // posted values even for an account that is not in use.
            if(false == mMAE_EditArea.NickName.certify(true))
            {
                if (2 == mMAE_EditArea.NickName.getLastError()) {
                    throw new NwgPageException(iERROR_OVER_LENGTH_NICKNAME);
                }
                throw new NwgPageException(iERROR_ISP_NICKNAME);
            }
            mMT.mNickName = mMAE_EditArea.NickName.getEditData();

            if(false == mMAE_EditArea.UserPassword.compare())
            {
                throw new NwgPageException(iERROR_PASSWORD);
            }

            if(false == mMAE_EditArea.UserPassword.certify(true, true))
            {
                if((3 == mMAE_EditArea.UserPassword.getErrorType()) && (2 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))) {
                    throw new NwgPageException(iERROR_OVER_LENGTH_USER);
                }
                if((2 == mMAE_EditArea.UserPassword.getErrorType()) && (5 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))) {
                    throw new NwgPageException(iERROR_CHARACTER);
                }
                if((2 == mMAE_EditArea.UserPassword.getErrorType()) && (2 == mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))) {
                    throw new NwgPageException(iERROR_OVER_LENGTH_PASSWORD);
                }
                throw new NwgPageException(iERROR_NO_USER);
            }
            mMT.mAccount.mId = mMAE_EditArea.UserPassword.getEditData(3);
            mMT.mAccount.mPassword = mMAE_EditArea.UserPassword.getPassword(2, false);

            if(false == mMAE_EditArea.AcceccPoint1.certify(true))
            {
                throw new NwgPageException(iERROR_ACCESSPOINT);
            }
            mMT.mDialNumber[0] = mMAE_EditArea.AcceccPoint1.getDialNumber();

            mMT.mRasClientIpAddressTable.mAssignFlag = mMAE_EditArea.mAssignFlag;
            if(shRAS_CLIENT_PUT_IP == mMAE_EditArea.mAssignFlag)
            {
                if(false == mMAE_EditArea.RasClientIp.certify(true))
                {
                    throw new NwgPageException(iERROR_RASCLIENT_IP);
                }
                mMT.mRasClientIpAddressTable.mIpAddress = mMAE_EditArea.RasClientIp.getIp();
            }
            else
            {
                if(false == mMAE_EditArea.RasClientIp.certify(true))
                {
                    throw new NwgPageException(iERROR_RASCLIENT_IP);
                }
                mMT.mRasClientIpAddressTable.mIpAddress = mMAE_EditArea.RasClientIp.getIp();
            }

            mMT.mIpAddressTransTable.mMode = mMAE_EditArea.mIpAddressTranslationMode;
            mMT.mCallbackTable.mUse = mMAE_EditArea.mCallbackUse;
            mMT.mCallbackTable.mFlag = mMAE_EditArea.mCallbackFlag;
            if (( iON_FLAG == mMAE_EditArea.mCallbackUse) && (bCLIENT_SPECIFIC == mMAE_EditArea.mCallbackFlag))
            {
                if(false == mMAE_EditArea.DialNumber.certify(true))
                {
                    throw new NwgPageException(iERROR_CALL_BACK);
                }
                mMT.mCallbackTable.mDialNumber = mMAE_EditArea.DialNumber.getDialNumber();
            }
            else
            {
                if(false == mMAE_EditArea.DialNumber.certify(true))
                {
                    throw new NwgPageException(iERROR_CALL_BACK);
                }
                mMT.mCallbackTable.mDialNumber = mMAE_EditArea.DialNumber.getDialNumber();
            }

            if(false == mMAE_EditArea.RingTimes.certify(false))
            {
                throw new NwgPageException(iERROR_RING_COUNT);
            }
            mMT.mRingTimes = mMAE_EditArea.RingTimes.getShort();

            if(false == mMAE_EditArea.PrimaryDns.certify(true))
            {
                throw new NwgPageException(iERROR_PRIMARY_DNS);
            }
            mMT.mDnsTable.mPrimary = mMAE_EditArea.PrimaryDns.getIp();

            mMT.mIpAddressTransTable.mKeepTime = mMAE_EditArea.mIpAddressTranslationKeepTime;

            if(false == mMAE_EditArea.ExtraAtCommand.certify(true)) {
                if (2 == mMAE_EditArea.ExtraAtCommand.getLastError()) {
                    throw new NwgPageException(iERROR_OVER_LENGTH_EXTEND_AT_COMMAND);
                }
                throw new NwgPageException(iERROR_EXTEND_AT_COMMAND);
            }
            mMT.mUserInit = mMAE_EditArea.ExtraAtCommand.getAt();

            try {
                checkAutoConnectPOST();
            }catch (AutoConnectChkException e)
            {
                throw new NwgPageException(iERROR_TIME);
            }
        }
    }
    /**
     * Holds the page-level field, the port's default dial-out number, as one string at m_Index in
     * the shared field array. getFields and setFields convert between the short and its string
     * form through StringEx.
     */
    public class P1080EditArea
    {
        /**
         * One field. The constructor and InitMultiAccountUserFields place the first account block
         * directly after it.
         */
        public int iFIELDS_COUNT = 1;
        public int m_Index;
        public short mUseMultiAccountInitialNumber;

        public void setFieldIndex(int iIndex)
        {
            m_Index = iIndex;
        }
        public int getFieldIndex()
        {
            return(m_Index);
        }

        public int getFieldCount()
        {
            return(iFIELDS_COUNT);
        }

        public String[] getFields(String sFields[])
        {
            // A null array is returned unchanged, and nothing is written.
            if(null ==sFields)
            {
                return(sFields);
            }

            // Example: with m_Index 0 and a number of 2, sFields[0] becomes the string form of 2.
            sFields[m_Index + 0] = StringEx.valueOf(mUseMultiAccountInitialNumber);

            return(sFields);
        }
        public void setFields(String sFields[])
        {
            // On a null array the current value is kept, so the constructor's copy from mST
            // survives a render before the first post.
            if(null ==sFields)
            {
                return;
            }
            // Reads the short back from the same slot that getFields writes.
            mUseMultiAccountInitialNumber = StringEx.toShort(sFields[m_Index + 0]);
        }
    }

}
