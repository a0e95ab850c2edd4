/*
 * Holds one IP address together with a short assignment flag, and clone returns a copy whose
 * address is passed through InetAddressEx.clone.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(IPｱﾄﾞﾚｽﾃｰﾌﾞﾙ).
 */
public class V30IpAddressTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 割り当てフラグ
   */
  public short	mAssignFlag;
  /**
   * IPｱﾄﾞﾚｽ
   */
  public InetAddress	mIpAddress = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30IpAddressTable	clone = (V30IpAddressTable)super.clone();
    // How a null mIpAddress is handled depends on InetAddressEx.clone, since the field starts as
    // null.
    clone.mIpAddress = InetAddressEx.clone(mIpAddress);

    return clone;
  }
}
