/*
 * Holds one host entry as a host name, an IP address, an entry number and a reserved byte, and
 * clone returns a copy with its own name string and address.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(ﾎｽﾄ).
 */
public class V30HostsTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * ﾎｽﾄ名
   */
  public String 		mHostName = null;
  /**
   * IPｱﾄﾞﾚｽ
   */
  public InetAddress	mIpAddress = null;
  /**
   * ｴﾝﾄﾘｰ番号
   */
  public byte 			mEntryNumber;
  /**
   * The reserved byte is copied by super.clone and has no other use in this class.
   */
  public byte 			mReserved;

  public Object clone() throws CloneNotSupportedException
  {
    V30HostsTable	clone = (V30HostsTable)super.clone();
    // mHostName must be set before cloning, because new String throws NullPointerException when
    // given null.
    clone.mHostName = new String(mHostName);
    clone.mIpAddress = InetAddressEx.clone(mIpAddress);

    return clone;
  }
}
