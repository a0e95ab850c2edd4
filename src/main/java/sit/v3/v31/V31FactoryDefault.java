/*
 * Builds the default V3.1 system information table for a product by reading a little-endian binary
 * image, section by section, into a SystemInformationTable. fromBinary chooses this V3.1 path or
 * the inherited V3.0 one by product code. fromV31Binary opens one stream over the image and passes
 * it to a fixed sequence of section readers, mixing inherited V3.0 readers with the V3.1 readers
 * defined here. The call order therefore follows the file layout. The scheduling reader also
 * copies 30 of its entries into the connect parameter tables of the two SIO tables and the eight
 * multi-account tables read before it.
 */
package sit.v3.v31;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import sit.v3.IpFilteringTable;
import sit.v3.MultiAccountUserTable;
import sit.v3.SchedulingTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30FactoryDefault;

import system.v32.V32SystemProperty;

import util.com.LEDataInputStream;
import util.nwg.NwgException;
import util.nwg.v31.V31NwgUtl;

/**
 * V3.1フォーマットをコントロールする際に必要なデフォルト情報の提供をするクラス
 */
public class V31FactoryDefault extends V30FactoryDefault {
  
  /**
   * 指定されたハードウェアバージョンに対して、シリーズに応じたデフォルトバイナリデータを作成する。
   * @param siKind システムバージョン種別(Nwgtype_t)
   * @param productCode ハードウェアバージョン
   * @param serialNumber バイナリ部ID
   * @return SYSINFOTBLの構造体
   * @throws NwgException
   */
  public static SystemInformationTable fromBinary(
    short siKind, int productCode, int serialNumber) throws NwgException {
    SystemInformationTable ret = null;
    // Only product codes accepted by isV31 take the V3.1 layout; any other code is handed to the
    // V3.0 factory unchanged.
    if (V31NwgUtl.isV31(productCode)) {
      ret = fromV31Binary(siKind, productCode, serialNumber);
    } else {
      ret = V30FactoryDefault.fromBinary(siKind, productCode, serialNumber);
    }
    return ret;
  }
  
  /**
   * V3.1のバージョンに対して、シリアル・マルチアカウント・フィルタリング・スケジューリングはV3.1、
   * それ以外はV3.0のフォーマットでデフォルトを読み込んで返す
   * @param siKind システムバージョン種別(Nwgtype_t)
   * @param productCode ハードウェアバージョン
   * @param serialNumber バイナリ部ID
   * @return SYSINFOTBLの構造体
   * @throws NwgException
   */
  public static SystemInformationTable fromV31Binary(
    short siKind, int productCode, int serialNumber) throws NwgException {
    
    // The raw default image is looked up by system kind, product code and serial number. A null
    // result means no image is available and is reported as a system file read failure.
    byte[] data = V32SystemProperty.getSiCode(siKind, productCode, serialNumber);
    
    if (null == data) {
      throw new NwgException(NwgException.nFAILED_READ_SYSTEMFILE, "");
    }
    
    LEDataInputStream input = null;
    
    // All sixteen section readers share this one stream and read it strictly forward, so each one
    // starts where the previous one stopped.
    try {
      input = new LEDataInputStream(new ByteArrayInputStream(data));
      SystemInformationTable ret = new SystemInformationTable();
      // The order below must match the byte layout of the image. Moving or dropping a call shifts
      // every later section onto the wrong bytes. The scheduling reader must also stay after the
      // SIO and multi-account readers, because it fetches those tables back from ret to fill their
      // connect parameters.
      changeV30SystemCommonTable(ret, input);
      changeV30LanTable(ret, input);
      changeV31SioTable(ret, input);
      changeV31MultiAccountUserTable(ret, input);
      changeV30RasServerUserTable(ret, input);
      changeV31IpFilteringTable(ret, input);
      changeV30SyslogTable(ret, input);
      changeV30DhcpServerTable(ret, input);
      changeV30EmailSharingTable(ret, input);
      changeV30SntpTable(ret, input);
      changeV30DnsTable(ret, input);
      changeV30EasyDnsTable(ret, input);
      changeV30RipTable(ret, input);
      changeV31SchedulingTable(ret, input);
      changeV30SourceRoutingTable(ret, input);
      changeV30SecurityTable(ret, input);
      return ret;
    } catch (Exception exception) {
      throw new NwgException(NwgException.nFAILED_MAKE_SYSINFO, "");
    }
  }
  
