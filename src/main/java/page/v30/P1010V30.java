/*
 * Handles the serial-port settings page for port 0, keeping its settings in the SioTable held by
 * mSit[1]. buildHTML loads that table, and the id-keyed hooks insertHTML and editHTML supply the
 * modem option list, the current AT command values and the CHECKED mark for the line kind.
 * processPOST lets Cancel leave first without storing anything. After that, getParameter copies
 * the form's line kind and AT commands into the table, reconciles circuit and leased connect
 * modes, and writes the table back. Later buttons either load a modem definition file or apply a
 * chosen modem's commands and response codes; otherwise the AT fields are validated before moving
 * to another page. The table mST and the modem data reference kept in mSit[1] are the state these
 * steps share.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.io.UnsupportedEncodingException;

import page.P0000;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.ModemInfoException;
import system.ModemResponseCode;
import system.NwgDefinedModemInf;
import system.NwgModemData;
import system.NwgModemInf;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.RegistConnectMode;
import system.v30.V30SystemProperty;
import system.v34.V34NwgDefinedModemInf;

import util.com.IntegerEx;
import util.nwg.NwgManager;

/**
*    This class processes 「Serial port Page」 of version 3.0 and after.
*/
public class P1010V30 extends P0000
{
/**
*    At this flag is true, defined flag debug for development.
*/
	protected static final boolean blSPECIAL_DEBUG_FLAG = false;

/**
*    Acquisition limit of table information.
*/
	protected static final short shMaxNWG4Centry = 50;

/**
*    Module product number
*/
	protected static final String sMODULE_VERSION = "3.000";

/**
*    Return page
*/
	protected static final String sBEFORE_PAGE_NUMBER = "0040";
	/**
	 * Integer twins of the four-digit string codes: the string form is tested with existence, and
	 * the int form serves as a switch label or a page number.
	 */
	protected static final int iBEFORE_PAGE_NUMBER    = 40;
/**
*    Speed
*/
	protected static final String sSPEED_BUTTON = "0102";
	protected static final int iSPEED_BUTTON = 102;
/**
*    Connection settings
*/
	protected static final String sCONNECTSETTING_BUTTON = "0103";
/**
*    Connect
*/
	protected static final String sCONNECT_BUTTON = "0104";
/**
*    Modem selection button
*/
	protected static final String sSELECT_BUTTON = "0105";
/**
*    Standard modem
*/
	protected static final String sMRL_MODEM_BUTTON = "0106";
/**
*    Cancel
*/
	protected static final String sCANCEL_BUTTON = "0108";
/**
*    Read modem definition file button
*/
	protected static final String sREAD_BUTTON = "0109";

/**
*    Selected modem
*/
	protected static final String sSELECTED_MODEM = "0201";
	protected static final int iSELECTED_MODEM = 201;

/**
*    Extended AT command
*/
	protected static final String sEXTEND_AT_COMMAND = "0202";
	protected static final int iEXTEND_AT_COMMAND = 202;
/**
*    Leased line AT command
*/
	protected static final String sLEASED_AT_COMMAND = "0203";
	protected static final int iLEASED_AT_COMMAND = 203;

/**
*    Line radio button
*/
	protected static final String sLINE_RADIO = "0401";
	protected static final int iLINE_RADIO = 401;

/**
*   Modem and DeviceID
*/
	protected static final String sMODEM_CHARACTER = "0801";
	protected static final int iMODEM_CHARACTER = 801;

/**
*     Objective modem
*/
	protected static final String  sSELECT_MODEM = "0501";
	protected static final int     iSELECT_MODEM = 501;

/**
*    Modem definition information file
*/
	protected static final String sINF_FILE  = "1001";
	protected static final int    iINSERT_MODEM = 1101;

/**
*    Tone checkBox
*/
	protected static final String  sLINEKIND_TONE            = "1201";
	protected static final int     iLINEKIND_TONE            = 1201;
/**
*    Pulse checkBox
*/
	protected static final String  sLINEKIND_PULSE           = "1202";
	protected static final int     iLINEKIND_PULSE           = 1202;
/**
*    INS64 checkBox
*/
	protected static final String  sLINEKIND_INS64           = "1203";
	protected static final int     iLINEKIND_INS64           = 1203;
/**
*    INS LEASED checkBox
*/
	protected static final String  sLINEKIND_INS_LEASED      = "1204";
	protected static final int     iLINEKIND_INS_LEASED      = 1204;
/**
*  Leased line Analog synchronous transmission
*/
	protected static final String  sLINEKIND_LEASED_ANALOG_TX      = "1205";
	protected static final int     iLINEKIND_LEASED_ANALOG_TX      = 1205;
/**
*  Leased Analog synchronous RxD
*/
	protected static final String  sLINEKIND_LEASED_ANALOG_RX      = "1206";
	protected static final int     iLINEKIND_LEASED_ANALOG_RX      = 1206;
/**
*   Error code
*/
	protected static final String  sERROR_BROKEN_INF                   = "0";
	/**
	 * Error codes passed as the last argument of endPage when going to iERROR_PAGE; code 0 covers
	 * both a parse failure and an unsupported charset while reading the definition file.
	 */
	protected static final int     iERROR_BROKEN_INF                   = 0;
	protected static final int     iERROR_NO_SELECTED_MODEM            = 1;
	protected static final int     iERROR_NO_INPUT_LEASED_EXATCOMMAND  = 2;
	protected static final int     iERROR_EXTEND_AT_COMMAND            = 3;
	protected static final int     iERROR_LEASED_AT_COMMAND            = 4;
	protected static final int     iERROR_OVER_LENGTH_EXTEND_AT_COMMAND = 5;
	protected static final int     iERROR_OVER_LENGTH_LEASED_AT_COMMAND = 6;
	protected static final int     iERROR_NO_SELECTED_COM_MODE          = 7;

/**
*    PPP Link Information
*/
	protected static final short SIO_LINE_PSTN_TONE   = 1;    // PSTN ToneDial Circuit
	/**
	 * Values of mST.mLineKind. getParameter maps each line-kind radio value (1201-1206) to one of
	 * these, and editHTML maps them back to set CHECKED; SIO_LINE_PSTN_LEASED (3) has no radio
	 * value on this page.
	 */
	protected static final short SIO_LINE_PSTN_PULSE  = 2;    // PSTN PulseDial Circuit
	protected static final short SIO_LINE_PSTN_LEASED = 3;    // PSTN Leased
	protected static final short SIO_LINE_ISDN_SWITCH = 4;    // ISDN Circuit
	protected static final short SIO_LINE_ISDN_LEASED = 5;    // ISDN Leased
	protected static final short SIO_LINE_PSTN_LEASED_ORG = 6;  // PSTN Org Leased
	protected static final short SIO_LINE_PSTN_LEASED_ANS = 7;  // PSTN Ans  Leased

/**
*    Connect mode
*/
	protected static final int iBIT_DIALUP     = 0;
	/**
	 * Bit positions within a connect mode word, read with IntegerEx.testBit in getParameter; 0-3
	 * and 8 are treated there as circuit modes, and 4 and 5 as leased ones.
	 */
	protected static final int iBIT_RAS_CLIENT = 1;
	protected static final int iBIT_RAS_SERVER = 2;
	protected static final int iBIT_ISP_LAN    = 3;
	protected static final int iBIT_LAN        = 8;
	protected static final int iBIT_ISP_LERSED_LINE = 4;
	protected static final int iBIT_LERSED_LINE     = 5;

/**
*    Option values of the built-in modem entries
*/
	protected static final int iVALUE_STANDARD_MODEM = 65520;
	protected static final int iVALUE_MDS            = 65521;
	protected static final int iVALUE_MDS_MP         = 65522;
	protected static final int iVALUE_MRL56          = 65523;

