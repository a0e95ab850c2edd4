/*
 * Edits the address translation settings of LAN table 1 and its list of static translations. The
 * constructor copies the stored settings into a P5020EditArea. processPOST reads every posted
 * field into that area and saves it as text in mPit[0].mFields before acting on the button.
 * editHTML restores the area from those fields on each call, so a redisplayed page shows what was
 * posted. Add and delete change mLT's NAT extend table in place and write mLT back at once. OK
 * copies the checked settings into the IP address translation table, writes mLT back and returns
 * to page 5010.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.IpAddressTransTable;
import sit.v3.LanTable;
import sit.v3.NatExtendEntryTable;
import sit.v3.NatExtendTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * Address translation of the WAN port (LAN table 1): 0301 use, 1201 IP masquerade or 1202 NAT,
 * global address 0201 and count 0202 (NAT), keep time 0501 (options 1101-1118). Below it the
 * static translations: list 0502 (options at 1121, value = list number, protocol texts 1401
 * TCP and 1402 UDP), private address 0203, global port or range 0204, 1203 TCP or 1204 UDP;
 * 0103 adds, 0104 deletes the chosen one (both reach mSit[1] at once). 0101 stores, 0102 cancels.
 */
public class P5020V32 extends P0000
{
	protected static final String sMODULE_VERSION = "3.207";
	protected static final String sTHIS_PAGE_NUMBER = "5020";
	protected static final int iTHIS_PAGE_NUMBER = 5020;
	protected static final int iRETURN_PAGE_NUMBER = 5010;

	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";
	protected static final String sADD_BUTTON = "0103";
	protected static final String sDELETE_BUTTON = "0104";
	protected static final String sUSE_CHECKBOX = "0301";
	protected static final int iRADIO_MODE = 401;
	protected static final int iRADIO_PROTOCOL = 402;
	protected static final int iSELECT_KEEP_TIME = 501;
	protected static final int iSELECT_ENTRY_LIST = 502;
	protected static final int iINSERT_ENTRY_LIST = 1121;
	protected static final int iREF_TCP = 1401;
	protected static final int iREF_UDP = 1402;

	protected static final short shMASQUERADE_MODE = 1;
	protected static final short shNAT_MODE = 2;
	protected static final int[] iMODE_NAMES = { 1201, 1202 };
	protected static final int[] iMODE_VALUES = { shMASQUERADE_MODE, shNAT_MODE, shMASQUERADE_MODE };
	protected static final int[] iPROTOCOL_NAMES = { 1203, 1204 };
	/**
	 * 6 and 17 are the IP protocol numbers of TCP and UDP, the values stored in mProtocolNumber
	 * and tested in insertHTML.
	 */
	protected static final int[] iPROTOCOL_VALUES = { 6, 17, 6 };
	/** keep time options 1101-1118 and their times in tenths of a second */
	protected static final int[] iKEEP_TIME_NAMES = { 1101, 1102, 1103, 1104, 1105, 1106, 1107, 1108, 1109, 1110, 1111, 1112, 1113, 1114, 1115, 1116, 1117, 1118 };
	/**
	 * Paired by index with iKEEP_TIME_NAMES: 1101 stands for 150 (15 seconds) and 1118 for 720000
	 * (20 hours).
	 */
	protected static final int[] iKEEP_TIME_VALUES = { 150, 300, 600, 1200, 1500, 1800, 2100, 2400, 3000, 6000, 9000, 18000, 36000, 72000, 108000, 180000, 360000, 720000 };

	/**
	 * The error page gets one of the codes below as its last argument, except port parse errors,
	 * whose code comes from the NwgPageException.
	 */
	protected static final int iERROR_PAGE_NUMBER = 9502;
	protected static final int iERROR_INVALID_GLOBAL_ADDRESS = 0;
	protected static final int iERROR_INVALID_ADDRESS_COUNT = 1;
	protected static final int iERROR_INVALID_PRIVATE_ADDRESS = 2;
	protected static final int iERROR_INVALID_PORT = 3;
	protected static final int iERROR_OVER_ENTRY = 4;
	protected static final int iERROR_NON_SELECT_LIST = 5;

	protected LanTable mLT;
	protected P5020EditArea mEditArea;

