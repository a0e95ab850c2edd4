/*
 * Extends the DNS settings page from two servers to four when the device reports V33, keeping the
 * values in a DnsTable read from mSit[1]. The constructor seeds the edit area from that table.
 * processPOST copies request parameters into the edit area, saves them in mPit[0].mFields,
 * validates all four addresses in order and writes the table back only when every one passes.
 * editHTML restores the saved fields before rendering the third and fourth boxes; on older devices
 * it blanks the extra inputs and their paragraphs. The inner edit area appends the two extra boxes
 * after the parent's fields.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3090V30;

import sit.v3.DnsTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P3090V33 extends P3090V30
{
	protected static final String						sMODULE_VERSION			= "3.301";			// Module Version

	protected static final String						sEDIT_THIRD_DNS					= "0203";
	protected static final int							iEDIT_THIRD_DNS					= 203;
	protected static final String						sEDIT_FOURTH_DNS				= "0204";
	protected static final int							iEDIT_FOURTH_DNS				= 204;

	protected static final String						sSECONDARY_DNS_PARAGRAPH		= "1501";
	protected static final int							iSECONDARY_DNS_PARAGRAPH		= 1501;
	protected static final String						sTHIRD_DNS_PARAGRAPH			= "1502";
	protected static final int							iTHIRD_DNS_PARAGRAPH			= 1502;
	protected static final String						sFOURTH_DNS_PARAGRAPH			= "1503";
	protected static final int							iFOURTH_DNS_PARAGRAPH			= 1503;


	/**
	 * Set only when V33 is reported; processPOST and editHTML touch it and mEditArea only in their
	 * V33 branches.
	 */
	protected DnsTable							mDT;

	private		P3090V33EditArea						mEditArea;

	/**
	 * Error codes passed to page 9309; the primary address passes 0 instead.
	 */
	protected static final int iERROR_INVALID_SECONDARY_DNS			= 0x01;
	protected static final int iERROR_INVALID_THIRD_DNS				= 0x02;
	protected static final int iERROR_INVALID_FOURTH_DNS			= 0x03;


	public P3090V33(Operation operation,
						  HttpdThread httpdThread,
						  HttpRequestAnalyzer httpRequest,
						  NwgManager nwgManager,
						  int pageNumber,
						  int previousPageNumber,
						  PageInformationTable pit[],
						  SystemInformationTable sit[],
						  PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

		try
		{
			if(mNm.isV33(true)==true)
			{	
				mDT = mSit[1].getDnsTable();
				mEditArea=new P3090V33EditArea();

				mEditArea.DNSP_EBox.setIp(mDT.mPrimary);
				mEditArea.DNSS_EBox.setIp(mDT.mSecondary);
				mEditArea.DnsThird_EBox.setIp(mDT.mThird);
				mEditArea.DnsFourth_EBox.setIp(mDT.mFourth);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public int processPOST()
	{

		try
		{
			// DNS Table
			if(mNm.isV33(true)==true)
			{
				// Parameter 0102 ends the page to 3010 before any input is read or saved.
				if(mHttpRequest.existence("0102"))
				{
					return endPage(true, 3010, 2);
				}

				// Entered values are stored before validation, so a redisplayed page shows what
				// was typed.
				setFields(mEditArea);
				mPit[0].mFields=mEditArea.getFields();

				if(mHttpRequest.existence("0101"))
				{
					// Boxes are checked in order and the first failure returns; addresses already
					// accepted stay written in mDT, but setDnsTable runs only after all four pass.
					if(mEditArea.DNSP_EBox.certify(true))
					{
						mDT.mPrimary = mEditArea.DNSP_EBox.getIp();
					}
					else
					{
						return endPage(false, 9309, 0x01, 0);
					}

					if(mEditArea.DNSS_EBox.certify(true))
					{	
						mDT.mSecondary = mEditArea.DNSS_EBox.getIp();
					}
					else
					{
						return endPage(false, 9309, 0x01, iERROR_INVALID_SECONDARY_DNS);
					}

					if(mEditArea.DnsThird_EBox.certify(true))
					{	
						mDT.mThird = mEditArea.DnsThird_EBox.getIp();
					}
					else
					{
						return endPage(false, 9309, 0x01, iERROR_INVALID_THIRD_DNS);
					}

					if(mEditArea.DnsFourth_EBox.certify(true))
					{	
						mDT.mFourth = mEditArea.DnsFourth_EBox.getIp();
					}
					else
					{
						return endPage(false, 9309, 0x01, iERROR_INVALID_FOURTH_DNS);
					}

					mSit[1].setDnsTable(mDT);
					return endPage(false, 3010, 2);

				}
				else
				{
					// With neither 0101 nor 0102 present, the page returns to 3090.
					return endPage(false, 3090, 0);
				}
			 
			}
			else
			{
				return super.processPOST();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return endPage(false, 3090, 0);
		}
	}

	protected String editHTML(int id, String sHtml)
	{
		try
		{
			if(mNm.isV33(true)==true)
			{
				// With no saved fields setFields returns -1 and the boxes keep the values seeded
				// from the table.
				mEditArea.setFields(mPit[0].mFields);
				switch(id)
				{

					case iEDIT_THIRD_DNS:
						sHtml = mEditArea.DnsThird_EBox.getHtmlTag(sHtml);
						break;

					case iEDIT_FOURTH_DNS:
						sHtml = mEditArea.DnsFourth_EBox.getHtmlTag(sHtml);
						break;

					default:
						sHtml = super.editHTML(id, sHtml);
				}
				return(sHtml);
			}
			else
			{
				switch(id)
				{
					// Without V33, ids 202 to 204 and paragraphs 1501 to 1503 are all blanked,
					// leaving only the first address input.
					case 202:									// 0202
					case iEDIT_THIRD_DNS:						// 0203
					case iEDIT_FOURTH_DNS:						// 0204
					
					case iSECONDARY_DNS_PARAGRAPH:				// 1501	
					case iTHIRD_DNS_PARAGRAPH:					// 1502	
					case iFOURTH_DNS_PARAGRAPH:					// 1503		

						sHtml = "";
						break;
						
					default:
						sHtml = super.editHTML(id, sHtml);
				}
				return(sHtml);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return sHtml;
		}
	}

	protected void setFields(P3090V33EditArea EditArea)
	{
	   super.setFields(EditArea);
	   EditArea.DnsThird_EBox.setEditData(mHttpRequest.getParam(sEDIT_THIRD_DNS));
	   EditArea.DnsFourth_EBox.setEditData(mHttpRequest.getParam(sEDIT_FOURTH_DNS));
	}

	public class P3090V33EditArea extends P3090EditArea
	{
		public EditBox DnsThird_EBox;
		public EditBox DnsFourth_EBox;

		public P3090V33EditArea()
		{
			super();
			DnsThird_EBox=new EditBox("ip_address_ex");
			DnsFourth_EBox=new EditBox("ip_address_ex");
		}

		/**
		 * Parent fields come first and the two new ones follow; e.g. if the parent returns 2
		 * fields, the third address lands at index 2 and the fourth at index 3.
		 */
		public String[] getFields()
		{
			String[] sFields;
			String[] sGetFields;
			int i,iAddIndex,iFieldCount;

			sGetFields = super.getFields();

			iFieldCount=sGetFields.length;
			sFields=new String[sGetFields.length+2];

			for(i=0;i<sGetFields.length;i++)
				sFields[i]=sGetFields[i];

			iAddIndex=iFieldCount;
			sFields[iAddIndex++]=DnsThird_EBox.getEditData();
			sFields[iAddIndex++]=DnsFourth_EBox.getEditData();

			return sFields;
		}

		/**
		 * Reads in the order getFields writes: the parent's return value is used as the next
		 * index, then the third and fourth addresses follow; the returned index points past them.
		 */
		public int setFields(String[] sFields)
		{
			if (sFields == null)
				return(-1);

			int i = super.setFields(sFields);
			DnsThird_EBox.setEditData(sFields[i++]);
			DnsFourth_EBox.setEditData(sFields[i++]);
			
			return(i);
		}
	}

}
