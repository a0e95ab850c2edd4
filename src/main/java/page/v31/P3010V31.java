/*
 * Handles the form post that changes the LAN address and subnet mask. It validates the submitted
 * values, checks them against the system host address when that setting is in use, and may store
 * the new LAN table. Depending on whether the address text changed and whether the DHCP start
 * address falls outside the new network, it also rewrites the security and DHCP tables and picks a
 * result page. The constructor records the LAN address before any edit so processPOST can detect a
 * change. Other requests, and the listed exceptions, fall through to the parent's processPOST.
 */
package page.v31;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import java.net.InetAddress;
import java.net.UnknownHostException;

import page.v30.P3010V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P3010V31 extends P3010V30{
	//[전역 변수]
	// 가. 모듈 버전
	protected static final String sMODULE_VERSION = "3.101";
	
	// 나. URL 설정
	protected static final String sCHANGE_IP_ADDRESS_PAGE = "8240", sDHCP_DEFFERENCE_NET_PAGE = "8380", sCHANGE_AND_DEFFERENCE_PAGE = "8390";
	/**
	 * Numeric forms of the page codes above, passed to endPage as result pages.
	 */
	protected static final int iCHANGE_IP_ADDRESS_PAGE = 8240, iDHCP_DEFFERENCE_NET_PAGE = 8380, iCHANGE_AND_DEFFERENCE_PAGE = 8390;
	

	// 라. 전역 변수
	protected int beforeIpAddress;
	/**
	 * Dotted text of the LAN address read in the constructor; processPOST compares the submitted
	 * address text against it.
	 */
	protected String sOldIpAddress;
	
	
	
	//[생성자 함수]
	public P3010V31(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm){
		//상위 클래스의 생성자 메소드를 호출하여 초기화합니다.
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
				
		mModuleVersion = sMODULE_VERSION;
		
		// 추가 정의	
		mLT = mSit[1].getLanTable();
		sOldIpAddress = mLT.mIpAddress.getHostAddress();
	}
	

	//[POST 처리 함수]
	public int processPOST(){
		String sIpAddress="", sSubnetMask="";
		boolean bIpRange = false;
		int iRestart = 0, iDhcpReStart = 0;
		
		try{
			// Only requests carrying parameter "0109" are handled here; everything else goes to
			// the parent.
			if(mHttpRequest.existence("0109")){
				mEditArea.IP_EBox.setEditData(mHttpRequest.getParam("0201"));
				mEditArea.SN_EBox.setEditData(mHttpRequest.getParam("0202"));
				// The edited fields are copied into the page table before any check, so they are
				// kept even when a check below rejects the input.
				mPit[0].mFields = mEditArea.getFields();
				
				if( false ==  mEditArea.IP_EBox.certify( false ) ){
					return endPage( false, 9301, 1, 0 );	
				}
				if( false ==  mEditArea.SN_EBox.certify( false ) ){
					return endPage( false, 9301, 1, 0 );	
				}
				
				if( InetAddressEx.isUnicastAddress( mEditArea.IP_EBox.getIp(), mEditArea.SN_EBox.getIp() ) == false ){
					return endPage( false, 9301, 1, 0 );
				}
				
				// Set from the edit boxes for the host checks below, then reassigned by parsing
				// the raw parameters further down.
				mLT.mIpAddress = mEditArea.IP_EBox.getIp();
				mLT.mSubnetMask = mEditArea.SN_EBox.getIp();
				
				if ( mSYST.mUse == 1 ) {
					
					/* check 1 LAN 아이피가 시스템 정보에서 설정한 호스트 아이피와 같은 경우.. */
					if( true == mLT.mIpAddress.equals( mSYST.mHostIpAddress ) ){
						return endPage( false, 9301, 1, 1 );	
					}
					
					/* check 2 같은 영역에 있는지....같은 서브넷 아니면 반환 */
					if( bIpRange == false ){
						if( mSYST.mHostIpAddress.getHostAddress().equals("255.255.255.255") ){
							bIpRange = true;
						}
					}
					
					if( bIpRange == false ){
						InetAddress addrNet = InetAddressEx.create( InetAddressEx.getNetid( mLT.mIpAddress, mLT.mSubnetMask ) );
						InetAddress sysmNet = InetAddressEx.create( InetAddressEx.getNetid( mSYST.mHostIpAddress, mLT.mSubnetMask ) );

						try{
							if( true == addrNet.getHostAddress().equals(  sysmNet.getHostAddress() ) ) 
								bIpRange = true;
							else{
								if( true == mNm.isSnap() )
									bIpRange = true;
								else
									bIpRange = false;
							}
						} catch (NwgException nwge){
							// If isSnap throws, the address is accepted as in range.
							bIpRange = true;
						} 
					}
					if( bIpRange == false )
						return endPage( false, 9301, 1, 1 );	// 같은 서브넷 아니면 반환				
				}
				/* check 가 끝나면 .....*/				
								
				sIpAddress = mHttpRequest.getParam("0201");
				mLT.mIpAddress = InetAddress.getByName(sIpAddress);
				sSubnetMask = mHttpRequest.getParam("0202");
				mLT.mSubnetMask = InetAddress.getByName(sSubnetMask);
				
				// This is a text comparison, so any change in the submitted string counts as an
				// address change.
				if(false == sIpAddress.equals(sOldIpAddress)){
					iRestart = 1;
				}
				mDT = mSit[1].getDhcpServerTable();
				
				if(mDT.mUse == 1){
					InetAddress mask = InetAddressEx.create(InetAddressEx.toInteger(mLT.mSubnetMask)&InetAddressEx.toInteger(mDT.mSubnetMask));
					InetAddress ipNet = InetAddressEx.create(InetAddressEx.getNetid(mLT.mIpAddress, mask));
					InetAddress dhcpNet = InetAddressEx.create(InetAddressEx.getNetid(mDT.mStartIpAddress, mask));
					
					if(false == ipNet.getHostAddress().equals(dhcpNet.getHostAddress()))
						iDhcpReStart = 1;
				}

				if(iRestart == 1){
					// The LAN table is only written in the flagged branches; with neither flag
					// set, nothing is saved here and the parent handles the request.
					mSit[1].setLanTable(mLT);

					if( -1 != mNm.getOemCode() ) {
						mSCT = mSit[1].getSecurityTable();
						// When an OEM code is present, administrator and user access entries are
						// moved to the new LAN network and mask.
						mSCT.mAdministrator.mIpAddress = InetAddressEx.create( InetAddressEx.getNetid(mLT.mIpAddress, mLT.mSubnetMask) );
						mSCT.mUser.mIpAddress = InetAddressEx.create( InetAddressEx.getNetid(mLT.mIpAddress, mLT.mSubnetMask) );
						mSCT.mAdministrator.mSubnetMask = mLT.mSubnetMask;
						mSCT.mUser.mSubnetMask = mLT.mSubnetMask;
						mSit[1].setSecurityTable( mSCT );
					}
					if(iDhcpReStart == 1){
						mSit[1].setDhcpServerTable(mDT);
						// Changed address plus DHCP mismatch leads to page 8390, changed address
						// alone to page 8240.
						return endPage( false, iCHANGE_AND_DEFFERENCE_PAGE, 1 );
					}
					else{
						return endPage( false, iCHANGE_IP_ADDRESS_PAGE, 1 );
					}
				}
				else{
					if(iDhcpReStart == 1){
						mSit[1].setDhcpServerTable( mDT );
						mSit[1].setLanTable( mLT );
						
						if( -1 != mNm.getOemCode() ) {
							mSCT = mSit[1].getSecurityTable();
							mSCT.mAdministrator.mIpAddress = InetAddressEx.create( InetAddressEx.getNetid(mLT.mIpAddress, mLT.mSubnetMask) );
							mSCT.mUser.mIpAddress = InetAddressEx.create( InetAddressEx.getNetid(mLT.mIpAddress, mLT.mSubnetMask) );
							mSCT.mAdministrator.mSubnetMask = mLT.mSubnetMask;
							mSCT.mUser.mSubnetMask = mLT.mSubnetMask;
							mSit[1].setSecurityTable( mSCT );
						}
						return endPage( false, iDHCP_DEFFERENCE_NET_PAGE, 1 );						
					}
				}
			}
				
			return super.processPOST();
			
		}
		catch(NwgException nwge){
			return super.processPOST();
		}
		catch(UnknownHostException uhe){
			return super.processPOST();
		}
	}	
}
