/*
 * Holds the LAN interface settings: an IP address, a subnet mask and a LanStaticRoutingTable.
 * clone copies both addresses through InetAddressEx.clone and deep-copies the routing table.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.LanStaticRoutingTable;
import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(LAN).
 */
public class V30LanTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * IPｱﾄﾞﾚｽ
   */
  public InetAddress	mIpAddress = null;
  /**
   * ｻﾌﾞﾈｯﾄﾏｽｸ
   */
  public InetAddress	mSubnetMask = null;
  /**
   * LAN側ｽﾀﾃｨｯｸ ﾙｰﾃｨﾝｸﾞ
   */
  public LanStaticRoutingTable	mLanStaticRoutingTable = new LanStaticRoutingTable();

  public Object clone() throws CloneNotSupportedException
  {
    V30LanTable	clone = (V30LanTable)super.clone();

    // How null addresses are handled depends on InetAddressEx.clone, since both address fields
    // start as null.
    clone.mIpAddress = InetAddressEx.clone(mIpAddress);
    clone.mSubnetMask  = InetAddressEx.clone(mSubnetMask);
    // The routing table is created with the object, so it can be cloned here without a null check.
    clone.mLanStaticRoutingTable  = (LanStaticRoutingTable)mLanStaticRoutingTable.clone();

    return clone;
  }
}
