/*
 * Serves a page for editing a source routing table. processPOST reads the submitted form and
 * writes the on/off flag, the default metric and the default output port into the
 * SourceRoutingTable taken from mSit[1]. Depending on the button pressed, it then adds, opens for
 * edit or deletes one route entry. Form values are kept between requests as six strings in
 * mPit[0].mFields; editHTML reads them back to mark controls, and insertHTML lists entries 1 to 8.
 * Edit removes the chosen entry and loads its values into the form in edit mode, and Add stores an
 * entry and turns the mode back off.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.net.InetAddress;
import java.util.StringTokenizer;

import page.P0000;

import sit.v3.SourceRouteTable;
import sit.v3.SourceRoutingTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30SourceRouteTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.ByteEx;
import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

/////////////////////////////////////////////////
///// 拡張ソースルーティング詳細設定ページ
/////////////////////////////////////////////////
public class P4020V30 extends P0000
{
    /////////////////////////
    //////VARIABLES
    /////////////////////////
    protected static final String sMODULE_VERSION     = "3.000";
    protected static final String sBEFORE_PAGE_NUMBER = "0040";
    protected static final int    iBEFORE_PAGE_NUMBER = 40;

    // Corresponding to the PORT FLAG VALUE as constant.
    protected static final int  iDEFAULT_OUTPUT_SIO1       = 1;
    protected static final int  iDEFAULT_OUTPUT_SIO2       = 2;
    protected static final String sDEFAULT_OUTPUT_SIO1     = "1";
    protected static final String sDEFAULT_OUTPUT_SIO2     = "2";
    protected static final String sENTRY_OUTPUT_SIO1       = "1";
    protected static final String sENTRY_OUTPUT_SIO2       = "2";
    protected static final int  iENTRY_ROUTE_FLAG_SIO1    = 1;
    protected static final int  iENTRY_ROUTE_FLAG_SIO2    = 2;

    /**
     * Values stored in mPit[0].mMode; only the Edit branch sets iMODE_EDIT and only the Add branch
     * sets iMODE_OFF.
     */
    protected static final int iMODE_OFF      = 0;
    protected static final int iMODE_EDIT     = 1;

    protected static final String sADD_BUTTON    = "0101";
    protected static final int iADD_BUTTON    = 101;
    protected static final String sEDIT_BUTTON   = "0102";
    protected static final int iEDIT_BUTTON   = 102;
    protected static final String sDEL_BUTTON    = "0103";
    protected static final int iDEL_BUTTON    = 103;
    protected static final String sOK_BUTTON     = "0104";
    protected static final int iOK_BUTTON     = 104;
    protected static final String sCANCEL_BUTTON = "0105";
    protected static final int iCANCEL_BUTTON = 105;
    protected static final String sTEXT_SRC_IP = "0201";
    protected static final int iTEXT_SRC_IP = 201;
    protected static final String sCHECK_USE_SRC = "0301";
    protected static final int iCHECK_USE_SRC = 301;

    /**
     * The two radio groups post under 0401 and 0402; the value they carry is one of the option ids
     * 1201 to 1204, which processPOST maps to port flag 1 or 2.
     */
    protected static final String sRADIO_UNROUTE_SIO = "0401";
    protected static final int iRADIO_UNROUTE_SIO = 401;
    protected static final int iRADIO_UNROUTE_SIO1 = 1201;
    protected static final int iRADIO_UNROUTE_SIO2 = 1202;
    protected static final String sRADIO_ROUTE_SIO = "0402";
    protected static final int iRADIO_ROUTE_SIO = 402;
    protected static final int iRADIO_ROUTE_SIO1 = 1203;
    protected static final int iRADIO_ROUTE_SIO2 = 1204;

    /**
     * Default-metric options use ids 1101 to 1115, so option id minus 1101 plus 1 gives a metric
     * of 1 to 15.
     */
    protected static final String sSELECT_SIO_METRICS = "0501";
    protected static final int iSELECT_SIO_METRICS = 501;
    protected static final int iOPTION_SIO_METRICS = 1101;
    protected static final int iOPTION_SIO_METRICS_COUNT = 15;
	
    /**
     * 1116 comes directly after the fifteen default-metric ids; insertHTML fills this list with
     * one OPTION line per entry number.
     */
    protected static final String sSELECT_ENTRY_LIST = "0502";
    protected static final int iSELECT_ENTRY_LIST = 502;
    protected static final int iOPTION_ENTRY_LIST = 1116;

	/**
	 * Entry-metric options use ids 1117 to 1131, mapped to metrics 1 to 15 in the same way as the
	 * default ones.
	 */
	protected static final String sSELECT_ENTRY_METRICS = "0503";
	protected static final int iSELECT_ENTRY_METRICS = 503;
	protected static final int iOPTION_ENTRY_METRICS = 1117;
	protected static final int iOPTION_ENTRY_METRICS_COUNT = 15;
	
	// in order not to get Unique number for entry number. 
	protected static final String sINNER_ENTRY_NUMBER = "0956";
	protected static final int iINNER_ENTRY_NUMBER = 956;

	// in order not to get Unique number for edit mode(hidden( Edit or Add) .
	protected static final String sINNER_EDIT_MODE   = "0957";
	protected static final int iINNER_EDIT_MODE   = 957;

	// for returning to parent
	protected static final String sHIDDEN_ENTRY_NUMBER = "0759";
	protected static final int iHIDDEN_ENTRY_NUMBER = 759;
	protected static final String sHIDDEN_EDIT_MODE   = "0760";
	protected static final int iHIDDEN_EDIT_MODE   = 760;

	// for add entry
	protected static final String sREF_SERIAL1 = "1402";
	protected static final int iREF_SERIAL1 = 1402;
	protected static final String sREF_SERIAL2 = "1403";
	protected static final int iREF_SERIAL2 = 1403;

	// error number
	protected static final String sERROR_NOT_SERIAL       = "0"; // sio empty
	protected static final int    iERROR_NOT_SERIAL       = 0;
	protected static final String sERROR_IP_ADDRESS      = "1"; // ip address error(invalid format, not network address)
	protected static final int    iERROR_IP_ADDRESS      = 1;
	protected static final String sERROR_DUPLICATE       = "2"; // duplicate(add)
	protected static final int    iERROR_DUPLICATE       = 2;
	protected static final String sERROR_MAX_TABLE       = "3"; // over maximum table number(add)
	protected static final int    iERROR_MAX_TABLE       = 3;
	protected static final String sERROR_NO_SPECIFY_EDIT = "4"; // not specified when you select "Edit"
	protected static final int    iERROR_NO_SPECIFY_EDIT = 4;
	protected static final String sERROR_INVALID_LIST_EDIT = "5"; // invalid list item(edit)
	protected static final int    iERROR_INVALID_LIST_EDIT = 5;
	protected static final String sERROR_NO_SPECIFY_DEL  = "6"; // not specified when you select "Delete"
	protected static final int    iERROR_NO_SPECIFY_DEL  = 6;
	protected static final String sERROR_INVALID_LIST_DEL  = "7"; // invalid list item(delete)
	protected static final int    iERROR_INVALID_LIST_DEL  = 7;
	protected static final String sERROR_UPDATE_EDIT  = "8"; // Cannot update(edit)
	protected static final int    iERROR_UPDATE_EDIT  = 8;
	protected static final String sERROR_UPDATE_DEL  = "9"; // Cannot update(delete)
	protected static final int    iERROR_UPDATE_DEL  = 9;


	/**
	 * Passed with iDEFAULT_PORT_FLAG_NAME or iENTRY_PORT_FLAG_NAME to getRadioButton, position by
	 * position, so option 1201 or 1203 lines up with flag 1 and 1202 or 1204 with flag 2.
	 */
	protected int[] iPORT_FLAG_VALUE = 
	{
	    iDEFAULT_OUTPUT_SIO1,
	    iDEFAULT_OUTPUT_SIO2
	};
	protected int[] iDEFAULT_PORT_FLAG_NAME =
	{
	    iRADIO_UNROUTE_SIO1,
	    iRADIO_UNROUTE_SIO2
	};
	protected int[] iENTRY_PORT_FLAG_NAME =
	{
	    iRADIO_ROUTE_SIO1,
	    iRADIO_ROUTE_SIO2
	};
	
	/**
	 * Passed with a metric name array to getSelectPullDown; position 0 pairs option 1101 or 1117
	 * with metric 1, and so on up to position 14 with 15.
	 */
	protected int[] iMETRIC_VALUE = 
	{
	    1,
	    2,
	    3,
	    4,
	    5,
	    6,
	    7,
	    8,
	    9,
	    10,
	    11,
	    12,
	    13,
	    14,
	    15,
	    1
	};
	protected int[] iDEFAULT_METRIC_NAME = 
	{
	    iOPTION_SIO_METRICS,
	    iOPTION_SIO_METRICS+1,
	    iOPTION_SIO_METRICS+2,
	    iOPTION_SIO_METRICS+3,
	    iOPTION_SIO_METRICS+4,
	    iOPTION_SIO_METRICS+5,
	    iOPTION_SIO_METRICS+6,
	    iOPTION_SIO_METRICS+7,
	    iOPTION_SIO_METRICS+8,
	    iOPTION_SIO_METRICS+9,
	    iOPTION_SIO_METRICS+10,
	    iOPTION_SIO_METRICS+11,
	    iOPTION_SIO_METRICS+12,
	    iOPTION_SIO_METRICS+13,
	    iOPTION_SIO_METRICS+14
	};
	protected int[] iENTRY_METRIC_NAME = 
	{
	    iOPTION_ENTRY_METRICS,
	    iOPTION_ENTRY_METRICS+1,
	    iOPTION_ENTRY_METRICS+2,
	    iOPTION_ENTRY_METRICS+3,
	    iOPTION_ENTRY_METRICS+4,
	    iOPTION_ENTRY_METRICS+5,
	    iOPTION_ENTRY_METRICS+6,
	    iOPTION_ENTRY_METRICS+7,
	    iOPTION_ENTRY_METRICS+8,
	    iOPTION_ENTRY_METRICS+9,
	    iOPTION_ENTRY_METRICS+10,
	    iOPTION_ENTRY_METRICS+11,
	    iOPTION_ENTRY_METRICS+12,
	    iOPTION_ENTRY_METRICS+13,
	    iOPTION_ENTRY_METRICS+14
	};

	// Default values
	protected static final int iNO_ENTRY_NUMBER = 0;
	protected static final short shDEFAULT_METRIC = 1;
    
	/////////////////////////////////////////////////
	///// Information for NWG 
	/////////////////////////////////////////////////
	protected SourceRoutingTable mSRT;
	/////////////////////////////////////////////////
	///// HTML correspondence table ...
	/////////////////////////////////////////////////
	// The setup page number of the destination
	protected String sTHIS_PAGE_NUMBER;
	protected int    iTHIS_PAGE_NUMBER;

	protected String sERROR_PAGE;
	protected int    iERROR_PAGE;
    
	/////////////////////////////////////////////////
	///// Constructor  
	/////////////////////////////////////////////////
	public P4020V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager,
		    int pageNumber, int previousPageNumber,
		    PageInformationTable pit[], SystemInformationTable sit[], PageRelationManager prm)

	{
	    super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
	    // 各パラメータをモジュールバージョンによって変更する
	    mModuleVersion = sMODULE_VERSION;

	    // Every later read and write of the routing table goes through this reference, and
	    // processPOST hands it back with mSit[1].setSourceRoutingTable after changing it.
	    mSRT     = this.mSit[1].getSourceRoutingTable();
	    
	    // 自らのページ番号を sets
	    sTHIS_PAGE_NUMBER = "4020";
	    iTHIS_PAGE_NUMBER = 4020;

	    // Used by endPage together with one of the iERROR_ codes whenever input is rejected.
	    sERROR_PAGE = "9402";
	    iERROR_PAGE = 9402;
	}
	/////////////////////////////////////////////////
	///// POST process
	/////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#processPOST()
	 */
	public int processPOST()
	{
	    //////////////////////////////////////////////////////////////////
	    /// BACK
	    //////////////////////////////////////////////////////////////////
		if(true == mHttpRequest.existence(sCANCEL_BUTTON)){
			// Cancel is checked first, so nothing in the form is stored when it is present.
			return(endPage(true, parentPage(), 2));
		}
	    //////////////////////////////////////////////////////////////////
	    /// Apply
	    //////////////////////////////////////////////////////////////////
		else
		{
			// Checked before mUse is overwritten from the checkbox further down, so while the
			// value is -1 this page's POST never changes it.
			if( -1 == mSRT.mUse ){//If this feature is disabled, stop processing.
				return endPage(false,iTHIS_PAGE_NUMBER,0);
			}
			
			// Slots: 0 use flag, 1 default port, 2 default metric, 3 entry port, 4 entry metric, 5
			// address text; a fresh six-slot array stands in when nothing was kept yet.
			String[] sParam = (String[])mPit[0].mFields;
			if(null == sParam) sParam = new String[6];

			sParam[0] = StringEx.valueOf((short)(getCheckBox(mHttpRequest.getParam(sCHECK_USE_SRC), 1, 0)));
			
			if(true == mHttpRequest.existence(sRADIO_UNROUTE_SIO)){
				sParam[1] = StringEx.valueOf((short)(getRadioButton(mHttpRequest.getParam(iRADIO_UNROUTE_SIO), iDEFAULT_PORT_FLAG_NAME, iPORT_FLAG_VALUE)));
			}
			else {
				// An empty string leaves both default-port radio buttons unchecked when editHTML
				// compares it with "1" and "2".
				sParam[1] = "";
			}
			sParam[2] = StringEx.valueOf((byte)(getSelectPullDown(mHttpRequest.getParam(iSELECT_SIO_METRICS), iDEFAULT_METRIC_NAME, iMETRIC_VALUE)));
			
			if(true == mHttpRequest.existence(sRADIO_ROUTE_SIO)){
				sParam[3] = StringEx.valueOf((short)(getRadioButton(mHttpRequest.getParam(iRADIO_ROUTE_SIO), iENTRY_PORT_FLAG_NAME, iPORT_FLAG_VALUE)));
			}
			else {
				sParam[3] = "";
			}
			sParam[4] = StringEx.valueOf((byte)(getSelectPullDown(mHttpRequest.getParam(iSELECT_ENTRY_METRICS), iENTRY_METRIC_NAME, iMETRIC_VALUE)));
			sParam[5] = mHttpRequest.getParam(sTEXT_SRC_IP);
			mPit[0].mFields = sParam;

			mSRT.mUse = StringEx.toShort(sParam[0]);
			
			if(true == mHttpRequest.existence(sSELECT_SIO_METRICS))
			{ // If the input of the metric by the next Pull down menu is not obtained, do not write down
				int iTemp = mHttpRequest.getParam(iSELECT_SIO_METRICS);
				// Accepts only ids 1101 to 1115; for example, 1105 gives mMetric = 1105 - 1101 + 1
				// = 5, while anything else ends at page 9901.
				if (iTemp < iOPTION_SIO_METRICS
				|| iTemp > (iOPTION_SIO_METRICS + iOPTION_SIO_METRICS_COUNT - 1 ))
				{
					return (endPage(false, 9901, 1));
				}
				mSRT.mMetric = (byte)(iTemp - iOPTION_SIO_METRICS + 1);
			}
			if (true == mHttpRequest.existence(sRADIO_UNROUTE_SIO))
			{ // Since you do not need to write down if you do not get input direction 
				// An id other than 1201 or 1202 leaves mDefaultOutputPortFlag unchanged.
				switch (mHttpRequest.getParam(iRADIO_UNROUTE_SIO))
				{
					case iRADIO_UNROUTE_SIO1:
						mSRT.mDefaultOutputPortFlag = iENTRY_ROUTE_FLAG_SIO1;
						break;
					case iRADIO_UNROUTE_SIO2:
						mSRT.mDefaultOutputPortFlag = iENTRY_ROUTE_FLAG_SIO2;
						break;
					default:
						break;
				}
						mSit[ 1 ].setSourceRoutingTable(mSRT);
			}
			else
			{
				// The table is handed back before the error page, so the use flag and metric set
				// above are written to mSit[1] even though no default port was chosen.
				mSit[ 1 ].setSourceRoutingTable(mSRT);
				return(endPage(false, iERROR_PAGE, 1, iERROR_NOT_SERIAL));
			}
			
			// Reset values for the entry fields after a successful Add: "1" preselects metric 1
			// and "" clears the port and address.
			String sInitEntry = "1";
			String sInitParam = "";
			

			int iMetric = 1;
			// Stays 1 when the posted route radio value matches neither 1203 nor 1204.
			int iFlag = 1 ;
	    
	    
			// The two EditBox kinds validate the address part and the mask part separately; getIp
			// later yields the InetAddress stored in the entry.
			EditBox mEbx = new EditBox("ip_address_ex");
			EditBox mEbm = new EditBox("subnetmask");
			//--------------------------------------------------------------------------------------------
			if(true == mHttpRequest.existence(sADD_BUTTON)) /// Added
			{
				SourceRouteTable srt;
				
				// Does not allow blank strings
				if (0 == mHttpRequest.getParam(sTEXT_SRC_IP).length())
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_IP_ADDRESS));
				}

				String sIpAddr = getIpAddress(mHttpRequest.getParam(sTEXT_SRC_IP));
				String sMask   = getSubnetMask(mHttpRequest.getParam(sTEXT_SRC_IP));

				mEbx.setEditData(sIpAddr);
				if (mEbx.certify(false) == false)
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_IP_ADDRESS));
				}

				mEbm.setEditData(sMask);
				if (mEbm.certify(false) == false)
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_IP_ADDRESS));
				}

				if(true == mHttpRequest.existence(sSELECT_ENTRY_METRICS)) // If no input is obtained, do not write down?
				{
					int iTemp = mHttpRequest.getParam(iSELECT_ENTRY_METRICS);
					// Accepts only ids 1117 to 1131; for example, 1120 gives iMetric = 1120 - 1117
					// + 1 = 4, and without the select the metric stays 1.
					if (iTemp < iOPTION_ENTRY_METRICS
					|| iTemp > (iOPTION_ENTRY_METRICS + iOPTION_ENTRY_METRICS_COUNT - 1 ))
					{
						return (endPage(false, 9901, 1));
					}
					iMetric = iTemp - iOPTION_ENTRY_METRICS + 1;
				}

				if( false == mHttpRequest.existence( sRADIO_ROUTE_SIO ) )
				{
					return ( endPage( false, iERROR_PAGE, 1, iERROR_NOT_SERIAL) );
				}
				else
				{
					switch (mHttpRequest.getParam(iRADIO_ROUTE_SIO))
					{
						case iRADIO_ROUTE_SIO1:
							iFlag = iENTRY_ROUTE_FLAG_SIO1;
							break;
						case iRADIO_ROUTE_SIO2:
							iFlag = iENTRY_ROUTE_FLAG_SIO2;
							break;
						default:
							break;
					}
				}
			
				// The entry is filled only after every input check has passed.
				srt = new SourceRouteTable();							
				((V30SourceRouteTable)srt).mIpAddress = mEbx.getIp();
				((V30SourceRouteTable)srt).mSubnetMask = mEbm.getIp();
				((V30SourceRouteTable)srt).mMetric   = (byte)iMetric;
				((V30SourceRouteTable)srt).mOutputPortFlag = (byte)iFlag;
				
				// Duplicate and capacity checks both run before addEntry, so a rejected entry
				// leaves mSRT untouched.
				if(true == isDuplicate(mSRT,srt))
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_DUPLICATE));
				}
			
				if(true == isFullEntry(mSRT))
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_MAX_TABLE));
				}
			
				addEntry(mSRT, srt);

				// Clears the entry part of the form so the next display starts blank, with metric
				// 1 preselected.
				sParam[3] = sInitParam;
				sParam[4] = sInitEntry;

				// set the initial value
				sParam[5] = sInitParam;
				// MODE returns to the view.
				mPit[ 0 ].mMode = iMODE_OFF;
				mSit[ 1 ].setSourceRoutingTable(mSRT);
        
			}
	        //--------------------------------------------------------------------------------------------
			else if(true == mHttpRequest.existence(sEDIT_BUTTON)) /// Edit content
			{
				// A second Edit is refused until an Add puts the mode back to iMODE_OFF, because
				// the entry opened by the first Edit has already been removed from the table.
				if(iMODE_EDIT == mPit[ 0 ].mMode)
				{
					return (endPage(false, iERROR_PAGE, 1, iERROR_UPDATE_EDIT));
				}
				if(false == mHttpRequest.existence(sSELECT_ENTRY_LIST))
				{
					return (endPage(false, iERROR_PAGE, 1, iERROR_NO_SPECIFY_EDIT));
				}
				
				// isEntry is given the option value posted by the list, which insertHTML sets to
				// the entry number 1 to 8.
				if(false == isEntry(mSRT, mHttpRequest.getParam(iSELECT_ENTRY_LIST)))
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_INVALID_LIST_EDIT));
				}

				// COPY of the selected content
				// It is stored in Param 
				
				V30SourceRouteTable s = (SourceRouteTable)removeEntry(mSRT, mHttpRequest.getParam(iSELECT_ENTRY_LIST), false);


				// Stored in fiel values (in Psit)
				sParam[3] = StringEx.valueOf(s.mOutputPortFlag);
				// The stored flag and metric become text so that editHTML's comparisons with "1",
				// "2" and the metric numbers mark the matching controls.
				sParam[4] = StringEx.valueOf(s.mMetric);
				// Shown as "a.b.c.d/n", or as a plain address for a 32-bit mask, which the Add
				// path can parse again.
				sParam[5] = getIpAddressAndMaskString(s.mIpAddress,s.mSubnetMask); 

				// MODE goes output for edit 
				mPit[ 0 ].mMode = iMODE_EDIT;
				// The table is handed back without the entry, so it stays out of mSit[1] unless
				// the user presses Add.
				mSit[ 1 ].setSourceRoutingTable(mSRT);
			}
	        //--------------------------------------------------------------------------------------------
			else if(true == mHttpRequest.existence(sDEL_BUTTON)) /// Delete the content you have chosen 
			{
				if(false == mHttpRequest.existence(sSELECT_ENTRY_LIST))
				{
					return (endPage(false, iERROR_PAGE, 1, iERROR_NO_SPECIFY_DEL));
				}
				if(false == isEntry(mSRT, mHttpRequest.getParam(iSELECT_ENTRY_LIST)))
				{
					return(endPage(false, iERROR_PAGE, 1, iERROR_INVALID_LIST_DEL));
				}
				// The selected entry number, already confirmed by isEntry above.
				int iTemp = mHttpRequest.getParam(iSELECT_ENTRY_LIST); // the location of an argument
				removeEntry(mSRT, iTemp, false); // With no back-up, it goes off.
				
				mSit[ 1 ].setSourceRoutingTable(mSRT);
			}
	    	//---------------------------------------------------------------------------------------
			else if(mHttpRequest.existence(sOK_BUTTON)) /// Moving back to the address of return destination
			{
				// mUse is applied again from the kept checkbox state before the table is handed
				// back and the page returns to its parent.
				mSRT.mUse = StringEx.toShort(sParam[0]);
			
				if (StringEx.toShort(sParam[0]) == 0 
						|| StringEx.toShort(sParam[0]) == 1)
				{
				}

				mSit[ 1 ].setSourceRoutingTable(mSRT);

 		    	return(endPage(false, parentPage(), 2));
			}
	    
			// Any other submission, such as a change to the default settings only, shows this page
			// again after the updates made above.
			return(endPage(false, iTHIS_PAGE_NUMBER, 0));
		}
	}
	/////////////////////////////////////////////////
	///// HTML construction
	/////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#buildHTML()
	 */
	public void buildHTML()
	{
	    // Request parameter 0003 is set to this page number before the page goes to sequencer.
	    mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
	    sequencer(this);
	}
	/////////////////////////////////////////////////////////////////////
	///// Insert processing by series process of listBOX (especially PULL DOWN)
	/////////////////////////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#insertHTML(int)
	 */
	protected String insertHTML(int id)
	{
		String s_out    = new String();
		String s_buf    = new String();

		switch(id)
		{
			case iOPTION_ENTRY_LIST:
				// Always emits eight OPTION lines, one per entry number 1 to 8; a number with no
				// matching entry gets a bare option with no text.
				for (int number = 1; number <= 8; number++)
				{
					s_buf = "<OPTION VALUE =" + number + " >";
					// Only the first mEntryCount slots of mRoute are searched, and the first entry
					// with this number is used.
					for(int i=0;i<mSRT.mEntryCount;i++)
					{
						if ( number == mSRT.mRoute[i].mEntryNumber )
						{
							String s_temp = getIpAddressAndMaskString(mSRT.mRoute[i].mIpAddress,mSRT.mRoute[i].mSubnetMask);  
							s_buf += s_temp + " ";
							s_buf += String.valueOf(mSRT.mRoute[i].mMetric) + " ";
							if (iENTRY_ROUTE_FLAG_SIO1 == mSRT.mRoute[i].mOutputPortFlag)
							{
								s_buf += getReference(iREF_SERIAL1);
							}
							else
							{
								s_buf += getReference(iREF_SERIAL2);
							}
							break;
						}
					}
					// Each option ends with CRLF; for every other id the method returns an empty
					// string.
					s_out += s_buf + "\r\n";
				}
			break;
			default:
				break;
		}
		return (s_out);
	}
	/////////////////////////////////////////////////////////////////////
	///// Inserting the values as a tag
	/////////////////////////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#editHTML(int, java.lang.String)
	 */
	protected String editHTML(int id, String s)
	{
			int iEDID = 0;

			// Without kept form values, the controls are filled from the current table and the
			// entry part of the form starts blank with metric 1; these defaults are not written
			// back to mFields.
			String[] sParam = (String[])mPit[0].mFields;
			if(null == sParam)
			{
				sParam = new String[6];
				sParam[0] = StringEx.valueOf(mSRT.mUse);
				sParam[1] = StringEx.valueOf(mSRT.mDefaultOutputPortFlag);
				sParam[2] = StringEx.valueOf(mSRT.mMetric);

				String sInitParam = "";
				sParam[3] = sInitParam;
				sParam[4] = "1";

				sParam[5] = sInitParam;
			}

    	switch(id)
    	{
    	case iCHECK_USE_SRC:
    		s = setCheckBox(s, StringEx.toShort(sParam[0]), 1, 0);
    		break;
    	case iTEXT_SRC_IP:
    		// Puts the kept address text back into the text box, so typed input survives an error
    		// round trip.
    		s = P0000V30.insertValue(s, sParam[5]); // Values are added to the standby. Return to the state of the holding PSIT
    		break;
		// Output set values of SIO selected direction (Unicast)
    		case iRADIO_UNROUTE_SIO1:
				if (true == sParam[1].equals(sDEFAULT_OUTPUT_SIO1))
					s = P0000V30.insertString(s, "CHECKED");
				break;
			case iRADIO_UNROUTE_SIO2:
				if (true == sParam[1].equals(sDEFAULT_OUTPUT_SIO2))
					s = P0000V30.insertString(s, "CHECKED");
				break;


		// Output SIO choice
			case iRADIO_ROUTE_SIO1:
				if (true == sParam[3].equals(sENTRY_OUTPUT_SIO1))
					s = P0000V30.insertString(s, "CHECKED");
				break;
			case iRADIO_ROUTE_SIO2:
				if (true == sParam[3].equals(sENTRY_OUTPUT_SIO2))
					s = P0000V30.insertString(s, "CHECKED");
				break;
		
		// set the vaues of IN & EDIT phase, to OPTION VALUE
			case iOPTION_SIO_METRICS:
			case (iOPTION_SIO_METRICS + 1):
			case (iOPTION_SIO_METRICS + 2):
			case (iOPTION_SIO_METRICS + 3):
			case (iOPTION_SIO_METRICS + 4):
			case (iOPTION_SIO_METRICS + 5):
			case (iOPTION_SIO_METRICS + 6):
			case (iOPTION_SIO_METRICS + 7):
			case (iOPTION_SIO_METRICS + 8):
			case (iOPTION_SIO_METRICS + 9):
			case (iOPTION_SIO_METRICS + 10):
			case (iOPTION_SIO_METRICS + 11):
			case (iOPTION_SIO_METRICS + 12):
			case (iOPTION_SIO_METRICS + 13):
			case (iOPTION_SIO_METRICS + 14):
				// For example, id 1103 gives iEDID 2 and a displayed metric of 3; the option's
				// value is the id itself, which processPOST converts back.
				iEDID = id - iOPTION_SIO_METRICS;
				if (true == sParam[2].equals(StringEx.valueOf(iEDID + 1)))
					// the current value is output as selected
					s = "<OPTION SELECTED VALUE=" + id + " >" +
						String.valueOf((iEDID + 1));
				else // else, a plain option is output
					s = "<OPTION VALUE=" + id + " >" +
						String.valueOf((iEDID + 1));
				break;

			// lists target entries
			case iOPTION_ENTRY_LIST:
				// entries&metric, already initialized.
				break;

			// lists the values of Call Count (Metrics) selected by the user
			case (iOPTION_ENTRY_METRICS):
			case (iOPTION_ENTRY_METRICS + 1):
			case (iOPTION_ENTRY_METRICS + 2):
			case (iOPTION_ENTRY_METRICS + 3):
			case (iOPTION_ENTRY_METRICS + 4):
			case (iOPTION_ENTRY_METRICS + 5):
			case (iOPTION_ENTRY_METRICS + 6):
			case (iOPTION_ENTRY_METRICS + 7):
			case (iOPTION_ENTRY_METRICS + 8):
			case (iOPTION_ENTRY_METRICS + 9):
			case (iOPTION_ENTRY_METRICS + 10):
			case (iOPTION_ENTRY_METRICS + 11):
			case (iOPTION_ENTRY_METRICS + 12):
			case (iOPTION_ENTRY_METRICS + 13):
			case (iOPTION_ENTRY_METRICS + 14):
				// Works like the default-metric options but compares with sParam[4], which is "1"
				// after an Add and the stored metric after an Edit.
				iEDID = id - iOPTION_ENTRY_METRICS;
				if (true == sParam[4].equals(StringEx.valueOf(iEDID + 1)))
					// the current value is output as selected
					s = "<OPTION SELECTED VALUE=" + id + " >" +
						String.valueOf((iEDID + 1));
				else // else, a plain option is output
					s = "<OPTION VALUE=" + id + " >" +
						String.valueOf((iEDID + 1));
				break;

			default:
				break;
		}

		return(s);
	}
	/////////////////////////////////////////////////////////////////////
	///// Inserting the values with the form of string
	/////////////////////////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#makeHTML(int, java.lang.String)
	 */
	protected String makeHTML(int id, String s)
	{
		return (null);
	}
	/////////////////////////////////////////////////////////////////////
	///// Reference
	/////////////////////////////////////////////////////////////////////
	/* (非 Javadoc)
	 * @see page.P0000#referenceHTML(int, java.lang.String)
	 */
	protected void referenceHTML(int id, String s)
	{

	}
	
	
	protected String getIpAddressAndMaskString(InetAddress ip, InetAddress mask)
	{
	    String sRet = null;
	    // mask.getAddress() gives the mask bytes in network order, four for an IPv4 mask.
	    byte[] bMask = mask.getAddress();
	
	    int iBitCount = 0;
	    // count the set bits of the mask
	    for(int i=0;i<bMask.length;i++)
	    {
			for(int j=0;j<8;j++)
			{
			    if(true==ByteEx.testBit(bMask[i], j)) iBitCount ++;
			}
	    }
	
		if(32 == iBitCount){
			sRet = ip.getHostAddress();
		}
		else {
			sRet = ip.getHostAddress()+"/"+String.valueOf(iBitCount);
		}

		return (sRet);
	    
	}
	
	// Maybe We should enable to read ADDRESS FORMAT, like nnn.nnn.nnn.nnn(without mask)
	protected String getIpAddress(String sInput)
	{
		String sRet = null;

		if( sInput.equals("")){
			
			sRet = "";
		}
		else {
			StringTokenizer st = new StringTokenizer(sInput,"/");
			int iStrings = st.countTokens();
		
			if(2 == iStrings || 1 == iStrings)
			{
				sRet = st.nextToken();
				// A first token that is not in address format gives null, which the
				// "ip_address_ex" EditBox then receives in processPOST.
				if(!InetAddressEx.checkIpAddressFormat(sRet)) sRet = null;
			}
		}

		return (sRet);
	}
	
	protected String getSubnetMask(String sInput)
	{
		String sRet = null;

		if( sInput.equals("")){
			sRet = "";
		}
		else {
			StringTokenizer st = new StringTokenizer(sInput,"/");
			int iStrings = st.countTokens();
	    
			if(1 == iStrings) sRet = "32"; // in case of the form of IP address only.
			else if(2 == iStrings) // The preceding charcters of SLA symbol (IP address) are discarded off.
			{
				st.nextToken();
				sRet = st.nextToken();
			}

			if(null != sRet)
			{
			try
			{
	    
				int iBitCount = Integer.parseInt(sRet);
				// Prefix lengths outside 1 to 32, like a non-numeric suffix caught below, give
				// null.
				if (0 >= iBitCount || 32 < iBitCount) sRet = null;
	    
				else
				{
					long ipaddr = 0;
					// Sets bits 31 down to 32 - n; for n = 24 these are bits 31 to 8.
					for(int j=32-1;j >= 32-1-(iBitCount-1);j--)
					{
						ipaddr = ipaddr | (long)(1<<j);
					}
					int i=24;
					sRet = String.valueOf((ipaddr>>i) & 0xFFL);i-=8;
					sRet += "." + String.valueOf((ipaddr>>i) & 0xFFL);i-=8;
					sRet += "." + String.valueOf((ipaddr>>i) & 0xFFL);i-=8;
					sRet += "." + String.valueOf((ipaddr>>i) & 0xFFL);
					if (!InetAddressEx.checkIpAddressFormat(sRet) )
					{
						sRet = null;
					}
				}
			}
			catch(NumberFormatException e)
			{
				sRet = null;
			}
			}
		}

		return (sRet);
	}
	
	protected boolean CheckEntryExistence(int iEntry)
	{
		return false;
	}
}
