/*
 * Runs the page that edits shared-email settings: a POP server, one POP3 account and a list of up
 * to eight users, each with a name, a password and a flag for receiving unrouted mail. processPOST
 * rejects broken data, handles Cancel, copies the form into a P3050EditArea and saves it as
 * strings in mPit[0].mFields, then acts on the pressed button. Add, Edit and Delete change the
 * EmailSharingTable taken from mSit[1]; OK validates the server and account and saves them. Each
 * change is written back with setEmailSharingTable. insertHTML and editHTML return the markup for
 * the user list and the form controls, and editHTML reloads the edit area from mPit[0].mFields on
 * every call. mPit[0].mMode records whether a user has been taken out of the list for editing.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.EmailSharingTable;
import sit.v3.EmailSharingUserTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30EmailSharingUserTable;

import system.AccountPasswordBox;
import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.UserPasswordBox;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * A page subclass of P0000 whose state between requests lives in mPit[0], while the settings
 * themselves live in the table held by mSit[1].
 */
public final class P3050 extends P0000
{
	private static final String sMODULE_VERSION = "3.000";
	/**
	 * Cancel and a successful OK leave for page 3010; other outcomes of processPOST stay on this
	 * page or go to the error page.
	 */
	private static final String sTHIS_PAGE_NUMBER = "3050";
	private static final int iTHIS_PAGE_NUMBER = 3050;
	private static final String sRETURN_PAGE_NUMBER = "3010";
	private static final int iRETURN_PAGE_NUMBER = 3010;

	/**
	 * Each control has a string form, used as a request parameter name, and an int form, matched
	 * against the id passed to editHTML or insertHTML; for example "0301" and 301 name the sharing
	 * on/off checkbox.
	 */
	private static final String sEMAIL_ONOFF_CHECKBOX = "0301";
	private static final int iEMAIL_ONOFF_CHECKBOX = 301;
	private static final String sEDIT_POP_SERVER = "0201";
	private static final int iEDIT_POP_SERVER = 201;
	private static final String sEDIT_MAIL_ACCOUNT = "0202";
	private static final int iEDIT_MAIL_ACCOUNT = 202;
	private static final String sEDIT_MAIL_PASSWORD = "0203";
	private static final int iEDIT_MAIL_PASSWORD = 203;
	private static final String sEDIT_MAIL_RE_PASSWORD = "0204";
	private static final int iEDIT_MAIL_RE_PASSWORD = 204;
	private static final String sEDIT_USER_NAME = "0205";
	private static final int iEDIT_USER_NAME = 205;
	private static final String sEDIT_USER_PASSWORD = "0206";
	private static final int iEDIT_USER_PASSWORD = 206;
	private static final String sEDIT_USER_RE_PASSWORD = "0207";
	private static final int iEDIT_USER_RE_PASSWORD = 207;
	private static final String sROUTED_ONOFF_CHECKBOX = "0302";
	private static final int iROUTED_ONOFF_CHECKBOX = 302;
	private static final String sADD_BUTTON = "0101";
	private static final int iADD_BUTTON = 101;
	private static final String sEDIT_BUTTON = "0102";
	private static final int iEDIT_BUTTON = 102;
	private static final String sDELETE_BUTTON = "0103";
	private static final int iDELETE_BUTTON = 103;
	private static final String sSELECT_USER = "0501";
	private static final int iSELECT_USER = 501;
	private static final String sUSER_LIST = "1101";
	private static final int iUSER_LIST = 1101;
	private static final String sOK_BUTTON = "0104";
	private static final int iOK_BUTTON = 104;
	private static final String sCANCEL_BUTTON = "0105";
	private static final int iCANCEL_BUTTON = 105;

	/**
	 * Reference ids passed to getReference to label each user in the list as receiving or not
	 * receiving unrouted mail.
	 */
	private static final String sREF_RECEIVED = "1402";
	private static final int iREF_RECEIVED = 1402;
	private static final String sREF_UNRECEIVED = "1403";
	private static final int iREF_UNRECEIVED = 1403;