	protected static final short shON_FLAG  = 0x01;
	protected static final short shOFF_FLAG = 0x00;

/**
*   Serial port settings
*/
	protected    SioTable                mST;

/**
*    NWG modem information file NwgModeInf
*/
	protected    NwgModemInf             mModemAnalysis;
/**
*    NWG modem information file NwgModemData
*/
	protected    NwgModemData            mModemData;
/**
*    modem
*/
	protected    String                  mModemName;
/**
*    This page number
*/
	protected String sTHIS_PAGE_NUMBER;
	protected int    iTHIS_PAGE_NUMBER;
/**
*   Serial port number
*/
	protected int    iSERIAL_PORT_NUMBER;

/**
*    Speed
*/
	protected int    iSPEED_PAGE_NUMBER;
/**
*    Connection settings
*/
	protected int    iCONNECTSETTING_PAGE_NUMBER;
/**
*    Connect
*/
	protected int    iCONNECT_PAGE_NUMBER;

	protected int    iERROR_PAGE;

/**
*     Modem number
*/
	protected int    mEntry;

	/**
	 * Set on every POST from isBuildInModem before any button is handled; it only decides which
	 * error code a selection without a chosen modem reports.
	 */
	protected boolean blBuildInModemFlag;

/**
*    Generates class P1010V30
*/
	public P1010V30(
		Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable [] pit,
		SystemInformationTable [] sit,
		PageRelationManager prm )
	{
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
		mModuleVersion      = sMODULE_VERSION;
		sTHIS_PAGE_NUMBER   = "1010";
		iTHIS_PAGE_NUMBER   = 1010;

		// Every read and write of the serial table goes to index 0 of mSit[1]; the page numbers
		// below are the targets processPOST returns.
		iSERIAL_PORT_NUMBER = 0;

		iSPEED_PAGE_NUMBER          = 1020;
		iCONNECTSETTING_PAGE_NUMBER = 1030;
		iCONNECT_PAGE_NUMBER        = 1040;
		iERROR_PAGE                 = 9101;
	}
/**
*     P1010.processPOST Update processing POST request
*    @return     Transition destination page number
*/
	public int    processPOST(){

//  [Cancel]
//-------------------------------------
		if(true == mHttpRequest.existence(sCANCEL_BUTTON)){
			// Cancel is checked before getParameter runs, so nothing from the form reaches the
			// stored table.
			return endPage(true,
			               iBEFORE_PAGE_NUMBER,
			               2);
		}

		// getParameter stores the form's line kind and AT commands into mSit[1] before any button
		// branch runs, so every later branch works on the updated mST.
		getParameter();

		blBuildInModemFlag = isBuildInModem();

//  [Read modem definition file]
//-------------------------------------
		if(true == mHttpRequest.existence(sREAD_BUTTON)){
			try{
				// The uploaded file arrives as raw bytes under parameter 1001 and is decoded as
				// Shift_JIS before NwgModemInf parses it; a parse error or an unsupported charset
				// both lead to the error page with code 0.
				byte [] bbuf = mHttpRequest.getByteArray(sINF_FILE);
				String   sbuf = new String(bbuf, "SJIS");

				mModemAnalysis = new NwgModemInf(sbuf);
				mModemData     = mModemAnalysis.getModemData();
				// The inf text and name data are kept in mSit[1] because the selection step later
				// builds ModemResponseCode from them; the stored modem data reference makes
				// insertHTML list this file's modems instead of the built-in ones.
				mSit[1].setInfFile(mModemAnalysis.getInfFile());
				mSit[1].setModemNameData(mModemAnalysis.getModemNameData());
				mModemAnalysis = null;
				mSit[1].setModemInfRefData(mModemData);

			}catch(ModemInfoException e){
				V30SystemProperty.println(2,e.toString());
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_BROKEN_INF);
			}catch(UnsupportedEncodingException e){
				V30SystemProperty.println(2,e.toString());
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_BROKEN_INF);
			}
			// After a successful load, the same page is shown again so a modem can be picked from
			// the new list.
			return endPage(false,
			               iTHIS_PAGE_NUMBER,
			               0);
		}
