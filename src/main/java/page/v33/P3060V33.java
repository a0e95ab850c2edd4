/*
 * Extends the IP filtering page so that the input and output port pulldowns can offer a PPPoE
 * choice and the rule list shows DNS query types. The constructor swaps in the PPPoE-aware name
 * and value arrays only when the device reports V33 and isSnap() is true. editHTML re-checks
 * isSnap() on every call and otherwise blanks the 1142/1143 markers. insertHTML builds the option
 * list of filter entries from mIFT, which the constructor fetches from mSit[1] after all other
 * setup. The port-flag label methods add a PPPoE label for bit 2 and pass every other flag to the
 * parent, and setIftInsertString renders one entry's summary line.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3060V30;
import page.v31.P0000V31;
import page.v32.P3060V32;

import sit.v3.IpFilteringTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.ByteEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P3060V33 extends P3060V32
{
	protected static final String	sMODULE_VERSION	= "3.302";				// Module Version

	/**
	 * Ids 1142 and 1143 are the HTML markers for the two pulldowns; 1465 and 1466 are reference
	 * text ids for the PPPoE label shown in the rule list.
	 */
	protected static final String	sIN_OPT_PPPOE_PORT		= "1142";		// Input Option <PPPoE Port>
	protected static final int		iIN_OPT_PPPOE_PORT		= 1142;
	protected static final String	sOUT_OPT_PPPOE_PORT	= "1143";			// Out Option <PPPoE Port>
	protected static final int		iOUT_OPT_PPPOE_PORT	= 1143;
	protected static final String	sIN_PPPOE_PORT_REF		= "1465";		// Input <PPPoE Port> reference
	protected static final int		iIN_PPPOE_PORT_REF		= 1465;
	protected static final String	sOUT_PPPOE_PORT_REF	= "1466";			// Out <PPPoE Port> reference
	protected static final int		iOUT_PPPOE_PORT_REF	= 1466;

	// Input Port Flag
	protected static final int	iBIT_IN_PPPOE_PORT	= 2;				// Bit #2: PPPoE traffic
	// Output Port Flag
	protected static final int	iBIT_OUT_PPPOE_PORT	= 2;				// Bit #2: PPPoE traffic

	/**
	 * Setting bit 2 in zero gives 04h; the output side reuses this value because
	 * iBIT_OUT_PPPOE_PORT is also bit 2.
	 */
	protected static				byte		bIN_PPPOE_PORT		= ByteEx.setBit((byte)0, iBIT_IN_PPPOE_PORT);			// PPPoE Port:04h

	/**
	 * Names pair by position with iPORT_FLAG_VALUE, so the fourth name, the PPPoE option, maps to
	 * bIN_PPPOE_PORT; keep both arrays in the same order when adding an option.
	 */
	protected int[]					iIN_PORT_FLAG_NAMES	= {1105, 1140, 1106, iIN_OPT_PPPOE_PORT, 1110};
	protected int[]					iOUT_PORT_FLAG_NAMES	= {1111, 1141, 1112, iOUT_OPT_PPPOE_PORT, 1116};

	/**
	 * One value array serves both the input and output pulldowns, each value masked with 0xFF to
	 * an unsigned 0–255 int; it holds one more entry than the name arrays, a trailing 0x00.
	 */
	protected int[]					iPORT_FLAG_VALUE	= {P3060V30.bIN_ANY_PORT & 0xFF, P3060V32.bIN_WAN_PORT & 0xFF, P3060V30.bIN_LAN_PORT & 0xFF, P3060V33.bIN_PPPOE_PORT & 0xFF,P3060V30.bIN_OWN_APP & 0xFF, 0x00};

	/**
	 * Filter table read by insertHTML and setIftInsertString; it is assigned outside the try, so
	 * it is set even when the version check throws.
	 */
	protected IpFilteringTable		mIFT;
	/**
	 * Refreshed by editHTML on each call, so it reflects isSnap() at render time and not only at
	 * construction.
	 */
	protected boolean					blSnapFlag;

	public		P3060V33(Operation operation,
						  HttpdThread httpdThread,
						  HttpRequestAnalyzer httpRequest,
						  NwgManager nwgManager,
						  int pageNumber,
						  int previousPageNumber,
						  PageInformationTable pit[],
						  SystemInformationTable sit[],
						  PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		try
		{	
			// Without V33 and snap support the parent's arrays stay in place and the PPPoE option
			// never appears.
			if(mNm.isV33(true)==true)
			{
				blSnapFlag=isSnap();

				if(blSnapFlag==true)
				{
					iInputPortFlagNames =  iIN_PORT_FLAG_NAMES;
					iInputPortFlagValues = iPORT_FLAG_VALUE;
					iOutputPortFlagNames = iOUT_PORT_FLAG_NAMES;
					iOutputPortFlagValues = iPORT_FLAG_VALUE;	
				}

			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		mIFT = mSit[1].getIpFilteringTable();
	}

    protected String insertHTML(int id)
    {
		int iIndex;
		int iExtIndex;
		String sResult = null;

		try
		{
			// The DNS-aware list is built whenever V31 is reported; in that branch any id other
			// than 1139 returns null instead of the parent's output.
			if(mNm.isV31(true)==true)
			{
				switch(id)
				{
					case 1139:
	
						sResult = "";
						// Slots 1 to 64 are scanned in order, so options come out sorted by entry
						// number, and a slot with no matching entry emits nothing.
						for(iExtIndex=1; iExtIndex<=64; iExtIndex++)
						{
							String	sInsertString = null;
							String	sExtString = null;
	
							sInsertString = "<OPTION VALUE =" + iExtIndex + " >";
							for(iIndex=0; iIndex<mIFT.mEntryCount; iIndex++)
							{
								String	sProtocol;
								int		iPos;
									
								if(iExtIndex==mIFT.mItem[iIndex].mEntryNumber)
								{
									// Calls the parent's summary, not this class's override, so
									// the port labels follow the parent's rules.
									sExtString = super.setIftInsertString(iIndex);
									// A nonzero query type shows its DNS type name; zero shows
									// reference 1462 in its place.
									if(mIFT.mItem[iIndex].mExtensionDns.mQtype != 0)
									{
										sProtocol = P0000V31.getDnsQtypeNumberString((int)mIFT.mItem[iIndex].mExtensionDns.mQtype & 0xffff)
															+ " ";
									}
									else 
									{
										sProtocol = getReference(1462) + " ";
									}

									// The cut point is where the protocol text, a space and the
									// TCP flags text begin; for a summary ending in "P F", the
									// line becomes option tag, prefix, DNS text, then "P F".
									iPos = sExtString.indexOf(getProtocolNumberString(mIFT.mItem[iIndex].mProtocolNumber) +
															  " " + getTcpFlagsString(mIFT.mItem[iIndex].mTcpFlags, mIFT.mItem[iIndex].mTcpFlagsMask));
									sExtString = sInsertString + sExtString.substring(0, iPos) + sProtocol;
									sExtString += getProtocolNumberString(mIFT.mItem[iIndex].mProtocolNumber) + " " + getTcpFlagsString(mIFT.mItem[iIndex].mTcpFlags, mIFT.mItem[iIndex].mTcpFlagsMask);
									sResult += sExtString + "\r\n";
									// Only the first entry carrying this number is listed.
									break;
								}
							}
						}
						// Adds an empty option numbered one past the entry count; e.g. with 5
						// entries it is VALUE =6.
						sResult += "<OPTION VALUE =" + (mIFT.mEntryCount + 1) + " >" + "\r\n";
						break;
						
					default:
						break;
				}
				return(sResult);
				
			}
			else
			{
				return(super.insertHTML(id));
				
			}
		}
		catch(NwgException e)
		{
		}
		// A failed version query falls through to null; other exceptions are not caught here.
		return(null);
        
    } 

	protected String editHTML(int id, String sHtml)
	{
		try
		{
			if(mNm.isV33(true)==true)
			{
				// Snap support is re-read here and not taken from the constructor.
				blSnapFlag=isSnap();

				if(blSnapFlag==false)
				{
					switch(id)
					{

						case iIN_OPT_PPPOE_PORT:			// 1142
						case iOUT_OPT_PPPOE_PORT:			// 1143
							sHtml = "";
							break;

						default:
							sHtml = super.editHTML(id, sHtml);
					}
					return(sHtml);
				}


				// Saved fields hold the input flag at index 1 and the output flag at index 2,
				// parsed as the selected value; with nothing saved, the first value, the any-port
				// flag, is preselected.
				String[] sFields=(String[])mPit[0].mFields;
				switch(id)
				{

					case iIN_OPT_PPPOE_PORT:			// 1142
						if(null != sFields)
							sHtml = setSelectPullDown(sHtml, id, Integer.parseInt(sFields[1]), iInputPortFlagNames, iInputPortFlagValues);
						else
							sHtml = setSelectPullDown(sHtml, id, iInputPortFlagValues[0], iInputPortFlagNames, iInputPortFlagValues);
						break;

					case iOUT_OPT_PPPOE_PORT:			// 1143
						if(null != sFields)
							sHtml = setSelectPullDown(sHtml, id, Integer.parseInt(sFields[2]), iOutputPortFlagNames, iOutputPortFlagValues);
						else
							sHtml = setSelectPullDown(sHtml, id, iInputPortFlagValues[0], iOutputPortFlagNames, iOutputPortFlagValues);
						break;

					default:
						sHtml = super.editHTML(id, sHtml);
				}
				return(sHtml);
			}
			else
			{
				// Before V33 the PPPoE markers are removed whatever the snap state.
				switch(id)
				{
					case iIN_OPT_PPPOE_PORT:			// 1142
					case iOUT_OPT_PPPOE_PORT:			// 1143
						sHtml = "";
						break;

					default:
						sHtml = super.editHTML(id, sHtml);
				}
				return(sHtml);
	
			}

		}
		catch(Exception e)
		{
			// Any failure, such as a non-numeric saved flag, falls back to the parent's rendering
			// of the same marker.
			e.printStackTrace();
			return super.editHTML(id, sHtml);
		}
	
	}

	protected String getInputPortFlagString(byte bFlag)
	{
		String	sStr = null;

		// Bit 2 is tested before the parent's bits, so a flag with bit 2 set shows only the PPPoE
		// label even when other bits are also set.
		if (ByteEx.testBit(bFlag, iBIT_IN_PPPOE_PORT) == true)
		{
			sStr = getReference(iIN_PPPOE_PORT_REF);
		}
		else
		{
			sStr = super.getInputPortFlagString(bFlag);
		}

		return(sStr);
	}

	protected String getOutputPortFlagString(byte bFlag)
	{
		String	sStr = null;

		// Same precedence as the input side: bit 2 wins over the parent's labels.
		if (ByteEx.testBit(bFlag, iBIT_OUT_PPPOE_PORT) == true)
		{
			sStr = getReference(iOUT_PPPOE_PORT_REF);
		}
		else
		{
			sStr = super.getOutputPortFlagString(bFlag);
		}

		return(sStr);
	}


	protected String setIftInsertString(int iIndex)
	{
		String	sInsertString;

		sInsertString = "";

		// Parts are joined by spaces, except the input and output port labels, which are joined by
		// "-".
		sInsertString += mIFT.mItem[iIndex].mEntryNumber + " ";
		sInsertString += getModeString(mIFT.mItem[iIndex].mMode) + " ";
		sInsertString += getInputPortFlagString(mIFT.mItem[iIndex].mInputPortFlag) + "-";
		sInsertString += getOutputPortFlagString(mIFT.mItem[iIndex].mOutputPortFlag) + " ";

		// Check mode bits 4-6 select the address checks, bits 0-2 the port checks
		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 4) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 6))
		{
			sInsertString += getIpAddressAndMaskString(mIFT.mItem[iIndex].mSourceIpAddress, mIFT.mItem[iIndex].mSourceSubnetMask) + " ";
		}
		else
		{
			// Reference 1456 is printed when the source address is not checked.
			sInsertString += getReference(1456) + " ";
		}


		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 5) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 6))
		{

			sInsertString += getIpAddressAndMaskString(mIFT.mItem[iIndex].mDestinationIpAddress, mIFT.mItem[iIndex].mDestinationSubnetMask) + " ";
		}
		else
		{
			sInsertString += getReference(1456) + " ";
		}

		

		// Address-check label: bits 4 and 5 together give 1453, else bit 6 gives 1454, bit 4 alone
		// 1451, bit 5 alone 1452, none 1450; e.g. check mode 30h prints both addresses and then
		// 1453.
		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 4) && ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 5))
		{
			sInsertString += getReference(1453) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 6))
		{
			sInsertString += getReference(1454) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 4))
		{
			sInsertString += getReference(1451) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 5))
		{
			sInsertString += getReference(1452) + " ";
		}
		else
		{
			sInsertString += getReference(1450) + " ";
		}


		// The port range is shown when bit 0 or bit 2 is set; the 0xffff masks keep the numbers in
		// 0–65535.
		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 0) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 2))
		{
			// Check Source Port
			sInsertString += getPortNumberStartEndString((int)(mIFT.mItem[iIndex].mStartSourcePortNumber & 0xffff), (int)(mIFT.mItem[iIndex].mEndSourcePortNumber & 0xffff)) + " ";
		}
		else
		{
			// Check Any Port
			sInsertString += getReference(1458) + " ";
		}

		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 1) || ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 2))
		{
			// Check Destination Port
			sInsertString += getPortNumberStartEndString((int)(mIFT.mItem[iIndex].mStartDestinationPortNumber & 0xffff), (int)(mIFT.mItem[iIndex].mEndDestinationPortNumber & 0xffff)) + " ";
		}
		else
		{
			// Check Any Port
			sInsertString += getReference(1458) + " ";
		}


		// Port-check label in the same order as the address label, with bits 0, 1 and 2 in place
		// of 4, 5 and 6; e.g. check mode 03h gives 1453.
		if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 0) && ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 1))
		{
			sInsertString += getReference(1453) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 2))
		{
			sInsertString += getReference(1454) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 0))
		{
			sInsertString += getReference(1451) + " ";
		}
		else if(ByteEx.testBit(mIFT.mItem[iIndex].mCheckMode, 1))
		{
			sInsertString += getReference(1452) + " ";
		}
		else
		{
			sInsertString += getReference(1450) + " ";
		}


		// The line ends with the protocol text, a space and the TCP flags text, with no trailing
		// space.
		sInsertString += getProtocolNumberString(mIFT.mItem[iIndex].mProtocolNumber) + " ";
		sInsertString += getTcpFlagsString(mIFT.mItem[iIndex].mTcpFlags, mIFT.mItem[iIndex].mTcpFlagsMask);

		return(sInsertString);

	}
}
