/*
 * A web settings page for a dial-up account and its modem, working over the SIO table and
 * multi-account user table taken from mSit[1]. The constructor loads both tables into the edit
 * area. processPOST first runs getParameter, which copies the posted form into the edit area and
 * mPit[0].mFields and swaps the tone/pulse suffix on the dial prefix. It then handles one button:
 * read parses an uploaded INF file into modem data kept in mSit[1], select copies one modem's
 * script settings into mST, and OK validates the account, saves both tables and pushes them to
 * mNm. insertHTML and editHTML fill template tags from the same shared state.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;

import page.P0000;

import sit.v3.MultiAccountUserTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.ModemDefine;
import system.ModemInfoException;
import system.ModemResponseCode;
import system.NwgDefinedModemInf;
import system.NwgModemData;
import system.NwgModemInf;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.RadioButton;
import system.UserPasswordBox;
import system.v30.V30SystemProperty;
import system.v34.V34NwgDefinedModemInf;

import util.com.CharacterDataEx;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/******************************************************************************/
/*  P A G E   C L A S S                                                        */
/******************************************************************************/
/*  ｐａｇｅ００５０ クラス                                                     */
/******************************************************************************/
public class P0050V30 extends P0000 implements ModemDefine
{
		/**
		 * Written to both mMAUT.mUse and the SIO default gateway flag when OK saves.
		 */
		protected static final int		iUSE_THIS_ACCOUNT	= ( 1 );
		protected static final int		iON_FLAG		= ( 1 );

		protected static final String		sMODULE_VERSION		= ( "3.000" );
		protected static final String		sTHIS_PAGE_NUMBER	= ( "0050" );
		protected static final int		iTHIS_PAGE_NUMBER	= ( 50 );

		protected static final String		sRETURN_PAGE_NUMBER	= ( "0010" );
		protected static final int		iRETURN_PAGE_NUMBER	= ( 10 );
		
// (1)TAG_DEFINITION:INPUT-TAG NAME.
		protected static final String		sUSER_NAME		= ( "0201" );
		protected static final int		iUSER_NAME		= ( 201 );
		
		protected static final String		sPASSWORD		= ( "0202" );
		protected static final int		iPASSWORD		= ( 202 );

		protected static final String		sRE_PASSWORD		= ( "0203" );
		protected static final int		iRE_PASSWORD		= ( 203 );
		
		protected static final String		sACCESS_POINT		= ( "0204" );
		protected static final int		iACCESS_POINT		= ( 204 );

		protected static final String		sPRIMARY_DNS		= ( "0205" );
		protected static final int		iPRIMARY_DNS		= ( 205 );
		
		protected static final String		sSELECTED_MODEM		= ( "0206" );
		protected static final int		iSELECTED_MODEM		= ( 206 );
		
		protected static final String		sLINEKIND_RADIO		= ( "0401" );
		protected static final int		iLINEKIND_RADIO		= ( 401 );

		protected static final String		sLINEKIND_TONE		= ( "1201" );
		protected static final int		iLINEKIND_TONE		= ( 1201 );

		protected static final String		sLINEKIND_PULSE		= ( "1202" );
		protected static final int		iLINEKIND_PULSE		= ( 1202 );

		protected static final String		sLINEKIND_INS		= ( "1203" );
		protected static final int		iLINEKIND_INS		= ( 1203 );

		protected static final String		sAUTO_CNCT		= ( "0402" );
		protected static final int		iAUTO_CNCT		= ( 402 );

		protected static final int          	iAutoConnectOn	       	= ( 1204 );
		protected static final int          	iAutoConnectOff		= ( 1205 );

		protected static final String		sMODEM_CHARACTER	= ( "0801" );
		protected static final int		iMODEM_CHARACTER	= ( 801 );
		
// (2)TAG_DEFINITION:BUTTON-TAG NAME.
		protected static final String		sSELECT_BUTTON		= ( "0101" );
		protected static final int		iSELECT_BUTTON		= ( 101 );

		protected static final String		sREAD_BUTTON		= ( "0102" );
		protected static final int		iREAD_BUTTON		= ( 102 );

		protected static final String		sOK_BUTTON		= ( "0103" );
		protected static final int		iOK_BUTTON		= ( 103 );

