/*
 * Runs the add and change screen for IP traffic filter entries: it turns posted form values into
 * filter records, edits the shared filter table, and redraws the form and the entry list.
 * processPOST picks its action by which button name is present in the request, and each button
 * handler except Cancel first runs setFields, which copies the form into a 12-slot string array
 * kept in mPit[0].mFields so the values outlast the request. Cut and Copy load a chosen entry into
 * that array and record the state in mPit[0].mMode. A later Add validates the array with
 * checkAddParameter, builds a FilteringItemTable through setAddFit, and puts it into mIFT, the
 * table taken from mSit[1] and handed back after each change. On render, insertHTML builds the
 * entry list and editHTML preselects form controls from the saved array.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.util.StringTokenizer;

import page.P0000;

import sit.v3.FilteringItemTable;
import sit.v3.IpFilteringTable;
import sit.v3.SystemInformationTable;

import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.ByteEx;
import util.com.StringEx;
import util.nwg.NwgManager;

//**************************************************
//                                  3060:IP伝送量フィルター設定(追加/変更)
//**************************************************
public class P3060V30 extends P0000
{
    //===== 共通ID =====
    protected final static String  sMODULE_VERSION        = "3.000";          //モジュールバージョン
    /**
     * Each display ID comes as a string and int pair with the same digits. The string form is
     * tested with existence and read with getParam(String), which yields text; the int form keys
     * switch cases and getParam(int), which yields a number. This page is 3060, the number
     * buildHTML publishes and the redisplay path returns to.
     */
    protected final static String  sTHIS_PAGE_NUMBER      = "3060";           //節番号
    protected final static int    iTHIS_PAGE_NUMBER      = 3060;
    
    //===== ナビゲーションID =====
    protected final static String  sRETURN_PAGE_NUMBER    = "3010";           //IP伝送量フィルター設定
    /**
     * Page 3010 is where Cancel and OK send the user, through endPage.
     */
    protected final static int    iRETURN_PAGE_NUMBER    = 3010;
    
    //===== 提示IDリスト =====
    //・フィルター使用有無
    protected final static String  sRADIO_DEFAULT_MODE    = "0403";           //フィルター使用有無(0403)
    /**
     * Radio group for the table-wide default mode; its options 1205 and 1206 map through
     * iDefaultModeNames and iDefaultModeValues to 0 and 1, stored in mIFT.mDefaultMode by
     * setFields.
     */
    protected final static int    iRADIO_DEFAULT_MODE    = 403;
    protected final static String  sDEFAULT_MODE_PASS     = "1205";           //使用する(1205)
    protected final static int    iDEFAULT_MODE_PASS     = 1205;
    protected final static String  sDEFAULT_MODE_CUT      = "1206";           //使用しない(1206)
    protected final static int    iDEFAULT_MODE_CUT      = 1206;
    //・フィルター情報リスト
    protected final static String  sSELECT_FILTER_ITEMS   = "0501";           //フィルター基準(0501)
    /**
     * List box of existing entries. Its int-keyed read gives the selected entry number, which Add
     * uses as the insert position and Delete, Cut and Copy use as the target row.
     */
    protected final static int    iSELECT_FILTER_ITEMS   = 501;
    protected final static String  sFILTER_ITEMS_LIST     = "1139";           //フィルター基準リスト(1139)
    /**
     * Display ID that insertHTML answers with the generated OPTION lines of the entry list.
     */
    protected final static int    iFILTER_ITEMS_LIST     = 1139;
    //・追加/削除/カット/コピーボタン
    protected final static String  sADD_BUTTON            = "0101";           //追加ボタン(0101)
    /**
     * Button names. processPOST tests Cancel, Add, Delete, Cut, Copy and OK in that order in an
     * if-else chain, so when a request carries more than one of them only the first match is
     * handled.
     */
    protected final static int    iADD_BUTTON            = 101;
    protected final static String  sDELETE_BUTTON         = "0102";           //削除ボタン(0102)
    protected final static int    iDELETE_BUTTON         = 102;
    protected final static String  sCUT_BUTTON            = "0103";           //カットボタン(0103)
    protected final static int    iCUT_BUTTON            = 103;
    protected final static String  sCOPY_BUTTON           = "0104";           //コピーボタン(0104)
    protected final static int    iCOPY_BUTTON           = 104;
    //・動作種類
    protected final static String  sSELECT_MODE_ACTION    = "0502";           //動作種類(0502)
    /**
     * Select for the action type; options 1101 to 1104 map in order to stored modes 0, 1, 2 and 4
     * through iModeActionNames and iModeActionValues.
     */
    protected final static int    iSELECT_MODE_ACTION    = 502;
    protected final static String  sMODE_ACTION_OPT_PASS  = "1101";           //転送(1101)
    protected final static int    iMODE_ACTION_OPT_PASS  = 1101;
    protected final static String  sMODE_ACTION_OPT_CUT   = "1102";           //拒否(切断)(1102)
    protected final static int    iMODE_ACTION_OPT_CUT   = 1102;
    protected final static String  sMODE_ACTION_OPT_NC_CUT= "1103";           //拒否(非切断)(1103)
    protected final static int    iMODE_ACTION_OPT_NC_CUT= 1103;
    protected final static String  sMODE_ACTION_OPT_MON  = "1104";           //確認(1104)
    protected final static int    iMODE_ACTION_OPT_MON   = 1104;
    //・入力ポート
    protected final static String  sSELECT_IN            = "0503";           //入力IF(0503)
    /**
     * Select for the input interface; options 1105 to 1110 map in order to the port bytes in
     * iInputPortFlagValues.
     */
    protected final static int    iSELECT_IN          = 503;
    protected final static String  sIN_OPT_ANY_PORT       = "1105";           //すべてのIF(1105)
    protected final static int    iIN_OPT_ANY_PORT       = 1105;
    protected final static String  sIN_OPT_LAN_PORT       = "1106";           //LANポート(1106)
    protected final static int    iIN_OPT_LAN_PORT       = 1106;
    protected final static String  sIN_OPT_SIO_PORT      = "1107";           //SIOポート(全体)(1107)
    protected final static int    iIN_OPT_SIO_PORT       = 1107;
    protected final static String  sIN_OPT_SIO_P1        = "1108";           //SIOポート1(1108)
    protected final static int    iIN_OPT_SIO_P1         = 1108;
    protected final static String  sIN_OPT_SIO_P2        = "1109";           //SIOポート2(1109)
    protected final static int    iIN_OPT_SIO_P2         = 1109;
    protected final static String  sIN_OPT_OWN_APP        = "1110";           //本装置(外付け機器含む)(1110)
    protected final static int    iIN_OPT_OWN_APP        = 1110;
    //・出力ポート
    protected final static String  sSELECT_OUT           = "0504";           //出力IF(0504)
    /**
     * Select for the output interface; options 1111 to 1116 map to the bytes in
     * iOutputPortFlagValues, which hold the same bit patterns as the input side.
     */
    protected final static int    iSELECT_OUT         = 504;
    protected final static String  sOUT_OPT_ANY_PORT    = "1111";           //すべてのIF(1111)
    protected final static int    iOUT_OPT_ANY_PORT       = 1111;
    protected final static String  sOUT_OPT_LAN_PORT      = "1112";           //LANポート(1112)
    protected final static int    iOUT_OPT_LAN_PORT      = 1112;
    protected final static String  sOUT_OPT_SIO_PORT     = "1113";           //SIOポート(全体)(1113)
    protected final static int    iOUT_OPT_SIO_PORT      = 1113;
    protected final static String  sOUT_OPT_SIO_P1       = "1114";           //SIOポート1(1114)
    protected final static int    iOUT_OPT_SIO_P1        = 1114;
    protected final static String  sOUT_OPT_SIO_P2       = "1115";           //SIOポート2(1115)
    protected final static int    iOUT_OPT_SIO_P2        = 1115;
    protected final static String  sOUT_OPT_OWN_APP       = "1116";           //本装置(外付け機器含む)(1116)
    protected final static int    iOUT_OPT_OWN_APP       = 1116;
    //・送信元/送信先IPアドレス設定
    protected final static String  sEDIT_IP_SRC           = "0201";           //送信元IPアドレス編集ボックス(0201)
    /**
     * Text boxes for source and destination address. Their raw text goes into slots 3 and 4 of the
     * field array, and setAddFit splits each into an address part and a mask part.
     */
    protected final static int    iEDIT_IP_SRC           = 201;
    protected final static String  sEDIT_IP_DEST          = "0202";           //送信先IPアドレス編集ボックス(0202)
    protected final static int    iEDIT_IP_DEST          = 202;
    protected final static String  sRADIO_IP             = "0401";           //条件比較方法(0401)
    /**
     * Radio group choosing how source and destination address tests combine; setAddFit demands a
     * choice only when both address boxes are filled.
     */
    protected final static int    iRADIO_IP           = 401;
    protected final static String  sRADIO_IP_AND          = "1201";           //AND(1201)
    protected final static int    iRADIO_IP_AND          = 1201;
    protected final static String  sRADIO_IP_OR           = "1202";           //OR(1202)
    protected final static int    iRADIO_IP_OR           = 1202;
    //・送信元/送信先ポートアドレス設定
    protected final static String  sEDIT_PORT_SRC         = "0203";           //送信元ポートアドレス編集ボックス(0203)
    /**
     * Text boxes for source and destination port ranges. Raw text goes into slots 6 and 7, and
     * setAddFit splits each into a start and an end number.
     */
    protected final static int    iEDIT_PORT_SRC         = 203;
    protected final static String  sEDIT_PORT_DEST        = "0204";           //送信先ポートアドレス番号編集ボックス(0204)
    protected final static int    iEDIT_PORT_DEST        = 204;
    protected final static String  sRADIO_PORT           = "0402";           //条件比較方法(0402)
    /**
     * Radio group combining the source and destination port tests; like the address group it maps
     * to check-mode bits and is required only when both port boxes are filled.
     */
    protected final static int    iRADIO_PORT         = 402;
    protected final static String  sRADIO_PORT_AND        = "1203";           //AND(1203)
    protected final static int    iRADIO_PORT_AND        = 1203;
    protected final static String  sRADIO_PORT_OR         = "1204";           //OR(1204)
    protected final static int    iRADIO_PORT_OR         = 1204;
    //・プロトコル種別
    protected final static String  sSELECT_PROTOCOL       = "0505";           //プロトコル(0505)
    /**
     * Select for protocol; options 1117 to 1120 map to protocol numbers 0, 1, 6 and 17 through
     * iProtocolNumberNames and iProtocolNumberValues.
     */
    protected final static int    iSELECT_PROTOCOL     = 505;
    protected final static String  sPROTOCOL_OPT_ANY      = "1117";           //すべて(1117)
    protected final static int    iPROTOCOL_OPT_ANY      = 1117;
    protected final static String  sPROTOCOL_OPT_ICMP     = "1118";           //ICMP(1118)
    protected final static int    iPROTOCOL_OPT_ICMP     = 1118;
    protected final static String  sPROTOCOL_OPT_TCP      = "1119";           //TCP(1119)
    protected final static int    iPROTOCOL_OPT_TCP      = 1119;
    protected final static String  sPROTOCOL_OPT_UDP      = "1120";           //UDP(1120)
    protected final static int    iPROTOCOL_OPT_UDP      = 1120;
    //・動作種類 (URG)
    protected final static String  sSELECT_FLAGS_URG       = "0506";           //動作種類 (URG)(0506)
    /**
     * Each TCP flag has a select with three options: none, on and off. getTcpFlags and
     * getTcpFlagsMask turn the chosen option into flag and mask bits, and the same pattern repeats
     * below for ACK, PSH, RST, SYN and FIN.
     */
    protected final static int    iSELECT_FLAGS_URG     = 506;
    protected final static String  sFLAGS_URG_OPT_NON      = "1121";           //指定なし(1121)
    protected final static int    iFLAGS_URG_OPT_NON      = 1121;
    protected final static String  sFLAGS_URG_OPT_PLUS     = "1122";           //オン(1122)
    protected final static int    iFLAGS_URG_OPT_PLUS     = 1122;
    protected final static String  sFLAGS_URG_OPT_MINUS = "1123";          //オフ(1123)
    protected final static int    iFLAGS_URG_OPT_MINUS     = 1123;
    //・動作種類 (ACK)
    protected final static String  sSELECT_FLAGS_ACK      = "0507";           //動作種類 (ACK)(0507)
    protected final static int    iSELECT_FLAGS_ACK      = 507;
    protected final static String  sFLAGS_ACK_OPT_NON     = "1124";           //指定なし(1124)
    protected final static int    iFLAGS_ACK_OPT_NON     = 1124;
    protected final static String  sFLAGS_ACK_OPT_PLUS    = "1125";           //オン(1125)
    protected final static int    iFLAGS_ACK_OPT_PLUS    = 1125;
    protected final static String  sFLAGS_ACK_OPT_MINUS= "1126";          //オフ(1126)
    protected final static int    iFLAGS_ACK_OPT_MINUS     = 1126;
    //・動作種類 (PSH)
    protected final static String  sSELECT_FLAGS_PSH      = "0508";           //動作種類 (PSH)(0508)
    protected final static int    iSELECT_FLAGS_PSH      = 508;
    protected final static String  sFLAGS_PSH_OPT_NON     = "1127";           //指定なし(1127)
    protected final static int    iFLAGS_PSH_OPT_NON     = 1127;
    protected final static String  sFLAGS_PSH_OPT_PLUS    = "1128";           //オン(1128)
    protected final static int    iFLAGS_PSH_OPT_PLUS    = 1128;
    protected final static String  sFLAGS_PSH_OPT_MINUS= "1129";          //オフ(1129)
    protected final static int    iFLAGS_PSH_OPT_MINUS     = 1129;
    //・動作種類 (RST)
    protected final static String  sSELECT_FLAGS_RST      = "0509";           //動作種類 (RST)(0509)
    protected final static int    iSELECT_FLAGS_RST      = 509;
    protected final static String  sFLAGS_RST_OPT_NON     = "1130";           //指定なし(1130)
    protected final static int    iFLAGS_RST_OPT_NON     = 1130;
    protected final static String  sFLAGS_RST_OPT_PLUS    = "1131";           //オン(1131)
    protected final static int    iFLAGS_RST_OPT_PLUS     = 1131;
    protected final static String  sFLAGS_RST_OPT_MINUS= "1132";          //オフ(1132)
    protected final static int    iFLAGS_RST_OPT_MINUS     = 1132;
    //・動作種類 (SYN)
    protected final static String  sSELECT_FLAGS_SYN      = "0510";           //動作種類 (SYN)(0510)
    protected final static int    iSELECT_FLAGS_SYN      = 510;
    protected final static String  sFLAGS_SYN_OPT_NON     = "1133";           //指定なし(1133)
    protected final static int    iFLAGS_SYN_OPT_NON     = 1133;
    protected final static String  sFLAGS_SYN_OPT_PLUS    = "1134";           //オン(1134)
    protected final static int    iFLAGS_SYN_OPT_PLUS    = 1134;
    protected final static String  sFLAGS_SYN_OPT_MINUS= "1135";           //オフ(1135)
    protected final static int    iFLAGS_SYN_OPT_MINUS     = 1135;
    //・動作種類 (FIN)
    protected final static String  sSELECT_FLAGS_FIN      = "0511";           //動作種類 (FIN)(0511)
    protected final static int    iSELECT_FLAGS_FIN      = 511;
    protected final static String  sFLAGS_FIN_OPT_NON     = "1136";           //指定なし(1136)
    protected final static int    iFLAGS_FIN_OPT_NON     = 1136;
    protected final static String  sFLAGS_FIN_OPT_PLUS    = "1137";           //オン(1137)
    protected final static int    iFLAGS_FIN_OPT_PLUS    = 1137;
    protected final static String  sFLAGS_FIN_OPT_MINUS= "1138";          //オフ(1138)
    protected final static int    iFLAGS_FIN_OPT_MINUS     = 1138;
    //・ボタン
    protected final static String  sOK_BUTTON            = "0106";           //登録ボタン(0106)
    /**
     * Register button: it saves the form with setFields and returns to page 3010 without adding an
     * entry.
     */
    protected final static int    iOK_BUTTON         = 106;
    protected final static String  sCANCEL_BUTTON         = "0107";           //キャンセルボタン(0107)
    protected final static int    iCANCEL_BUTTON         = 107;
    
    //===== 文言IDリスト =====
    //・動作種類
    protected final static String  sMODE_ACTION_PASS      = "1402";           //転送(1402)
    /**
     * Wording IDs from here on are passed to getReference to get display text for the entry list;
     * they are kept apart from the option IDs above even where the meaning matches.
     */
    protected final static int    iMODE_ACTION_PASS      = 1402;
    protected final static String  sMODE_ACTION_CUT       = "1403";           //拒否(切断)(1403)
    protected final static int    iMODE_ACTION_CUT       = 1403;
    protected final static String  sMODE_ACTION_NC_CUT    = "1404";           //拒否(非切断)(1404)
    protected final static int    iMODE_ACTION_NC_CUT    = 1404;
    protected final static String  sMODE_ACTION_MON       = "1405";           //確認(1405)
    protected final static int    iMODE_ACTION_MON       = 1405;
    //・入力ポート
    protected final static String  sIN_ANY_PORT          = "1407";           //すべてのIF(1407)
    protected final static int    iIN_ANY_PORT           = 1407;
    protected final static String  sIN_LAN_PORT          = "1408";           //LANポート(1408)
    protected final static int    iIN_LAN_PORT           = 1408;
    protected final static String  sIN_SIO_PORT          = "1409";           //SIOポート(全体)(1409)
    protected final static int    iIN_SIO_PORT           = 1409;
    protected final static String  sIN_SIO_P1            = "1410";           //SIOポート1(1410)
    protected final static int    iIN_SIO_P1             = 1410;
    protected final static String  sIN_SIO_P2            = "1411";           //SIOポート2(1411)
    protected final static int    iIN_SIO_P2             = 1411;
    protected final static String  sIN_OWN_APP           = "1412";           //本装置(外付け機器含む)(1412)
    protected final static int    iIN_OWN_APP            = 1412;
    //・出力ポート
    protected final static String  sOUT_ANY_PORT         = "1414";           //すべてのIF(1414)
    protected final static int    iOUT_ANY_PORT          = 1414;
    protected final static String  sOUT_LAN_PORT         = "1415";           //LANポート(1415)
    protected final static int    iOUT_LAN_PORT          = 1415;
    protected final static String  sOUT_SIO_PORT         = "1416";           //SIOポート(全体)(1416)
    protected final static int    iOUT_SIO_PORT          = 1416;
    protected final static String  sOUT_SIO_P1           = "1417";           //SIOポート1(1417)
    protected final static int    iOUT_SIO_P1            = 1417;
    protected final static String  sOUT_SIO_P2           = "1418";           //SIOポート2(1418)
    protected final static int    iOUT_SIO_P2            = 1418;
    protected final static String  sOUT_OWN_APP          = "1419";           //本装置(外付け機器含む)(1419)
    protected final static int    iOUT_OWN_APP           = 1419;
    //・プロトコル
    protected final static String sPROTOCOL_ANY          = "1421";           //すべて(1421)
    protected final static int    iPROTOCOL_ANY          = 1421;
    protected final static String  sPROTOCOL_ICMP         = "1422";           //ICMP(1422)
    protected final static int    iPROTOCOL_ICMP         = 1422;
    protected final static String  sPROTOCOL_TCP          = "1423";           //TCP(1423)
    protected final static int    iPROTOCOL_TCP          = 1423;
    protected final static String  sPROTOCOL_UDP          = "1424";           //UDP(1424)
    protected final static int    iPROTOCOL_UDP          = 1424;
    //・URG　フラグ
    protected final static String  sFLAGS_URG_NON         = "1426";           //指定なし(1426)
    protected final static int    iFLAGS_URG_NON         = 1426;
    protected final static String  sFLAGS_URG_PLUS        = "1427";           //オン(1427)
    protected final static int    iFLAGS_URG_PLUS        = 1427;
    protected final static String  sFLAGS_URG_MINUS       = "1428";           //オフ(1428)
    protected final static int    iFLAGS_URG_MINUS       = 1428;
    //・ACK フラグ
    protected final static String  sFLAGS_ACK_NON         = "1430";           //指定なし(1430)
    protected final static int    iFLAGS_ACK_NON         = 1430;
    protected final static String  sFLAGS_ACK_PLUS        = "1431";           //オン(1431)
    protected final static int    iFLAGS_ACK_PLUS        = 1431;
    protected final static String  sFLAGS_ACK_MINUS       = "1432";           //オフ(1432)
    protected final static int    iFLAGS_ACK_MINUS       = 1432;
    //・PSH　フラグ
    protected final static String  sFLAGS_PSH_NON         = "1434";           //指定なし(1434)
    protected final static int    iFLAGS_PSH_NON         = 1434;
    protected final static String  sFLAGS_PSH_PLUS        = "1435";           //オン(1435)
    protected final static int    iFLAGS_PSH_PLUS        = 1435;
    protected final static String  sFLAGS_PSH_MINUS       = "1436";           //オフ(1436)
    protected final static int    iFLAGS_PSH_MINUS       = 1436;
    //・RST　フラグ
    protected final static String  sFLAGS_RST_NON         = "1438";           //指定なし(1438)
    protected final static int    iFLAGS_RST_NON         = 1438;
    protected final static String  sFLAGS_RST_PLUS        = "1439";           //オン(1439)
    protected final static int    iFLAGS_RST_PLUS        = 1439;
    protected final static String  sFLAGS_RST_MINUS       = "1440";           //オフ(1440)
    protected final static int    iFLAGS_RST_MINUS       = 1440;
    //・SYN　フラグ
    protected final static String  sFLAGS_SYN_NON         = "1442";           //指定なし(1442)
    protected final static int    iFLAGS_SYN_NON         = 1442;
    protected final static String  sFLAGS_SYN_PLUS        = "1443";           //オン(1443)
    protected final static int    iFLAGS_SYN_PLUS        = 1443;
    protected final static String  sFLAGS_SYN_MINUS       = "1444";           //オフ(1444)
    protected final static int    iFLAGS_SYN_MINUS       = 1444;
    //・ FIN　フラグ
    protected final static String  sFLAGS_FIN_NON         = "1446";           //指定なし(1446)
    protected final static int    iFLAGS_FIN_NON         = 1446;
    protected final static String  sFLAGS_FIN_PLUS        = "1447";           //オン(1447)
    protected final static int    iFLAGS_FIN_PLUS        = 1447;
    protected final static String  sFLAGS_FIN_MINUS       = "1448";           //オフ(1448)
    protected final static int    iFLAGS_FIN_MINUS       = 1448;
    //・比較フラグ
    protected final static String  sCHECK_MODE_NO_CHECK   = "1450";           //比較しない(1450)
    /**
     * Texts describing how an entry combines source and destination; setIftInsertString picks one
     * for the address part and one for the port part of each line.
     */
    protected final static int    iCHECK_MODE_NO_CHECK   = 1450;
    protected final static String  sCHECK_MODE_SRC        = "1451";           //送信元を比較(1451)
    protected final static int    iCHECK_MODE_SRC        = 1451;
    protected final static String  sCHECK_MODE_DST        = "1452";           //送信先を比較(1452)
    protected final static int    iCHECK_MODE_DST        = 1452;
    protected final static String  sCHECK_MODE_AND        = "1453";           //両方一致で比較(1453)
    protected final static int    iCHECK_MODE_AND        = 1453;
    protected final static String  sCHECK_MODE_OR         = "1454";           //どちらかが一致で比較(1454)
    protected final static int    iCHECK_MODE_OR         = 1454;
    //・IPアドレス表示
    protected final static String  sIP_ADDRESS_INVALID    = "1456";           //全て(1456)
    /**
     * Shown in the list in place of an address when that side is not tested.
     */
    protected final static int    iIP_ADDRESS_INVALID    = 1456;
    //・ポート番号表示
    protected final static String  sMESSAGE_ARRAY_PORT    = "1457";           //(1457)
    protected final static int    iMESSAGE_ARRAY_PORT    = 1457;
    /**
     * Shown in the list in place of a port range when that side is not tested.
     */
    protected final static String  sPORT_INVALID          = "1458";           //全て(1458)
    protected final static int    iPORT_INVALID          = 1458;
    //・TCPフラグ
    protected final static String  sMESSAGE_ARRAY_TCP_FLAGS = "1459";           //(1459)
    protected final static int    iMESSAGE_ARRAY_TCP_FLAGS = 1459;
    /**
     * getTcpFlagsString returns this text when no flag has its mask bit set.
     */
    protected final static String  sTCP_FLAGS_ALL_OFF    = "1460";           //全てOFF(1460)
    protected final static int    iTCP_FLAGS_ALL_OFF    = 1460;
    
    //===== エラーIDリスト =====
    protected final static String  sERROR_PAGE_NUMBER     = "9306";           //エラーページ
    /**
     * Error page that validation failures on this screen are sent to, with one of the error
     * numbers below as its detail.
     */
    protected final static int    iERROR_PAGE_NUMBER     = 9306;
    /**
     * Error numbers sent to the error page: 0 to 5 are tied to the parsing and range checks in
     * setAddFit, 6 and 7 to the table checks in the Add branch, 8 to 12 and 14 to 16 to the
     * selection checks for Delete, Cut and Copy, and 21 to 23 to checkAddParameter.
     */
    protected final static int    iERROR_INVALID_IP_SOURCE              = 0;
    protected final static int    iERROR_INVALID_IP_DESTINATION         = 1;
    protected final static int    iERROR_NON_SELECT_RADIO_IP            = 2;
    protected final static int    iERROR_INVALID_PORT_SOURCE            = 3;
    protected final static int    iERROR_INVALID_PORT_DESTINATION       = 4;
    protected final static int    iERROR_NON_SELECT_RADIO_PORT          = 5;
    protected final static int    iERROR_DUPLICATE_FILTER               = 6;
    protected final static int    iERROR_OVER_ENTRY                     = 7;
    protected final static int    iERROR_NON_SELECT_LIST_BY_DELETE      = 8;
    protected final static int    iERROR_SELECT_BLANK_BY_DELETE         = 9;
    protected final static int    iERROR_NON_SELECT_LIST_BY_CUT         = 10;
    protected final static int    iERROR_SELECT_BLANK_BY_CUT            = 11;
    protected final static int    iERROR_NOW_CUT_BY_CUT                 = 12;
    protected final static int    iERROR_NOW_COPY_BY_CUT                = 13;
    protected final static int    iERROR_NON_SELECT_LIST_BY_COPY        = 14;
    protected final static int    iERROR_SELECT_BLANK_BY_COPY           = 15;
    protected final static int    iERROR_NOW_CUT_BY_COPY                = 16;
    protected final static int    iERROR_NOW_COPY_BY_COPY               = 17;
    protected final static int    iERROR_NOW_DELETE_BY_CUT              = 18;
    protected final static int    iERROR_NOW_DELETE_BY_COPY             = 19;
    protected final static int    iERROR_OVER_ENTRY_BY_COPY             = 20;
    protected final static int    iERROR_ICMP_CANNOT_SETTING_PORT       = 21;
    protected final static int    iERROR_NOT_TCP_CANNOT_SETTING_FLAGS   = 22;
    protected final static int    iERROR_OWNAPP_CANNOT_DUPLICATE        = 23;
    
    //===== 設定値定義 =====
    //・フィルター使用有無
    protected final static int    iNFW_IFT_DEFAULT_MODE_PASS = 0;
    protected final static int    iNFW_IFT_DEFAULT_MODE_CUT = 1;
    protected final static int    iNFW_IFT_DEFAULT_MODE_DEFAULT = iNFW_IFT_DEFAULT_MODE_PASS;
    //・動作種類
    protected final static int    iNFW_IFT_MODE_PASS   = 0;
    protected final static int    iNFW_IFT_MODE_CUT    = 1;
    protected final static int    iNFW_IFT_MODE_NC_CUT   = 2;
    protected final static int    iNFW_IFT_MODE_MON   = 4;
    protected final static int    iNFW_IFT_MODE_DEFAULT = iNFW_IFT_MODE_PASS;
    //・入力IF/出力IF
    protected final static int    iBIT_IN_SIO_P1        = 0;
    protected final static int    iBIT_IN_SIO_P2        = 1;
    protected final static int    iBIT_IN_LAN_PORT      = 6;
    protected final static int    iBIT_IN_OWN_APP       = 7;
    protected final static int    iBIT_OUT_SIO_P1       = 0;
    protected final static int    iBIT_OUT_SIO_P2       = 1;
    protected final static int    iBIT_OUT_LAN_PORT     = 6;
    protected final static int    iBIT_OUT_OWN_APP      = 7;
    //・IPアドレス/ポートアドレス番号
    protected final static int    iBIT_IP_SOURCE        = 4;
    protected final static int    iBIT_IP_DESTINATION   = 5;
    protected final static int    iBIT_IP_OR            = 6;
    protected final static int    iBIT_PORT_SOURCE      = 0;
    protected final static int    iBIT_PORT_DESTINATION = 1;
    protected final static int    iBIT_PORT_OR          = 2;
    //・TCPフラグ
    protected final static int    iBIT_FLAGS_URG        = 5;
    protected final static int    iBIT_FLAGS_ACK        = 4;
    protected final static int    iBIT_FLAGS_PSH        = 3;
    protected final static int    iBIT_FLAGS_RST        = 2;
    protected final static int    iBIT_FLAGS_SYN        = 1;
    protected final static int    iBIT_FLAGS_FIN        = 0;
    //・プロトコル番号
    protected final static int    iNFW_IFT_PROTOCOL_ANY     = 0;
    protected final static int    iNFW_IFT_PROTOCOL_ICMP    = 1;
    protected final static int    iNFW_IFT_PROTOCOL_TCP     = 6;
    protected final static int    iNFW_IFT_PROTOCOL_UDP     = 17;
    protected final static int    iNFW_IFT_PROTOCOL_DEFAULT = iNFW_IFT_PROTOCOL_ANY;
    //・動作種類(Mode)
    protected static final int iMODE_OFF               = 0;    //動作なし
    protected static final int iMODE_CUT               = 1;    //カット
    protected static final int iMODE_COPY              = 2;    //コピー
    
    //===== 汎用変数 (初期化要) =====
    protected int     [] iDefaultModeNames = 
        { iDEFAULT_MODE_PASS, iDEFAULT_MODE_CUT };
    protected int     [] iDefaultModeValues = 
        { iNFW_IFT_DEFAULT_MODE_PASS, iNFW_IFT_DEFAULT_MODE_CUT, iNFW_IFT_DEFAULT_MODE_DEFAULT  };
    /**
     * Action options in the same order as their stored values in iModeActionValues, which ends
     * with the default 0.
     */
    protected int     [] iModeActionNames = {iMODE_ACTION_OPT_PASS, iMODE_ACTION_OPT_CUT, iMODE_ACTION_OPT_NC_CUT, iMODE_ACTION_OPT_MON};
    protected int     [] iModeActionValues = {iNFW_IFT_MODE_PASS, iNFW_IFT_MODE_CUT,iNFW_IFT_MODE_NC_CUT,iNFW_IFT_MODE_MON, iNFW_IFT_MODE_DEFAULT};
    /**
     * Port bytes built from the bit positions: ANY has no bits, the whole SIO port has bits 0 and
     * 1 together, and each single choice has its own bit.
     */
    protected static byte bIN_ANY_PORT = 0;
    protected static byte bIN_LAN_PORT = ByteEx.setBit((byte)0, iBIT_IN_LAN_PORT);
    protected static byte bIN_SIO_PORT = (byte)(ByteEx.setBit((byte)0, iBIT_IN_SIO_P1)|ByteEx.setBit((byte)0, iBIT_IN_SIO_P2));
    protected static byte bIN_SIO_P1 = (byte)(ByteEx.setBit((byte)0, iBIT_IN_SIO_P1));
    protected static byte bIN_SIO_P2 = (byte)(ByteEx.setBit((byte)0, iBIT_IN_SIO_P2));
    protected static byte bIN_OWN_APP = (byte)(ByteEx.setBit((byte)0, iBIT_IN_OWN_APP));
    protected int     [] iInputPortFlagNames = {iIN_OPT_ANY_PORT, iIN_OPT_LAN_PORT,iIN_OPT_SIO_PORT,
        iIN_OPT_SIO_P1 ,iIN_OPT_SIO_P2,iIN_OPT_OWN_APP};
    /**
     * A byte with bit 7 set is negative in Java, so & 0xff lifts each byte to the range 0 to 255
     * for the int arrays; setFields casts the picked value back to byte, keeping the same bits.
     */
    protected int     [] iInputPortFlagValues = {bIN_ANY_PORT&0xff, bIN_LAN_PORT&0xff,bIN_SIO_PORT&0xff,
        bIN_SIO_P1&0xff ,bIN_SIO_P2&0xff,bIN_OWN_APP&0xff, 0};
    protected int     [] iOutputPortFlagNames = {iOUT_OPT_ANY_PORT, iOUT_OPT_LAN_PORT,iOUT_OPT_SIO_PORT,
        iOUT_OPT_SIO_P1 ,iOUT_OPT_SIO_P2,iOUT_OPT_OWN_APP};
    /**
     * The output side reuses the input bytes; the bit positions are equal for both directions, so
     * the patterns match the output constants.
     */
    protected int     [] iOutputPortFlagValues = {bIN_ANY_PORT&0xff, bIN_LAN_PORT&0xff,bIN_SIO_PORT&0xff,
        bIN_SIO_P1&0xff ,bIN_SIO_P2&0xff,bIN_OWN_APP&0xff, 0};
    /**
     * AND sets both the address source and destination bits, 4 and 5, while OR sets bit 6 alone.
     * setAddFit OR-s the chosen value straight into the check mode.
     */
    protected static byte bIP_AND = (byte)(ByteEx.setBit((byte)0, iBIT_IP_SOURCE)|ByteEx.setBit((byte)0, iBIT_IP_DESTINATION));
    protected static byte bIP_OR = ByteEx.setBit((byte)0, iBIT_IP_OR);
    protected int     [] iIpCheckModeNames = {iRADIO_IP_AND, iRADIO_IP_OR};
    /**
     * The trailing 0 is the no-selection value setAddFit compares the radio against.
     */
    protected int     [] iIpCheckModeValues = {bIP_AND&0xff, bIP_OR&0xff, 0};
    /**
     * Port combination values: AND is bits 0 and 1, OR is bit 2, again followed by a trailing 0
     * for no selection.
     */
    protected static byte bPORT_AND = (byte)(ByteEx.setBit((byte)0, iBIT_PORT_SOURCE)|ByteEx.setBit((byte)0, iBIT_PORT_DESTINATION));
    protected static byte bPORT_OR = ByteEx.setBit((byte)0, iBIT_PORT_OR);
    protected int     [] iPortCheckModeNames = {iRADIO_PORT_AND, iRADIO_PORT_OR};
    protected int     [] iPortCheckModeValues = {bPORT_AND&0xff, bPORT_OR&0xff, 0};
    protected int     [] iProtocolNumberNames = {iPROTOCOL_OPT_ANY, iPROTOCOL_OPT_ICMP,iPROTOCOL_OPT_TCP,iPROTOCOL_OPT_UDP};
    /**
     * Protocol values in option order, followed by the default 0 for any protocol.
     */
    protected int     [] iProtocolNumberValues = {iNFW_IFT_PROTOCOL_ANY,iNFW_IFT_PROTOCOL_ICMP,iNFW_IFT_PROTOCOL_TCP,iNFW_IFT_PROTOCOL_UDP, iNFW_IFT_PROTOCOL_DEFAULT};
    /**
     * Filter table being edited. It is taken from mSit[1] in the constructor, passed to the entry
     * helpers, read directly by insertHTML, and handed back with setIpFilteringTable after each
     * change.
     */
    protected IpFilteringTable mIFT;
    
    //=========================================================
    // コンストラクタ
    //=========================================================
    public P3060V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
        NwgManager nwgManager, int pageNumber, int previousPageNumber,
        PageInformationTable[] pit, SystemInformationTable[] sit,
        PageRelationManager prm)
    {
        // The base class receives the request, managers and the page and system information tables
        // that the fields mPit and mSit refer to below.
        super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber,
            pit, sit, prm);
        mModuleVersion = sMODULE_VERSION;
        // The table comes from the second system-information slot; every later read and write on
        // this page goes through mIFT.
        mIFT = mSit[1].getIpFilteringTable();
    }
    
    //=========================================================
    // POST受信処理
    //=========================================================
    /*------------------------------------------------------*/
    /* 戻り:int                                             */
    /*     :処理結果                                        */
    /* 引数:なし                                            */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    public int processPOST()
    {
        //---------------------------------------------------
        // キャンセルボタン
        //---------------------------------------------------
        if(mHttpRequest.existence(sCANCEL_BUTTON))
        {
            // Cancel leaves without running setFields, so the field array keeps what it held
            // before, and control goes back to page 3010.
            return endPage(true, iRETURN_PAGE_NUMBER, 2);
        }
        
        //---------------------------------------------------
        // 追加ボタン
        //---------------------------------------------------
        else if(mHttpRequest.existence(sADD_BUTTON))
        {
            // Add path: save the form, check combinations, build the record, check duplicate and
            // capacity, then place it in the table.
            FilteringItemTable   fit;
            int iError;
            try
            {
                // Saving the form first means that any error page below still leaves the user's
                // input in mPit[0].mFields for the next display.
                setFields();
                // Combination rules run first and return an error number, or -1 when none fails;
                // these errors go out through errorPage as a string rather than through the
                // exception path.
                if(-1 !=  (iError = checkAddParameter()))
                {
                    return errorPage(this, iERROR_PAGE_NUMBER, String.valueOf(iError));
                }
                // setAddFit parses and range-checks the fields and throws NwgPageException on bad
                // input, caught below.
                fit = setAddFit();
                // Duplicates are checked before capacity, so adding an existing rule to a full
                // table reports the duplicate error, 6, not the full-table error, 7.
                if(isDuplicate(mIFT, fit))
                {
                    return errorPage(this, iERROR_PAGE_NUMBER, String.valueOf(iERROR_DUPLICATE_FILTER));
                }
                if(isFullEntry(mIFT))
                {
                    return errorPage(this, iERROR_PAGE_NUMBER, String.valueOf(iERROR_OVER_ENTRY));
                }
                // With a list row selected the new entry goes in at that row; with none it is
                // appended.
                if(mHttpRequest.existence(sSELECT_FILTER_ITEMS))
                {
                    // The value is the selected OPTION's number; the trailing blank option from
                    // insertHTML carries one past the entry count.
                    int iRow = mHttpRequest.getParam(iSELECT_FILTER_ITEMS);   //1 - 64
                    insertEntry(mIFT, fit, iRow);
                }
                else
                {
                    addEntry(mIFT, fit);
                }
                // A successful add clears the saved form and ends any cut or copy state, so the
                // next display renders the controls without preselection.
                mPit[0].mFields = null;
                mPit[0].mMode = iMODE_OFF;
            }
            catch (NwgPageException npe)
            {
                // Errors from setAddFit reach the error page with the exception's number, and the
                // table is not handed back on this path.
                return endPage(false, iERROR_PAGE_NUMBER, 1, npe.getNumber());
            }
            // Reached only after the entry was placed, so the updated table is written back to the
            // system information.
            mSit[1].setIpFilteringTable(mIFT);
        }
        
        //---------------------------------------------------
        // 削除ボタン
        //---------------------------------------------------
        else if(mHttpRequest.existence(sDELETE_BUTTON))
        {
            // Delete saves the form too; deleteEntry returns 0 on success or the result of endPage
            // on error, and any non-zero value is returned as the page result.
            setFields();
            int iResult;
            if(0 != ( iResult = deleteEntry()))
            {
                return iResult;
            }
            // Reached only after a successful removal.
            mSit[1].setIpFilteringTable(mIFT);
        }
        
        //---------------------------------------------------
        // カットボタン
        //---------------------------------------------------
        else if(mHttpRequest.existence(sCUT_BUTTON))
        {
            // Cut path: the selected entry is removed from the table and its values loaded into
            // the form.
            setFields();
            FilteringItemTable   fit;
            // A second Cut while one is pending is refused; the first cut entry now exists only in
            // the field array, and a second cut would overwrite it.
            if(iMODE_CUT == mPit[0].mMode)
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NOW_CUT_BY_CUT);
            }
            // A row must be selected, and it must also pass isEntry, otherwise the blank-row error
            // is shown.
            if(false == mHttpRequest.existence(sSELECT_FILTER_ITEMS))
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_CUT);
            }
            if(false == isEntry(mIFT, mHttpRequest.getParam(iSELECT_FILTER_ITEMS)))
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_CUT);
            }
            int iRow = mHttpRequest.getParam(iSELECT_FILTER_ITEMS);
            // The entry is taken out of the table and its values loaded into the form, so pressing
            // Add afterwards puts it back, at whatever row is selected then.
            fit = (FilteringItemTable)removeEntry(mIFT, iRow, true);
            // setCutFields writes into the array that setFields just made sure exists.
            String[] sValue = setCutFields(fit);
            mPit[0].mFields = sValue;
            mPit[0].mMode = iMODE_CUT;
            // The table is handed back here because removeEntry changed it.
            mSit[1].setIpFilteringTable(mIFT);
        }
        
        //---------------------------------------------------
        // コピーボタン
        //---------------------------------------------------
        else if(mHttpRequest.existence(sCOPY_BUTTON))
        {
            // Copy path: same selection checks as Cut, but the entry stays in the table.
            setFields();
            FilteringItemTable  fit;
            // Copy is refused while a cut is pending, because loading the copy would overwrite the
            // cut entry's values; a copy over an earlier copy is allowed.
            if(iMODE_CUT == mPit[0].mMode)
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NOW_CUT_BY_COPY);
            }
            if(false == mHttpRequest.existence(sSELECT_FILTER_ITEMS))
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_COPY);
            }
            if(false == isEntry(mIFT, mHttpRequest.getParam(iSELECT_FILTER_ITEMS)))
            {
                return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_COPY);
            }
            int iRow = mHttpRequest.getParam(iSELECT_FILTER_ITEMS);
            // getEntry reads the entry without removing it, so only the form is loaded.
            fit = (FilteringItemTable)getEntry(mIFT, iRow);
            String[] sValue = setCopyFields(fit);
            mPit[0].mFields = sValue;
            // The table is handed back even though Copy does not remove anything.
            mPit[0].mMode = iMODE_COPY;
            mSit[1].setIpFilteringTable(mIFT);
        }
        
        //---------------------------------------------------
        // OKボタン (メモリテーブルへ反映)
        //---------------------------------------------------
        else if(mHttpRequest.existence(sOK_BUTTON))
        {
            // OK keeps the form values and the default mode that setFields just wrote, then leaves
            // for page 3010 without adding an entry.
            setFields();
            return endPage(false, iRETURN_PAGE_NUMBER, 2);
        }
        // Add, Delete, Cut, Copy and a request with no known button all end here, redisplaying
        // this page.
        return endPage(false, iTHIS_PAGE_NUMBER, 0);
    }
    
    //=========================================================
    // 構築処理開始
    //=========================================================
    /*------------------------------------------------------*/
    /* 引数                                                 */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    public void buildHTML()
    {
        // Request parameter 0003 is set to this page's number before sequencer runs with this
        // object, whose insertHTML and editHTML hooks answer per display ID.
        mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
        sequencer(this);
    }
    
    //=========================================================
    // 挿入処理
    //=========================================================
    /*------------------------------------------------------*/
    /* 引数:int id 提示ID                                   */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected String insertHTML(int id)
    {
        String sResult = null;
        switch(id)
        {
            // The entry list builder: it returns the OPTION lines for the list box and null for
            // every other ID.
            case iFILTER_ITEMS_LIST: //フィルター基準リスト(1139)
            {
                //------------------------------------------------------
                //フィルター基準
                //------------------------------------------------------
                String sInsertText = "";
                // One OPTION per existing entry in entry-number order: each number 1 to 64 is
                // looked up among the items, and numbers with no entry add nothing. With entries
                // numbered 1, 2 and 5 the list shows three lines in that order.
                for (int iEntryNumber = 1; iEntryNumber <= 64; iEntryNumber++)
                {
                    String sOneLine = new String();
                    sOneLine = "<OPTION VALUE ="+iEntryNumber+" >";
                    // Linear scan of mEntryCount items for each of the 64 numbers; break stops at
                    // the first item with that number.
                    for (int iIndex=0; iIndex < mIFT.mEntryCount;iIndex++)
                    {
                        if (iEntryNumber == mIFT.mItem[iIndex].mEntryNumber)
                        {
                            sOneLine += setIftInsertString(iIndex);
                            sInsertText += sOneLine + "\r\n";
                            break;
                        }
                    }
                }
                // A blank option valued one past the entry count closes the list; with 3 entries
                // its value is 4, giving Add a row after the last entry.
                sResult = sInsertText += "<OPTION VALUE ="+(mIFT.mEntryCount+1)+" >"+"\r\n";
                break;
            }
            default:
                sResult = null;
                break;
        }
        return sResult;
    }
    
    //=========================================================
    // 編集処理
    //=========================================================
    /*------------------------------------------------------*/
    /* 引数:int id, String sHTML                            */
    /*     :id : 提示ID                                     */
    /*     :sHTML   : 編集対象文字列                        */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected String editHTML(int id, String sHTML)
    {
        String sResult = sHTML;
        // The saved field array, or null before any form has been saved and after a successful
        // Add; when null, every form control below is returned unchanged.
        String[] sValue = (String[])mPit[0].mFields;
        switch(id)
        {
            case iDEFAULT_MODE_PASS: //使用する(1205)
            case iDEFAULT_MODE_CUT: //使用しない(1206)
            {
                // The default mode radio is drawn from the table itself, not the field array, so
                // it is marked even when the array is null.
                sResult = setRadioButton(sHTML, id,   mIFT.mDefaultMode, iDefaultModeNames, iDefaultModeValues);
                break;
            }
            
            case iMODE_ACTION_OPT_PASS: //転送(1101)
            case iMODE_ACTION_OPT_CUT:  //拒否(切断)(1102)
            case iMODE_ACTION_OPT_NC_CUT: //拒否(非切断)(1103)
            case iMODE_ACTION_OPT_MON: //確認(1104)
            case iIN_OPT_ANY_PORT: //すべてのIF(1105)
            case iIN_OPT_LAN_PORT: //LANポート(1106)
            case iIN_OPT_SIO_PORT: //SIOポート(全体)(1107)
            case iIN_OPT_SIO_P1: //SIOポート1(1108)
            case iIN_OPT_SIO_P2: //SIOポート2(1109)
            case iIN_OPT_OWN_APP: //本装置(外付け機器含む)(1110)
            case iOUT_OPT_ANY_PORT: //すべてのIF(1111)
            case iOUT_OPT_LAN_PORT: //LANポート(1112)
            case iOUT_OPT_SIO_PORT: //SIOポート(全体)(1113)
            case iOUT_OPT_SIO_P1: //SIOポート1(1114)
            case iOUT_OPT_SIO_P2: //SIOポート2(1115)
            case iOUT_OPT_OWN_APP: //本装置(外付け機器含む)(1116)
            case iEDIT_IP_SRC: //送信元IPアドレス編集ボックス(0201)
            case iEDIT_IP_DEST: //送信先IPアドレス編集ボックス(0202)
            case iRADIO_IP_AND: //AND(1201)
            case iRADIO_IP_OR: //OR(1202)
            case iEDIT_PORT_SRC: //送信元ポートアドレス編集ボックス(0203)
            case iEDIT_PORT_DEST: //送信先ポートアドレス番号編集ボックス(0204)
            case iRADIO_PORT_AND: //AND(1203)
            case iRADIO_PORT_OR: //OR(1204)
            case iPROTOCOL_OPT_ANY: //すべて(1117)
            case iPROTOCOL_OPT_ICMP: //ICMP(1118)
            case iPROTOCOL_OPT_TCP: //TCP(1119)
            case iPROTOCOL_OPT_UDP: //UDP(1120)
            case iFLAGS_URG_OPT_NON: //指定なし(1121)
            case iFLAGS_URG_OPT_PLUS: //オン(1122)
            case iFLAGS_URG_OPT_MINUS: //オフ(1123)
            case iFLAGS_ACK_OPT_NON: //指定なし(1124)
            case iFLAGS_ACK_OPT_PLUS: //オン(1125)
            case iFLAGS_ACK_OPT_MINUS: //オフ(1126)
            case iFLAGS_PSH_OPT_NON: //指定なし(1127)
            case iFLAGS_PSH_OPT_PLUS: //オン(1128)
            case iFLAGS_PSH_OPT_MINUS: //オフ(1129)
            case iFLAGS_RST_OPT_NON: //指定なし(1130)
            case iFLAGS_RST_OPT_PLUS: //オン(1131)
            case iFLAGS_RST_OPT_MINUS: //オフ(1132)
            case iFLAGS_SYN_OPT_NON: //指定なし(1133)
            case iFLAGS_SYN_OPT_PLUS: //オン(1134)
            case iFLAGS_SYN_OPT_MINUS: //オフ(1135)
            case iFLAGS_FIN_OPT_NON: //指定なし(1136)
            case iFLAGS_FIN_OPT_PLUS: //オン(1137)
            case iFLAGS_FIN_OPT_MINUS: //オフ(1138)
            {
                // Slots as written by setFields: 0 action, 1 input port, 2 output port, 3 and 4
                // address texts, 5 address radio, 6 and 7 port texts, 8 port radio, 9 protocol, 10
                // TCP flags, 11 TCP flag mask.
                if(null != sValue)
                {
                    if((iMODE_ACTION_OPT_PASS == id) || (iMODE_ACTION_OPT_CUT == id)||
                        (iMODE_ACTION_OPT_NC_CUT == id) || (iMODE_ACTION_OPT_MON == id))
                    {
                        // Select and radio groups are marked by parsing the slot's text back to a
                        // number and matching it against that group's Values array.
                        sResult = setSelectPullDown(sHTML, id, Integer.parseInt(sValue[0]), iModeActionNames, iModeActionValues);
                        break;
                    }
                    if((iIN_OPT_ANY_PORT == id) || (iIN_OPT_LAN_PORT == id)||
                        (iIN_OPT_SIO_PORT == id) || (iIN_OPT_SIO_P1 == id) || (iIN_OPT_SIO_P2 == id) || (iIN_OPT_OWN_APP == id))
                    {
                        // Slot 1 holds the input port byte chosen by setFields or loaded by Cut
                        // and Copy.
                        sResult =  setSelectPullDown(sHTML, id, Integer.parseInt(sValue[1]), iInputPortFlagNames, iInputPortFlagValues);
                        break;
                    }
                    if((iOUT_OPT_ANY_PORT == id) || (iOUT_OPT_LAN_PORT == id)||
                        (iOUT_OPT_SIO_PORT == id) || (iOUT_OPT_SIO_P1 == id) || (iOUT_OPT_SIO_P2 == id) || (iOUT_OPT_OWN_APP == id))
                    {
                        // Slot 2 holds the output port byte, matched against the output Values
                        // array.
                        sResult =  setSelectPullDown(sHTML, id, Integer.parseInt(sValue[2]), iOutputPortFlagNames, iOutputPortFlagValues);
                        break;
                    }
                    if(iEDIT_IP_SRC == id)
                    {
                        // Text boxes get the saved raw text back as their value, so input that
                        // failed validation is shown again.
                        sResult = P0000V30.insertValue(sHTML, sValue[3]);
                        break;
                    }
                    if(iEDIT_IP_DEST == id)
                    {
                        sResult = P0000V30.insertValue(sHTML, sValue[4]);
                        break;
                    }
                    if((iRADIO_IP_AND == id) || (iRADIO_IP_OR == id))
                    {
                        // Slot 5 holds the address combination value, which may be the trailing 0
                        // that leaves both radios unmarked.
                        sResult = setRadioButton(sHTML, id,   Integer.parseInt(sValue[5]), iIpCheckModeNames, iIpCheckModeValues);
                        break;
                    }
                    if(iEDIT_PORT_SRC == id)
                    {
                        sResult = P0000V30.insertValue(sHTML, sValue[6]);
                        break;
                    }
                    if(iEDIT_PORT_DEST == id)
                    {
                        sResult = P0000V30.insertValue(sHTML, sValue[7]);
                        break;
                    }
                    if((iRADIO_PORT_AND == id) || (iRADIO_PORT_OR == id))
                    {
                        // Slot 8 holds the port combination value, with the same trailing 0 for no
                        // choice.
                        sResult = setRadioButton(sHTML, id,   Integer.parseInt(sValue[8]), iPortCheckModeNames, iPortCheckModeValues);
                        break;
                    }
                    if((iPROTOCOL_OPT_ANY == id) || (iPROTOCOL_OPT_ICMP == id) || 
                        (iPROTOCOL_OPT_TCP == id) || (iPROTOCOL_OPT_UDP == id))
                    {
                        // Slot 9 holds the protocol number, 0, 1, 6 or 17.
                        sResult = setSelectPullDown(sHTML, id, Integer.parseInt(sValue[9]), iProtocolNumberNames, iProtocolNumberValues);
                        break;
                    }
                    if((iFLAGS_URG_OPT_NON == id) || (iFLAGS_URG_OPT_PLUS== id) || (iFLAGS_URG_OPT_MINUS == id) )
                    {
                        // A clear mask bit means no condition on URG, so the none option is
                        // marked; mask set with flag set marks on, and mask set with flag clear
                        // marks off. Example: mask with bit 5 and flags without it marks option
                        // 1123.
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_URG))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_URG))
                            {
                                if(iFLAGS_URG_OPT_PLUS == id)
                                {
                                    sResult = P0000V30.insertString(sHTML, "SELECTED");
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_URG_OPT_MINUS == id)
                                {
                                    sResult = P0000V30.insertString(sHTML, "SELECTED");
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_URG_OPT_NON == id)
                            {
                                sResult = P0000V30.insertString(sHTML, "SELECTED");
                            }
                            break;
                        }
                    }
                    // ACK follows the same three-way choice using bit 4 of mask and flags.
                    if((iFLAGS_ACK_OPT_NON == id) || (iFLAGS_ACK_OPT_PLUS== id) || (iFLAGS_ACK_OPT_MINUS == id) )
                    {
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_ACK))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_ACK))
                            {
                                if(iFLAGS_ACK_OPT_PLUS == id)
                                {
                                    // The option fragment is split at each >: the first piece plus
                                    // " >" is passed to insertString with SELECTED, and the next
                                    // piece is appended after it.
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    String sDisOption = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML = st.nextToken();
                                    sResult = sDisOption + sHTML;
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_ACK_OPT_MINUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML += st.nextToken();
                                    sResult = sHTML;
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_ACK_OPT_NON == id)
                            {
                                StringTokenizer st = new StringTokenizer(sHTML, ">");
                                sHTML = st.nextToken() + " >";
                                sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                sHTML += st.nextToken();
                                sResult = sHTML;
                            }
                            break;
                        }
                    }
                    // PSH uses bit 3 with the same three-way choice and split.
                    if((iFLAGS_PSH_OPT_NON == id) || (iFLAGS_PSH_OPT_PLUS== id) || (iFLAGS_PSH_OPT_MINUS == id) )
                    {
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_PSH))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_PSH))
                            {
                                if(iFLAGS_PSH_OPT_PLUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    String sDisOption = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML = st.nextToken();
                                    sResult = sDisOption + sHTML;
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_PSH_OPT_MINUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML += st.nextToken();
                                    sResult = sHTML;
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_PSH_OPT_NON == id)
                            {
                                StringTokenizer st = new StringTokenizer(sHTML, ">");
                                sHTML = st.nextToken() + " >";
                                sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                sHTML += st.nextToken();
                                sResult = sHTML;
                            }
                            break;
                        }
                    }
                    // RST uses bit 2 with the same three-way choice and split.
                    if((iFLAGS_RST_OPT_NON == id) || (iFLAGS_RST_OPT_PLUS== id) || (iFLAGS_RST_OPT_MINUS == id) )
                    {
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_RST))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_RST))
                            {
                                if(iFLAGS_RST_OPT_PLUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    String sDisOption = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML = st.nextToken();
                                    sResult = sDisOption + sHTML;
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_RST_OPT_MINUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML += st.nextToken();
                                    sResult = sHTML;
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_RST_OPT_NON == id)
                            {
                                StringTokenizer st = new StringTokenizer(sHTML, ">");
                                sHTML = st.nextToken() + " >";
                                sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                sHTML += st.nextToken();
                                sResult = sHTML;
                            }
                            break;
                        }
                    }
                    // SYN uses bit 1 with the same three-way choice and split.
                    if((iFLAGS_SYN_OPT_NON == id) || (iFLAGS_SYN_OPT_PLUS== id) || (iFLAGS_SYN_OPT_MINUS == id) )
                    {
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_SYN))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_SYN))
                            {
                                if(iFLAGS_SYN_OPT_PLUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    String sDisOption = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML = st.nextToken();
                                    sResult = sDisOption + sHTML;
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_SYN_OPT_MINUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML += st.nextToken();
                                    sResult = sHTML;
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_SYN_OPT_NON == id)
                            {
                                StringTokenizer st = new StringTokenizer(sHTML, ">");
                                sHTML = st.nextToken() + " >";
                                sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                sHTML += st.nextToken();
                                sResult = sHTML;
                            }
                            break;
                        }
                    }
                    // FIN uses bit 0 with the same three-way choice and split.
                    if((iFLAGS_FIN_OPT_NON == id) || (iFLAGS_FIN_OPT_PLUS== id) || (iFLAGS_FIN_OPT_MINUS == id) )
                    {
                        if(ByteEx.testBit(StringEx.toByte(sValue[11]), iBIT_FLAGS_FIN))
                        {
                            if(ByteEx.testBit(StringEx.toByte(sValue[10]), iBIT_FLAGS_FIN))
                            {
                                if(iFLAGS_FIN_OPT_PLUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    String sDisOption = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML = st.nextToken();
                                    sResult = sDisOption + sHTML;
                                }
                                break;
                            }
                            else
                            {
                                if(iFLAGS_FIN_OPT_MINUS == id)
                                {
                                    StringTokenizer st = new StringTokenizer(sHTML, ">");
                                    sHTML = st.nextToken() + " >";
                                    sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                    sHTML += st.nextToken();
                                    sResult = sHTML;
                                }
                                break;
                            }
                        }
                        else
                        {
                            if(iFLAGS_FIN_OPT_NON == id)
                            {
                                StringTokenizer st = new StringTokenizer(sHTML, ">");
                                sHTML = st.nextToken() + " >";
                                sHTML = P0000V30.insertString(sHTML, "SELECTED");
                                sHTML += st.nextToken();
                                sResult = sHTML;
                            }
                            break;
                        }
                    }
                }
                // Each call handles one option ID, so the three options of a flag are marked or
                // left alone independently.
                break;
            }
            default:
                sResult = sHTML;
                break;
        }
        return sResult;
    }
    
    //=========================================================
    // マクロ変換処理
    //=========================================================
    /*------------------------------------------------------*/
    /* 引数:int id, String sHTML                            */
    /*     :id : 提示ID                                     */
    /*     :sHTML   : マクロ変換文字列                      */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected String makeHTML(int id, String sHTML)
    {
        // This page has no macro conversions; null is returned for every ID.
        return null;
    }

    
    //=========================================================
    // 参照処理
    //=========================================================
    /*------------------------------------------------------*/
    /* 引数:int id, String sHTML                            */
    /*     :id : 提示ID                                     */
    /*     :sHTML   : 参照対象文字列                        */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected void referenceHTML(int id, String sHTML)
    {
    }
    
    //=========================================================
    // 個別メソッド
    //=========================================================
    
    /*------------------------------------------------------*/
    /* 戻り:String: 動作種類                                */
    /* 引数:byte mode: 動作種類値                           */
    /*                                                      */
    /* 説明: */
    /*------------------------------------------------------*/
    protected String getModeString(byte mode)
    {
        String sResult = null;
        
        // A byte switch on int constants compiles because 0, 1, 2 and 4 fit in a byte; any other
        // value leaves the result null.
        switch(mode)
        {
            case iNFW_IFT_MODE_PASS:
                sResult =getReference(iMODE_ACTION_PASS);
                break;
            case iNFW_IFT_MODE_CUT:
                sResult =getReference(iMODE_ACTION_CUT);
                break;
            case iNFW_IFT_MODE_NC_CUT:
                sResult =getReference(iMODE_ACTION_NC_CUT);
                break;
            case iNFW_IFT_MODE_MON:
                sResult =getReference(iMODE_ACTION_MON);
                break;
            default:
                break;
        }
        return sResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り:String: 入力ポート文字列                        */
    /* 引数:byte flag: ポートフラグ値                       */
    /*                                                      */
    /* 説明: */
    /*------------------------------------------------------*/
    protected String getInputPortFlagString(byte flag)
    {
        String sResult = null;
        // Tests run in priority order: LAN bit first, then both SIO bits for the whole SIO port,
        // then each SIO bit alone, then own device, and a zero byte means any interface. A byte
        // with only bits 2 to 5 set matches none and gives null.
        if(ByteEx.testBit(flag, iBIT_IN_LAN_PORT))
        {
            sResult = getReference(iIN_LAN_PORT);
        }
        else if(ByteEx.testBit(flag, iBIT_IN_SIO_P1)&& ByteEx.testBit(flag, iBIT_IN_SIO_P2))
        {
            sResult = getReference(iIN_SIO_PORT);
        }
        else if(ByteEx.testBit(flag, iBIT_IN_SIO_P1))
        {
            sResult = getReference(iIN_SIO_P1);
        }
        else if(ByteEx.testBit(flag, iBIT_IN_SIO_P2))
        {
            sResult = getReference(iIN_SIO_P2);
        }
        else if(ByteEx.testBit(flag, iBIT_IN_OWN_APP))
        {
            sResult = getReference(iIN_OWN_APP);
        }
        else if(0 == flag)
        {
            sResult = getReference(iIN_ANY_PORT);
        }
        return sResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り:String: 出力ポート文字列                        */
    /* 引数:byte flag: ポートフラグ値                       */
    /*                                                      */
    /* 説明: */
    /*------------------------------------------------------*/
    protected String getOutputPortFlagString(byte flag)
    {
        String sResult = null;
        // Same priority order as the input side, using the output bit positions and texts.
        if(ByteEx.testBit(flag, iBIT_OUT_LAN_PORT))
        {
            sResult = getReference(iOUT_LAN_PORT);
        }
        else if(ByteEx.testBit(flag, iBIT_OUT_SIO_P1)&& ByteEx.testBit(flag, iBIT_OUT_SIO_P2))
        {
            sResult = getReference(iOUT_SIO_PORT);
        }
        else if(ByteEx.testBit(flag, iBIT_OUT_SIO_P1))
        {
            sResult = getReference(iOUT_SIO_P1);
        }
        else if(ByteEx.testBit(flag, iBIT_OUT_SIO_P2))
        {
            sResult = getReference(iOUT_SIO_P2);
        }
        else if(ByteEx.testBit(flag, iBIT_OUT_OWN_APP))
        {
            sResult = getReference(iOUT_OWN_APP);
        }
        else if(0 == flag)
        {
            sResult = getReference(iOUT_ANY_PORT);
        }
        return sResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り: String: プロトコル番号文字列                   */
    /* 引数: byte    protocol: プロトコル番号値             */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected String getProtocolNumberString(byte protocol)
    {
        String sResult = null;
        
        // Only 0, 1, 6 and 17 have texts; other protocol numbers give null.
        switch(protocol)
        {
            case iNFW_IFT_PROTOCOL_ANY:
                sResult = getReference(iPROTOCOL_ANY);
                break;
            case iNFW_IFT_PROTOCOL_ICMP:
                sResult = getReference(iPROTOCOL_ICMP);
                break;
            case iNFW_IFT_PROTOCOL_TCP:
                sResult = getReference(iPROTOCOL_TCP);
                break;
            case iNFW_IFT_PROTOCOL_UDP:
                sResult = getReference(iPROTOCOL_UDP);
                break;
            default:
                break;
        }
        return sResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り: String: TCPフラグ文字列                        */
    /* 引数: byte    tcpFlags:                              */
    /*     : byte    tcpFlagsMask:                          */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected String getTcpFlagsString(byte tcpFlags, byte tcpFlagsMask)
    {
        // Builds a comma-ended list, in the order URG, ACK, PSH, RST, SYN, FIN, of each flag whose
        // mask bit is set, choosing on or off text by its flag bit. Example: mask bits 5 and 1
        // with flag bit 5 gives the URG-on text, a comma, the SYN-off text and a comma.
        String sResult = new String();

        if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_URG))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_URG))
            {
                sResult = sResult + getReference(iFLAGS_URG_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_URG_MINUS) + ",";
            }
        }
        if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_ACK))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_ACK))
            {
                sResult = sResult + getReference(iFLAGS_ACK_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_ACK_MINUS) + ",";
            }
        }
         if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_PSH))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_PSH))
            {
                sResult = sResult + getReference(iFLAGS_PSH_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_PSH_MINUS) + ",";
            }
        }
          if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_RST))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_RST))
            {
                sResult = sResult + getReference(iFLAGS_RST_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_RST_MINUS) + ",";
            }
        }
           if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_SYN))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_SYN))
            {
                sResult = sResult + getReference(iFLAGS_SYN_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_SYN_MINUS) + ",";
            }
        }
              if (ByteEx.testBit(tcpFlagsMask, iBIT_FLAGS_FIN))
        {
            if (ByteEx.testBit(tcpFlags, iBIT_FLAGS_FIN))
            {
                sResult = sResult + getReference(iFLAGS_FIN_PLUS) + ",";
            }
            else
            {
                sResult = sResult + getReference(iFLAGS_FIN_MINUS) + ",";
            }
        }
        // With no mask bits the string stays empty, and the single text 1460 is returned instead.
        if (sResult.equals(""))
        {
            sResult = getReference(iTCP_FLAGS_ALL_OFF);
        }
        return sResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り:byte:tcpFlags値                                 */
    /* 引数:int: get値                                      */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected byte getTcpFlags(int iCode)
    {
        // Only the on options set a bit; none, off and any unknown code give 0, so off and none
        // differ only in the mask.
        byte bResult = 0x00;
        switch (iCode)
        {

            case iFLAGS_URG_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_URG);
                break;
            case iFLAGS_ACK_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_ACK);
                break;
            case iFLAGS_PSH_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_PSH);
                break;
            case iFLAGS_RST_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_RST);
                break;
            case iFLAGS_SYN_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_SYN);
                break;
            case iFLAGS_FIN_OPT_PLUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_FIN);
                break;
            default:
                break;
        }
        return bResult;
    }

   /*------------------------------------------------------*/
    /* 戻り: byte:tcpFlagsMask値                         */
    /* 引数:int: get値                                      */
    /*                                                      */
    /* 説明:                                                */
    /*------------------------------------------------------*/
    protected byte getTcpFlagsMask(int iCode)
    {
        // Both on and off set the mask bit for their flag, and none gives 0; a set mask bit
        // therefore marks a flag the rule tests.
        byte bResult = 0x00;
        switch (iCode)
        {
            case iFLAGS_URG_OPT_PLUS:
            case iFLAGS_URG_OPT_MINUS:
               bResult = ByteEx.setBit(bResult, iBIT_FLAGS_URG);
                break;
            case iFLAGS_ACK_OPT_PLUS:
            case iFLAGS_ACK_OPT_MINUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_ACK);
                break;
            case iFLAGS_PSH_OPT_PLUS:
            case iFLAGS_PSH_OPT_MINUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_PSH);
                break;
            case iFLAGS_RST_OPT_PLUS:
            case iFLAGS_RST_OPT_MINUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_RST);
                break;
            case iFLAGS_SYN_OPT_PLUS:
            case iFLAGS_SYN_OPT_MINUS:
                bResult = ByteEx.setBit(bResult, iBIT_FLAGS_SYN);
                break;
            case iFLAGS_FIN_OPT_PLUS:
            case iFLAGS_FIN_OPT_MINUS:
                    bResult = ByteEx.setBit(bResult, iBIT_FLAGS_FIN);
                break;
            default:
                break;
        }
        return bResult;
    }
    
    /*------------------------------------------------------*/
    /* 戻り:void                                            */
    /* 引数:なし                                            */
    /*                                                      */
    /* 説明:リクエストの入力値を画面情報へ保持              */
    /*------------------------------------------------------*/
    protected void setFields()
    {
        // The default mode radio is written straight into the table and the table handed back at
        // once, so that choice is kept even when no entry is added.
        mIFT.mDefaultMode = (byte)getRadioButton(mHttpRequest.getParam(iRADIO_DEFAULT_MODE), iDefaultModeNames, iDefaultModeValues);
        mSit[1].setIpFilteringTable(mIFT);
                
        String[] sValue = (String[])mPit[0].mFields;
        // The existing array is reused when present, so values loaded by Cut or Copy are
        // overwritten by the posted form; otherwise a fresh 12-slot array is made.
        if(null == sValue)
        {
            sValue = new String[12];
        }
        // Select and radio choices are mapped to their stored values and kept as byte text;
        // free-text fields are kept raw for setAddFit to parse.
        sValue[0] = StringEx.valueOf((byte)getSelectPullDown(mHttpRequest.getParam(iSELECT_MODE_ACTION), iModeActionNames, iModeActionValues));
        sValue[1] = StringEx.valueOf((byte)getSelectPullDown(mHttpRequest.getParam(iSELECT_IN), iInputPortFlagNames, iInputPortFlagValues));
        sValue[2] = StringEx.valueOf((byte)getSelectPullDown(mHttpRequest.getParam(iSELECT_OUT), iOutputPortFlagNames, iOutputPortFlagValues));
        // Address and port boxes are read by their string keys, which return the posted text.
        sValue[3] = mHttpRequest.getParam(sEDIT_IP_SRC);
        sValue[4] = mHttpRequest.getParam(sEDIT_IP_DEST);
        sValue[5] = StringEx.valueOf((byte)getRadioButton(mHttpRequest.getParam(iRADIO_IP), iIpCheckModeNames, iIpCheckModeValues));
        sValue[6] = mHttpRequest.getParam(sEDIT_PORT_SRC);
        sValue[7] = mHttpRequest.getParam(sEDIT_PORT_DEST);
        sValue[8] = StringEx.valueOf((byte)getRadioButton(mHttpRequest.getParam(iRADIO_PORT), iPortCheckModeNames, iPortCheckModeValues));
        sValue[9] = StringEx.valueOf((byte)getSelectPullDown(mHttpRequest.getParam(iSELECT_PROTOCOL), iProtocolNumberNames, iProtocolNumberValues));
        // Each flag select contributes at most its own bit, so OR-ing the six results gives the
        // full flags byte. Example: URG on, SYN off and the rest none gives a flags byte with bit
        // 5 only.
        sValue[10] = StringEx.valueOf((byte)(
        getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_URG)) |   getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_ACK)) |   
        getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_PSH))  | getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_RST)) | 
        getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_SYN)) |getTcpFlags(mHttpRequest.getParam(iSELECT_FLAGS_FIN))));
        // The mask is built the same way; for the example above it holds bits 5 and 1.
        sValue[11] = StringEx.valueOf((byte)(
            getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_URG)) |   getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_ACK)) |   
            getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_PSH))  | getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_RST)) | 
            getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_SYN)) |getTcpFlagsMask(mHttpRequest.getParam(iSELECT_FLAGS_FIN))));
        // Storing the array in the page information keeps it for the next request and for
        // editHTML.
        mPit[0].mFields = sValue;
        
    }
    
    /*==================================================*/
    /* 引数:なし                                        */
    /* 戻り:FilteringItemTable                          */
    /*                                                  */
    /* 説明:フィルタリング情報テーブル設定              */
    /*==================================================*/
    protected FilteringItemTable setAddFit() throws NwgPageException
    {
        FilteringItemTable   fit = null;
        
        // setFields runs again here and the array it leaves is what gets checked, so the values
        // are those of the current request.
        setFields();
        String[]    sValue = (String[])mPit[0].mFields;
        try
        {
            // Each address text is split into an address part and a mask part, and each helper is
            // given the error number for its side.
            String sSourceIpAddress = getIpAddressField(sValue[3], iERROR_INVALID_IP_SOURCE);
            String sSourceSubnetMask = getSubnetMaskField(sValue[3], iERROR_INVALID_IP_SOURCE);
            String sDestinationIpAddress = getIpAddressField(sValue[4], iERROR_INVALID_IP_DESTINATION);
            String sDestinationSubnetMask = getSubnetMaskField(sValue[4], iERROR_INVALID_IP_DESTINATION);
            byte bCheckMode = 0;
            // Address bits follow from which sides are filled: both sides take the posted AND or
            // OR value, source alone sets bit 4, destination alone sets bit 5, and neither leaves
            // the address bits clear.
            if ((false == sSourceIpAddress.equals("")) && (false == sSourceSubnetMask.equals(""))
                && (false == sDestinationIpAddress.equals("")) && (false == sDestinationSubnetMask.equals("")))
            {
                // With both sides filled the radio must be chosen; the trailing no-selection value
                // 0 raises error 2.
                if (iIpCheckModeValues[iIpCheckModeValues.length-1] == StringEx.toByte(sValue[5]))
                {
                  throw new NwgPageException(iERROR_NON_SELECT_RADIO_IP);
                }
                // OR-ing leaves the port bits free for the next step, as they sit in bits 0 to 2.
                bCheckMode |= StringEx.toByte(sValue[5]);
            }
             else if ((false == sSourceIpAddress.equals("")) && (false == sSourceSubnetMask.equals("")))
            {
                bCheckMode = ByteEx.setBit(bCheckMode, iBIT_IP_SOURCE);
            }
             else if ((false == sDestinationIpAddress.equals("")) && (false == sDestinationSubnetMask.equals("")))        
            {
                bCheckMode = ByteEx.setBit(bCheckMode, iBIT_IP_DESTINATION);
             }
            // Port texts are split into start and end the same way, with errors 3 and 4 for the
            // two sides.
            String sStartSourcePortNumber = getStartPortField(sValue[6], iERROR_INVALID_PORT_SOURCE);
            String sEndSourcePortNumber = getEndPortField(sValue[6], iERROR_INVALID_PORT_SOURCE);
            String sStartDestinationPortNumber = getStartPortField(sValue[7], iERROR_INVALID_PORT_DESTINATION);
            String sEndDestinationPortNumber = getEndPortField(sValue[7], iERROR_INVALID_PORT_DESTINATION);

            // Port bits follow the address rule: both sides take the posted AND or OR value, else
            // source sets bit 0 or destination bit 1. A missing radio with both sides filled
            // raises error 5.
            if((false == sStartSourcePortNumber.equals("")) && (false == sEndSourcePortNumber.equals(""))
                && (false == sStartDestinationPortNumber.equals("")) && (false == sEndDestinationPortNumber.equals("")))
            {
                if (iPortCheckModeValues[iPortCheckModeValues.length-1] == StringEx.toByte(sValue[8]))
                {
                  throw new NwgPageException(iERROR_NON_SELECT_RADIO_PORT);
                }
                bCheckMode |= StringEx.toByte(sValue[8]);
            }
             else if ((false == sStartSourcePortNumber.equals("")) && (false == sEndSourcePortNumber.equals("")))
            {
                bCheckMode = ByteEx.setBit(bCheckMode, iBIT_PORT_SOURCE);
            }
             else if ((false == sStartDestinationPortNumber.equals("")) && (false == sEndDestinationPortNumber.equals("")))        
            {
                bCheckMode = ByteEx.setBit(bCheckMode, iBIT_PORT_DESTINATION);
             }
             
            // Range order is checked only for a side the rule tests, the OR bit counting for both
            // sides. Example: source start 2000 and end 1000 with bit 0 set raises error 3.
            if((ByteEx.testBit(bCheckMode, iBIT_PORT_OR) || (ByteEx.testBit(bCheckMode, iBIT_PORT_SOURCE)))
                && (P0000V30.getPortNumber(sStartSourcePortNumber) > P0000V30.getPortNumber(sEndSourcePortNumber)))
            {
                throw new NwgPageException(iERROR_INVALID_PORT_SOURCE);
            }
            // Same range order check for the destination side, raising error 4.
            if( (ByteEx.testBit(bCheckMode, iBIT_PORT_OR) || (ByteEx.testBit(bCheckMode, iBIT_PORT_DESTINATION)))
                && (P0000V30.getPortNumber(sStartDestinationPortNumber) > P0000V30.getPortNumber(sEndDestinationPortNumber)))
            {
                throw new NwgPageException(iERROR_INVALID_PORT_DESTINATION);
            }
            
                // Remaining select values go into the record as parsed bytes.
                fit = new FilteringItemTable();
                fit.mMode = StringEx.toByte(sValue[0]);
                fit.mInputPortFlag = StringEx.toByte(sValue[1]);
                fit.mOutputPortFlag = StringEx.toByte(sValue[2]);
                fit.mCheckMode = bCheckMode;
            // Addresses and masks are filled for both sides whatever the check mode;
            // setIftInsertString and setCutFields show a side only when its bit or the OR bit is
            // set.
            fit.mSourceIpAddress = toIpAddress(sSourceIpAddress,true,iERROR_INVALID_IP_SOURCE) ;
            fit.mSourceSubnetMask = toIpAddress(sSourceSubnetMask,true, iERROR_INVALID_IP_SOURCE);
            fit.mDestinationIpAddress = toIpAddress(sDestinationIpAddress,true,iERROR_INVALID_IP_DESTINATION) ;
            fit.mDestinationSubnetMask = toIpAddress(sDestinationSubnetMask,true, iERROR_INVALID_IP_DESTINATION);
            // Ports are narrowed to short, so a port above 32767 is stored as a negative short;
            // the display code masks with 0xffff to read it back, turning -1 into 65535.
            fit.mStartSourcePortNumber = (short)P0000V30.getPortNumber(sStartSourcePortNumber);
            fit.mEndSourcePortNumber = (short)P0000V30.getPortNumber(sEndSourcePortNumber);
            fit.mStartDestinationPortNumber = (short)P0000V30.getPortNumber(sStartDestinationPortNumber);
            fit.mEndDestinationPortNumber = (short)P0000V30.getPortNumber(sEndDestinationPortNumber);
            fit.mProtocolNumber = StringEx.toByte(sValue[9]);
            // Flags and mask come from slots 10 and 11 as built by setFields.
            fit.mTcpFlags = StringEx.toByte(sValue[10]);
            fit.mTcpFlagsMask = StringEx.toByte(sValue[11]);
                
        }
        catch(NwgPageException npe)
        {
            // The exception is rethrown with the same number, so processPOST's catch reports the
            // original error.
            throw new NwgPageException(npe.getNumber());
        }
        return fit;
    }
    
    /*==================================================*/
    /* 引数:FilteringItemTable fit                      */
    /* 戻り:String[]                                    */
    /*                                                  */
    /* 説明:カットしたエントリを画面情報へ設定          */
    /*==================================================*/
    protected String[] setCutFields(FilteringItemTable fit)
    {
        // Reverse of setFields for one stored entry; it writes into the array already in
        // mPit[0].mFields, which processPOST makes sure exists by calling setFields just before.
        String[] sValue = (String[])mPit[0].mFields;
        sValue[0] = StringEx.valueOf((byte)(fit.mMode));
        sValue[1] = StringEx.valueOf((byte)(fit.mInputPortFlag));
        sValue[2] = StringEx.valueOf((byte)(fit.mOutputPortFlag));
        // An address side is shown when its bit or the OR bit is set, otherwise the box is left
        // empty, so an unchanged re-add gives back the same address bits.
        if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_IP_SOURCE))
        {
                sValue[3] = getIpAddressAndMaskString(fit.mSourceIpAddress ,fit.mSourceSubnetMask);
        }
        else
        {
               sValue[3] = "";
        }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_IP_DESTINATION))
        {
                sValue[4] = getIpAddressAndMaskString(fit.mDestinationIpAddress ,fit.mDestinationSubnetMask);
        }
        else
        {
               sValue[4] = "";
        }
            // The radio value is rebuilt from the bits: both side bits give AND, bit 6 gives OR,
            // and anything else the trailing 0, which leaves no radio marked.
            if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_SOURCE) && ByteEx.testBit(fit.mCheckMode, iBIT_IP_DESTINATION))
            {
                sValue[5] = StringEx.valueOf((byte)iIpCheckModeValues[0]);
            }
             else if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR))
             {
                sValue[5] = StringEx.valueOf((byte)(iIpCheckModeValues[1]));
             }
            else
            {
                sValue[5] = StringEx.valueOf((byte)(iIpCheckModeValues[iIpCheckModeValues.length-1]));
            }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_PORT_SOURCE))
        {
                // Port numbers are masked with 0xffff so values stored as negative shorts show as
                // 0 to 65535 again.
                sValue[6] = getPortNumberStartEndString(fit.mStartSourcePortNumber & 0xffff, fit.mEndSourcePortNumber & 0xffff);
        }
         else
        {
               sValue[6] = "";
        }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_PORT_DESTINATION))
        {
                sValue[7] = getPortNumberStartEndString(fit.mStartDestinationPortNumber & 0xffff, fit.mEndDestinationPortNumber & 0xffff);
        }
         else
        {
               sValue[7] = "";
        }
            // The port radio is rebuilt the same way from bits 0, 1 and 2.
            if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_SOURCE) && ByteEx.testBit(fit.mCheckMode, iBIT_PORT_DESTINATION))
            {
                sValue[8] = StringEx.valueOf((byte)iPortCheckModeValues[0]);
            }
             else if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR))
             {
                sValue[8] = StringEx.valueOf((byte)(iPortCheckModeValues[1]));
             }
            else
            {
                sValue[8] = StringEx.valueOf((byte)(iPortCheckModeValues[iPortCheckModeValues.length-1]));
            }
        // Protocol, flags and mask are copied as they are, so the selects show the entry's
        // original choices.
        sValue[9] = StringEx.valueOf((byte)(fit.mProtocolNumber));
        sValue[10] =  StringEx.valueOf((byte)fit.mTcpFlags);
        sValue[11] = StringEx.valueOf((byte)fit.mTcpFlagsMask);
        return sValue;
    }
    
     /*==================================================*/
    /* 引数:FilteringItemTable fit                      */
    /* 戻り:String[]                                    */
    /*                                                  */
    /* 説明:コピーしたエントリを画面情報へ設定          */
    /*==================================================*/
    protected String[] setCopyFields(FilteringItemTable fit)
    {
        // Same conversion as setCutFields, slot for slot; the entry itself stays in the table.
        String[] sValue = (String[])mPit[0].mFields;
        
        sValue[0] = StringEx.valueOf((byte)(fit.mMode));
        sValue[1] = StringEx.valueOf((byte)(fit.mInputPortFlag));
        sValue[2] = StringEx.valueOf((byte)(fit.mOutputPortFlag));
        // Address text appears only for a side the entry tests, with the OR bit counting for both.
        if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_IP_SOURCE))
        {
                sValue[3] = getIpAddressAndMaskString(fit.mSourceIpAddress ,fit.mSourceSubnetMask);
        }
        else
        {
               sValue[3] = "";
        }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_IP_DESTINATION))
        {
                sValue[4] = getIpAddressAndMaskString(fit.mDestinationIpAddress ,fit.mDestinationSubnetMask);
        }
        else
        {
               sValue[4] = "";
        }
            // Address radio rebuilt from bits 4, 5 and 6 with the same priority as for a cut.
            if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_SOURCE) && ByteEx.testBit(fit.mCheckMode, iBIT_IP_DESTINATION))
            {
                sValue[5] = StringEx.valueOf((byte)iIpCheckModeValues[0]);
            }
             else if(ByteEx.testBit(fit.mCheckMode, iBIT_IP_OR))
             {
                sValue[5] = StringEx.valueOf((byte)(iIpCheckModeValues[1]));
             }
            else
            {
                sValue[5] = StringEx.valueOf((byte)(iIpCheckModeValues[iIpCheckModeValues.length-1]));
            }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_PORT_SOURCE))
        {
                // Port ranges are masked with 0xffff to undo the short narrowing.
                sValue[6] = getPortNumberStartEndString(fit.mStartSourcePortNumber & 0xffff , fit.mEndSourcePortNumber & 0xffff);
        }
         else
        {
               sValue[6] = "";
        }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR) || ByteEx.testBit(fit.mCheckMode,   iBIT_PORT_DESTINATION))
        {
                sValue[7] = getPortNumberStartEndString(fit.mStartDestinationPortNumber & 0xffff, fit.mEndDestinationPortNumber & 0xffff);
        }
        else
        {
               sValue[7] = "";
        }
        if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_SOURCE) && ByteEx.testBit(fit.mCheckMode, iBIT_PORT_DESTINATION))
           {
                sValue[8] = StringEx.valueOf((byte)iPortCheckModeValues[0]);
            }
            else if(ByteEx.testBit(fit.mCheckMode, iBIT_PORT_OR))
            {
                sValue[8] = StringEx.valueOf((byte)(iPortCheckModeValues[1]));
            }
           else
            {
                sValue[8] = StringEx.valueOf((byte)(iPortCheckModeValues[iPortCheckModeValues.length-1]));
           }
        sValue[9] = StringEx.valueOf((byte)(fit.mProtocolNumber));
        sValue[10] =  StringEx.valueOf((byte)fit.mTcpFlags);
        sValue[11] = StringEx.valueOf((byte)fit.mTcpFlagsMask);
        return sValue;
    }
    
   /*==================================================*/
    /* 引数:int iIndex                                  */
    /* 戻り:String                                      */
    /*                                                  */
    /* 説明:フィルター基準リストの1行分の表示文字列     */
    /*==================================================*/
    protected String setIftInsertString(int iIndex)
    {
        String sSet = new String();
        
        // Line layout, separated by spaces: entry number, action, input and output port joined by
        // a dash, source and destination address or the all text, address combine text, source and
        // destination ports or the all text, port combine text, protocol, and TCP flags.
        sSet = sSet + "" + mIFT.mItem[iIndex].mEntryNumber + " ";
        sSet = sSet + getModeString(mIFT.mItem[iIndex].mMode) + " ";
        sSet = sSet +   getInputPortFlagString(mIFT.mItem[iIndex].mInputPortFlag) + "-";
        sSet = sSet +   getOutputPortFlagString(mIFT.mItem[iIndex].mOutputPortFlag) + " ";
        
        // A side is shown when its own bit or the OR bit is set; otherwise the all text stands in
        // its place.
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_SOURCE) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_OR))
        {
            sSet = sSet + getIpAddressAndMaskString(mIFT.mItem[iIndex].mSourceIpAddress, mIFT.mItem[iIndex].mSourceSubnetMask) + " ";
        }
        else 
        {
            sSet = sSet + getReference(iIP_ADDRESS_INVALID) + " ";
        }
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_DESTINATION) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_OR))
        {
            sSet = sSet + getIpAddressAndMaskString(mIFT.mItem[iIndex].mDestinationIpAddress, mIFT.mItem[iIndex].mDestinationSubnetMask) + " ";
        }
        else 
        {
            sSet = sSet + getReference(iIP_ADDRESS_INVALID) + " ";
        }
        // Combine text by priority: both side bits give AND, then the OR bit, then source only,
        // destination only, and no bits give the no-check text.
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_SOURCE) && ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_DESTINATION))
        {
            sSet = sSet + getReference(iCHECK_MODE_AND) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_OR))
        {
            sSet = sSet + getReference(iCHECK_MODE_OR) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_SOURCE))
        {
            sSet = sSet + getReference(iCHECK_MODE_SRC) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_IP_DESTINATION))
        {
            sSet = sSet + getReference(iCHECK_MODE_DST) + " ";
        }
        else
        {
            sSet = sSet + getReference(iCHECK_MODE_NO_CHECK) + " ";
        }
        
        // Port sides and the port combine text follow the same rules with bits 0, 1 and 2.
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_SOURCE) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_OR))
        {
            sSet = sSet + getPortNumberStartEndString(mIFT.mItem[iIndex].mStartSourcePortNumber & 0xffff, mIFT.mItem[iIndex].mEndSourcePortNumber & 0xffff) + " ";
        }
        else 
        {
            sSet = sSet + getReference(iPORT_INVALID)  + " ";
        }
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_DESTINATION) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_OR))
        {
            sSet = sSet + getPortNumberStartEndString(mIFT.mItem[iIndex].mStartDestinationPortNumber & 0xffff, mIFT.mItem[iIndex].mEndDestinationPortNumber & 0xffff) + " ";
        }
        else 
        {
            sSet = sSet + getReference(iPORT_INVALID)  + " ";
        }
        if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_SOURCE) && ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_DESTINATION))
        {
            sSet = sSet + getReference(iCHECK_MODE_AND) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_OR))
        {
            sSet = sSet + getReference(iCHECK_MODE_OR) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_SOURCE))
        {
            sSet = sSet + getReference(iCHECK_MODE_SRC) + " ";
        }
        else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, iBIT_PORT_DESTINATION))
        {
            sSet = sSet + getReference(iCHECK_MODE_DST) + " ";
        }
        else
        {
            sSet = sSet + getReference(iCHECK_MODE_NO_CHECK) + " ";
        }
        // Protocol text, null for an unknown number.
        sSet = sSet +  getProtocolNumberString(mIFT.mItem[iIndex].mProtocolNumber) + " ";
        // The flag list ends the line, with its trailing comma kept.
        sSet = sSet + getTcpFlagsString (mIFT.mItem[iIndex].mTcpFlags, mIFT.mItem[iIndex].mTcpFlagsMask);
        return sSet;
    }
    
   /*==================================================*/
    /* 引数:なし                                        */
    /* 戻り:int: 0=正常, それ以外=エラーページ          */
    /*                                                  */
    /* 説明:選択エントリの削除                          */
    /*==================================================*/
    protected int deleteEntry()
    {
        // Returns endPage's result for a missing or blank selection and 0 after removing the
        // entry; processPOST returns any non-zero value as the page result.
        if(false == mHttpRequest.existence(sSELECT_FILTER_ITEMS))
        {
            return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_DELETE);
        }
        if(false == isEntry(mIFT, mHttpRequest.getParam(iSELECT_FILTER_ITEMS)))
        {
            return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_DELETE);
        }
        int iRow = mHttpRequest.getParam(iSELECT_FILTER_ITEMS);
        // The removed entry is dropped; unlike Cut, nothing is loaded into the form.
        removeEntry(mIFT, iRow, true);
        return 0;
    }
    
    // 追加時の組み合わせチェック。問題なければ-1、あればエラー番号を返す
    protected int checkAddParameter()
    {
        String[]    sValue = (String[])mPit[0].mFields;
        // Reads the protocol from slot 9 of the array setFields has just filled.
        byte icmp = StringEx.toByte(sValue[9]);
        if(iNFW_IFT_PROTOCOL_ICMP == icmp)
        {
            // ICMP has no ports, so text in either port box is refused with error 21.
            if((false == sValue[6].equals("")) || (false == sValue[7].equals("")))
            {
                return iERROR_ICMP_CANNOT_SETTING_PORT;
            }
        }
        // Every protocol but TCP, including any, refuses a set flag or mask bit with error 22.
        // Choosing off for a flag sets its mask bit, so even off is refused with UDP.
        if(iNFW_IFT_PROTOCOL_TCP != icmp)
        {   if((0 != StringEx.toByte(sValue[10])) || (0 != StringEx.toByte(sValue[11])))
            {
                    return iERROR_NOT_TCP_CANNOT_SETTING_FLAGS;
            }
        }
        // Own device may not be both the input and the output interface; bit 7 is set only by the
        // own-device option, so this test matches exactly that pair.
        if((ByteEx.testBit(StringEx.toByte(sValue[1]), iBIT_IN_OWN_APP)) && (ByteEx.testBit(StringEx.toByte(sValue[2]), iBIT_OUT_OWN_APP)))
        {
                return iERROR_OWNAPP_CANNOT_DUPLICATE;
        }
        // -1 means no rule failed; 0 is itself an error number, so it cannot mark success.
        return -1;
    }
}
