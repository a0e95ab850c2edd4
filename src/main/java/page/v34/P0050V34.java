/*
 * Serves a PPP dial-up settings page that adds a secondary DNS address, an extra AT command and an
 * automatic-DNS checkbox to its parent page, but only while mNm.isV34(true) holds; otherwise every
 * method defers to the parent, and editHTML blanks the added fields. The constructor loads the
 * serial-line table (mST) and multi-account user table (mMAUT) from slot 0 of mSit[1] into
 * mEditArea. insertHTML builds the modem option list and editHTML fills the form tags from
 * mPit[0].mFields. processPOST reads the posted form through getParameter, which writes the fields
 * back into mPit[0].mFields, then acts on whichever submit field is present: 0104 resets, 0102
 * uploads modem data, 0101 selects a modem and 0103 validates through UpdataErrorCheck and applies
 * the settings.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;

import page.v30.P0000V30;
import page.v30.P0050V30;
import page.v31ms.P0050V31ms;

import sit.v3.SystemInformationTable;

import system.EditBox;
import system.ModemInfoException;
import system.ModemResponseCode;
import system.NwgDefinedModemInf;
import system.NwgModemInf;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;
import system.v31.V31NwgModemInf;
import system.v34.V34NwgDefinedModemInf;

import util.com.CharacterDataEx;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * PPP setting page
 */
public class P0050V34 extends P0050V31ms {
  /**
   * module version
   */
  protected static final String sMODULE_VERSION = "3.405";
  /**
   * edit field number:secondary dns
   */
  protected static final String sSECONDARY_DNS = "0207";
  /**
   * Each field number comes as a string and int pair: the string form reads the posted value
   * through getParam, and the int form is matched against tag ids in editHTML.
   */
  protected static final int iSECONDARY_DNS= 207;

  /**
   * edit field number:dial strings after between ip address.
   */
  protected static final String sEXTRA_AT_COMMAND = "0208";
  /**
   * String form is read in getParameter; int form selects the extra-AT tag in editHTML.
   */
  protected static final int iEXTRA_AT_COMMAND= 208;

  /**
   * edit field number:AdvantageDns Flag
   */
  protected static final String sAUTO_DNS_CHECKBOX = "0301";
  /**
   * The posted checkbox becomes mAdvantageDnsFlag, and editHTML marks the box CHECKED when that
   * flag is 1.
   */
  protected static final int iAUTO_DNS_CHECKBOX = 301;

 /**
   * paragraph number:secondary dns
   */
  protected static final String sSECONDARY_DNS_PARAGRAPH = "1503";
  /**
   * Paragraph ids appear only in the non-V34 branch of editHTML, where the paragraph is replaced
   * by an empty string.
   */
  protected static final int iSECONDARY_DNS_PARAGRAPH= 1503;

 /**
   * paragraph number:dial strings after between ip address.
   */
  protected static final String sEXTRA_AT_PARAGRAPH = "1504";
  protected static final int iEXTRA_AT_PARAGRAPH= 1504;

   /**
   * paragraph number:auto dns server
   */
  protected static final String sAUTO_DNS_PARAGRAPH = "1505";
  protected static final int iAUTO_DNS_PARAGRAPH= 1505;

  /**
   * error code:secondary dns
   */
  protected static final String sERROR_SECONDARY_DNS = "12";
  /**
   * Matches the fourth endPage argument that UpdataErrorCheck uses for a bad secondary DNS
   * address.
   */
  protected static final int iERROR_SECONDARY_DNS = 12;

  /**
   * error code:dial strings after between ip address
   */
  protected static final String sERROR_EXTRA_AT_COMMAND = "13";
  /**
   * Matches the fourth endPage argument for an extra AT command that fails certify for any reason
   * other than last error 2.
   */
  protected static final int iERROR_EXTRA_AT_COMMAND= 13;

  /**
   * error code:over length of dial strings after between ip address
   */
  protected static final String sERROR_OVER_LENGTH_EXTRA_AT = "14";
  /**
   * Matches the fourth endPage argument used when the extra AT command reports last error 2.
   */
  protected static final int iERROR_OVER_LENGTH_EXTRA_AT = 14;


  /**
   * edit area
   */
  protected P0050V34EditArea mEditArea;

