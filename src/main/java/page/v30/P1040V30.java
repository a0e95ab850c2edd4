package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.SystemInformationTable;

import system.AutoConnectCheck;
import system.AutoConnectChkEditArea;
import system.AutoConnectChkException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

/**
 * Page 1040: automatic connection and idle timer of the serial port's own connect parameters
 * (SioTable.mConnectParameterTable), reached from the modem/speed pages, the LAN page and the RAS
 * server page. Between requests the form state is kept in mPit[0].mFields.
 */
public class P1040V30 extends AutoConnectCheck
{
	protected static final String sMODULE_VERSION = "3.000";

	protected static final String sOK_BUTTON = "0101";
	protected static final String sCANCEL_BUTTON = "0102";

	/** error numbers shown on the error page */
	protected static final int iERROR_TIME = 0;
	protected static final int iERROR_DATA_BROKEN = 1;

	protected String sERROR_PAGE;
	protected int iERROR_PAGE;

	protected P1040EditArea mEditArea;

	public P1040V30(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		sTHIS_PAGE_NUMBER = "1040";
		iTHIS_PAGE_NUMBER = 1040;
		iSERIAL_PORT_NUMBER = 0;
		sERROR_PAGE = "9104";
		iERROR_PAGE = 9104;

		sNON_ACTIVE_SEND_TIME_M = "0201";
		iNON_ACTIVE_SEND_TIME_M = 201;
		sNON_ACTIVE_RECV_TIME_M = "0203";
		iNON_ACTIVE_RECV_TIME_M = 203;
		sNON_DISCNCT_START_TIME_H = "0205";
		iNON_DISCNCT_START_TIME_H = 205;
		sNON_DISCNCT_START_TIME_M = "0206";
		iNON_DISCNCT_START_TIME_M = 206;
		sNON_DISCNCT_END_TIME_H = "0207";
		iNON_DISCNCT_END_TIME_H = 207;
		sNON_DISCNCT_END_TIME_M = "0208";
		iNON_DISCNCT_END_TIME_M = 208;
		sNON_DISCNCT_USE = "0301";
		iNON_DISCNCT_USE = 301;
		sNON_ACTIVE_USE = "0302";
		iNON_ACTIVE_USE = 302;
		sAUTO_CNCT = "0401";
		iAUTO_CNCT = 401;
		iAutoConnectOn = 1201;
		iAutoConnectOff = 1202;
		sTELEHODAI = "0105";
		iTELEHODAI = 105;

		// The seconds pull-downs: names 1151-1156 and 1161-1166 for 0, 10, ... 50 seconds.
		iNON_ACTIVE_SEND_TIME_S = 551;
		iNON_ACTIVE_RECV_TIME_S = 561;
		iNON_ACTIVE_SEND_SEC_TOP_NAME = 1151;
		iNON_ACTIVE_RECV_SEC_TOP_NAME = 1161;
		iNonActiveSendTimeSecNames = new int[6];
		iNonActiveSendTimeSecValues = new int[6];
		iNonActiveRecvTimeSecNames = new int[6];
		iNonActiveRecvTimeSecValues = new int[6];
		for( int i = 0; i < 6; i++ ) {
			iNonActiveSendTimeSecNames[i] = iNON_ACTIVE_SEND_SEC_TOP_NAME + i;
			iNonActiveRecvTimeSecNames[i] = iNON_ACTIVE_RECV_SEC_TOP_NAME + i;
			iNonActiveSendTimeSecValues[i] = i * 10;
			iNonActiveRecvTimeSecValues[i] = i * 10;
		}

		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mCPT = mST.mConnectParameterTable;

		mEditArea = new P1040EditArea();
		mEditArea.setFieldIndex(0);
		mACCE_EditArea = new AutoConnectChkEditArea();
		mACCE_EditArea.setFieldIndex(mEditArea.getFieldCount());

		// Times are stored in tenths of a second: entry 0 holds the idle timeouts, entry 1 the
		// window without disconnection, entry 2 the automatic connection.
		mACCE_EditArea.mNonActiveTimeOut_SendMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10 / 60);
		mACCE_EditArea.mNonActiveTimeOut_SendSec = (mCPT.mEntry[0].mNonActiveTimeOutTable.mSend / 10) % 60;
		mACCE_EditArea.mNonActiveTimeOut_RecvMin.setInt(mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10 / 60);
		mACCE_EditArea.mNonActiveTimeOut_RecvSec = (mCPT.mEntry[0].mNonActiveTimeOutTable.mReceive / 10) % 60;
		mACCE_EditArea.mNonDisconnectKind = mCPT.mEntry[1].mEntryKind;
		mACCE_EditArea.mNonDisconnect_StartTimeHour.setInt((mCPT.mEntry[1].mStartTime / 10 / 60) / 60);
		mACCE_EditArea.mNonDisconnect_StartTimeMin.setInt((mCPT.mEntry[1].mStartTime / 10 / 60) % 60);
		mACCE_EditArea.mNonDisconnect_EndTimeHour.setInt((mCPT.mEntry[1].mEndTime / 10 / 60) / 60);
		mACCE_EditArea.mNonDisconnect_EndTimeMin.setInt((mCPT.mEntry[1].mEndTime / 10 / 60) % 60);
		mACCE_EditArea.mNonActiveKind = mCPT.mEntry[1].mDisconnectFlag;
		mACCE_EditArea.mEntryKind = mCPT.mEntry[2].mEntryKind;
	}

	/**
	 * Cancel returns without storing; the "telephone flat rate" button presets the window; OK
	 * checks the values, stores them in the serial port table and returns to the page before.
	 */
	public int processPOST()
	{
		if( false == mHttpRequest.isCorrectData() ) {
			return endPage(false, iERROR_PAGE, 1, iERROR_DATA_BROKEN);
		}
		if( mHttpRequest.existence(sCANCEL_BUTTON) ) {
			return endPage(true, parentPage(), 2);
		}
		if( null == mPit[0].mFields ) {
			mPit[0].mFields = new String[mEditArea.getFieldCount() + mACCE_EditArea.getFieldCount()];
		}
		checkAutoConnect_SetFields();

		if( mHttpRequest.existence(sTELEHODAI) ) {
			checkButtonTELEHODAI();
			return endPage(false, iTHIS_PAGE_NUMBER, 0);
		}
		if( mHttpRequest.existence(sOK_BUTTON) ) {
			try {
				checkAutoConnectPOST();
			} catch( AutoConnectChkException e ) {
				return endPage(true, iERROR_PAGE, 1, iERROR_TIME);
			}
			mSit[1].setSioTable(mST, iSERIAL_PORT_NUMBER);
			return endPage(false, parentPage(), 2);
		}
		return endPage(false, iTHIS_PAGE_NUMBER, 0);
	}

	public void buildHTML()
	{
		mHttpRequest.setParam("0003", sTHIS_PAGE_NUMBER);
		sequencer(this);
	}

	protected String insertHTML(int id)
	{
		return null;
	}

	/**
	 * Every item goes through the automatic connection editing (values of the field array once the
	 * form was posted, of the table before).
	 */
	protected String editHTML(int id, String sHtml)
	{
		return checkAutoConnectEdit(id, sHtml);
	}

	/**
	 * The page's own block of the field array, in front of the automatic connection block. The
	 * page has no field outside that block, so the block is empty.
	 */
	public class P1040EditArea
	{
		public int m_Index;

		public void setFieldIndex(int iIndex)
		{
			m_Index = iIndex;
		}

		public int getFieldCount()
		{
			return 0;
		}
	}
}