		protected static final String		sCANCEL_BUTTON		= ( "0104" );
		protected static final int		iCANCEL_BUTTON		= ( 104 );
	
// (3) TAG_DEFINITION:SELECT-TAG NAME.
		protected static final String		sSELECT_MODEM		= ( "0501" );
		protected static final int		iSELECT_MODEM		= ( 501 );

// (4) TAG_DEFINITION:INSET-TAG NAME.
		protected static final String		sINSERT_MODEM		= ( "1101" );
		protected static final int		iINSERT_MODEM		= ( 1101 );

// (5) TAG_DEFINITION:File-TAG NAME.
		protected static final String		sINF_FILE		= ( "1001" );
		protected static final int		iINF_FILE		= ( 1001 );

// (6) TAG_DEFINITION:ERROR-PAGE TAG NAME.
		protected static final String		sERROR_PAGE		 = ( "9005" );
        	protected static final int 		iERROR_PAGE              = ( 9005 );

        	protected static final String           sINFO_UPDATE_FAIL_PAGE_NUMBER          = ( "8170" );
        	protected static final int              iINFO_UPDATE_FAIL_PAGE_NUMBER          = ( 8170 );

		/**
		 * Line-kind codes stored in mST.mLineKind; processPOST and getParameter compare it against
		 * SIO_LINE_PSTN_PULSE to choose the pulse or tone dial suffix.
		 */
		protected static final short		SIO_LINE_PSTN_TONE	= ( 1 );
		protected static final short		SIO_LINE_PSTN_PULSE	= ( 2 );
		protected static final short		SIO_LINE_PSTN_LEASED	= ( 3 );
		protected static final short		SIO_LINE_ISDN_SWITCH	= ( 4 );
		protected static final short		SIO_LINE_ISDN_LEASED	= ( 5 );
	        protected static final short		SIO_LINE_PSTN_LEASED_ORG= ( 6 );
        	protected static final short		SIO_LINE_PSTN_LEASED_ANS= ( 7 );

	static final short shMaxInfModem = 200;				// MAXMODEM.
	static final short shMaxNWG4Centry = 50;				// NWGENTRIES.

	static final String	sInfPrefixDial = new String("ATD");
	static final String	sInfTerminator = new String("\r");
	static final String	sInfAnswer = new String("ATA\r");
	static final String	sInfHangup = new String("ATH\r");

// (6) ERROR_CODE.
		protected static final String		sERROR_ACCESSPOINT	= ( "0" );
		protected static final int		iERROR_ACCESSPOINT	= ( 0 );

		protected static final String		sERROR_PASSWORD		= ( "1" );
		protected static final int		iERROR_PASSWORD		= ( 1 );

		protected static final String		sERROR_PRIMARY_DNS	= ( "2" );
		protected static final int		iERROR_PRIMARY_DNS	= ( 2 );

		protected static final String		sERROR_BROKEN_INF	= ( "3" );
		protected static final int		iERROR_BROKEN_INF	= ( 3 );

		protected static final String		sERROR_NO_MODEM		= ( "4" );
		protected static final int		iERROR_NO_MODEM		= ( 4 );

		protected static final String		sERROR_NO_USER		= ( "5" );
		protected static final int		iERROR_NO_USER		= ( 5 );
		
		protected static final String		sERROR_NO_SELECTED_MODEM	= ( "6" );
		protected static final int		iERROR_NO_SELECTED_MODEM= ( 6 );
		
		protected static final String		sERROR_OVER_LENGTH_USER	= ( "7" );
		protected static final int		iERROR_OVER_LENGTH_USER	= ( 7 );
		
		protected static final String		sERROR_NO_SELECTED_COM_MODE	= ( "8" );
		protected static final int		iERROR_NO_SELECTED_COM_MODE	= ( 8 );
		
		protected static final String		sERROR_OVER_LENGTH_PASSWORD	= ( "9" );
		protected static final int		iERROR_OVER_LENGTH_PASSWORD	= ( 9 );

		protected static final String		sERROR_CHARACTER		= ( "10" );
		protected static final int		iERROR_CHARACTER		= ( 10 );

		protected static final String		sERROR_DATA_BROKEN		= ( "11" );
		protected static final int		iERROR_DATA_BROKEN		= ( 11 );

	        protected static final int          iPORT1                   	= ( 0 );
	        protected static final int          iPORT2                   	= ( 1 );

	        protected static final int          iSIO_ALIVE_ON                  	= ( 1 );
	        protected static final int          iSIO_ALIVE_OFF                 	= ( 0 );

	/**
	 * Paired by position with shLineKindValue inside LKIND_RBtn: tag 1201 maps to 1, 1202 to 2 and
	 * 1203 to 4.
	 */
	protected int[] iLineKindName = { iLINEKIND_TONE,
								iLINEKIND_PULSE,
								iLINEKIND_INS };
	protected short[] shLineKindValue = { SIO_LINE_PSTN_TONE,
								    SIO_LINE_PSTN_PULSE,
							      SIO_LINE_ISDN_SWITCH,
								    SIO_LINE_PSTN_TONE };