  /**
   * 保守情報をV3.1のフォーマットにあわせる
   * @param ret SYSINFOTBLの構造体
   * @param input LEDataInputStream
   * @throws IOException
   */
  protected static void changeV31SioTable(
    SystemInformationTable ret, LEDataInputStream input) throws IOException{
    
    SioTable workTable = null;
    
    // The image holds exactly two SIO records back to back. Each is parsed into a fresh SioTable
    // and stored at index 0 or 1.
    for (int i = 0; i < 2; i++) {
      workTable = new SioTable();
      workTable.mAlive = input.readShortLE();
      workTable.mModemName = input.readString(128);
      workTable.mLineKind = input.readShortLE();
      workTable.mConnectMode = input.readIntLE();
      workTable.mUseMultiAccountInitialNumber = input.readShortLE();
      workTable.mUartOpenModeTable.mDteSpeed = input.readShortLE();
      workTable.mUartOpenModeTable.mMode = input.readShortLE();
      workTable.mScriptTable.mAtCommandTable.mInit = 
        input.readString(128);
      workTable.mScriptTable.mAtCommandTable.mSettings = 
        input.readString(128);
      workTable.mScriptTable.mAtCommandTable.mAnswer = 
        input.readString(16);
      workTable.mScriptTable.mAtCommandTable.mHangup =
        input.readString(16);
      workTable.mScriptTable.mAtCommandTable.mUserInit =
        input.readString(128);
      workTable.mScriptTable.mDialPrefix =
        input.readString(8);
      workTable.mScriptTable.mTerminator =
        input.readString(8);
      workTable.mScriptTable.mTone =
        input.readString(8);
      workTable.mScriptTable.mPulse =
        input.readString(8);
      // The response area is kept as 1280 raw bytes with no string decoding.
      byte []tmpBuf = new byte[1280];
      input.readFully(tmpBuf);
      workTable.mScriptTable.mResponse = tmpBuf;
      workTable.mRasServerTable.mMyIpAddressTable.mAssignFlag = 
        input.readShortLE();
      workTable.mRasServerTable.mMyIpAddressTable.mIpAddress = 
        input.readInetAddressLE();
      workTable.mRasServerTable.mPeerIpAddressTable.mAssignFlag = 
        input.readShortLE();
      workTable.mRasServerTable.mPeerIpAddressTable.mIpAddress =
        input.readInetAddressLE();
      workTable.mRasServerTable.mRingTimes = input.readShortLE();
      workTable.mNetworkDialupTable.mOutgoing.mIdLength =
        input.readByte();
      workTable.mNetworkDialupTable.mOutgoing.mId =
        input.readString(32);
      workTable.mNetworkDialupTable.mOutgoing.mPasswordLength =
        input.readByte();
      workTable.mNetworkDialupTable.mOutgoing.mPassword =
        input.readString(32);
      workTable.mNetworkDialupTable.mIncoming.mIdLength =
        input.readByte();
      workTable.mNetworkDialupTable.mIncoming.mId =
        input.readString(32);
      workTable.mNetworkDialupTable.mIncoming.mPasswordLength =
        input.readByte();
      workTable.mNetworkDialupTable.mIncoming.mPassword = 
        input.readString(32);
      workTable.mNetworkDialupTable.mNegotiationFlag = input.readShortLE();
      workTable.mNetworkDialupTable.mRingTimes = input.readShortLE();
      workTable.mNetworkDialupTable.mDialNumber =
        input.readString(64);
      workTable.mNetworkDialupTable.mNatTable.mUse = input.readShortLE();
      workTable.mNetworkDialupTable.mNatTable.mIpAddressCount = 
        input.readShortLE();
      workTable.mNetworkDialupTable.mNatTable.mIpAddress = 
        input.readInetAddressLE();
      workTable.mNetworkDialupTable.mNatTable.mKeepTime = input.readIntLE();
      workTable.mLeasedLineTable.mDialAtCommand =
        input.readString(64);
      workTable.mLeasedLineTable.mNatTable.mUse = input.readShortLE();
      workTable.mLeasedLineTable.mNatTable.mIpAddressCount = 
        input.readShortLE();
      workTable.mLeasedLineTable.mNatTable.mIpAddress = 
        input.readInetAddressLE();
      workTable.mLeasedLineTable.mNatTable.mKeepTime = input.readIntLE();
      workTable.mPppTable.mKeepAlive.mUse = input.readShortLE();
      workTable.mPppTable.mKeepAlive.mCount = input.readShortLE();
      workTable.mPppTable.mKeepAlive.mInterval = input.readShortLE();
      workTable.mPppTable.mAuthenticationTable.mInhibitPapRequest =
        input.readShortLE();
      workTable.mPppTable.mAuthenticationTable.mInhibitChapRequest =
        input.readShortLE();
      workTable.mSioStaticRoutingTable.mDefaultGatewayFlag =  input.readShortLE();
      workTable.mSioStaticRoutingTable.mUserSpecifyDefaultGatewayFlag = input.readShortLE();
      workTable.mSioStaticRoutingTable.mDefaultRoute.mIpAddress = input.readInetAddressLE();
      workTable.mSioStaticRoutingTable.mDefaultRoute.mSubnetMask = input.readInetAddressLE();
      workTable.mSioStaticRoutingTable.mDefaultRoute.mGatewayIpAddress = input.readInetAddressLE();
      workTable.mSioStaticRoutingTable.mDefaultRoute.mMetric = input.readByte();
      workTable.mSioStaticRoutingTable.mDefaultRoute.mEntryNumber = input.readByte();
      workTable.mSioStaticRoutingTable.mEntryCount = input.readShortLE();
      // All 8 route slots are read even when mEntryCount is smaller, so unused slots still consume
      // their bytes. mRoute must already hold at least 8 non-null elements when the table is
      // created.
      for (int k = 0; k < 8; k++) {
        workTable.mSioStaticRoutingTable.mRoute[k].mIpAddress =
          input.readInetAddressLE();
        workTable.mSioStaticRoutingTable.mRoute[k].mSubnetMask =
          input.readInetAddressLE();
        workTable.mSioStaticRoutingTable.mRoute[k].mGatewayIpAddress =
          input.readInetAddressLE();
        workTable.mSioStaticRoutingTable.mRoute[k].mMetric =
          input.readByte();
        workTable.mSioStaticRoutingTable.mRoute[k].mEntryNumber =
          input.readByte();
      }
      workTable.mNatExtendTable.mEntryCount = input.readShortLE();
      // Likewise, all 32 NAT extension entries are read regardless of mEntryCount, and mEntry must
      // already hold 32 elements.
      for (int k = 0; k < 32; k++) {
        workTable.mNatExtendTable.mEntry[k].mPrivateIpAddress =
          input.readInetAddressLE();
        workTable.mNatExtendTable.mEntry[k].mStartGlobalPortNumber =
          input.readShortLE();
        workTable.mNatExtendTable.mEntry[k].mEndGlobalPortNumber =
          input.readShortLE();
        workTable.mNatExtendTable.mEntry[k].mProtocolNumber =
          input.readByte();
        workTable.mNatExtendTable.mEntry[k].mEntryNumber =
          input.readByte();
      }
      ret.setSioTable(workTable, i);
    }
  }
  
