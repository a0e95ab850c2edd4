/*
 * Extends the connection-mode page with a virtual port checkbox, kept in bit 9 of the script
 * table's connect mode, and an unused-mode radio choice (1210) that clears mode bits 0 to 5 and 8.
 * processPOST applies the posted mode first, then sets bit 9, then turns off the default gateway
 * flag and keep-alive when no mode bit remains, saves the table and, on download, moves to the
 * setting page for the chosen mode. editHTML hides the new items unless the device is V34 and its
 * supported connect mode has bit 9. The three setter overrides do their own step and then always
 * call the parent's.
 */
package page.v34;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v31ms.P1030V31ms;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P1030V34
	extends P1030V31ms
{
	protected static final	String	sMODULE_VERSION = "3.400";					//	Module Version

	//	html paragraph identifier
	protected static final	String	sRADIO_MODE_UN_USE	= "1210";
	/**
	 * Radio value posted in parameter 401 for the unused mode; also the editHTML item id of that
	 * radio.
	 */
	protected static final	int		iRADIO_MODE_UN_USE	= 1210;

	protected static final	String	sVCOM_USE_CHECKBOX	= "0301";
	/**
	 * Item id of the virtual port checkbox; its parameter 0301 is present only when it is ticked.
	 */
	protected static final	int		iVCOM_USE_CHECKBOX	= 301;

	protected static final	String	sMODE_UN_USE_PARAGRAPH	= "1501";
	protected static final	int		iMODE_UN_USE_PARAGRAPH	= 1501;
	protected static final	String	sVCOM_USE_PARAGRAPH	= "1502";
	protected static final	int		iVCOM_USE_PARAGRAPH	= 1502;

	/**
	 * Bit of mConnectMode and mSupportConnectMode that marks virtual port use.
	 */
	protected static final	int		iBIT_VCOM		= 9;
	protected static final	int		VCOM_USE		= 1;
	protected static final	int		VCOM_NOT_USE	= 0;
	private static final	int		iERROR_MODE_UN_USE = 0;

	/**
	 * Last result of isConnectModeUnUse, refreshed by each method that reads it.
	 */
	protected boolean	blConnectModeUnUse;

	/**
	 * Constructor
	 * @param			operation						operation
	 * @param			httpdThread					http thread
	 * @param			httpRequest							http request analyzer
	 * @param			nwgManager						NWGMANAGER
	 * @param			pageNumber						serial port number
	 * @param			previousPageNumber						page number
	 * @param			pit						Page Information table
	 * @param			sit							system information table
	 * @param			prm			page relation manager
	 */
	public
	P1030V34(
		  Operation							operation
		, HttpdThread						httpdThread
		, HttpRequestAnalyzer				httpRequest
		, NwgManager						nwgManager
		, int								pageNumber
		, int								previousPageNumber
		, PageInformationTable				pit[]
		, SystemInformationTable			sit[]
		, PageRelationManager				prm
		)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}


	/**
	 * processing function
	 * @return				next page number
	 */
	public int
	processPOST()
	{
		try {
			if (true == mNm.isV34(true)) {
				//	'Back' button exist or not
				if (mHttpRequest.existence("0107") == true) {
					// Back returns to the stored return page without saving.
					return(endPage(true, m_iReturnPageNumber, 2));	// Back button
				}

				if(!mHttpRequest.existence("0401")){
					// Without a mode selection nothing is changed and page 1030 is shown again.
					return(endPage(false, 1030, 0));
				}

				int		iData;

				// Runs first because setDefaultGatewayFlag and setKeepAlive test the mode bits it
				// may clear.
				setConnectMode();													//	Connect Mode

				//	Virtual port setting
				if (mHttpRequest.existence("0301") == true) {
					// Bit 9 is not among the bits isConnectModeUnUse tests, so a virtual port
					// alone still counts as unused mode.
					mST.mConnectMode = IntegerEx.setBit(mST.mConnectMode, iBIT_VCOM);
				} else {
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, iBIT_VCOM);
				}

				setDefaultGatewayFlag();
				setKeepAlive();

				// Saved before the download check, so the settings are kept even when the form is
				// only resubmitted.
				mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);

				//	Download
				if(mHttpRequest.existence("0105") == true){
					if(mHttpRequest.existence("0401")){
						iData = mHttpRequest.getParam(401);

						switch(iData){
							case 1201:
							case 1203:
								// The account page follows mUseMultiAccountInitialNumber modulo 4:
								// 0 ISP1, 1 ISP2, 2 ISP3, 3 RAS client; e.g. 6 gives 2. A negative
								// value gives a negative remainder in Java and falls through to
								// ISP1.
								if(0 == mST.mUseMultiAccountInitialNumber % 4){
									return(endPage(false, m_iIsp1AccountSettingPageNumber, 1));
								}
								else if(1 == mST.mUseMultiAccountInitialNumber % 4){
									return(endPage(false, m_iIsp2AccountSettingPageNumber, 1));
								}
								else if(2 == mST.mUseMultiAccountInitialNumber % 4){
									return(endPage(false, m_iIsp3AccountSettingPageNumber, 1));
								}
								else if(3 == mST.mUseMultiAccountInitialNumber % 4){
									return(endPage(false, m_iRasClientAccountSettingPageNumber, 1));
								}
								//	default:
								return(endPage(false, m_iIsp1AccountSettingPageNumber, 1));

							case 1205:
								return(endPage(false, m_iRasServerSettingPageNumber, 1));

							case 1206:
							case 1207:
								return(endPage(false, m_iLanSettingPageNumber, 1));

							case 1208:
							case 1209:
								return(endPage(false, m_iLersedLineSettingPageNumber, 1));

							case 1210: // UN Select
								// Choosing unused mode leads to the error page with detail code 0
								// instead of a setting page.
								return(endPage(false, m_iErrorPageNumber, 1, 0));

							default:
								break;
						}
					}
					// Unknown selections redisplay this page.
					return(endPage(false, m_iThisPageNumber, 0));
				}
			}
		}catch(NwgException e){
			// Only NwgException is caught here; it hands processing to the parent, while other
			// exceptions propagate.
			return(super.processPOST());
		}
		// Also reached without a download request, after the table was saved.
		return(super.processPOST());
	}

	/**
	 * Modify HTML based on item number
	 * @param			id	item number
	 * @param			html_		HTML string
	 * @return			modified HTML string
	 */
	protected String
	editHTML(
		  int										id
		, String									html_
		)
	{
		try {
			if  (true == mNm.isV34(true)) {
				switch (id) {
					case	iVCOM_USE_CHECKBOX:	//	Virtual Port Support
						// The checkbox is shown only when the device supports bit 9, and is
						// checked when the current mode has it.
						if(true == IntegerEx.testBit(mST.mSupportConnectMode, iBIT_VCOM)){
							if(true == IntegerEx.testBit(mST.mConnectMode, iBIT_VCOM)){
								html_ = P0000V30.insertString(html_, "CHECKED");
							}
						}
						else{
							html_ = "";
						}
						break;

					case	iRADIO_MODE_UN_USE:
						// The radio is checked when isConnectModeUnUse finds no mode bit set.
						if(true == IntegerEx.testBit(mST.mSupportConnectMode, iBIT_VCOM)){
							blConnectModeUnUse = isConnectModeUnUse();
							if      (true == blConnectModeUnUse){
								html_ = P0000V30.insertString(html_, "CHECKED");
							}
						}
						else{
							html_ = "";
						}
						break;

					case	iMODE_UN_USE_PARAGRAPH:
					case	iVCOM_USE_PARAGRAPH:
						// Both paragraphs are removed when virtual port is not supported.
						if(false == IntegerEx.testBit(mST.mSupportConnectMode, iBIT_VCOM)){
							html_ = "";
						}
						break;

					default:
						html_ = super.editHTML(id, html_);
						break;
				}
			}
			else {
				switch (id) {
					case iVCOM_USE_CHECKBOX:
					case iRADIO_MODE_UN_USE:
					case iMODE_UN_USE_PARAGRAPH:
					case iVCOM_USE_PARAGRAPH:
						html_ = "";	//	not used on this device, hide the item
						break;
					default:
						html_ = super.editHTML(id, html_);	//	基底クラスのメソッドを呼び出
						break;
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}

		return(html_);
	}

	/**
	 * Set default gateway flag
	 */
	protected void
	setDefaultGatewayFlag()
	{
		try {
			if  (true == mNm.isV34(true)) {
				blConnectModeUnUse = isConnectModeUnUse();
				if (true == blConnectModeUnUse){
					// No mode bit set means no default gateway; the parent's method still runs
					// afterwards.
					mST.mSioStaticRoutingTable.mDefaultGatewayFlag = (byte)0x00;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		super.setDefaultGatewayFlag();	//	基底クラスのメソッドを呼び出す
	}

	/**
	 * Set keep alive
	 */
	protected void
	setKeepAlive()
	{
		try {
			if  (true == mNm.isV34(true)) {
				blConnectModeUnUse = isConnectModeUnUse();
				if (true == blConnectModeUnUse){
					// Keep-alive is switched off for the unused mode before the parent's setting
					// runs.
					mST.mPppTable.mKeepAlive.mUse = 0;
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		super.setKeepAlive();	//	基底クラスのメソッドを呼び出す
	}

	/**
	 * Set connect mode
	 */
	protected void
	setConnectMode()
	{
		try{
			if (true == mNm.isV34(true)) {
				// Clears exactly the bits isConnectModeUnUse tests, so afterwards it returns true;
				// bit 9 is left to the checkbox.
				if (iRADIO_MODE_UN_USE == mHttpRequest.getParam(401)) {
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 0);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 1);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 2);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 3);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 8);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 4);
					mST.mConnectMode = IntegerEx.clearBit(mST.mConnectMode, 5);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.setConnectMode();	//	基底クラスのメソッドを呼び出す
	}

	/**
	 * check connect mode
	 * @return						true when no connect mode is set
	 */
	protected boolean
	isConnectModeUnUse()
	{
		// True only when bits 0 to 5 and 8 are all clear; other bits such as 9 are ignored.
		if(		(false == IntegerEx.testBit(mST.mConnectMode, 0))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 1))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 2))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 3))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 8))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 4))
			&&  (false == IntegerEx.testBit(mST.mConnectMode, 5))
			){

			return(true);

		}
		else{

			return(false);

		}
	}

}
