/*
 * Serves a web settings page for one dial-up account (multi-account user table 0 on serial port
 * 0): it loads the account from mSit[1], takes the posted form back, and writes validated values
 * to mSit[1]. The constructor copies the stored tables into mEditArea, mMAE_EditArea and the
 * inherited mACCE_EditArea. processPOST reads request parameters into those areas, snapshots them
 * into the string array mPit[0].mFields, then acts on whichever button was posted. checkParameter
 * validates the areas and copies them into mST and mMT, and processPOST stores those tables only
 * after it succeeds. editHTML rebuilds the edit areas from mPit[0].mFields on every call, so the
 * snapshot must be written before the page is rendered from it.
 */
package page.v30;

import sit.v3.v30.V30ConnectParameterTable;
import sit.v3.v30.V30MultiAccountUserTable;

import system.AutoConnectCheck;
import system.AutoConnectChkEditArea;
import system.AutoConnectChkException;
import system.MultiAccountEditArea;
import system.NwgPageException;

import util.com.StringEx;

/**
 * Extends AutoConnectCheck, which supplies mACCE_EditArea, the non-active and non-disconnect id
 * fields set in the constructor, and the checkAutoConnect methods this page calls.
 */
public class P1050V30 extends AutoConnectCheck
{
	protected static final String  sMODULE_VERSION   ="3.000";
	/**
	 * Translation modes held in mIpAddressTranslationMode: processPOST maps the masquerade radio
	 * to 1 and the NAT radio to 2.
	 */
	protected static final short   shMASUERADE_MODE       =1;
	protected static final short   shNAT_MODE             =2;
	protected static final int     iON_FLAG     =1;
	protected static final int     iOFF_FLAG    =0;
	protected static final byte    bSPECIFIC_NUMBER   =2;
	protected static final byte    bCLIENT_SPECIFIC   =1;
	protected static final byte    bNOT_CALLBACK      =0;
	protected static final byte    bUSE_CALLBACK      =1;
	protected static final byte    bRAS_CLIENT_GET_IP =0;
	protected static final byte    bRAS_CLIENT_PUT_IP =1;
	protected static final int     iUSE_THIS_ACCOUNT     =1;
	protected static final int     iNONUSE_THIS_ACCOUNT  =0;
	/**
	 * Bit positions; iBIT_RAS_SERVER is 2, so 1<<2 = 4 is the mask editHTML tests against
	 * mST.mConnectMode to decide whether to show the RAS server button.
	 */
	protected static final int     iBIT_DIALUP           =0;
	protected static final int     iBIT_RAS_CLIENT       =1;
	protected static final int     iBIT_RAS_SERVER       =2;
	protected static final int     iBIT_ISP_LAN          =3;
	protected static final int     iBIT_LAN              =8;
	protected static final int     iBIT_ISP_LERSED_LINE  =4;
	protected static final int     iBIT_LERSED_LINE      =5;

	/**
	 * Most controls come as a pair: a zero-padded string used as the request parameter name in
	 * processPOST, and an int matched as the element id in editHTML; the two must stay numerically
	 * equal, as "0201" and 201.
	 */
	protected static final String  sTEXT_IPS_NAME            ="0201";
	protected static final int     iTEXT_IPS_NAME            =201;
	protected static final String  sTEXT_USER_NAME           ="0202";
	protected static final int     iTEXT_USER_NAME           =202;
	protected static final String  sTEXT_ACCESS_POINT1       ="0205";
	protected static final int     iTEXT_ACCESS_POINT1       =205;
	protected static final String  sTEXT_ACCESS_POINT2       ="0206";
	protected static final int     iTEXT_ACCESS_POINT2       =206;
	protected static final String  sTEXT_ACCESS_POINT3       ="0207";
	protected static final int     iTEXT_ACCESS_POINT3       =207;
	protected static final String  sTEXT_PRIMARY_DNS         ="0208";
	protected static final int     iTEXT_PRIMARY_DNS         =208;
	protected static final String  sTEXT_EXTRA_AT_COMMAND    ="0217";
	protected static final int     iTEXT_EXTRA_AT_COMMAND    =217;
	protected static final String  sPASSWD                   ="0203";
	protected static final int     iPASSWD                   =203;
	protected static final String  sPASSWD_RETRY             ="0204";
	protected static final int     iPASSWD_RETRY             =204;
	protected static final String  sUSE_SCRIPT               ="0301";
	protected static final int     iUSE_SCRIPT               =301;
	protected static final String  sUSE_ACCOUNT              ="0304";
	protected static final int     iUSE_ACCOUNT              =304;
	protected static final String  sRADIO_CONNECT_MODE       ="0402";
	protected static final int     iRADIO_CONNECT_MODE       =402;
	protected static final int     iRADIO_NAME_ISP1          =1205;
	protected static final int     iRASIO_NAME_ISP2          =1206;
	protected static final int     iRASIO_NAME_ISP3          =1207;
	protected static final int     iRASIO_NAME_RASCLI       =1208;
	protected static final String  sRADIO_ADDRESS_TRANS      ="0401";
	protected static final int     iRADIO_ADDRESS_TRANS      =401;
	/**
	 * Option ids of the two translation-mode radios, matched both against the posted value and as
	 * element ids in editHTML.
	 */
	protected static final int     iRADIO_IP_MASQUERADE    =1201;
	protected static final int     iRADIO_NAT               =1202;
	protected static final String  sSELECT_KEEP_TIME         ="0501";
	protected static final int     iSELECT_KEEP_TIME         =501;
	/**
	 * First of 18 consecutive option ids (1101 to 1118) for the keep-time pulldown;
	 * iMAX_SELECT_COUNT equals that count and the length of iAddressKeepTimeNames.
	 */
	protected static final int     iSELECT_TOP_NAME          =1101;
	protected static final int     iMAX_SELECT_COUNT         =18;
	protected static final String  sDEFAULT_DIALOUT          ="0502";
	protected static final int     iDEFAULT_DIALOUT          =502;
	/**
	 * First of four option ids (1119 to 1122) for the default dial-out pulldown, one per account
	 * of a serial port.
	 */
	protected static final int     iDEFAULT_DIALOUT_TOP_NAME =1119;
	protected static final int     iMAX_DEFAULT_DIALOUT_COUNT=4;

	protected static final String  sREFERENSE_MULTI          ="1401";
	protected static final int     iREFERENSE_MULTI          =1401;
	protected static final int     iREFERENSE_MULTI_COUNT    =4;
	protected static final String  sREFERENSE_KEEP_TIME      ="1405";
	protected static final int     iREFERENSE_KEEP_TIME      =1405;
	protected static final int     iREFERENSE_KEEP_TIME_COUNT=18;

