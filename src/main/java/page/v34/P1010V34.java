/*
 * Runs the modem-selection page on V34 devices. On POST it applies an ISDN protocol choice and a
 * built-in modem's speaker volume, and on download it copies the chosen modem's AT commands, dial
 * strings and response codes into the serial port's script table, which it saves back to system
 * information table 1. On render, item 1101 lists the modems as HTML options. When no modem list
 * is cached in the system table, it builds the predefined list, caches it and numbers the options
 * from 65520, so processPOST can tell them from cached-list indices. Choosing a predefined named
 * modem clears that cache again, and when the device is not V34 or a step throws, both methods
 * defer to the parent page.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P1010V31ms;

import sit.v3.SystemInformationTable;

import system.ModemResponseCode;
import system.NwgDefinedModemInf;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v31.V31NwgModemInf;

import util.nwg.NwgManager;

/**
 * Overrides only processPOST and insertHTML; the constructor just records this module's version.
 */
public class P1010V34
	extends P1010V31ms
{
	/**
	 * Copied into mModuleVersion by the constructor so the page reports this module version.
	 */
	protected static final	String	sMODULE_VERSION = "3.405";					//	Module Version

	/**
	 * Constructor
	 * @param			operation						operation
	 * @param			httpdThread					httpd thread
	 * @param			httpRequest							http requestanalyzer
	 * @param			nwgManager						Nwg Manager
	 * @param			pageNumber						serial port number
	 * @param			previousPageNumber						page number
	 * @param			pit						Page Information table
	 * @param			sit							system information table
	 * @param			prm			page relation manager
	 */
	public
	P1010V34(
		  Operation							operation
		, HttpdThread						httpdThread
		, HttpRequestAnalyzer				httpRequest
		, NwgManager						nwgManager
		, int								pageNumber
		, int								previousPageNumber
		, PageInformationTable				pit[]
		, SystemInformationTable			sit[]
		, PageRelationManager				prm
		)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// Set after super so it overwrites whatever version the parent constructor stored.
		mModuleVersion = sMODULE_VERSION;

	}

	/**
	 * Post processing function
	 * @return			next page number
	 */
	public int
	processPOST()
	{
		//	Select Build - In Modem object
		blBuildInModemFlag = isBuildInModem(
								Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(),
								iSERIAL_PORT_NUMBER);

		// The built-in-modem flag is computed before the try so both the volume step and the
		// download step see it; any exception below is printed and control falls through to the
		// parent's processPOST.
		try {
			// Only V34 devices use this logic; for other devices, and for a V34 submit without
			// download, control reaches the parent's processPOST at the end.
			if (true == mNm.isV34(true)) {
				// Back leaves at once without touching the script table.
				if (true == mHttpRequest.existence("0108")) {	//	Back button ?
					return(endPage(true, 40, 2));
				}
				else {
					//	Get parameters
					super.getParameter();

					// ISDN re-selection applies only when a modem was chosen earlier (index -1
					// means none) and that modem offers ISDN protocols.
					mModemData = mSit[1].getModemInfRefData();
					if (null != mModemData) {
						if (-1 != mModemData.getSelectedModemIndex()) {
							// Parameter 502 carries the newly chosen ISDN protocol index for the
							// selected modem.
							int	iModem = mHttpRequest.getParam(502);
				
							if (0 != mModemData.getIsdnProtocolCount((short)mModemData.getSelectedModemIndex())) {
								// Drop the terminator and ISDN command that an earlier submit appended
								String	strIsdn = (new StringBuffer().append(mST.mScriptTable.mTerminator)
										.append(mModemData.getIsdnCommand(	(short)mModemData.getSelectedModemIndex(),
																			mModemData.getIsdnProtocolIndex((short)mModemData.getSelectedModemIndex())))).toString();
								// Example: if settings are S followed by terminator T and old
								// command C1, the suffix T+C1 is cut so S remains; the steps below
								// then give S+T+C2 for the new protocol, so repeated submits do
								// not stack commands.
								if (true == mST.mScriptTable.mAtCommandTable.mSettings.endsWith(strIsdn)) {
									mST.mScriptTable.mAtCommandTable.mSettings = mST.mScriptTable.mAtCommandTable.mSettings.substring(
											0, mST.mScriptTable.mAtCommandTable.mSettings.length() - strIsdn.length());
								}
								// The new index must be stored before the command is looked up
								// again, otherwise the old command would be appended back.
								mModemData.setIsdnProtocolIndex((short)mModemData.getSelectedModemIndex(), iModem);
				
								// Append terminator and ISDN command to AT command settings
								mST.mScriptTable.mAtCommandTable.mSettings = 
									(new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append(mST.mScriptTable.mTerminator)).toString();
				
								// The result is the settings without an earlier ISDN command +
								// terminator + command.
								mST.mScriptTable.mAtCommandTable.mSettings = 
									(new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings)
										.append(mModemData.getIsdnCommand(	(short)mModemData.getSelectedModemIndex(),
																			mModemData.getIsdnProtocolIndex((short)mModemData.getSelectedModemIndex())))).toString();

								//	Modem name
								mST.mModemName = (new StringBuffer().append(mModemData.getModemName((char)mModemData.getSelectedModemIndex()))
										.append(mModemData.getIsdnProtocolType((short)mModemData.getSelectedModemIndex(), iModem))).toString();
							}
						}
					}
				
					//	only Build-In-Modem
					String	strAtCommand = "";
					// Volume parameter 402 maps to the digits after ATM: 1211 to 0, 1212 to 1L1,
					// 1213 to 1L2, 1214 to 1L3; it is only applied for a built-in modem.
					if (true == mHttpRequest.existence("0402")) {
			        	int iVolume = mHttpRequest.getParam(402);
			
						if (true == blBuildInModemFlag) {
							switch (iVolume) {
								case	1211:	//	silence
									strAtCommand = (new StringBuffer().append(strAtCommand).append("0")).toString();
									break;
								case	1212:	//	low
									strAtCommand = (new StringBuffer().append(strAtCommand).append("1L1")).toString();
									break;
								case	1213:	//	middle
									strAtCommand = (new StringBuffer().append(strAtCommand).append("1L2")).toString();
									break;
								case	1214:	//	high
									strAtCommand = (new StringBuffer().append(strAtCommand).append("1L3")).toString();
									break;
								default:
									//	illegal
									break;
							}
							// An unknown volume value on a built-in modem stops the post with
							// error page 9901 before anything is saved.
							if (true == strAtCommand.equals("")) {
								return(endPage(true, 9901, 1));
							}
							// strAtCommand stays in scope for the download branch below, which
							// appends it after ATM.
							mST.mScriptTable.mAtCommandTable.mSettings = V31NwgModemInf.SetVolume(mST.mScriptTable.mAtCommandTable.mSettings, strAtCommand);
						}
					}
			
					//	Save Modem Data
					mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
				
					//	Download
					if(true == mHttpRequest.existence("0105")){
						// Reloaded so the download starts from the modem list currently cached in
						// the system table.
						mModemData = mSit[1].getModemInfRefData();
				
						// Without a selection, the error page gets detail code 1 for external
						// modems and 7 for built-in ones.
						if (false == mHttpRequest.existence("0501")){
		
							if (!blBuildInModemFlag) {
								return(endPage(true, iERROR_PAGE, 1, 1 ));
							}
							else {
								return(endPage(true, iERROR_PAGE, 1, 7 ));
							}
				
						}
						else if (null == mHttpRequest.getParam("0501")) {
							mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
							return(endPage(false, iTHIS_PAGE_NUMBER, 0));
						}
						else {
							//	Use MODEM Selection
							int iMODEM_NUMBER = mHttpRequest.getParam(501);
				
							// OnBoardModemFlag
							if (65520 <= iMODEM_NUMBER) {
								// Set Onboard Modem Data
								mModemData = (new NwgDefinedModemInf(blBuildInModemFlag, mNm)).getModemData();
								// Values of 65520 and above come from options built from the
								// predefined list; e.g. 65523 switches to that list and selects
								// its entry 3.
								iMODEM_NUMBER -= 65520;
							}
				
							// An out-of-range index redisplays without changes; e.g. with 5
							// modems, index 5 gives 6 > 5 and is rejected.
							if (mModemData.getMaxModemNumber() < iMODEM_NUMBER + 1) {
								return(endPage(false, iTHIS_PAGE_NUMBER, 0));
							}

							// Get Modem Name
							String	strModemName = mModemData.getModemName((char)iMODEM_NUMBER);
							// With an empty name the script table keeps its earlier commands and
							// response, though the empty name and the selected index are still
							// stored below.
							if ((0 == strModemName.length()) || (null == mModemData)) {
								;
							}
							else {
								//	Copy Modem Data to Script-Table
								mST.mScriptTable.mAtCommandTable.mInit		= mModemData.getAtCommandTable((char)iMODEM_NUMBER).mInit;
								mST.mScriptTable.mAtCommandTable.mSettings	= mModemData.getAtCommandTable((char)iMODEM_NUMBER).mSettings;
								mST.mScriptTable.mAtCommandTable.mAnswer	= mModemData.getAtCommandTable((char)iMODEM_NUMBER).mAnswer;
								mST.mScriptTable.mAtCommandTable.mHangup	= mModemData.getAtCommandTable((char)iMODEM_NUMBER).mHangup;
								mST.mScriptTable.mDialPrefix				= mModemData.getDialPrefix((short)iMODEM_NUMBER);
								mST.mScriptTable.mTerminator				= mModemData.getTerminator((short)iMODEM_NUMBER);
								mST.mScriptTable.mTone						= mModemData.getTone((short)iMODEM_NUMBER);
								mST.mScriptTable.mPulse						= mModemData.getPulse((short)iMODEM_NUMBER);
				
								//	only On-Board Modem
								if (true == blBuildInModemFlag) {
				
									// Append terminator and speaker volume command
									mST.mScriptTable.mAtCommandTable.mSettings = 
										(new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append(mST.mScriptTable.mTerminator)).toString();
									// For a built-in modem the volume command follows a
									// terminator, e.g. ATM1L2 for middle; when no volume was
									// posted strAtCommand is empty and plain ATM is added.
									mST.mScriptTable.mAtCommandTable.mSettings = 
										(new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append("ATM")).append(strAtCommand).toString();
								}
				
								// set response code (Modem Name check)
								if ( 0 == strModemName.compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)")){
									// Named predefined modems take their response strings from the
									// predefined table instead of the .inf file.
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
											("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
								}
								else if ( 0 == strModemName.compareTo("MICRO RESEARCH : MDS128TA (SYNC)")){
									// Each named modem below, unlike the standard entry, also
									// drops the cached modem list, so the next render of item 1101
									// rebuilds the predefined list with 65520-based values.
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
											("MICRO RESEARCH : MDS128TA (SYNC)");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( 0 == strModemName.compareTo("MICRO RESEARCH : MDS128TA (SYNC-MP)")){
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
											("MICRO RESEARCH : MDS128TA (SYNC-MP)");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( 0 == strModemName.compareTo("MICRO RESEARCH : MR560/V56 SERIES")){
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("MICRO RESEARCH : MR560/V56 SERIES");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("Built-in Modem : 56Kbps mode") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("Built-in Modem : 56Kbps mode");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("Built-in Modem : 33.6Kbps mode") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("Built-in Modem : 33.6Kbps mode");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("AIWA : TM-AD1283/ED1283 PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("AIWA : TM-AD1283/ED1283 PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("NEC : AtermIT PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("NEC : AtermIT PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("NTT : INS Mate V30Tower PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("NTT : INS Mate V30Tower PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("NTT-ME : MN128/MN128mini PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("NTT-ME : MN128/MN128mini PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("OMRON : MT128B-D PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("OMRON : MT128B-D PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else if ( true == strModemName.equals("OMRON : MT128S-DR(W)/(V)/(S) PPP 64K") ) {
									NwgDefinedModemInf nwgModemInf = new NwgDefinedModemInf(blBuildInModemFlag, mNm);
									mST.mScriptTable.mResponse = nwgModemInf.getDefinedModemResponse
										("OMRON : MT128S-DR(W)/(V)/(S) PPP 64K");
									// Delete Modem Information
									mSit[1].setModemInfRefData(null);
								}
								else
								{
									//	Get response from .inf file
									ModemResponseCode	modemResCode = new ModemResponseCode(
																	mSit[1].getInfFile(),
																	mSit[1].getModemNameData()
																	);
									// Other modems take their response from the .inf file, picked
									// by the same index used for the modem list.
									mST.mScriptTable.mResponse = modemResCode.getResponseCode(iMODEM_NUMBER);
								}
							}
							mST.mModemName = strModemName;
				
							// Stored so a later post finds the selection at the ISDN step; the
							// name then gets the current ISDN protocol type appended when the
							// modem has protocols.
							mModemData.setSelectedModemIndex(iMODEM_NUMBER);
							if (0 != mModemData.getIsdnProtocolCount((short)iMODEM_NUMBER)) {
								// Modem name
								mST.mModemName =(new StringBuffer().append(mST.mModemName)
													.append(	mModemData.getIsdnProtocolType(
																(short)iMODEM_NUMBER,
																mModemData.getIsdnProtocolIndex((short)iMODEM_NUMBER)
																)
													)).toString();
							}
				
							// Debug Write File
							debugModemDataWriteFile(iMODEM_NUMBER);
				
							// Dial Prefix Tone Pulse Setting
							if((0 != strModemName.length()) && (0 != mST.mScriptTable.mDialPrefix.length())){
								// Line kind 2 appends the pulse string to the dial prefix and any
								// other value the tone string, onto the prefix just copied from
								// the modem data; it is skipped when name or prefix is empty.
								if(2 == mST.mLineKind){// Line Kind : Pulse
									mST.mScriptTable.mDialPrefix = (new StringBuffer().append(mST.mScriptTable.mDialPrefix)
																	.append(mST.mScriptTable.mPulse)).toString();
								}
								else {
									mST.mScriptTable.mDialPrefix = (new StringBuffer().append(mST.mScriptTable.mDialPrefix)
																	.append(mST.mScriptTable.mTone)).toString();
								}
							}
							//	Save Modem Data
							mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
						}
						// After a download the page always redisplays itself rather than moving
						// on.
						return(endPage(false, iTHIS_PAGE_NUMBER, 0));
					}
				}
			}
		} catch(Exception e){
			// The exception is only printed; the parent's processPOST still runs below.
			e.printStackTrace();
		}
		// Reached when not V34, after an exception, or when a non-download submit has been saved;
		// the parent then does its own processing.
		return(super.processPOST());
	}

	/**
	 * Create next page HTML based on item number
	 * @param			id						item number
	 * @return			HTML string
	 */
	protected String
	insertHTML(
		  int								id
		)
	{
		//	Select Build - In Modem object
		blBuildInModemFlag = isBuildInModem(
				Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(),
				iSERIAL_PORT_NUMBER);

		// Stays null when no option is produced, and is returned as null for item 1101 in that
		// case.
		String	strHtml = null;

		try {
			if  (true == mNm.isV34(true)) {

				switch (id) {

					case	1101:	// *** Use Modem Selection
					{
						// Reloads the script table from the system table before the list is built.
						mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
			
						//	Standard modem entry for external modems
						if (true != blBuildInModemFlag) {
							// External modems always get the standard entry first with value
							// 65520, i.e. predefined entry 0 once decoded; the loops below skip
							// entries with that name so it is listed once.
							strHtml = (new String("<OPTION VALUE =65520 >-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)\r\n"));
						}

						mModemData = mSit[1].getModemInfRefData();
						// With no cached list, the predefined list is built and cached, and each
						// option value is 65520 plus its position, e.g. position 2 becomes 65522.
						if (null == mModemData) {
							mModemData = (new NwgDefinedModemInf(blBuildInModemFlag, mNm)).getModemData();
							mSit[1].setModemInfRefData(mModemData);

							char	Max = mModemData.getMaxModemNumber();
							for (int depth = 0; depth < Max; depth++) {
								if (mModemData.getModemName((char)depth).equals("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)")) {
									; // nothing to do
								}
								else {
									//	add for on board modem
									int			iModemNumber = 65520 + depth;
									String		strModemName = mModemData.getModemName((char)depth);
									strHtml =	(new StringBuffer().append(null == strHtml ? "" : strHtml)
													.append("<OPTION VALUE =")
													.append(iModemNumber)
													.append(" >")
													.append(strModemName)
													.append("\r\n"))
													.toString();
								}
							}
						}
						else {
							// With a cached list the option values are plain positions, which
							// processPOST uses directly as indices into that list.
							char	Max = mModemData.getMaxModemNumber();
							for (int depth = 0; depth < Max; depth++) {
								if (mModemData.getModemName((char)depth).equals("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)")) {
									; // nothing to do
								}
								else {
									String	strTmp = (new StringBuffer().append("<OPTION VALUE =").append(depth).append(" >")).toString();
									String	strHtmlTmp = (new StringBuffer().append(strTmp).append(mModemData.getModemName((char)depth))).toString();
									strHtml = (new StringBuffer().append(null == strHtml ? "" : strHtml).append(strHtmlTmp).append("\r\n")).toString();
								}
							}
						}
						break;
					}
					default:
					{
						strHtml = super.insertHTML(id);
						break;
					}
				}
				// V34 devices return here for every item, even when strHtml is null.
				return(strHtml);
			}

		} catch(Exception e){
			e.printStackTrace();
		}

		// For non-V34 devices or after an exception, the parent builds the HTML.
		return(super.insertHTML(id));
	}
}
