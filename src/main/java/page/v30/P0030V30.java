/*
 * Serves a page that connects or disconnects serial ports 0 and 1, triggers rescheduling, and
 * shapes the page's markup from the current connection state. processPOST finds which button was
 * posted and passes control to connectHTML, disconnectHTML or reSchedulingHTML. Each of these
 * calls the shared mNm manager, then turns its boolean result or NwgException error number into a
 * next page number for endPage. buildHTML stores this page's number in the request and passes the
 * page to the inherited sequencer. insertHTML, editHTML and makeHTML take a numeric part id and
 * return generated, unchanged, blanked or null markup, based on mNm's connect-mode bits, port
 * liveness and schedule conditions.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.v30.V30NwgInfo;

/**
 * Page 30 handler; mHttpRequest, mNm, endPage and getReference come from P0000.
 */
public class P0030V30 extends P0000
{
	/**
	 * Copied into mModuleVersion by the constructor.
	 */
	protected final static String	sMODULE_VERSION = "3.000";
	/**
	 * Each s/i pair holds the same number as text and as int; buildHTML writes this text into
	 * request parameter "0003".
	 */
	protected final static String	sTHIS_PAGE_NUMBER = "0030";
	protected final static int		iTHIS_PAGE_NUMBER = 30;
	protected final static String	sRETURN_PAGE_NUMBER = "0010";
	protected final static int		iRETURN_PAGE_NUMBER = 10;

	/**
	 * Info pages returned by the get*PageNumber methods: ports 0 and 1 each have connect and
	 * disconnect pages, for success and for failure.
	 */
	protected final static String	sINFO_SERIAL1_CONNECT_SUCCESS_PAGE_NUMBER = "8010";
	protected final static int		iINFO_SERIAL1_CONNECT_SUCCESS_PAGE_NUMBER = 8010;
	protected final static String	sINFO_SERIAL1_CONNECT_FAIL_PAGE_NUMBER = "8020";
	protected final static int		iINFO_SERIAL1_CONNECT_FAIL_PAGE_NUMBER = 8020;
	protected final static String	sINFO_SERIAL1_DISCONNECT_SUCCESS_PAGE_NUMBER = "8030";
	protected final static int		iINFO_SERIAL1_DISCONNECT_SUCCESS_PAGE_NUMBER = 8030;
	protected final static String	sINFO_SERIAL1_DISCONNECT_FAIL_PAGE_NUMBER = "8040";
	protected final static int		iINFO_SERIAL1_DISCONNECT_FAIL_PAGE_NUMBER = 8040;
	protected final static String	sINFO_SERIAL2_CONNECT_SUCCESS_PAGE_NUMBER = "8050";
	protected final static int		iINFO_SERIAL2_CONNECT_SUCCESS_PAGE_NUMBER = 8050;
	protected final static String	sINFO_SERIAL2_CONNECT_FAIL_PAGE_NUMBER = "8060";
	protected final static int		iINFO_SERIAL2_CONNECT_FAIL_PAGE_NUMBER = 8060;
	protected final static String	sINFO_SERIAL2_DISCONNECT_SUCCESS_PAGE_NUMBER = "8070";
	protected final static int		iINFO_SERIAL2_DISCONNECT_SUCCESS_PAGE_NUMBER = 8070;
	protected final static String	sINFO_SERIAL2_DISCONNECT_FAIL_PAGE_NUMBER = "8080";
	protected final static int		iINFO_SERIAL2_DISCONNECT_FAIL_PAGE_NUMBER = 8080;

	/**
	 * Pages returned after reScheduling reports true or false.
	 */
	protected final static String	sINFO_RESCHEDULING_SUCCESS_PAGE_NUMBER = "8140";
	protected final static int		iINFO_RESCHEDULING_SUCCESS_PAGE_NUMBER = 8140;
	protected final static String	sINFO_RESCHEDULING_FAIL_PAGE_NUMBER = "8150";
	protected final static int		iINFO_RESCHEDULING_FAIL_PAGE_NUMBER = 8150;

	/**
	 * The int is the insertHTML case id; the string becomes the hidden input's NAME.
	 */
	protected final static String	sHIDDEN_TARGET_IP_ADDRESS = "0701";
	protected final static int		iHIDDEN_TARGET_IP_ADDRESS = 701;

