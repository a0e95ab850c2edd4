/*
 * Serves the DHCP server detail settings page. The constructor copies the DhcpServerTable from
 * mSit[1] into a P3040EditArea of edit boxes. processPOST reads the posted form into that area,
 * validates each box in a fixed order and writes accepted values back to the table, while editHTML
 * fills each form element from saved field strings. getFields and setFields on the edit area
 * flatten its state into a ten-string array that processPOST stores in mPit[0].mFields and
 * editHTMLLow reads back, so that array order is shared by both sides. A failed check ends on
 * error page 9304 with an error code, and success stores the table and returns to page 3010.
 */
package page.v30;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.P0000;

import sit.v3.DhcpServerTable;
import sit.v3.SystemInformationTable;

import system.EditBox;
import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.InetAddressEx;
import util.com.StringEx;
import util.nwg.NwgManager;

/**
 *  サービス > ＤＨＣＰサーバー詳細設定ページ。
 *  
 *  ＨＴＭＬフォームからのＰＯＳＴ情報を解析し、ＤＨＣＰサーバーの設定情報を取得変更する。
 *  
 *  特定のコンポーネントを示すキーは、本ページ内で独自のものを定義。
 * 
 */
public class P3040V30 extends P0000 {
    //定数定義
    protected static final String sMODULE_VERSION = "3.000";

    /**
     * The page number is used to redisplay this page through endPage and is set as parameter 0003
     * in buildHTML.
     */
    protected static final String sTHIS_PAGE_NUMBER = "3040";
    protected static final int iTHIS_PAGE_NUMBER = 3040;

    /**
     * Target page for both cancel and a successful OK.
     */
    protected static final String sRETURN_PAGE_NUMBER = "3010";
    protected static final int iRETURN_PAGE_NUMBER = 3010;

    /**
     * Form component keys come in pairs: the string names the request parameter read in setFields,
     * the int is the id editHTMLLow switches on, so each pair must carry the same number, such as
     * "0301" and 301.
     */
    protected static final String sDHCP_ONOFF_CHECKBOX = "0301";
    protected static final int iDHCP_ONOFF_CHECKBOX = 301;
    protected static final String sEDIT_IP_ADDRESS = "0201";
    protected static final int iEDIT_IP_ADDRESS = 201;
    protected static final String sEDIT_SUB_NET_MASK = "0202";
    protected static final int iEDIT_SUB_NET_MASK = 202;
    protected static final String sEDIT_IP_COUNT = "0203";
    protected static final int iEDIT_IP_COUNT = 203;
    protected static final String sEDIT_GATEWAY = "0204";
    protected static final int iEDIT_GATEWAY = 204;
    protected static final String sEDIT_PRIMARY_DNS = "0205";
    protected static final int iEDIT_PRIMARY_DNS = 205;
    protected static final String sEDIT_SECONDARY_DNS = "0206";
    protected static final int iEDIT_SECONDARY_DNS = 206;
    protected static final String sEDIT_DOMAIN = "0207";
    protected static final int iEDIT_DOMAIN = 207;
    protected static final String sEDIT_LEASE_TIME = "0208";
    protected static final int iEDIT_LEASE_TIME = 208;
    protected static final String sSELECT_LEASE_TIME_MINS = "0501";
    protected static final int iSELECT_LEASE_TIME_MINS = 501;

    /**
     * Option ids of the lease-minute pull-down, paired by index with the second values defined
     * below.
     */
    protected static final String sLEASE_TIME_MINS_OPT_00_NAME = "1101";
    protected static final int iLEASE_TIME_MINS_OPT_00_NAME = 1101;
    protected static final String sLEASE_TIME_MINS_OPT_15_NAME = "1102";
    protected static final int iLEASE_TIME_MINS_OPT_15_NAME = 1102;
    protected static final String sLEASE_TIME_MINS_OPT_30_NAME = "1103";
    protected static final int iLEASE_TIME_MINS_OPT_30_NAME = 1103;
    protected static final String sLEASE_TIME_MINS_OPT_45_NAME = "1104";
    protected static final int iLEASE_TIME_MINS_OPT_45_NAME = 1104;

