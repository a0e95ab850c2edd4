/*
 * Implements the web page for the dial-up network settings of serial port 0. It loads its values
 * from the second system information table, round-trips the user's edits through mPit[0].mFields,
 * and writes them back only after a validated OK. The constructor fills the edit boxes and the
 * radio button from the stored SIO table. processPOST reads the posted form and checks it on OK,
 * or picks the next page for Cancel, LAN routing or auto connect. buildHTML then drives the base
 * class sequencer, whose editHTML callback re-applies any saved edits and renders each control by
 * its field id.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.SioTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.RadioButton;
import system.UserPasswordBox;

import util.com.StringEx;
import util.nwg.NwgManager;

/**
 * 1100 NetworkDialupSetting (Managed)
 */
public class P1100V30 extends P0000
{

	/**
	 * Copied into mModuleVersion by the constructor.
	 */
	private static final String		sMODULE_VERSION						= "3.000";

	/**
	 * Each page and button id comes in pairs: the string form is matched against request
	 * parameters or set into the request, and the int form is passed to endPage or compared with
	 * CacheTable field ids in editHTML.
	 */
	private	static final String		sTHIS_PAGE_NUMBER					= "1100";
	private	static final int		iTHIS_PAGE_NUMBER					= 1100;

	private static final String		sRETURN_PAGE_NUMBER					= "1030";
	private static final int		iRETURN_PAGE_NUMBER					= 1030;
	
	private static final String		sLAN_ROUTING_SETTING_PAGE_NUMBER	= "1160";
	private static final int		iLAN_ROUTING_SETTING_PAGE_NUMBER	= 1160;

	private static final String		sAUTO_CONNECT_SETTING_PAGE_NUMBER	= "1040";
	private static final int		iAUTO_CONNECT_SETTING_PAGE_NUMBER	= 1040;

	
	private static final String		sOK_BUTTON							= "0102";
	private static final int		iOK_BUTTON							= 102;

	private static final String		sCANCEL_BUTTON						= "0103";
	private static final int		iCANCEL_BUTTON						= 103;

	private static final String		sLAN_ROUTING_SETTING_BUTTON			= "0101";
	private static final int		iLAN_ROUTING_SETTING_BUTTON			= 65;

	private static final String		sAUTO_CONNECT_SETTING_BUTTON		= "0104";
	private static final int		iAUTO_CONNECT_SETTING_BUTTON		= 104;

	/**
	 * The three radio field ids used by NFBtn and by the radio cases in editHTML; the posted
	 * choice arrives under parameter 401.
	 */
	private static final String		sRADIO_NEGOTIATION_INOUT			= "1201";
	private static final int		iRADIO_NEGOTIATION_INOUT			= 1201;
	
	private static final String		sRADIO_NEGOTIATION_IN				= "1202";
	private static final int		iRADIO_NEGOTIATION_IN				= 1202;
	
	private static final String		sRADIO_NEGOTIATION_NOTHING			= "1203";
	private static final int		iRADIO_NEGOTIATION_NOTHING			= 1203;

	private static final String		sSELECTED_RADIO_NEGOTIATION			= "0401";
	private static final int		iSELECTED_RADIO_NEGOTIATION			= 401;
	
	/**
	 * The edit field ids double as request parameter names (string form) and editHTML case labels
	 * (int form); each user/password trio maps to UserPasswordBox slots 3, 0 and 1 in that order.
	 */
	private static final String		sEDIT_OUTGOING_USERNAME				= "0201";
	private static final int		iEDIT_OUTGOING_USERNAME				= 201;

	private static final String		sEDIT_OUTGOING_PASSWORD				= "0202";
	private static final int		iEDIT_OUTGOING_PASSWORD				= 202;

	private static final String		sEDIT_OUTGOING_RE_PASSWORD			= "0203";
	private static final int		iEDIT_OUTGOING_RE_PASSWORD			= 203;

	private static final String		sEDIT_DIAL_NUMBER					= "0204";
	private static final int		iEDIT_DIAL_NUMBER					= 204;

	private static final String		sEDIT_INCOMING_USERNAME				= "0205";
	private static final int		iEDIT_INCOMING_USERNAME				= 205;

	private static final String		sEDIT_INCOMING_PASSWORD				= "0206";
	private static final int		iEDIT_INCOMING_PASSWORD				= 206;