	/**
	 * Port 0 part ids: processPOST tests the string forms as request parameter names, and the int
	 * forms are the part ids used by insertHTML, editHTML and makeHTML.
	 */
	protected final static String	sSERIAL1_SELECT_EDIT = "0511";
	protected final static int		iSERIAL1_SELECT_EDIT = 511;
	protected final static String	sSERIAL1_OPTION_INSERT = "1101";
	protected final static int		iSERIAL1_OPTION_INSERT = 1101;
	protected final static String	sSERIAL1_UNUSED = "1311";
	protected final static int		iSERIAL1_UNUSED = 1311;
	protected final static String	sSERIAL1_RAS_SERVER = "1312";
	protected final static int		iSERIAL1_RAS_SERVER = 1312;
	protected final static String	sSERIAL1_LAN_DIALUP = "1313";
	protected final static int		iSERIAL1_LAN_DIALUP = 1313;
	protected final static String	sSERIAL1_LEASED_LINE = "1314";
	protected final static int		iSERIAL1_LEASED_LINE = 1314;
	protected final static String	sSERIAL1_DISCONNECT_BUTTON = "0111";
	protected final static int		iSERIAL1_DISCONNECT_BUTTON = 111;
	protected final static String	sSERIAL1_CONNECT_BUTTON = "0112";
	protected final static int		iSERIAL1_CONNECT_BUTTON = 112;
	protected final static String	sSERIAL1_SWITCHING_BUTTON = "0113";
	protected final static int		iSERIAL1_SWITCHING_BUTTON = 113;

	/**
	 * Port 1 counterparts of the port 0 ids, with the same roles.
	 */
	protected final static String	sSERIAL2_SELECT_EDIT = "0521";
	protected final static int		iSERIAL2_SELECT_EDIT = 521;
	protected final static String	sSERIAL2_OPTION_INSERT = "1102";
	protected final static int		iSERIAL2_OPTION_INSERT = 1102;
	protected final static String	sSERIAL2_UNUSED = "1321";
	protected final static int		iSERIAL2_UNUSED = 1321;
	protected final static String	sSERIAL2_RAS_SERVER = "1322";
	protected final static int		iSERIAL2_RAS_SERVER = 1322;
	protected final static String	sSERIAL2_LAN_DIALUP = "1323";
	protected final static int		iSERIAL2_LAN_DIALUP = 1323;
	protected final static String	sSERIAL2_LEASED_LINE = "1324";
	protected final static int		iSERIAL2_LEASED_LINE = 1324;
	protected final static String	sSERIAL2_DISCONNECT_BUTTON = "0121";
	protected final static int		iSERIAL2_DISCONNECT_BUTTON = 121;
	protected final static String	sSERIAL2_CONNECT_BUTTON = "0122";
	protected final static int		iSERIAL2_CONNECT_BUTTON = 122;
	protected final static String	sSERIAL2_SWITCHING_BUTTON = "0123";
	protected final static int		iSERIAL2_SWITCHING_BUTTON = 123;

	protected final static String	sRE_SCHEDULING_BUTTON = "0131";
	protected final static int		iRE_SCHEDULING_BUTTON = 131;

	protected final static String	sRETURN_BUTTON = "0101";
	protected final static int		iRETURN_BUTTON = 101;

	/**
	 * 9910 and 9003 are error pages; the small ints after them are the extra field argument given
	 * to endPage.
	 */
	protected final static String	sERROR_COM_PAGE_NUMBER = "9910";
	protected final static int		iERROR_COM_PAGE_NUMBER = 9910;
	protected final static int		iERROR_NO_RESPONSE = 0;
	protected final static int		iERROR_NO_REBOOT = 1;
	protected final static String	sERROR_PAGE_NUMBER = "9003";
	protected final static int		iERROR_PAGE_NUMBER = 9003;

	/**
	 * Error field codes for 9003, one for each port and direction: 0 and 2 for a connect on port 0
	 * or 1, 1 and 3 for a disconnect.
	 */
	protected final static int		iERROR_SIO1_ON_CONNECT = 0;
	protected final static int		iERROR_SIO1_OFF_CONNECT = 1;
	protected final static int		iERROR_SIO2_ON_CONNECT = 2;
	protected final static int		iERROR_SIO2_OFF_CONNECT = 3;

	/**
	 * Reference ids that insertHTML passes to getReference to describe a port's connection type.
	 */
	protected final static String	sREF_PORT_UNUSE = "1402";
	protected final static int		iREF_PORT_UNUSE = 1402;
	protected final static String	sREF_DIALUP_IP = "1403";
	protected final static int		iREF_DIALUP_IP = 1403;
	protected final static String	sREF_RAS_SERVER = "1404";
	protected final static int		iREF_RAS_SERVER = 1404;
	protected final static String	sREF_DIALUP_NETWORK = "1405";
	protected final static int		iREF_DIALUP_NETWORK = 1405;
	protected final static String	sREF_LEASED_LINE = "1406";
	protected final static int		iREF_LEASED_LINE = 1406;

