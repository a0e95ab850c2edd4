/*
 * Handles the POST of the LAN/WAN setup page on version 3.3 devices. Three requests are handled: a
 * backup request (0102), a LAN table reset (0162) that copies tables from mSit[0] to mSit[1], and
 * an apply (0101). An apply runs error, gateway, schedule and warning checks in turn, then writes
 * mSit[1] to the device and resynchronises. WorningCheck adds DNS and DHCP warnings that send the
 * user to an info page, picked by the result code the parent's check returns. It reads blSnapFlag
 * and the mDT, mDCT and mPT tables that processPOST sets first. Other devices or requests fall
 * through to the parent.
 */
package page.v33;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v32.P0040V32;

import sit.v3.PppoeTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.IntegerEx;
import util.com.ShortEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

//////////////////////////////////////////////////////////////////////////////
//
//	P0040V33 - LAN/WAN Setup
//
//
//////////////////////////////////////////////////////////////////////////////
public class P0040V33 extends P0040V32{
	
	//	Version Number
	protected static final String sMODULE_VERSION = "3.302";
	
	/**
	 * Each warning has four page variants, one for each parent result: 0, 8200, 8220 or 8230.
	 */
	protected static final String sINFO_USE_IP_SPECIFY_PAGE             = "8410";
	protected static final int    iINFO_USE_IP_SPECIFY_PAGE             = 8410;
	protected static final String sINFO_PSWD_IP_SPECIFY_PAGE            = "8420";
	protected static final int    iINFO_PSWD_IP_SPECIFY_PAGE            = 8420;
	protected static final String sINFO_NW_IP_SPECIFY_PAGE              = "8430";
	protected static final int    iINFO_NW_IP_SPECIFY_PAGE              = 8430;
	protected static final String sINFO_PSWD_NW_IP_SPECIFY_PAGE         = "8440";
	protected static final int    iINFO_PSWD_NW_IP_SPECIFY_PAGE         = 8440;
	protected static final String sINFO_NON_USE_AUTO_DNS_PAGE           = "8450";
	protected static final int    iINFO_NON_USE_AUTO_DNS_PAGE           = 8450;
	protected static final String sINFO_PSWD_NON_AUTO_DNS_PAGE          = "8460";
	protected static final int    iINFO_PSWD_NON_AUTO_DNS_PAGE          = 8460;
	protected static final String sINFO_NW_NON_AUTO_DNS_PAGE            = "8470";
	protected static final int    iINFO_NW_NON_AUTO_DNS_PAGE            = 8470;
	protected static final String sINFO_PSWD_NW_NON_AUTO_DNS_PAGE       = "8480";
	protected static final int    iINFO_PSWD_NW_NON_AUTO_DNS_PAGE       = 8480;
	protected static final String sINFO_USE_PPPOE_PAGE                  = "8490";
	protected static final int    iINFO_USE_PPPOE_PAGE                  = 8490;
	protected static final String sINFO_PSWD_PPPOE_PAGE                 = "8500";
	protected static final int    iINFO_PSWD_PPPOE_PAGE                 = 8500;
	protected static final String sINFO_NW_PPPOE_PAGE                   = "8510";
	protected static final int    iINFO_NW_PPPOE_PAGE                   = 8510;
	protected static final String sINFO_PSWD_NW_PPPOE_PAGE              = "8520";
	protected static final int    iINFO_PSWD_NW_PPPOE_PAGE              = 8520;

	/**
	 * Bit positions passed to ShortEx.testBit on mDT.mAdvantageDhcpClient in the PPPoE check.
	 */
	protected static final int iDOMAIN_NAME_ONOFF_INDEX   = 14;
	protected static final int iLEASE_DURATION_ONOFF_INDEX= 15;

	//	PppoeTable (Ver3.3用)
	protected PppoeTable mPT;
	
	
	public P0040V33(	Operation operation, 
						HttpdThread httpdThread, 
						HttpRequestAnalyzer httpRequest, 
						NwgManager nwgManager, 
						int pageNumber, 
						int previousPageNumber, 
						PageInformationTable[] pit, 
						SystemInformationTable[] sit, 
						PageRelationManager prm ){
		
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;
	}
	
