/*
 * Renders and processes the standalone-settings menu page: a nickname, a time zone, a use flag for
 * each of the two serial ports and an SNTP-sync flag, plus buttons that lead to the detail pages
 * or restore or copy a port's tables. buildHTML buffers tables from mSit[1] and the parser calls
 * editHTML to fill the form. processPOST reads the form back through getParameter, strips
 * terminators, stores the tables in mSit[1] and then acts on the first button present. On update
 * it re-adds terminators and runs NwgPageErrorCheck, DefaultGatewayCheck, ScheduleCheck and
 * WorningCheck in that order before handing mSit[1] to mNm. The later checks depend on mLT and
 * blBuildInModemFlag, which NwgPageErrorCheck sets.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.net.InetAddress;
import java.util.StringTokenizer;

import page.P0000;

import sit.v3.DhcpServerTable;
import sit.v3.LanTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.RasServerUserTable;
import sit.v3.RipTable;
import sit.v3.SchedulingTable;
import sit.v3.SecurityTable;
import sit.v3.SioTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SystemCommonTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30MultiAccountUserTable;
import sit.v3.v30.V30SntpTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * 単体設定メニューページのクラス.
 */
public class P0040V30 extends P0000
{
    /***********************************************************************
     * 定数
     **********************************************************************/
    // version
    protected static final String       sMODULE_VERSION
     = "3.000";

    // page number
    protected static final String       sTHIS_PAGE_NUMBER
     = "0040";
    /**
     * Page, button and option ids come in pairs: the string is the four-digit, zero-padded form of
     * the int ("0040" for 40). The strings are the request parameter names tested with existence
     * or getParam, and the ints are the ids that editHTML switches on or that endPage receives.
     */
    protected static final int          iTHIS_PAGE_NUMBER
     = 40;

    // return page number
    protected static final String       sRETURN_PAGE_NUMBER
     = "0010";
    /**
     * processPOST goes to this page on cancel and after setSIT succeeds, both times with endPage's
     * third argument 2.
     */
    protected static final int          iRETURN_PAGE_NUMBER
     = 10;

    // info page number
    protected static final String       sINFO_RAS_SERVER_PAGE_NUMBER
     = "8100";
    /**
     * Shown after either serial-port default button once that port's SIO table and its four
     * accounts have been restored from mSit[0].
     */
    protected static final int          iINFO_RAS_SERVER_PAGE_NUMBER
     = 8100;

    protected static final String       sINFO_UPDATE_FAIL_PAGE_NUMBER
     = "8170";
    /**
     * Shown only when mNm.setSIT throws NwgException during an update; mNm.research is skipped in
     * that case.
     */
    protected static final int          iINFO_UPDATE_FAIL_PAGE_NUMBER
     = 8170;

    protected static final String       sINFO_PASSWORD_WARNING_PAGE_NUMBER
     = "8200";
    /**
     * WorningCheck returns this page when only the password bit is set in its warning mask.
     */
    protected static final int          iINFO_PASSWORD_WARNING_PAGE_NUMBER
     = 8200;

    protected static final String       sINFO_NETWORK_WARNING_PAGE_NUMBER
     = "8220";
    /**
     * WorningCheck returns this page when only the network bit is set, meaning the administrator
     * network differs from the LAN network.
     */
    protected static final int          iINFO_NETWORK_WARNING_PAGE_NUMBER
     = 8220;

    protected static final String       sINFO_PD_NT_WARNING_PAGE_NUMBER
     = "8230";
    /**
     * WorningCheck returns this page when both the password and network bits are set (mask value
     * 3).
     */
    protected static final int          iINFO_PD_NT_WARNING_PAGE_NUMBER
     = 8230;

    // setting page number
    protected static final String       sPASSWORD_PAGE_NUMBER
     = "0090";
    /**
     * Target of sPASSWORD_SETTING_BUTTON. Like the other detail pages below, it is reached with
     * endPage(false, page, 1) after the posted form has already been stored in mSit[1].
     */
    protected static final int          iPASSWORD_PAGE_NUMBER
     = 90;

    protected static final String       sLAN_SETTING_PAGE_NUMBER
     = "3010";
    /**
     * Target of sLAN_SETTING_BUTTON.
     */
    protected static final int          iLAN_SETTING_PAGE_NUMBER
     = 3010;

    protected static final String       sSERIAL1_SETTING_PAGE_NUMBER
     = "1010";
    /**
     * Target of sSERIAL1_SETTING_BUTTON, the detail page for port index 0.
     */
    protected static final int          iSERIAL1_SETTING_PAGE_NUMBER
     = 1010;

    protected static final String       sSERIAL2_SETTING_PAGE_NUMBER
     = "2010";
    /**
     * Target of sSERIAL2_SETTING_BUTTON, the detail page for port index 1.
     */
    protected static final int          iSERIAL2_SETTING_PAGE_NUMBER
     = 2010;

    protected static final String       sSCHEDULE_PAGE_NUMBER
     = "4010";
    /**
     * Target of sSCHEDULE_SETTING_BUTTON.
     */
    protected static final int          iSCHEDULE_PAGE_NUMBER
     = 4010;

    protected static final String       sSOURCE_ROUTING_PAGE_NUMBER
     = "4020";
    /**
     * Target of sSOURCE_ROUTING_BUTTON.
     */
    protected static final int          iSOURCE_ROUTING_PAGE_NUMBER
     = 4020;

    protected static final String       sSIT_FILE_NUMBER
     = "0110";
    /**
     * Target of sSIT_FILE_BUTTON. That button has only a string form because editHTML never
     * handles its tag.
     */
    protected static final int          iSIT_FILE_NUMBER
     = 110;

    // event htmlTag
    protected static final String       sEDIT_NICKNAME
     = "0201";
    /**
     * editHTML fills this tag's value with mSCT.mNickName. getParameter reads the same name back,
     * but only when the field is present in the request.
     */
    protected static final int          iEDIT_NICKNAME
     = 201;

    protected static final String       sSELECT_TIME_ZONE
     = "0501";
    /**
     * getParameter reads this select through the int overload of getParam and turns the chosen
     * option id into seconds with getTimeZone.
     */
    protected static final int          iSELECT_TIME_ZONE
     = 501;

    protected static final String       sTIME_ZONE_OPT001
     = "1101";
    /**
     * The thirty option ids 1101 to 1130 are mapped by getTimeZone to UTC offsets in seconds, from
     * -43200 up to 43200. editHTML marks SELECTED on the option whose offset equals the stored
     * mSCT.mTimeZone.
     */
    protected static final int          iTIME_ZONE_OPT001
     = 1101;

    protected static final String       sTIME_ZONE_OPT002
     = "1102";
    protected static final int          iTIME_ZONE_OPT002
     = 1102;

    protected static final String       sTIME_ZONE_OPT003
     = "1103";
    protected static final int          iTIME_ZONE_OPT003
     = 1103;

    protected static final String       sTIME_ZONE_OPT004
     = "1104";
    protected static final int          iTIME_ZONE_OPT004
     = 1104;

    protected static final String       sTIME_ZONE_OPT005
     = "1105";
    protected static final int          iTIME_ZONE_OPT005
     = 1105;

    protected static final String       sTIME_ZONE_OPT006
     = "1106";
    protected static final int          iTIME_ZONE_OPT006
     = 1106;

    protected static final String       sTIME_ZONE_OPT007
     = "1107";
    protected static final int          iTIME_ZONE_OPT007
     = 1107;

    protected static final String       sTIME_ZONE_OPT008
     = "1108";
    protected static final int          iTIME_ZONE_OPT008
     = 1108;

    protected static final String       sTIME_ZONE_OPT009
     = "1109";
    protected static final int          iTIME_ZONE_OPT009
     = 1109;

    protected static final String       sTIME_ZONE_OPT010
     = "1110";
    protected static final int          iTIME_ZONE_OPT010
     = 1110;

    protected static final String       sTIME_ZONE_OPT011
     = "1111";
    protected static final int          iTIME_ZONE_OPT011
     = 1111;

    protected static final String       sTIME_ZONE_OPT012
     = "1112";
    protected static final int          iTIME_ZONE_OPT012
     = 1112;

    protected static final String       sTIME_ZONE_OPT013
     = "1113";
    protected static final int          iTIME_ZONE_OPT013
     = 1113;

    protected static final String       sTIME_ZONE_OPT014
     = "1114";
    protected static final int          iTIME_ZONE_OPT014
     = 1114;

    protected static final String       sTIME_ZONE_OPT015
     = "1115";
    protected static final int          iTIME_ZONE_OPT015
     = 1115;

    protected static final String       sTIME_ZONE_OPT016
     = "1116";
    protected static final int          iTIME_ZONE_OPT016
     = 1116;

    protected static final String       sTIME_ZONE_OPT017
     = "1117";
    protected static final int          iTIME_ZONE_OPT017
     = 1117;

    protected static final String       sTIME_ZONE_OPT018
     = "1118";
    protected static final int          iTIME_ZONE_OPT018
     = 1118;

    protected static final String       sTIME_ZONE_OPT019
     = "1119";
    protected static final int          iTIME_ZONE_OPT019
     = 1119;

    protected static final String       sTIME_ZONE_OPT020
     = "1120";
    protected static final int          iTIME_ZONE_OPT020
     = 1120;

    protected static final String       sTIME_ZONE_OPT021
     = "1121";
    protected static final int          iTIME_ZONE_OPT021
     = 1121;

    protected static final String       sTIME_ZONE_OPT022
     = "1122";
    protected static final int          iTIME_ZONE_OPT022
     = 1122;

    protected static final String       sTIME_ZONE_OPT023
     = "1123";
    protected static final int          iTIME_ZONE_OPT023
     = 1123;

    protected static final String       sTIME_ZONE_OPT024
     = "1124";
    protected static final int          iTIME_ZONE_OPT024
     = 1124;

    protected static final String       sTIME_ZONE_OPT025
     = "1125";
    protected static final int          iTIME_ZONE_OPT025
     = 1125;

    protected static final String       sTIME_ZONE_OPT026
     = "1126";
    protected static final int          iTIME_ZONE_OPT026
     = 1126;

    protected static final String       sTIME_ZONE_OPT027
     = "1127";
    protected static final int          iTIME_ZONE_OPT027
     = 1127;

    protected static final String       sTIME_ZONE_OPT028
     = "1128";
    protected static final int          iTIME_ZONE_OPT028
     = 1128;

    protected static final String       sTIME_ZONE_OPT029
     = "1129";
    protected static final int          iTIME_ZONE_OPT029
     = 1129;

    protected static final String       sTIME_ZONE_OPT030
     = "1130";
    protected static final int          iTIME_ZONE_OPT030
     = 1130;

    protected static final String       sDELETE_CHAR_SRT
     = "1501";
    /**
     * editHTML blanks this source-routing segment when mSRT.mUse is -1.
     */
    protected static final int          iDELETE_CHAR_SRT
     = 1501;

    protected static final String       sSCHEDULE_BUTTON_PARAGRAPH
     = "1502";
    /**
     * editHTML blanks this schedule segment, together with the schedule setting and default
     * buttons, when mSDLT.mUse is -1.
     */
    protected static final int          iSCHEDULE_BUTTON_PARAGRAPH
     = 1502;

    // button htmlTag
    protected static final String       sLAN_SETTING_BUTTON
     = "0111";
    /**
     * The button strings are tested in processPOST with mHttpRequest.existence in a fixed if/else
     * order, and the first one present decides the action. The int twins matter only where
     * editHTML handles the tag.
     */
    protected static final int          iLAN_SETTING_BUTTON
     = 111;

    protected static final String       sLAN_DEFAULT_BUTTON
     = "0112";
    protected static final int          iLAN_DEFAULT_BUTTON
     = 112;

    protected static final String       sSERIAL1_USE_CHECKBOX
     = "0321";
    /**
     * editHTML checks this box from mST[0].mAlive, and getParameter writes the posted state back
     * into that field.
     */
    protected static final int          iSERIAL1_USE_CHECKBOX
     = 321;

