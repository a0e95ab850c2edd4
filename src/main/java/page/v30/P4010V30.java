package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SchedulingEntry;
import sit.v3.SchedulingTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30SchedulingEntry;
import sit.v3.v30.V30SchedulingTable;

import system.CheckBox;
import system.EditBox;
import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.RadioButton;
import system.ScheduleCheck;
import system.ScheduleCheckException;
import system.SelectPullDown;
import system.v30.V30ScheduleCheckRelation;

import util.nwg.NwgManager;

public class P4010V30 extends P0000
{
//////////////////////////////////////////////////////////////////////////////
//		Constant
//////////////////////////////////////////////////////////////////////////////
//	Module Version
	static protected final String	sMODULE_VERSION					= "3.000";
//	Before Page Number
static protected final String	sBEFORE_PAGE_NUMBER				= "0040";
//	Before Page Number
	static protected final int		iBEFORE_PAGE_NUMBER				= 40;

//	Operation Mode
	static protected final int		iMODE_OFF						= 0;
//	Operation Mode
	static protected final int		iMODE_EDIT						= 1;

//	Check Box Parameter
	static protected final int		iCHECK_OFF						= 0;
//	Check Box Parameter
	static protected final int		iCHECK_ON						= 1;

//	Page 001 Button------------------------------------------
//	Insert Button Text Value
static protected final String	sADD_USER_BUTTON				= "0101";
//	Insert Button Text Value
	static protected final int		iADD_USER_BUTTON				= 101;
//	Edit Button Text Value
static protected final String	sEDIT_USER_BUTTON				= "0102";
//	Edit Button Text Value
	static protected final int		iEDIT_USER_BUTTON				= 102;
//	Delete Button Text Value
static protected final String	sDEL_USER_BUTTON				= "0103";
//	Delete Button Text Value
	static protected final int		iDEL_USER_BUTTON				= 103;
//	Button Text Value
static protected final String	sOK_BUTTON						= "0104";
//	Button Text Value
	static protected final int 		iOK_BUTTON						= 104;
//	Button Text Value
static protected final String	sCANCEL_BUTTON					= "0105";
//	Button Text Value
	static protected final int		iCANCEL_BUTTON					= 105;

//	Page 001 Edit Box----------------------------------
//	Edit Box Text Value
static protected final String	sTEXT_AUTO_CNCT_H				= "0201";
//	Edit Box Text Value
	static protected final int		iTEXT_AUTO_CNCT_H				= 201;
//	Edit Box Text Value
static protected final String	sTEXT_AUTO_CNCT_M				= "0202";
//	Edit Box Text Value
	static protected final int		iTEXT_AUTO_CNCT_M				= 202;
//	Edit Box Text Value
static protected final String	sTEXT_AUTO_DISCNCT_H			= "0203";
//	Edit Box Text Value
	static protected final int		iTEXT_AUTO_DISCNCT_H			= 203;
//	Edit Box Text Value
static protected final String	sTEXT_AUTO_DISCNCT_M			= "0204";
//	Edit Box Text Value
	static protected final int		iTEXT_AUTO_DISCNCT_M			= 204;
//	Edit Box Text Value
static protected final String	sTEXT_NON_DISCNCT_START_H		= "0205";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_DISCNCT_START_H		= 205;
//	Edit Box Text Value
static protected final String	sTEXT_NON_DISCNCT_START_M		= "0206";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_DISCNCT_START_M		= 206;
//	Edit Box Text Value
static protected final String	sTEXT_NON_DISCNCT_END_H			= "0207";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_DISCNCT_END_H			= 207;
//	Edit Box Text Value
static protected final String	sTEXT_NON_DISCNCT_END_M			= "0208";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_DISCNCT_END_M			= 208;
//	Edit Box Text Value
static protected final String	sTEXT_PERMIT_CNCT_START_H		= "0209";
//	Edit Box Text Value
	static protected final int		iTEXT_PERMIT_CNCT_START_H		= 209;
//	Edit Box Text Value
static protected final String	sTEXT_PERMIT_CNCT_START_M		= "0210";
//	Edit Box Text Value
	static protected final int		iTEXT_PERMIT_CNCT_START_M		= 210;
//	Edit Box Text Value
static protected final String	sTEXT_PERMIT_CNCT_END_H			= "0211";
//	Edit Box Text Value
	static protected final int		iTEXT_PERMIT_CNCT_END_H			= 211;
//	Edit Box Text Value
static protected final String	sTEXT_PERMIT_CNCT_END_M			= "0212";
//	Edit Box Text Value
	static protected final int		iTEXT_PERMIT_CNCT_END_M			= 212;
//	Edit Box Text Value
static protected final String	sTEXT_VALID_RASSVR_START_H		= "0213";
//	Edit Box Text Value
	static protected final int		iTEXT_VALID_RASSVR_START_H		= 213;
//	Edit Box Text Value
static protected final String	sTEXT_VALID_RASSVR_START_M		= "0214";
//	Edit Box Text Value
	static protected final int		iTEXT_VALID_RASSVR_START_M		= 214;
//	Edit Box Text Value
static protected final String	sTEXT_VALID_RASSVR_END_H		= "0215";
//	Edit Box Text Value
	static protected final int		iTEXT_VALID_RASSVR_END_H		= 215;
//	Edit Box Text Value
static protected final String	sTEXT_VALID_RASSVR_END_M		= "0216";
//	Edit Box Text Value
	static protected final int		iTEXT_VALID_RASSVR_END_M		= 216;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_START_H		= "0217";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_START_H		= 217;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_START_M		= "0218";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_START_M		= 218;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_END_H			= "0219";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_END_H			= 219;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_END_M			= "0220";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_END_M			= 220;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_SEND_M			= "0221";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_SEND_M			= 221;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_SEND_S			= "0222";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_SEND_S			= 222;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_RECV_M			= "0223";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_RECV_M			= 223;
//	Edit Box Text Value
static protected final String	sTEXT_NON_ACTIVE_RECV_S			= "0224";
//	Edit Box Text Value
	static protected final int		iTEXT_NON_ACTIVE_RECV_S			= 224;

//	Page 001 Check Box---------------------------------
//	USE SCHEDULE
static protected final String	sCHECK_USE_SCHEDULE				= "0301";
//	USE SCHEDULE
	static protected final int		iCHECK_USE_SCHEDULE				= 301;
//	USE AUTO CONNECT ENTRY
static protected final String	sCHECK_AUTO_CNCT_ENTRY			= "0302";
//	USE AUTO CONNECT ENTRY
	static protected final int		iCHECK_AUTO_CNCT_ENTRY			= 302;
//	DISCONNECT BY NON-ACTIVE TIME IN NON DISCONNECT TIME
static protected final String	sCHECK_NON_DISCNCT_TO_NON_ACTIVE= "0303";
//	DISCONNECT BY NON-ACTIVE TIME IN NON DISCONNECT TIME
	static protected final int		iCHECK_NON_DISCNCT_TO_NON_ACTIVE= 303;
//	USE AUTO CONNECT ENTRY
static protected final String	sCHECK_ENTRY_AUTO_CONNECT		= "0304";
//	USE AUTO CONNECT ENTRY
	static protected final int		iCHECK_ENTRY_AUTO_CONNECT		= 304;
//	USE NON DISCONNECT TIME
static protected final String	sCHECK_ENTRY_NON_DISCONNECT		= "0305";
//	USE NON DISCONNECT TIME
	static protected final int		iCHECK_ENTRY_NON_DISCONNECT		= 305;
//	USE PERMITTED CONNECT TIME
static protected final String	sCHECK_ENTRY_PERMIT_CONNECT		= "0306";
//	USE PERMITTED CONNECT TIME
	static protected final int		iCHECK_ENTRY_PERMIT_CONNECT		= 306;
//	USE VALID RAS SERVER
static protected final String	sCHECK_ENTRY_RAS_SERVER			= "0307";
//	USE VALID RAS SERVER
	static protected final int		iCHECK_ENTRY_RAS_SERVER			= 307;
//	USE NON ACTIVE TIME
static protected final String	sCHECK_ENTRY_NON_ACTIVE			= "0308";
//	USE NON ACTIVE TIME
	static protected final int		iCHECK_ENTRY_NON_ACTIVE			= 308;
//	DISCONNECT BY NON-ACTIVE TIME
static protected final String	sCHECK_RAS_NO_ACTIVE			= "0309";
//	DISCONNECT BY NON-ACTIVE TIME
	static protected final int		iCHECK_RAS_NO_ACTIVE			= 309;

//	Radio Button
static protected final String	sRADIO_AUTO_CONNECT_SIO			= "0403";
//	Radio Button
	static protected final int		iRADIO_AUTO_CONNECT_SIO			= 403;
//	Sio Port 1
	static protected final int		iRADIO_AUTO_CONNECT_SIO1		= 0x04B8;
//	Sio Port 2
	static protected final int		iRADIO_AUTO_CONNECT_SIO2		= 0x04B9;

//	Radio Button
static protected final String	sRADIO_NON_DISCONNECT_SIO		= "0404";
//	Radio Button
	static protected final int		iRADIO_NON_DISCONNECT_SIO		= 404;
//	Sio Port 1
	static protected final int		iRADIO_NON_DISCONNECT_SIO1		= 0x04BB;
//	Sio Port 2
	static protected final int		iRADIO_NON_DISCONNECT_SIO2		= 0x04BC;
//	Sio Port 1 and 2
	static protected final int		iRADIO_NON_DISCONNECT_SIO12		= 0x04BD;

//	Radio Button
static protected final String	sRADIO_PERMIT_CNCT_SIO			= "0405";
//	Radio Button
	static protected final int		iRADIO_PERMIT_CNCT_SIO			= 405;
//	Sio Port 1
	static protected final int		iRADIO_PERMIT_CNCT_SIO1			= 0x04BE;
//	Sio Port 2
	static protected final int		iRADIO_PERMIT_CNCT_SIO2			= 0x04BF;
//	Sio Port 1 and 2
	static protected final int		iRADIO_PERMIT_CNCT_SIO12		= 0x04C0;

//	Radio Button
static protected final String	sRADIO_RAS_SERVER_SIO			= "0406";
//	Radio Button
	static protected final int		iRADIO_RAS_SERVER_SIO			= 406;
//	Sio Port 1
	static protected final int		iRADIO_RAS_SERVER_SIO1			= 0x04C1;
//	Sio Port 2
	static protected final int		iRADIO_RAS_SERVER_SIO2			= 0x04C2;
//	Sio Port 1 and 2
	static protected final int		iRADIO_RAS_SERVER_SIO12			= 0x04C3;

//	Radio Button
static protected final String	sRADIO_NON_ACTIVE_SIO			= "0407";
//	Radio Button
	static protected final int		iRADIO_NON_ACTIVE_SIO			= 407;
//	Sio Port 1
	static protected final int		iRADIO_NON_ACTIVE_SIO1			= 0x04C4;
//	Sio Port 2
	static protected final int		iRADIO_NON_ACTIVE_SIO2			= 0x04C5;
//	Sio Port 1 and 2
	static protected final int		iRADIO_NON_ACTIVE_SIO12			= 0x04C6;

//	Page 001 Select Box
static protected final String	sSELECT_AUTO_CNCT				= "0501";
//	Page 001 Select Box
	static protected final int		iSELECT_AUTO_CNCT				= 501;
//	Auto Connect Time Head Value
	static protected final int		iOPTION_AUTO_CNCT				= 0x044D;
//	Auto Connect Time Count
	static protected final int		iOPTION_AUTO_CNCT_COUNT			= 8;
//	Page 001 Select Box
static protected final String	sSELECT_AUTO_DISCNCT			= "0502";
//	Page 001 Select Box
	static protected final int		iSELECT_AUTO_DISCNCT			= 502;
//	Auto Disconnect Time Head Value
	static protected final int		iOPTION_AUTO_DISCNCT			= 0x0455;
//	Auto Disconnect Time Count
	static protected final int		iOPTION_AUTO_DISCNCT_COUNT		= 8;
//	Page 001 Select Box
static protected final String	sSELECT_MULTI					= "0503";
//	Page 001 Select Box
	static protected final int		iSELECT_MULTI					= 503;
//	Multi-Acccount Head Value
	static protected final int		iOPTION_MULTI					= 0x045D;
//	Multi-Acccount Count
	static protected final int		iOPTION_MULTI_COUNT				= 4;
//	Page 001 Select Box
static protected final String	sSELECT_NON_DISCNCT_START		= "0504";
//	Page 001 Select Box
	static protected final int		iSELECT_NON_DISCNCT_START		= 504;
//	Non-disconnect Start Week Head Value
	static protected final int		iOPTION_NON_DISCNCT_START		= 0x0461;
//	Non-disconnect Start Week Count
	static protected final int		iOPTION_NON_DISCNCT_START_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_NON_DISCNCT_END			= "0505";
//	Page 001 Select Box
	static protected final int		iSELECT_NON_DISCNCT_END			= 505;
//	Non-Disconnect End Week Head Value
	static protected final int		iOPTION_NON_DISCNCT_END			= 0x0469;
//	Non-Disconnect End Week Count
	static protected final int		iOPTION_NON_DISCNCT_END_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_PERMIT_CNCT_START		= "0506";
//	Page 001 Select Box
	static protected final int		iSELECT_PERMIT_CNCT_START		= 506;
//	Permitted Connect Start Week Head Value
	static protected final int		iOPTION_PERMIT_CNCT_START		= 0x0471;
//	Permitted Connect Start Week Count
	static protected final int		iOPTION_PERMIT_CNCT_START_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_PERMIT_CNCT_END			= "0507";
//	Page 001 Select Box
	static protected final int		iSELECT_PERMIT_CNCT_END			= 507;
//	Permitted Connect End Week Head Value
	static protected final int		iOPTION_PERMIT_CNCT_END			= 0x0479;
//	Permitted Connect End Week Count
	static protected final int		iOPTION_PERMIT_CNCT_END_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_RASSVR_START			= "0508";
//	Page 001 Select Box
	static protected final int		iSELECT_RASSVR_START			= 508;
//	Valid Ras Server Start Week Head Value
	static protected final int		iOPTION_RASSVR_START			= 0x0481;
//	Valid Ras Server Start Week Count
	static protected final int		iOPTION_RASSVR_START_COUNT		= 8;
//	Page 001 Select Box
static protected final String	sSELECT_RASSVR_END				= "0509";
//	Page 001 Select Box
	static protected final int		iSELECT_RASSVR_END				= 509;
//	Valid Ras Server End Week Head Value
	static protected final int		iOPTION_RASSVR_END				= 0x0489;
//	Valid Ras Server End Week Count
	static protected final int		iOPTION_RASSVR_END_COUNT			= 8;
//	Page 001 Select Box
static protected final String	sSELECT_NON_ACTIVE_START		= "0510";
//	Page 001 Select Box
	static protected final int		iSELECT_NON_ACTIVE_START		= 510;
//	Non Active Start Week Head Value
	static protected final int		iOPTION_NON_ACTIVE_START		= 0x0491;
//	Non Active Start Week Count
	static protected final int		iOPTION_NON_ACTIVE_START_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_NON_ACTIVE_END			= "0511";
//	Page 001 Select Box
	static protected final int		iSELECT_NON_ACTIVE_END			= 511;
//	Non Active End Week Head Value
	static protected final int		iOPTION_NON_ACTIVE_END			= 0x0499;
//	Non Active End Week Count
	static protected final int		iOPTION_NON_ACTIVE_END_COUNT	= 8;
//	Page 001 Select Box
static protected final String	sSELECT_SCHEDULE_LIST			= "0512";
//	Page 001 Select Box
	static protected final int		iSELECT_SCHEDULE_LIST			= 512;
//	Page 001 Select Box
	static protected final int		iINSERT_SCHEDULE_LIST			= 0x04A1;

//	Select Box
static protected final String	sSELECT_NON_ACTIVE_SEND			= "0551";
//	Select Box
	static protected final int		iSELECT_NON_ACTIVE_SEND			= 0x0227;
//	Select Box
	static protected final int		iINSERT_NON_ACTIVE_SEND			= 0x04A1;

//	Select Box
static protected final String	sSELECT_NON_ACTIVE_RECV			= "0561";
//	Select Box
	static protected final int		iSELECT_NON_ACTIVE_RECV			= 0x0231;
//	Select Box
	static protected final int		iINSERT_NON_ACTIVE_RECV			= 0x04A7;

//////////////////////////////////////////////////////////////////////////////
//		Instance
//////////////////////////////////////////////////////////////////////
//	Build In Modem Flag
	protected boolean		blBuildInModemFlag;


//	Radio Button Fields---------------------------
//	Sio Port Flag Value Names
	protected int[]				iNonDisconnectSioPortFlagNames	= { iRADIO_NON_DISCONNECT_SIO1, iRADIO_NON_DISCONNECT_SIO2, iRADIO_NON_DISCONNECT_SIO12 };
//	Sio Port Flag Values
	protected byte[]			bNonDisconnectSioPortFlagValues	= { 1, 2, 3, 0 };
//	Radio Button Sio Port Flag
	protected RadioButton		radioNonDisconnectSioPortFlag = new RadioButton( iNonDisconnectSioPortFlagNames, bNonDisconnectSioPortFlagValues );
//	Auto Connect Account Names
	protected int[]				iNonDisconnectByAutoConnectAccountNames = { iOPTION_MULTI, iOPTION_MULTI + 1, iOPTION_MULTI + 2, iOPTION_MULTI + 3 };
//	Auto Connect Account Values
	protected int[]				iNonDisconnectByAutoConnectAccountValues = { 0, 1, 2, 3 };
//	Select Pull Down Non Disconnect By Auto Connect Account
	protected SelectPullDown	spdNonDisconnectByAutoConnectAccount = new SelectPullDown( iNonDisconnectByAutoConnectAccountNames, iNonDisconnectByAutoConnectAccountValues );

//	Select Pull Down Start Week Names
	protected int[]				iNonDisconnectStartWeekNames = { iOPTION_NON_DISCNCT_START, iOPTION_NON_DISCNCT_START + 1, iOPTION_NON_DISCNCT_START + 2, iOPTION_NON_DISCNCT_START + 3, iOPTION_NON_DISCNCT_START + 4, iOPTION_NON_DISCNCT_START + 5, iOPTION_NON_DISCNCT_START + 6, iOPTION_NON_DISCNCT_START + 7 };
//	Select Pull Down Non Disconnect Start Week
	protected SelectPullDown	spdNonDisconnectStartWeek = new SelectPullDown( iNonDisconnectStartWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
//	Select Pull Down End Week Names
	protected int[]				iNonDisconnectEndWeekNames = { iOPTION_NON_DISCNCT_END, iOPTION_NON_DISCNCT_END + 1, iOPTION_NON_DISCNCT_END + 2, iOPTION_NON_DISCNCT_END + 3, iOPTION_NON_DISCNCT_END + 4, iOPTION_NON_DISCNCT_END + 5, iOPTION_NON_DISCNCT_END + 6, iOPTION_NON_DISCNCT_END + 7 };
//	Select Pull Down Non Disconnect End Week
	protected SelectPullDown	spdNonDisconnectEndWeek = new SelectPullDown( iNonDisconnectEndWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
//	Check Box By Non Active Timer
	protected CheckBox			chkNonDisconnectByNonActiveTimerOnOff = new CheckBox( ( byte )1, ( byte )0 );

//	Radio Button Auto Connect Permit
	protected int[]				iAutoConnectPermitSioPortFlagNames = { iRADIO_PERMIT_CNCT_SIO1, iRADIO_PERMIT_CNCT_SIO2, iRADIO_PERMIT_CNCT_SIO12 };
	/**
	 * Flag values for the permit radio group, paired with the three option ids above;
	 * addAutoConnectPermitParameter accepts only 1, 2 or 3 from this group and reports any other
	 * value as iERROR_NO_ENOUGH.
	 */
	protected byte[]			bAutoConnectPermitSioPortFlagValues = { 1, 2, 3, 0 };
	/**
	 * processPOST reads this group by its group number 405 through getByte, and editHTML renders
	 * each of its three option ids against the byte held in mAutoConnectPermitSioPortFlag.
	 */
	protected RadioButton		radioAutoConnectPermitSioPortFlag = new RadioButton( iAutoConnectPermitSioPortFlagNames, bAutoConnectPermitSioPortFlagValues );
	/**
	 * Eight consecutive option ids starting at iOPTION_PERMIT_CNCT_START, paired by the pull-down
	 * below with V30ScheduleCheckRelation.iWEEK_VALUE; editHTML lists the same eight ids as case
	 * labels, so changing the count means editing both places.
	 */
	protected int[]				iAutoConnectPermitStartWeekNames = { iOPTION_PERMIT_CNCT_START, iOPTION_PERMIT_CNCT_START + 1, iOPTION_PERMIT_CNCT_START + 2, iOPTION_PERMIT_CNCT_START + 3, iOPTION_PERMIT_CNCT_START + 4, iOPTION_PERMIT_CNCT_START + 5, iOPTION_PERMIT_CNCT_START + 6, iOPTION_PERMIT_CNCT_START + 7 };
	/**
	 * The value picked here is used as the week part of mStartTime, and
	 * addAutoConnectPermitParameter adds it directly to hour * 36000 plus minute * 600.
	 */
	protected SelectPullDown	spdAutoConnectPermitStartWeek = new SelectPullDown( iAutoConnectPermitStartWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
	/**
	 * End-week option ids, eight in a row from iOPTION_PERMIT_CNCT_END; they follow the start-week
	 * block so that the two id ranges do not overlap.
	 */
	protected int[]				iAutoConnectPermitEndWeekNames = { iOPTION_PERMIT_CNCT_END, iOPTION_PERMIT_CNCT_END + 1, iOPTION_PERMIT_CNCT_END + 2, iOPTION_PERMIT_CNCT_END + 3, iOPTION_PERMIT_CNCT_END + 4, iOPTION_PERMIT_CNCT_END + 5, iOPTION_PERMIT_CNCT_END + 6, iOPTION_PERMIT_CNCT_END + 7 };
	/**
	 * Its value becomes the week part of mEndTime in the same way the start pull-down feeds
	 * mStartTime.
	 */
	protected SelectPullDown	spdAutoConnectPermitEndWeek = new SelectPullDown( iAutoConnectPermitEndWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );

//	Radio Button VALID RAS SERVER
	protected int[]				iRasServerSioPortFlagNames = { iRADIO_RAS_SERVER_SIO1, iRADIO_RAS_SERVER_SIO2, iRADIO_RAS_SERVER_SIO12 };
	/**
	 * addValidRasServereParameter accepts only 1, 2 or 3 from this group; anything else stops the
	 * Add with iERROR_NO_ENOUGH.
	 */
	protected byte[]			bRasServerSioPortFlagValues = { 1, 2, 3, 0 };
	/**
	 * Read by group number 406 in processPOST and rendered by editHTML for each of the three RAS
	 * port option ids.
	 */
	protected RadioButton		radioRasServerSioPortFlag = new RadioButton( iRasServerSioPortFlagNames, bRasServerSioPortFlagValues );
	/**
	 * Eight start-week option ids for the RAS server section, listed again as case labels in
	 * editHTML.
	 */
	protected int[]				iRasServerStartWeekNames = { iOPTION_RASSVR_START, iOPTION_RASSVR_START + 1, iOPTION_RASSVR_START + 2, iOPTION_RASSVR_START + 3, iOPTION_RASSVR_START + 4, iOPTION_RASSVR_START + 5, iOPTION_RASSVR_START + 6, iOPTION_RASSVR_START + 7 };
	/**
	 * The chosen week value is added to hour and minute tenths to make the RAS entry's mStartTime.
	 */
	protected SelectPullDown	spdRasServerStartWeek = new SelectPullDown( iRasServerStartWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
	/**
	 * Eight end-week option ids for the RAS server section, following the start-week block.
	 */
	protected int[]				iRasServerEndWeekNames = { iOPTION_RASSVR_END, iOPTION_RASSVR_END + 1, iOPTION_RASSVR_END + 2, iOPTION_RASSVR_END + 3, iOPTION_RASSVR_END + 4, iOPTION_RASSVR_END + 5, iOPTION_RASSVR_END + 6, iOPTION_RASSVR_END + 7 };
	/**
	 * Feeds the week part of the RAS entry's mEndTime.
	 */
	protected SelectPullDown	spdRasServerEndWeek = new SelectPullDown( iRasServerEndWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
	/**
	 * Yields byte 1 when ticked and 0 when not; the byte becomes the entry's mDisconnectFlag, and
	 * insertHTML shows the option text only for a flag of exactly 1.
	 */
	protected CheckBox			chkRasServerByNonActiveTimerOnOff = new CheckBox( ( byte )1, ( byte )0 );

//	Radio Button NON_ACTIVE LINE
	protected int[]				iNonActiveSioPortFlagNames = { iRADIO_NON_ACTIVE_SIO1, iRADIO_NON_ACTIVE_SIO2, iRADIO_NON_ACTIVE_SIO12 };
	/**
	 * addNonActiveParameter accepts only 1, 2 or 3 from this group and reports anything else as
	 * iERROR_NO_ENOUGH.
	 */
	protected byte[]			bNonActiveSioPortFlagValues = { 1, 2, 3, 0 };
	/**
	 * Read by group number 407 in processPOST and rendered for each of the three non-active port
	 * option ids in editHTML.
	 */
	protected RadioButton		radioNonActiveSioPortFlag = new RadioButton( iNonActiveSioPortFlagNames, bNonActiveSioPortFlagValues );
	/**
	 * Eight start-week option ids for the non-active section.
	 */
	protected int[]				iNonActiveStartWeekNames = { iOPTION_NON_ACTIVE_START, iOPTION_NON_ACTIVE_START + 1, iOPTION_NON_ACTIVE_START + 2, iOPTION_NON_ACTIVE_START + 3, iOPTION_NON_ACTIVE_START + 4, iOPTION_NON_ACTIVE_START + 5, iOPTION_NON_ACTIVE_START + 6, iOPTION_NON_ACTIVE_START + 7 };
	/**
	 * Its value is the week part of the non-active entry's mStartTime.
	 */
	protected SelectPullDown	spdNonActiveStartWeek = new SelectPullDown( iNonActiveStartWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
	/**
	 * Eight end-week option ids for the non-active section.
	 */
	protected int[]				iNonActiveEndWeekNames = { iOPTION_NON_ACTIVE_END, iOPTION_NON_ACTIVE_END + 1, iOPTION_NON_ACTIVE_END + 2, iOPTION_NON_ACTIVE_END + 3, iOPTION_NON_ACTIVE_END + 4, iOPTION_NON_ACTIVE_END + 5, iOPTION_NON_ACTIVE_END + 6, iOPTION_NON_ACTIVE_END + 7 };
	/**
	 * Its value is the week part of the non-active entry's mEndTime.
	 */
	protected SelectPullDown	spdNonActiveEndWeek = new SelectPullDown( iNonActiveEndWeekNames, V30ScheduleCheckRelation.iWEEK_VALUE );
	/**
	 * Six option ids from 0x04A1 to 0x04A6 for the send-seconds pull-down; 0x04A1 is also
	 * iINSERT_SCHEDULE_LIST, and the two are kept apart only because the list id goes to
	 * insertHTML while these go to editHTML.
	 */
	protected static final int []	iNON_ACTIVE_SEND			= { iINSERT_NON_ACTIVE_SEND, iINSERT_NON_ACTIVE_SEND + 1, iINSERT_NON_ACTIVE_SEND + 2, iINSERT_NON_ACTIVE_SEND + 3, iINSERT_NON_ACTIVE_SEND + 4, iINSERT_NON_ACTIVE_SEND + 5 };
	/**
	 * Pairs the six send ids with iNON_ACTIVE_SEC; that array is declared further down, but as a
	 * static final it is set when the class loads, before this instance initializer runs.
	 */
	protected SelectPullDown	spdNonActiveSendSec = new SelectPullDown( iNON_ACTIVE_SEND, iNON_ACTIVE_SEC );
	/**
	 * Receive ids start at 0x04A7, just after the last send id 0x04A6, so the six receive ids
	 * (0x04A7 to 0x04AC) never collide with the send ids in editHTML.
	 */
	protected static final int []	iNON_ACTIVE_RECV			= { iINSERT_NON_ACTIVE_RECV, iINSERT_NON_ACTIVE_RECV + 1, iINSERT_NON_ACTIVE_RECV + 2, iINSERT_NON_ACTIVE_RECV + 3, iINSERT_NON_ACTIVE_RECV + 4, iINSERT_NON_ACTIVE_RECV + 5 };
	/**
	 * Same seconds values as the send pull-down; processPOST reads it by 0x0231 and stores the int
	 * in mNonActiveRecvSec.
	 */
	protected SelectPullDown	spdNonActiveRecvSec = new SelectPullDown( iNON_ACTIVE_RECV, iNON_ACTIVE_SEC );
	/**
	 * Second choices 0 to 50 in steps of 10; addNonActiveParameter multiplies the chosen value by
	 * 10, so picking 30 adds 300 tenths of a second to the timeout.
	 */
	protected static final int []	iNON_ACTIVE_SEC				= { 0, 10, 20, 30, 40, 50 };

//	Reference Text Week Head Value
static protected final String	sREF_WEEK						= "1401";
//	Reference Text Week Head Value
	static protected final int		iREF_WEEK						= 0x0579;
//	Reference Text Week Count
	static protected final int		iREF_WEEK_COUNT					= 8;
//////////////////////////////////////////////////////////////////////////////
//		Constant
//////////////////////////////////////////////////////////////////////////////
//	Reference Text Multi Account Head Value
static protected final String	sREF_MULTI						= "1409";
//	Reference Text Multi Account Head Value
	static protected final int		iREF_MULTI						= 0x0581;
//	Reference Text Multi Account Count
	static protected final int		iREF_MAX_MULTI_COUNT			= 4;
//////////////////////////////////////////////////////////////////////////////
//		Constant
//////////////////////////////////////////////////////////////////////////////
//	Reference Text Chapter Head Value
static protected final String	sREF_CHAPTER					= "1413";
//	Reference Text Chapter Head Value
	static protected final int		iREF_CHAPTER					= 0x0585;
//	Reference Text Chapter Count
	static protected final int		iREF_MAX_CHAPTER_COUNT			= 5;
//////////////////////////////////////////////////////////////////////////////
//		Constant
//////////////////////////////////////////////////////////////////////////////
//	Reference Text Option Head Value
static protected final String	sREF_OPTION						= "1418";
//	Reference Text Option Head Value
	static protected final int		iREF_OPTION						= 0x058A;
//	Reference Text Option Count
	static protected final int		iREF_MAX_OPTION_COUNT			= 7;
//////////////////////////////////////////////////////////////////////////////
//		Constant
//////////////////////////////////////////////////////////////////////////////
//	Reference Text Serial Head Value
static protected final String	sREF_SERIAL						= "1425";
//	Reference Text Serial Head Value
	static protected final int		iREF_SERIAL						= 0x0591;
//	Reference Text Serial Count
	static protected final int		iREF_MAX_SERIAL_COUNT			= 3;

//	Reference Text Auto Connect Option Head Value
static protected final String	sREF_AUTOCNCT_OPTION			= "1428";
//	Reference Text Auto Connect Option Head Value
	static protected final int		iREF_AUTOCNCT_OPTION			= 1428;
//	Reference Text Disconnect Option
	static protected final int		iREF_DISCNCT_OPTION				= 1432;
//	Reference Text Auto Connect Option Count
	static protected final int		iREF_AUTOCNCT_OPTION_COUNT		= 4;
//////////////////////////////////////////////////////////////////////////////
//		Constant 
//////////////////////////////////////////////////////////////////////////////
//	Error Time
static protected final String	sERROR_TIME						= "0";
//	Error Time
	static protected final int		iERROR_TIME						= 0;
//	Error No Enough
static protected final String	sERROR_NO_ENOUGH				= "1";
//	Error No Enough
static protected final int		iERROR_NO_ENOUGH				= 1;
//	Error Overlap
static protected final String	sERROR_OVERLAP					= "2";
//	Error Overlap
static protected final int		iERROR_OVERLAP					= 2;
//	Error Entry Over
static protected final String	sERROR_ENTRY_OVER				= "3";
//	Error Entry Over
static protected final int		iERROR_ENTRY_OVER				= 3;
//	Error No Specify Edit
static protected final String	sERROR_NO_SPECIFY_EDIT			= "4";
//	Error No Specify Edit
static protected final int		iERROR_NO_SPECIFY_EDIT			= 4;
//	Error InValid Week
static protected final String	sERROR_INVALID_WEEK				= "5";
//	Error InValid Week
static protected final int		iERROR_INVALID_WEEK				= 5;
//	Error Account Overlap
static protected final String	sERROR_ACCOUNT_OVERLAP			= "6";
//	Error Account Overlap
static protected final int		iERROR_ACCOUNT_OVERLAP			= 6;
//	Error Update Edit
static protected final String	sERROR_UPDATE_EDIT				= "7";
//	Error Update Edit
static protected final int		iERROR_UPDATE_EDIT				= 7;
//	Error Update Delete
static protected final String	sERROR_UPDATE_DEL				= "8";
//	Error Update Delete
static protected final int		iERROR_UPDATE_DEL				= 8;
//	Error Invalid List Edit
static protected final String	sERROR_INVALID_LIST_EDIT		= "9";
//	Error Invalid List Edit
static protected final int		iERROR_INVALID_LIST_EDIT		= 9;
//	Error No Specify Del
static protected final String	sERROR_NO_SPECIFY_DEL			= "10";
//	Error No Specify Del
static protected final int		iERROR_NO_SPECIFY_DEL			= 10;
//	Error Invalid List Delete
static protected final String	sERROR_INVALID_LIST_DEL			= "11";
//	Error Invalid List Delete
static protected final int		iERROR_INVALID_LIST_DEL			= 11;
//	Error No Entry
static protected final int		iERROR_NO_ENTRY					= 12;
//	Error Account Overlap plus
static protected final String	sERROR_ACCOUNT_OVERLAP_PLUS		= "13";
//	Error Account Overlap plus
static protected final int		iERROR_ACCOUNT_OVERLAP_PLUS		= 13;
//	Error Unknown
static protected final String	sERROR_UNKNOWN					= "-2";
//	Error Unknown
static protected final int		iERROR_UNKNOWN					= -2;
//	No Error
static protected final String	sNO_ERROR						= "-1";
//	No Error
static protected final int		iNO_ERROR						= -1;
// ==== Multi Language=================================================
	protected String[]		mWeekMessage;		//week message
	protected String[]		mMultiAccountMessage;//multi accout
	protected String[]		mChapterMessage;	//chapter key message
	protected String[]		mOptionMessage;		//disconnect message


	// Option Message Index
	protected static final byte mDISCONNECT_FLAG_ON_MESSSAGE = 0;
	/**
	 * The same offsets are used from iREF_OPTION in insertHTML: +0 marks a disconnect flag of 1,
	 * +3 comes before the send timeout, +4 before the receive timeout, +5 after minutes and +6
	 * after seconds.
	 */
	protected static final byte mHAND_OPARATION_ONLY_MESSSAGE = 1;
	protected static final byte mHAND_OPARATION_HAND_MESSSAGE = 2;
	protected static final byte mSEND_MESSSAGE = 3;
	protected static final byte mRECV_MESSSAGE = 4;
	protected static final byte mMINUTE_MESSSAGE = 5;
	protected static final byte mSECOND_MESSSAGE = 6;

	protected String[] mSerialMessage;
//auto connect option message
	protected String[]    mAutoConnecoOptionMessage;


//////////////////////////////////////////////////////////////////////////////
//		Const of Schedule
//////////////////////////////////////////////////////////////////////////////

//	Maximum Input Entry Count at Once
	protected static final int		iMAX_INPUT_ENTRY_NUMBER	= 4;
	protected static final int		iMIN_NON_ACTIVE_TIME_SEC= 10;

//////////////////////////////////////////////////////////////////////////////
//		Instance of Schedule
//////////////////////////////////////////////////////////////////////////////
//	Schedule Table in Connect Schedule
	protected SchedulingTable		mSDLT;
//	Input Entry Stand By
	protected SchedulingEntry[]	inputScheduleEntry;
//	Input Entry Count
	protected int					inputScheduleCount;
//////////////////////////////////////////////////////////////////////////////
//		Instance of Schedule
//////////////////////////////////////////////////////////////////////////////
//	Page Number
	protected String sTHIS_PAGE_NUMBER;
	/**
	 * Set in the constructor; passed to endPage when a post ends without error, and its string
	 * twin is written to request parameter 0003 by buildHTML.
	 */
	protected int iTHIS_PAGE_NUMBER;
//////////////////////////////////////////////////////////////////////////////
//		Instance of Schedule
//////////////////////////////////////////////////////////////////////////////
//	Error Page Number
	protected String sERROR_PAGE;
	/**
	 * Target page of every validation failure; the add methods also place it in each
	 * NwgPageException, and processPOST forwards it through e.getPage().
	 */
	protected int iERROR_PAGE;
//////////////////////////////////////////////////////////////////////////////
//		Instance
//////////////////////////////////////////////////////////////////////////////
	public class P4010EditArea
	{
		//	Field Count
		public int iFIELDS_COUNT = 41;
	//	Edit Area Index
		public int m_Index;
		
		/**
		 * Slot 0 of the field array, the schedule on/off state; only clearAllFields or
		 * clearFieldsByUse blank it, so a successful Add keeps it.
		 */
		public EditBox	mUse = new EditBox( "u_short" );
		/**
		 * Holds 1 or 0 from checkbox 0305; processPOST builds a non-disconnect entry only when
		 * this reads exactly 1.
		 */
		public EditBox	mNonDisconnectUse = new EditBox( "int" );
		/**
		 * Byte from radio group 0404; the add path accepts 1, 2 or 3, and the Edit path copies the
		 * stored entry's mSioPortFlag back here.
		 */
		public EditBox	mNonDisconnectSioPortFlag = new EditBox( "u_byte" );
		/**
		 * Week value from pull-down 0504; in the Edit path it is rebuilt as (mStartTime / 864000)
		 * * 864000, a whole multiple of one day in tenths of a second.
		 */
		public EditBox	mNonDisconnectStartWeek = new EditBox( "int" );
		/**
		 * Posted as raw text with range 0 to 23; addNonDisconnectParameter calls certify(false) on
		 * it and throws iERROR_TIME on failure, so bad text is still kept for redisplay.
		 */
		public EditBox	mNonDisconnectStartHour = new EditBox( "int", 0L, 23L );
		/**
		 * Raw minute text with range 0 to 59; each minute counts 600 tenths of a second when the
		 * time is built.
		 */
		public EditBox	mNonDisconnectStartMin = new EditBox( "int", 0L, 59L );
		public EditBox	mNonDisconnectEndWeek = new EditBox( "int" );
		/**
		 * End hour with the same 0 to 23 range; multiplied by 36000 when mEndTime is built.
		 */
		public EditBox	mNonDisconnectEndHour = new EditBox( "int", 0L, 23L );
		public EditBox	mNonDisconnectEndMin = new EditBox( "int", 0L, 59L );
		/**
		 * 1 asks for kind -127 (non-disconnect with auto connect), which addNonDisconnectParameter
		 * allows only on port 1 or 2; 0 gives kind -126.
		 */
		public EditBox	mNonDisconnectByAutoConnectOnOff = new EditBox( "int" );
		/**
		 * Account index 0 to 3 from pull-down 0503; it is combined with the port into
		 * mUseMultiAccountNumber as index + 4 * (port - 1).
		 */
		public EditBox	mNonDisconnectByAutoConnectAccount = new EditBox( "int" );
		/**
		 * Byte 1 or 0 from checkbox 0303, copied into the entry's mDisconnectFlag for both
		 * non-disconnect kinds.
		 */
		public EditBox	mNonDisconnectByNonActiveTimerOnOff = new EditBox( "byte" );
		/**
		 * 1 makes Add build an auto-connect permit entry of kind -124.
		 */
		public EditBox	mAutoConnectPermitUse = new EditBox( "int" );
		public EditBox	mAutoConnectPermitSioPortFlag = new EditBox( "u_byte" );
		public EditBox	mAutoConnectPermitStartWeek = new EditBox( "int" );
		public EditBox	mAutoConnectPermitStartHour = new EditBox( "int", 0L, 23L );
		public EditBox	mAutoConnectPermitStartMin = new EditBox( "int", 0L, 59L );
		public EditBox	mAutoConnectPermitEndWeek = new EditBox( "int" );
		public EditBox	mAutoConnectPermitEndHour = new EditBox( "int", 0L, 23L );
		public EditBox	mAutoConnectPermitEndMin = new EditBox( "int", 0L, 59L );
		/**
		 * 1 makes Add build a valid RAS server entry of kind -112.
		 */
		public EditBox	mRasServerUse = new EditBox( "int" );
		public EditBox	mRasServerSioPortFlag = new EditBox( "u_byte" );
		public EditBox	mRasServerStartWeek = new EditBox( "int" );
		public EditBox	mRasServerStartHour = new EditBox( "int", 0L, 23L );
		public EditBox	mRasServerStartMin = new EditBox( "int", 0L, 59L );
		public EditBox	mRasServerEndWeek = new EditBox( "int" );
		public EditBox	mRasServerEndHour = new EditBox( "int", 0L, 23L );
		public EditBox	mRasServerEndMin = new EditBox( "int", 0L, 59L );
		/**
		 * Byte 1 or 0 from checkbox 0309, stored as the RAS entry's mDisconnectFlag.
		 */
		public EditBox	mRasServerByNonActiveTimerOnOff = new EditBox( "byte" );
		/**
		 * 1 makes Add build a non-active entry of kind -120 with send and receive timeouts.
		 */
		public EditBox	mNonActiveUse = new EditBox( "int" );
		public EditBox	mNonActiveSioPortFlag = new EditBox( "u_byte" );
		public EditBox	mNonActiveStartWeek = new EditBox( "int" );
		public EditBox	mNonActiveStartHour = new EditBox( "int", 0L, 23L );
		public EditBox	mNonActiveStartMin = new EditBox( "int", 0L, 59L );
		public EditBox	mNonActiveEndWeek = new EditBox( "int" );
		public EditBox	mNonActiveEndHour = new EditBox( "int", 0L, 23L );
		public EditBox	mNonActiveEndMin = new EditBox( "int", 0L, 59L );
		/**
		 * Minutes range 0 to 600; 600 minutes is 600 * 600 = 360000 tenths, exactly the ten-hour
		 * limit in addNonActiveParameter, so 600 minutes with any nonzero seconds is rejected.
		 */
		public EditBox	mNonActiveSendMin = new EditBox( "int", 0L, 600L );
		/**
		 * Holds one of the pull-down values 0, 10, 20, 30, 40 or 50, not a free-typed number.
		 */
		public EditBox	mNonActiveSendSec = new EditBox( "int", 0L, 59L );
		/**
		 * Receive minutes, same 0 to 600 range and the same ten-hour limit as the send minutes.
		 */
		public EditBox	mNonActiveRecvMin = new EditBox( "int", 0L, 600L );
		/**
		 * Receive seconds, one of the pull-down values 0 to 50 in steps of 10.
		 */
		public EditBox	mNonActiveRecvSec = new EditBox( "int", 0L, 59L );

		public P4010EditArea()
		{
		}
		/**
		 * Base offset into the shared string array; the page sets 0, so the 41 fields occupy slots
		 * 0 to 40.
		 */
		public void setFieldIndex( int i )
		{
			m_Index = i;
		}
		/**
		 * Returns the base offset that getFields, setFields and every clear method add to their
		 * fixed slot numbers.
		 */
		public int getFieldIndex( )
		{
			return m_Index;
		}
		/**
		 * Used by processPOST to size mPit[0].mFields; with base offset 0 the array is exactly
		 * large enough for slots 0 to 40.
		 */
		public int getFieldCount( )
		{
			return iFIELDS_COUNT;
		}
		/**
		 * Writes each box's text into s at m_Index + 0 through m_Index + 40, in the same order
		 * setFields reads them; s must hold at least m_Index + 41 elements, and a null s is
		 * returned as null without touching any box.
		 */
		public String[] getFields( String[] s )
		{
			if( null == s )
			{
				return s;
			}
			// Slot layout: 0 is the use flag, 1 to 11 the non-disconnect section, 12 to 19 the
			// permit section, 20 to 28 the RAS section and 29 to 40 the non-active section; the
			// clear methods depend on these exact ranges.
			s[ m_Index +  0 ] = mUse.getEditData();
			s[ m_Index +  1 ] = mNonDisconnectUse.getEditData();
			s[ m_Index +  2 ] = mNonDisconnectSioPortFlag.getEditData();
			s[ m_Index +  3 ] = mNonDisconnectStartWeek.getEditData();
			s[ m_Index +  4 ] = mNonDisconnectStartHour.getEditData();
			s[ m_Index +  5 ] = mNonDisconnectStartMin.getEditData();
			s[ m_Index +  6 ] = mNonDisconnectEndWeek.getEditData();
			s[ m_Index +  7 ] = mNonDisconnectEndHour.getEditData();
			s[ m_Index +  8 ] = mNonDisconnectEndMin.getEditData();
			s[ m_Index +  9 ] = mNonDisconnectByAutoConnectOnOff.getEditData();
			s[ m_Index + 10 ] = mNonDisconnectByAutoConnectAccount.getEditData();
			s[ m_Index + 11 ] = mNonDisconnectByNonActiveTimerOnOff.getEditData();
			s[ m_Index + 12 ] = mAutoConnectPermitUse.getEditData();
			s[ m_Index + 13 ] = mAutoConnectPermitSioPortFlag.getEditData();
			s[ m_Index + 14 ] = mAutoConnectPermitStartWeek.getEditData();
			s[ m_Index + 15 ] = mAutoConnectPermitStartHour.getEditData();
			s[ m_Index + 16 ] = mAutoConnectPermitStartMin.getEditData();
			s[ m_Index + 17 ] = mAutoConnectPermitEndWeek.getEditData();
			s[ m_Index + 18 ] = mAutoConnectPermitEndHour.getEditData();
			s[ m_Index + 19 ] = mAutoConnectPermitEndMin.getEditData();
			s[ m_Index + 20 ] = mRasServerUse.getEditData();
			s[ m_Index + 21 ] = mRasServerSioPortFlag.getEditData();
			s[ m_Index + 22 ] = mRasServerStartWeek.getEditData();
			s[ m_Index + 23 ] = mRasServerStartHour.getEditData();
			s[ m_Index + 24 ] = mRasServerStartMin.getEditData();
			s[ m_Index + 25 ] = mRasServerEndWeek.getEditData();
			s[ m_Index + 26 ] = mRasServerEndHour.getEditData();
			s[ m_Index + 27 ] = mRasServerEndMin.getEditData();
			s[ m_Index + 28 ] = mRasServerByNonActiveTimerOnOff.getEditData();
			s[ m_Index + 29 ] = mNonActiveUse.getEditData();
			s[ m_Index + 30 ] = mNonActiveSioPortFlag.getEditData();
			s[ m_Index + 31 ] = mNonActiveStartWeek.getEditData();
			s[ m_Index + 32 ] = mNonActiveStartHour.getEditData();
			s[ m_Index + 33 ] = mNonActiveStartMin.getEditData();
			s[ m_Index + 34 ] = mNonActiveEndWeek.getEditData();
			s[ m_Index + 35 ] = mNonActiveEndHour.getEditData();
			s[ m_Index + 36 ] = mNonActiveEndMin.getEditData();
			s[ m_Index + 37 ] = mNonActiveSendMin.getEditData();
			s[ m_Index + 38 ] = mNonActiveSendSec.getEditData();
			s[ m_Index + 39 ] = mNonActiveRecvMin.getEditData();
			s[ m_Index + 40 ] = mNonActiveRecvSec.getEditData();

			// Returns the same array it was given, so callers can assign the result back to
			// mPit[0].mFields.
			return s;
		}
		/**
		 * Loads every box from s using the slot layout of getFields; a null s leaves all boxes as
		 * they are.
		 */
		public void setFields( String[] s )
		{
			if( null == s )
			{
				return;
			}
			mUse.setEditData( s[ m_Index +  0 ] );
			mNonDisconnectUse.setEditData( s[ m_Index +  1 ] );
			mNonDisconnectSioPortFlag.setEditData( s[ m_Index +  2 ] );
			mNonDisconnectStartWeek.setEditData( s[ m_Index +  3 ] );
			mNonDisconnectStartHour.setEditData( s[ m_Index +  4 ] );
			mNonDisconnectStartMin.setEditData( s[ m_Index +  5 ] );
			mNonDisconnectEndWeek.setEditData( s[ m_Index +  6 ] );
			mNonDisconnectEndHour.setEditData( s[ m_Index +  7 ] );
			mNonDisconnectEndMin.setEditData( s[ m_Index +  8 ] );
			mNonDisconnectByAutoConnectOnOff.setEditData( s[ m_Index +  9 ] );
			mNonDisconnectByAutoConnectAccount.setEditData( s[ m_Index + 10 ] );
			mNonDisconnectByNonActiveTimerOnOff.setEditData( s[ m_Index + 11 ] );
			mAutoConnectPermitUse.setEditData( s[ m_Index + 12 ] );
			mAutoConnectPermitSioPortFlag.setEditData( s[ m_Index + 13 ] );
			mAutoConnectPermitStartWeek.setEditData( s[ m_Index + 14 ] );
			mAutoConnectPermitStartHour.setEditData( s[ m_Index + 15 ] );
			mAutoConnectPermitStartMin.setEditData( s[ m_Index + 16 ] );
			mAutoConnectPermitEndWeek.setEditData( s[ m_Index + 17 ] );
			mAutoConnectPermitEndHour.setEditData( s[ m_Index + 18 ] );
			mAutoConnectPermitEndMin.setEditData( s[ m_Index + 19 ] );
			mRasServerUse.setEditData( s[ m_Index + 20 ] );
			mRasServerSioPortFlag.setEditData( s[ m_Index + 21 ] );
			mRasServerStartWeek.setEditData( s[ m_Index + 22 ] );
			mRasServerStartHour.setEditData( s[ m_Index + 23 ] );
			mRasServerStartMin.setEditData( s[ m_Index + 24 ] );
			mRasServerEndWeek.setEditData( s[ m_Index + 25 ] );
			mRasServerEndHour.setEditData( s[ m_Index + 26 ] );
			mRasServerEndMin.setEditData( s[ m_Index + 27 ] );
			mRasServerByNonActiveTimerOnOff.setEditData( s[ m_Index + 28 ] );
			mNonActiveUse.setEditData( s[ m_Index + 29 ] );
			mNonActiveSioPortFlag.setEditData( s[ m_Index + 30 ] );
			mNonActiveStartWeek.setEditData( s[ m_Index + 31 ] );
			mNonActiveStartHour.setEditData( s[ m_Index + 32 ] );
			mNonActiveStartMin.setEditData( s[ m_Index + 33 ] );
			mNonActiveEndWeek.setEditData( s[ m_Index + 34 ] );
			mNonActiveEndHour.setEditData( s[ m_Index + 35 ] );
			mNonActiveEndMin.setEditData( s[ m_Index + 36 ] );
			mNonActiveSendMin.setEditData( s[ m_Index + 37 ] );
			mNonActiveSendSec.setEditData( s[ m_Index + 38 ] );
			mNonActiveRecvMin.setEditData( s[ m_Index + 39 ] );
			mNonActiveRecvSec.setEditData( s[ m_Index + 40 ] );
		}
		/**
		 * Blanks the slots iStart to iEnd inclusive and then reloads all 41 boxes from s, so boxes
		 * outside the range take whatever s holds at that moment.
		 */
		protected String[] clearFields( String[] s, int iStart, int iEnd )
		{
			if( null == s )
			{
				return s;
			}
			// Inclusive bound; clearFieldsByAutoConnect with base 0 blanks slots 12, 13, and so on
			// through 19, eight slots in all.
			for( int i = iStart; i <= iEnd; i++ )
			{
				// Each blanked slot becomes an empty string, which the boxes then receive through
				// setFields.
				s[ i ] = new String();
			}
			// Without this reload the boxes would keep their old text, and the next getFields
			// would write the cleared values back into the array.
			setFields( s );
			return s;
		}
		public String[] clearAllFields( String[] s )
		{
			// Range m_Index to m_Index + 40 covers all 41 slots, the use flag included.
			return clearFields( s, m_Index, m_Index + iFIELDS_COUNT - 1 );
		}
		public String[] clearFieldsByUse( String[] s )
		{
			// Clears only slot 0, the use flag.
			return clearFields( s, m_Index + 0, m_Index + 0 );
		}
		public String[] clearFieldsByNonDisconnect( String[] s )
		{
			// Slots 1 to 11 run from mNonDisconnectUse through
			// mNonDisconnectByNonActiveTimerOnOff.
			return clearFields( s, m_Index +  1, m_Index + 11 );
		}
		public String[] clearFieldsByAutoConnect( String[] s )
		{
			// Slots 12 to 19 run from mAutoConnectPermitUse through mAutoConnectPermitEndMin.
			return clearFields( s, m_Index + 12, m_Index + 19 );
		}
		public String[] clearFieldsByRasServer( String[] s )
		{
			// Slots 20 to 28 run from mRasServerUse through mRasServerByNonActiveTimerOnOff.
			return clearFields( s, m_Index + 20, m_Index + 28 );
		}
		public String[] clearFieldsByNonActive( String[] s )
		{
			// Slots 29 to 40 run from mNonActiveUse through mNonActiveRecvSec.
			return clearFields( s, m_Index + 29, m_Index + 40 );
		}
	};
//	Page 001 Edit Array
	protected P4010EditArea	mEditArea ;
//////////////////////////////////////////////////////////////////////
	public P4010V30( Operation operation,
					HttpdThread httpdThread,
					HttpRequestAnalyzer httpRequest,
					NwgManager nwgManager,
					int pageNumber,
					int previousPageNumber,
					PageInformationTable[] pit,
					SystemInformationTable[] sit,
					PageRelationManager prm
	)
	{
	//	Construct of Parent Object
		super( operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm );
	//	Set Module Version
		mModuleVersion			= sMODULE_VERSION;
	//	Set This Page Number
		sTHIS_PAGE_NUMBER		= "4010";
		// 4010 is the page id handed to endPage when a post ends normally and the value buildHTML
		// writes into parameter 0003.
		iTHIS_PAGE_NUMBER		= 4010;
	//	Set Error Page Number
		sERROR_PAGE		= "9401";
		// Every error path in processPOST and in the add methods sends the user to this page with
		// its numbered error code.
		iERROR_PAGE		= 9401;
	//	Read Scheduling Table
		mSDLT	= mSit[ 1 ].getSchedulingTable();
	//	Make New Edit Array
		mEditArea = new P4010EditArea( );
		// Base index 0 makes the edit area's slots match an array of getFieldCount() elements, as
		// created in processPOST.
		mEditArea.setFieldIndex( 0 );
		// Only the use box is seeded from the stored table; the other boxes keep their defaults
		// until processPOST or editHTML loads mPit[0].mFields.
		mEditArea.mUse.setShort( mSDLT.mUse );
		}
//////////////////////////////////////////////////////////////////////
	public int processPOST(  )
	{
	//	For Blank BackTo
		if( true == mHttpRequest.existence( sCANCEL_BUTTON ) )
		{
			// Cancel is checked before anything else, so no posted value is read and neither the
			// saved fields nor the table are changed.
			return endPage( true, parentPage(), 2 );
		}
	// check buildInModem or Serial
		blBuildInModemFlag = isBuildInModem();
	//	Unless Error Page
		mPit[ 0 ].mReserve = 0;
	//	If Edit Fields Does Not Exist( First Time )
		if( null == mPit[ 0 ].mFields )
		{
		//	Make And Initialize Fields
			mPit[ 0 ].mFields = new String[ mEditArea.getFieldCount() ];
		}

		{											// 0301 checkbox
			// The checkbox is turned into 1 or 0 and stored as a short, the same type as
			// mSDLT.mUse, which the OK button copies it into.
			mEditArea.mUse.setShort( ( short )getCheckBox( mHttpRequest.getParam( sCHECK_USE_SCHEDULE ), iCHECK_ON, iCHECK_OFF ) );
		}
		{											// 0305 checkbox
			// 1 or 0 from checkbox 0305; the Add branch builds a non-disconnect entry only when
			// this is 1.
			mEditArea.mNonDisconnectUse.setInt( getCheckBox( mHttpRequest.getParam( sCHECK_ENTRY_NON_DISCONNECT ), iCHECK_ON, iCHECK_OFF ) );
		}
		{											// 0404
			// The radio group is read by its group number 404; the byte it yields is checked for
			// 1, 2 or 3 only when Add runs.
			mEditArea.mNonDisconnectSioPortFlag.setByte( radioNonDisconnectSioPortFlag.getByte( mHttpRequest.getParam( iRADIO_NON_DISCONNECT_SIO ) ) );
		}
		{											// 0504  
			// The week comes from the pull-down as a value, while hour and minute are copied as
			// raw text so invalid input is kept and only rejected by certify during Add.
			mEditArea.mNonDisconnectStartWeek.setInt( spdNonDisconnectStartWeek.getInt( mHttpRequest.getParam( iSELECT_NON_DISCNCT_START ) ) );
			mEditArea.mNonDisconnectStartHour.setEditData( mHttpRequest.getParam( sTEXT_NON_DISCNCT_START_H ) );
			mEditArea.mNonDisconnectStartMin.setEditData( mHttpRequest.getParam( sTEXT_NON_DISCNCT_START_M ) );
		}
		{											// 0505
			// End week, hour and minute of the non-disconnect section, read the same way as the
			// start.
			mEditArea.mNonDisconnectEndWeek.setInt( spdNonDisconnectEndWeek.getInt( mHttpRequest.getParam( iSELECT_NON_DISCNCT_END ) ) );
			mEditArea.mNonDisconnectEndHour.setEditData( mHttpRequest.getParam( sTEXT_NON_DISCNCT_END_H ) );
			mEditArea.mNonDisconnectEndMin.setEditData( mHttpRequest.getParam( sTEXT_NON_DISCNCT_END_M ) );
		}
		{											// 0302
			// 1 or 0 from checkbox 0302, deciding between kind -127 and -126 when the entry is
			// built.
			mEditArea.mNonDisconnectByAutoConnectOnOff.setInt( getCheckBox( mHttpRequest.getParam( sCHECK_AUTO_CNCT_ENTRY ), 1, 0 ) );
		}
		{											// 0503
			// The account index comes from pull-down 0503 as a value from 0 to 3.
			mEditArea.mNonDisconnectByAutoConnectAccount.setInt( spdNonDisconnectByAutoConnectAccount.getInt( mHttpRequest.getParam( iSELECT_MULTI ) ) );
		}
		{											// 0303
			// The CheckBox object turns the posted parameter into byte 1 or 0.
			mEditArea.mNonDisconnectByNonActiveTimerOnOff.setByte( chkNonDisconnectByNonActiveTimerOnOff.getByte( mHttpRequest.getParam( sCHECK_NON_DISCNCT_TO_NON_ACTIVE ) ) );
		}
		{											// 0306
			// 1 or 0 from checkbox 0306 switches the permit section on for Add.
			mEditArea.mAutoConnectPermitUse.setInt( getCheckBox( mHttpRequest.getParam( sCHECK_ENTRY_PERMIT_CONNECT ), 1, 0 ) );
		}
		{											// 0405
			// Permit port byte from radio group 0405.
			mEditArea.mAutoConnectPermitSioPortFlag.setByte( radioAutoConnectPermitSioPortFlag.getByte( mHttpRequest.getParam( iRADIO_PERMIT_CNCT_SIO ) ) );
		}
		{											// 0506
			// Permit start: pull-down week plus raw hour and minute text.
			mEditArea.mAutoConnectPermitStartWeek.setInt( spdAutoConnectPermitStartWeek.getInt( mHttpRequest.getParam( iSELECT_PERMIT_CNCT_START ) ) );
			mEditArea.mAutoConnectPermitStartHour.setEditData( mHttpRequest.getParam( sTEXT_PERMIT_CNCT_START_H ) );
			mEditArea.mAutoConnectPermitStartMin.setEditData( mHttpRequest.getParam( sTEXT_PERMIT_CNCT_START_M ) );
		}
		{											// 0507
			// Permit end: pull-down week plus raw hour and minute text.
			mEditArea.mAutoConnectPermitEndWeek.setInt( spdAutoConnectPermitEndWeek.getInt( mHttpRequest.getParam( iSELECT_PERMIT_CNCT_END ) ) );
			mEditArea.mAutoConnectPermitEndHour.setEditData( mHttpRequest.getParam( sTEXT_PERMIT_CNCT_END_H ) );
			mEditArea.mAutoConnectPermitEndMin.setEditData( mHttpRequest.getParam( sTEXT_PERMIT_CNCT_END_M ) );
		}
		{											// 0307
			// 1 or 0 from checkbox 0307 switches the RAS section on for Add.
			mEditArea.mRasServerUse.setInt( getCheckBox( mHttpRequest.getParam( sCHECK_ENTRY_RAS_SERVER ), 1, 0 ) );
		}
		{											// 0406
			// RAS port byte from radio group 0406.
			mEditArea.mRasServerSioPortFlag.setByte( radioRasServerSioPortFlag.getByte( mHttpRequest.getParam( iRADIO_RAS_SERVER_SIO ) ) );
		}
		{											// 0508
			// RAS start: pull-down week plus raw hour and minute text.
			mEditArea.mRasServerStartWeek.setInt( spdRasServerStartWeek.getInt( mHttpRequest.getParam( iSELECT_RASSVR_START ) ) );
			mEditArea.mRasServerStartHour.setEditData( mHttpRequest.getParam( sTEXT_VALID_RASSVR_START_H ) );
			mEditArea.mRasServerStartMin.setEditData( mHttpRequest.getParam( sTEXT_VALID_RASSVR_START_M ) );
		}
		{											// 0509
			// RAS end: pull-down week plus raw hour and minute text.
			mEditArea.mRasServerEndWeek.setInt( spdRasServerEndWeek.getInt( mHttpRequest.getParam( iSELECT_RASSVR_END ) ) );
			mEditArea.mRasServerEndHour.setEditData( mHttpRequest.getParam( sTEXT_VALID_RASSVR_END_H ) );
			mEditArea.mRasServerEndMin.setEditData( mHttpRequest.getParam( sTEXT_VALID_RASSVR_END_M ) );
		}
		{											//0309
			// Byte 1 or 0 from checkbox 0309 for the RAS disconnect flag.
			mEditArea.mRasServerByNonActiveTimerOnOff.setByte( chkRasServerByNonActiveTimerOnOff.getByte( mHttpRequest.getParam( sCHECK_RAS_NO_ACTIVE ) ) );
		}
		{											// 0308
			// 1 or 0 from checkbox 0308 switches the non-active section on for Add.
			mEditArea.mNonActiveUse.setInt( getCheckBox( mHttpRequest.getParam( sCHECK_ENTRY_NON_ACTIVE ), 1, 0 ) );
		}
		{											// 0407
			// Non-active port byte from radio group 0407.
			mEditArea.mNonActiveSioPortFlag.setByte( radioNonActiveSioPortFlag.getByte( mHttpRequest.getParam( iRADIO_NON_ACTIVE_SIO ) ) );
		}
		{											// 0510
			// Non-active start: pull-down week plus raw hour and minute text.
			mEditArea.mNonActiveStartWeek.setInt( spdNonActiveStartWeek.getInt( mHttpRequest.getParam( iSELECT_NON_ACTIVE_START ) ) );
			mEditArea.mNonActiveStartHour.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_START_H ) );
			mEditArea.mNonActiveStartMin.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_START_M ) );
		}
		{											// 0511
			// Non-active end: pull-down week plus raw hour and minute text.
			mEditArea.mNonActiveEndWeek.setInt( spdNonActiveEndWeek.getInt( mHttpRequest.getParam( iSELECT_NON_ACTIVE_END ) ) );
			mEditArea.mNonActiveEndHour.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_END_H ) );
			mEditArea.mNonActiveEndMin.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_END_M ) );
		}
		{											// 0221 0551
			// Send minutes stay raw text so that addNonActiveParameter can tell an empty box
			// (taken as 0) from bad text; seconds come from the pull-down as a value.
			mEditArea.mNonActiveSendMin.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_SEND_M ) );
			mEditArea.mNonActiveSendSec.setInt( spdNonActiveSendSec.getInt( mHttpRequest.getParam( iSELECT_NON_ACTIVE_SEND ) ) );
		}
		{											// 0223 0561
			// Receive minutes and seconds, read the same way as the send pair.
			mEditArea.mNonActiveRecvMin.setEditData( mHttpRequest.getParam( sTEXT_NON_ACTIVE_RECV_M ) );
			mEditArea.mNonActiveRecvSec.setInt( spdNonActiveRecvSec.getInt( mHttpRequest.getParam( iSELECT_NON_ACTIVE_RECV ) ) );
		}

		

		// The whole form is saved before any button is handled, so every error return below still
		// leaves the user's input in mPit[0].mFields for the next display.
		mPit[ 0 ].mFields = mEditArea.getFields( mPit[ 0 ].mFields );

		// Exactly one of Add, Edit, Delete or OK is handled; Add, Edit and Delete then fall
		// through to the final endPage call, which shows this page again.
		if( true == mHttpRequest.existence( sADD_USER_BUTTON ) )
		{
		//	Initialize Change Parameter
			try
			{
				// The count restarts on every Add, so entries built by an earlier request are
				// never reused.
				inputScheduleCount	= 0;
			//	Make Input Entry
				inputScheduleEntry	= new SchedulingEntry[ iMAX_INPUT_ENTRY_NUMBER ];
			//	Add Non Disconnect Schedule Entry
				if( 1 == mEditArea.mNonDisconnectUse.getInt() )
				{
					// Each add method fills inputScheduleEntry[inputScheduleCount], so the slot
					// must exist before the call and the count goes up only after the call
					// succeeds; the order is non-disconnect, permit, RAS, non-active, with at most
					// four entries.
					inputScheduleEntry[ inputScheduleCount ]	= new SchedulingEntry();
					// May throw NwgPageException, which skips the increment and jumps to the catch
					// below.
					addNonDisconnectParameter( mEditArea );
					inputScheduleCount++;
				}
			//	Add Auto Connect Permit Schedule Entry
				if( 1 == mEditArea.mAutoConnectPermitUse.getInt() )
				{
					// Permit entry goes into the next free slot after any non-disconnect entry.
					inputScheduleEntry[ inputScheduleCount ]	= new SchedulingEntry();
					addAutoConnectPermitParameter( mEditArea );
					inputScheduleCount++;
				}
			//	Add Valid Ras Server Schedule
				if( 1 == mEditArea.mRasServerUse.getInt() )
				{
					// RAS entry goes into the next free slot.
					inputScheduleEntry[ inputScheduleCount ]	= new SchedulingEntry();
					addValidRasServereParameter( mEditArea );
					inputScheduleCount++;
				}
			//	Add Non Active Schedule
				if( 1 == mEditArea.mNonActiveUse.getInt() )
				{
					// Non-active entry goes into the next free slot; four sections at most fill
					// iMAX_INPUT_ENTRY_NUMBER slots.
					inputScheduleEntry[ inputScheduleCount ]	= new SchedulingEntry();
					addNonActiveParameter( mEditArea );
					inputScheduleCount++;
				}
			//	When Empty DataSet--------------------------------------
				if( 0 == inputScheduleCount )
				{
				//	Put Error Code
					return endPage( false, iERROR_PAGE, 1, iERROR_NO_ENOUGH );
				}
			}
			catch( NwgPageException e )
			{
				// Any validation failure in the add methods ends here, carrying the page and the
				// error code from the exception.
				return endPage( false, e.getPage(), 1, e.getNumber() );
			}
		//	Check Overlap Between Entry in Memory(Not Register)
			for( int in = 0; in < inputScheduleCount; in++ )
			{
			//	Check Overlap Between All Entry in Schedule Table
				for( int tn = 0; tn < mSDLT.mEntryCount; tn++ )
				{
					// Each new entry is checked against every entry in the table, with a new
					// ScheduleCheck for each pair; the first conflict ends the request.
					try
					{
					//	Compaire Start Time and End Time
						( new ScheduleCheck( mNm ) ).CheckOverlapEntry( inputScheduleEntry[ in ], mSDLT.mEntry[ tn ] );
					}
					catch( ScheduleCheckException e )
					{
					//	When Time Overlap
						if( 0 == e.getErrorCode() )
						{
							// Error code 0 from CheckOverlapEntry means the times overlap; any
							// other code is reported as an account overlap.
							return endPage( false, iERROR_PAGE, 1, iERROR_OVERLAP );
						}
					//	When Account Overlap, Build in Modem or not
						if( !blBuildInModemFlag )
						{
							// Without a built-in modem, as read at the start of processPOST, the
							// code is iERROR_ACCOUNT_OVERLAP (6).
							return endPage( false, iERROR_PAGE, 1, iERROR_ACCOUNT_OVERLAP );
						}
						// With a built-in modem the code is iERROR_ACCOUNT_OVERLAP_PLUS (13).
						return endPage( false, iERROR_PAGE, 1, iERROR_ACCOUNT_OVERLAP_PLUS );
					}
				}
			//	When Entry Full
				if(  true == isFullEntry( mSDLT ) )
				{
				//	Put Error Code
					return endPage( false, iERROR_PAGE, 1, iERROR_ENTRY_OVER );
				}
			//	Add Entry
				addEntry( mSDLT, inputScheduleEntry[ in ] );
			}
			// Reorders the table by entry number using a clone as the source: position i receives
			// the clone's entry whose mEntryNumber is i + 1, so entries numbered 3, 1, 2 in
			// positions 0, 1, 2 end up as 1, 2, 3.
			try
			{
			//	Make Clone Scheduling Table
				V30SchedulingTable		cloneSDLT;
			//	Set Into Object
				cloneSDLT	= ( SchedulingTable )mSDLT.clone();
			//	Sorting Entry
				for( int i = 0; i < mSDLT.mEntryCount; i++ )
				{
					// Scans the whole clone for each position, so the cost grows with the square
					// of the entry count.
					for( int j = 0; j < cloneSDLT.mEntryCount; j++ )
					{
						if( cloneSDLT.mEntry[ j ].mEntryNumber == i + 1 )
						{
							// If no clone entry has number i + 1, position i keeps what it held.
							mSDLT.mEntry[ i ] = cloneSDLT.mEntry[ j ];
							// Entry numbers are taken to be unique, so the first match is used.
							break;
						}
					}
				}
			}
			catch( CloneNotSupportedException e )
			{
				// A failed clone goes to page 9901 with no error code, after the new entries were
				// already passed to addEntry.
				return endPage( false, 9901, 1 );
			}
		//	Edit Box Clear when Valid, Reset Blank Edit Array
			mPit[ 0 ].mFields = mEditArea.clearFieldsByNonDisconnect( mPit[ 0 ].mFields );
			// Only the four section groups are blanked; slot 0 keeps the use checkbox as the user
			// set it.
			mPit[ 0 ].mFields = mEditArea.clearFieldsByAutoConnect( mPit[ 0 ].mFields );
			mPit[ 0 ].mFields = mEditArea.clearFieldsByRasServer( mPit[ 0 ].mFields );
			mPit[ 0 ].mFields = mEditArea.clearFieldsByNonActive( mPit[ 0 ].mFields );
			// Each clear reloaded the boxes through setFields, so this getFields writes the
			// blanked boxes back into the saved array.
			mPit[ 0 ].mFields = mEditArea.getFields( mPit[ 0 ].mFields );
		//	When Insert is Valid
		//	Set Mode 0
			mPit[ 0 ].mMode = iMODE_OFF;
	//	Set Scheduled Entry Table in System Information Table
			mSit[ 1 ].setSchedulingTable( mSDLT );
		}
		else if( true == mHttpRequest.existence( sEDIT_USER_BUTTON ) )
		{
			// A second Edit while in edit mode is refused with iERROR_UPDATE_EDIT; edit mode ends
			// only through a successful Add, which sets iMODE_OFF.
			if( iMODE_EDIT == mPit[ 0 ].mMode )
			{
				return endPage( false, iERROR_PAGE, 1, iERROR_UPDATE_EDIT );
			}
		//	Specify  Entry
			if( false == mHttpRequest.existence( sSELECT_SCHEDULE_LIST ) )
			{
			//	Report Empty Entry
				return endPage( false, iERROR_PAGE, 1, iERROR_NO_SPECIFY_EDIT );
			}
		//	When Specified Entry is not Found
			if( false == isEntry( mSDLT, mHttpRequest.getParam( iSELECT_SCHEDULE_LIST ) ) )
			{
			//	Report Specify Error
				return endPage( false, iERROR_PAGE, 1, iERROR_INVALID_LIST_EDIT );
			}
		//	Check Entry And Remove it
			V30SchedulingEntry entry = ( SchedulingEntry ) removeEntry( mSDLT, mHttpRequest.getParam( iSELECT_SCHEDULE_LIST ), false );
		//	When Specified Non Disconnect Timer ( With / Without Auto Connect )
			if( -127 == entry.mEntryKind || -126 == entry.mEntryKind )
			{
				// Kinds -127 and -126 both load the non-disconnect section; boxes of the other
				// sections keep whatever was just posted.
				mEditArea.mNonDisconnectUse.setInt( 1 );
				mEditArea.mNonDisconnectSioPortFlag.setByte( entry.mSioPortFlag );
				// Times are in tenths of a second: 864000 per day, 36000 per hour, 600 per minute;
				// for mStartTime 2070000 this gives week 1728000, hour (2070000 % 864000) / 36000
				// = 9 and minute 18000 / 600 = 30.
				mEditArea.mNonDisconnectStartWeek.setInt( ( entry.mStartTime / 864000 ) * 864000 );
				mEditArea.mNonDisconnectStartHour.setInt( ( entry.mStartTime % 864000 ) / 36000 );
				mEditArea.mNonDisconnectStartMin.setInt( ( ( entry.mStartTime % 864000 ) % 36000 ) / 600 );
				mEditArea.mNonDisconnectEndWeek.setInt( ( entry.mEndTime / 864000 ) * 864000  );
				mEditArea.mNonDisconnectEndHour.setInt( ( entry.mEndTime % 864000 ) / 36000  );
				mEditArea.mNonDisconnectEndMin.setInt( ( ( entry.mEndTime % 864000 ) % 36000 ) / 600  );
				// Kind -127 is the auto-connect form, so its checkbox is restored to 1 and the
				// account index is recovered.
				if( -127 == entry.mEntryKind )
				{
					mEditArea.mNonDisconnectByAutoConnectOnOff.setInt( 1 );
					if( 1 == entry.mSioPortFlag || 2 == entry.mSioPortFlag )
					{
						// Undoes the encoding from addNonDisconnectParameter: a stored 5 on port 2
						// gives 5 - 4 * 1 = 1.
						mEditArea.mNonDisconnectByAutoConnectAccount.setInt( entry.mUseMultiAccountNumber - ( iOPTION_MULTI_COUNT * ( entry.mSioPortFlag - 1 ) ) );
					}
					else
					{
						// For any port other than 1 or 2 the account pull-down shows index 0.
						mEditArea.mNonDisconnectByAutoConnectAccount.setInt( 0 );
					}
				}
				else
				{
					// Kind -126 has no auto connect, so the checkbox and the account are both
					// reset to 0.
					mEditArea.mNonDisconnectByAutoConnectOnOff.setInt( 0 );
					mEditArea.mNonDisconnectByAutoConnectAccount.setInt( 0 );
				}
				// Restores checkbox 0303 from the entry's disconnect flag.
				mEditArea.mNonDisconnectByNonActiveTimerOnOff.setByte( entry.mDisconnectFlag );
			}
		//	When Specified Auto Connect Permit Time
			else if( -124 == entry.mEntryKind )
			{
				// Kind -124 loads the permit section with the same week, hour and minute split as
				// above.
				mEditArea.mAutoConnectPermitUse.setInt( 1 );
				mEditArea.mAutoConnectPermitSioPortFlag.setByte( entry.mSioPortFlag );
				mEditArea.mAutoConnectPermitStartWeek.setInt( ( entry.mStartTime / 864000 ) * 864000 );
				mEditArea.mAutoConnectPermitStartHour.setInt( ( entry.mStartTime % 864000 ) / 36000 );
				mEditArea.mAutoConnectPermitStartMin.setInt( ( ( entry.mStartTime % 864000 ) % 36000 ) / 600 );
				mEditArea.mAutoConnectPermitEndWeek.setInt( ( entry.mEndTime / 864000 ) * 864000 );
				mEditArea.mAutoConnectPermitEndHour.setInt( ( entry.mEndTime % 864000 ) / 36000 );
				mEditArea.mAutoConnectPermitEndMin.setInt( ( ( entry.mEndTime % 864000 ) % 36000 ) / 600 );
			}
		//	When Specified Valid Ras Server Time
			else if( -112 == entry.mEntryKind )
			{
				// Kind -112 loads the RAS section and its disconnect flag.
				mEditArea.mRasServerUse.setInt( 1 );
				mEditArea.mRasServerSioPortFlag.setByte( entry.mSioPortFlag );
				mEditArea.mRasServerStartWeek.setInt( ( entry.mStartTime / 864000 ) * 864000 );
				mEditArea.mRasServerStartHour.setInt( ( entry.mStartTime % 864000 ) / 36000 );
				mEditArea.mRasServerStartMin.setInt( ( ( entry.mStartTime % 864000 ) % 36000 ) / 600 );
				mEditArea.mRasServerEndWeek.setInt( ( entry.mEndTime / 864000 ) * 864000 );
				mEditArea.mRasServerEndHour.setInt( ( entry.mEndTime % 864000 ) / 36000 );
				mEditArea.mRasServerEndMin.setInt( ( ( entry.mEndTime % 864000 ) % 36000 ) / 600 );
				mEditArea.mRasServerByNonActiveTimerOnOff.setByte( entry.mDisconnectFlag );
			}
		//	When Specified No Active Time
			else if( -120 == entry.mEntryKind )
			{
				// Kind -120 loads the non-active section, including both timeouts.
				mEditArea.mNonActiveUse.setInt( 1 );
				mEditArea.mNonActiveSioPortFlag.setByte( entry.mSioPortFlag );
				mEditArea.mNonActiveStartWeek.setInt( ( entry.mStartTime / 864000 ) * 864000 );
				mEditArea.mNonActiveStartHour.setInt( ( entry.mStartTime % 864000 ) / 36000 );
				mEditArea.mNonActiveStartMin.setInt( ( ( entry.mStartTime % 864000 ) % 36000 ) / 600 );
				mEditArea.mNonActiveEndWeek.setInt( ( entry.mEndTime / 864000 ) * 864000 );
				mEditArea.mNonActiveEndHour.setInt( ( entry.mEndTime % 864000 ) / 36000 );
				mEditArea.mNonActiveEndMin.setInt( ( ( entry.mEndTime % 864000 ) % 36000 ) / 600 );
				// Timeouts are in tenths of a second: mSend 3300 gives 3300 / 600 = 5 minutes and
				// (3300 % 600) / 10 = 30, which matches the pull-down value for 30 seconds.
				mEditArea.mNonActiveSendMin.setInt( entry.mNonActiveTimeOutTable.mSend / 600 );
				mEditArea.mNonActiveSendSec.setInt( ( entry.mNonActiveTimeOutTable.mSend % 600 ) / 10 );
				mEditArea.mNonActiveRecvMin.setInt( entry.mNonActiveTimeOutTable.mReceive / 600 );
				mEditArea.mNonActiveRecvSec.setInt( ( entry.mNonActiveTimeOutTable.mReceive % 600 ) / 10 );
			}
		//	Edit Fields
			mPit[ 0 ].mFields = mEditArea.getFields( mPit[ 0 ].mFields );
		//	Set Mode Edit
			mPit[ 0 ].mMode = iMODE_EDIT;
		//	Set Scheduled Entry Table in System Information Table
			mSit[ 1 ].setSchedulingTable( mSDLT );
		}
	//	When Delete Entry
		else if( true == mHttpRequest.existence( sDEL_USER_BUTTON ) )
		{
		//	Specify  Entry
			if( false == mHttpRequest.existence( sSELECT_SCHEDULE_LIST ) )
			{
			//	Report Empty Entry
				return endPage( false, iERROR_PAGE, 1, iERROR_NO_SPECIFY_DEL );
			}
		//	When Specified Entry is not Found
			if( false == isEntry( mSDLT, mHttpRequest.getParam( iSELECT_SCHEDULE_LIST ) ) )
			{
			//	Report Specify Error
				return endPage( false, iERROR_PAGE, 1, iERROR_INVALID_LIST_DEL );
			}
			// The list value is the entry number written as the OPTION value by insertHTML, and
			// isEntry has already confirmed it is in the table.
			int remNum = mHttpRequest.getParam( iSELECT_SCHEDULE_LIST );
			//	Check Entry And Remove it
			removeEntry( mSDLT, remNum, false );
		//	Set Scheduled Entry Table in System Information Table
			mSit[ 1 ].setSchedulingTable( mSDLT );
		}
	//	When End Schedule Carete Mode
		else if( mHttpRequest.existence( sOK_BUTTON ) )
		{
			// mSDLT.mUse is set before the check below, so the in-memory table holds the new flag
			// even on the iERROR_NO_ENTRY path, where setSchedulingTable is not called.
			mSDLT.mUse = mEditArea.mUse.getShort();
		//	When Use is False, May be 0 Entry
		//	When Empty DataSet---------------------------
			if( 0 == mEditArea.mUse.getShort() || 1 != mEditArea.mUse.getShort() || 0 != mSDLT.mEntryCount )
			{
			//	Set Scheduled Entry Table in System Information Table
				mSit[ 1 ].setSchedulingTable( mSDLT );
			//	Go Top
				return endPage( false, parentPage(), 2 );
			}

			//	Put Error Code
			return endPage( false, iERROR_PAGE, 1, iERROR_NO_ENTRY );

		}
	//	Nothing Report OK
		return endPage( false, iTHIS_PAGE_NUMBER, iMODE_OFF );
	}