  /**
   * Constructor
   */
  public P0050V34(final Operation operation, final HttpdThread httpdThread,
                     final HttpRequestAnalyzer httpRequest,final NwgManager nwgManager, final int pageNumber, 
						final int previousPageNumber, final PageInformationTable pit[],
						final SystemInformationTable[] sit,final PageRelationManager prm) {
      // The parent builds the page first, so mNm, mSit and the other shared fields exist before
      // this class reads them.
      super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

      // Any exception is printed and swallowed, so construction always completes; mEditArea is
      // only created on a V34 gateway.
      try {
		if( true == mNm.isV34( true ) ){
		  mST   = mSit[ 1 ].getSioTable(0);
		  mMAUT = mSit[ 1 ].getMultiAccountUserTable(0);

		  mEditArea = new P0050V34EditArea();
		  int i=0;
		  // The account ID goes into slot 3, and the stored password fills both slots 0 and 1;
		  // UpdataErrorCheck later runs compare() on this box and reads the password back through
		  // getPassword(2,false).
		  mEditArea.ISP_UPBox.setEditData(3, mMAUT.mAccount.mId);
		  mEditArea.ISP_UPBox.setEditData(0, mMAUT.mAccount.mPassword);
		  mEditArea.ISP_UPBox.setEditData(1, mMAUT.mAccount.mPassword);
		  
		  // i is 0 here, so only the first dial number is edited; UpdataErrorCheck writes it back
		  // to mDialNumber[0].
		  mEditArea.AP_EBox                     .setDialNumber( mMAUT.mDialNumber[i] );
		  
		  mEditArea.PD_EBox                                .setIp(  mMAUT.mDnsTable.mPrimary      );
		  
		  mEditArea.mLineKind          = mST.mLineKind;	
		  // Entry index 2's kind is carried in the edit area, and UpdataErrorCheck writes it back
		  // to the same entry.
		  mEditArea.mEntryKind = mMAUT.mConnectParameterTable.mEntry[ 2 ].mEntryKind;
		  
		  mEditArea.SecondaryDns.setIp( mMAUT.mDnsTable.mSecondary  );
		  
		  mEditArea.ExtraAtCommand.setEditData  (    mMAUT.mUserInit );
		  
		  // The checkbox reflects mAdvantageDhcpClient; UpdataErrorCheck stores the posted flag
		  // back into that field.
		  mEditArea.mAdvantageDnsFlag  = mMAUT.mDnsTable.mAdvantageDhcpClient;
		}
    } catch( Exception e ) { e.printStackTrace(); }
  }