    protected static final String       sSERIAL1_SETTING_BUTTON
     = "0121";
    protected static final int    iSERIAL1_SETTING_BUTTON
     = 121;

    protected static final String       sSERIAL1_DEFAULT_BUTTON
     = "0122";
    protected static final int    iSERIAL1_DEFAULT_BUTTON
     = 122;

    protected static final String       sSERIAL1_COPY_BUTTON
     = "0123";
    protected static final int    iSERIAL1_COPY_BUTTON
     = 123;

    protected static final String       sSERIAL2_USE_CHECKBOX
     = "0331";
    /**
     * Same as the first port's checkbox, but bound to mST[1].mAlive.
     */
    protected static final int          iSERIAL2_USE_CHECKBOX
     = 331;

    protected static final String       sSERIAL2_SETTING_BUTTON
     = "0131";
    protected static final int    iSERIAL2_SETTING_BUTTON
     = 131;

    protected static final String       sSERIAL2_DEFAULT_BUTTON
     = "0132";
    protected static final int    iSERIAL2_DEFAULT_BUTTON
     = 132;

    protected static final String       sSERIAL2_COPY_BUTTON
     = "0133";
    protected static final int    iSERIAL2_COPY_BUTTON
     = 133;

    protected static final String       sSNTP_SYNC_ONOFF_CHECKBOX
     = "0341";
    /**
     * Bound to mSDLT.mSntpSynchronousFlag both ways. When it is 1, NwgPageErrorCheck requires the
     * SNTP table to be in use.
     */
    protected static final int          iSNTP_SYNC_ONOFF_CHECKBOX
     = 341;

    protected static final String       sSCHEDULE_SETTING_BUTTON
     = "0153";
    /**
     * Besides navigation, editHTML blanks this button when the schedule table is unregistered
     * (mUse -1).
     */
    protected static final int    iSCHEDULE_SETTING_BUTTON
     = 153;


    protected static final String       sSCHEDULE_DEFAULT_BUTTON
     = "0154";
    /**
     * Copies the whole scheduling table from mSit[0]. That includes the SNTP-sync flag, which
     * lives in the same table.
     */
    protected static final int    iSCHEDULE_DEFAULT_BUTTON
     = 154;

    protected static final String       sPASSWORD_SETTING_BUTTON
     = "0151";
    protected static final int    iPASSWORD_SETTING_BUTTON
     = 151;

    protected static final String       sSOURCE_ROUTING_BUTTON
     = "0141";
    protected static final int    iSOURCE_ROUTING_BUTTON
     = 141;

    protected static final String       sUPDATE_BUTTON
     = "0101";
    protected static final int    iUPDATE_BUTTON
     = 101;

    protected static final String       sCANCEL_BUTTON
     = "0102";
    protected static final int    iCANCEL_BUTTON
     = 102;

    /**
     * Tested only in processPOST, so it has no int twin.
     */
    protected static final String       sSIT_FILE_BUTTON
     = "0103";

    // error page
    protected static final String       sERROR_PAGE_NUMBER
     = "9004";
    /**
     * Every error path in the checks goes to this page and passes an error code as endPage's last
     * argument.
     */
    protected static final int          iERROR_PAGE_NUMBER
     = 9004;

    // connect mode のビット位置
    protected static final int          iBIT_DIALUP
     = 0;
    /**
     * Bit positions within mST[i].mConnectMode, tested with IntegerEx.testBit. They are not
     * contiguous: the LAN mode is bit 8, while the leased-line modes are bits 4 and 5. Example: a
     * mode of 3 has bits 0 and 1 set, the dial-up plus RAS-client combination that the DNS and
     * account checks look for.
     */
    protected static final int          iBIT_RAS_CLIENT
     = 1;
    protected static final int          iBIT_RAS_SERVER
     = 2;
    protected static final int          iBIT_ISP_LAN
     = 3;
    protected static final int          iBIT_LAN
     = 8;
    protected static final int          iBIT_ISP_LERSED_LINE
     = 4;
    protected static final int          iBIT_LERSED_LINE
     = 5;

    // SIOテーブルの定数
    protected static final short        shSERIAL_ACTIVE
     = 1;
    protected static final short        shSERIAL_NON_ACTIVE
     = 0;

    // RAS server user table 定数
    protected static final int          iUSE_THIS_ACCOUNT
     = 1;
    protected static final int          iNONUSE_THIS_ACCOUNT
     = 0;

    // フラグ定数
    protected static final int          iON_FLAG
     = 1;
    protected static final int          iOFF_FLAG
     = 0;

    // RAS server user chara table定数
    protected static final short        shRAS_USE_DHCP
     = 0x04;
    /**
     * The DHCP value 0x04 is the same number that NwgPageErrorCheck compares against the
     * peer-address assign flag when it requires the DHCP server to be in use.
     */
    protected static final short        shRAS_NON_USE_DHCP
     = 0;

    protected static final short        shRAS_USE_LAN_PORT
     = 0x02;
    protected static final short        shRAS_NON_USE_LAN_PORT
     = 0;

    // SCHEDULING table 定数
    protected static final short        shUSE_SCHEDULE
     = 0x1;
    protected static final short        shUNUSE_SCHEDULE
     = 0x0;

    // RAS peer IP address table 定数
    protected static final short        shRAS_CLIENT_PUT_IP
     = 1;


    // エントリテーブルの定数
    protected static final byte         bENTRY_AUTO_CNCT
     = (byte)0x81;
    /**
     * Each entry kind is 0x80 plus one distinct low bit (0x81, 0x82, 0x84, 0x88, 0x90).
     * ScheduleCheck compares mEntryKind for equality. Because of the byte cast these values are
     * negative in Java (0x81 becomes -127), so a match needs mEntryKind to hold the same signed
     * value.
     */
    protected static final byte         bENTRY_NON_DISCNCT
     = (byte)0x82;
    protected static final byte         bENTRY_PERMIT_CNCT
     = (byte)0x84;
    protected static final byte         bENTRY_NON_ACTIVE
     = (byte)0x88;
    protected static final byte         bENTRY_RAS
     = (byte)0x90;  // RAS

    // error page
    protected static final String       sERROR_PAGE
     = "9004";
    /**
     * Same number as sERROR_PAGE_NUMBER.
     */
    protected static final int          iERROR_PAGE
     = 9004;

    protected static final String       sERROR_NO_MODEM1
     = "0";
    /**
     * Error codes ending in 1 or 2 name the first or second port and are used when isBuildInModem
     * returned false. The _M and _S codes (40 to 66 and 69 to 76) replace them when it returned
     * true. Example: the first port has an empty modem name with a mode bit set; that gives 0
     * without a built-in modem and 40 with one.
     */
    protected static final int          iERROR_NO_MODEM1
     = 0;

    protected static final String       sERROR_NO_MODEM2
     = "1";
    protected static final int          iERROR_NO_MODEM2
     = 1;

    protected static final String       sERROR_NO_DIAL_UP1
     = "2";
    protected static final int          iERROR_NO_DIAL_UP1
     = 2;

    protected static final String       sERROR_NO_DIAL_UP2
     = "3";
    protected static final int          iERROR_NO_DIAL_UP2
     = 3;

    protected static final String       sERROR_NO_RAS_SVR1
     = "4";
    protected static final int          iERROR_NO_RAS_SVR1
     = 4;

    protected static final String       sERROR_NO_RAS_SVR2
     = "5";
    protected static final int          iERROR_NO_RAS_SVR2
     = 5;

    protected static final String       sERROR_NO_ISP_LAN1
     = "6";
    protected static final int          iERROR_NO_ISP_LAN1
     = 6;

    protected static final String       sERROR_NO_ISP_LAN2
     = "7";
    protected static final int          iERROR_NO_ISP_LAN2
     = 7;

    protected static final String       sERROR_NO_LAN1
     = "8";
    protected static final int          iERROR_NO_LAN1
     = 8;

    protected static final String       sERROR_NO_LAN2
     = "9";
    protected static final int          iERROR_NO_LAN2
     = 9;

    protected static final String       sERROR_NO_RAS_DHCP1
     = "10";
    protected static final int          iERROR_NO_RAS_DHCP1
     = 10;

    protected static final String       sERROR_NO_RAS_DHCP2
     = "11";
    protected static final int          iERROR_NO_RAS_DHCP2
     = 11;

    protected static final String       sERROR_DEFAULT_GW_SIO
     = "12";
    protected static final int          iERROR_DEFAULT_GW_SIO
     = 12;

    protected static final String       sERROR_DEFAULT_GW_LAN
     = "13";
    protected static final int          iERROR_DEFAULT_GW_LAN
     = 13;

    protected static final String       sERROR_SCHEDULE_DIALUP_RAS1
     = "14";
    protected static final int iERROR_SCHEDULE_DIALUP_RAS1
     = 14;

    protected static final String       sERROR_SCHEDULE_DIALUP_RAS2
     = "15";
    protected static final int iERROR_SCHEDULE_DIALUP_RAS2
     = 15;

    protected static final String       sERROR_SCHEDULE_RAS_DIALUP1
     = "16";
    protected static final int iERROR_SCHEDULE_RAS_DIALUP1
     = 16;

    protected static final String       sERROR_SCHEDULE_RAS_DIALUP2
     = "17";
    protected static final int iERROR_SCHEDULE_RAS_DIALUP2
     = 17;

    protected static final String       sERROR_SCHEDULE_LAN1
     = "18";
    protected static final int          iERROR_SCHEDULE_LAN1
     = 18;

    protected static final String       sERROR_SCHEDULE_LAN2
     = "19";
    protected static final int          iERROR_SCHEDULE_LAN2
     = 19;

    protected static final String       sERROR_INVALID_SCHEDULE1
     = "20";
    protected static final int          iERROR_INVALID_SCHEDULE1
     = 20;

    protected static final String       sERROR_INVALID_SCHEDULE2
     = "21";
    protected static final int          iERROR_INVALID_SCHEDULE2
     = 21;

    protected static final String       sERROR_INVALID_DIALUP1
     = "16";
    protected static final int          iERROR_INVALID_DIALUP1
     = 16;

    protected static final String       sERROR_INVALID_DIALUP2
     = "17";
    protected static final int          iERROR_INVALID_DIALUP2
     = 17;

    /**
     * From here on several codes exist only as ints and are passed straight to endPage. This one
     * is raised when an in-use dial-up account lists the LAN address as a DNS server.
     */
    protected static final int          iERROR_DIALUP_DNS
     = 22;

    protected static final int          iERROR_UNUSE_SNTP
     = 23;

    protected static final int          iERROR_RAS_CLI1_SVR2
     = 24;

    protected static final int          iERROR_RAS_CLI2_SVR1
     = 25;

    protected static final int          iERROR_RAS_SVR1_SVR2
     = 26;

    protected static final int          iERROR_RAS_SVR_LAN
     = 27;

    /**
     * Used only when mNickName.certify fails with last error 2.
     */
    protected static final int          iERROR_OVER_LENGTH_NICKNAME
     = 28;

    protected static final int          iERROR_SR_UNUSE_SERIAL1
     = 29;

    protected static final int          iERROR_SR_UNUSE_SERIAL2
     = 30;

    protected static final int          iERROR_SR_NOTGW_SERIAL1
     = 31;

    protected static final int          iERROR_SR_NOTGW_SERIAL2
     = 32;

    protected static final int          iERROR_SR_LEASED_METRIC_SERIAL1
     = 33;

    protected static final int          iERROR_SR_LEASED_METRIC_SERIAL2
     = 34;

    protected static final int          iERROR_SR_LANDUP_SERIAL1
     = 35;

    protected static final int          iERROR_SR_LANDUP_SERIAL2
     = 36;

    /**
     * Used for the LAN-metric rule under source routing, whether or not there is a built-in modem.
     */
    protected static final int          iERROR_SR_LANPORT
     = 37;