//  [Modem selection]
//-------------------------------------
		if(true == mHttpRequest.existence(sSELECT_BUTTON)){
			mModemData = mSit[1].getModemInfRefData();

			// No modem was chosen in the list: the error code is 1 when blBuildInModemFlag is
			// false and 7 when it is true.
			if(false == mHttpRequest.existence(sSELECT_MODEM)){
				if(false == blBuildInModemFlag){
					return endPage(true,
					               iERROR_PAGE,
					               1,
					               iERROR_NO_SELECTED_MODEM);
				}
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_NO_SELECTED_COM_MODE);
			}
			if(mHttpRequest.getParam(sSELECT_MODEM) == null){
				mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
				return endPage(false,
				               iTHIS_PAGE_NUMBER,
				               0);
			}

			// This local hides the field of the same name, so the selection never changes the
			// field mEntry.
			int	mEntry = mHttpRequest.getParam(iSELECT_MODEM);
			// Built-in modem entries use values from iVALUE_STANDARD_MODEM upward
			if( mEntry >= iVALUE_STANDARD_MODEM ){
				// For built-in values the data set is replaced by NwgDefinedModemInf's, so 65521
				// selects entry 1 of that set whatever file was loaded.
				NwgDefinedModemInf modem = new NwgDefinedModemInf();
				mModemData = modem.getModemData();
				mEntry -= iVALUE_STANDARD_MODEM;
			}

			// Out-of-range entries are ignored and the page is redisplayed; with getMaxModemNumber
			// 3, entry 3 is rejected because 3 < 3 + 1.
			if( mEntry < 0 || mModemData.getMaxModemNumber() < mEntry + 1 ){
				return endPage(false,
				               iTHIS_PAGE_NUMBER,
				               0);
			}

			String              mName = mModemData.getModemName((char)mEntry);
			if( 0 != mName.length() ){
				if( mModemData != null ){
					// Only an entry with a non-empty name replaces the four AT command strings,
					// the dial prefix, the terminator and the tone and pulse suffixes in mST.
					mST.mScriptTable.mAtCommandTable.mInit
						=  mModemData.getAtCommandTable((char)mEntry).mInit;
					mST.mScriptTable.mAtCommandTable.mSettings
						=  mModemData.getAtCommandTable((char)mEntry).mSettings;
					mST.mScriptTable.mAtCommandTable.mAnswer
						=  mModemData.getAtCommandTable((char)mEntry).mAnswer;
					mST.mScriptTable.mAtCommandTable.mHangup
						=  mModemData.getAtCommandTable((char)mEntry).mHangup;
					mST.mScriptTable.mDialPrefix
						=  mModemData.getDialPrefix((short)mEntry);
					mST.mScriptTable.mTerminator
						=  mModemData.getTerminator((short)mEntry);
					mST.mScriptTable.mTone
						=  mModemData.getTone((short)mEntry);
					mST.mScriptTable.mPulse
						=  mModemData.getPulse((short)mEntry);

					// The standard modem and the three MICRO RESEARCH entries take response codes
					// from the built-in definitions by name; any other name uses codes parsed from
					// the stored inf file at this entry index.
					if(0 == mName.compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)")){
						V34NwgDefinedModemInf modem = new NwgDefinedModemInf();
						mST.mScriptTable.mResponse
							= modem.getDefinedModemResponse("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
					}
					else
					if(0 == mName.compareTo("MICRO RESEARCH : MDS128TA (SYNC)")){

						V34NwgDefinedModemInf modem = new NwgDefinedModemInf();
						mST.mScriptTable.mResponse
							= modem.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC)");

						// Clearing the stored reference makes the next insertHTML call rebuild the
						// built-in option list.
						mSit[1].setModemInfRefData(null);

					}
					else
					if(0 == mName.compareTo("MICRO RESEARCH : MDS128TA (SYNC-MP)")){
						V34NwgDefinedModemInf modem = new NwgDefinedModemInf();
						mST.mScriptTable.mResponse
							= modem.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC-MP)");

						mSit[1].setModemInfRefData(null);

					}
                    else
                    if(0 == mName.compareTo("MICRO RESEARCH : MR560/V56 SERIES")){
                        V34NwgDefinedModemInf modem = new NwgDefinedModemInf();
                        mST.mScriptTable.mResponse
                            = modem.getDefinedModemResponse("MICRO RESEARCH : MR560/V56 SERIES");

                        mSit[1].setModemInfRefData(null);

                    }
					else{
						ModemResponseCode modem_code = new ModemResponseCode(mSit[1].getInfFile(), mSit[1].getModemNameData());
						mST.mScriptTable.mResponse
							= modem_code.getResponseCode(mEntry);
					}
				}
			}
			// The name is stored even when empty, which makes insertHTML show &nbsp in its place.
			mST.mModemName = mName;

			// Receives the index after any 65520 offset has been removed; the hook does nothing in
			// this class.
			debugModemDataWriteFile(mEntry);

			// The freshly copied prefix lacks the tone or pulse suffix, so it is appended here
			// just as getParameter does; for example, prefix ATD with tone T becomes ATDT.
			if( (0 != mName.length()) && (0 != mST.mScriptTable.mDialPrefix.length())){
				if( mST.mLineKind == SIO_LINE_PSTN_PULSE){
					mST.mScriptTable.mDialPrefix
						= mST.mScriptTable.mDialPrefix
						+ mST.mScriptTable.mPulse;
				}else{
					mST.mScriptTable.mDialPrefix
						= mST.mScriptTable.mDialPrefix
						+ mST.mScriptTable.mTone;
				}
			}
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);

			return endPage(false,
			               iTHIS_PAGE_NUMBER,
			               0);
		}
		else
		{        //No selection button: clear the modem data reference
				// Any POST without the selection button drops the stored reference, so the next
				// render offers only the standard and built-in entries again.
				mSit[1].setModemInfRefData(null);
		}