  /**
   * マルチアカウントユーザテーブルをV3.1のフォーマットにあわせる
   * @param ret SYSINFOTBLの構造体
   * @param input LEDataInputStream
   * @throws IOException
   */
  protected static void changeV31MultiAccountUserTable(
    SystemInformationTable ret, LEDataInputStream input) throws IOException {
    MultiAccountUserTable workTable = null;
    // Eight multi-account user records follow the SIO records and are stored at indexes 0 to 7.
    // The scheduling reader later fetches these same tables back and extends them.
    for (int i = 0; i < 8; i++) {
      workTable = new MultiAccountUserTable();
      workTable.mUse = input.readShortLE();
      workTable.mSioPortFlag = input.readByte();
      workTable.mEntryNumber = input.readByte();
      workTable.mConnectMode = input.readIntLE();
      workTable.mNickName =
        input.readString(32);
      workTable.mUserInit =
        input.readString(128);
      workTable.mAccount.mIdLength = input.readByte();
      workTable.mAccount.mId =
        input.readString(64);
      workTable.mAccount.mPasswordLength = input.readByte();
      workTable.mAccount.mPassword =
        input.readString(64);
      // Each account carries three dial numbers, read as consecutive strings of length 64.
      for (int k = 0; k < 3; k++) {
        workTable.mDialNumber[k] =
          input.readString(64);
      }
      workTable.mRasClientIpAddressTable.mAssignFlag = input.readShortLE();
      workTable.mRasClientIpAddressTable.mIpAddress = input.readInetAddressLE();
      workTable.mCallbackTable.mUse = input.readShortLE();
      workTable.mCallbackTable.mFlag = input.readByte();
      workTable.mCallbackTable.mAddressType = input.readByte();
      workTable.mCallbackTable.mDialNumber =
        input.readString(64);
      workTable.mRingTimes = input.readShortLE();
      workTable.mDialupScriptTable.mUse = input.readShortLE();
      workTable.mDialupScriptTable.mTimeOut = input.readShortLE();
      // The dial-up script is a fixed raw block. Allocating 256 bytes here makes readFully consume
      // exactly that many.
      workTable.mDialupScriptTable.mScripts = new byte[256];
      input.readFully(workTable.mDialupScriptTable.mScripts);
      workTable.mIpAddressTransTable.mMode = input.readShortLE();
      workTable.mIpAddressTransTable.mKeepTime = input.readIntLE();
      workTable.mDnsTable.mPrimary = input.readInetAddressLE();
      workTable.mDnsTable.mSecondary = input.readInetAddressLE();
      ret.setMultiAccountUserTable(workTable, i);
    }
  }
  
