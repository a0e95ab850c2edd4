/*
 * Holds the NAT settings as a use flag, an address count, a global IP address and an address keep
 * time, and clone copies the address through InetAddressEx.clone.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(NAT変換).
 */
public class V30NatTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short mUse;
  /**
   * IPｱﾄﾞﾚｽ数
   */
  public short	mIpAddressCount;
  /**
   * ｸﾞﾛｰﾊﾞﾙIPｱﾄﾞﾚｽ
   */
  public InetAddress	mIpAddress = null;
  /**
   * ｱﾄﾞﾚｽ保持時間
   */
  public int 				mKeepTime;

  public Object clone() throws CloneNotSupportedException
  {
    V30NatTable	clone = (V30NatTable)super.clone();

    // Only the address needs a separate copy; how a null address is handled depends on
    // InetAddressEx.clone.
    clone.mIpAddress		= InetAddressEx.clone(mIpAddress);

    return clone;
  }
}