	/**
	 * Error codes in string and int form; the int form is what NwgPageException and endPage
	 * receive, and checkParameter chooses among them by which check failed.
	 */
	protected static final String  sERROR_ACCESSPOINT        ="0";
	protected static final int     iERROR_ACCESSPOINT        =0;
	protected static final String  sERROR_PASSWORD           ="1";
	protected static final int     iERROR_PASSWORD           =1;
	protected static final String  sERROR_PRIMARY_DNS        ="2";
	protected static final int     iERROR_PRIMARY_DNS        =2;
	protected static final String  sERROR_ISP_NICKNAME       ="3";
	protected static final int     iERROR_ISP_NICKNAME       =3;
	protected static final String  sERROR_NO_ACCESS1         ="4";
	protected static final int     iERROR_NO_ACCESS1         =4;
	protected static final String  sERROR_NO_USER            ="5";
	protected static final int     iERROR_NO_USER            =5;
	protected static final String  sERROR_TIME               ="6";
	protected static final int     iERROR_TIME               =6;
	protected static final String  sERROR_ISP1_NICKNAME      ="7";
	protected static final int     iERROR_ISP1_NICKNAME      =7;
	protected static final String  sERROR_ISP1_USER          ="8";
	protected static final int     iERROR_ISP1_USER          =8;
	protected static final String  sERROR_ISP1_ACCESSPOINT   ="9";
	protected static final int     iERROR_ISP1_ACCESSPOINT   =9;
	protected static final String  sERROR_ISP1_NO_ACCESS1    ="10";
	protected static final int     iERROR_ISP1_NO_ACCESS1    =10;
	protected static final String  sERROR_ISP2_NICKNAME      ="11";
	protected static final int     iERROR_ISP2_NICKNAME      =11;
	protected static final String  sERROR_ISP2_USER          ="12";
	protected static final int     iERROR_ISP2_USER          =12;
	protected static final String  sERROR_ISP2_ACCESSPOINT   ="13";
	protected static final int     iERROR_ISP2_ACCESSPOINT   =13;
	protected static final String  sERROR_ISP2_NO_ACCESS1    ="14";
	protected static final int     iERROR_ISP2_NO_ACCESS1    =14;
	protected static final String  sERROR_ISP3_NICKNAME      ="15";
	protected static final int     iERROR_ISP3_NICKNAME      =15;
	protected static final String  sERROR_ISP3_USER          ="16";
	protected static final int     iERROR_ISP3_USER          =16;
	protected static final String  sERROR_ISP3_ACCESSPOINT   ="17";
	protected static final int     iERROR_ISP3_ACCESSPOINT   =17;
	protected static final String  sERROR_ISP3_NO_ACCESS1    ="18";
	protected static final int     iERROR_ISP3_NO_ACCESS1    =18;
	protected static final String  sERROR_RASC_NICKNAME       ="19";
	protected static final int     iERROR_RASC_NICKNAME       =19;
	protected static final String  sERROR_RASC_USER          ="20";
	protected static final int     iERROR_RASC_USER          =20;
	protected static final String  sERROR_RASC_ACCESSPOINT   ="21";
	protected static final int     iERROR_RASC_ACCESSPOINT   =21;
	protected static final String  sERROR_RASC_RING          ="22";
	protected static final int     iERROR_RASC_RING          =22;
	protected static final String  sERROR_RASC_RASCLI_IP ="23";
	protected static final int     iERROR_RASC_RASCLI_IP =23;
	protected static final String  sERROR_RASC_CALLBACK      ="24";
	protected static final int     iERROR_RASC_CALLBACK      =24;
	protected static final String  sERROR_NO_IP_MASQUERADE   ="25";
	protected static final int     iERROR_NO_IP_MASQUERADE   =25;
	protected static final String  sERROR_EXTEND_AT_COMMAND  ="26";
	protected static final int     iERROR_EXTEND_AT_COMMAND  =26;
	protected static final String  sERROR_OVER_LENGTH_NICKNAME       ="28";
	protected static final int     iERROR_OVER_LENGTH_NICKNAME       =28;
	protected static final String  sERROR_OVER_LENGTH_USER   ="29";
	protected static final int     iERROR_OVER_LENGTH_USER   =29;
	protected static final String  sERROR_OVER_LENGTH_EXTEND_AT_COMMAND="30";
	protected static final int     iERROR_OVER_LENGTH_EXTEND_AT_COMMAND=30;
	protected static final String  sERROR_NO_VALID_DEFAULT_DIALOUT="31";
	protected static final int     iERROR_NO_VALID_DEFAULT_DIALOUT=31;
	protected static final String  sERROR_OVER_LENGTH_PASSWORD= "32";
	protected static final int     iERROR_OVER_LENGTH_PASSWORD= 32;
	protected static final String  sERROR_CHARACTER= "33";
	protected static final int     iERROR_CHARACTER= 33;
	protected static final String  sERROR_DATA_BROKEN= "34";
	protected static final int     iERROR_DATA_BROKEN= 34;
	String[]		sADDRESS_KEEP_TIME;
	String[]		sDEFAULT_DIALOUT_SELECT;
	/**
	 * Parallel to iAddressKeepTimeValues: option id 1101+k stands for element k of that array, so
	 * id 1103 means 600 and id 1118 means 720000; both pulldown helpers are handed this pair.
	 */
	protected static final int[]   iAddressKeepTimeNames  =   {1101,1102,1103,1104,1105,1106,1107,1108,1109
	                                                          ,1110,1111,1112,1113,1114,1115,1116,1117,1118};
	protected static final int[]   iAddressKeepTimeValues =   {150,300,600,1200,1500,1800,2100,2400,3000
	                                                          ,6000,9000,18000,36000,72000,108000,180000,360000,720000};
	/**
	 * Option 1119+k means account offset k within the port; processPOST adds iSERIAL_PORT_NUMBER*4
	 * to get the account number and editHTML subtracts it back.
	 */
	protected static final int[]   iDefaultDialoutNames   =   {1119,1120,1121,1122};
	protected static final int[]   iDefaultDialoutValues  =   {0,1,2,3};
	