	private static final String		sEDIT_INCOMING_RE_PASSWORD			= "0207";
	private static final int		iEDIT_INCOMING_RE_PASSWORD			= 207;

	private static final String		sEDIT_RING_TIMES					= "0218";
	private static final int		iEDIT_RING_TIMES					= 218;

	private static final String		sERROR_PAGE_NUMBER					= "9110";
	private static final int		iERROR_PAGE_NUMBER					= 9110;
	
	/**
	 * Codes passed as the last argument of endPage when it routes to error page 9110; 0 to 7 are
	 * defined only as ints, 8 to 12 also as strings.
	 */
	private static final int		iERROR_OUTGOING_INVALID_USER_OR_PASSWORD	= 0;
	private static final int		iERROR_OUTGOING_INVALID_PASSWORD	= 1;
	private static final int		iERROR_INVALID_DIALNUMBER			= 2;
	private static final int		iERROR_INCOMING_INVALID_USER_OR_PASSWORD	= 3;
	private static final int		iERROR_INCOMING_INVALID_PASSWORD	= 4;
	private static final int		iERROR_INVALID_RINGTIME				= 5;
	private static final int		iERROR_OVER_LENGTH_OUTGOING_USER	= 6;
	private static final int		iERROR_OVER_LENGTH_INCOMING_USER	= 7;
	
	private static final String		sERROR_OUTGOING_OVER_LENGTH_PASSWORD	= "8";
	private static final int		iERROR_OUTGOING_OVER_LENGTH_PASSWORD	= 8;

	private static final String		sERROR_OUTGOING_CHARACTER			= "9";
	private static final int		iERROR_OUTGOING_CHARACTER			= 9;

	private static final String		sERROR_INCOMING_OVER_LENGTH_PASSWORD	= "10";
	private static final int		iERROR_INCOMING_OVER_LENGTH_PASSWORD	= 10;

	private static final String		sERROR_INCOMING_CHARACTER			= "11";
	private static final int		iERROR_INCOMING_CHARACTER			= 11;

	private static final String		sERROR_DATA_BROKEN				= "12";
	private static final int		iERROR_DATA_BROKEN					= 12;
	
	/**
	 * Negotiation values kept in mNegotiationFlag and in the SIO table; a value of 1 or 2 selects
	 * the second certify mode in processPOST, and any other value the first.
	 */
	public static final short		NFW_LDU_NEGOTIATION_INOUT			=	1;
	public static final short		NFW_LDU_NEGOTIATION_IN				=	2;
	public static final short		NFW_LDU_NEGOTIATION_NOT				=	3;
	public static final short		NFW_LDU_NEGOTIATION_DEFAULT			=	NFW_LDU_NEGOTIATION_INOUT;

	/**
	 * Per-instance copies of the page constants, set at the end of the constructor and read
	 * everywhere else instead of the constants.
	 */
	protected String				m_sThisPageNumber;
	protected int					m_iThisPageNumber;
	protected String				m_sReturnPageNumber;
	protected int					m_iReturnPageNumber;
	protected String				m_sLanRoutingSettingPageNumber;
	protected int					m_iLanRoutingSettingPageNumber;
	protected String				m_sAutoConnectSettingPageNumber;
	protected int					m_iAutoConnectSettingPageNumber;
	protected String				m_sErrorPageNumber;
	protected int					m_iErrorPageNumber;

	/**
	 * Index of the serial port whose SIO table this page edits; set to 0 in the constructor before
	 * the table is fetched.
	 */
	protected int							iSERIAL_PORT_NUMBER;
	