    // error page build-in
    protected static final String       sERROR_NO_MODEM_M
     = "40";
    protected static final int          iERROR_NO_MODEM_M
     = 40;

    protected static final String       sERROR_NO_MODEM_S
     = "41";
    protected static final int          iERROR_NO_MODEM_S
     = 41;

    protected static final String       sERROR_NO_DIAL_UP_M
     = "42";
    protected static final int          iERROR_NO_DIAL_UP_M
     = 42;

    protected static final String       sERROR_NO_DIAL_UP_S
     = "43";
    protected static final int          iERROR_NO_DIAL_UP_S
     = 43;

    protected static final String       sERROR_NO_RAS_SVR_M
     = "44";
    protected static final int          iERROR_NO_RAS_SVR_M
     = 44;

    protected static final String       sERROR_NO_RAS_SVR_S
     = "45";
    protected static final int          iERROR_NO_RAS_SVR_S
     = 45;

    protected static final String       sERROR_NO_ISP_LAN_M
     = "46";
    protected static final int          iERROR_NO_ISP_LAN_M
     = 46;

    protected static final String       sERROR_NO_ISP_LAN_S
     = "47";
    protected static final int          iERROR_NO_ISP_LAN_S
     = 47;

    protected static final String       sERROR_NO_LAN_M
     = "48";
    protected static final int          iERROR_NO_LAN_M
     = 48;

    protected static final String       sERROR_NO_LAN_S
     = "49";
    protected static final int          iERROR_NO_LAN_S
     = 49;

    protected static final String       sERROR_NO_RAS_DHCP_M
     = "50";
    protected static final int          iERROR_NO_RAS_DHCP_M
     = 50;

    protected static final String       sERROR_NO_RAS_DHCP_S
     = "51";
    protected static final int          iERROR_NO_RAS_DHCP_S
     = 51;

    protected static final String       sERROR_DEFAULT_GW_MS
     = "52";
    protected static final int          iERROR_DEFAULT_GW_MS
     = 52;

    protected static final String       sERROR_DEFAULT_GW_LAN_MS
     = "53";
    protected static final int          iERROR_DEFAULT_GW_LAN_MS
     = 53;

    protected static final String       sERROR_SCHEDULE_DIALUP_RAS_M
     = "54";
    protected static final int iERROR_SCHEDULE_DIALUP_RAS_M
     = 54;

    protected static final String       sERROR_SCHEDULE_DIALUP_RAS_S
     = "55";
    protected static final int iERROR_SCHEDULE_DIALUP_RAS_S
     = 55;

    protected static final String       sERROR_SCHEDULE_RAS_DIALUP_M
     = "56";
    protected static final int iERROR_SCHEDULE_RAS_DIALUP_M
     = 56;

    protected static final String       sERROR_SCHEDULE_RAS_DIALUP_S
     = "57";
    protected static final int iERROR_SCHEDULE_RAS_DIALUP_S
     = 57;

    protected static final String       sERROR_SCHEDULE_LAN_M
     = "58";
    protected static final int          iERROR_SCHEDULE_LAN_M
     = 58;

    protected static final String       sERROR_SCHEDULE_LAN_S
     = "59";
    protected static final int          iERROR_SCHEDULE_LAN_S
     = 59;

    protected static final String       sERROR_INVALID_SCHEDULE_M
     = "60";
    protected static final int          iERROR_INVALID_SCHEDULE_M
     = 60;

    protected static final String       sERROR_INVALID_SCHEDULE_S
     = "61";
    protected static final int          iERROR_INVALID_SCHEDULE_S
     = 61;

    protected static final String       sERROR_INVALID_DIALUP_M
     = "56";
    protected static final int          iERROR_INVALID_DIALUP_M
     = 56;

    protected static final String       sERROR_INVALID_DIALUP_S
     = "57";
    protected static final int          iERROR_INVALID_DIALUP_S
     = 57;

    protected static final int          iERROR_RAS_CLI_M_SVR_S
     = 64;

    protected static final int          iERROR_RAS_CLI_S_SVR_M
     = 65;

    protected static final int          iERROR_RAS_SVR_M_SVR_S
     = 66;

    protected static final int          iERROR_SR_UNUSE_MODEM
     = 69;

    protected static final int          iERROR_SR_UNUSE_SERIAL
     = 70;

    protected static final int          iERROR_SR_NOTGW_MODEM
     = 71;

    protected static final int          iERROR_SR_NOTGW_SERIAL
     = 72;

    protected static final int          iERROR_SR_LEASED_METRIC_MODEM
     = 73;

    protected static final int          iERROR_SR_LEASED_METRIC_SERIAL
     = 74;

    protected static final int          iERROR_SR_LANDUP_MODEM
     = 75;

    protected static final int          iERROR_SR_LANDUP_SERIAL
     = 76;

    protected static final short        SIO_LINE_PSTN_TONE
     = 1;
    protected static final short        SIO_LINE_PSTN_PULSE
     = 2;
    protected static final short        SIO_LINE_PSTN_LEASED
     = 3;
    protected static final short        SIO_LINE_ISDN_SWITCH
     = 4;
    protected static final short        SIO_LINE_ISDN_LEASED
     = 5;

    protected static final short        SIO_LINE_PSTN_LEASED_ORG
     = 6;
    protected static final short        SIO_LINE_PSTN_LEASED_ANS
     = 7;


    /***********************************************************************
     * メンバ
     **********************************************************************/
    // テーブル群
    protected SioTable[]      mST;
    /**
     * These hold references taken from mSit[1]. buildHTML loads mSCT, mST, mSRT and mSDLT for
     * rendering; getParameter reloads mSCT, mST, mSDLT and mMT for a POST; the checks load mRUT,
     * mDT, mLT, mRIPT and mSECT as they run.
     */
    protected SystemCommonTable mSCT;
    protected SourceRoutingTable mSRT;
    protected SchedulingTable mSDLT;
    /**
     * Eight accounts split by port: indices 0 to 3 belong to the first port and 4 to 7 to the
     * second. This is why the terminator loop uses i / 4 and the DNS check scans 4 * ii up to 4 *
     * (ii + 1).
     */
    protected MultiAccountUserTable[] mMT;
    protected RasServerUserTable mRUT;
    protected DhcpServerTable mDT;
    /**
     * Set by NwgPageErrorCheck, or by the LAN-default branch, and then read by DefaultGatewayCheck
     * and WorningCheck, so those two must run after NwgPageErrorCheck in the same request.
     */
    protected LanTable mLT;
    protected RipTable mRIPT;
    /**
     * mSECT is loaded in WorningCheck and in the LAN-default branch. blBuildInModemFlag, declared
     * below, is assigned only at the start of NwgPageErrorCheck and picks the _M/_S codes there
     * and in the later checks.
     */
    protected SecurityTable mSECT;

    /**
     * Validator for the nickname. It holds no value of its own until NwgPageErrorCheck copies
     * mSCT.mNickName into it.
     */
    protected EditBox mNickName;

    // フラグ
    protected boolean blBuildInModemFlag;


    /***********************************************************************
     * メソッド
     **********************************************************************/
    /**
     * コンストラクタ.
     */
    public P0040V30(
        Operation      operation,
        HttpdThread    httpdThread,
        HttpRequestAnalyzer httpRequest,
        NwgManager     nwgManager,
        int            pageNumber,
        int            previousPageNumber,
        PageInformationTable[]  pit,
        SystemInformationTable[] sit,
        PageRelationManager prm)
    {
        // Passes all context to P0000 unchanged, then records this module's version and creates
        // the nickname validator with maximum length 32, which NwgPageErrorCheck applies to the
        // posted nickname.
        super(
         operation,
         httpdThread,
         httpRequest,
         nwgManager,
         pageNumber,
         previousPageNumber,
         pit,
         sit,
         prm);


        // version
        mModuleVersion
         = sMODULE_VERSION;

        mNickName = new EditBox("unknown");
        mNickName.setMaxLength(32);
    }


