/*
 * Checks the posted target-device selection before P0010V31.processPOST() runs. A request carrying
 * 0102 is refused with error 14 when the device is a Col model. A request carrying 0101, 0103 or
 * 0105 needs selector 0401: an IP address is picked, validated and set as the target, and a V3.2
 * Snap target then rejects 0101 and 0103 with errors 12 and 13. blSnapFlag keeps the last Snap
 * result.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31.P0010V31;

import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgException;
import util.nwg.NwgManager;
import util.nwg.V3NwgCommand;

public class P0010V32 extends P0010V31 implements V3NwgCommand
{
	protected static final String sMODULE_VERSION = "3.207";
	protected static final int iERROR_SNAP_NOT_SUPPORT_EASY_SETUP = 12;
	protected static final int iERROR_SNAP_NOT_SUPPORT_CONTROL = 13;
	protected static final int iERROR_COL_FIRM_DETAIL_SETTING = 14;
	protected boolean blSnapFlag;

	public P0010V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
			PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}

	public int processPOST()
	{
		if(mHttpRequest.existence("0102") == true)
		{
			try
			{
				if(mNm.isCol() == true)
				{
					return (endPage(false, 9001, 1, iERROR_COL_FIRM_DETAIL_SETTING));
				}
			}
			catch(NwgException e)
			{
				// If the Col query fails, the request goes straight to the parent, skipping the
				// target checks below.
				return (super.processPOST());
			}
		}

		// TARGET IPアドレスがセットされているか
		if(mHttpRequest.existence("0101") == true || mHttpRequest.existence("0103") == true||
			mHttpRequest.existence("0105") == true)
		{
			// 0002 の jp と us を入れ替える
			if(mHttpRequest.existence("0301") == true)
			{
				if(mHttpRequest.equals("0002", "jp") == true)
				{
					mHttpRequest.setParam("0002", "us");
				}
				else if(mHttpRequest.equals("0002", "us") == true)
				{
					mHttpRequest.setParam("0002", "jp");
				}
			}

			if(mHttpRequest.existence("0401") == true)
			{
				String IpAddressStr = null;

				// The selector is read as a number. For example, 1201 takes the address from field
				// 0201, 1202 takes it from 0501, and anything else ends on page 9901.
				if(mHttpRequest.getParam(401) == 1201/* "0401", "0201" */)
				{
					IpAddressStr = mHttpRequest.getParam("0201");
				}
				else if(mHttpRequest.getParam(401) == 1202/* "0401", "0501" */)
				{
					IpAddressStr = mHttpRequest.getParam("0501");
				}
				else
				{
					return (endPage(false, 9901, 1));
				}

				// An empty or absent address is not an error when 0301 is present; that case moves
				// to page 10. Otherwise the page ends with error detail 0.
				if(IpAddressStr == null || IpAddressStr.equals("") == true)
				{
					if(mHttpRequest.existence("0301") == true)
					{
						return (endPage(false, 10, 0));/* NEXT PAGE */
					}
					else
					{
						return (endPage(false, 9001, 1, 0));
					}
				}

				EditBox editBox = new EditBox("ip_address_ex");
				editBox.setEditData(IpAddressStr);
				// A failed ip_address_ex check reports error detail 1 before any device is
				// contacted.
				if(editBox.certify(false) == false)
				{
					return (endPage(false, 9001, 1, 1));/* IP ADD ERROR */
				}

				try
				{
					mNm.setTarget(IpAddressStr); // IPアドレスをセット

					// V3対応機器に送信しているか //
					if(mNm.isV32(true) == true)
					{
						// Snapのチェック //
						if((blSnapFlag = isSnap()) == true)
						{
							// 0105 is not rejected on a Snap device; it continues to the parent
							// like a non-Snap request.
							if(mHttpRequest.existence("0101") == true)
							{
								return (endPage(false, 9001, 1, iERROR_SNAP_NOT_SUPPORT_EASY_SETUP));
							}
							else if(mHttpRequest.existence("0103") == true)
							{
								return (endPage(false, 9001, 1, iERROR_SNAP_NOT_SUPPORT_CONTROL));
							}
						}
					}

					// 0002 の jp と us を元に戻す
					if(mHttpRequest.existence("0301") == true)
					{
						// Toggling a second time restores the posted value, so the parent sees
						// what was sent. For example, jp became us above and becomes jp again
						// here.
						if(mHttpRequest.equals("0002", "jp") == true)
						{
							mHttpRequest.setParam("0002", "us");
						}
						else if(mHttpRequest.equals("0002", "us") == true)
						{
							mHttpRequest.setParam("0002", "jp");
						}
					}

					return (super.processPOST());
				}
				catch(NwgException e)
				{
					// 0002 の jp と us を元に戻す
					if(mHttpRequest.existence("0301") == true)
					{
						// The same restore runs when setTarget or isV32 throws, so this path also
						// hands the parent the original value.
						if(mHttpRequest.equals("0002", "jp") == true)
						{
							mHttpRequest.setParam("0002", "us");
						}
						else if(mHttpRequest.equals("0002", "us") == true)
						{
							mHttpRequest.setParam("0002", "jp");
						}
					}

					return (super.processPOST());
				}
			}
			else
			{
				return (endPage(false, 10, 0));
			}
		}
		// Reached when none of 0101, 0103 or 0105 was posted.
		return (super.processPOST());
	}
}