	/**
	 * Button names; processPOST tests for them in a fixed if-else order after Cancel, so when
	 * several are posted the earliest branch wins.
	 */
	protected static final String  sBUTTON_TO_ISP1           ="0101";
	protected static final int     iBUTTON_TO_ISP1           =101;
	protected static final String  sBUTTON_TO_ISP2           ="0102";
	protected static final int     iBUTTON_TO_ISP2           =102;
	protected static final String  sBUTTON_TO_ISP3           ="0103";
	protected static final int     iBUTTON_TO_ISP3           =103;
	protected static final String  sDIAL_SCRIPT              ="0104";
	protected static final int     iDIAL_SCRIPT              =104;
	protected static final String   sBUTTON_TO_RASCLI    ="0109";
	protected static final int      iBUTTON_TO_RASCLI    =109;
	protected static final String   sBUTTON_DETAIL_INFO       ="0105";
	protected static final int      iBUTTON_DETAIL_INFO       =105;
	protected static final String   sBUTTON_TO_RASSERVER      ="0106";
	protected static final int      iBUTTON_TO_RASSERVER      =106;
	protected static final String   sOK_BUTTON               ="0107";
	protected static final int      iOK_BUTTON               =107;
	protected static final String   sCANCEL_BUTTON           ="0108";
	protected static final int      iCANCEL_BUTTON           =108;


	protected String sRETURN_PAGE_NUMBER;
	protected int    iRETURN_PAGE_NUMBER;

	/**
	 * Target pages for the navigation buttons and errors, all set in the constructor; the ISP1
	 * target equals this page's own number 1050.
	 */
	protected int    iISP1_PAGE_NUMBER;
	protected int    iISP2_PAGE_NUMBER;
	protected int    iISP3_PAGE_NUMBER;
	protected int    iRASCLI_PAGE_NUMBER;
	protected int    iIP_MASQUERADE_PAGE_NUMBER;
	protected int    iRASSERVER_PAGE_NUMBER;
	protected int    iDIALUP_SCRIPT_NUMBER;
	protected String sERROR_PAGE;
	protected int    iERROR_PAGE;

	protected int    mEntry;
	/**
	 * Holds the one page-level field, the default dial-out account number, at index 0 of
	 * mPit[0].mFields.
	 */
	protected P1050EditArea    mEditArea;
	/**
	 * Edit state of the single account this page edits; the other three accounts of the port live
	 * only in mPit[0].mFields.
	 */
	protected MultiAccountEditArea  mMAE_EditArea;