	/**
	 * Paired by position with bEntryKindValue inside EKIND_RBtn: auto-connect on maps to
	 * (byte)0x84, which Java holds as -124, and off maps to 4.
	 */
	protected int[] iEntryKindName = { iAutoConnectOn,
		      iAutoConnectOff };

	protected byte[] bEntryKindValue = { (byte) 0x84,
	                                           4,
	                                           4 };

// FOR INSERTHTML().
	protected static final int		iVALUE_STANDARD_MODEM			= ( 0xfff0 );
	protected static final int		iVALUE_MDS				= ( 0xfff1 );
	protected static final int		iVALUE_MDS_MP				= ( 0xfff2 );
	protected static final int		iVALUE_MRL56				= ( 0xfff3 );

// TRANSITION COMPONENTS.
	protected SioTable					mST;
	protected MultiAccountUserTable		mMAUT;
	protected NwgModemInf				mModemAnalysis;
	protected NwgModemData				mModemData;
	protected String 					mModemName;
	
	protected	boolean				blBuildInModemFlag;

	/**
	 * Holds the form values between getParameter, processPOST and editHTML.
	 */
	protected P0050EditArea				mEditArea;
	protected RadioButton				LKIND_RBtn = new RadioButton(iLineKindName, shLineKindValue);
	protected RadioButton				EKIND_RBtn = new RadioButton(iEntryKindName, bEntryKindValue);

	/************************************************************************/

/* (1)CLASS DEFINITION: ｐａｇｅ００５０：ＥＤＩＴ ＡＲＥＡ．     															*/
public class P0050EditArea
{
	public UserPasswordBox		ISP_UPBox;
	public EditBox				AP_EBox;
	public EditBox				PD_EBox;
	public short            	mLineKind;
	public byte     			mEntryKind;

	public P0050EditArea()
	{
		ISP_UPBox = new UserPasswordBox("ＰＡＳＳＷＯＲＤ");
		// MAXLENGTH_DEFINITION.
		ISP_UPBox.setMaxLength(3, 64);
		ISP_UPBox.setMaxLength(0, 64);
		ISP_UPBox.setMaxLength(1, 64);
		ISP_UPBox.setMaxLength(2, 64);
	
		// CREATE_EDIT_COMPONENTS.
			// CREATE_EDIT_BOX-FOR ACCESSPOINT: DIAL NUMBER.
		AP_EBox = new EditBox("dial");
			// CREATE_EDIT_BOX-FOR PRIMARYDNS: IPADDRESS.
		PD_EBox = new EditBox("ip_address_ex");
	}

	/********************************* getFields *******/
	// GET DATA DISPATCHER.
	public String[] getFields()
	{
		// Always seven entries, in this order: user name, password, re-entered password, dial
		// number, primary DNS, line kind, entry kind; setFields must read the same order.
		String[] sTmpEditFields = new String[7];
		int index = 0;
		// get ISP DATA.
		sTmpEditFields[index++] = ISP_UPBox.getEditData(3);
		sTmpEditFields[index++] = ISP_UPBox.getEditData(0);
		sTmpEditFields[index++] = ISP_UPBox.getEditData(1);

		// get ACCESS POINT.
		sTmpEditFields[index++] = AP_EBox.getEditData();

		// get PRIMARY DNS DATA.
		sTmpEditFields[index++] = PD_EBox.getEditData();
		
		// get connection type dial or leased
		sTmpEditFields[index++] = StringEx.valueOf(mLineKind);

		// get auto connect flag
		sTmpEditFields[index++] = StringEx.valueOf(mEntryKind);

		return sTmpEditFields;
	}

	/********************************* setFields *******/
	public int setFields(String[] sFields)
	{
		int iReturnCode = -1;

		if (null == sFields) {
	
			// data broken.
		} else {
			int index = 0;
	
			// get all edit data.
			ISP_UPBox.setEditData(3, sFields[index++]);
			ISP_UPBox.setEditData(0, sFields[index++]);
			ISP_UPBox.setEditData(1, sFields[index++]);

			AP_EBox.setEditData(sFields[index++]);
			PD_EBox.setEditData(sFields[index++]);
			
			mLineKind = StringEx.toShort(sFields[index++]);
			mEntryKind = StringEx.toByte(sFields[index++]);
		
			iReturnCode = index;
		}
		
		return	iReturnCode;
	}

}

/* (2)CLASS DEFINITION: ｐａｇｅ００５０．         															*/


