/*
 * Extends the P3060V31 page to list IP filtering table entries as select options and to add a WAN
 * port choice to the input and output port pull-downs when isSnap() is true. The constructor swaps
 * in port name and value arrays that include the WAN entry and caches the filtering table from
 * mSit[1]. When isV31(true) holds, insertHTML builds element 1139: one option per used entry
 * number from 1 to 64, taken from the parent's setIftInsertString summary with DNS qtype text
 * spliced in before the protocol. editHTML blanks several elements and draws the WAN pull-downs in
 * snap mode, and otherwise blanks only the two WAN elements. The port flag string methods return
 * WAN text when bit 5 is set and defer to the parent otherwise.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P3060V30;
import page.v31.P0000V31;
import page.v31.P3060V31;

import sit.v3.IpFilteringTable;
import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.com.ByteEx;
import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P3060V32 extends P3060V31{
    
    /**
     * Copied into mModuleVersion by the constructor.
     */
    protected static final String sMODULE_VERSION = "3.207";
    
    /** 入力ポート番号　WANポート */
    protected static final String sIN_OPT_WAN_PORT = "1140";
    /**
     * 1140 serves both as the editHTML element ID of the input WAN pull-down and as the second
     * name in iIN_PORT_FLAG_NAMES.
     */
    protected static final int iIN_OPT_WAN_PORT = 1140;
    
    /** 出力ポート番号　WANポート */
    protected static final String sOUT_OPT_WAN_PORT = "1141";
    protected static final int iOUT_OPT_WAN_PORT = 1141;
    
    /** 入力ポート番号　WANポート */
    protected static final String sIN_WAN_PORT_REF = "1463";
    /**
     * Reference ID that getInputPortFlagString looks up when the WAN bit is set.
     */
    protected static final int iIN_WAN_PORT_REF = 1463;
    
    /** 出力ポート番号　WANポート */
    protected static final String sOUT_WAN_PORT_REF = "1464";
    protected static final int iOUT_WAN_PORT_REF = 1464;
    
    /** 入出力ポート　WANポートフラグのビット位置 */
    protected static final int iBIT_IN_WAN_PORT = 5;
    protected static final int iBIT_OUT_WAN_PORT = 5;

    /** 入力ポート　WANポートフラグ */
    protected static byte bIN_WAN_PORT = (byte)ByteEx.setBit((byte)0,iBIT_IN_WAN_PORT);
    
    /**
     * Names pair by index with iPORT_FLAG_VALUE, so the WAN name 1140 sits in the second slot,
     * next to the WAN value.
     */
    protected int[] iIN_PORT_FLAG_NAMES = {
            1105,iIN_OPT_WAN_PORT,
            1106,1110
        };
    
    protected int[] iOUT_PORT_FLAG_NAMES = {
            1111,iOUT_OPT_WAN_PORT,
            1112,1116
        };
    
    /**
     * Shared by both the input and the output pull-downs; the & 0xff turns each signed byte into a
     * non-negative int from 0 to 255.
     */
    protected int[] iPORT_FLAG_VALUE = {
            P3060V30.bIN_ANY_PORT&0xff,bIN_WAN_PORT&0xff,
            P3060V30.bIN_LAN_PORT&0xff,P3060V30.bIN_OWN_APP&0xff,0
        };

    /** IPフィルタリングテーブル */
    protected IpFilteringTable mIFT;
    
    /** Snapフラグ */
    protected boolean blSnapFlag;
    
    /**
    *  コンストラクタ
    */
    public P3060V32(
    Operation operation,HttpdThread httpdThread,HttpRequestAnalyzer httpRequest, NwgManager nwgManager, int pageNumber, int previousPageNumber,
    PageInformationTable[] pit,SystemInformationTable[] sit,PageRelationManager prm)
    {
        // The parent is built first, and only then are its port arrays replaced below.
        super(operation,httpdThread,httpRequest,nwgManager,pageNumber,previousPageNumber,pit,sit,prm);
        
        mModuleVersion = sMODULE_VERSION;
        
        blSnapFlag = isSnap();
        // The arrays are replaced only in snap mode, so that the WAN option shows up in the
        // pull-downs; otherwise the parent's arrays stay in place.
        if( true == blSnapFlag )
        {
            iInputPortFlagNames = iIN_PORT_FLAG_NAMES;
            iInputPortFlagValues = iPORT_FLAG_VALUE;
            
            iOutputPortFlagNames = iOUT_PORT_FLAG_NAMES;
            iOutputPortFlagValues = iPORT_FLAG_VALUE;
        }
        
        mIFT = mSit[1].getIpFilteringTable();
    }

    /**
    * 本クラス独自の <B>insertHTML</B> メソッド
    * <p>
    *
    * @param      id テンプレート要素ID
    * @return     挿入するHTML文字列
    */
    protected String insertHTML(int id)
    {
        // Remains null for any ID other than 1139 while isV31(true) holds, because the default
        // case assigns nothing.
        String value = null;
        try
        {
            // When isV31(true) is true this class builds the HTML; otherwise the parent does.
            if( true == mNm.isV31(true) )
            {            
                String parameter01 = "";
                String parameter02 = "";
                switch (id)
                {
                    case 1139:
                        
                        value = "";
                        // Walks the entry numbers from 1 to 64 and scans every table entry for a
                        // matching mEntryNumber; a number with no entry adds nothing, and only the
                        // first match is used.
                        for ( int ii = 1; ii <= 64; ii++ )
                        { 
                            // Reset for every number, so the prefix of an unmatched number is
                            // thrown away.
                            parameter01 = "<OPTION VALUE =" + ii +" >";

                            for ( int jj = 0; jj < mIFT.mEntryCount; jj++ )
                            { 
                                if ( ii != mIFT.mItem[jj].mEntryNumber )
                                {
                                    continue;
                                }

                                parameter02 = super.setIftInsertString(jj);
                                
                                String sDns = null;
                                // A qtype of 0 shows the text of reference 1462; any other qtype
                                // is masked with 0xffff so it is read as unsigned.
                                if( 0 == mIFT.mItem[jj].mExtensionDns.mQtype )
                                {
                                    sDns = getReference(1462) + " ";
                                }
                                else
                                {
                                    sDns = P0000V31.getDnsQtypeNumberString(mIFT.mItem[jj].mExtensionDns.mQtype & 0xffff)+" ";
                                }

                                // Finds where the protocol-and-TCP-flags text starts in the
                                // summary. For example, if it starts at offset 20, the first 20
                                // characters are kept, then the DNS text and a space, then the
                                // protocol and flags are appended again.
                                int index = parameter02.indexOf(getProtocolNumberString(mIFT.mItem[jj].mProtocolNumber)+" "+getTcpFlagsString(mIFT.mItem[jj].mTcpFlags,mIFT.mItem[jj].mTcpFlagsMask));
                                
                                parameter01 = parameter01+parameter02.substring(0, index)+sDns;
                                parameter01 = parameter01+getProtocolNumberString(mIFT.mItem[jj].mProtocolNumber)+" ";
                                parameter01 = parameter01+getTcpFlagsString(mIFT.mItem[jj].mTcpFlags,mIFT.mItem[jj].mTcpFlagsMask);

                                // Each option ends with CRLF.
                                value = value + parameter01 + "\r\n";
                                break;
                            }
                        }

                        // A final option with no label is added after the list, numbered
                        // mEntryCount+1; with 3 entries it reads "<OPTION VALUE =4 >".
                        String parameter03 = "<OPTION VALUE =" + (mIFT.mEntryCount+1) + " >";

                        value = value + parameter03;
                        value = value + "\r\n";
                        
                        break;
                    default:

                        break;
                }
            }
            else
            {
                value = super.insertHTML(id);
            }
        }
        catch( NwgException nex )
        {
            // A failed isV31 query makes the method return null.
            return null;
        }
        return value;
    }

    /**
     * ダイナミック領域の編集に用いる<B>editHTML</B> メソッド
     * <P>
     */
    protected String editHTML(int id,String value)
    {
        // Read again on every call, so the output always follows the current isSnap() value.
        blSnapFlag = isSnap();
        if( false == blSnapFlag )
        {
            String html = null;
            switch (id)
            {
                // Outside snap mode the two WAN pull-down elements render as empty, and every
                // other ID goes to the parent.
                case iIN_OPT_WAN_PORT:
                case iOUT_OPT_WAN_PORT:
                    html = "";
                    break;
                default:
                    html = super.editHTML(id,value);
            }
            return html;
        }
        
        // May be null; in that case the pull-downs preselect the first flag value.
        String[] pitFields = (String[])mPit[0].mFields;
        
        String html;
        switch(id)
        {
            // In snap mode these element IDs render as empty strings.
            case 1103:
            case 1104:
            case 1107:
            case 1108:
            case 1109:
            case 1113:
            case 1114:
            case 1115:
                html = "";
                break;
            case iIN_OPT_WAN_PORT:
                if( null != pitFields )
                {
                    // Field 1 holds the selected input flag value; a non-numeric field throws
                    // NumberFormatException out of this method.
                    html = setSelectPullDown(value,id,Integer.parseInt(pitFields[1]),iInputPortFlagNames,iInputPortFlagValues);
                }
                else
                {
                    html = setSelectPullDown(value,id,iInputPortFlagValues[0],iInputPortFlagNames,iInputPortFlagValues);
                }
                break;
            case iOUT_OPT_WAN_PORT:
                if( null != pitFields )
                {
                    // Field 2 holds the selected output flag value.
                    html = setSelectPullDown(value,id,Integer.parseInt(pitFields[2]),iOutputPortFlagNames,iOutputPortFlagValues);
                }
                else
                {
                    html = setSelectPullDown(value,id,iInputPortFlagValues[0],iOutputPortFlagNames,iOutputPortFlagValues);
                }
                break;
            default:
                html = super.editHTML(id,value);
                break;
        }
        
        return html;
    }
    
    /**
     * 入力ポート種別値からポート文字列を抽出
     * <P>
     */
    protected String getInputPortFlagString(byte inputport_flag)
    {
        String value = null;

        // WAN is checked first, so any flag byte with bit 5 set shows only the WAN text, whatever
        // its other bits.
        if( ByteEx.testBit(inputport_flag,P3060V32.iBIT_IN_WAN_PORT) == true )
        {
            value = getReference(iIN_WAN_PORT_REF);
        }
        else
        {
            value = super.getInputPortFlagString(inputport_flag);
        }
        return value;
    }
    
    /**
     * 出力ポート種別値からポート文字列を抽出
     * <P>
     */
    protected String getOutputPortFlagString(byte outputport_flag)
    {
        String value = null;

        // Same rule as the input side, but with reference 1464.
        if( ByteEx.testBit(outputport_flag,P3060V32.iBIT_OUT_WAN_PORT) == true )
        {
            value = getReference(iOUT_WAN_PORT_REF);
        }
        else
        {
            value = super.getOutputPortFlagString(outputport_flag);
        }
        return value;
    }
    
    /**
     * IFTセレクト用文字列を作成
     * <P>
     */
    protected String setIftInsertString(int count)
    {
        // Builds a space-separated summary of entry count: number, mode, input-output ports,
        // source, destination, address action, source port, destination port, port action,
        // protocol, then TCP flags with no trailing space.
        String value = "";

        // No
        value = value + mIFT.mItem[count].mEntryNumber + " ";

        // IN/OUT
        value = value + getModeString(mIFT.mItem[count].mMode) + " ";

        // Input
        value = value + (String)getInputPortFlagString(mIFT.mItem[count].mInputPortFlag) + "-";

        // Output
        value = value + (String)getOutputPortFlagString(mIFT.mItem[count].mOutputPortFlag) + " ";

        // 送信元
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 4) == false &&
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 6) == false )
        {
            // 設定なし
            value = value + getReference(1456) +  " ";
        }
        else
        {
            // Reached when check bit 4 or bit 6 is set; otherwise the text of reference 1456 is
            // shown.
            value = value + getIpAddressAndMaskString(mIFT.mItem[count].mSourceIpAddress,mIFT.mItem[count].mSourceSubnetMask) +  " ";
        }

        // 送信先
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 5) == false &&
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 6) == false )
        {
            // 設定なし
            value = value + getReference(1456) +  " ";
        }
        else
        {
            // Reached when check bit 5 or bit 6 is set.
            value = value + getIpAddressAndMaskString(mIFT.mItem[count].mDestinationIpAddress,mIFT.mItem[count].mDestinationSubnetMask) +  " ";
        }

        // Action
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 4) == true &&
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 5) == true )
        {
            // The order of the tests decides the result: bits 4 and 5 together give 1453, then bit
            // 6 gives 1454, then bit 4 alone gives 1451, then bit 5 alone gives 1452, and no bits
            // give 1450. For example, with bits 4 and 6 set the result is 1454, because bit 6 is
            // tested before bit 4 alone.
            value = value + getReference(1453) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 6) == true )
        {
            value = value + getReference(1454) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 4) == true )
        {
            value = value + getReference(1451) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 5) == true )
        {
            value = value + getReference(1452) +  " ";
        }
        else
        {
            value = value + getReference(1450) +  " ";
        }

        // 送信元ポート
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 0) == false && 
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 2) == false)
        {
            // 設定なし
            value = value + getReference(1458) +  " ";
        }
        else
        {
            // Port numbers are masked with 0xffff so they print from 0 to 65535; a stored short of
            // -1 prints as 65535. Source ports show when bit 0 or bit 2 is set.
            value = value + getPortNumberStartEndString(mIFT.mItem[count].mStartSourcePortNumber & 0xffff,mIFT.mItem[count].mEndSourcePortNumber & 0xffff) +  " ";
        }

        // 送信先ポート
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 1) == false && 
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 2) == false)
        {
            // 設定なし
            value = value + getReference(1458) +  " ";
        }
        else
        {
            // Destination ports show when bit 1 or bit 2 is set.
            value = value + getPortNumberStartEndString(mIFT.mItem[count].mStartDestinationPortNumber & 0xffff,mIFT.mItem[count].mEndDestinationPortNumber & 0xffff) +  " ";
        }

        // Action
        if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 0) == true && 
                ByteEx.testBit(mIFT.mItem[count].mCheckMode, 1) == true )
        {
            // Uses the same precedence as the address action, with bits 0, 1 and 2 in place of 4,
            // 5 and 6.
            value = value + getReference(1453) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 2) == true )
        {
            value = value + getReference(1454) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 0) == true )
        {
            value = value + getReference(1451) +  " ";
        }
        else if( ByteEx.testBit(mIFT.mItem[count].mCheckMode, 1) == true )
        {
            value = value + getReference(1452) +  " ";
        }
        else
        {
            value = value + getReference(1450) +  " ";
        }
        
        // プロトコル
        value = value + getProtocolNumberString(mIFT.mItem[count].mProtocolNumber) + " ";

        // TCPフラグ・マスク
        value = value + getTcpFlagsString(mIFT.mItem[count].mTcpFlags,mIFT.mItem[count].mTcpFlagsMask);

        // The protocol and TCP flag text at the end is what insertHTML searches for when it
        // splices in the DNS text.
        return value;
    }
    
}
