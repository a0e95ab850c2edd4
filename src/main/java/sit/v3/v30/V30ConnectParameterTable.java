/*
 * Holds connection parameters as two reserved shorts, an entry count and a fixed array of three
 * SchedulingEntry slots, and clone copies each entry as well.
 */
package sit.v3.v30;

import java.io.Serializable;

import sit.v3.NwgDefine;
import sit.v3.SchedulingEntry;

/**
 * 構造体(接続ﾊﾟﾗﾒｰﾀｰ).
 */
public class V30ConnectParameterTable implements NwgDefine,Cloneable,Serializable
{
  /**
   * 予約.
   */
  public short  mReserved1;
  /**
   * 予約.
   */
  public short  mReserved2;
  /**
   * ｴﾝﾄﾘｰ数
   */
  public short  mEntryCount;
  /**
   * ｴﾝﾄﾘｰ
   */
  public SchedulingEntry mEntry[] = new SchedulingEntry[3];

  public V30ConnectParameterTable()
  {
    // Each of the three slots is filled when the object is created, so callers and clone can use
    // mEntry[i] without null checks; the array stays three long whatever mEntryCount holds.
    for( int i = 0 ; i < 3 ; ++i ){
      mEntry[i] = new SchedulingEntry();
    }
  }

  public Object clone() throws CloneNotSupportedException
  {
    V30ConnectParameterTable	clone = (V30ConnectParameterTable)super.clone();
    // super.clone would leave both objects sharing one array, so a new array is made and each
    // entry is cloned into it.
    clone.mEntry = new SchedulingEntry[3];
    for( int i = 0 ; i < 3 ; ++i ){
      clone.mEntry[i] = (SchedulingEntry)mEntry[i].clone();
    }

    return clone;
  }
}
