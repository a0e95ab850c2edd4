/*
 * Runs the form page for the Easy DNS host table held in mSit[1], with an on/off checkbox, host
 * and address edit boxes, a list of 32 entry slots and Add, Edit, Delete, OK and Cancel buttons.
 * processPOST reads the posted fields into mEditArea, saves them in mPit[0].mFields, then applies
 * the pressed button to mEDT, writes the table back with setEasyDnsTable and picks the next page
 * through endPage. Between requests mPit[0].mMode records whether Edit has taken an entry out of
 * the table. insertHTML fills the slot list from mEDT, and editHTML restores the edit boxes from
 * mPit[0].mFields.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.EasyDnsTable;
import sit.v3.HostsTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30HostsTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.StringEx;
import util.nwg.NwgManager;

public final class P3110 extends P0000
{
	private static final String		sMODULE_VERSION		= "3.000";
	private static final String		sTHIS_PAGE_NUMBER	= "3110";
	private static final int		iTHIS_PAGE_NUMBER	= 3110;
	/**
	 * Destination for Cancel and for a successful OK.
	 */
	private static final String		sRETURN_PAGE_NUMBER	= "3010";
	private static final int		iRETURN_PAGE_NUMBER	= 3010;

	/**
	 * Each control id appears twice: the string form is looked up in the posted request, and the
	 * int form is the id that the HTML hooks switch on.
	 */
	private static final String		sEASY_DNS_ONOFF_CHECKBOX	= "0301";
	private static final int		iEASY_DNS_ONOFF_CHECKBOX	= 301;

	private static final String		sEDIT_HOST_NAME		= "0201";
	private static final int		iEDIT_HOST_NAME		= 201;

	private static final String		sEDIT_IP_ADDRESS	= "0202";
	private static final int		iEDIT_IP_ADDRESS	= 202;

	private static final String		sADD_BUTTON			= "0101";
	private static final int		iADD_BUTTON			= 101;

	private static final String		sEDIT_BUTTON		= "0102";
	private static final int		iEDIT_BUTTON		= 102;

	private static final String		sDELETE_BUTTON		= "0103";
	private static final int		iDELETE_BUTTON		= 103;

	private static final String		sSELECT_REGISTERED_ITEMS		= "0501";
	private static final int		iSELECT_REGISTERED_ITEMS		= 501;

	private static final String		sREGISTERED_ITEMS_LIST		= "1101";
	private static final int		iREGISTERED_ITEMS_LIST		= 1101;

	private static final String		sOK_BUTTON			= "0104";
	private static final int		iOK_BUTTON			= 104;

	private static final String		sCANCEL_BUTTON		= "0105";
	private static final int		iCANCEL_BUTTON		= 105;

	/**
	 * Error page; each failed check passes one of the iERROR_* codes below as the last endPage
	 * argument.
	 */
	private static final String		sERROR_PAGE_NUMBER	= "9311";
	private static final int		iERROR_PAGE_NUMBER	= 9311;

	private static final int			iERROR_INVALID_HOST_OR_IP_ADDRESS	= 0;
	private static final int			iERROR_DUPLICATE_USERNAME			= 1;
	private static final int			iERROR_OVER_ENTRY					= 2;
	private static final int			iERROR_NON_SELECT_LIST_BY_EDIT		= 3;
	private static final int			iERROR_SELECT_BLANK_BY_EDIT			= 4;
	private static final int			iERROR_NOW_EDIT_BY_EDIT				= 5;
	private static final int			iERROR_NON_SELECT_LIST_BY_DELETE	= 6;
	private static final int			iERROR_SELECT_BLANK_BY_DELETE		= 7;
	private static final int			iERROR_NOW_EDIT_BY_DELETE			= 8;
	private static final int			iERROR_NO_ENTRY						= 9;

	private static final int			iERROR_OVER_LENGTH_HOST				= 10;

	/**
	 * Values stored in mPit[0].mMode: EDIT means Edit has taken an entry out of the table and it
	 * waits in the edit boxes until Add puts it back.
	 */
	private static final int			iMODE_OFF				= 0;
	private static final int			iMODE_EDIT				= 1;

	/**
	 * Working copy of the Easy DNS table; each add, edit, delete or accepted OK writes it back to
	 * mSit[1].
	 */
	protected EasyDnsTable	mEDT;
	protected P3110EditArea	mEditArea;

	public P3110( Operation operation
			, HttpdThread httpdThread
			, HttpRequestAnalyzer httpRequest
			, NwgManager nwgManager
			, int pageNumber
			, int previousPageNumber
			, PageInformationTable []pit
			, SystemInformationTable []sit
			, PageRelationManager prm
			)
	{
		super( operation
				, httpdThread
				, httpRequest
				, nwgManager
				, pageNumber
				, previousPageNumber
				, pit
				, sit
				, prm
				);

		mModuleVersion  = sMODULE_VERSION;


		// Index 1 of the system tables supplies the Easy DNS table, and the edit area starts from
		// its current on/off flag.
		mEDT = mSit[1].getEasyDnsTable();

		mEditArea = new P3110EditArea();
		mEditArea.mEasyDnsUse		= mEDT.mUse;


	}

	public int
	processPOST()
	{
		V30HostsTable		cHostsTable;

		// Cancel is checked first, so it leaves without reading or saving any posted field.
		if( mHttpRequest.existence( sCANCEL_BUTTON ) )
	 {
	  return endPage( true, iRETURN_PAGE_NUMBER, 2 );
	 }

		// When mUse is -1, the posted values are ignored and the page simply redisplays itself.
		if( -1 == mEDT.mUse )
	 {
	  return endPage( false, iTHIS_PAGE_NUMBER, iMODE_OFF );
	 }

		// The checkbox is mapped to 1 when checked and 0 when not, then narrowed to short.
		mEditArea.mEasyDnsUse	= (short)getCheckBox( mHttpRequest.getParam( sEASY_DNS_ONOFF_CHECKBOX ), 1, 0 );

		mEditArea.HNM_EBox.setEditData( mHttpRequest.getParam( sEDIT_HOST_NAME ) );

		mEditArea.HIP_EBox.setEditData( mHttpRequest.getParam( sEDIT_IP_ADDRESS ) );

	    // Posted values are saved before any button is handled, so a later redisplay shows what
	    // was typed even when a check below fails.
	    mPit[ 0 ].mFields = mEditArea.getFields();

		if( mHttpRequest.existence( sADD_BUTTON ) )
	 {

	  cHostsTable		= new HostsTable();
	  // The host is certified and stored before the address is looked at, so an invalid host is
	  // reported even when the address is also bad.
	  if( true != mEditArea.HNM_EBox.certify( false ) )
	  {
			  // 2: host name is too long
			  if( 2 == mEditArea.HNM_EBox.getLastError() )
		  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_LENGTH_HOST );
		  }
		  else
		  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_HOST_OR_IP_ADDRESS );
		  }
	  }
	  cHostsTable.mHostName		= mEditArea.HNM_EBox.getHost();
	  if( true != mEditArea.HIP_EBox.certify( false ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_INVALID_HOST_OR_IP_ADDRESS );
	  }
	  cHostsTable.mIpAddress	= mEditArea.HIP_EBox.getIp();

	  // The duplicate check runs before the capacity check, so a duplicate posted to a full table
	  // reports the duplicate error.
	  if( true == isDuplicate( mEDT, cHostsTable ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_DUPLICATE_USERNAME );
	  }

	  if( true == isFullEntry( mEDT ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_OVER_ENTRY );
	  }

	  // After a successful add, the boxes are cleared, the cleared fields saved and the mode reset
	  // to off; this is also how an entry taken out by Edit goes back in.
	  addEntry( mEDT, cHostsTable );

	  mEditArea.HNM_EBox.setEditData( "" );
	  mEditArea.HIP_EBox.setEditData( "" );
	    mPit[ 0 ].mFields = mEditArea.getFields();
	  mPit[ 0 ].mMode   =    iMODE_OFF;
	  mSit[1].setEasyDnsTable( mEDT );

	 }
	 else if( mHttpRequest.existence( sEDIT_BUTTON ) )
	 {

	  // Only one entry can be out for editing at a time, so Edit is refused while mMode is EDIT.
	  if( iMODE_EDIT == mPit[ 0 ].mMode )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NOW_EDIT_BY_EDIT );
	  }

	  if( false == mHttpRequest.existence( sSELECT_REGISTERED_ITEMS ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_EDIT );
	  }

	  // The selected value is the slot number that insertHTML writes as the option value, from 1
	  // to 32; choosing a slot with no host gives the blank-selection error.
	  if( false == isEntry( mEDT, mHttpRequest.getParam( iSELECT_REGISTERED_ITEMS ) ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_EDIT );
	  }

	  // removeEntry takes the entry out of the table and returns it. Its host and address are
	  // loaded into the edit boxes, and the table is saved without it until Add stores it again.
	  cHostsTable = (HostsTable)removeEntry( mEDT, mHttpRequest.getParam( iSELECT_REGISTERED_ITEMS ), false );

	  mEditArea.HNM_EBox.setHost( cHostsTable.mHostName );

	  mEditArea.HIP_EBox.setIp( cHostsTable.mIpAddress );

	    mPit[ 0 ].mFields = mEditArea.getFields();
	  mPit[ 0 ].mMode   =    iMODE_EDIT;
	  mSit[1].setEasyDnsTable( mEDT );

	 }
	 else if( mHttpRequest.existence( sDELETE_BUTTON ) )
	 {

	  // Unlike Edit, Delete does not look at mMode; it needs only a selected slot that holds an
	  // entry.
	  if( false == mHttpRequest.existence( sSELECT_REGISTERED_ITEMS ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NON_SELECT_LIST_BY_DELETE );
	  }

	        if( false == isEntry( mEDT, mHttpRequest.getParam( iSELECT_REGISTERED_ITEMS ) ) )
	  {
		   return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_SELECT_BLANK_BY_DELETE );
	  }

	        int intTmpId = mHttpRequest.getParam( iSELECT_REGISTERED_ITEMS );

	  removeEntry( mEDT, intTmpId, false );
	  mSit[1].setEasyDnsTable( mEDT );

	 }
	 else if( mHttpRequest.existence( sOK_BUTTON ) )
	 {

	  // The posted flag is copied into mEDT before the check below.
	  mEDT.mUse = mEditArea.mEasyDnsUse;
	  // enabling Easy DNS requires at least one registered host
	  if( ( 0 == mEditArea.mEasyDnsUse )
	   || ( 1 != mEditArea.mEasyDnsUse )
	   || ( 0 != mEDT.mEntryCount )
	   )
	  {
			// Worked cases: a flag of 0 saves and returns; a flag of 1 with 3 entries saves and
			// returns; a flag of 1 with 0 entries falls through to the no-entry error.
			mSit[1].setEasyDnsTable( mEDT );
		   return endPage( false, iRETURN_PAGE_NUMBER, 2 );
	  }
	  return endPage( false, iERROR_PAGE_NUMBER, 1, iERROR_NO_ENTRY );
	 }

		// Add, Edit, Delete and a post with no known button all end by redisplaying this page.
		return endPage( false, iTHIS_PAGE_NUMBER, iMODE_OFF );

	}

	public void
	buildHTML()
	{
		// Request parameter 0003 is set to this page's number before the page is passed to
		// sequencer.
		mHttpRequest.setParam( "0003", sTHIS_PAGE_NUMBER );

		sequencer( this );
	}

	protected String
	insertHTML( int id )
	{
		String		sTmp = new String();
		String		sRegisteredName;
		int		i, ii;

		switch( id )
	 {
	  case iREGISTERED_ITEMS_LIST:

		   // one option per entry slot; slots with a registered host show its name and address
		   for( i = 1; i <= 32; i++ )
		   {
			    // The option value is the slot number that Edit and Delete read back as the
			    // selection.
			    sRegisteredName = "<OPTION VALUE =" + i + " >";
			    // A linear search finds the entry whose mEntryNumber equals the slot. For example,
			    // with entries numbered 2 and 5, slot 5 shows the second entry's name and address,
			    // while slot 3 stays a bare option.
			    for( ii = 0; ii < mEDT.mEntryCount; ii++ )
			    {
				     if( i == mEDT.mHosts[ii].mEntryNumber )
				     {
					      sRegisteredName += mEDT.mHosts[ii].mHostName + " ";
					      sRegisteredName += mEDT.mHosts[ii].mIpAddress.getHostAddress() + " ";
					      break;
				     }
			    }

			    // Options are left unclosed, and each ends with CRLF.
			    sTmp	+= sRegisteredName + "\r\n";
		   }
		   break;

	  default:
	 }
	 return( sTmp );
	}

	protected String
	editHTML( int id, String sArgHtmlString )
	{

		// The edit area is reloaded from the saved fields on each call, so the markup reflects the
		// last posted or cleared values; if the fields are null, the area stays as it is.
		mEditArea.setFields( mPit[ 0 ].mFields );
		switch( id )
	 {
	  case iEDIT_HOST_NAME:

		   sArgHtmlString	= mEditArea.HNM_EBox.getHtmlTag( sArgHtmlString );
		   break;

	  case iEDIT_IP_ADDRESS:

		   sArgHtmlString	= mEditArea.HIP_EBox.getHtmlTag( sArgHtmlString );
		   break;

	  case iEASY_DNS_ONOFF_CHECKBOX:

		   // Marks the checkbox according to mEasyDnsUse, using 1 for on and 0 for off.
		   sArgHtmlString	= setCheckBox( sArgHtmlString, mEditArea.mEasyDnsUse, 1,0 );
		   break;

	  default:
	 }

		return( sArgHtmlString );
	}

	protected String
	makeHTML( int id, String sArgHtmlString )
	{

		// This page has no generated blocks, so it returns null for every id.
		return( null );
	}

	protected void
	referenceHTML( int id, String sArgHtmlString )
	{
		 return;
	}

	/**
	 * Holds the on/off flag and the two edit boxes between a request and the page table. getFields
	 * and setFields convert it to and from a three-string array ordered as flag, host, address.
	 */
	protected class	P3110EditArea
	{

		public short    mEasyDnsUse;
		public EditBox  HNM_EBox ;
		public EditBox  HIP_EBox ;

		public P3110EditArea()
		{
	  HNM_EBox    = new EditBox( "host" );
	  // Host names are capped at 30 characters; the address box sets no limit.
	  HNM_EBox.setMaxLength( 30 );

	  HIP_EBox    = new EditBox( "ip_address_ex" );

		}

		public String[]
		getFields()
		{
	  String[] sFields = new String[3];

	  sFields[0] = StringEx.valueOf( mEasyDnsUse );
	  sFields[1] = HNM_EBox.getEditData();
	  sFields[2] = HIP_EBox.getEditData();

	  return sFields;
		}

		public void
		setFields( String[] sFields )
		{
	  if( null == sFields )
	  { return; }

			// Expects at least three elements, in the order getFields produces.
			mEasyDnsUse	= StringEx.toShort( sFields[0] );
			HNM_EBox.setEditData( sFields[1] );
			HIP_EBox.setEditData( sFields[2] );

		}
	}
}