    /**
     * POSTの処理.
     * <p>
     * @return 遷移先のページコード
     */
    public int processPOST()
    {
        // Returns the page code that endPage gives for the branch taken. Cancel leaves without
        // reading the form. Every other request reads the form, strips terminators and stores the
        // edited tables in mSit[1] before dispatching, so even plain navigation keeps what the
        // user typed. A request with no known button redisplays this page.
        int iStatus;

        // ＜更新中止・終了＞の場合
        // トップメニューへ戻る
        if(true == mHttpRequest.existence(sCANCEL_BUTTON)) {
            // Cancel skips getParameter, so nothing posted from this page reaches mSit[1].
            iStatus
             = endPage(
               true,
               iRETURN_PAGE_NUMBER,
               2);
        }
        // 更新時
        else {
            // クライアントから取得したパラメータを設定
            //
            getParameter();

            // パラメータからテルミネータを削除
            //
            for(int i = 0 ; i < 2 ; i++){
                // Terminators are stripped from both ports' AT settings, user init string, dial
                // number and leased-line dial command, each with that port's own mTerminator.
                // addTerminatorToParam applies addTerminator to the same fields in the same way
                // before the update path validates and applies them.
                mST[i].mScriptTable.mAtCommandTable.mSettings
                  = delTerminator(
                    mST[i].mScriptTable.mAtCommandTable.mSettings,
                    mST[i].mScriptTable.mTerminator);

                mST[i].mScriptTable.mAtCommandTable.mUserInit
                  = delTerminator(
                    mST[i].mScriptTable.mAtCommandTable.mUserInit,
                    mST[i].mScriptTable.mTerminator);

                mST[i].mNetworkDialupTable.mDialNumber
                  = delTerminator(
                    mST[i].mNetworkDialupTable.mDialNumber,
                    mST[i].mScriptTable.mTerminator);

                mST[i].mLeasedLineTable.mDialAtCommand
                  = delTerminator(
                    mST[i].mLeasedLineTable.mDialAtCommand,
                    mST[i].mScriptTable.mTerminator);
            }

            // Each account uses the terminator of the port that owns it. i / 4 is 0 for accounts 0
            // to 3 and 1 for 4 to 7, so account 5 uses mST[1]'s terminator. Each account has three
            // dial numbers, all handled here.
            for(int i = 0 ; i < 8 ; i++){
                String sTerminator;
                sTerminator = mST[(i / 4)].mScriptTable.mTerminator;

                mMT[i].mUserInit
                 = delTerminator(
                   mMT[i].mUserInit,
                   sTerminator);

                for(int j = 0 ; j < 3 ; j++){
                    mMT[i].mDialNumber[j]
                     = delTerminator(
                       mMT[i].mDialNumber[j],
                       sTerminator);
                }
            }

            // テーブル群へ反映
            mSit[1].setSystemCommonTable(mSCT);
            // Only the common, SIO, scheduling and multi-account tables are written back, because
            // getParameter changes fields in those tables only.
            for(int i = 0 ; i < 2 ; i++){
                mSit[1].setSioTable(mST[i], i);
            }
            mSit[1].setSchedulingTable(mSDLT);
            for(int i = 0 ; i < 8 ; i++){
                mSit[1].setMultiAccountUserTable(mMT[i], i);
            }

            // ＜次の設定＞の場合
            if(true ==
                mHttpRequest.existence(sLAN_SETTING_BUTTON)) {

                // Navigation leaves with endPage(false, 3010, 1); the tables were already stored
                // above.
                iStatus
                 = endPage(
                   false,
                   iLAN_SETTING_PAGE_NUMBER,
                   1);

            }
            else if(true == mHttpRequest.existence(sLAN_DEFAULT_BUTTON)) {
                // Restores nine LAN-side tables by copying them from mSit[0] into mSit[1]: LAN,
                // SNTP, DHCP server, e-mail sharing, IP filtering, RIP, syslog, DNS and easy DNS.
                // The security table is not among them; it is adjusted separately below.
                mSit[1].setLanTable(mSit[0].getLanTable());
                mSit[1].setSntpTable(mSit[0].getSntpTable());
                mSit[1].setDhcpServerTable(mSit[0].getDhcpServerTable());
                mSit[1].setEmailSharingTable(mSit[0].getEmailSharingTable());
                mSit[1].setIpFilteringTable(mSit[0].getIpFilteringTable());
                mSit[1].setRipTable(mSit[0].getRipTable());
                mSit[1].setSyslogTable(mSit[0].getSyslogTable());
                mSit[1].setDnsTable(mSit[0].getDnsTable());
                mSit[1].setEasyDnsTable(mSit[0].getEasyDnsTable());

                /*****************************************
                 * OEMコードがある場合は、セキュリティテーブルの
                 * アドレスをLANのネットワークに合わせる
                 *****************************************/
                try {
                    // When getOemCode returns anything but -1, the administrator and user
                    // addresses in the security table become the network id of the restored LAN
                    // address, and their masks become the LAN mask. An NwgException from this
                    // block is ignored, and the page is redisplayed either way.
                    if(-1 != mNm.getOemCode()) {
                        mLT = mSit[1].getLanTable();
                        mSECT = mSit[1].getSecurityTable();
                        mSECT.mAdministrator.mIpAddress
                         = InetAddressEx.create(
                           InetAddressEx.getNetid(
                           mLT.mIpAddress,
                           mLT.mSubnetMask));
                        mSECT.mUser.mIpAddress
                         = InetAddressEx.create(
                           InetAddressEx.getNetid(
                           mLT.mIpAddress,
                           mLT.mSubnetMask));
                        mSECT.mAdministrator.mSubnetMask
                         = mLT.mSubnetMask;
                        mSECT.mUser.mSubnetMask
                         = mLT.mSubnetMask;
                        mSit[1].setSecurityTable(mSECT);
                    }
                }
                catch(NwgException e) {
                }

                iStatus
                 = endPage(
                   false,
                   iTHIS_PAGE_NUMBER,
                   0);

            }
            else if(true == mHttpRequest.existence(sSERIAL1_SETTING_BUTTON)) {

                iStatus
                 = endPage(
                   false,
                   iSERIAL1_SETTING_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sSERIAL1_DEFAULT_BUTTON)) {
                // 規定値のテーブルの値へ変更
                // （インデックス0は第１モデム）
                final int iFISRT_MODEM = 0;
                // Restores the first port's SIO table from mSit[0] but keeps the use flag just
                // posted, so a restore never turns the port on or off. Accounts 0 to 3, the first
                // port's block, are restored as well.
                SioTable st = mSit[0].getSioTable(iFISRT_MODEM);
                st.mAlive = mST[iFISRT_MODEM].mAlive;
                mSit[1].setSioTable(st, iFISRT_MODEM);

                for(int i = 0 ; i < 4 ; i++){
                    MultiAccountUserTable mt = mSit[0].getMultiAccountUserTable(i);
                    mSit[1].setMultiAccountUserTable(mt, i);
                }

                iStatus
                 = endPage(
                   false,
                   iINFO_RAS_SERVER_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sSERIAL1_COPY_BUTTON)) {
                // コピーボタン押下時の処理
                // （インデックス0は第１モデム）
                // （インデックス1は第２モデム）
                final int iFISRT_MODEM = 0;
                final int iSECOND_MODEM = 1;
                // Copies the second port's SIO table into slot 0, keeping three things from the
                // first port: its use flag, its account base shifted down by four, and each
                // connect entry's port flag. Example: a base of 5 on the second port becomes 1,
                // which points into accounts 0 to 3.
                SioTable st = mSit[1].getSioTable(iSECOND_MODEM);
                st.mAlive = mST[iFISRT_MODEM].mAlive;
                st.mUseMultiAccountInitialNumber -= 4;
                // The loop bound is the copied table's entry count, but it indexes the first
                // port's entries with the same index, so the first port's entry array must be at
                // least that long.
                for(int i = 0 ;
                 i < st.mConnectParameterTable.mEntryCount  ;
                 i++){
                    st.mConnectParameterTable.mEntry[i].mSioPortFlag
                     = mST[iFISRT_MODEM].mConnectParameterTable.mEntry[i].mSioPortFlag;
                }
                mSit[1].setSioTable(st, iFISRT_MODEM);
                // Accounts i+4 of the second port land in slots i of the first port. Each keeps
                // the current slot i's port flag and, per entry, its port flag and account number.
                // Example: for i = 2, account 6's settings are stored in slot 2 with slot 2's
                // flags.
                for(int i = 0 ; i < 4 ; i++){
                    MultiAccountUserTable mt1 = mSit[1].getMultiAccountUserTable(i+4);
                    V30MultiAccountUserTable mt2 = mSit[1].getMultiAccountUserTable(i);
                    mt1.mSioPortFlag = mt2.mSioPortFlag;
                    for(int j = 0 ;
                     j < mt1.mConnectParameterTable.mEntryCount  ;
                     j++){
                        mt1.mConnectParameterTable.mEntry[j].mSioPortFlag
                         = mt2.mConnectParameterTable.mEntry[j].mSioPortFlag;
                        mt1.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber
                         = mt2.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
                    }
                    mSit[1].setMultiAccountUserTable(mt1, i);
                }

                // The page is redisplayed so that the copied values are shown.
                iStatus
                 = endPage(
                   false,
                   iTHIS_PAGE_NUMBER,
                   0);
            }
            else if(true == mHttpRequest.existence(sSERIAL2_SETTING_BUTTON)) {

                iStatus
                 = endPage(
                   false,
                   iSERIAL2_SETTING_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sSERIAL2_DEFAULT_BUTTON)) {
                // 規定値のテーブルの値へ変更
                // （インデックス1は第２モデム）
                final int iSECOND_MODEM = 1;
                // Mirror of the first-port default: index 1 from mSit[0] with the posted use flag
                // kept, then accounts 4 to 7 restored.
                SioTable st = mSit[0].getSioTable(iSECOND_MODEM);
                st.mAlive = mST[iSECOND_MODEM].mAlive;
                mSit[1].setSioTable(st, iSECOND_MODEM);

                for(int i = 4 ; i < 8 ; i++){
                    MultiAccountUserTable mt = mSit[0].getMultiAccountUserTable(i);
                    mSit[1].setMultiAccountUserTable(mt, i);
                }
                iStatus
                 = endPage(
                   false,
                   iINFO_RAS_SERVER_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sSERIAL2_COPY_BUTTON)) {
                // コピーボタン押下時の処理
                // （インデックス0は第１モデム）
                // （インデックス1は第２モデム）
                final int iFISRT_MODEM = 0;
                final int iSECOND_MODEM = 1;
                // Mirror of the first-port copy: the first port's table goes to slot 1 with the
                // base raised by four (1 becomes 5), and the second port's use flag and entry port
                // flags are kept.
                SioTable st = mSit[1].getSioTable(iFISRT_MODEM);
                st.mAlive = mST[iSECOND_MODEM].mAlive;
                st.mUseMultiAccountInitialNumber += 4;
                for(int i = 0 ;
                 i < st.mConnectParameterTable.mEntryCount  ;
                 i++){
                    st.mConnectParameterTable.mEntry[i].mSioPortFlag
                     = mST[iSECOND_MODEM].mConnectParameterTable.mEntry[i].mSioPortFlag;
                }
                mSit[1].setSioTable(st, iSECOND_MODEM);
                // Accounts i-4 are copied into slots 4 to 7, keeping the current slot's port flags
                // and account numbers; for i = 6, account 2's settings land in slot 6.
                for(int i = 4 ; i < 8 ; i++){
                    MultiAccountUserTable mt1 = mSit[1].getMultiAccountUserTable(i-4);
                    V30MultiAccountUserTable mt2 = mSit[1].getMultiAccountUserTable(i);
                    mt1.mSioPortFlag = mt2.mSioPortFlag;
                    for(int j = 0 ;
                     j < mt1.mConnectParameterTable.mEntryCount  ;
                     j++){
                        mt1.mConnectParameterTable.mEntry[j].mSioPortFlag
                         = mt2.mConnectParameterTable.mEntry[j].mSioPortFlag;
                        mt1.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber
                         = mt2.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber;
                    }
                    mSit[1].setMultiAccountUserTable(mt1, i);
                }

                iStatus
                 = endPage(
                   false,
                   iTHIS_PAGE_NUMBER,
                   0);
            }
            else if(true ==
                mHttpRequest.existence(sSCHEDULE_SETTING_BUTTON)) {

                iStatus
                 = endPage(
                   false,
                   iSCHEDULE_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sSCHEDULE_DEFAULT_BUTTON)) {
                // Replaces the scheduling table written above with the one from mSit[0], so the
                // SNTP-sync checkbox posted with this request is replaced as well.
                SchedulingTable st = mSit[0].getSchedulingTable();
                mSit[1].setSchedulingTable(st);

                iStatus
                 = endPage(
                   false,
                   iTHIS_PAGE_NUMBER,
                   0);
            }
            else if(true ==
                mHttpRequest.existence(sPASSWORD_SETTING_BUTTON)) {

                // Each detail-page navigation below uses endPage(false, page, 1), like the LAN and
                // serial buttons.
                iStatus
                 = endPage(
                   false,
                   iPASSWORD_PAGE_NUMBER,
                   1);
            }
            else if(true ==
                mHttpRequest.existence(sSIT_FILE_BUTTON)) {

                // Navigates to the page for sSIT_FILE_BUTTON.
                iStatus
                 = endPage(
                   false,
                   iSIT_FILE_NUMBER,
                   1);
            }
            else if(true ==
                mHttpRequest.existence(sSOURCE_ROUTING_BUTTON)) {

                // Navigates to the source-routing page.
                iStatus
                 = endPage(
                   false,
                   iSOURCE_ROUTING_PAGE_NUMBER,
                   1);
            }
            else if(true == mHttpRequest.existence(sUPDATE_BUTTON)) {
                // 単体設定の設定内容をNwgManagerへセット
                // 各種エラーチェックと警告の判定の後、
                // NwgManagerへ設定内容を適用してメインメニューへ戻る

                // パラメータにテルミネータを追加
                addTerminatorToParam();

                // 入力項目のエラーチェック
                if(0 != (iStatus = NwgPageErrorCheck(mSit))) {
                    // Before the checks run, terminators are added back into mSit[1]. Each check
                    // returns 0 or the page to show, and the first nonzero value ends the request.
                    // The terminated strings then remain in mSit[1], and the next POST strips them
                    // again. NwgPageErrorCheck must run first because it sets mLT and
                    // blBuildInModemFlag for the others.
                    return iStatus;
                }

                // デフォルトゲートウェイのエラーチェック
                if(0 != (iStatus = DefaultGatewayCheck(mSit))) {
                    // Default-gateway and metric rules; it relies on mLT from the previous check.
                    return iStatus;
                }

                // スケジュール機能のエラーチェック
                if(0 != (iStatus = ScheduleCheck(mSit, 0))) {
                    // Passing 0 checks every schedule entry.
                    return iStatus;
                }

                // 警告メッセージ
                if(0 != (iStatus = WorningCheck(mSit))) {
                    // A warning page is also a nonzero result, so a warning stops the update
                    // before setSIT and nothing is applied on this request.
                    return iStatus;
                }

                // 設定内容を適用
                try {
                    // Hands the whole edited table set to mNm; everything above only changed
                    // mSit[1].
                    mNm.setSIT(mSit[1]);
                }
                catch(NwgException e) {
                    // On failure the info page 8170 is shown, and research is not called.
                    iStatus
                     = endPage(
                       false,
                       iINFO_UPDATE_FAIL_PAGE_NUMBER,
                       1);

                    return iStatus;
                }
                // Runs only after setSIT has returned without an exception.
                mNm.research();

                // Returns to the top menu with endPage's third argument 2, as cancel does.
                iStatus
                 = endPage(
                   false,
                   iRETURN_PAGE_NUMBER,
                   2);
            }
            else {
                // No known button was present, so the page is redisplayed with the stored edits.
                iStatus
                 = endPage(
                   false,
                   iTHIS_PAGE_NUMBER,
                   0);
            }
        }

        return iStatus;
    }