	/**
	 * Bit positions in the connect-mode word from mNm.getConnectMode; makeHTML's masks are built
	 * from these: 0x108 is bits 3 and 8, 0x30 is bits 4 and 5, and 4 is bit 2 alone.
	 */
	protected final static int		iBIT_DIALUP = 0;
	protected final static int		iBIT_RAS_CLIENT = 1;
	protected final static int		iBIT_RAS_SERVER = 2;
	protected final static int		iBIT_ISP_LAN = 3;
	protected final static int		iBIT_LAN = 8;

	protected final static int		iBIT_ISP_LERSED_LINE = 4;
	protected final static int		iBIT_LERSED_LINE = 5;

	/**
	 * Values compared against getScheduleCondition in editHTML.
	 */
	protected final static int		iSCHEDULE_ALIVE = 1;
	protected final static int		iSCHEDULE_NO_ALIVE = 0;

	protected final static String	sSIO1_CONNECT_CHAR = "0801";
	protected final static int		iSIO1_CONNECT_CHAR = 801;
	protected final static String	sSIO2_CONNECT_CHAR = "0802";
	protected final static int		iSIO2_CONNECT_CHAR = 802;

	/**
	 * Frame and account-text part ids for each port; editHTML shows or blanks them by connect
	 * mode.
	 */
	protected final static String	sSERIAL1_FRAME1 = "1501";
	protected final static int		iSERIAL1_FRAME1 = 1501;
	protected final static String	sSERIAL1_FRAME2 = "1502";
	protected final static int		iSERIAL1_FRAME2 = 1502;
	protected final static String	sSERIAL1_ACCOUNT_CHAR = "1503";
	protected final static int		iSERIAL1_ACCOUNT_CHAR = 1503;
	protected final static String	sSERIAL2_FRAME1 = "1504";
	protected final static int		iSERIAL2_FRAME1 = 1504;
	protected final static String	sSERIAL2_FRAME2 = "1505";
	protected final static int		iSERIAL2_FRAME2 = 1505;
	protected final static String	sSERIAL2_ACCOUNT_CHAR = "1506";
	protected final static int		iSERIAL2_ACCOUNT_CHAR = 1506;
	protected final static String	sUNUSE_SCHEDULE_FRAME = "1507";
	protected final static int		iUNUSE_SCHEDULE_FRAME = 1507;

	protected boolean blBuildInModemFlag;


	// constructor
	public P0030V30 (
		Operation					operation,
		HttpdThread					httpdThread,
		HttpRequestAnalyzer			httpRequest,
		NwgManager					nwgManager,
		int							pageNumber,
		int							previousPageNumber,
		PageInformationTable[]		pit,
		SystemInformationTable[]	sit,
		PageRelationManager			prm )
	{
		// Every argument goes unchanged to P0000.
		super (
			operation,
			httpdThread,
			httpRequest,
			nwgManager,
			pageNumber,
			previousPageNumber,
			pit,
			sit,
			prm );
		// Assigned after super returns, so this page's version string is the value left in
		// mModuleVersion.
		mModuleVersion = sMODULE_VERSION;
	}


	// processPOST
	public int processPOST ()
	{
		int iReturn;

		// Every failure in the handler chain ends on page 9901. That includes error numbers
		// rethrown by the *HTMLException methods and out-of-range port errors.
		try {
			iReturn = processPOSTLow ();
		} catch (NwgException e) {
			// 応答タイムアウト/TFTP失敗/etc
			iReturn = endPage (
				false,
				9901,
				1 );
		} catch (Exception e) {
			// Only non-Nwg exceptions print a stack trace before taking the same page.
			e.printStackTrace ();
			iReturn = endPage (
				false,
				9901,
				1 );
		}

		return (iReturn);
	}


