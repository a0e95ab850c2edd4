/*
 * Validates and applies additions, deletions, cuts and copies of IP filtering entries that carry a
 * DNS query type, and renders the entry list and edit form with that extra column. Every override
 * first asks mNm.isV31(true) and hands the whole call to the V30 page when it is false. The form
 * state lives in mPit[0].mFields, which grows to thirteen strings: DNS QTYPE at index 9, and
 * protocol, TCP flags and flag mask at 10 to 12. processPOST writes this layout and editHTML and
 * checkAddParameter read it. Changed entries go into mIFT and are then stored back through
 * mSit[1].setIpFilteringTable.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v30.P3060V30;

import sit.v3.FilteringItemTable;
import sit.v3.SystemInformationTable;
import sit.v3.v31.V31FilteringItemTable;

import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.ByteEx;
import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v30.V30NwgUtl;


public class P3060V31 extends P3060V30
{
	protected static final String sMODULE_VERSION = "3.101";

	/**
	 * Request parameter and HTML id of the DNS QTYPE edit box: processPOST reads the value under
	 * the string form, and editHTML fills or blanks the box under the number.
	 */
	protected static final String sEDIT_DNS_QTYPE = "0205";
	protected static final int iEDIT_DNS_QTYPE = 205;
	
	protected static final int iTCP_FLAGS_ALL_OFF = 1460;
	protected static final String sMESSAGE_ARRAY_DNS_QTYPE = "1461";
	protected static final int iMESSAGE_ARRAY_DNS_QTYPE = 1461;
	/**
	 * Reference id whose text insertHTML shows for entries whose stored QTYPE is 0.
	 */
	protected static final String sDNS_QTYPE_ALL_TYPES = "1462";
	protected static final int iDNS_QTYPE_ALL_TYPES = 1462;
	/**
	 * HTML id that editHTML blanks together with the edit box on a V30 system, so the DNS QTYPE
	 * controls disappear there.
	 */
	protected static final String sDELETE_DNS_QTYPE = "1501";
	protected static final int iDELETE_DNS_QTYPE = 1501;
		
	/**
	 * Page error numbers thrown from processPOST: 24 for a QTYPE that P0000V31.chkDnsQtype
	 * rejects, 25 for a QTYPE given where the port and protocol rules forbid one.
	 */
	protected static final int iERROR_INVALID_DNS_QTYPE = 24;
	protected static final int iERROR_DNS_CANNOT_DNS_QTYPE = 25;
	
	/**
	 * Stored QTYPE meaning every type; entries holding 0 are listed with the all-types reference
	 * text and copied back into the form as an empty field.
	 */
	protected static final int iNFW_IFT_DNS_QTYPE_ALL_TYPES = 0;

	/**
	 * Passes everything to the V30 page and only replaces the reported module version.
	 */
	public P3060V31(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}
	
		
	/**
	 * Dispatches on which submit parameter is present: 0107 and 0106 leave for page 3010, 0101
	 * adds, 0102 deletes, 0103 cuts and 0104 copies. Validation failures are thrown as
	 * NwgPageException and shown on the error page with that exception's number; NwgException
	 * leads to page 9901; branches that do not return early redisplay page 3060.
	 */
	public int processPOST()
	{
		try
		{
			if(true != mNm.isV31(true))
			{
				return super.processPOST();
			}
			if(mHttpRequest.existence("0107")) 
			{
				return endPage(true, 3010, 2);
			}
			// setFields fills mPit[0].mFields in the V30 layout from the request; the reshaping
			// must follow it so indexes 10 to 12 match what editHTML and checkAddParameter read.
			super.setFields();
			String[] fields = (String[])mPit[0].mFields;
			// Index 9 holds the DNS QTYPE; the former fields 9..11 move up by one
			String tmpFields[] = new String[13];
			for( int i=0; i<9; i++ )
				tmpFields[i] = fields[i];
			tmpFields[10] = fields[9];
			tmpFields[11] = fields[10];
			tmpFields[12] = fields[11];
			tmpFields[9] = mHttpRequest.getParam(sEDIT_DNS_QTYPE);
			mPit[0].mFields = tmpFields;

			fields = (String[])mPit[0].mFields; 
			
			if( mHttpRequest.existence("0101") )
			{
				// chkMode collects which checks apply: bit 4 when only a source address pair is
				// given, bit 5 when only a destination pair is, bit 0 for source ports only, bit 1
				// for destination ports only, plus the mode bytes from fields[5] and fields[8]
				// when both pairs are complete.
				byte chkMode = 0;
				String startSrcIPString = getIpAddressField(fields[3],0);
				String endSrcIPString = getSubnetMaskField(fields[3],0);
				String startDestIPString = getIpAddressField(fields[4],1);
				String endDestIPString = getSubnetMaskField(fields[4],1);
				String startSrcPort = getStartPortField(fields[6],3);
				String endSrcPort = getEndPortField(fields[6],3);
				String startDestPort = getStartPortField(fields[7],4);
				String endDestPort = getEndPortField(fields[7],4);
				
				// When any address part is missing, a complete source pair wins over a complete
				// destination pair; with neither complete no address bit is set.
				if(	startSrcIPString.equals("") || endSrcIPString.equals("") || startDestIPString.equals("") || endDestIPString.equals(""))
				{
					if (false == startSrcIPString.equals("") && false == endSrcIPString.equals(""))
					{
						chkMode = ByteEx.setBit(chkMode, 4);
					}
					else if (false == startDestIPString.equals("") && false == endDestIPString.equals(""))
					{
						chkMode = ByteEx.setBit(chkMode, 5);
					}
				} 
				else
				{
					// With both address pairs present, the last value of iIpCheckModeValues is
					// refused with page error 2.
					if(iIpCheckModeValues[iIpCheckModeValues.length - 1] == StringEx.toByte(fields[5]))
					{
						throw new NwgPageException(2);
					}
					chkMode |= StringEx.toByte(fields[5]);
				}
				// With all four port fields filled, the last value of iPortCheckModeValues is
				// refused with page error 5.
				if( false == startSrcPort.equals("") && false == endSrcPort.equals("") && false == startDestPort.equals("") && false == endDestPort.equals("") )
				{
					if(iPortCheckModeValues[iPortCheckModeValues.length - 1] == StringEx.toByte(fields[8]))
					{
						throw new NwgPageException(5);
					} 
					chkMode |= StringEx.toByte(fields[8]);
				}
				else if( false == startSrcPort.equals("") && false == endSrcPort.equals("") )
				{
					chkMode = ByteEx.setBit(chkMode, 0);
				}
				else if( false == startDestPort.equals("") && false == endDestPort.equals("") )
				{
					chkMode = ByteEx.setBit(chkMode, 1);
				}
				// Source range order is checked when bit 0 or 2 is set, destination order when bit
				// 1 or 2 is set; a start of 80 with an end of 21 gives error 3 or 4.
				if(ByteEx.testBit(chkMode,2) || ByteEx.testBit(chkMode,0))
				{
					if(P0000V30.getPortNumber(startSrcPort) > P0000V30.getPortNumber(endSrcPort))
					{
						throw new NwgPageException(3);
					}
				}
				if(ByteEx.testBit(chkMode,2) || ByteEx.testBit(chkMode,1))
				{
					if(P0000V30.getPortNumber(startDestPort) > P0000V30.getPortNumber(endDestPort))
					{
						throw new NwgPageException(4);
					}
				}
				int errorNumber;
				// checkAddParameter returns -1 when the protocol, port and flag combination
				// passes, otherwise the page error number to show.
				if(-1 != (errorNumber = checkAddParameter()))
				{
					throw new NwgPageException(errorNumber);
				}

				// A non-empty QTYPE must first pass chkDnsQtype; after that it is accepted only
				// when some port check bit is set and a range includes 53.
				String strDnsQtypeValue = fields[9];
				if(false==strDnsQtypeValue.equals("") && false==P0000V31.chkDnsQtype(strDnsQtypeValue))
				{
					throw new NwgPageException(iERROR_INVALID_DNS_QTYPE);
				}
				else if(ByteEx.testBit(chkMode,2) || ByteEx.testBit(chkMode,0) || ByteEx.testBit(chkMode,1))
				{
					// A DNS QTYPE is only allowed when a port range covers port 53
					if((P0000V30.getPortNumber(startSrcPort)<=53 && P0000V30.getPortNumber(endSrcPort)>=53) || (P0000V30.getPortNumber(startDestPort)<=53 && P0000V30.getPortNumber(endDestPort)>=53))
					{
						// An empty QTYPE on a range covering 53 is stored as 0, the all-types
						// value; source ports 1 to 1024 with no QTYPE pass this way.
						if(strDnsQtypeValue.equals(""))
						{
							strDnsQtypeValue = StringEx.valueOf(iNFW_IFT_DNS_QTYPE_ALL_TYPES);
						}
						else
						{
							// A given QTYPE needs a source or destination range of exactly 53 to
							// 53 and protocol 17 in fields[10]; source ports 1 to 1024 with a
							// QTYPE fail here with error 25.
							if( (P0000V30.getPortNumber(startSrcPort)!=53 || P0000V30.getPortNumber(endSrcPort)!=53) && (P0000V30.getPortNumber(startDestPort)!=53 || P0000V30.getPortNumber(endDestPort)!=53) )
							{
								throw new NwgPageException(iERROR_DNS_CANNOT_DNS_QTYPE);
							}
							if(17 != StringEx.toByte(fields[10]))
								throw new NwgPageException(iERROR_DNS_CANNOT_DNS_QTYPE);
						}
					}
					else
					{
						// No range includes 53, so any QTYPE is refused.
						if(false == strDnsQtypeValue.equals(""))
							throw new NwgPageException(iERROR_DNS_CANNOT_DNS_QTYPE);
					}
				}	
				else
				{
					if(false == strDnsQtypeValue.equals(""))
						throw new NwgPageException(iERROR_DNS_CANNOT_DNS_QTYPE);
				}
				V31FilteringItemTable ift = super.setAddFit();

				// The QTYPE goes onto the entry built by setAddFit before the duplicate and
				// capacity checks. The short cast wraps values above 32767 to negatives, which
				// readers undo by masking with 0xffff.
				ift.mExtensionDns.mQtype = (short)P0000V31.getDnsQtypeNumber(strDnsQtypeValue);

				if( isDuplicate(mIFT, ift) )
				{
					return errorPage(this, iERROR_PAGE_NUMBER, String.valueOf(iERROR_DUPLICATE_FILTER));
				}
				else if( isFullEntry(mIFT) )
				{
					return errorPage(this, iERROR_PAGE_NUMBER, String.valueOf(iERROR_OVER_ENTRY));
				}
				// With a selected row 0501 the new entry is inserted at that position, otherwise
				// appended.
				if( mHttpRequest.existence("0501") )
				{
					int param = mHttpRequest.getParam(501);
					insertEntry(mIFT, ift, param);
				}
				else
				{
					addEntry(mIFT, ift);
				}
				
				// Clearing the saved fields and turning the mode off ends any pending cut or copy
				// once the entry is stored.
				mPit[0].mFields = null;
				mPit[0].mMode = iMODE_OFF;
				mSit[1].setIpFilteringTable(mIFT);
			}
			else if( mHttpRequest.existence("0102") )
			{
				int iRet = 0;
				// A non-zero result from deleteEntry is already the page to return; the table is
				// saved only on success.
				iRet = super.deleteEntry();
				if (iRet != 0) return iRet;

				mSit[1].setIpFilteringTable(mIFT);
			}
			else if( mHttpRequest.existence("0103") )
			{
				// Cut is refused while another cut is pending, without a selected row, or when the
				// selected row holds no entry.
				if(iMODE_CUT == mPit[0].mMode) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NOW_CUT_BY_CUT);
				if(false==mHttpRequest.existence("0501")) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_CUT);
				if( false==isEntry(mIFT, mHttpRequest.getParam(501)) ) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_CUT);
				int param = mHttpRequest.getParam(501);
				FilteringItemTable ift = (FilteringItemTable)removeEntry(mIFT, param, true);
				// setCutFields returns the V30 layout, so it is reshaped as on add before the
				// QTYPE text goes into index 9.
				String[] pFields2 = super.setCutFields(ift);
				String pFields_New[] = new String[13];
				for( int i=0; i<9; i++ )
					pFields_New[i] = pFields2[i];
				pFields_New[10] = pFields2[9];
				pFields_New[11] = pFields2[10];
				pFields_New[12] = pFields2[11];
				pFields2 = pFields_New;
				// A stored 0 means all types and shows as an empty box; other values are masked to
				// their unsigned 16-bit number before turning into text.
				if( 0 != ift.mExtensionDns.mQtype )
					pFields2[9] = P0000V31.getDnsQtypeNumberString(ift.mExtensionDns.mQtype & 0xffff);
				else
					pFields2[9] = "";
				mPit[0].mFields = pFields2;
				// While iMODE_CUT is set, further cuts and copies are refused until an add turns
				// the mode off.
				mPit[0].mMode = iMODE_CUT;
				mSit[1].setIpFilteringTable(mIFT);
			}
			else if( mHttpRequest.existence("0104") )
			{
				if(iMODE_CUT == mPit[0].mMode) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NOW_CUT_BY_COPY);
				if(false==mHttpRequest.existence("0501")) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_COPY);
				if( false==isEntry(mIFT, mHttpRequest.getParam(501)) ) return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_COPY);
				int param = mHttpRequest.getParam(501);
				// Copy differs from cut only in reading the entry with getEntry, which leaves it
				// in the table, and in setting iMODE_COPY.
				FilteringItemTable ift = (FilteringItemTable)getEntry(mIFT, param);
				String[] pFields2 = super.setCutFields(ift);
				String pFields_New[] = new String[13];
				for( int i=0; i<9; i++ )
					pFields_New[i] = pFields2[i];
				pFields_New[10] = pFields2[9];
				pFields_New[11] = pFields2[10];
				pFields_New[12] = pFields2[11];
				pFields2 = pFields_New;
				if( 0 != ift.mExtensionDns.mQtype )
					pFields2[9] = P0000V31.getDnsQtypeNumberString(ift.mExtensionDns.mQtype & 0xffff);
				else
					pFields2[9] = "";
				mPit[0].mFields = pFields2;
				mPit[0].mMode = iMODE_COPY;
				mSit[1].setIpFilteringTable(mIFT);
			}
			else if( mHttpRequest.existence("0106") )
			{
				// The current form is saved with setFields before leaving for page 3010.
				super.setFields();
				return endPage(false, 3010, 2);
			}
		}
		catch(NwgPageException e)
		{
			return endPage(false, iERROR_PAGE_NUMBER, 1, e.getNumber());
		}
		catch(NwgException e)
		{
			return endPage(false, 9901, 0);
		}

		return endPage(false, 3060, 0);
	}
	
	/**
	 * For id 1139 builds the OPTION list of filter entries: one line per entry number from 1 to 64
	 * found in mIFT, then a final empty OPTION numbered mEntryCount + 1. Other ids give null in
	 * V31 mode, as does an NwgException.
	 */
	protected String insertHTML(int id)
	{
		String pReturn = null;
		try {
			if(true != mNm.isV31(true))
			{
				return super.insertHTML(id);
			}
			switch(id)
			{
				case 1139:
				{
					String tpOriginal, tpDns;
					String str2 = "";
					// Entry numbers with no matching item add nothing; the inner loop stops at the
					// first item with that number.
					for (int i = 1; i <= 64; i++)
					{
						tpOriginal = "<OPTION VALUE =" + i + " >";
						for (int iCount = 0; iCount < mIFT.mEntryCount; iCount++)
						{
							if (i == mIFT.mItem[iCount].mEntryNumber)
							{
								// setIftInsertString gives the V30 row text, into which the DNS
								// column is spliced.
								String strDns1 = super.setIftInsertString(iCount);
								if(0!=mIFT.mItem[iCount].mExtensionDns.mQtype)
								{
									String sDnsQtype = P0000V31.getDnsQtypeNumberString(mIFT.mItem[iCount].mExtensionDns.mQtype&0xFFFF);
									tpDns = new StringBuffer().append(sDnsQtype).append(" ").toString();
								}
								else
								{
									// A stored 0 shows the all-types reference text.
									String sAllTypes = getReference(iDNS_QTYPE_ALL_TYPES);
									tpDns = new StringBuffer().append(sAllTypes).append(" ").toString();
								}
								String strOriginal = strDns1;
								
								// Insert the DNS QTYPE just before the protocol and TCP flags text
								int index = 0;
								// The row is cut where the protocol-and-flags text starts: the
								// part before it is kept, the DNS text follows, then protocol and
								// flags are appended again. Text after the flags in the V30 row is
								// not carried over; a prefix "A B " with DNS text "X " gives "A B
								// X " followed by protocol and flags.
								index = strOriginal.indexOf(new StringBuffer()
																			.append(getProtocolNumberString(mIFT.mItem[iCount].mProtocolNumber))
																			.append(" ")
																			.append(getTcpFlagsString(mIFT.mItem[iCount].mTcpFlags, mIFT.mItem[iCount].mTcpFlagsMask))
																			.toString());
								tpOriginal = new StringBuffer().append(tpOriginal)
																				.append(strOriginal.substring(0, index))
																				.append(tpDns)
																				.toString();
								tpOriginal = new StringBuffer().append(tpOriginal)
																					.append(getProtocolNumberString(mIFT.mItem[iCount].mProtocolNumber))
																					.append(" ")
																					.toString();
								tpOriginal = new StringBuffer().append(tpOriginal)
																					.append(getTcpFlagsString(mIFT.mItem[iCount].mTcpFlags, mIFT.mItem[iCount].mTcpFlagsMask))
																					.toString();

								str2 =	new StringBuffer().append(str2).append(tpOriginal).append("\r\n").toString();
							break;
							}
						}
					}
					// The last OPTION is one past the entry count, giving a slot for adding at the
					// end.
					pReturn =	new StringBuffer().append(str2).append("<OPTION VALUE =").append(mIFT.mEntryCount + 1).append(" >").append("\r\n").toString();

					break;
				}
				default:
					break;
			}
			return pReturn;
		} catch (NwgException e) {
			return null;
		}
	}
	
	
	/**
	 * Fills form controls from mPit[0].mFields for the DNS box, protocol pull-downs and TCP flag
	 * options, and sends other ids to the V30 version. pReturn is the template snippet and the
	 * returned string replaces it; an NwgException yields null.
	 */
	protected String editHTML(int id, String pReturn)
	{
		try {
			// On a V30 system the DNS QTYPE controls are blanked before the V30 handling runs.
			if(true == mNm.isV30())
			{
				if(iDELETE_DNS_QTYPE==id || iEDIT_DNS_QTYPE==id)
				{
					pReturn="";
				}
			}
			if(true != mNm.isV31(true))
			{
				pReturn = super.editHTML(id, pReturn);
				return pReturn;
			}
			String[] pFields = (String[])mPit[0].mFields;

			// Ids 205 and 1117 to 1138 are handled only here in V31 mode; with no saved fields
			// they come back unchanged.
			switch(id)
			{
			case 205:
			case 1117:
			case 1118:
			case 1119:
			case 1120:
			case 1121:
			case 1122:
			case 1123:
			case 1124:
			case 1125:
			case 1126:
			case 1127:
			case 1128:
			case 1129:
			case 1130:
			case 1131:
			case 1132:
			case 1133:
			case 1134:
			case 1135:
			case 1136:
			case 1137:
			case 1138:
				{
					if (null != pFields)
					{
						if (iEDIT_DNS_QTYPE==id)
						{
							// The DNS box keeps the saved value only when changeVersion of the
							// common table's version is at least 3211520; otherwise it is blanked.
							if (3211520 > V30NwgUtl.changeVersion(mSit[1].getSystemCommonTable().mVersion))
							{
								pReturn = "";
							}
							else
							{
								pReturn = P0000V30.insertValue(pReturn, pFields[9]);
							}
						}
						else if(1117==id || 1118==id || 1119==id || 1120==id)
						{
							// pFields[10] is the protocol number selected in the pull-down.
							pReturn = setSelectPullDown(pReturn, id, Integer.parseInt(pFields[10]), iProtocolNumberNames, iProtocolNumberValues);
						}
						// Each TCP flag has three options; select the one matching its mask bit and flag bit
						else if(1121==id || 1122==id || 1123==id)
						{
							// pFields[12] is the mask and pFields[11] the flag values; bit 5
							// drives ids 1121 to 1123 and each later group uses the next lower
							// bit. For example, mask bit set and flag bit clear selects the third
							// id, 1123; a clear mask bit selects 1121.
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 5))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 5))
								{
									if(1122==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1123==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1121==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
						else if(1124==id || 1125==id || 1126==id)
						{
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 4))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 4))
								{
									if(1125==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1126==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1124==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
						else if(1127==id || 1128==id || 1129==id)
						{
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 3))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 3))
								{
									if(1128==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1129==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1127==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
						else if(1130==id || 1131==id || 1132==id)
						{
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 2))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 2))
								{
									if(1131==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1132==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1130==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
						else if(1133==id || 1134==id || 1135==id)
						{
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 1))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 1))
								{
									if(1134==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1135==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1133==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
						else if(1136==id || 1137==id || 1138==id)
						{
							// Bit 0 closes the chain with ids 1136 to 1138; any id of a group that
							// is not chosen keeps pReturn as given.
							if (ByteEx.testBit(StringEx.toByte(pFields[12]), 0))
							{
								if (ByteEx.testBit(StringEx.toByte(pFields[11]), 0))
								{
									if(1137==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
								else
								{
									if(1138==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
								}
							}
							else
							{
								if(1136==id) pReturn = P0000V30.insertString(pReturn, "SELECTED");
							}
						}
					}
				}
				break;

			default:
				pReturn = super.editHTML(id, pReturn);
				break;
			}
			return pReturn;
		} catch (NwgException e) {
			return null;
		}
	}
	
	/**
	 * Returns -1 when the V31 form passes, or a page error number: 21 when protocol 1 comes with a
	 * source or destination port, 22 when a protocol other than 6 has TCP flag or mask bits, 23
	 * when bit 7 is set in both fields[1] and fields[2]. The checks run in that order and only the
	 * first failure is reported.
	 */
	protected int checkAddParameter()
	{
		int nAnswer = -1;
		try {
			if(true != mNm.isV31(true))
			{
				return super.checkAddParameter();
			}
			String[] pFields= (String[])mPit[0].mFields;
			
			byte ProtocolValue = StringEx.toByte(pFields[10]);
			if((1 == ProtocolValue) && (false == pFields[6].equals("") || false == pFields[7].equals("")))
			{
				nAnswer = 21;
			}
			else if((6 != ProtocolValue) && (0 != StringEx.toByte(pFields[11]) || 0!= StringEx.toByte(pFields[12])))
			{
				nAnswer = 22;
			}
			else if(ByteEx.testBit(StringEx.toByte(pFields[1]), 7) && ByteEx.testBit(StringEx.toByte(pFields[2]), 7))
			{
				nAnswer = 23;
			}
			return nAnswer;
		}
		catch (NwgException e)	{
		}
		// Reached only after an NwgException, in which case the V30 check decides instead.
		return super.checkAddParameter();
	}
}
