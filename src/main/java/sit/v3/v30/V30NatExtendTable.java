/*
 * Holds the extended NAT settings as an entry count and a fixed array of 32 NatExtendEntryTable
 * slots, and clone copies each entry.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NatExtendEntryTable;
import sit.v3.NwgDefine;

/**
 * 構造体(NAT変換 拡張設定).
 */
public class V30NatExtendTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 項目数
   */
  public short	mEntryCount;
  /**
   * ｴﾝﾄﾘｰ
   */
  public NatExtendEntryTable mEntry[] = new NatExtendEntryTable[32];

  public V30NatExtendTable()
  {
    // All 32 slots are filled when the object is created, so clone can copy them without null
    // checks; the array length does not follow mEntryCount.
    for( int i = 0 ; i < 32 ; ++i ){
      mEntry[i] = new NatExtendEntryTable();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30NatExtendTable	clone = (V30NatExtendTable)super.clone();
    // A new array keeps the clone's entries separate from the source's entries.
    clone.mEntry = new NatExtendEntryTable[32];
    for( int i = 0 ; i < 32 ; ++i ){
      clone.mEntry[i] = (NatExtendEntryTable)mEntry[i].clone();
    }

    return clone;
  }
}
