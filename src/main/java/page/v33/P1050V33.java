package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v31ms.P1050V31ms;

import sit.v3.SystemInformationTable;
import sit.v3.v30.V30MultiAccountUserTable;

import system.MultiAccountEditArea;
import system.NwgPageException;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;

/**
 * V3.3 account page (ISP1 of serial port 1): on a V3.3 unit it adds the secondary DNS field and
 * the "use the DHCP client's DNS first" checkbox; otherwise those elements are removed and every
 * method defers to P1050V31ms. The pages of the other accounts and of port 2 build on this one.
 */
public class P1050V33 extends P1050V31ms
{
	protected static final String sMODULE_VERSION = "3.301";

	protected static final String sTEXT_SECONDARY_DNS = "0219";
	protected static final int iTEXT_SECONDARY_DNS = 219;
	protected static final String sUSE_AUTO_DNS_CHECKBOX = "0305";
	protected static final int iUSE_AUTO_DNS_CHECKBOX = 305;
	protected static final int iSECONDARY_DNS_PARAGRAPH = 1502;
	protected static final int iUSE_AUTO_DNS_PARAGRAPH = 1503;

	/** checkParameter throws this number when the secondary DNS fails certify */
	protected static final int iERROR_SECONDARY_DNS = 35;

	public P1050V33(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
			NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit,
			SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
		loadAccount();
	}

	/**
	 * @return whether the unit is V3.3 or later (false when it cannot be asked)
	 */
	protected boolean isV33()
	{
		try {
			return mNm.isV33(true);
		} catch( NwgException e ) {
			return false;
		}
	}

	/**
	 * Reads the tables of port iSERIAL_PORT_NUMBER and account iMULTI_ACCOUNT_NUMBER into the edit
	 * areas, at the offsets processPOST uses; the pages of the other accounts and of port 2 call it
	 * after setting those numbers.
	 */
	protected void loadAccount()
	{
		mST = mSit[1].getSioTable(iSERIAL_PORT_NUMBER);
		mMT = mSit[1].getMultiAccountUserTable(iMULTI_ACCOUNT_NUMBER);
		mCPT = mMT.mConnectParameterTable;
		int iBlock = mMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount();
		String[] sFields = new String[mEditArea.getFieldCount() + iBlock * 4];
		InitMultiAccountUserFields(sFields);
		mMAE_EditArea.setFieldIndex(mEditArea.getFieldCount() + (iMULTI_ACCOUNT_NUMBER - iSERIAL_PORT_NUMBER * 4) * iBlock);
		mACCE_EditArea.setFieldIndex(mMAE_EditArea.getFieldIndex() + mMAE_EditArea.getFieldCount());
		mEditArea.setFields(sFields);
		mMAE_EditArea.setFields(sFields);
		mACCE_EditArea.setFields(sFields);
	}

	/**
	 * Takes the two V3.3 values from the form, then lets the base handle the post (they are stored
	 * with the other fields and checked by checkParameter).
	 */
	public int processPOST()
	{
		if( isV33() ) {
			mMAE_EditArea.SecondaryDns.setEditData(mHttpRequest.getParam(sTEXT_SECONDARY_DNS));
			mMAE_EditArea.mAdvantageDnsFlag = (short)getCheckBox(mHttpRequest.getParam(sUSE_AUTO_DNS_CHECKBOX), 1, 0);
		}
		return super.processPOST();
	}

	/**
	 * Shows the V3.3 values, or removes their elements on an older unit.
	 */
	protected String editHTML(int id, String sHtml)
	{
		switch( id ) {
		case iTEXT_SECONDARY_DNS:
		case iUSE_AUTO_DNS_CHECKBOX:
		case iSECONDARY_DNS_PARAGRAPH:
		case iUSE_AUTO_DNS_PARAGRAPH:
			if( !isV33() ) {
				return "";
			}
			mMAE_EditArea.setFields(mPit[0].mFields);
			if( iTEXT_SECONDARY_DNS == id ) {
				return mMAE_EditArea.SecondaryDns.getHtmlTag(sHtml);
			}
			if( iUSE_AUTO_DNS_CHECKBOX == id && 1 == mMAE_EditArea.mAdvantageDnsFlag ) {
				return P0000V30.insertString(sHtml, "CHECKED");
			}
			return sHtml;
		default:
			return super.editHTML(id, sHtml);
		}
	}

	/**
	 * Adds the secondary DNS and the flag of each account of the port to the field array the base
	 * fills.
	 */
	protected void InitMultiAccountUserFields(String sField[])
	{
		super.InitMultiAccountUserFields(sField);
		if( !isV33() ) {
			return;
		}
		MultiAccountEditArea aMAE_EditArea = new MultiAccountEditArea(mNm);
		for( int i = 0; i < 4; i++ ) {
			V30MultiAccountUserTable aMT = mSit[1].getMultiAccountUserTable(iSERIAL_PORT_NUMBER * 4 + i);
			aMAE_EditArea.setFieldIndex(mEditArea.getFieldCount() + i * (aMAE_EditArea.getFieldCount() + mACCE_EditArea.getFieldCount()));
			aMAE_EditArea.setFields(sField);
			aMAE_EditArea.SecondaryDns.setIp(aMT.mDnsTable.mSecondary);
			aMAE_EditArea.mAdvantageDnsFlag = aMT.mDnsTable.mAdvantageDhcpClient;
			aMAE_EditArea.getFields(sField);
		}
	}

	/**
	 * After the base checks, certifies and stores the V3.3 values.
	 */
	protected void checkParameter() throws NwgPageException
	{
		super.checkParameter();
		if( isV33() ) {
			if( !mMAE_EditArea.SecondaryDns.certify(true) ) {
				throw new NwgPageException(iERROR_SECONDARY_DNS);
			}
			mMT.mDnsTable.mSecondary = mMAE_EditArea.SecondaryDns.getIp();
			mMT.mDnsTable.mAdvantageDhcpClient = mMAE_EditArea.mAdvantageDnsFlag;
		}
	}
}