	/**
	 * Values stored in mPit[0].mMode: Edit sets iMODE_EDIT after taking a user out of the table,
	 * and Add sets iMODE_OFF again.
	 */
	private static final int iMODE_OFF = 0;
	private static final int iMODE_EDIT = 1;

	/**
	 * processPOST passes each error code as the last argument of endPage, together with error page
	 * 9305; only the int forms are used in this class.
	 */
	private static final String sERROR_PAGE_NUMBER = "9305";
	private static final int iERROR_PAGE_NUMBER = 9305;
	private static final int iERROR_INVALID_SERVER_NAME = 0;
	private static final int iERROR_INVALID_MAIL_ACCOUNT_OR_PASSWORD = 1;
	private static final int iERROR_INVALID_USER_NAME_OR_PASSWORD = 2;
	private static final int iERROR_DUPLICATE_USERNAME = 3;
	private static final int iERROR_OVER_ENTRY = 4;
	private static final int iERROR_NON_SELECT_LIST_BY_EDIT = 5; // Edit
	private static final int iERROR_SELECT_BLANK_BY_EDIT = 6;
	private static final int iERROR_NOW_EDIT_BY_EDIT = 7; // EditBox
	private static final int iERROR_NON_SELECT_LIST_BY_DELETE = 8; // Delete
	private static final int iERROR_SELECT_BLANK_BY_DELETE = 9;
	private static final int iERROR_NOW_EDIT_BY_DELETE = 10; // EditBox
	private static final int iERROR_INVALID_MAIL_PASSWORD = 11;
	private static final int iERROR_INVALID_USER_PASSWORD = 12;
	private static final int iERROR_NO_ENTRY = 13;
	private static final int iERROR_OVER_LENGTH_SERVER_NAME = 14;
	private static final int iERROR_OVER_LENGTH_MAIL_ACCOUNT = 15;
	private static final int iERROR_OVER_LENGTH_USER_NAME = 16;
	private static final String sERROR_OVER_LENGTH_MAIL_PASSWORD = "17";
	private static final int iERROR_OVER_LENGTH_MAIL_PASSWORD = 17;
	private static final String sERROR_MAIL_CHARACTER = "18";
	private static final int iERROR_MAIL_CHARACTER = 18;
	private static final String sERROR_OVER_LENGTH_USER_PASSWORD = "19";
	private static final int iERROR_OVER_LENGTH_USER_PASSWORD = 19;
	private static final String sERROR_USER_CHARACTER = "20";
	private static final int iERROR_USER_CHARACTER = 20;
	private static final String sERROR_DATA_BROKEN = "21";
	private static final int iERROR_DATA_BROKEN = 21;

	/**
	 * Values of a user's unrouted-mail flag, used by the checkbox, by getFields and by the list
	 * labels in insertHTML.
	 */
	public static final int iNFW_RECEIVE_UNROUTED_MAIL_NO = 0;
	public static final int iNFW_RECEIVE_UNROUTED_MAIL_YES = 1;
	public static final int iNFW_RECEIVE_UNROUTED_MAIL_DEFAULT = iNFW_RECEIVE_UNROUTED_MAIL_NO;

	/**
	 * Loaded from mSit[1] in the constructor, changed in place by the button branches, and handed
	 * back with setEmailSharingTable after each change.
	 */
	protected EmailSharingTable mEST;
	protected P3050EditArea mEditArea;

	/**
	 * Form state for one request; getFields and setFields turn it into a nine-string array and
	 * back, so it can be kept in mPit[0].mFields between requests.
	 */
	protected class P3050EditArea
	{