	// processPOST implementation
	protected int processPOSTLow ()
		throws NwgException
	{
		// 戻るボタン
		if (true == mHttpRequest.existence (sRETURN_BUTTON)) {
			// Checks run in this order and the first match returns, so if Return is posted with
			// another button, Return wins.
			return (endPage (
				false,
				iRETURN_PAGE_NUMBER,
				2));
		}

		// SIO1接続
		if (true == mHttpRequest.existence (sSERIAL1_CONNECT_BUTTON)) {
			// LAN接続ならアカウント番号は0
			int iSerialPortNumber = 0;
			int iAccountNumber;
			// On a LAN port the select field is ignored and account 0 is used.
			if (true == mNm.isLan (iSerialPortNumber)) {
				iAccountNumber = 0;
			} else {
				// Reads the account chosen in select field 511, whose option values are the loop
				// indexes produced by insertHTML.
				iAccountNumber = mHttpRequest.getParam (iSERIAL1_SELECT_EDIT);
			}
			return (connectHTML (iSerialPortNumber, iAccountNumber));
		}

		// SIO1切断
		if (true == mHttpRequest.existence (sSERIAL1_DISCONNECT_BUTTON)) {
			// Port 0; the result page comes from disconnectHTML.
			return (disconnectHTML (0));
		}

		// SIO2接続
		if (true == mHttpRequest.existence (sSERIAL2_CONNECT_BUTTON)) {
			// LAN接続ならアカウント番号は0
			int iSerialPortNumber = 1;
			int iAccountNumber;
			// Same rule as port 0: a LAN port forces account 0; otherwise the account comes from
			// select field 521.
			if (true == mNm.isLan (iSerialPortNumber)) {
				iAccountNumber = 0;
			} else {
				iAccountNumber = mHttpRequest.getParam (iSERIAL2_SELECT_EDIT);
			}
			return (connectHTML (iSerialPortNumber, iAccountNumber));
		}

		// SIO2切断
		if (true == mHttpRequest.existence (sSERIAL2_DISCONNECT_BUTTON)) {
			return (disconnectHTML (1));
		}

		// 再スケジュール
		if (true == mHttpRequest.existence (sRE_SCHEDULING_BUTTON)) {
			// Not tied to a port; only the manager's reScheduling is called.
			return (reSchedulingHTML ());
		}

		// ここにきたら例外パラメータがPOSTされた
		return (endPage (
			false,
			9901,
			1));
	}






	// buildHTML
	public void buildHTML ()
	{
		// モジュールインデックス
		mHttpRequest.setParam (
			"0003",
			P0030V30.sTHIS_PAGE_NUMBER);

		// The page number must be set before this call, which hands the whole page to the
		// inherited sequencer.
		sequencer (this);
	}