//////////////////////////////////////////////////////////////////////
	public void buildHTML( )
	{
		// Writes this page's number into request parameter 0003 before passing this page object to
		// sequencer.
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );
		sequencer( this );
	}

//////////////////////////////////////////////////////////////////////
/**
 *  Insert Schedule List Options
 *
 *  @param	id		Insert Tag Number
 *
 */
//////////////////////////////////////////////////////////////////////
	protected String insertHTML( int id )
	{
		// Stays empty for every id except the schedule list, so other insert tags produce an empty
		// string.
		String editBuffer = new String();
	//	Integer Value for Specification
		int k = 0;
		int l = 0;

		switch( id )
		{
		case iINSERT_SCHEDULE_LIST:
			// l is reused: first as seconds within the day for each start and end time, then as
			// timeout seconds for non-active entries.
			l					= 0;
		//	Set Select Box Size at least 10
			int selectSize		= ( 10 > mSDLT.mEntryCount ? 10 : mSDLT.mEntryCount );
		//	Set Head -----------------------------------------------------------------------------------------
			for( int j = 1; j <= selectSize; j++ )
			{
			//	Set New Head
				String tmpLine = "<OPTION VALUE =" + j + " >";
			//	When Exists Setting in Selecected Element
				for( k = 0; k < mSDLT.mEntryCount; k++ )
				{
				//	When Entry Number Matches
					if( ( j ) == mSDLT.mEntry[ k ].mEntryNumber )
					{
	 					//begin time
						tmpLine += getReference( iREF_WEEK + mSDLT.mEntry[ k ].mStartTime / 864000 );
						// The week text is chosen by iREF_WEEK plus the whole days in mStartTime;
						// for 2070000 that is 2070000 / 864000 = 2, so iREF_WEEK + 2.
						tmpLine += " ";

						// Converts tenths to seconds within the day: 2070000 / 10 = 207000, and
						// 207000 % 86400 = 34200, which prints as 09:30.
						l = ( mSDLT.mEntry[ k ].mStartTime / 10 ) % 86400;
						// Hours below 10 get a leading zero so every time has two digits.
						if( 10 > ( l / 60 / 60 ) )
						{
							tmpLine  += "0";
						}
						// 34200 / 3600 = 9 in the example.
						tmpLine += String.valueOf( ( l / 60 / 60 ) );
						tmpLine +=":";
						// Minutes are (l / 60) % 60, 570 % 60 = 30 in the example, padded the same
						// way.
						if( 10 > ( ( l / 60 ) %60 ) )
						{
							tmpLine  += "0";
						}
						tmpLine += String.valueOf( ( ( l / 60 ) %60 ) );
						tmpLine += " - ";
					//end time
						tmpLine += getReference( iREF_WEEK + mSDLT.mEntry[ k ].mEndTime / 864000 );
						tmpLine += " ";
						// End time uses the same day split and formatting as the start time.
						l=( mSDLT.mEntry[ k ].mEndTime / 10 ) % 86400;
						if( 10 > (l /60 / 60))
						{
							tmpLine  += "0";
						}
						tmpLine += String.valueOf( ( l /60 / 60 ) );
						tmpLine +=":";
						if( 10 > ( ( l / 60 ) %60 ) )
						{
							tmpLine  += "0";
						}

						tmpLine += String.valueOf( ( ( l / 60 ) %60 ) );
						// After the time range, the port and kind are appended only when the port
						// flag is nonzero.
						tmpLine += " ";
					//	Sio Port Flag
						if( 0 != mSDLT.mEntry[ k ].mSioPortFlag )
						{
							// Port flags 1, 2 and 3 map to serial texts at offsets 0, 1 and 2,
							// within iREF_MAX_SERIAL_COUNT of 3.
							tmpLine += getReference( iREF_SERIAL + ( mSDLT.mEntry[ k ].mSioPortFlag - 1 ) );
							tmpLine += " ";
						//	Entry Kind
							if( 0 != mSDLT.mEntry[ k ].mEntryKind )
							{
								// Both non-disconnect kinds share chapter text +1; permit uses +2,
								// non-active +3, RAS +4; any other nonzero kind adds no chapter
								// text.
								switch( mSDLT.mEntry[ k ].mEntryKind )
								{
									case -127:		// Non Disconnect with Auto Connect
										tmpLine += getReference( iREF_CHAPTER + 1 );
										break;
									case -126:		// Non Disconnect
										tmpLine += getReference( iREF_CHAPTER + 1 );
										break;
									case -124:		// Auto Connect Permit
										tmpLine += getReference( iREF_CHAPTER + 2 );
										break;
									case -120:		// Non Active
										tmpLine += getReference( iREF_CHAPTER + 3 );
										break;
									case -112:		// Valid Ras Server
										tmpLine += getReference( iREF_CHAPTER + 4 );
										break;
									default:
										break;
								}
								tmpLine += " ";
			//	When Non Disconnect with Auto Connect
								if( mSDLT.mEntry[ k ].mEntryKind == -127 )
								{
									// Kind -127 also shows the disconnect option text and the
									// account text.
									tmpLine += getReference( iREF_DISCNCT_OPTION );
									tmpLine += " ";
									// The account text offset is the stored number modulo 4, so a
									// stored 5 selects iREF_AUTOCNCT_OPTION + 1, the same index
									// the Edit branch recovers.
									tmpLine += getReference( iREF_AUTOCNCT_OPTION + mSDLT.mEntry[ k ].mUseMultiAccountNumber % iOPTION_MULTI_COUNT );
									tmpLine += " ";
									// The option text is shown only for a disconnect flag of
									// exactly 1.
									if( mSDLT.mEntry[ k ].mDisconnectFlag == 1 )
									{
										tmpLine +=  getReference( iREF_OPTION );
									}
									tmpLine += " ";
								}
								else if( mSDLT.mEntry[ k ].mEntryKind == -126 )
								{
									// Kind -126 shows only the disconnect option text when its
									// flag is 1.
									if( mSDLT.mEntry[ k ].mDisconnectFlag == 1 )
									{
										tmpLine +=  getReference( iREF_OPTION );
									}
									tmpLine += " ";
								}
								else if( mSDLT.mEntry[ k ].mEntryKind == -124 )
								{
								//	No Option Text for Auto Connect Permit
								}
								else if( mSDLT.mEntry[ k ].mEntryKind == -112 )
								{
									// Kind -112 shows the disconnect option text when its flag is
									// 1.
									if( mSDLT.mEntry[ k ].mDisconnectFlag == 1 )
									{
										tmpLine +=  getReference( iREF_OPTION );
									}
									tmpLine += " ";
								}
								else if( mSDLT.mEntry[ k ].mEntryKind == -120 )
								{
									// Non-active entries print the send label, then minutes and
									// seconds derived from timeout tenths.
									tmpLine +=  getReference( iREF_OPTION + 3 );
									// mSend 3300 gives l = 330 seconds, printed as 05, the minute
									// text, then 30 and the second text.
									l = mSDLT.mEntry[ k ].mNonActiveTimeOutTable.mSend / 10;
									if( 10 > ( l / 60 ) )
									{
										tmpLine += "0";
									}
									tmpLine += String.valueOf( ( l / 60 ) );
									tmpLine += getReference( iREF_OPTION + 5 );
									// The seconds part is left out when it is zero: mSend 3000
									// prints only 05 and the minute text.
									if( 0 != ( l % 60 ) )
									{
										if( 10 > ( l % 60 ) )
										{
											tmpLine += "0";
										}
										tmpLine += String.valueOf( ( l % 60 ) );
										tmpLine += getReference( iREF_OPTION + 6 );
									}
									tmpLine += " ";

									// Receive timeout follows with its own label and the same
									// minute and second format.
									tmpLine +=  getReference( iREF_OPTION + 4 );
									l = mSDLT.mEntry[ k ].mNonActiveTimeOutTable.mReceive / 10;
									if( 10 > ( l / 60 ))
									{
										tmpLine += "0";
									}
									tmpLine += String.valueOf( ( l / 60 ) );
									tmpLine += getReference( iREF_OPTION + 5 );
									if( 0 != ( l % 60 ))
									{
										if( 10 > ( l % 60 ) )
										{
											tmpLine += "0";
										}
										tmpLine += String.valueOf( ( l % 60 ) );
										tmpLine += getReference( iREF_OPTION + 6 );
									}
									tmpLine += " ";
								}
							}
						}
					//	Through Out Loop
						break;
					}
				}
			//	End Head -----------------------------------------------------------------------------------------
				tmpLine += "\r\n";
				// One OPTION line per number from 1 to at least 10; numbers with no entry give
				// empty rows, so the list keeps at least ten rows, and Edit or Delete post the
				// number as the list value.
				editBuffer += tmpLine;
			}
			break;

		default :
			break;
		}
		return editBuffer;
	}

