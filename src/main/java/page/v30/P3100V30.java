/*
 * Edits the RIP settings in the RipTable from mSit[1]. The constructor loads five flags, the
 * password and the stored listen routers into a P3100EditArea. processPOST reads the posted form
 * into it and keeps it in mPit[0].mFields. On OK, it checks the password and the routers, packs
 * the non-blank routers into the listen table, copies the flags and password, and calls
 * setRipTable. editHTML reloads the area from mPit[0].mFields for every tag, so the typed form
 * survives a redraw or an error page.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.RipTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * RIP page: 0301 use, mode radios 1201-1203 (active, passive, both), advertising while not
 * connected 1204-1206 (down link, up link, both), 0302 authentication with password 0201, 0303
 * listen only to the routers 0211-0218. 0101 stores, 0102 cancels.
 */
public class P3100V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "3100";
	protected static final int iTHIS_PAGE_NUMBER = 3100;
	protected static final int iRETURN_PAGE_NUMBER = 3010;

	protected static final String sRIP_ONOFF_CHECKBOX = "0301";
	protected static final String sAUTHENTICATION_CHECKBOX = "0302";
	protected static final String sLISTEN_CHECKBOX = "0303";
	protected static final String sEDIT_PASSWORD = "0201";
	protected static final int iRADIO_MODE = 401;
	protected static final int iRADIO_UNCONNECT_ADVERTISE = 402;
	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";

	protected static final int[] iMODE_NAMES = { 1201, 1202, 1203 };
	protected static final int[] iADVERTISE_NAMES = { 1204, 1205, 1206 };
	/**
	 * Shared by both radio groups: the first three values are 0, 1 and 2 in radio order. The array
	 * holds one value more than there are radios, and that last value equals the first.
	 */
	protected static final int[] iVALUES = { 0, 1, 2, 0 };

	protected static final int iERROR_PAGE_NUMBER = 9310;
	protected static final int iERROR_INVALID_PASSWORD = 0;
	protected static final int iERROR_INVALID_ROUTER = 1;

	protected RipTable mRT;
	protected P3100EditArea mEditArea;

	public P3100V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		mRT = mSit[1].getRipTable();
		mEditArea = new P3100EditArea();
		// Flag slots are 0 use, 1 mode, 2 advertising, 3 authentication and 4 listen; editHTML and
		// getFields rely on the same slots.
		mEditArea.mFlag[0] = mRT.mUse;
		mEditArea.mFlag[1] = mRT.mMode;
		mEditArea.mFlag[2] = mRT.mUnconnectAdvertiseFlag;
		mEditArea.mFlag[3] = mRT.mAuthenticationTable.mFlag;
		mEditArea.mFlag[4] = mRT.mListenTable.mUse;
		mEditArea.PW_EBox.setEditData(mRT.mAuthenticationTable.mPassword);
		// Only stored routers fill boxes; the remaining boxes stay as created.
		for( int i = 0; i < mRT.mListenTable.mEntryCount; i++ ) {
			mEditArea.RT_EBox[i].setIp(mRT.mListenTable.mRouter[i].mIpAddress);
		}
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, iRETURN_PAGE_NUMBER, 2);
		}
		mEditArea.mFlag[0] = (short)getCheckBox(mHttpRequest.getParam(sRIP_ONOFF_CHECKBOX), 1, 0);
		mEditArea.mFlag[1] = (short)getRadioButton(mHttpRequest.getParam(iRADIO_MODE), iMODE_NAMES, iVALUES);
		mEditArea.mFlag[2] = (short)getRadioButton(mHttpRequest.getParam(iRADIO_UNCONNECT_ADVERTISE), iADVERTISE_NAMES, iVALUES);
		mEditArea.mFlag[3] = (short)getCheckBox(mHttpRequest.getParam(sAUTHENTICATION_CHECKBOX), 1, 0);
		mEditArea.mFlag[4] = (short)getCheckBox(mHttpRequest.getParam(sLISTEN_CHECKBOX), 1, 0);
		mEditArea.PW_EBox.setEditData(mHttpRequest.getParam(sEDIT_PASSWORD));
		for( int i = 0; i < mEditArea.RT_EBox.length; i++ ) {
			// Router boxes post as 0211 to 0218; i + 1 stays one digit because there are exactly
			// eight boxes.
			mEditArea.RT_EBox[i].setEditData(mHttpRequest.getParam("021" + (i + 1)));
		}
		// Kept before the OK check, so a redraw or an error page shows the typed form.
		mPit[0].mFields = mEditArea.getFields();
		// Any post other than Cancel or OK redraws the page without storing anything.
		if( !mHttpRequest.existence(sOK_BUTTON) ) {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		// The password is needed only with authentication on.
		if( !mEditArea.PW_EBox.certify(1 != mEditArea.mFlag[3]) ) {
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_PASSWORD);
		}
		int count = 0;
		for( int i = 0; i < mEditArea.RT_EBox.length; i++ ) {
			EditBox box = mEditArea.RT_EBox[i];
			// Blank boxes are skipped and the others are packed from entry 1. With boxes 2 and 5
			// filled, they become entries 1 and 2 and mEntryCount is 2. A non-blank address must
			// be valid even when listen-only is off.
			if( 0 == box.getEditData().length() ) {
				continue;
			}
			if( !box.certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_ROUTER);
			}
			mRT.mListenTable.mRouter[count].mIpAddress = box.getIp();
			mRT.mListenTable.mRouter[count].mEntryNumber = (byte)(count + 1);
			count++;
		}
		mRT.mListenTable.mEntryCount = (short)count;
		// The flags and password are copied only after every router has been accepted.
		mRT.mUse = mEditArea.mFlag[0];
		mRT.mMode = mEditArea.mFlag[1];
		mRT.mUnconnectAdvertiseFlag = mEditArea.mFlag[2];
		mRT.mAuthenticationTable.mFlag = mEditArea.mFlag[3];
		mRT.mListenTable.mUse = mEditArea.mFlag[4];
		mRT.mAuthenticationTable.mPassword = mEditArea.PW_EBox.getEditData();
		mSit[1].setRipTable(mRT);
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
			case 301: return setCheckBox(tag, mEditArea.mFlag[0], 1, 0);
			case 302: return setCheckBox(tag, mEditArea.mFlag[3], 1, 0);
			case 303: return setCheckBox(tag, mEditArea.mFlag[4], 1, 0);
			case 201: return mEditArea.PW_EBox.getHtmlTag(tag);
			case 1201: case 1202: case 1203:
				return setRadioButton(tag, id, mEditArea.mFlag[1], iMODE_NAMES, iVALUES);
			case 1204: case 1205: case 1206:
				return setRadioButton(tag, id, mEditArea.mFlag[2], iADVERTISE_NAMES, iVALUES);
			default:
				// Ids 211 to 218 map to router boxes 0 to 7; any other id comes back unchanged.
				return (211 <= id && id <= 218) ? mEditArea.RT_EBox[id - 211].getHtmlTag(tag) : tag;
		}
	}

	/**
	 * Use, mode, advertising, authentication and listen flags, the password and eight router
	 * addresses, kept in mPit[0].mFields in that order.
	 */
	protected class P3100EditArea
	{
		public short[] mFlag = new short[5];
		public EditBox PW_EBox = new EditBox("ascii_character");
		public EditBox[] RT_EBox = new EditBox[8];

		public P3100EditArea()
		{
			PW_EBox.setMaxLength(16);
			for( int i = 0; i < RT_EBox.length; i++ ) {
				RT_EBox[i] = new EditBox("ip_address_ex");
			}
		}

		public String[] getFields()
		{
			// Fourteen slots: flags at 0 to 4, the password at 5 and the routers at 6 to 13, the
			// same indices setFields reads.
			String[] f = new String[14];
			for( int i = 0; i < 5; i++ ) {
				f[i] = StringEx.valueOf(mFlag[i]);
			}
			f[5] = PW_EBox.getEditData();
			for( int i = 0; i < 8; i++ ) {
				f[6 + i] = RT_EBox[i].getEditData();
			}
			return f;
		}

		public void setFields(String[] f)
		{
			// null means nothing has been posted yet, so the values from the table stay.
			if( null == f ) {
				return;
			}
			for( int i = 0; i < 5; i++ ) {
				mFlag[i] = StringEx.toShort(f[i]);
			}
			PW_EBox.setEditData(f[5]);
			for( int i = 0; i < 8; i++ ) {
				RT_EBox[i].setEditData(f[6 + i]);
			}
		}
	}
}