	// paragraph HTML
	protected String insertHTML (int id)
	{
		// Starts empty, so ids with no case here return "" rather than null.
		String	sInsertString = "";

		try {
			switch (id) {
				case iHIDDEN_TARGET_IP_ADDRESS:
					// Uses the manager's current element, read with no index, to fill in the IP
					// address.
					V30NwgInfo vni = mNm.elementAt ();
					sInsertString = sInsertString +
						"<INPUT TYPE=HIDDEN NAME=" + sHIDDEN_TARGET_IP_ADDRESS +
						" VALUE=\"" +
						vni.getIpAddress ().getHostAddress () +
						"\" >";
					break;

				case iSERIAL1_OPTION_INSERT:
				case iSERIAL2_OPTION_INSERT:
					{	// begin block  - clear indent, see next block 
					// シリアルポート番号
					int iSerialPortNumber;
					// Selects the port from the part id; both option-insert ids share this block.
					if (iSERIAL1_OPTION_INSERT == id) {
						iSerialPortNumber = 0;
					} else if (iSERIAL2_OPTION_INSERT == id) {
						iSerialPortNumber = 1;
					} else {
						break;
					}

					// The mask (1<<0)|(1<<1) = 3 lists accounts only when the dial-up or
					// RAS-client bit is set; otherwise the select gets no options.
					if (0 != (mNm.getConnectMode (iSerialPortNumber) &
						((1 << iBIT_DIALUP) | (1 << iBIT_RAS_CLIENT)))) {
						String[] saAccountNameTable =
							mNm.getNickNameList ();
						int iCurrentAccountNumber =
							mNm.getCurrentAccountNumber (iSerialPortNumber);
						// The loop runs over half the name list, offset by port*4. Example: with 8
						// names, port 1 and current account 2, i runs 0..3 over entries 4..7, and
						// i=2 reads entry 6 and emits it as SELECTED VALUE=2. Null entries produce
						// no option.
						for (int i = 0; i < saAccountNameTable.length / 2; i++) {
							if (null !=
								saAccountNameTable
								[(iSerialPortNumber * 4) + i]) {
								// The current account is compared with i modulo 4.
								if (iCurrentAccountNumber ==
									(i % 4)) {
									sInsertString = sInsertString +
										"<OPTION SELECTED VALUE=" + i + " >" +
										saAccountNameTable
										[(iSerialPortNumber * 4) + i] +
										"</OPTION>";
								} else {
									sInsertString = sInsertString +
										"<OPTION VALUE=" + i + " >" +
										saAccountNameTable
										[(iSerialPortNumber * 4) + i] +
										"</OPTION>";
								}
							}
						}
					}
					break;
					}	// end block  - clear indent, see previous block 

				case iSIO1_CONNECT_CHAR:
				case iSIO2_CONNECT_CHAR:
					{	// begin block  - clear indent, see next block 

					// シリアルポート番号
					int iSerialPortNumber;
					// Selects the port for the connection-type text from the part id.
					if (iSIO1_CONNECT_CHAR == id) {
						iSerialPortNumber = 0;
					} else if (iSIO2_CONNECT_CHAR == id) {
						iSerialPortNumber = 1;
					} else {
						break;
					}

					int iConnectMode = mNm.getConnectMode (iSerialPortNumber);
					
					// 接続可能な場合
					if (true == mNm.isPortAlive (iSerialPortNumber)) {
						// This test fails only when bits 0 and 1 are both set, for example mode 3,
						// and that case takes the dial-up IP reference below.
						if ((false == IntegerEx.testBit (iConnectMode, iBIT_DIALUP)) ||
							(false == IntegerEx.testBit (iConnectMode, iBIT_RAS_CLIENT))) {
							if ((false == IntegerEx.testBit (iConnectMode, iBIT_DIALUP)) ||
								(false == IntegerEx.testBit (iConnectMode, iBIT_RAS_CLIENT))) {
								// The RAS-server bit is tested before the LAN bits 3/8 and the
								// leased bits 4/5, so mode 0x104 gives the RAS-server text. A mode
								// with none of these bits, for example 1, leaves "".
								if (true == IntegerEx.testBit (iConnectMode, iBIT_RAS_SERVER)) {
									sInsertString = this.getReference (iREF_RAS_SERVER);
								} else {
									if ((true == IntegerEx.testBit (iConnectMode, iBIT_ISP_LAN)) ||
										(true == IntegerEx.testBit (iConnectMode, iBIT_LAN))) {
										sInsertString = this.getReference (iREF_DIALUP_NETWORK);
									} else if ((true == IntegerEx.testBit (iConnectMode, iBIT_ISP_LERSED_LINE)) ||
											(true == IntegerEx.testBit (iConnectMode, iBIT_LERSED_LINE))) {
										sInsertString = this.getReference (iREF_LEASED_LINE);
									}
								}
							}
						} else {
							sInsertString = this.getReference (iREF_DIALUP_IP);
						}
					} else {
						// 接続不可能
						sInsertString = this.getReference (iREF_PORT_UNUSE);
					}
					break;
					}	// end block  - clear indent, see previous block 

				default:
					// do nothing
			}

		} catch (NwgException e) {
			// null, unlike "", tells the caller the manager failed.
			sInsertString = null;
		}

		return (sInsertString);
	}


