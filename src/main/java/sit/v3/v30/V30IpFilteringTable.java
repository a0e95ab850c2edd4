/*
 * Holds the IP filtering settings as a default mode byte, a reserved byte, an entry count and a
 * fixed array of 64 FilteringItemTable entries, and clone copies each entry.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.FilteringItemTable;
import sit.v3.NwgDefine;

/**
 * 構造体(IPﾌｨﾙﾀﾘﾝｸﾞ).
 */
public class V30IpFilteringTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 省略時ﾊﾟｹｯﾄ
   */
  public byte 			mDefaultMode;
  /**
   * The reserved byte is copied by super.clone and is not read anywhere else in this class.
   */
  public byte 			mReserved;
  /**
   * ﾌｨﾙﾀｴﾝﾄﾘｰ数
   */
  public short 			mEntryCount;
  /**
   * 項目
   */
  public FilteringItemTable mItem[] = new FilteringItemTable[64];

  public V30IpFilteringTable()
  {
    // All 64 entries exist from creation, so clone can copy them without null checks; the array
    // length does not follow mEntryCount.
    for( int i = 0 ; i < 64 ; ++i ){
      mItem[i] = new FilteringItemTable();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30IpFilteringTable	clone = (V30IpFilteringTable)super.clone();
    // A new array keeps the clone's filter entries separate from the source's entries.
    clone.mItem = new FilteringItemTable[64];
    for( int i = 0 ; i < 64 ; ++i ){
      clone.mItem[i] = (FilteringItemTable)mItem[i].clone();
    }

    return clone;
  }
}