	public int processPOST(){

         /*-----------------------------------------------------
         mSit	[]	: SITの配列をいれるコンテナ
                            （０はCGI用１はSMNPから取ってきたデータをいれるためのもの）
		
         mDT      : DhcpServerTableに関するレセプタクル
         mDCT     : DhcpClientTableに関するレセプタクル
         mPT		: pppoE table に関するコンテナ(ver3.3用追加)

         *///---------------------------------------------------

         mDT			= mSit[1].getDhcpServerTable();
         // Loaded before the version test, so WorningCheck can read these tables even though it
         // runs much later.
         mDCT		= mSit[1].getDhcpClientTable();
         mPT		= mSit[1].getPppoeTable();  /* ver3.3 新規*/
	
         try{
         	if (true == mNm.isV33(true)) {

                //	バックアップファイル取得
                if(mHttpRequest.existence("0102")){
                    // A backup request ends the page immediately, before any parameter is
                    // collected.
                    return endPage(true, 10, 2);
                }

                //	設定ファイルから帰ってきた情報を登録
                super.getParameter();							    //	パラメータ収集
                // mSCT is the common table that getParameter just filled from the request.
                mSit[1].setSystemCommonTable(mSCT);

                // Kept in a field because WorningCheck branches on it during the apply below.
                blSnapFlag = isSnap();
                // The modem and schedule defaults are applied only to non-Snap models.
                if(!blSnapFlag){
                //	applyの味付け --
                    super.setDefaultModem();
                    super.setSchedule();
                }

                /*------------------------- LAN.TABLE -------------------------------*/
                if (mHttpRequest.existence("0162")) {
                    // The reset copies LAN table 1 and the DHCP client, DNS and PPPoE tables from
                    // mSit[0] into mSit[1], then ends without writing to the device.
                    mSit[1].setLanTable(mSit[0].getLanTable(1), 1);
                    mSit[1].setDhcpClientTable(mSit[0].getDhcpClientTable());
                    mSit[1].setDnsTable(mSit[0].getDnsTable());
                    mSit[1].setPppoeTable(mSit[0].getPppoeTable());
                    return endPage(false, 40, 0);
                }

                /*------------------------- APPLY -----------------------------------*/
                if(mHttpRequest.existence("0101")){
			
                    /* 1) HTMLからSystemCommonTables, Sit(MAC/WAN/LAN)情報を登録 */
                    super.addTerminatorToParam();

                    // Each check returns 0 to continue; the first non-zero result ends the request
                    // with that value.
                    int iPostResult;

                    /*---------------------- CHECKER.NwgPageErrorCheck -------------------------*/
                    iPostResult = NwgPageErrorCheck(mSit);
                    if (0 != iPostResult) {
                        return iPostResult;
                    }
                    /*---------------------- CHECKER.DefaultGatewayCheck -------------------------*/
                    iPostResult = DefaultGatewayCheck(mSit);
                    if (0 != iPostResult) {
                        return iPostResult;
                    }
                    /*---------------------- CHECKER.ScheduleCheck -------------------------*/
                    iPostResult = ScheduleCheck(mSit, 30);
                    // 30 is passed to ScheduleCheck as given.
                    if (0 != iPostResult) {
                        return iPostResult;
                    }

                    /*----------------------------------------------------------*/

                    iPostResult = WorningCheck(mSit);
                    // A non-zero result here can be an info page from the v3.3 warnings below.
                    if (0 != iPostResult) {
                        return iPostResult;
                    }

                    //  2) 設定内容に実際に反映
                    try {
                        // The device is written only after every check has returned 0.
                        mNm.setSIT(mSit[1]);
                    } catch (NwgException NwgEx) {
                        // A failed write leads to the error page 8170 and skips the resync.
                        iPostResult = endPage(false, 8170, 1);
                        return iPostResult;
                    }
                    //  3) デバイスと同期を取る
                    mNm.research();
                    // Reached only after a successful write and a resync through research().
                    return endPage(false, 10, 2);
                }

			}                           
			
			// ver3.3以外、または該当する要求がない場合
			return super.processPOST();
				
        } catch(NwgException vNwgEx){
			// The version check failed, so the parent handles the whole request.
			return super.processPOST();
		}
	}