	// edit HTML
	protected String editHTML (int id, String sString)
	{
		// Defaults to the markup as given, so unmatched ids pass through unchanged.
		String sHTML = sString;

		try {
			switch (id) {
				case iSERIAL1_SELECT_EDIT:
				case iSERIAL1_DISCONNECT_BUTTON:
				case iSERIAL1_CONNECT_BUTTON:
				case iSERIAL2_SELECT_EDIT:
				case iSERIAL2_DISCONNECT_BUTTON:
				case iSERIAL2_CONNECT_BUTTON:
				case iSERIAL1_OPTION_INSERT:
				case iSERIAL2_OPTION_INSERT:
				case iSERIAL1_FRAME1:
				case iSERIAL1_FRAME2:
				case iSERIAL1_ACCOUNT_CHAR:
				case iSERIAL2_FRAME1:
				case iSERIAL2_FRAME2:
				case iSERIAL2_ACCOUNT_CHAR:
					{	// begin block  - clear indent, see next block 

					// シリアルポート番号
					int iSerialPortNumber;
					// Switching-button ids are listed here too, but the case labels above never
					// route them into this block.
					if (
						(iSERIAL1_FRAME1 == id) ||
						(iSERIAL1_FRAME2 == id) ||
						(iSERIAL1_ACCOUNT_CHAR == id) ||
						(iSERIAL1_DISCONNECT_BUTTON == id) ||
						(iSERIAL1_CONNECT_BUTTON == id) ||
						(iSERIAL1_SWITCHING_BUTTON == id) ||
						(iSERIAL1_OPTION_INSERT == id) ||
						(iSERIAL1_SELECT_EDIT == id)) {
						iSerialPortNumber = 0;
					} else if (
						(iSERIAL2_FRAME1 == id) ||
						(iSERIAL2_FRAME2 == id) ||
						(iSERIAL2_ACCOUNT_CHAR == id) ||
						(iSERIAL2_DISCONNECT_BUTTON == id) ||
						(iSERIAL2_CONNECT_BUTTON == id) ||
						(iSERIAL2_SWITCHING_BUTTON == id) ||
						(iSERIAL2_OPTION_INSERT == id) ||
						(iSERIAL2_SELECT_EDIT == id)) {
						iSerialPortNumber = 1;
					} else {
						break;
					}

					// The mode and liveness are read again for every part.
					int iConnectMode = mNm.getConnectMode (iSerialPortNumber);
					
					// 接続可能な場合
					if (true == mNm.isPortAlive (iSerialPortNumber)) {
						// If bits 0 and 1 are both set, control goes to the else branch, which
						// keeps only frame 1 and the disconnect button.
						if ((false == IntegerEx.testBit (iConnectMode, iBIT_DIALUP)) ||
							(false == IntegerEx.testBit (iConnectMode, iBIT_RAS_CLIENT))) {
							if ((false == IntegerEx.testBit (iConnectMode, iBIT_DIALUP)) ||
								(false == IntegerEx.testBit (iConnectMode, iBIT_RAS_CLIENT))) {
								// RAS-server mode keeps every part unchanged.
								if (true == IntegerEx.testBit (iConnectMode, iBIT_RAS_SERVER)) {
									// RAS SERVER
								} else {
									// LAN mode keeps frames 1 and 2 and both buttons, and blanks
									// the select, options and account text; leased-line mode
									// blanks everything.
									if ((true == IntegerEx.testBit (iConnectMode, iBIT_ISP_LAN)) ||
										(true == IntegerEx.testBit (iConnectMode, iBIT_LAN))) {
										// LAN DIALUP
										if ((iSERIAL1_FRAME1 != id) &&
											(iSERIAL2_FRAME1 != id) &&
											(iSERIAL1_DISCONNECT_BUTTON != id) &&
											(iSERIAL2_DISCONNECT_BUTTON != id) &&
											(iSERIAL1_FRAME2 != id) &&
											(iSERIAL2_FRAME2 != id) &&
											(iSERIAL1_CONNECT_BUTTON != id) &&
											(iSERIAL2_CONNECT_BUTTON != id)) {
											sHTML = "";
										}
									} else if ((true == IntegerEx.testBit (iConnectMode, iBIT_ISP_LERSED_LINE)) ||
											(true == IntegerEx.testBit (iConnectMode, iBIT_LERSED_LINE))) {
										// LEASED LINE
										sHTML = "";
									}
								}
							}
						} else {
							// DIALUP IP
							if ((iSERIAL1_FRAME1 != id) &&
								(iSERIAL2_FRAME1 != id) &&
								(iSERIAL1_DISCONNECT_BUTTON != id) &&
								(iSERIAL2_DISCONNECT_BUTTON != id)) {
								sHTML = "";
							}
						}
					} else {
						// 接続不可能
						sHTML = "";
					}
					break;
					}	// end block  - clear indent, see previous block 

				case iRE_SCHEDULING_BUTTON:
				case iUNUSE_SCHEDULE_FRAME:
					// The rescheduling button and its frame are blanked only when both schedule
					// slots, 0 and 1, are not alive; if either is alive they stay.
					if (mNm.elementAt ().getScheduleCondition (0) == iSCHEDULE_NO_ALIVE &&
						mNm.elementAt ().getScheduleCondition (1) == iSCHEDULE_NO_ALIVE) {
						sHTML = "";
					}
					break;

				default:
					// do nothing
			}

		} catch (NwgException e) {
			// Any manager failure returns null for the part.
			sHTML = null;
		}

		return (sHTML);
	}


	// make HTML
	protected String makeHTML (int id, String sPartsHTML) 
	{
		// Each option below is emitted only when its port's mode matches; otherwise "" is
		// returned.
		String sReturn = "";

		try {
			switch (id) {
				// Matches only a mode word of exactly zero.
				case iSERIAL1_UNUSED:
					if ((mNm.getConnectMode (0)) == 0) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				// Needs exactly 4 (bit 2 alone), so mode 6 (bits 1 and 2) shows no RAS-server
				// option.
				case iSERIAL1_RAS_SERVER:
					if ((mNm.getConnectMode (0)) ==
						4) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				case iSERIAL1_LAN_DIALUP:
					// 0x108 is (1<<3)|(1<<8); either LAN bit shows the option.
					if (0 != (mNm.getConnectMode (0) & 0x108)) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				case iSERIAL1_LEASED_LINE:
					// 0x30 covers leased-line bits 4 and 5.
					if (0 != (mNm.getConnectMode (0) & 0x30)) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				// Port 1 uses the same rules as port 0; every option carries VALUE=4.
				case iSERIAL2_UNUSED:
					if ((mNm.getConnectMode (1)) == 0) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				case iSERIAL2_RAS_SERVER:
					if (mNm.getConnectMode (1) ==
						4) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				case iSERIAL2_LAN_DIALUP:
					if (0 != (mNm.getConnectMode (1) & 0x108)) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				case iSERIAL2_LEASED_LINE:
					if (0 != (mNm.getConnectMode (1) & 0x30)) {
						sReturn = "<OPTION VALUE=4>" + sPartsHTML + "</OPTION>";
					}
					break;

				default:
					// do nothing
			}

		} catch (Exception e) {
			// Catches any Exception, not just NwgException, and returns null.
			sReturn = null;
		}

		return (sReturn);
	}


