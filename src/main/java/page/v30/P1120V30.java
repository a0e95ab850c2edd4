/*
 * Manages the NAT extension entries of serial port 0. Each entry holds a private address, a port
 * range and a protocol. Cancel and OK are handled before the form is read. Otherwise the typed
 * entry is saved to mPit[0].mFields so the form survives redisplay, and then Add appends it or
 * Delete removes the row chosen by radio 0402. Every path that stays on the page writes the table
 * back with setSioTable at once, so OK itself only navigates. insertHTML emits each row's radio
 * with its row index as the value, which is the number Delete reads.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.NatExtendEntryTable;
import sit.v3.NatExtendTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * Page 1120: the NAT extension (port forwarding) entries of a serial port. Add and Delete change
 * the port's table at once; OK returns, Cancel returns discarding them. The edit area holds the
 * entry being typed.
 */
public class P1120V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";

	protected static final String sADD_BUTTON = "0101";
	protected static final String sDELETE_BUTTON = "0102";
	protected static final String sOK_BUTTON = "0103";
	protected static final String sCANCEL_BUTTON = "0104";

	protected static final String sTEXT_PRIVATE_IP = "0201";
	protected static final int iTEXT_PRIVATE_IP = 201;
	protected static final String sTEXT_START_PORT = "0202";
	protected static final int iTEXT_START_PORT = 202;
	protected static final String sTEXT_END_PORT = "0203";
	protected static final int iTEXT_END_PORT = 203;
	/** protocol of the new entry: TCP (1201) or UDP (1202) */
	protected static final int iRADIO_PROTOCOL = 401;
	protected static final int iRADIO_TCP = 1201;
	protected static final int iRADIO_UDP = 1202;
	/** row chosen in the list (value = row) */
	protected static final int iRADIO_ENTRY = 402;

	/** the entries, one line each; references TCP, UDP, no entry */
	protected static final int iINSERT_ENTRY_LIST = 1101;
	protected static final int iREF_TCP = 1401;
	protected static final int iREF_UDP = 1402;
	protected static final int iREF_NO_ENTRY = 1403;

	/**
	 * The IP protocol numbers for TCP and UDP.
	 */
	protected static final byte bPROTOCOL_TCP = 6;
	protected static final byte bPROTOCOL_UDP = 17;

	protected static final int iERROR_PRIVATE_IP = 0;
	protected static final int iERROR_PORT = 1;
	protected static final int iERROR_FULL = 2;
	protected static final int iERROR_NO_SELECT = 3;
	protected static final int iERROR_DATA_BROKEN = 4;

	protected String m_sThisPageNumber;
	protected int m_iThisPageNumber;
	protected String m_sErrorPageNumber;
	protected int m_iErrorPageNumber;

	protected int iSERIAL_PORT_NUMBER;
	protected SioTable mST;
	protected P1120EditArea mEditArea;

	public P1120V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		iSERIAL_PORT_NUMBER = 0;
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mEditArea = new P1120EditArea();
		m_sThisPageNumber = "1120";
		m_iThisPageNumber = 1120;
		m_sErrorPageNumber = "9112";
		m_iErrorPageNumber = 9112;
	}

	public int processPOST()
	{
		if( false == mHttpRequest.isCorrectData() ) {
			return endPage(false, m_iErrorPageNumber, 1, iERROR_DATA_BROKEN);
		}
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, parentPage(), 2);
		}
		// OK reads no form data, since Add and Delete have already written the table.
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, parentPage(), 2);
		}
		mEditArea.NIP_EBox.setEditData(mHttpRequest.getParam(sTEXT_PRIVATE_IP));
		mEditArea.SPN_EBox.setEditData(mHttpRequest.getParam(sTEXT_START_PORT));
		mEditArea.EPN_EBox.setEditData(mHttpRequest.getParam(sTEXT_END_PORT));
		// Any protocol radio value other than 1202 stores TCP.
		mEditArea.PRN_EBox.setByte((iRADIO_UDP == mHttpRequest.getParam(iRADIO_PROTOCOL)) ? bPROTOCOL_UDP : bPROTOCOL_TCP);
		mPit[0].mFields = mEditArea.getFields(new String[mEditArea.getFieldCount()]);

		NatExtendTable aNET = mST.mNatExtendTable;
		if( mHttpRequest.existence(sADD_BUTTON) ) {
			if( !mEditArea.NIP_EBox.certify(false) ) {
				return endPage(true, m_iErrorPageNumber, 1, iERROR_PRIVATE_IP);
			}
			// Each port must pass its EditBox range of 1 to 65535, and the start may not exceed
			// the end. Example: 80-80 is accepted, and 90-80 gives the port error.
			if( !mEditArea.SPN_EBox.certify(false) || !mEditArea.EPN_EBox.certify(false)
					|| mEditArea.SPN_EBox.getInt() > mEditArea.EPN_EBox.getInt() ) {
				return endPage(true, m_iErrorPageNumber, 1, iERROR_PORT);
			}
			// The capacity is the length of the mEntry array. Once mEntryCount reaches it, Add
			// reports the table as full.
			if( aNET.mEntry.length <= aNET.mEntryCount ) {
				return endPage(true, m_iErrorPageNumber, 1, iERROR_FULL);
			}
			// The object already in slot mEntryCount is reused and overwritten. Its entry number
			// is 1-based, for example 3 when two entries exist.
			NatExtendEntryTable aEntry = aNET.mEntry[aNET.mEntryCount];
			aEntry.mPrivateIpAddress = mEditArea.NIP_EBox.getIp();
			aEntry.mStartGlobalPortNumber = mEditArea.SPN_EBox.getShort();
			aEntry.mEndGlobalPortNumber = mEditArea.EPN_EBox.getShort();
			aEntry.mProtocolNumber = mEditArea.PRN_EBox.getByte();
			aEntry.mEntryNumber = (byte)(aNET.mEntryCount + 1);
			aNET.mEntryCount++;
		}
		else if( mHttpRequest.existence(sDELETE_BUTTON) ) {
			// The row must lie from 0 to mEntryCount - 1, matching the radio values that
			// insertHTML emits.
			int iRow = mHttpRequest.getParam(iRADIO_ENTRY);
			if( iRow < 0 || aNET.mEntryCount <= iRow ) {
				return endPage(true, m_iErrorPageNumber, 1, iERROR_NO_SELECT);
			}
			// The removed entry moves behind the used ones; the others keep their order.
			NatExtendEntryTable aEntry = aNET.mEntry[iRow];
			// Example: with 4 entries, deleting row 1 shifts rows 2 and 3 to slots 1 and 2 and
			// puts the removed object in slot 3. The count becomes 3 and the numbers are reset to
			// 1, 2 and 3.
			System.arraycopy(aNET.mEntry, iRow + 1, aNET.mEntry, iRow, aNET.mEntryCount - 1 - iRow);
			aNET.mEntry[--aNET.mEntryCount] = aEntry;
			for( int i = 0; i < aNET.mEntryCount; i++ ) {
				aNET.mEntry[i].mEntryNumber = (byte)(i + 1);
			}
		}
		// This also runs when neither Add nor Delete was pressed, writing back the unchanged
		// table.
		mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
		return endPage(false, m_iThisPageNumber, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", m_sThisPageNumber);
		sequencer(this);
	}

	/**
	 * 1101: one line per entry with its choice button: address, ports, protocol.
	 */
	protected String insertHTML(int id)
	{
		if( iINSERT_ENTRY_LIST != id ) {
			return null;
		}
		NatExtendTable aNET = mST.mNatExtendTable;
		String sList = "";
		for( int i = 0; i < aNET.mEntryCount; i++ ) {
			NatExtendEntryTable aEntry = aNET.mEntry[i];
			// The radio name 0402 matches iRADIO_ENTRY, and VALUE=i is the row index that Delete
			// expects.
			sList += "<INPUT TYPE=RADIO NAME=0402 VALUE=" + i + "> " + aEntry.mPrivateIpAddress.getHostAddress() + " "
					+ StringEx.valueOf(aEntry.mStartGlobalPortNumber) + "-" + StringEx.valueOf(aEntry.mEndGlobalPortNumber) + " "
					+ getReference((bPROTOCOL_UDP == aEntry.mProtocolNumber) ? iREF_UDP : iREF_TCP) + "<BR>\n";
		}
		// With no entries, the no-entry reference is returned instead of an empty string.
		return (0 == sList.length()) ? getReference(iREF_NO_ENTRY) : sList;
	}

	protected String editHTML(int id, String sHtml)
	{
		mEditArea.setFields(mPit[0].mFields);
		// Any stored protocol other than 17 checks the TCP radio.
		boolean blUdp = bPROTOCOL_UDP == mEditArea.PRN_EBox.getByte();
		switch( id ) {
		case iTEXT_PRIVATE_IP:	return mEditArea.NIP_EBox.getHtmlTag(sHtml);
		case iTEXT_START_PORT:	return mEditArea.SPN_EBox.getHtmlTag(sHtml);
		case iTEXT_END_PORT:	return mEditArea.EPN_EBox.getHtmlTag(sHtml);
		case iRADIO_TCP:		return setCheckBox(sHtml, (short)(blUdp ? 0 : 1));
		case iRADIO_UDP:		return setCheckBox(sHtml, (short)(blUdp ? 1 : 0));
		default:				return sHtml;
		}
	}

	/**
	 * The entry being typed: private address, first and last port, protocol (4 slots).
	 */
	public class P1120EditArea
	{
		public EditBox NIP_EBox = new EditBox("ip_address_ex");
		/**
		 * Both port boxes accept only 1 to 65535.
		 */
		public EditBox SPN_EBox = new EditBox("u_short", 1L, 65535L);
		public EditBox EPN_EBox = new EditBox("u_short", 1L, 65535L);
		public EditBox PRN_EBox = new EditBox("u_byte");

		private EditBox[] boxes()
		{
			return new EditBox[] { NIP_EBox, SPN_EBox, EPN_EBox, PRN_EBox };
		}

		public int getFieldCount()
		{
			return 4;
		}

		public String[] getFields(String[] sField)
		{
			for( int i = 0; i < 4; i++ ) {
				// The boxes fill slots 0 to 3 in the order of boxes(); the array needs at least 4
				// entries.
				sField[i] = boxes()[i].getEditData();
			}
			return sField;
		}

		public void setFields(String[] sField)
		{
			// A null array leaves every box as it is.
			for( int i = 0; null != sField && i < 4; i++ ) {
				boxes()[i].setEditData(sField[i]);
			}
		}
	}
}