		public P3050EditArea()
		{
			POPS_EBox = new EditBox("server");
			POPS_EBox.setMaxLength(60);
			// Box index 3 is the account, 0 and 1 the password and its retype
			MAC_Box = new AccountPasswordBox("\uff30\uff21\uff33\uff33\uff37\uff2f\uff32\uff24");
			MAC_Box.setMaxLength(3, 60);
			MAC_Box.setMaxLength(0, 60);
			MAC_Box.setMaxLength(1, 60);
			MAC_Box.setMaxLength(2, 60);
			// User names and passwords are limited to 30 characters in every box index, half the
			// 60 allowed for the mail account.
			UPS_Box = new UserPasswordBox("\uff30\uff21\uff33\uff33\uff37\uff2f\uff32\uff24");
			UPS_Box.setMaxLength(3, 30);
			UPS_Box.setMaxLength(0, 30);
			UPS_Box.setMaxLength(1, 30);
			UPS_Box.setMaxLength(2, 30);

			POPS_EBox.setMaxLength(60);

			mReceiveUnroutedMailFlag = iNFW_RECEIVE_UNROUTED_MAIL_NO;
		}

		/**
		 * 1 when the sharing checkbox is on and 0 when it is off; the OK branch runs different
		 * checks for each value.
		 */
		public short mEmailSharingUse;
		public EditBox POPS_EBox;
		public AccountPasswordBox MAC_Box;
		public UserPasswordBox UPS_Box;
		public byte mReceiveUnroutedMailFlag;

		/**
		 * The order is fixed: 0 use flag, 1 server, 2 mail account, 3 mail password, 4 its retype,
		 * 5 user name, 6 user password, 7 its retype, 8 unrouted flag. A new field needs the array
		 * size and setFields changed in step.
		 */
		public String[] getFields()
		{
			String[] field = new String[9];
			int i = 0;

			field[i++] = StringEx.valueOf(mEmailSharingUse);
			field[i++] = POPS_EBox.getEditData();
			field[i++] = MAC_Box.getEditData(3);
			field[i++] = MAC_Box.getEditData(0);
			field[i++] = MAC_Box.getEditData(1);
			field[i++] = UPS_Box.getEditData(3);
			field[i++] = UPS_Box.getEditData(0);
			field[i++] = UPS_Box.getEditData(1);
			field[i++] = StringEx.valueOf(mReceiveUnroutedMailFlag);

			return field;
		}

		/**
		 * A null array leaves every box unchanged; an array with fewer than nine elements throws
		 * ArrayIndexOutOfBoundsException partway through, leaving the earlier boxes already set.
		 */
		public void setFields(String[] field)
		{
			if (null == field)
				return;

			int i = 0;

			mEmailSharingUse = StringEx.toShort(field[i++]);
			POPS_EBox.setEditData(field[i++]);
			MAC_Box.setEditData(3, field[i++]);
			MAC_Box.setEditData(0, field[i++]);
			MAC_Box.setEditData(1, field[i++]);
			UPS_Box.setEditData(3, field[i++]);
			UPS_Box.setEditData(0, field[i++]);
			UPS_Box.setEditData(1, field[i++]);
			mReceiveUnroutedMailFlag = StringEx.toByte(field[i++]);
		}
	}

	/**
	 * Seeds the edit area from the stored table, putting the stored POP3 password into both the
	 * password box and its retype box so the two start equal.
	 */
	public P3050(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		// Index 1 of the system information tables holds the email sharing table.
		mEST = mSit[1].getEmailSharingTable();

		mEditArea = new P3050EditArea();
		mEditArea.mEmailSharingUse = mEST.mUse;
		mEditArea.POPS_EBox.setServer(mEST.mServerNameTable.mName);

		mEditArea.MAC_Box.setEditData(3, mEST.mPop3.mId);
		mEditArea.MAC_Box.setEditData(0, mEST.mPop3.mPassword);
		mEditArea.MAC_Box.setEditData(1, mEST.mPop3.mPassword);
	}

