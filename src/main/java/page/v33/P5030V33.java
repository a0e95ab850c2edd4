/*
 * Edits the WAN port's DNS servers and, on V3.3 units, the MAC address it uses, storing them in
 * the DNS table and LAN table 1. The constructor seeds a P5030EditArea from those tables.
 * processPOST copies the form into the area and mPit[0].mFields, and on OK checks every shown
 * value before writing either table. editHTML redraws from mPit[0].mFields. toMacAddress and
 * toMacString convert between the stored six bytes and the text in box 0205.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DnsTable;
import sit.v3.LanTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * DNS servers and MAC address of the WAN port: 0301 takes the DNS servers from the WAN side
 * (DHCP or PPPoE), servers 0201-0204, the MAC address the port uses: 1201 its own or 1202 the
 * one in 0205. The third and fourth server (paragraph 1501) and the MAC address (1502) are V3.3;
 * older units hide them. 0101 stores, 0102 cancels.
 */
public class P5030V33 extends P0000
{
	protected static final String sMODULE_VERSION = "3.302";
	protected static final String sTHIS_PAGE_NUMBER = "5030";
	protected static final int iTHIS_PAGE_NUMBER = 5030;
	protected static final int iRETURN_PAGE_NUMBER = 5010;

	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";
	protected static final String sAUTO_DNS_CHECKBOX = "0301";
	protected static final int iRADIO_MAC_MODE = 401;
	protected static final int[] iMAC_MODE_NAMES = { 1201, 1202 };
	protected static final int[] iMAC_MODE_VALUES = { 0, 1, 0 };

	protected static final int iERROR_PAGE_NUMBER = 9503;
	/** 0-3: DNS server 1-4 not valid */
	protected static final int iERROR_INVALID_DNS = 0;
	/**
	 * Follows the four DNS error numbers 0-3.
	 */
	protected static final int iERROR_INVALID_MAC_ADDRESS = 4;

	protected DnsTable mDT;
	protected LanTable mLT;
	protected boolean blV33Flag;
	protected P5030EditArea mEditArea;