	/********************************* constructor *******/
	public P0050V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		// The parent constructor fills mSit, which the lines below read from.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// SET MEMBERS.
		mModuleVersion = sMODULE_VERSION;
		// Only the first SIO table and the first account of mSit[1] are edited here.
		mST = mSit[1].getSioTable(0);
		mMAUT = mSit[1].getMultiAccountUserTable(0);

		// CREATE EDIT COMPONENTS FOR P0050.
		mEditArea = new P0050EditArea();

		// SET DATA TO EDITBOX.
		mEditArea.ISP_UPBox.setEditData(3, mMAUT.mAccount.mId);
		// The stored password seeds both the password and re-entry boxes, so the two start out
		// equal.
		mEditArea.ISP_UPBox.setEditData(0, mMAUT.mAccount.mPassword);
		mEditArea.ISP_UPBox.setEditData(1, mMAUT.mAccount.mPassword);

		mEditArea.AP_EBox.setDialNumber(mMAUT.mDialNumber[0]);
		mEditArea.PD_EBox.setIp(mMAUT.mDnsTable.mPrimary);

		mEditArea.mLineKind = mST.mLineKind;
		// Auto-connect is read from, and on OK written back to, entry 2 of the connect parameter
		// table.
		mEditArea.mEntryKind = mMAUT.mConnectParameterTable.mEntry[2].mEntryKind;
	}


	/********************************* processPOST *******/
	public int processPOST()
	{
		// CHECK TO DOWNCLOSING BROKEN DATA.
		if (false == mHttpRequest.isCorrectData()) {
			// A request that fails the integrity check goes to the error page before any form
			// value is read.
			return endPage(false, iERROR_PAGE, 1, iERROR_DATA_BROKEN);
		}
		
		// GET-OUT DATA.
		if (true == mHttpRequest.existence(sCANCEL_BUTTON)) {
			// Dropping the cached modem list makes insertHTML rebuild the predefined list the next
			// time the page is shown.
			mSit[1].setModemInfRefData(null);
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		} else {
			// Runs for every non-cancel post, so each button below sees the posted values, and the
			// dial prefix already carries the suffix for the newly posted line kind.
			getParameter((P0050EditArea)mEditArea);
		}

		// Built-in modem check.
		blBuildInModemFlag = isBuildInModem();

		// FIRST-PUSHING-BUTTON.
		// 1) READ BUTTON.	-> 
		if (true == mHttpRequest.existence(sREAD_BUTTON)) {
			try {
				// The upload must be plain text; checkTextData rejects binary content before it is
				// decoded as Shift-JIS.
				byte[] getInfFile = mHttpRequest.getByteArray(sINF_FILE);
				if (false == CharacterDataEx.checkTextData(getInfFile)) {
					// data broken(include binary).
					return endPage(false, iERROR_PAGE, 1, iERROR_BROKEN_INF);
				}

				String strTmp = new String(getInfFile, "SJIS");
				mModemAnalysis = new NwgModemInf(strTmp);
				mModemData = mModemAnalysis.getModemData();

				// The raw INF text and its modem names are kept in mSit[1] so that a later select
				// can build response codes through ModemResponseCode.
				mSit[1].setInfFile(mModemAnalysis.getInfFile());
				mSit[1].setModemNameData(mModemAnalysis.getModemNameData());
				mModemAnalysis = null;

				// Caching the parsed list makes the next insertHTML offer the uploaded modems by
				// their plain index.
				mSit[1].setModemInfRefData(mModemData);
			} catch(ModemInfoException mie) {
				// ERROR
				V30SystemProperty.println(2, mie.toString());
				return	endPage(false, iERROR_PAGE, 1, iERROR_BROKEN_INF);
			} catch(UnsupportedEncodingException uee) {
				// ERROR
				V30SystemProperty.println(2, uee.toString());
				return	endPage(false, iERROR_PAGE, 1, iERROR_BROKEN_INF);
			}
			// A successful read just redisplays this page with the new modem list.
			return	endPage(false, iTHIS_PAGE_NUMBER, 0);
		// 2) SELECT BUTTON. ->
		} else if (true == mHttpRequest.existence(sSELECT_BUTTON)) {
			// Starts from the cached list; a value of 65520 or more below swaps in the predefined
			// list instead.
			mModemData = mSit[1].getModemInfRefData();
			// CHECK MODEM DATA EXIST.
			if (false == mHttpRequest.existence(sSELECT_MODEM)) {
				// built-in modem check.
				if (false == blBuildInModemFlag) {
					// Without a posted selection, the error code depends on whether isBuildInModem
					// reported a built-in modem.
					return	endPage(true, iERROR_PAGE, 1, iERROR_NO_SELECTED_MODEM);
				} else {
					return	endPage(true, iERROR_PAGE, 1, iERROR_NO_SELECTED_COM_MODE);
				}
			} else {
				if( mHttpRequest.getParam(sSELECT_MODEM) != null) {
					int model_number=mHttpRequest.getParam(iSELECT_MODEM);
					// values from 0xfff0 select the predefined modems.
					if(65520 <= model_number) {
						NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
						mModemData=ndmi.getModemData();
						model_number = model_number - 65520;
					}
					// An index outside 0 to getMaxModemNumber()-1 redisplays the page without
					// saving anything.
					if(0 > model_number || mModemData.getMaxModemNumber() < model_number + 1) {
						return	endPage(false, iTHIS_PAGE_NUMBER, 0);
					}
					
					// check selected Modem.
					String modemName = mModemData.getModemName((char)model_number);
					// 選択したモデムないので該レコードの処理は行わない。
					if (0 == modemName.length() || mModemData == null) {
						
					} else {
						// Copies the selected modem's AT commands, dial prefix, terminator and
						// tone/pulse strings into the SIO script table; the new prefix arrives
						// without a suffix, which is added further down.
						mST.mScriptTable.mAtCommandTable.mInit	  	= mModemData.getAtCommandTable((char)model_number).mInit;
						mST.mScriptTable.mAtCommandTable.mSettings 	= mModemData.getAtCommandTable((char)model_number).mSettings;
						mST.mScriptTable.mAtCommandTable.mAnswer 	= mModemData.getAtCommandTable((char)model_number).mAnswer;
						mST.mScriptTable.mAtCommandTable.mHangup	= mModemData.getAtCommandTable((char)model_number).mHangup;

						mST.mScriptTable.mDialPrefix	= mModemData.getDialPrefix((short)model_number);
						mST.mScriptTable.mTerminator	= mModemData.getTerminator((short)model_number);
						mST.mScriptTable.mTone			= mModemData.getTone((short)model_number);
						mST.mScriptTable.mPulse			= mModemData.getPulse((short)model_number);

						// レスポンスを設定
						if ( 0 == modemName.compareTo( "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" ) ) {
							V34NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
							mST.mScriptTable.mResponse = ndmi.getDefinedModemResponse( "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" );
						} else if ( 0 == modemName.compareTo( "MICRO RESEARCH : MDS128TA (SYNC)" ) ) {
							V34NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
							mST.mScriptTable.mResponse = ndmi.getDefinedModemResponse( "MICRO RESEARCH : MDS128TA (SYNC)" );
							mSit[1].setModemInfRefData( null );
						} else if ( 0 == modemName.compareTo( "MICRO RESEARCH : MDS128TA (SYNC-MP)" ) ) {
							V34NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
							mST.mScriptTable.mResponse = ndmi.getDefinedModemResponse( "MICRO RESEARCH : MDS128TA (SYNC-MP)" );
							mSit[1].setModemInfRefData( null );
						} else if ( 0 == modemName.compareTo( "MICRO RESEARCH : MR560/V56 SERIES" ) ) {
							V34NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
							mST.mScriptTable.mResponse = ndmi.getDefinedModemResponse( "MICRO RESEARCH : MR560/V56 SERIES" );
							mSit[1].setModemInfRefData( null );
						} else {
							// 定義済みモデム以外の場合
							ModemResponseCode mRC = new ModemResponseCode(mSit[1].getInfFile(),mSit[1].getModemNameData());
							mST.mScriptTable.mResponse = mRC.getResponseCode(model_number);
						}
					}
					
					// Runs even when the selected name is empty, which leaves the page showing no
					// modem.
					mST.mModemName = modemName;
				} else {
					// A selection parameter with no value saves the SIO table with its re-suffixed
					// prefix and redisplays the page.
					mSit[1].setSioTable(mST, 0);
					return	endPage(false, iTHIS_PAGE_NUMBER, 0);
				}
			}
			
			// Appends the suffix for the saved line kind to the freshly loaded prefix. For
			// example, prefix P with pulse string Q becomes PQ, and getParameter strips Q again on
			// the next post.
			if ( (0 != mST.mModemName.length()) && (0 != mST.mScriptTable.mDialPrefix.length()) ) {
				if ( SIO_LINE_PSTN_PULSE == mST.mLineKind ) {
					mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix + mST.mScriptTable.mPulse;
				}
				else {
					mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix + mST.mScriptTable.mTone;
				}
			}

			// Both tables are stored, but nothing is sent to mNm until OK.
			mSit[1].setSioTable(mST, 0);
			mSit[1].setMultiAccountUserTable(mMAUT, 0);
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		// 3) OK BUTTON. ->
		} else if (true == mHttpRequest.existence(sOK_BUTTON)) {
			// check to select the MODEM or not.

			if (0 == mST.mModemName.length()) {
				return	endPage(false, iERROR_PAGE, 1, iERROR_NO_MODEM);
			}

			// CHECK IDENTICAL-PASSWORD AND CORRECT-DATA.
			if (true == ((UserPasswordBox)mEditArea.ISP_UPBox).compare()) {
				if (true == ((UserPasswordBox)mEditArea.ISP_UPBox).certify(false, true)) {
					// CERTIFY SUCCESS.
						mMAUT.mAccount.mId = ((UserPasswordBox)mEditArea.ISP_UPBox).getEditData(3);
						// The password is taken through getPassword(2, false) rather than through
						// getEditData.
						mMAUT.mAccount.mPassword = ((UserPasswordBox)mEditArea.ISP_UPBox).getPassword(2, false);

						// CHECK ACCESS POINT.
						if (true == ((EditBox)mEditArea.AP_EBox).certify(false)) {
							mMAUT.mDialNumber[0] = ((EditBox)mEditArea.AP_EBox).getDialNumber();
				
							// CHECK PRIMARY DNS.
							if (true == ((EditBox)mEditArea.PD_EBox).certify(false)) {
								mMAUT.mDnsTable.mPrimary = ((EditBox)mEditArea.PD_EBox).getIp();

								// PRIMARY DNS MUST DIFFER FROM THE LAN IP-ADDRESS.
								// WRITE ALL INFORMATION. 
								InetAddress myIpAddress = mSit[1].getLanTable(0).mIpAddress;
								if (((EditBox)mEditArea.PD_EBox).getIp().getHostAddress().equals(myIpAddress.getHostAddress())) {
									return	endPage(false, iERROR_PAGE, 1, iERROR_PRIMARY_DNS);
								}
								else {	
									// The line kind and auto-connect value from the form are
									// applied only here, after every check has passed.
									mST.mLineKind = mEditArea.mLineKind;
									mMAUT.mConnectParameterTable.mEntry[2].mEntryKind = mEditArea.mEntryKind;
									// use this account
									mMAUT.mUse = iUSE_THIS_ACCOUNT;
									// set gateway flag
									mST.mSioStaticRoutingTable.mDefaultGatewayFlag = iUSE_THIS_ACCOUNT;
									// set alive flag
									mST.mAlive = iSIO_ALIVE_ON;
									
									mSit[1].setSioTable(mST,0);
									mSit[1].setMultiAccountUserTable(mMAUT,0);

									// Clearing the cached modem list makes the next render start
									// again from the predefined modems.
									mSit[1].setModemInfRefData( null );																		

								// Passes each script string, the leased-line dial command and the
								// account's init string and dial number through addTerminator with
								// the selected modem's terminator.
								mST.mScriptTable.mAtCommandTable.mSettings = addTerminator( mST.mScriptTable.mAtCommandTable.mSettings, mST.mScriptTable.mTerminator );
								mST.mScriptTable.mAtCommandTable.mUserInit = addTerminator( mST.mScriptTable.mAtCommandTable.mUserInit, mST.mScriptTable.mTerminator );
								mST.mNetworkDialupTable.mDialNumber        = addTerminator( mST.mNetworkDialupTable.mDialNumber, mST.mScriptTable.mTerminator );
								mST.mLeasedLineTable.mDialAtCommand        = addTerminator( mST.mLeasedLineTable.mDialAtCommand, mST.mScriptTable.mTerminator );

								String terminator = mST.mScriptTable.mTerminator;
								mMAUT.mUserInit = addTerminator( mMAUT.mUserInit, terminator );
								mMAUT.mDialNumber[0] = addTerminator( mMAUT.mDialNumber[0], terminator );

									// The tables are stored a second time, so mSit[1] holds the
									// terminated strings before it is handed to mNm.
									mSit[1].setSioTable(mST,0);
									mSit[1].setMultiAccountUserTable(mMAUT,0);
								
									try
									{
										// If the manager rejects the tables, the user is sent to
										// page 8170 and research is not called.
										mNm.setSIT( mSit[1] );
									} catch( NwgException e ) {
										return endPage( false, iINFO_UPDATE_FAIL_PAGE_NUMBER, 1 );
									}
									mNm.research();

									return	endPage(false, iRETURN_PAGE_NUMBER, 2);
								}
							} else {
								// error.
								return	endPage(false, iERROR_PAGE, 1, iERROR_PRIMARY_DNS);
							}
						} else {
							// error.
							return	endPage(false, iERROR_PAGE, 1, iERROR_ACCESSPOINT);
						}
				
				} else {
					// CERTIFY FAIL.
					// WRONG PASSWORD.
					if ((3 == ((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType())
					 			&& (2 == ((UserPasswordBox)mEditArea.ISP_UPBox).getLastError(((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType()))) {
						// error.
						return	endPage(false, iERROR_PAGE, 1, iERROR_OVER_LENGTH_USER);
					} else if ((2 == ((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType())
					 			&& (5 == ((UserPasswordBox)mEditArea.ISP_UPBox).getLastError(((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType()))) {
						// error.
						return	endPage(false, iERROR_PAGE, 1, iERROR_CHARACTER);
					} else if ((2 == ((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType())
					 			&& (2 == ((UserPasswordBox)mEditArea.ISP_UPBox).getLastError(((UserPasswordBox)mEditArea.ISP_UPBox).getErrorType()))) {
						// error.
						return	endPage(false, iERROR_PAGE, 1, iERROR_OVER_LENGTH_PASSWORD);
					}
					// OTHER ERROR.
					else {
						return	endPage(false, iERROR_PAGE, 1, iERROR_NO_USER);
					}
				}
			} else {
				// error.
				return	endPage(false, iERROR_PAGE, 1, iERROR_PASSWORD);
			}
		} else {
			// A post naming none of the four buttons redisplays this page.
			return	endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
	}

	
	/********************************* HTML TEMPLATE PROCESSOR (1) *******/
	public void buildHTML()
	{
		// SET ALWAYS ENABLE TAG.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		
		sequencer(this);
	}
	
	
	/********************************* MAKE-INSERT-HTML (3) *******/
	protected String insertHTML( int id )
	{
	    	String	html	= null;
	
		// CONTROL BY TAG VALUE.
		switch(id) {

// MAKE MODEMLIST.
			case iINSERT_MODEM:
				html ="";
				// Reloads the SIO table from mSit[1], so the page shows what was last saved.
				this.mST = mSit[1].getSioTable(0);

				// The standard modem option is always first and uses 0xfff0, so processPOST
				// resolves it in the predefined list.
				html += "<OPTION VALUE =" + iVALUE_STANDARD_MODEM + " >" +
					"-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)"
					+ "\r\n";

				this.mModemData = mSit[1].getModemInfRefData();

				// With no cached list, the predefined list is cached and the three other fixed
				// modems are offered with the 0xfff1 to 0xfff3 offsets. The next render finds that
				// list cached and offers its entries by plain index.
				if( null == this.mModemData ) {
					NwgDefinedModemInf ndmi = new NwgDefinedModemInf();
					mModemData=ndmi.getModemData();
					mSit[1].setModemInfRefData(mModemData);
												
					html += "<OPTION VALUE =" + iVALUE_MDS + " >" +
						"MICRO RESEARCH : MDS128TA (SYNC)" 
						+ "\r\n";

					html += "<OPTION VALUE =" + iVALUE_MDS_MP + " >" +
						"MICRO RESEARCH : MDS128TA (SYNC-MP)" 
						+ "\r\n";

					html += "<OPTION VALUE =" + iVALUE_MRL56 + " >" +
						"MICRO RESEARCH : MR560/V56 SERIES" 
						+ "\r\n";

					break;
				}

				char max	= mModemData.getMaxModemNumber();

				// Lists every cached modem by its index, skipping any entry named as the standard
				// modem, since that one is already offered with the 0xfff0 value.
				for( int index = 0; index < max; index++ ) {
					if( true != mModemData.getModemName((char)index).equals( "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" ) ) {
						html += "<OPTION VALUE =" + index + " >" +
							mModemData.getModemName((char)index)
							+ "\r\n";
					}
				}

				break;

		    	case iMODEM_CHARACTER:
        			// An empty name renders "&nbsp" in place of an empty cell.
        			if (0 == mST.mModemName.length()) {
			    		html = "&nbsp";
		    		} else {
			    		html = mST.mModemName;
		    		}
				break;
		    	default:
				break;
		}

	    	return	html;
	}

	/********************************* MAKE HTML (2) *******/
	protected String editHTML( int id, String html )
	{
		// Reloads the edit area from mPit[0].mFields on every tag, so the form shows the values
		// from the last post; a null array leaves the constructor's stored values in place.
		mEditArea.setFields(mPit[0].mFields);

		// CONTROL BY TAG VALUE.
		switch(id) {
		    	case iUSER_NAME:
		  		html = ((UserPasswordBox)mEditArea.ISP_UPBox).getHtmlTag(3, html);
				break;
	    
		    	case iPASSWORD:
		  		html = ((UserPasswordBox)mEditArea.ISP_UPBox).getHtmlTag(0, html);
				break;
	    
		    	case iRE_PASSWORD:
		  		html = ((UserPasswordBox)mEditArea.ISP_UPBox).getHtmlTag(1, html);
				break;
	    
		    	case iACCESS_POINT:
		  		html = ((EditBox)mEditArea.AP_EBox).getHtmlTag(html);
				break;

		    	case iPRIMARY_DNS:
		  		html = ((EditBox)mEditArea.PD_EBox).getHtmlTag(html);
				break;

			case iSELECTED_MODEM:
				html = P0000V30.insertValue(html, mST.mModemName);
				break;
	
			case iLINEKIND_TONE:
			case iLINEKIND_PULSE:
			case iLINEKIND_INS:
				// Each radio tag is rendered against the current value, so the button whose mapped
				// value matches it is the one selected.
				html = LKIND_RBtn.getHtmlTag(html, id, mEditArea.mLineKind);
				break;
				
		    	case iAutoConnectOn:
			case iAutoConnectOff:
				html = EKIND_RBtn.getHtmlTag(html, id, mEditArea.mEntryKind);
		    		break;
	
		    	default:
		    		break;
		}
	    
		return	html;
	}

	/********************************* MAKE HTML (4) *******/
	protected String makeHTML( int id, String html )
	{
	    	return	null;
	}

	protected void referenceHTML( int id, String html )
	{
	    	return;
	}

	/**
	 * The order matters: the suffix is stripped using the previously stored line kind, the posted
	 * values are read, and the suffix for the new line kind is appended. For example, prefix PT
	 * under tone becomes P, then PQ if pulse (Q) was posted.
	 */
	protected void getParameter(P0050EditArea modemArea)
	{
		// Loads the previous post's fields first, so that mLineKind still holds the kind whose
		// suffix is on the prefix.
		modemArea.setFields(mPit[0].mFields);

		// strip the tone/pulse suffix of the current line kind from the dial prefix.
		if ( 0 != mST.mScriptTable.mDialPrefix.length() ) {
			if ( SIO_LINE_PSTN_PULSE == modemArea.mLineKind ) {
				// Removes as many trailing characters as the pulse or tone string has, so that
				// string must be the current ending of the prefix.
				mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix.substring( 0, mST.mScriptTable.mDialPrefix.length() - mST.mScriptTable.mPulse.length() );
			}
			else {
				mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix.substring( 0, mST.mScriptTable.mDialPrefix.length() - mST.mScriptTable.mTone.length() );
			}
		}

		modemArea.ISP_UPBox.setEditData(3, mHttpRequest.getParam(sUSER_NAME));
		modemArea.ISP_UPBox.setEditData(0, mHttpRequest.getParam(sPASSWORD));
		modemArea.ISP_UPBox.setEditData(1, mHttpRequest.getParam(sRE_PASSWORD));
		modemArea.AP_EBox.setEditData(mHttpRequest.getParam(sACCESS_POINT));

		modemArea.PD_EBox.setEditData(mHttpRequest.getParam(sPRIMARY_DNS));
		
		// The radio buttons turn the posted tag value back into the stored line-kind and
		// entry-kind codes through the paired arrays.
		modemArea.mLineKind = LKIND_RBtn.getShort(mHttpRequest.getParam(iLINEKIND_RADIO));
		modemArea.mEntryKind = EKIND_RBtn.getByte(mHttpRequest.getParam(iAUTO_CNCT));

		// Saved so that editHTML and the next post's suffix strip see these values.
		mPit[0].mFields = modemArea.getFields();

		// append the suffix for the newly selected line kind.
		if ( 0 != mST.mScriptTable.mDialPrefix.length() ) {
			if ( SIO_LINE_PSTN_PULSE == modemArea.mLineKind ) {
				mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix + mST.mScriptTable.mPulse;
			}
			else {
				mST.mScriptTable.mDialPrefix = mST.mScriptTable.mDialPrefix + mST.mScriptTable.mTone;
			}
		}
	}
					
}
