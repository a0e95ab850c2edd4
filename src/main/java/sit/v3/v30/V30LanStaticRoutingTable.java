/*
 * Holds LAN static routing settings as a default gateway flag, a default route, an entry count and
 * a fixed array of eight RouteTable entries. The constructor fills every slot, and clone copies
 * the default route and each entry.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.RouteTable;

/**
 * 構造体(LAN側ｽﾀﾃｨｯｸ ﾙｰﾃｨﾝｸﾞ).
 */
public class V30LanStaticRoutingTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * ﾃﾞﾌｫﾙﾄｹﾞｰﾄｳｪｲﾌﾗｸﾞ
   */
  public short mDefaultGatewayFlag;
  /**
   * ﾃﾞﾌｫﾙﾄﾙｰﾄ
   */
  public RouteTable mDefaultRoute = new RouteTable();
  /**
   * ｴﾝﾄﾘｰ数
   */
  public short mEntryCount;
  /**
   * 項目
   */
  public RouteTable mRoute[] = new RouteTable[8];

  public V30LanStaticRoutingTable()
  {
    // All eight route slots are filled when the object is created, so clone can call
    // mRoute[i].clone without a null check.
    for( int i = 0; i < 8 ; ++i ){
      mRoute[i] = new RouteTable();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30LanStaticRoutingTable	clone = (V30LanStaticRoutingTable)super.clone();

    // The default route is cloned separately because it is not part of the mRoute array.
    clone.mDefaultRoute = (RouteTable)mDefaultRoute.clone();
    // A new array keeps the clone's route entries separate from the source's entries.
    clone.mRoute = new RouteTable[8];
    for( int i = 0 ; i < 8 ; ++i ){
      clone.mRoute[i] = (RouteTable)mRoute[i].clone();
    }

    return clone;
  }
}
