package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.Nwg;
import util.nwg.NwgException;
import util.nwg.NwgInfo;
import util.nwg.NwgManager;

/**
 * Top page: the unit by address (0201) or from the LAN search list (0501), the language switch
 * (0301) and the way on: easy setup, detailed settings, control and clock setting through the
 * password page 0080, revision up (0100) and device information (0020) directly.
 */
public class P0010V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "0010";
	protected static final int iTHIS_PAGE_NUMBER = 10;
	protected static final int iPASSWORD_PAGE_NUMBER = 80;
	protected static final int iERROR_PAGE_NUMBER = 9001;
	protected static final int iERROR_NO_ADDRESS = 0;
	protected static final int iERROR_IP_ADDRESS = 1;
	protected static final int iERROR_NOT_FOUND = 2;
	protected static final int iADMINISTRATOR = 1;

	/** Buttons 0101-0107 and the page each leads to (0 = search again). */
	protected static final int[] iNEXT_PAGE = { 50, 40, 30, 0, 100, 20, 8180 };

	public P0010V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	/**
	 * 0301 switches the language of the pages that follow; 0104 searches the LAN again; the
	 * other buttons set the target unit and go on.
	 */
	public int processPOST()
	{
		boolean blSwitch = mHttpRequest.existence("0301");
		if( blSwitch ) {
			mHttpRequest.setParam("0002", mHttpRequest.equals("0002", "jp") ? "us" : "jp");
		}
		int iNext = 0;
		for( int i = 0; i < iNEXT_PAGE.length; i++ ) {
			if( mHttpRequest.existence("010" + (i + 1)) ) {
				iNext = iNEXT_PAGE[i];
			}
		}
		if( mHttpRequest.existence("0104") ) {
			mPit[0].mFields = null;
		}
		if( 0 == iNext ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		String sIp = mHttpRequest.getParam((1202 == mHttpRequest.getParam(401)) ? "0501" : "0201");
		if( null == sIp || sIp.equals("") ) {
			return blSwitch ? endPage(false, iTHIS_PAGE_NUMBER, 0) : endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NO_ADDRESS);
		}
		EditBox editBox = new EditBox("ip_address_ex");
		editBox.setEditData(sIp);
		if( false == editBox.certify(false) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_IP_ADDRESS);
		}
		try {
			mNm.setTarget(sIp);
		} catch( NwgException e ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NOT_FOUND);
		}
		if( 100 == iNext || 20 == iNext ) {
			return endPage(false, iNext, 1);
		}
		mHttpRequest.setParam("0741", String.valueOf(iNext));
		mHttpRequest.setParam("0742", String.valueOf(iADMINISTRATOR));
		return endPage(false, iPASSWORD_PAGE_NUMBER, 1);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	/**
	 * 1101: the units found on the LAN (searched once per visit and by 0104), as options of 0501.
	 */
	protected String insertHTML(int id)
	{
		if( 1101 != id ) {
			return null;
		}
		String sHTML = "";
		for( int i = 0; i + 1 < getUnits().length; i += 2 ) {
			sHTML += "<OPTION VALUE=\"" + getUnits()[i] + "\">" + getUnits()[i] + " "
					+ getUnits()[i + 1].replace("&", "&amp;").replace("<", "&lt;") + "\n";
		}
		return sHTML;
	}

	/**
	 * 1201/1202: the address field is chosen when nothing was found, the list otherwise.
	 */
	protected String editHTML(int id, String segment)
	{
		if( (1201 == id && 0 == getUnits().length) || (1202 == id && 0 < getUnits().length) ) {
			return insertString(segment, "CHECKED");
		}
		return segment;
	}

	/**
	 * @return address and nick name of each unit found, kept in mPit[0].mFields
	 */
	protected String[] getUnits()
	{
		if( null == mPit[0].mFields ) {
			NwgInfo[] nwgs = null;
			try {
				nwgs = new Nwg().search();
			} catch( RuntimeException e ) {
			}
			String[] units = new String[(null == nwgs) ? 0 : nwgs.length * 2];
			for( int i = 0; i < units.length; i += 2 ) {
				units[i] = nwgs[i / 2].getIpAddress().getHostAddress();
				units[i + 1] = String.valueOf(nwgs[i / 2].getNickName());
			}
			mPit[0].mFields = units;
		}
		return mPit[0].mFields;
	}
}