    /**
     * HTMLの作成.
     */
    public void buildHTML()
    {
        // SITから
        // 各テーブルへ値を格納（バッファリング）
        mSCT = mSit[1].getSystemCommonTable();

        // Buffers the tables that editHTML reads: common, both SIO tables, source routing and
        // scheduling, all from mSit[1]. They must be set before the parser runs. The account
        // tables are not needed for rendering and are not loaded.
        mST = new SioTable[2];
        for(int i = 0 ; i < 2 ; i++){
            mST[i] = mSit[1].getSioTable(i);
        }

        mSRT = mSit[1].getSourceRoutingTable();

        // Next, the state parameter "0003" is set to this page's number "0040", and this object is
        // handed to the parser through sequencer.
        mSDLT = mSit[1].getSchedulingTable();

        // MEMO 行削除機能の判定は各項目の判定で実施

        // 状態タグにこのページ番号を設定
        mHttpRequest.setParam(
         "0003",
         sTHIS_PAGE_NUMBER);

        // パーサーと対応付け
        sequencer(this);
    }


    /**
     * HTMLの作成.
     * 挿入系.
     * 全てのサブクラスで必須ではない。
     */
    protected String insertHTML(
        int    id)
    {
        // Returns null for every id.
        String sResult = null;

        return sResult;
    }


    /**
     * HTMLの作成.
     * 変更系.
     * 全てのサブクラスで必須ではない。
     */
    protected String editHTML(
        int    id,
        String sSegment)
    {
        // Returns the segment unchanged unless the id matches one of the cases below. Those cases
        // blank links for unregistered tables, insert the nickname, mark the current time zone, or
        // set a checkbox from a use flag.
        String sResult = sSegment;


        switch(id) {
            // ソースルーティングテーブルが未登録の場合に、編集系リンクを空にする
            case iSOURCE_ROUTING_BUTTON:
            case iDELETE_CHAR_SRT:
                // An mUse of -1 blanks the segment; any other value, such as 0, keeps the link.
                if(-1 == mSRT.mUse) {
                    sResult = "";
                }
                break;
            // スケジュールが未登録の場合に、編集系リンクを空にする
            case iSCHEDULE_BUTTON_PARAGRAPH:
            case iSCHEDULE_DEFAULT_BUTTON:
            case iSCHEDULE_SETTING_BUTTON:
                // The same rule applied to the scheduling table: an mUse of -1 removes the three
                // schedule segments.
                if(-1 == mSDLT.mUse) {
                    sResult = "";
                }
                break;
            case iEDIT_NICKNAME:
                // The value comes from mSCT, so it reflects any nickname posted earlier and stored
                // in mSit[1].
                sResult
                  = P0000V30.insertValue(
                    sResult,
                    mSCT.mNickName);
                break;
            case iTIME_ZONE_OPT001:
            case iTIME_ZONE_OPT002:
            case iTIME_ZONE_OPT003:
            case iTIME_ZONE_OPT004:
            case iTIME_ZONE_OPT005:
            case iTIME_ZONE_OPT006:
            case iTIME_ZONE_OPT007:
            case iTIME_ZONE_OPT008:
            case iTIME_ZONE_OPT009:
            case iTIME_ZONE_OPT010:
            case iTIME_ZONE_OPT011:
            case iTIME_ZONE_OPT012:
            case iTIME_ZONE_OPT013:
            case iTIME_ZONE_OPT014:
            case iTIME_ZONE_OPT015:
            case iTIME_ZONE_OPT016:
            case iTIME_ZONE_OPT017:
            case iTIME_ZONE_OPT018:
            case iTIME_ZONE_OPT019:
            case iTIME_ZONE_OPT020:
            case iTIME_ZONE_OPT021:
            case iTIME_ZONE_OPT022:
            case iTIME_ZONE_OPT023:
            case iTIME_ZONE_OPT024:
            case iTIME_ZONE_OPT025:
            case iTIME_ZONE_OPT026:
            case iTIME_ZONE_OPT027:
            case iTIME_ZONE_OPT028:
            case iTIME_ZONE_OPT029:
            case iTIME_ZONE_OPT030:
                // 現在のタイムゾーンの選択肢にSELECTEDを付ける
                if(getTimeZone(id) == mSCT.mTimeZone) {
                    // Only the option whose offset equals mSCT.mTimeZone changes. The text before
                    // the first '>' gets " >" back, SELECTED is inserted through insertString, and
                    // the text up to the next '>' is appended. Each option segment therefore needs
                    // text after its first '>' and no further '>'.
                    StringTokenizer st
                     = new StringTokenizer(sResult, ">");

                    sResult
                     = st.nextToken() + " >";

                    sResult
                     = P0000V30.insertString(sResult, "SELECTED");
                    sResult = sResult + st.nextToken();
                }
                break;

            // ＳＩＯ設定：使用
            case iSERIAL1_USE_CHECKBOX:
                // The first port's box reflects mST[0].mAlive.
                sResult
                  = setCheckBox(
                    sResult,
                    mST[0].mAlive);
                break;
            case iSERIAL2_USE_CHECKBOX:
                sResult
                  = setCheckBox(
                    sResult,
                    mST[1].mAlive);
                break;
            // The SNTP box reflects the scheduling table's sync flag rather than the SNTP table.
            case iSNTP_SYNC_ONOFF_CHECKBOX:
                sResult
                  = setCheckBox(
                    sResult,
                    mSDLT.mSntpSynchronousFlag);
                break;
            default:
                // nop
                break;
        }

        return sResult;
    }


    /**
     * HTMLの作成.
     * 生成系.
     * 全てのサブクラスで必須ではない。
     */
    protected String makeHTML(
        int    id,
        String sSegment)
    {
        // Returns null for every id.
        return null;
    }


    /**
     * 参照されるHTMLの登録.
     * 全てのサブクラスで必須ではない。
     */
    protected void referenceHTML(
        int    id,
        String sTag)
    {
    }


    /**
     * タイムゾーンの選択肢からUTCとの時差（秒）を取得.
     */
    protected int getTimeZone(
        int iTimeZoneForm)
    {
        // Maps option ids 1101 to 1130 to UTC offsets in seconds. (~n + 1) is two's-complement
        // negation, so option 1101 gives -43200 (twelve hours behind) and 1130 gives +43200.
        // getParameter and editHTML both use this method, so stored values and option marking stay
        // consistent.
        int iTimeZone = 0;

        switch(iTimeZoneForm) {
        case iTIME_ZONE_OPT001:
            iTimeZone = (~43200 + 1);
            break;
        case iTIME_ZONE_OPT002:
            iTimeZone = (~39600 + 1);
            break;
        case iTIME_ZONE_OPT003:
            iTimeZone = (~36000 + 1);
            break;
        case iTIME_ZONE_OPT004:
            iTimeZone = (~32400 + 1);
            break;
        case iTIME_ZONE_OPT005:
            iTimeZone = (~28800 + 1);
            break;
        case iTIME_ZONE_OPT006:
            iTimeZone = (~25200 + 1);
            break;
        case iTIME_ZONE_OPT007:
            iTimeZone = (~21600 + 1);
            break;
        case iTIME_ZONE_OPT008:
            iTimeZone = (~18000 + 1);
            break;
        case iTIME_ZONE_OPT009:
            iTimeZone = (~14400 + 1);
            break;
        case iTIME_ZONE_OPT010:
            // -12600 seconds is three and a half hours behind UTC; half-hour offsets also appear
            // at 16200, 19800 and 34200.
            iTimeZone = (~12600 + 1);
            break;
        case iTIME_ZONE_OPT011:
            iTimeZone = (~10800 + 1);
            break;
        case iTIME_ZONE_OPT012:
            iTimeZone = (~7200 + 1);
            break;
        case iTIME_ZONE_OPT013:
            iTimeZone = (~3600 + 1);
            break;
        case iTIME_ZONE_OPT014:
            iTimeZone = 0;
            break;
        case iTIME_ZONE_OPT015:
            iTimeZone = 3600;
            break;
        case iTIME_ZONE_OPT016:
            iTimeZone = 7200;
            break;
        case iTIME_ZONE_OPT017:
            iTimeZone = 10800;
            break;
        case iTIME_ZONE_OPT018:
            iTimeZone = 12600;
            break;
        case iTIME_ZONE_OPT019:
            iTimeZone = 14400;
            break;
        case iTIME_ZONE_OPT020:
            iTimeZone = 16200;
            break;
        case iTIME_ZONE_OPT021:
            iTimeZone = 18000;
            break;
        case iTIME_ZONE_OPT022:
            iTimeZone = 19800;
            break;
        case iTIME_ZONE_OPT023:
            iTimeZone = 21600;
            break;
        case iTIME_ZONE_OPT024:
            iTimeZone = 25200;
            break;
        case iTIME_ZONE_OPT025:
            iTimeZone = 28800;
            break;
        case iTIME_ZONE_OPT026:
            iTimeZone = 32400;
            break;
        case iTIME_ZONE_OPT027:
            iTimeZone = 34200;
            break;
        case iTIME_ZONE_OPT028:
            iTimeZone = 36000;
            break;
        case iTIME_ZONE_OPT029:
            iTimeZone = 39600;
            break;
        case iTIME_ZONE_OPT030:
            iTimeZone = 43200;
            break;
        // MEMO ページデフォルトは協定世界時(ｸﾞﾘﾆｼﾞ標準時)
        default:
            // Any other id gives 0, the same as option 1114. A stored offset that no option
            // produces leaves every option unselected in editHTML.
            iTimeZone = 0;
            break;
        }

        return iTimeZone;
    }