//  [Speed]Button
//-------------------------------------

		EditBox editbox = new EditBox("at_command");

		// For ISDN leased and both analog leased kinds, a leased dial AT command is required; an
		// empty one gives error 2.
		if( (mST.mLineKind == SIO_LINE_ISDN_LEASED) || (mST.mLineKind == SIO_LINE_PSTN_LEASED_ORG) || (mST.mLineKind == SIO_LINE_PSTN_LEASED_ANS)  ){

			if(0 == mST.mLeasedLineTable.mDialAtCommand.length()){
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_NO_INPUT_LEASED_EXATCOMMAND);
			}

		}

		// The user init command may hold at most 100 characters and the leased dial command at
		// most 60. getLastError 2 is reported as the over-length code, and any other failure as
		// the plain invalid-command code.
		editbox.setMaxLength(100);
		editbox.setEditData(mST.mScriptTable.mAtCommandTable.mUserInit);
		if(false == editbox.certify(true))
		{
			if(2 == editbox.getLastError()){
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_OVER_LENGTH_EXTEND_AT_COMMAND);
			}else{
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_EXTEND_AT_COMMAND);
			}
		}
		editbox.setMaxLength(60);
		editbox.setEditData(mST.mLeasedLineTable.mDialAtCommand);
		if(false == editbox.certify(true))
		{
			if(2 == editbox.getLastError()){
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_OVER_LENGTH_LEASED_AT_COMMAND);
			}else{
				return endPage(true,
				               iERROR_PAGE,
				               1,
				               iERROR_LEASED_AT_COMMAND);
			}
		}
			// A navigation button takes effect only after both fields pass validation.
			if(true == mHttpRequest.existence(sSPEED_BUTTON)){
				return endPage(false,
				               iSPEED_PAGE_NUMBER,
				               0);
			}