	// reference HTML
	protected void referenceHTML (int id, String sString) 
	{
	}


	// connect HTML
	protected int connectHTML (
		int		iSerialPortNumber,
		int		iAccountNumber)
	throws NwgException
	{
		int iPageNumber;
		try {
			// A true or false result picks the success or failure info page for the port. An
			// NwgException, from connect or from the page lookups, goes to connectHTMLException.
			if (mNm.connect (iSerialPortNumber, iAccountNumber) == true) {
				// 接続が完了した
				iPageNumber = getConnectSuccessPageNumber (iSerialPortNumber, iAccountNumber);
				return (endPage (false, iPageNumber, 1));
			} else {
				// 接続できなかった
				iPageNumber = getConnectFailPageNumber (iSerialPortNumber, iAccountNumber);
				return (endPage (false, iPageNumber, 1));
			}

		} catch (NwgException e) {
			return (connectHTMLException (iSerialPortNumber, iAccountNumber, e));
		}
	}

	protected int connectHTMLException (
		int			iSerialPortNumber,
		int			iAccountNumber,
		NwgException e)
	throws NwgException
	{
		// A cannot-connect status goes to page 9003 with the connect field for the port: 0 for
		// port 0, 2 for port 1.
		if (NwgException.nCANNOT_CONNECT_STATUS == e.getErrorNumber ()) {
			int iPageNumber = iERROR_PAGE_NUMBER;
			int iErrorField;
			if (0 == iSerialPortNumber) {
				iErrorField = iERROR_SIO1_ON_CONNECT;
			} else if (1 == iSerialPortNumber) {
				iErrorField = iERROR_SIO2_ON_CONNECT;
			} else {
				// Thrown from the handler of connectHTML's catch, so that catch does not apply; it
				// reaches processPOST and ends on 9901.
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
			}
			return (endPage (
				false, iPageNumber, 1, iErrorField));

		} else if (NwgException.nNO_RESPONSE_NWG == e.getErrorNumber ()) {
			// The manager did not answer: page 9910 with field 0.
			return (endPage (
				false,
				iERROR_COM_PAGE_NUMBER,
				1,
				iERROR_NO_RESPONSE));

		} else {
			// Other error numbers reach processPOST, which ends on 9901.
			throw e;
		}
	}

	/**
	 * Port 0 gives 8010 and port 1 gives 8050. Any other port throws; connectHTML's catch passes
	 * that to connectHTMLException, which rethrows it because its error number matches neither
	 * case.
	 */
	protected int getConnectSuccessPageNumber (
		int		iSerialPortNumber,
		int		iAccountNumber)
	throws NwgException
	{
		switch (iSerialPortNumber) {
			case 0:
				return (iINFO_SERIAL1_CONNECT_SUCCESS_PAGE_NUMBER);
			case 1:
				return (iINFO_SERIAL2_CONNECT_SUCCESS_PAGE_NUMBER);
			default:
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
		}
	}

	/**
	 * Same mapping for failure: port 0 gives 8020, port 1 gives 8060, and other ports throw.
	 */
	protected int getConnectFailPageNumber (
		int		iSerialPortNumber,
		int		iAccountNumber)
	throws NwgException
	{
		switch (iSerialPortNumber) {
			case 0:
				return (iINFO_SERIAL1_CONNECT_FAIL_PAGE_NUMBER);
			case 1:
				return (iINFO_SERIAL2_CONNECT_FAIL_PAGE_NUMBER);
			default:
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
		}
	}


