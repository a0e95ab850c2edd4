/*
 * Holds the simple DNS settings as a use flag, an entry count and a fixed array of 32 HostsTable
 * slots, and clone copies each slot.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.HostsTable;
import sit.v3.NwgDefine;

/**
 * 構造体(簡易DNS).
 */
public class V30EasyDnsTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 使用ﾌﾗｸﾞ
   */
  public short 	 mUse;
  /**
   * ｴﾝﾄﾘｰﾃｰﾌﾞﾙ数
   */
  public short 	 mEntryCount;
  /**
   * ﾎｽﾄﾃｰﾌﾞﾙ
   */
  public HostsTable mHosts[] = new HostsTable[32];

  public V30EasyDnsTable()
  {
    // Each of the 32 slots is filled when the object is created, so clone can call mHosts[i].clone
    // without a null check; the array length does not follow mEntryCount.
    for( int i = 0 ; i < 32 ; ++i ){
      mHosts[i] = new HostsTable();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30EasyDnsTable	clone = (V30EasyDnsTable)super.clone();
    // A new array is needed because super.clone would leave both objects sharing one; each host
    // entry is then cloned into it.
    clone.mHosts = new HostsTable[32];
    for( int i = 0 ; i < 32 ; ++i ){
      clone.mHosts[i] = (HostsTable)mHosts[i].clone();
    }

    return clone;
  }
}
