/*
 * Drives a modem setup page that handles form posts and builds the page's option lists when the
 * network manager reports V31 mode, and otherwise defers to the parent page. processPOST picks a
 * branch by which submit key the request carries. It edits the shared SIO table mST and the
 * multi-account user table mMAUT, then stores them back into mSit[1]. The modem list is kept in
 * mSit[1] as modem reference data between requests, so the OPTION values that insertHTML emits are
 * the same indexes that processPOST later reads back from keys 0501 and 0502.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;

import page.v30.P0050V30;

import sit.v3.SystemInformationTable;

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
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * Extends the V30 page by overriding processPOST and insertHTML and adding a private HTML escaper.
 */
public class P0050V31 extends P0050V30
{
  protected static final String sMODULE_VERSION = "3.101";
  protected static final String sMODEM_NAME_SELECT = "0502";
  /**
   * Numeric form of the 0502 key, passed to the int overload of getParam to read the chosen ISDN
   * protocol index.
   */
  protected static final int iMODEM_NAME_SELECT = 502;
  /**
   * insertHTML id for the ISDN protocol list of the selected modem; it is handled before the V31
   * check, so it renders in either mode.
   */
  protected static final int iINSERT_SELECTED_MODEM = 1102;
  
  protected static final String sERROR_PAGE = "9005";
  /**
   * Page number passed to endPage on failures; the last endPage argument separates the failure
   * cases, which run from 0 to 11 in this class.
   */
  protected static final int iERROR_PAGE = 9005;
  
  /**
   * Three bytes chosen by the constructor; only the third is read, and it is ORed into entry 2's
   * kind when the posted entry kind has its top bit set.
   */
  protected byte[] bEntryKindValue;

  // Option values from here on select an entry of the predefined modem list
  protected static final int iVALUE_BUILD_IN_56 = 0xfff0;
  /**
   * Worked example: a posted 0501 value of 0xfff1 minus iVALUE_BUILD_IN_56 gives index 1 in the
   * predefined list. insertHTML also emits iVALUE_BUILD_IN_336 + 1 and + 2, which become indexes 2
   * and 3.
   */
  protected static final int iVALUE_BUILD_IN_336 = 0xfff1;
  
  /**
   * Volume argument given to V31NwgModemInf.SetVolume on every V31 post when the device has a
   * built-in modem.
   */
  protected static final String sDEFAULT_MODEM_VOLUME = "1L2";
  
  /**
   * Set from isBuildInModem on the OEM code. It chooses which predefined list is shown, whether
   * the AT settings get the extra volume command, and which error case a missing selection
   * reports.
   */
  protected boolean blBuildInModemFlag ;