	/**
	 * Paired by position with shNegotiationFlagValues, so radio id 1202 corresponds to value 2
	 * (NFW_LDU_NEGOTIATION_IN).
	 */
	protected int							iNegotiationFlagNames[]	=	{
														 iRADIO_NEGOTIATION_INOUT
														,iRADIO_NEGOTIATION_IN
														,iRADIO_NEGOTIATION_NOTHING
														};
	/**
	 * The fourth entry, NFW_LDU_NEGOTIATION_DEFAULT, equals NFW_LDU_NEGOTIATION_INOUT and has no
	 * radio id at the same position.
	 */
	protected short							shNegotiationFlagValues[]	=	{
														 NFW_LDU_NEGOTIATION_INOUT
														,NFW_LDU_NEGOTIATION_IN
														,NFW_LDU_NEGOTIATION_NOT
														,NFW_LDU_NEGOTIATION_DEFAULT
														};
	/* SIO Table */
	protected SioTable				mST;
	/* Data Related A Selected Radio Button to "NEGOTIATION" */
	protected short							mNegotiationFlag;			///< NFW_LDU_NEGOTIATION_INOUT, NFW_LDU_NEGOTIATION_IN or NFW_LDU_NEGOTIATION_NOT = 1, 2 or 3
	/* RadioButton Object Related A Selected Radio Button to "NEGOTIATION" */
	protected RadioButton					NFBtn				= new RadioButton(iNegotiationFlagNames, shNegotiationFlagValues);
	/* UserPasswordBox Object Related Outgoing User ID and Password */
	protected UserPasswordBox				UPBoxOut			= new UserPasswordBox("ＰＡＳＳＷＯＲＤ");
	/* EditBox Object Related Dial Number */
	protected EditBox						DNBox				= new EditBox("dial");
	/* UserPasswordBox Object Related Incoming User ID and Password */
	protected UserPasswordBox				UPBoxIn				= new UserPasswordBox("ＰＡＳＳＷＯＲＤ");
	/* EditBox Object Related Ring Times */
	protected EditBox						RTBox				= new EditBox("u_short", 1L, 99L);

	
	/**
	 * Contructor
	 *
	 *	@param	operation :	Operation
	 *	@param	httpdThread :	HttpdThread
	 *	@param	httpRequest :	HttpRequestAnalyzer
	 *	@param	nwgManager :	NwgManager
	 * 	@param	pageNumber :	Page Number
	 * 	@param	previousPageNumber :	Page First Status
	 * 	@param	pit : PageInformationTable[]
	 * 	@param	sit : SystemInformationTable[]
	 * 	@param	prm : PageRelationManager
	 *
	 * Returns	None
	 */

	
	public P1100V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);

		// mModuleVersion is inherited from P0000.
		mModuleVersion = sMODULE_VERSION;
		
		// Must be set before the next line, which uses it to choose the SIO table.
		iSERIAL_PORT_NUMBER = 0;
		// mST is the table that processPOST updates field by field and later hands back to
		// mSit[1].setSioTable with the same port index.
		mST	= mSit[1].getSioTable(iSERIAL_PORT_NUMBER);

		//Max Length 30 for user name and password edit boxes.
		UPBoxOut.setMaxLength(3,30);
		UPBoxIn.setMaxLength(3,30);

		// With the call above, all four slots, 0 to 3, of both boxes are capped at 30, including
		// slot 2, which processPOST reads through getPassword.
		UPBoxOut.setMaxLength(0,30);
		UPBoxOut.setMaxLength(1,30);
		UPBoxOut.setMaxLength(2,30);
		UPBoxIn.setMaxLength(0,30);
		UPBoxIn.setMaxLength(1,30);
		UPBoxIn.setMaxLength(2,30);

		/* Initial Data Setting from SIT */
		mNegotiationFlag	= mST.mNetworkDialupTable.mNegotiationFlag;
		// Both the password slot 0 and the confirmation slot 1 receive the same stored password,
		// so the pair starts out equal before the user edits either.
		UPBoxOut.setEditData(3,	mST.mNetworkDialupTable.mOutgoing.mId);
		UPBoxOut.setEditData(0,	mST.mNetworkDialupTable.mOutgoing.mPassword);
		UPBoxOut.setEditData(1,	mST.mNetworkDialupTable.mOutgoing.mPassword);
		DNBox.setEditData(mST.mNetworkDialupTable.mDialNumber);
		UPBoxIn.setEditData(3,	mST.mNetworkDialupTable.mIncoming.mId);
		UPBoxIn.setEditData(0,	mST.mNetworkDialupTable.mIncoming.mPassword);
		UPBoxIn.setEditData(1,	mST.mNetworkDialupTable.mIncoming.mPassword);
		// Ring times go in through setInt, while processPOST later fills this box with posted text
		// through setEditData.
		RTBox.setInt(mST.mNetworkDialupTable.mRingTimes);

		// Page numbers are assigned last, so nothing earlier in the constructor depends on them.
		m_sThisPageNumber				= sTHIS_PAGE_NUMBER;
		m_iThisPageNumber				= iTHIS_PAGE_NUMBER;

		m_sReturnPageNumber				= sRETURN_PAGE_NUMBER;
		m_iReturnPageNumber				= iRETURN_PAGE_NUMBER;

		m_sLanRoutingSettingPageNumber 	= sLAN_ROUTING_SETTING_PAGE_NUMBER;
		m_iLanRoutingSettingPageNumber 	= iLAN_ROUTING_SETTING_PAGE_NUMBER;

		m_sAutoConnectSettingPageNumber = sAUTO_CONNECT_SETTING_PAGE_NUMBER;
		m_iAutoConnectSettingPageNumber = iAUTO_CONNECT_SETTING_PAGE_NUMBER;

		m_sErrorPageNumber				= sERROR_PAGE_NUMBER;
		m_iErrorPageNumber				= iERROR_PAGE_NUMBER;
	}
	
	/**
	 * POST Process
	 *
	 *	@param
	 * Returns	int :	Result
	 */
    public int processPOST()
	{

		/*** Data Received ***/
        /* HTML Data Destroyed ? */
		if(false == mHttpRequest.isCorrectData()){
			/* Data Destroyed Error */
			return endPage(false,m_iErrorPageNumber, 1, iERROR_DATA_BROKEN);
		}
        /*** Cancel Button Pushed ? ***/
        else if(true == mHttpRequest.existence(sCANCEL_BUTTON))
        {
	        // Leaves before any posted value is copied into mPit or mST, so nothing from this
	        // request is kept.
	        return endPage(true,m_iReturnPageNumber, 2);
        }

		/* Restore Previous User's Edit Data */
		String[]	sFields	=	(String[])mPit[0].mFields;
		// mFields layout: [0] negotiation flag, [1..3] outgoing user, password, confirmation, [4]
		// dial number, [5..7] incoming user, password, confirmation, [8] ring times. On the first
		// POST it is null and a fresh 9-slot array is made.
		if(null == sFields){
			sFields	= new String[9];
		}else{
			// Loads the previously saved user/password values into the boxes before this request's
			// parameters are applied over them below.
			UPBoxOut.setEditData(3,	sFields[1]);
			UPBoxOut.setEditData(0,	sFields[2]);
			UPBoxOut.setEditData(1,	sFields[3]);
			UPBoxIn.setEditData(3,	sFields[5]);
			UPBoxIn.setEditData(0,	sFields[6]);
			UPBoxIn.setEditData(1,	sFields[7]);
		}

        /*** Edit Data Received ***/
		/* Negotiation Flag */
		mNegotiationFlag	=	NFBtn.getShort(mHttpRequest.getParam(iSELECTED_RADIO_NEGOTIATION));
		// Kept as text so editHTML can turn it back into a short with StringEx.toShort.
		sFields[0]	=	StringEx.valueOf(mNegotiationFlag);
		/* Outgoing User ID and Password */
		UPBoxOut.setEditData(3, mHttpRequest.getParam(sEDIT_OUTGOING_USERNAME)  );
		UPBoxOut.setEditData(0, mHttpRequest.getParam(sEDIT_OUTGOING_PASSWORD)  );
		UPBoxOut.setEditData(1, mHttpRequest.getParam(sEDIT_OUTGOING_RE_PASSWORD));
		sFields[1]	=	UPBoxOut.getEditData(3);
		sFields[2]	=	UPBoxOut.getEditData(0);
		sFields[3]	=	UPBoxOut.getEditData(1);
		/* Dial Number */
		DNBox.setEditData( mHttpRequest.getParam(sEDIT_DIAL_NUMBER) );
		sFields[4]	=	DNBox.getEditData();
		/* Incoming User ID and Password */
		UPBoxIn.setEditData(3, mHttpRequest.getParam(sEDIT_INCOMING_USERNAME)  );
		UPBoxIn.setEditData(0, mHttpRequest.getParam(sEDIT_INCOMING_PASSWORD)  );
		UPBoxIn.setEditData(1, mHttpRequest.getParam(sEDIT_INCOMING_RE_PASSWORD));
		sFields[5]	=	UPBoxIn.getEditData(3);
		sFields[6]	=	UPBoxIn.getEditData(0);
		sFields[7]	=	UPBoxIn.getEditData(1);
		/* RingTimes */
		RTBox.setEditData( mHttpRequest.getParam(sEDIT_RING_TIMES) );
		sFields[8]	=	RTBox.getEditData();
		// Saved before the OK check, so every later exit (error pages, the other buttons,
		// redisplay of this page) still sees this request's edits.
		mPit[0].mFields	=	sFields;
		
		/*** OK Button Pushed ? ***/
		if(true == mHttpRequest.existence(sOK_BUTTON))
		{
			/* Negotiation and Direction */
			mST.mNetworkDialupTable.mNegotiationFlag = mNegotiationFlag;

			// If the outgoing password and confirmation do not pass compare, the request goes to
			// error code 1 before anything else is validated.
			if(	UPBoxOut.compare()	)
			{
				// True only when the flag is neither 1 nor 2, for example 3 or an unmapped value;
				// those cases call certify(true,true), and flags 1 and 2 call certify(false,true).
				if		(	(	NFW_LDU_NEGOTIATION_INOUT != mNegotiationFlag &&
								NFW_LDU_NEGOTIATION_IN != mNegotiationFlag		)	)	{
					// On failure, the box's error type and last error are mapped to codes: type 3
					// with error 2 gives 6, type 2 with error 5 gives 9, type 2 with error 2 gives
					// 8, and anything else gives 0.
					if(	!UPBoxOut.certify(true,true)	)	{
						if(	(	3 == UPBoxOut.getErrorType()				) &&
							(	2 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)		)	
						{
							/* Outgoing UserName Strings Too Long Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OVER_LENGTH_OUTGOING_USER);
						}else
						if(	(	2 == UPBoxOut.getErrorType()				) &&
							(	5 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)		)
						{
							/* Outgoing Password Character Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_CHARACTER);
						}else
						if(	(	2 == UPBoxOut.getErrorType()						) &&
							(	2 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)	)
						{
							/* Outgoing Password Over Length Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_OVER_LENGTH_PASSWORD);
						}else
						return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_INVALID_USER_OR_PASSWORD);
					}		
					// The ID comes from slot 3 and the password from getPassword(2,false), not
					// from the raw slot 0 text.
					mST.mNetworkDialupTable.mOutgoing.mId	=	UPBoxOut.getEditData(3);
					mST.mNetworkDialupTable.mOutgoing.mPassword	=	UPBoxOut.getPassword(2,false);	

				}else {
					// Same decoding and same SIO writes as the branch above; only the first
					// certify argument differs.
					if(	!UPBoxOut.certify(false,true)	)	{
						if(	(	3 == UPBoxOut.getErrorType()				) &&
							(	2 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)		)	
						{
							/* Outgoing UserName Strings Too Long Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OVER_LENGTH_OUTGOING_USER);
						}else
						if(	(	2 == UPBoxOut.getErrorType()				) &&
							(	5 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)		)
						{
							/* Outgoing Password Character Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_CHARACTER);
						}else
						if(	(	2 == UPBoxOut.getErrorType()						) &&
							(	2 == UPBoxOut.getLastError(UPBoxOut.getErrorType())	)	)
						{
							/* Outgoing Password Over Length Error */
							return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_OVER_LENGTH_PASSWORD);
						}else
						return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_INVALID_USER_OR_PASSWORD);
					}		
					// mST is written step by step as each check passes, but setSioTable is reached
					// only after every check has succeeded.
					mST.mNetworkDialupTable.mOutgoing.mId	=	UPBoxOut.getEditData(3);
					mST.mNetworkDialupTable.mOutgoing.mPassword	=	UPBoxOut.getPassword(2,false);	
				}

				// A failing dial number stops here with code 2, after the outgoing pair has
				// already been written into mST.
				if(DNBox.certify(false)){
					mST.mNetworkDialupTable.mDialNumber	=	DNBox.getDialNumber();
				}else{
					return endPage(false,m_iErrorPageNumber, 1, iERROR_INVALID_DIALNUMBER);
				}

				// The incoming pair is checked like the outgoing one, with codes 7, 11, 10 and 3
				// in the same order, and a failed compare gives code 4.
				if(	UPBoxIn.compare()	)
				{
					if		(	(	NFW_LDU_NEGOTIATION_INOUT != mNegotiationFlag &&
								NFW_LDU_NEGOTIATION_IN != mNegotiationFlag		)	)	{
						if(	!UPBoxIn.certify(true,true)	)	{
							if(	(	3 == UPBoxIn.getErrorType()				) &&
								(	2 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)		)	
							{
								/* Incoming UserName Strings Too Long Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_OVER_LENGTH_INCOMING_USER);
							}else
							if(	(	2 == UPBoxIn.getErrorType()				) &&
								(	5 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)		)
							{
								/* Incoming Password Character Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_CHARACTER);
							}else
							if(	(	2 == UPBoxIn.getErrorType()						) &&
								(	2 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)	)
							{
								/* Incoming Password Over Length Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_OVER_LENGTH_PASSWORD);
							}else
							return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_INVALID_USER_OR_PASSWORD);
						}
						mST.mNetworkDialupTable.mIncoming.mId		=	UPBoxIn.getEditData(3);
						mST.mNetworkDialupTable.mIncoming.mPassword	=	UPBoxIn.getPassword(2,false);	
					}else {
						if(	!UPBoxIn.certify(false,true)	)	{
							if(	(	3 == UPBoxIn.getErrorType()				) &&
								(	2 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)		)	
							{
								/* Incoming UserName Strings Too Long Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_OVER_LENGTH_INCOMING_USER);
							}else
							if(	(	2 == UPBoxIn.getErrorType()				) &&
								(	5 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)		)
							{
								/* Incoming Password Character Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_CHARACTER);
							}else
							if(	(	2 == UPBoxIn.getErrorType()						) &&
								(	2 == UPBoxIn.getLastError(UPBoxIn.getErrorType())	)	)
							{
								/* Incoming Password Over Length Error */
								return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_OVER_LENGTH_PASSWORD);
							}else
							return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_INVALID_USER_OR_PASSWORD);
						}
						mST.mNetworkDialupTable.mIncoming.mId		=	UPBoxIn.getEditData(3);
						mST.mNetworkDialupTable.mIncoming.mPassword	=	UPBoxIn.getPassword(2,false);	
					}
				}else{
					return endPage(false,m_iErrorPageNumber, 1, iERROR_INCOMING_INVALID_PASSWORD);
				}

				// certify runs against the bounds 1 to 99 that were given to RTBox; for example 0
				// or 100 would lead to code 5.
				if(RTBox.certify(false)){
					mST.mNetworkDialupTable.mRingTimes	=	RTBox.getShort();
				}else{
					return endPage(false,m_iErrorPageNumber, 1, iERROR_INVALID_RINGTIME);
				}

				/* Data Set */
				mSit[1].setSioTable(mST,iSERIAL_PORT_NUMBER);
				// Clearing the saved edits means the next render shows the constructor's values
				// taken from the SIO table instead of the old form input.
				mPit[0].mFields	=	null;
				// Success goes back to page 1030 with false as the first argument, while Cancel
				// used true.
				return endPage(false,m_iReturnPageNumber, 2);
				
				
			}else{
				// Reached when the outgoing compare failed; no field has been validated yet,
				// although the negotiation flag is already in mST.
				return endPage(false,m_iErrorPageNumber, 1, iERROR_OUTGOING_INVALID_PASSWORD);
			}

		}

		/*** LAN Routing Setting Button Pushed ? ***/
		if(true == mHttpRequest.existence(sLAN_ROUTING_SETTING_BUTTON))
		{
	        // Only reached when OK was absent, so the edits are kept in mFields but are not
	        // written to the SIO table.
	        return endPage(false,m_iLanRoutingSettingPageNumber, 1);
		}

		/*** Auto Connect Setting Button Pushed ? ***/
		if(true == mHttpRequest.existence(sAUTO_CONNECT_SETTING_BUTTON))
		{
	        // Same as above: the edits are saved in mFields and the auto connect page 1040 is
	        // opened.
	        return endPage(false,m_iAutoConnectSettingPageNumber, 1);
		}
		
		/*** Return to This Page ***/
		return endPage(false,m_iThisPageNumber, 0);	

    }
	/**
	 * Build HTML
	 *
	 *	@param
	 * Returns	None
	 */
	public void buildHTML(){
		/*** Build Begin ***/

		/* SetPageNumber */
		mHttpRequest.setParam("0003",m_sThisPageNumber);
		/* By Target(CacheTable) */
		sequencer(this);
		/*** Build End ***/
	}
	/**
	 * Insert HTML S-Tag or E-Tag
	 *
	 *	@param id :	CacheTable Field Number
	 * Returns	String :	HTML
	 */
	protected String insertHTML(int id){
		// No field id gets an inserted tag; every id falls through to the null return.
		switch(id){
			default:
				break;
		}
		// null is the result for every id.
		return(null);
	}
	
	/**
	 * Edit HTML
	 *
	 *	@param id : CacheTable Field Number
	 *	@param Html :	HTML String
	 * Returns	String :	Edited Html String
	 */
	protected String editHTML(int id, String Html){
		/*** Edit Begin ***/

		String[]  sFields = (String[])mPit[0].mFields;
		// Runs on every call, so each field render reloads all nine saved values; when mFields is
		// null, the values the constructor loaded from the SIO table are shown.
		if(null != sFields){
			/* Negotiation Flag */
			mNegotiationFlag	=	StringEx.toShort(sFields[0]);
			/* Outgoing User ID and Password */
			UPBoxOut.setEditData(3, sFields[1]);
			UPBoxOut.setEditData(0, sFields[2]);
			UPBoxOut.setEditData(1, sFields[3]);
			/* Dial Number */
			DNBox.setEditData(sFields[4]);
			/* Incoming User ID and Password */
			UPBoxIn.setEditData(3, sFields[5]);
			UPBoxIn.setEditData(0, sFields[6]);
			UPBoxIn.setEditData(1, sFields[7]);
			/* Ring Times */
			RTBox.setEditData(sFields[8]);
		}

        // Only ids listed here are rewritten; any other id returns its HTML unchanged.
        switch(id){
			/*** Dial Number ***/
			case iEDIT_DIAL_NUMBER:
				// The dial box writes its current data into the given tag.
				Html = DNBox.getHtmlTag(Html);	
				break;
			/*** Ring times ***/
			case iEDIT_RING_TIMES:
				Html = RTBox.getHtmlTag(Html);	
				break;
			/*** Negotiation Flag ***/
			case iRADIO_NEGOTIATION_INOUT:
			case iRADIO_NEGOTIATION_IN:
			case iRADIO_NEGOTIATION_NOTHING:
				// All three radio ids share one button object; id and mNegotiationFlag are passed
				// so each tag can be rendered against the current flag.
				Html = NFBtn.getHtmlTag(Html, id, mNegotiationFlag);	
				break;
			/*** Outgoing ID &password  ***/
			case iEDIT_OUTGOING_USERNAME:
			case iEDIT_OUTGOING_PASSWORD:
			case iEDIT_OUTGOING_RE_PASSWORD:
				// The field id picks the box slot: username goes to 3, password to 0, confirmation
				// to 1.
				if( iEDIT_OUTGOING_USERNAME == id){
					Html = UPBoxOut.getHtmlTag(3,Html);
				}else if( iEDIT_OUTGOING_PASSWORD == id){
					Html = UPBoxOut.getHtmlTag(0,Html);
				}else if( iEDIT_OUTGOING_RE_PASSWORD == id){
					Html = UPBoxOut.getHtmlTag(1,Html);
				}
				break;
			/*** Incoming ID &password  ***/
			case iEDIT_INCOMING_USERNAME:
			case iEDIT_INCOMING_PASSWORD:
			case iEDIT_INCOMING_RE_PASSWORD:
				// Same slot mapping as the outgoing trio above, applied to the incoming box.
				if( iEDIT_INCOMING_USERNAME == id){
					Html = UPBoxIn.getHtmlTag(3,Html);
				}else if( iEDIT_INCOMING_PASSWORD == id){
					Html = UPBoxIn.getHtmlTag(0,Html);
				}else if( iEDIT_INCOMING_RE_PASSWORD == id){
					Html = UPBoxIn.getHtmlTag(1,Html);
				}
				break;
			/*** Others   ***/
            default:
                // Returns the input tag as it was received.
                return (Html);
        }
        return (Html);
	}
	
	/**
	 * make HTML
	 *
	 *	@param	id :	CacheTable Field Number
	 *	@param Html :	HTML String
	 * Returns	String :	null
	 */
	protected String makeHTML(int id, String Html){
        // No field is generated here; null is returned for every id.
        return (null);
	}
	/**
	 * Copy HTML
	 *
	 *	@param id :	CacheTable Field Number
	 *	@param Html :	HTML String
	 */
	protected void referenceHTML(int id, String Html){
		// Takes no action for any id.
		switch(id){
			default:
				break;
		}
	}
}