  /**
   * exec post method
   *
   * @return  result of the page to display
   */
  public int processPOST() {
      // On any exception, on a non-V34 gateway, or when none of the 0102/0101/0103 submit fields
      // is present, control reaches super.processPOST() at the end.
      try {
		  if( true == mNm.isV34( true ) ){
			// Oversized form data is rejected before any table or edit-area state changes.
			if (false == mHttpRequest.isCorrectData()) {
			  // fail:big field
			  return endPage(false, 9005, 1, 11);
			}
                     
			 // exist:modem reset
			if (true == mHttpRequest.existence("0104")) {
			  // clear modem data
			  mSit[ 1 ].setModemInfRefData( null );

			  // system wait
			  return endPage(true, 10, 2);
			}
                         
			// webpage request 
			getParameter(mEditArea);
                         
			// This ISDN adjustment runs on every V34 POST that gets past the reset check, before
			// the submit field is examined, and only when a modem was selected earlier (index
			// other than -1).
			mModemData = mSit[ 1 ].getModemInfRefData();
			if( null != mModemData){
			  if(-1 != mModemData.getSelectedModemIndex() ){
				int protocolIndex,isdnAmount;
				  
				//If you use ISDN card, then change protocol.
				protocolIndex = mHttpRequest.getParam( 502 );
				// getSelectedModemIndex() returns an int, so it is narrowed to short for the ISDN
				// lookups and to char for getModemName.
				isdnAmount = mModemData.getIsdnProtocolCount( (short)mModemData.getSelectedModemIndex() );
				// A count of 0 means the modem has no ISDN protocols and nothing changes.
				// Otherwise the protocol from field 502 is stored, and mSettings gains the
				// terminator followed by that protocol's command; with settings "A", terminator
				// "T" and command "X", the result is "ATX".
				if(0 != isdnAmount ){
				  //Change protocol
				  mModemData.setIsdnProtocolIndex( (short)mModemData.getSelectedModemIndex(), protocolIndex );
                      
				  //Change Terminator
				  mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append( mST.mScriptTable.mAtCommandTable.mSettings ).append(  mST.mScriptTable.mTerminator ).toString();
                        
				  //Set ISDN AT command
				  mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append( mST.mScriptTable.mAtCommandTable.mSettings ).append( mModemData.getIsdnCommand( (short)mModemData.getSelectedModemIndex(), mModemData.getIsdnProtocolIndex( (short)mModemData.getSelectedModemIndex() ) ) ).toString();
                        
				  // The displayed name becomes the base modem name followed by the protocol type
				  // for the index just posted.
				  mST.mModemName=new StringBuffer().append( mModemData.getModemName( (char)mModemData.getSelectedModemIndex() ) ).append( mModemData.getIsdnProtocolType( (short)mModemData.getSelectedModemIndex(),protocolIndex) ).toString();
				}
			  }
			}
                                         
			// blBuildInModemFlag is the value insertHTML last computed from the OEM code; for a
			// built-in modem the volume in mSettings is set through SetVolume with "1L2".
			if( true == blBuildInModemFlag ){
			  mST.mScriptTable.mAtCommandTable.mSettings = V31NwgModemInf.SetVolume(mST.mScriptTable.mAtCommandTable.mSettings, "1L2");
			}
                         
			// Upload path: the modem description file from field 1001 replaces the stored modem
			// list, and the page is shown again without applying anything.
			if (true == mHttpRequest.existence("0102")) {
			  try {
				byte[] bytes = mHttpRequest.getByteArray("1001");
				// fail:input character
				if (false == CharacterDataEx.checkTextData(bytes)) {
				  return endPage(false, 9005, 1, 3);
				}
				// The bytes are decoded as Shift JIS; if the JVM lacks that charset, the
				// UnsupportedEncodingException below shows the same error page as a parse failure.
				String str = new String(bytes, "SJIS");
				// generate modem configuration information
				mModemAnalysis = new NwgModemInf(str);

				// get modem configuration information
				mModemData = mModemAnalysis.getModemData();
				// -1 marks no selection, so the ISDN block above stays inactive until the user
				// picks a modem from the new list.
				mModemData.setSelectedModemIndex(-1);

				// set modem configuration information
				mSit[ 1 ].setInfFile(mModemAnalysis.getInfFile());
				// The inf file and name data stored here are what ModemResponseCode reads later
				// when the selected modem is not one of the named defined entries.
				mSit[ 1 ].setModemNameData(mModemAnalysis.getModemNameData());
				// Only the extracted data is kept; the parser object itself is released.
				mModemAnalysis = null;
				mSit[ 1 ].setModemInfRefData(mModemData);
			  } catch (ModemInfoException e) {
				// Parse failures and encoding failures both end on error page 3.
				V30SystemProperty.println( 2, e.toString() );
				// display error page
				return endPage(false, 9005, 1, 3);
			  } catch (UnsupportedEncodingException e) {
				V30SystemProperty.println( 2, e.toString() );
				// display error page
				return endPage(false, 9005, 1, 3);
			  }
			  // A successful upload redisplays page 50 so the user can pick a modem from the new
			  // list.
			  return endPage(false, 50, 0);
			}
                         
			// selection:modem select
			if (true == mHttpRequest.existence("0101")) {                             
			  // The selection is resolved against whatever reference data mSit[1] holds, which may
			  // be null after a reset or after a named defined modem was chosen.
			  mModemData = mSit[ 1 ].getModemInfRefData();

			  // check error when model unregistered
			  if (false == mHttpRequest.existence("0501")) {
				// A missing select field (0501) gives error 6 for an external modem and error 8
				// for a built-in one.
				if (false == blBuildInModemFlag) {
				    // fail:input character
				    return endPage(true, 9005, 1, 6);
				} else {
				    // fail:input modem model
				    return endPage(true, 9005, 1, 8);
				}
                         
			  }
                         
			  // error check
			  if ( mHttpRequest.getParam("0501") == null ) {// error
				// screen shift
				mSit[ 1 ].setSioTable(mST, 0);
				// A select field with no value saves mST unchanged and redisplays the page.
				return endPage(false, 50, 0);
			  } else { 
				// get parameter
				int modemIndex = mHttpRequest.getParam(501);
                                
				// modem information use registered
				if (0xFFF0 <= modemIndex ) {
				  // create modem information reference data
				  V34NwgDefinedModemInf modem34=new NwgDefinedModemInf(blBuildInModemFlag, mNm);
				  // Indices of 0xFFF0 (65520) and above come from the option list insertHTML
				  // builds when no reference data exists, where each option value is 65520+i. The
				  // defined-modem list is rebuilt and the offset is removed, so 65523 becomes
				  // index 3.
				  mModemData = modem34.getModemData();

				  // shift
				  modemIndex = modemIndex - 0xFFF0;
				}
		  
				// error:modem information not existence
				if (mModemData.getMaxModemNumber() < modemIndex+1) {
				  // An index past the end of the list redisplays the page unchanged; with 5
				  // modems, index 5 gives 5 < 6 and returns here.
				  return endPage(false, 50, 0 );
				}
                        
				// get model name
				String modemName = mModemData.getModemName( (char)modemIndex );
                                
				// set script and response code only when a model name exists
				if ((0 != modemName.length()) && null != mModemData) {
					// set script
					mST.mScriptTable.mAtCommandTable.mInit = mModemData.getAtCommandTable((char)modemIndex).mInit;
					// All script fields (init, settings, answer, hangup, dial prefix, terminator,
					// tone, pulse) are copied from the chosen modem, replacing the previous
					// modem's script.
					mST.mScriptTable.mAtCommandTable.mSettings = mModemData.getAtCommandTable((char)modemIndex).mSettings;
					mST.mScriptTable.mAtCommandTable.mAnswer = mModemData.getAtCommandTable((char)modemIndex).mAnswer;
					mST.mScriptTable.mAtCommandTable.mHangup = mModemData.getAtCommandTable((char)modemIndex).mHangup;
					mST.mScriptTable.mDialPrefix = mModemData.getDialPrefix((short)modemIndex);
					mST.mScriptTable.mTerminator = mModemData.getTerminator((short)modemIndex);
					mST.mScriptTable.mTone=mModemData.getTone((short)modemIndex);
					mST.mScriptTable.mPulse=mModemData.getPulse((short)modemIndex);
	                                
					// A built-in modem also gets the terminator and then "ATM1L2" appended to its
					// settings string.
					if (true == blBuildInModemFlag) {
					    // if using built-in modem
					    mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append( mST.mScriptTable.mAtCommandTable.mSettings ).append( mST.mScriptTable.mTerminator ).toString();
					    mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append( mST.mScriptTable.mAtCommandTable.mSettings ).append( "ATM1L2" ).toString();
					}
	                                
					//modem and response code
					if(0 == modemName.compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" ) ){
					  // Each named defined entry takes its response table from the defined-modem
					  // list. Every named entry except the standard one also clears the reference
					  // data, so the next insertHTML rebuilds the list with 65520-offset option
					  // values.
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse=modemInf.getDefinedModemResponse("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
					}else if (0 == modemName.compareTo("MICRO RESEARCH : MDS128TA (SYNC)")) {
					    V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					    mST.mScriptTable.mResponse=modemInf.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC)");
					    mSit[ 1 ].setModemInfRefData( null );                          
					}else if (0 == modemName.compareTo("MICRO RESEARCH : MDS128TA (SYNC-MP)")) {
					    V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					    mST.mScriptTable.mResponse=modemInf.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC-MP)");
					    mSit[ 1 ].setModemInfRefData( null );                          
					}else if (0 == modemName.compareTo("MICRO RESEARCH : MR560/V56 SERIES")){
					    V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					    mST.mScriptTable.mResponse=modemInf.getDefinedModemResponse("MICRO RESEARCH : MR560/V56 SERIES");
					    mSit[ 1 ].setModemInfRefData( null ); 
					} else if ( true == modemName.equals("Built-in Modem : 56Kbps mode" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("Built-in Modem : 56Kbps mode" );
					  mSit[ 1 ].setModemInfRefData( null ); 
					} else if ( true == modemName.equals("Built-in Modem : 33.6Kbps mode" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("Built-in Modem : 33.6Kbps mode" );
					  mSit[ 1 ].setModemInfRefData( null );
					
					} else if ( true == modemName.equals("AIWA : TM-AD1283/ED1283 PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("AIWA : TM-AD1283/ED1283 PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					  
					} else if ( true == modemName.equals("NEC : AtermIT PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("NEC : AtermIT PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					  
					} else if ( true == modemName.equals("NTT : INS Mate V30Tower PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);                                 mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("NTT : INS Mate V30Tower PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					  
					} else if ( true == modemName.equals("NTT-ME : MN128/MN128mini PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("NTT-ME : MN128/MN128mini PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					  
					} else if ( true == modemName.equals("OMRON : MT128B-D PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("OMRON : MT128B-D PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					 
					} else if ( true == modemName.equals("OMRON : MT128S-DR(W)/(V)/(S) PPP 64K" ) ) {
					  V34NwgDefinedModemInf modemInf = new NwgDefinedModemInf(blBuildInModemFlag,mNm);
					  mST.mScriptTable.mResponse = modemInf.getDefinedModemResponse("OMRON : MT128S-DR(W)/(V)/(S) PPP 64K" );
					  mSit[ 1 ].setModemInfRefData( null );
					} else {
					  // Any other name is looked up in the uploaded inf file and name data, using
					  // the plain list index.
					  ModemResponseCode modem = new ModemResponseCode(mSit[ 1 ].getInfFile(), mSit[ 1 ].getModemNameData());
					  mST.mScriptTable.mResponse = modem.getResponseCode(modemIndex);				  
					}
				}
                                
				// The name is stored even when empty; UpdataErrorCheck then refuses to apply it
				// with error 4.
				mST.mModemName = modemName;
                            
				// set selected_index
				mModemData.setSelectedModemIndex(modemIndex);
                                
				//ISDN card
				if (0 != mModemData.getIsdnProtocolCount( (short)modemIndex ) ){
				  // An ISDN-capable modem gets its current protocol type appended to the stored
				  // name, the same way as in the adjustment at the top of processPOST.
				  mST.mModemName = new StringBuffer().append( mST.mModemName ).append( mModemData.getIsdnProtocolType( (short)modemIndex,mModemData.getIsdnProtocolIndex( (short)modemIndex ) ) ).toString();
				}
                                
				// With a non-empty prefix, line kind 2 appends the pulse string and any other kind
				// appends the tone string; for example, prefix "ATD" plus a tone string "T" gives
				// "ATDT".
				if( (0 != modemName.length()) && (0 != mST.mScriptTable.mDialPrefix.length()) ){
				  if((mST.mLineKind == 2)){
					mST.mScriptTable.mDialPrefix = new StringBuffer().append( mST.mScriptTable.mDialPrefix ).append( mST.mScriptTable.mPulse ).toString();
				  }else{
					mST.mScriptTable.mDialPrefix = new StringBuffer().append( mST.mScriptTable.mDialPrefix ).append( mST.mScriptTable.mTone ).toString();
				  }
				}
			  }                        
			  // SetParam
			  mSit[ 1 ].setSioTable(mST, 0);
			  // Both tables are written back to slot 0 before the page is shown again.
			  mSit[ 1 ].setMultiAccountUserTable(mMAUT, 0);
                         
			  return endPage(false, 50, 0);
			}
                     
			// Apply path: validation runs first, and only a clean result changes the running
			// configuration.
			if (true == mHttpRequest.existence("0103")) {
                         
			  // check UpdataError
			  int updateErrorNumber = UpdataErrorCheck(mEditArea);
			  // A non-zero value is already an endPage result, so it is returned as is.
			  if(0 != updateErrorNumber){
			    return updateErrorNumber;
			  }
                         
			  // The account is marked as in use, the default gateway flag is set, and the line is
			  // marked alive before saving.
			  mMAUT.mUse = (short)1;
			  mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 1;

			  mST.mAlive = 1;

			  //set parameters
			  mSit[ 1 ].setSioTable(mST, 0);
			  // This first save stores the tables before terminators are added; the save after the
			  // entry-kind loop stores the terminated strings that setSIT receives.
			  mSit[ 1 ].setMultiAccountUserTable(mMAUT, 0);

			  //modem information reference data set to null...
			  mSit[ 1 ].setModemInfRefData(null);
                         
			  // each terminator
			  mST.mScriptTable.mAtCommandTable.mSettings = addTerminator(mST.mScriptTable.mAtCommandTable.mSettings, mST.mScriptTable.mTerminator);
			  // Each script string is passed through addTerminator with the current script
			  // terminator: init, user init, dial number, leased-line command, the account's user
			  // init, and its first dial number.
			  mST.mScriptTable.mAtCommandTable.mUserInit = addTerminator(mST.mScriptTable.mAtCommandTable.mUserInit, mST.mScriptTable.mTerminator);
			  mST.mNetworkDialupTable.mDialNumber = addTerminator(mST.mNetworkDialupTable.mDialNumber, mST.mScriptTable.mTerminator);
			  
			  mST.mLeasedLineTable.mDialAtCommand = addTerminator(mST.mLeasedLineTable.mDialAtCommand, mST.mScriptTable.mTerminator);

			  String str = mST.mScriptTable.mTerminator;
			  mMAUT.mUserInit = addTerminator(mMAUT.mUserInit, str);
			  mMAUT.mDialNumber[0] = addTerminator(mMAUT.mDialNumber[0], str);

				// Entry 0 gets bit 0x80 set. Entries 1 and 2 get bit 0x80 replaced by a copy of
				// bit 0x40 shifted up; 0x41 becomes 0x41|0x80 = 0xC1, and 0x81 becomes 0x01.
				for( int i = 0; i < 3; i++ ){
					if( i%3==0 ){
						if( V30SystemProperty.isDebug() ){
							mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind=(byte)(mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind | 0x80);
						}else{
							mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind=(byte)(mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind | 0x80);
						}
					}else{
						if( V30SystemProperty.isDebug() ){
							mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind=
							(byte)( 
							( mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind & 0x7f ) 
							| 
							( ( mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind & 0x40 )<<1)
							);
						}else{
							mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind=(byte)(
							( mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind & 0x7f ) 
							| 
							( ( mMAUT.mConnectParameterTable.mEntry[ i%3 ].mEntryKind & 0x40 )<<1)
							);

						}
					}
				}
                         
			  // setparam
			  mSit[ 1 ].setSioTable(mST, 0);
			  // The tables are saved again so the terminator and entry-kind changes reach mSit[1]
			  // before it is handed to the manager.
			  mSit[ 1 ].setMultiAccountUserTable(mMAUT, 0);
                        
			  // connect
			  try {
				// A rejected configuration shows page 8170 and skips research().
				mNm.setSIT(mSit[ 1 ]);
			  } catch (NwgException e) {
				return endPage(false, 8170, 1);
			  }                        
			  
			  // After the manager accepts the table, research() runs and page 10 is shown.
			  mNm.research();
			  return endPage(false, 10, 2);
			}
		  }  
      } catch( Exception e ) { e.printStackTrace(); }
      // Reached on non-V34 gateways, on exceptions, and on POSTs with none of the handled submit
      // fields.
      return super.processPOST();
  }
   
  /**
   * insert html
   *
   * @param tag number
   */
  protected String insertHTML( int id ){
    String str = null;

    // The built-in flag is recomputed from the OEM code on each render; processPOST relies on the
    // value set here.
    blBuildInModemFlag = isBuildInModem( Integer.valueOf( mSit[ 1 ].getSystemCommonTable().mOemCode ).intValue(),0 );
	
    try{
      if( true == mNm.isV34( true ) ){
		// Only tag 1101, the modem option list, is built here; all other tags come from the
		// parent.
		switch( id ){
			  case 1101:
				mST = mSit[ 1 ].getSioTable(0);
				if (true != blBuildInModemFlag) {
					// The standard modem entry is always emitted first with value 65520 for an
					// external modem; a built-in modem starts with an empty list.
					str = "<OPTION VALUE =65520 >-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)\r\n";
				} else {
					str = "";
				}

				  mModemData = mSit[ 1 ].getModemInfRefData();
				  // With no reference data, the defined-modem list is built and stored, and each
				  // entry other than the standard one gets value 65520+i; processPOST recognises
				  // this offset and subtracts it.
				  if( null == mModemData ){
					V34NwgDefinedModemInf modem34=new NwgDefinedModemInf( blBuildInModemFlag, mNm );
					mModemData = modem34.getModemData();
					mSit[ 1 ].setModemInfRefData(mModemData);
					
					
					final char cMaxModemNumber= (char)mModemData.getMaxModemNumber();
					for( int i=0; i<cMaxModemNumber; i++ ){
					  if( (0 != mModemData.getModemName( (char)i).compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" )) ){
						int iProviderNo= 65520+i;
						String sTmpString = mModemData.getModemName( (char)i );
						
						str = new StringBuffer().append( str ).append( "<OPTION VALUE =" ).append(  iProviderNo ).append(		" >" ).append( sTmpString ).append( "\r\n" ).toString();
					  }
					}	
				  }else{
					// With stored reference data, option values are plain indices 0..max-1, which
					// processPOST uses directly against that stored list.
					final char cMaxModemNumber = (char)mModemData.getMaxModemNumber();
					
					for (int i = 0; i < cMaxModemNumber; i++) {
					  if( (0 != mModemData.getModemName( (char)i).compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)" )) ){						   
					    String sTemp = new StringBuffer().append("<OPTION VALUE =").append( i ).append( " >" ).toString();
					    sTemp = new StringBuffer().append( sTemp ).append( mModemData.getModemName( (char)i ) ).toString();
					    str = new StringBuffer().append( str ).append( sTemp ).append( "\r\n" ).toString();
					  }
					}
				  }
				break;
			  default:
				str = super.insertHTML( id );
				break;
		  }
		// On a V34 gateway, the string built here (or the parent's string) is returned directly.
		return str;
	  }
     }catch( Exception e ) { e.printStackTrace(); }

    // Non-V34 gateways, and renders that threw, fall back to the parent's HTML.
    return super.insertHTML( id );
  }

  /**
   * exec insert HTML
   *
   * @param tag number
   * @param original string
   */
  protected String editHTML( int id, String sHtml ){
    try{
      if( true == mNm.isV34( true ) ){
		// The edit area is refreshed from mPit[0].mFields first, so tags show the values
		// getParameter last saved.
		mEditArea.setFields(mPit[ 0 ].mFields);
		switch( id ){
			  case iSECONDARY_DNS:	//Secondary Dns
				sHtml = mEditArea.SecondaryDns.getHtmlTag(  sHtml );
				break;
			  case iEXTRA_AT_COMMAND:	//extra at command
				sHtml = mEditArea.ExtraAtCommand.getHtmlTag(  sHtml );
				break;
			  case iAUTO_DNS_CHECKBOX:
				// Only a flag of exactly 1 marks the checkbox; any other value leaves it
				// unchecked.
				if(1 == mEditArea.mAdvantageDnsFlag){
				  sHtml = P0000V30.insertString( sHtml, "CHECKED" );
				}
				break;
			  
			  default:
				sHtml = super.editHTML( id, sHtml );
				break;
		  }
	  }else{
		// Non-V34 gateways get the added fields and their paragraphs replaced by empty strings, so
		// those form parts do not render.
		switch( id ){
			  case iSECONDARY_DNS:		
			  case iEXTRA_AT_COMMAND:	
			  case iAUTO_DNS_CHECKBOX:
			  case iSECONDARY_DNS_PARAGRAPH:	
			  case iEXTRA_AT_PARAGRAPH:	
			  case iAUTO_DNS_PARAGRAPH:
			    sHtml="";
				break;
			 
			  default:
				sHtml = super.editHTML( id, sHtml );
				break;
		  }
	  }	  
		return sHtml;
    }catch( Exception e ) { e.printStackTrace(); }
    // After an exception, the input string is returned, possibly already changed by the case that
    // was running.
    return sHtml;
  }
  
  protected void getParameter(P0050V34EditArea areaEdit){
    // The parent reads the shared fields first; the three added fields are then read on top of
    // them.
    super.getParameter(areaEdit);
	try{

		if( true == mNm.isV34( true ) ){
			// The fields are loaded from mPit[0] first, so values the parent just read are kept
			// before the added ones are overwritten.
			areaEdit.setFields(mPit[ 0 ].mFields);
		    areaEdit.SecondaryDns.setEditData( mHttpRequest.getParam(sSECONDARY_DNS) );
			areaEdit.ExtraAtCommand.setEditData( mHttpRequest.getParam(sEXTRA_AT_COMMAND) );
			// processPOST passes mEditArea, so writing the flag to mEditArea updates the same
			// object as areaEdit in that call.
			mEditArea.mAdvantageDnsFlag  =(short)getCheckBox( mHttpRequest.getParam(sAUTO_DNS_CHECKBOX),1,0 );
			// The combined fields are saved back so editHTML and UpdataErrorCheck later see the
			// posted values.
			mPit[ 0 ].mFields = areaEdit.getFields();
		}
	}catch( Exception e ) { e.printStackTrace(); }
}
/***********************************************************************************************
   * update error type
   *
   * @param update area
   * @return  0 if no error, otherwise the error page result
   */
  protected int UpdataErrorCheck(final  P0050V34EditArea PageArea) {
	// Checks run in a fixed order and the first failure returns its endPage result. Values that
	// passed earlier checks are already written into mMAUT; 0 is also returned when an exception
	// is caught.
	try{
		if( true == mNm.isV34( true ) ){
			PageArea.setFields(mPit[ 0 ].mFields);
			  
			// An empty modem name, meaning no modem was selected or the selection had no name,
			// gives error 4.
			if(0 == mST.mModemName.length() ){
				return endPage(false, 9005, 1, 4);
			}
		   //user name.compare password chk
		   if(!PageArea.ISP_UPBox.compare() ){
				// Error 1 is returned when ISP_UPBox.compare() fails for the user name and
				// password pair.
				return endPage(false, 9005, 1, 1);
			}

			//user name.password(basic certification)
			if(!PageArea.ISP_UPBox.certify(false,true)){
				// The error type and last error pick the page: type 3 with last error 2 gives 7,
				// type 2 with 5 gives 10, type 2 with 2 gives 9, and anything else gives 5.
				if ((3 == PageArea.ISP_UPBox.getErrorType()) && (2 == PageArea.ISP_UPBox.getLastError(PageArea.ISP_UPBox.getErrorType()))) {
					// fail:convert exist auth_prtcl not md5chap
					return endPage(false, 9005, 1, 7);									
				} else if ((2 == PageArea.ISP_UPBox.getErrorType()) && (5 == PageArea.ISP_UPBox.getLastError(PageArea.ISP_UPBox.getErrorType()))) {
					// fail:full controlbyte
					return endPage(false, 9005, 1, 10);									
				} else if ((2 == PageArea.ISP_UPBox.getErrorType()) && (2 == PageArea.ISP_UPBox.getLastError(PageArea.ISP_UPBox.getErrorType()))) {
					// fail:expansion characters
					return endPage(false, 9005, 1, 9);									
				} else {
					// fail:big character
					return endPage(false, 9005, 1, 5);									
				}
			}
			mMAUT.mAccount.mId=PageArea.ISP_UPBox.getEditData(3);
			// The ID is taken from slot 3, the slot the constructor filled, and the password is
			// read through getPassword(2,false).
			mMAUT.mAccount.mPassword=PageArea.ISP_UPBox.getPassword(2,false);
			  
			//Access Point dialed number oper error chk
			if(!PageArea.AP_EBox.certify(false)){
				//parameter error(dial #)
				return endPage(false, 9005, 1, 0);									
			}
			
			// Only the first dial number is edited, matching the constructor's mDialNumber[0].
			mMAUT.mDialNumber[ 0 ] = PageArea.AP_EBox.getDialNumber();
			   
			//primary dns address basic chk
			if(!PageArea.PD_EBox.certify(true) ){
				//parameter error(primary dns)
				return endPage(false, 9005, 1, 2);									
			}
			// The primary DNS address is written only after certify(true) passes.
			mMAUT.mDnsTable.mPrimary = PageArea.PD_EBox.getIp();
		   
			//secondary Dns address basic chk
			if(!PageArea.SecondaryDns.certify(true) ){
				//parameter error(secondary dns)
				return endPage(false, 9005, 1, 12);									
			}
			// The auto-DNS flag is stored together with the secondary DNS address.
			mMAUT.mDnsTable.mSecondary = PageArea.SecondaryDns.getIp();
			mMAUT.mDnsTable.mAdvantageDhcpClient = PageArea.mAdvantageDnsFlag;
			   
			 //primary,Secondary dns address zero chk
			if( (PageArea.PD_EBox.getIp().getHostAddress().equals("0.0.0.0")) &&  (PageArea.SecondaryDns.getIp().getHostAddress().equals("0.0.0.0") )){
				if( 1 != PageArea.mAdvantageDnsFlag ){
					//parameter error(primary dns)
					return endPage(false, 9005, 1, 2);						
				}	
			}

			// A DNS address equal to the LAN address of LAN table 0 is rejected: code 2 for the
			// primary and code 12 for the secondary.
			InetAddress lanIPAddress=mSit[ 1 ].getLanTable(0).mIpAddress;
				if(PageArea.PD_EBox.getIp().getHostAddress().equals(lanIPAddress.getHostAddress())){
				  return endPage(false, 9005, 1, 2);	
			}
				
			if(PageArea.SecondaryDns.getIp().getHostAddress().equals(lanIPAddress.getHostAddress())){
				  return endPage(false, 9005, 1, 12);	
			}

			//EXTRA at command
			if (!PageArea.ExtraAtCommand.certify(true)) {
				// ATcommand length,controlbyte not permit period
				if(PageArea.ExtraAtCommand.getLastError() == 2){
					// Last error 2 maps to the over-length code 14; the edit area caps this box at
					// 100 characters.
					return endPage(false, 9005, 1, 14);
				}
				// Any other certify failure of the extra AT command gives error 13.
				return endPage(false, 9005, 1, 13);
			}

			// The value saved is getAt(), not the raw edit text, and processPOST later appends the
			// terminator to it.
			mMAUT.mUserInit = PageArea.ExtraAtCommand.getAt();
			
			// The line kind is copied back; processPOST reads it as mST.mLineKind when choosing
			// pulse or tone.
			mST.mLineKind   = PageArea.mLineKind;

			// When bit 0x80 is set, the kind is ORed with bEntryKindValue[2]; otherwise it is
			// stored unchanged.
			if( 0!=(0x80 & PageArea.mEntryKind)){
				mMAUT.mConnectParameterTable.mEntry[ 2 ].mEntryKind=(byte)(PageArea.mEntryKind | bEntryKindValue[2]);
			}else{
				mMAUT.mConnectParameterTable.mEntry[ 2 ].mEntryKind = PageArea.mEntryKind;
			}
		}
    }catch( Exception e ) { e.printStackTrace(); }
    
   // 0 tells processPOST that validation passed and the settings can be applied.
   return 0;

  }

  /**
 * create the area to store & Render the contents of HTML form
 * Parameter tags.
   */
  public class P0050V34EditArea extends P0050V30.P0050EditArea {

    /**
     * secondary dns
     */
    public EditBox SecondaryDns = new EditBox("ip_address_ex");

    /**
     * extra at command
     */
    public EditBox ExtraAtCommand = new EditBox("at_command");

    /**
     * advantage dns flag
     */
    public short mAdvantageDnsFlag;

    /**
     * Constructor
     */
    public P0050V34EditArea() {
      super();

      // The extra AT command is limited to 100 characters; going over it is reported as error 14.
      ExtraAtCommand.setMaxLength( 100 );
    }

    /**
     * get String[]  fields
     *
     * @return  All edit boxes string[]
     */
    public String[] getFields() {
      // The array is laid out as the parent fields followed by secondary DNS, extra AT command and
      // flag; setFields reads them back in this same order.
      String[] sAreaFields = super.getFields();

      int iBeforeCnt = sAreaFields.length;
      // With 10 parent fields, the array has 13 slots and the added values sit at indices 10, 11
      // and 12.
      int iFieldsSize = iBeforeCnt + 3;
      int iCounter = 0;

      String[] sMyFields = new String[ iFieldsSize ];

      for( int i=0; i < sAreaFields.length; i++ ){
        sMyFields[ iCounter ] = sAreaFields[ i ];
        iCounter++;
      }

      // Secondary Dns
      sMyFields[ iCounter ]=SecondaryDns.getEditData();
      iCounter++;

      // extra at command
      sMyFields[ iCounter ]=ExtraAtCommand.getEditData();
      iCounter++;

      // dns flag
      sMyFields[ iCounter ]=StringEx.valueOf( mAdvantageDnsFlag );
      iCounter++;

      return sMyFields;
    }

    /**
     * set String[]  fields
     *
     * @param input string  fields
	 * @return    +  number of total number of fields successful completion
	 *            -1: input data is null
     */
    public int setFields(String[] sField) {
      if( null == sField ){
        // A null array returns -1 and leaves every field unchanged.
        return -1;
      }

	  int iCounter = 0;
	  // The parent returns how many entries it consumed, and the three added values are read from
	  // that position.
	  iCounter = super.setFields( sField );

     // Secondary Dns
	  SecondaryDns.setEditData( sField[iCounter] );
	  iCounter++;

	  ExtraAtCommand.setEditData( sField[iCounter] );
	  iCounter++;

	  // The flag is read back from its string form with StringEx.toShort, undoing getFields.
	  mAdvantageDnsFlag							= StringEx.toShort(sField[iCounter]);
	  iCounter++;

	  // The total number of entries consumed is returned, for example 10+3 = 13.
	  return iCounter;
    }
  }
}