	/**
	 * Steps run in a fixed order: data check, Cancel, disabled-table check, password restore, form
	 * read and save, then at most one button branch. Each return is the value from endPage.
	 */
	public int processPOST()
	{
		if (false == mHttpRequest.isCorrectData())
			return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_DATA_BROKEN);

		// Cancel
		if (true == mHttpRequest.existence(sCANCEL_BUTTON))
			return endPage(true, iRETURN_PAGE_NUMBER, 2);

		// When mUse is -1 the page is shown again without reading the form or changing the table.
		if (-1 == mEST.mUse)
			return endPage(false, iTHIS_PAGE_NUMBER, iMODE_OFF);

		if (null != mPit[0].mFields)
		{
			// A scratch edit area decodes the stored fields, so that only the four password boxes
			// are copied onto mEditArea.
			P3050EditArea TempEditExea = new P3050EditArea();
			TempEditExea.setFields(mPit[0].mFields);

			// Restore the passwords from the previously stored fields
			mEditArea.MAC_Box.setEditData(0, TempEditExea.MAC_Box.getEditData(0));
			mEditArea.MAC_Box.setEditData(1, TempEditExea.MAC_Box.getEditData(1));
			mEditArea.UPS_Box.setEditData(0, TempEditExea.UPS_Box.getEditData(0));
			mEditArea.UPS_Box.setEditData(1, TempEditExea.UPS_Box.getEditData(1));
		}

		// Uses 1 and 0 for the checked and unchecked states, the same pair editHTML passes to
		// setCheckBox for this control.
		mEditArea.mEmailSharingUse = (short) getCheckBox(mHttpRequest.getParam(sEMAIL_ONOFF_CHECKBOX), 1, 0);

		mEditArea.POPS_EBox.setEditData(mHttpRequest.getParam(sEDIT_POP_SERVER));
		mEditArea.MAC_Box.setEditData(3, mHttpRequest.getParam(sEDIT_MAIL_ACCOUNT));
		mEditArea.MAC_Box.setEditData(0, mHttpRequest.getParam(sEDIT_MAIL_PASSWORD));
		mEditArea.MAC_Box.setEditData(1, mHttpRequest.getParam(sEDIT_MAIL_RE_PASSWORD));

		// User
		mEditArea.UPS_Box.setEditData(3, mHttpRequest.getParam(sEDIT_USER_NAME));
		mEditArea.UPS_Box.setEditData(0, mHttpRequest.getParam(sEDIT_USER_PASSWORD));
		mEditArea.UPS_Box.setEditData(1, mHttpRequest.getParam(sEDIT_USER_RE_PASSWORD));

		mEditArea.mReceiveUnroutedMailFlag = (byte) getCheckBox(mHttpRequest.getParam(sROUTED_ONOFF_CHECKBOX),
				iNFW_RECEIVE_UNROUTED_MAIL_YES, iNFW_RECEIVE_UNROUTED_MAIL_DEFAULT);

		// Saved before any validation, so every early error return below still leaves the typed
		// values in mPit[0].mFields for the next display.
		mPit[0].mFields = mEditArea.getFields();

		if (true == mHttpRequest.existence(sADD_BUTTON))
		{ // Add Button.
			// Add validates the user boxes, then checks for duplicates and free space, and only
			// then adds the entry and clears the boxes.
			V30EmailSharingUserTable User = new EmailSharingUserTable();

			// User
			if (false == mEditArea.UPS_Box.compare())
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_USER_PASSWORD);
			// certify failures map to error codes. Error type 3 with last error 2 gives user name
			// too long (16). Type 2 with 5 gives bad user character (20). Type 2 with 2 gives user
			// password too long (19). Any other failure gives code 2.
			if (false == mEditArea.UPS_Box.certify(false, true))
			{
				if ((3 == mEditArea.UPS_Box.getErrorType())
						&& (2 == mEditArea.UPS_Box.getLastError(mEditArea.UPS_Box.getErrorType())))
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_OVER_LENGTH_USER_NAME);