  public P0050V31(Operation operation, HttpdThread httpdThread,
  				  HttpRequestAnalyzer httpRequest, NwgManager nwgManager, 
  				  int pageNumber, int previousPageNumber, PageInformationTable[] pit, 
  				  SystemInformationTable[] sit, PageRelationManager prm )
  {
    
    super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
    
    mModuleVersion = sMODULE_VERSION;
    
    // The OEM code is parsed with Integer.valueOf, so a non-numeric code throws
    // NumberFormatException out of the constructor.
    blBuildInModemFlag = isBuildInModem(Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(),0);
    
    try
    {
      // An NwgException from isV31 is handled like the non-V31 case, so bEntryKindValue is never
      // left null.
      if(true == mNm.isV31(true))
      {
        bEntryKindValue = new byte[3];
        bEntryKindValue[0] = (byte)0xc4;
        bEntryKindValue[1] = (byte)0x04;
        bEntryKindValue[2] = (byte)0x44;
      }
      else
      {
        bEntryKindValue = new byte[3];
        bEntryKindValue[0] = (byte)0xc4;
        bEntryKindValue[1] = (byte)0x04;
        bEntryKindValue[2] = (byte)0x04;
      }
    }
    catch(NwgException e)
    {
      bEntryKindValue = new byte[3];
      bEntryKindValue[0] = (byte)0xc4;
      bEntryKindValue[1] = (byte)0x04;
      bEntryKindValue[2] = (byte)0x04;
    }
  }
  
  
  /**
   * Only V31 mode is handled here. If isV31 returns false or throws NwgException, control falls to
   * the parent's processPOST. Each V31 branch ends in endPage with page 10, page 50 (this page
   * redisplayed), 8170, or the error page.
   */
  public int processPOST() 
  {
    try
    {
      if(true == mNm.isV31(true))
      {
        // Malformed request data is rejected before any table is touched.
        if(false == mHttpRequest.isCorrectData())
          return endPage(false, iERROR_PAGE, 1, 11);
        
        // The 0104 key drops the cached modem list and leaves for page 10 without saving mST or
        // mMAUT.
        if(true == mHttpRequest.existence("0104"))
        {
          mSit[1].setModemInfRefData(null);
          return endPage(true, 10, 2);
        }
        
        // Form fields are copied into mEditArea first, because the 0103 branch validates those
        // boxes.
        super.getParameter(mEditArea);
        
        mModemData = mSit[1].getModemInfRefData();
        
        // When an earlier post selected an ISDN-capable modem, the protocol picked in the 0502
        // list is applied before any button branch runs. The terminator and then the protocol's
        // ISDN command are appended to the AT settings, and the protocol type is appended to the
        // modem name.
        if((null != mModemData) && (-1 != mModemData.getSelectedModemIndex()))
        {
          int iModemNumber = mHttpRequest.getParam(iMODEM_NAME_SELECT);
          if(0 != mModemData.getIsdnProtocolCount((short)mModemData.getSelectedModemIndex()))
          {
            mModemData.setIsdnProtocolIndex((short)mModemData.getSelectedModemIndex(), iModemNumber);
            mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append(mST.mScriptTable.mTerminator).toString();
            mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append(mModemData.getIsdnCommand((short)mModemData.getSelectedModemIndex(),mModemData.getIsdnProtocolIndex((short)mModemData.getSelectedModemIndex()))).toString();
            mST.mModemName = new StringBuffer().append(mModemData.getModemName((char)mModemData.getSelectedModemIndex())).append(mModemData.getIsdnProtocolType((short)mModemData.getSelectedModemIndex(),iModemNumber)).toString();
          }
        }
        
        if(true == blBuildInModemFlag)
        {
          // For a built-in modem the volume in the AT settings is forced to sDEFAULT_MODEM_VOLUME
          // on each V31 post.
          mST.mScriptTable.mAtCommandTable.mSettings = V31NwgModemInf.SetVolume(mST.mScriptTable.mAtCommandTable.mSettings,sDEFAULT_MODEM_VOLUME);
        }
        
        // The 0102 key uploads a modem description in field 1001. It is parsed into a new list
        // that replaces the cached one with no selection (index -1), and the page is redisplayed
        // so the new list is shown.
        if(true == mHttpRequest.existence("0102"))
        {
          try
          {
            String sSjisString;
            byte[] sByte = mHttpRequest.getByteArray("1001");
            // Failed text checks, parse errors and encoding errors all report error case 3.
            if(false == CharacterDataEx.checkTextData(sByte))
              return endPage(false, iERROR_PAGE, 1, 3);
            // The raw bytes are decoded as Shift_JIS before parsing.
            sSjisString = new String(sByte, "SJIS");
            
            mModemAnalysis = new NwgModemInf(sSjisString);
            mModemData = mModemAnalysis.getModemData();
            mModemData.setSelectedModemIndex(-1);
            mSit[1].setInfFile(mModemAnalysis.getInfFile());
            mSit[1].setModemNameData(mModemAnalysis.getModemNameData());
            // The parser is dropped once its inf file and name data have been stored in mSit[1].
            mModemAnalysis = null;
            mSit[1].setModemInfRefData(mModemData);
            
            return endPage(false, 50, 0);
          }
          catch(ModemInfoException e)
          {
            V30SystemProperty.println(2, e.toString());
            return endPage(false, iERROR_PAGE, 1, 3);
          }
          catch(UnsupportedEncodingException e)
          {
            V30SystemProperty.println(2, e.toString());
            return endPage(false, iERROR_PAGE, 1, 3);
          }
        }
        else if(true == mHttpRequest.existence("0101"))
        {
          mModemData = mSit[1].getModemInfRefData();
          
          // A missing 0501 field reports case 6, or case 8 for a built-in modem.
          if(false == mHttpRequest.existence("0501"))
          {
            if(!blBuildInModemFlag)
              return endPage(true, iERROR_PAGE, 1, 6);
            else
              return endPage(true, iERROR_PAGE, 1, 8);
          }
          
          // The field is present but has no value: mST is saved unchanged and the page redisplays.
          if(null == mHttpRequest.getParam("0501"))
          {
            mSit[1].setSioTable(mST, 0);
            return endPage(false, 50, 0);
          }
          
          int iIndex = mHttpRequest.getParam(501);
          
          // Values at or above 0xfff0 switch mModemData to freshly built predefined data and
          // become offsets into it. Smaller values index the cached list directly.
          if(iVALUE_BUILD_IN_56 <= iIndex)
          {
            mModemData = (new NwgDefinedModemInf(blBuildInModemFlag)).getModemData();
            iIndex = iIndex - iVALUE_BUILD_IN_56;
          }
          
          // An index past the end redisplays without changes. For example, with 3 modems, index 3
          // gives 3 < 4.
          if(mModemData.getMaxModemNumber() < (iIndex + 1))
          {
            return endPage(false, 50, 0);
          }
          else
          {
            // When the name is empty, the commands, dial parameters and response codes are not
            // copied, but the name and the selection are still stored below.
            String sID = mModemData.getModemName((char)iIndex);
            if((0 != sID.length()) && (null != mModemData))
            {
              // The four AT command strings and the dial prefix, terminator, tone and pulse values
              // come from the same list entry.
              mST.mScriptTable.mAtCommandTable.mInit     = mModemData.getAtCommandTable((char)iIndex).mInit;
              mST.mScriptTable.mAtCommandTable.mSettings = mModemData.getAtCommandTable((char)iIndex).mSettings;
              mST.mScriptTable.mAtCommandTable.mAnswer   = mModemData.getAtCommandTable((char)iIndex).mAnswer;
              mST.mScriptTable.mAtCommandTable.mHangup   = mModemData.getAtCommandTable((char)iIndex).mHangup;
              mST.mScriptTable.mDialPrefix = mModemData.getDialPrefix((short)iIndex);
              mST.mScriptTable.mTerminator = mModemData.getTerminator((short)iIndex);
              mST.mScriptTable.mTone  = mModemData.getTone((short)iIndex);
              mST.mScriptTable.mPulse = mModemData.getPulse((short)iIndex);
              
              if(true == blBuildInModemFlag)
              {
                // A built-in modem gets the terminator and then the ATM1L2 command appended after
                // its settings.
                mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append(mST.mScriptTable.mTerminator).toString();
                mST.mScriptTable.mAtCommandTable.mSettings = new StringBuffer().append(mST.mScriptTable.mAtCommandTable.mSettings).append("ATM1L2").toString();
              }
              
              // Names from the predefined list take their response codes from NwgDefinedModemInf,
              // and every other name uses ModemResponseCode built from the stored inf file and
              // name data. Every predefined pick except the standard entry also clears the cached
              // modem list.
              if(0 == sID.compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
              }
              else if(0 == sID.compareTo("MICRO RESEARCH : MDS128TA (SYNC)"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC)");
                mSit[1].setModemInfRefData(null);
              }
              else if(0 == sID.compareTo("MICRO RESEARCH : MDS128TA (SYNC-MP)"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("MICRO RESEARCH : MDS128TA (SYNC-MP)");
                mSit[1].setModemInfRefData(null);
              }
              else if(0 == sID.compareTo("MICRO RESEARCH : MR560/V56 SERIES"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("MICRO RESEARCH : MR560/V56 SERIES");
                mSit[1].setModemInfRefData(null);
              }
              else if(true == sID.equals("Built-in Modem : 56Kbps mode"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("Built-in Modem : 56Kbps mode");
                mSit[1].setModemInfRefData(null);
              }
              else if(true == sID.equals("Built-in Modem : 33.6Kbps mode"))
              {
                V34NwgDefinedModemInf cCmd = new NwgDefinedModemInf(blBuildInModemFlag);
                mST.mScriptTable.mResponse = cCmd.getDefinedModemResponse("Built-in Modem : 33.6Kbps mode");
                mSit[1].setModemInfRefData(null);
              }
              else
              {
                ModemResponseCode mR = new ModemResponseCode(mSit[1].getInfFile(), mSit[1].getModemNameData());
                mST.mScriptTable.mResponse = mR.getResponseCode(iIndex);
              }
            }
            
            mST.mModemName = sID;
            // The index is recorded so that the next post and the 1102 list can offer this modem's
            // ISDN protocols.
            mModemData.setSelectedModemIndex(iIndex);
            
            // For an ISDN-capable modem, the name gets the currently chosen protocol type as a
            // suffix.
            if(0 != mModemData.getIsdnProtocolCount((short)iIndex))
              mST.mModemName = new StringBuffer().append(mST.mModemName).append(mModemData.getIsdnProtocolType((short)iIndex,mModemData.getIsdnProtocolIndex((short)iIndex))).toString();
            
            // Line kind 2 appends the pulse string to the dial prefix, and any other kind appends
            // the tone string. This is skipped when the name or the prefix is empty.
            if((0 != sID.length()) && (0 != mST.mScriptTable.mDialPrefix.length()))
            {
              if (mST.mLineKind == 2)
                mST.mScriptTable.mDialPrefix = new StringBuffer().append(mST.mScriptTable.mDialPrefix).append(mST.mScriptTable.mPulse).toString();
              else
                mST.mScriptTable.mDialPrefix = new StringBuffer().append(mST.mScriptTable.mDialPrefix).append(mST.mScriptTable.mTone).toString();
            }
            
            // Both tables are stored in slot 0, and the page redisplays so the user can continue
            // to 0103.
            mSit[1].setSioTable(mST, 0);
            mSit[1].setMultiAccountUserTable(mMAUT, 0);
            return endPage(false, 50, 0);
          }
        }
        else if(true == mHttpRequest.existence("0103"))
        {
          if(0 == mST.mModemName.length())
            return endPage(false, iERROR_PAGE, 1, 4);
          
          // If compare fails, error case 1 is reported; if certify fails, the error type and last
          // error are mapped to cases 7, 10, 9 or 5 below.
          if(this.mEditArea.ISP_UPBox.compare())
          {
            if(this.mEditArea.ISP_UPBox.certify(false, true))
            {
              mMAUT.mAccount.mId = this.mEditArea.ISP_UPBox.getEditData(3);
              mMAUT.mAccount.mPassword = this.mEditArea.ISP_UPBox.getPassword(2,false);
              
              if(this.mEditArea.AP_EBox.certify(false))
              {
                mMAUT.mDialNumber[0] = this.mEditArea.AP_EBox.getDialNumber();
                
                if(this.mEditArea.PD_EBox.certify(false))
                {
                  mMAUT.mDnsTable.mPrimary = this.mEditArea.PD_EBox.getIp();
                  
                  // The primary DNS must not be the LAN address of this device
                  InetAddress cPri = this.mEditArea.PD_EBox.getIp();
                  InetAddress cLan = mSit[1].getLanTable(0).mIpAddress;
                  if(cPri.getHostAddress().equals(cLan.getHostAddress()))
                  {
                    return this.endPage(false, iERROR_PAGE, 1, 2);
                  }
                  
                  this.mST.mLineKind = this.mEditArea.mLineKind;
                  
                  // When the posted entry kind has bit 0x80 set, bEntryKindValue[2] is ORed into
                  // entry 2; otherwise the posted value is stored as-is.
                  if((0x80 & this.mEditArea.mEntryKind) != 0)
                    mMAUT.mConnectParameterTable.mEntry[2].mEntryKind = (byte)(this.mEditArea.mEntryKind | bEntryKindValue[2]);
                  else
                    mMAUT.mConnectParameterTable.mEntry[2].mEntryKind = this.mEditArea.mEntryKind;
                  
                  // Marks the account as in use and sets the default gateway and alive flags
                  // before saving.
                  this.mMAUT.mUse = (byte)1;
                  this.mST.mSioStaticRoutingTable.mDefaultGatewayFlag = 1;
                  this.mST.mAlive = 1;
                  
                  // Tables are stored once here, and the cached modem list is cleared. They are
                  // stored again after the terminators and entry kinds are adjusted.
                  mSit[1].setSioTable(mST, 0);
                  mSit[1].setMultiAccountUserTable(mMAUT, 0);
                  mSit[1].setModemInfRefData(null);

                  String sSetup;
                  String sStrBuf;
                  
                  // Each AT and dial string goes through addTerminator with the script's
                  // terminator.
                  sSetup = mST.mScriptTable.mTerminator;
                  sStrBuf = mST.mScriptTable.mAtCommandTable.mSettings;
                  sStrBuf = addTerminator(sStrBuf,sSetup);
                  mST.mScriptTable.mAtCommandTable.mSettings = sStrBuf;
                  sStrBuf = mST.mScriptTable.mAtCommandTable.mUserInit;
                  sStrBuf = addTerminator(sStrBuf,sSetup);
                  mST.mScriptTable.mAtCommandTable.mUserInit = sStrBuf;
                  
                  mST.mNetworkDialupTable.mDialNumber = addTerminator(mST.mNetworkDialupTable.mDialNumber,sSetup);
                  mST.mLeasedLineTable.mDialAtCommand = addTerminator(mST.mLeasedLineTable.mDialAtCommand,sSetup);
                  sStrBuf = mMAUT.mUserInit;
                  sStrBuf = addTerminator(sStrBuf,sSetup);
                  mMAUT.mUserInit = sStrBuf;
                  sStrBuf = mMAUT.mDialNumber[0];
                  sStrBuf = addTerminator(sStrBuf,sSetup);
                  mMAUT.mDialNumber[0] = sStrBuf;
                  
                  // Entry 0 always gets bit 0x80 set. Entries 1 and 2 have bit 0x80 replaced by
                  // bit 0x40 shifted up one place; for example, 0x41 becomes 0xC1 and 0x81 becomes
                  // 0x01.
                  for(int iC = 0; iC < 3; iC++)
                  {
                    if(0 == (iC % 3))
                    {
                      if(true == V30SystemProperty.isDebug())
                        mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind = (byte)(mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind | 0x80);
                      else
                        mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind = (byte)(mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind | 0x80);
                    }
                    else
                    {
                      if(true == V30SystemProperty.isDebug())
                      {
                        mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind = (byte)(mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind & 0x7f | ((mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind & 0x40) << 1));
                      }
                      else
                      {
                        mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind = (byte)(mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind & 0x7f | ((mMAUT.mConnectParameterTable.mEntry[iC % 3].mEntryKind & 0x40) << 1));
                      }
                    }
                  }
                  
                  mSit[1].setSioTable(mST, 0);
                  mSit[1].setMultiAccountUserTable(mMAUT, 0);
                  
                  try
                  {
                    // The updated SIT is pushed to the network manager. If that fails, page 8170
                    // is shown and research is skipped.
                    mNm.setSIT(mSit[1]);
                  }
                  catch (NwgException e)
                  {
                    return endPage(false, 8170, 1);
                  }

                  mNm.research();
                  
                  return endPage(false, 10, 2);
                }
                
                return endPage(false, iERROR_PAGE, 1, 2);
              }
              
              return endPage(false, iERROR_PAGE, 1, 0);
            }
            
            // Account-box failures map to cases: error type 3 with last error 2 gives 7, type 2
            // with last error 5 gives 10, type 2 with last error 2 gives 9, and anything else
            // gives 5.
            if((3 == this.mEditArea.ISP_UPBox.getErrorType())
                && (2 == this.mEditArea.ISP_UPBox.getLastError(this.mEditArea.ISP_UPBox.getErrorType())))
              return endPage(false, iERROR_PAGE, 1, 7);
            
            if((2 == this.mEditArea.ISP_UPBox.getErrorType())
                && (5 == this.mEditArea.ISP_UPBox.getLastError(this.mEditArea.ISP_UPBox.getErrorType())))
              return endPage(false, iERROR_PAGE, 1, 10);
            
            if((2 == this.mEditArea.ISP_UPBox.getErrorType())
                && (2 == this.mEditArea.ISP_UPBox.getLastError(this.mEditArea.ISP_UPBox.getErrorType())))
              return endPage(false, iERROR_PAGE, 1, 9);
            
            return endPage(false, iERROR_PAGE, 1, 5);
          }
          
          return endPage(false, iERROR_PAGE, 1, 1);
        }
        else
        {
          // A V31 post with none of the known buttons just redisplays the page.
          return endPage(false, 50, 0);
        }
      }
    }
    catch(NwgException e)
    {
    }
    
    // Reached only when isV31 is false or threw.
    return super.processPOST();
  }
  
  
  /**
   * Returns an OPTION fragment for the given id. Id 1102 works in any mode, and 1101 works in V31
   * mode. Other ids return null in V31 mode and go to the parent otherwise, and an NwgException
   * also gives null.
   */
  protected String insertHTML(int id)
  {
    // The flag is recomputed on every render, so the list choice follows the current OEM code.
    blBuildInModemFlag = isBuildInModem(Integer.valueOf(mSit[1].getSystemCommonTable().mOemCode).intValue(),0);
    
    String sId = "";
    String sTmp = null;
    
    
    // Without an ISDN-capable selection, one option carries the saved modem name. Otherwise there
    // is one option per protocol, valued by protocol index, with the current one marked SELECTED.
    if(iINSERT_SELECTED_MODEM == id)
    {
      sTmp = "";
      mModemData = mSit[1].getModemInfRefData();
      if(null == mModemData)
      {
        sTmp = new StringBuffer().append("<OPTION VALUE =0 >").append(escapeHtml(mST.mModemName)).toString();
      }
      else if( -1 == mModemData.getSelectedModemIndex() )
      {
        sTmp = new StringBuffer().append("<OPTION VALUE =0 >").append(escapeHtml(mST.mModemName)).toString();
      }
      else
      {
        sId = "";
        if(0 == mModemData.getIsdnProtocolCount((short)mModemData.getSelectedModemIndex()))
        {
          sTmp = new StringBuffer().append("<OPTION VALUE =0 >").append(escapeHtml(mST.mModemName)).toString();
        }
        else
        {
          String sMN = escapeHtml(mModemData.getModemName((char)mModemData.getSelectedModemIndex()));
          for(int iC = 0; iC < mModemData.getIsdnProtocolCount((short)mModemData.getSelectedModemIndex()); iC++)
          {
            if(iC == mModemData.getIsdnProtocolIndex((short)mModemData.getSelectedModemIndex()))
            {
              sId = new StringBuffer().append(sId).append("<OPTION SELECTED VALUE =").append(iC).append(" >").append(sMN).append(escapeHtml(mModemData.getIsdnProtocolType((short)mModemData.getSelectedModemIndex(),mModemData.getIsdnProtocolIndex((short)mModemData.getSelectedModemIndex())))).append("\r\n").toString();
            }
            else
            {
              sId = new StringBuffer().append(sId).append("<OPTION VALUE =").append(iC).append(" >").append(sMN).append(escapeHtml(mModemData.getIsdnProtocolType((short)mModemData.getSelectedModemIndex(),iC))).append("\r\n").toString();
            }
          }
          
          sTmp = sId;
        }
      }
    }
    else
    {
      try
      {
        if(true == mNm.isV31(true))
        {
          
          switch(id)
          {
            // Loads slot 0 of the SIO table into mST, then builds the modem list. Non-built-in
            // devices always start with the standard entry, valued 0xfff0.
            case 1101:
              
              mST = mSit[1].getSioTable(0);
              
              if(true != blBuildInModemFlag)
                sId = new StringBuffer().append("<OPTION VALUE =").append(iVALUE_BUILD_IN_56).append(" >-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)"    +"\r\n").toString();
              
              mModemData = mSit[1].getModemInfRefData();
              // With no cached list, the predefined list is built and cached, and its fixed
              // entries are emitted with offset values.
              if(null == mModemData)
              {
                if(true != blBuildInModemFlag)
                {
                  mModemData = (new NwgDefinedModemInf(blBuildInModemFlag)).getModemData();
                  mSit[1].setModemInfRefData(mModemData);
                  
                  // These values, 0xfff1 to 0xfff3, map back to predefined indexes 1 to 3 through
                  // the subtraction in processPOST.
                  sTmp = new StringBuffer().append(sId).append("<OPTION VALUE =").append(iVALUE_BUILD_IN_336).append(" >MICRO RESEARCH : MDS128TA (SYNC)"    +"\r\n").toString();
                  sTmp = new StringBuffer().append(sTmp).append("<OPTION VALUE =").append(iVALUE_BUILD_IN_336 + 1).append(" >MICRO RESEARCH : MDS128TA (SYNC-MP)" +"\r\n").toString();
                  sTmp = new StringBuffer().append(sTmp).append("<OPTION VALUE =").append(iVALUE_BUILD_IN_336 + 2).append(" >MICRO RESEARCH : MR560/V56 SERIES" +"\r\n").toString();
                }
                else
                {
                  mModemData = (new NwgDefinedModemInf(blBuildInModemFlag)).getModemData();
                  mSit[1].setModemInfRefData(mModemData);
                  
                  // The built-in entries use 0xfff0 and 0xfff0 + 1, so they map back to predefined
                  // indexes 0 and 1.
                  sTmp = new StringBuffer().append(sId).append("<OPTION VALUE =").append(iVALUE_BUILD_IN_56).append(" >Built-in Modem : 56Kbps mode" +"\r\n").toString();
                  sTmp = new StringBuffer().append(sTmp).append("<OPTION VALUE =").append(iVALUE_BUILD_IN_56 + 1).append(" >Built-in Modem : 33.6Kbps mode"  +"\r\n").toString();
                }
              }
              else
              {
                // With a cached list, each entry is emitted with its plain index and an escaped
                // name.
                sTmp = sId;
                char cMax = mModemData.getMaxModemNumber();
                for(int i = 0; i < cMax; i++)
                {
                  String sMN = mModemData.getModemName((char)i);
                  // The standard entry is skipped here, because for non-built-in devices it was
                  // already emitted with its 0xfff0 value.
                  if(0 != sMN.compareTo("-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)"))
                  {
                    sId = new StringBuffer().append("<OPTION VALUE =").append(i).append(" >").toString();
                    sId = new StringBuffer().append(sId).append(escapeHtml(mModemData.getModemName((char)i))).toString();
                    sTmp = new StringBuffer().append(sTmp).append(sId).append("\r\n").toString();
                  }
                }
              }
              
              break;
              
            default:
              break;
          }
        }
        else
        {
          return super.insertHTML(id);
        }
      }
      catch(NwgException e)
      {
        return null;
      }
    }
    
    return sTmp;
  }
  
  
  /**
   * Escapes the five HTML-special characters and returns null for null input. For example, A&B<1>
   * becomes A&amp;B&lt;1&gt;.
   */
  private static String escapeHtml(String sText)
  {
    if(null == sText)
      return null;
    StringBuffer sBuf = new StringBuffer(sText.length());
    for(int i = 0; i < sText.length(); i++)
    {
      char c = sText.charAt(i);
      switch(c)
      {
        case '&':  sBuf.append("&amp;");  break;
        case '<':  sBuf.append("&lt;");   break;
        case '>':  sBuf.append("&gt;");   break;
        case '"':  sBuf.append("&quot;"); break;
        case '\'': sBuf.append("&#39;");  break;
        default:   sBuf.append(c);        break;
      }
    }
    return sBuf.toString();
  }
}