	/**
	 * WorningCheck - check nw
	 *
	 * @return int
	 */
	protected int WorningCheck(  SystemInformationTable[] sit ){

		try{
			if(true == mNm.isV33(true)){

				int iRetVal;
				int vIndex;
				int vWanNo;

				// The parent's result chooses the page variant. A result other than 0, 8200, 8220
				// or 8230 never redirects and is returned unchanged.
				iRetVal = super.WorningCheck( mSit );
			
				/** ここから  ver3.3用  */

				if(false == blSnapFlag ){
					// There are two WAN entries, each owning four mapping entries: WAN 0 uses
					// mMT[0..3] and WAN 1 uses mMT[4..7].
					for ( vWanNo = 0; vWanNo < 2; vWanNo++ ) {
			
						// Only a live WAN with bit 0 or bit 1 of its connect mode set is checked.
						if( 1 == (int)mST[ vWanNo ].mAlive ) {
							if (true == IntegerEx.testBit( mST[vWanNo].mConnectMode, 0)
										|| true == IntegerEx.testBit( mST[vWanNo].mConnectMode, 1)) {
								/* マッピングテーブルをまわす */
								for ( vIndex= (vWanNo * 4); vIndex < (4 * (vWanNo +1)); vIndex++ ) {
									// The first in-use mapping entry whose DNS is not automatic,
									// while the DHCP server is on with any of flag bits 0 to 3
									// set, redirects. For example, a flag value of 4 gives 4 & 15
									// = 4.
									if( mMT[ vIndex ].mUse == 1 ) {
										/* 自動取得か否か */
										if(0 == (int)mMT[vIndex].mDnsTable.mAdvantageDhcpClient
										&& 1 == (int)mDT.mUse && 0 != (int)(mDT.mAdvantageDhcpClient&15)){
							
											// The result maps to a page: 8200 to 8460, 8220 to
											// 8470, 8230 to 8480 and 0 to 8450.
											if( 8200 == iRetVal ) {
												return endPage(false, iINFO_PSWD_NON_AUTO_DNS_PAGE, 1);
											} else if( 8220 == iRetVal ) {
												return endPage(false, iINFO_NW_NON_AUTO_DNS_PAGE, 1);
											} else if( 8230 == iRetVal ) {
												return endPage(false, iINFO_PSWD_NW_NON_AUTO_DNS_PAGE, 1);
											} else if( 0 == iRetVal ) {
												return endPage(false, iINFO_NON_USE_AUTO_DNS_PAGE, 1);
											}
										}
									}
								}
							}
						}
					}
					// When no mapping entry matches, the parent's result is passed on unchanged.
					return iRetVal;

				} else {
	        		/* DHCP Server IP Specify check */
					if(0 == (int)mDCT.mUse
					   && 0 == (int)mPT.mUse
					   && 1 == (int)mDT.mUse
					   && 0 != mDT.mAdvantageDhcpClient ) {
				
						// On Snap models, with the DHCP client and PPPoE both off and the server
						// handing out any flag, the result maps to a page: 8200 to 8420, 8220 to
						// 8430, 8230 to 8440 and 0 to 8410.
						if( 8200 == iRetVal ) {
							return endPage(false, iINFO_PSWD_IP_SPECIFY_PAGE, 1);
						} else if( 8220 == iRetVal ) {
							return endPage(false, iINFO_NW_IP_SPECIFY_PAGE, 1);
						} else if( 8230 == iRetVal ) {
							return endPage(false, iINFO_PSWD_NW_IP_SPECIFY_PAGE, 1);
						} else if( 0 == iRetVal ) {
							return endPage(false, iINFO_USE_IP_SPECIFY_PAGE, 1);
						}
					}
					/* PPPoEの時のDNS */
					if( 1 == (int)mPT.mUse && 1 == (int)mDT.mUse ){
						// With PPPoE on, only bits 14 and 15 decide the redirect to the PPPoE
						// pages 8490 to 8520.
						if( ShortEx.testBit(mDT.mAdvantageDhcpClient,iDOMAIN_NAME_ONOFF_INDEX)
			    			|| ShortEx.testBit(mDT.mAdvantageDhcpClient,iLEASE_DURATION_ONOFF_INDEX)){
					
							if( 8200 == iRetVal ) {
								return endPage(false, iINFO_PSWD_PPPOE_PAGE, 1);
							} else if( 8220 == iRetVal ) {
								return endPage(false, iINFO_NW_PPPOE_PAGE, 1);
							} else if( 8230 == iRetVal ) {
								return endPage(false, iINFO_PSWD_NW_PPPOE_PAGE, 1);
							} else if( 0 == iRetVal ) {
								return endPage(false, iINFO_USE_PPPOE_PAGE, 1);
							}
						}
					}
					/* ワーニングなし */
					return iRetVal;
				}
			}
		} catch ( Exception vExp ){
			// Any exception, including a null table or a mapping index out of range, is printed,
			// and the parent's check is used.
			vExp.printStackTrace();
		}
		// Also the path for devices that are not version 3.3.
		return super.WorningCheck( mSit );
	}
}