  /**
   * フィルタリングテーブルをV3.1のフォーマットにあわせる
   * @param ret SYSINFOTBLの構造体
   * @param input LEDataInputStream
   * @throws IOException
   */
  protected static void changeV31IpFilteringTable(
    SystemInformationTable ret, LEDataInputStream input) throws IOException {
    // One filtering table holds a header (default mode, reserved byte, entry count) followed by 64
    // item slots. All 64 slots are read regardless of the count.
    IpFilteringTable workTable = new IpFilteringTable();
    workTable.mDefaultMode = input.readByte();
    workTable.mReserved = input.readByte();
    workTable.mEntryCount = input.readShortLE();
    for (int i = 0; i < 64; i++) {
      workTable.mItem[i].mMode = input.readByte();
      workTable.mItem[i].mEntryNumber = input.readByte();
      workTable.mItem[i].mInputPortFlag = input.readByte();
      workTable.mItem[i].mOutputPortFlag = input.readByte();
      workTable.mItem[i].mProtocolNumber = input.readByte();
      workTable.mItem[i].mTcpFlags = input.readByte();
      workTable.mItem[i].mTcpFlagsMask = input.readByte();
      workTable.mItem[i].mCheckMode = input.readByte();
      workTable.mItem[i].mExtensionDns.mQtype = input.readShortLE();
      workTable.mItem[i].mSourceIpAddress = input.readInetAddressLE();
      workTable.mItem[i].mSourceSubnetMask = input.readInetAddressLE();
      workTable.mItem[i].mDestinationIpAddress = input.readInetAddressLE();
      workTable.mItem[i].mDestinationSubnetMask = input.readInetAddressLE();
      workTable.mItem[i].mStartSourcePortNumber = input.readShortLE();
      workTable.mItem[i].mEndSourcePortNumber = input.readShortLE();
      workTable.mItem[i].mStartDestinationPortNumber = input.readShortLE();
      workTable.mItem[i].mEndDestinationPortNumber = input.readShortLE();
      
      // DNSの指定が無いのに、QTYPEが設定されていることが有ります。
      // その状態でSYSINFOに変換すると、汎用の設定が登録されずに強制的にDNSでの設定になってしまうため、
      // ここでQTYPEをクリアします。
      int KC_PROTOCOL_UDP = 17;
      // KC_PROTOCOL_DNS is compared against the port ranges below, not against the protocol
      // number.
      int KC_PROTOCOL_DNS = 53;
      // QTYPE is cleared when the protocol is not UDP (17) and either the source or the
      // destination port range contains 53. For example, an item with protocol 6 and destination
      // ports 53 to 53 gets mQtype 0. Protocol 17 with the same ports keeps its value, and so does
      // protocol 6 with ports 80 to 80.
      if ((KC_PROTOCOL_UDP != workTable.mItem[i].mProtocolNumber)
        && (((workTable.mItem[i].mStartSourcePortNumber <= KC_PROTOCOL_DNS)
        && (workTable.mItem[i].mEndSourcePortNumber >= KC_PROTOCOL_DNS))
        || ((workTable.mItem[i].mStartDestinationPortNumber <= KC_PROTOCOL_DNS)
        && (workTable.mItem[i].mEndDestinationPortNumber >= KC_PROTOCOL_DNS)))) {
        workTable.mItem[i].mExtensionDns.mQtype = 0;
      }
    }
    
    // The whole table is stored once, after all 64 items have been read and adjusted.
    ret.setIpFilteringTable(workTable);
  }
  