	public P5030V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		try {
			blV33Flag = mNm.isV33(true);
		} catch( NwgException e ) {
			blV33Flag = false;
		}
		mDT = mSit[1].getDnsTable();
		mLT = mSit[1].getLanTable(1);
		mEditArea = new P5030EditArea();
		mEditArea.mAutoDns = mDT.mAdvantageDhcpClient;
		mEditArea.mMacMode = mLT.mMacAddressTable.mMode;
		mEditArea.mBox[0].setIp(mDT.mPrimary);
		mEditArea.mBox[1].setIp(mDT.mSecondary);
		mEditArea.mBox[2].setIp(mDT.mThird);
		mEditArea.mBox[3].setIp(mDT.mFourth);
		// An all-zero stored address shows as an empty box.
		mEditArea.mBox[4].setEditData(toMacString(mLT.mMacAddressTable.mMacAddress));
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		P5030EditArea ea = mEditArea;
		ea.mAutoDns = (short)getCheckBox(mHttpRequest.getParam(sAUTO_DNS_CHECKBOX), 1, 0);
		ea.mMacMode = (short)getRadioButton(mHttpRequest.getParam(iRADIO_MAC_MODE), iMAC_MODE_NAMES, iMAC_MODE_VALUES);
		for( int i = 0; i < ea.mBox.length; i++ ) {
			ea.mBox[i].setEditData(mHttpRequest.getParam("020" + (i + 1)));
		}
		// Saved before the OK test so that a redisplay keeps the typed entries.
		mPit[0].mFields = ea.getFields();
		if( !mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		// Older units hide servers three and four, so only the first two boxes are certified
		// there.
		int servers = blV33Flag ? 4 : 2;
		for( int i = 0; i < servers; i++ ) {
			if( !ea.mBox[i].certify(true) ) {
				// A failure in the third box sends error 0 + 2 = 2.
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_DNS + i);
			}
		}
		// A valid MAC address is required only on V3.3 with mode 1 (the address in 0205);
		// otherwise a blank or malformed entry is let through and mac stays null.
		byte[] mac = toMacAddress(ea.mBox[4].getEditData());
		if( blV33Flag && 1 == ea.mMacMode && null == mac ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_MAC_ADDRESS);
		}
		// Nothing is stored until every check has passed, so an error page leaves both tables as
		// they were.
		mDT.mAdvantageDhcpClient = ea.mAutoDns;
		mDT.mPrimary = ea.mBox[0].getIp();
		mDT.mSecondary = ea.mBox[1].getIp();
		if( blV33Flag ) {
			mDT.mThird = ea.mBox[2].getIp();
			mDT.mFourth = ea.mBox[3].getIp();
			mLT.mMacAddressTable.mMode = ea.mMacMode;
			// With no valid entry the stored MAC bytes are kept.
			if( null != mac ) {
				mLT.mMacAddressTable.mMacAddress = mac;
			}
			// The LAN table is written only on V3.3 units, the only ones whose MAC fields this
			// page edits.
			mSit[1].setLanTable(mLT, 1);
		}
		mSit[1].setDnsTable(mDT);
		return endPage(false, iRETURN_PAGE_NUMBER, 2);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String editHTML(int id, String tag)
	{
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
			case 301: return setCheckBox(tag, mEditArea.mAutoDns, 1, 0);
			case 1201: case 1202:
				return setRadioButton(tag, id, mEditArea.mMacMode, iMAC_MODE_NAMES, iMAC_MODE_VALUES);
			case 1501: case 1502:
				return blV33Flag ? tag : "";
			default:
				// Items 201-205 map to boxes 0-4; 205 is the MAC address box.
				return (201 <= id && id <= 205) ? mEditArea.mBox[id - 201].getHtmlTag(tag) : tag;
		}
	}

	/**
	 * @return the six bytes of "xx:xx:xx:xx:xx:xx" ('-' also separates), null when not valid
	 */
	protected static byte[] toMacAddress(String s)
	{
		// The pattern fixes the length at 17, with a separator every third character; each
		// separator may be '-' or ':' on its own.
		if( null == s || !s.matches("[0-9A-Fa-f]{2}([-:][0-9A-Fa-f]{2}){5}") ) {
			return null;
		}
		byte[] mac = new byte[6];
		for( int i = 0; i < 6; i++ ) {
			// Pair i sits at characters 3i and 3i+1; the byte cast makes pairs above 7F negative,
			// so FF becomes -1.
			mac[i] = (byte)Integer.parseInt(s.substring(3 * i, 3 * i + 2), 16);
		}
		return mac;
	}

	/**
	 * @return the address as "xx:xx:xx:xx:xx:xx", "" when it is all zero
	 */
	protected static String toMacString(byte[] mac)
	{
		StringBuffer sb = new StringBuffer();
		int or = 0;
		for( int i = 0; null != mac && i < mac.length; i++ ) {
			// Each byte is masked to 0-255 before formatting, so a negative byte still prints as
			// two upper-case hex digits.
			sb.append(0 == i ? "" : ":").append(String.format("%02X", mac[i] & 0xff));
			// The OR is zero only when every byte is zero; a null or empty array also leaves it
			// zero and gives an empty string.
			or |= mac[i];
		}
		return (0 == or) ? "" : sb.toString();
	}

	/**
	 * DNS and MAC flags, then the four servers and the MAC address, kept in mPit[0].mFields.
	 */
	protected class P5030EditArea
	{
		public short mAutoDns;
		public short mMacMode;
		/**
		 * Box 4 holds the MAC text, which processPOST checks with toMacAddress rather than
		 * certify.
		 */
		public EditBox[] mBox = { new EditBox("ip_address_ex"), new EditBox("ip_address_ex"), new EditBox("ip_address_ex"),
				new EditBox("ip_address_ex"), new EditBox("unknown") };

		public String[] getFields()
		{
			// Auto DNS flag, MAC mode, then the five boxes; setFields reads them back at the same
			// offsets.
			return new String[] { StringEx.valueOf(mAutoDns), StringEx.valueOf(mMacMode), mBox[0].getEditData(),
					mBox[1].getEditData(), mBox[2].getEditData(), mBox[3].getEditData(), mBox[4].getEditData() };
		}

		public void setFields(String[] f)
		{
			if( null == f ) {
				return;
			}
			mAutoDns = StringEx.toShort(f[0]);
			mMacMode = StringEx.toShort(f[1]);
			for( int i = 0; i < mBox.length; i++ ) {
				mBox[i].setEditData(f[2 + i]);
			}
		}
	}
}