//////////////////////////////////////////////////////////////////////
/**
 *  Set Designed Value
 *
 *  @param	id		Tag Number
 *  @param	html		HTML code which is not Proccessed
 *
 */
//////////////////////////////////////////////////////////////////////
	protected String editHTML( int id, String html )
	{
	//	Set Latest Fields
		mEditArea.setFields( mPit[ 0 ].mFields );
	//	For Schedule List Tag
		if( iSELECT_SCHEDULE_LIST == id )
		{
		//	Set Select Box Size at least 10
			int selectSize				= ( 10 > mSDLT.mEntryCount ? 10 : mSDLT.mEntryCount );
		//	Return Query
			return "<SELECT SIZE="  + selectSize + " WIDTH=370 NAME=\"0512\" >";
		}
	//	For Set Edit Box
		switch( id )
		{
			// editHTML first reloads all boxes from mPit[0].mFields on every call, so each tag
			// reflects the text saved by the last post; the list tag returns a SELECT named 0512,
			// matching sSELECT_SCHEDULE_LIST, with at least ten rows. Plain checkboxes are
			// rendered with on value 1 and off value 0.
			case iCHECK_USE_SCHEDULE:								//0301
				html	= setCheckBox( html, mEditArea.mUse.getShort(), 1, 0 );
				break;
			case iCHECK_AUTO_CNCT_ENTRY:							//0302
				html	= setCheckBox( html, mEditArea.mNonDisconnectByAutoConnectOnOff.getInt(), 1, 0 );
				break;
			case iCHECK_NON_DISCNCT_TO_NON_ACTIVE:					//0303
				// Byte-valued flags are rendered through their CheckBox objects, the same ones
				// processPOST used to read them.
				html	= chkNonDisconnectByNonActiveTimerOnOff.getHtmlTag( html, mEditArea.mNonDisconnectByNonActiveTimerOnOff.getByte() );
				break;
			case iCHECK_ENTRY_NON_DISCONNECT:						//0305
				html	= setCheckBox( html, mEditArea.mNonDisconnectUse.getInt(), 1, 0 );
				break;
			case iCHECK_ENTRY_PERMIT_CONNECT:						//0306
				html	= setCheckBox( html, mEditArea.mAutoConnectPermitUse.getInt(), 1, 0 );
				break;
			case iCHECK_ENTRY_RAS_SERVER:							//0307
				html	= setCheckBox( html, mEditArea.mRasServerUse.getInt(), 1, 0 );
				break;
			case iCHECK_ENTRY_NON_ACTIVE:							//0308
				html	= setCheckBox( html, mEditArea.mNonActiveUse.getInt(), 1, 0 );
				break;
			case iCHECK_RAS_NO_ACTIVE:								//0309
				html	= chkRasServerByNonActiveTimerOnOff.getHtmlTag( html, mEditArea.mRasServerByNonActiveTimerOnOff.getByte() );
				break;
			// Text boxes render their own stored text, so a rejected hour or minute is shown back
			// to the user as typed.
			case iTEXT_NON_DISCNCT_START_H:							//0205
				html	= mEditArea.mNonDisconnectStartHour.getHtmlTag( html );
				break;
			case iTEXT_NON_DISCNCT_START_M:							//0206
				html	= mEditArea.mNonDisconnectStartMin.getHtmlTag( html );
				break;
			case iTEXT_NON_DISCNCT_END_H:							//0207
				html	= mEditArea.mNonDisconnectEndHour.getHtmlTag( html );
				break;
			case iTEXT_NON_DISCNCT_END_M:							//0208
				html	= mEditArea.mNonDisconnectEndMin.getHtmlTag( html );
				break;
			case iTEXT_PERMIT_CNCT_START_H:							//0209
				html	= mEditArea.mAutoConnectPermitStartHour.getHtmlTag( html );
				break;
			case iTEXT_PERMIT_CNCT_START_M:							//0210
				html	= mEditArea.mAutoConnectPermitStartMin.getHtmlTag( html );
				break;
			case iTEXT_PERMIT_CNCT_END_H:							//0211
				html	= mEditArea.mAutoConnectPermitEndHour.getHtmlTag( html );
				break;
			case iTEXT_PERMIT_CNCT_END_M:							//0212
				html	= mEditArea.mAutoConnectPermitEndMin.getHtmlTag( html );
				break;
			case iTEXT_VALID_RASSVR_START_H:						//0213
				html	= mEditArea.mRasServerStartHour.getHtmlTag( html );
				break;
			case iTEXT_VALID_RASSVR_START_M:						//0214
				html	= mEditArea.mRasServerStartMin.getHtmlTag( html );
				break;
			case iTEXT_VALID_RASSVR_END_H:							//0215
				html	= mEditArea.mRasServerEndHour.getHtmlTag( html );
				break;
			case iTEXT_VALID_RASSVR_END_M:							//0216
				html	= mEditArea.mRasServerEndMin.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_START_H:							//0217
				html	= mEditArea.mNonActiveStartHour.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_START_M:							//0218
				html	= mEditArea.mNonActiveStartMin.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_END_H:							//0219
				html	= mEditArea.mNonActiveEndHour.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_END_M:							//0220
				html	= mEditArea.mNonActiveEndMin.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_SEND_M:							//0221
				html	= mEditArea.mNonActiveSendMin.getHtmlTag( html );
				break;
			case iTEXT_NON_ACTIVE_RECV_M:							//0223
				html	= mEditArea.mNonActiveRecvMin.getHtmlTag( html );
				break;
			// All three option ids of a radio group are rendered against the group's one stored
			// byte.
			case iRADIO_NON_DISCONNECT_SIO1:						//0404
			case iRADIO_NON_DISCONNECT_SIO2:
			case iRADIO_NON_DISCONNECT_SIO12:
				html	= radioNonDisconnectSioPortFlag.getHtmlTag( html, id, mEditArea.mNonDisconnectSioPortFlag.getByte() );
				break;
			case iRADIO_PERMIT_CNCT_SIO1:							//0405
			case iRADIO_PERMIT_CNCT_SIO2:
			case iRADIO_PERMIT_CNCT_SIO12:
				html	= radioAutoConnectPermitSioPortFlag.getHtmlTag( html, id, mEditArea.mAutoConnectPermitSioPortFlag.getByte() );
				break;
			case iRADIO_RAS_SERVER_SIO1:							//0406
			case iRADIO_RAS_SERVER_SIO2:
			case iRADIO_RAS_SERVER_SIO12:
				html	= radioRasServerSioPortFlag.getHtmlTag( html, id, mEditArea.mRasServerSioPortFlag.getByte() );
				break;
			case iRADIO_NON_ACTIVE_SIO1:							//0407
			case iRADIO_NON_ACTIVE_SIO2:
			case iRADIO_NON_ACTIVE_SIO12:
				html	= radioNonActiveSioPortFlag.getHtmlTag( html, id, mEditArea.mNonActiveSioPortFlag.getByte() );
				break;
			// The four account option ids share one pull-down and the stored account index.
			case iOPTION_MULTI:								//0503
			case iOPTION_MULTI + 1:
			case iOPTION_MULTI + 2:
			case iOPTION_MULTI + 3:
				html	= spdNonDisconnectByAutoConnectAccount.getHtmlTag( html, id, mEditArea.mNonDisconnectByAutoConnectAccount.getInt() );
				break;
			// Each of the eight week option ids is rendered against the section's stored week
			// value.
			case iOPTION_NON_DISCNCT_START:							//0504
			case iOPTION_NON_DISCNCT_START + 1:
			case iOPTION_NON_DISCNCT_START + 2:
			case iOPTION_NON_DISCNCT_START + 3:
			case iOPTION_NON_DISCNCT_START + 4:
			case iOPTION_NON_DISCNCT_START + 5:
			case iOPTION_NON_DISCNCT_START + 6:
			case iOPTION_NON_DISCNCT_START + 7:
				html	= spdNonDisconnectStartWeek.getHtmlTag( html, id, mEditArea.mNonDisconnectStartWeek.getInt() );
				break;
			case iOPTION_NON_DISCNCT_END:							//0505
			case iOPTION_NON_DISCNCT_END + 1:
			case iOPTION_NON_DISCNCT_END + 2:
			case iOPTION_NON_DISCNCT_END + 3:
			case iOPTION_NON_DISCNCT_END + 4:
			case iOPTION_NON_DISCNCT_END + 5:
			case iOPTION_NON_DISCNCT_END + 6:
			case iOPTION_NON_DISCNCT_END + 7:
				html	= spdNonDisconnectEndWeek.getHtmlTag( html, id, mEditArea.mNonDisconnectEndWeek.getInt() );
				break;
			case iOPTION_PERMIT_CNCT_START:							//0506
			case iOPTION_PERMIT_CNCT_START + 1:
			case iOPTION_PERMIT_CNCT_START + 2:
			case iOPTION_PERMIT_CNCT_START + 3:
			case iOPTION_PERMIT_CNCT_START + 4:
			case iOPTION_PERMIT_CNCT_START + 5:
			case iOPTION_PERMIT_CNCT_START + 6:
			case iOPTION_PERMIT_CNCT_START + 7:
				html	= spdAutoConnectPermitStartWeek.getHtmlTag( html, id, mEditArea.mAutoConnectPermitStartWeek.getInt() );
				break;
			case iOPTION_PERMIT_CNCT_END:								//0507
			case iOPTION_PERMIT_CNCT_END + 1:
			case iOPTION_PERMIT_CNCT_END + 2:
			case iOPTION_PERMIT_CNCT_END + 3:
			case iOPTION_PERMIT_CNCT_END + 4:
			case iOPTION_PERMIT_CNCT_END + 5:
			case iOPTION_PERMIT_CNCT_END + 6:
			case iOPTION_PERMIT_CNCT_END + 7:
				html	= spdAutoConnectPermitEndWeek.getHtmlTag( html, id, mEditArea.mAutoConnectPermitEndWeek.getInt() );
				break;
			case iOPTION_RASSVR_START:									//0508
			case iOPTION_RASSVR_START + 1:
			case iOPTION_RASSVR_START + 2:
			case iOPTION_RASSVR_START + 3:
			case iOPTION_RASSVR_START + 4:
			case iOPTION_RASSVR_START + 5:
			case iOPTION_RASSVR_START + 6:
			case iOPTION_RASSVR_START + 7:
				html	= spdRasServerStartWeek.getHtmlTag( html, id, mEditArea.mRasServerStartWeek.getInt() );
				break;
			case iOPTION_RASSVR_END:									//0509
			case iOPTION_RASSVR_END + 1:
			case iOPTION_RASSVR_END + 2:
			case iOPTION_RASSVR_END + 3:
			case iOPTION_RASSVR_END + 4:
			case iOPTION_RASSVR_END + 5:
			case iOPTION_RASSVR_END + 6:
			case iOPTION_RASSVR_END + 7:
				html	= spdRasServerEndWeek.getHtmlTag( html, id, mEditArea.mRasServerEndWeek.getInt() );
				break;
			case iOPTION_NON_ACTIVE_START:								//0510
			case iOPTION_NON_ACTIVE_START + 1:
			case iOPTION_NON_ACTIVE_START + 2:
			case iOPTION_NON_ACTIVE_START + 3:
			case iOPTION_NON_ACTIVE_START + 4:
			case iOPTION_NON_ACTIVE_START + 5:
			case iOPTION_NON_ACTIVE_START + 6:
			case iOPTION_NON_ACTIVE_START + 7:
				html	= spdNonActiveStartWeek.getHtmlTag( html, id, mEditArea.mNonActiveStartWeek.getInt() );
				break;
			case iOPTION_NON_ACTIVE_END:									//0511
			case iOPTION_NON_ACTIVE_END + 1:
			case iOPTION_NON_ACTIVE_END + 2:
			case iOPTION_NON_ACTIVE_END + 3:
			case iOPTION_NON_ACTIVE_END + 4:
			case iOPTION_NON_ACTIVE_END + 5:
			case iOPTION_NON_ACTIVE_END + 6:
			case iOPTION_NON_ACTIVE_END + 7:
				html	= spdNonActiveEndWeek.getHtmlTag( html, id, mEditArea.mNonActiveEndWeek.getInt() );
				break;
			// Send-seconds options 0x04A1 to 0x04A6 are rendered against the stored seconds value;
			// ids not listed here leave html unchanged.
			case iINSERT_NON_ACTIVE_SEND:									//0551
			case iINSERT_NON_ACTIVE_SEND + 1:
			case iINSERT_NON_ACTIVE_SEND + 2:
			case iINSERT_NON_ACTIVE_SEND + 3:
			case iINSERT_NON_ACTIVE_SEND + 4:
			case iINSERT_NON_ACTIVE_SEND + 5:
				html	= spdNonActiveSendSec.getHtmlTag( html, id, mEditArea.mNonActiveSendSec.getInt() );
				break;
			// Receive-seconds options 0x04A7 to 0x04AC.
			case iINSERT_NON_ACTIVE_RECV:									//0561
			case iINSERT_NON_ACTIVE_RECV + 1:
			case iINSERT_NON_ACTIVE_RECV + 2:
			case iINSERT_NON_ACTIVE_RECV + 3:
			case iINSERT_NON_ACTIVE_RECV + 4:
			case iINSERT_NON_ACTIVE_RECV + 5:
				html	= spdNonActiveRecvSec.getHtmlTag( html, id, mEditArea.mNonActiveRecvSec.getInt() );
				break;
		}
	//	Return HTML with Edit Data
		return html;
	}

