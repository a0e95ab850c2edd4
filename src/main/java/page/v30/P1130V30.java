/*
 * Serves the web page that edits the dial-up login script of multi-account entry 0. processPOST
 * handles a form submit in one of three ways: cancel returns to the parent page; one of four
 * preset buttons compiles a built-in script into the account's script table and redisplays this
 * page; otherwise the checkbox, radio, timeout and optional script text are read, checked and
 * written back through mSit[1]. On any error it goes to error page 9113. buildHTML loads the
 * account table into mMT and hands the page to the inherited sequencer, and insertHTML and
 * editHTML fill page content IDs from that table. Submitted form values are also kept in
 * mPit[0].mFields, so editHTML can show what the user last entered.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.MultiAccountUserTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Nwgdus;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

public class P1130V30 extends P0000 {

	private final static String sMODULE_VERSION = "3.000";

	/**
	 * Each command/offset pair is written to bytes 0 and 1 of the script table, ahead of the
	 * compiled code. editHTML picks which radio to check by comparing byte 0 with these command
	 * values.
	 */
	private static final byte bBIT8_COMMAND = 0x10;
	private static final byte bBIT8_OFFSET = 1;
	private static final byte bBIT7_ADD_COMMAND = 0x12;
	private static final byte bBIT7_ADD_OFFSET = 1;
	private static final byte bBIT7_EVEN_COMMAND = 0x11;
	private static final byte bBIT7_EVEN_OFFSET = 1;
	private static final byte bBIT_INITIAL_COMMAND = 0x0;

	/**
	 * Size of the whole script table and work buffers; the compiler is given two bytes less so the
	 * code fits behind the two header bytes.
	 */
	private static final int iNWG_DUS_CMD_MAX_CODE_LEN = 256;
	private static final int iUSE_SCRIPT = 1;
	private static final int iUNUSE_SCRIPT = 0;

	// define Content ID
	// *** BUTTON ***
	private static final String sOK_BUTTON = "0102";
	/**
	 * The string IDs are form parameter names tested with existence/getParam, and the int forms
	 * are the content IDs handled in insertHTML and editHTML.
	 */
	private static final int iOK_BUTTON = 102;
	private static final String sCANCEL_BUTTON = "0103";
	private static final int iCANCEL_BUTTON = 103;
	private static final String sSCRIPT1_BUTTON = "0104";
	private static final int iSCRIPT1_BUTTON = 104;
	private static final String sSCRIPT2_BUTTON = "0105";
	private static final int iSCRIPT2_BUTTON = 105;
	private static final String sSCRIPT3_BUTTON = "0106";
	private static final int iSCRIPT3_BUTTON = 106;
	private static final String sSCRIPT4_BUTTON = "0107";
	private static final int iSCRIPT4_BUTTON = 107;
	
	// *** TEXT ***
	private static final String sTEXT_TIMEOUT = "0201";
	private static final int iTEXT_TIMEOUT = 201;

	// *** RADIO ***
	private static final String sRADIO_BIT = "0401";
	private static final int iRADIO_BIT = 401;
	private static final int iRADIO_BIT8 = 1201;
	private static final int iRADIO_BIT7_ADD = 1202;
	private static final int iRADIO_BIT7_EVEN = 1203;

	// *** CHECK BOX ***
	private static final String sCEHCKBOX_USE = "0301";
	private static final int iCEHCKBOX_USE = 301;

	// *** TEXT AREA ***
	private static final String sTEXTAREA_SCRIPT = "0601";
	private static final int iTEXTAREA_SCRIPT = 601;

	// *** REFERENCE ***
	// count
	private static final String sREFERENCE_HYPER_COUNT = "1401";
	private static final int iREFERENCE_HYPER_COUNT = 1401;
	// link
	private static final String sREFERENCE_HYPER_LINK = "1402";
	private static final int iREFERENCE_HYPER_LINK = 1402;

	// *** ERROR ***
	private static final String sERROR_TIMEOUT = "0";
	/**
	 * Passed as the last endPage argument when routing to the error page, to say whether the
	 * timeout, the script or an overflow failed.
	 */
	private static final int iERROR_TIMEOUT = 0;
	private static final String sERROR_SCRIPT = "1";
	private static final int iERROR_SCRIPT = 1;
	private static final String sERROR_OVERFLOW = "2";
	private static final int iERROR_OVERFLOW = 2;

	protected String sVERSION;
	/**
	 * Loaded from mSit[1] at index iMULTI_ACCOUNT_NUMBER, changed in place, then handed back with
	 * setMultiAccountUserTable.
	 */
	private MultiAccountUserTable mMT; // DialupScriptTable member setting
										// class
	protected String sTHIS_PAGE_NUMBER; // 이 페이지 번호
	protected int iTHIS_PAGE_NUMBER; // 이 페이지 번호
	protected int iSERIAL_PORT_NUMBER; // 이 페이지에서 사용되는 포트 번호
	protected String sHYPER_LINK_DIALUP; // Reference 버튼 클릭 후 옮겨갈 페이지(0070)
	protected int iHYPER_LINK_DIALUP; // Reference 버튼 클릭 후 옮겨갈 페이지(0070)
	protected int iMULTI_ACCOUNT_NUMBER; // 멀티 엑카운트 번호
	private String mHyperLinkMessage;
	protected String sERROR_PAGE;
	protected int iERROR_PAGE; // 에러 페이지(9113)
	protected int mEntry;

	/**
	 * Built-in login scripts compiled by the preset buttons 0104 to 0107. $USERID and $PASSWORD
	 * are passed to the compiler as written.
	 */
	private static final String Script1Buffer = "TRANSMIT \"^M\"3\r\n"
			+ "WAIT 4,15,\"Host Name:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT \"CIS^M\"\r\n"
			+ "WAIT 7,15,\"User ID:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT $USERID\r\n"
			+ "TRANSMIT \"/go:pppconnect^M\"\r\n"
			+ "WAIT 11,15,\"Password: \"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT $PASSWORD\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 15,30,\"One moment please...\"\r\n"
			+ "ERROR\r\n" + "END";

	private static final String Script2Buffer = "PAUSE 2\r\n"
			+ "TRANSMIT \"^M^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT "
			+ "$USERID\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 13,10,\"password:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT $PASSWORD\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 17,30,\"annex:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT \"3^M\"\r\n" + "END\r\n";

	private static final String Script3Buffer = "PAUSE 2\r\n"
			+ "TRANSMIT \"^M^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"username:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT "
			+ "$USERID\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 13,10,\"password:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT $PASSWORD\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 17,30,\"annex:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT \"ppp^M\"\r\n" + "END\r\n";

	private static final String Script4Buffer = "PAUSE 2\r\n"
			+ "TRANSMIT \"^M^M\"\r\n"
			+ "WAIT 9,3,\"Username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"Username:\"\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 9,3,\"Username:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT "
			+ "$USERID\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 13,10,\"Password:\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT $PASSWORD\r\n"
			+ "TRANSMIT \"^M\"\r\n"
			+ "WAIT 17,30,\">\"\r\n"
			+ "ERROR\r\n"
			+ "TRANSMIT \"ppp^M\"\r\n" + "END\r\n";

	protected short mDialupScriptUse;
	/**
	 * Holds the timeout as the user sees it, an unsigned short between 30 and 300; the stored
	 * mTimeOut is ten times this value, so a box value of 60 is saved as 600.
	 */
	protected EditBox mDialupScriptTimeOut = new EditBox("u_short", 30L, 300L);
	protected byte mDialupScriptCommannd;
	protected byte mDialupScriptOffset;

	/**
	 * Fixes this page's identity: page 1130, reference link page 70, account 0 and error page
	 * 9113.
	 */
	public P1130V30(Operation operation, HttpdThread httpdThread,
			HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
			int pageNumber, int previousPageNumber,
			PageInformationTable[] pit,
			SystemInformationTable[] sit,
			PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager,
				pageNumber, previousPageNumber, pit, sit,
				prm);

		mModuleVersion = sMODULE_VERSION;
		sTHIS_PAGE_NUMBER = "1130";
		iTHIS_PAGE_NUMBER = 1130;
		iSERIAL_PORT_NUMBER = 0;
		sHYPER_LINK_DIALUP = "0070"; // Reference 버튼 클릭 후 옮겨갈 페이지(0070)
		iHYPER_LINK_DIALUP = 70; // Reference 버튼 클릭 후 옮겨갈 페이지(0070)
		sVERSION = "V1.01";
		iMULTI_ACCOUNT_NUMBER = 0;
		mEntry = 1;
		sERROR_PAGE = "9113";
		iERROR_PAGE = 9113;
	}

	// get HTTP request. Use flash memory space.
	public int processPOST() {

		// Command and offset stay 0 when neither a preset button nor a matching radio value sets
		// them.
		byte bSCRIPT_COMMAND = 0;
		byte bSCRIPT_OFFSET = 0;
		String sMESSAGE = "";

		// bDialupScript receives compiler output that is later shifted two bytes right;
		// iTmpDialupScript becomes the new table only when a custom script compiles.
		byte[] bDialupScript = new byte[iNWG_DUS_CMD_MAX_CODE_LEN];
		byte[] iTmpDialupScript = new byte[iNWG_DUS_CMD_MAX_CODE_LEN];
		String[] mFields;

		// check cancel button
		if (true == mHttpRequest.existence(sCANCEL_BUTTON)) {
			// Cancel returns before the account table is read, so nothing is saved.
			return endPage(true, parentPage(), 2);
		}

		mMT = mSit[1].getMultiAccountUserTable(iMULTI_ACCOUNT_NUMBER);

		// Form values carried between requests; null on the first submit, so a 4-slot array is
		// made for use, timeout, command and offset.
		mFields = (String[]) mPit[0].mFields;

		if (null == mFields) {
			mFields = new String[4];
		}

		// The checkbox is reduced to 1 when ticked, 0 otherwise.
		mDialupScriptUse = (short) getCheckBox(mHttpRequest.getParam(sCEHCKBOX_USE), iUSE_SCRIPT, iUNUSE_SCRIPT);

		// get button ID
		if ( true == mHttpRequest.existence( sSCRIPT1_BUTTON ) )
		{

			// Preset 1 ignores the radio and timeout inputs: it uses the 7-bit even command, a
			// stored timeout of 900 and the built-in script, then redisplays this page.
			Nwgdus nwgSC = new Nwgdus();
			bSCRIPT_COMMAND = bBIT7_EVEN_COMMAND;
			bSCRIPT_OFFSET = bBIT7_EVEN_OFFSET;

			// Clearing all 256 bytes keeps bytes left over from a longer earlier script out of the
			// new table.
			for ( int i = 0; i < 256; i++ )
			{
				mMT.mDialupScriptTable.mScripts[i]  = 0;
				bDialupScript[i] = 0;
			}

			mMT.mDialupScriptTable.mScripts[0] = bSCRIPT_COMMAND;
			mMT.mDialupScriptTable.mScripts[1] = bSCRIPT_OFFSET;
			mMT.mDialupScriptTable.mTimeOut = 900;
			// The compiled code goes to bDialupScript at index 0; passing 254 leaves room for the
			// two header bytes.
			nwgSC.CompileScriptCmd( bDialupScript, Script1Buffer, (short) (iNWG_DUS_CMD_MAX_CODE_LEN - 2));

			// Copies compiled byte i-2 into table slot i, placing code right after the command and
			// offset.
			for ( int i = 2 ; i < (iNWG_DUS_CMD_MAX_CODE_LEN - 1); i++)
			{
				mMT.mDialupScriptTable.mScripts[i] = bDialupScript[i-2];
			}

			// Converts back to box units, e.g. 900 / 10 = 90, so mFields[1] and the redisplay show
			// 90.
			mDialupScriptTimeOut.setShort((short) ( mMT.mDialupScriptTable.mTimeOut / 10 ));

			// save DialupScriptTable class member
			mFields[0] = StringEx.valueOf(mDialupScriptUse);
			mFields[1] = mDialupScriptTimeOut.getEditData();
			mFields[2] = StringEx.valueOf(bSCRIPT_COMMAND);
			mFields[3] = StringEx.valueOf(bSCRIPT_OFFSET);

			mPit[0].mFields = mFields;

			// Clearing the error script makes insertHTML show the reassembled stored table instead
			// of earlier failed text.
			mSit[1].setErrorScript(null);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER); // aMultiAccountUserTable
																			// class
																			// member
																			// setting

			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		else if (true == mHttpRequest.existence(sSCRIPT2_BUTTON))
		{
			// Same steps as preset 1, but with the 8-bit command and a stored timeout of 600 (60
			// in the box).
			Nwgdus nwgSC = new Nwgdus();
			bSCRIPT_COMMAND = bBIT8_COMMAND;
			bSCRIPT_OFFSET = bBIT8_OFFSET;

			for ( int i = 0; i < 256; i++ )
			{
				mMT.mDialupScriptTable.mScripts[i]  = 0;
				bDialupScript[i] = 0;
			}

			mMT.mDialupScriptTable.mScripts[0] = bSCRIPT_COMMAND;
			mMT.mDialupScriptTable.mScripts[1] = bSCRIPT_OFFSET;
			mMT.mDialupScriptTable.mTimeOut = 600;
			nwgSC.CompileScriptCmd( bDialupScript, Script2Buffer, (short) (iNWG_DUS_CMD_MAX_CODE_LEN - 2));

			for ( int i = 2 ; i < (iNWG_DUS_CMD_MAX_CODE_LEN - 1); i++)
			{
				mMT.mDialupScriptTable.mScripts[i] = bDialupScript[i-2];
			}

			mDialupScriptTimeOut.setShort((short) ( mMT.mDialupScriptTable.mTimeOut / 10 ));

			// save DialupScriptTable class member
			mFields[0] = StringEx.valueOf(mDialupScriptUse);
			mFields[1] = mDialupScriptTimeOut.getEditData();
			mFields[2] = StringEx.valueOf(bSCRIPT_COMMAND);
			mFields[3] = StringEx.valueOf(bSCRIPT_OFFSET);
			
			mPit[0].mFields = mFields;
			
			mSit[1].setErrorScript(null);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER); // aMultiAccountUserTable
																			// class
																			// member
																			// setting
			
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		else if (true == mHttpRequest.existence(sSCRIPT3_BUTTON))
		{
			// Same as preset 2 with the third built-in script.
			Nwgdus nwgSC = new Nwgdus();
			bSCRIPT_COMMAND = bBIT8_COMMAND;
			bSCRIPT_OFFSET = bBIT8_OFFSET;

			for ( int i = 0; i < 256; i++ )
			{
				mMT.mDialupScriptTable.mScripts[i]  = 0;
				bDialupScript[i] = 0;
			}

			mMT.mDialupScriptTable.mScripts[0] = bSCRIPT_COMMAND;
			mMT.mDialupScriptTable.mScripts[1] = bSCRIPT_OFFSET;
			mMT.mDialupScriptTable.mTimeOut = 600;
			nwgSC.CompileScriptCmd( bDialupScript, Script3Buffer, (short) (iNWG_DUS_CMD_MAX_CODE_LEN - 2));

			for ( int i = 2 ; i < (iNWG_DUS_CMD_MAX_CODE_LEN - 1); i++)
			{
				mMT.mDialupScriptTable.mScripts[i] = bDialupScript[i-2];
			}

			mDialupScriptTimeOut.setShort((short) ( mMT.mDialupScriptTable.mTimeOut / 10 ));

			// save DialupScriptTable class member
			mFields[0] = StringEx.valueOf(mDialupScriptUse);
			mFields[1] = mDialupScriptTimeOut.getEditData();
			mFields[2] = StringEx.valueOf(bSCRIPT_COMMAND);
			mFields[3] = StringEx.valueOf(bSCRIPT_OFFSET);
			
			mPit[0].mFields = mFields;

			mSit[1].setErrorScript(null);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER); // aMultiAccountUserTable
			// class
			// member
			// setting
			
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		else if (true == mHttpRequest.existence(sSCRIPT4_BUTTON))
		{
			// Same as preset 2 with the fourth built-in script.
			Nwgdus nwgSC = new Nwgdus();
			bSCRIPT_COMMAND = bBIT8_COMMAND;
			bSCRIPT_OFFSET = bBIT8_OFFSET;

			for ( int i = 0; i < 256; i++ )
			{
				mMT.mDialupScriptTable.mScripts[i]  = 0;
				bDialupScript[i] = 0;
			}

			mMT.mDialupScriptTable.mScripts[0] = bSCRIPT_COMMAND;
			mMT.mDialupScriptTable.mScripts[1] = bSCRIPT_OFFSET;
			mMT.mDialupScriptTable.mTimeOut = 600;
			nwgSC.CompileScriptCmd( bDialupScript, Script4Buffer, (short) (iNWG_DUS_CMD_MAX_CODE_LEN - 2));

			for ( int i = 2 ; i < (iNWG_DUS_CMD_MAX_CODE_LEN - 1); i++)
			{
				mMT.mDialupScriptTable.mScripts[i] = bDialupScript[i-2];
			}

			mDialupScriptTimeOut.setShort((short) ( mMT.mDialupScriptTable.mTimeOut / 10));

			// save DialupScriptTable class member
			mFields[0] = StringEx.valueOf(mDialupScriptUse);
			mFields[1] = mDialupScriptTimeOut.getEditData();
			mFields[2] = StringEx.valueOf(bSCRIPT_COMMAND);
			mFields[3] = StringEx.valueOf(bSCRIPT_OFFSET);
			
			mPit[0].mFields = mFields;

			mSit[1].setErrorScript(null);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER); // aMultiAccountUserTable
			// class
			// member
			// setting
			
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}

		// button + radio check
		switch (mHttpRequest.getParam(iRADIO_BIT)) {
		case iRADIO_BIT8:
			bSCRIPT_COMMAND = bBIT8_COMMAND;
			bSCRIPT_OFFSET = bBIT8_OFFSET;
			break;
		case iRADIO_BIT7_ADD:
			bSCRIPT_COMMAND = bBIT7_ADD_COMMAND;
			bSCRIPT_OFFSET = bBIT7_ADD_OFFSET;
			break;
		case iRADIO_BIT7_EVEN:
			bSCRIPT_COMMAND = bBIT7_EVEN_COMMAND;
			bSCRIPT_OFFSET = bBIT7_EVEN_OFFSET;
			break;
		}

		// The raw text is stored before validation, so mFields[1] keeps what the user typed even
		// if certify later rejects it.
		mDialupScriptTimeOut.setEditData(mHttpRequest.getParam(sTEXT_TIMEOUT));

		// save DialupScriptTable class member
		mFields[0] = StringEx.valueOf(mDialupScriptUse);
		mFields[1] = mDialupScriptTimeOut.getEditData();
		mFields[2] = StringEx.valueOf(bSCRIPT_COMMAND);
		mFields[3] = StringEx.valueOf(bSCRIPT_OFFSET);

		mPit[0].mFields = mFields;

		// dial up script rules
		mMT.mDialupScriptTable.mUse = mDialupScriptUse;

		// text area script
		if (true == mHttpRequest.existence(sTEXTAREA_SCRIPT)) {
			String sScript = mHttpRequest.getParam(sTEXTAREA_SCRIPT);

			// An empty script saves the table and shows the script error.
			if (0 == sScript.length()) {
				// script null message
				mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
				return endPage(true, iERROR_PAGE, iERROR_SCRIPT, iERROR_SCRIPT);
			}

			// script compile
			Nwgdus nwgSC = new Nwgdus();
			// After this clearing, a failed compile leaves the table empty except for the two
			// header bytes written below.
			for (int i = 0; i < 256; i++) {
				mMT.mDialupScriptTable.mScripts[i] = 0;
				bDialupScript[i] = 0;
			}

			short result = nwgSC.CompileScriptCmd(bDialupScript, sScript,
					(short) (iNWG_DUS_CMD_MAX_CODE_LEN - 2));

			// A result of 0x1000 or more counts as failure; 0x2000 or more is reported as overflow
			// (e.g. 0x2001), anything from 0x1000 to 0x1FFF as a script error. The failed text is
			// kept so the page can show it again.
			if (result >= 0x1000) {
				mMT.mDialupScriptTable.mScripts[0] = bSCRIPT_COMMAND;
				mMT.mDialupScriptTable.mScripts[1] = bSCRIPT_OFFSET;
				mSit[1].setErrorScript(sScript);

				// script overflow
				mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
				if (result >= 0x2000)
					return endPage(true, iERROR_PAGE, iERROR_SCRIPT,
							iERROR_OVERFLOW);
				return endPage(true, iERROR_PAGE, iERROR_SCRIPT, iERROR_SCRIPT);
			}

			// A fresh array is filled with header plus shifted code and replaces the table's array
			// reference.
			iTmpDialupScript[0] = bSCRIPT_COMMAND;
			iTmpDialupScript[1] = bSCRIPT_OFFSET;

			for (int i = 2; i < 256; i++)
				iTmpDialupScript[i] = bDialupScript[i - 2];

			mMT.mDialupScriptTable.mScripts = iTmpDialupScript;
		}

		// time out range check
		if (true == mDialupScriptTimeOut.certify(false)) {
			mMT.mDialupScriptTable.mTimeOut = (short) ( mDialupScriptTimeOut.getShort() * 10 );
			
			mSit[1].setErrorScript(null);
			mSit[1].setMultiAccountUserTable(mMT, iMULTI_ACCOUNT_NUMBER);
			return endPage(false, parentPage(), 2);
		} else
			return endPage(true, iERROR_PAGE, iERROR_SCRIPT, iERROR_TIMEOUT);
	}

	// make HTML file. use flash or local heap
	public void buildHTML() {

		mHyperLinkMessage = new String();
		try
		{
			// If fetching the account table throws, the page is left unbuilt and mMT keeps its old
			// value.
			mMT = mSit[1].getMultiAccountUserTable( iMULTI_ACCOUNT_NUMBER );
		}
		catch(Exception e)
		{
			return;
		}

		// Parameter 0003 carries this page number; it is set before the sequencer runs.
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);

		// mMT must already be loaded here, since insertHTML and editHTML read it.
		sequencer(this);
	}

	// escape markup characters so script text stays inside the TEXTAREA
	private static String escapeTextArea(String sText) {
		// Replaces &, < and > with entities so script text cannot close the TEXTAREA early, e.g.
		// "a<b" becomes "a&lt;b". Quotes are left as they are because the text is element content,
		// not an attribute.
		StringBuffer sbOut = new StringBuffer();
		for (int i = 0; i < sText.length(); i++) {
			char c = sText.charAt(i);
			switch (c) {
			case '&':
				sbOut.append("&amp;");
				break;
			case '<':
				sbOut.append("&lt;");
				break;
			case '>':
				sbOut.append("&gt;");
				break;
			default:
				sbOut.append(c);
				break;
			}
		}
		return sbOut.toString();
	}

	// insert non string into html datas
	protected String insertHTML(int id) {
		// IDs other than the script area return this empty string.
		String sOutString = "";
		String sScriptArea;
		String temp;
		String sScriptData;
		byte[] bBuff = new byte[iNWG_DUS_CMD_MAX_CODE_LEN];
		byte[] bScriptBYTE;

		switch (id) {
		case iCEHCKBOX_USE:
			break;

		case iTEXTAREA_SCRIPT:

			// After a failed compile the user's own text is shown again instead of the stored
			// table.
			if (null != mSit[1].getErrorScript() ) {
				sScriptArea = mSit[1].getErrorScript();

				if ( sScriptArea != "" )
				{
					temp = "<TEXTAREA COLS=50 ROWS=20 NAME=\""
						+ sTEXTAREA_SCRIPT + "\" >";
					sOutString = temp + escapeTextArea(sScriptArea);
					sOutString += "</TEXTAREA>";
					
					break;
				}
			}

			Nwgdus aNwgSC = new Nwgdus();

			// Otherwise the stored bytes are turned back into script text; the getBytes/new String
			// round trip uses the platform default charset.
			bScriptBYTE = aNwgSC.ReassembleScriptCmd(mMT.mDialupScriptTable.mScripts).getBytes();
			sScriptData = new String( bScriptBYTE );

			{
				temp = "<TEXTAREA COLS=50 ROWS=20 NAME=\""
						+ sTEXTAREA_SCRIPT + "\" >";
				sOutString = temp + escapeTextArea(sScriptData);
				sOutString += "</TEXTAREA>";
			}

			bScriptBYTE = null;

			break;

		case iREFERENCE_HYPER_COUNT:
			break;
		case iREFERENCE_HYPER_LINK:
			break;
		}

		return sOutString;
	}

	// insert string variable into html datas. use flash
	protected String editHTML(int id, String sOrgString) {
		// Values come from mFields when a submit stored them, else from the saved table; either
		// way this runs on every call before the switch.
		String[] mFields = (String[]) mPit[0].mFields;

		if ( null == mFields ) 
		{
			mDialupScriptUse = mMT.mDialupScriptTable.mUse;
			// Stored timeout 600 shows as 60 in the box.
			mDialupScriptTimeOut.setShort((short)(mMT.mDialupScriptTable.mTimeOut / 10));
			mDialupScriptCommannd = mMT.mDialupScriptTable.mScripts[0];
			mDialupScriptOffset = mMT.mDialupScriptTable.mScripts[1];
		} 
		else 
		{
			mDialupScriptUse = StringEx.toShort(mFields[0]);
			mDialupScriptTimeOut.setEditData(mFields[1]);
			mDialupScriptCommannd = StringEx.toByte(mFields[2]);
			mDialupScriptOffset = StringEx.toByte(mFields[3]);
		}
		
		switch (id) {
		case iTEXT_TIMEOUT:
			sOrgString = P0000V30.insertValue(sOrgString, String.valueOf(mDialupScriptTimeOut.getEditData()));
			break;
		case iCEHCKBOX_USE:
			// Checked only when the use flag is exactly 1.
			if ( 1 == mDialupScriptUse )
				sOrgString = P0000V30.insertString(sOrgString, "CHECKED");
			break;
		case iRADIO_BIT8:
			// Only the command byte decides the radio; the offset is not compared.
			if (bBIT8_COMMAND == mDialupScriptCommannd) {
				sOrgString = P0000V30.insertString(sOrgString, "CHECKED");
			}
			break;
		case iRADIO_BIT7_ADD:
			if (bBIT7_ADD_COMMAND == mDialupScriptCommannd) {
				sOrgString = P0000V30.insertString(sOrgString, "CHECKED");
			}
			break;
		case iRADIO_BIT7_EVEN:
			if (bBIT7_EVEN_COMMAND == mDialupScriptCommannd) {
				sOrgString = P0000V30.insertString(sOrgString, "CHECKED");
			}
			break;
		}

		return sOrgString;
	}

	protected String makeHTML(int id, String sOrgString) {
		// Returns null for every ID.
		return null;
	}

	// create <a href > string variable into html datas. use local heap or flash
	protected void referenceHTML(int id, String sOrgString) {
	}
}