    protected static final String sOK_BUTTON = "0101";
    protected static final int iOK_BUTTON = 101;
    protected static final String sCANCEL_BUTTON = "0102";
    protected static final int iCANCEL_BUTTON = 102;
    /**
     * Every failed check goes to this page, with one of the iERROR_ codes below passed as the last
     * endPage argument.
     */
    protected static final String sERROR_PAGE_NUMBER = "9304";
    protected static final int iERROR_PAGE_NUMBER = 9304;

    protected static final int iERROR_INVALID_IP_ADDRESS = 0;
    protected static final int iERROR_INVALID_IP_COUNT = 1;
    protected static final int iERROR_INVALID_GATEWAY = 2;
    protected static final int iERROR_INVALID_PRIMARY_DNS = 3;
    protected static final int iERROR_INVALID_DOMAIN = 4;
    protected static final int iERROR_INVALID_LEASE_TIME = 5;
    protected static final int iERROR_OVER_LENGTH_DOMAIN = 6;
    protected static final int iERROR_INVALID_SECONDARY_DNS = 7;

    /**
     * Minute options are held in seconds: 15 * 60 = 900, so choosing the 15 option stores 900 in
     * mLeaseTimeMins and adds 900 to the lease time.
     */
    protected static final int iLEASE_TIME_MINS_00_VALUE = 0;
    protected static final int iLEASE_TIME_MINS_15_VALUE = 15 * 60;
    protected static final int iLEASE_TIME_MINS_30_VALUE = 30 * 60;
    protected static final int iLEASE_TIME_MINS_45_VALUE = 45 * 60;

    /**
     * Shares indices with iLeaseTimeMinsFlagValues: getSelectPullDown maps a posted option id to
     * its value, and setSelectPullDown is given both arrays to mark the option for the current
     * value, so 1103 pairs with 1800.
     */
    protected int iLeaseTimeMinsFlagNames[] = { 
            iLEASE_TIME_MINS_OPT_00_NAME,
            iLEASE_TIME_MINS_OPT_15_NAME, 
            iLEASE_TIME_MINS_OPT_30_NAME,
            iLEASE_TIME_MINS_OPT_45_NAME };

    protected int iLeaseTimeMinsFlagValues[] = { 
            iLEASE_TIME_MINS_00_VALUE,
            iLEASE_TIME_MINS_15_VALUE, 
            iLEASE_TIME_MINS_30_VALUE,
            iLEASE_TIME_MINS_45_VALUE, 
            0 };

    //メンバ変数
    protected DhcpServerTable mDT;
    /**
     * Current form state, loaded from the table by the constructor and overwritten from the
     * request in setFields or from saved strings in editHTMLLow.
     */
    private P3040EditArea mEditArea;
    
    //処理
    /** コンストラクタ。 */
    public P3040V30(Operation operation, HttpdThread httpdThread,
            HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber,
            int previousPageNumber, PageInformationTable[] pit,
            SystemInformationTable[] sit, PageRelationManager prm) {
        super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit,
                sit, prm);
        //　本ページと関わりのある情報の取り込みを行う。
        mModuleVersion = sMODULE_VERSION;
        // mDT is the table object this page edits field by field and finally passes to
        // setDhcpServerTable.
        mDT = mSit[1].getDhcpServerTable();
        
        mEditArea = new P3040EditArea();
        