				if ((2 == mEditArea.UPS_Box.getErrorType())
						&& (5 == mEditArea.UPS_Box.getLastError(mEditArea.UPS_Box.getErrorType())))
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_USER_CHARACTER);

				if ((2 == mEditArea.UPS_Box.getErrorType())
						&& (2 == mEditArea.UPS_Box.getLastError(mEditArea.UPS_Box.getErrorType())))
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_OVER_LENGTH_USER_PASSWORD);

				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_INVALID_USER_NAME_OR_PASSWORD);
			}

			User.mAccount.mId = mEditArea.UPS_Box.getEditData(3);
			// The stored password comes from getPassword with index 2, not from getEditData on the
			// typed boxes.
			User.mAccount.mPassword = mEditArea.UPS_Box.getPassword(2, false);

			User.mReceiveUnroutedMailFlag = mEditArea.mReceiveUnroutedMailFlag;

			// Duplicates are checked before capacity, so a duplicate name on a full table reports
			// code 3, not 4.
			if (true == isDuplicate(mEST, User))
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_DUPLICATE_USERNAME);

			if (true == isFullEntry(mEST))
				return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_ENTRY);

			addEntry(mEST, User);

			// Clear the user input area
			mEditArea.UPS_Box.setEditData(3, "");
			mEditArea.UPS_Box.setEditData(0, "");
			mEditArea.UPS_Box.setEditData(1, "");

			// The flag is reset and the fields saved again, so the next display shows an empty
			// user area with the flag off.
			mEditArea.mReceiveUnroutedMailFlag = iNFW_RECEIVE_UNROUTED_MAIL_DEFAULT;
			mPit[0].mFields = mEditArea.getFields();

			mPit[0].mMode = iMODE_OFF;

			mSit[1].setEmailSharingTable(mEST);
		}
		else if (true == mHttpRequest.existence(sEDIT_BUTTON))
		{ // Edit Button.
			// An entry taken by Edit exists only in the edit boxes until Add puts it back and
			// resets the mode, so a second Edit in that state is rejected with code 7.
			if (iMODE_EDIT == mPit[0].mMode)
				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_NOW_EDIT_BY_EDIT);
			if (false == mHttpRequest.existence(sSELECT_USER))
				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_NON_SELECT_LIST_BY_EDIT);
			// The selected value is the entry number from the list's OPTION VALUE, 1 to 8; isEntry
			// rejects a number that has no user, such as a blank row.
			if (false == isEntry(mEST, mHttpRequest.getParam(iSELECT_USER)))
				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_SELECT_BLANK_BY_EDIT);

			// Take the selected user out of the list and into the edit boxes
			V30EmailSharingUserTable User = (EmailSharingUserTable) removeEntry(mEST,
					mHttpRequest.getParam(iSELECT_USER), false);

			mEditArea.UPS_Box.setEditData(3, User.mAccount.mId);
			mEditArea.UPS_Box.setEditData(0, User.mAccount.mPassword);
			mEditArea.UPS_Box.setEditData(1, User.mAccount.mPassword);

			mEditArea.mReceiveUnroutedMailFlag = User.mReceiveUnroutedMailFlag;

			mPit[0].mFields = mEditArea.getFields();

			mPit[0].mMode = iMODE_EDIT;

			mSit[1].setEmailSharingTable(mEST);
		}
		else if (true == mHttpRequest.existence(sDELETE_BUTTON))
		{ // Delete Button.
			if (false == mHttpRequest.existence(sSELECT_USER))
				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_NON_SELECT_LIST_BY_DELETE);
			if (false == isEntry(mEST, mHttpRequest.getParam(iSELECT_USER)))
				return endPage(false, iERROR_PAGE_NUMBER, 1,
						iERROR_SELECT_BLANK_BY_DELETE);

			int RemoveNo = mHttpRequest.getParam(iSELECT_USER);

			removeEntry(mEST, RemoveNo, false);
			mSit[1].setEmailSharingTable(mEST);
		}
		else if (true == mHttpRequest.existence(sOK_BUTTON))
		{
			// mUse, and later the server name and POP3 account, are assigned on mEST before all
			// checks finish, but setEmailSharingTable is reached only after every check passes.
			mEST.mUse = mEditArea.mEmailSharingUse;

			// The off (0) and on (1) branches run the same checks and error mapping. They differ
			// in the first argument passed to each certify call, and only the on branch requires a
			// user entry.
			if(0 == mEditArea.mEmailSharingUse)
			{
				if (false == mEditArea.POPS_EBox.certify(true))
				{
					// A last error of 2 gives code 14 (server name too long); any other server
					// failure gives code 0.
					if (2 == mEditArea.POPS_EBox.getLastError())
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_SERVER_NAME);
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_SERVER_NAME);
				}
				mEST.mServerNameTable.mName = mEditArea.POPS_EBox.getServer();

				if (false == mEditArea.MAC_Box.compare())
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_MAIL_PASSWORD);

				if (false == mEditArea.MAC_Box.certify(true, true))
				{
					if ((3 == mEditArea.MAC_Box.getErrorType())
							&& (2 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_MAIL_ACCOUNT);

					if ((2 == mEditArea.MAC_Box.getErrorType())
							&& (5 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_MAIL_CHARACTER);

					if ((2 == mEditArea.MAC_Box.getErrorType())
							&& (2 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_MAIL_PASSWORD);

					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_MAIL_ACCOUNT_OR_PASSWORD);
				}

				mEST.mPop3.mId = mEditArea.MAC_Box.getEditData(3);
				mEST.mPop3.mPassword = mEditArea.MAC_Box.getPassword(2, false);
			}
			else if(1 == mEditArea.mEmailSharingUse)
			{
				if (false == mEditArea.POPS_EBox.certify(false))
				{
					if (2 == mEditArea.POPS_EBox.getLastError())
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_SERVER_NAME);
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_SERVER_NAME);
				}

				mEST.mServerNameTable.mName = mEditArea.POPS_EBox.getServer();

				if (false == mEditArea.MAC_Box.compare())
					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_MAIL_PASSWORD);

				if (false == mEditArea.MAC_Box.certify(false, true))
				{
					if ((3 == mEditArea.MAC_Box.getErrorType())
							&& (2 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_MAIL_ACCOUNT);

					if ((2 == mEditArea.MAC_Box.getErrorType())
							&& (5 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_MAIL_CHARACTER);

					if ((2 == mEditArea.MAC_Box.getErrorType())
							&& (2 == mEditArea.MAC_Box.getLastError(mEditArea.MAC_Box.getErrorType())))
						return endPage(false, iERROR_PAGE_NUMBER, 1,
								iERROR_OVER_LENGTH_MAIL_PASSWORD);

					return endPage(false, iERROR_PAGE_NUMBER, 1,
							iERROR_INVALID_MAIL_ACCOUNT_OR_PASSWORD);
				}

				mEST.mPop3.mId = mEditArea.MAC_Box.getEditData(3);
				mEST.mPop3.mPassword = mEditArea.MAC_Box.getPassword(2, false);

				// With sharing on and no users, the page fails with code 13 after the server and
				// account were already assigned on mEST.
				if (0 == mEST.mEntryCount)
					return endPage(false, iERROR_PAGE_NUMBER, 1, iERROR_NO_ENTRY);
			}

			mSit[1].setEmailSharingTable(mEST);
			return endPage(false, iRETURN_PAGE_NUMBER, 2);
		}

		// Add, Edit, Delete and a request with no known button all come here; edit state is kept
		// in mPit[0].mMode, which the branches set themselves.
		return endPage(false, iTHIS_PAGE_NUMBER, iMODE_OFF);
	}

	public void buildHTML()
	{
		// Records this page's number under request parameter "0003" before sequencer takes over
		// the rendering.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);

		sequencer(this);
	}

	/**
	 * For the user list id, builds eight OPTION lines, one per entry number 1 to 8. For example, a
	 * user numbered 3 with account "abc" and flag 1 yields "<OPTION VALUE =3 >abc " followed by
	 * the reference text for 1402. An entry number with no user gives a bare OPTION; any other id
	 * yields an empty string.
	 */
	protected String insertHTML(int id)
	{
		StringBuffer aBuffer = new StringBuffer();
		// One option per entry number, 1 to 8
		for (int index = 1; index <= 8; index++)
		{
			String option = new String();

			switch (id)
			{
				case iUSER_LIST:
					option = "<OPTION VALUE =" + index + " >";

					// Users are matched by mEntryNumber, not by array position; the scan stops at
					// the first match among the mEntryCount users.
					for (int i = 0; i < mEST.mEntryCount; i++)
					{
						if (index != mEST.mUser[i].mEntryNumber)
							continue;

						option += mEST.mUser[i].mAccount.mId + " ";
						if (iNFW_RECEIVE_UNROUTED_MAIL_YES == mEST.mUser[i].mReceiveUnroutedMailFlag)
						{
							option += getReference(iREF_RECEIVED);
						}
						else
						{
							option += getReference(iREF_UNRECEIVED);
						}

						break;
					}

					aBuffer.append(option + "\r\n");
					break;
				default:
					break;
			}
		}

		return aBuffer.toString();
	}

	protected String editHTML(int id, String token)
	{
		// Reloads from the saved fields on every call, so the markup shows the last values saved
		// by processPOST, not the constructor's values.
		mEditArea.setFields(mPit[0].mFields);

		switch (id)
		{
			case iEMAIL_ONOFF_CHECKBOX:
				// The sharing checkbox uses 1 and 0 as its values, matching how processPOST reads
				// it.
				token = setCheckBox(token, mEditArea.mEmailSharingUse, 1, 0);
				break;

			case iEDIT_POP_SERVER:
				token = mEditArea.POPS_EBox.getHtmlTag(token);
				break;

			case iEDIT_MAIL_ACCOUNT:
				token = mEditArea.MAC_Box.getHtmlTag(3, token);
				break;

			case iEDIT_MAIL_PASSWORD:
				token = mEditArea.MAC_Box.getHtmlTag(0, token);
				break;

			case iEDIT_MAIL_RE_PASSWORD:
				token = mEditArea.MAC_Box.getHtmlTag(1, token);
				break;

			case iEDIT_USER_NAME: // User Name.
			case iEDIT_USER_PASSWORD: // User Password.
			case iEDIT_USER_RE_PASSWORD: // Re-User Password.
			// The three user boxes and the unrouted-mail checkbox share one case; the if-chain
			// picks the box index (3 name, 0 password, 1 retype) or the checkbox.
			case iROUTED_ONOFF_CHECKBOX:
				if (iEDIT_USER_NAME == id)
					token = mEditArea.UPS_Box.getHtmlTag(3, token);

				else if (iEDIT_USER_PASSWORD == id)
					token = mEditArea.UPS_Box.getHtmlTag(0, token);

				else if (iEDIT_USER_RE_PASSWORD == id)
					token = mEditArea.UPS_Box.getHtmlTag(1, token);

				else if (iROUTED_ONOFF_CHECKBOX == id)
				{
					token = setCheckBox(token, mEditArea.mReceiveUnroutedMailFlag,
							iNFW_RECEIVE_UNROUTED_MAIL_YES, iNFW_RECEIVE_UNROUTED_MAIL_NO);
				}
				break;

			default:
				break;
		}

		return token;
	}

	/**
	 * Returns null for every id; referenceHTML below has an empty body.
	 */
	protected String makeHTML(int id, String token)
	{
		return null;
	}

	protected void referenceHTML(int id, String token)
	{

	}

}
