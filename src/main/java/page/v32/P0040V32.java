/*
 * Specialises the network settings page for Snap devices reached as V3.2 targets. processPOST()
 * first stores the form input in the edited table set mSit[1], then acts on the pressed button.
 * The reset buttons copy tables from mSit[0]; on 0101 it runs the checks, may choose a DHCP notice
 * page, sends mSit[1] to the device and searches again. Other targets and failed device queries
 * fall back to P0040V31ms. insertHTML() adds the LAN and WAN MAC placeholders. editHTML() blanks
 * one set of ids on Snap devices and the WAN ids on other devices.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v31ms.P0040V31ms;

import sit.v3.DhcpClientTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;

import util.com.InetAddressEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P0040V32 extends P0040V31ms
{
	protected final static String	sMODULE_VERSION						= "3.207";
	
	protected static final String	sWAN_SETTING_PAGE_NUMBER			= "5010";
	protected static final int		iWAN_SETTING_PAGE_NUMBER			= 5010;
	protected static final String	sWAN_SETTING_BUTTON					= "0161";
	protected static final int		iWAN_SETTING_BUTTON					= 161;
	protected static final String	sWAN_DEFAULT_BUTTON					= "0162";
	protected static final int		iWAN_DEFAULT_BUTTON					= 162;
	
	protected static final String	sINSERT_LAN_MACADDRESS				= "0803";
	protected static final int		iINSERT_LAN_MACADDRESS				= 803;
	protected final static String	sINSERT_WAN_MACADDRESS				= "0804";
	protected final static int		iINSERT_WAN_MACADDRESS				= 804;
	
	protected static final String	sWAN_MAC_ADDRESS_PARAGRAPH			= "1503";
	protected static final int		iWAN_MAC_ADDRESS_PARAGRAPH			= 1503;
	
	protected static final String	sTIMEZONE_PARAGRAPH					= "1504";
	protected static final int		iTIMEZONE_PARAGRAPH					= 1504;
	protected static final String	sSERIAL_PORT_1_PARAGRAPH			= "1561";
	protected static final int		iSERIAL_PORT_1_PARAGRAPH			= 1561;
	protected static final String	sSERIAL_PORT_2_PARAGRAPH			= "1562";
	protected static final int		iSERIAL_PORT_2_PARAGRAPH			= 1562;
	protected static final String	sSNTP_SYNC_ONOFF_PARAGRAPH			= "1563";
	protected static final int		iSNTP_SYNC_ONOFF_PARAGRAPH			= 1563;
	protected static final String	sWAN_PORT_PARAGRAPH					= "1564";
	protected static final int		iWAN_PORT_PARAGRAPH					= 1564;
	
	protected static final String	sS1_COPY_BUTTON_PARAGRAPH			= "1571";
	protected static final int		iS1_COPY_BUTTON_PARAGRAPH			= 1571;
	protected static final String	sS2_COPY_BUTTON_PARAGRAPH			= "1572";
	protected static final int		iS2_COPY_BUTTON_PARAGRAPH			= 1572;
	
	protected final static String	sNON_USE_DHCP_CLIENT_PAGE			= "8340";
	protected final static int		iNON_USE_DHCP_CLIENT_PAGE			= 8340;
	protected final static String	sINFO_PSWD_NON_DHCPC_PAGE			= "8350";
	protected final static int		iINFO_PSWD_NON_DHCPC_PAGE			= 8350;
	protected final static String	sINFO_NW_NON_DHCPC_PAGE				= "8360";
	protected final static int		iINFO_NW_NON_DHCPC_PAGE				= 8360;
	protected final static String	sINFO_PSWD_NW_NON_DHCPC_PAGE		= "8370";
	protected final static int		iINFO_PSWD_NW_NON_DHCPC_PAGE		= 8370;
	
	protected boolean				blSnapFlag;
	/**
	 * DHCP client table of mSit[1], read at the start of each POST and tested together with mDT in
	 * the 0101 branch.
	 */
	protected DhcpClientTable		mDCT;
	
	public P0040V32(Operation operation,
		HttpdThread httpdThread,
		HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager,
		int pageNumber,
		int previousPageNumber,
		PageInformationTable[] pit,
		SystemInformationTable[] sit,
		PageRelationManager prm)
	{
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}
	
	public int processPOST()
	{
		// Both DHCP tables are loaded before the device checks; only the 0101 branch reads them.
		mDT = mSit[1].getDhcpServerTable();
		mDCT = mSit[1].getDhcpClientTable();
		
		try
		{
			// An NwgException from isV32 lands in the outer catch and defers to the parent.
			if(mNm.isV32(true) == true) // V3対応機器に送信しているかチェック
			{
				// Snapのチェック
				blSnapFlag = isSnap();
				if(blSnapFlag == true) // Snapかチェック
				{
					// The input is stored in mSit[1] before any button is handled, so every branch
					// below starts from the submitted values.
					super.getParameter(); // 入力内容をSITObjectに設定
					mSit[1].setSystemCommonTable(mSCT);
					
					if(mHttpRequest.existence("0102") == true) // 戻る時は前の画面に戻る
						return (endPage(true, 10, 2));
					
					if(mHttpRequest.existence("0161") == true) // WAN設定画面へ
						return (endPage(false, iWAN_SETTING_PAGE_NUMBER, 1));
					
					// Only LAN table 1, the DHCP client table and the DNS table are copied from
					// mSit[0]; the other tables keep the values just entered.
					if(mHttpRequest.existence("0162") == true)
					{
						mSit[1].setLanTable(mSit[0].getLanTable(1), 1); // ネットワーク設定をリセットした設定にする
						mSit[1].setDhcpClientTable(mSit[0].getDhcpClientTable());
						mSit[1].setDnsTable(mSit[0].getDnsTable());
						
						return (endPage(false, 40, 0));
					}
					
					if(mHttpRequest.existence("0112") == true) // ネットワークの「Product default settings」　→　
															// LANタブのインターフェース
					{
						// Unlike 0162, this copies the whole LAN table and seven further tables
						// from mSit[0] before reloading page 40.
						mSit[1].setLanTable(mSit[0].getLanTable());
						mSit[1].setSntpTable(mSit[0].getSntpTable());
						mSit[1].setDhcpServerTable(mSit[0].getDhcpServerTable());
						mSit[1].setEmailSharingTable(mSit[0].getEmailSharingTable());
						mSit[1].setIpFilteringTable(mSit[0].getIpFilteringTable());
						mSit[1].setRipTable(mSit[0].getRipTable());
						mSit[1].setSyslogTable(mSit[0].getSyslogTable());
						mSit[1].setEasyDnsTable(mSit[0].getEasyDnsTable());
						
						if(V30SystemProperty.isRelease() == true) // RELEASEにおいての動作
						{
							// In release builds, the administrator and user entries take an
							// address derived by InetAddressEx.getNetid from the restored LAN IP
							// and mask, plus that same mask, so they follow the restored LAN.
							mLT = mSit[1].getLanTable();
							mSECT = mSit[1].getSecurityTable();
							mSECT.mAdministrator.mIpAddress = InetAddressEx.create(InetAddressEx.getNetid(
								mLT.mIpAddress,
								mLT.mSubnetMask));
							mSECT.mUser.mIpAddress = InetAddressEx.create(InetAddressEx.getNetid(
								mLT.mIpAddress,
								mLT.mSubnetMask));
							mSECT.mAdministrator.mSubnetMask = mLT.mSubnetMask;
							mSECT.mUser.mSubnetMask = mLT.mSubnetMask;
							
							mSit[1].setSecurityTable(mSECT);
						}
						
						return (endPage(false, 40, 0));
					}
					
					if(mHttpRequest.existence("0101") == true)
					{
						int errorCode = 0;
						
						super.addTerminatorToParam();
						
						// The checks run in this order and the first nonzero code is returned, so
						// an error from NwgPageErrorCheck hides any gateway or schedule error.
						if(0 != (errorCode = NwgPageErrorCheck(mSit)))
							return (errorCode);
						
						if(0 != (errorCode = DefaultGatewayCheck(mSit)))
							return (errorCode);
						
						if(0 != (errorCode = ScheduleCheck(mSit, 30)))
							return (errorCode);
						
						// The warning code is held rather than returned so the DHCP combination
						// below can replace it with a notice page.
						errorCode = super.WorningCheck(mSit);
						
						// With this combination the warning code picks the page: 8200 leads to
						// 8350, 8220 to 8360, 8230 to 8370 and 0 to 8340. Any other nonzero code
						// falls through and is returned below.
						if(mDCT.mUse == 0 && mDT.mUse == 1 &&
							mDT.mAdvantageDhcpClient != 0)// DHCPクライアント機能がＯＦＦで、ＤＨＣＰサーバがＯＮ且つＤＨＣＰ優先設定ＯＮの場合
						{
							if(8200 == errorCode)// ネットワークＰＷ、インフォＰＷどちらも未設定の場合
							{
								return (endPage(false, iINFO_PSWD_NON_DHCPC_PAGE, 1));
							}
							else if(8220 == errorCode)// インフォＰＷのみ未設定の場合
							{
								return (endPage(false, iINFO_NW_NON_DHCPC_PAGE, 1));
							}
							else if(8230 == errorCode)// ネットワークＰＷのみ未設定の場合
							{
								return (endPage(false, iINFO_PSWD_NW_NON_DHCPC_PAGE, 1));
							}
							else if(0 == errorCode)// ＤＨＣＰクライアント非対応起動メッセージ
							{
								return (endPage(false, iNON_USE_DHCP_CLIENT_PAGE, 1));
							}
						}
						if(0 != errorCode)// 通常処理の場合は引き続き処理を実行
							return (errorCode);
						
						try
						{
							// research() runs only after mSit[1] has been sent; a send failure
							// ends on page 8170 instead.
							mNm.setSIT(mSit[1]);
						}
						catch(NwgException e)
						{
							return (endPage(false, 8170, 1));
						}
						mNm.research();
						
						return (endPage(false, 10, 2));
					}
				}
			}
			// Reached for non-Snap or non-V3.2 targets, and for Snap posts without 0102, 0161,
			// 0162, 0112 or 0101.
			return (super.processPOST());
		}
		catch(NwgException e)
		{
			return (super.processPOST());
		}
	}
	
	protected String insertHTML(int id)
	{
		String html = new String();
		
		try
		{
			switch(id)
			{
				case iINSERT_LAN_MACADDRESS:
					html = mNm.getMacAddressString();
					break;
				case iINSERT_WAN_MACADDRESS:
					blSnapFlag = isSnap();
					// On a non-Snap device the WAN MAC placeholder stays the empty string created
					// above.
					if(blSnapFlag == true)
					{
						html = mNm.getMacAddressString(1); // WANポートＭＡＣアドレス
					}
					break;
				default:
					html = super.insertHTML(id);
					break;
			}
			return (html);
		}
		catch(NwgException e)
		{
			// A failed MAC query falls back to the parent's output for the same id.
			return (super.insertHTML(id));
		}
	}
	
	protected String editHTML(int id, String param)
	{
		// Queried on every call, so each id is judged against the current device.
		blSnapFlag = isSnap();
		
		if(blSnapFlag == true)
		{
			switch(id)
			{
				// On Snap devices all these ids, including the serial port, SNTP sync and
				// copy-button paragraphs, render as nothing.
				case 121:
				case 122:
				case 123:
				case 131:
				case 132:
				case 133:
				case 153:
				case 154:
				case 321:
				case 331:
				case 341:
				case 1502:
				case 1551:
				case 1552:
				case iSERIAL_PORT_1_PARAGRAPH:
				case iSERIAL_PORT_2_PARAGRAPH:
				case iSNTP_SYNC_ONOFF_PARAGRAPH:
				case iS1_COPY_BUTTON_PARAGRAPH:
				case iS2_COPY_BUTTON_PARAGRAPH:
					return ("");
				default:
					return (super.editHTML(id, param));
			}
		}
		else
		{
			switch(id)
			{
				// These WAN ids are blanked only here, so they reach the parent, and appear, only
				// on Snap devices.
				case iWAN_SETTING_BUTTON:
				case iWAN_DEFAULT_BUTTON:
				case iWAN_MAC_ADDRESS_PARAGRAPH:
				case iWAN_PORT_PARAGRAPH:
					return ("");
				default:
					return (super.editHTML(id, param));
			}
		}
	}
	
}