  /**
   * スケジューリングテーブルをV3.1のフォーマットにあわせる
   * @param ret SYSINFOTBLの構造体
   * @param input LEDataInputStream
   * @throws IOException
   */
  protected static void changeV31SchedulingTable(
    SystemInformationTable ret, LEDataInputStream input) throws IOException {
    
    // The scheduling section has three header shorts followed by 40 entry slots, all of which are
    // read regardless of mEntryCount.
    SchedulingTable workTable = new SchedulingTable();
    workTable.mUse = input.readShortLE();
    workTable.mSntpSynchronousFlag = input.readShortLE();   
    workTable.mEntryCount = input.readShortLE();
    // Only the first 30 entries are converted, which is exactly the number the loops below hand
    // out: 2 SIO tables times 3 plus 8 multi-account tables times 3 gives 30. Entries 30 to 39
    // stay in the scheduling table with their kind and entry number as read.
    int countV31 = 30;
    for (int i = 0; i < 40; i++) {
      workTable.mEntry[i].mSioPortFlag = input.readByte();
      workTable.mEntry[i].mEntryKind = input.readByte();
      workTable.mEntry[i].mStartTime = input.readIntLE();
      workTable.mEntry[i].mEndTime = input.readIntLE();
      workTable.mEntry[i].mUseMultiAccountNumber = input.readShortLE();
      workTable.mEntry[i].mNonActiveTimeOutTable.mSend = input.readIntLE();
      workTable.mEntry[i].mNonActiveTimeOutTable.mReceive = input.readIntLE();
      workTable.mEntry[i].mDisconnectFlag = input.readByte();
      workTable.mEntry[i].mEntryNumber = input.readByte();
      // For each converted entry, bit 6 of the kind is set equal to bit 7 and the entry number is
      // forced to -1. For example, a kind of 0x80 becomes 0xC0 and a kind of 0x40 becomes 0x00.
      if (i < countV31) {
        workTable.mEntry[i].mEntryKind = convV31EntryKind(workTable.mEntry[i].mEntryKind);
        workTable.mEntry[i].mEntryNumber = -1;
      }
    }
    // The scheduling table is stored before the copy below. The copy reads from workTable field by
    // field, so this order does not change what the connect parameter tables receive.
    ret.setSchedulingTable(workTable);
    
    // index runs on through both loops, so the SIO tables take entries 0 to 2 and 3 to 5.
    // Multi-account table k then takes entries 6+3k to 8+3k, ending with 27 to 29 for table 7.
    int index = 0;
    // 0-1
    for (int i = 0; i < 2; i++) {
      SioTable sioTable = ret.getSioTable(i);
      sioTable.mConnectParameterTable.mReserved1 = 0;
      sioTable.mConnectParameterTable.mReserved2 = 0;
      // Every connect parameter table gets exactly three entries and zeroed reserved fields,
      // whatever it held before.
      sioTable.mConnectParameterTable.mEntryCount = 3;
      for (int j = 0; j < 3; j++, index++) {
        sioTable.mConnectParameterTable.mEntry[j].mSioPortFlag =
          workTable.mEntry[index].mSioPortFlag;
        sioTable.mConnectParameterTable.mEntry[j].mEntryKind =
          workTable.mEntry[index].mEntryKind;
        sioTable.mConnectParameterTable.mEntry[j].mStartTime =
          workTable.mEntry[index].mStartTime;
        sioTable.mConnectParameterTable.mEntry[j].mEndTime =
          workTable.mEntry[index].mEndTime;
        sioTable.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber =
          workTable.mEntry[index].mUseMultiAccountNumber;
        sioTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend =
          workTable.mEntry[index].mNonActiveTimeOutTable.mSend;
        sioTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive =
          workTable.mEntry[index].mNonActiveTimeOutTable.mReceive;
        sioTable.mConnectParameterTable.mEntry[j].mDisconnectFlag =
          workTable.mEntry[index].mDisconnectFlag;
        sioTable.mConnectParameterTable.mEntry[j].mEntryNumber =
          workTable.mEntry[index].mEntryNumber;
      }
      // The fetched table is written back to the same slot once its connect parameters are filled.
      ret.setSioTable(sioTable, i);
    }
    
    // 0-7
    for (int i = 0; i < 8; i++) {
      MultiAccountUserTable maTable = ret.getMultiAccountUserTable(i);
      maTable.mConnectParameterTable.mReserved1 = 0;
      maTable.mConnectParameterTable.mReserved2 = 0;
      maTable.mConnectParameterTable.mEntryCount = 3;
      for (int j = 0; j < 3; j++, index++) {
        maTable.mConnectParameterTable.mEntry[j].mSioPortFlag =
          workTable.mEntry[index].mSioPortFlag;
        maTable.mConnectParameterTable.mEntry[j].mEntryKind =
          workTable.mEntry[index].mEntryKind;
        maTable.mConnectParameterTable.mEntry[j].mStartTime =
          workTable.mEntry[index].mStartTime;
        maTable.mConnectParameterTable.mEntry[j].mEndTime =
          workTable.mEntry[index].mEndTime;
        maTable.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber =
          workTable.mEntry[index].mUseMultiAccountNumber;
        maTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend =
          workTable.mEntry[index].mNonActiveTimeOutTable.mSend;
        maTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive =
          workTable.mEntry[index].mNonActiveTimeOutTable.mReceive;
        maTable.mConnectParameterTable.mEntry[j].mDisconnectFlag =
          workTable.mEntry[index].mDisconnectFlag;
        maTable.mConnectParameterTable.mEntry[j].mEntryNumber =
          workTable.mEntry[index].mEntryNumber;
      }
      ret.setMultiAccountUserTable(maTable, i);
    }
  }
  