        mEditArea.mDhcpUse = mDT.mUse;
        mEditArea.IP_EBox.setIp(mDT.mStartIpAddress);
        mEditArea.SN_EBox.setIp(mDT.mSubnetMask);
        mEditArea.IPC_EBox.setShort(mDT.mIpAddressCount);
        mEditArea.GW_EBox.setIp(mDT.mGatewayIpAddress);
        mEditArea.DNSP_EBox.setIp(mDT.mDnsTable.mPrimary);
        mEditArea.DNSS_EBox.setIp(mDT.mDnsTable.mSecondary);
        mEditArea.DOM_EBox.setHost(mDT.mDomainName);
        // The hours box gets encodeHour of the whole lease time, and the seconds left over go to
        // the minutes pull-down.
        mEditArea.LT_EBox.setInt(encodeHour(mDT.mLeaseTime));
        long lTime = mDT.mLeaseTime & 0xFFFFFFFF;
        // Subtracting lHour * 3600 leaves the seconds for the pull-down: if encodeHour returns 2
        // for a lease of 8100 seconds, 8100 - 7200 = 900, which pairs with the 15 option.
        long lHour = encodeHour((int) lTime);
        // 時間単位を除いた残りの秒数
        mEditArea.mLeaseTimeMins = (int) (lTime - lHour * 3600);
    }

    /** POSTメソッド被呼び出し時の処理を定義する。 */
    public int processPOST() {
        // Cancel is tested first, so the page returns to 3010 without reading or validating any
        // form input.
        if (mHttpRequest.existence(sCANCEL_BUTTON)) {
            return endPage(this, true, iRETURN_PAGE_NUMBER, 2);
        }

        // システム情報が取得できてない場合
        if (-1 == mDT.mUse) {
            // An mUse of -1 marks a table that was not loaded, and the page is redisplayed without
            // saving anything.
            return endPage(this, false, iTHIS_PAGE_NUMBER, 0);
        }

        // Posted values are copied into the edit area and saved as field strings in
        // mPit[0].mFields, so editHTML renders what was posted whenever this page is shown again.
        setFields(mEditArea);

        mPit[0].mFields = mEditArea.getFields();

        if (mHttpRequest.existence(sOK_BUTTON)) {
            // mUse and each mDT field are assigned as their checks pass, so a later failure leaves
            // earlier fields changed in mDT, but setDhcpServerTable is reached only when every
            // check passes.
            mDT.mUse = mEditArea.mDhcpUse;

            // For checkbox value 0 the address and mask boxes are certified with true, and the
            // unicast and pool range checks run only when both boxes hold non-empty text;
            // otherwise their values are copied unchecked.
            if (0 == mEditArea.mDhcpUse) { // use             
                if (false == mEditArea.IP_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }
                if (false == mEditArea.SN_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }
                if (false == mEditArea.IP_EBox.getEditData().equals("")
                        && false == mEditArea.SN_EBox.getEditData().equals("")) {
                    if (true != InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), 
                                                             mEditArea.SN_EBox.getIp())) {
                        return endPage(false, iERROR_PAGE_NUMBER, 1,
                                iERROR_INVALID_IP_ADDRESS);
                    }
                    mDT.mStartIpAddress = mEditArea.IP_EBox.getIp();
                    mDT.mSubnetMask = mEditArea.SN_EBox.getIp();
                } else {
                    mDT.mStartIpAddress = mEditArea.IP_EBox.getIp();
                    mDT.mSubnetMask = mEditArea.SN_EBox.getIp();
                }

                // The count box was built with range 1 to 32, and the & 0xFFFF further down reads
                // the short as unsigned.
                if (false == mEditArea.IPC_EBox.certify(false)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_COUNT);
                }
                mDT.mIpAddressCount = mEditArea.IPC_EBox.getShort();

                if (false == mEditArea.IP_EBox.getEditData().equals("")
                        && false == mEditArea.SN_EBox.getEditData().equals("")) {
                    int st = InetAddressEx.getHostid(
                                mEditArea.IP_EBox.getIp(), 
                                mEditArea.SN_EBox.getIp());
                    int en = st + ((mEditArea.IPC_EBox.getShort() & 0xFFFF) - 1);
                    int ma = (int) ~mEditArea.SN_EBox.getIpLong();
                    // ma is the largest host id the mask allows, and the last address of the pool
                    // must not pass it.
                    if (ma < en) {
                        return endPage(false, iERROR_PAGE_NUMBER, 1,
                                iERROR_INVALID_IP_ADDRESS);
                    }
                }

                if (false == mEditArea.GW_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_GATEWAY);
                }
                mDT.mGatewayIpAddress = mEditArea.GW_EBox.getIp();

                if (false == mEditArea.DNSP_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_PRIMARY_DNS);
                }
                mDT.mDnsTable.mPrimary = mEditArea.DNSP_EBox.getIp();

                if (false == mEditArea.DNSS_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_SECONDARY_DNS);
                }
                mDT.mDnsTable.mSecondary = mEditArea.DNSS_EBox.getIp();

                if (false == mEditArea.DOM_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_DOMAIN);
                }

                mDT.mDomainName = mEditArea.DOM_EBox.getHost();

                if (false == mEditArea.LT_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_LEASE_TIME);
                }

                // A total lease of zero seconds is refused: if decodeHour gives 0 and the 00
                // option (value 0) is chosen, the sum is 0 and the error page is shown.
                if (0 == decodeHour(mEditArea.LT_EBox.getInt()) + mEditArea.mLeaseTimeMins) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_LEASE_TIME);
                }

                // The stored lease time is decodeHour of the hours box plus the minutes option in
                // seconds, such as 900 added for the 15 option.
                mDT.mLeaseTime = decodeHour(mEditArea.LT_EBox.getInt()) + mEditArea.mLeaseTimeMins;
            } else if (1 == mEditArea.mDhcpUse) { // Auto
                if (false == mEditArea.IP_EBox.certify(false)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }

                if (false == mEditArea.SN_EBox.certify(false)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }
                if (true != InetAddressEx.isUnicastAddress(mEditArea.IP_EBox.getIp(), 
                                                         mEditArea.SN_EBox.getIp())) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }

                mDT.mStartIpAddress = mEditArea.IP_EBox.getIp();
                mDT.mSubnetMask = mEditArea.SN_EBox.getIp();

                if (false == mEditArea.IPC_EBox.certify(false)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_COUNT);
                }
                mDT.mIpAddressCount = mEditArea.IPC_EBox.getShort();

                int st = InetAddressEx.getHostid(
                        mEditArea.IP_EBox.getIp(), 
                        mEditArea.SN_EBox.getIp());
                int en = st + ((mEditArea.IPC_EBox.getShort() & 0xFFFF) - 1);
                int ma = (int) ~mEditArea.SN_EBox.getIpLong();
                if (ma < en) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_IP_ADDRESS);
                }

                if (false == mEditArea.GW_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_GATEWAY);
                }
                mDT.mGatewayIpAddress = mEditArea.GW_EBox.getIp();

                if (false == mEditArea.DNSP_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_PRIMARY_DNS);
                }
                mDT.mDnsTable.mPrimary = mEditArea.DNSP_EBox.getIp();

                if (false == mEditArea.DNSS_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_SECONDARY_DNS);
                }
                mDT.mDnsTable.mSecondary = mEditArea.DNSS_EBox.getIp();

                // Only this branch reports an over-length domain on its own: last error 2 from
                // certify maps to iERROR_OVER_LENGTH_DOMAIN, and any other failure gives
                // iERROR_INVALID_DOMAIN.
                if (false == mEditArea.DOM_EBox.certify(true)) {
                    // 最大長超過
                    if (2 == mEditArea.DOM_EBox
                            .getLastError()) {
                        return endPage(false, iERROR_PAGE_NUMBER,
                                1, iERROR_OVER_LENGTH_DOMAIN);
                    }
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_DOMAIN);
                }

                mDT.mDomainName = mEditArea.DOM_EBox.getHost();

                if (false == mEditArea.LT_EBox.certify(true)) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_LEASE_TIME);
                }

                if (0 == decodeHour(mEditArea.LT_EBox.getInt()) + mEditArea.mLeaseTimeMins) {
                    return endPage(false, iERROR_PAGE_NUMBER, 1,
                            iERROR_INVALID_LEASE_TIME);
                }

                mDT.mLeaseTime = decodeHour(mEditArea.LT_EBox.getInt()) + mEditArea.mLeaseTimeMins;
            }

            // ＤＨＣＰサーバーの設定情報更新
            mSit[1].setDhcpServerTable(mDT);

            // 前のページに戻る。
            return endPage(false, iRETURN_PAGE_NUMBER, 2);
        }
        
        // When neither OK nor cancel was posted, the page is shown again with the posted values
        // saved above.
        return endPage(false, iTHIS_PAGE_NUMBER, 0);
    }

    /** ＨＴＭＬ出力文字列を作成する。 */
    public void buildHTML() {
        // Parameter 0003 is set to this page's number before sequencer builds the output.
        mHttpRequest.setParam("0003",
                sTHIS_PAGE_NUMBER);
        sequencer(this);
        return;
    }

    protected String insertHTML(int id) {
        return null;
    }

    /**
     *  入力項目の表示出力文字列を編集する。
     */
    protected String editHTML(int id, String eData) {
        // Renders from mPit[0].mFields, the strings processPOST saved, rather than from the table
        // directly.
        return editHTMLLow(id, eData, mPit[0].mFields);
    }

    protected String makeHTML(int id, String eData) {
        return "";
    }

    protected void referenceHTML(int id, String eData) {
        return;
    }

    //処理
    protected void setFields(P3040EditArea editArea) {
        // チェックボックス
        editArea.mDhcpUse = (short) getCheckBox(mHttpRequest
                .getParam(sDHCP_ONOFF_CHECKBOX), 1, 0);

        // Each box receives the raw request text, and certify in processPOST does the validation
        // later.
        editArea.IP_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_IP_ADDRESS));

        editArea.SN_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_SUB_NET_MASK));

        editArea.IPC_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_IP_COUNT));

        editArea.GW_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_GATEWAY));

        editArea.DNSP_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_PRIMARY_DNS));

        editArea.DNSS_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_SECONDARY_DNS));

        editArea.DOM_EBox.setEditData(mHttpRequest.getParam(sEDIT_DOMAIN));

        editArea.LT_EBox.setEditData(mHttpRequest
                .getParam(sEDIT_LEASE_TIME));

        // The posted option id is turned into seconds through the paired arrays, so a posted 1104
        // yields 2700.
        editArea.mLeaseTimeMins = getSelectPullDown(mHttpRequest.getParam(iSELECT_LEASE_TIME_MINS), iLeaseTimeMinsFlagNames, iLeaseTimeMinsFlagValues);
    }

    protected String editHTMLLow(int id, String eData, String[] fields) {
        // The edit area is reloaded from the saved strings on every call; when fields is null,
        // setFields returns -1 and leaves the values the constructor loaded from the table.
        mEditArea.setFields(fields);

        switch (id) {
            case iDHCP_ONOFF_CHECKBOX:
                eData = setCheckBox(eData, mEditArea.mDhcpUse, 1, 0);
                break;
            case iEDIT_IP_ADDRESS:
                eData = mEditArea.IP_EBox.getHtmlTag(eData);
                break;
            case iEDIT_SUB_NET_MASK:
                eData = mEditArea.SN_EBox.getHtmlTag(eData);
                break;
            case iEDIT_IP_COUNT:
                eData = mEditArea.IPC_EBox.getHtmlTag(eData);
                break;
            case iEDIT_GATEWAY:
                eData = mEditArea.GW_EBox.getHtmlTag(eData);
                break;
            case iEDIT_PRIMARY_DNS:
                eData = mEditArea.DNSP_EBox.getHtmlTag(eData);
                break;
            case iEDIT_SECONDARY_DNS:
                eData = mEditArea.DNSS_EBox.getHtmlTag(eData);
                break;
            case iEDIT_DOMAIN:
                eData = mEditArea.DOM_EBox.getHtmlTag(eData);
                break;
            case iEDIT_LEASE_TIME:
                eData = mEditArea.LT_EBox.getHtmlTag(eData);
                break;
            // All four minute options are handled alike: setSelectPullDown gets the option id and
            // the current seconds value to decide which option to mark.
            case iLEASE_TIME_MINS_OPT_00_NAME:
            case iLEASE_TIME_MINS_OPT_15_NAME:
            case iLEASE_TIME_MINS_OPT_30_NAME:
            case iLEASE_TIME_MINS_OPT_45_NAME:
                eData = setSelectPullDown(eData, id, mEditArea.mLeaseTimeMins, iLeaseTimeMinsFlagNames, iLeaseTimeMinsFlagValues);
                break;
            default:
                break;
        }

        return eData;
    }

    /**
     *  ＤＨＣＰサーバー編集情報。
     *
     */
    public class P3040EditArea {
        /**
         * Checkbox state, where 0 and 1 pick the two validation branches in processPOST.
         */
        public short mDhcpUse;
        
        public EditBox IP_EBox = new EditBox("ip_address");
        public EditBox SN_EBox = new EditBox("ip_address");
        /**
         * Pool size box, limited to 1 through 32 addresses.
         */
        public EditBox IPC_EBox = new EditBox("u_short", 1L, 32L);
        public EditBox GW_EBox = new EditBox("ip_address");
        public EditBox DNSP_EBox = new EditBox("ip_address");
        public EditBox DNSS_EBox = new EditBox("ip_address");
        public EditBox DOM_EBox = new EditBox("host");
        /**
         * Lease hours box, limited to 0 through 999999.
         */
        public EditBox LT_EBox = new EditBox("u_int", 0L, 999999L);
        /**
         * Holds seconds, one of the pull-down values 0, 900, 1800 or 2700, despite its name.
         */
        public int mLeaseTimeMins;
        
        /** コンストラクタ */
        public P3040EditArea() {
            // These boxes replace the ones built by the field initializers, since the constructor
            // body runs after them: address, gateway and DNS boxes use ip_address_ex and the mask
            // uses subnetmask.
            IP_EBox = new EditBox("ip_address_ex");
            SN_EBox = new EditBox("subnetmask");
            IPC_EBox = new EditBox("u_short", 1L, 32L);
            GW_EBox = new EditBox("ip_address_ex");
            DNSP_EBox = new EditBox("ip_address_ex");
            DNSS_EBox = new EditBox("ip_address_ex");
            DOM_EBox = new EditBox("host");
            // Caps the domain at 62 characters; the value 1 branch of processPOST treats last
            // error 2 from certify as breaking this cap.
            DOM_EBox.setMaxLength(62);
            LT_EBox = new EditBox("u_int", 0L, 999999L);
        }
        
        /**
         * Flattens state into ten strings in a fixed order that setFields reads back index by
         * index, so adding a field means changing the array size and both methods together.
         */
        public String[] getFields() {
            String[] ret = new String[10];
            int pos = 0;
            ret[pos++] = StringEx.valueOf(mDhcpUse);
            ret[pos++] = IP_EBox.getEditData();
            ret[pos++] = SN_EBox.getEditData();
            ret[pos++] = IPC_EBox.getEditData();
            ret[pos++] = GW_EBox.getEditData();
            ret[pos++] = DNSP_EBox.getEditData();
            ret[pos++] = DNSS_EBox.getEditData();
            ret[pos++] = DOM_EBox.getEditData();
            ret[pos++] = LT_EBox.getEditData();
            ret[pos++] = StringEx.valueOf(mLeaseTimeMins);
            return ret;
        }
        
        /**
         * Reads fields in the order getFields wrote them: a null array returns -1 with nothing
         * changed, otherwise it returns 10, and an array shorter than ten throws
         * ArrayIndexOutOfBoundsException.
         */
        public int setFields(String[] fields) {
            if (null == fields) {
                return -1;
            }

            int pos = 0;
            mDhcpUse = StringEx.toShort(fields[pos++]);
            IP_EBox.setEditData(fields[pos++]);
            SN_EBox.setEditData(fields[pos++]);
            IPC_EBox.setEditData(fields[pos++]);
            GW_EBox.setEditData(fields[pos++]);
            DNSP_EBox.setEditData(fields[pos++]);
            DNSS_EBox.setEditData(fields[pos++]);
            DOM_EBox.setEditData(fields[pos++]);
            LT_EBox.setEditData(fields[pos++]);
            mLeaseTimeMins = StringEx.toInteger(fields[pos++]);
            return pos;
        }
    }
}