	public P5020V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		// LAN table 1 is read once here; later changes go to this object and reach mSit[1] only
		// through setLanTable.
		mLT = mSit[1].getLanTable(1);
		IpAddressTransTable t = mLT.mIpAddressTransTable;
		mEditArea = new P5020EditArea();
		// Protocol (mValue[3]) and the private address and port boxes are not loaded from the
		// table; they keep their P5020EditArea defaults.
		mEditArea.mValue[0] = t.mUse;
		mEditArea.mValue[1] = t.mMode;
		mEditArea.mValue[2] = t.mKeepTime;
		mEditArea.mBox[0].setIp(t.mIpAddress);
		mEditArea.mBox[1].setShort(t.mIpAddressCount);
	}

	public int processPOST()
	{
		// Cancel leaves without reading any field; earlier adds and deletes have already reached
		// mSit[1] and are not undone here.
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		P5020EditArea ea = mEditArea;
		ea.mValue[0] = getCheckBox(mHttpRequest.getParam(sUSE_CHECKBOX), 1, 0);
		ea.mValue[1] = getRadioButton(mHttpRequest.getParam(iRADIO_MODE), iMODE_NAMES, iMODE_VALUES);
		ea.mValue[2] = getSelectPullDown(mHttpRequest.getParam(iSELECT_KEEP_TIME), iKEEP_TIME_NAMES, iKEEP_TIME_VALUES);
		ea.mValue[3] = getRadioButton(mHttpRequest.getParam(iRADIO_PROTOCOL), iPROTOCOL_NAMES, iPROTOCOL_VALUES);
		for( int i = 0; i < ea.mBox.length; i++ ) {
			ea.mBox[i].setEditData(mHttpRequest.getParam("020" + (i + 1)));
		}
		// Saved before any check, so the next editHTML refills the form with the posted values
		// rather than the stored ones.
		mPit[0].mFields = ea.getFields();
		NatExtendTable n = mLT.mNatExtendTable;
		if( mHttpRequest.existence(sADD_BUTTON) ) {
			int start, end;
			try {
				// Box 3 holds one port or a range; getStartPortField and getEndPortField split it,
				// and a failure ends on the error page with the exception's own code.
				start = getPortNumber(getStartPortField(ea.mBox[3].getEditData(), iERROR_INVALID_PORT));
				end = getPortNumber(getEndPortField(ea.mBox[3].getEditData(), iERROR_INVALID_PORT));
			} catch( NwgPageException e ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, e.getNumber());
			}
			if( !ea.mBox[2].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_PRIVATE_ADDRESS);
			}
			// A start of 0 and a reversed range such as start 90, end 80 are refused; a start
			// equal to the end passes.
			if( 0 == start || end < start ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_PORT);
			}
			// mEntry is a fixed array; slots past mEntryCount hold spare objects that an add fills
			// in place.
			if( n.mEntry.length <= n.mEntryCount ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_ENTRY);
			}
			NatExtendEntryTable e = n.mEntry[n.mEntryCount++];
			e.mPrivateIpAddress = ea.mBox[2].getIp();
			// Ports above 32767 turn negative in the short, e.g. 60000 is stored as -5536;
			// insertHTML masks with 0xffff to show 60000 again.
			e.mStartGlobalPortNumber = (short)start;
			e.mEndGlobalPortNumber = (short)end;
			e.mProtocolNumber = (byte)ea.mValue[3];
		} else if( mHttpRequest.existence(sDELETE_BUTTON) ) {
			// List options carry list number i + 1, so one is subtracted to get the array row.
			int row = mHttpRequest.getParam(iSELECT_ENTRY_LIST) - 1;
			if( 0 > row || n.mEntryCount <= row ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST);
			}
			NatExtendEntryTable e = n.mEntry[row];
			// Shifts the later entries down one and puts the removed object in the freed last
			// slot, so no slot becomes null. For example, with count 3 and row 0, entries 1 and 2
			// move to 0 and 1, the count becomes 2 and the old entry 0 sits at index 2.
			System.arraycopy(n.mEntry, row + 1, n.mEntry, row, n.mEntryCount - 1 - row);
			n.mEntry[--n.mEntryCount] = e;
		} else if( mHttpRequest.existence(sOK_BUTTON) ) {
			// Address and count are needed only for NAT in use.
			boolean nat = 1 == ea.mValue[0] && shNAT_MODE == ea.mValue[1];
			// Address and count are copied below whatever the mode; they are certified only in the
			// NAT case.
			if( nat && !ea.mBox[0].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_GLOBAL_ADDRESS);
			}
			if( nat && !ea.mBox[1].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ADDRESS_COUNT);
			}
			IpAddressTransTable t = mLT.mIpAddressTransTable;
			t.mUse = (short)ea.mValue[0];
			t.mMode = (short)ea.mValue[1];
			t.mKeepTime = ea.mValue[2];
			t.mIpAddress = ea.mBox[0].getIp();
			t.mIpAddressCount = ea.mBox[1].getShort();
			mSit[1].setLanTable(mLT, 1);
			return endPage(false, iRETURN_PAGE_NUMBER, 2);
		} else {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		// Reached only after an add or delete; renumbering from 1 keeps mEntryNumber equal to the
		// list value insertHTML writes.
		for( int i = 0; i < n.mEntryCount; i++ ) {
			n.mEntry[i].mEntryNumber = (byte)(i + 1);
		}
		mSit[1].setLanTable(mLT, 1);
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	/**
	 * 1121: one option per static translation, "private address port protocol".
	 */
	protected String insertHTML(int id)
	{
		if( iINSERT_ENTRY_LIST != id ) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		NatExtendTable n = mLT.mNatExtendTable;
		for( int i = 0; i < n.mEntryCount; i++ ) {
			NatExtendEntryTable e = n.mEntry[i];
			// A null address shows as empty text; protocol 17 shows the UDP text and any other
			// value the TCP text.
			sb.append("<OPTION VALUE=").append(i + 1).append(">")
				.append(null == e.mPrivateIpAddress ? "" : e.mPrivateIpAddress.getHostAddress()).append(" ")
				.append(getPortNumberStartEndString(e.mStartGlobalPortNumber & 0xffff, e.mEndGlobalPortNumber & 0xffff)).append(" ")
				.append(getReference(17 == e.mProtocolNumber ? iREF_UDP : iREF_TCP)).append("\n");
		}
		return sb.toString();
	}

	protected String editHTML(int id, String tag)
	{
		// Runs on every call; while mPit[0].mFields is null, the values loaded by the constructor
		// stay.
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
			case 301: return setCheckBox(tag, mEditArea.mValue[0], 1, 0);
			case 1201: case 1202:
				return setRadioButton(tag, id, mEditArea.mValue[1], iMODE_NAMES, iMODE_VALUES);
			case 1203: case 1204:
				return setRadioButton(tag, id, mEditArea.mValue[3], iPROTOCOL_NAMES, iPROTOCOL_VALUES);
			default:
				// Ids 201 to 204 map to boxes 0 to 3, and 1101 to 1118 are the keep time options,
				// all driven by mValue[2].
				if( 201 <= id && id <= 204 ) {
					return mEditArea.mBox[id - 201].getHtmlTag(tag);
				}
				if( 1101 <= id && id <= 1118 ) {
					return setSelectPullDown(tag, id, mEditArea.mValue[2], iKEEP_TIME_NAMES, iKEEP_TIME_VALUES);
				}
				return tag;
		}
	}

	/**
	 * Use, mode, keep time and protocol, then global address, count, private address and port,
	 * kept in mPit[0].mFields in that order.
	 */
	protected class P5020EditArea
	{
		public int[] mValue = { 0, shMASQUERADE_MODE, 0, 6 };
		/**
		 * Box order is global address, count, private address, port; processPOST splits the port
		 * box text with getStartPortField and getEndPortField instead of certifying it.
		 */
		public EditBox[] mBox = { new EditBox("ip_address_ex"), new EditBox("u_short", 1L, 256L), new EditBox("ip_address_ex"), new EditBox("unknown") };

		public String[] getFields()
		{
			// f[0..3] hold mValue as text and f[4..7] the box texts; setFields reads the same
			// layout back.
			String[] f = new String[8];
			for( int i = 0; i < 4; i++ ) {
				f[i] = StringEx.valueOf(mValue[i]);
				f[4 + i] = mBox[i].getEditData();
			}
			return f;
		}

		public void setFields(String[] f)
		{
			if( null == f ) {
				return;
			}
			for( int i = 0; i < 4; i++ ) {
				mValue[i] = StringEx.toInteger(f[i]);
				mBox[i].setEditData(f[4 + i]);
			}
		}
	}
}
