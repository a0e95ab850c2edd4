/*
 * Serves a DHCP server settings page on V32 units. The constructor copies the DHCP server table
 * from mSit[1] into edit boxes, processPOST validates the submitted boxes and writes them back,
 * and editHTML and insertHTML render the page. POST keeps the raw fields in mPit[0].mFields, which
 * editHTML feeds back to the edit area, so a redisplay after a failed check shows what was
 * submitted. In snap mode, four checkboxes become bits 0–3 of mAdvantageDhcpClient and the address
 * count is limited to 1–64; otherwise those extra elements are blanked.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v30.P3040V30;

import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.ShortEx;
import util.nwg.NwgManager;

public class P3040V32 extends P3040V30 {

	protected static final String sMODULE_VERSION = "3.207";

	/**
	 * Checkbox ids; in snap mode, the presence of each one in the request sets its bit below, and
	 * its absence clears it.
	 */
	protected static final String sUSE_WAN_PRIMARY_DNS_CHECKBOX = "0302";
	protected static final int iUSE_WAN_PRIMARY_DNS_CHECKBOX = 302;
	protected static final String sUSE_WAN_SECONDARY_DNS_CHECKBOX = "0303";
	protected static final int iUSE_WAN_SECONDARY_DNS_CHECKBOX = 303;
	protected static final String sUSE_WAN_DOMAIN_NAME_CHECKBOX = "0304";
	protected static final int iUSE_WAN_DOMAIN_NAME_CHECKBOX = 304;
	protected static final String sUSE_WAN_LEASE_DURATION_CHECKBOX = "0305";
	protected static final int iUSE_WAN_LEASE_DURATION_CHECKBOX = 305;
	protected static final String sCHECKBOX_INFO_PARAGRAPH = "1501";
	protected static final int iCHECKBOX_INFO_PARAGRAPH = 1501;
	/**
	 * Spacer and info elements used only in snap mode; editHTMLLow blanks them otherwise.
	 */
	protected static final String sSTART_IP_ADDRESS_SPACE = "1502";
	protected static final int iSTART_IP_ADDRESS_SPACE = 1502;
	protected static final String sSUBNET_MASK_SPACE = "1503";
	protected static final int iSUBNET_MASK_SPACE = 1503;
	protected static final String sNAMBER_OF_ADDRESSES_SPACE = "1504";
	protected static final int iNAMBER_OF_ADDRESSES_SPACE = 1504;
	protected static final String sGATEWAY_SPACE = "1505";
	protected static final int iGATEWAY_SPACE = 1505;
	protected static final String sPRIMARY_DNS_SPACE = "1506";
	protected static final int iPRIMARY_DNS_SPACE = 1506;
	protected static final String sSECONDARY_DNS_SPACE = "1507";
	protected static final int iSECONDARY_DNS_SPACE = 1507;
	protected static final String sDOMAIN_NAME_SPACE = "1508";
	protected static final int iDOMAIN_NAME_SPACE = 1508;
	protected static final String sLEASE_DURATION_SPACE = "1509";
	protected static final int iLEASE_DURATION_SPACE = 1509;
	/**
	 * Id 1551 is blanked in snap V32 mode; id 801 is replaced in snap mode by the reference text
	 * with id 1401.
	 */
	protected static final String sADDRESSES_32 = "1551";
	protected static final int iADDRESSES_32 = 1551;
	protected static final String sCHECKBOX_INFO_COMMENT = "1515";
	protected static final int iCHECKBOX_INFO_COMMENT = 1515;
	protected static final String sADDRESSES_64_REF = "1401";
	protected static final int iADDRESSES_64_REF = 1401;
	protected static final String sNUMBER_OF_ADDRESSES_CHAR = "0801";
	protected static final int iNUMBER_OF_ADDRESSES_CHAR = 801;

	/**
	 * Bit positions in mAdvantageDhcpClient, one for each checkbox 0302–0305, in that order.
	 */
	private static final int iPRIMARY_DNS_ONOFF_INDEX = 0;
	private static final int iSECONDARY_DNS_ONOFF_INDEX = 1;
	private static final int iDOMAIN_NAME_ONOFF_INDEX = 2;
	private static final int iLEASE_DURATION_ONOFF_INDEX = 3;

	protected boolean blSnapFlag;

	/**
	 * Holds the edit boxes; filled once from the stored table in the constructor and refilled from
	 * request fields on POST and on render.
	 */
	private P3040EditAreaV32 mEditArea;

	/**
	 * Working copy of the flag bits, reloaded from mDT each time before use.
	 */
	private short shAdvantageDhcpClient;



	public P3040V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		mModuleVersion = sMODULE_VERSION;

		// mDT must be loaded before the edit area is filled, because every box starts from its
		// values.
		mDT = mSit[1].getDhcpServerTable();
		mEditArea = new P3040EditAreaV32();

		mEditArea.mDhcpUse = mDT.mUse;
		mEditArea.IP_EBox.setIp(mDT.mStartIpAddress);
		mEditArea.SN_EBox.setIp(mDT.mSubnetMask);
		mEditArea.IPC_EBox.setShort(mDT.mIpAddressCount);
		mEditArea.GW_EBox.setIp(mDT.mGatewayIpAddress);
		mEditArea.DNSP_EBox.setIp(mDT.mDnsTable.mPrimary);
		mEditArea.DNSS_EBox.setIp(mDT.mDnsTable.mSecondary);
		mEditArea.DOM_EBox.setHost(mDT.mDomainName);

		// The lease box shows encodeHour of the stored time; the part below that hour count is
		// kept separately so that saving can restore it.
		mEditArea.LT_EBox.setInt(encodeHour(mDT.mLeaseTime));

		long leaseTime = (long)mDT.mLeaseTime & 0xffffffff;
		long hour = encodeHour((int)leaseTime);
		// Leftover = lease − hours·3600; e.g. if encodeHour(7300) yields 2, then 7300 − 7200 = 100
		// is kept and added back on save as decodeHour(hours) + mLeaseTimeMins.
		mEditArea.mLeaseTimeMins = (int)((leaseTime) - (hour * 3600L) & 0x00000000ffffffffL);
	}

	/**
	 * Returns the next page: 3010 when 0102 is present or after a successful save, 9304 with a
	 * field index on the first failed check, and 3040 again otherwise.
	 */
	public int processPOST() {
		try{
			if( true == mNm.isV32(true) ) {
				// With 0102 in the request, nothing is read or saved.
				if (mHttpRequest.existence("0102")) {
					return endPage(this, true, 3010, 2);
				}
				// A stored mode of -1 redisplays the page without reading the form.
				if (-1 == mDT.mUse) {
					return endPage(this, false, 3040, 0);
				}

				// The submitted fields are parsed into the boxes and also kept in mPit[0].mFields
				// for redisplay.
				setFields(mEditArea);
				mPit[0].mFields = mEditArea.getFields();

			    blSnapFlag = isSnap();
			    if ( true == blSnapFlag ) {

					// The four bits are rebuilt from the checkboxes and stored at once, before any
					// field check below and whatever its outcome; other bits of the stored value
					// are kept. Example: if only 0302 and 0305 are present, bits 0 and 3 are set
					// and bits 1 and 2 are cleared.
					shAdvantageDhcpClient = mDT.mAdvantageDhcpClient;

					if(mHttpRequest.existence(sUSE_WAN_PRIMARY_DNS_CHECKBOX)) {
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX);
					} else {
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX);
					}
					if(mHttpRequest.existence(sUSE_WAN_SECONDARY_DNS_CHECKBOX)) {
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iSECONDARY_DNS_ONOFF_INDEX);
					} else {
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iSECONDARY_DNS_ONOFF_INDEX);
					}
					if(mHttpRequest.existence(sUSE_WAN_DOMAIN_NAME_CHECKBOX)) {
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX);
					} else {
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX);
					}
					if(mHttpRequest.existence(sUSE_WAN_LEASE_DURATION_CHECKBOX)) {
						shAdvantageDhcpClient = ShortEx.setBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX);
					} else {
						shAdvantageDhcpClient = ShortEx.clearBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX);
					}
					mDT.mAdvantageDhcpClient = shAdvantageDhcpClient;
					mSit[1].setDhcpServerTable(mDT);

			    }

	            // Runs once; without 0101, the break leads to a plain redisplay of page 3040.
	            do{
	                if (mHttpRequest.existence("0101")) {
	                    // mDT fields are overwritten one by one as each check passes, but the
	                    // table goes to setDhcpServerTable only after every check has passed.
	                    mDT.mUse = mEditArea.mDhcpUse;

	                    int num;

	                    // Mode 0 certifies start address and mask with certify(true) and runs the
	                    // unicast and range checks only when both boxes hold text; mode 1 uses
	                    // certify(false) and always runs them.
	                    if(0 == mEditArea.mDhcpUse) {

	                        if (false == mEditArea.IP_EBox.certify(true)) {
	                		   // The last endPage argument names the failed field: 0 for address,
	                		   // mask or range, 1 for count, 2 for gateway, 3 for primary DNS, 7
	                		   // for secondary DNS, 4 for domain and 5 for lease.
	                		   return endPage(false, 9304, 1, 0);
	                        }
	                        if (false == mEditArea.SN_EBox.certify(true)) {
	                 		   return endPage(false, 9304, 1, 0);
	                         }
	                        if (false == mEditArea.IP_EBox.getEditData().equals("") && false == mEditArea.SN_EBox.getEditData().equals("")) {
								boolean ret = InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp());
								if (ret == false) {
									return endPage(false, 9304, 1, 0);
			                    }
		                    }

	                  	    mDT.mStartIpAddress = mEditArea.IP_EBox.getIp();
	                	    mDT.mSubnetMask     = mEditArea.SN_EBox.getIp();

	                        if (!mEditArea.IPC_EBox.certify(false)) {
		        				return endPage(false, 9304, 1, 1);
	                        }
	                	    mDT.mIpAddressCount  = mEditArea.IPC_EBox.getShort();

                            if(false == mEditArea.IP_EBox.getEditData().equals("") && false == mEditArea.SN_EBox.getEditData().equals("")) {
                                num = (int)InetAddressEx.getHostid(mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp()) + (mEditArea.IPC_EBox.getShort() & 0x0000ffff) - 1;
                                if ((int)(~mEditArea.SN_EBox.getIpLong()) < num) {
        	            		   return endPage(false, 9304, 1, 0);
                                }
                            }

                            if(!mEditArea.GW_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 2);
                            }
                            mDT.mGatewayIpAddress = mEditArea.GW_EBox.getIp();

                            if(!mEditArea.DNSP_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 3);
                            }
                            mDT.mDnsTable.mPrimary = mEditArea.DNSP_EBox.getIp();

                            if(!mEditArea.DNSS_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 7);
                            }
                            mDT.mDnsTable.mSecondary = mEditArea.DNSS_EBox.getIp();

	                        if (!mEditArea.DOM_EBox.certify(true)) {
		        				return endPage(false, 9304, 1, 4);
	                        }
	                        mDT.mDomainName = mEditArea.DOM_EBox.getHost();

		                    if(!mEditArea.LT_EBox.certify(true)){
			                    return endPage(false, 9304, 1, 5);
		                    }
		                    // A lease whose hours and leftover add up to zero is rejected as field
		                    // 5.
		                    if(0==(decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins)){
			                    return endPage(false, 9304, 1, 5);
		                    }
		                    mDT.mLeaseTime = decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins;

	                    } else if(1 == mEditArea.mDhcpUse){

							// Mode 1 needs a valid unicast start address and mask in every case.
							if (false == mEditArea.IP_EBox.certify(false)) {
								return endPage(false, 9304, 1, 0);
							}

							if (false == mEditArea.SN_EBox.certify(false)) {
								return endPage(false, 9304, 1, 0);
							}

							boolean ret = InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp());
							if (ret == false) {
								return endPage(false, 9304, 1, 0);
							}
	                  	    mDT.mStartIpAddress = mEditArea.IP_EBox.getIp();
	                	    mDT.mSubnetMask     = mEditArea.SN_EBox.getIp();

	                        if (!mEditArea.IPC_EBox.certify(false)) {
		        				return endPage(false, 9304, 1, 1);
	                        }
	                	    mDT.mIpAddressCount = mEditArea.IPC_EBox.getShort();

                            num = (int)InetAddressEx.getHostid(mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp()) + (mEditArea.IPC_EBox.getShort() & 0x0000ffff) - 1;
                            if((int)(~mEditArea.SN_EBox.getIpLong()) < num){
     	            		   return endPage(false, 9304, 1, 0);
                            }

                            if(!mEditArea.GW_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 2);
                            }
                            mDT.mGatewayIpAddress = mEditArea.GW_EBox.getIp();

                            if(!mEditArea.DNSP_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 3);
                            }
                            mDT.mDnsTable.mPrimary = mEditArea.DNSP_EBox.getIp();

                            if(!mEditArea.DNSS_EBox.certify(true)){
                   		 	    return endPage(false, 9304, 1, 7);
                            }
                            mDT.mDnsTable.mSecondary = mEditArea.DNSS_EBox.getIp();

	                        if (!mEditArea.DOM_EBox.certify(true)) {
	                        	// In mode 1, a domain failure whose last error is 2 is reported as
	                        	// field 6 instead of 4.
	                        	if(2 == mEditArea.DOM_EBox.getLastError()){
			                        return endPage(false, 9304, 1, 6);
	                        	}
		        				return endPage(false, 9304, 1, 4);
	                        }
	                        mDT.mDomainName = mEditArea.DOM_EBox.getHost();

		                    if(!mEditArea.LT_EBox.certify(true)){
			                    return endPage(false, 9304, 1, 5);
		                    }
		                    if (0 == (decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins)) {
			                    return endPage(false, 9304, 1, 5);
		                    }
		                    mDT.mLeaseTime = decodeHour(mEditArea.LT_EBox.getInt())+mEditArea.mLeaseTimeMins;
	                    }

	                 	// Reached for any mode; a mode other than 0 or 1 skips every check and
	                 	// stores only mUse.
	                 	mSit[1].setDhcpServerTable(mDT);

	   					 return endPage(false, 3010, 2);
               	    }

                    break;

                } while(false);

            }
            else{
            	return super.processPOST();
            }

		} catch (Exception e) {
			// Any exception is printed, and the page is redisplayed through the final endPage.
			e.printStackTrace();
		}

		return endPage(false, 3040, 0);
	}

	/**
	 * In snap mode, element 801 is replaced with reference text 1401, matching the 1–64 count
	 * limit; every other id comes from the parent.
	 */
	protected String insertHTML(int id) {

		String buf = null;

		blSnapFlag = isSnap();
		if (true == blSnapFlag) {
			switch (id) {
			case iNUMBER_OF_ADDRESSES_CHAR:
				buf = getReference(iADDRESSES_64_REF);
				break;
			default:
				buf = super.insertHTML(id);
				break;
			}
		} else {
			buf = super.insertHTML(id);
		}

		return buf;
	}

	/**
	 * Uses the fields kept by the last POST, so a redisplay shows the submitted values rather than
	 * the stored ones.
	 */
	protected String editHTML(int id, String element) {

		element = editHTMLLow(id, element, mPit[0].mFields);

		return element;
	}

	protected void setFields(P3040EditAreaV32 mEditArea) {
		super.setFields(mEditArea);
	}

	protected String editHTMLLow(int id, String element, String[] fields) {

		blSnapFlag = isSnap();
		// Snap-only items are hidden on other builds
		if (false == blSnapFlag) {
			switch (id) {
				case iUSE_WAN_PRIMARY_DNS_CHECKBOX:
				case iUSE_WAN_SECONDARY_DNS_CHECKBOX:
				case iUSE_WAN_DOMAIN_NAME_CHECKBOX:
				case iUSE_WAN_LEASE_DURATION_CHECKBOX:
				case iCHECKBOX_INFO_PARAGRAPH:
				case iSTART_IP_ADDRESS_SPACE:
				case iSUBNET_MASK_SPACE:
				case iNAMBER_OF_ADDRESSES_SPACE:
				case iGATEWAY_SPACE:
				case iPRIMARY_DNS_SPACE:
				case iSECONDARY_DNS_SPACE:
				case iDOMAIN_NAME_SPACE:
				case iLEASE_DURATION_SPACE:
				case iCHECKBOX_INFO_COMMENT:
					element = "";
					break;
				default:
					element = super.editHTMLLow(id, element, fields);
					break;
			}
			return element;
		}

		try {
			if (true == mNm.isV32()) {
				// The checkbox state is read from mDT, which processPOST updates in snap mode, so
				// it reflects the last submission.
				shAdvantageDhcpClient = mDT.mAdvantageDhcpClient;
				// Reloads the boxes from fields before rendering, so each tag reflects those
				// values.
				mEditArea.setFields(fields);

				switch (id) {
					case 203:
						// Id 203 renders the address-count box, whose limits come from
						// P3040EditAreaV32 in snap mode.
						element = mEditArea.IPC_EBox.getHtmlTag(element);
						break;
					case iUSE_WAN_PRIMARY_DNS_CHECKBOX:
						if (ShortEx.testBit(shAdvantageDhcpClient, iPRIMARY_DNS_ONOFF_INDEX)) {
							element = P0000V30.insertString(element, "CHECKED");
						}
						break;
					case iUSE_WAN_SECONDARY_DNS_CHECKBOX:
						if (ShortEx.testBit(shAdvantageDhcpClient, iSECONDARY_DNS_ONOFF_INDEX)) {
							element = P0000V30.insertString(element, "CHECKED");
						}
						break;
					case iUSE_WAN_DOMAIN_NAME_CHECKBOX:
						if (ShortEx.testBit(shAdvantageDhcpClient, iDOMAIN_NAME_ONOFF_INDEX)) {
							element = P0000V30.insertString(element, "CHECKED");
						}
						break;
					case iUSE_WAN_LEASE_DURATION_CHECKBOX:
						if (ShortEx.testBit(shAdvantageDhcpClient, iLEASE_DURATION_ONOFF_INDEX)) {
							element = P0000V30.insertString(element, "CHECKED");
						}
						break;
					case iADDRESSES_32:
						element = "";
						break;
					default:
						element = super.editHTMLLow(id, element, fields);
						break;
				}
				return element;
			}
			// Snap mode on a non-V32 unit uses the parent's rendering.
			element = super.editHTMLLow(id, element, fields);
		} catch (Exception e) {
			// The exception is printed, and the element is returned as it stood when the exception
			// was thrown.
			e.printStackTrace();
		}

		return element;
	}



	/**
	 * Edit area whose address-count box is replaced in snap mode by a u_short box bounded 1 to 64;
	 * otherwise the parent's box is kept.
	 */
	public class P3040EditAreaV32 extends P3040EditArea {


		public P3040EditAreaV32() {
			super();

			if (true == isSnap()) {
				IPC_EBox = new EditBox("u_short", 1L, 64L);
			}
		}

	}

}
