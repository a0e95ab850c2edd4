/*
 * Holds a primary and a secondary DNS server address, and clone returns a copy with both addresses
 * passed through InetAddressEx.clone.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(DNSｻｰﾊﾞｱﾄﾞﾚｽ).
 */
public class V30DnsTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 優先 DNSｱﾄﾞﾚｽ
   */
  public InetAddress mPrimary = null;
  /**
   * セカンダリ DNSｱﾄﾞﾚｽ
   */
  public InetAddress mSecondary = null;

  public Object clone() throws CloneNotSupportedException
  {
    V30DnsTable	clone = (V30DnsTable)super.clone();
    // How a null address is handled depends on InetAddressEx.clone, since both fields start as
    // null.
    clone.mPrimary = InetAddressEx.clone(mPrimary);
    clone.mSecondary = InetAddressEx.clone(mSecondary);

    return clone;
  }
}