  /**
   * エントリ種別のビット7をビット6に写す変換をする
   * @param index 変換を行う値
   * @return 変換後の値
   */
  protected static byte convV31EntryKind(byte index) {
    // The byte is sign-extended to int before the unsigned shift. Only bit 6 of the result is
    // kept, and that bit comes from the original bit 7, so the extended sign bits never leak
    // through. For example, 0x80 gives a = 0x40 and a result of 0xC0, while 0x40 gives a = 0x00
    // and a result of 0x00. Bit 7 is left unchanged and the old bit 6 is lost. Because the new bit
    // 6 equals bit 7, applying the conversion twice gives the same value as applying it once.
    byte a = (byte)(index >>> 1); // 右に1ビットずらす。BF -> DF
    a &= 0x40; // ビット6のみ残す。DF -> 40
    index &= 0xBF; // ビット6を0にする。BF -> BF
    index |= (byte)a; // 元のビット7をビット6に入れる。BF -> FF
    return index;
  }
  
  /**
   * スケジューリングテーブルから接続パラメータテーブルにコンバートする
   * @param ret SYSINFOTBLの構造体
   */
  protected static void convertV31SchedulingToConnectParameterTable(SystemInformationTable ret) {
    // Performs the same conversion and distribution that changeV31SchedulingTable does while
    // reading, but on a SystemInformationTable whose scheduling, SIO and multi-account tables are
    // already populated. The entries of the fetched scheduling table are changed in place before
    // they are copied.
    SchedulingTable workTable = ret.getSchedulingTable();
    int countV31 = 30;
    // Running this on entries already converted during reading leaves their kinds unchanged, since
    // the conversion is idempotent, and -1 is simply set again.
    for (int i = 0; i < countV31; i++) {
      workTable.mEntry[i].mEntryKind = convV31EntryKind(workTable.mEntry[i].mEntryKind);
      workTable.mEntry[i].mEntryNumber = -1;
    }
    // The index walk is the same as in the reader: entries 0 to 5 go to the two SIO tables and
    // entries 6 to 29 go to the eight multi-account tables.
    int index = 0;
    // 0-1
    for (int i = 0; i < 2; i++) {
      SioTable sioTable = ret.getSioTable(i);
      sioTable.mConnectParameterTable.mReserved1 = 0;
      sioTable.mConnectParameterTable.mReserved2 = 0;
      sioTable.mConnectParameterTable.mEntryCount = 3;
      for (int j = 0; j < 3; j++, index++) {
        sioTable.mConnectParameterTable.mEntry[j].mSioPortFlag =
          workTable.mEntry[index].mSioPortFlag;
        sioTable.mConnectParameterTable.mEntry[j].mEntryKind =
          workTable.mEntry[index].mEntryKind;
        sioTable.mConnectParameterTable.mEntry[j].mStartTime =
          workTable.mEntry[index].mStartTime;
        sioTable.mConnectParameterTable.mEntry[j].mEndTime =
          workTable.mEntry[index].mEndTime;
        sioTable.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber =
          workTable.mEntry[index].mUseMultiAccountNumber;
        sioTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend =
          workTable.mEntry[index].mNonActiveTimeOutTable.mSend;
        sioTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive =
          workTable.mEntry[index].mNonActiveTimeOutTable.mReceive;
        sioTable.mConnectParameterTable.mEntry[j].mDisconnectFlag =
          workTable.mEntry[index].mDisconnectFlag;
        sioTable.mConnectParameterTable.mEntry[j].mEntryNumber =
          workTable.mEntry[index].mEntryNumber;
      }
      ret.setSioTable(sioTable, i);
    }
    
    // 0-7
    for (int i = 0; i < 8; i++) {
      MultiAccountUserTable maTable = ret.getMultiAccountUserTable(i);
      maTable.mConnectParameterTable.mReserved1 = 0;
      maTable.mConnectParameterTable.mReserved2 = 0;
      maTable.mConnectParameterTable.mEntryCount = 3;
      for (int j = 0; j < 3; j++, index++) {
        maTable.mConnectParameterTable.mEntry[j].mSioPortFlag =
          workTable.mEntry[index].mSioPortFlag;
        maTable.mConnectParameterTable.mEntry[j].mEntryKind =
          workTable.mEntry[index].mEntryKind;
        maTable.mConnectParameterTable.mEntry[j].mStartTime =
          workTable.mEntry[index].mStartTime;
        maTable.mConnectParameterTable.mEntry[j].mEndTime =
          workTable.mEntry[index].mEndTime;
        maTable.mConnectParameterTable.mEntry[j].mUseMultiAccountNumber =
          workTable.mEntry[index].mUseMultiAccountNumber;
        maTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mSend =
          workTable.mEntry[index].mNonActiveTimeOutTable.mSend;
        maTable.mConnectParameterTable.mEntry[j].mNonActiveTimeOutTable.mReceive =
          workTable.mEntry[index].mNonActiveTimeOutTable.mReceive;
        maTable.mConnectParameterTable.mEntry[j].mDisconnectFlag =
          workTable.mEntry[index].mDisconnectFlag;
        maTable.mConnectParameterTable.mEntry[j].mEntryNumber =
          workTable.mEntry[index].mEntryNumber;
      }
      ret.setMultiAccountUserTable(maTable, i);
    }
    // The modified scheduling table is stored back last, after the connect parameter tables have
    // taken their copies.
    ret.setSchedulingTable(workTable);
  }
}
