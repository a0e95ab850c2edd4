/*
 * Maintains the remote access server's user list in the RasServerUserTable from mSit[1].
 * processPOST reads the form into a P4030EditArea and keeps it in mPit[0].mFields. Add checks the
 * form and appends a user. Edit and Delete take the chosen user out of the list, and Edit also
 * loads it into the form. After each of these, the entries are renumbered and the table is stored.
 * insertHTML draws the list and editHTML redraws the form from mPit[0].mFields, so the form
 * survives between requests.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.RasServerUserCharaTable;
import sit.v3.RasServerUserTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * Users of the remote access server, common to both serial ports. The list 0501 (options at
 * 1101, value = list number) shows each user with its port (references 1406 port 1, 1407 port 2,
 * 1408 both) and 1412 when it is called back. The form: user 0201, password 0202 and 0203,
 * port radios 1201 (both), 1202 (port 1), 1203 (port 2), callback 0301 with 1204 (the given
 * number) or 1205 (the number the client gives) and number 0204. 0101 adds the form as a user,
 * 0102 takes the chosen user into the form, 0103 deletes it; each change goes to mSit[1] at
 * once. 0104 returns, 0105 returns discarding the changes.
 */
public class P4030V30 extends P0000
{
	protected static final String sMODULE_VERSION = "3.000";
	protected static final String sTHIS_PAGE_NUMBER = "4030";
	protected static final int iTHIS_PAGE_NUMBER = 4030;

	protected static final String sADD_BUTTON = "0101";
	protected static final String sEDIT_BUTTON = "0102";
	protected static final String sDELETE_BUTTON = "0103";
	protected static final String sOK_BUTTON = "0104";
	protected static final String sCANCEL_BUTTON = "0105";
	protected static final int iSELECT_USER_LIST = 501;
	protected static final int iINSERT_USER_LIST = 1101;
	protected static final String sCALLBACK_CHECKBOX = "0301";
	protected static final int iRADIO_PORT = 401;
	protected static final int iRADIO_CALLBACK = 402;
	protected static final int iREF_PORT = 1406;
	protected static final int iREF_CALLBACK = 1412;

	/** port radios and their port flags (both ports, port 1, port 2) */
	protected static final int[] iPORT_NAMES = { 1201, 1202, 1203 };
	/**
	 * Values pair with the radios by position: 1201 gives 3 (both ports), 1202 gives 1 and 1203
	 * gives 2. The extra last value equals the first.
	 */
	protected static final int[] iPORT_VALUES = { 3, 1, 2, 3 };
	/** callback radios: 2 calls the given number, 1 the number the client gives */
	protected static final int[] iCALLBACK_NAMES = { 1204, 1205 };
	/**
	 * 1204 gives 2 and 1205 gives 1; the extra last value again equals the first.
	 */
	protected static final int[] iCALLBACK_VALUES = { 2, 1, 2 };

	protected static final int iERROR_PAGE_NUMBER = 9403;
	protected static final int iERROR_INVALID_USER = 0;
	protected static final int iERROR_INVALID_PASSWORD = 1;
	protected static final int iERROR_DIFFERENT_PASSWORD = 2;
	protected static final int iERROR_DUPLICATE_USER = 3;
	protected static final int iERROR_OVER_ENTRY = 4;
	protected static final int iERROR_NON_SELECT_LIST = 5;
	protected static final int iERROR_INVALID_CALLBACK = 6;

	protected RasServerUserTable mRUT;
	protected P4030EditArea mEditArea;