    /**
     * 入力項目のエラーチェック.
     *
     * @return エラーページのページコード、エラーなしは0
     */
    protected int NwgPageErrorCheck(
        SystemInformationTable[] sit)
    {
        // Returns 0, or the endPage code for the first problem found, in this order: nickname
        // length, SNTP sync, per-port rules for each used port, then three cross-port RAS address
        // clashes. It reads mSCT, mSDLT, mST and mMT, so getParameter must have run. It also loads
        // mRUT, mDT and mLT for its own use and for the later checks.
        int iStatus;

        /*****************************************
         * 内蔵モデムの有無を判定する。
         *****************************************/
        blBuildInModemFlag = isBuildInModem();

        // ニックネーム文字列長の確認
        mNickName.setEditData(mSCT.mNickName);
        // The nickname posted into mSCT is copied into the validator and certified.
        if(false == mNickName.certify(true)) {
            // Only last error 2 leads to the over-length page; a certify failure with any other
            // error code lets checking continue.
            if(2 == mNickName.getLastError()) {
                iStatus
                 = endPage(
                   false,
                   iERROR_PAGE_NUMBER,
                   1,
                   iERROR_OVER_LENGTH_NICKNAME);
                return iStatus;
            }
        }

        // mLT stays in the field after this method returns, and DefaultGatewayCheck and
        // WorningCheck read it from there.
        mRUT = sit[1].getRasServerUserTable();
        mDT = sit[1].getDhcpServerTable();
        mLT = sit[1].getLanTable();
        V30SntpTable stt = sit[1].getSntpTable();

        // SNTP sync needs the SNTP table in use. Example: a sync flag of 1 with an SNTP mUse of 0
        // gives error 23. A sync flag of any value other than 1 skips this check.
        if((1 == mSDLT.mSntpSynchronousFlag) &&
            (0 == stt.mUse)) {

            iStatus
             = endPage(
               false,
               iERROR_PAGE_NUMBER,
               1,
               iERROR_UNUSE_SNTP);

            return iStatus;
        }


        /***************************************
         * 各モデムのチェック
         **************************************/
        int i = 0;
        // i advances only at the skip or at the end of the loop body, and every failure returns,
        // so reaching the end means both ports passed.
        while(i < 2) {

            // 使用しない場合スキップ
            if(0 == mST[i].mAlive) {
                // An unused port (mAlive 0) is not checked here; any nonzero value counts as used.
                i++;
                continue;
            }

            /*****************************************
             * モデム名が未設定の場合
             *****************************************/
            if(0 == mST[i].mModemName.length()) {
                // 接続モードが選択されている
                if(
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_DIALUP)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_RAS_CLIENT)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_RAS_SERVER)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_ISP_LAN)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_LAN)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_ISP_LERSED_LINE)) ||
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_LERSED_LINE))) {

                    // An empty modem name is an error only when any of the seven mode bits is set.
                    // Example: the second port with a built-in modem gives 41.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_MODEM1;
                        }
                        else {
                            iError
                             = iERROR_NO_MODEM_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_MODEM2;
                        }
                        else {
                            iError
                             = iERROR_NO_MODEM_S;
                        }
                    }
                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);
                    return iStatus;
                }
            }

            /*****************************************
             * ダイヤルアップのDNS設定をチェック
             *****************************************/
            int ii = 0;
            // This scans both ports on every pass of the outer loop, not only port i. For each
            // used port in dial-up plus RAS-client mode, each in-use account in its block (ii = 1
            // gives 4 to 7) must not list the LAN address as its primary or secondary DNS.
            // Addresses are compared as host-address strings.
            while(ii < 2) {
                if(0 != mST[ii].mAlive) {
                    if(
                     (true == IntegerEx.testBit(
                      mST[ii].mConnectMode,
                      iBIT_DIALUP)) &&
                        (true ==
                        IntegerEx.testBit(
                        mST[ii].mConnectMode,
                        iBIT_RAS_CLIENT))) {
                        // モデムに対応する使用中のログインIDの
                        // DNSアドレスにLANのIPアドレスと同一の
                        // アドレスがある場合エラー
                        int iBaseLayout = 4 * ii;
                        int iNextLayout = 4 * (ii + 1);

                        int j = iBaseLayout;
                        while(j < iNextLayout) {
                            if(
                             (0 != mMT[j].mUse) &&
                                ((true ==
                                mLT.mIpAddress
                                .getHostAddress()
                                .equals(
                                mMT[j].mDnsTable
                                .mPrimary
                                .getHostAddress())) ||
                                (true ==
                                mLT.mIpAddress
                                .getHostAddress()
                                .equals(
                                mMT[j].mDnsTable
                                .mSecondary
                                .getHostAddress())))) {

                                iStatus
                                 = endPage(
                                   false,
                                   iERROR_PAGE_NUMBER,
                                   1,
                                   iERROR_DIALUP_DNS);
                                return iStatus;
                            }
                            j++;
                        }
                    }
                    // ii advances in both branches, so unused ports are simply passed over.
                    ii++;
                }
                else {
                    ii++;
                }
            }

            /*******************************************
             * リモートアクセスクライアントのエラーチェック
             *******************************************/
            // ダイヤルアップ AND RASクライアント
            if(
             (true == IntegerEx.testBit(
              mST[i].mConnectMode,
              iBIT_DIALUP)) &&
                (true == IntegerEx.testBit(
                 mST[i].mConnectMode,
                 iBIT_RAS_CLIENT))) {

                // In dial-up plus RAS-client mode, the port's first account must be in use.
                // mUseMultiAccountInitialNumber indexes mMT directly, so it must lie in 0 to 7.
                // Example: a base of 4 on the second port checks mMT[4].
                if(0 == mMT[mST[i].mUseMultiAccountInitialNumber].mUse) {
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_DIAL_UP1;
                        }
                        else {
                            iError
                             = iERROR_NO_DIAL_UP_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_DIAL_UP2;
                        }
                        else {
                            iError
                             = iERROR_NO_DIAL_UP_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }

            /***************************************
             * リモートアクセスサーバのエラーチェック
             **************************************/
            if(
             (true == IntegerEx.testBit(
              mST[i].mConnectMode,
              iBIT_RAS_SERVER))) {
                // 該当ポート（または両ポート）を使用する
                // RASサーバユーザが最低１件必要
                int j;
                // At least one RAS server user must allow this port, either with port flag 3 (both
                // ports) or i + 1 (1 for the first port, 2 for the second). The loop stops at the
                // first match, so iInvalidCount ends as 1 on a match and 0 when none is found.
                int iInvalidCount = 0;
                for(j = 0 ; j < mRUT.mEntryCount ; j++){
                    // フラグの判定
                    if((3 ==
                        mRUT.mRasServerUserCharacter[j].mSioPortFlag) ||
                        (i + 1 ==
                        mRUT.mRasServerUserCharacter[j].mSioPortFlag)) {
                        iInvalidCount++;
                        break;
                    }
                }
                if(0 == iInvalidCount) {
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_RAS_SVR1;
                        }
                        else {
                            iError
                             = iERROR_NO_RAS_SVR_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_RAS_SVR2;
                        }
                        else {
                            iError
                             = iERROR_NO_RAS_SVR_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
                // ＤＨＣＰ　ＳＥＲＶＥＲとLAN
                // ＩＰアドレスのチェック
                if(
                 (4 ==
                  mST[i].mRasServerTable
                  .mPeerIpAddressTable
                  .mAssignFlag)) {
                    // DHCPサーバを使用していない場合エラー
                    if(0 == mDT.mUse) {
                        // A peer assign flag of 4 requires the DHCP server table to be in use; an
                        // mUse of 0 is an error.
                        int iError;
                        if(0 == i) {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_DHCP1;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_DHCP_M;
                            }
                        }
                        else {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_DHCP2;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_DHCP_S;
                            }
                        }

                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iError);

                        return iStatus;
                    }
                }
                else {
                    if(
                     (mST[i].mRasServerTable
                      .mPeerIpAddressTable
                      .mIpAddress
                      .getHostAddress()
                      .equals("0.0.0.0"))) {
                        // With any other assign flag the fixed peer address is used, and it may
                        // not be 0.0.0.0.
                        int iError;
                        if(0 == i) {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_SVR1;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_SVR_M;
                            }
                        }
                        else {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_SVR2;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_SVR_S;
                            }
                        }

                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iError);

                        return iStatus;
                    }


                    if(
                     // ユーザーが指定した
                     // 自機ＩＰアドレス
                     (0 ==
                      mST[i].mRasServerTable
                      .mMyIpAddressTable
                      .mAssignFlag) &&
                        (mST[i].mRasServerTable
                         .mMyIpAddressTable
                         .mIpAddress
                         .getHostAddress()
                         // 指定されていない
                         .equals("0.0.0.0")
                        )
                       ) {

                        int iError;
                        if(0 == i) {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_SVR1;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_SVR_M;
                            }
                        }
                        else {
                            if(false == blBuildInModemFlag) {
                                iError
                                 = iERROR_NO_RAS_SVR2;
                            }
                            else {
                                iError
                                 = iERROR_NO_RAS_SVR_S;
                            }
                        }

                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iError);

                        return iStatus;
                    }

                    // クライアントＩＰアドレスがLANの
                    // ＩＰアドレスと一致する場合エラー
                    if(true ==
                        mST[i].mRasServerTable
                        .mPeerIpAddressTable
                        .mIpAddress
                        .equals(mLT.mIpAddress)) {

                        // InetAddress.equals compares the raw address, so a peer address equal to
                        // the LAN address gives error 27, which has no built-in variant.
                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iERROR_RAS_SVR_LAN);

                        return iStatus;
                    }
                }
            }

            /*****************************************
             * ＩＳＰ接続のエラーチェック
             *****************************************/
            if((true ==
                IntegerEx.testBit(
                mST[i].mConnectMode,
                iBIT_ISP_LAN)))
            {
                // ダイヤル番号未設定
                if(0 ==
                    mST[i].mNetworkDialupTable
                    .mDialNumber
                    .length()) {

                    // ISP-LAN mode (bit 3) needs a dial number of nonzero length. The number has
                    // already had its terminator re-added at this point.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_ISP_LAN1;
                        }
                        else {
                            iError
                             = iERROR_NO_ISP_LAN_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_ISP_LAN2;
                        }
                        else {
                            iError
                             = iERROR_NO_ISP_LAN_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }


            /*********************************
             * LAN接続のエラーチェック
             *********************************/
            if((true ==
                IntegerEx.testBit(
                mST[i].mConnectMode,
                iBIT_LAN)))
            {
                // ダイヤル番号未設定
                if(0 ==
                    mST[i].mNetworkDialupTable
                    .mDialNumber
                    .length()) {

                    // LAN mode (bit 8) applies the same dial-number rule with its own codes.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_LAN1;
                        }
                        else {
                            iError
                             = iERROR_NO_LAN_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_NO_LAN2;
                        }
                        else {
                            iError
                             = iERROR_NO_LAN_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }

            // Both per-port checks passed for port i.
            i++;
        } // END WHILE(2)

        // 両モデム使用時、第１モデムのRASクライアントIPと
        // 第２モデムのRASサーバのクライアントIPが
        // 一致する場合エラー
        if(
         (1 == mST[0].mAlive) &&
            (1 == mST[1].mAlive) &&
            (true == IntegerEx.testBit(
             mST[0].mConnectMode,
             iBIT_DIALUP)) &&
            (true == IntegerEx.testBit(
             mST[0].mConnectMode,
             iBIT_RAS_CLIENT)) &&
            (
             (true == IntegerEx.testBit(
              mST[1].mConnectMode,
              iBIT_RAS_SERVER))) &&
            (
             (1 == mMT[3].mRasClientIpAddressTable.mAssignFlag)) &&
            (
             (0 == mST[1].mRasServerTable
              .mPeerIpAddressTable.mAssignFlag)) &&
            // MEMO 双方に設定されたクライアントＩＰが
            // 同一の時
                (true == mMT[3].mRasClientIpAddressTable
                 .mIpAddress
                 .equals(
                 mST[1].mRasServerTable
                 .mPeerIpAddressTable
                 .mIpAddress)
                )
           ) {

            // Fires only when all of these hold: both ports have mAlive exactly 1; the first port
            // dials up as a RAS client; the second runs a RAS server; account 3, the last of the
            // first block, has client-IP assign flag 1; the second port's peer assign flag is 0;
            // and the two addresses are equal.
            int iError;
            if(false == blBuildInModemFlag) {
                iError
                 = iERROR_RAS_CLI1_SVR2;
            }
            else {
                iError
                 = iERROR_RAS_CLI_M_SVR_S;
            }

            iStatus
             = endPage(
               true,
               iERROR_PAGE_NUMBER,
               1,
               iError);

            return iStatus;
        }

        // 両モデム使用時、第２モデムのRASクライアントIPと
        // 第１モデムのRASサーバのクライアントIPが
        // 一致する場合エラー
        if(
         (1 == mST[0].mAlive) &&
            (1 == mST[1].mAlive) &&
            (true == IntegerEx.testBit(
             mST[1].mConnectMode,
             iBIT_DIALUP)) &&
            (true == IntegerEx.testBit(
             mST[1].mConnectMode,
             iBIT_RAS_CLIENT)) &&
            (true == IntegerEx.testBit(
             mST[0].mConnectMode,
             iBIT_RAS_SERVER)) &&
            (1 == mMT[7].mRasClientIpAddressTable.mAssignFlag) &&
            (0 == mST[0].mRasServerTable
             .mPeerIpAddressTable.mAssignFlag)) {
                // 双方に設定されたクライアントＩＰが一致する時
                if(true == mMT[7].mRasClientIpAddressTable
                    .mIpAddress
                    .equals(
                    mST[0].mRasServerTable
                    .mPeerIpAddressTable
                    .mIpAddress)) {

                    // Mirror case: the last account of the second block (7) against the first
                    // port's RAS server.
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_RAS_CLI2_SVR1;
                    }
                    else {
                        iError
                         = iERROR_RAS_CLI_S_SVR_M;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }

            }

        // 両モデム使用時、双方のRASサーバのクライアントIPが
        // 一致する場合エラー
        if(
         (1 == mST[0].mAlive) &&
            (1 == mST[1].mAlive) &&
            (true == IntegerEx.testBit(
          mST[0].mConnectMode,
          iBIT_RAS_SERVER)) &&
            (true == IntegerEx.testBit(
            mST[1].mConnectMode,
            iBIT_RAS_SERVER)) &&
            (0 == mST[0].mRasServerTable
             .mPeerIpAddressTable
             .mAssignFlag)   &&
            (0 == mST[1].mRasServerTable
             .mPeerIpAddressTable
             .mAssignFlag)   &&
            (mST[0].mRasServerTable
             .mPeerIpAddressTable
             .mIpAddress.equals(
             mST[1].mRasServerTable
             .mPeerIpAddressTable
             .mIpAddress)
            )
           ) {
               // Both ports run RAS servers with fixed (assign flag 0) peer addresses that are
               // equal, giving 26 or 66.
               int iError;
               if(false == blBuildInModemFlag) {
                   iError
                    = iERROR_RAS_SVR1_SVR2;
               }
               else {
                   iError
                    = iERROR_RAS_SVR_M_SVR_S;
               }

               iStatus
                = endPage(
                  true,
                  iERROR_PAGE_NUMBER,
                  1,
                  iError);

               return iStatus;
        }


        // Every rule passed.
        return 0;
    }


    /**
     * デフォルトゲートウェイのエラーチェック.
     *
     * @return エラーページのページコード、エラーなしは0
     */
    protected int DefaultGatewayCheck(
        SystemInformationTable[] sit)
    {
        /***************************************
         * デフォルトゲートウェイのエラーチェック
         **************************************/
        // 静的ルーティングのデフォルトゲートウェイ
        // フラグを経由インターフェース毎に判定

        int iStatus;
        // Checks default-gateway and metric rules. It relies on mLT and blBuildInModemFlag from
        // NwgPageErrorCheck and reloads mSRT and mRIPT from sit[1]. iFlags records each port's
        // default-gateway flag regardless of its use flag, and iLanFlags records the LAN's.
        int i = 0;
        int[] iFlags = {0, 0};
        int iLanFlags;

        // フラグの退避
        mSRT = sit[1].getSourceRoutingTable();
        mRIPT = sit[1].getRipTable();


        // LAN側のデフォルトゲートウェイのフラグ
        iLanFlags = 0;
        if(1 == mLT.mLanStaticRoutingTable.mDefaultGatewayFlag) {
            iLanFlags = 1;
        }

        while(i < 2) {
            if(1 == mST[i].mSioStaticRoutingTable.mDefaultGatewayFlag) {
                iFlags[i] = 1;
            }
            i++;
        }

        // ソースルーティングテーブルの判定
        // 不使用時
        if(1 != mSRT.mUse) {
            // LAN側がデフォルトゲートウェイの時、
            // 使用中のSIOもデフォルトゲートウェイならエラー
            if(
             (1 == mLT.mLanStaticRoutingTable.mDefaultGatewayFlag)) {

                // Without source routing (mUse other than 1), a LAN default gateway may not
                // coexist with a default gateway on a used port. The first port is tested first,
                // and both cases give the same code.
                if(
                 (1 == mST[0].mSioStaticRoutingTable.mDefaultGatewayFlag) &&
                    (1 == mST[0].mAlive)) {

                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError 
                         = iERROR_DEFAULT_GW_LAN;
                    }
                    else {
                        iError 
                         = iERROR_DEFAULT_GW_LAN_MS;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
                else if(
                 (1 == mST[1].mSioStaticRoutingTable.mDefaultGatewayFlag) &&
                    (1 == mST[1].mAlive)) {

                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_DEFAULT_GW_LAN;
                    }
                    else {
                        iError
                         = iERROR_DEFAULT_GW_LAN_MS;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }
            else {
                // 使用中の両SIOがデフォルトゲートウェイの時
                if(
                 (1 == mST[0].mSioStaticRoutingTable.mDefaultGatewayFlag) &&
                    (1 == mST[0].mAlive) &&
                    (1 == mST[1].mSioStaticRoutingTable.mDefaultGatewayFlag) &&
                    (1 == mST[1].mAlive)) {

                    // Otherwise two used ports may not both be default gateways; a single one is
                    // allowed.
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_DEFAULT_GW_SIO;
                    }
                    else {
                        iError
                         = iERROR_DEFAULT_GW_MS;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }
        }
        // 使用時
        else if(1 == mSRT.mUse) {
            // 使用可能なモデム数を判定
            i = 0;
            // With source routing both ports must be in use. The loop stops at the first unused
            // port, so i is 0 when the first port is off, 1 when only the second is off, and 2
            // when both are on. Example: mAlive {1, 0} gives i = 1 and the second-port error.
            while(i < 2) {
                if(0 == mST[i].mAlive) {
                    break;
                }
                i++;
            }
            // 未使用のモデムがある時
            if(2 != i) {

                // 第１モデムが未使用
                if(0 == i) {
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_SR_UNUSE_SERIAL1;
                    }
                    else {
                        iError
                         = iERROR_SR_UNUSE_MODEM;
                    }
                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
                // 第２モデムが未使用
                else {
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_SR_UNUSE_SERIAL2;
                    }
                    else {
                        iError
                         = iERROR_SR_UNUSE_SERIAL;
                    }
                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }

            // ＬＡＮ側のデフォルトゲートウェイフラグが有効の時
            if(1 == iLanFlags) {
                    // Under source routing a LAN default gateway is an error in all cases.
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_DEFAULT_GW_LAN;
                    }
                    else {
                        iError
                         = iERROR_DEFAULT_GW_LAN_MS;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
            }
            // RIP設定していない時
            else if(0 == mRIPT.mUse) {
                // 第１モデムの確認
                if(0 == iFlags[0]) {
                    // With RIP off (mUse 0), both ports must be default gateways, first port
                    // first. Any other RIP mUse skips this rule.
                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError 
                         = iERROR_SR_NOTGW_SERIAL1;
                    }
                    else {
                        iError 
                         = iERROR_SR_NOTGW_MODEM;
                    }
                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
                // 第２モデムの確認
                else if(0 == iFlags[1]) {

                    int iError;
                    if(false == blBuildInModemFlag) {
                        iError
                         = iERROR_SR_NOTGW_SERIAL2;
                    }
                    else {
                        iError 
                         = iERROR_SR_NOTGW_SERIAL;
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }

            /*****************************
             * メトリックのエラーチェック
             *****************************/
            int iGatewayFlag;

            // For each port, a leased-line mode (bit 4 or 5) with its gateway flag set needs a
            // default-route metric strictly greater than mSRT.mMetric. An ISP-LAN or LAN mode (bit
            // 3 or 8) needs the same whatever its flag. Example: metrics 2 and 2 give an error,
            // while 3 and 2 pass.
            i = 0;
            while(i < 2) {

                // リースド回線かどうか
                if((true ==
                    IntegerEx.testBit(
                        mST[i].mConnectMode,
                        iBIT_ISP_LERSED_LINE)) ||
                    (true ==
                        IntegerEx.testBit(
                        mST[i].mConnectMode,
                        iBIT_LERSED_LINE)) ) {

                    iGatewayFlag
                     = 1;
                }
                else {
                    iGatewayFlag
                     = 0;
                }

                // デフォルトゲートを判定
                if(
                 (0 != iGatewayFlag) &&
                    (1 == iFlags[i]) &&
                    (mST[i].mSioStaticRoutingTable
                     .mDefaultRoute.mMetric
                     <= mSRT.mMetric
                    )
                   )
                {

                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_SR_LEASED_METRIC_SERIAL1;
                        }
                        else {
                            iError
                             = iERROR_SR_LEASED_METRIC_MODEM;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_SR_LEASED_METRIC_SERIAL2;
                        }
                        else {
                            iError
                             = iERROR_SR_LEASED_METRIC_SERIAL;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
                else if(
                 ((true ==
                  IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_ISP_LAN)) ||
                         (true ==
                  IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_LAN))) &&
                         (
                  (mST[i].mSioStaticRoutingTable
                   .mDefaultRoute.mMetric
                   <= mSRT.mMetric)
                 )
                        ) {

                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_SR_LANDUP_SERIAL1;
                        }
                        else {
                            iError
                             = iERROR_SR_LANDUP_MODEM;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError
                             = iERROR_SR_LANDUP_SERIAL2;
                        }
                        else {
                            iError
                             = iERROR_SR_LANDUP_SERIAL;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }

                i++;
            }



            // The LAN default route is held to the same strictly-greater metric rule, with a
            // single code for both modem kinds.
            if(
             (1 == iLanFlags) &&
                (mLT.mLanStaticRoutingTable
                 .mDefaultRoute.mMetric
                 <= mSRT.mMetric
                )
               )
            {

                int iError;
                if(false == blBuildInModemFlag) {
                    iError    = iERROR_SR_LANPORT;
                }
                else {
                    iError    = iERROR_SR_LANPORT;
                }

                iStatus
                 = endPage(
                   true,
                   iERROR_PAGE_NUMBER,
                   1,
                   iError);

                return iStatus;
            }

        }


        // No gateway or metric rule was broken.
        return 0;
    }


    /**
     * スケジュール機能のエラーチェック.
     *
     * 使用中のモデムについて、該当ポートのスケジュールエントリの
     * エントリ種別とモデムのコネクションモードの組み合わせを判定する。
     *
     * @return エラーページのページコード、エラーなしは0
     **/
    protected int ScheduleCheck(
        SystemInformationTable[] sit,
        int iTopOfEntry)
    {
        // Returns 0 at once unless the scheduling mUse is exactly 1. Otherwise each used port is
        // checked against each entry from iTopOfEntry whose mSioPortFlag has that port's bit: bit
        // 0 for the first port, bit 1 for the second. Example: flag 3 is checked against both
        // ports, flag 2 only against the second.
        int iStatus;

        // スケジュール不使用時は判定しない
        if(1 != mSDLT.mUse) {
            return 0;
        }

        int i = 0;
        while(i < 2)
        {
            // 使用しない場合スキップ
            if(0 == mST[i].mAlive) {
                i++;
                continue;
            }

            // Entries are read up to mEntryCount; processPOST passes 0, so every entry is checked.
            for(int j = iTopOfEntry ;
             j < mSDLT.mEntryCount  ;
             j++){

                // 該当ポートのエントリでない場合スキップ
                if(false == IntegerEx.testBit(
                    mSDLT.mEntry[j].mSioPortFlag,
                    i)) {

                    continue;
                }

                // ダイヤルアップ（RASクライアント）時
                if(
                 (false == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_RAS_SERVER)) &&
                    (true == IntegerEx.testBit(
                     mST[i].mConnectMode,
                     iBIT_DIALUP)) &&
                    (true == IntegerEx.testBit(
                     mST[i].mConnectMode,
                     iBIT_RAS_CLIENT))) {

                    // RASエントリは設定できない
                    if(bENTRY_RAS == mSDLT.mEntry[j].mEntryKind) {
                        // In dial-up RAS-client mode without a RAS server, RAS entries (0x90) are
                        // refused. The entry's account, mUseMultiAccountNumber, indexes mMT
                        // directly and must be in 0 to 7.
                        int iError;
                        if(0 == i) {
                            if(false == blBuildInModemFlag) {
                                iError = iERROR_SCHEDULE_DIALUP_RAS1;
                            }
                            else {
                                iError = iERROR_SCHEDULE_DIALUP_RAS_M;
                            }
                        }
                        else {
                            if(false == blBuildInModemFlag) {
                                iError = iERROR_SCHEDULE_DIALUP_RAS2;
                            }
                            else {
                                iError = iERROR_SCHEDULE_DIALUP_RAS_S;
                            }
                        }

                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iError);

                        return iStatus;
                    }

                    // エントリのログイン情報が使用されていない場合エラー
                    if(1 != mMT[mSDLT.mEntry[j]
                        .mUseMultiAccountNumber].mUse) {

                        // That entry's account must have mUse exactly 1, whatever the entry's
                        // kind.
                        int iError;
                        if(0 == i) {
                            if(false == blBuildInModemFlag) {
                                iError = iERROR_INVALID_DIALUP1;
                            }
                            else {
                                iError = iERROR_INVALID_DIALUP_M;
                            }
                        }
                        else {
                            if(false == blBuildInModemFlag) {
                                iError = iERROR_INVALID_DIALUP2;
                            }
                            else {
                                iError = iERROR_INVALID_DIALUP_S;
                            }
                        }

                        iStatus
                         = endPage(
                           true,
                           iERROR_PAGE_NUMBER,
                           1,
                           iError);

                        return iStatus;
                    }
                }

                // RASサーバ単体時は自動接続、接続許可エントリを設定できない
                if(
                 (true == IntegerEx.testBit(
                  mST[i].mConnectMode,
                  iBIT_RAS_SERVER)) &&
                    (false == IntegerEx.testBit(
                     mST[i].mConnectMode,
                     iBIT_DIALUP)) &&
                    (false == IntegerEx.testBit(
                     mST[i].mConnectMode,
                     iBIT_RAS_CLIENT)) &&
                    ((bENTRY_AUTO_CNCT
                      == mSDLT.mEntry[j].mEntryKind) ||
                     (bENTRY_PERMIT_CNCT
                      == mSDLT.mEntry[j].mEntryKind))) {

                    // A port running only a RAS server (no dial-up bit and no RAS-client bit)
                    // refuses auto-connect (0x81) and permit-connect (0x84) entries.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_SCHEDULE_RAS_DIALUP1;
                        }
                        else {
                            iError = iERROR_SCHEDULE_RAS_DIALUP_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_SCHEDULE_RAS_DIALUP2;
                        }
                        else {
                            iError = iERROR_SCHEDULE_RAS_DIALUP_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }

                // ISP接続、LAN接続時はRAS、自動接続エントリを設定できない
                if(
                 ((true == IntegerEx.testBit(
                   mST[i].mConnectMode,
                   iBIT_ISP_LAN)) ||
                  (true == IntegerEx.testBit(
                   mST[i].mConnectMode,
                   iBIT_LAN))) &&
                    ((bENTRY_RAS == mSDLT.mEntry[j].mEntryKind) ||
                     (bENTRY_AUTO_CNCT
                      == mSDLT.mEntry[j].mEntryKind))) {

                    // ISP-LAN or LAN modes refuse RAS and auto-connect entries.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_SCHEDULE_LAN1;
                        }
                        else {
                            iError = iERROR_SCHEDULE_LAN_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_SCHEDULE_LAN2;
                        }
                        else {
                            iError = iERROR_SCHEDULE_LAN_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }

                // リースド回線時はRAS、自動接続エントリを設定できない
                if(
                 ((true == IntegerEx.testBit(
                   mST[i].mConnectMode,
                   iBIT_ISP_LERSED_LINE)) ||
                  (true == IntegerEx.testBit(
                   mST[i].mConnectMode,
                   iBIT_LERSED_LINE))) &&
                    ((bENTRY_RAS == mSDLT.mEntry[j].mEntryKind) ||
                     (bENTRY_AUTO_CNCT
                      == mSDLT.mEntry[j].mEntryKind))) {

                    // Leased-line modes refuse the same two kinds. No rule here refuses kinds 0x82
                    // or 0x88 on their own.
                    int iError;
                    if(0 == i) {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_INVALID_SCHEDULE1;
                        }
                        else {
                            iError = iERROR_INVALID_SCHEDULE_M;
                        }
                    }
                    else {
                        if(false == blBuildInModemFlag) {
                            iError = iERROR_INVALID_SCHEDULE2;
                        }
                        else {
                            iError = iERROR_INVALID_SCHEDULE_S;
                        }
                    }

                    iStatus
                     = endPage(
                       true,
                       iERROR_PAGE_NUMBER,
                       1,
                       iError);

                    return iStatus;
                }
            }

            i++;
        }

        // Every entry fits its port's mode.
        return 0;
    }


    /**
     * 警告メッセージの判定.
     *
     * @return 警告ページのページコード、警告なしは0
     */
    protected int WorningCheck(
        SystemInformationTable[] sit)
    {
        // Picks the warning page, if any, shown before settings are applied. A network bit is set
        // when the administrator network differs from the LAN network, and a password bit when the
        // administrator password is not "". The method reads mLT from NwgPageErrorCheck and loads
        // mSECT from sit[1].
        int iStatus;

        /*******************************************
         * 警告メッセージ
        ******************************************/
        // ローカルネットセキュリティの管理者アドレスが設定されていて、
        // ＬＡＮのネットワークと一致していない場合、
        // または管理者パスワードが設定されている場合
        // 警告画面を表示する

        final int iNETWORK_WORNING = 0x01;
        final int iPASSWORD_WORNING = 0x02;

        boolean blLanAdFlag = false;
        int iWorning = 0;

        // ＬＡＮと管理者アドレスの一致判定
        mSECT
         = sit[1].getSecurityTable();

        InetAddress iaCombineNetmask
         = InetAddressEx.create(
           InetAddressEx.toInteger(
           mLT.mSubnetMask) &
             InetAddressEx.toInteger(
             mSECT.mAdministrator.mSubnetMask));

        InetAddress iaCombineNetid
         = InetAddressEx.create(
           InetAddressEx.getNetid(
           mLT.mIpAddress,
           iaCombineNetmask));

        InetAddress iaAdminNetid
         = InetAddressEx.create(
           InetAddressEx.getNetid(
           mSECT.mAdministrator.mIpAddress,
           iaCombineNetmask));

        // 管理者のネットワークとLANのネットワークが
        // 一致しないときに警告を表示させる。
        if(
            // 設定されている
          (false ==
                  iaAdminNetid.getHostAddress()
                 .equals("0.0.0.0")
                  ) &&
                ( // 一致しない
                false ==
                iaCombineNetid.getHostAddress()
                  .equals(
                iaAdminNetid.getHostAddress())
              )
                ) {
            blLanAdFlag = true;
        }
        else {
            blLanAdFlag = false;
        }

        // パスワード
        // 管理者パスワードの初期値は無し
        if(
         (false ==
                 mSECT.mAdministrator.mAccount
                .mPassword.equals("")
                 )
           ) {
            // Any administrator password other than "" sets the password bit.
            iWorning |= iPASSWORD_WORNING;
        }

        if(true == blLanAdFlag) {
            iWorning |= iNETWORK_WORNING;
        }


        // The mask selects the page: 3 gives 8230, 1 gives 8220, 2 gives 8200, and 0 returns 0 so
        // that processPOST goes on to apply.
        switch(iWorning) {
        case (iNETWORK_WORNING | iPASSWORD_WORNING):
            // ＰＡＳＳＷＯＲＤ警告、ネットワーク警告
            iStatus
             = endPage(
               false,
               iINFO_PD_NT_WARNING_PAGE_NUMBER,
               1);
            break;

        case iNETWORK_WORNING:
            // ネットワーク・アドレス警告
            iStatus
             = endPage(
               false,
               iINFO_NETWORK_WARNING_PAGE_NUMBER,
               1);
            break;

        case iPASSWORD_WORNING:
            // パスワード警告
            iStatus
             = endPage(
               false,
               iINFO_PASSWORD_WARNING_PAGE_NUMBER,
               1);
            break;

        default:
            iStatus = 0;
            break;
        }


        return iStatus;
    }


    /**
     * クライアントから取得したパラメータをテーブル群へセット.
     */
    protected void getParameter()
    {
        // システムコモンテーブル
        mSCT = mSit[1].getSystemCommonTable();

        // SIOテーブル
        mST = new SioTable[2];
        // Reloads the tables from mSit[1] so a POST does not depend on buildHTML having run on
        // this object, then overlays the fields this form owns. mMT is fetched last and left
        // unchanged, but processPOST's terminator loop and the checks need it.
        for(int i = 0 ; i < 2 ; i++){
            mST[i] = mSit[1].getSioTable(i);
        }

        // スケジューリングテーブル
        mSDLT = mSit[1].getSchedulingTable();


        // システムコモンテーブル
        if(true == mHttpRequest.existence(sEDIT_NICKNAME)) {
            // The nickname is taken only when the field is present, so an absent field keeps the
            // stored name.
            mSCT.mNickName
             = mHttpRequest.getParam(
               sEDIT_NICKNAME);
        }

        // クライアントから取得したタイムゾーン
        int iRequestTimeZone;
        // The posted option id is read as an int. An id outside 1101 to 1130 stores an offset of 0
        // through getTimeZone.
        iRequestTimeZone
         = mHttpRequest.getParam(
           iSELECT_TIME_ZONE);

        mSCT.mTimeZone
         = getTimeZone(iRequestTimeZone
        );

        // SIO１使用にチェックしたか否か
        mST[0].mAlive
         = (short)getCheckBox(
           mHttpRequest.getParam(
           sSERIAL1_USE_CHECKBOX));

        // SIO２使用にチェックしたか否か
        mST[1].mAlive
         = (short)getCheckBox(
           mHttpRequest.getParam(
           sSERIAL2_USE_CHECKBOX));

        // The checkbox result is narrowed to short, as the port use flags are.
        mSDLT.mSntpSynchronousFlag
         = (short)getCheckBox(
           mHttpRequest.getParam(
           sSNTP_SYNC_ONOFF_CHECKBOX));

        // マルチアカウントユーザテーブル ×８
        mMT = new MultiAccountUserTable[8];
        // The eight accounts come from mSit[1] in index order, 0 to 3 for the first port and 4 to
        // 7 for the second.
        for(int i = 0 ; i < 8 ; i++){
            mMT[i] = mSit[1].getMultiAccountUserTable(i);
        }
    }


    /**
     * メンバ変数の入力パラメータにテルミネータを追加.
     */
    protected void addTerminatorToParam()
    {
        // パラメータにテルミネータを追加
        for(int i = 0 ; i < 2 ; i++){
            // Applies addTerminator to the fields that processPOST stripped with delTerminator,
            // using the same per-port terminators. The tables are then written back to mSit[1], so
            // setSIT receives strings with terminators added.
            mST[i].mScriptTable.mAtCommandTable.mSettings
              = addTerminator(
                mST[i].mScriptTable.mAtCommandTable.mSettings,
                mST[i].mScriptTable.mTerminator);

            mST[i].mScriptTable.mAtCommandTable.mUserInit
              = addTerminator(
                mST[i].mScriptTable.mAtCommandTable.mUserInit,
                mST[i].mScriptTable.mTerminator);

            mST[i].mNetworkDialupTable.mDialNumber
              = addTerminator(
                mST[i].mNetworkDialupTable.mDialNumber,
                mST[i].mScriptTable.mTerminator);

            mST[i].mLeasedLineTable.mDialAtCommand
              = addTerminator(
                mST[i].mLeasedLineTable.mDialAtCommand,
                mST[i].mScriptTable.mTerminator);

        }

        for(int i = 0 ; i < 8 ; i++){
            String sTerminator;
            // As in processPOST, i / 4 selects the owning port's terminator; account 3 uses the
            // first port's and account 4 the second's.
            sTerminator = mST[(i / 4)].mScriptTable.mTerminator;

            mMT[i].mUserInit
             = addTerminator(
               mMT[i].mUserInit,
               sTerminator);

            for(int j = 0 ; j < 3 ; j++){
                mMT[i].mDialNumber[j]
                 = addTerminator(
                   mMT[i].mDialNumber[j],
                   sTerminator);
            }
        }

        // テーブル群
        for(int i = 0 ; i < 2 ; i++){
            // Both SIO tables and all eight accounts are stored, so the checks and setSIT read the
            // terminated strings from mSit[1].
            mSit[1].setSioTable(mST[i], i);
        }

        for(int i = 0 ; i < 8 ; i++){
            mSit[1].setMultiAccountUserTable(mMT[i], i);
        }
    }
}