//////////////////////////////////////////////////////////////////////
/**
 *  Make parts of HTML; none on this page
 */
//////////////////////////////////////////////////////////////////////
	protected String makeHTML( int id, String html )
	{
		// Returns null for every id.
		String buf = null;
		return buf;
	}

	

//////////////////////////////////////////////////////////////////////
/**
 *  Reference HTML; nothing to do on this page
 *
 *  @param	id		Tag Number
 *  @param	html		HTML code which is not Proccessed
 *
 */
//////////////////////////////////////////////////////////////////////
	protected void referenceHTML( int id, String html )
	{
	}


//////////////////////////////////////////////////////////////////////
/**
 *  add Auto Connect Parameter; nothing to add on this page
 *
 *  @param	mEditArea	Edit Area
 */
//////////////////////////////////////////////////////////////////////
	protected void addAutoConnectParameter( P4010EditArea mEditArea ) throws NwgPageException
	{
	}


//////////////////////////////////////////////////////////////////////
/**
 *  add Non Disconnect Time
 *
 *  @param	mEditArea	Edit Area
 */
//////////////////////////////////////////////////////////////////////
	protected void addNonDisconnectParameter( P4010EditArea mEditArea ) throws NwgPageException
	{
		//check flag
		blBuildInModemFlag = isBuildInModem();
	//	Check Sio Port Flag
		if( 1 == mEditArea.mNonDisconnectSioPortFlag.getByte() ||
			2 == mEditArea.mNonDisconnectSioPortFlag.getByte() ||
			3 == mEditArea.mNonDisconnectSioPortFlag.getByte() )
		{
			// Only port flags 1, 2 or 3 are accepted; any other byte, for example when no radio
			// was chosen, ends the Add with iERROR_NO_ENOUGH.
			inputScheduleEntry[ inputScheduleCount ].mSioPortFlag = mEditArea.mNonDisconnectSioPortFlag.getByte();
		}
		else
		{
			throw new NwgPageException( iERROR_NO_ENOUGH, iERROR_PAGE );
		}
	//	Start Time
		if( false == mEditArea.mNonDisconnectStartHour.certify( false ) )
		{
			// Each hour and minute box must pass certify(false) before its value is used; the
			// first failure throws iERROR_TIME.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mNonDisconnectStartMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Start time is week value + hour * 36000 + minute * 600 tenths; week 1728000 at 9:30
		// gives 1728000 + 324000 + 18000 = 2070000.
		inputScheduleEntry[ inputScheduleCount ].mStartTime = mEditArea.mNonDisconnectStartWeek.getInt() +
														( mEditArea.mNonDisconnectStartHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mNonDisconnectStartMin.getInt() * 60 * 10 );
	//	End Time
		if( false == mEditArea.mNonDisconnectEndHour.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mNonDisconnectEndMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// End time is built the same way from the end week, hour and minute.
		inputScheduleEntry[ inputScheduleCount ].mEndTime = mEditArea.mNonDisconnectEndWeek.getInt() +
														( mEditArea.mNonDisconnectEndHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mNonDisconnectEndMin.getInt() * 60 * 10 );
	//	Start Week and End Week Check
		if( mEditArea.mNonDisconnectStartWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
			mEditArea.mNonDisconnectEndWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			// iWEEK_VALUE[0] must be chosen for both start and end or for neither; choosing it for
			// just one side throws iERROR_INVALID_WEEK, even though both times were already
			// written into the entry.
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		else if( mEditArea.mNonDisconnectEndWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
				mEditArea.mNonDisconnectStartWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
	//	When Recconnect
		if( 1 == mEditArea.mNonDisconnectByAutoConnectOnOff.getInt( ) )
		{
			if( 1 == mEditArea.mNonDisconnectSioPortFlag.getByte() ||
				2 == mEditArea.mNonDisconnectSioPortFlag.getByte() )
			{
				// Kind -127 is allowed only on port 1 or 2, because the account number is encoded
				// per port.
				inputScheduleEntry[ inputScheduleCount ].mEntryKind = -127;

				// The account number is index + 4 * (port - 1): index 2 on port 2 gives 6, and on
				// port 1 gives 2.
				inputScheduleEntry[ inputScheduleCount ].mUseMultiAccountNumber = ( short )( mEditArea.mNonDisconnectByAutoConnectAccount.getInt() +  ( iOPTION_MULTI_COUNT * ( mEditArea.mNonDisconnectSioPortFlag.getByte() - 1 ) ) );
			}
			else
			{
	//	Build in Modem or not
				if( !blBuildInModemFlag )
				{
					// Auto connect on port 3 is refused; the error code depends on the built-in
					// modem flag read at the top of this method.
					throw new NwgPageException( iERROR_ACCOUNT_OVERLAP, iERROR_PAGE );
				}
				else
				{
					// With a built-in modem the refusal uses iERROR_ACCOUNT_OVERLAP_PLUS.
					throw new NwgPageException( iERROR_ACCOUNT_OVERLAP_PLUS, iERROR_PAGE );
				}
			}
			
		}
		else
		{
			// Without auto connect the entry is kind -126 and no account number is set.
			inputScheduleEntry[ inputScheduleCount ].mEntryKind = -126;
		}
		// Both non-disconnect kinds copy checkbox 0303 into mDisconnectFlag.
		inputScheduleEntry[ inputScheduleCount ].mDisconnectFlag = mEditArea.mNonDisconnectByNonActiveTimerOnOff.getByte( );
	}

//////////////////////////////////////////////////////////////////////
/**
 *  add Auto Connect Permitted Time
 *
 *  @param	mEditArea	Edit Area
 */
//////////////////////////////////////////////////////////////////////
	protected void addAutoConnectPermitParameter( P4010EditArea mEditArea ) throws NwgPageException
	{
	//	Check Sio Port Flag
		if( 1 == mEditArea.mAutoConnectPermitSioPortFlag.getByte() ||
			2 == mEditArea.mAutoConnectPermitSioPortFlag.getByte() ||
			3 == mEditArea.mAutoConnectPermitSioPortFlag.getByte() )
		{
			// Same port rule as the non-disconnect section: only 1, 2 or 3, otherwise
			// iERROR_NO_ENOUGH.
			inputScheduleEntry[ inputScheduleCount ].mSioPortFlag = mEditArea.mAutoConnectPermitSioPortFlag.getByte();
		}
		else
		{
			throw new NwgPageException( iERROR_NO_ENOUGH, iERROR_PAGE );
		}
	//	Start Time
		if( false == mEditArea.mAutoConnectPermitStartHour.certify( false ) )
		{
			// Start hour and minute must each pass certify(false), or iERROR_TIME is thrown.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mAutoConnectPermitStartMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Permit start is week + hour * 36000 + minute * 600 tenths of a second.
		inputScheduleEntry[ inputScheduleCount ].mStartTime = mEditArea.mAutoConnectPermitStartWeek.getInt() +
														( mEditArea.mAutoConnectPermitStartHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mAutoConnectPermitStartMin.getInt() * 60 * 10 );
	//	End Time
		if( false == mEditArea.mAutoConnectPermitEndHour.certify( false ) )
		{
			// End hour and minute go through the same certify checks.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mAutoConnectPermitEndMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Permit end is built the same way from the end fields.
		inputScheduleEntry[ inputScheduleCount ].mEndTime = mEditArea.mAutoConnectPermitEndWeek.getInt() +
														( mEditArea.mAutoConnectPermitEndHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mAutoConnectPermitEndMin.getInt() * 60 * 10 );
	//	Start Week and End Week Check
		if( mEditArea.mAutoConnectPermitStartWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
			mEditArea.mAutoConnectPermitEndWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			// iWEEK_VALUE[0] on only one side throws iERROR_INVALID_WEEK.
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		else if( mEditArea.mAutoConnectPermitEndWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
				mEditArea.mAutoConnectPermitStartWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		// The kind is set last, so it is set only when every check above has passed; no disconnect
		// flag or account is set for permit entries.
		inputScheduleEntry[ inputScheduleCount ].mEntryKind = -124;
	}

//////////////////////////////////////////////////////////////////////
/**
 *  add VALID RAS SERVER
 *
 *  @param	mEditArea	Edit Area
 */
//////////////////////////////////////////////////////////////////////
	protected void addValidRasServereParameter( P4010EditArea mEditArea ) throws NwgPageException
	{
	//	Check Sio Port Flag
		if( 1 == mEditArea.mRasServerSioPortFlag.getByte() ||
			2 == mEditArea.mRasServerSioPortFlag.getByte() ||
			3 == mEditArea.mRasServerSioPortFlag.getByte() )
		{
			// Same port rule: only 1, 2 or 3, otherwise iERROR_NO_ENOUGH.
			inputScheduleEntry[ inputScheduleCount ].mSioPortFlag = mEditArea.mRasServerSioPortFlag.getByte();
		}
		else
		{
			throw new NwgPageException( iERROR_NO_ENOUGH, iERROR_PAGE );
		}
	//	Start Time
		if( false == mEditArea.mRasServerStartHour.certify( false ) )
		{
			// Start hour and minute must pass certify(false), or iERROR_TIME is thrown.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mRasServerStartMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// RAS start is week + hour * 36000 + minute * 600 tenths of a second.
		inputScheduleEntry[ inputScheduleCount ].mStartTime = mEditArea.mRasServerStartWeek.getInt() +
														( mEditArea.mRasServerStartHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mRasServerStartMin.getInt() * 60 * 10 );
	//	End Time
		if( false == mEditArea.mRasServerEndHour.certify( false ) )
		{
			// End hour and minute go through the same certify checks.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mRasServerEndMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// RAS end is built the same way from the end fields.
		inputScheduleEntry[ inputScheduleCount ].mEndTime = mEditArea.mRasServerEndWeek.getInt() +
														( mEditArea.mRasServerEndHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mRasServerEndMin.getInt() * 60 * 10 );
	//	Start Week and End Week Check
		if( mEditArea.mRasServerStartWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
			mEditArea.mRasServerEndWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			// iWEEK_VALUE[0] on only one side throws iERROR_INVALID_WEEK.
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		else if( mEditArea.mRasServerEndWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
				mEditArea.mRasServerStartWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		// The RAS disconnect flag comes from checkbox 0309, and insertHTML shows the option text
		// only when it is 1.
		inputScheduleEntry[ inputScheduleCount ].mDisconnectFlag = mEditArea.mRasServerByNonActiveTimerOnOff.getByte( );
		inputScheduleEntry[ inputScheduleCount ].mEntryKind = -112;
	}

//////////////////////////////////////////////////////////////////////
/**
 *  add Non Active Time
 *
 *  @param	mEditArea	Edit Area
 */
//////////////////////////////////////////////////////////////////////
	protected void addNonActiveParameter( P4010EditArea mEditArea ) throws NwgPageException
	{
	//	Check Sio Port Flag
		if( 1 == mEditArea.mNonActiveSioPortFlag.getByte() ||
			2 == mEditArea.mNonActiveSioPortFlag.getByte() ||
			3 == mEditArea.mNonActiveSioPortFlag.getByte() )
		{
			// Same port rule: only 1, 2 or 3, otherwise iERROR_NO_ENOUGH.
			inputScheduleEntry[ inputScheduleCount ].mSioPortFlag = mEditArea.mNonActiveSioPortFlag.getByte();
		}
		else
		{
			throw new NwgPageException( iERROR_NO_ENOUGH, iERROR_PAGE );
		}
	//	Start Time
		if( false == mEditArea.mNonActiveStartHour.certify( false ) )
		{
			// Start hour and minute must pass certify(false), or iERROR_TIME is thrown.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mNonActiveStartMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Non-active start is week + hour * 36000 + minute * 600 tenths of a second.
		inputScheduleEntry[ inputScheduleCount ].mStartTime = mEditArea.mNonActiveStartWeek.getInt() +
														( mEditArea.mNonActiveStartHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mNonActiveStartMin.getInt() * 60 * 10 );
	//	End Time
		if( false == mEditArea.mNonActiveEndHour.certify( false ) )
		{
			// End hour and minute go through the same certify checks.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		if( false == mEditArea.mNonActiveEndMin.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Non-active end is built the same way from the end fields.
		inputScheduleEntry[ inputScheduleCount ].mEndTime = mEditArea.mNonActiveEndWeek.getInt() +
														( mEditArea.mNonActiveEndHour.getInt() * 60 * 60 * 10 ) +
														( mEditArea.mNonActiveEndMin.getInt() * 60 * 10 );
	//	Start Week and End Week Check
		if( mEditArea.mNonActiveStartWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
			mEditArea.mNonActiveEndWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			// iWEEK_VALUE[0] on only one side throws iERROR_INVALID_WEEK.
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
		else if( mEditArea.mNonActiveEndWeek.getInt() == V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] &&
				mEditArea.mNonActiveStartWeek.getInt() != V30ScheduleCheckRelation.iWEEK_VALUE[ 0 ] )
		{
			throw new NwgPageException( iERROR_INVALID_WEEK, iERROR_PAGE );
		}
	//	Minute Blank Check
		if( false == mEditArea.mNonActiveSendMin.certify( true ) )
		{
			// When certify(true) rejects the minutes, empty text is taken as 0 minutes and any
			// other text is a time error; the 0 is written into the box and so appears in the
			// saved fields.
			if( false == ( mEditArea.mNonActiveSendMin.getEditData().equals( "" ) ) )
			{
				throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
			}
			mEditArea.mNonActiveSendMin.setInt( 0 );
		}
	//	Second Check
		if( false == mEditArea.mNonActiveSendSec.certify( false ) )
		{
			// Seconds come from the pull-down but are still checked with certify(false).
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Send timeout is minutes * 600 + seconds * 10 tenths: 5 minutes and 30 seconds give 3000
		// + 300 = 3300.
		inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mSend = ( mEditArea.mNonActiveSendMin.getInt() * 60 * 10 ) +
																			( mEditArea.mNonActiveSendSec.getInt() * 10 );
	//	Send Time must be over 0 and up to 10 hours
		if( inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mSend > ( ( 10 * 60 * 60 * 10 ) ) ||
			inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mSend <= 0 )
		{
			// The timeout must be above 0 and at most 360000 tenths (ten hours): 0 minutes with 0
			// seconds gives 0 and fails, and 600 minutes with 10 seconds gives 360100 and fails.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
	//	Minute Blank Check
		if( false == mEditArea.mNonActiveRecvMin.certify( true ) )
		{
			// Same blank-minute rule for the receive timeout: empty means 0, other rejected text
			// means iERROR_TIME.
			if( false == mEditArea.mNonActiveRecvMin.getEditData().equals( "" ) )
			{
				throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
			}
			mEditArea.mNonActiveRecvMin.setInt( 0 );
		}
	//	Second Check
		if( false == mEditArea.mNonActiveRecvSec.certify( false ) )
		{
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// Receive timeout uses the same formula as send: minutes * 600 + seconds * 10.
		inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mReceive = ( mEditArea.mNonActiveRecvMin.getInt() * 60 * 10 ) +
																			( mEditArea.mNonActiveRecvSec.getInt() * 10 );
	//	Receive Time must be over 0 and up to 10 hours
		if( inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mReceive > ( ( 10 * 60 * 60 * 10 ) ) ||
			inputScheduleEntry[ inputScheduleCount ].mNonActiveTimeOutTable.mReceive <= 0 )
		{
			// Same range of above 0 and at most 360000 tenths as the send timeout.
			throw new NwgPageException( iERROR_TIME, iERROR_PAGE );
		}
		// The kind is set only after both timeouts pass their range checks.
		inputScheduleEntry[ inputScheduleCount ].mEntryKind = -120;
	}

}
