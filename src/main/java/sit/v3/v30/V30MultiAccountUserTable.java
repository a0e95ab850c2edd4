/*
 * Holds the settings of one multi-account user: use and port flags, an entry number, a connect
 * mode, a nickname, a user init string, an account, three dial numbers, a ring count and six
 * nested tables. The constructor creates every nested table and sets each dial number to an empty
 * string. clone then copies all the strings, the account, the array and each nested table, so the
 * copy shares no mutable parts with the source.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.Account64Table;
import sit.v3.CallbackTable;
import sit.v3.ConnectParameterTable;
import sit.v3.DialupScriptTable;
import sit.v3.DnsTable;
import sit.v3.IpAddressTable;
import sit.v3.IpAddressTransTable;
import sit.v3.NwgDefine;

/**
 * 構造体(ﾒﾙﾁｱｶｳﾝﾄ).
 */
public class V30MultiAccountUserTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short mUse;
  /**
   * SIO側ﾎﾟｰﾄﾌﾗｸﾞ
   */
  public byte		mSioPortFlag;
  /**
   * ｴﾝﾄﾘｰ番号
   */
  public byte		mEntryNumber;
  /**
   * 接続ﾓｰﾄﾞ
   */
  public int 		mConnectMode;
  /**
   * ﾆｯｸﾈｰﾑ
   */
  public String 	mNickName = null;
  /**
   * ﾕｰｻﾞ初期化
   */
  public String 	mUserInit = null;
  /**
   * Account
   */
  public Account64Table mAccount = new Account64Table();
  /**
   * 電話番号.
   */
  public String mDialNumber[] = new String[3];
  /**
   * This field and the other nested tables are left unset in their declarations and are created in
   * the constructor.
   */
  public IpAddressTable mRasClientIpAddressTable;
  public CallbackTable mCallbackTable;
  /**
   * 着信時の鳴動回数
   */
  public short mRingTimes;
  public DialupScriptTable mDialupScriptTable;
  public IpAddressTransTable mIpAddressTransTable;
  public DnsTable mDnsTable;
  public ConnectParameterTable mConnectParameterTable;

  public V30MultiAccountUserTable()
  {
    // Each dial number starts as an empty string rather than null, so the new String calls in
    // clone work before any number is assigned.
    for( int i = 0 ; i < 3 ; ++i ){
      mDialNumber[i] = new String();
    }

    // Every nested table is created here, so clone can call clone on each of them without a null
    // check.
    mRasClientIpAddressTable = new IpAddressTable();
    mCallbackTable = new CallbackTable();
    mDialupScriptTable = new DialupScriptTable();
    mIpAddressTransTable = new IpAddressTransTable();
    mDnsTable = new DnsTable();
    mConnectParameterTable = new ConnectParameterTable();
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30MultiAccountUserTable	clone = (V30MultiAccountUserTable)super.clone();

    // Unlike the dial numbers, mNickName and mUserInit start as null, so both must be set before
    // cloning because new String throws NullPointerException when given null.
    clone.mNickName	= new String(mNickName);
    clone.mUserInit	= new String(mUserInit);
    clone.mAccount	= (Account64Table)mAccount.clone();

    // A new array of three is made so the clone's dial numbers are separate from the source's
    // numbers; each entry must be non-null.
    clone.mDialNumber = new String[3];
    for( int i = 0 ; i < 3 ; ++i ){
      clone.mDialNumber[i] = new String(mDialNumber[i]);
    }

    clone.mRasClientIpAddressTable = (IpAddressTable)mRasClientIpAddressTable.clone();
    clone.mCallbackTable = (CallbackTable)mCallbackTable.clone();
    clone.mDialupScriptTable = (DialupScriptTable)mDialupScriptTable.clone();
    clone.mIpAddressTransTable = (IpAddressTransTable)mIpAddressTransTable.clone();
    clone.mDnsTable = (DnsTable)mDnsTable.clone();
    clone.mConnectParameterTable = (ConnectParameterTable)mConnectParameterTable.clone();

    return clone;
  }
}