	/**
	 * Reads mSit[1] into the edit areas but writes nothing back and leaves mPit[0].mFields alone;
	 * the snapshot is built later, on the first POST.
	 */
	public P1050V30(
		system.Operation               operation,
		http.HttpdThread               httpdThread,
		http.HttpRequestAnalyzer       httpRequest,
		util.nwg.NwgManager            nwgManager,
		int                            pageNumber,
		int                            previousPageNumber,
		system.PageInformationTable[]  pit,
		sit.v3.SystemInformationTable[]       aSit,
		system.PageRelationManager           prm)
	{
		super(operation,
		      httpdThread,
		      httpRequest,
		      nwgManager,
		      pageNumber,
		      previousPageNumber,
		      pit,
		      aSit,
		      prm);
		// Fixed to page 1050, serial port 0 and account 0; every table index and field offset
		// below derives from these two numbers.
		mModuleVersion       = sMODULE_VERSION;
		iSERIAL_PORT_NUMBER  = 0;
		sTHIS_PAGE_NUMBER    = "1050";
		iTHIS_PAGE_NUMBER    = 1050;
		sRETURN_PAGE_NUMBER  = "1030";
		iRETURN_PAGE_NUMBER  = 1030;
		iMULTI_ACCOUNT_NUMBER = 0;

		iISP1_PAGE_NUMBER           = 1050;
		iISP2_PAGE_NUMBER           = 1060;
		iISP3_PAGE_NUMBER           = 1070;
		iRASCLI_PAGE_NUMBER        = 1080;
		iIP_MASQUERADE_PAGE_NUMBER = 1120;
		iRASSERVER_PAGE_NUMBER     = 1090;
		iDIALUP_SCRIPT_NUMBER      = 1130;
		sERROR_PAGE                 = "9105";
		iERROR_PAGE                 = 9105;

		// Element ids for the inherited auto-connect fields, in the same string and int pair
		// scheme as the constants above.
		sNON_ACTIVE_SEND_TIME_M    = "0209";
		iNON_ACTIVE_SEND_TIME_M    = 209;
		sNON_ACTIVE_RECV_TIME_M    = "0211";
		iNON_ACTIVE_RECV_TIME_M    = 211;
		sNON_DISCNCT_START_TIME_H  = "0213";
		iNON_DISCNCT_START_TIME_H  = 213;
		sNON_DISCNCT_START_TIME_M  = "0214";
		iNON_DISCNCT_START_TIME_M  = 214;
		sNON_DISCNCT_END_TIME_H    = "0215";
		iNON_DISCNCT_END_TIME_H    = 215;
		sNON_DISCNCT_END_TIME_M    = "0216";
		iNON_DISCNCT_END_TIME_M    = 216;
		sNON_DISCNCT_USE           = "0302";
		iNON_DISCNCT_USE           = 302;
		sAUTO_CNCT                 = "0403";
		iAUTO_CNCT                 = 403;
		iAutoConnectOn             = 1203;
		iAutoConnectOff            = 1204;
		sTELEHODAI                 = "0110";
		iTELEHODAI                 = 110;

		sNON_ACTIVE_USE             = "0303";
		iNON_ACTIVE_USE             = 303;
		sNON_ACTIVE_SEND_TIME_S    = "0551";
		iNON_ACTIVE_SEND_TIME_S    = 551;
		sNON_ACTIVE_RECV_TIME_S    = "0561";
		iNON_ACTIVE_RECV_TIME_S    = 561;
		sNON_ACTIVE_SEND_SEC_TOP_NAME      = "1151";
		iNON_ACTIVE_SEND_SEC_TOP_NAME      = 1151;
		sNON_ACTIVE_RECV_SEC_TOP_NAME      = "1161";
		iNON_ACTIVE_RECV_SEC_TOP_NAME      = 1161;
		// Six seconds options each: names 1151..1156 and 1161..1166 both map to 0, 10, 20, 30, 40,
		// 50.
		iNonActiveSendTimeSecNames        =  new   int[6];
		for(int i=0; i<6; i++)
			iNonActiveSendTimeSecNames[i]    = iNON_ACTIVE_SEND_SEC_TOP_NAME + i;
		iNonActiveSendTimeSecValues       =  new   int[6];
		for(int i=0; i<6; i++)
			iNonActiveSendTimeSecValues[i]   = i * 10;
		iNonActiveRecvTimeSecNames        =  new   int[6];
		for(int i=0; i<6; i++)
			iNonActiveRecvTimeSecNames[i]    = iNON_ACTIVE_RECV_SEC_TOP_NAME + i;
		iNonActiveRecvTimeSecValues       =  new   int[6];
		for(int i=0; i<6; i++)
			iNonActiveRecvTimeSecValues[i]   = i * 10;

		// All table reads here and all writes in processPOST go through mSit[1]; mCPT is the
		// connect-parameter table inside the chosen account.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mMT = mSit[1].getMultiAccountUserTable(iMULTI_ACCOUNT_NUMBER);
		mCPT = mMT.mConnectParameterTable;

		// The page-level area is loaded from mST, not from the account table.
		mEditArea = new P1050EditArea();
		// Field layout in mPit[0].mFields: index 0 holds mEditArea's single field, then four
		// blocks, one per account of the port, each being the MultiAccountEditArea fields followed
		// by the AutoConnectChkEditArea fields.
		int iOffset = 0;
		mEditArea.setFieldIndex(iOffset);
		mEditArea.mUseMultiAccountInitialNumber = mST.mUseMultiAccountInitialNumber;

		iOffset += mEditArea.getFieldCount();
		mMAE_EditArea = new MultiAccountEditArea(nwgManager);
		mACCE_EditArea = new AutoConnectChkEditArea();

		// Skips the blocks of earlier accounts on this port: the block index is account minus
		// port*4, so for account 0 on port 0 it is 0 and the offset stays 1, right after
		// mEditArea's field.
		iOffset += (iMULTI_ACCOUNT_NUMBER-iSERIAL_PORT_NUMBER*4)*(mMAE_EditArea.getFieldCount()+mACCE_EditArea.getFieldCount());
		mMAE_EditArea.setFieldIndex(iOffset);

		mMAE_EditArea.mUse               = mMT.mUse;
		mMAE_EditArea.NickName.setEditData(mMT.mNickName);
		// Slot 3 takes the account id, and slots 0 and 1 both take the stored password, so the
		// entry and retry copies start out equal.
		mMAE_EditArea.UserPassword.setEditData(3,
		                                       mMT.mAccount.mId);
		mMAE_EditArea.UserPassword.setEditData(0,
		                                       mMT.mAccount.mPassword);
		mMAE_EditArea.UserPassword.setEditData(1,
		                                       mMT.mAccount.mPassword);
		mMAE_EditArea.AcceccPoint1.setDialNumber(mMT.mDialNumber[0]);
		mMAE_EditArea.AcceccPoint2.setDialNumber(mMT.mDialNumber[1]);
		mMAE_EditArea.AcceccPoint3.setDialNumber(mMT.mDialNumber[2]);
		mMAE_EditArea.mAssignFlag         = mMT.mRasClientIpAddressTable.mAssignFlag;
		mMAE_EditArea.RasClientIp.setIp( mMT.mRasClientIpAddressTable.mIpAddress);
		mMAE_EditArea.mIpAddressTranslationMode   = mMT.mIpAddressTransTable.mMode;
		mMAE_EditArea.mCallbackUse        = mMT.mCallbackTable.mUse;
		mMAE_EditArea.mCallbackFlag         = mMT.mCallbackTable.mFlag;
		mMAE_EditArea.DialNumber.setDialNumber(mMT.mCallbackTable.mDialNumber);
		mMAE_EditArea.RingTimes.setShort(mMT.mRingTimes);
		mMAE_EditArea.PrimaryDns.setIp( mMT.mDnsTable.mPrimary);
		mMAE_EditArea.mIpAddressTranslationKeepTime       = mMT.mIpAddressTransTable.mKeepTime;
		mMAE_EditArea.ExtraAtCommand.setEditData( mMT.mUserInit);

		// The auto-connect block sits right after this account's MultiAccountEditArea block, the
		// same placement InitMultiAccountUserFields uses.
		mACCE_EditArea.setFieldIndex(iOffset + mMAE_EditArea.getFieldCount());
		// Stored timeouts are divided by 10 and split into minutes and seconds: mSend 1850 gives
		// 185, so 3 minutes (185/60) and 5 seconds (185%60).
		mACCE_EditArea.mNonActiveTimeOut_SendMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mSend/10/60);
		mACCE_EditArea.mNonActiveTimeOut_SendSec        =mCPT.mEntry[0].mNonActiveTimeOutTable.mSend/10%60;
		mACCE_EditArea.mNonActiveTimeOut_RecvMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/10/60);
		mACCE_EditArea.mNonActiveTimeOut_RecvSec        =mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/10%60;
		mACCE_EditArea.mNonDisconnectKind          =mCPT.mEntry[1].mEntryKind;
		// Times of day split the same way into hours and minutes: 324000/10 = 32400, hour
		// 32400/60/60 = 9, minute 32400/60%60 = 0. Entry 0 feeds the timeouts, entry 1 the
		// non-disconnect window and flag, entry 2 the entry kind.
		mACCE_EditArea.mNonDisconnect_StartTimeHour.setInt(mCPT.mEntry[1].mStartTime/10/60/60);
		mACCE_EditArea.mNonDisconnect_StartTimeMin.setInt(mCPT.mEntry[1].mStartTime/10/60%60);
		mACCE_EditArea.mNonDisconnect_EndTimeHour.setInt(mCPT.mEntry[1].mEndTime/10/60/60);
		mACCE_EditArea.mNonDisconnect_EndTimeMin.setInt(mCPT.mEntry[1].mEndTime/10/60%60);
		mACCE_EditArea.mNonActiveKind         =mCPT.mEntry[1].mDisconnectFlag;
		mACCE_EditArea.mEntryKind             =mCPT.mEntry[2].mEntryKind;

	}

	/**
	 * Handles one form submission and returns endPage's result for the chosen next page. The form
	 * is copied into the edit areas and into mPit[0].mFields before any button is handled, so the
	 * snapshot holds the typed values even when validation later fails.
	 */
	public int processPOST()
	{
		// A request the analyzer rejects goes straight to the error page with code 34 before any
		// state changes.
		if(false == mHttpRequest.isCorrectData())
			return endPage(false, iERROR_PAGE,1,iERROR_DATA_BROKEN);

		// Cancel returns to the parent page without reading the form or storing anything.
		if(true == mHttpRequest.existence(sCANCEL_BUTTON))
			return endPage(true, parentPage(), 2);
		// An account whose mUse is -1 ignores the form and just redisplays this page.
		if(-1 == mMT.mUse)
			return endPage(false, iTHIS_PAGE_NUMBER,0);


		// On the first POST the snapshot array is sized for mEditArea plus four account blocks and
		// filled from mSit[1], so the other three accounts' blocks hold their stored values.
		if(null==mPit[0].mFields){
			mPit[0].mFields = new String[mEditArea.getFieldCount()+(mMAE_EditArea.getFieldCount()+mACCE_EditArea.getFieldCount())*4];
			InitMultiAccountUserFields(mPit[0].mFields);
		}

		if(null!=mPit[0].mFields){
			MultiAccountEditArea  aMAE_EditArea = new MultiAccountEditArea(mNm);
			aMAE_EditArea.setFieldIndex(mMAE_EditArea.getFieldIndex());
			aMAE_EditArea.setFields(mPit[0].mFields);
			mMAE_EditArea.UserPassword.setEditData(0,aMAE_EditArea.UserPassword.getEditData(0));
			mMAE_EditArea.UserPassword.setEditData(1,aMAE_EditArea.UserPassword.getEditData(1));
		}

		// The pulldown yields an offset 0..3 within the port; adding iSERIAL_PORT_NUMBER*4 makes
		// it an account number, e.g. option 1121 on port 0 gives 2.
		mEditArea.mUseMultiAccountInitialNumber = (short)(iSERIAL_PORT_NUMBER*4 + getSelectPullDown(
		                                      mHttpRequest.getParam(iDEFAULT_DIALOUT),
		                                      iDefaultDialoutNames,iDefaultDialoutValues));
		mMAE_EditArea.mUse = (short)getCheckBox(mHttpRequest.getParam(sUSE_ACCOUNT),iUSE_THIS_ACCOUNT,iNONUSE_THIS_ACCOUNT);
		mMAE_EditArea.NickName.setEditData(mHttpRequest.getParam(sTEXT_IPS_NAME));
		mMAE_EditArea.UserPassword.setEditData(3,
		                                       mHttpRequest.getParam(sTEXT_USER_NAME));
		mMAE_EditArea.UserPassword.setEditData(0,
		                                       mHttpRequest.getParam(sPASSWD));
		mMAE_EditArea.UserPassword.setEditData(1,
		                                       mHttpRequest.getParam(sPASSWD_RETRY));
		mMAE_EditArea.AcceccPoint1.setEditData(mHttpRequest.getParam(sTEXT_ACCESS_POINT1));
		mMAE_EditArea.AcceccPoint2.setEditData(mHttpRequest.getParam(sTEXT_ACCESS_POINT2));
		mMAE_EditArea.AcceccPoint3.setEditData(mHttpRequest.getParam(sTEXT_ACCESS_POINT3));

		int iConnectRadio = mHttpRequest.getParam(iRADIO_ADDRESS_TRANS);
		// Option 1201 gives masquerade mode 1, option 1202 gives NAT mode 2, and any other value,
		// including a missing parameter, falls back to masquerade.
		if(iRADIO_IP_MASQUERADE == iConnectRadio)
			mMAE_EditArea.mIpAddressTranslationMode = shMASUERADE_MODE;
		else if(iRADIO_NAT == iConnectRadio)
			mMAE_EditArea.mIpAddressTranslationMode = shNAT_MODE;
		else
			mMAE_EditArea.mIpAddressTranslationMode = shMASUERADE_MODE;

		mMAE_EditArea.PrimaryDns.setEditData(mHttpRequest.getParam(sTEXT_PRIMARY_DNS));
		// Keep time comes from the selected option through the id/value pair, e.g. option 1105
		// gives 1500.
		mMAE_EditArea.mIpAddressTranslationKeepTime = getSelectPullDown(
		                                        mHttpRequest.getParam(iSELECT_KEEP_TIME),
		                                        iAddressKeepTimeNames,iAddressKeepTimeValues);
		mMAE_EditArea.ExtraAtCommand.setEditData(mHttpRequest.getParam(sTEXT_EXTRA_AT_COMMAND));
		// Writes the form state into the shared snapshot; editHTML reloads both edit areas from
		// this array, so these calls decide what the page shows next.
		mPit[0].mFields = mEditArea.getFields(mPit[0].mFields);
		mPit[0].mFields = mMAE_EditArea.getFields(mPit[0].mFields);

		checkAutoConnect_SetFields();

		// Each navigation button validates first; on failure the error page gets the exception's
		// code and the setSioTable and setMultiAccountUserTable calls are skipped, on success both
		// tables are stored and the target page opens.
		if(mHttpRequest.existence(sBUTTON_TO_ISP1))
		{

			try{ checkParameter(); }
			catch(NwgPageException exception){ return endPage(true,iERROR_PAGE,1,exception.getNumber()); }
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
			return endPage(false,iISP1_PAGE_NUMBER,0);
		}
		else if(mHttpRequest.existence(sBUTTON_TO_ISP2))
		{
			try{ checkParameter(); }
			catch(NwgPageException exception){ return endPage(true,iERROR_PAGE,1,exception.getNumber()); }
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
			return endPage(false,iISP2_PAGE_NUMBER,0);
		}
		else if(mHttpRequest.existence(sBUTTON_TO_ISP3))
		{
			try{checkParameter();}
			catch(NwgPageException exception){ return endPage(true,iERROR_PAGE,1,exception. getNumber()); }
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
			return endPage(false,iISP3_PAGE_NUMBER,0);
		}
		else if(mHttpRequest.existence(sBUTTON_TO_RASCLI))
		{
			try{ checkParameter(); }
			catch(NwgPageException exception){ return endPage(true,iERROR_PAGE,1,exception.getNumber()); }
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
			return endPage(false, iRASCLI_PAGE_NUMBER, 0);
		}
		else if(mHttpRequest.existence(sBUTTON_DETAIL_INFO))
		{
			// Detail settings open only when masquerade (mode 1) is selected; NAT sends code 25 to
			// the error page. Nothing is validated or stored on this path.
			if(1 == mMAE_EditArea.mIpAddressTranslationMode)
				return endPage(false, iIP_MASQUERADE_PAGE_NUMBER, 1);
			else
				return endPage(true, iERROR_PAGE, 1, iERROR_NO_IP_MASQUERADE);
		}
		else if(mHttpRequest.existence(sDIAL_SCRIPT))
			return endPage(false,iDIALUP_SCRIPT_NUMBER,1);
		else if(true == mHttpRequest.existence(sTELEHODAI))
		{
			// The inherited handler runs, then the page redisplays from the snapshot without
			// validation or storing.
			checkButtonTELEHODAI();
			return endPage(false, iTHIS_PAGE_NUMBER,0);
		}
		else  if(mHttpRequest.existence(sBUTTON_TO_RASSERVER))
			return endPage(false, iRASSERVER_PAGE_NUMBER,1);
		else  if(mHttpRequest.existence(sOK_BUTTON))
		{
			// OK validates, turns the default gateway flag on and stores both tables before
			// checking the port's default dial-out, so an invalid dial-out (code 31) is reported
			// after the tables are already stored.
			try{ checkParameter(); }
			catch(NwgPageException exception){ return endPage(true, iERROR_PAGE,1, exception .getNumber()); }

			mST.mSioStaticRoutingTable.mDefaultGatewayFlag = iON_FLAG;
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);

			if(false ==  isValidDefaultDialout(iSERIAL_PORT_NUMBER))
				return endPage(true, iERROR_PAGE,1, iERROR_NO_VALID_DEFAULT_DIALOUT);
			return endPage(false, parentPage(), 2);
		}
		// No recognised button: redisplay this page from the snapshot written above.
		return endPage(false,iTHIS_PAGE_NUMBER,0);
	}

	public void buildHTML()
	{
		// Publishes this page's number under parameter "0003" before handing rendering to the
		// inherited sequencer.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}
	protected String insertHTML(int id)
	{
		return null;
	}

	/**
	 * Returns the HTML for one tagged element. Both edit areas are reloaded from mPit[0].mFields
	 * on each call, so rendering shows the last snapshot rather than the stored tables; an
	 * unmatched id keeps sHtml unchanged before the auto-connect pass.
	 */
	protected String editHTML( int id,String sHtml)
	{
		mEditArea.setFields(mPit[0].mFields);
		mMAE_EditArea.setFields(mPit[0].mFields);
		String sWK = sHtml;
		switch(id)
		{
		// Text fields render their current value through the field object; for UserPassword the
		// slot number picks id (3), password (0) or retry (1).
		case  iTEXT_IPS_NAME:                        sWK = mMAE_EditArea.NickName.getHtmlTag(sHtml);break;
		case  iTEXT_USER_NAME:                       sWK = mMAE_EditArea.UserPassword.getHtmlTag(3, sHtml);break;
		case  iPASSWD:                               sWK = mMAE_EditArea.UserPassword.getHtmlTag(0, sHtml);break;
		case  iPASSWD_RETRY:                         sWK = mMAE_EditArea.UserPassword.getHtmlTag(1, sHtml);break;
		case  iTEXT_ACCESS_POINT1:                   sWK = mMAE_EditArea.AcceccPoint1.getHtmlTag(sHtml);break;
		case  iTEXT_ACCESS_POINT2:                   sWK = mMAE_EditArea.AcceccPoint2.getHtmlTag(sHtml);break;
		case  iTEXT_ACCESS_POINT3:                   sWK = mMAE_EditArea.AcceccPoint3.getHtmlTag(sHtml);break;
		case  iTEXT_PRIMARY_DNS:                     sWK = mMAE_EditArea.PrimaryDns.getHtmlTag(sHtml);break;
		case  iTEXT_EXTRA_AT_COMMAND:                sWK = mMAE_EditArea.ExtraAtCommand.getHtmlTag(sHtml);break;
		// Radio and checkbox tags get CHECKED inserted only when the edit area holds the matching
		// value.
		case  iRADIO_IP_MASQUERADE:
			if( shMASUERADE_MODE == mMAE_EditArea.mIpAddressTranslationMode)
				sWK = P0000V30.insertString(sHtml,"CHECKED");
			break;
		case  iRADIO_NAT:
			if( shNAT_MODE == mMAE_EditArea.mIpAddressTranslationMode)
				sWK = P0000V30.insertString(sHtml,"CHECKED");
			break;
		case  iUSE_ACCOUNT:
			if( mMAE_EditArea.mUse == iUSE_THIS_ACCOUNT)
				sWK = P0000V30.insertString(sHtml,"CHECKED");
			break;
		// Both the script button and element 1501 are dropped (returned as an empty string) when
		// the account's dial-up script table has mUse -1.
		case  iDIAL_SCRIPT:
			if(-1 == mMT.mDialupScriptTable.mUse)
				sWK = "" ;
			break;
		case  iBUTTON_TO_RASSERVER:
			// hide the button unless the RAS server bit is set in the connect mode
			if(0 == (4 & mST.mConnectMode))
				sWK = "" ;
			break;
		case  1501:
			if(-1 == mMT.mDialupScriptTable.mUse)
				sWK = "" ;
			break;

		// Ids 1101..1118 are the keep-time options; each is marked against the current keep time,
		// so with 600 stored only 1103 matches.
		case   iSELECT_TOP_NAME             :
		case   iSELECT_TOP_NAME    + 1      :
		case   iSELECT_TOP_NAME    + 2      :
		case   iSELECT_TOP_NAME    + 3      :
		case   iSELECT_TOP_NAME    + 4      :
		case   iSELECT_TOP_NAME    + 5      :
		case   iSELECT_TOP_NAME    + 6      :
		case   iSELECT_TOP_NAME    + 7      :
		case   iSELECT_TOP_NAME    + 8      :
		case   iSELECT_TOP_NAME    + 9      :
		case   iSELECT_TOP_NAME    + 10     :
		case   iSELECT_TOP_NAME    + 11     :
		case   iSELECT_TOP_NAME    + 12     :
		case   iSELECT_TOP_NAME    + 13     :
		case   iSELECT_TOP_NAME    + 14     :
		case   iSELECT_TOP_NAME    + 15     :
		case   iSELECT_TOP_NAME    + 16     :
		case   iSELECT_TOP_NAME    + 17     :
			sWK = setSelectPullDown( sHtml, id,mMAE_EditArea.mIpAddressTranslationKeepTime,iAddressKeepTimeNames,iAddressKeepTimeValues);
			break;

		// Ids 1119..1122 are the dial-out options; subtracting iSERIAL_PORT_NUMBER*4 turns the
		// account number back into the 0..3 offset the value table uses.
		case   iDEFAULT_DIALOUT_TOP_NAME             :
		case   iDEFAULT_DIALOUT_TOP_NAME    + 1      :
		case   iDEFAULT_DIALOUT_TOP_NAME    + 2      :
		case   iDEFAULT_DIALOUT_TOP_NAME    + 3      :
			sWK = setSelectPullDown( sHtml, id,mEditArea.mUseMultiAccountInitialNumber-iSERIAL_PORT_NUMBER*4,iDefaultDialoutNames,iDefaultDialoutValues);
			break;
		}
		// Every id, handled above or not, is then passed through the inherited auto-connect
		// editor.
		return checkAutoConnectEdit( id, sWK);
	}
	/**
	 * Neither hook produces content or changes state on this page.
	 */
	protected String makeHTML( int id,String sHtml){ return null;}
	protected void   referenceHTML( int id,String sHtml){ }


	/**
	 * Fills a fresh snapshot array from mSit[1]: the page-level field at index 0, then one block
	 * per account of this port (accounts port*4 to port*4+3), each holding the
	 * MultiAccountEditArea fields and then the auto-connect fields. With block sizes M and A,
	 * account k's block starts at 1 + k*(M+A). The value conversions repeat the constructor's, so
	 * both must change together.
	 */
	protected void InitMultiAccountUserFields(String sField[])
	{
		P1050EditArea  aEditArea = new P1050EditArea();
		int iOffset = 0;
		aEditArea.setFieldIndex(iOffset);
		aEditArea.mUseMultiAccountInitialNumber = mST.mUseMultiAccountInitialNumber;
		// P1050EditArea.getFields writes into and returns the array it is given, so sWk starts as
		// sField; each later getFields result is fed into the next.
		String sWk[]=aEditArea.getFields(sField);
		iOffset += aEditArea.getFieldCount();

		// The loop covers exactly the four accounts whose blocks processPOST sized the array for.
		for(int i=iSERIAL_PORT_NUMBER*4;i<iSERIAL_PORT_NUMBER*4+4;i++)
		{
			V30MultiAccountUserTable aMT = mSit[1].getMultiAccountUserTable(i);
			V30ConnectParameterTable aCPT = aMT.mConnectParameterTable;

			MultiAccountEditArea  aMAE_EditArea = new MultiAccountEditArea(mNm);
			AutoConnectChkEditArea  aACCE_EditArea = new AutoConnectChkEditArea();

			aMAE_EditArea.setFieldIndex(iOffset);
			aMAE_EditArea.mUse                 = aMT.mUse;
			aMAE_EditArea.NickName.setEditData(aMT.mNickName);
			aMAE_EditArea.UserPassword.setEditData(3,        aMT.mAccount.mId);
			aMAE_EditArea.UserPassword.setEditData(0,         aMT.mAccount.mPassword);
			aMAE_EditArea.UserPassword.setEditData(1, aMT.mAccount.mPassword);
			aMAE_EditArea.AcceccPoint1.setDialNumber(aMT.mDialNumber[0]);
			aMAE_EditArea.AcceccPoint2.setDialNumber(aMT.mDialNumber[1]);
			aMAE_EditArea.AcceccPoint3.setDialNumber(aMT.mDialNumber[2]);
			aMAE_EditArea.mAssignFlag     = aMT.mRasClientIpAddressTable.mAssignFlag;
			aMAE_EditArea.RasClientIp.setIp(aMT.mRasClientIpAddressTable.mIpAddress);
			aMAE_EditArea.mIpAddressTranslationMode       = aMT.mIpAddressTransTable.mMode;
			aMAE_EditArea.mCallbackUse    = aMT.mCallbackTable.mUse;
			aMAE_EditArea.mCallbackFlag     = aMT.mCallbackTable.mFlag;
			aMAE_EditArea.DialNumber.setDialNumber(aMT.mCallbackTable.mDialNumber);
			aMAE_EditArea.RingTimes.setShort(aMT.mRingTimes);
			aMAE_EditArea.PrimaryDns.setIp( aMT.mDnsTable.mPrimary);
			aMAE_EditArea.mIpAddressTranslationKeepTime       =aMT.mIpAddressTransTable.mKeepTime;
			aMAE_EditArea.ExtraAtCommand.setEditData( aMT.mUserInit);
			sWk=aMAE_EditArea.getFields(sWk);

			aACCE_EditArea.setFieldIndex(iOffset + aMAE_EditArea.getFieldCount());
			aACCE_EditArea.mNonActiveTimeOut_SendMin.setInt(aCPT.mEntry[0].mNonActiveTimeOutTable.mSend/10/60);
			aACCE_EditArea.mNonActiveTimeOut_SendSec        =aCPT.mEntry[0].mNonActiveTimeOutTable.mSend/10%60;
			aACCE_EditArea.mNonActiveTimeOut_RecvMin.setInt(aCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/10/60);
			aACCE_EditArea.mNonActiveTimeOut_RecvSec        =aCPT.mEntry[0].mNonActiveTimeOutTable.mReceive/10%60;
			aACCE_EditArea.mNonDisconnectKind          =aCPT.mEntry[1].mEntryKind;
			aACCE_EditArea.mNonDisconnect_StartTimeHour.setInt(aCPT.mEntry[1].mStartTime/10/60/60);
			aACCE_EditArea.mNonDisconnect_StartTimeMin.setInt(aCPT.mEntry[1].mStartTime/10/60%60);
			aACCE_EditArea.mNonDisconnect_EndTimeHour.setInt(aCPT.mEntry[1].mEndTime/10/60/60);
			aACCE_EditArea.mNonDisconnect_EndTimeMin.setInt(aCPT.mEntry[1].mEndTime/10/60%60);
			aACCE_EditArea.mNonActiveKind         =aCPT.mEntry[1].mDisconnectFlag;
			aACCE_EditArea.mEntryKind             =aCPT.mEntry[2].mEntryKind;

			sWk=aACCE_EditArea.getFields(sWk);

			// Advances past this account's whole block so the next account's fields do not overlap
			// it.
			iOffset += aMAE_EditArea.getFieldCount()+aACCE_EditArea.getFieldCount();
		}
	}

	/**
	 * Copies the validated edit areas into mST and mMT, throwing NwgPageException with the code of
	 * the first failing check. Each value is stored only after its own check passes, so after a
	 * throw the fields before it are already updated in mMT and those after it are not; the
	 * dial-out number and mUse are copied before any check. Both branches run the same checks,
	 * except that the used account passes false where the unused one passes true to certify, and
	 * only the used account requires access point 1.
	 */
	protected void   checkParameter() throws NwgPageException
	{

		mST.mUseMultiAccountInitialNumber = mEditArea.mUseMultiAccountInitialNumber;
		mMT.mUse = mMAE_EditArea.mUse;
		if(iUSE_THIS_ACCOUNT == mMAE_EditArea.mUse)
		{
			// Nickname failure: last error 2 maps to over-length (28), anything else to the
			// nickname error (3).
			if(!mMAE_EditArea.NickName.certify(false))
				if(2==mMAE_EditArea.NickName.getLastError())
					throw new NwgPageException(iERROR_OVER_LENGTH_NICKNAME);
				else throw new NwgPageException(iERROR_ISP_NICKNAME);
			mMT.mNickName = mMAE_EditArea.NickName.getEditData();

			// The entry and retry passwords must agree before the account is certified.
			if(!mMAE_EditArea.UserPassword.compare())
				throw new NwgPageException(iERROR_PASSWORD);

			// Error type and last error pick the code: type 3 with error 2 gives over-length user
			// (29), type 2 with error 5 bad character (33), type 2 with error 2 over-length
			// password (32), anything else no user (5).
			if(!mMAE_EditArea.UserPassword.certify( false ,   true ))
				if(3==mMAE_EditArea.UserPassword.getErrorType()&&2==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_OVER_LENGTH_USER);
				else if(2==mMAE_EditArea.UserPassword.getErrorType()&&5==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_CHARACTER);
				else if(2==mMAE_EditArea.UserPassword.getErrorType()&&2==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_OVER_LENGTH_PASSWORD);
				else
					throw new NwgPageException(iERROR_NO_USER);

			mMT.mAccount.mId = mMAE_EditArea.UserPassword.getEditData(3);
			// The stored password comes from getPassword(2, false), not from slot 0 directly.
			mMT.mAccount.mPassword = mMAE_EditArea.UserPassword.getPassword(2, false);

			if(!mMAE_EditArea.AcceccPoint1.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			// A dial number equal to the empty string fails with code 4, so a used account needs
			// access point 1.
			if(false != mMAE_EditArea.AcceccPoint1.getDialNumber().equals(""))
				throw new NwgPageException(iERROR_NO_ACCESS1);
			mMT.mDialNumber[0] = mMAE_EditArea.AcceccPoint1.getDialNumber();

			if(!mMAE_EditArea.AcceccPoint2.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			mMT.mDialNumber[1] = mMAE_EditArea.AcceccPoint2.getDialNumber();

			if(!mMAE_EditArea.AcceccPoint3.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			mMT.mDialNumber[2] = mMAE_EditArea.AcceccPoint3.getDialNumber();

			// Translation mode has no check of its own and is stored before the DNS check.
			mMT.mIpAddressTransTable.mMode = mMAE_EditArea.mIpAddressTranslationMode;
			if(!mMAE_EditArea.PrimaryDns.certify(true))
				throw new NwgPageException(iERROR_PRIMARY_DNS);
			mMT.mDnsTable.mPrimary=mMAE_EditArea.PrimaryDns.getIp();
			mMT.mIpAddressTransTable.mKeepTime =mMAE_EditArea.mIpAddressTranslationKeepTime;
			// AT command failure: last error 2 gives code 30, anything else 26; the stored value
			// comes from getAt, not getEditData.
			if(!mMAE_EditArea.ExtraAtCommand.certify(true))
				if(2==mMAE_EditArea.ExtraAtCommand.getLastError())
					throw new NwgPageException(iERROR_OVER_LENGTH_EXTEND_AT_COMMAND);
				else
					throw new NwgPageException(iERROR_EXTEND_AT_COMMAND);
			mMT.mUserInit=mMAE_EditArea.ExtraAtCommand.getAt();


			// Any auto-connect validation failure is reported as the time error (6), whatever its
			// cause.
			try{checkAutoConnectPOST();}
			catch(AutoConnectChkException exception){ throw new NwgPageException(iERROR_TIME); }

		}
		else
		{
			// Unused account: the same sequence with certify(true) and no empty check on access
			// point 1.
			if(!mMAE_EditArea.NickName.certify(true))
				if(2==mMAE_EditArea.NickName.getLastError())
					throw new NwgPageException(iERROR_OVER_LENGTH_NICKNAME);
				else throw new NwgPageException(iERROR_ISP_NICKNAME);
			mMT.mNickName = mMAE_EditArea.NickName.getEditData();

			if(!mMAE_EditArea.UserPassword.compare())
				throw new NwgPageException(iERROR_PASSWORD);

			if(!mMAE_EditArea.UserPassword.certify( true ,   true ))
				if(3==mMAE_EditArea.UserPassword.getErrorType()&&2==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_OVER_LENGTH_USER);
				else if(2==mMAE_EditArea.UserPassword.getErrorType()&&5==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_CHARACTER);
				else if(2==mMAE_EditArea.UserPassword.getErrorType()&&2==mMAE_EditArea.UserPassword.getLastError(mMAE_EditArea.UserPassword.getErrorType()))
					throw new NwgPageException(iERROR_OVER_LENGTH_PASSWORD);
				else 
					throw new NwgPageException(iERROR_NO_USER);

			mMT.mAccount.mId =  mMAE_EditArea.UserPassword.getEditData(3);
			mMT.mAccount.mPassword  = mMAE_EditArea.UserPassword.getPassword(2, false);

			if(!mMAE_EditArea.AcceccPoint1.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			mMT.mDialNumber[0] = mMAE_EditArea.AcceccPoint1.getDialNumber();

			if(!mMAE_EditArea.AcceccPoint2.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			mMT.mDialNumber[1] = mMAE_EditArea.AcceccPoint2.getDialNumber();

			if(!mMAE_EditArea.AcceccPoint3.certify(true))
				throw new NwgPageException(iERROR_ACCESSPOINT);
			mMT.mDialNumber[2] = mMAE_EditArea.AcceccPoint3.getDialNumber();

			mMT.mIpAddressTransTable.mMode = mMAE_EditArea.mIpAddressTranslationMode;
			if(!mMAE_EditArea.PrimaryDns.certify(true))
				throw new NwgPageException(iERROR_PRIMARY_DNS);
			mMT.mDnsTable.mPrimary=mMAE_EditArea.PrimaryDns.getIp();
			mMT.mIpAddressTransTable.mKeepTime =mMAE_EditArea.mIpAddressTranslationKeepTime;
			if(!mMAE_EditArea.ExtraAtCommand.certify(true))
				if(2==mMAE_EditArea.ExtraAtCommand.getLastError())
					throw new NwgPageException(iERROR_OVER_LENGTH_EXTEND_AT_COMMAND);
				else
					throw new NwgPageException(iERROR_EXTEND_AT_COMMAND);
			mMT.mUserInit=mMAE_EditArea.ExtraAtCommand.getAt();

			try{checkAutoConnectPOST();}
			catch(AutoConnectChkException exception){ throw new NwgPageException(iERROR_TIME);}
		}
	}

	/**
	 * Wraps the page-level field, the default dial-out account number, as one string slot at
	 * m_Index of the shared snapshot; the null checks make both directions do nothing when the
	 * array is absent.
	 */
	public class P1050EditArea
	{
		public short mUseMultiAccountInitialNumber;

		/**
		 * Slot count this area occupies; the constructor and InitMultiAccountUserFields place the
		 * account blocks right after it.
		 */
		public int iFIELDS_COUNT=1;
		public int m_Index;

		public void setFieldIndex(int iIndex)
		{
			m_Index  = iIndex;
		}

		public int  getFieldIndex()
		{
			return m_Index;
		}

		public int getFieldCount()
		{
			return  iFIELDS_COUNT;
		}

		public String[] getFields( String[] sField)
		{
			if(null==sField)return sField;

			// Stored as a string via StringEx.valueOf and read back via StringEx.toShort in
			// setFields, so both ends must agree on that format.
			sField[m_Index+0]=StringEx.valueOf(mUseMultiAccountInitialNumber);
			return sField;
		}

		public  void  setFields( String[] sField)
		{
			if(null==sField)return  ;
			mUseMultiAccountInitialNumber= StringEx.toShort(sField[m_Index+0]);
		}
	}

}