	// disconnect HTML
	protected int disconnectHTML (
		int		iSerialPortNumber)
		throws NwgException
	{
		int iPageNumber;

		try {
			// The boolean picks the success or failure page; exceptions go to
			// disconnectHTMLException.
			if (mNm.disconnect (iSerialPortNumber) == true) {
				// 切断完了
				iPageNumber = getDisconnectSuccessPageNumber (iSerialPortNumber);
				return (endPage (false, iPageNumber, 1));
			} else {
				// 切断不可能
				iPageNumber = getDisconnectFailPageNumber (iSerialPortNumber);
				return (endPage (false, iPageNumber, 1));
			}

		} catch (NwgException e) {
			return (disconnectHTMLException (iSerialPortNumber, e));
		}
	}

	protected int disconnectHTMLException (
		int		iSerialPortNumber,
		NwgException e)
	throws NwgException
	{
		// A cannot-disconnect status goes to page 9003 with field 1 for port 0 or 3 for port 1.
		if (NwgException.nCANNOT_DISCONNECT_STATUS == e.getErrorNumber ()) {
			int iErrorField;
			if (0 == iSerialPortNumber) {
				iErrorField = iERROR_SIO1_OFF_CONNECT;
			} else if (1 == iSerialPortNumber) {
				iErrorField = iERROR_SIO2_OFF_CONNECT;
			} else {
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
			}
			return (endPage (
				false,
				iERROR_PAGE_NUMBER,
				1,
				iErrorField));

		} else if (NwgException.nNO_RESPONSE_NWG == e.getErrorNumber ()) {
			// No answer from the manager gives 9910 with field 0, as on connect.
			return (endPage (
				false,
				iERROR_COM_PAGE_NUMBER,
				1,
				iERROR_NO_RESPONSE));

		} else {
			// Unmatched error numbers propagate to processPOST.
			throw e;
		}
	}

	/**
	 * Port 0 gives 8030 and port 1 gives 8070; other ports throw.
	 */
	protected int getDisconnectSuccessPageNumber (
		int		iSerialPortNumber)
	throws NwgException
	{
		switch (iSerialPortNumber) {
			case 0:
				return (iINFO_SERIAL1_DISCONNECT_SUCCESS_PAGE_NUMBER);
			case 1:
				return (iINFO_SERIAL2_DISCONNECT_SUCCESS_PAGE_NUMBER);
			default:
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
		}
	}

	/**
	 * Port 0 gives 8040 and port 1 gives 8080; other ports throw.
	 */
	protected int getDisconnectFailPageNumber (
		int		iSerialPortNumber)
	throws NwgException
	{
		switch (iSerialPortNumber) {
			case 0:
				return (iINFO_SERIAL1_DISCONNECT_FAIL_PAGE_NUMBER);
			case 1:
				return (iINFO_SERIAL2_DISCONNECT_FAIL_PAGE_NUMBER);
			default:
				throw new NwgException (
					this,
					NwgException.nOUT_OF_RANGE_SERIAL_NUMBER,
					"Serial port number out of range."); 
		}
	}


	// re-scheduling HTML
	protected int reSchedulingHTML ()
		throws NwgException
	{
		int iPageNumber;

		try {
			// True gives 8140 and false gives 8150; NwgExceptions go to reSchedulingHTMLException.
			if (mNm.reScheduling () == true) {
				// 再スケジューリング完了
				iPageNumber = getReSchedulingSuccessPageNumber ();
				return (endPage (false, iPageNumber, 1));
			} else {
				// 再スケジューリング不可能
				iPageNumber = getReSchedulingFailPageNumber ();
				return (endPage (false, iPageNumber, 1));
			}

		} catch (NwgException e) {
			return (reSchedulingHTMLException (e));
		}
	}

	protected int reSchedulingHTMLException (NwgException e)
	throws NwgException
	{
		// A TFTP access violation gives 9910 with field 1, while no response gives field 0; other
		// error numbers are rethrown.
		if (NwgException.nTFTP_ACCESS_VIOLATION == e.getErrorNumber ()) {
			return (endPage (
				false,
				iERROR_COM_PAGE_NUMBER,
				1,
				iERROR_NO_REBOOT));

		} else if (NwgException.nNO_RESPONSE_NWG == e.getErrorNumber ()) {
			return (endPage (
				false,
				iERROR_COM_PAGE_NUMBER,
				1,
				iERROR_NO_RESPONSE));
		} else {
			throw e;
		}
	}

	/**
	 * Fixed page with no port argument.
	 */
	protected int getReSchedulingSuccessPageNumber ()
		throws NwgException
	{
		return (iINFO_RESCHEDULING_SUCCESS_PAGE_NUMBER);
	}

	/**
	 * Fixed page with no port argument.
	 */
	protected int getReSchedulingFailPageNumber ()
		throws NwgException
	{
			return (iINFO_RESCHEDULING_FAIL_PAGE_NUMBER);
	}
}