	public P4030V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		mRUT = mSit[1].getRasServerUserTable();
		mEditArea = new P4030EditArea();
	}

	public int processPOST()
	{
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			// Cancel passes true to endPage, unlike OK below.
			return endPage(true, parentPage(), 2);
		}
		P4030EditArea ea = mEditArea;
		ea.mPortFlag = (byte)getRadioButton(mHttpRequest.getParam(iRADIO_PORT), iPORT_NAMES, iPORT_VALUES);
		ea.mCallbackUse = (short)getCheckBox(mHttpRequest.getParam(sCALLBACK_CHECKBOX), 1, 0);
		ea.mCallbackFlag = (byte)getRadioButton(mHttpRequest.getParam(iRADIO_CALLBACK), iCALLBACK_NAMES, iCALLBACK_VALUES);
		for( int i = 0; i < ea.mBox.length; i++ ) {
			ea.mBox[i].setEditData(mHttpRequest.getParam("020" + (i + 1)));
		}
		// The typed form is kept before any button is handled, so an error page shows it again.
		mPit[0].mFields = ea.getFields();
		// Options carry values from 1 (see insertHTML), so row is a zero-based index. An
		// out-of-range value is rejected by the Edit and Delete check.
		int row = mHttpRequest.getParam(iSELECT_USER_LIST) - 1;
		if( mHttpRequest.existence(sADD_BUTTON) ) {
			if( !ea.mBox[0].certify(false) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_USER);
			}
			// Going by the password rule on the RIP page, certify(true) lets the password be
			// blank. It must still equal the second box exactly.
			if( !ea.mBox[1].certify(true) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_PASSWORD);
			}
			if( !ea.mBox[1].getEditData().equals(ea.mBox[2].getEditData()) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_DIFFERENT_PASSWORD);
			}
			// The number is needed when the unit calls the given number back.
			if( !ea.mBox[3].certify(1 != ea.mCallbackUse || 2 != ea.mCallbackFlag) ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_CALLBACK);
			}
			// Names are compared with equals, so only an exact, case-sensitive match counts as a
			// duplicate. On Edit the edited user is out of the list, so it may keep its name.
			for( int i = 0; i < mRUT.mEntryCount; i++ ) {
				if( ea.mBox[0].getEditData().equals(mRUT.mRasServerUserCharacter[i].mAccount.mId) ) {
					return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_DUPLICATE_USER);
				}
			}
			// Capacity is the array length. This check comes after validation, so a full list is
			// reported only once the form itself is valid.
			if( mRUT.mRasServerUserCharacter.length <= mRUT.mEntryCount ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_ENTRY);
			}
			// The new user is written into the object already at slot mEntryCount, which after an
			// Edit is the edited user's own object.
			RasServerUserCharaTable u = mRUT.mRasServerUserCharacter[mRUT.mEntryCount++];
			u.mSioPortFlag = ea.mPortFlag;
			u.mAccount.mId = ea.mBox[0].getEditData();
			u.mAccount.mPassword = ea.mBox[1].getEditData();
			u.mCallbackTable.mUse = ea.mCallbackUse;
			u.mCallbackTable.mFlag = ea.mCallbackFlag;
			u.mCallbackTable.mDialNumber = ea.mBox[3].getDialNumber();
			// After an Add the form returns to a new area's defaults: port flag 3, callback use 0,
			// callback flag 2.
			mPit[0].mFields = new P4030EditArea().getFields();
		} else if( mHttpRequest.existence(sEDIT_BUTTON) || mHttpRequest.existence(sDELETE_BUTTON) ) {
			if( 0 > row || mRUT.mEntryCount <= row ) {
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST);
			}
			RasServerUserCharaTable[] a = mRUT.mRasServerUserCharacter;
			RasServerUserCharaTable u = a[row];
			// Removes the row by shifting the later entries down one and parking the removed
			// object in the freed slot, so no object is lost or held twice. With [A, B, C] and row
			// 0, the array becomes [B, C, A] and the count drops from 3 to 2.
			System.arraycopy(a, row + 1, a, row, mRUT.mEntryCount - 1 - row);
			a[--mRUT.mEntryCount] = u;
			if( mHttpRequest.existence(sEDIT_BUTTON) ) {
				// The chosen user leaves the list; Add puts it back as edited.
				ea.mPortFlag = u.mSioPortFlag;
				ea.mCallbackUse = u.mCallbackTable.mUse;
				ea.mCallbackFlag = u.mCallbackTable.mFlag;
				ea.mBox[0].setEditData(u.mAccount.mId);
				ea.mBox[1].setEditData(u.mAccount.mPassword);
				ea.mBox[2].setEditData(u.mAccount.mPassword);
				ea.mBox[3].setDialNumber(u.mCallbackTable.mDialNumber);
				// Without this the next redraw would show the posted form rather than the loaded
				// user.
				mPit[0].mFields = ea.getFields();
			}
		} else if( mHttpRequest.existence(sOK_BUTTON) ) {
			// OK stores nothing here, because Add, Edit and Delete have already passed each change
			// to mSit[1].
			return endPage(false, parentPage(), 2);
		} else {
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		// Entry numbers are rewritten 1 to count after each add or removal, so they follow list
		// positions.
		for( int i = 0; i < mRUT.mEntryCount; i++ ) {
			mRUT.mRasServerUserCharacter[i].mEntryNumber = (byte)(i + 1);
		}
		mSit[1].setRasServerUserTable(mRUT);
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	/**
	 * 1101: one option line per user, "user port [callback]".
	 */
	protected String insertHTML(int id)
	{
		if( iINSERT_USER_LIST != id ) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < mRUT.mEntryCount; i++ ) {
			RasServerUserCharaTable u = mRUT.mRasServerUserCharacter[i];
			// Port flag 1 picks reference 1406, flag 2 picks 1407, and any other value picks 1408.
			int port = (1 == u.mSioPortFlag || 2 == u.mSioPortFlag) ? u.mSioPortFlag - 1 : 2;
			// & is replaced before <, so the & of &lt; is not escaped twice. String.valueOf turns
			// a null id into the text null instead of throwing.
			sb.append("<OPTION VALUE=").append(i + 1).append(">")
				.append(String.valueOf(u.mAccount.mId).replace("&", "&amp;").replace("<", "&lt;"))
				.append(" ").append(getReference(iREF_PORT + port));
			if( 1 == u.mCallbackTable.mUse ) {
				sb.append(" ").append(getReference(iREF_CALLBACK));
			}
			sb.append("\n");
		}
		return sb.toString();
	}

	protected String editHTML(int id, String tag)
	{
		mEditArea.setFields(mPit[0].mFields);
		switch( id ) {
			case 301: return setCheckBox(tag, mEditArea.mCallbackUse, 1, 0);
			case 1201: case 1202: case 1203:
				return setRadioButton(tag, id, mEditArea.mPortFlag, iPORT_NAMES, iPORT_VALUES);
			case 1204: case 1205:
				return setRadioButton(tag, id, mEditArea.mCallbackFlag, iCALLBACK_NAMES, iCALLBACK_VALUES);
			default:
				// Ids 201 to 204 map to boxes 0 to 3: user, password, password again and callback
				// number.
				return (201 <= id && id <= 204) ? mEditArea.mBox[id - 201].getHtmlTag(tag) : tag;
		}
	}

	/**
	 * The form: port flag, callback use and flag, then user, password, password again and
	 * callback number, kept in mPit[0].mFields in that order.
	 */
	protected class P4030EditArea
	{
		/**
		 * An empty form means both ports and, once callback is ticked, calling the given number.
		 */
		public byte mPortFlag = 3;
		public short mCallbackUse;
		public byte mCallbackFlag = 2;
		public EditBox[] mBox = { new EditBox("user_name"), new EditBox("password"), new EditBox("password"), new EditBox("dial") };

		public P4030EditArea()
		{
			mBox[0].setMaxLength(32);
			mBox[1].setMaxLength(32);
			mBox[2].setMaxLength(32);
			mBox[3].setMaxLength(64);
		}

		public String[] getFields()
		{
			// Seven slots: the three flags, then the boxes at 3 to 6, the layout setFields reads.
			return new String[] { StringEx.valueOf(mPortFlag), StringEx.valueOf(mCallbackUse), StringEx.valueOf(mCallbackFlag),
					mBox[0].getEditData(), mBox[1].getEditData(), mBox[2].getEditData(), mBox[3].getEditData() };
		}

		public void setFields(String[] f)
		{
			// null means nothing has been posted yet, so the defaults stay.
			if( null == f ) {
				return;
			}
			mPortFlag = StringEx.toByte(f[0]);
			mCallbackUse = StringEx.toShort(f[1]);
			mCallbackFlag = StringEx.toByte(f[2]);
			for( int i = 0; i < mBox.length; i++ ) {
				mBox[i].setEditData(f[3 + i]);
			}
		}
	}
}