//  [Conection Setting]Button
//-------------------------------------
		if(true == mHttpRequest.existence(sCONNECTSETTING_BUTTON)){
			return endPage(false,
			               iCONNECTSETTING_PAGE_NUMBER,
			               0);
		}
//  [Connect]Button
//-------------------------------------
		if(true == mHttpRequest.existence(sCONNECT_BUTTON)){
			return endPage(true,
			               iCONNECT_PAGE_NUMBER,
			               0);
		}

		// With no recognised button, processPOST returns to page 40.
		return endPage(false,
		               iBEFORE_PAGE_NUMBER,
		               2);
	}

/**
*     P1010.BuildHTML Issue HTML
*/
	public void   buildHTML(){
		try{
		// If the table cannot be read, nothing is rendered.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		}catch(Exception e){
			return;
		}
		// Parameter 0003 is set to this page's number before sequencer runs.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

/**
*     P1010.InsertHTML Insert replacement string
*    @param id Start search location
*    @return            Return value after replacement string
*/
	protected String insertHTML(int id){
		String sValue = null;

		switch(id){
		case iMODEM_CHARACTER:{
			if(0 == mST.mModemName.length()){
				sValue = "&nbsp";
			}
			else{
				sValue = mST.mModemName;
			}
			break;
		}
		case iINSERT_MODEM:{

			// The table is read again, and the option list always starts with the standard modem
			// at value 65520.
			mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);

			//Standard modem
			sValue = "<OPTION VALUE =" + (iVALUE_STANDARD_MODEM) + " >-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" + "\r\n";
			
			mModemData = mSit[1].getModemInfRefData();

			// When no modem data is stored, the built-in set is loaded and stored in mSit[1], and
			// three fixed entries at 65521-65523 are added.
			if( mModemData == null ){

				NwgDefinedModemInf modem   = new NwgDefinedModemInf();
				mModemData = modem.getModemData();
				mSit[1].setModemInfRefData(mModemData);

				String sbuf = null;

				sbuf = sValue + "<OPTION VALUE =" + (iVALUE_MDS)     + " >MICRO RESEARCH : MDS128TA (SYNC)" + "\r\n";
				sbuf += "<OPTION VALUE ="+ (iVALUE_MDS_MP)+" >MICRO RESEARCH : MDS128TA (SYNC-MP)" + "\r\n";
				sValue = sbuf+"<OPTION VALUE ="+ (iVALUE_MRL56)+" >MICRO RESEARCH : MR560/V56 SERIES" + "\r\n";
			}
			else{

				// With stored data, each entry is listed with its index as its value, skipping the
				// standard modem name already listed first, so a file entry at index 4 posts 4.
				char iMaxEntry = mModemData.getMaxModemNumber();
				for(int iEntryCount = 0;iEntryCount < iMaxEntry; ++iEntryCount){

					if(!mModemData.getModemName((char)iEntryCount).equals("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)")){

						String sBuf = "<OPTION VALUE =" + iEntryCount + " >";
						sBuf += mModemData.getModemName((char)iEntryCount);
						sValue += sBuf;
						sValue += "\r\n";
					}

				}

			}
			break;
		}
		// Any other id yields null.
		default:{
		}
		}
		return(sValue);
	}

	/**
	 * Fills template fragments by id: the two AT command fields get their current values through
	 * P0000V30.insertValue, and only the line-kind radio matching mST.mLineKind gets CHECKED;
	 * every other id returns sBuf unchanged.
	 */
	protected String editHTML(int id, String sBuf){

		switch(id){
		case iEXTEND_AT_COMMAND:{
			sBuf = P0000V30.insertValue(sBuf, mST.mScriptTable.mAtCommandTable.mUserInit);
			break;
		}
		case iLEASED_AT_COMMAND:{
			sBuf = P0000V30.insertValue(sBuf, mST.mLeasedLineTable.mDialAtCommand);
			break;
		}
		case iLINEKIND_TONE:{
			if(SIO_LINE_PSTN_TONE == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}
		case iLINEKIND_PULSE:{
			if(SIO_LINE_PSTN_PULSE == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}
		case iLINEKIND_INS64:{
			if(SIO_LINE_ISDN_SWITCH == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}
		case iLINEKIND_INS_LEASED:{
			if(SIO_LINE_ISDN_LEASED == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}
		case iLINEKIND_LEASED_ANALOG_TX:{
			if(SIO_LINE_PSTN_LEASED_ORG == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}
		case iLINEKIND_LEASED_ANALOG_RX:{
			if(SIO_LINE_PSTN_LEASED_ANS == mST.mLineKind){
				sBuf = P0000V30.insertString(sBuf, "CHECKED");
			}
			break;
		}

		default:{
		}
		}

		return(sBuf);
	}

/**
*     P1010.makeHTML
*/
	protected String makeHTML(int id, String sTag){
		// makeHTML and referenceHTML are no-op hooks in this class; makeHTML yields null for every
		// id.
		return(null);
	}
/**
*     P1010.referenceHTML
*/
	protected void referenceHTML(int id,String sTemp){
	}

/**
*    P1010 debug hook for the selected modem data (does nothing here)
*/
	protected void debugModemDataWriteFile(int EntryCount){
    }

/**
*    Request parameter analysis
*/
	protected void getParameter(){
		try{
		// If the table cannot be read, the method returns with mST unchanged and stores nothing.
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		}catch(Exception e){
			return;
		}

		// Strip the tone/pulse suffix from the dial prefix; it is appended again below
		if( 0 != mST.mScriptTable.mDialPrefix.length()){
			// The suffix is removed using the line kind still stored, before the radio value
			// changes it; ATDT under tone T becomes ATD, and if pulse P is now chosen, the end of
			// the method gives ATDP.
			if( mST.mLineKind == SIO_LINE_PSTN_PULSE){
				mST.mScriptTable.mDialPrefix
					= mST.mScriptTable.mDialPrefix.substring(0,mST.mScriptTable.mDialPrefix.length()
						- mST.mScriptTable.mPulse.length());
			}else{
				mST.mScriptTable.mDialPrefix
					= mST.mScriptTable.mDialPrefix.substring(0,mST.mScriptTable.mDialPrefix.length()
						- mST.mScriptTable.mTone.length());
			}
		}
                

		if(true == mHttpRequest.existence(sLINE_RADIO)){
			// Radio values outside 1201-1206 leave the line kind as stored.
			switch(mHttpRequest.getParam(iLINE_RADIO)){
			case iLINEKIND_TONE:{
				mST.mLineKind = SIO_LINE_PSTN_TONE;
				break;
			}
			case iLINEKIND_PULSE:{
				mST.mLineKind = SIO_LINE_PSTN_PULSE;
				break;
			}
			case iLINEKIND_INS64:{
				mST.mLineKind = SIO_LINE_ISDN_SWITCH;
				break;
			}
            case iLINEKIND_INS_LEASED:{
				mST.mLineKind = SIO_LINE_ISDN_LEASED;
				break;
			}
			case iLINEKIND_LEASED_ANALOG_TX:{
				mST.mLineKind = SIO_LINE_PSTN_LEASED_ORG;
				break;
			}
			case iLINEKIND_LEASED_ANALOG_RX:{
				mST.mLineKind = SIO_LINE_PSTN_LEASED_ANS;
				break;
			}
			default:{
			}
			}
		}
		if(true == mHttpRequest.existence(sEXTEND_AT_COMMAND)){
			mST.mScriptTable.mAtCommandTable.mUserInit = mHttpRequest.getParam(sEXTEND_AT_COMMAND);
		}
		if(true == mHttpRequest.existence(sLEASED_AT_COMMAND)){
			mST.mLeasedLineTable.mDialAtCommand = mHttpRequest.getParam(sLEASED_AT_COMMAND);
		}

		// The form values are stored before the connect mode is reconciled, and stored again at
		// the end with the derived fields.
		mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);

		RegistConnectMode mCM = mSit[1].getRegistConnectMode();
		int mConnectMode = mST.mConnectMode;
		
		// On a switched line kind (tone, pulse or ISDN), a connect mode with leased bit 4 or 5 is
		// swapped out: the circuit mode kept in RegistConnectMode becomes current, and the leased
		// mode is saved there instead.
		if( ( mST.mLineKind == SIO_LINE_PSTN_TONE)
		 ||   ( mST.mLineKind == SIO_LINE_PSTN_PULSE) 
		 ||   ( mST.mLineKind == SIO_LINE_ISDN_SWITCH) )  {

			if( true == IntegerEx.testBit(mConnectMode,iBIT_ISP_LERSED_LINE)
			||  true == IntegerEx.testBit(mConnectMode,iBIT_LERSED_LINE)){
				mST.mConnectMode = mCM.getCircuitBit(iSERIAL_PORT_NUMBER);
				mCM.allClearLeasedConnectMode(iSERIAL_PORT_NUMBER);
				mCM.setLeasedMode(
					mConnectMode,
					iSERIAL_PORT_NUMBER);
			}
		}
		else{
			// On any other line kind the reverse swap happens when a circuit mode is active, such
			// as ISP LAN: mST takes getLeasedBit, and the old mode is saved as the circuit mode.
			if( (true  == IntegerEx.testBit(mConnectMode,iBIT_DIALUP)
					&&   true  == IntegerEx.testBit(mConnectMode,iBIT_RAS_CLIENT) )
			||   true  == IntegerEx.testBit(mConnectMode,iBIT_ISP_LAN)
			||   true  == IntegerEx.testBit(mConnectMode,iBIT_LAN)
			||   true  == IntegerEx.testBit(mConnectMode,iBIT_RAS_SERVER) ){

				mST.mConnectMode = mCM.getLeasedBit(iSERIAL_PORT_NUMBER);
				mCM.allClearCircuitConnectMode(iSERIAL_PORT_NUMBER);
				mCM.setCircuitMode(mConnectMode,iSERIAL_PORT_NUMBER);
			}
		}	

		// The default-gateway flag follows the resulting mode, tested in this order: on for
		// dial-up with RAS client, ISP LAN or ISP leased line; off for RAS server; the user's own
		// setting for LAN or leased line. Any other mode leaves the flag unchanged.
		if (    (true == IntegerEx.testBit(mST.mConnectMode,iBIT_DIALUP)
   		  		 &&  true == IntegerEx.testBit(mST.mConnectMode,iBIT_RAS_CLIENT)) 
			||  (true == IntegerEx.testBit(mST.mConnectMode,iBIT_ISP_LAN))
			||  (true == IntegerEx.testBit(mST.mConnectMode,iBIT_ISP_LERSED_LINE)) ) {
	        mST.mSioStaticRoutingTable.mDefaultGatewayFlag = (short)shON_FLAG;
		}

		else if (true == IntegerEx.testBit(mST.mConnectMode,iBIT_RAS_SERVER)) {
	        mST.mSioStaticRoutingTable.mDefaultGatewayFlag = (short)shOFF_FLAG;
		}

		else if ((true == IntegerEx.testBit(mST.mConnectMode,iBIT_LAN))  
		        ||(true == IntegerEx.testBit(mST.mConnectMode,iBIT_LERSED_LINE))) {
	 		mST.mSioStaticRoutingTable.mDefaultGatewayFlag = mST.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag ;
		}

		// Keep-alive is turned off for dial-up with RAS client or for RAS server, and on for every
		// other mode.
		if (   (true == IntegerEx.testBit(mST.mConnectMode,iBIT_DIALUP)
   		  		 &&  true == IntegerEx.testBit(mST.mConnectMode,iBIT_RAS_CLIENT)) 
			|| (true == IntegerEx.testBit(mST.mConnectMode,iBIT_RAS_SERVER)) ) {
			mST.mPppTable.mKeepAlive.mUse = (short)shOFF_FLAG;
		}

		else {
			mST.mPppTable.mKeepAlive.mUse = (short)shON_FLAG;
		}

		// Re-adding the suffix for the current line kind keeps the stored prefix in its suffixed
		// form between requests, which the stripping step at the top relies on.
		if( 0 != mST.mScriptTable.mDialPrefix.length()){
			if( mST.mLineKind == SIO_LINE_PSTN_PULSE){
				mST.mScriptTable.mDialPrefix
					= mST.mScriptTable.mDialPrefix
					+ mST.mScriptTable.mPulse;
			}else{
				mST.mScriptTable.mDialPrefix
					= mST.mScriptTable.mDialPrefix
					+ mST.mScriptTable.mTone;
			}
		}
		mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);

	}


}
