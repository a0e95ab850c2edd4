/*
 * Holds the DHCP server settings: a use flag, an address count, the start address, subnet mask and
 * gateway, a DnsTable, a domain name and a lease time. clone copies each reference-typed field so
 * the copy shares no mutable parts with the source.
 */
package sit.v3.v30;

import java.io.Serializable;
import java.net.InetAddress;

import sit.v3.DnsTable;
import sit.v3.NwgDefine;

import util.com.InetAddressEx;

/**
 * 構造体(DHCPｻｰﾊﾞ).
 */
public class V30DhcpServerTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short mUse;
  /**
   * IPｱﾄﾞﾚｽ数
   */
  public short mIpAddressCount;
  /**
   * 開始IPｱﾄﾞﾚｽ
   */
  public InetAddress	mStartIpAddress = null;
  /**
   * ｻﾌﾞﾈｯﾄﾏｽｸ
   */
  public InetAddress	mSubnetMask = null;
  /**
   * GateWay IPｱﾄﾞﾚｽ
   */
  public InetAddress	mGatewayIpAddress = null;
  /**
   * ﾄﾞﾒｲﾝ名解析方法
   */
  public DnsTable mDnsTable = new DnsTable();
  /**
   * ﾄﾞﾒｲﾝ名
   */
  public String 		mDomainName = null;
  /**
   * DHCP情報の有効時間
   */
  public int 				mLeaseTime;

  public Object clone() throws CloneNotSupportedException
  {
    V30DhcpServerTable	clone = (V30DhcpServerTable)super.clone();

    // Each address goes through InetAddressEx.clone, so how a null address is handled depends on
    // that helper.
    clone.mStartIpAddress	= InetAddressEx.clone(mStartIpAddress);
    clone.mSubnetMask			= InetAddressEx.clone(mSubnetMask);
    clone.mGatewayIpAddress	= InetAddressEx.clone(mGatewayIpAddress);
    // The DnsTable is built when the object is created, so it is non-null here unless it was
    // replaced with null.
    clone.mDnsTable				= (DnsTable)mDnsTable.clone();
    // mDomainName must be set before cloning, because new String throws NullPointerException when
    // given null.
    clone.mDomainName			= new String(mDomainName);

    return clone;
  }
}
