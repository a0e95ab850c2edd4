/*
 * Drives a settings page built on the table returned by getDhcpServerTable. When mNm.isV33(true)
 * holds, it adds third and fourth DNS boxes, a use-WAN-DNS checkbox and, in snap mode, domain-name
 * and lease-duration checkboxes; otherwise it falls back to P3040V32. The constructor copies the
 * table from mSit[1] into a P3040EditAreaV33. processPOST fills that edit area from the request,
 * saves its fields in mPit[0].mFields, sets flag bits, then validates and writes values back.
 * editHTML later restores the edit area from those saved fields and rewrites each HTML tag by its
 * id.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v32.P3040V32;

import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.ShortEx;
import util.nwg.NwgManager;

public class P3040V33 extends P3040V32{
	/**
	 * Assigned to mModuleVersion in the constructor, replacing the parent's value.
	 */
	protected static final String sMODULE_VERSION = "3.302";
	
	/**
	 * Each tag has a string form, used as a request parameter name, and an int form, used as a
	 * case label in editHTMLLow.
	 */
	protected static final String sUSE_WAN_DNS_CHECKBOX = "0306";
	protected static final int iUSE_WAN_DNS_CHECKBOX = 306;
	protected static final String sEDIT_THIRD_DNS = "0209";
	protected static final int iEDIT_THIRD_DNS = 209;
	protected static final String sEDIT_FOURTH_DNS = "0210";
	protected static final int iEDIT_FOURTH_DNS = 210;
	protected static final String sTHIRD_DNS_PARAGRAPH = "1510";
	protected static final int iTHIRD_DNS_PARAGRAPH = 1510;
	protected static final String sFOURTH_DNS_PARAGRAPH = "1511";
	protected static final int iFOURTH_DNS_PARAGRAPH = 1511;
	protected static final String sUSE_WAN_DNS_PARAGRAPH = "1512";
	protected static final int iUSE_WAN_DNS_PARAGRAPH = 1512;
	protected static final String sTHIRD_DNS_SPACE = "1513";
	protected static final int iTHIRD_DNS_SPACE = 1513;
	protected static final String sFOURTH_DNS_SPACE = "1514";
	protected static final int iFOURTH_DNS_SPACE = 1514;
	protected static final String sPPPOE_INFO_COMMENT = "1516";
	protected static final int iPPPOE_INFO_COMMENT = 1516;
	protected static final String sDIALUP_INFO_COMMENT = "1517";
	protected static final int iDIALUP_INFO_COMMENT = 1517;
	
	/**
	 * Passed as the last argument of endPage(false, 9304, 1, n), next to the codes 0 to 7 written
	 * inline in processPOST.
	 */
	protected static final int iERROR_INVALID_THIRD_DNS = 8;
	protected static final int iERROR_INVALID_FOURTH_DNS = 9;

	/**
	 * Bit positions within mAdvantageDhcpClient, set and tested through ShortEx.
	 */
	private static final int iPRIMARY_DNS_ONOFF_INDEX    = 0;
	private static final int iSECONDARY_DNS_ONOFF_INDEX = 1;
	private static final int iTHIRD_DNS_ONOFF_INDEX = 2;
	private static final int iFOURTH_DNS_ONOFF_INDEX = 3;
	private static final int iDOMAIN_NAME_ONOFF_INDEX    = 14;
	private static final int iLEASE_DURATION_ONOFF_INDEX = 15;
	
	
	/**
	 * Working copy of mDT.mAdvantageDhcpClient; processPOST and editHTMLLow each reload it from
	 * mDT before use.
	 */
	private short shAdvantageDhcpClient;
	/**
	 * Holds the values for the page; processPOST fills it from the request and editHTMLLow refills
	 * it from mPit[0].mFields.
	 */
	private P3040EditAreaV33 mEditArea;
	
	public P3040V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, 
			NwgManager nwgManager, int pageNumber, int previousPageNumber, 
			PageInformationTable[] pit, SystemInformationTable[] sit, 
			PageRelationManager prm) {
		
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, 
				previousPageNumber, pit, sit, prm);

		// mDT must be loaded here, before the edit area is filled from it.
		mModuleVersion = sMODULE_VERSION;
		mDT = mSit[1].getDhcpServerTable();
		mEditArea = new P3040EditAreaV33();

		mEditArea.mDhcpUse     = mDT.mUse;        
		mEditArea.IP_EBox.setIp(mDT.mStartIpAddress);	   
		mEditArea.SN_EBox.setIp(mDT.mSubnetMask);	  
		mEditArea.IPC_EBox.setShort(mDT.mIpAddressCount);
		mEditArea.GW_EBox.setIp(mDT.mGatewayIpAddress);
		mEditArea.DNSP_EBox.setIp(mDT.mDnsTable.mPrimary);
		mEditArea.DNSS_EBox.setIp(mDT.mDnsTable.mSecondary);                 
		mEditArea.DOM_EBox.setHost(mDT.mDomainName);                          
		mEditArea.LT_EBox.setInt(encodeHour(mDT.mLeaseTime)); 
		// The lease time is split into the value from encodeHour and a remainder kept in
		// mLeaseTimeMins. For example, a lease time of 7500 with encodeHour giving 2 leaves 7500 -
		// 2*3600 = 300. processPOST adds that remainder back to decodeHour of the box value.
		long iLtlongime  = (long) (mDT.mLeaseTime & 0xFFFFFFFF);
		long iTemp       = encodeHour( (int)iLtlongime );
		mEditArea.mLeaseTimeMins = (int)( ( iLtlongime -( iTemp*3600 ) ) & 0xFFFFFFFF);
		mEditArea.DnsThird_EBox.setIp(mDT.mDnsTable.mThird);
		mEditArea.DnsFourth_EBox.setIp(mDT.mDnsTable.mFourth);
	}

	public int processPOST() {
		try{		
			
			// All V33 handling is inside this branch; without V33 the parent's processPOST runs
			// instead.
			if(true == mNm.isV33(true))	{	
				if (mHttpRequest.existence("0102"))
					return endPage(true, 3010, 2);        
				
				// A mUse of -1 only redisplays page 3040 and changes nothing.
				if( -1 == mDT.mUse )
					return endPage(false, 3040, 0);
			
				setFields(mEditArea);
				// The posted values are saved so that editHTML shows what the user entered when
				// the page is redisplayed after an error.
				mPit[0].mFields = mEditArea.getFields();
				
				shAdvantageDhcpClient = mDT.mAdvantageDhcpClient;
				
				// The one checkbox drives all four DNS on/off bits together, which is why
				// editHTMLLow tests only the primary bit.
				if(mHttpRequest.existence(sUSE_WAN_DNS_CHECKBOX)){
					shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iSECONDARY_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iTHIRD_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iFOURTH_DNS_ONOFF_INDEX);
				}else{
					shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iSECONDARY_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iTHIRD_DNS_ONOFF_INDEX);
					shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iFOURTH_DNS_ONOFF_INDEX);
				}
				// The domain-name and lease-duration bits are changed only in snap mode; otherwise
				// they keep their stored state.
				blSnapFlag	= isSnap();
				if(true == blSnapFlag){
					if(mHttpRequest.existence("0304")){
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX);
					}else{
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX);
					}	
						
					if(mHttpRequest.existence("0305")){
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX);
					}else{
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX);
					}
				}
				mDT.mAdvantageDhcpClient = shAdvantageDhcpClient;
				// The flag bits are stored before the 0101 check, so they are kept even when the
				// fields are not applied or fail validation.
				mSit[1].setDhcpServerTable(mDT);
				if(mHttpRequest.existence("0101")) {
					mDT.mUse = mEditArea.mDhcpUse;
					// In mode 0, the unicast check and the range check on the start address and
					// mask run only when both edit boxes are non-empty. Empty values are stored as
					// given.
					if ( 0 == mEditArea.mDhcpUse ) {	
			
						if( false == mEditArea.IP_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 0);		
		
						if( false == mEditArea.SN_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 0);
						
						if( (false == mEditArea.IP_EBox.getEditData().equals("") )
						&& ( false == mEditArea.SN_EBox.getEditData().equals("") ) ){
							if( false == InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), 
																		mEditArea.SN_EBox.getIp() ) )	
								return this.endPage(false, 9304, 1, 0);
							
							mDT.mStartIpAddress 	= mEditArea.IP_EBox.getIp();
							mDT.mSubnetMask         = mEditArea.SN_EBox.getIp();
						}else{
							mDT.mStartIpAddress 	= mEditArea.IP_EBox.getIp();
							mDT.mSubnetMask         = mEditArea.SN_EBox.getIp();
						}	
						
						if(false == mEditArea.IPC_EBox.certify(false) )
							return this.endPage(false, 9304, 1, 1);
						mDT.mIpAddressCount     = mEditArea.IPC_EBox.getShort();
						
						if( (false == mEditArea.IP_EBox.getEditData().equals("") )
						&& ( false == mEditArea.SN_EBox.getEditData().equals("") ) ){
		
							int iIPHostId = InetAddressEx.getHostid(mEditArea.IP_EBox.getIp(), 
																	mEditArea.SN_EBox.getIp() );
							// This is the host id of the last address in the pool: start host id
							// plus count minus one. The count is read as unsigned, so it ranges
							// from 0 to 65535.
							iIPHostId = (int) ( iIPHostId + 
											( (int)( (mEditArea.IPC_EBox.getShort() & 0xFFFF) -1) ) );
							int iSMHostId = (int) ( (int)(~mEditArea.SN_EBox.getIpLong()) & 0xFFFFFFFF);
							if( iIPHostId > iSMHostId )
								return this.endPage(false, 9304, 1, 0);
						}
							
						if( false == mEditArea.GW_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 2);
						mDT.mGatewayIpAddress   = mEditArea.GW_EBox.getIp();
							
						if( false == mEditArea.DNSP_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 3);
						mDT.mDnsTable.mPrimary  = mEditArea.DNSP_EBox.getIp();
					
						if( false == mEditArea.DNSS_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 7);
						mDT.mDnsTable.mSecondary  = mEditArea.DNSS_EBox.getIp();
							
						if( false == mEditArea.DnsThird_EBox.certify(true) )
							return this.endPage(false, 9304, 1, iERROR_INVALID_THIRD_DNS);
						mDT.mDnsTable.mThird  = mEditArea.DnsThird_EBox.getIp();
							
						if( false == mEditArea.DnsFourth_EBox.certify(true) )
							return this.endPage(false, 9304, 1, iERROR_INVALID_FOURTH_DNS);
						mDT.mDnsTable.mFourth  = mEditArea.DnsFourth_EBox.getIp();
																
						if( false == mEditArea.DOM_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 4);
						mDT.mDomainName     = mEditArea.DOM_EBox.getHost();		
							
						if( false == mEditArea.LT_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 5);
						// A combined lease time of zero is rejected with code 5.
						if ( 0 == decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins ){
							return this.endPage(false, 9304, 1, 5);
						}else{
							mDT.mLeaseTime      = decodeHour(mEditArea.LT_EBox.getInt())+ mEditArea.mLeaseTimeMins;
						}
					}
					
					else if ( 1 == mEditArea.mDhcpUse ) {	
		
						// Unlike mode 0, mode 1 always runs the unicast and range checks, whatever
						// the boxes contain.
						if( false == mEditArea.IP_EBox.certify(false) )
							return this.endPage(false, 9304, 1, 0);		
		
						if( false == mEditArea.SN_EBox.certify(false) )
							return this.endPage(false, 9304, 1, 0);
						
						if( false == InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), 
																	mEditArea.SN_EBox.getIp() ) )	
							return this.endPage(false, 9304, 1, 0);
						
						mDT.mStartIpAddress 	= mEditArea.IP_EBox.getIp();
						mDT.mSubnetMask         = mEditArea.SN_EBox.getIp();
		
						if(false == mEditArea.IPC_EBox.certify(false) )
							return this.endPage(false, 9304, 1, 1);
						mDT.mIpAddressCount     = mEditArea.IPC_EBox.getShort();
		
						int iIPHostId = InetAddressEx.getHostid(mEditArea.IP_EBox.getIp(), 
																mEditArea.SN_EBox.getIp() );
						iIPHostId = (int) ( iIPHostId + ((int)((mEditArea.IPC_EBox.getShort() & 0xFFFF) -1)) );
				
						int iSMHostId = (int) ( (int)(~mEditArea.SN_EBox.getIpLong()) & 0xFFFFFFFF);
		
						if( iIPHostId > iSMHostId )
							return this.endPage(false, 9304, 1, 0);
							
						if( false == mEditArea.GW_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 2);
						mDT.mGatewayIpAddress   = mEditArea.GW_EBox.getIp();
			
						if( false == mEditArea.DNSP_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 3);
						mDT.mDnsTable.mPrimary  = mEditArea.DNSP_EBox.getIp();
			
						if( false == mEditArea.DNSS_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 7);
						mDT.mDnsTable.mSecondary  = mEditArea.DNSS_EBox.getIp();
						
						if( false == mEditArea.DnsThird_EBox.certify(true) )
							return this.endPage(false, 9304, 1, iERROR_INVALID_THIRD_DNS);
						mDT.mDnsTable.mThird  = mEditArea.DnsThird_EBox.getIp();
						
						if( false == mEditArea.DnsFourth_EBox.certify(true) )
							return this.endPage(false, 9304, 1, iERROR_INVALID_FOURTH_DNS);
						mDT.mDnsTable.mFourth  = mEditArea.DnsFourth_EBox.getIp();
																
		
						if( false == mEditArea.DOM_EBox.certify(true) ){
							// Last error 2 from the domain box gets its own code 6; every other
							// domain failure gives code 4.
							if ( 2 == mEditArea.DOM_EBox.getLastError()){
								return this.endPage(false, 9304, 1, 6);
						}
							return this.endPage(false, 9304, 1, 4);
						}	
		
						mDT.mDomainName     = mEditArea.DOM_EBox.getHost();
		
						if( false == mEditArea.LT_EBox.certify(true) )
							return this.endPage(false, 9304, 1, 5);
					if ( 0 == decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins ){
						return this.endPage(false, 9304, 1, 5);
					}else{
						mDT.mLeaseTime      = decodeHour(mEditArea.LT_EBox.getInt())+ mEditArea.mLeaseTimeMins;
					}
					}				
					// The table is stored again only when every check has passed, and the flow
					// then moves to page 3010.
					mSit[1].setDhcpServerTable(mDT);
					return this.endPage(false, 3010, 2);
				}
				return endPage(false, 3040, 0);			
			}	//ENDOF if(true == mNm.isV33(true))	
			
			return super.processPOST();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return endPage(false, 3040, 0);
	}

	protected String editHTML(int id, String strHTML) {
		// Uses the fields that processPOST saved in mPit[0].mFields.
		return editHTMLLow( id, strHTML, mPit[0].mFields );
	}	

	protected void setFields( P3040EditAreaV33 ea33 ){
	 	
		super.setFields(ea33);
		// The parent fills its own boxes first; only the two extra DNS boxes are read here.
		ea33.DnsThird_EBox.setEditData(mHttpRequest.getParam(sEDIT_THIRD_DNS));			
		ea33.DnsFourth_EBox.setEditData(mHttpRequest.getParam(sEDIT_FOURTH_DNS));
		
	}
	
	protected String editHTMLLow(int id, String strHTML, String stkFields[]) {
		
		// The snap flag and the flag bits are reloaded on each tag, so the rendered page reflects
		// mDT rather than any unsaved working copy.
		blSnapFlag	= isSnap();
		shAdvantageDhcpClient = mDT.mAdvantageDhcpClient;
		try{
			if(true == mNm.isV33(true) ){
				// Each call rebuilds the edit area from stkFields before the tag is rendered.
				mEditArea.setFields(stkFields);
				switch(id){

					// left unchanged in both modes
					case 1501:
					case 1502:
					case 1503:
					case 1504:
					case 1505:
					case 1506:
					case 1507:
					case 1508:
					case 1509:
					case iUSE_WAN_DNS_PARAGRAPH:
					case iTHIRD_DNS_SPACE:
					case iFOURTH_DNS_SPACE:
						break;
					// Tags 1515 and the PPPoE comment appear only in snap mode; the dial-up
					// comment and 1551 appear only outside it.
					case 1515:
					case iPPPOE_INFO_COMMENT:
						if(false == blSnapFlag){
							strHTML = "";
						}
						break;
					case iDIALUP_INFO_COMMENT:
					case 1551:
						if(true == blSnapFlag){
							strHTML = "";
						}
						break;
					// Tags 302 and 303 are always blanked in V33 mode.
					case 302:
					case 303:
						strHTML = "";
						break;
					case 305:
						if(true == blSnapFlag){
							if(ShortEx.testBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX)){
								strHTML = P0000V30.insertString(strHTML, "CHECKED");	
							}
						}else{
							strHTML = "";
						}
						break;
					case 304:
						if(true == blSnapFlag){
							if(ShortEx.testBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX)){
								strHTML = P0000V30.insertString(strHTML, "CHECKED");	
							}
						}else{
							strHTML = "";
						}
						break;
					case 203:
						if(true == blSnapFlag){
							strHTML = mEditArea.IPC_EBox.getHtmlTag(strHTML);
						}else{
							strHTML = super.editHTMLLow(id, strHTML, stkFields);
						}
						break;
					case iUSE_WAN_DNS_CHECKBOX:
						if(true == blSnapFlag){
							// Only the primary DNS bit is tested, because processPOST sets or
							// clears all four together.
							if(ShortEx.testBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX)){
								strHTML = P0000V30.insertString(strHTML, "CHECKED");	
							}
						}else{
							if(ShortEx.testBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX)){
								strHTML = P0000V30.insertString(strHTML, "CHECKED");	
							}
						}
						break;
					case iEDIT_THIRD_DNS:
						if(true == blSnapFlag){
							strHTML = mEditArea.DnsThird_EBox.getHtmlTag(strHTML);
						}else{
							strHTML = mEditArea.DnsThird_EBox.getHtmlTag(strHTML);
						}
						break;
					case iEDIT_FOURTH_DNS:
						if(true == blSnapFlag){
							strHTML = mEditArea.DnsFourth_EBox.getHtmlTag(strHTML);
						}else{
							strHTML = mEditArea.DnsFourth_EBox.getHtmlTag(strHTML);
						}
						break;	
						default:
							strHTML = super.editHTMLLow(id, strHTML, stkFields);
				}//ENDOF switch(iTagNumb)
			}//ENDOF if(true == mNm.isV33(true))
			else{
				// Without V33, every tag this class adds is blanked, and all other tags are left
				// to the parent.
				switch(id){
				case iUSE_WAN_DNS_CHECKBOX:
				case iEDIT_THIRD_DNS:
				case iEDIT_FOURTH_DNS:
				case iTHIRD_DNS_PARAGRAPH:
				case iFOURTH_DNS_PARAGRAPH:
				case iUSE_WAN_DNS_PARAGRAPH:
				case iTHIRD_DNS_SPACE:
				case iFOURTH_DNS_SPACE:
				case iPPPOE_INFO_COMMENT:
				case iDIALUP_INFO_COMMENT:
					strHTML = "";
					break;
				default:
					strHTML = super.editHTMLLow(id, strHTML, stkFields);
			}

				return strHTML;
				
			}
		}catch(Exception e){
			// On an exception, strHTML is returned with whatever edits were made before the
			// failure.
			e.printStackTrace();
			}
		return strHTML;
	}

	
 /**
  * Adds the third and fourth DNS boxes after the parent's fields. getFields and setFields must
  * append and read them in the same order.
  */
 public class P3040EditAreaV33 extends P3040V32.P3040EditAreaV32 {
   public EditBox DnsThird_EBox = new EditBox("ip_address_ex");
   public EditBox DnsFourth_EBox = new EditBox("ip_address_ex");

   public P3040EditAreaV33() {
     super();
   }

   public String[] getFields(){

     String[] stkFields = super.getFields();
     int ipt       = stkFields.length;
     // The output array is two longer than the parent's, and the two DNS values take its last two
     // slots.
     String[] stkFieldsOut = new String[stkFields.length+2];

     for ( int i = 0; i < stkFields.length; i++ )
     {
       stkFieldsOut[i] = stkFields[i];
     }

     stkFieldsOut[ipt++] = DnsThird_EBox.getEditData();
     stkFieldsOut[ipt++] = DnsFourth_EBox.getEditData();

     return stkFieldsOut;
   }

   public int setFields(String[] stkFields){

     // A null array returns -1 and leaves every box unchanged.
     if ( stkFields == null ) return -1;

     // The parent returns the index just past its own fields, so reading continues from there. The
     // result is that index plus 2.
     int ipt = super.setFields(stkFields);

     DnsThird_EBox.setEditData(stkFields[ipt++]);
     DnsFourth_EBox.setEditData(stkFields[ipt++]);

     return ipt;
   }
 }
}
