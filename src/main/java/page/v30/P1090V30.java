/*
 * Edits the RAS server settings of serial port 0 and lists the RAS server users allowed on it. The
 * constructor copies the port's SioTable values into five EditBoxes. processPOST loads the posted
 * form into those boxes and saves their text into mPit[0].mFields. editHTML reloads the boxes from
 * that array before every item, so a redisplayed form shows what was last posted, and shows the
 * table's values before any post. Only OK copies the boxes back into mST and writes the table back
 * with setSioTable, and only after every check passes.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.LanTable;
import sit.v3.RasServerUserCharaTable;
import sit.v3.RasServerUserTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 1090: RAS server settings of a serial port (address of the unit and of the calling
 * client, rings before answering) with the list of the RAS server users of the port.
 */
public class P1090V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";

	protected static final String sUSER_ENTRY_BUTTON = "0101";
	protected static final String sAUTO_TIME_BUTTON = "0102";
	protected static final String sOK_BUTTON = "0103";
	protected static final String sCANCEL_BUTTON = "0104";

	protected static final String sTEXT_SERVER_IP = "0201";
	protected static final int iTEXT_SERVER_IP = 201;
	protected static final String sTEXT_CLIENT_IP = "0202";
	protected static final int iTEXT_CLIENT_IP = 202;
	protected static final String sTEXT_RING_TIMES = "0203";
	protected static final int iTEXT_RING_TIMES = 203;

	/** client address: from the DHCP server (1201) or the address given (1202) */
	protected static final int iRADIO_PEER_ASSIGN = 401;
	protected static final int iRADIO_PEER_DHCP = 1201;
	protected static final int iRADIO_PEER_SPECIFY = 1202;
	/** unit address: the LAN port's (1203) or the address given (1204) */
	protected static final int iRADIO_MY_ASSIGN = 402;
	protected static final int iRADIO_MY_LAN_PORT = 1203;
	protected static final int iRADIO_MY_SPECIFY = 1204;

	/**
	 * Values stored in the assignment flags; processPOST maps the radio choices onto these, and
	 * editHTML maps them back.
	 */
	protected static final short shPEER_USE_DHCP = 4;
	protected static final short shPEER_SPECIFY = 1;
	protected static final short shMY_USE_LAN_PORT = 2;
	protected static final short shMY_SPECIFY = 0;

	/** list of the RAS server users of the port, one line each */
	protected static final int iINSERT_USER_LIST = 1101;
	/** references: no user, then the port texts of mSioPortFlag 1, 2 and 3 */
	protected static final int iREF_NO_USER = 1405;
	protected static final int iREF_PORT = 1406;

	protected static final int iERROR_SERVER_IP = 0;
	protected static final int iERROR_CLIENT_IP = 1;
	protected static final int iERROR_RING_TIMES = 2;
	protected static final int iERROR_CLIENT_IP_LAN = 3;
	protected static final int iERROR_DATA_BROKEN = 4;

	protected String sTHIS_PAGE_NUMBER;
	protected int iTHIS_PAGE_NUMBER;
	protected int iSERIAL_PORT_NUMBER;
	protected String sAUTO_TIME_PAGE_NUMBER;
	protected int iAUTO_TIME_PAGE_NUMBER;
	protected String sUSER_ENTRY_PAGE_NUMBER;
	protected int iUSER_ENTRY_PAGE_NUMBER;
	/** line (serial port) whose users are listed */
	protected int mEntry;
	protected String sERROR_PAGE;
	protected int iERROR_PAGE;

	protected SioTable mST;
	protected RasServerUserTable mRUT;
	protected LanTable mLT;
	protected P1090EditArea mEditArea;

	public P1090V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		sTHIS_PAGE_NUMBER = "1090";
		iTHIS_PAGE_NUMBER = 1090;
		iSERIAL_PORT_NUMBER = 0;
		sAUTO_TIME_PAGE_NUMBER = "1040";
		iAUTO_TIME_PAGE_NUMBER = 1040;
		sUSER_ENTRY_PAGE_NUMBER = "4030";
		iUSER_ENTRY_PAGE_NUMBER = 4030;
		mEntry = 0;
		sERROR_PAGE = "9109";
		iERROR_PAGE = 9109;

		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mRUT = mSit[1].getRasServerUserTable();
		mLT = mSit[1].getLanTable();

		mEditArea = new P1090EditArea();
		mEditArea.setFieldIndex(0);
		// Both flags, both addresses and the rings start from the port's RAS server table.
		mEditArea.editRasServerPeerIpAddressAssignFlag.setShort(mST.mRasServerTable.mPeerIpAddressTable.mAssignFlag);
		mEditArea.editRasServerMyIpAddressAssignFlag.setShort(mST.mRasServerTable.mMyIpAddressTable.mAssignFlag);
		mEditArea.editRasServerIp.setIp(mST.mRasServerTable.mMyIpAddressTable.mIpAddress);
		mEditArea.editRasClientIp.setIp(mST.mRasServerTable.mPeerIpAddressTable.mIpAddress);
		mEditArea.editRingTimes.setShort(mST.mRasServerTable.mRingTimes);
	}

	/**
	 * Keeps the posted values; the user and timer buttons open those pages, OK checks and stores
	 * the values and returns, Cancel returns without storing.
	 */
	public int processPOST()
	{
		if( false == mHttpRequest.isCorrectData() ) {
			return endPage(false, iERROR_PAGE, 1, iERROR_DATA_BROKEN);
		}
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, parentPage(), 2);
		}
		// Any radio value other than 1201 or 1203 selects the specify flag, so a missing radio
		// counts as "given by hand".
		short shPeer = (iRADIO_PEER_DHCP == mHttpRequest.getParam(iRADIO_PEER_ASSIGN)) ? shPEER_USE_DHCP : shPEER_SPECIFY;
		short shMy = (iRADIO_MY_LAN_PORT == mHttpRequest.getParam(iRADIO_MY_ASSIGN)) ? shMY_USE_LAN_PORT : shMY_SPECIFY;
		mEditArea.editRasServerPeerIpAddressAssignFlag.setShort(shPeer);
		mEditArea.editRasServerMyIpAddressAssignFlag.setShort(shMy);
		mEditArea.editRasServerIp.setEditData(mHttpRequest.getParam(sTEXT_SERVER_IP));
		mEditArea.editRasClientIp.setEditData(mHttpRequest.getParam(sTEXT_CLIENT_IP));
		mEditArea.editRingTimes.setEditData(mHttpRequest.getParam(sTEXT_RING_TIMES));
		// The array is rebuilt on every post before any button is handled, so the typed values
		// survive the user and timer pages and the error page.
		mPit[0].mFields = mEditArea.getFields(new String[mEditArea.getFieldCount()]);

		if( mHttpRequest.existence(sUSER_ENTRY_BUTTON) ) {
			return endPage(false, iUSER_ENTRY_PAGE_NUMBER, 1);
		}
		if( mHttpRequest.existence(sAUTO_TIME_BUTTON) ) {
			return endPage(false, iAUTO_TIME_PAGE_NUMBER, 1);
		}
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			// An address given by hand is required; the other one may stay blank.
			if( !mEditArea.editRasServerIp.certify(shMY_USE_LAN_PORT == shMy) ) {
				return endPage(true, iERROR_PAGE, 1, iERROR_SERVER_IP);
			}
			if( !mEditArea.editRasClientIp.certify(shPEER_USE_DHCP == shPeer) ) {
				return endPage(true, iERROR_PAGE, 1, iERROR_CLIENT_IP);
			}
			// A client address given by hand may not equal the LAN table's address.
			if( shPEER_USE_DHCP != shPeer && mEditArea.editRasClientIp.getIp().equals(mLT.mIpAddress) ) {
				return endPage(true, iERROR_PAGE, 1, iERROR_CLIENT_IP_LAN);
			}
			if( !mEditArea.editRingTimes.certify(false) ) {
				return endPage(true, iERROR_PAGE, 1, iERROR_RING_TIMES);
			}
			// Nothing reaches mST until all four checks pass, so an error page leaves the table
			// unchanged.
			mST.mRasServerTable.mPeerIpAddressTable.mAssignFlag = shPeer;
			mST.mRasServerTable.mPeerIpAddressTable.mIpAddress = mEditArea.editRasClientIp.getIp();
			mST.mRasServerTable.mMyIpAddressTable.mAssignFlag = shMy;
			mST.mRasServerTable.mMyIpAddressTable.mIpAddress = mEditArea.editRasServerIp.getIp();
			mST.mRasServerTable.mRingTimes = mEditArea.editRingTimes.getShort();
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			return endPage(false, parentPage(), 2);
		}
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	/**
	 * 1101: the users allowed on this line, "id (port)" per line (never null).
	 */
	protected String insertHTML(int id)
	{
		if( iINSERT_USER_LIST != id ) {
			return null;
		}
		String sList = "";
		for( int i = 0; i < mRUT.mEntryCount; i++ ) {
			RasServerUserCharaTable aUser = mRUT.mRasServerUserCharacter[i];
			// A user is listed when its flag is 3 or equals the line's number plus 1. For mEntry
			// 0, flags 1 and 3 are listed and flag 2 is not.
			if( 3 == aUser.mSioPortFlag || mEntry + 1 == aUser.mSioPortFlag ) {
				// The port text is reference 1406 plus flag minus 1: flag 1 gives 1406, and flag 3
				// gives 1408.
				sList += aUser.mAccount.mId.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
						+ " (" + getReference(iREF_PORT + aUser.mSioPortFlag - 1) + ")<BR>\n";
			}
		}
		// An empty list becomes the no-user reference, so the result is never empty or null.
		return (0 == sList.length()) ? getReference(iREF_NO_USER) + "\n" : sList;
	}

	protected String editHTML(int id, String sHtml)
	{
		// When mFields is still null, setFields changes nothing and the boxes keep the values the
		// constructor read.
		mEditArea.setFields(mPit[0].mFields);
		short shPeer = mEditArea.editRasServerPeerIpAddressAssignFlag.getShort();
		short shMy = mEditArea.editRasServerMyIpAddressAssignFlag.getShort();
		switch( id ) {
		case iTEXT_SERVER_IP:		return mEditArea.editRasServerIp.getHtmlTag(sHtml);
		case iTEXT_CLIENT_IP:		return mEditArea.editRasClientIp.getHtmlTag(sHtml);
		case iTEXT_RING_TIMES:		return mEditArea.editRingTimes.getHtmlTag(sHtml);
		// Each radio pair is decided by one comparison, so exactly one of the pair is checked.
		// Example: a peer flag of 1 checks 1202 and leaves 1201 clear.
		case iRADIO_PEER_DHCP:		return setCheckBox(sHtml, (short)((shPEER_USE_DHCP == shPeer) ? 1 : 0));
		case iRADIO_PEER_SPECIFY:	return setCheckBox(sHtml, (short)((shPEER_USE_DHCP != shPeer) ? 1 : 0));
		case iRADIO_MY_LAN_PORT:	return setCheckBox(sHtml, (short)((shMY_USE_LAN_PORT == shMy) ? 1 : 0));
		case iRADIO_MY_SPECIFY:		return setCheckBox(sHtml, (short)((shMY_USE_LAN_PORT != shMy) ? 1 : 0));
		default:					return sHtml;
		}
	}

	/**
	 * The page's values in the field array: both assignment flags, both addresses, the rings.
	 */
	public class P1090EditArea
	{
		public EditBox editRasServerPeerIpAddressAssignFlag = new EditBox("short");
		public EditBox editRasServerMyIpAddressAssignFlag = new EditBox("short");
		public EditBox editRasServerIp = new EditBox("ip_address_ex");
		public EditBox editRasClientIp = new EditBox("ip_address_ex");
		/**
		 * The ring count is accepted only from 1 to 99.
		 */
		public EditBox editRingTimes = new EditBox("short", 1L, 99L);
		public int m_Index;

		/**
		 * A new array is built on each call; its order fixes the slot order of the field array.
		 */
		private EditBox[] boxes()
		{
			return new EditBox[] { editRasServerPeerIpAddressAssignFlag, editRasServerMyIpAddressAssignFlag,
					editRasServerIp, editRasClientIp, editRingTimes };
		}

		public void setFieldIndex(int iIndex)
		{
			m_Index = iIndex;
		}

		public int getFieldCount()
		{
			return 5;
		}

		public String[] getFields(String[] sField)
		{
			for( int i = 0; i < 5; i++ ) {
				// This writes slots m_Index to m_Index + 4, so the array needs at least m_Index +
				// 5 entries. With index 0 and getFieldCount() 5, it fits exactly.
				sField[m_Index + i] = boxes()[i].getEditData();
			}
			return sField;
		}

		public void setFields(String[] sField)
		{
			// A null array leaves every box as it is.
			for( int i = 0; null != sField && i < 5; i++ ) {
				boxes()[i].setEditData(sField[m_Index + i]);
			}
		}
	}
}
